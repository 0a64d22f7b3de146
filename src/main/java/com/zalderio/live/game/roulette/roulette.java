/*
 * Runs a live roulette table screen: coin buttons pick a stake, the eight bet areas send bets
 * through RouletteSocketManager, and the socket listener drives the round number, countdown,
 * per-area totals, local balance, spin and result popup. A spin starts two endless animators, one
 * rotating the wheel image and one moving the ball around it. stopRouletteGradually then eases the
 * wheel onto a sector, and stopBallSmoothly spirals the ball to the sector of the target number.
 * isSpinning and isStopping are shared by bet placement, the socket callbacks and both stop steps,
 * and a new spin starts only while isSpinning is false. Sound pools are built in onCreateView and
 * released in onDestroy, while animators and the socket are torn down in onDestroyView.
 */
package com.zalderio.live.game.roulette;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment whose view holds the wheel, ball, chip selector and bet areas; its fields carry all
 * game state and are updated both from the socket listener callbacks and from click handlers.
 */
public class roulette extends Fragment {
    /**
     * Frame that positionChipOnPlayer draws into; placeChipPlayer sets it per bet type and sets it
     * again inside its posted task, since another call may change it before that task runs.
     */
    FrameLayout frameLayoutForPlayer;
    /**
     * soundPool plays the spin, table and ball-bounce sounds; soundPool2 plays only the chip drop.
     */
    private  SoundPool soundPool;
    private  SoundPool soundPool2;
    private  int spinWheelSoundId;        // Sound for spinning
    private  int tableSpinningSoundId;    // Background table spinning sound
    /**
     * Stream id returned when the table sound is played; -1 until a spin has played it.
     */
    private int tableSpinningStreamId = -1;
    private  int[] ballBounceSoundIds;    // Array of ball bounce sounds
    private SharedPreferences prefs;

