package com.zalderio.live.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.Chat.Support.WebToApp;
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

import java.time.Duration;

/** The games from the program's start: the game zone's catalogue, and each game's rounds against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    /** The game zone as the profile's game-zone entry starts it, for a signed-in user on the main screen. */
    private GameZone gameZone(JSONObject user) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return Robolectric.buildActivity(GameZone.class, new Intent(main, GameZone.class)).setup().get();
    }

    /** The catalogue entry named name, once the list is shown (the thumbnails report, or 2.5 s pass). */
    static View entry(RecyclerView list, String name) throws Exception {
        StubServer.await(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.game_name);
            if (name.contentEquals(label.getText())) return list.getChildAt(i);
        }
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void theGameZoneListsTheActiveGamesAndOpensAWebGameWithTheSession() throws Exception {
        JSONObject user = StubServer.signedIn("Zone Player");
        GameZone zone = gameZone(user);
        RecyclerView list = zone.findViewById(R.id.game_list);
        Ui.tap(entry(list, "Lucky Fruits"));
        assertEquals(4, list.getAdapter().getItemCount());

        Intent web = shadowOf(zone).getNextStartedActivity();
        assertNotNull(web);
        assertEquals(WebToApp.class.getName(), web.getComponent().getClassName());
        String link = System.getProperty("zalderio.server") + "/games/web/lucky-fruits";
        assertEquals(GameUrlBuilder.withSession(link, user.getString("uid"), user.getString("token"), 4), web.getStringExtra("url"));
        assertEquals(link + "?pl=streamhub&uid=" + user.getString("uid") + "&token=" + user.getString("token") + "&gameId=4",
                web.getStringExtra("url"));
        assertEquals("Lucky Fruits", web.getStringExtra("title"));
    }
}
