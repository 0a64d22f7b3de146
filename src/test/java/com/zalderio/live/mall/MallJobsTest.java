/*
 * Robolectric tests of the mall, opened from the profile with a set diamond balance, against
 * StubServer. cell selects a tab (0 frames, 1 entry effects, 2 themes in these tests) and returns
 * its first row. Each buy or send then goes through one or two AlertDialogs, each fetched with
 * latestDialog. Results are checked on the server through owned, which reads a list from userData,
 * and on the device through the diamonds value in prefs, which each test waits for after it
 * spends.
 */
package com.zalderio.live.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.vip.VipJobsTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The mall from the profile: frames, entry effects and themes from the server; preview, buy, send. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /**
     * One-element holder handed to VipJobsTest.signedInWith; the tests read the signed-in user's
     * uid and token from me[0] after mall returns.
     */
    private final JSONObject[] me = new JSONObject[1];

    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    private Mall mall(String name, int diamonds) throws Exception {
        MainActivity main = VipJobsTest.signedInWith(name, diamonds, me);
        return VipJobsTest.openFromProfile(main, R.id.go_to_mall, Mall.class);
    }

    /** The first cell of the mall tab at position, once its list has one. */
    private static View cell(Mall mall, int position) throws Exception {
        // The tab is selected before its page is read, so the list awaited is the one that tab
        // loads.
        Ui.tap(((TabLayout) mall.findViewById(R.id.tabLayout)).getTabAt(position).view);
        RecyclerView list = VipJobsTest.page(mall, position).findViewById(R.id.avatar_rec);
        StubServer.await(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private static AlertDialog latestDialog() {
        // It is called right after the tap that opens a dialog, so in nested dialogs such as
        // preview then confirm, each one is fetched again after its own tap.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void awaitToast(String text) throws Exception {
        // The text must match exactly, so "successfully!" and "Purchased successfully!" count as
        // different toasts here.
        StubServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private JSONArray owned(JSONObject user, String list) throws Exception {
        // Each call posts userData again, so it sees the server's state at that moment.
        return StubServer.post("userData", "uid", user.getString("uid"), "token", user.getString("token")).getJSONArray(list);
    }

    @Test
    public void aFrameIsPreviewedAndBoughtForItsDiamondsAndOwnedUntilItsExpiry() throws Exception {
        Mall mall = mall("Frame Buyer", 1000);
        View frame = cell(mall, 0);
        assertEquals("300", ((TextView) frame.findViewById(R.id.avatarDiamonds)).getText().toString());
        assertEquals("7 Days", ((TextView) frame.findViewById(R.id.days)).getText().toString());

        Ui.tap(frame.findViewById(R.id.avatarName));
        AlertDialog preview = latestDialog();
        Ui.shown(preview.findViewById(R.id.SVGAImageView));
        Ui.tap(preview.findViewById(R.id.buyNow));
        Ui.tap(latestDialog().findViewById(R.id.btnOk));
        awaitToast("successfully!");
        // The 1000 start minus the 300 shown on the frame leaves 700.
        StubServer.await(() -> UserDataSaver.getintgFromPrefs(mall, "diamonds", -1) == 700);

        JSONObject bought = owned(me[0], "frame").getJSONObject(0);
        assertEquals("1", bought.getString("avatar_id"));
        // A 7-day frame bought moments ago expires just under 7 days ahead, and daysLeft
        // truncates, so the result is 6.
        assertEquals(6, daysLeft(bought));

        // bought again from its row: the days are added to those left
        Ui.tap(frame.findViewById(R.id.buyNow));
        Ui.tap(latestDialog().findViewById(R.id.btnOk));
        // A second 300 takes the balance from 700 to 400.
        StubServer.await(() -> UserDataSaver.getintgFromPrefs(mall, "diamonds", -1) == 400);
        // There is still one frame entry: just under 7 days left plus 7 more truncates to 13.
        assertEquals(1, owned(me[0], "frame").length());
        assertEquals(13, daysLeft(owned(me[0], "frame").getJSONObject(0)));
    }

    private static long daysLeft(JSONObject item) throws Exception {
        // Timestamp.valueOf parses the "yyyy-mm-dd hh:mm:ss" form in the JVM's default time zone.
        // The millisecond gap divided by 86,400,000 and truncated toward zero gives whole days, so
        // 6 days and 23 hours gives 6.
        return (java.sql.Timestamp.valueOf(item.getString("expiry_date")).getTime() - System.currentTimeMillis()) / 86_400_000L;
    }

    @Test
    public void anEntryEffectIsSentToAUserFoundBySearch() throws Exception {
        // A googleUid built from nanoTime makes a new friend account on each run.
        JSONObject friend = StubServer.post("google_signup", "googleUid", "mall-friend-" + System.nanoTime(), "googleName", "Mall Friend",
                "device_id", "mall-friend-device").getJSONObject("user");
        Mall mall = mall("Effect Sender", 1000);
        View effect = cell(mall, 1);
        assertEquals("500", ((TextView) effect.findViewById(R.id.tvDiamonds)).getText().toString());

        Ui.tap(effect.findViewById(R.id.btnSend));
        AlertDialog send = latestDialog();
        Ui.type(send.findViewById(R.id.etUserUid), friend.getString("uid"));
        Ui.tap(send.findViewById(R.id.btnFind));
        RecyclerView users = send.findViewById(R.id.recyclerViewUsers);
        StubServer.await(() -> users.getChildCount() == 1);
        assertEquals("Mall Friend", ((TextView) users.getChildAt(0).findViewById(R.id.userName)).getText().toString());
        // The field is cleared before the row is picked, so the uid found in it afterwards was put
        // there by picking the user.
        Ui.type(send.findViewById(R.id.etUserUid), "");
        Ui.tap(users.getChildAt(0));
        assertEquals(friend.getString("uid"), ((EditText) send.findViewById(R.id.etUserUid)).getText().toString());
        Ui.tap(send.findViewById(R.id.btnConfirm));
        awaitToast("Success!");

        assertEquals("Blue car", owned(friend, "entry_effect").getJSONObject(0).getString("effects_name"));
        // The effect goes to the friend only: the sender owns none and pays 500, so 1000 leaves
        // 500.
        assertEquals(0, owned(me[0], "entry_effect").length());
        StubServer.await(() -> UserDataSaver.getintgFromPrefs(mall, "diamonds", -1) == 500);
    }

    @Test
    public void aFrameIsSentToTheUserPickedFromTheSearch() throws Exception {
        // A unique name makes the name search return exactly one user, which the wait below relies
        // on.
        String name = "Frame Friend " + System.nanoTime();
        JSONObject friend = StubServer.post("google_signup", "googleUid", "frame-friend-" + System.nanoTime(), "googleName", name,
                "device_id", "frame-friend-device").getJSONObject("user");
        Mall mall = mall("Frame Sender", 1000);
        Ui.tap(cell(mall, 0).findViewById(R.id.send));
        AlertDialog send = latestDialog();
        Ui.type(send.findViewById(R.id.etUserUid), name);
        Ui.tap(send.findViewById(R.id.btnFind));
        RecyclerView users = send.findViewById(R.id.recyclerViewUsers);
        StubServer.await(() -> users.getChildCount() == 1);
        Ui.tap(users.getChildAt(0));
        Ui.tap(send.findViewById(R.id.btnConfirm));
        awaitToast("successfully!");

        assertEquals("1", owned(friend, "frame").getJSONObject(0).getString("avatar_id"));
        assertEquals(0, owned(me[0], "frame").length());
        // Sending the frame costs the sender the same 300 as buying it, which leaves 700.
        StubServer.await(() -> UserDataSaver.getintgFromPrefs(mall, "diamonds", -1) == 700);
    }

    @Test
    public void aThemeFromTheServerIsBoughtAndOwned() throws Exception {
        Mall mall = mall("Theme Buyer", 1000);
        View theme = cell(mall, 2);
        assertEquals("Night", ((TextView) theme.findViewById(R.id.testware)).getText().toString());
        assertEquals("7 Days", ((TextView) theme.findViewById(R.id.tvValidity)).getText().toString());

        Ui.tap(theme.findViewById(R.id.btnBuy));
        AlertDialog confirm = latestDialog();
        // The confirm text names the theme and its 200-diamond price.
        assertEquals("Are you sure you want to buy \"Night\" for 200 diamonds?", ((TextView) confirm.findViewById(R.id.dialogMessage)).getText().toString());
        Ui.tap(confirm.findViewById(R.id.btnOk));
        awaitToast("Purchased successfully!");

        assertEquals("Night", owned(me[0], "themes").getJSONObject(0).getString("name"));
        // 1000 minus 200 leaves 800.
        StubServer.await(() -> UserDataSaver.getintgFromPrefs(mall, "diamonds", -1) == 800);
    }

    @Test
    public void tooFewDiamondsAreRefusedByTheServerForFramesAndOnTheDeviceForThemes() throws Exception {
        // 150 is below both the frame's 300 and the theme's 200.
        Mall mall = mall("Mall Short", 150);
        Ui.tap(cell(mall, 0).findViewById(R.id.buyNow));
        Ui.tap(latestDialog().findViewById(R.id.btnOk));
        // The frame's refusal comes back from the server, so the toast is awaited and carries the
        // server's message with both amounts.
        awaitToast("Server Error: Not enough diamonds: this costs 300, your balance is 150");

        Ui.tap(cell(mall, 2).findViewById(R.id.btnBuy));
        // The theme's refusal toast is read straight after the tap, with no wait on the server.
        assertEquals("Insufficient diamonds! You need 200 diamonds.", ShadowToast.getTextOfLatestToast());
        // Neither attempt may add an item on the server or change the balance of 150.
        assertEquals(0, owned(me[0], "frame").length());
        assertEquals(0, owned(me[0], "themes").length());
        assertTrue(StubServer.post("userData", "uid", me[0].getString("uid"), "token", me[0].getString("token")).getInt("diamonds") == 150);
    }
}
