package com.zalderio.live.Chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

/** The Message tab and one-to-one chat, from a signed-in user's start, against another user's phone. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    private final List<Peer> peers = new CopyOnWriteArrayList<>();

    @Before
    public void server() throws Exception {
        StubServer.start();
        // the chat socket is one per process; each test signs in as someone new
        ChatSocketManager.resetInstance();
    }

    @After
    public void hangUp() {
        for (Peer peer : peers) peer.socket.close();
    }

    @Test
    public void theMessageTabListsConversationsWithTheLastMessageAndUnreadCountAndARowOpensTheChat() throws Exception {
        JSONObject me = StubServer.signedIn("Asha Rai");
        Peer bina = peer("Bina Lama");
        bina.send(me.getString("uid"), "Are you live tonight?");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tap(main.findViewById(R.id.nav_message_button));
        RecyclerView list = main.findViewById(R.id.recycler_view_chatlist);
        awaitTicking(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Bina Lama", text(row, R.id.freiendName));
        assertEquals("Are you live tonight?", text(row, R.id.lastMassages));
        assertEquals("1", text(row, R.id.unreadBadge));

        Ui.tap(row);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatInbox.class.getName(), chat.getComponent().getClassName());
        assertEquals(bina.uid(), chat.getStringExtra("uid"));
    }

    @Test
    public void aUserWithoutConversationsIsAskedToStartOne() throws Exception {
        StubServer.signedIn("Quiet User");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tap(main.findViewById(R.id.nav_message_button));
        TextView empty = main.findViewById(R.id.emptyStateText);
        awaitTicking(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No chats yet. Start a conversation!", empty.getText().toString());
        Ui.shown(empty);
    }

    /**
     * StubServer.await with the clock running: the chat list asks again a second later while its socket
     * is still connecting.
     */
    static void awaitTicking(BooleanSupplier done) throws InterruptedException {
        StubServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Peer peer(String name) throws Exception {
        Peer peer = new Peer(name);
        peers.add(peer);
        return peer;
    }

    /** Another user's phone: an account on the server and its chat socket, keeping what arrives on it. */
    static final class Peer {
        final JSONObject user;
        final Socket socket;
        final List<String> received = new CopyOnWriteArrayList<>();

        Peer(String name) throws Exception {
            user = StubServer.post("google_signup", "googleUid", "peer-" + System.nanoTime(), "googleName", name,
                    "device_id", "peer-device-" + System.nanoTime()).getJSONObject("user");
            IO.Options options = new IO.Options();
            options.forceNew = true;
            Map<String, String> auth = new HashMap<>();
            auth.put("uid", uid());
            auth.put("token", user.getString("token"));
            options.auth = auth;
            socket = IO.socket(System.getProperty("zalderio.server"), options);
            for (String event : new String[]{"receive_message", "message_delivered", "message_seen", "all_messages_seen", "user_typing"}) {
                socket.on(event, args -> received.add(event + " " + args[0]));
            }
            socket.connect();
            StubServer.await(socket::connected);
            socket.emit("join", uid());
        }

        String uid() {
            return user.optString("uid");
        }

        JSONObject send(String to, String text) throws Exception {
            JSONObject message = new JSONObject().put("sender_id", uid()).put("receiver_id", to).put("type", "text").put("text", text);
            AtomicReference<JSONObject> reply = new AtomicReference<>();
            socket.emit("send_message", message, (Ack) args -> reply.set((JSONObject) args[0]));
            StubServer.await(() -> reply.get() != null);
            return reply.get().getJSONObject("message");
        }

        boolean got(String event, String part) {
            for (String line : received) if (line.startsWith(event + " ") && line.contains(part)) return true;
            return false;
        }
    }
}
