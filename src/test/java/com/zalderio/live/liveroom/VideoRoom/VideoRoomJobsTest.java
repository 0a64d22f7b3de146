package com.zalderio.live.liveroom.VideoRoom;

import static com.zalderio.live.liveroom.LiveRoomJobsTest.home;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.joinFromFeed;
import static com.zalderio.live.liveroom.LiveRoomJobsTest.startLive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.liveroom.LiveRoomJobsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Video live rooms from the program's start: the owner goes live from the "+" sheet, a viewer joins from the feed. */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomJobsTest {

    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    /** Goes live in a video room from the home's "+" sheet; returns the owner's room once it is live. */
    static Host goLiveOnVideo(MainActivity main, String title) throws Exception {
        Host host = startLive(main, title, R.id.video, Host.class);
        StubServer.await(() -> host.currentRoomId > 0);
        return host;
    }

    @Test
    public void anOwnerGoesLiveOnVideoAndAViewerSeesTheOwnersVideo() throws Exception {
        Host host = goLiveOnVideo(home("Video Host"), "Video night");
        ViewGroup ownVideo = (ViewGroup) host.findViewById(R.id.hostVideoContainer);
        assertTrue(ownVideo.getChildAt(0) instanceof SurfaceView);
        assertTrue(LiveRoomJobsTest.feedTitles().contains("Video night"));

        VideoAudince viewer = joinFromFeed(home("Video Viewer"), "Video night", VideoAudince.class);
        StubServer.await(() -> viewer.hostVideoContainer.getChildCount() == 1
                && "2".contentEquals(((TextView) host.findViewById(R.id.totalAudince)).getText()));
        assertTrue(viewer.hostVideoContainer.getChildAt(0) instanceof SurfaceView);
        assertEquals(String.valueOf(host.currentRoomId), viewer.getRoomId());
    }

    @Test
    public void aViewerAsksForASeatTheirVideoTakesItAndTheOwnerRemovesThem() throws Exception {
        Host host = goLiveOnVideo(home("Seat Video Host"), "Video seats");
        VideoAudince viewer = joinFromFeed(home("Seat Video Viewer"), "Video seats", VideoAudince.class);
        String viewerUid = MainActivity.currentUid;
        ViewGroup ownVideo = (ViewGroup) viewer.findViewById(R.id.invitedVideoColumn);
        StubServer.await(() -> "2".contentEquals(((TextView) host.findViewById(R.id.totalAudince)).getText()));

        Ui.tap(viewer.findViewById(R.id.btn_request_seat));
        StubServer.await(() -> viewerUid.equals(host.AudiocohostList.get(0).getUid()) && ownVideo.getChildCount() == 1);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.leaveCohost).getVisibility());

        View seat = ((RecyclerView) host.findViewById(R.id.recyclerCohost)).getChildAt(0);
        Ui.shown(seat);
        assertTrue(seat.performLongClick());
        StubServer.await(() -> !host.AudiocohostList.get(0).isOccupied() && ownVideo.getChildCount() == 0);
        assertEquals(View.GONE, viewer.findViewById(R.id.leaveCohost).getVisibility());
    }

    @Test
    public void theOwnerEndsTheVideoRoomAndTheViewerIsTold() throws Exception {
        Host host = goLiveOnVideo(home("End Video Host"), "Video ending");
        VideoAudince viewer = joinFromFeed(home("End Video Viewer"), "Video ending", VideoAudince.class);
        StubServer.await(() -> "2".contentEquals(((TextView) host.findViewById(R.id.totalAudince)).getText()));

        Ui.tap(host.findViewById(R.id.want_to_exit));
        assertTrue(host.isFinishing());
        StubServer.await(viewer::isFinishing);
        assertEquals("Host ended the live", ShadowToast.getTextOfLatestToast());
        assertFalse(LiveRoomJobsTest.feedTitles().contains("Video ending"));
    }
}
