/*
 * Robolectric tests that create accounts with raw StubServer posts and then check them through the
 * app's own session code. The first test follows one user through the chain login, save session,
 * verify device, fetch user data, with each step using what the previous one stored. The second
 * test shows that logging in on the app's device invalidates the session of the device used at
 * sign-up, and that a wrong token is refused. The app's callbacks arrive asynchronously, so each
 * result is parked in an AtomicReference and StubServer.await polls it.
 */
package com.zalderio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.Utils.AuthSessionManager;
import com.zalderio.live.Utils.UserDataSaver;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** Sign-up, device session and user data against the stand-in backend, through the app's session code. */
@RunWith(RobolectricTestRunner.class)
public class BackendSessionTest {

    /**
     * Robolectric's application context; the "MyAppPrefs" preferences that the tests check belong
     * to it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        // Runs before every test, so each test can post to the server straight away.
        StubServer.start();
    }

    @Test
    public void deviceSessionAndUserDataComeBackAsTheSignUpStoredThem() throws Exception {
        // The nanoTime suffix gives each run a new provider uid, so check_user must answer
        // not_found before sign-up.
        String providerUid = "email-" + System.nanoTime();
        String device = AuthSessionManager.getDeviceId(context);
        assertEquals("not_found", StubServer.post("check_user", "uid", providerUid, "device_id", device).getString("status"));
        JSONObject user = StubServer.post("google_signup", "googleUid", providerUid, "googleName", "Mira Lane",
                "googleEmail", "mira@example.org", "device_id", device, "gender", "female", "region", "BD").getJSONObject("user");

        AtomicReference<JSONObject> login = new AtomicReference<>();
        AuthSessionManager.loginWithToken(context, user.getString("uid"), user.getString("token"),
                (success, message, response) -> login.set(success ? response : new JSONObject()));
        StubServer.await(() -> login.get() != null);
        assertTrue(AuthSessionManager.saveLoginSession(context, login.get()));
        // saveLoginSession must write to this file under these keys: uid equal to the server's,
        // and isLogin true.
        SharedPreferences prefs = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);
        assertEquals(user.getString("uid"), prefs.getString("uid", ""));
        assertTrue(prefs.getBoolean("isLogin", false));

        AtomicReference<Boolean> valid = new AtomicReference<>();
        AuthSessionManager.verify(context, user.getString("uid"), (success, networkOk, message) -> valid.set(success));
        StubServer.await(() -> valid.get() != null);
        assertTrue(valid.get());

        // Starts as false so that await(saved::get) waits for the completion callback instead of
        // passing at once.
        AtomicReference<Boolean> saved = new AtomicReference<>(false);
        ApiManager.fetchAndSaveUserData(context, user.getString("uid"), prefs.getString("token", ""), () -> saved.set(true));
        StubServer.await(saved::get);
        assertEquals("Mira Lane", UserDataSaver.getStringFromPrefs(context, "username", ""));
        // The user-data fetch also stores the gift catalogue, and at least one category must come
        // back.
        assertFalse(UserDataSaver.getGiftsGroupedByCategory(context).isEmpty());
    }

    @Test
    public void loginOnASecondDeviceLogsTheFirstOutOnceAndTakesTheSession() throws Exception {
        String providerUid = "two-" + System.nanoTime();
        // Signed up on the device "first-phone", which is not the device the app logs in from
        // below.
        JSONObject user = StubServer.post("google_signup", "googleUid", providerUid, "googleName", "Two Phones",
                "device_id", "first-phone").getJSONObject("user");
        AtomicReference<String> result = new AtomicReference<>();
        AuthSessionManager.loginWithToken(context, user.getString("uid"), user.getString("token"),
                (success, message, response) -> result.set(success + ":" + message));
        StubServer.await(() -> result.get() != null);
        // The "success:message" text is the assertion message, so a failed login shows the
        // server's reason.
        assertTrue(result.get(), result.get().startsWith("true"));

        AtomicReference<Boolean> valid = new AtomicReference<>();
        AuthSessionManager.verify(context, user.getString("uid"), (success, networkOk, message) -> valid.set(success));
        StubServer.await(() -> valid.get() != null);
        assertTrue(valid.get());
        JSONObject firstPhone = StubServer.post("verify_device_session", "user_uid", user.getString("uid"), "device_id", "first-phone");
        // The default of true makes a missing "valid" key fail the check, so only an explicit
        // false passes: the second login took the session.
        assertFalse(firstPhone.optBoolean("valid", true));

        AtomicReference<String> wrongToken = new AtomicReference<>();
        AuthSessionManager.loginWithToken(context, user.getString("uid"), "not-the-token",
                (success, message, response) -> wrongToken.set(success + ":" + message));
        StubServer.await(() -> wrongToken.get() != null);
        // A token that does not match the account must give a result starting with "false".
        assertTrue(wrongToken.get(), wrongToken.get().startsWith("false"));
    }
}
