/*
 * Drives the video live-room screens end to end against a stub server, with one owner and one
 * viewer signed in on separate home screens in the same process. Each test starts the owner's room
 * through goLiveOnVideo, joins a viewer from the feed, then waits on StubServer.await until the
 * server's change has reached both screens before asserting. Screens share the static signed-in
 * uid and the dialog and window lists that Robolectric keeps, so the order of sign-ins, taps and
 * dismissals matters.
 */
package com.zalderio.live.liveroom.VideoRoom;

import static com.zalderio.live.liveroom.LiveRoomJobsTest.home;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.joinFromFeed;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.startLive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.balance;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.comment;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.find;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.giftSheet;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.give;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.inPopup;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.on;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.phone;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.row;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.opensource.svgaplayer.SVGAImageView;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.liveroom.FloatingBubbleService;
import com.zalderio.live.liveroom.LiveRoomJobsTest;
import com.zalderio.live.myStore.MyStore;
import com.zalderio.live.profilesection.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/** Video live rooms from the program's start: the owner goes live from the "+" sheet, a viewer joins from the feed. */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomJobsTest {

    @Before
    public void server() throws Exception {
        // Runs before every test, so each test's helpers below have a server to talk to.
        StubServer.start();
    }

    /** Goes live in a video room from the home's "+" sheet; returns the owner's room once it is live. */
    static Host goLiveOnVideo(MainActivity main, String title) throws Exception {
        // Chooses the video option in the "+" sheet and expects the started screen to be a Host.
        Host host = startLive(main, title, R.id.video, Host.class);
        // A room id above zero means the server has answered the go-live call; callers rely on it
        // for joining and for room-id checks.
        StubServer.await(() -> host.currentRoomId > 0);
        return host;
    }

    @Test
    public void anOwnerGoesLiveOnVideoAndAViewerSeesTheOwnersVideo() throws Exception {
        Host host = goLiveOnVideo(home("Video Host"), "Video night");
        ViewGroup ownVideo = (ViewGroup) host.findViewById(R.id.hostVideoContainer);
        // The owner's own camera preview is the first child of the container.
        assertTrue(ownVideo.getChildAt(0) instanceof SurfaceView);
        assertTrue(LiveRoomJobsTest.feedTitles().contains("Video night"));

        VideoAudince viewer = joinFromFeed(home("Video Viewer"), "Video night", VideoAudince.class);
        // Waits for both sides: the viewer shows the owner's video and the owner's audience count
        // reads 2, so the join has reached the owner's screen.
        StubServer.await(() -> viewer.hostVideoContainer.getChildCount() == 1
                && "2".contentEquals(((TextView) host.findViewById(R.id.totalAudince)).getText()));
        assertTrue(viewer.hostVideoContainer.getChildAt(0) instanceof SurfaceView);
        // The viewer's room id is compared as text with the owner's numeric id.
        assertEquals(String.valueOf(host.currentRoomId), viewer.getRoomId());
    }

    @Test
    public void theOwnersLiveTimerShowsTheSecondsSinceGoingLive() throws Exception {
        Host host = goLiveOnVideo(home("Timer Video Host"), "Video timer");
        // Advances the main looper's clock by 3 seconds, so a timer that counts whole seconds
        // shows 00:03 in mm:ss form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", ((TextView) host.findViewById(R.id.hostViewerText)).getText().toString());
    }

    @Test
    public void aViewerAsksForASeatTheirVideoTakesItAndTheOwnerRemovesThem() throws Exception {
        Host host = goLiveOnVideo(home("Seat Video Host"), "Video seats");
        VideoAudince viewer = joinFromFeed(home("Seat Video Viewer"), "Video seats", VideoAudince.class);
        // Read right after the viewer's sign-in, because a later home() call would overwrite this
        // static uid.
        String viewerUid = MainActivity.currentUid;
        ViewGroup ownVideo = (ViewGroup) viewer.findViewById(R.id.invitedVideoColumn);
        StubServer.await(() -> "2".contentEquals(((TextView) host.findViewById(R.id.totalAudince)).getText()));

        Ui.tap(viewer.findViewById(R.id.btn_request_seat));
        // The seat request shows on the owner's side as the latest dialog; the wait holds until
        // that dialog has an accept button.
        StubServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept) != null);
        assertEquals("Seat Video Viewer", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.username)).getText().toString());
        // No seat is occupied before the owner accepts.
        assertTrue(host.AudiocohostList.stream().noneMatch(m -> m.isOccupied()));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept));
        // After accepting, seat 0 holds the viewer's uid and the viewer's own video column gains
        // one view.
        StubServer.await(() -> viewerUid.equals(host.AudiocohostList.get(0).getUid()) && ownVideo.getChildCount() == 1);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.leaveCohost).getVisibility());

        View seat = ((RecyclerView) host.findViewById(R.id.recyclerCohost)).getChildAt(0);
        Ui.shown(seat);
        // A long press on the owner's first seat removes the viewer; the wait below checks the
        // seat is empty and the viewer's video view is gone.
        assertTrue(seat.performLongClick());
        StubServer.await(() -> !host.AudiocohostList.get(0).isOccupied() && ownVideo.getChildCount() == 0);
        assertEquals(View.GONE, viewer.findViewById(R.id.leaveCohost).getVisibility());
    }

    @Test
    public void aViewerMinimisesToTheBubbleAndComesBackThenTheOwnerEndsTheRoom() throws Exception {
        Host host = goLiveOnVideo(home("End Video Host"), "Video ending");
        VideoAudince viewer = joinFromFeed(home("End Video Viewer"), "Video ending", VideoAudince.class);
        StubServer.await(() -> "2".contentEquals(((TextView) host.findViewById(R.id.totalAudince)).getText()));

        // Grants overlay permission first, so minimising can start the bubble service.
        ShadowSettings.setCanDrawOverlays(true);
        Ui.tap(viewer.findViewById(R.id.want_to_exit));
        // Answering no in the exit popup minimises to the bubble instead of leaving.
        Ui.tap(inPopup(R.id.no));
        Intent overlay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingBubbleService.class.getName(), overlay.getComponent().getClassName());
        // The service is built and started by hand from the captured intent, since the started
        // service is only recorded.
        FloatingBubbleService bubble = Robolectric.buildService(FloatingBubbleService.class, overlay).create().startCommand(0, 1).get();
        View card = null;
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(bubble.getSystemService(WindowManager.class))).getViews()) {
            // Keeps the last window that holds the floating card.
            card = window.findViewById(R.id.floatingCardContainer) != null ? window : card;
        }
        Ui.tap(card);
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoAudince.class.getName(), back.getComponent().getClassName());
        // Tapping the card reopens the viewer screen marked as coming back from the bubble.
        assertTrue(back.getBooleanExtra("FROM_BUBBLE", false));

        Ui.tap(host.findViewById(R.id.want_to_exit));
        // The owner's screen finishes at once; the viewer finishes only after the server's end
        // notice arrives, with the toast, and the room drops off the feed.
        assertTrue(host.isFinishing());
        StubServer.await(viewer::isFinishing);
        assertEquals("Host ended the live", ShadowToast.getTextOfLatestToast());
        assertFalse(LiveRoomJobsTest.feedTitles().contains("Video ending"));
    }

    @Test
    public void commentsGiftsAndTheToolsWorkInVideoRooms() throws Exception {
        Host host = goLiveOnVideo(home("Tools Video Host"), "Video tools");
        // phone() is called right after each home(), so owner and guest hold what it returns for
        // that sign-in; guest[0] is the uid credited below, and on(...) is called before each side
        // acts.
        String[] owner = phone();
        MainActivity viewerHome = home("Tools Video Viewer");
        String[] guest = phone();
        StubServer.post("/admin/credit", "uid", guest[0], "diamonds", "100");
        VideoAudince viewer = joinFromFeed(viewerHome, "Video tools", VideoAudince.class);
        RecyclerView hostList = (RecyclerView) host.findViewById(R.id.comments);
        RecyclerView viewerList = (RecyclerView) viewer.findViewById(R.id.comments);
        StubServer.await(() -> "2".contentEquals(((TextView) host.findViewById(R.id.totalAudince)).getText()));

        Ui.tap(viewer.findViewById(R.id.go_chat));
        // A new viewer's chat button is refused with this toast.
        assertEquals("You Need Must Level 2", ShadowToast.getTextOfLatestToast());
        on(owner);
        comment(host, "Welcome to video");
        StubServer.await(() -> hostList.getChildCount() == 1 && viewerList.getChildCount() == 1);
        // The owner's comment shows up as row 0 in the viewer's list too.
        assertEquals("Welcome to video", row(viewerList, 0, R.id.txtComment));
        on(guest);
        give(giftSheet(viewer), "Rocket");
        // The gift adds a second row on the owner's side and plays the effect on both screens.
        StubServer.await(() -> hostList.getChildCount() == 2 && ((SVGAImageView) host.findViewById(R.id.ivEffect)).isAnimating());
        StubServer.await(() -> ((SVGAImageView) viewer.findViewById(R.id.ivEffect)).isAnimating());
        // Worked numbers: 100 diamonds credited, the Rocket takes all 100, and the owner gains 100
        // rcoins.
        assertEquals(0, balance(guest, "diamonds"));
        assertEquals(100, balance(owner, "rcoins"));
        // Closes the gift sheet so later latest-dialog lookups find the new dialogs instead.
        ShadowDialog.getLatestDialog().dismiss();

        on(owner);
        Ui.tap(host.findViewById(R.id.show_video_filters));
        RecyclerView filters = (RecyclerView) host.findViewById(R.id.recyclerFilter);
        Ui.tap(filters.getChildAt(2));
        // The tapped filter is marked by scaling its row to 1.08.
        assertEquals(1.08f, filters.getChildAt(2).getScaleX(), 0.001f);
        Ui.tap(host.findViewById(R.id.filterClose));
        assertEquals(View.GONE, host.findViewById(R.id.videoFilterPanel).getVisibility());

        Ui.tap(host.findViewById(R.id.show_more));
        Ui.tap(inPopup(R.id.clearChat));
        // Confirms the clear-chat alert; both comment lists must then empty.
        Ui.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        StubServer.await(() -> hostList.getChildCount() == 0 && viewerList.getChildCount() == 0);

        Ui.tap(host.findViewById(R.id.show_more));
        Ui.tap(inPopup(R.id.roomMode));
        Dialog seats = ShadowDialog.getLatestDialog();
        Ui.tap(seats.findViewById(R.id.size_spinner));
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(host.getWindowManager())).getViews();
        // The spinner's dropdown opens as its own window, the last one added, and its list holds
        // the size choices.
        ListView sizes = find(windows.get(windows.size() - 1), ListView.class);
        Ui.tap(sizes.getChildAt(1));
        // Runs pending main-looper work from the selection before pressing OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Ui.tap(seats.findViewById(R.id.btn_ok));
        // Picking the second size gives 8 seats on the owner's side at once and on the viewer's
        // after the server relays it.
        assertEquals(8, host.AudiocohostList.size());
        StubServer.await(() -> viewer.AudiocohostList.size() == 8);

        Ui.tap(host.findViewById(R.id.show_more));
        Ui.tap(inPopup(R.id.music_section));
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Fakes the file picker returning a song, which shows the music controls; stop hides them
        // again.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/Music/song.mp3")));
        View player = host.findViewById(R.id.frameMusicControl);
        assertEquals(View.VISIBLE, player.getVisibility());
        Ui.tap(host.findViewById(R.id.btnStop));
        assertEquals(View.GONE, player.getVisibility());

        Ui.tap(host.findViewById(R.id.show_more));
        Ui.tap(inPopup(R.id.chatLock));
        // The chat lock reaches the viewer's screen through the server.
        StubServer.await(() -> VideoAudince.isChatLocked(viewer));

        Ui.tap(host.findViewById(R.id.show_more));
        Ui.tap(inPopup(R.id.themes));
        assertEquals(MyStore.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Pauses and resumes the owner's screen around setting the theme, as leaving for the store
        // and coming back would, so the resume step picks up the new active theme.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(host);
        // in the store's screens the owner puts on a theme, then comes back to the room
        UserDataSaver.setActiveTheme(host, 12, System.getProperty("zalderio.server") + "/api/v1/uploads/themes/1765583400_12.png");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(host);
        ImageView background = (ImageView) viewer.findViewById(R.id.roomTheme);
        // The viewer's room background loads and the theme's file name appears among the texts
        // that feedTitles reads.
        StubServer.await(() -> background.getDrawable() != null && LiveRoomJobsTest.feedTitles().contains("1765583400_12.png"));

        on(guest);
        Ui.tap(viewer.findViewById(R.id.show_more));
        // The viewer's tools dialog offers a report entry that opens feedback.
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tool_report));
        Intent report = shadowOf(viewer).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), report.getComponent().getClassName());
        // The report carries the room id so feedback can be tied to this room.
        assertTrue(report.getStringExtra("report_context").contains("Room ID: " + host.currentRoomId));
    }
}
