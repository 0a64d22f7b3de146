/*
 * Robolectric tests of the game zone and three socket-driven games against the stub server.
 * gameZone credits the user, opens the main screen, waits for the balance to be saved locally, and
 * follows the profile's game-zone entry. play taps a catalogue entry and returns the view of the
 * game fragment inside its sheet. Each round test first sets the server's phase lengths through
 * /admin/games/pace, then bets through the views and compares the local diamonds from
 * UserDataSaver with the server balance that credit(user, 0) reads. The socket managers are single
 * instances per process, so they are disconnected after every test.
 */
package com.zalderio.live.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.Chat.Support.WebToApp;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.SignInJobsTest;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.game.graddy.SocketManager;
import com.zalderio.live.game.roulette.RouletteSocketManager;
import com.zalderio.live.game.teenpatti.TeenPatti;
import com.zalderio.live.game.teenpatti.TeenPattiSocketManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The games from the program's start: the game zone's catalogue, and each game's rounds against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    /**
     * Starts the stub server before every test method.
     */
    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    /** Each game's socket is one for the process; closed as the game's screen closes it, so the next test's screen has it alone. */
    @After
    public void closeGameSockets() {
        SocketManager.getInstance().disconnect();
        RouletteSocketManager.getInstance().disconnect();
        TeenPattiSocketManager.getInstance().disconnect();
    }

    /**
     * The game zone from the profile's game-zone entry, for a signed-in user on the main screen who
     * holds diamonds (the main screen loads them from the server).
     */
    private GameZone gameZone(JSONObject user, int diamonds) throws Exception {
        // The credit comes before the main screen starts so that the screen loads the new balance,
        // and the await keeps the game zone from opening before the diamonds are saved.
        credit(user, diamonds);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> UserDataSaver.getDiamonds(main) == diamonds);
        Ui.tap(main.findViewById(R.id.nav_profile_button));
        // The game-zone entry exists only once the profile tab is shown, hence the wait after
        // tapping it.
        StubServer.await(() -> main.findViewById(R.id.go_game_zone) != null);
        Ui.tap(main.findViewById(R.id.go_game_zone));
        // awaitStarted returns the intent the main screen started for GameZone, which is then
        // built and set up here.
        return Robolectric.buildActivity(GameZone.class, SignInJobsTest.awaitStarted(main, GameZone.class)).setup().get();
    }

    /** Adds diamonds to the user's balance on the server; returns the balance. */
    static int credit(JSONObject user, int diamonds) throws Exception {
        // diamonds may be negative to deduct, and 0 leaves the balance as it is, so credit(user,
        // 0) just reads the current server balance.
        return StubServer.post("/admin/games/credit", "uid", user.getString("uid"), "diamonds", String.valueOf(diamonds)).getInt("diamonds");
    }

    /** The screen of the game the catalogue entry name opens, in its sheet over the game zone. */
    private View play(GameZone zone, String name) throws Exception {
        Ui.tap(entry(zone.findViewById(R.id.game_list), name));
        // The game sheet is taken as the zone's first fragment, and the game fragment is added to
        // its child container asynchronously, hence the await.
        DialogFragment sheet = (DialogFragment) zone.getSupportFragmentManager().getFragments().get(0);
        StubServer.await(() -> sheet.getChildFragmentManager().findFragmentById(R.id.fragmentContainer) != null);
        return sheet.getChildFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
    }

    /** Whether the game's "Connecting to server..." dialog is still up. */
    private static boolean connecting() {
        // Checks every shown dialog, not just the latest, because another dialog may be on top of
        // the connecting one.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.dialogMessage) != null) return true;
        return false;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The catalogue entry named name, once the list is shown (the thumbnails report, or 2.5 s pass). */
    public static View entry(RecyclerView list, String name) throws Exception {
        // Waits for adapter items and then idles the main looper 2.5 s so the list is laid out.
        // Only attached children are searched, so an entry that is not laid out counts as not
        // listed.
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
        GameZone zone = gameZone(user, 0);
        RecyclerView list = zone.findViewById(R.id.game_list);
        Ui.tap(entry(list, "Lucky Fruits"));
        // The catalogue holds four active games.
        assertEquals(4, list.getAdapter().getItemCount());

        Intent web = shadowOf(zone).getNextStartedActivity();
        assertNotNull(web);
        assertEquals(WebToApp.class.getName(), web.getComponent().getClassName());
        // The server base comes from the "zalderio.server" system property; the web game's URL
        // appends pl, uid, token and gameId as query parameters.
        String link = System.getProperty("zalderio.server") + "/games/web/lucky-fruits";
        assertEquals(link + "?pl=streamhub&uid=" + user.getString("uid") + "&token=" + user.getString("token") + "&gameId=4",
                web.getStringExtra("url"));
        assertEquals("Lucky Fruits", web.getStringExtra("title"));
    }

    @Test
    public void greedyTakesBetsFromTheBalancePaysTheWinnerAndListsTheDaysWinners() throws Exception {
        // Sets the server's bet, spin and show phase lengths for the rounds in this test.
        StubServer.post("/admin/games/pace", "bet", "5", "spin", "1", "show", "6");
        JSONObject user = StubServer.signedIn("Greedy Player");
        GameZone zone = gameZone(user, 5000);
        View greedy = play(zone, "Greedy");
        // the "Connecting" dialog stays until a round starts; then the countdown runs
        StubServer.await(() -> !connecting() && text(greedy, R.id.runingSecound).matches("Play Now [34]"));
        // Only the "Round: " prefix is fixed, because the round key that follows changes from
        // round to round.
        assertEquals("Round: ", text(greedy, R.id.roundKey).substring(0, 7));

        // 500 on each of the eight holders: one of them wins
        Ui.tap(greedy.findViewById(R.id.amount500));
        int[] holders = {R.id.holer1, R.id.holer2, R.id.holer3, R.id.holer4, R.id.holer5, R.id.holer6, R.id.holer7, R.id.holer8};
        for (int holder : holders) Ui.tap(greedy.findViewById(holder));
        // 5000 - 8 × 500 = 1000 is left after one 500 bet on each holder.
        StubServer.await(() -> UserDataSaver.getDiamonds(greedy.getContext()) == 1000);
        // The balance view abbreviates 1000 as "1k".
        assertEquals("1k", text(greedy, R.id.userBalance));
        assertEquals(1000, credit(user, 0));
        FrameLayout chips = greedy.findViewById(R.id.chip_canvas_1);
        // Holder 1's canvas shows one chip for its single bet.
        StubServer.await(() -> chips.getChildCount() == 1);

        // a bet the server's balance no longer covers is refused
        credit(user, -1000);
        Ui.tap(greedy.findViewById(R.id.holer1));
        StubServer.await(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        // The refused bet leaves the local balance at 1000 even though the server balance is now
        // 0.
        assertEquals(1000, UserDataSaver.getDiamonds(greedy.getContext()));

        StubServer.await(() -> "Result".equals(text(greedy, R.id.runingSecound)));
        Ui.tap(greedy.findViewById(R.id.holer2));
        // A bet placed once the result is showing is refused with "closed".
        assertEquals("closed", ShadowToast.getTextOfLatestToast());
        int won = credit(user, 0);
        // The server balance was set to 0 before the result, so it now equals the payout, which
        // must be at least 2500 for the winning 500 stake.
        assertTrue(won >= 2500);
        // The local count keeps the 1000 it had, because the deduction was made only on the
        // server, and it adds the whole payout.
        assertEquals(1000 + won, UserDataSaver.getDiamonds(greedy.getContext()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView history = greedy.findViewById(R.id.history_round);
        assertTrue(history.getAdapter().getItemCount() >= 1);
        Dialog win = ShadowDialog.getLatestDialog();
        LinearLayout winners = win.findViewById(R.id.winner_container);
        // The winner's name is the first child of the second child of the first row in
        // winner_container, so a change to that layout breaks this path.
        TextView name = (TextView) ((ViewGroup) ((ViewGroup) winners.getChildAt(0)).getChildAt(1)).getChildAt(0);
        assertEquals("Greedy Player", name.getText().toString());
        Ui.tap(win.findViewById(R.id.btnClose));

        Ui.tap(greedy.findViewById(R.id.history));
        RecyclerView top = ShadowDialog.getLatestDialog().findViewById(R.id.winner);
        StubServer.await(() -> top.getChildCount() > 0);
        // The top-winners list prints "UID: " followed by the player's name.
        assertEquals("UID: Greedy Player", ((TextView) top.getChildAt(0).findViewById(R.id.winnerUidText)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // its close button goes back to the main screen
        Ui.tap(greedy.findViewById(R.id.closelayout));
        // The close button starts the main screen and finishes the game zone.
        assertEquals(MainActivity.class.getName(), shadowOf(zone).getNextStartedActivity().getComponent().getClassName());
        assertTrue(zone.isFinishing());
    }

    @Test
    public void rouletteCountsDownTakesBetsSpinsAndPaysTheResult() throws Exception {
        StubServer.post("/admin/games/pace", "bet", "5", "spin", "1", "show", "6");
        JSONObject user = StubServer.signedIn("Wheel Player");
        View wheel = play(gameZone(user, 2000), "Roulette");
        // Waits for a round label and a countdown at 3 or 4, so there is still time to place bets.
        StubServer.await(() -> text(wheel, R.id.round_number).startsWith("Round: ") && text(wheel, R.id.timer_text).matches("[34]"));
        String round = text(wheel, R.id.round_number);

        // 500 on red, black and zero: one of them wins
        Ui.tap(wheel.findViewById(R.id.coin_500));
        int[][] bets = {{R.id.chose_red, R.id.redText}, {R.id.chose_black, R.id.blackText}, {R.id.zoro_chose, R.id.zeroText}};
        for (int[] bet : bets) {
            Ui.tap(wheel.findViewById(bet[0]));
            // Each bet must show 500 on its option before the next tap.
            StubServer.await(() -> "500".equals(text(wheel, bet[1])));
        }
        // 2000 - 3 × 500 = 500 is left after the three bets.
        StubServer.await(() -> UserDataSaver.getDiamonds(wheel.getContext()) == 500);
        assertEquals("500", text(wheel, R.id.userBalance));
        assertEquals(500, credit(user, 0));
        FrameLayout chips = wheel.findViewById(R.id.frame_layout_Red);
        StubServer.await(() -> chips.getChildCount() == 1);

        View ball = wheel.findViewById(R.id.ball);
        StubServer.await(() -> "0".equals(text(wheel, R.id.timer_text)));
        // Once the timer hits 0, 100 ms of looper time lets the ball view become visible for the
        // spin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ball.isShown());
        StubServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvRoundId) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(round, ((TextView) result.findViewById(R.id.tvRoundId)).getText().toString());
        // The total staked is 3 × 500 = 1500, shown as "1.5K".
        assertEquals("1.5K", ((TextView) result.findViewById(R.id.tvTotalBets)).getText().toString());
        int won = credit(user, 0) - 500;
        // The payout over the 500 left is either 1000 (twice the 500 stake, for red or black) or
        // 18000 (36 times it, for zero).
        assertTrue(won == 1000 || won == 18000);
        StubServer.await(() -> UserDataSaver.getDiamonds(wheel.getContext()) == 500 + won);
        // 500 + 1000 = 1500 displays as "1.5K", and 500 + 18000 = 18500 displays as "18.5K".
        assertEquals(won == 1000 ? "1.5K" : "18.5K", text(wheel, R.id.userBalance));
    }

    @Test
    public void aGreedyBetNeedsAChosenAmountThatTheBalanceCovers() throws Exception {
        StubServer.post("/admin/games/pace", "bet", "8", "spin", "1", "show", "2");
        JSONObject user = StubServer.signedIn("Poor Player");
        View greedy = play(gameZone(user, 400), "Greedy");
        StubServer.await(() -> !connecting() && text(greedy, R.id.runingSecound).startsWith("Play Now"));
        Ui.tap(greedy.findViewById(R.id.holer3));
        assertEquals("Select amount first!", ShadowToast.getTextOfLatestToast());
        Ui.tap(greedy.findViewById(R.id.amount500));
        assertEquals("Insufficient balance!", ShadowToast.getTextOfLatestToast());
        Ui.tap(greedy.findViewById(R.id.holer3));
        assertEquals("Select amount first!", ShadowToast.getTextOfLatestToast());
        assertEquals(400, credit(user, 0));
    }

    /** The drawable an ImageView shows, by name. */
    private static String shows(View screen, int id) {
        ImageView card = screen.findViewById(id);
        // The shadow drawable's creating resource id is turned into its entry name, which only
        // works for drawables loaded from a resource.
        return screen.getResources().getResourceEntryName(shadowOf(card.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void teenPattiDealsANewGameTakesBetsUpdatesThePotsAndPaysTheWinner() throws Exception {
        StubServer.post("/admin/games/pace", "bet", "5", "spin", "1", "show", "6");
        JSONObject user = StubServer.signedIn("Patti Player");
        View table = play(gameZone(user, 2000), "Teen Patti");
        StubServer.await(() -> "Game Started".equals(text(table, R.id.tvStatus)));
        // A face-up card's drawable is named suit_rank, for example a suit word followed by a rank
        // such as "k".
        String card = "(ace|diamond|club|love)_(a|two|three|four|five|six|seven|eight|nine|ten|j|q|k)";
        for (int id : new int[]{R.id.greenCard1, R.id.redCard1, R.id.purpleCard1}) assertTrue(shows(table, id).matches(card));
        // Only the first card of each hand is face up at the start; the second shows the card
        // back.
        assertEquals("back_part", shows(table, R.id.greenCard2));

        // 500 on each hand: one of them wins
        Ui.tap(table.findViewById(R.id.amountImage500));
        int[][] bets = {{R.id.greenChair, R.id.greenYou, R.id.greenPot}, {R.id.redChair, R.id.redYou, R.id.redPot}, {R.id.purpleChair, R.id.purpleyou, R.id.purple}};
        for (int[] bet : bets) {
            Ui.tap(table.findViewById(bet[0]));
            // Each hand must show both the player's stake and its pot at 500 before the next bet.
            StubServer.await(() -> "YOU : 500".equals(text(table, bet[1])) && "Pot: 500".equals(text(table, bet[2])));
        }
        assertEquals(500, UserDataSaver.getDiamonds(table.getContext()));
        assertEquals("500", text(table, R.id.usercoin));
        assertEquals(500, credit(user, 0));
        FrameLayout chips = table.findViewById(R.id.redframe);
        StubServer.await(() -> chips.getChildCount() == 1);

        StubServer.await(() -> text(table, R.id.tvResult).startsWith("🏆 Winner: "));
        for (int id : new int[]{R.id.greenCard3, R.id.redCard3, R.id.purpleCard3}) assertTrue(shows(table, id).matches(card));
        // 500 left + 1500 paid = 2000, a payout of three times the 500 stake on the winning hand.
        StubServer.await(() -> UserDataSaver.getDiamonds(table.getContext()) == 2000);
        assertEquals(2000, credit(user, 0));
        assertEquals("2.0K", text(table, R.id.usercoin));
        // The last-win view shows the 1500 payout as "1.5K".
        assertEquals("Last Win: 1.5K", text(table, R.id.incomingcoin));
        Dialog winners = ShadowDialog.getLatestDialog();
        assertEquals("Patti Player", ((TextView) winners.findViewById(R.id.top1Name)).getText().toString());
        assertEquals("Win : 1.5K", ((TextView) winners.findViewById(R.id.top1Earnings)).getText().toString());
    }

    @Test
    public void theGamePickerKeepsLevelOnePlayersOutWhenAskedAndOpensAGameOverTheScreenBelow() throws Exception {
        StubServer.signedIn("Picker Player");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // what a room's game button calls with the user's level and the room's level rule
        GamePickerDialog.show(main, 1, true);
        assertEquals("You must reach Level 2 to play", ShadowToast.getTextOfLatestToast());
        // A refusal shows only the toast and opens no picker dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // With the level rule off, the same level-1 user gets the picker.
        GamePickerDialog.show(main, 1, false);
        Dialog picker = ShadowDialog.getLatestDialog();
        Ui.tap(entry(picker.findViewById(R.id.game_picker_list), "Teen Patti"));
        assertFalse(picker.isShowing());
        // The picker closes and the game sheet is added to the main screen's fragment manager
        // under the tag "teenpatti".
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("teenpatti");
        StubServer.await(() -> sheet.getChildFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof TeenPatti);
        assertTrue(sheet.getDialog().isShowing());
    }
}
