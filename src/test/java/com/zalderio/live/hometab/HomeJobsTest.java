package com.zalderio.live.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalderio.live.explore.CountryBottomSheet;
import com.zalderio.live.liveroom.ActiveRoomManager;
import com.zalderio.live.liveroom.LiveRoom;
import com.zalderio.live.liveroom.VideoRoom.VideoAudince;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** Home's feeds, banners and country choice, from the program's start by taps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

    @Before
    public void server() throws Exception {
        StubServer.start();
        // the app-wide socket is a process-wide singleton: each test's app starts with none, as a fresh process would
        SocketManager.getInstance().disconnect();
    }

    /** A host account on the server with one live room, as the room screens open it. */
    static JSONObject room(String title, String type, String country) throws Exception {
        String id = "host-" + System.nanoTime();
        JSONObject host = StubServer.post("google_signup", "googleUid", id, "googleName", "Host " + title,
                "device_id", "d-" + id, "region", country).getJSONObject("user");
        return open(host, title, type, country);
    }

    static JSONObject open(JSONObject host, String title, String type, String country) throws Exception {
        return StubServer.post("rooms", "uid", host.getString("uid"), "token", host.getString("token"), "title", title,
                "type", type, "channel_name", "Channel_" + type + host.getString("uid"), "country_code", country)
                .getJSONObject("room").put("host_token", host.getString("token"));
    }

    static List<TextView> texts(View root, String text) {
        List<TextView> out = new ArrayList<>();
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) out.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), text));
        }
        return out;
    }

    @Test
    public void homeShowsBannersAndTheFeedsOfTheCountryPicked() throws Exception {
        room("Morning talk", "Video", "US");
        room("Evening songs", "Audio", "IN");
        StubServer.signedIn("Home Viewer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        ImageView banner = (ImageView) ((ViewGroup) main.findViewById(R.id.homeBannerSlider)).getChildAt(0);
        StubServer.await(() -> !texts(screen, "Morning talk").isEmpty() && banner.getDrawable() != null);
        Ui.shown(banner);
        assertTrue(texts(screen, "Evening songs").isEmpty());

        // Popular: India from the strip
        Ui.tap(texts(screen, "India").get(0));
        StubServer.await(() -> !texts(screen, "Evening songs").isEmpty());
        assertTrue(texts(screen, "Morning talk").isEmpty());

        // Audio: India from the country sheet
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        Ui.tap(tabs.getTabAt(1).view);
        StubServer.await(() -> feed(main) instanceof AudioFragment && feed(main).getView() != null);
        Ui.tap(feed(main).requireView().findViewById(R.id.layout_more));
        CountryBottomSheet sheet = (CountryBottomSheet) feed(main).getChildFragmentManager().findFragmentByTag("CountryBottomSheet");
        View sheetView = sheet.requireDialog().getWindow().getDecorView();
        Ui.tap(sheetView.findViewById(R.id.btnSearch));
        Ui.type(sheetView.findViewById(R.id.etSearch), "Indi");
        Ui.tap(texts(sheetView, "India").get(0));
        StubServer.await(() -> !texts(screen, "Evening songs").isEmpty());

        // Video for the home country (US); "see all" opens that country's rooms
        Ui.tap(tabs.getTabAt(2).view);
        StubServer.await(() -> feed(main) instanceof VideoList && !texts(screen, "Morning talk").isEmpty());
        Ui.tap(main.findViewById(R.id.see_all_rooms));
        Intent all = shadowOf(main).getNextStartedActivity();
        assertEquals(AllRoomsActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("US", all.getStringExtra("country_code"));
        AllRoomsActivity list = Robolectric.buildActivity(AllRoomsActivity.class, all).setup().get();
        StubServer.await(() -> !texts(list.getWindow().getDecorView(), "Morning talk").isEmpty());

        // India has no video room: the grid is empty
        Ui.tap(texts(screen, "India").get(0));
        RecyclerView rooms = feed(main).requireView().findViewById(R.id.recycler_live_rooms);
        StubServer.await(() -> rooms.getAdapter().getItemCount() == 0);
    }

    static Fragment feed(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().findFragmentById(R.id.home_feed_container);
    }

    @Test
    public void roomsOpenedOrEndedElsewhereComeAndGoInTheOpenFeed() throws Exception {
        room("Early show", "Audio", "US");
        StubServer.signedIn("Feed Watcher");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        StubServer.await(() -> !texts(screen, "Early show").isEmpty());

        JSONObject late = room("Late show", "Video", "US");
        StubServer.await(() -> !texts(screen, "Late show").isEmpty());
        StubServer.post("rooms/end", "uid", late.getString("uid"), "token", late.getString("host_token"),
                "room_id", late.getString("id"), "reason", "host_left");
        StubServer.await(() -> texts(screen, "Late show").isEmpty());
    }

    @Test
    public void tappingARoomOpensItsScreenAndOneRoomAtATime() throws Exception {
        JSONObject other = room("Quiz night", "Video", "US");
        JSONObject me = StubServer.signedIn("Room Owner");
        JSONObject mine = open(me, "My songs", "Audio", "US");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        StubServer.await(() -> !texts(screen, "Quiz night").isEmpty() && !texts(screen, "My songs").isEmpty());

        Ui.tap(texts(screen, "Quiz night").get(0));
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoAudince.class.getName(), viewer.getComponent().getClassName());
        assertEquals(other.getString("id"), viewer.getStringExtra("roomid"));
        assertEquals(other.getString("channel_name"), viewer.getStringExtra("agora_channel"));
        assertEquals("Quiz night", viewer.getStringExtra("title"));
        assertEquals(other.getString("cohostsit"), viewer.getStringExtra("cohostsit"));
        assertFalse(viewer.hasExtra("rejoin_existing_room"));

        // that room is now open: tapping it again brings it forward, tapping another closes it first
        boolean[] closed = {false};
        ActiveRoomManager.registerSession(new ActiveRoomManager.LiveRoomSession() {
            public String getRoomId() { return other.optString("id"); }
            public boolean isHost() { return false; }
            public void closeRoomSilently() { closed[0] = true; }
            public Activity getActivity() { return main; }
        });
        Ui.tap(texts(screen, "Quiz night").get(0));
        Intent front = shadowOf(main).getNextStartedActivity();
        assertTrue(front.getBooleanExtra("FROM_BUBBLE", false));
        assertFalse(closed[0]);

        Ui.tap(texts(screen, "My songs").get(0));
        Intent host = shadowOf(main).getNextStartedActivity();
        assertTrue(closed[0]);
        assertNull(ActiveRoomManager.getCurrentSession());
        assertEquals(LiveRoom.class.getName(), host.getComponent().getClassName());
        assertEquals(mine.getString("id"), host.getStringExtra("roomid"));
        assertTrue(host.getBooleanExtra("rejoin_existing_room", false));
        assertEquals(Integer.parseInt(mine.getString("cohostsit")), host.getIntExtra("sitSize", -1));
    }
}
