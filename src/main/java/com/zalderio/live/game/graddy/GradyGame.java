/*
 * Runs a round-based betting wheel screen. The player picks a chip value and taps one of eight
 * holders to bet, and the server drives each round over a socket. The socket's callbacks
 * (GradyGameHandler) reach this fragment's private state through the static accessors at the end
 * of the class. A round goes like this: predictions open, each tap sends placeBet, and chips are
 * drawn only when the server echoes a bet. Betting then closes, and startSpinAnimation cycles the
 * result panels and lands on the server's destination index. A winner dialog follows, and when it
 * closes, deselectAllHolders clears chips and selection for the next round. The flags
 * isPridctionOpen and isSpinning are set from server events and gate every chip and holder tap.
 */
package com.zalderio.live.game.graddy;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.game.DailyWinnerAdapter;
import com.zalderio.live.game.RoundWinner;
import com.zalderio.live.game.RoundWinnerAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GradyGame extends Fragment {

    private TextView userBalance, today_revenue;
    private TextView roundKey,historyText;
    private TextView runingSecound;
    private LinearLayout closelayout;
    /**
     * Ten result panels. The first eight are cycled during a spin through the layouts array;
     * layoutNine and layoutTen appear only as the final result for destinations 8 and 9.
     */
    private LinearLayout layoutOne, layoutTwo, layoutThree, layoutFour, layoutFive, layoutSix, layoutSeven, layoutEight, layoutNine, layoutTen;
    private LinearLayout history;
    /**
     * Rebuilt by initializeLayouts from the first eight panels, so its length is 8, and the spin
     * math takes that as one full loop.
     */
    private LinearLayout[] layouts;
    private LinearLayout holder1, holder2, holder3, holder4, holder5, holder6, holder7, holder8;
    /**
     * Order gives the bet index 0..7 sent to the server, the same index used for chipCanvases and
     * the holder images.
     */
    private LinearLayout[] holders;
    private ImageView image1, image2, image3, image4, image5, image6, image7, image8;
    private RelativeLayout amount500, amount1k, amount10k, amount50k, amount100k;

    private ImageView music_button;
    /**
     * Persisted under "music_on" in "app_prefs" and checked before every tick and chip sound; it
     * stays true until onCreateView reads the stored value.
     */
    private boolean isMusicOn = true;
    private SharedPreferences prefs;

    // Sound
    private SoundPool soundPool;
    /**
     * IDs returned by SoundPool.load in setupSoundPool; the play methods pass them back to the
     * same pool.
     */
    private int tickSoundId;
    private int chipDropSoundId;

    // Lists and Adapters
    private RecyclerView historyRecyclerView, winnersRecyclerView;
    private RoundWinnerAdapter historyAdapter;
    private DailyWinnerAdapter winnersAdapter;
    private List<RoundWinner> roundWinnerList = new ArrayList<>();
    private List<Winner> winnerList = new ArrayList<>();

    // Chip canvases
    private FrameLayout[] chipCanvases;
    /**
     * One map per holder 0..7, seeded empty in initializeViews and replaced with an empty map for
     * every holder by clearAllChips.
     */
    private Map<Integer, Map<String, Long>> holderUserAmount = new HashMap<>();

    /**
     * Holds whatever id the server last sent, through onGameState or onNewRound.
     */
    private String currentRoundId = "0";
    /**
     * True while the local spin runs, and also whenever the server's game state says so; both this
     * and the prediction flag block chip and holder taps.
     */
    private boolean isSpinning = false;
    private boolean isPridctionOpen = false;
    /**
     * Chip value as a string such as "10000"; empty means none has been chosen, and holder taps
     * are refused until a chip is picked.
     */
    private String selectedAmount = "";
    private int selectedHolderIndex = -1;
    private Animation zoomAnimation;
    /**
     * Kept so onDestroyView can cancel the endless chip-light rotations started in
     * setupAmountSelection.
     */
    private final List<ObjectAnimator> lightRotations = new ArrayList<>();
    /**
     * Created with no looper argument, so it is bound to the thread that builds the fragment; it
     * drives the spin steps and is cleared in onDestroy.
     */
    private Handler handler = new Handler();

    private int currentIndex = 0;
    /**
     * Written by the handler's showSpinStart before the spin starts; values 0..7 land on the
     * cycling panels, and 8 or 9 use the extra panels.
     */
    private int destinationIndex = 0;

    /**
     * Full loops of the eight panels before landing: 10 loops add 80 steps to every spin.
     */
    private int fullSpins = 10;

    /**
     * Target sum of all step delays, 10 s. minDelay and maxDelay only shape the ease-out curve,
     * and the delays are rescaled to this total afterwards.
     */
    private long totalSpinTime = 10 * 1000;
    private long minDelay = 5;
    private long maxDelay = 100;

    /**
     * Shared between startSpinAnimation and its posted runnable, which reads both fields on every
     * step.
     */
    private int totalSteps = 0;
    private int stepsCompleted = 0;
    /**
     * Sum of this round's confirmed bets, added in showBetSuccess and reset to 0 in
     * startNewRoundUi; each winner row's "Predic" line shows this value.
     */
    int CurrentBet=0;
    String SelectHolder="non";

    private SocketManager socketManager;
    private View view;

    /**
     * Created in onCreateView; startNewRoundUi calls isShowing on it, and both the first new round
     * and a disconnect dismiss it.
     */
    private AlertDialog loadingDialog;

    // Track bet counts
    private final Map<Integer, Integer> betCounts = new HashMap<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because showLoadingDialog and the setup methods all look views up
        // through it.
        view = inflater.inflate(R.layout.fragment_grady_game, container, false);

        // Shown before any view is bound; view is already assigned, so the null check in
        // showLoadingDialog passes.
        showLoadingDialog("Connecting to server...");

        // The order matters: initializeViews binds the fields and builds holders, then
        // initializeLayouts reads the layout fields and setupHolderClickListeners iterates
        // holders.
        initializeViews();
        initializeLayouts();
        setupAmountSelection();
        setupHolderClickListeners();
        setupSoundPool();
        userBalance.setText(""+formatAmount(UserDataSaver.getDiamonds(getActivity())));
        // Connects only after every view is bound, because the handler's callbacks write straight
        // into these views.
        connectToSocket();

        prefs = getActivity().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);

        isMusicOn = prefs.getBoolean("music_on", true);

        updateMusicIcon();

        music_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMusicOn = !isMusicOn;
                updateMusicIcon();
                // apply() writes the new choice in the background, so the next launch starts with
                // the same setting.
                prefs.edit().putBoolean("music_on", isMusicOn).apply();
            }
        });

        return view;
    }

    private void updateMusicIcon() {
        if (isMusicOn) {
            music_button.setImageResource(R.drawable.music); // 🔊 ON Image
        } else {
            music_button.setImageResource(R.drawable.speaker_unmute); // 🔇 OFF Image
        }
    }

    /**
     * Volume is the music stream's current level divided by its maximum, e.g. 6 of 15 gives 0.4 on
     * both channels; no sound plays when music is off or the pool has been released.
     */
    private void playTickSound() {
        if (isMusicOn && soundPool != null) {
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            soundPool.play(tickSoundId, volume, volume, 1, 0, 1.0f);
        }
    }

    /**
     * Uses the same volume rule as playTickSound. It fires once for every chip drawn, including
     * chips from server bet echoes and the current-bets snapshot.
     */
    private void playChipDropSound() {
        if (isMusicOn && soundPool != null) {
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            soundPool.play(chipDropSoundId, volume, volume, 1, 0, 1.0f);
        }
    }

    /**
     * Binds every view and creates the two adapters over roundWinnerList and winnerList. The
     * handler later fills those lists in place and then notifies the adapters.
     */
    private void initializeViews() {
        runingSecound = view.findViewById(R.id.runingSecound);
        roundKey = view.findViewById(R.id.roundKey);
        today_revenue = view.findViewById(R.id.today_revenue);
        historyText=view.findViewById(R.id.historyText);
        userBalance = view.findViewById(R.id.userBalance);

        closelayout=view.findViewById(R.id.closelayout);
        layoutOne = view.findViewById(R.id.layoutOne);
        layoutTwo = view.findViewById(R.id.layoutTwo);
        layoutThree = view.findViewById(R.id.layoutThree);
        layoutFour = view.findViewById(R.id.layoutFour);
        layoutFive = view.findViewById(R.id.layoutFive);
        layoutSix = view.findViewById(R.id.layoutSix);
        layoutSeven = view.findViewById(R.id.layoutSeven);
        layoutEight = view.findViewById(R.id.layoutEight);
        layoutNine = view.findViewById(R.id.layoutNine);
        layoutTen = view.findViewById(R.id.layoutTen);

        holder1 = view.findViewById(R.id.holer1);
        holder2 = view.findViewById(R.id.holer2);
        holder3 = view.findViewById(R.id.holer3);
        holder4 = view.findViewById(R.id.holer4);
        holder5 = view.findViewById(R.id.holer5);
        holder6 = view.findViewById(R.id.holer6);
        holder7 = view.findViewById(R.id.holer7);
        holder8 = view.findViewById(R.id.holer8);

        image1 = view.findViewById(R.id.image1);
        image2 = view.findViewById(R.id.image2);
        image3 = view.findViewById(R.id.image3);
        image4 = view.findViewById(R.id.image4);
        image5 = view.findViewById(R.id.image5);
        image6 = view.findViewById(R.id.image6);
        image7 = view.findViewById(R.id.image7);
        image8 = view.findViewById(R.id.image8);

        history = view.findViewById(R.id.history);
        music_button = view.findViewById(R.id.music_button);

        amount500 = view.findViewById(R.id.amount500);
        amount1k = view.findViewById(R.id.amount1k);
        amount10k = view.findViewById(R.id.amount10k);
        amount50k = view.findViewById(R.id.amount50k);
        amount100k = view.findViewById(R.id.amount100k);

        historyRecyclerView = view.findViewById(R.id.history_round);
        winnersRecyclerView = view.findViewById(R.id.winner);
        // Round history scrolls sideways; the daily winners list scrolls vertically.
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        winnersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        historyAdapter = new RoundWinnerAdapter(roundWinnerList);
        winnersAdapter = new DailyWinnerAdapter(winnerList);

        historyRecyclerView.setAdapter(historyAdapter);
        winnersRecyclerView.setAdapter(winnersAdapter);

        // Initialize chip canvases
        chipCanvases = new FrameLayout[]{
                view.findViewById(R.id.chip_canvas_1),
                view.findViewById(R.id.chip_canvas_2),
                view.findViewById(R.id.chip_canvas_3),
                view.findViewById(R.id.chip_canvas_4),
                view.findViewById(R.id.chip_canvas_5),
                view.findViewById(R.id.chip_canvas_6),
                view.findViewById(R.id.chip_canvas_7),
                view.findViewById(R.id.chip_canvas_8)
        };

        // Both per-holder maps are keyed 0..7 to match the eight chip canvases.
        for (int i = 0; i < 8; i++) {
            holderUserAmount.put(i, new HashMap<>());
        }

        // Initialize bet counts
        for (int i = 0; i < 8; i++) {
            betCounts.put(i, 0);
        }

        // Must be built before setupHolderClickListeners runs, which loops over this array.
        holders = new LinearLayout[]{holder1, holder2, holder3, holder4, holder5, holder6, holder7, holder8};

        // One animation instance is shared by all holder images; a later tap clears it on each
        // image and restarts it on the tapped one.
        zoomAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in_out);
    }
    /**
     * Caps the pool at two streams so a tick and a chip drop can overlap. load() is asynchronous,
     * so a play call made before loading finishes may be silent.
     */
    private void setupSoundPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(audioAttributes)
                .build();
        tickSoundId = soundPool.load(getActivity(), R.raw.tick_sound, 1);
        chipDropSoundId = soundPool.load(getActivity(), R.raw.cheap_drop, 1);
    }
    /**
     * Takes the shared SocketManager instance and registers a GradyGameHandler bound to this
     * fragment, using the uid and token held statically on MainActivity.
     */
    private void connectToSocket() {
        socketManager = SocketManager.getInstance();
        socketManager.connect(MainActivity.currentUid, MainActivity.currentToken, new GradyGameHandler(this));
    }

    // Drops a chip image at a random spot in the lower third of the holder's canvas
    private void addChipToHolder(int chipAmount, int holderIndex) {
        // Silently drops holder indices outside 0..7 that arrive from the server.
        if (holderIndex < 0 || holderIndex >= chipCanvases.length) return;
        FrameLayout canvas = chipCanvases[holderIndex];
        if (canvas.getWidth() == 0 || canvas.getHeight() == 0) {
            // Not laid out yet; retry once it is
            canvas.post(() -> addChipToHolder(chipAmount, holderIndex));
            return;
        }
        ImageView chip = new ImageView(getActivity());
        // Picks the chip image by exact value; any value other than the five chip amounts falls
        // back to the 500 image.
        if (chipAmount == 500) chip.setImageResource(R.drawable.white_cheap);
        else if (chipAmount == 1000) chip.setImageResource(R.drawable.black_cheap);
        else if (chipAmount == 10000) chip.setImageResource(R.drawable.gold_cheap);
        else if (chipAmount == 50000) chip.setImageResource(R.drawable.blue_cheap);
        else if (chipAmount == 100000) chip.setImageResource(R.drawable.red_cheap);
        else chip.setImageResource(R.drawable.white_cheap);
        playChipDropSound();
        // A 12 dp chip, e.g. 36 px at a display density of 3.
        int chipSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(chipSizePx, chipSizePx);
        Random random = new Random();
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        // Clamped at 0 so nextInt always gets a bound of at least 1, even on a canvas narrower
        // than one chip.
        int maxX = Math.max(0, canvasWidth - chipSizePx);
        params.leftMargin = random.nextInt(maxX + 1);
        // The chip's top edge is placed in the lower third. Example: height 300, chip 36 gives
        // minY 200 and maxY 264, so top is 200..264; with height 90, minY 60 exceeds maxY 54, and
        // the next branch pins top to 60.
        int minY = canvasHeight * 2 / 3;
        int maxY = canvasHeight - chipSizePx;
        if (minY >= maxY) {
            params.topMargin = minY;
        } else {
            params.topMargin = random.nextInt(maxY - minY + 1) + minY;
        }
        canvas.addView(chip, params);
    }
    /**
     * Builds one winner row in code: an avatar loaded by Glide, which is tied to this fragment's
     * lifecycle, next to name, prediction and win lines. The avatar is 100×100 raw pixels, not dp.
     */
    private void addWinnerToContainer(LinearLayout container, String name, String profile_photo_url, int predication_ap, int amountss) {
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(16, 16, 16, 16);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        row.setLayoutParams(rowParams);
        ImageView avatar = new ImageView(getActivity());
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(100,100);
        avatar.setLayoutParams(avatarParams);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this)
                .load(profile_photo_url)
                .into(avatar);
        LinearLayout textLayout = new LinearLayout(getActivity());
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setPadding(16, 0, 0, 0);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayout.setLayoutParams(textParams);
        TextView nameTv = new TextView(getActivity());
        nameTv.setText(name);
        nameTv.setTextColor(Color.WHITE);
        nameTv.setTextSize(16);
        TextView predTv = new TextView(getActivity());
        // predication_ap is CurrentBet at the call site, so every row shows the local player's
        // round total rather than that winner's own bet.
        predTv.setText("Predic: " + formatAmount(predication_ap));
        predTv.setTextColor(Color.WHITE);
        predTv.setTextSize(14);
        TextView winTv = new TextView(getActivity());
        winTv.setText("Win: " + formatAmount(amountss));
        winTv.setTextColor(Color.YELLOW);
        winTv.setTextSize(14);
        textLayout.addView(nameTv);
        textLayout.addView(predTv);
        textLayout.addView(winTv);
        row.addView(avatar);
        row.addView(textLayout);
        container.addView(row);
    }

    /**
     * Each call replaces the loadingDialog reference. With no root view, it returns without
     * creating a dialog.
     */
    private void showLoadingDialog(String message) {
        if (view == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_loading, null);
        TextView messageText = dialogView.findViewById(R.id.dialogMessage);
        messageText.setText(message);
        builder.setView(dialogView);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * Does nothing if no dialog was ever created or it is already hidden.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Rebuilds the round history strip from server JSON. A null winner_holder becomes "N/A";
     * otherwise the number gets a "Holder" prefix, e.g. 3 → "Holder3". On a JSONException the loop
     * stops and notifyDataSetChanged is skipped.
     */
    private void updateRoundHistory(JSONArray history) {
        roundWinnerList.clear();
        history.toString();
        try {
            for (int i = 0; i < history.length(); i++) {
                JSONObject round = history.getJSONObject(i);
                String roundId = round.getString("id");
                String winnerHolder = round.isNull("winner_holder") ? "N/A" : "Holder" + round.getInt("winner_holder");
                roundWinnerList.add(new RoundWinner(roundId, winnerHolder, "", 0));
            }
            historyAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
        }
    }

    /**
     * Steps through the eight panels with an ease-out timing so the spin slows before it stops.
     * The last cycled panel equals the destination for 0..7, and the extra panel shows at the end
     * for 8 or 9.
     */
    private void startSpinAnimation() {
        // Returns at once while isSpinning is true, whether it was set by a running animation or
        // by the server through setSpinning.
        if (isSpinning) return;
        isSpinning = true;
        int spinCount = layouts.length;
        int targetIndex = destinationIndex;
        // Destination 3: 10×8 + 3 = 83 steps, shown as steps 0..83. Destinations 8 and 9 are
        // clamped to 7, which gives 87 steps.
        totalSteps = (fullSpins * spinCount) + Math.min(targetIndex, spinCount - 1);
        stepsCompleted = 0;
        long[] delays = new long[totalSteps + 1];
        long totalActualTimeMs = 0;
        // Ease-out cubic: at i=0 the delay is 5 ms, halfway the progress becomes 0.875 and the
        // delay about 88 ms, and the last step gets 100 ms.
        for (int i = 0; i <= totalSteps; i++) {
            float progress = (float) i / totalSteps;
            float easeOutProgress = (float) (1 - Math.pow(1 - progress, 3));
            long delay = minDelay + (long) ((maxDelay - minDelay) * easeOutProgress);
            delays[i] = delay;
            totalActualTimeMs += delay;
        }
        // Rescales every delay so their sum is about totalSpinTime. Each delay is floored at 1 ms,
        // so truncation never produces a zero-delay step.
        float scalingFactor = (float) totalSpinTime / totalActualTimeMs;
        for (int i = 0; i <= totalSteps; i++) {
            delays[i] = Math.max(1, (long) (delays[i] * scalingFactor));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each run hides all eight panels, shows panel stepsCompleted % 8 and ticks, then
                // reposts itself.
                int localStepsCompleted = stepsCompleted;
                int localTotalSteps = totalSteps;
                if (localStepsCompleted <= localTotalSteps) {
                    for (LinearLayout layout : layouts) layout.setVisibility(View.GONE);
                    // With 83 steps, the last shown step is 83 % 8 = 3, which is the destination.
                    currentIndex = stepsCompleted % spinCount;
                    layouts[currentIndex].setVisibility(View.VISIBLE);
                    playTickSound();
                    stepsCompleted++;
                    try {
                        // Waits the delay of the step just shown. After the final step one more
                        // post runs, and that run takes the else branch.
                        handler.postDelayed(this, delays[stepsCompleted - 1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    for (LinearLayout layout : layouts) layout.setVisibility(View.GONE);
                    
                     // layouts holds only eight panels, so destinations 8 and 9 switch to the
                     // extra panels after the cycle ends on panel 7.
                     if (destinationIndex == 8 && layoutNine != null) {
                        layoutNine.setVisibility(View.VISIBLE);
                    } else if (destinationIndex == 9 && layoutTen != null) {
                        layoutTen.setVisibility(View.VISIBLE);
                    } else {
                        int actualIedxToshow=Math.min(destinationIndex, spinCount - 1);
                         layouts[actualIedxToshow].setVisibility(View.VISIBLE);
                    }
                    // Clears the flag so the next spin can start; the server can also set it at
                    // any time through setSpinning.
                    isSpinning = false;
                }
            }
        });
    }

    /**
     * Stops the zoom animation on the eight holder images; null images are skipped.
     */
    private void stopAllAnimations() {
        ImageView[] images = {image1, image2, image3, image4, image5, image6, image7, image8};
        for (ImageView image : images) {
            if (image != null) image.clearAnimation();
        }
    }

    /**
     * Wires the five chip buttons. Each tap checks the round state and the "diamonds" balance
     * against that chip's value, then marks it selected and makes its light blink.
     */
    private void setupAmountSelection() {
        RelativeLayout[] amountLayouts = {amount500, amount1k, amount10k, amount50k, amount100k};
        String[] amounts = {"500", "1000", "10000", "50000", "100000"};
        ImageView[] lightImages = {
                view.findViewById(R.id.amountImage500),
                view.findViewById(R.id.amountImage1k),
                view.findViewById(R.id.amountImage10k),
                view.findViewById(R.id.amountImage50k),
                view.findViewById(R.id.amountImage100k)
        };
        // One blink animation is shared by all lights; each tap clears every light before starting
        // it on the chosen one.
        Animation blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.ceap_zoom_in_out);

        for (int i = 0; i < amountLayouts.length; i++) {
            if (i >= amountLayouts.length) break;
            final int index = i;
            amountLayouts[i].setOnClickListener(v -> {
                if (isSpinning || !isPridctionOpen) {
                    Toast.makeText(getActivity(), "Wait for new round", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: with a balance of 800, the 500 chip can be selected but the 1000 chip
                // is refused.
                int userAmount =UserDataSaver.getintgFromPrefs(getActivity(),"diamonds",0);
                int amount =Integer.parseInt(amounts[index]);
                if (userAmount < amount) {
                    Toast.makeText(getActivity(), "Insufficient balance!", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedAmount = amounts[index];
                for (RelativeLayout layout : amountLayouts)
                    layout.setBackgroundResource(R.drawable.normal_circle);
                v.setBackgroundResource(R.drawable.selected_circle);
                for (ImageView light : lightImages) {
                    light.clearAnimation();
                }
                lightImages[index].startAnimation(blinkAnimation);
                Toast.makeText(getActivity(), "Selected " + selectedAmount, Toast.LENGTH_SHORT).show();
            });
        }

        // Each light turns once every 150 s, indefinitely, and is kept in lightRotations so
        // onDestroyView can cancel it.
        for (ImageView light : lightImages) {
            ObjectAnimator rotation = ObjectAnimator.ofFloat(light, "rotation", 0f, 360f);
            rotation.setDuration(150000);
            rotation.setRepeatCount(ObjectAnimator.INFINITE);
            rotation.start();
            lightRotations.add(rotation);
        }
    }

    /**
     * Wires the eight holders as bet targets, plus the history and close buttons. A holder tap
     * needs an open round, a chosen chip and enough balance before the bet is sent.
     */
    private void setupHolderClickListeners() {
        ImageView[] images = {image1, image2, image3, image4, image5, image6, image7, image8};
        for (int i = 0; i < holders.length; i++) {
            final int index = i;
            holders[i].setOnClickListener(v -> {
                if (isSpinning || !isPridctionOpen) {
                    Toast.makeText(getActivity(), "closed", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedAmount == null || selectedAmount.isEmpty()) {
                    Toast.makeText(getActivity(), "Select amount first!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The balance is read again at every holder tap, not taken from the check done
                // when the chip was selected.
                int userAmount = UserDataSaver.getintgFromPrefs(getActivity(), "diamonds", 0);
                int amount = Integer.parseInt(selectedAmount);
                if (userAmount < amount) {
                    Toast.makeText(getActivity(), "Insufficient balance!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the latest tapped holder stays highlighted; chips already drawn on other
                // holders are left in place.
                for (LinearLayout holder : holders) holder.setBackgroundResource(R.drawable.holder);
                for (ImageView image : images) {
                    image.clearAnimation();
                }
                v.setBackgroundResource(R.drawable.holder_select);
                images[index].startAnimation(zoomAnimation);
                selectedHolderIndex = index;
                // Sends the bet only. The chip appears when the server reports it through
                // onBetPlaced, and the balance drops on onBetSuccess.
                socketManager.placeBet(amount, index);
            });
        }

        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               
                // Opens a bottom sheet over winnerList, the same list the handler refills in
                // updateTopWinners.
                showWinnersBottomSheet(getActivity(),winnerList);
            }
        });

        closelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity and finishes the current host activity.
                Intent intent=new Intent(getActivity(),MainActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    // Clears all chips from canvases and resets bet counts
    private void clearAllChipsAndCounts() {
        // The fixed count of eight matches the eight canvases bound in initializeViews.
        for (int i = 0; i < 8; i++) {
            FrameLayout canvas = chipCanvases[i];
            if (canvas != null) {
                canvas.removeAllViews();
            }
            betCounts.put(i, 0); // Reset to 0
        }
    }

    // Clears all chips from canvases
    private void clearAllChips() {
        for (int i = 0; i < 8; i++) {
            FrameLayout canvas = chipCanvases[i];
            if (canvas != null) {
                canvas.removeAllViews();
            }
            // Replaces each holder's map with a new empty one rather than clearing the old one.
            holderUserAmount.put(i, new HashMap<>());
        }
    }

    /**
     * Resets the board after the winner dialog closes and at each new round. It stops holder
     * animations, removes chips, resets bet counts and highlights, and hides every result panel.
     */
    private void deselectAllHolders() {

        SelectHolder = "non";
        stopAllAnimations();
        clearAllChipsAndCounts(); // Clear chips and reset bet counts
        if (holders != null) {
            for (LinearLayout holder : holders) holder.setBackgroundResource(R.drawable.holder);
        }
        selectedHolderIndex = -1;
        // Also hides the panel the last spin landed on, including layoutNine or layoutTen.
        initializeLayouts();
    }

    /**
     * Rebuilds layouts from the first eight panels and hides all ten, so no result panel is
     * visible until a spin runs.
     */
    private void initializeLayouts() {
        layouts = new LinearLayout[]{layoutOne, layoutTwo, layoutThree, layoutFour, layoutFive, layoutSix, layoutSeven, layoutEight};
        for (LinearLayout layout : layouts) layout.setVisibility(View.GONE);
        layoutNine.setVisibility(View.GONE);
        layoutTen.setVisibility(View.GONE);
    }

    /**
     * Shows the round result with the winning holder's icon and up to three winner rows. It closes
     * by button or after 5 s, and either path then calls deselectAllHolders.
     */
    private void showWinnerDialog(int holderId, JSONArray winners) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_win);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView winIcon = dialog.findViewById(R.id.win_icon_image);
        Button btnClose = dialog.findViewById(R.id.btnClose);
        LinearLayout winnerContainer = dialog.findViewById(R.id.winner_container);

        // Ten icons indexed by holder id 0..9, matching the ten result panels.
        int[] icons = {
                R.drawable.hot_dog, R.drawable.chiken_stick, R.drawable.meet_lag,R.drawable.meet,
                R.drawable.carot_tow, R.drawable.corn, R.drawable.lemon,
                R.drawable.tomatto, R.drawable.pizza, R.drawable.salad
        };

        // Ids outside 0..9 leave the icon defined in the layout.
        if (holderId >= 0 && holderId < 10) {
            winIcon.setImageResource(icons[holderId]);
        }

        try {
            // Rows are added in array order and cut off at three. A missing field stops the
            // remaining rows but still shows the dialog.
            for (int i = 0; i < Math.min(3, winners.length()); i++) {
                JSONObject winner = winners.getJSONObject(i);
                winner.getString("uid");
                String name = winner.getString("name");
                String user_profile = winner.getString("profileImage");
                int winAmount = winner.getInt("winnings");
                addWinnerToContainer(winnerContainer, name, user_profile,CurrentBet ,winAmount);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        btnClose.setOnClickListener(v -> {
            dialog.dismiss();
            deselectAllHolders();
        });
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        // Auto-close after 5 s. The isShowing check skips this run if the close button already
        // dismissed the dialog, so deselectAllHolders runs only once.
        new Handler().postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
                deselectAllHolders();
            }
        }, 5000);
    }

    /**
     * Shortens amounts: 999 → "999", 2000 → "2k", 1500 → "1.5k", 2500000 → "2.5M". Non-whole
     * values keep one decimal in the default locale.
     */
    private String formatAmount(int amount) {
        if (amount >= 1000000) {
            double millions = amount / 1000000.0;
            if (millions == (long) millions) {
                return ((long) millions) + "M";
            } else {
                return String.format("%.1fM", millions);
            }
        } else if (amount >= 1000) {
            double thousands = amount / 1000.0;
            if (thousands == (long) thousands) {
                return ((long) thousands) + "k";
            } else {
                return String.format("%.1fk", thousands);
            }
        } else {
            return String.valueOf(amount);
        }
    }




    @Override
    public void onDestroyView() {
        // Cancels the infinite rotations on the chip lights before the view is torn down.
        for (ObjectAnimator rotation : lightRotations) rotation.cancel();
        lightRotations.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all callbacks stops a running spin; the socket is disconnected and the sound
        // pool released. soundPool is set to null so later play calls are skipped.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (socketManager != null) socketManager.disconnect();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public void showWinnersBottomSheet(Context context, List<Winner> winnerList) {
        // Inflate the layout for bottom sheet
        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_winners, null);


        // Setup RecyclerView in bottom sheet
        RecyclerView winnerRecyclerView = bottomSheetView.findViewById(R.id.winner);
        // A new adapter wraps the same winnerList object that the fragment's own adapter shows.
        DailyWinnerAdapter adapter = new DailyWinnerAdapter(winnerList);
        winnerRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        winnerRecyclerView.setAdapter(adapter);

        // Show bottom sheet dialog
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    // Accessors used by GradyGameHandler

    public static TextView getUserBalance(GradyGame game) {
        return game.userBalance;
    }

    public static List<Winner> getWinnerList(GradyGame game) {
        return game.winnerList;
    }

    public static DailyWinnerAdapter getWinnersAdapter(GradyGame game) {
        return game.winnersAdapter;
    }

    public static void setCurrentRoundId(GradyGame game, String roundId) {
        game.currentRoundId = roundId;
    }

    public static String getCurrentRoundId(GradyGame game) {
        return game.currentRoundId;
    }

    /**
     * Must be called before startSpinAnimation2, because the spin reads destinationIndex when it
     * computes its steps and again when it lands.
     */
    public static void setDestinationIndex(GradyGame game, int index) {
        game.destinationIndex = index;
    }

    public static void setPredictionOpen(GradyGame game, boolean open) {
        game.isPridctionOpen = open;
    }

    public static void setSpinning(GradyGame game, boolean spinning) {
        game.isSpinning = spinning;
    }

    /**
     * The methods with a 2 suffix forward to private methods for GradyGameHandler and add no
     * checks of their own.
     */
    public static void addChipToHolder2(GradyGame game, int chipAmount, int holderIndex) {
        game.addChipToHolder(chipAmount, holderIndex);
    }

    public static void clearAllChips2(GradyGame game) {
        game.clearAllChips();
    }

    public static void deselectAllHolders2(GradyGame game) {
        game.deselectAllHolders();
    }

    public static void dismissLoadingDialog2(GradyGame game) {
        game.dismissLoadingDialog();
    }

    public static String formatAmount2(GradyGame game, int amount) {
        return game.formatAmount(amount);
    }

    public static void showWinnerDialog2(GradyGame game, int holderId, JSONArray winners) {
        game.showWinnerDialog(holderId, winners);
    }

    public static void startSpinAnimation2(GradyGame game) {
        game.startSpinAnimation();
    }

    public static void updateRoundHistory2(GradyGame game, JSONArray history) {
        game.updateRoundHistory(history);
    }

    public static AlertDialog getLoadingDialog(GradyGame game) {
        return game.loadingDialog;
    }

    public static TextView getRoundKey(GradyGame game) {
        return game.roundKey;
    }

    public static TextView getRunningSecound(GradyGame game) {
        return game.runingSecound;
    }

    public static SocketManager getSocketManager(GradyGame game) {
        return game.socketManager;
    }

    public static TextView getTodayRevenue(GradyGame game) {
        return game.today_revenue;
    }
}