    private  int chipDropSoundId;
    /**
     * Milliseconds per full revolution: the wheel turns once every 1200 ms and the ball once every
     * 1800 ms while spinning.
     */
    private  int wheelSpeed = 1200;
    private  int ballSpeed = 1800;
    /**
     * True from spin start or betting close until the ball settles; placeChip refuses bets while
     * it is set, and onNewRound and onCountdownTick clear it.
     */
    private  boolean isSpinning = false;
    private ObjectAnimator rouletteAnimator;
    private  ImageView rouletteNumber;
    private   ImageView ball;
    /**
     * Set while a stop sequence runs, so stopRouletteGradually cannot start a second one for the
     * same spin.
     */
    private boolean isStopping = false;
    private  AppCompatButton start;
    private  ImageView stop;
    /**
     * Last angles written by the spin update listeners, in degrees within 0 to 360.
     */
    private float wheelCurrentRotation = 0f;
    private float ballCurrentAngle = 0f;
    private ValueAnimator decelerateWheel;
    private  ValueAnimator ballAnimator;
    /**
     * The 37 pockets in wheel order, clockwise from 0; index i sits at i × 360/37 ≈ 9.73° on the
     * wheel image, which getNumberAtTop and getNumberAngle both rely on.
     */
    private   int[] rouletteOrder = {
            0, 32, 15, 19, 4, 21, 2, 25, 17, 34, 6,
            27, 13, 36, 11, 30, 8, 23, 10, 5, 24, 16,
            33, 1, 20, 14, 31, 9, 22, 18, 29, 7, 28,
            12, 35, 3, 26
    };
    /**
     * Highlighted coin and its stake; they stay null and 0 until a coin is tapped, and placeChip
     * requires a coin.
     */
    private RelativeLayout selectedCoin = null;
    private  int selectedAmount = 0;
    private RelativeLayout coin_500,coin_1k,coin_10k,coin_50k , coin_100k
            ,chose_red, chose_black, chose_single , chose_double,chose_1_12,chose_13_24,chose_25_36,zoro_chose;
    private FrameLayout
            frame_layout_zoro, frame_layout_1_12, frame_layout_13_24, frame_layout_25_36,
            frame_layout_Red, frame_layout_Balck, frame_layout_Single, frame_layout_double;
    private ImageView music_button ;
    private TextView
            timerText,round_numberText;
    TextView
            zeroText , redText,singleText,dobaleText,blackText,
            range1to12Text,range13to24Text,range25to36Text;
    TextView userBalance;
    /**
     * Round id parsed in onNewRound and sent with each bet.
     */
    int Rolet_roudID;
    private boolean isMusicOn = true;
    /**
     * Schedules the next ball-bounce sound every 300 ms; stopBounceLoop clears its queue.
     */
    private Handler bounceHandler = new Handler();
    private int bounceIndex = 0;
    private boolean bouncing = false;
    RouletteSocketManager rouletteSocketManager;
    /**
     * Running totals of all players' stakes per bet area for the current round, shown in the
     * matching TextViews and zeroed by resetBets.
     */
    int range1to12, range13to24, range25to36, double_play, single, black, red, zero;
    private AlertDialog loadingDialog;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_roulette, container, false);
        // A pool left from an earlier view is released before a new one is built, so recreating
        // the view does not keep two pools.
        if (soundPool != null) {
            soundPool.release();
        }
        // Up to five sounds from this pool can overlap.
        soundPool = new SoundPool.Builder().setMaxStreams(5).build();
        userBalance = view.findViewById(R.id.userBalance);
       coin_500 = view.findViewById(R.id.coin_500);
        coin_1k = view.findViewById(R.id.coin_1k);
        coin_10k = view.findViewById(R.id.coin_10k);
        coin_50k = view.findViewById(R.id.coin_50k);
        coin_100k = view.findViewById(R.id.coin_100k);
        timerText = view.findViewById(R.id.timer_text);
        round_numberText = view.findViewById(R.id.round_number);
        frame_layout_zoro = view.findViewById(R.id.frame_layout_zoro);
        frame_layout_1_12 = view.findViewById(R.id.frame_layout_1_12);
        frame_layout_13_24 = view.findViewById(R.id.frame_layout_13_24);
        frame_layout_25_36 = view.findViewById(R.id.frame_layout_25_36);
        frame_layout_Red = view.findViewById(R.id.frame_layout_Red);
        frame_layout_Balck = view.findViewById(R.id.frame_layout_Balck);
        frame_layout_Single = view.findViewById(R.id.frame_layout_Single);
        frame_layout_double = view.findViewById(R.id.frame_layout_double);
        music_button = view.findViewById(R.id.music_button);
        zoro_chose = view.findViewById(R.id.zoro_chose);
        chose_13_24 = view.findViewById(R.id.chose_13_24);
        chose_25_36 = view.findViewById(R.id.chose_25_36);
        chose_1_12 = view.findViewById(R.id.chose_1_12);
        chose_red = view.findViewById(R.id.chose_red);
        chose_black = view.findViewById(R.id.chose_black);
        chose_single = view.findViewById(R.id.chose_single);
        chose_double = view.findViewById(R.id.chose_double);
        zeroText=view.findViewById(R.id.zeroText);
        redText=view.findViewById(R.id.redText);
        singleText=view.findViewById(R.id.singleText);
        dobaleText=view.findViewById(R.id.dobaleText);
        blackText=view.findViewById(R.id.blackText);
        range1to12Text=view.findViewById(R.id.range1to12Text);
        range13to24Text=view.findViewById(R.id.range13to24Text);
        range25to36Text=view.findViewById(R.id.range25to36Text);
        // Coin buttons only choose a stake; tapping a bet area then sends that stake through
        // placeChip.
        coin_500.setOnClickListener(this::clickCoin500);
        coin_1k.setOnClickListener(this::clickCoin1k);
        coin_10k.setOnClickListener(this::clickCoin10k);
        coin_50k.setOnClickListener(this::clickCoin50k);
        coin_100k.setOnClickListener(this::clickCoin100k);
        chose_red.setOnClickListener(this::clickBetRed);
        chose_black.setOnClickListener(this::clickBetBlack);
        chose_1_12.setOnClickListener(this::clickBet1to12);
        chose_13_24.setOnClickListener(this::clickBet13to24);
        chose_25_36.setOnClickListener(this::clickBet25to36);
        chose_single.setOnClickListener(this::clickBetSingle);
        chose_double.setOnClickListener(this::clickBetDouble);
        zoro_chose.setOnClickListener(this::clickBetZero);





        // Load sound resources
        spinWheelSoundId = soundPool.load(getActivity(), R.raw.spin_wheel, 1);
        tableSpinningSoundId = soundPool.load(getActivity(), R.raw.table_spinning, 1);
        // The three bounce sounds are cycled in this order by playNextBounce.
        ballBounceSoundIds = new int[]{
                soundPool.load(getActivity(), R.raw.ball_bounce_03, 1),
                soundPool.load(getActivity(), R.raw.ball_bounce_04, 1),
                soundPool.load(getActivity(), R.raw.ball_bounce_06, 1)
        };

        // The chip-drop sound uses its own pool, built in initSounds.
        initSounds();

        // Initialize views
        rouletteNumber = view.findViewById(R.id.roulete_Number);
        ball = view.findViewById(R.id.ball);
        start = view.findViewById(R.id.start);
        stop = view.findViewById(R.id.stop);

        // Set click listeners
        start.setOnClickListener(this::clickStart);
        stop.setOnClickListener(this::clickStop);

        // The socket callbacks write to the views looked up above, so those lookups must come
        // first.
        connectToSocket();
        // The shown balance is the locally stored diamond count, formatted, e.g. 12500 as 12.5K.
        userBalance.setText(""+formatAmount((UserDataSaver.getDiamonds(getActivity()))));
         prefs = getActivity().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        // The music preference defaults to on and is kept under music_onR in app_prefs.
        isMusicOn = prefs.getBoolean("music_onR", true); // default: true
        updateMusicIcon();

        music_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each sound call reads isMusicOn when it plays, so a toggle affects the next
                // sound, not one already playing.
                isMusicOn = !isMusicOn;
                updateMusicIcon();

                // Save updated state to SharedPreferences
                prefs.edit().putBoolean("music_onR", isMusicOn).apply();
            }
        });


        return view;
    }
    /**
     * Gets the shared RouletteSocketManager instance and registers a listener that maps each
     * server event onto the screen; user id and token come from MainActivity's static fields.
     */
    private void connectToSocket() {
        rouletteSocketManager = RouletteSocketManager.getInstance();
        rouletteSocketManager.connect(MainActivity.currentUid, MainActivity.currentToken, new RouletteSocketManager.SocketListener() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected() {

            }

            @Override
            public void onNewRound(String roundId, int roundNumber, int timeRemaining) {
                // A new round reopens betting by clearing isSpinning; Integer.parseInt throws
                // NumberFormatException if the round id is not a plain integer.
                isSpinning = false;
                Rolet_roudID = Integer.parseInt(roundId);

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Per-area totals restart at zero each round.
                        resetBets();
                        round_numberText.setText("Round: " + roundNumber);

                    }
                });

            }

            @Override
            public void onBetSuccess(String betId, double value, String betType, double betAmount) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The stake is truncated to whole diamonds before it is taken off the
                        // local balance, e.g. 500.9 becomes 500.
                        int amount =( int)betAmount;

                         UserDataSaver.subtractDiamonds(getActivity(), amount);
                        userBalance.setText(""+formatAmount((UserDataSaver.getDiamonds(getActivity()))));
                    }
                });

            }
            @Override
            public void onBetError(String message) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), ""+message, Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onBettingClosed(String roundId) {
                // From here placeChip rejects bets, and onSpinStart starts the animation only
                // while isSpinning is false.
                isSpinning = true;

            }

            @Override
            public void onSpinStart(int winningCode, int spinDuration) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Guards against starting a second set of animators over a running spin.
                        if (!isSpinning) {
                            // Start spinning animations
                            startRoulette(wheelSpeed, ballSpeed, winningCode);
                            isSpinning = true;
                            isStopping = false;
                            timerText.setText("0");

                        }
                    }
                });
            }

            @Override
            public void onCountdownTick(int secondsLeft) {
                // Each tick clears isSpinning, so placeChip accepts bets during the countdown.
                isSpinning = false;

                timerText.setText(""+secondsLeft);

            }
            @Override
            public void onRoundResult(String roundId, int roundNumber, int winningNumber, double totalBets, double totalWinnings) {

                getActivity().runOnUiThread(()->{
                    // The result popup is built on the UI thread and closes itself after three
                    // seconds.
                    showRoundResultDialog(roundId, roundNumber,winningNumber,  totalBets , totalWinnings);
                });

            }
            @Override
            public void onUserWon (double winningAmount, String betType, int winningNumber, double newBalance) {
                 // Winnings are rounded to whole diamonds, e.g. 1234.5 becomes 1235, and added to
                 // the local balance instead of replacing it with newBalance.
                 int amount = (int) Math.round(winningAmount);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        UserDataSaver.addDiamonds(getActivity(), amount);

                        userBalance.setText(formatAmount(UserDataSaver.getDiamonds(getActivity())));
                    });
                }

            }

            @Override
            public void onPlayerBetPlaced(String userId, String betId, String betType, double amount) {
                // Draws a chip for the bet; this call is made before switching to the UI thread
                // and defers its view work with post, while the totals below are updated inside
                // runOnUiThread.
                placeChipPlayer(betType,(int)amount);

                getActivity().runOnUiThread(() -> {
                    int mountValue = (int) amount;
                    // A bet type matching no branch changes no total.
                    if (betType.equals("zero")) {
                        zero += mountValue;
                        zeroText.setText(formatAmount(zero));
                    } else if (betType.equals("1-12")) {
                        range1to12 += mountValue;
                        range1to12Text.setText(formatAmount(range1to12));
                    } else if (betType.equals("13-24")) {
                        range13to24 += mountValue;
                        range13to24Text.setText(formatAmount(range13to24));
                    } else if (betType.equals("25-36")) {
                        range25to36 += mountValue;
                        range25to36Text.setText(formatAmount(range25to36));
                    } else if (betType.equals("red")) {
                        red += mountValue;
                        redText.setText(formatAmount(red));
                    } else if (betType.equals("black")) {
                        black += mountValue;
                        blackText.setText(formatAmount(black));
                    } else if (betType.equals("single")) {
                        single += mountValue;
                        singleText.setText(formatAmount(single));
                    } else if (betType.equals("double")) {
                        double_play += mountValue;
                        dobaleText.setText(formatAmount(double_play));
                    }
                });



            }

            @Override
            public void onBalanceUpdated(double newBalance) {

            }

            @Override
            public void onCurrentRound(String roundId, int roundNumber, String status, int countdown) {

            }

            @Override
            public void onConnectionError(String error) {

            }

            @Override
            public void onGameState(String status, JSONObject data) {
                Objects.toString(data);
            }

            @Override
            public void onUserBets(JSONArray betsJson) {
                Objects.toString(betsJson);

            }

            @Override
            public void onRoundHistory(JSONArray historyJson) {
                Objects.toString(historyJson);

            }



        });
    }



    /**
     * Each coin button selects its face value as the stake: 500, 1000, 10000, 50000 or 100000.
     */
    private void clickCoin500(View view){
        selectCoin(500,coin_500);
    }
    private void clickCoin1k(View view){
        selectCoin(1000,coin_1k);

    }
    private void clickCoin10k(View view){
        selectCoin(10000,coin_10k);
    }
    private void clickCoin50k(View view){
        selectCoin(50000,coin_50k);
    }
    private void clickCoin100k(View view){
        selectCoin(100000,coin_100k);
    }
    /**
     * Each bet area sends its bet type string; the same strings pick the chip frame and the total
     * in placeChipPlayer and onPlayerBetPlaced.
     */
    private void  clickBetSingle(View view){
        placeChip(frame_layout_Single, "single");
    }
    private void  clickBetDouble(View view){
        placeChip(frame_layout_double, "double");
    }
    private void  clickBetZero(View view){
        placeChip(frame_layout_zoro, "zero");
    }
    /**
     * Local start with winningCode 1: the wheel begins slowing after 1 ms and the ball is aimed at
     * pocket 1.
     */
    private void clickStart(View view) {
        if (!isSpinning) {
            // Start spinning animations
            startRoulette(wheelSpeed, ballSpeed, 1);
            isSpinning = true;
            isStopping = false;
        }
    }

    /**
     * Local stop aimed at pocket 1; ignored unless a spin is running and not already stopping.
     */
    private void clickStop(View view) {
        // Gradually stop spinning
         int NumberAtTop = 1;

         stopRouletteGradually(NumberAtTop);

    }
    private void clickBetRed(View view){
        placeChip(frame_layout_Red, "red");

    }
    private void clickBetBlack(View view){
        placeChip(frame_layout_Balck, "black");

    }
    private void clickBet1to12(View view){
        placeChip(frame_layout_1_12, "1-12");

    }
    private void clickBet13to24(View view){
        placeChip(frame_layout_13_24, "13-24");

    }
    private void clickBet25to36(View view){
        placeChip(frame_layout_25_36, "25-36");

    }
    /**
     * Places a chip at a random spot in the bottom third of frameLayoutForPlayer. For a 90 px tall
     * frame and a 15 px chip, minY is 60 and maxY 75, so y is drawn from 60 to 75; a frame too
     * short for that range pins y to minY. maxX is clamped at 0 so a frame narrower than the chip
     * still gives nextInt a positive bound.
     */
    private void positionChipOnPlayer(int chipSize, Random random, ImageView newChip) {
        int maxX = Math.max(0, frameLayoutForPlayer.getWidth() - chipSize);

        int minY = (2 * frameLayoutForPlayer.getHeight()) / 3; // upper limit of lower 1/3
        int maxY = frameLayoutForPlayer.getHeight() - chipSize; // lower limit

        // nextInt(maxX + 1) includes maxX, so the chip can reach the right edge without
        // overflowing it.
        float randomX = random.nextInt(maxX + 1);

        float randomY;
        if (minY >= maxY) {
            randomY = minY; // Just put chip at top of lower area if height too small
        } else {
            randomY = random.nextInt(maxY - minY + 1) + minY;
        }

        newChip.setX(randomX);
        newChip.setY(randomY);

        frameLayoutForPlayer.addView(newChip);
    }
    /**
     * Dismisses the loading dialog only if one was built and is on screen.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Rebuilds the chip-drop pool, releasing any earlier one first; the load-complete listener
     * takes no action.
     */
    private void initSounds() {
        if (soundPool2 != null) {
            soundPool2.release();
        }
        soundPool2 = new SoundPool.Builder().setMaxStreams(5).build();
        chipDropSoundId = soundPool2.load(getContext(), R.raw.cheap_drop, 1);
        soundPool2.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            // Sound is loaded
        });
    }

    /**
     * Converts dp to px with the display density, e.g. 2 dp at density 3.0 gives 6 px.
     */
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
    /**
     * Shortens amounts to one decimal: 999 stays 999, 1500 becomes 1.5K and 2,345,678 becomes
     * 2.3M. String.format uses the default locale, so the decimal separator can be a comma.
     */
    private String formatAmount(int amount) {
        if (amount >= 1_000_000) {
            return String.format("%.1fM", amount / 1_000_000.0);
        } else if (amount >= 1_000) {
            return String.format("%.1fK", amount / 1_000.0);
        } else {
            return amount + "";
        }
    }
    /**
     * Update listener for the deceleration animator; it writes the animated angle straight onto
     * the wheel image.
     */
    private void applyRouletteRotation(ValueAnimator animation) {
        float angle = (float) animation.getAnimatedValue();
        rouletteNumber.setRotation(angle);
    }

    /**
     * Returns the screen angle where the ball should stop for targetNumber, counting clockwise
     * from -90°, which with y growing downward is straight up. Example: top 0 (index 0) and target
     * 32 (index 1) give one sector of 9.73°, so -80.27°. If either number is not on the wheel,
     * -90° is returned.
     */
    private float getNumberAngle(int currentTopNumber, int targetNumber) {
        // Adding the length before the modulo keeps the sector difference non-negative, e.g. from
        // index 36 to index 0 it is (0 - 36 + 37) % 37 = 1.
        int currentIndex = getSectorIndex(currentTopNumber);
        int targetIndex = getSectorIndex(targetNumber);
        if (currentIndex == -1 || targetIndex == -1) {
            return -90f;
        }
        
        // Calculate the angle difference between positions
        int sectorDiff = (targetIndex - currentIndex + rouletteOrder.length) % rouletteOrder.length;
        float sectorAngle = 360f / rouletteOrder.length;
        float angleDiff = sectorDiff * sectorAngle;
        
        // Position 0 should be at the top (270 degrees or -90 degrees)
        // Calculate positions for any target number by adding the angle difference
        float targetPosition = -90f + angleDiff;
        
        return targetPosition;
    }
    /**
     * Restores the previous coin's normal background before highlighting the new one, so only one
     * coin looks selected.
     */
    private void selectCoin(int amount, RelativeLayout coin) {
        if (selectedCoin != null) {
            selectedCoin.setBackgroundResource(R.drawable.coin_bg);
        }

        selectedCoin = coin;
        selectedAmount = amount;
        coin.setBackgroundResource(R.drawable.selected_circle);

    }

    /**
     * Reads which number is at the top from the wheel's rotation. Example: 97.3° is sector 10
     * (97.3 / 9.73), (37 - 10) % 37 = 27, and rouletteOrder[27] is 9; rotation 0 gives index 0,
     * number 0. A rotation near 360° rounds to 37, which the modulo folds back to index 0.
     */
    private int getNumberAtTop() {
        float rotation = rouletteNumber.getRotation();
        
        // Normalize rotation to 0-360 range
        rotation = rotation % 360;
        // Java's % keeps the sign, so a negative rotation needs +360, e.g. -30 becomes 330.
        if (rotation < 0) rotation += 360;
        
        // Calculate which sector is at the top
        float sectorAngle = 360f / rouletteOrder.length;
        int sectorIndex = Math.round(rotation / sectorAngle);



        // Turning the wheel clockwise by k sectors brings the pocket k places back in the order to
        // the top, hence length minus k.
        sectorIndex = (rouletteOrder.length - sectorIndex) % rouletteOrder.length;
        sectorIndex = sectorIndex % rouletteOrder.length;
        if (sectorIndex < 0) sectorIndex += rouletteOrder.length;
        
        return rouletteOrder[sectorIndex];
    }
    /**
     * Linear search of rouletteOrder; returns the pocket index, or -1 for a number not on the
     * wheel such as 37.
     */
    private int getSectorIndex(int number) {
        for (int i = 0; i < rouletteOrder.length; i++) {
            if (rouletteOrder[i] == number) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Builds a 15 dp chip whose image matches the stake, plays the drop sound and adds the chip to
     * the frame for the bet type once that frame runs its posted task. Amounts other than the five
     * coin values get the white chip.
     */
    private void placeChipPlayer(String type, int amount) {
        // Create a new chip (ImageView)
        ImageView newChip = new ImageView(getContext());

        // Set chip image based on amount
        switch (amount) {
            case 500:
                newChip.setImageResource(R.drawable.white_cheap); // WHITE
                break;
            case 1000:
                newChip.setImageResource(R.drawable.black_cheap); // BLACK
                break;
            case 10000:
                newChip.setImageResource(R.drawable.gold_cheap); // GOLD
                break;
            case 50000:
                newChip.setImageResource(R.drawable.blue_cheap); // BLUE
                break;
            case 100000:
                newChip.setImageResource(R.drawable.red_cheap); // RED
                break;
            default:
                newChip.setImageResource(R.drawable.white_cheap); // Default
                break;
        }
        playChipDropSound();

        // Set chip size
        int chipSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(chipSize, chipSize);
        newChip.setLayoutParams(params);
        newChip.setAlpha(0.9f);

        // Generate random position within the frame
        Random random = new Random();


        // A type matching no branch leaves frameLayoutForPlayer at whichever frame the last call
        // set, or null if none has been set yet, in which case the method returns below.
        if (type.equals("zero")) {
            frameLayoutForPlayer = frame_layout_zoro; // ZERO
        } else if (type.equals("1-12")) {
            frameLayoutForPlayer = frame_layout_1_12; // 1-12
        } else if (type.equals("13-24")) {
            frameLayoutForPlayer = frame_layout_13_24; // 13-24
        } else if (type.equals("25-36")) {
            frameLayoutForPlayer = frame_layout_25_36; // 25-36
        } else if (type.equals("black")) {
            frameLayoutForPlayer = frame_layout_Balck; // BLACK
        } else if (type.equals("single")) {
            frameLayoutForPlayer = frame_layout_Single; // SINGLE
        } else if (type.equals("double")) {
            frameLayoutForPlayer = frame_layout_double; // DOUBLE
        } else if (type.equals("red")) {
            frameLayoutForPlayer = frame_layout_Red; // RED
        }


        FrameLayout targetFrame = frameLayoutForPlayer;
        if (targetFrame == null) return;
        // post runs the placement on the frame's UI thread, where its width and height are read;
        // the field is set again inside because another call may have changed it in the meantime.
        targetFrame.post(() -> {
            frameLayoutForPlayer = targetFrame;
            positionChipOnPlayer(chipSize, random, newChip);
        });

    }
    /**
     * Plays the chip drop at the music stream's current volume as a fraction of its maximum, e.g.
     * 7 of 15 plays at about 0.47; skipped when music is off or the pool has been released.
     */
    private void playChipDropSound() {
        if (isMusicOn && soundPool2 != null) {
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            soundPool2.play(chipDropSoundId, volume, volume, 1, 0, 1f);
        }
    }
    /**
     * Sends the bet only when a coin is selected and no spin is under way. No chip is drawn and no
     * diamonds are taken here; that happens in onPlayerBetPlaced and onBetSuccess.
     */
    private void placeChip(FrameLayout frame_layout, String betType) {
        if (selectedCoin != null) {
            if (isSpinning) {
                Toast.makeText(getContext(), "Wait For Round End", Toast.LENGTH_SHORT).show();
                return;
            }
            rouletteSocketManager.placeBet(betType, selectedAmount, Rolet_roudID);

        } else {
            Toast.makeText(getContext(), "Select a coin first!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Plays one bounce sound, then reschedules itself 300 ms later, cycling through the three
     * sounds until stopBounceLoop clears bouncing and the handler queue. With music off nothing is
     * heard, but the loop keeps running.
     */
    private void playNextBounce() {
        if (!bouncing || soundPool == null) return;

        try {
            int soundId = ballBounceSoundIds[bounceIndex];
            if (isMusicOn) {
                soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The index wraps after the last sound: 0, 1, 2, 0.
        bounceIndex = (bounceIndex + 1) % ballBounceSoundIds.length; // loop sounds

        bounceHandler.postDelayed(() -> playNextBounce(), 300);
    }

    /**
     * Zeroes every per-area total and its label for a new round; chips are removed separately by
     * clearAllChips when the ball stops.
     */
    private void resetBets() {
        range1to12 = 0;
        range13to24 = 0;
        range25to36 = 0;
        zero = 0;
        red = 0;
        black = 0;
        single = 0;
        double_play = 0;

        zeroText.setText("0");
        redText.setText("0");
        blackText.setText("0");
        singleText.setText("0");
        dobaleText.setText("0");
        range1to12Text.setText("0");
        range13to24Text.setText("0");
        range25to36Text.setText("0");
    }


    /**
     * Builds a non-cancelable dialog from dialog_loading with the given message and keeps it in
     * loadingDialog so dismissLoadingDialog can close it.
     */
    private void showLoadingDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_loading, null);

        TextView msgText = view.findViewById(R.id.dialogMessage);
        msgText.setText(message);

        builder.setView(view);
        builder.setCancelable(false);

        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * Shows the result popup with totals, round number and a wheel image that spins for 2 s while
     * the winning number pops in.
     */
    private void showRoundResultDialog(String roundId, int roundNumber, int winningNumber, double totalBets, double totalWinnings){
        LayoutInflater inflater = LayoutInflater.from(getContext());


        View popupView = inflater.inflate(R.layout.roullate_winning_board_pop_up, null);
        // Initialize views in the popup layout
        TextView tvWinningNumber = popupView.findViewById(R.id.tvWinningNumber);
        TextView tvTotalBets = popupView.findViewById(R.id.tvTotalBets);
        TextView tvTotalWins = popupView.findViewById(R.id.tvTotalWins);
        TextView tvRoundId = popupView.findViewById(R.id.tvRoundId);
        ImageView wheelImage = popupView.findViewById(R.id.wheelImage);

        // Set winnings text
        tvTotalWins.setText(""+formatAmount((int) totalWinnings));
        tvTotalBets.setText(""+formatAmount((int) totalBets));
        tvRoundId.setText("Round: " + roundNumber);

        // Five full turns plus 30° per step of (winningNumber - 1) mod 12: 14 gives 1 × 30 + 1800
        // = 1830°, and 0 gives Java's remainder of -1, so 1770°.
        float randomRotation = (winningNumber - 1) % 12 * 30 + 1800;

        RotateAnimation rotateAnimation = new RotateAnimation(
                0, randomRotation,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(2000); // Spin duration 2 sec
        // fillAfter keeps the wheel image at its end angle instead of snapping back.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator()); // Smooth slow down

        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
                // The number is set when the spin starts and scaled 0.5 → 1.5 → 1.0 over 800 ms.
                tvWinningNumber.setText("" + winningNumber);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(tvWinningNumber, "scaleX", 0.5f, 1.5f, 1.0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(tvWinningNumber, "scaleY", 0.5f, 1.5f, 1.0f);
                scaleX.setDuration(800);
                scaleY.setDuration(800);
                scaleX.setInterpolator(new DecelerateInterpolator());
                scaleY.setInterpolator(new DecelerateInterpolator());
                scaleX.start();
                scaleY.start();
            }

            @Override public void onAnimationRepeat(Animation animation) {}

            @Override public void onAnimationEnd(Animation animation) {
            }
        });

        wheelImage.startAnimation(rotateAnimation);
        // Create and configure the AlertDialog
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(popupView)
                .create();

        // Show the dialog
        dialog.show();
        // Dismissal is posted to the main looper after 3 s, one second after the 2 s spin ends.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dialog.dismiss();
        }, 3000);
    }





    /**
     * Resets to the first bounce sound and starts the self-rescheduling loop.
     */
    private void startBounceLoop() {
        bouncing = true;
        bounceIndex = 0;
        playNextBounce();
    }

    /**
     * Removes every child view, chips included, from the eight bet frames.
     */
    private void clearAllChips() {
        List<FrameLayout> allFrames = Arrays.asList(frame_layout_zoro, frame_layout_1_12, frame_layout_13_24, frame_layout_25_36, frame_layout_Red, frame_layout_Balck, frame_layout_Single, frame_layout_double
        );
        for (FrameLayout frame : allFrames) {
            frame.removeAllViews();
        }
    }

    /**
     * Starts an endless linear wheel rotation (0–360° every wheelSpeed ms) and an endless ball
     * angle (every ballSpeed ms), and with music on plays the spin and table sounds.
     */
    private void  startRoulette(int wheelSpeed, int ballSpeed, int winningCode) {
        rouletteAnimator = ObjectAnimator.ofFloat(rouletteNumber, "rotation", 0f, 360f);
        rouletteAnimator.setDuration(wheelSpeed);
        rouletteAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rouletteAnimator.setInterpolator(new LinearInterpolator());
        rouletteAnimator.addUpdateListener(this::onWheelAnimationUpdate);
        rouletteAnimator.start();

        // Start ball  rotation
        ballAnimator = ValueAnimator.ofFloat(0f, 360f);
        ballAnimator.setDuration(ballSpeed);
        ballAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ballAnimator.setInterpolator(new LinearInterpolator());
        ballAnimator.addUpdateListener(this::onBallAnimationUpdate);
        ballAnimator.start();

        // Start sound effects

        if (isMusicOn) {
            soundPool.play(spinWheelSoundId, 1f, 1f, 1, 0, 1f);
            // Loop count 1 makes SoundPool play the table sound twice.
            tableSpinningStreamId = soundPool.play(tableSpinningSoundId, 1f, 1f, 1, 1, 1f);


        }
        Math.random();

        // winningCode doubles as the delay in milliseconds before onSpinTimeout starts the
        // slow-down aimed at that same number.
        rouletteNumber.postDelayed(() -> onSpinTimeout(winningCode), winningCode);


    }

    /**
     * Records the wheel angle on each frame; the deceleration step reads the view's rotation
     * instead.
     */
    private void onWheelAnimationUpdate(ValueAnimator animator) {
        wheelCurrentRotation = (float) animator.getAnimatedValue();
    }

    /**
     * Each ball frame recomputes the ball's position from the new angle.
     */
    private void onBallAnimationUpdate(ValueAnimator animator) {
        ballCurrentAngle = (float) animator.getAnimatedValue();
        updateBallPosition(ballCurrentAngle);
    }

    private void onSpinTimeout(int NumberAtTop) {
        stopRouletteGradually(NumberAtTop);
    }

    /**
     * Cancels the endless wheel spin, snaps its angle to the nearest sector center, adds three
     * full turns and eases there over 11 s, then starts the bounce sounds and moves the ball to
     * NumberAtTop. Example: at 100°, 100 / 9.73 rounds to 10, so the wheel ends at 1080 + 97.3 =
     * 1177.3°, with index 27 (number 9) at the top.
     */
    private void stopRouletteGradually(int NumberAtTop) {
        // Only one stop sequence per spin: ignored when idle or already stopping.
        if (!isSpinning || isStopping) return;

        isStopping = true;

        // Stop the current wheel animation
        if (rouletteAnimator != null && rouletteAnimator.isRunning()) {
            rouletteAnimator.cancel();
        }

        // Normalized to 0–360 so the three added turns are counted from within the first turn.
        float currentRotation = rouletteNumber.getRotation() % 360;
        if (currentRotation < 0) currentRotation += 360;

        float sectorAngle = 360f / rouletteOrder.length;

        // Always just clamp to the nearest sector center
        float targetSectorAngle = Math.round(currentRotation / sectorAngle) * sectorAngle;

        // Add multiple full spins for effect
        float targetRotation = 360f * 3 + targetSectorAngle;

        decelerateWheel = ValueAnimator.ofFloat(currentRotation, targetRotation);
        decelerateWheel.setDuration(11000);
        decelerateWheel.setInterpolator(new DecelerateInterpolator());
        decelerateWheel.addUpdateListener(this::applyRouletteRotation);
        decelerateWheel.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Bounce sounds run while the ball travels to its pocket; stopBallSmoothly's end
                // callback stops them.
                startBounceLoop();

                int currentTopNumber = getNumberAtTop();
                Math.random();

                stopBallSmoothly(NumberAtTop);
            }
        });
        decelerateWheel.start();
    }
    /**
     * Cancels the ball's circular animation and moves it to the angle of targetNumber relative to
     * the pocket now at the top, over 2–3 s. The angle only grows (clockwise on screen) while the
     * radius moves linearly from the ball's current distance to width/3 - 50 px, so the ball
     * spirals onto its pocket. At the end both spin flags are cleared, the bounce loop stops and
     * all chips are removed.
     */
    private void stopBallSmoothly(int targetNumber) {
        if (ballAnimator != null) {
            ballAnimator.cancel();
        }
        int centerX = rouletteNumber.getWidth() / 2;
        int centerY = rouletteNumber.getHeight() / 2;
        
        int winningNumber = getNumberAtTop();
        float targetAngle = getNumberAngle(winningNumber, targetNumber);
        // Integer division comes first: a 600 px wheel gives 200 - 50 = 150 px, inside the 250 px
        // orbit used by updateBallPosition.
        float radius = (rouletteNumber.getWidth() / 3) - 50;

        // Calculate the angle from center to the ball
        float ballX = ball.getX() + ball.getWidth() / 2;
        float ballY = ball.getY() + ball.getHeight() / 2;
        double dx = ballX - centerX;
        double dy = ballY - centerY;
        // atan2 on screen coordinates, where y grows downward, so angles increase clockwise.
        float startAngle = (float) Math.toDegrees(Math.atan2(dy, dx));

        float distance = (float) Math.sqrt(dx * dx + dy * dy);

        // Normalize angles to 0-360 range
        if (startAngle < 0) startAngle += 360;
        if (targetAngle < 0) targetAngle += 360;

        // Always move clockwise: if target is behind, rotate more
        if (targetAngle <= startAngle) {
            // Example: start 300°, target 279.73° is behind, so it becomes 639.73° and the ball
            // travels 339.73°.
            targetAngle += 360;
        }
        // Random duration from 2000 to 2999 ms.
        int shortRandomDuration = 2000 + (int)(Math.random() * 1000);
        ValueAnimator finalAnimator = ValueAnimator.ofFloat(0, 1);

        finalAnimator.setDuration(shortRandomDuration);
        finalAnimator.setInterpolator(new DecelerateInterpolator());
        float finalStartAngle = startAngle;
        float finalTargetAngle = targetAngle;
        finalAnimator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            // Angle and radius both follow the decelerated fraction, so the ball slows as it
            // reaches the pocket.
            float angle = finalStartAngle + (finalTargetAngle - finalStartAngle) * fraction;
            float rad = distance + (radius - distance) * fraction; // Move from the current distance to the target radius
            double rad2 = Math.toRadians(angle);
            float x = centerX + (float) (Math.cos(rad2) * rad);
            float y = centerY + (float) (Math.sin(rad2) * rad);
            ball.setX(x - ball.getWidth() / 2);
            ball.setY(y - ball.getHeight() / 2);
        });
        finalAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing both flags lets the next onSpinStart or clickStart begin a spin.
                isSpinning = false;
                isStopping = false;
                stopBounceLoop();
                clearAllChips();

                if (soundPool != null && ballBounceSoundIds != null) {
                    Handler delayHandler = new Handler();

                    for (int i = 0; i < ballBounceSoundIds.length; i++) {
                        int soundId = ballBounceSoundIds[i];
                    }
                }

            }
        });
        finalAnimator.start();
    }

    /**
     * Places the ball on a circle of radius width/2 - 50 px around the wheel view's center at
     * ballAngle, with a 2 dp vertical wobble: at 45° the offset is sin(90°) × 2 dp, a full 2 dp
     * down, and at 135° it is 2 dp up. It also makes the ball visible, so the ball appears on the
     * first spin frame.
     */
    private void updateBallPosition(float ballAngle) {
        int centerX = rouletteNumber.getWidth() / 2;
        int centerY = rouletteNumber.getHeight() / 2;

        // Radius for the ball's path (adjust as per your roulette size)
        float radius = (rouletteNumber.getWidth() / 2) - 50; // Padding for ball inside the wheel

        // Calculate x and y based on circular motion
        double radians = Math.toRadians(ballAngle);
        float x = centerX + radius * (float) Math.cos(radians);
        float y = centerY + radius * (float) Math.sin(radians);

        // Add a simple bounce effect
        float bounceAmount = dpToPx(2); // Bounce 2dp max
        float bounceOffset = (float) (Math.sin(Math.toRadians(ballAngle * 2)) * bounceAmount);
        y += bounceOffset;

        // Update ball position
        ball.setX(x - ball.getWidth() / 2);
        ball.setY(y - ball.getHeight() / 2);
        ball.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing the flag makes a running playNextBounce return, and clearing the handler drops its
     * pending call.
     */
    private void  stopBounceLoop() {
        bouncing = false;
        bounceHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows the music icon when sound is on and the speaker_unmute icon when it is off.
     */
    private void updateMusicIcon() {
        if (isMusicOn) {
            music_button.setImageResource(R.drawable.music);
        } else {
            music_button.setImageResource(R.drawable.speaker_unmute);
        }
    }

    /**
     * Stops the bounce loop, cancels the three animators and disconnects the socket when the view
     * goes away. The deceleration animator's listeners are removed before cancel so its end
     * callback does not start the bounce loop and ball stop.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        stopBounceLoop();
        // Stop and cleanup the roulette wheel rotation animator
        if (rouletteAnimator != null) {
            rouletteAnimator.cancel();
            rouletteAnimator = null;
        }

        // Stop and cleanup the decelerating wheel animation
        if (decelerateWheel != null) {
            decelerateWheel.removeAllListeners();
            decelerateWheel.cancel();
            decelerateWheel = null;
        }

        // Stop and cleanup the ball spin animator
        if (ballAnimator != null) {
            ballAnimator.removeAllListeners();
            ballAnimator.cancel();
            ballAnimator = null;
        }

        // Disconnect the socket
        if (rouletteSocketManager != null) {
            rouletteSocketManager.disconnect();
        }
    }




    /**
     * Sound pools are released here, and an earlier pool when the view is recreated. Nulling them lets playNextBounce and playChipDropSound
     * skip playback afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clean up bouncing sound handler and resources
        if (bounceHandler != null) {
            // Pending bounce calls are dropped before the pools are released below.
            bounceHandler.removeCallbacksAndMessages(null);
        }
        
        // Release sound resources
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        
        if (soundPool2 != null) {
            soundPool2.release();
            soundPool2 = null;
        }
    }

}
