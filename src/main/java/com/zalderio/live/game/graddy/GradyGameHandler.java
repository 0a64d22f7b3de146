/*
 * Turns socket events for the betting game into UI updates on a GradyGame fragment. Each callback
 * is posted through runOnUiThread on the fragment's activity and then calls a static helper, which
 * reaches private state through GradyGame's static accessors. In each round, onNewRound opens
 * betting and clears the board, onBettingClosed shuts it, and onSpinStart records the destination
 * and starts the spin. onRoundResult then shows the winner dialog two seconds later. The local
 * balance is adjusted here too: showBetSuccess subtracts each confirmed bet, and
 * addRoundWonDiamonds adds winnings and refreshes the label eight seconds later.
 */
package com.zalderio.live.game.graddy;

import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderio.live.Utils.UserDataSaver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GradyGameHandler implements SocketManager.SocketListener {

    /**
     * The single fragment every helper reads and writes through GradyGame's static accessors.
     */
    final GradyGame gradyGame;

    public GradyGameHandler(GradyGame gradyGame) {
        this.gradyGame = gradyGame;
    }

    @Override
    public void onConnected() {
        // Views may only be touched on the main thread, so every callback goes through
        // runOnUiThread before calling its helper.
        gradyGame.getActivity().runOnUiThread(() -> showConnectedMessage(this));
    }

    @Override
    public void onDisconnected() {
        gradyGame.getActivity().runOnUiThread(() -> showDisconnected(this));
    }

    @Override
    public void onGameState(boolean spinning, boolean predictionOpen, JSONObject round) {
        // Copies the server's prediction and spinning flags as given, then shows the round id if a
        // round object was sent.
        GradyGame gradyGame = this.gradyGame;
        gradyGame.getActivity().runOnUiThread(() -> {
            GradyGame.setPredictionOpen(gradyGame, predictionOpen);
            GradyGame.setSpinning(gradyGame, spinning);

            if (round != null) {
                try {
                    GradyGame.setCurrentRoundId(gradyGame, round.getString("id"));
                    GradyGame.getRoundKey(gradyGame).setText("Round: " + GradyGame.getCurrentRoundId(gradyGame));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRoundResult(
            String roundId,
            int winnerHolder,
            JSONArray winners,
            int firstValue,
            int secondValue,
            int thirdValue
    ) {
        // Only the winning holder and the winners array are used; the round id and the three int
        // values are ignored.
        this.gradyGame.getActivity().runOnUiThread(() -> showRoundResultDelayed(winnerHolder, winners, this));
    }

    @Override
    public void onRoundHistory(JSONArray history) {
        this.gradyGame.getActivity().runOnUiThread(() -> showRoundHistoryDelayed(this, history));
    }

    @Override
    public void onCurrentBets(String text, JSONArray bets) {
        // Only the bets array is used.
        this.gradyGame.getActivity().runOnUiThread(() -> showCurrentBets(this, bets));
    }

    @Override
    public void onTodaysWinnings(int amount) {
        this.gradyGame.getActivity().runOnUiThread(() -> showTodaysWinningsDelayed(this, amount));
    }

    @Override
    public void onError(String message) {
        this.gradyGame.getActivity().runOnUiThread(() -> showError(this, message));
    }

    @Override
    public void onCountdownTick(int seconds) {
        this.gradyGame.getActivity().runOnUiThread(() -> showCountdownTick(this, seconds));
    }

    @Override
    public void onOnlineUsersUpdated(JSONArray users) {
    }

    @Override
    public void onTopWinner(JSONArray winners) {
        this.gradyGame.getActivity().runOnUiThread(() -> updateTopWinners(this, winners));
    }

    @Override
    public void onTodayWinners(JSONObject winners) {
        this.gradyGame.getActivity().runOnUiThread(() -> logTodayWinner(winners));
    }

    @Override
    public void onBetSuccess(String text, int firstValue, int secondValue, int betAmount) {
        // Only betAmount is used; it drives the local balance deduction.
        this.gradyGame.getActivity().runOnUiThread(() -> showBetSuccess(this, betAmount));
    }

    @Override
    public void onBetError(String message) {
        this.gradyGame.getActivity().runOnUiThread(() -> showBetError(this, message));
    }

    @Override
    public void onBetPlaced(String firstText, int firstValue, String secondText, int amount, int holderIndex) {
        // Chips for every reported bet, the player's own included, are drawn only through this
        // callback.
        this.gradyGame.getActivity().runOnUiThread(() -> GradyGame.addChipToHolder2(gradyGame, amount, holderIndex));
    }

    @Override
    public void onNewRound(String roundId, int value) {
        this.gradyGame.getActivity().runOnUiThread(() -> startNewRoundUi(this, roundId));
    }

    @Override
    public void onBettingClosed(String text) {
        this.gradyGame.getActivity().runOnUiThread(() -> showBettingClosed(this));
    }

    @Override
    public void onSpinStart(int destination) {
        this.gradyGame.getActivity().runOnUiThread(() -> showSpinStart(this, destination));
    }

    @Override
    public void onRoundWon(int firstValue, int winnings, int thirdValue, int fourthValue, int fifthValue, int sixthValue) {
        // The second argument is treated as the winnings to credit; the other values are ignored.
        this.gradyGame.getActivity().runOnUiThread(() -> addRoundWonDiamonds(this, winnings));
    }

    public static void logTodayWinner(JSONObject winners) {
        winners.toString();
    }

    /**
     * Returns early if the fragment is detached or its activity is finishing, since this runs
     * eight seconds after the win.
     */
    public static void refreshBalanceLabel(GradyGameHandler listener) {
        if (!listener.gradyGame.isAdded() || listener.gradyGame.getActivity() == null || listener.gradyGame.getActivity().isFinishing()) {
            return;
        }
        TextView balanceText = GradyGame.getUserBalance(listener.gradyGame);
        GradyGame game = listener.gradyGame;
        balanceText.setText(""+GradyGame.formatAmount2(game, UserDataSaver.getDiamonds(game.getActivity())));
    }

    /**
     * Sets the label to "Result" at once and shows the winner dialog after 2 s.
     */
    public static void showRoundResultDelayed(int winnerHolder, JSONArray winners, GradyGameHandler listener) {
        GradyGame.getRunningSecound(listener.gradyGame).setText("Result");
        new Handler().postDelayed(() -> showRoundResultDialog(winnerHolder, winners, listener), 2000L);
    }

    /**
     * Applies the history after 2 s through RoundHistoryRunnable.
     */
    public static void showRoundHistoryDelayed(GradyGameHandler listener,JSONArray history) {
        new Handler().postDelayed(new RoundHistoryRunnable(listener, history), 2000L);
    }

    /**
     * Stores and shows the new round id, reopens betting and clears the running bet total. It then
     * resets selection and result panels and clears all chips. The loading dialog is dismissed the
     * first time a round starts.
     */
    public static void startNewRoundUi(GradyGameHandler listener, String roundId) {
        GradyGame game = listener.gradyGame;

        GradyGame.setCurrentRoundId(game, roundId);
        GradyGame.getRoundKey(game).setText("Round: " + roundId);

        GradyGame.setPredictionOpen(game, true);
        game.CurrentBet = 0;
        GradyGame.setSpinning(game, false);

        if (GradyGame.getLoadingDialog(game).isShowing()) {
            GradyGame.dismissLoadingDialog2(game);
        }

        GradyGame.deselectAllHolders2(game);
        GradyGame.clearAllChips2(game);
    }
    /**
     * The today-revenue label is updated 8 s after the value arrives.
     */
    public static void showTodaysWinningsDelayed(GradyGameHandler listener, int amount) {
        new Handler().postDelayed(() -> showTodaysWinnings(listener, amount), 8000L);
    }

    /**
     * Closing predictions makes every chip and holder tap show a refusal toast until the next
     * round.
     */
    public static void showBettingClosed(GradyGameHandler listener) {
        GradyGame.setPredictionOpen(listener.gradyGame, false);
        GradyGame.getRunningSecound(listener.gradyGame).setText("Round Closed");
        Toast.makeText(listener.gradyGame.getActivity(), "Round closed!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Draws one chip for each bet in the server's snapshot; a bet missing a field stops the rest
     * of the snapshot.
     */
    public static void showCurrentBets(GradyGameHandler listener, JSONArray bets) {
        try {
            for (int i = 0; i < bets.length(); i++) {
                JSONObject bet = bets.getJSONObject(i);
                int holder = bet.getInt("holder");
                bet.getString("uid");
                int amount = bet.getInt("amount");
                GradyGame.addChipToHolder2(listener.gradyGame, amount, holder);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is cleared before filling. A missing field leaves a partial list, and the adapter
     * is still notified. The bottom sheet also reads this same list.
     */
    public static void updateTopWinners(GradyGameHandler listener, JSONArray winners) {
        GradyGame gradyGame = listener.gradyGame;
        winners.toString();
        try {
            GradyGame.getWinnerList(gradyGame).clear();
            for (int i = 0; i < winners.length(); i++) {
                JSONObject winnerJson = winners.getJSONObject(i);
                Winner winner = new Winner(
                        winnerJson.getString("uid"),
                        winnerJson.getString("username"),
                        winnerJson.getString("profile_photo"),
                        winnerJson.getInt("user_level"),
                        winnerJson.getString("is_vip"),
                        winnerJson.getLong("total_winnings"),
                        winnerJson.getInt("rounds_won"),
                        winnerJson.getString("last_win")
                );
                GradyGame.getWinnerList(gradyGame).add(winner);

            }
            GradyGame.getWinnersAdapter(gradyGame).notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            GradyGame.getWinnersAdapter(gradyGame).notifyDataSetChanged();
        }
    }

    /**
     * Two confirmed bets of 500 and 1000 leave CurrentBet at 1500, which the winner rows show as
     * "1.5k". The stored balance is reduced by each bet, and the label is redrawn.
     */
    public static void showBetSuccess(GradyGameHandler listener, int betAmount) {
        GradyGame game = listener.gradyGame;
        game.CurrentBet += betAmount;
        UserDataSaver.subtractDiamonds(game.getActivity(),betAmount);
        TextView balanceText = GradyGame.getUserBalance(game);
        balanceText.setText("" +GradyGame.formatAmount2(game,UserDataSaver.getDiamonds(game.getActivity())));
    }

    /**
     * Skipped when the fragment is detached or its activity is finishing, since this runs 8 s
     * after the value arrives.
     */
    public static void showTodaysWinnings(GradyGameHandler listener, int amount) {
        if (listener.gradyGame.isAdded() && listener.gradyGame.getActivity() != null && !listener.gradyGame.getActivity().isFinishing()) {
            GradyGame.getTodayRevenue(listener.gradyGame).setText(""+GradyGame.formatAmount2(listener.gradyGame,amount));

        }
    }

    /**
     * Credits the winnings to storage at once, but the balance label only shows them 8 s later.
     */
    public static void addRoundWonDiamonds(GradyGameHandler listener, int winningsDia) {
        UserDataSaver.addDiamonds(listener.gradyGame.getActivity(),winningsDia);
        new Handler().postDelayed(() -> refreshBalanceLabel(listener), 8000L);
    }

    /**
     * The destination is stored before the spin starts, because the spin computes its step count
     * from it.
     */
    public static void showSpinStart(GradyGameHandler listener, int destination) {
        GradyGame gradyGame = listener.gradyGame;
        GradyGame.setDestinationIndex(gradyGame, destination);
        GradyGame.getRunningSecound(gradyGame).setText("Spinning...");
        GradyGame.startSpinAnimation2(gradyGame);
    }

    /**
     * After connecting, requests round history and today's winners; the replies come back through
     * this listener's callbacks.
     */
    public static void showConnectedMessage(GradyGameHandler listener) {
        Toast.makeText(listener.gradyGame.getActivity(), "Connected to server", Toast.LENGTH_SHORT).show();
        GradyGame.getSocketManager(listener.gradyGame).getHistory();
        GradyGame.getSocketManager(listener.gradyGame).getTodayWinners();
    }

    public static void showDisconnected(GradyGameHandler listener) {
        // Dismisses the loading dialog so the screen is not left blocked after a disconnect.
        GradyGame.dismissLoadingDialog2(listener.gradyGame);
        Toast.makeText(listener.gradyGame.getActivity(), "Disconnected from server", Toast.LENGTH_SHORT).show();
    }

    public static void showBetError(GradyGameHandler listener, String message) {
        Toast.makeText(listener.gradyGame.getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showError(GradyGameHandler listener, String message) {
        Toast.makeText(listener.gradyGame.getActivity(), "Error: " + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the status label on each tick, e.g. 7 → "Play Now 7".
     */
    public static void showCountdownTick(GradyGameHandler listener, int seconds) {
        GradyGame.getRunningSecound(listener.gradyGame).setText("Play Now " + seconds);
    }

    /**
     * Returns early if the fragment is no longer attached, since this runs 2 s after the result.
     * It then shows the dialog and asks the server again for today's winners.
     */
    public static void showRoundResultDialog(int winnerHolder, JSONArray winners, GradyGameHandler listener) {
        if (!listener.gradyGame.isAdded() || listener.gradyGame.getActivity() == null || listener.gradyGame.getActivity().isFinishing()) {
            return;
        }
        GradyGame.showWinnerDialog2(listener.gradyGame,winnerHolder,winners);
        GradyGame.getSocketManager(listener.gradyGame).getTodayWinners();
    }

}
