/*
 * Runs a three-colour (green, red, purple) card betting table whose rounds are driven by server
 * events from the shared TeenPattiSocketManager. onCreateView binds views and connects the socket,
 * and every listener callback hops to the main thread through runUI, usually into a SocketUpdates
 * helper that changes this fragment's fields. A round goes: new round (reset, one card face up,
 * open betting, countdown), then user bets (chip amount, then chair colour, then socket send),
 * then bet confirmations and broadcasts (own totals, chips, pots), then result (all cards, ranks,
 * winner highlight), then winners (balance, bottom sheet). bettingActive, currentGameId,
 * resultShowing and selectedAmount are shared by the UI handlers and the socket handlers.
 */
package com.zalderio.live.game.teenpatti;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.liveroom.LiveCommentAdapter;
import com.zalderio.live.rank.hostRank.UserEarningAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

import unnamed.ExceptionLogger;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.fragment.app.Fragment;

/**
 * Fragment holding the table views plus the per-round betting state; the nested SocketUpdates
 * class works directly on these fields.
 */
public class TeenPatti extends Fragment {


    /**
     * Dark overlays over each colour's area; setLayoutGlow shows them on the losing colours and
     * resetAllLayouts hides them all when a new round begins.
     */
    private LinearLayout redLayout_overlay;
/**
 * Chip buttons; tapping one selects 500, 1000, 10000, 50000 or 100000 through selectAmount.
 */
ImageView amountImage500,amountImage1k,amountImage10k,amountImage50k,amountImage100k;
/**
 * The colour frames hold dropped chip views; frameLayoutForPlayer is whichever frame the latest
 * placeChipPlayer call chose, and invokePlaceChipOnTable reads it later from a posted runnable.
 */
FrameLayout greenframe,redframe,purpleframe,frameLayoutForPlayer;





  /**
   * Singleton socket obtained in onCreateView and disconnected in onDestroy.
   */
  TeenPattiSocketManager socketManager;
    /**
     * At most one timer runs, because startCountdown cancels the previous one before creating
     * another.
     */
    CountDownTimer countDownTimer;



    // Betting system variables
    private boolean bettingActive = false;
    /**
     * Set from the new round's gameId; while empty, placeBet refuses to send.
     */
    private String currentGameId = "";
    /**
     * Set by showResult so the next startNewRound waits before wiping the revealed cards.
     */
    private boolean resultShowing = false;
    /**
     * Keeps chair taps from repeating the "Betting is closed" toast; it is cleared when the
     * countdown ends and when a new round starts, so each closed period shows it at most once.
     */
    private boolean bettingClosedToastShown = false;



    /**
     * Labels showing the user's own confirmed total on each colour, written by onBetPlaced and
     * reset in resetGameUI.
     */
    TextView redYou;
    TextView greenYou;
    TextView purpleyou;
    /**
     * Shows the diamond balance read back from UserDataSaver after every balance change.
     */
    TextView usercoin;
    /**
     * Shows the win amount of the last entry processed by showWinners.
     */
    TextView incomingcoin;
    TextView timerText;
    TextView redPot;
    TextView greenPot;
    TextView purplePot;

    /**
     * Rank-name labels that showResult fills and restuCard hides.
     */
    TextView redResult;
    TextView greenResult;
    TextView purpleResult;
    private LinearLayout redlayout;
    private LinearLayout greenlayout;
    private LinearLayout parpelLayout;
    private LinearLayout greenLayout_overlay;
    private LinearLayout parpelLayout_overlay;

    /**
     * Ribbon images shown with the result and hidden again by restuCard.
     */
    private ImageView redCardRebon;
    private ImageView greenCardRebon;
    private ImageView purpleCardRebon;

    /**
     * Tapping a chair picks that colour and, if an amount is chosen, sends the bet at once.
     */
    private LinearLayout greenChair;
    private LinearLayout redChair;
    private LinearLayout purpleChair;
    TextView tvStatus;
    TextView tvResult;

    ImageView greenCard1, greenCard2, greenCard3;
    ImageView redCard1, redCard2, redCard3;
    ImageView purpleCard1, purpleCard2, purpleCard3;

    /**
     * Created in initSounds, then released and nulled in onDestroyView; playChipDropSound checks
     * for null before using it.
     */
    private SoundPool soundPool2;
    /**
     * Original frame backgrounds captured in initViews, so restuCard can put them back after
     * showResult swaps in winner_border.
     */
    private Drawable greenframeBg, redframeBg, purpleframeBg;
    private int chipDropSoundId;
    /**
     * Colour of the bet being sent; resetGameUI clears it each round, while selectedAmount is left
     * as it was, so the chosen chip carries into the next round.
     */
    private String userSelectedColor = "";
    private int selectedAmount = 0; // 0 means not selected

    /**
     * Running totals of the user's confirmed bets per colour this round, summed in onBetPlaced and
     * zeroed by resetGameUI.
     */
    int GREEN = 0;
    int RED = 0;
    int PURPLE = 0;

    /**
     * Removes every chip view from the three frames; resetGameUI calls it at the start of each
     * round.
     */
    private void clearAllChips() {
        FrameLayout[] allChipLayouts = {greenframe, redframe, purpleframe};

        for (FrameLayout layout : allChipLayouts) {
            layout.removeAllViews();
        }
    }
    /**
     * Winners bottom sheet; startNewRound, the five-second dismiss timer and onDestroyView all
     * dismiss it.
     */
    private BottomSheetDialog dialog;

