/*
 * Runs as an Android service that draws a draggable card over other apps, showing the seat avatars
 * of a live room and highlighting who is speaking. onStartCommand reads the launch extras into
 * fields and rebuilds the seat list. It may also go foreground, and on the first start it adds two
 * overlay windows: the card and a hidden close strip along the bottom. The receivers registered in
 * onCreate replace allSeats or currentSpeakingUids from local broadcasts and redraw through
 * renderGrid. On release, the card's touch handler closes the card, opens the target activity or
 * snaps the card to a side edge; every removal path ends in removeBubbleViewsOnly, which also
 * resets the running flags.
 */
package com.zalderio.live.liveroom;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class FloatingBubbleManager extends Service {

    private static final String TAG = "FloatingBubble";

    /**
     * Set true once both overlay windows are added in onStartCommand and false whenever
     * removeBubbleViewsOnly runs, so other classes can check it without binding.
     */
    public static boolean isRunning = false;

    /**
     * Sent only by closeBubble, when the card is dropped in the close zone; the tap-to-open path
     * never sends it.
     */
    public static final String ACTION_BUBBLE_REMOVED = "com.zalderio.live.BUBBLE_REMOVED";
    /**
     * Each broadcast carries EXTRA_SEAT_PHOTOS and EXTRA_SEAT_UIDS lists that fully replace the
     * current seats.
     */
    public static final String ACTION_UPDATE_SEATS = "com.zalderio.live.UPDATE_FLOATING_SEATS";
    /**
     * Its uid list is read under the key "SPEAKING_UIDS", which is not one of the extra constants
     * below.
     */
    public static final String ACTION_UPDATE_SPEAKERS = "com.zalderio.live.UPDATE_SPEAKERS";

    /**
     * Fallback photo, shown alone when there are no seats and used for the first seat when that
     * seat has no photo.
     */
    public static final String EXTRA_IMAGE_URL = "IMAGE_URL";
    public static final String EXTRA_SEAT_UIDS = "SEAT_UIDS";
    public static final String EXTRA_SEAT_PHOTOS = "SEAT_PHOTOS";
    /**
     * Fully qualified class name, resolved with Class.forName when the card is tapped.
     */
    public static final String EXTRA_TARGET_CLASS = "TARGET_CLASS";
    public static final String EXTRA_ROOM_TYPE = "ROOM_TYPE";
    public static final String EXTRA_USE_FOREGROUND = "USE_FOREGROUND";
    /**
     * Foreground service type passed to ServiceCompat.startForeground on API 29+; 0 selects the
     * untyped startForeground call.
     */
    public static final String EXTRA_FG_TYPE = "FG_TYPE";
    /**
     * When true, dropping the card in the close zone also clears the "live_session" preferences.
     */
    public static final String EXTRA_END_ON_CLOSE = "END_ON_CLOSE";

    private FrameLayout floatingHeadView;
    private WindowManager windowManager;
    /**
     * x and y are changed while dragging and snapping and reapplied through updateViewLayout.
     */
    private WindowManager.LayoutParams headParams;

    private FrameLayout closeArea;
    private WindowManager.LayoutParams closeParams;

    /**
     * Keeps a second start command from adding the windows again; later starts only redraw.
     */
    private boolean isBubbleAdded = false;
    private boolean isOpeningActivity = false;

    private String targetClassName = "";
    private String roomType = "";

    private boolean useForeground = false;
    private int foregroundType = 0;
    private boolean endOnClose = false;

    private static final String CHANNEL_ID = "floating_bubble_channel";
    private static final int NOTIFICATION_ID = 101;

    /**
     * Height in pixels, not dp; it also sets the dismiss threshold, which is screen height minus
     * this minus 100.
     */
    private static final int CLOSE_AREA_HEIGHT = 220;

    /**
     * Seats in received order; only the first four are drawn and the rest are counted in the "+N"
     * label.
     */
    private final List<SeatUser> allSeats = new ArrayList<>();
    /**
     * Compared against seat uids by trimmed, case-insensitive match in isUserSpeaking.
     */
    private final List<String> currentSpeakingUids = new ArrayList<>();
    private String defaultPhotoUrl = "";

    private final BroadcastReceiver speakersReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            ArrayList<String> speakingUids = intent.getStringArrayListExtra("SPEAKING_UIDS");
            // Clearing before adding means a broadcast without the list turns every speaking
            // highlight off.
            currentSpeakingUids.clear();
            if (speakingUids != null) currentSpeakingUids.addAll(speakingUids);
            renderGrid();
        }
    };

    private final BroadcastReceiver seatsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            ArrayList<String> photos = intent.getStringArrayListExtra(EXTRA_SEAT_PHOTOS);
            ArrayList<String> uids = intent.getStringArrayListExtra(EXTRA_SEAT_UIDS);
            // updateSeatsList clears first, so a broadcast without photos empties the grid and
            // renderGrid falls back to the single image.
            updateSeatsList(photos, uids);
            renderGrid();
        }
    };

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before any start command; events that arrive before the card exists are
        // stored, and renderGrid returns early while floatingHeadView is null.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(speakersReceiver, new IntentFilter(ACTION_UPDATE_SPEAKERS));
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(seatsReceiver,    new IntentFilter(ACTION_UPDATE_SEATS));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Without overlay permission the service stops before any window is added.
        if (!Settings.canDrawOverlays(this)) {
            Toast.makeText(this, "Overlay permission not granted!", Toast.LENGTH_SHORT).show();
            stopSelf();
            return START_NOT_STICKY;
        }

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        ArrayList<String> seatPhotos = null;
        ArrayList<String> seatUids   = null;

        // With a null intent the configuration fields keep their current values, but the seat list
        // is still cleared below.
        if (intent != null) {
            // getStringExtra returns null for a missing key, so these string fields can be null;
            // their readers check for that.
            defaultPhotoUrl = intent.getStringExtra(EXTRA_IMAGE_URL);
            targetClassName = intent.getStringExtra(EXTRA_TARGET_CLASS);
            roomType        = intent.getStringExtra(EXTRA_ROOM_TYPE);
            useForeground   = intent.getBooleanExtra(EXTRA_USE_FOREGROUND, false);
            foregroundType  = intent.getIntExtra(EXTRA_FG_TYPE, 0);
            endOnClose      = intent.getBooleanExtra(EXTRA_END_ON_CLOSE, false);

            seatPhotos = intent.getStringArrayListExtra(EXTRA_SEAT_PHOTOS);
            seatUids   = intent.getStringArrayListExtra(EXTRA_SEAT_UIDS);
        }

        // Runs on every start, so each start command replaces the seats; with no intent or no
        // photos extra the list ends up empty.
        updateSeatsList(seatPhotos, seatUids);

        // The same flag later decides whether onDestroy calls stopForeground.
        if (useForeground) {
            startAsForeground();
        }

        // The card window is added before the close strip; repeated starts skip both and only
        // redraw with the new seat list.
        if (!isBubbleAdded) {
            isOpeningActivity = false;
            createFloatingHead();
            createCloseArea();
            isBubbleAdded = true;
            isRunning = true;
        } else {
            renderGrid();
        }

        // START_STICKY asks the system to recreate the service after it is killed, which can call
        // onStartCommand with a null intent.
        return START_STICKY;
    }

    /**
     * Pairs photos and uids by index, and the photo list sets the seat count. Example: photos
     * [a,b,c] and uids [x] give (a,x), (b,""), (c,""); null photos give an empty list even when
     * uids are present.
     */
    private void updateSeatsList(ArrayList<String> photos, ArrayList<String> uids) {
        allSeats.clear();
        if (photos != null) {
            for (int i = 0; i < photos.size(); i++) {
                String photoUrl = photos.get(i);
                String uid = (uids != null && i < uids.size()) ? uids.get(i) : "";
                allSeats.add(new SeatUser(photoUrl, uid));
            }
        }
    }

    private void createFloatingHead() {
        floatingHeadView = new FrameLayout(this);

        // The window wraps the card. FLAG_NOT_FOCUSABLE leaves key input to the app underneath,
        // and FLAG_LAYOUT_NO_LIMITS lets the card go partly off screen; TYPE_APPLICATION_OVERLAY
        // is the overlay type from API 26, and older versions use TYPE_PHONE.
        headParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT
        );
        // With TOP|START gravity, x and y are offsets from the top-left corner, which the drag
        // math and snapToEdge rely on.
        headParams.gravity = Gravity.TOP | Gravity.START;
        headParams.x = 20;
        headParams.y = 250;

        View card = LayoutInflater.from(this)
                .inflate(R.layout.layout_floating_live_room, floatingHeadView, false);
        floatingHeadView.addView(card);

        // Drawn before the window is attached, so the first frame already shows the seats.
        renderGrid();

        windowManager.addView(floatingHeadView, headParams);

        floatingHeadView.setOnTouchListener(new View.OnTouchListener() {
            // dX and dY hold the offset between the window origin and the finger so the card keeps
            // its grab point; the touch-down coordinates measure total travel.
            private float dX, dY;
            private float touchDownRawX, touchDownRawY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN: {
                        dX            = headParams.x - event.getRawX();
                        dY            = headParams.y - event.getRawY();
                        touchDownRawX = event.getRawX();
                        touchDownRawY = event.getRawY();
                        return true;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        float deltaX = Math.abs(event.getRawX() - touchDownRawX);
                        float deltaY = Math.abs(event.getRawY() - touchDownRawY);
                        // A 10px dead zone stops jitter from moving the card during a tap; a 6px
                        // wobble leaves it in place.
                        if (deltaX > 10 || deltaY > 10) {
                            headParams.x = (int) (event.getRawX() + dX);
                            headParams.y = (int) (event.getRawY() + dY);
                            windowManager.updateViewLayout(floatingHeadView, headParams);
                            // Show the close zone once the bubble is dragged near the bottom
                            int dismissThreshold = getScreenHeight() - CLOSE_AREA_HEIGHT - 100;
                            // Example: on a 2000px-tall screen the threshold is 2000-220-100=1680,
                            // so the strip appears once the card's top edge passes y=1680.
                            if (headParams.y > dismissThreshold) {
                                closeArea.setVisibility(View.VISIBLE);
                            } else {
                                closeArea.setVisibility(View.GONE);
                            }
                        }
                        return true;
                    }

                    case MotionEvent.ACTION_UP: {
                        int dismissThreshold = getScreenHeight() - CLOSE_AREA_HEIGHT - 100;
                        // Dismissal depends on the card's position, not the finger, and is checked
                        // first, so a tap on a card resting below the threshold closes it.
                        boolean shouldDismiss = headParams.y > dismissThreshold;
                        closeArea.setVisibility(View.GONE);
                        float deltaX = Math.abs(event.getRawX() - touchDownRawX);
                        float deltaY = Math.abs(event.getRawY() - touchDownRawY);
                        if (shouldDismiss) {
                            closeBubble();
                        } else if (deltaX < 15 && deltaY < 15) {
                            openTargetActivity();
                        } else {
                            snapToEdge();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Rebuilds the card from allSeats and currentSpeakingUids on each call, removing and
     * re-inflating every seat view. It returns early if the card is not attached yet or has
     * already been removed.
     */
    private void renderGrid() {
        if (floatingHeadView == null) return;

        View card = floatingHeadView.findViewById(R.id.floatingCardContainer);
        if (card == null) return;

        LinearLayout grid            = card.findViewById(R.id.seatsGrid);
        CircleImageView singleImg    = card.findViewById(R.id.singleProfileImage);
        TextView tvMoreCount         = card.findViewById(R.id.tvSeatCount);

        if (grid == null || singleImg == null) return;
        grid.removeAllViews();

        // With no seats, one image shows defaultPhotoUrl, or the bundled drawable when that URL is
        // null or empty; the placeholder and error images use the same drawable.
        if (allSeats.isEmpty()) {
            grid.setVisibility(View.GONE);
            tvMoreCount.setVisibility(View.GONE);
            singleImg.setVisibility(View.VISIBLE);

            RequestManager rm = Glide.with(this);
            Object src = (defaultPhotoUrl != null && !defaultPhotoUrl.isEmpty())
                    ? defaultPhotoUrl : R.drawable.genz_logo;

            ((RequestBuilder) ((RequestBuilder) rm.load(src)
                    .placeholder(R.drawable.genz_logo))
                    .error(R.drawable.genz_logo))
                    .into(singleImg);

        } else {
            singleImg.setVisibility(View.GONE);
            grid.setVisibility(View.VISIBLE);

            // Example: 6 seats give 4 avatars plus "+2"; 3 seats give 3 avatars and a hidden
            // label.
            int maxSeats = 4;
            int displayCount = Math.min(allSeats.size(), maxSeats);
            float density        = getResources().getDisplayMetrics().density;
            // Each avatar after the first gets a -9dp start margin so they overlap; at density
            // 2.75 that is (int)-24.75 = -24px.
            int overlapNegMargin = (int) (-9f * density);

            for (int i = 0; i < displayCount; i++) {
                SeatUser seat = allSeats.get(i);
                View seatItem = LayoutInflater.from(this)
                        .inflate(R.layout.item_floating_seat_avatar, grid, false);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i > 0) params.setMarginStart(overlapNegMargin);
                seatItem.setLayoutParams(params);

                CircleImageView imgAvatar = seatItem.findViewById(R.id.imgAvatar);
                ImageView imgMicWave      = seatItem.findViewById(R.id.imgMicWave);

                String avatarSrc = null;
                // A seat photo is trimmed and passed through MediaImage.getFormattedImageUrl. Only
                // the first seat falls back to defaultPhotoUrl, used trimmed but unformatted, and
                // the other photo-less seats get the bundled drawable.
                if (seat != null && seat.photoUrl != null && !seat.photoUrl.trim().isEmpty()) {
                    avatarSrc = MediaImage.getFormattedImageUrl(seat.photoUrl.trim());
                } else if (i == 0 && defaultPhotoUrl != null && !defaultPhotoUrl.trim().isEmpty()) {
                    avatarSrc = defaultPhotoUrl.trim();
                }

                RequestManager rm = Glide.with(this);
                Object finalSrc = (avatarSrc != null && !avatarSrc.isEmpty())
                        ? avatarSrc : R.drawable.genz_logo;

                ((RequestBuilder) ((RequestBuilder) rm.load(finalSrc)
                        .placeholder(R.drawable.genz_logo))
                        .error(R.drawable.genz_logo))
                        .into(imgAvatar);

                // A speaking seat gets a 2dp opaque border and the mic wave icon; any other seat
                // gets a 1dp partly transparent white border with the icon hidden.
                if (isUserSpeaking(seat)) {
                    int activeStrokePx = (int) (2f * density);
                    imgAvatar.setBorderWidth(activeStrokePx);
                    imgAvatar.setBorderColor(0xFF00FFC8);
                    if (imgMicWave != null) imgMicWave.setVisibility(View.VISIBLE);
                } else {
                    int idleStrokePx = (int) (1f * density);
                    imgAvatar.setBorderWidth(idleStrokePx);
                    imgAvatar.setBorderColor(0x88FFFFFF);
                    if (imgMicWave != null) imgMicWave.setVisibility(View.GONE);
                }

                grid.addView(seatItem);
            }

            if (allSeats.size() > maxSeats) {
                int extra = allSeats.size() - maxSeats;
                tvMoreCount.setVisibility(View.VISIBLE);
                tvMoreCount.setText("+" + extra);
            } else {
                tvMoreCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null or blank uids on either side never match, so a seat without a uid is never highlighted.
     */
    private boolean isUserSpeaking(SeatUser seat) {
        if (seat == null || seat.uid == null) return false;
        if (currentSpeakingUids == null || currentSpeakingUids.isEmpty()) return false;

        String target = seat.uid.trim();
        if (target.isEmpty()) return false;

        for (String activeUid : currentSpeakingUids) {
            if (activeUid == null) continue;
            String active = activeUid.trim();
            if (!active.isEmpty() && target.equalsIgnoreCase(active)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The strip has no touch listener and only marks the dismiss zone; the real dismiss check is
     * the card's y in ACTION_UP. Its icon is a fixed 120×120px, centered.
     */
    private void createCloseArea() {
        closeArea = new FrameLayout(this);
        closeArea.setBackgroundColor(0x55FF4444);

        ImageView closeIcon = new ImageView(this);
        closeIcon.setImageResource(R.drawable.cancel);

        FrameLayout.LayoutParams iconParams =
                new FrameLayout.LayoutParams(120, 120);
        iconParams.gravity = Gravity.CENTER;
        closeArea.addView(closeIcon, iconParams);

        closeParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                CLOSE_AREA_HEIGHT,
                Build.VERSION.SDK_INT >= 26
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        // BOTTOM gravity with MATCH_PARENT width pins the strip along the bottom edge, at the
        // height the threshold math assumes.
        closeParams.gravity = Gravity.BOTTOM;

        closeArea.setVisibility(View.GONE);
        windowManager.addView(closeArea, closeParams);
    }

    /**
     * Moves the card to whichever side its center is nearer. Example: with a 1080px screen and a
     * 200px card, x=500 puts the center at 600 ≥ 540, so x becomes 880; x=300 puts it at 400, so x
     * becomes 0.
     */
    private void snapToEdge() {
        int screenWidth = getScreenWidth();
        int bubbleWidth = floatingHeadView != null ? floatingHeadView.getWidth() : 160;

        if (headParams.x + bubbleWidth / 2 < screenWidth / 2) {
            headParams.x = 0;
        } else {
            headParams.x = screenWidth - bubbleWidth;
        }
        windowManager.updateViewLayout(floatingHeadView, headParams);
    }

    /**
     * Pixel values, in the same units as headParams.
     */
    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * NEW_TASK is needed to start an activity from a service. SINGLE_TOP and REORDER_TO_FRONT
     * bring an existing instance forward instead of stacking a new one, and the activity receives
     * FROM_BUBBLE=true and the room type.
     */
    private void openTargetActivity() {
        // With no target set, a tap does nothing and the card stays.
        if (targetClassName == null || targetClassName.isEmpty()) return;
        try {
            Class<?> target = Class.forName(targetClassName);
            Intent intent = new Intent(this, target);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            );
            intent.putExtra("FROM_BUBBLE", true);
            if (roomType != null) intent.putExtra(EXTRA_ROOM_TYPE, roomType);
            isOpeningActivity = true;
            startActivity(intent);
        } catch (ClassNotFoundException ignored) {
        }
        // The card is removed and the service stopped 600ms after the tap, whether or not the
        // activity started; this path neither broadcasts ACTION_BUBBLE_REMOVED nor applies
        // endOnClose.
        new Handler(Looper.getMainLooper()).postDelayed(
                this::removeBubbleAndStop, 600);
    }

    /**
     * The order is: end the session if asked, notify listeners, remove the windows, then stop.
     * onDestroy repeats the removal, which then does nothing because both view fields are null.
     */
    private void closeBubble() {
        isOpeningActivity = false;
        if (endOnClose) endLiveSession();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_BUBBLE_REMOVED));
        removeBubbleViewsOnly();
        stopSelf();
    }

    private void removeBubbleAndStop() {
        removeBubble();
        stopSelf();
    }

    private void removeBubble() {
        removeBubbleViewsOnly();
    }

    /**
     * Each window is removed at most once and its field nulled, and exceptions from removeView are
     * ignored. Clearing isBubbleAdded lets a later start add the windows again.
     */
    private void removeBubbleViewsOnly() {
        if (windowManager == null) return;
        if (floatingHeadView != null) {
            try { windowManager.removeView(floatingHeadView); }
            catch (Exception e) { }
            floatingHeadView = null;
        }
        if (closeArea != null) {
            try { windowManager.removeView(closeArea); }
            catch (Exception e) { }
            closeArea = null;
        }
        isBubbleAdded = false;
        isRunning     = false;
    }

    private void endLiveSession() {
        // Clears every key in the "live_session" preferences; apply writes asynchronously.
        SharedPreferences prefs = getSharedPreferences("live_session", MODE_PRIVATE);
        prefs.edit().clear().apply();
        Toast.makeText(this, "Live session ended", Toast.LENGTH_SHORT).show();
    }

    /**
     * On API 26+ the channel must exist before the ongoing low-priority notification is posted.
     * Any exception from startForeground is caught, so the overlay is still shown without
     * foreground status.
     */
    private void startAsForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Live Room", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            NotificationManager nm =
                    getSystemService(NotificationManager.class);
            if (nm != null) nm.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setContentTitle("Live Room Active");
        builder.setContentText("Tap the bubble to open");
        builder.setSmallIcon(R.drawable.go_live);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setOngoing(true);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && foregroundType != 0) {
                ServiceCompat.startForeground(this, NOTIFICATION_ID, builder.build(), foregroundType);
            } else {
                startForeground(NOTIFICATION_ID, builder.build());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Each unregister sits in its own try, so a failure on the first one does not stop the
            // second.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(speakersReceiver);
        } catch (Exception ignored) { }
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(seatsReceiver);
        } catch (Exception ignored) { }

        removeBubbleViewsOnly();
        if (useForeground) {
            // Passing true also removes the ongoing notification.
            stopForeground(true);
        }
    }


    /**
     * Holds one seat's photo URL and uid as received; either may be null or empty, and renderGrid
     * and isUserSpeaking check both.
     */
    public static class SeatUser {
        String photoUrl;
        String uid;

        public SeatUser(String photoUrl, String uid) {
            this.photoUrl = photoUrl;
            this.uid = uid;
        }
    }
}
