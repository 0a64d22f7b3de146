/*
 * Robolectric tests that drive the app's main activity against a stub server, which is started
 * before every test. Each test signs a user in on the server first, so that the activity built
 * next has a session. It then opens the profile tab through profileTab, taps entries and checks
 * three things: the intents those taps start, the screens built from those intents, and the data
 * the server stored. The tests share the stub server, the application's shared preferences (read
 * through UserDataSaver) and the static session fields on MainActivity. The helpers here
 * (profileTab, shown, text, opens, pick, get, download) are public or package static, and the
 * settings tests reuse profileTab and get.
 */
package com.zalderio.live.profilesection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.ViewUser;
import com.hbb20.CountryCodePicker;
import com.zalderio.live.Chat.ChatInbox;
import com.zalderio.live.post.PostAdapter;
import com.zalderio.live.Deposit.Deposite;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.diamondsaler.DiamondSaler;
import com.zalderio.live.Verify.Verify;
import com.zalderio.live.agency.ApplyForAgency;
import com.zalderio.live.agency.HosterListActivity;
import com.zalderio.live.createFamily.CreateFamily;
import com.zalderio.live.family.AddMemberToFamily;
import com.zalderio.live.game.GameZone;
import com.zalderio.live.hometab.HomeFragment;
import com.zalderio.live.mall.Mall;
import com.zalderio.live.myStore.MyStore;
import com.zalderio.live.setting.Setting;
import com.zalderio.live.svip.Svip;
import com.zalderio.live.userlevel.UserLevel;
import com.zalderio.live.vip.Vip;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The profile tab of a signed-in user: what it shows and where its entries lead. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * The Robolectric application, so the tests read the same shared preferences that the app's
     * activities write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        // Runs before each test, so every signedIn and admin post inside a test reaches a running
        // server.
        StubServer.start();
    }

    /**
     * setup() takes the activity through create, start and resume. The profile button is tapped
     * only once the home fragment fills the container, and the method returns only after the
     * profile fragment has replaced it. Each call builds a new MainActivity, so a caller gets a
     * profile tab freshly loaded from the current preferences.
     */
    public static MainActivity profileTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> shown(main) instanceof HomeFragment);
        Ui.tap(main.findViewById(R.id.nav_profile_button));
        StubServer.await(() -> shown(main) instanceof ProfileFragment);
        return main;
    }

    /**
     * Gives the fragment currently in the single container the tabs share, or null while none has
     * been added.
     */
    public static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // activity has no such view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the name of the activity that the tap started. */
    public static String opens(Activity activity, int id) {
        Ui.tap(activity.findViewById(id));
        // getNextStartedActivity removes the intent from the shadow's queue, so every call
        // consumes one started activity and the next call sees the one after it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The name is the class name, followed by a space and the title extra when the intent has
        // one; for example, the visitor entry yields AddMemberToFamily's name plus " Fans". A tap
        // that started nothing yields "nothing", which makes a failed assertion readable.
        return started == null ? "nothing" : started.getComponent().getClassName() + (started.hasExtra("title") ? " " + started.getStringExtra("title") : "");
    }

    public static void screenshot(Activity activity, String name) throws Exception {
        // The bitmap has a fixed phone-sized 1080 by 2280 canvas, and the whole decor view is
        // drawn into it at that size.
        Bitmap bitmap = Bitmap.createBitmap(1080, 2280, Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        // The file goes under target/, and that directory must already exist, since
        // FileOutputStream throws FileNotFoundException otherwise.
        try (FileOutputStream out = new FileOutputStream(new File("target/" + name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theProfileTabShowsTheUsersDataAndEachEntryOpensItsScreen() throws Exception {
        JSONObject user = StubServer.signedIn("Asha Verma");
        MainActivity main = profileTab();
        screenshot(main, "profile-tab");
        assertEquals("Asha Verma", text(main, R.id.userName));
        // The uid comes from the server's sign-in reply, so this checks that the shown ID is the
        // server's, prefixed with "ID: ".
        assertEquals("ID: " + user.getString("uid"), text(main, R.id.userUid));
        // A newly signed-in user is shown at level 1 with a diamond balance of 0.
        assertEquals("Level 1", text(main, R.id.profileLevelLabel));
        assertEquals("0", text(main, R.id.profileDiamondsValue));

        // Every call below taps one entry and consumes exactly the intent that entry started, so a
        // tap that started two activities would shift every later assertion.
        assertEquals(ViewProfile.class.getName(), opens(main, R.id.view_profile));
        assertEquals(AddMemberToFamily.class.getName() + " Fans", opens(main, R.id.visitor_layout));
        assertEquals(AddMemberToFamily.class.getName() + " following", opens(main, R.id.followers));
        assertEquals(AddMemberToFamily.class.getName() + " followers", opens(main, R.id.fllowingLayout));
        // Both this card and the wallet entry further down lead to the same Deposite screen. The
        // VIP banner and the VIP entry likewise lead to one screen, and so do the two settings
        // entries.
        assertEquals(Deposite.class.getName(), opens(main, R.id.profileDiamondsCard));
        assertEquals(Vip.class.getName(), opens(main, R.id.profileVipBanner));
        assertEquals(Setting.class.getName(), opens(main, R.id.go_to_setting));
        assertEquals(Deposite.class.getName(), opens(main, R.id.wallet));
        assertEquals(MyStore.class.getName(), opens(main, R.id.MyStore));
        assertEquals(Mall.class.getName(), opens(main, R.id.go_to_mall));
        assertEquals(UserLevel.class.getName(), opens(main, R.id.go_user_level));
        assertEquals(ApplyForAgency.class.getName(), opens(main, R.id.go_to_apply_agency));
        assertEquals(CreateFamily.class.getName(), opens(main, R.id.go_to_family));
        assertEquals(Verify.class.getName(), opens(main, R.id.go_to_verify));
        assertEquals(GameZone.class.getName(), opens(main, R.id.go_game_zone));
        assertEquals(Vip.class.getName(), opens(main, R.id.go_vip));
        assertEquals(Svip.class.getName(), opens(main, R.id.go_svip));
        assertEquals(FeedbackActivity.class.getName(), opens(main, R.id.go_to_feedback));
        assertEquals(Setting.class.getName(), opens(main, R.id.setings));
        // findViewById gives null here, so the coin-seller entry is absent from the layout
        // altogether, not merely hidden.
        assertNull("no coin-seller entry for a plain user", main.findViewById(R.id.gotoCoinSellerPanel));
        screenshot(main, "profile-tab-end");
        // The profile's back button returns the container to the home fragment.
        Ui.tap(main.findViewById(R.id.profileBackButton));
        StubServer.await(() -> shown(main) instanceof HomeFragment);
    }

    @Test
    public void aCoinSellerHasTheDiamondSellerEntryAndAnAgencyMemberTheAgencysHosts() throws Exception {
        JSONObject user = StubServer.signedIn("Coin Seller");
        // The admin endpoint changes the stored user to a coin seller with agency AG1001 before
        // the app has loaded that user.
        StubServer.post("/admin/user", "uid", user.getString("uid"), "accountType", "coinseller", "agency_id", "AG1001");
        // This activity is built only so the app fetches the changed user. The wait below holds
        // until the coin-seller type has reached the preferences, and only then does profileTab
        // build the activity whose profile tab is checked.
        Robolectric.buildActivity(MainActivity.class).setup();
        StubServer.await(() -> "coinseller".equals(UserDataSaver.getStringFromPrefs(context, "accountType", "")));
        MainActivity main = profileTab();
        assertEquals(DiamondSaler.class.getName(), opens(main, R.id.gotoCoinSellerPanel));
        // With an agency_id set, the agency entry opens HosterListActivity and passes the agency
        // code, not the ApplyForAgency screen a plain user gets.
        Ui.tap(main.findViewById(R.id.go_to_apply_agency));
        Intent hosts = shadowOf(main).getNextStartedActivity();
        assertEquals(HosterListActivity.class.getName(), hosts.getComponent().getClassName());
        assertEquals("AG1001", hosts.getStringExtra("agency_code"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLevelScreenShowsTheLevelTableAndTheUsersProgress() throws Exception {
        JSONObject user = StubServer.signedIn("Level User");
        // Gives the user 2500 exp on the server. The level derived from it is checked both on the
        // level screen and on the profile.
        StubServer.post("/admin/user", "uid", user.getString("uid"), "userExp", "2500");
        MainActivity main = profileTab();
        // The level screen is opened only after the app has stored the new exp of 2500 in its
        // preferences.
        StubServer.await(() -> UserDataSaver.getintgFromPrefs(context, "userExp", 0) == 2500);
        Ui.tap(main.findViewById(R.id.go_user_level));
        UserLevel level = Robolectric.buildActivity(UserLevel.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView table = level.findViewById(R.id.level);
        // The level table has three rows, one per band.
        StubServer.await(() -> table.getAdapter() != null && table.getAdapter().getItemCount() == 3);
        // the first band, levels 1-10 over exp 0-9999, gives 999 exp a level: 2500 is level 3, half way to 4
        assertEquals("3", text(level, R.id.CurrentlevelNo));
        assertEquals("4", text(level, R.id.nextLevel));
        // Level 4 starts at 3 × 999 = 2997 exp. Level 3 starts at 1998, so the progress is (2500 −
        // 1998) / 999 = 502 / 999, which shows as 50.
        assertEquals("2997", text(level, R.id.nextLevelExp));
        assertEquals(50, ((ProgressBar) level.findViewById(R.id.levelCompliteProgressbar)).getProgress());
        Ui.shown(table.getChildAt(2));
        screenshot(level, "user-level");
        // the profile tab and the profile's honor tab show the level the server derives from the exp alike
        Ui.tap(main.findViewById(R.id.nav_home_button));
        Ui.tap(main.findViewById(R.id.nav_profile_button));
        assertEquals("Level 3", text(main, R.id.profileLevelLabel));
        assertEquals("Level 3", text(Robolectric.buildActivity(ViewProfile.class).setup().get(), R.id.honor_level));

        // a level screen closed before the table comes (none cached) draws nothing then
        UserDataSaver.saveJSONArrayToPrefs(context, "levels_json", new JSONArray());
        // The activity is created and destroyed at once, while the table request is still
        // outstanding.
        Robolectric.buildActivity(UserLevel.class).create().destroy();
        // The answer still arrives and is cached as three bands.
        StubServer.await(() -> UserDataSaver.getJSONArrayFromPrefs(context, "levels_json").length() == 3);
        // The sleep and the idle give the late response time to land and then run the main-thread
        // work it posted; the test passes if that work does not throw against the destroyed
        // screen.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackWithAnImageIsStoredByTheServerAndAShortOneIsRefused() throws Exception {
        StubServer.signedIn("Feedback User");
        MainActivity main = profileTab();
        Ui.tap(main.findViewById(R.id.go_to_feedback));
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The current count is taken first, so the new entry is expected at index before, whatever
        // earlier tests left on the server.
        int before = get("/admin/feedback").getJSONArray("feedback").length();

        // Sending an empty message sets a field error and sends nothing.
        Ui.tap(form.findViewById(R.id.sendFeedback));
        assertEquals("Please enter at least 10 characters", ((EditText) form.findViewById(R.id.feedbackMessage)).getError().toString());

        // The message is 31 characters, above the 10-character minimum.
        Ui.type(form.findViewById(R.id.feedbackMessage), "The gift panel closes by itself");
        // The path is relative to the working directory, which must be the module root for the
        // file to be found.
        File picture = new File("src/main/res/drawable/feedback.png");
        pick(form, R.id.feedbackImagePicker, picture);
        Ui.tap(form.findViewById(R.id.sendFeedback));
        StubServer.await(() -> "Feedback sent successfully".equals(ShadowToast.getTextOfLatestToast()));

        JSONArray stored = get("/admin/feedback").getJSONArray("feedback");
        assertEquals(before + 1, stored.length());
        JSONObject entry = stored.getJSONObject(before);
        // No category is picked in the form, and the server stores the title "Feature suggestion".
        assertEquals("Feature suggestion", entry.getString("title"));
        // The description the server stores joins the message, a blank line, the category and the
        // signed-in user's name, in that order.
        assertTrue(entry.getString("desc").startsWith("The gift panel closes by itself\n\nCategory: Feature suggestion\nUser: Feedback User"));
        // The uploaded image is checked by downloading it again and comparing its byte count with
        // the source file's size.
        assertEquals(picture.length(), download(entry.getString("image")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editingTheProfileChangesItOnTheServerAndOnTheProfile() throws Exception {
        StubServer.signedIn("Old Name");
        MainActivity main = profileTab();
        Ui.tap(main.findViewById(R.id.view_profile));
        ViewProfile profile = Robolectric.buildActivity(ViewProfile.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Old Name", text(profile, R.id.userName));
        Ui.tap(profile.findViewById(R.id.edit_profile));
        EditProfile edit = Robolectric.buildActivity(EditProfile.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        assertEquals("Tap the picture above to change your cover", text(edit, R.id.thumanText));

        Ui.type(edit.findViewById(R.id.userName), "New Name");
        // Tapping the gender field opens a list dialog, and its second row chooses Female.
        Ui.tap(edit.findViewById(R.id.male));
        Ui.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a list takes the tap once the press shows
        assertEquals("Female", text(edit, R.id.male));
        File photo = new File("src/main/res/drawable/person.png");
        File cover = new File("src/main/res/drawable/meet.png");
        // Each pick answers the gallery request started by that view's tap, so the photo and the
        // cover go to different fields.
        pick(edit, R.id.profileImage, photo);
        pick(edit, R.id.thumanl, cover);
        Ui.tap(edit.findViewById(R.id.save));
        StubServer.await(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        // A successful save starts MainActivity from the edit screen.
        Intent back = shadowOf(edit).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The new name reaches the preferences asynchronously, after the toast.
        StubServer.await(() -> "New Name".equals(UserDataSaver.getStringFromPrefs(context, "username", "")));

        // The server is read with the app's current uid and token, which here belong to the edited
        // user.
        JSONObject server = StubServer.post("userData", "uid", MainActivity.currentUid, "token", MainActivity.currentToken);
        assertEquals("Female", server.getString("gender"));
        assertEquals(photo.length(), download(server.getString("profile_photo")));
        // The cover is stored as the image1 of the first thumbnails entry.
        assertEquals(cover.length(), download(server.getJSONArray("thumbnails").getJSONObject(0).getString("image1")));
        Ui.tap(profileTab().findViewById(R.id.view_profile));
        // This ViewProfile is built without an intent, so what it shows comes from the app's
        // stored data.
        ViewProfile changed = Robolectric.buildActivity(ViewProfile.class).setup().get();
        assertEquals("New Name", text(changed, R.id.userName));
        Ui.tap(changed.findViewById(R.id.tab_moments));
        android.widget.GridLayout moments = changed.findViewById(R.id.moments_grid);
        assertEquals(1, moments.getChildCount()); // the new cover
        Ui.shown(moments.getChildAt(0));

        // a form without a name is refused by the server, with its message
        EditProfile again = Robolectric.buildActivity(EditProfile.class).setup().get();
        // An empty name is sent unchanged to the server, and the refusal comes back as a dialog
        // carrying the server's message.
        Ui.type(again.findViewById(R.id.userName), "");
        Ui.tap(again.findViewById(R.id.save));
        StubServer.await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "Name is required".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        // The refused save leaves the stored name from the earlier successful edit.
        assertEquals("New Name", UserDataSaver.getStringFromPrefs(context, "username", ""));
    }

    @Test
    public void anotherUsersProfileFromTheFansListCanBeFollowedAndMessaged() throws Exception {
        JSONObject star = StubServer.signedIn("Star Host");
        JSONObject other = StubServer.signedIn("Other Fan");
        // The other fan follows the star, with uidF as the target and followers as the column to
        // add to, so the star has one follower.
        StubServer.post("addFollowers_and_Following_AndFamily", "uid", other.getString("uid"), "token", other.getString("token"),
                "uidF", star.getString("uid"), "column", "followers");
        StubServer.post("update_profile", "uid", star.getString("uid"), "token", star.getString("token"), "username", "Star Host", "country", "NP");
        // The user signed in last, me, is the one the app runs as for the rest of the test, as the
        // following count checked on me at the end shows.
        JSONObject me = StubServer.signedIn("Me Myself");
        // the star looks at my profile, so the star is among my fans
        get("/api/v1/user/" + me.getString("uid"), "uid", star.getString("uid"), "token", star.getString("token"));

        // This activity is built only so the app fetches the visitor list; the wait holds until
        // one visitor is cached.
        Robolectric.buildActivity(MainActivity.class).setup();
        StubServer.await(() -> UserDataSaver.getJSONArrayFromPrefs(context, "visitor_json").length() == 1);
        MainActivity main = profileTab();
        assertEquals("1", text(main, R.id.userTotalVisitor));
        Ui.tap(main.findViewById(R.id.visitor_layout));
        AddMemberToFamily fans = Robolectric.buildActivity(AddMemberToFamily.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = fans.findViewById(R.id.RecicelVIew);
        // Exactly one row, the star, is expected in the fans list.
        StubServer.await(() -> list.getChildCount() == 1);
        assertEquals("Star Host", ((TextView) list.getChildAt(0).findViewById(R.id.userName)).getText().toString());
        Ui.tap(list.getChildAt(0).findViewById(R.id.layoutmain));

        // Tapping the row starts ViewUser with the star's profile.
        ViewUser profile = Robolectric.buildActivity(ViewUser.class, shadowOf(fans).getNextStartedActivity()).setup().get();
        StubServer.await(() -> "Star Host".equals(text(profile, R.id.userName)));
        assertEquals("1", text(profile, R.id.followers));
        assertEquals("1", text(profile, R.id.visitory));
        // The picker's selected code is the country NP set on the star with update_profile.
        assertEquals("NP", ((CountryCodePicker) profile.findViewById(R.id.countryFlag)).getSelectedCountryNameCode());
        Ui.tap(profile.findViewById(R.id.btn_follow));
        StubServer.await(() -> "Follower added successfully!".equals(ShadowToast.getTextOfLatestToast()));
        String starUid = star.getString("uid");
        // The follow is recorded locally as well as on the server, and isUserAlreadyFollowed reads
        // that local record.
        StubServer.await(() -> PostAdapter.isUserAlreadyFollowed(context, starUid));
        assertEquals(1, StubServer.post("userData", "uid", me.getString("uid"), "token", me.getString("token")).getJSONArray("following").length());

        // A second view of the star shows the follower count of 2, the other fan and me. The
        // follow button is gone because the star is already followed.
        ViewUser again = Robolectric.buildActivity(ViewUser.class, new Intent().putExtra("uid", star.getString("uid"))).setup().get();
        StubServer.await(() -> "2".equals(text(again, R.id.followers)));
        assertEquals(View.GONE, again.findViewById(R.id.btn_follow).getVisibility());
        Ui.tap(again.findViewById(R.id.btn_message));
        Intent chat = shadowOf(again).getNextStartedActivity();
        assertEquals(ChatInbox.class.getName(), chat.getComponent().getClassName());
        // The message button opens the chat with the star's uid.
        assertEquals(star.getString("uid"), chat.getStringExtra("uid"));
        assertEquals("1", text(profileTab(), R.id.userTotalFollowings));
    }

    /** Taps the view that opens the gallery, and picks the picture there (the gallery is a device). */
    static void pick(Activity activity, int id, File picture) {
        Ui.tap(activity.findViewById(id));
        // The request the tap started is answered with RESULT_OK and a file URI, as a gallery
        // would answer it. If the tap started no activity for a result, the intent lookup throws
        // NullPointerException.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
    }

    public static long download(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The whole body is read into memory, and only its length is returned for comparison
            // with a file size.
            return response.body().bytes().length;
        }
    }

    public static JSONObject get(String path, String... headers) throws Exception {
        // The base URL comes from the zalderio.server system property, and the path is appended to
        // it.
        Request.Builder builder = new Request.Builder().url(System.getProperty("zalderio.server") + path);
        // Headers are given as name and value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < headers.length; i += 2) builder.header(headers[i], headers[i + 1]);
        Request request = builder.build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body must be a JSON object, or JSONException is thrown.
            return new JSONObject(response.body().string());
        }
    }
}
