/*
 * Robolectric tests of MyStore, the user's owned items opened from the profile, against
 * StubServer. owner seeds a user on the server with diamonds, self-given gifts of a frame, an
 * entry effect and a theme, and a VIP purchase. started then builds MainActivity. cell selects a
 * tab (0 frames, 1 entry effects, 2 VIP, 3 themes here) and returns its first row. Each activation
 * is checked on the server through owned, in the app through the DateUtils and UserDataSaver
 * readers, and on screen.
 */
package com.zalderio.live.myStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGADrawable;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.vip.VipJobsTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** My store from the profile: owned frames, effects and themes, and the active VIP pack. */
@RunWith(RobolectricTestRunner.class)
public class MyStoreJobsTest {

    /**
     * The application context that is given to the prefs readers and to the local broadcast
     * manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private JSONObject me;

    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    /** A signed-in user who bought the gold frame, the blue car, the night theme and VIP 1 earlier, on the home screen. */
    private MainActivity owner(String name) throws Exception {
        me = StubServer.signedIn(name);
        String uid = me.getString("uid");
        // Diamonds are set before the gifts and the VIP buy that follow, each made by the user to
        // themself.
        StubServer.post("/admin/diamonds", "uid", uid, "diamonds", "5000");
        StubServer.post("gift_avatar_frame", "sender_uid", uid, "receiver_uid", uid, "avatar_id", "1");
        StubServer.post("gift_entryEffect", "sender_uid", uid, "receiver_uid", uid, "avatar_id", "1");
        StubServer.post("gift_theme", "uid", uid, "token", me.getString("token"), "sender_uid", uid, "receiver_uid", uid, "theme_id", "1");
        StubServer.post("buy_vip", "uid", uid, "token", me.getString("token"), "productid", "1");
        return started();
    }