    /**
     * Called when the countdown finishes and when a result arrives. The chairs stay clickable, so
     * their taps still reach selectColor, whose bettingActive check rejects them.
     */
    private void disableBettingButtons() {
        amountImage500.setEnabled(false);
        amountImage1k.setEnabled(false);
        amountImage10k.setEnabled(false);
        amountImage50k.setEnabled(false);
        amountImage100k.setEnabled(false);

        greenframe.setEnabled(false);
        redframe.setEnabled(false);
        purpleframe.setEnabled(false);


    }
    /**
     * Called from resetGameUI when a new round opens betting.
     */
    private void enableBettingButtons() {
        amountImage500.setEnabled(true);
        amountImage1k.setEnabled(true);
        amountImage10k.setEnabled(true);
        amountImage50k.setEnabled(true);
        amountImage100k.setEnabled(true);

        greenframe.setEnabled(true);
        redframe.setEnabled(true);
        purpleframe.setEnabled(true);


    }
    /**
     * Turns a server card string into a drawable id by building a name of the form suit_value, for
     * example "10♥" gives value "10" and suit "♥", then "love_ten", and "A♠" gives "ace_a". The
     * face-down glyph and any name with no drawable both map to back_part.
     */
    private int getCardDrawable(String card) {

        if (card.equals("🂠")) return R.drawable.back_part;

        String value = "";
        String suit = "";

        // The suit is always the last character; the value is one character, or two for "10".
        if (card.length() == 2) {
            value = card.substring(0, 1);
            suit = card.substring(1, 2);
        } else if (card.length() == 3) {
            value = card.substring(0, 2);
            suit = card.substring(2, 3);
        }

        // A suit symbol not listed here is left as it is and goes into the looked-up name
        // unchanged.
        switch (suit) {
            case "♠":
                suit = "ace";
                break;

             case "♦":
                suit = "diamond";
                break;
            case "♣":
                suit = "club";
                break;

            case "♥":
                suit = "love";
                break;
        }

        // An unlisted value is likewise kept as it is, which usually yields a name with no
        // drawable.
        switch (value) {
            case "A":
                value = "a";
                break;
            case "2":
                value = "two";
                break;
            case "3":
                value = "three";
                break;
            case "4":
                value = "four";
                break;
            case "5":
                value = "five";
                break;
            case "6":
                value = "six";
                break;
            case "7":
                value = "seven";
                break;
            case "8":
                value = "eight";
                break;
            case "9":
                value = "nine";
                break;
            case "10":
                value = "ten";
                break;
            case "J":
                value = "j";
                break;
            case "Q":
                value = "q";
                break;
            case "K":
                value = "k";
                break;
        }

        String cardName = suit + "_" + value;

        // getIdentifier looks the name up at runtime and returns 0 when no drawable has it;
        // getActivity must be non-null here, so the fragment has to be attached.
        int resId = getResources().getIdentifier(
                cardName,
                "drawable",
                getActivity().getPackageName()
        );

        if (resId == 0) {
            return R.drawable.back_part;
        }

        return resId;
    }

    /**
     * Builds a pool that can play up to five overlapping streams and starts loading the chip-drop
     * sound. Loading is asynchronous, so a play request made before loading completes is silently
     * skipped; the load listener does nothing.
     */
    private void initSounds() {

     soundPool2 =
                     new SoundPool.Builder()
                             .setMaxStreams(5)
                             .build();

     // The sample id returned by load is what playChipDropSound later passes to play.
     chipDropSoundId =
             soundPool2.load(
                     getContext(),
                     R.raw.cheap_drop,
                     1);

     soundPool2.setOnLoadCompleteListener(
             (
                     soundPool,
                     sampleId,
                     status
             ) -> {

              /*
               * SOUND LOADED
               */
             }
     );


 }
 /**
  * Binds every view field from the inflated layout; every other method relies on these fields, so
  * this must run before any listener is registered.
  */
 private void initViews(View root) {
 greenYou = root.findViewById(R.id.greenYou);
 redYou = root.findViewById(R.id.redYou);
 purpleyou = root.findViewById(R.id.purpleyou);
incomingcoin = root.findViewById(R.id.incomingcoin);
redlayout = root.findViewById(R.id.redlayout);
greenlayout = root.findViewById(R.id.greenlayout);
parpelLayout = root.findViewById(R.id.parpelLayout);
parpelLayout_overlay = root.findViewById(R.id.parpelLayout_overlay);
greenLayout_overlay = root.findViewById(R.id.greenLayout_overlay);
redLayout_overlay = root.findViewById(R.id.redLayout_overlay);
redCardRebon = root.findViewById(R.id.redCardRebon);
 greenCardRebon = root.findViewById(R.id.greenCardRebon);
 purpleCardRebon = root.findViewById(R.id.purpleCardRebon);
 greenChair = root.findViewById(R.id.greenChair);
 redChair = root.findViewById(R.id.redChair);
 purpleChair = root.findViewById(R.id.purpleChair);
 greenPot = root.findViewById(R.id.greenPot);
 redPot = root.findViewById(R.id.redPot);
 purplePot = root.findViewById(R.id.purple);
 greenResult = root.findViewById(R.id.greenResult);
 redResult = root.findViewById(R.id.redResult);
 purpleResult = root.findViewById(R.id.purpleResult);
 greenCard1 = root.findViewById(R.id.greenCard1);
 greenCard2 = root.findViewById(R.id.greenCard2);
 greenCard3 = root.findViewById(R.id.greenCard3);
redCard1 = root.findViewById(R.id.redCard1);
 redCard2 = root.findViewById(R.id.redCard2);
 redCard3 = root.findViewById(R.id.redCard3);
purpleCard1 = root.findViewById(R.id.purpleCard1);
 purpleCard2 = root.findViewById(R.id.purpleCard2);
 purpleCard3 = root.findViewById(R.id.purpleCard3);
 greenframe = root.findViewById(R.id.greenframe);
 redframe = root.findViewById(R.id.redframe);
 purpleframe = root.findViewById(R.id.purpleframe);
 // Saved before showResult can replace any background with winner_border.
 greenframeBg = greenframe.getBackground();
 redframeBg = redframe.getBackground();
 purpleframeBg = purpleframe.getBackground();
 amountImage500= root.findViewById(R.id.amountImage500);
 amountImage1k= root.findViewById(R.id.amountImage1k);
 amountImage10k= root.findViewById(R.id.amountImage10k);
 amountImage50k= root.findViewById(R.id.amountImage50k);
 amountImage100k= root.findViewById(R.id.amountImage100k);
 usercoin= root.findViewById(R.id.usercoin);
 timerText = root.findViewById(R.id.timerText);
tvStatus = root.findViewById(R.id.tvStatus);
 tvResult = root.findViewById(R.id.tvResult);

 initSounds();


// Shows the stored diamond balance straight away, before any server update arrives.
usercoin.setText(UserEarningAdapter.formatAmount(UserDataSaver.getDiamonds(getActivity()))+"");

 }
    /**
     * Betting takes two taps: a chip button records the amount, then a chair picks the colour and
     * sends the bet. The frames themselves get no click listeners here.
     */
    private void setupBettingButtons(View root) {

        amountImage500.setOnClickListener(v -> selectAmount(500));
        amountImage1k.setOnClickListener(v -> selectAmount(1000));
        amountImage10k.setOnClickListener(v -> selectAmount(10000));
        amountImage50k.setOnClickListener(v -> selectAmount(50000));
        amountImage100k.setOnClickListener(v -> selectAmount(100000));

        greenChair.setOnClickListener(v -> selectColor("green"));
        redChair.setOnClickListener(v -> selectColor("red"));
        purpleChair.setOnClickListener(v -> selectColor("purple"));
    }

