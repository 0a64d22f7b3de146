/*
 * Covers the home's search and gift-banner buttons and the Rank screen, through taps on
 * MainActivity against StubServer. user signs up accounts with no region. The rank test records
 * game wins and gifts through the server's admin endpoint, then reads the totals the Rank tabs
 * show. As in the home tests, each started intent is read and its screen built by hand.
 */
package com.zalderio.live.hometab;

import static com.zalderio.live.hometab.HomeJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalderio.live.Buy_Gifts;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.family.AddMemberToFamily;
import com.zalderio.live.mainfragments.ExploreFragment;
import com.zalderio.live.rank.Rank;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home's search and gift banner; Explore and Rank with what the server recorded. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndRankJobsTest {

    @Before
    public void server() throws Exception {
        StubServer.start();
        SocketManager.getInstance().disconnect();
    }

    static JSONObject user(String name) throws Exception {
        // The nanosecond clock gives each call a new Google uid, and the device id follows it.
        String id = "u-" + System.nanoTime();
        return StubServer.post("google_signup", "googleUid", id, "googleName", name, "device_id", "d-" + id).getJSONObject("user");
    }

    @Test
    public void homeSearchFindsAUserByNameOrIdAndTheGiftBannerOpensTheGiftShop() throws Exception {
        JSONObject zora = user("Zora Finder");
        StubServer.signedIn("Searcher");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the home layout holds the search button before tapping it.
        StubServer.await(() -> main.findViewById(R.id.search) != null);

        Ui.tap(main.findViewById(R.id.search));
        Intent search = shadowOf(main).getNextStartedActivity();
        // Search opens AddMemberToFamily, the screen titled "Add People".
        assertEquals(AddMemberToFamily.class.getName(), search.getComponent().getClassName());
        AddMemberToFamily people = Robolectric.buildActivity(AddMemberToFamily.class, search).setup().get();
        View screen = people.getWindow().getDecorView();
        assertEquals(1, texts(screen, "Add People").size());
        // A lower-case part of the name, "zora f", is expected to find "Zora Finder".
        Ui.type(people.findViewById(R.id.inputUid), "zora f");
        StubServer.await(() -> !texts(screen, "Zora Finder").isEmpty());
        Ui.shown(texts(screen, "Zora Finder").get(0));
        // Text with no match must empty the list.
        Ui.type(people.findViewById(R.id.inputUid), "nobody here");
        StubServer.await(() -> texts(screen, "Zora Finder").isEmpty());
        // the list clears as the text changes; the server's empty answer comes after: let it land (a person reads it)
        long settled = System.currentTimeMillis() + 500;
        StubServer.await(() -> System.currentTimeMillis() > settled);
        // The uid as text finds the same user, so search is checked by id as well as by name.
        Ui.type(people.findViewById(R.id.inputUid), zora.getString("uid"));
        StubServer.await(() -> !texts(screen, "Zora Finder").isEmpty());
        // clearing the text shows the user's own list again (no friends yet: an empty one)
        Ui.type(people.findViewById(R.id.inputUid), "");
        StubServer.await(() -> texts(screen, "Zora Finder").isEmpty());

        // The gift banner is on the home screen, which is still built behind the search screen.
        Ui.tap(main.findViewById(R.id.go_to_buy_gift));
        Intent gifts = shadowOf(main).getNextStartedActivity();
        assertEquals(Buy_Gifts.class.getName(), gifts.getComponent().getClassName());
        // Building the gift shop from its intent checks that it sets up without throwing.
        Robolectric.buildActivity(Buy_Gifts.class, gifts).setup();
    }

    @Test
    public void rankShowsGameWinnersAndHostEarningsFromWhatTheServerRecorded() throws Exception {
        JSONObject lucky = user("Lucky Player");
        JSONObject host = user("Star Host");
        JSONObject fan = user("Big Fan");
        // Two wins for one player add up to 9000000 + 500000 = 9500000, which the game tab is
        // expected to show as "9.5M".
        StubServer.post("/admin/record", "kind", "game_win", "uid", lucky.getString("uid"), "amount", "9000000");
        StubServer.post("/admin/record", "kind", "game_win", "uid", lucky.getString("uid"), "amount", "500000");
        // Two gifts to one host add up to 8000000 + 1500 = 8001500 beans, shown as "8.0M" because
        // one decimal place drops the 1500.
        StubServer.post("/admin/record", "kind", "gift", "sender_uid", fan.getString("uid"), "receiver_uid", host.getString("uid"), "beans", "8000000");
        StubServer.post("/admin/record", "kind", "gift", "sender_uid", fan.getString("uid"), "receiver_uid", host.getString("uid"), "beans", "1500");
        StubServer.signedIn("Rank Viewer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // nothing in the app shows ExploreFragment (see the README); it is put where MainActivity shows its tabs
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ExploreFragment()).commitNow();
        View screen = main.getWindow().getDecorView();
        TabLayout exploreTabs = main.findViewById(R.id.tabLayout);
        Ui.tap(exploreTabs.getTabAt(1).view);
        // Waiting for "Countries" means Explore's tab 1 has loaded before go_to_rank is looked up.
        StubServer.await(() -> !texts(screen, "Countries").isEmpty());

        Ui.tap(main.findViewById(R.id.go_to_rank));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Rank.class.getName(), open.getComponent().getClassName());
        Rank rank = Robolectric.buildActivity(Rank.class, open).setup().get();
        View ranks = rank.getWindow().getDecorView();
        StubServer.await(() -> !texts(ranks, "Lucky Player").isEmpty());
        Ui.shown(texts(ranks, "Lucky Player").get(0));
        // Exactly one "9.5M" text is expected, meaning the two wins show as one summed total.
        assertTrue(texts(ranks, "9.5M").size() == 1);

        Ui.tap(((TabLayout) rank.findViewById(R.id.tabLayout)).getTabAt(1).view);
        // Tab 1 holds host earnings. The name can be in the tree before that page is shown, so the
        // wait also requires isShown.
        StubServer.await(() -> !texts(ranks, "Star Host").isEmpty() && texts(ranks, "Star Host").get(0).isShown());
        Ui.shown(texts(ranks, "Star Host").get(0));
        assertTrue(texts(ranks, "8.0M").size() == 1);
    }
}
