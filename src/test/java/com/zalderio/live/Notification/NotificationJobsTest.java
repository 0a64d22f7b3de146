/*
 * Tests in-app notifications and push handling with Robolectric against StubServer, using
 * ChatJobsTest peers as socket clients that send messages and query the server. The first test has
 * a peer send 21 messages, follows the message tab to the hub activity and its unread total, then
 * pages through InappNotification's list and checks live arrival, the seen flag and read-all on
 * the server. The second calls MyFirebaseMessagingService directly: a push must post nothing while
 * POST_NOTIFICATIONS is denied and a titled notification once it is granted, and a new token must
 * reach the user's stored record. Every peer is kept in a list so that hangUp closes its socket
 * after the test.
 */
package com.zalderio.live.Notification;

import static com.zalderio.live.Chat.ChatJobsTest.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.zalderio.live.Chat.ChatJobsTest;
import com.zalderio.live.Chat.ChatSocketManager;
import com.zalderio.live.Chat.GenzliveOfficialActivity;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.hometab.SocketManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** In-app notifications over the app-wide socket, and push messages and tokens through the messaging service. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The peers a test opens, added by peer and closed by hangUp.
     */
    private final List<ChatJobsTest.Peer> peers = new ArrayList<>();

    @Before
    public void server() throws Exception {
        StubServer.start();
        // the app-wide and chat sockets are one per process; each test signs in as someone new
        SocketManager.getInstance().disconnect();
        ChatSocketManager.resetInstance();
    }

    @After
    public void hangUp() {
        // Each peer's socket is closed after the test, so no connection outlives it.
        for (ChatJobsTest.Peer peer : peers) peer.socket.close();
    }

    @Test
    public void theListPagesArrivesLiveAndSeenAndReadAllReachTheServer() throws Exception {
        JSONObject me = StubServer.signedIn("Kamala Shrestha");
        ChatJobsTest.Peer lok = peer(new ChatJobsTest.Peer("Lok Bahadur"));
        // Twenty-one messages, one more than the list's first page of 20, so the scroll below must
        // load exactly one more row.
        for (int i = 1; i <= 21; i++) lok.send(me.getString("uid"), "Message " + i);

        MainActivity main = ChatJobsTest.home();
        Ui.tap(main.findViewById(R.id.nav_message_button));
        Ui.tap(main.findViewById(R.id.genzliveOfficial));
        GenzliveOfficialActivity hub = started(main, GenzliveOfficialActivity.class);
        TextView total = hub.findViewById(R.id.notificationtotal);
        // awaitTicking comes from ChatJobsTest; the hub's total must count all 21 unread messages
        // before the list is opened.
        awaitTicking(() -> "21 new notification".equals(total.getText().toString()));
        Ui.tap(hub.findViewById(R.id.Notification));
        InappNotification screen = started(hub, InappNotification.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first page holds 20 rows, newest first, so row 0 is Message 21.
        awaitTicking(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("Message 21", text(list.getChildAt(0), R.id.message));
        // scrolling to the end asks for the next page
        list.scrollBy(0, 100000);
        awaitTicking(() -> list.getAdapter().getItemCount() == 21);

        // A message sent while the screen is open must appear at the top, raising the count from
        // 21 to 22.
        lok.send(me.getString("uid"), "Are you there?");
        awaitTicking(() -> list.getAdapter().getItemCount() == 22 && "Are you there?".equals(text(list.getChildAt(0), R.id.message)));

        // what the list reached the server with, read from the user's other device
        ChatJobsTest.Peer mine = peer(new ChatJobsTest.Peer(me));
        // Page 2 is the server's second page of notifications; its first entry must already have
        // is_seen 1, set through the list.
        JSONArray stored = ((JSONObject) mine.ask("get_notifications", new JSONObject().put("page", 2))).getJSONArray("notifications");
        assertEquals(1, stored.getJSONObject(0).getInt("is_seen"));

        // Read-all must hide the unread dot on the visible row at once, then bring the hub's total
        // to No notification and the server's unread count to 0.
        Ui.tap(screen.findViewById(R.id.btnSeenAll));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.unreadDot).getVisibility());
        awaitTicking(() -> "No notification".equals(total.getText().toString()));
        // get_notification_count is asked with the uid string itself rather than a JSON object.
        JSONObject count = (JSONObject) mine.ask("get_notification_count", me.getString("uid"));
        assertEquals(0, count.getInt("unread_count"));
    }

    @Test
    public void aPushShowsASystemNotificationOnlyWithThePermissionAndANewTokenReachesTheServer() throws Exception {
        JSONObject me = StubServer.signedIn("Laxmi Pun");
        ChatJobsTest.home();
        // setupService creates the service and runs its onCreate, so its callbacks can then be
        // called directly.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // With the permission denied the manager must hold no notification at all.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        service.onMessageReceived(push("Mina sent you a gift", "A rose for you"));
        assertEquals(0, shadowOf(manager).size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        service.onMessageReceived(push("Mina sent you a gift", "A rose for you"));
        // After the grant, the posted notification's title and text come from the message data,
        // and its content intent must open MainActivity.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Mina sent you a gift", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A rose for you", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName().endsWith(".MainActivity"));

        // onNewToken must send the token to the server, which the user's record then reports as
        // fcm_id.
        service.onNewToken("token-after-restore");
        awaitTicking(() -> "token-after-restore".equals(userData(me).optString("fcm_id")));
    }

    /**
     * Builds a RemoteMessage whose title and body sit only in its data map, with no notification
     * payload, so the service must read them from there.
     */
    private static RemoteMessage push(String title, String body) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("body", body);
        data.putString("type", "gift");
        data.putString("sender_id", "100");
        data.putString("receiver_id", "200");
        return new RemoteMessage(data);
    }

    /**
     * Reads the user's stored record with the session's uid and token, turning any checked
     * exception into an AssertionError so callers need not handle it.
     */
    private static JSONObject userData(JSONObject me) {
        try {
            return StubServer.post("userData", "uid", me.getString("uid"), "token", me.getString("token"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Registers a peer for closing in hangUp and returns it, so a peer is created and registered
     * in one expression.
     */
    private ChatJobsTest.Peer peer(ChatJobsTest.Peer peer) {
        peers.add(peer);
        return peer;
    }

    /**
     * Takes the next started activity, asserts its class and builds it with that intent; unlike
     * awaitStarted it neither waits nor passes over other intents.
     */
    private static <T extends android.app.Activity> T started(android.app.Activity from, Class<T> screen) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Reads the text of the view with the given id inside one list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