    /**
     * Records the amount and highlights only its chip by first resetting all five backgrounds.
     * Unlike selectColor, it shows the closed toast on every tap while betting is closed.
     */
    private void selectAmount(int amount) {

        if (!bettingActive) {
            Toast.makeText(getActivity(), "Betting is closed", Toast.LENGTH_SHORT).show();
            return;
        }

        selectedAmount = amount;

        // reset all background
        resetAmountBackground();

        // Only the five listed amounts get a highlight; every caller in this class passes one of
        // them.
        switch (amount) {

            case 500:
                amountImage500.setBackgroundResource(R.drawable.selected_circle);
                break;

            case 1000:
                amountImage1k.setBackgroundResource(R.drawable.selected_circle);
                break;

            case 10000:
                amountImage10k.setBackgroundResource(R.drawable.selected_circle);
                break;

            case 50000:
                amountImage50k.setBackgroundResource(R.drawable.selected_circle);
                break;

            case 100000:
                amountImage100k.setBackgroundResource(R.drawable.selected_circle);
                break;
        }

        Toast.makeText(getActivity(),
                "Amount: " + amount,
                Toast.LENGTH_SHORT).show();
    }
    /**
     * Checks in order that betting is open, then that an amount was chosen, and only then sends.
     * Every valid chair tap sends a separate bet, so two taps on red with 1000 selected send two
     * 1000 bets.
     */
    private void selectColor(String color) {

        if (!bettingActive) {
            if(!bettingClosedToastShown){
                Toast.makeText(getActivity(), "Betting is closed", Toast.LENGTH_SHORT).show();
                bettingClosedToastShown = true;
            }
            return;
        }
        if (selectedAmount == 0) {
            Toast.makeText(getActivity(), "Select amount first", Toast.LENGTH_SHORT).show();
            return;
        }
        userSelectedColor = color;

        placeBet();
    }

    /* BETTING TIMER */

