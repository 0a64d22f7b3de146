/*
 * Runs audio live rooms end to end in one process. Each user is signed in by home, the owner goes
 * live through the "+" sheet and gets a LiveRoom, and viewers join a JoinLiveRoom by tapping the
 * feed row. MainActivity.currentUid and currentToken are shared by every screen, so phone saves a
 * user's pair and on restores it before acting on that user's screen. Helpers find text, grid
 * cells, popups and the last dialog, and read balances and the feed from StubServer.
 */
package com.zalderio.live.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.opensource.svgaplayer.SVGAImageView;
import com.zalderio.live.Chat.ChatJobsTest;
import com.zalderio.live.Chat.ChatSocketManager;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.SignInJobsTest;
import com.zalderio.live.hometab.HomeJobsTest;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.game.GameJobsTest;
import com.zalderio.live.game.graddy.GradyGame;
import com.zalderio.live.myStore.MyStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Audio live rooms from the program's start: the owner goes live from the "+" sheet, a viewer joins from the feed. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobsTest {

    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    /**
     * Signs name in and opens the home once the user's data has arrived (a later answer would overwrite the
     * next user's). Each user plays another phone: rooms opened by earlier users are no session of this one.
     */
    public static MainActivity home(String name) throws Exception {
        StubServer.signedIn(name);
        ActiveRoomManager.registerSession(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> name.equals(UserDataSaver.getStringFromPrefs(main, "username", "")));
        return main;
    }

    /** Goes live in an audio room from the home's "+" sheet; returns the owner's room once it is live. */
    static LiveRoom goLive(MainActivity main, String title) throws Exception {
        // R.id.auido is the sheet's audio choice.
        LiveRoom room = startLive(main, title, R.id.auido, LiveRoom.class);
        // currentRoomId is set once the server has made the room, so a value above 0 together with
        // an active session means the room is live.
        StubServer.await(() -> room.currentRoomId > 0 && LiveRoom.isLiveSessionActive(room));
        return room;
    }

    /** Fills the home's go-live sheet (title, audio or video) and starts; returns the owner's screen it opens. */
    public static <T extends Activity> T startLive(MainActivity main, String title, int type, Class<T> screen) throws Exception {
        // The microphone permission is granted first, so starting an audio room does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Ui.tap(main.findViewById(R.id.nav_create_button));
        // The sheet is a DialogFragment added under "GoLiveBottomSheet", and its views live in its
        // dialog's window.
        StubServer.await(() -> main.getSupportFragmentManager().findFragmentByTag("GoLiveBottomSheet") != null);
        Dialog sheet = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("GoLiveBottomSheet")).getDialog();
        Ui.type((EditText) sheet.findViewById(R.id.titile), title);
        pick(sheet.findViewById(type));
        pick(sheet.findViewById(R.id.start_live));
        // Robolectric records the started intent instead of launching it. The intent is checked
        // for the expected screen and then used to build that screen, so its extras reach it.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** A choice on the go-live sheet: a tap on it. */
    private static void pick(View choice) {
        Ui.tap(choice);
    }

    /** A viewer opens the room from the home feed: a tap on its row; returns the screen it starts. */
    public static <T extends Activity> T joinFromFeed(MainActivity main, String title, Class<T> screen) throws Exception {
        View home = main.getWindow().getDecorView();
        StubServer.await(() -> !HomeJobsTest.texts(home, title).isEmpty());
        Ui.tap(HomeJobsTest.texts(home, title).get(0));
        // The screen is built from the intent that SignInJobsTest.awaitStarted returns for this
        // screen type.
        return Robolectric.buildActivity(screen, SignInJobsTest.awaitStarted(main, screen)).setup().get();
    }

    @Test
    public void anOwnerGoesLiveInAnAudioRoomAndItShowsInTheFeed() throws Exception {
        LiveRoom room = goLive(home("Mira Host"), "Evening talk");
        // Read right after going live, before home("Feed Viewer") puts the viewer's uid into
        // MainActivity.currentUid.
        String hostUid = MainActivity.currentUid;

        assertEquals("Mira Host", ((TextView) room.findViewById(R.id.hostprofileName)).getText().toString());
        assertEquals("Evening talk", ((TextView) room.findViewById(R.id.titile)).getText().toString());

        JoinLiveRoom viewer = joinFromFeed(home("Feed Viewer"), "Evening talk", JoinLiveRoom.class);
        // The viewer screen is expected to carry the room id, the host uid and the channel
        // "Channel_Audio" + uid.
        assertEquals(String.valueOf(room.currentRoomId), viewer.getRoomId());
        assertEquals(hostUid, JoinLiveRoom.getHostUid(viewer));
        assertEquals("Channel_Audio" + hostUid, JoinLiveRoom.getAgoraChannel(viewer));
    }

    /** The signed-in phone (uid and token); acting on a user's room screen puts their phone's back. */
    public static String[] phone() {
        return new String[]{MainActivity.currentUid, MainActivity.currentToken};
    }

    public static void on(String[] phone) {
        MainActivity.currentUid = phone[0];
        MainActivity.currentToken = phone[1];
    }

    @Test
    public void aViewerJoinsTakesAFreeSeatMutesAndLeavesIt() throws Exception {
        LiveRoom room = goLive(home("Seat Host"), "Seats open");
        // Saved before home("Seat Viewer") replaces the current pair.
        String[] host = phone();
        JoinLiveRoom viewer = joinFromFeed(home("Seat Viewer"), "Seats open", JoinLiveRoom.class);
        String[] guest = phone();
        TextView hostCount = (TextView) room.findViewById(R.id.totalAudince);
        TextView viewerCount = viewer.findViewById(R.id.totalAudince);
        // Both counts reach "2": the owner plus the one viewer.
        StubServer.await(() -> "2".contentEquals(hostCount.getText()) && "2".contentEquals(viewerCount.getText()));

        on(host);
        Ui.tap(room.findViewById(R.id.audincList));
        RecyclerView people = ShadowDialog.getLatestDialog().findViewById(R.id.participantsRecyclerView);
        // The audience list holds one row, the viewer; the owner is not listed.
        StubServer.await(() -> people.getChildCount() == 1);
        assertEquals("Seat Viewer", ((TextView) people.getChildAt(0).findViewById(R.id.participantName)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        on(guest);
        RecyclerView seats = viewer.findViewById(R.id.recyclerCohost);
        // The viewer taps the first seat. The owner's seat list shows the guest's uid at index 0
        // once the change reaches the owner's screen.
        Ui.tap(seats.getChildAt(0));
        StubServer.await(() -> guest[0].equals(room.AudiocohostList.get(0).getUid()));
        on(host); // the owner taps the seated viewer (no VIP): their profile sheet fills in
        Ui.tap(((RecyclerView) room.findViewById(R.id.recyclerCohost)).getChildAt(0));
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.username_textview);
        StubServer.await(() -> "Seat Viewer".contentEquals(name.getText()));
        // A failed load would show this toast, so its absence backs up the name check.
        assertNotEquals("Failed to load user data", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        on(guest);
        View leave = viewer.findViewById(R.id.leaveCohost);
        assertEquals(View.VISIBLE, leave.getVisibility());
        // The mic tap mutes, and its icon dims to alpha 0.5, checked within 0.01.
        Ui.tap(viewer.findViewById(R.id.microphoneImage));
        assertEquals(0.5f, viewer.findViewById(R.id.microphoneImage).getAlpha(), 0.01f);
        Ui.tap(leave);
        // Leaving frees seat 0 on the owner's list and hides the viewer's leave button.
        StubServer.await(() -> !room.AudiocohostList.get(0).isOccupied());
        assertEquals(View.GONE, leave.getVisibility());
    }

    /** The latest popup window's view with this id (the room's chat box and tool menus are popups). */
    public static View inPopup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Opens the room's comment box, types the text and sends it. */
    public static void comment(Activity room, String text) {
        // go_chat opens a popup, so the edit box and the send button are looked up in that popup.
        Ui.tap(room.findViewById(R.id.go_chat));
        Ui.type((EditText) inPopup(R.id.edComment), text);
        Ui.tap(inPopup(R.id.sendMassges));
    }

    /**
     * position is an index among laid-out child views, not an adapter position. The two are the
     * same only while the rows are laid out from the top, as with the few rows these tests add.
     */
    public static String row(RecyclerView comments, int position, int id) {
        return ((TextView) comments.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void commentsShowInBothRoomsAndTheOwnerClearsAndLocksTheChat() throws Exception {
        LiveRoom room = goLive(home("Chat Host"), "Chat room");
        String[] host = phone();
        JoinLiveRoom viewer = joinFromFeed(home("Chat Viewer"), "Chat room", JoinLiveRoom.class);
        RecyclerView hostList = (RecyclerView) room.findViewById(R.id.comments);
        RecyclerView viewerList = viewer.findViewById(R.id.comments);
        // Waits until both users are counted before the viewer comments.
        StubServer.await(() -> "2".contentEquals(((TextView) room.findViewById(R.id.totalAudince)).getText()));

        comment(viewer, "Hello host");
        // The comment must show as one row in the owner's list and in the sender's own list.
        StubServer.await(() -> hostList.getChildCount() == 1 && viewerList.getChildCount() == 1);
        assertEquals("Chat Viewer", row(hostList, 0, R.id.username_text));
        assertEquals("Hello host", row(hostList, 0, R.id.txtComment));
        assertEquals("Hello host", row(viewerList, 0, R.id.txtComment));

        on(host);
        comment(room, "Welcome");
        StubServer.await(() -> hostList.getChildCount() == 2 && viewerList.getChildCount() == 2);
        // Row 1 is the owner's reply, named as the owner on the viewer's side.
        assertEquals("Chat Host", row(viewerList, 1, R.id.username_text));

        Ui.tap(room.findViewById(R.id.audio_action_more));
        Ui.tap(inPopup(R.id.clearChat));
        // Clearing asks for confirmation in an AlertDialog. The positive button confirms, and both
        // lists must then empty.
        Ui.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        StubServer.await(() -> hostList.getChildCount() == 0 && viewerList.getChildCount() == 0);

        Ui.tap(room.findViewById(R.id.audio_action_more));
        Ui.tap(inPopup(R.id.chatLock));
        assertEquals("Chat locked", ShadowToast.getTextOfLatestToast());
        // The lock reaches the viewer asynchronously, so each poll taps the chat button again
        // until the viewer gets the locked toast.
        StubServer.await(() -> {
            Ui.tap(viewer.findViewById(R.id.go_chat));
            return "The host has locked the chat".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void theOwnersInboxSheetStaysOverTheRoomWhenThePhoneTurns() throws Exception {
        LiveRoom room = goLive(home("Turning Host"), "Turning talk");
        // The inbox is opened from the chat popup and shown as a fragment tagged "chat".
        Ui.tap(room.findViewById(R.id.go_chat));
        Ui.tap(inPopup(R.id.inbiv));
        StubServer.await(() -> room.getSupportFragmentManager().findFragmentByTag("chat") != null);

        // Landscape qualifiers followed by recreate make a new LiveRoom instance.
        RuntimeEnvironment.setQualifiers("+land");
        room.recreate();
        // Idling the main looper lets the recreated screen reach RESUMED.
        shadowOf(Looper.getMainLooper()).idle();
        // The resumed LiveRoom must be a different instance, and its fragment manager must hold
        // the restored sheet.
        LiveRoom turned = (LiveRoom) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .stream().filter(LiveRoom.class::isInstance).findFirst().get();
        assertNotSame(room, turned);
        assertTrue(turned.getSupportFragmentManager().findFragmentByTag("chat") instanceof UniversalBottomSheet);
        // the inbox's chat socket is process-wide: the next test's user starts with none, as after a sign-out
        ChatSocketManager.resetInstance();
    }

    /** Opens the room's gift sheet; returns it. */
    public static Dialog giftSheet(Activity room) {
        // After the tap, the sheet is the dialog shown last.
        Ui.tap(room.findViewById(R.id.showGift));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the gift with this name in the sheet's shown page. */
    public static void give(Dialog sheet, String name) throws Exception {
        // A one-element array lets the lambda hand back the cell it found. The wait repeats the
        // search until the gift page has loaded its names.
        View[] cell = new View[1];
        StubServer.await(() -> (cell[0] = cell(sheet.findViewById(R.id.viewPager), R.id.txtGiftName, name)) != null);
        Ui.tap(cell[0]);
    }

    /** The item (the parent of the text view with this id and text) in a grid, or null while none shows it. */
    public static View cell(View view, int id, String text) {
        // A view with this id is cast to TextView, so the id must belong to text views. The match
        // is on the exact full text.
        if (view.getId() == id && text.contentEquals(((TextView) view).getText())) {
            return (View) view.getParent();
        }
        // The search is depth first, and the first match found is returned.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = cell(((android.view.ViewGroup) view).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A balance (diamonds, rcoins = beans) of the phone's account as the server keeps it. */
    public static int balance(String[] phone, String key) throws Exception {
        // Reads the server's userData reply for the phone's uid and token, by a key such as
        // "diamonds" or "rcoins".
        return StubServer.post("userData", "uid", phone[0], "token", phone[1]).getInt(key);
    }

    @Test
    public void giftsTakeTheSendersDiamondsAndGiveBeansToTheOwnerOrTheSeatedCohosts() throws Exception {
        LiveRoom room = goLive(home("Gift Host"), "Gift room");
        String[] host = phone();
        JoinLiveRoom viewer = joinFromFeed(home("Gift Viewer"), "Gift room", JoinLiveRoom.class);
        String[] guest = phone();
        // The guest gets 150 diamonds and the owner 10; the balances checked below follow from
        // these.
        StubServer.post("/admin/credit", "uid", guest[0], "diamonds", "150");
        StubServer.post("/admin/credit", "uid", host[0], "diamonds", "10");
        RecyclerView hostList = (RecyclerView) room.findViewById(R.id.comments);
        RecyclerView viewerList = viewer.findViewById(R.id.comments);

        // After one Rocket the guest is expected at 150 - 100 = 50 diamonds and the owner at 100
        // beans, so one Rocket moves 100.
        give(giftSheet(viewer), "Rocket");
        StubServer.await(() -> hostList.getChildCount() == 1 && viewerList.getChildCount() == 1);
        assertEquals("Rocket", row(hostList, 0, R.id.txtComment));
        // The gift's effect must be animating on both screens.
        StubServer.await(() -> ((SVGAImageView) room.findViewById(R.id.ivEffect)).isAnimating());
        StubServer.await(() -> ((SVGAImageView) viewer.findViewById(R.id.ivEffect)).isAnimating());
        assertEquals(50, balance(guest, "diamonds"));
        assertEquals(100, balance(host, "rcoins"));

        // A second Rocket needs 100 but only 50 remain, so it is refused with a toast and the
        // balance stays the same.
        give(giftSheet(viewer), "Rocket");
        StubServer.await(() -> "Not enough diamonds".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, balance(guest, "diamonds"));
        ShadowDialog.getLatestDialog().dismiss();

        // The guest takes seat 0, so the owner's select-all gift goes to a seated cohost.
        Ui.tap(((RecyclerView) viewer.findViewById(R.id.recyclerCohost)).getChildAt(0));
        StubServer.await(() -> guest[0].equals(room.AudiocohostList.get(0).getUid()));
        on(host);
        Dialog sheet = giftSheet(room);
        // Select all sends to everyone seated, which here is the guest alone.
        Ui.tap(sheet.findViewById(R.id.giftSelectAll));
        give(sheet, "Heart");
        StubServer.await(() -> hostList.getChildCount() == 2 && viewerList.getChildCount() == 2);
        // A Heart uses the owner's 10 diamonds, leaving 0, and gives the guest 10 beans.
        assertEquals(0, balance(host, "diamonds"));
        assertEquals(10, balance(guest, "rcoins"));

        ShadowDialog.getLatestDialog().dismiss();
        Ui.tap(viewer.findViewById(R.id.show_emoji));
        Dialog reactions = ShadowDialog.getLatestDialog();
        View[] smile = new View[1];
        // The reaction sheet's "Smile" cell is found the same way as a gift.
        StubServer.await(() -> (smile[0] = cell(reactions.findViewById(R.id.recyclerEmoji), R.id.txtName, "Smile")) != null);
        Ui.tap(smile[0]);
        // The reaction shows as a third row with its emoji part visible, and it marks seat 0 as
        // showing a reaction.
        StubServer.await(() -> hostList.getChildCount() == 3 && viewerList.getChildCount() == 3);
        assertEquals(View.VISIBLE, hostList.getChildAt(2).findViewById(R.id.commentEmojiContainer).getVisibility());
        assertTrue(room.AudiocohostList.get(0).isShowReaction());
    }

    /** The titles of the live rooms the server's feed lists. */
    public static String feedTitles() {
        try {
            // Returns the whole body of the feed request for all countries, not a parsed list, so
            // callers look for a title with contains. The zalderio.server property is the server's
            // base address.
            return new OkHttpClient().newCall(new Request.Builder()
                    .url(System.getProperty("zalderio.server") + "/api/v1/rooms?country_code=all").build()).execute().body().string();
        } catch (java.io.IOException e) {
            // The IOException is wrapped in an unchecked exception, so callers need no throws
            // clause.
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Test
    public void aViewerLeavesTheOwnerMinimisesReturnsFromTheOverlayAndEndsTheRoom() throws Exception {
        LiveRoom room = goLive(home("End Host"), "Ending room");
        String[] host = phone();
        MainActivity viewerHome = home("End Viewer");
        TextView count = (TextView) room.findViewById(R.id.totalAudince);
        JoinLiveRoom leaving = joinFromFeed(viewerHome, "Ending room", JoinLiveRoom.class);
        // Waits until both users are counted, so that the leave below drops the count back to 1.
        StubServer.await(() -> "2".contentEquals(count.getText()));
        Ui.tap(leaving.findViewById(R.id.want_to_exit));
        // The viewer's exit finishes its screen at once, before the server count changes.
        assertTrue(leaving.isFinishing());
        StubServer.await(() -> "1".contentEquals(count.getText()));
        // The same viewer joins again from the home screen kept earlier.
        JoinLiveRoom viewer = joinFromFeed(viewerHome, "Ending room", JoinLiveRoom.class);
        StubServer.await(() -> "2".contentEquals(count.getText()));

        on(host);
        // Overlay drawing is allowed, so minimising starts the floating room service.
        ShadowSettings.setCanDrawOverlays(true);
        Ui.tap(room.findViewById(R.id.want_to_exit));
        // Answering no to ending the room minimises it instead.
        Ui.tap(inPopup(R.id.no));
        Intent overlay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingLiveRoomService.class.getName(), overlay.getComponent().getClassName());
        // Robolectric records started services without running them, so the service is created and
        // started here with flags 0 and start id 1. Its window manager then holds the floating
        // card.
        FloatingLiveRoomService service = Robolectric.buildService(FloatingLiveRoomService.class, overlay).create().startCommand(0, 1).get();
        WindowManager windows = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        View card = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            // If several added views hold floatingCardContainer, the last one in the list is kept.
            card = view.findViewById(R.id.floatingCardContainer) != null ? view : card;
        }
        Ui.tap(card);
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoom.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("FROM_BUBBLE", false));
        // The room is only minimised, so the server still lists it.
        assertTrue(feedTitles().contains("Ending room"));

        Ui.tap(room.findViewById(R.id.want_to_exit));
        // Answering yes ends the room: the owner's screen finishes, the viewer is closed with a
        // toast, and the feed drops the room.
        Ui.tap(inPopup(R.id.yess));
        assertTrue(room.isFinishing());
        StubServer.await(() -> viewer.isFinishing());
        assertEquals("Host ended the live", ShadowToast.getTextOfLatestToast());
        assertTrue(!feedTitles().contains("Ending room"));
    }

    /** The first view of this type in the tree (the spinner's drop-down list is a popup window of its own). */
    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The search is depth first with root included, and it returns null when no view of that
        // type is in the tree.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            V found = find(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the owner's audience sheet; returns its list once it shows n people. */
    private static RecyclerView audience(LiveRoom room, int n) throws Exception {
        Ui.tap(room.findViewById(R.id.audincList));
        // The list lives in the dialog shown last, after the tap.
        RecyclerView people = ShadowDialog.getLatestDialog().findViewById(R.id.participantsRecyclerView);
        StubServer.await(() -> people.getChildCount() == n);
        return people;
    }

    @Test
    public void theOwnerSetsTheSeatCountAndInvitesRemovesAndBansFromTheAudienceSheet() throws Exception {
        LiveRoom room = goLive(home("Tool Host"), "Tools room");
        String[] host = phone();
        JoinLiveRoom viewer = joinFromFeed(home("Tool Viewer"), "Tools room", JoinLiveRoom.class);
        String[] guest = phone();
        RecyclerView viewerSeats = viewer.findViewById(R.id.recyclerCohost);
        StubServer.await(() -> "2".contentEquals(((TextView) room.findViewById(R.id.totalAudince)).getText()));

        on(host);
        Ui.tap(room.findViewById(R.id.audio_action_more));
        // roomMode opens the seat-count dialog with its size spinner.
        Ui.tap(inPopup(R.id.roomMode));
        Dialog seats = ShadowDialog.getLatestDialog();
        Ui.tap(seats.findViewById(R.id.size_spinner));
        // The spinner's drop-down is the newest window, so it is the last view in the manager's
        // list.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(room.getWindowManager())).getViews();
        ListView sizes = find(windows.get(windows.size() - 1), ListView.class);
        // The second size entry is expected to give 8 seats on both screens.
        Ui.tap(sizes.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // a list takes a tap once the press has shown
        Ui.tap(seats.findViewById(R.id.btn_ok));
        assertEquals(8, room.AudiocohostList.size());
        // OK changes the owner's list at once, while the viewer's seat count follows once the
        // change reaches the viewer.
        StubServer.await(() -> viewerSeats.getAdapter().getItemCount() == 8);

        RecyclerView people = audience(room, 1);
        assertEquals("Tool Viewer", ((TextView) people.getChildAt(0).findViewById(R.id.participantName)).getText().toString());
        // Inviting the viewer must seat them in seat 0 and show their leave button.
        Ui.tap(people.getChildAt(0).findViewById(R.id.invaitToCall));
        on(guest);
        StubServer.await(() -> guest[0].equals(room.AudiocohostList.get(0).getUid())
                && viewer.findViewById(R.id.leaveCohost).getVisibility() == View.VISIBLE);
        ShadowDialog.getLatestDialog().dismiss();

        on(host);
        View seat = ((RecyclerView) room.findViewById(R.id.recyclerCohost)).getChildAt(0);
        Ui.shown(seat);
        // A long press on the owner's seat removes the cohost. performLongClick returns whether
        // the press was handled.
        assertTrue(seat.performLongClick());
        StubServer.await(() -> !room.AudiocohostList.get(0).isOccupied());

        // Tapping the listed viewer shows an options list. Its last entry bans, and the viewer's
        // screen must then finish with a toast.
        Ui.tap(audience(room, 1).getChildAt(0));
        ListView options = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        Ui.tap(options.getChildAt(options.getCount() - 1));
        on(guest); // the ban reaches the viewer's phone while the tap completes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StubServer.await(viewer::isFinishing);
        assertEquals("You were removed from this room", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLuckyBagSharesItsCoinsTheOwnersMusicPlaysAndTheirThemeReachesTheRoom() throws Exception {
        LiveRoom room = goLive(home("Bag Host"), "Bag room");
        String[] host = phone();
        // Signs the viewer in to get their uid. The credit comes after this, so a second home is
        // built to load the new balance.
        home("Bag Viewer");
        String[] guest = phone();
        StubServer.post("/admin/credit", "uid", guest[0], "diamonds", "20000");
        // This home loads after the credit. Waiting for 20000 in the saved data means the bag
        // sheet sees that balance.
        MainActivity viewerHome = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> UserDataSaver.getDiamonds(viewerHome) == 20000);
        JoinLiveRoom viewer = joinFromFeed(viewerHome, "Bag room", JoinLiveRoom.class);
        StubServer.await(() -> "2".contentEquals(((TextView) room.findViewById(R.id.totalAudince)).getText()));

        Ui.tap(viewer.findViewById(R.id.show_more));
        Ui.tap(inPopup(R.id.luckyBag));
        Dialog bag = ShadowDialog.getLatestDialog();
        // The first coin option and the first user row are chosen. The guest drops from 20000 to
        // 5000, so the bag took 15000, and the owner, the one user chosen, is expected to hold all
        // 15000.
        Ui.tap(((RecyclerView) bag.findViewById(R.id.rvCoins)).getChildAt(0));
        Ui.tap(((RecyclerView) bag.findViewById(R.id.rvUsers)).getChildAt(0));
        Ui.tap(bag.findViewById(R.id.btnSendLuckyBag));
        StubServer.await(() -> "Lucky Bag started".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5000, balance(guest, "diamonds"));
        assertEquals(15000, balance(host, "diamonds"));
        RecyclerView hostList = (RecyclerView) room.findViewById(R.id.comments);
        StubServer.await(() -> hostList.getChildCount() == 1);
        assertEquals("Lucky bag: 15000 coins for 1", row(hostList, 0, R.id.txtComment));

        on(host);
        Ui.tap(room.findViewById(R.id.audio_action_more));
        Ui.tap(inPopup(R.id.music_section));
        // The music choice asks for a file with ACTION_GET_CONTENT. Feeding back a file uri as the
        // result must show the player, and stop must hide it.
        Intent pick = shadowOf(room).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(room).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/Music/song.mp3")));
        View player = room.findViewById(R.id.frameMusicControl);
        assertEquals(View.VISIBLE, player.getVisibility());
        Ui.tap(room.findViewById(R.id.btnStop));
        assertEquals(View.GONE, player.getVisibility());

        Ui.tap(room.findViewById(R.id.audio_action_more));
        Ui.tap(inPopup(R.id.themes));
        assertEquals(MyStore.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        // The theme is saved between pause and resume, so the room reads it when it resumes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(room);
        // in the store's screens the owner puts on a theme, then comes back to the room
        String theme = System.getProperty("zalderio.server") + "/api/v1/uploads/themes/1765583400_12.png";
        UserDataSaver.setActiveTheme(room, 12, theme);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(room);
        // The theme must reach the viewer's screen and the server's feed reply, which then
        // contains the file name.
        StubServer.await(() -> theme.equals(JoinLiveRoom.getTheme(viewer)) && feedTitles().contains("1765583400_12.png"));
        assertEquals(theme, LiveRoom.getThemeName(room));
    }

    @Test
    public void theOwnerSharesTheRoomToARecentChatFriend() throws Exception {
        LiveRoom room = goLive(home("Share Host"), "Share me");
        // A chat peer messages the owner, so the owner has a recent chat to share to.
        ChatJobsTest.Peer friend = new ChatJobsTest.Peer("Chat Friend");
        friend.send(MainActivity.currentUid, "Hi host");
        Ui.tap(room.findViewById(R.id.share_room));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The share sheet's Recent list is read only after the owner's chat socket is connected.
        StubServer.await(() -> ChatSocketManager.getInstance(MainActivity.currentUid, MainActivity.currentToken).isConnected());
        Ui.tap(HomeJobsTest.texts(sheet, "Recent").get(0));
        // A row reads as the name, a newline, then "ID: " and the uid.
        String row = "Chat Friend\nID: " + friend.uid();
        StubServer.await(() -> !HomeJobsTest.texts(sheet, row).isEmpty());
        Ui.tap(HomeJobsTest.texts(sheet, row).get(0));
        Ui.tap(HomeJobsTest.texts(sheet, "Invite (1)").get(0));
        StubServer.await(() -> "1 invitation(s) sent".equals(ShadowToast.getTextOfLatestToast()));
        // The friend's socket must get a receive_message that contains the room title.
        StubServer.await(() -> friend.got("receive_message", "Share me"));
    }

    @Test
    public void theOwnerPlaysGreedyFromTheRoomsGamePickerAndANewViewerIsToldToReachLevel2() throws Exception {
        LiveRoom room = goLive(home("Game Host"), "Game room");
        Ui.tap(room.findViewById(R.id.audio_action_game));
        RecyclerView games = ShadowDialog.getLatestDialog().findViewById(R.id.game_picker_list);
        // GameJobsTest.entry finds the row named Greedy; the picker is expected to offer 4 games.
        Ui.tap(GameJobsTest.entry(games, "Greedy"));
        assertEquals(4, games.getAdapter().getItemCount());
        DialogFragment sheet = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("greedy");
        // The greedy sheet must load GradyGame into its container.
        StubServer.await(() -> sheet.getChildFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof GradyGame);

        JoinLiveRoom viewer = joinFromFeed(home("Game Viewer"), "Game room", JoinLiveRoom.class);
        Ui.tap(viewer.findViewById(R.id.audio_action_game));
        // The joining viewer, below level 2, is stopped with a toast.
        assertEquals("You must reach Level 2 to play", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherRoomEndingLeavesThisRoomOpenAndAViewerCannotClearItsChat() throws Exception {
        LiveRoom room = goLive(home("Stay Host"), "Staying room");
        // A second owner goes live, and ending that room must leave the first one untouched.
        LiveRoom other = goLive(home("Other Host"), "Other room");
        JoinLiveRoom viewer = joinFromFeed(home("Stay Viewer"), "Staying room", JoinLiveRoom.class);
        RecyclerView viewerList = viewer.findViewById(R.id.comments);
        StubServer.await(() -> "2".contentEquals(((TextView) room.findViewById(R.id.totalAudince)).getText()));
        Ui.tap(other.findViewById(R.id.want_to_exit));
        Ui.tap(inPopup(R.id.yess));
        StubServer.await(() -> !feedTitles().contains("Other room"));

        // The viewer is the current user after home("Stay Viewer") and is credited one diamond.
        // One Rose is expected to use it, so a second Rose is refused.
        StubServer.post("/admin/credit", "uid", MainActivity.currentUid, "diamonds", "1");
        give(giftSheet(viewer), "Rose");
        StubServer.await(() -> viewerList.getChildCount() == 1);
        // The viewer's own socket asks the server to clear the room's chat. The single comment
        // still shown after the refused second gift means a viewer's clear left the chat as it
        // was, and the viewer stays in the room.
        JoinLiveRoom.getSocketClient(viewer).emit("clear_chat", RoomSocket.roomPayload(room.currentRoomId));
        give(giftSheet(viewer), "Rose");
        StubServer.await(() -> "Not enough diamonds".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, viewerList.getChildCount());
        assertTrue(!viewer.isFinishing());
        assertTrue(feedTitles().contains("Staying room"));
    }
}
