/*
 * Robolectric tests of a video room's rules, run against StubServer, which starts before each
 * test. A host goes live through goLiveOnVideo, and viewers join the room with the same title
 * through joinFromFeed. Each step that depends on the server or on another client waits on
 * StubServer.await before it asserts. homeAtLevel2 raises the account's level on the server before
 * MainActivity is built.
 */
package com.zalderio.live.liveroom.VideoRoom;

import static com.zalderio.live.liveroom.LiveRoomJobsTest.balance;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.comment;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.giftSheet;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.give;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.home;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.inPopup;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.joinFromFeed;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.phone;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.row;
import static com.zalderio.live.liveroom.VideoRoom.VideoRoomJobsTest.goLiveOnVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.liveroom.ActiveRoomManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Video rooms' rules: who may comment, a locked chat, a gift beyond the balance, a refused seat request. */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomRulesTest {

    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    /** A signed-in user whose account the server has at level 2 (the level a viewer needs to comment). */
    static MainActivity homeAtLevel2(String name) throws Exception {
        // The level is set on the server for the uid that signedIn returns, before the activity
        // exists, so the value is already there when the app starts.
        StubServer.post("/admin/user", "uid", StubServer.signedIn(name).getString("uid"), "user_level", "2");
        ActiveRoomManager.registerSession(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The default of 0 keeps the wait going until the app has stored a user_level of exactly
        // 2.
        StubServer.await(() -> UserDataSaver.getintgFromPrefs(main, "user_level", 0) == 2);
        return main;
    }

    @Test
    public void aLevelTwoViewerCommentsUntilTheOwnerLocksTheChatAndALaterViewerFindsItLocked() throws Exception {
        Host host = goLiveOnVideo(home("Lock Video Host"), "Video chat");
        VideoAudince viewer = joinFromFeed(homeAtLevel2("Lock Video Viewer"), "Video chat", VideoAudince.class);
        RecyclerView hostList = (RecyclerView) host.findViewById(R.id.comments);
        // Waiting for the host's audience count to read 2 makes sure the viewer is in the room
        // before anything is sent.
        StubServer.await(() -> "2".contentEquals(((TextView) host.findViewById(R.id.totalAudince)).getText()));

        comment(viewer, "Hello owner");
        StubServer.await(() -> hostList.getChildCount() == 1);
        assertEquals("Hello owner", row(hostList, 0, R.id.txtComment));

        Ui.tap(host.findViewById(R.id.show_more));
        Ui.tap(inPopup(R.id.chatLock));
        // The host sets the lock. The viewer side is polled until isChatLocked reports it, and
        // only then is the chat button tried.
        StubServer.await(() -> VideoAudince.isChatLocked(viewer));
        Ui.tap(viewer.findViewById(R.id.go_chat));
        assertEquals("Chat Lock \ud83d\udd12", ShadowToast.getTextOfLatestToast());

        // A viewer who joins after the lock was set must find it locked too, not only the viewers
        // present at the time.
        VideoAudince late = joinFromFeed(homeAtLevel2("Late Video Viewer"), "Video chat", VideoAudince.class);
        StubServer.await(() -> VideoAudince.isChatLocked(late));
        Ui.tap(late.findViewById(R.id.go_chat));
        assertEquals("Chat Lock \ud83d\udd12", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGiftBeyondTheBalanceIsRefusedAndARejectedSeatRequestTakesNoSeat() throws Exception {
        Host host = goLiveOnVideo(home("Strict Video Host"), "Video rules");
        // owner is whatever LiveRoomJobsTest.phone returns, and it is only passed to balance
        // below.
        String[] owner = phone();
        VideoAudince viewer = joinFromFeed(home("Strict Video Viewer"), "Video rules", VideoAudince.class);
        StubServer.await(() -> "2".contentEquals(((TextView) host.findViewById(R.id.totalAudince)).getText()));

        give(giftSheet(viewer), "Rocket");
        StubServer.await(() -> "Not enough diamonds".equals(ShadowToast.getTextOfLatestToast()));
        // The refused gift must leave the owner's rcoins at 0.
        assertEquals(0, balance(owner, "rcoins"));
        // ShadowDialog keeps reporting the gift dialog as the latest until another dialog is
        // shown, so the wait below polls for one that has a btnReject view.
        ShadowDialog.getLatestDialog().dismiss();

        Ui.tap(viewer.findViewById(R.id.btn_request_seat));
        StubServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnReject) != null);
        Dialog request = ShadowDialog.getLatestDialog();
        Ui.tap(request.findViewById(R.id.btnReject));
        assertFalse(request.isShowing());
        // After the rejection, no cohost slot on the host is occupied and the viewer's invited
        // video column is empty, so neither side took a seat.
        assertTrue(host.AudiocohostList.stream().noneMatch(m -> m.isOccupied()));
        assertEquals(0, ((android.view.ViewGroup) viewer.findViewById(R.id.invitedVideoColumn)).getChildCount());
    }
}
