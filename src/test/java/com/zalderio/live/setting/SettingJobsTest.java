/*
 * Robolectric tests for the settings screen, opened as a user would open it: signed in, the
 * profile tab opened, then the gear. settings chains those steps with ProfileJobsTest.profileTab.
 * opened taps a view and consumes the intent the tap started. The tests check the screens each
 * entry starts, the appearance choice across a cold start, privacy switches saved on or refused by
 * the stub server, and logout. web and serverUser read the stub server directly, and serverUser
 * reads it with the session that MainActivity holds at that moment.
 */
package com.zalderio.live.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatDelegate;

import com.zalderio.live.GetStartedScreen;
import com.zalderio.live.MainActivity;
import com.zalderio.live.MyApplication;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.Chat.ChatInbox;
import com.zalderio.live.Chat.Support.Support;
import com.zalderio.live.Chat.Support.WebToApp;
import com.zalderio.live.Utils.ThemeManager;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.profilesection.ProfileJobsTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings, reached from the profile tab's settings entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * The application whose preferences the app writes, so the checks read the same values.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        // Starts the stub server before each test, so signing in and every server read find it
        // running.
        StubServer.start();
    }

    /** The settings screen as the profile tab's gear opens it. */
    static Setting settings(String name) throws Exception {
        // Signs in the named user before profileTab builds the main activity, so that activity
        // runs as this user.
        StubServer.signedIn(name);
        MainActivity main = ProfileJobsTest.profileTab();
        Ui.tap(main.findViewById(R.id.go_to_setting));
        return Robolectric.buildActivity(Setting.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Gives null if the tap started nothing, so a caller dereferencing the result then fails with
     * NullPointerException.
     */
    static Intent opened(Activity activity, int id) {
        Ui.tap(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachSettingsEntryOpensItsScreen() throws Exception {
        Setting setting = settings("Settings User");
        assertEquals(Privacy.class.getName(), opened(setting, R.id.go_to_privacy).getComponent().getClassName());
        assertEquals(Support.class.getName(), opened(setting, R.id.help).getComponent().getClassName());
        Intent feedback = opened(setting, R.id.feedback);
        assertEquals(ChatInbox.class.getName(), feedback.getComponent().getClassName());
        // The feedback entry opens a chat with a fixed uid, and that chat's header resolves to the
        // name Feedback.
        assertEquals("55379", feedback.getStringExtra("uid"));
        ChatInbox chat = Robolectric.buildActivity(ChatInbox.class, feedback).setup().get();
        StubServer.await(() -> "Feedback".equals(((TextView) chat.findViewById(R.id.userName)).getText().toString()));
        assertEquals(AboutActivity.class.getName(), opened(setting, R.id.about).getComponent().getClassName());
        Intent delete = opened(setting, R.id.deleteAccount);
        assertEquals(WebToApp.class.getName(), delete.getComponent().getClassName());
        // Account deletion opens an in-app web view on the stub server's deletion form.
        assertEquals(System.getProperty("zalderio.server") + "/delete_account_form", delete.getStringExtra("url"));
        // the page the web view shows, and what its form sends
        String uid = UserDataSaver.getStringFromPrefs(context, "uid", "");
        // A GET returns a form that posts back to the same path.
        assertTrue(web(delete.getStringExtra("url"), null).contains("<form method=\"post\" action=\"/delete_account_form\">"));
        // Posting a uid and a reason (+ encodes a space) gets the confirmation page.
        assertTrue(web(delete.getStringExtra("url"), "uid=" + uid + "&reason=Too+busy").contains("Request received"));
        org.json.JSONArray requests = ProfileJobsTest.get("/admin/deletion_requests").getJSONArray("data");
        // The newest deletion request is taken as this one and must carry the signed-in uid.
        JSONObject request = requests.getJSONObject(requests.length() - 1);
        assertEquals(uid, request.getString("uid"));
        Intent share = opened(setting, R.id.share);
        // The share entry wraps a send intent in a chooser, and the shared text ends with the
        // store link for this package.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("play.google.com/store/apps/details?id=" + context.getPackageName()));

        // Account security shows a dialog, and its OK button dismisses it.
        Ui.tap(setting.findViewById(R.id.accountSecurity));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Ui.tap(about.findViewById(R.id.broadcasterAgreement));
        // The About screen is built directly. Its agreement link must show a dialog of its own,
        // not one left over from the settings screen.
        StubServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getOwnerActivity() != setting);
    }

    @Test
    public void theAppearanceChoiceIsAppliedKeptAndShownNextTime() throws Exception {
        Setting setting = settings("Theme User");
        // A user who has not chosen an appearance sees the automatic mode.
        assertEquals("Auto (follow device)", ((TextView) setting.findViewById(R.id.themeModeSummary)).getText().toString());
        chooseAppearance(setting, 1);
        // Row 1 of the choice list is Light, and row 2 further down is Dark.
        assertEquals(ThemeManager.MODE_LIGHT, ThemeManager.getMode(context));
        // a cold start: no night mode in the process until the application applies the saved one
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        ((MyApplication) context).onCreate();
        // This screen is built after the application has re-applied the saved mode, so it shows
        // what a fresh launch would show.
        Setting light = Robolectric.buildActivity(Setting.class).setup().get();
        assertEquals("Light", ((TextView) light.findViewById(R.id.themeModeSummary)).getText().toString());
        assertFalse(ThemeManager.isDark(light));
        // A light background has a luminance above 0.8, and a dark one below 0.1.
        assertTrue(background(light) > 0.8);
        chooseAppearance(light, 2);
        Setting dark = Robolectric.buildActivity(Setting.class).setup().get();
        assertEquals("Dark", ((TextView) dark.findViewById(R.id.themeModeSummary)).getText().toString());
        assertTrue(ThemeManager.isDark(dark));
        assertTrue(background(dark) < 0.1);
    }

    /** The luminance of the screen's background colour: 0 black, 1 white. */
    private static float background(Activity screen) {
        // Casting to ColorDrawable requires the main view's background to be a plain colour, or
        // ClassCastException is thrown.
        return android.graphics.Color.luminance(((android.graphics.drawable.ColorDrawable) screen.findViewById(R.id.main).getBackground()).getColor());
    }

    private static void chooseAppearance(Setting setting, int choice) {
        Ui.tap(setting.findViewById(R.id.themeSetting));
        // The choice list is that of the latest dialog, which is the one the tap just opened.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        Ui.tap(choices.getChildAt(choice));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a list takes the tap once the press shows
    }

    @Test
    public void aPrivacySwitchIsStoredOnTheServer() throws Exception {
        // A second user is signed in first so there is a profile to visit. settings then signs in
        // the user whose privacy is changed.
        String seen = StubServer.signedIn("Seen User").getString("uid");
        Setting setting = settings("Private User");
        Privacy privacy = Robolectric.buildActivity(Privacy.class, opened(setting, R.id.go_to_privacy)).setup().get();
        Switch hideRegion = privacy.findViewById(R.id.hideRegion);
        // The region switch starts off, and one tap turns it on.
        assertFalse(hideRegion.isChecked());
        Ui.tap(hideRegion);
        assertTrue(hideRegion.isChecked());
        // On the server and in the preferences the switch is saved as hideCountry set to 1.
        StubServer.await(() -> serverUser().optInt("hideCountry") == 1);
        assertEquals(1, UserDataSaver.getintgFromPrefs(context, "hideCountry", 0));
        // with the view history hidden, looking at another user's profile leaves no visit there
        Ui.tap(privacy.findViewById(R.id.hideViewHistory));
        // The wait holds until the server has saved the second switch, and only then is the
        // profile visited.
        StubServer.await(() -> serverUser().optInt("hideViewHistory") == 1);
        com.zalderio.live.ViewUser profile = Robolectric.buildActivity(com.zalderio.live.ViewUser.class, new Intent().putExtra("uid", seen)).setup().get();
        StubServer.await(() -> "Seen User".equals(((TextView) profile.findViewById(R.id.userName)).getText().toString()));
        // A visitor count of 0 on the seen user shows the visit left no trace.
        assertEquals("0", ((TextView) profile.findViewById(R.id.visitory)).getText().toString());
    }

    @Test
    public void aPrivacyChangeTheServerRefusesIsUndone() throws Exception {
        Setting setting = settings("Refused User");
        Privacy privacy = Robolectric.buildActivity(Privacy.class, opened(setting, R.id.go_to_privacy)).setup().get();
        // Replacing the session token makes the server refuse the next change.
        MainActivity.currentToken = "expired";
        Switch mystery = privacy.findViewById(R.id.mysterMan);
        Ui.tap(mystery);
        // The refused switch flips back on its own once the reply comes.
        StubServer.await(() -> !mystery.isChecked());
        // The default of 1 means a read of 0 proves a value was stored, not that the key is
        // missing.
        assertEquals(0, UserDataSaver.getintgFromPrefs(context, "aMysteryMan", 1));
    }

    @Test
    public void logoutEndsTheSessionAndGoesBackToTheStart() throws Exception {
        Setting setting = settings("Leaving User");
        String uid = UserDataSaver.getStringFromPrefs(context, "uid", "");
        Ui.tap(setting.findViewById(R.id.logoutlayout));
        Intent start = null;
        // Polls for up to 15 seconds, since logout starts the next screen only after asynchronous
        // work. If nothing starts in that time, start stays null and the assertion below throws
        // NullPointerException.
        for (long end = System.currentTimeMillis() + 15000; start == null && System.currentTimeMillis() < end; ) {
            StubServer.await(() -> true);
            start = shadowOf(setting).getNextStartedActivity();
        }
        assertEquals(GetStartedScreen.class.getName(), start.getComponent().getClassName());
        assertTrue(setting.isFinishing());
        // Logout leaves the MyAppPrefs preferences empty.
        assertTrue(context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getAll().isEmpty());
        // The server now reports the device's session for this user as invalid.
        JSONObject session = StubServer.post("verify_device_session", "user_uid", uid, "device_id",
                com.zalderio.live.Utils.AuthSessionManager.getDeviceId(context));
        assertFalse(session.getBoolean("valid"));
    }

    /** What a browser gets for the page: a GET, or a POST of the form's fields. */
    private static String web(String url, String form) throws Exception {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url);
        // A null form sends a plain GET. Otherwise the fields go as a url-encoded POST body.
        if (form != null) request.post(okhttp3.RequestBody.create(form, okhttp3.MediaType.get("application/x-www-form-urlencoded")));
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    private JSONObject serverUser() {
        // Any checked failure becomes an AssertionError, an unchecked error, so the helper can be
        // called inside the await conditions.
        try {
            return StubServer.post("userData", "uid", MainActivity.currentUid, "token", MainActivity.currentToken);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