    private void startCountdown(long bettingEndTime) {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        long remaining = bettingEndTime - System.currentTimeMillis();

        if (remaining <= 0) {
            remaining = 1000;
        }

        // Ticks every second; with 12,500 ms remaining the first tick shows 12s because the
        // division truncates.
        countDownTimer = new CountDownTimer(remaining, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                long sec =
                        millisUntilFinished / 1000;

                timerText.setText(
                        "Betting closes in: "
                                + sec
                                + "s"
                );
            }

            @Override
            public void onFinish() {

                timerText.setText(
                        "Betting Closed!"
                );

                bettingActive = false;
                // Cleared so the next chair tap during the closed period shows its toast once.
                bettingClosedToastShown = false;

                disableBettingButtons();
            }

        }.start();
    }

    /* UPDATE POTS */

    @SuppressLint("SetTextI18n")
    private void updatePots(long g, long r, long p) {

        greenPot.setText(
                "Pot: " + UserEarningAdapter.formatAmount(g)
        );

        redPot.setText(
                "Pot: " + UserEarningAdapter.formatAmount(r)
        );

       purplePot.setText(
               "Pot: " + UserEarningAdapter.formatAmount(p)
       );
    }

    /**
     * Reveals all nine cards. It expects "green", "red" and "purple" arrays of at least three card
     * strings each; a missing key or short array throws partway, leaving images already set in
     * place and the rest unchanged.
     */
    private void updateTableCards(JSONObject data) {

        try {

            JSONArray green =
                    data.getJSONArray("green");

            JSONArray red =
                    data.getJSONArray("red");

            JSONArray purple =
                    data.getJSONArray("purple");

            greenCard1.setImageResource(
                    getCardDrawable(green.getString(0))
            );

            greenCard2.setImageResource(
                    getCardDrawable(green.getString(1))
            );

            greenCard3.setImageResource(
                    getCardDrawable(green.getString(2))
            );

            redCard1.setImageResource(
                    getCardDrawable(red.getString(0))
            );

            redCard2.setImageResource(
                    getCardDrawable(red.getString(1))
            );

            redCard3.setImageResource(
                    getCardDrawable(red.getString(2))
            );

            purpleCard1.setImageResource(
                    getCardDrawable(purple.getString(0))
            );

            purpleCard2.setImageResource(
                    getCardDrawable(purple.getString(1))
            );

            purpleCard3.setImageResource(
                    getCardDrawable(purple.getString(2))
            );

        } catch (JSONException e) {

         }
    }

    /**
     * Round-start view: the first card of each colour face up and the other two showing the back
     * image; it needs the same three arrays as updateTableCards but only their first entries.
     */
    private void updateTableCardsOneCard(JSONObject data) {

        try {

            JSONArray green =
                    data.getJSONArray("green");

            JSONArray red =
                    data.getJSONArray("red");

            JSONArray purple =
                    data.getJSONArray("purple");

            int backResource = R.drawable.back_part;




            greenCard1.setImageResource(
                    getCardDrawable(green.getString(0))
            );
            greenCard2.setImageResource(
                    backResource
            );
            greenCard3.setImageResource(
                    backResource
            );

            redCard1.setImageResource(
                    getCardDrawable(red.getString(0))
            );
            redCard2.setImageResource(
                    backResource
            );
            redCard3.setImageResource(
                    backResource
            );

            purpleCard1.setImageResource(
                    getCardDrawable(purple.getString(0))
            );
            purpleCard2.setImageResource(
                    backResource
            );
            purpleCard3.setImageResource(
                    backResource
            );

        } catch (JSONException e) {

        }
    }

    /**
     * The order matters: views are bound and click handlers set before the socket connects,
     * because any incoming event writes to the view fields.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_teen_patti, container, false);
        initViews(root);
        setupBettingButtons(root);

        // The same socket instance is shared and reconnected with the current user id and token
        // each time the view is created.
        socketManager = TeenPattiSocketManager.getInstance();
        socketManager.connect(
                MainActivity.currentUid,
                MainActivity.currentToken,

                new TeenPattiSocketManager.SocketListener() {

                    @Override
                    public void onConnected() {
                        // Every callback that touches views goes through runUI, and the update is
                        // dropped when the fragment has no activity. Each helper call gets a new
                        // SocketUpdates, which holds no state of its own.
                        runUI(() -> SocketUpdates.runConnectedUpdate(new SocketUpdates()));
                    }

                    @Override
                    public void onDisconnected() {
                        runUI(() -> SocketUpdates.runDisconnectedUpdate(new SocketUpdates()));
                    }

                    @Override
                    public void onConnectionError(String error) {
                        runUI(() -> SocketUpdates.runErrorUpdate(new SocketUpdates()));
                    }

                    @Override
                    public void onGameState(JSONObject data) {

                        runUI(() -> SocketUpdates.runGameStateUpdate(new SocketUpdates(), data));
                    }

                    @Override
                    public void onNewRound(JSONObject data) {

                        runUI(() -> SocketUpdates.runNewRoundUpdate(new SocketUpdates(), data));
                    }

                    // Pots are refreshed from each bet broadcast instead, so this event changes
                    // nothing.
                    @Override
                    public void onPotUpdate(JSONObject data) {

                    }
                    // For each broadcast bet, drops a matching chip in that colour's frame and
                    // refreshes all three pots. The chip is placed before "pots" is read, so a
                    // broadcast without pots still shows the chip but keeps the old pot text.
                    @Override
                    public void onNewBetBroadcast(JSONObject data) {
                        Objects.toString(data);
                        runUI(() -> {
                            try{

                                String color =
                                        data.getString(
                                                "color"
                                        );

                                int amount =
                                        data.getInt(
                                                "amount"
                                        );

                                // ⭐ place chip
                                placeChipPlayer(
                                        color,
                                        amount
                                );

                                // ⭐ update pots
                                JSONObject pots =
                                        data.getJSONObject(
                                                "pots"
                                        );

                                // optLong gives 0 for a colour missing from pots.
                                long green =
                                        pots.optLong(
                                                "green"
                                        );

                                long red =
                                        pots.optLong(
                                                "red"
                                        );

                                long purple =
                                        pots.optLong(
                                                "purple"
                                        );

                                updatePots(
                                        green,
                                        red,
                                        purple
                                );

                            }catch (Exception e){
                            }
                        });
                    }

                    // Both handlers hand the payload to SocketUpdates on the main thread.
                    @Override
                    public void onResult(
                            JSONObject data) {

                        runUI(() -> SocketUpdates.runResultUpdate(new SocketUpdates(), data));
                    }

                    @Override
                    public void onWinner(JSONObject data) {

                        runUI(() -> SocketUpdates.runWinnerUpdate(new SocketUpdates(), data));
                    }

                    // Server reply to this user's own bet. On failure it shows the server's msg,
                    // or "Bet failed". On success it adds the amount to that colour's total, so
                    // two confirmed 1000 bets on red show "YOU : " with 2000 formatted, and stores
                    // the returned balance.
                    @Override
                    public void onBetPlaced(
                            JSONObject data) {

                        runUI(() -> {

                            try {

                                boolean success =
                                        data.optBoolean(
                                                "success",
                                                false
                                        );

                                if (!success) {

                                    String msg =
                                            data.optString(
                                                    "msg",
                                                    "Bet failed"
                                            );

                                    Toast.makeText(
                                            getActivity(),
                                            msg,
                                            Toast.LENGTH_SHORT
                                    ).show();

                                    return;
                                }

                                String color =
                                        data.optString(
                                                "color",
                                                ""
                                        );

                                int amount =
                                        data.optInt(
                                                "amount",
                                                0
                                        );

                                // -1 marks a reply with no balance, so the stored diamond count is
                                // then kept as it is.
                                long newBalance =
                                        data.optLong(
                                                "balance",
                                                -1
                                        );

                                /* UPDATE TOTAL BET */

                                if (color.equals("green")) {

                                    GREEN += amount;

                                    greenYou.setText("YOU : " + UserEarningAdapter.formatAmount(GREEN) );
                                }

                                else if (color.equals("red")) {

                                    RED += amount;

                                    redYou.setText("YOU : " + UserEarningAdapter.formatAmount(RED) );
                                }

                                else if (color.equals("purple")) {

                                    PURPLE += amount;

                                    purpleyou.setText("YOU : " + UserEarningAdapter.formatAmount(PURPLE) );
                                }

                                /* ⭐ UPDATE WALLET FROM SERVER */

                                if (newBalance >= 0) {

                                    // Stored as an int preference under "diamonds"; the cast keeps
                                    // only the low 32 bits of a balance above the int range.
                                    UserDataSaver.addOrUpdateIntPref(getActivity(), "diamonds", (int) newBalance);
                                }

                                // The label is always re-read from storage, so it matches the
                                // saved value whether or not a balance came back.
                                usercoin.setText(UserEarningAdapter.formatAmount(UserDataSaver.getDiamonds(getActivity()))+"");

                            } catch (Exception ignored) {}
                        });
                    }

                    // Cards are drawn from the new-round and result payloads, so this event
                    // changes nothing on screen.
                    @Override
                    public void onCardsDistributed(JSONObject data) {
                        Objects.toString(data);
                    }

                }
        );
        return root;

    }

    /**
     * Runs after the frame's layout pass, so its size is known. It places the chip at a random x
     * across the full width and a random y within the bottom third. For a 300 by 150 px frame and
     * a 45 px chip: x falls in 0 to 255 and y in 100 to 105.
     */
    private void invokePlaceChipOnTable(int size, Random rnd, ImageView chip) {
        // Clamped to 0 so nextInt always gets a positive bound, even when the frame is narrower
        // than the chip.
        int maxX = Math.max(0, frameLayoutForPlayer.getWidth() - size);

        int startY = frameLayoutForPlayer.getHeight() * 2 / 3;      // bottom 1/3 active

        int maxY = frameLayoutForPlayer.getHeight() - size;

        float x =
                rnd.nextInt(maxX + 1);

        // When the frame is so short that the bottom third cannot fit the chip, y stays at startY
        // and is not randomised.
        float y =
               startY >= maxY
                       ? startY
                       : startY + rnd.nextInt(maxY - startY + 1);

        chip.setX(x);
        chip.setY(y);

        frameLayoutForPlayer.addView(chip);

    }
    /**
     * Plays the chip sound at the music stream's current volume ratio, for example 9 of 15 gives
     * 0.6 on both channels, with priority 1, no loop and normal rate. It does nothing after
     * onDestroyView has released the pool.
     */
    private void playChipDropSound() {
        if (soundPool2 == null) return;

        AudioManager audioManager =
                (AudioManager) getContext()
                        .getSystemService(
                                Context.AUDIO_SERVICE
                        );

        float currentVolume =
                (float) audioManager.getStreamVolume(
                        AudioManager.STREAM_MUSIC
                ) / audioManager.getStreamMaxVolume(
                        AudioManager.STREAM_MUSIC
                );

        soundPool2.play(
                chipDropSoundId,
                currentVolume,
                currentVolume,
                1,
                0,
                1f
        );
    }

    /**
     * Builds a chip view whose image depends on the amount, with any unlisted amount getting the
     * white chip. It picks the target frame by colour and plays the sound immediately, but defers
     * placement through post so the frame has been measured.
     */
    private void placeChipPlayer(String color, int amount) {

        ImageView chip = new ImageView(getContext());

// coin UI
        switch (amount) {

            case 500:
                chip.setImageResource(
                        R.drawable.white_cheap
                );
                break;

            case 1000:
                chip.setImageResource(
                        R.drawable.black_cheap
                );
                break;

            case 10000:
                chip.setImageResource(
                        R.drawable.gold_cheap
                );
                break;

            case 50000:
                chip.setImageResource(
                        R.drawable.blue_cheap
                );
                break;

            case 100000:
                chip.setImageResource(
                        R.drawable.red_cheap
                );
                break;

            default:
                chip.setImageResource(
                        R.drawable.white_cheap
                );
                break;
        }

        // A 15dp square converted to pixels, for example 45 px at a density of 3.
        int size =
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        15,
                        getResources()
                                .getDisplayMetrics()
                );

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        size,
                        size
                );

