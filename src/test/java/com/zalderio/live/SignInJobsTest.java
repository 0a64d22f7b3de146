package com.zalderio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.zalderio.live.Utils.AuthSessionManager;
import com.zalderio.live.hometab.HomeFragment;
import com.zalderio.live.language.Langaguge;
import com.zalderio.live.signin.ForgetPassword;
import com.zalderio.live.signin.RegstationSuportForGoogle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sign-in jobs of the start screen, from the launcher to the home tab, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    /** Waits until from starts an activity of class next (other intents, such as permission requests, are passed over). */
    static Intent awaitStarted(Activity from, Class<?> next) throws InterruptedException {
        Intent[] found = new Intent[1];
        StubServer.await(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(next.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void newUserSignsUpWithEmailAndReachesTheHomeTab() throws Exception {
        GetStartedScreen start = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        EditText email = start.findViewById(R.id.email_address);
        EditText password = start.findViewById(R.id.login_password);

        Ui.type(email, "not-an-email");
        Ui.type(password, "secret12");
        Ui.tap(start.findViewById(R.id.create_account));
        assertEquals("Enter a valid email address", email.getError().toString());
        Ui.type(email, "new.user@example.org");
        Ui.type(password, "");
        Ui.tap(start.findViewById(R.id.create_account));
        assertEquals("Enter password", password.getError().toString());

        Ui.type(password, "secret12");
        Ui.tap(start.findViewById(R.id.create_account));
        StubServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        Ui.type(password, "secret12");
        Ui.tap(start.findViewById(R.id.continue_email));
        Intent form = awaitStarted(start, RegstationSuportForGoogle.class);
        assertEquals("new.user@example.org", form.getStringExtra("googleEmail"));

        RegstationSuportForGoogle profile = Robolectric.buildActivity(RegstationSuportForGoogle.class, form).setup().get();
        ((EditText) profile.findViewById(R.id.userName)).setText("New User");
        ((EditText) profile.findViewById(R.id.etDob)).setText("01/02/2000");
        profile.findViewById(R.id.genderFemale).performClick();
        ((CompoundButton) profile.findViewById(R.id.tramsAndConditions)).setChecked(true);
        profile.findViewById(R.id.crateAccount).performClick();
        Intent main = awaitStarted(profile, MainActivity.class);

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        StubServer.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        assertTrue(home.getSharedPreferences("MyAppPrefs", 0).getBoolean("isLogin", false));
        assertNotNull(home.getSharedPreferences("MyAppPrefs", 0).getString("token", null));
    }

    /** Runs the sign-in screen that from started for a result (a stand-in's) and hands its answer back. */
    static void answer(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        StubServer.await(() -> {
            Intent i = shadowOf(from).peekNextStartedActivityForResult() == null ? null : shadowOf(from).peekNextStartedActivityForResult().intent;
            return i != null && i.getComponent().getClassName().equals(screen.getName());
        });
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity answered = Robolectric.buildActivity(screen, request).setup().get();
        shadowOf(from).receiveResult(request, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
    }

    @Test
    public void googleAndFacebookSignInReachTheHomeAndACancelStaysOnTheStart() throws Exception {
        String device = AuthSessionManager.getDeviceId(org.robolectric.RuntimeEnvironment.getApplication());
        GoogleSignIn.handInAccount(null, null, null);
        FacebookActivity.handInAccount(null, null, null);
        GetStartedScreen cancelled = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        cancelled.findViewById(R.id.go_home).performClick();
        answer(cancelled, SignInHubActivity.class);
        assertEquals("Google sign-in failed (12501). Please try again.", ShadowToast.getTextOfLatestToast());
        cancelled.findViewById(R.id.go_facebook).performClick();
        answer(cancelled, FacebookActivity.class);
        assertEquals("Facebook sign-in cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(!cancelled.isFinishing());

        StubServer.post("google_signup", "googleUid", "google-g-77", "googleName", "Gita", "device_id", device);
        GoogleSignIn.handInAccount("g-77", "Gita", "gita@example.org");
        GetStartedScreen start = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        start.findViewById(R.id.go_home).performClick();
        answer(start, SignInHubActivity.class);
        awaitStarted(start, MainActivity.class);

        StubServer.post("google_signup", "googleUid", "fb-88", "googleName", "Faye", "device_id", device);
        FacebookActivity.handInAccount("fb-88", "Faye", "faye@example.org");
        GetStartedScreen again = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        again.findViewById(R.id.go_facebook).performClick();
        answer(again, FacebookActivity.class);
        awaitStarted(again, MainActivity.class);

    }

    @Test
    public void forgotPasswordLanguageAndPrivacyPolicy() throws Exception {
        GetStartedScreen start = Robolectric.buildActivity(GetStartedScreen.class).setup().get();
        ((EditText) start.findViewById(R.id.email_address)).setText("reset.me@example.org");
        start.findViewById(R.id.forgot_password).performClick();
        Intent reset = awaitStarted(start, ForgetPassword.class);
        ForgetPassword forgot = Robolectric.buildActivity(ForgetPassword.class, reset).setup().get();
        forgot.findViewById(R.id.go_otp).performClick();
        StubServer.await(() -> "Password reset email sent. Please check your inbox.".equals(ShadowToast.getTextOfLatestToast()));

        java.util.Locale before = java.util.Locale.getDefault();
        start.findViewById(R.id.lang).performClick();
        Langaguge languages = Robolectric.buildActivity(Langaguge.class, awaitStarted(start, Langaguge.class)).setup().get();
        RecyclerView list = languages.findViewById(R.id.recyclerViewLanguages);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(1).performClick();
        languages.findViewById(R.id.save).performClick();
        awaitStarted(languages, GetStartedScreen.class);
        assertEquals("bn", java.util.Locale.getDefault().getLanguage());
        java.util.Locale.setDefault(before);

        start.findViewById(R.id.privacyPolicy).performClick();
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.dialogWebView);
        StubServer.await(() -> shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Nothing is shared with anyone else."));
    }
}
