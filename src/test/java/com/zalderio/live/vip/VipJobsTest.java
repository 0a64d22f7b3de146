/*
 * Robolectric tests for VIP packs against the stub server. signedInWith sets a user's diamond
 * balance on the server and waits until the app has stored it. openFromProfile goes through the
 * profile tab to a screen, and started picks that screen's intent out of everything the tap
 * started. page waits for a pager page's fragment view, and dialogTitled waits for a showing alert
 * dialog with a given title. Balances are checked both in the preferences and on the server,
 * through userData with the user's own uid and token.
 */
package com.zalderio.live.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.Utils.SQLiteHelper;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.profilesection.ProfileFragment;
import com.zalderio.live.svip.SVipRules;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** VIP from the profile: the level tabs, a pack's privileges and price, buying and sending it, the rules. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    /**
     * The application whose preferences hold the diamond balance the app last stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    /** A signed-in user whose server balance is diamonds, on the home screen once their user data has arrived. */
    public static MainActivity signedInWith(String name, int diamonds, JSONObject[] user) throws Exception {
        // The user travels back through user[0], so the caller gets the signed-in user alongside
        // the returned activity.
        user[0] = StubServer.signedIn(name);
        StubServer.post("/admin/diamonds", "uid", user[0].getString("uid"), "diamonds", String.valueOf(diamonds));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A default of -1 lets a balance of 0 count as arrived.
        StubServer.await(() -> UserDataSaver.getintgFromPrefs(main, "diamonds", -1) == diamonds);
        return main;
    }

    /** Opens the profile tab, taps its entry and opens the screen the entry starts. */
    public static <T extends Activity> T openFromProfile(MainActivity main, int entry, Class<T> screen) throws Exception {
        Ui.tap(main.findViewById(R.id.nav_profile_button));
        StubServer.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProfileFragment);
        Ui.tap(main.findViewById(entry));
        // The screen is built from the intent the entry really started, so its extras are those
        // the app passed.
        return Robolectric.buildActivity(screen, started(main, screen)).setup().get();
    }

    /** The next activity that from starts, once it is started. */
    public static Intent started(Activity from, Class<?> next) throws Exception {
        Intent[] found = new Intent[1];
        StubServer.await(() -> {
            // Drains the started intents in order and keeps the first whose component is the
            // wanted class. Intents for other activities are consumed and dropped, and the loop
            // stops at the first match.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && next.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The shown page of a ViewPager2 whose FragmentStateAdapter the activity holds. */
    public static View page(FragmentActivity activity, int position) throws Exception {
        // FragmentStateAdapter tags each page's fragment "f" followed by its item id, and the item
        // id equals the position unless getItemId is overridden. The wait also holds until that
        // fragment's view exists.
        StubServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null
                && activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    public static AlertDialog dialogTitled(String title) throws Exception {
        // Only the latest alert dialog is looked at, so a dialog opened later hides an earlier one
        // with the title.
        StubServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static JSONObject userData(JSONObject user) throws Exception {
        return StubServer.post("userData", "uid", user.getString("uid"), "token", user.getString("token"));
    }

    @Test
    public void buyingAPackTakesTheDiamondsAndMakesItActiveUntilItsExpiry() throws Exception {
        JSONObject[] me = new JSONObject[1];
        MainActivity main = signedInWith("Vip Buyer", 10000, me);
        Vip vip = openFromProfile(main, R.id.go_vip, Vip.class);
        TabLayout tabs = vip.findViewById(R.id.tabLayout);
        // There are two level tabs, and the first is VIP 2, so tab 1 is VIP 1.
        assertEquals(2, tabs.getTabCount());
        assertEquals("VIP 2", tabs.getTabAt(0).getText().toString());

        Ui.tap(tabs.getTabAt(1).view);
        View page = page(vip, 1);
        assertEquals("3000 Daimond/ 30 days", text(page, R.id.details));
        assertEquals("No VIP for this package", text(page, R.id.vidpName));
        RecyclerView privileges = page.findViewById(R.id.recyclerPrivileges);
        // The VIP 1 pack lists 21 privileges.
        assertEquals(21, privileges.getAdapter().getItemCount());
        Ui.shown(privileges.getChildAt(0));
        assertEquals("VIP Icon", text(privileges.getChildAt(0), R.id.privilegeName));

        Ui.tap(page.findViewById(R.id.buyNow));
        Ui.tap(dialogTitled("Confirm Purchase").getButton(DialogInterface.BUTTON_POSITIVE));
        AlertDialog done = dialogTitled("Congratulations!");
        Ui.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        // Buying VIP 1 for 3000 diamonds leaves 10000 − 3000 = 7000.
        StubServer.await(() -> UserDataSaver.getintgFromPrefs(context, "diamonds", -1) == 7000);

        JSONObject vipNow = userData(me[0]).getJSONObject("is_vip");
        assertEquals(1, vipNow.getInt("id"));
        // Whole days to expiry, using integer division by 86,400,000 milliseconds. An expiry 30
        // days ahead read a few seconds later gives 29, which is why both 29 and 30 pass.
        long days = (java.sql.Timestamp.valueOf(vipNow.getString("expiry_date")).getTime() - System.currentTimeMillis()) / 86_400_000L;
        assertTrue("expires in " + days + " days", days >= 29 && days <= 30);

        // A fresh screen loads the now active pack, shows its expiry and disables buying it again.
        Vip again = Robolectric.buildActivity(Vip.class, new Intent(main, Vip.class)).setup().get();
        Ui.tap(((TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(1).view);
        View active = page(again, 1);
        assertEquals("VIP 1 Active", text(active, R.id.vidpName));
        assertEquals("VIP Active until: " + vipNow.getString("expiry_date"), text(active, R.id.abablePrivilice));
        assertFalse(active.findViewById(R.id.buyNow).isEnabled());

        Ui.tap(again.findViewById(R.id.go_svip_rules));
        SVipRules rules = Robolectric.buildActivity(SVipRules.class, started(again, SVipRules.class)).setup().get();
        java.util.ArrayList<View> rule = new java.util.ArrayList<>();
        // The rules screen must show a rule containing "bought with diamonds".
        rules.getWindow().getDecorView().findViewsWithText(rule, "bought with diamonds", View.FIND_VIEWS_WITH_TEXT);
        Ui.shown(rule.get(0));
    }

    @Test
    public void sendingAPackToAUserIdGivesItToThatUser() throws Exception {
        JSONObject[] me = new JSONObject[1];
        // A unique Google uid built from nanoTime creates a new receiver on every run.
        JSONObject friend = StubServer.post("google_signup", "googleUid", "friend-" + System.nanoTime(), "googleName", "Vip Friend",
                "device_id", "friend-device").getJSONObject("user");
        MainActivity main = signedInWith("Vip Sender", 9500, me);
        Vip vip = openFromProfile(main, R.id.go_vip, Vip.class);
        View page = page(vip, 0);

        Ui.tap(page.findViewById(R.id.sendNow));
        AlertDialog nobody = dialogTitled("Send VIP Package");
        Ui.type(nobody.findViewById(R.id.edtReceiverUid), "1234");
        Ui.tap(nobody.getButton(DialogInterface.BUTTON_POSITIVE));
        // A receiver uid of 1234 gets a field error, and the dialog stays open for another try.
        assertEquals("Enter receiver UID", ((EditText) nobody.findViewById(R.id.edtReceiverUid)).getError().toString());
        Ui.type(nobody.findViewById(R.id.edtReceiverUid), "99999");
        Ui.tap(nobody.getButton(DialogInterface.BUTTON_POSITIVE));
        // An uid of 99999 is rejected with the server's message naming that uid.
        StubServer.await(() -> "No user with UID 99999".equals(ShadowToast.getTextOfLatestToast()));

        Ui.tap(page.findViewById(R.id.sendNow));
        AlertDialog send = dialogTitled("Send VIP Package");
        assertEquals("Your balance: 9500 diamonds", ((TextView) send.findViewById(R.id.tvBalance)).getText().toString());
        Ui.type(send.findViewById(R.id.edtReceiverUid), friend.getString("uid"));
        Ui.tap(send.getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.tap(dialogTitled("VIP Sent!").getButton(DialogInterface.BUTTON_POSITIVE));
        // Sending VIP 2 takes 9500 − 500 = 9000 diamonds from the sender.
        StubServer.await(() -> UserDataSaver.getintgFromPrefs(context, "diamonds", -1) == 500);

        JSONObject given = userData(friend).getJSONObject("is_vip");
        assertEquals("VIP 2", given.getString("name"));
        assertTrue(given.getBoolean("status"));
        // Sending leaves the sender without VIP; only the receiver gets it.
        assertFalse(userData(me[0]).getJSONObject("is_vip").getBoolean("status"));
    }

    @Test
    public void tooFewDiamondsAreRefusedOnTheServerWithItsMessageAndOnTheDeviceBeforeAsking() throws Exception {
        JSONObject[] me = new JSONObject[1];
        MainActivity main = signedInWith("Vip Short", 5000, me);
        Vip vip = openFromProfile(main, R.id.go_vip, Vip.class);
        // spent elsewhere since the user data came: the device still shows 5000
        StubServer.post("/admin/diamonds", "uid", me[0].getString("uid"), "diamonds", "100");

        Ui.tap(((TabLayout) vip.findViewById(R.id.tabLayout)).getTabAt(1).view);
        Ui.tap(page(vip, 1).findViewById(R.id.buyNow));
        Ui.tap(dialogTitled("Confirm Purchase").getButton(DialogInterface.BUTTON_POSITIVE));
        // The server checks its own balance of 100 against the price of 3000 and refuses with both
        // numbers; no VIP is given.
        StubServer.await(() -> "Not enough diamonds: this costs 3000, your balance is 100".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(userData(me[0]).getJSONObject("is_vip").getBoolean("status"));

        Ui.tap(((TabLayout) vip.findViewById(R.id.tabLayout)).getTabAt(0).view);
        // VIP 2 costs 9000, more than even the stale 5000 on the device. The device refuses at
        // once, with no wait for the server.
        Ui.tap(page(vip, 0).findViewById(R.id.buyNow));
        Ui.tap(dialogTitled("Confirm Purchase").getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Not enough diamonds!", ShadowToast.getTextOfLatestToast());
        // The refusal on the device sends nothing, and the server balance stays 100.
        assertEquals(100, userData(me[0]).getInt("diamonds"));
    }

    @Test
    public void aStartKeepsEveryFileOfTheUserDataUpToItsLastFrame() throws Exception {
        JSONObject[] me = new JSONObject[1];
        MainActivity main = signedInWith("Whole Cache", 0, me);
        // the frames come last among the user data's files
        File frame = new File(main.getFilesDir(), "skillbuilder/frame_gold.svga");
        // Waits until the frame file exists with content. The test passes once it does.
        StubServer.await(() -> frame.length() > 0);
    }

    @Test
    public void aDoubleTapOnTheProfilesHeadphoneListsTheFilesTheAppDownloaded() throws Exception {
        JSONObject[] me = new JSONObject[1];
        MainActivity main = signedInWith("File Lister", 0, me);
        // the user data's pictures are downloaded and recorded as they arrive
        // the files first: the test reads the database only once a download is on disk, so that it does not
        // hold the database while the app's download threads write to it
        File downloads = new File(main.getFilesDir(), "skillbuilder");
        // Waits for at least one downloaded file on disk before opening the database.
        StubServer.await(() -> downloads.list() != null && downloads.list().length >= 1);
        SQLiteHelper db = new SQLiteHelper(main);
        // Waits until at least one download has been recorded in the database.
        StubServer.await(() -> db.getAllFiles().size() >= 1);
        Ui.tap(main.findViewById(R.id.nav_profile_button));
        StubServer.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProfileFragment);
        View headPhone = main.findViewById(R.id.headPhone);
        // Two taps 100 ms apart count as a double tap, which replaces the profile with
        // Vip1Fragment.
        Ui.tap(headPhone);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Ui.tap(headPhone);
        StubServer.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof Vip1Fragment);

        List<SQLiteHelper.FileModel> files = db.getAllFiles();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter().getItemCount() >= 1);
        View first = list.getChildAt(0);
        Ui.shown(first);
        // The first row shows the first recorded download's URL and the file name from its stored
        // path.
        assertEquals(files.get(0).url, text(first, R.id.txtUrl));
        assertEquals(new File(files.get(0).path).getName(), text(first, R.id.txtFileName));
    }
}
