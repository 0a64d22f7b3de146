/*
 * Drives the official hub end to end under Robolectric against the stub server. A peer first sends
 * one message, so the hub's notification label reads one. The team news list then opens, and its
 * third row launches a web page for the signed-in user. Last, the customer-service dialog opens
 * the support chat, where a typed message must appear. Each screen is reached by popping the
 * intent the previous activity started and building that activity, so the taps must keep this
 * order.
 */
package com.zalderio.live.Chat;

import static com.zalderio.live.Chat.ChatJobsTest.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.Chat.Support.Support;
import com.zalderio.live.Chat.Support.WebToApp;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.hometab.SocketManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The official hub that the Message tab opens: the notification count, the team's news and the support chat. */
@RunWith(RobolectricTestRunner.class)
public class OfficialJobsTest {

    /**
     * Kept in a field so hangUp can close its socket even when the test stops partway.
     */
    private ChatJobsTest.Peer peer;

    @Before
    public void server() throws Exception {
        StubServer.start();
        // the app-wide and chat sockets are one per process; each test signs in as someone new
        SocketManager.getInstance().disconnect();
        ChatSocketManager.resetInstance();
    }

    @After
    public void hangUp() {
        // Null when the test failed before the peer was made.
        if (peer != null) peer.socket.close();
    }

    @Test
    public void theHubShowsTheCountOpensTeamNewsWithItsLinksAndTheSupportChat() throws Exception {
        String me = StubServer.signedIn("Gita Karki").getString("uid");
        peer = new ChatJobsTest.Peer("Hari Thapa");
        // Sent before the home screen is built, so the hub has exactly one unread item to count.
        peer.send(me, "Did you get my gift?");

        MainActivity main = ChatJobsTest.home();
        Ui.tap(main.findViewById(R.id.nav_message_button));
        Ui.tap(main.findViewById(R.id.genzliveOfficial));
        GenzliveOfficialActivity hub = started(main, GenzliveOfficialActivity.class);
        TextView total = hub.findViewById(R.id.notificationtotal);
        // Polls until the label reads the count that the peer's one message produces.
        awaitTicking(() -> "1 new notification".equals(total.getText().toString()));

        Ui.tap(hub.findViewById(R.id.fivestarTeam));
        Support team = started(hub, Support.class);
        RecyclerView news = team.findViewById(R.id.support);
        // Waits for all three news rows, since the third one is read and tapped below.
        awaitTicking(() -> news.getChildCount() == 3);
        assertEquals("Withdrawing beans", ((TextView) news.getChildAt(2).findViewById(R.id.supportTitle)).getText().toString());
        Ui.tap(news.getChildAt(2));
        Intent page = shadowOf(team).getNextStartedActivity();
        assertEquals(WebToApp.class.getName(), page.getComponent().getClassName());
        // The URL is also the failure message, so a mismatch shows what was opened; its uid query
        // must be the signed-in user's.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/media/support/withdrawals.html?uid=" + me));

        Ui.tap(hub.findViewById(R.id.costomarService));
        // The customer-service entry shows a dialog rather than a screen, and its live-chat button
        // is what starts the chat.
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnLiveChat));
        // Pops from the hub's queue, whose earlier intent was already consumed when Support was
        // built, so the next one is the chat.
        ChatInbox support = started(hub, ChatInbox.class);
        assertEquals("Support Team", ((TextView) support.findViewById(R.id.userName)).getText().toString());
        Ui.type(support.findViewById(R.id.edit_text_message), "My withdrawal is late");
        Ui.tap(support.findViewById(R.id.button_send));
        RecyclerView messages = support.findViewById(R.id.recycler_view_chat);
        // One row means the sent text was added to this chat's list.
        awaitTicking(() -> messages.getChildCount() == 1);
        assertEquals("My withdrawal is late", ((TextView) messages.getChildAt(0).findViewById(R.id.text_message)).getText().toString());
    }

    /**
     * Pops the next started intent from the source activity's shadow queue, checks that it targets
     * the expected class, and builds that activity from the same intent so its extras arrive. Each
     * call consumes one intent.
     */
    static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