// bottom random placement

        chip.setLayoutParams(params);
        chip.setAlpha(0.9f);

        Random rnd = new Random();
        if (color.equals("green")) {
            frameLayoutForPlayer = greenframe;
        } else if (color.equals("red")) {
            frameLayoutForPlayer = redframe;
        } else if (color.equals("purple")) {
            frameLayoutForPlayer = purpleframe;
        }
        playChipDropSound();
        frameLayoutForPlayer.post(
                () -> invokePlaceChipOnTable(
                        size,
                        rnd,
                        chip
                )
        );
    }

    /**
     * Callers may run off the main thread; when the fragment is detached, getActivity returns null
     * and the update is dropped.
     */
    private void runUI(Runnable r) {

        if(getActivity() == null) return;

        getActivity().runOnUiThread(r);
    }

    /**
     * Runs at the delayed start of each round: re-enables betting controls and clears the chosen
     * colour, every dropped chip and the user's per-colour totals and labels.
     */
    private void resetGameUI() {

        enableBettingButtons();

        userSelectedColor = "";

        /* RESET PLAYER PLACED COINS */

        clearAllChips();
        GREEN=0;
        RED=0;
        PURPLE=0;
        greenYou.setText("YOU : 0");
        redYou.setText("YOU : 0");
        purpleyou.setText("YOU : 0");


    }

    /* RESET BUTTON */

    private void resetAmountBackground() {

        int normal = R.drawable.normal_amount_bg;

        amountImage500.setBackgroundResource(normal);
        amountImage1k.setBackgroundResource(normal);
        amountImage10k.setBackgroundResource(normal);
        amountImage50k.setBackgroundResource(normal);
        amountImage100k.setBackgroundResource(normal);
    }
    /**
     * Checks locally that amount, colour and game id are set and that the stored balance covers
     * the bet, then sends. Nothing is deducted here; the balance changes only when onBetPlaced
     * stores the server's figure. With 800 stored diamonds, a 1000 bet is refused.
     */
    private void placeBet() {

        if (selectedAmount <= 0
                || userSelectedColor.isEmpty()
                || currentGameId.isEmpty()) {

            Toast.makeText(
                    getActivity(),
                    "Missing bet details",
                    Toast.LENGTH_SHORT
            ).show();

            return;
        }

        int coins =
                UserDataSaver.getDiamonds(getActivity());

        if (coins < selectedAmount){
            Toast.makeText(getActivity(), "Insufficient Balance", Toast.LENGTH_SHORT).show();
            return;
        }

        /* SEND BET */
        socketManager.placeBet(

                userSelectedColor,

                selectedAmount,

                currentGameId,

                MainActivity.currentUid
        );
    }
    /**
     * Removes the loser overlays from the previous result; startNewRound calls this immediately,
     * before its delay.
     */
    private void resetAllLayouts() {

        // hide all overlays
        greenLayout_overlay
                .setVisibility(View.GONE);

        redLayout_overlay
                .setVisibility(View.GONE);

        parpelLayout_overlay
                .setVisibility(View.GONE);
    }
    /**
     * Covers all three areas and then uncovers only the winner, so the losers appear dimmed. A
     * colour other than the three listed leaves all three covered.
     */
    private void setLayoutGlow(String winningColor) {

        // reset all
        redLayout_overlay.setVisibility(View.VISIBLE);

        greenLayout_overlay.setVisibility(View.VISIBLE);

        parpelLayout_overlay.setVisibility(View.VISIBLE);

        switch (winningColor) {

            case "green":
                greenLayout_overlay.setVisibility(View.GONE);

                break;

            case "red":
                redLayout_overlay.setVisibility(View.GONE);

                break;

            case "purple":
                parpelLayout_overlay.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Called when a round starts so the pots show 0 until the first broadcast updates them.
     */
    private void resetPots() {
        greenPot.setText("Pot: 0");
        redPot.setText("Pot: 0");
        purplePot.setText("Pot: 0");


    }
    /**
     * Undoes showResult's decoration: hides rank labels and ribbons and restores the frame
     * backgrounds saved in initViews.
     */
    private void restuCard() {
        greenResult.setVisibility(View.GONE);
        redResult.setVisibility(View.GONE);
        purpleResult.setVisibility(View.GONE);
        greenCardRebon.setVisibility(View.GONE);
        redCardRebon.setVisibility(View.GONE);
        purpleCardRebon.setVisibility(View.GONE);
        greenframe.setBackground(greenframeBg);
        redframe.setBackground(redframeBg);
        purpleframe.setBackground(purpleframeBg);


    }
    /**
     * Comparator for descending win amounts, with a missing winAmount counting as 0. For a at 500
     * and b at 2000, Long.compare(2000, 500) is positive, so b sorts first.
     */
    private static int compareWinAmounts(JSONObject a, JSONObject b) {
        long aWin = a.optLong("winAmount", 0);
        long bWin = b.optLong("winAmount", 0);

        return Long.compare(bWin, aWin); // descending
    }
    /**
     * Runs five seconds after the sheet opens; it skips when the fragment is detached and
     * dismisses whatever sheet the field points to at that moment.
     */
    private void invokeDismissWinnerDialog() {

        if(!isAdded() || getActivity() == null) return;

        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Merges winner entries that share a uid by summing their winAmount, sorts by amount
     * descending and fills up to three podium rows. For entries a:300, b:500, a:400, the merge
     * gives a:700 and b:500, so a is first and b second, and the third row stays hidden. The sheet
     * is always shown and is auto-dismissed after five seconds.
     */
    private void showWinnerBottomSheet(JSONArray winners) {

        dialog = new BottomSheetDialog(requireContext());

        View view = getLayoutInflater().inflate(R.layout.bottom_winner, null);

        dialog.setContentView(view);

        CircleImageView image1 = view.findViewById(R.id.top1Image);
        CircleImageView image2 = view.findViewById(R.id.top2Image);
        CircleImageView image3 = view.findViewById(R.id.top3Image);

        TextView name1 = view.findViewById(R.id.top1Name);
        TextView name2 = view.findViewById(R.id.top2Name);
        TextView name3 = view.findViewById(R.id.top3Name);

        TextView earn1 = view.findViewById(R.id.top1Earnings);
        TextView earn2 = view.findViewById(R.id.top2Earnings);
        TextView earn3 = view.findViewById(R.id.top3Earnings);

        RelativeLayout p1 = view.findViewById(R.id.top1layout);
        RelativeLayout p2 = view.findViewById(R.id.top2layout);
        RelativeLayout p3 = view.findViewById(R.id.top3layout);

// ⭐ hide all first
        p1.setVisibility(View.GONE);
        p2.setVisibility(View.GONE);
        p3.setVisibility(View.GONE);

        try {

            HashMap<String, JSONObject> map = new HashMap<>();

            for (int i = 0; i < winners.length(); i++) {

                JSONObject obj = winners.getJSONObject(i);

                // optString returns an empty string when uid is missing, so all entries without a
                // uid merge into one.
                String uid = obj.optString("uid");

                if (map.containsKey(uid)) {

                    JSONObject old = map.get(uid);

                    long oldWin = old.optLong("winAmount", 0);
                    long newWin = obj.optLong("winAmount", 0);

                    old.put("winAmount", oldWin + newWin);

                } else {

                    // A copy is stored so the summing put on later duplicates does not change the
                    // caller's winners array.
                    map.put(uid, new JSONObject(obj.toString()));
                }
            }

            ArrayList<JSONObject> list = new ArrayList<>(map.values());

            Collections.sort(list, TeenPatti::compareWinAmounts);

            String.valueOf(list.size());

            // ⭐ SHOW ONLY REAL WINNERS

            if (list.size() > 0) {

                p1.setVisibility(View.VISIBLE);

                JSONObject obj = list.get(0);

                long amt = obj.optLong("winAmount", 0);

                name1.setText(obj.optString("username"));

                earn1.setText("Win : " + UserEarningAdapter.formatAmount(amt) );

                String imgUrl = LiveCommentAdapter.convertServerPathToApiUrl(obj.optString("image"));
                // The avatar request carries the current uid and token as query parameters
                // appended to the converted server path.
                String url = imgUrl+"?uid=" +MainActivity.currentUid +"&token=" +MainActivity.currentToken;
                Glide
                        .with(this)
                        .load(url)
                        .placeholder(
                                R.drawable.genz_logo
                        )
                        .into(image1);
            }

            if (list.size() > 1) {

                p2.setVisibility(View.VISIBLE);

                JSONObject obj = list.get(1);

                long amt = obj.optLong("winAmount", 0);

                name2.setText(obj.optString("username"));

                earn2.setText("Win : " + UserEarningAdapter.formatAmount(amt) );

                String imgUrl = LiveCommentAdapter.convertServerPathToApiUrl(obj.optString("image"));
                String url = imgUrl+"?uid=" +MainActivity.currentUid +"&token=" +MainActivity.currentToken;
                Glide
                        .with(this)
                        .load(url)
                        .placeholder(
                                R.drawable.genz_logo
                        )
                        .into(image2);
            }

            if (list.size() > 2) {

                p3.setVisibility(View.VISIBLE);

                JSONObject obj = list.get(2);

                long amt = obj.optLong("winAmount", 0);

                name3.setText(obj.optString("username"));

                earn3.setText("Win : " + UserEarningAdapter.formatAmount(amt) );

                String imgUrl = LiveCommentAdapter.convertServerPathToApiUrl(obj.optString("image"));
                String url = imgUrl+"?uid=" +MainActivity.currentUid +"&token=" +MainActivity.currentToken;
                Glide
                        .with(this)
                        .load(url)
                        .placeholder(
                                R.drawable.genz_logo
                        )
                        .into(image3);
            }

        }
        catch (Exception ignored) {

            // If filling the rows fails, the sheet still opens with whatever rows were made
            // visible before the failure.
            String errorMessage = Log.getStackTraceString(ignored);
        }

        dialog.show();

        // Posted on the main looper; onDestroyView nulls dialog, so a dismiss arriving after that
        // finds nothing to close.
        new Handler(Looper.getMainLooper()).postDelayed(this::invokeDismissWinnerDialog, 5000);
    }

    /**
     * Disconnects the shared socket and stops the betting timer when the fragment itself is
     * destroyed.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

        if(socketManager != null) {

            socketManager.disconnect();
        }

        if(countDownTimer != null) {

            countDownTimer.cancel();
        }
    }

    /**
     * Releases view-bound resources: dismisses the winners sheet and releases the sound pool,
     * nulling both so later calls see them gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(dialog != null){

            dialog.dismiss();

            dialog = null;
        }

        if(soundPool2 != null){

            soundPool2.release();

            soundPool2 = null;
        }
    }

    /**
     * The socket listener's main-thread steps, as TeenPattiIndexedTask and TeenPattiPayloadTask run
     * them: onConnected, onDisconnected, onConnectionError, onGameState, onNewRound,
     * onCardsDistributed, onPotUpdate, onResult and onWinner.
     */
    final class SocketUpdates {
        /**
         * Each static entry point takes the SocketUpdates instance created by the listener and
         * forwards to one private method; all the state these methods read and write lives on the
         * enclosing fragment.
         */
        static void runConnectedUpdate(SocketUpdates owner) {
            owner.showStatus("Connected ✓");
        }

        static void runDisconnectedUpdate(SocketUpdates owner) {
            owner.showStatus("Disconnected");
        }

        static void runErrorUpdate(SocketUpdates owner) {
            owner.showStatus("Connection Error");
        }

        static void runGameStateUpdate(SocketUpdates owner, JSONObject data) {
            owner.showGameState(data);
        }

        static void runNewRoundUpdate(SocketUpdates owner, JSONObject data) {
            owner.startNewRound(data);
        }

        static void runCardsUpdate(SocketUpdates owner, JSONObject data) {
            // onCardsDistributed changes nothing on screen
        }

        static void runPotUpdate(SocketUpdates owner, JSONObject data) {
            // onPotUpdate changes nothing on screen
        }

        static void runResultUpdate(SocketUpdates owner, JSONObject data) {
            owner.showResult(data);
        }

        static void runWinnerUpdate(SocketUpdates owner, JSONObject data) {
            owner.showWinners(data);
        }

        private void showStatus(String status) {
            tvStatus.setText(status);
        }

        /**
         * Shows the server's status text; a payload without "status" leaves the label unchanged.
         */
        private void showGameState(JSONObject data) {
            try {

                String status =
                        data.getString("status");

                tvStatus.setText(status);

            } catch (Exception ignored) {}
        }

        /**
         * Dismisses any winners sheet and removes the overlays at once, then resets the table on
         * the main thread after the delay. Inside the delayed block, resetGameUI runs before
         * betting opens, and the game id is stored before the cards are read. A payload without
         * "cards" throws after betting has opened, so pots, result decoration and the timer are
         * then not reset.
         */
        private void startNewRound(JSONObject data) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            // let a shown result stay visible before the new round starts
            long delay = resultShowing ? 3500 : 0;

            bettingClosedToastShown = false;
            resetAllLayouts();

            timerText.postDelayed(() -> {

                try {

                    resultShowing = false;
                    resetGameUI();
                    bettingActive = true;

                    currentGameId =
                            data.optString("gameId", "");

                    tvStatus.setText(
                            "Game Started"
                    );

                    JSONObject cards = data.getJSONObject("cards");

// ⭐ SHOW ONE CARD ONLY
                    updateTableCardsOneCard(cards);
                    // Pots and result decoration are reset here, after the delay, so the previous
                    // result stays visible until the new round takes over.
                    resetPots();
                    restuCard();
                    // A missing end time defaults to 0, which startCountdown turns into a
                    // one-second countdown that closes betting almost at once.
                    long bettingEndTime =
                            data.optLong("bettingEndTime", 0L);

                    startCountdown(bettingEndTime);

                    Objects.toString(cards);

                } catch (JSONException ignored) {}
            }, delay);
        }

        /**
         * Closes betting first, so taps between the result and the next round are refused. It then
         * shows the winner text, reveals all cards, shows rank labels and ribbons, dims the losers
         * and borders the winner. If a lookup fails, such as a missing rankNames, the steps before
         * it remain and the rest are skipped.
         */
        private void showResult(JSONObject data) {
            try {
                resultShowing = true;
                bettingActive = false;

                // disable bet buttons
                disableBettingButtons();
                Objects.toString(data);
                String winningColor =
                        data.getString(
                                "winningColor"
                        );

                tvResult.setText(
                        "🏆 Winner: "
                                + winningColor
                                .toUpperCase()
                );

                updateTableCards(
                        data.getJSONObject(
                                "cards"
                        )
                );

                JSONObject rankNames =
                        data.getJSONObject("rankNames");

                String greenRank =
                        rankNames.getString("green");

                String redRank =
                        rankNames.getString("red");

                String purpleRank =
                        rankNames.getString("purple");

                greenResult.setVisibility(View.VISIBLE);
                redResult.setVisibility(View.VISIBLE);
                purpleResult.setVisibility(View.VISIBLE);
                greenCardRebon.setVisibility(View.VISIBLE);
                redCardRebon.setVisibility(View.VISIBLE);
                purpleCardRebon.setVisibility(View.VISIBLE);

                greenResult.setText(greenRank);
                redResult.setText(redRank);
                purpleResult.setText(purpleRank);

// Highlight winner
                setLayoutGlow(winningColor);
// Highlight winner
                switch (winningColor) {

                    // The winning colour's label gets a "WINNER" prefix over the plain rank name
                    // set just above.
                    case "green":
                        greenframe.setBackgroundResource(R.drawable.winner_border);
                        greenResult.setText("WINNER " + greenRank);
                        greenResult.setVisibility(View.VISIBLE);
                        break;

                    case "red":
                        redframe.setBackgroundResource(R.drawable.winner_border);
                        redResult.setText("WINNER " + redRank);
                        redResult.setVisibility(View.VISIBLE);
                        break;

                    case "purple":
                        purpleframe.setBackgroundResource(R.drawable.winner_border);
                        purpleResult.setText("WINNER " + purpleRank);
                        purpleResult.setVisibility(View.VISIBLE);
                        break;
                }

            } catch (Exception ignored) {}
        }

        /**
         * Walks the winners list, writing each entry's win into the "Last Win" label so it ends
         * with the last entry's amount, and stores the balance only for the current user's entry.
         * The bottom sheet opens only when the list is non-empty. A parsing failure, such as an
         * entry without uid, is reported and no sheet is shown.
         */
        private void showWinners(JSONObject data) {
            try {

                JSONArray winners =
                        data.getJSONArray(
                                "winners"
                        );

                for (int i = 0;
                     i < winners.length();
                     i++) {

                    JSONObject winner =
                            winners.getJSONObject(i);

                    String uid =
                            winner.getString("uid");

                    long win =
                            winner.optLong(
                                    "winAmount",
                                    0
                            );

                    long balance =
                            winner.optLong(
                                    "currentBalance",
                                    -1
                            );

                    incomingcoin.setText("Last Win: " + UserEarningAdapter.formatAmount(win) );

                    /* ONLY YOU */
                    if(uid.equals(MainActivity.currentUid)) {

                        // A missing currentBalance defaults to -1, so the stored diamonds are kept
                        // and the label below shows the existing value.
                        if(balance >= 0) {
                            UserDataSaver.addOrUpdateIntPref(getActivity(), "diamonds", (int) balance);

                        }

                        usercoin.setText(UserEarningAdapter.formatAmount(UserDataSaver.getDiamonds(getActivity()))+"");
                    }
                }

                if(winners.length()>0 ) {
                    // 🔥 Show Bottom Sheet
                    showWinnerBottomSheet(winners);

                }
            } catch (JSONException e) {
                ExceptionLogger.report(e);
            }
        }
    }
}
