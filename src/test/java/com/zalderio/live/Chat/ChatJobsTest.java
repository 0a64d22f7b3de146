/*
 * End-to-end Robolectric tests of the Message tab, the one-to-one ChatInbox and the CP screen. The
 * app is driven by taps while Peer objects act as other users' phones over real Socket.IO
 * connections to the server whose address is in the system property zalderio.server. A typical
 * test signs the app in with StubServer.signedIn, makes a peer, has it send messages, starts
 * MainActivity through home(), and navigates from there. The app's work is posted to the main
 * looper, so awaitTicking advances the looper's clock while polling. Peers are kept so that each
 * socket can be closed after the test, and the app's chat socket singleton is reset before each
 * one.
 */
package com.zalderio.live.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalderio.live.CP.Cp;
import com.zalderio.live.CP.TaskFragment;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.hometab.HomeFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The Message tab and one-to-one chat, from a signed-in user's start, against another user's phone. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Each peer made through peer() is recorded here so that hangUp can close its socket.
     */
    private final List<Peer> peers = new CopyOnWriteArrayList<>();

    @Before
    public void server() throws Exception {
        StubServer.start();
        // the chat socket is one per process; each test signs in as someone new
        ChatSocketManager.resetInstance();
    }

    @After
    public void hangUp() {
        // Closes every peer socket so that no connection from this test remains for the next one.
        for (Peer peer : peers) peer.socket.close();
    }

    @Test
    public void theMessageTabListsConversationsWithTheLastMessageAndUnreadCountAndARowOpensTheChat() throws Exception {
        JSONObject me = StubServer.signedIn("Asha Rai");
        Peer bina = peer("Bina Lama");
        // Sent before the app opens, so the conversation and its unread count must come from the
        // server's stored history.
        bina.send(me.getString("uid"), "Are you live tonight?");

        MainActivity main = home();
        Ui.tap(main.findViewById(R.id.nav_message_button));
        RecyclerView list = main.findViewById(R.id.recycler_view_chatlist);
        // Exactly one row, because the new user has talked only to this peer.
        awaitTicking(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Bina Lama", text(row, R.id.freiendName));
        assertEquals("Are you live tonight?", text(row, R.id.lastMassages));
        assertEquals("1", text(row, R.id.unreadBadge));

        Ui.tap(row);
        // The test checks only the intent: ChatInbox must be started with the peer's uid in the
        // "uid" extra.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatInbox.class.getName(), chat.getComponent().getClassName());
        assertEquals(bina.uid(), chat.getStringExtra("uid"));
    }

    @Test
    public void aUserWithoutConversationsIsAskedToStartOne() throws Exception {
        StubServer.signedIn("Quiet User");
        MainActivity main = home();
        Ui.tap(main.findViewById(R.id.nav_message_button));
        TextView empty = main.findViewById(R.id.emptyStateText);
        // The empty-state text appears only after the list load finishes, so the wait has to run
        // the clock.
        awaitTicking(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No chats yet. Start a conversation!", empty.getText().toString());
        Ui.shown(empty);
    }

    @Test
    public void twoUsersChatWithTypingDeliveryAndSeen() throws Exception {
        String me = StubServer.signedIn("Chandra Gurung").getString("uid");
        Peer dawa = peer("Dawa Sherpa");
        dawa.send(me, "Namaste");
        ChatInbox chat = openChatWith(dawa);
        RecyclerView messages = chat.findViewById(R.id.recycler_view_chat);
        awaitTicking(() -> messages.getChildCount() == 1);
        assertEquals("Namaste", text(messages.getChildAt(0), R.id.text_message));
        // opening the conversation marks what it shows as seen on the other phone
        awaitTicking(() -> dawa.got("all_messages_seen", me));

        // The peer announces typing with isTyping true, and the app must show the peer's name
        // followed by " is typing...".
        dawa.socket.emit("user_typing", new JSONObject().put("userId", dawa.uid()).put("receiverId", me).put("isTyping", true));
        TextView typing = chat.findViewById(R.id.typingIndicator);
        awaitTicking(() -> typing.getVisibility() == View.VISIBLE);
        assertEquals("Dawa Sherpa is typing...", typing.getText().toString());

        Ui.type(chat.findViewById(R.id.edit_text_message), "Hello Dawa");
        // Typing in the message box alone must make the app send user_typing with isTyping true to
        // the peer.
        awaitTicking(() -> dawa.got("user_typing", "\"isTyping\":true"));
        Ui.tap(chat.findViewById(R.id.button_send));
        // Both conditions are required: the app lists its own message, and the peer's socket has
        // received it.
        awaitTicking(() -> messages.getChildCount() == 2 && dawa.got("receive_message", "Hello Dawa"));
        View mine = messages.getChildAt(1);
        assertEquals("Hello Dawa", text(mine, R.id.text_message));
        // the other phone is online, so the message is delivered at once; then it is seen there
        awaitTicking(() -> "✓✓".equals(text(messages.getChildAt(1), R.id.status_text)));
        // The peer marks as seen the id that the server gave the message it received; the app's
        // row then goes from two ticks (delivered) to three (seen).
        int id = new JSONObject(dawa.last("receive_message")).getInt("id");
        dawa.socket.emit("mark_as_seen", new JSONObject().put("messageId", id).put("userId", dawa.uid()));
        awaitTicking(() -> "✓✓✓".equals(text(messages.getChildAt(1), R.id.status_text)));
    }

    @Test
    public void aPictureAVideoAndAVoiceNoteAreUploadedSentAndShownAndPlay() throws Exception {
        String me = StubServer.signedIn("Eka Tamang").getString("uid");
        Peer fulmaya = peer("Fulmaya Rai");
        fulmaya.send(me, "Send me the photo");
        ChatInbox chat = openChatWith(fulmaya);
        RecyclerView messages = chat.findViewById(R.id.recycler_view_chat);
        awaitTicking(() -> messages.getChildCount() == 1);

        // the gallery hands back a picture
        Ui.tap(chat.findViewById(R.id.btnAttach));
        // The attach button starts a picker for a result; the test answers it with a file Uri, as
        // a gallery would.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        File photo = new File(chat.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), Base64.getDecoder().decode(PNG));
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        awaitTicking(() -> fulmaya.got("receive_message", "\"type\":\"image\""));
        JSONObject sent = new JSONObject(fulmaya.last("receive_message"));
        assertEquals("image/png", sent.getString("media_mime"));
        // The uploaded file must download with the same byte count as the local file.
        assertEquals(photo.length(), download(sent.getString("media_url")));
        awaitTicking(() -> messages.getChildCount() == 2);
        Ui.shown(messages.getChildAt(1).findViewById(R.id.image_message));

        // a video shows its frame and plays full screen when tapped
        Ui.tap(chat.findViewById(R.id.btnAttach));
        File clip = new File(chat.getCacheDir(), "clip.mp4");
        // 4096 bytes of zeros are enough, because the test checks only the message type and the
        // player dialog.
        Files.write(clip.toPath(), new byte[4096]);
        // Each attach starts a new picker, so its intent is fetched again before the result is
        // returned.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(clip)));
        awaitTicking(() -> fulmaya.got("receive_message", "\"type\":\"video\"") && messages.getChildCount() == 3);
        Ui.tap(messages.getChildAt(2).findViewById(R.id.video_container));
        Ui.shown(ShadowDialog.getLatestDialog().findViewById(R.id.playerView));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.closeBtn));
        // The close button must dismiss the player dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the microphone records into the file the app names; any recording plays on this phone
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        Ui.tap(chat.findViewById(R.id.btnMic));
        // The app's private audioFilePath is read by reflection, and 2048 bytes are written there
        // so the upload has a known size to check after download.
        String recording = ReflectionHelpers.getField(chat, "audioFilePath");
        Files.write(new File(recording).toPath(), new byte[2048]);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSend));
        awaitTicking(() -> fulmaya.got("receive_message", "\"type\":\"audio\"") && messages.getChildCount() == 4);
        assertEquals(2048, download(new JSONObject(fulmaya.last("receive_message")).getString("media_url")));
        ImageView play = messages.getChildAt(3).findViewById(R.id.btn_audio_play);
        Ui.tap(play);
        // Playing swaps the button's drawable to ic_pause; the row is looked up again on each poll
        // because it can be rebound.
        awaitTicking(() -> shadowOf(((ImageView) messages.getChildAt(3).findViewById(R.id.btn_audio_play)).getDrawable())
                .getCreatedFromResId() == R.drawable.ic_pause);
    }

    @Test
    public void aVoiceNotePlayedAgainAfterAPauseMovesTheSeekBarOfItsRow() throws Exception {
        String me = StubServer.signedIn("Gita Poudel").getString("uid");
        Peer hari = peer("Hari Adhikari");
        hari.send(me, "Send me a voice note");
        ChatInbox chat = openChatWith(hari);
        RecyclerView messages = chat.findViewById(R.id.recycler_view_chat);
        awaitTicking(() -> messages.getChildCount() == 1);

        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        Ui.tap(chat.findViewById(R.id.btnMic));
        String recording = ReflectionHelpers.getField(chat, "audioFilePath");
        Files.write(new File(recording).toPath(), new byte[2048]);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSend));
        // shownRow is used rather than getChildAt, so the tap reaches the row the list shows for
        // position 1 and not one being animated away.
        awaitTicking(() -> shownRow(messages, 1) != null);
        Ui.tap(shownRow(messages, 1).findViewById(R.id.btn_audio_play));
        // The first tap plays; progress above 0 on a bar whose max is 4000 means the row's seek
        // bar follows the player.
        awaitTicking(() -> seekBarAt(messages, 1) > 0);
        Ui.tap(shownRow(messages, 1).findViewById(R.id.btn_audio_play));
        // Waits until the list stops animating after the pause, so the next tap reaches the
        // settled row.
        awaitTicking(() -> !messages.isAnimating());
        Ui.tap(shownRow(messages, 1).findViewById(R.id.btn_audio_play));
        awaitTicking(() -> seekBarAt(messages, 1) > 0);
    }

    /** The row that the list shows for a position (not one that an animation is taking away). */
    private static View shownRow(RecyclerView list, int position) {
        // Null while the position is not laid out; callers treat null as not yet and keep waiting.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The progress of the seek bar shown at a position, or 0 while the bar is not yet set to the note's length. */
    private static int seekBarAt(RecyclerView list, int position) {
        View row = shownRow(list, position);
        SeekBar bar = row == null ? null : row.findViewById(R.id.audio_seekbar);
        // 4000 is the duration set through MediaInfo; a bar with max 100 and progress 50 gives 0
        // here, so the wait goes on until the bar is sized to the note.
        return bar == null || bar.getMax() != 4000 ? 0 : bar.getProgress();
    }

    /**
     * Base64 data that is written as photo.png and uploaded as the picked image.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private static long download(String url) throws Exception {
        // Synchronous OkHttp call on the test thread; the response is closed when the try block
        // ends.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().bytes().length;
        }
    }

    @Test
    public void aLiveMessageShowsTheCpHeatWhichOpensTheCpScreenWithItsIntroAndTaskTabs() throws Exception {
        String me = StubServer.signedIn("Indra Magar").getString("uid");
        Peer jamuna = peer("Jamuna Limbu");
        jamuna.send(me, "Hi");
        ChatInbox chat = openChatWith(jamuna);
        jamuna.send(me, "Shall we be CP?");
        TextView heat = chat.findViewById(R.id.cpBox);
        // Two messages give a heat of 20; in the next test twelve give 120. The second message is
        // sent after the chat opens, so the heat must update live.
        awaitTicking(() -> heat.getText().toString().endsWith(" 20"));

        Ui.tap(chat.findViewById(R.id.go_to_cp));
        // OfficialJobsTest.started gives the Cp screen that the tap started from the chat.
        Cp cp = OfficialJobsTest.started(chat, Cp.class);
        assertEquals("20", ((TextView) cp.findViewById(R.id.curretnCp)).getText().toString());
        TabLayout tabs = cp.findViewById(R.id.tabLayout);
        assertEquals("Intro", tabs.getTabAt(0).getText().toString());
        Ui.tap(tabs.getTabAt(1).view);
        ViewPager2 pages = cp.findViewById(R.id.viewPager);
        awaitTicking(() -> pages.getCurrentItem() == 1);
        // ViewPager2's fragment adapter tags its pages "f" plus the item id, so the second tab's
        // fragment is "f1".
        assertEquals(TaskFragment.class, cp.getSupportFragmentManager().findFragmentByTag("f1").getClass());
    }

    @Test
    public void theCpScreenCountsTheHeatStillNeededAndFillsItsBarPastAHundred() throws Exception {
        String me = StubServer.signedIn("Uma Shrestha").getString("uid");
        Peer vivek = peer("Vivek Joshi");
        // Eleven messages before the chat opens and one after make twelve, which gives the 120
        // waited for below.
        for (int i = 1; i <= 11; i++) vivek.send(me, "Line " + i);
        ChatInbox chat = openChatWith(vivek);
        vivek.send(me, "Twelve");
        TextView heat = chat.findViewById(R.id.cpBox);
        awaitTicking(() -> heat.getText().toString().endsWith(" 120"));

        Ui.tap(chat.findViewById(R.id.go_to_cp));
        Cp cp = OfficialJobsTest.started(chat, Cp.class);
        // Matched character for character with the app's text; 9880 is 10000 minus the current
        // 120.
        assertEquals("Yours currect heat is 💗120 . You are still 💗9880 away frin LV2",
                ((TextView) cp.findViewById(R.id.currentDtals)).getText().toString());
        // The bar shows 120, so its progress is not capped at 100.
        assertEquals(120, ((ProgressBar) cp.findViewById(R.id.progressbar)).getProgress());
    }

    @Test
    public void aMessageToSomeoneAwayIsDeliveredWhenTheyComeOnline() throws Exception {
        String me = StubServer.signedIn("Mohan Karki").getString("uid");
        Peer nabin = peer("Nabin Rai");
        nabin.send(me, "Call me later");
        ChatInbox chat = openChatWith(nabin);
        nabin.socket.disconnect();
        // With the peer offline, the app's message must stay at a single tick, meaning sent but
        // not delivered.
        StubServer.await(() -> !nabin.socket.connected());

        Ui.type(chat.findViewById(R.id.edit_text_message), "Calling at six");
        Ui.tap(chat.findViewById(R.id.button_send));
        RecyclerView messages = chat.findViewById(R.id.recycler_view_chat);
        awaitTicking(() -> messages.getChildCount() == 2);
        assertEquals("✓", text(messages.getChildAt(1), R.id.status_text));

        nabin.socket.connect();
        StubServer.await(nabin.socket::connected);
        // Rejoining with "join" lets the server deliver the waiting message, which moves the row
        // to two ticks.
        nabin.socket.emit("join", nabin.uid());
        awaitTicking(() -> "✓✓".equals(text(messages.getChildAt(1), R.id.status_text)));
    }

    @Test
    public void readingAConversationClearsItsUnreadCountAndSomeoneNewAppearsAtTheTopLive() throws Exception {
        String me = StubServer.signedIn("Om Thapa").getString("uid");
        Peer pasang = peer("Pasang Lhamu");
        pasang.send(me, "First");
        pasang.send(me, "Second");
        MainActivity main = home();
        Ui.tap(main.findViewById(R.id.nav_message_button));
        RecyclerView list = main.findViewById(R.id.recycler_view_chatlist);
        awaitTicking(() -> list.getChildCount() == 1);
        assertEquals("2", text(list.getChildAt(0), R.id.unreadBadge));

        Ui.tap(list.getChildAt(0));
        // The controller is kept so the chat can be destroyed later in the test.
        ActivityController<ChatInbox> chat = Robolectric.buildActivity(ChatInbox.class, shadowOf(main).getNextStartedActivity()).setup();
        // Once the open chat marks the messages read, the first row's unread badge must be hidden.
        awaitTicking(() -> list.getChildAt(0).findViewById(R.id.unreadBadge).getVisibility() == View.GONE);

        Peer ram = peer("Ram Gurung");
        ram.send(me, "Hello from Ram");
        awaitTicking(() -> list.getChildCount() == 2 && "Ram Gurung".equals(text(list.getChildAt(0), R.id.freiendName)));
        assertEquals("1", text(list.getChildAt(0), R.id.unreadBadge));
        assertEquals("Pasang Lhamu", text(list.getChildAt(1), R.id.freiendName));

        // with the chat closed, Pasang's next message takes the top row with its text and is not marked seen
        chat.pause().stop().destroy();
        int third = pasang.send(me, "Third").getInt("id");
        // The row is found by adapter position, because during the reorder getChildAt(0) can still
        // return the old first row.
        awaitTicking(() -> "Pasang Lhamu".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.freiendName)));
        assertEquals("Third", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.lastMassages));
        // About 1.5 s of wall time with the looper advancing, so a late message_seen for the third
        // message would have time to arrive before its absence is asserted.
        long settled = System.currentTimeMillis() + 1500;
        awaitTicking(() -> System.currentTimeMillis() > settled);
        assertFalse(pasang.got("message_seen", "\"messageId\":" + third));
    }

    @Test
    public void olderMessagesLoadWhenTheChatIsScrolledUp() throws Exception {
        String me = StubServer.signedIn("Sita Rana").getString("uid");
        Peer tara = peer("Tara Bista");
        for (int i = 1; i <= 25; i++) tara.send(me, "Line " + i);
        ChatInbox chat = openChatWith(tara);
        RecyclerView messages = chat.findViewById(R.id.recycler_view_chat);
        // The first page loads 20 of the 25 messages; scrolling to the top must fetch the
        // remaining 5.
        awaitTicking(() -> messages.getAdapter().getItemCount() == 20);
        messages.scrollBy(0, -100000);
        awaitTicking(() -> messages.getAdapter().getItemCount() == 25);
        messages.scrollToPosition(0);
        awaitTicking(() -> messages.getChildCount() > 0 && "Line 1".equals(text(messages.getChildAt(0), R.id.text_message)));
    }

    /** From the Message tab, the row of the peer's conversation opens the chat with them. */
    private ChatInbox openChatWith(Peer peer) throws Exception {
        MainActivity main = home();
        Ui.tap(main.findViewById(R.id.nav_message_button));
        RecyclerView list = main.findViewById(R.id.recycler_view_chatlist);
        // Relies on exactly one conversation, so the first row must belong to this peer.
        awaitTicking(() -> list.getChildCount() == 1);
        Ui.tap(list.getChildAt(0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(peer.uid(), intent.getStringExtra("uid"));
        return Robolectric.buildActivity(ChatInbox.class, intent).setup().get();
    }

    /** The program's start for a signed-in user: MainActivity, once its session check has shown the home. */
    public static MainActivity home() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity shows HomeFragment in fragment_container only after its session check
        // succeeds.
        awaitTicking(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        return main;
    }

    /**
     * StubServer.await with the clock running: the chat list asks again a second later while its socket
     * is still connecting.
     */
    public static void awaitTicking(BooleanSupplier done) throws InterruptedException {
        StubServer.await(() -> {
            // Each poll moves the main looper 100 ms of virtual time, so delayed posts such as the
            // chat list's retry after a second run after about ten polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    private static String text(View row, int id) {
        // Assumes that the view with this id is a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Peer peer(String name) throws Exception {
        // The constructor signs the peer up and connects it before returning.
        Peer peer = new Peer(name);
        peers.add(peer);
        return peer;
    }

    /** Another user's phone: an account on the server and its chat socket, keeping what arrives on it. */
    public static final class Peer {
        final JSONObject user;
        public final Socket socket;
        /**
         * Lines of the form "event payload", appended by socket threads and read by the test
         * thread.
         */
        final List<String> received = new CopyOnWriteArrayList<>();

        public Peer(String name) throws Exception {
            // nanoTime in both the provider uid and the device id makes every peer a new account
            // on its own device.
            this(StubServer.post("google_signup", "googleUid", "peer-" + System.nanoTime(), "googleName", name,
                    "device_id", "peer-device-" + System.nanoTime()).getJSONObject("user"));
        }

        /** The user's socket on another device (the user as the server returned it, with its token). */
        public Peer(JSONObject user) throws Exception {
            this.user = user;
            IO.Options options = new IO.Options();
            // forceNew gives each peer its own connection instead of sharing one with another
            // socket to the same server.
            options.forceNew = true;
            Map<String, String> auth = new HashMap<>();
            auth.put("uid", uid());
            auth.put("token", user.getString("token"));
            // The uid and token are sent as handshake auth, which is how the server knows the
            // socket's user.
            options.auth = auth;
            socket = IO.socket(System.getProperty("zalderio.server"), options);
            for (String event : new String[]{"receive_message", "message_delivered", "message_seen", "all_messages_seen", "user_typing"}) {
                // The first argument is kept as its string form, so got and last search the raw
                // JSON text.
                socket.on(event, args -> received.add(event + " " + args[0]));
            }
            socket.connect();
            StubServer.await(socket::connected);
            // "join" is sent only after the connection is up, so the server can route this uid's
            // events to this socket.
            socket.emit("join", uid());
        }

        public String uid() {
            return user.optString("uid");
        }

        public JSONObject send(String to, String text) throws Exception {
            JSONObject message = new JSONObject().put("sender_id", uid()).put("receiver_id", to).put("type", "text").put("text", text);
            AtomicReference<JSONObject> reply = new AtomicReference<>();
            socket.emit("send_message", message, (Ack) args -> reply.set((JSONObject) args[0]));
            StubServer.await(() -> reply.get() != null);
            // The server's reply carries the stored message, including the id that tests later
            // mark as seen.
            return reply.get().getJSONObject("message");
        }

        /** An event with an ack; returns what the server answers. */
        public Object ask(String event, Object payload) throws Exception {
            AtomicReference<Object> reply = new AtomicReference<>();
            socket.emit(event, payload, (Ack) args -> reply.set(args[0]));
            StubServer.await(() -> reply.get() != null);
            return reply.get();
        }

        public String last(String event) {
            String found = null;
            // Keeps the last match, or null if there is none; the substring removes the "event "
            // prefix.
            for (String line : received) if (line.startsWith(event + " ")) found = line.substring(event.length() + 1);
            return found;
        }

        public boolean got(String event, String part) {
            // Plain substring test on the payload text, for example "\"isTyping\":true" or
            // "\"type\":\"image\"".
            for (String line : received) if (line.startsWith(event + " ") && line.contains(part)) return true;
            return false;
        }
    }
}