    private MainActivity started() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The default of -1 keeps the wait going until the app has stored exactly 1000 diamonds,
        // the balance these tests expect once owner's seeding is done. Later restarts reach the
        // same value.
        StubServer.await(() -> UserDataSaver.getintgFromPrefs(main, "diamonds", -1) == 1000);
        return main;
    }

    private static View cell(MyStore store, int tab) throws Exception {
        Ui.tap(((TabLayout) store.findViewById(R.id.tabLayout)).getTabAt(tab).view);
        // MyStore pages hold their items in frame_recyclerView, and only the first row is
        // returned.
        RecyclerView list = VipJobsTest.page(store, tab).findViewById(R.id.frame_recyclerView);
        StubServer.await(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    private JSONObject owned(String list) throws Exception {
        // Each call reads userData again and returns the first entry of the named list.
        return StubServer.post("userData", "uid", me.getString("uid"), "token", me.getString("token")).getJSONArray(list).getJSONObject(0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFrameSetActiveReachesTheServerAndShowsOnTheProfileAndAnExpiredOneCannotBeSet() throws Exception {
        MainActivity main = owner("Frame Owner");
        MyStore store = VipJobsTest.openFromProfile(main, R.id.MyStore, MyStore.class);
        View frame = cell(store, 0);
        assertEquals("Gold frame", text(frame, R.id.tv_name));
        // Before the tap, the frame is owned but not in use.
        assertEquals("Available", text(frame, R.id.tv_status));

        Ui.tap(frame);
        StubServer.await(() -> "Gold frame is now your frame".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Active", text(frame, R.id.tv_status));
        Ui.shown(frame.findViewById(R.id.tv_in_use));
        // The server must now hold the frame as active, along with its url, and DateUtils is then
        // expected to return that url.
        String url = owned("frame").getString("frame_url");
        assertTrue(owned("frame").getBoolean("active"));
        // the profile, posts and rooms show the frame that this returns
        StubServer.await(() -> url.equals(DateUtils.getActiveFrameUrlWithDateCheck(main)));
        // Finishing the store and moving home and then back to the profile makes the profile draw
        // again with the new frame.
        store.finish();
        Ui.tap(main.findViewById(R.id.nav_home_button));
        Ui.tap(main.findViewById(R.id.nav_profile_button));
        ImageView profileFrame = main.findViewById(R.id.svgaImageView);
        StubServer.await(() -> profileFrame.getDrawable() instanceof SVGADrawable);
        // after a cold start it plays from the app's file cache, which a start fills with the user data's files
        File cached = new File(main.getFilesDir(), "skillbuilder/frame_gold.svga");
        // Each pass sleeps one second and rebuilds MainActivity, at most ten times, until the
        // cached file has bytes, since File.length is 0 while the file is absent. cold is an array
        // so the lambda below can read the last activity built.
        MainActivity[] cold = {started()};
        for (int i = 0; i < 10 && cached.length() == 0; i++) {
            Thread.sleep(1000);
            cold[0] = started();
        }
        Ui.tap(cold[0].findViewById(R.id.nav_profile_button));
        StubServer.await(() -> ((ImageView) cold[0].findViewById(R.id.svgaImageView)).getDrawable() instanceof SVGADrawable);

        // The server marks frame 1 in the frame list as expired, and a fresh start must then drop
        // it.
        StubServer.post("/admin/expire", "uid", me.getString("uid"), "list", "frame", "id", "1");
        MainActivity later = started();
        // Once the frame has expired, the date check returns an empty url.
        StubServer.await(() -> DateUtils.getActiveFrameUrlWithDateCheck(later).isEmpty());
        View expired = cell(VipJobsTest.openFromProfile(later, R.id.MyStore, MyStore.class), 0);
        assertEquals("Expired", text(expired, R.id.tv_status));
        Ui.tap(expired);
        // Tapping an expired frame only brings up this toast.
        assertEquals("Frame is expired!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEntryEffectSetActiveReachesTheServerAndTheAppStartsAgainWithIt() throws Exception {
        MainActivity main = owner("Effect Owner");
        MyStore store = VipJobsTest.openFromProfile(main, R.id.MyStore, MyStore.class);
        View effect = cell(store, 1);
        assertEquals("Blue car", text(effect, R.id.tv_name));
        // Before the tap, the effect is owned but not active and is shown as Locked.
        assertEquals("Locked", text(effect, R.id.tv_status));

        Ui.tap(effect);
        VipJobsTest.started(store, MainActivity.class);
        // After the tap, the server holds the effect as active, and the app's stored effect url
        // must come to match its effects_url.
        assertTrue(owned("entry_effect").getBoolean("active"));
        String url = owned("entry_effect").getString("effects_url");
        StubServer.await(() -> url.equals(DateUtils.getActiveEntryEffectUrl(context)));
    }

    @Test
    public void anOwnedThemeSetsAndClearsTheRoomThemeAndTheVipTabShowsThePackUntilItsExpiry() throws Exception {
        MainActivity main = owner("Theme Owner");
        List<String> sent = new ArrayList<>();
        // Collects, in order, the theme_url of each ACTION_ROOM_THEME_CHANGED broadcast sent
        // during the test.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                sent.add(intent.getStringExtra("theme_url"));
            }
        }, new IntentFilter("ACTION_ROOM_THEME_CHANGED"));
        MyStore store = VipJobsTest.openFromProfile(main, R.id.MyStore, MyStore.class);
        View theme = cell(store, 3);
        assertEquals("Night", text(theme, R.id.tv_name));
        String url = owned("themes").getString("dataUrl");

        Ui.tap(theme.findViewById(R.id.tv_status));
        // 1 is the theme_id seeded in owner, and activation stores it together with the server's
        // dataUrl.
        assertEquals(1, UserDataSaver.getActiveThemeId(context));
        assertEquals(url, UserDataSaver.getActiveThemeUrl(context));
        assertEquals("Deactivate", text(theme, R.id.tv_status));
        Ui.tap(theme.findViewById(R.id.tv_status));
        // Deactivating resets the id to -1.
        assertEquals(-1, UserDataSaver.getActiveThemeId(context));
        // There are two broadcasts in order: the url on activation, then an empty one on
        // deactivation.
        assertEquals(List.of(url, ""), sent);

        // Tab 2 shows the VIP pack bought in owner.
        Ui.tap(((TabLayout) store.findViewById(R.id.tabLayout)).getTabAt(2).view);
        View vip = VipJobsTest.page(store, 2);
        String expiry = StubServer.post("userData", "uid", me.getString("uid"), "token", me.getString("token"))
                .getJSONObject("is_vip").getString("expiry_date");
        assertEquals("VIP 1 Active", text(vip, R.id.vidpName));
        // The expiry shown is the server's expiry_date string, unchanged.
        assertEquals("VIP Active until: " + expiry, text(vip, R.id.abablePrivilice));
    }
}
