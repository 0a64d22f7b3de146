/*
 * Keeps a draggable overlay bubble on screen that shows the seat avatars of a live room and
 * highlights whoever is speaking. Seat photos and uids arrive in the start intent and in later
 * local broadcasts, speaking uids arrive in another broadcast, and each update refills allSeats or
 * currentSpeakingUids and then calls renderGrid. onStartCommand checks the overlay permission and
 * adds the bubble plus a hidden close target to the WindowManager once; later starts only
 * re-render. Dropping the bubble on the close target broadcasts ACTION_BUBBLE_REMOVED and stops
 * the service, while a tap opens VideoAudince and stops it. onDestroy unregisters both receivers
 * and removes the windows.
 */
package com.zalderio.live.liveroom;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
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
import android.widget.Toast;

import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.liveroom.VideoRoom.VideoAudince;

import java.util.ArrayList;
import java.util.List;

public class FloatingBubbleService extends Service {

    private WindowManager windowManager;
    private FrameLayout floatingHeadView;
    private WindowManager.LayoutParams bubbleParams;
    private ImageView closeIcon;
    /**
     * Set true once loadBubble has added both windows, so a repeated start re-renders instead of
     * adding a second overlay; removeBubbleViewsOnly clears it.
     */
    private boolean isBubbleAdded = false;
    private boolean isOpeningActivity = false;

    /**
     * Rebuilt wholesale by updateSeatsList in the order the seats arrive; only the first four are
     * drawn and the rest are counted in the "+N" badge.
     */
    private final List<SeatUser> allSeats = new ArrayList<>();
    /**
     * Replaced wholesale by each speakers broadcast and matched against seat uids after trimming,
     * ignoring case.
     */
    private final List<String> currentSpeakingUids = new ArrayList<>();
    /**
     * Comes from the "url" extra of the start intent and may be null; it is shown when there are
     * no seats, and for the first seat when that seat's photo is blank.
     */
    private String defaultPhotoUrl = "";

    public static final String ACTION_BUBBLE_REMOVED = "com.zalderio.live.BUBBLE_REMOVED";
    /**
     * The list is replaced, not merged, so a broadcast without SPEAKING_UIDS clears every
     * highlight before the grid is redrawn.
     */
    private final BroadcastReceiver speakersReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            java.util.ArrayList<String> speaking = intent.getStringArrayListExtra("SPEAKING_UIDS");
            currentSpeakingUids.clear();
            if (speaking != null) {
                currentSpeakingUids.addAll(speaking);
            }
            renderGrid();
        }
    };

    /**
     * A broadcast without SEAT_PHOTOS empties the seat list, which makes renderGrid fall back to
     * the single profile image.
     */
    private final BroadcastReceiver seatsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            java.util.ArrayList<String> urls = intent.getStringArrayListExtra("SEAT_PHOTOS");

            java.util.ArrayList<String> uids = intent.getStringArrayListExtra("SEAT_UIDS");

            updateSeatsList(urls, uids);
            renderGrid();
        }
    };

    /**
     * Example: seat uid " Abc " matches speaking uid "abc". A blank uid never matches, so seats
     * padded with "" by updateSeatsList are never highlighted.
     */
    private boolean isUserSpeaking(SeatUser user) {
        if (user == null || user.uid == null || currentSpeakingUids == null || currentSpeakingUids.isEmpty()) {
            return false;
        }

        String userUid = user.uid.trim();
        if (userUid.isEmpty()) return false;

        for (String speakingUid : currentSpeakingUids) {
            if (speakingUid == null) continue;
            String trimmedSpeakingUid = speakingUid.trim();
            if (!trimmedSpeakingUid.isEmpty() && userUid.equalsIgnoreCase(trimmedSpeakingUid)) {
                return true;
            }
        }
        return false;
    }

    private void loadBubble() {

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);


        floatingHeadView = new FrameLayout(this);


        int layoutFlag;
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
        // releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutFlag = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // FLAG_NOT_FOCUSABLE keeps key input going to whatever is behind the bubble, while the
        // bubble still gets touches.
        bubbleParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutFlag,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );

        // With TOP|START gravity, x and y are pixel offsets from the top-left corner, so the drag
        // code can add raw touch deltas to them directly.
        bubbleParams.gravity = Gravity.TOP | Gravity.START;
        bubbleParams.x = 20;
        bubbleParams.y = 300;

        LayoutInflater inflater = LayoutInflater.from(this);
        View bubbleView = inflater.inflate(R.layout.layout_floating_live_room, floatingHeadView, false);
        floatingHeadView.addView(bubbleView);
        // Renders the seat data already loaded by onStartCommand, so the card is filled before the
        // window is added.
        renderGrid();



        closeIcon = new ImageView(this);
        closeIcon.setImageResource(R.drawable.cancel);
        closeIcon.setVisibility(View.GONE);

        // The close target is its own 200x200 px window, anchored bottom-centre and raised 100 px,
        // kept GONE until a touch starts.
        WindowManager.LayoutParams closeParams = new WindowManager.LayoutParams(
                200, 200,
                layoutFlag,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        closeParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        closeParams.y = 100;

        windowManager.addView(closeIcon, closeParams);
        windowManager.addView(floatingHeadView, bubbleParams);

        floatingHeadView.setOnTouchListener(new View.OnTouchListener() {
            // Window position and raw touch point are captured at ACTION_DOWN; moved records
            // whether this gesture crossed the drag threshold.
            private float initialX, initialY;
            private float touchX, touchY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = bubbleParams.x;
                        initialY = bubbleParams.y;
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        moved = false;


                        // The close target appears on every touch, taps included, and is hidden
                        // again at ACTION_UP.
                        if (closeIcon != null) closeIcon.setVisibility(View.VISIBLE);
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getRawX() - touchX);
                        float dy = Math.abs(event.getRawY() - touchY);

                        // Jitter of 10 px or less is ignored. Past that the bubble follows the
                        // finger: down at raw (500,800) with the window at (20,300), then a move
                        // to (540,790), gives a window at (60,290).
                        if (dx > 10 || dy > 10) {
                            moved = true;
                            bubbleParams.x = (int) (initialX + (event.getRawX() - touchX));
                            bubbleParams.y = (int) (initialY + (event.getRawY() - touchY));
                            windowManager.updateViewLayout(floatingHeadView, bubbleParams);
                            return true;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        if (closeIcon != null) closeIcon.setVisibility(View.GONE);

                        // The drop test compares the bubble's centre, which is its window offset
                        // plus half its size, with the close icon's on-screen rectangle.
                        int[] location = new int[2];
                        if (closeIcon != null) closeIcon.getLocationOnScreen(location);
                        int closeX = location[0];
                        int closeY = location[1];

                        int bubbleCenterX = bubbleParams.x + (floatingHeadView.getWidth() / 2);
                        int bubbleCenterY = bubbleParams.y + (floatingHeadView.getHeight() / 2);

                        // Measured from the down point. Together with moved, it makes a gesture a
                        // tap only if no move event passed 10 px and the release lands under 15 px
                        // away.
                        float dxMove = Math.abs(event.getRawX() - touchX);
                        float dyMove = Math.abs(event.getRawY() - touchY);

                        if (closeIcon != null &&
                                bubbleCenterX >= closeX && bubbleCenterX <= closeX + closeIcon.getWidth() &&
                                bubbleCenterY >= closeY && bubbleCenterY <= closeY + closeIcon.getHeight()) {

                            isOpeningActivity = false;
                            // Notify local listeners that the bubble was removed
                            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(FloatingBubbleService.this)
                                    .sendBroadcast(new Intent(ACTION_BUBBLE_REMOVED));

                            // The views are removed before stopSelf; onDestroy calls the removal
                            // again, and the attachment checks there make that second call do
                            // nothing.
                            removeBubbleViewsOnly();
                            stopSelf();
                            return true;
                        }

                        // A release within 15 px on both axes counts as a tap, unless the bubble
                        // was dragged during this gesture.
                        if (!moved && dxMove < 15 && dyMove < 15) {
                            openTargetActivity();
                            return true;
                        }
                        break;

                    default:
                        // Actions other than down, move and up are not consumed.
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK. REORDER_TO_FRONT
     * and SINGLE_TOP bring an existing VideoAudince forward, and FROM_BUBBLE marks where the
     * launch came from.
     */
    private void openTargetActivity() {
        isOpeningActivity = true;
        Intent intent = new Intent(FloatingBubbleService.this, VideoAudince.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("FROM_BUBBLE", true);
        startActivity(intent);
        removeBubbleViewsOnly();
        stopSelf();
    }

    private void removeBubble() {
        removeBubbleViewsOnly();
    }

    /**
     * Each removal sits in its own try block so a failure on one window does not skip the other;
     * the isAttachedToWindow checks let the method run more than once.
     */
    private void removeBubbleViewsOnly() {

        if (windowManager != null) {
            try {
                if (floatingHeadView != null && floatingHeadView.isAttachedToWindow()) {
                    windowManager.removeView(floatingHeadView);
                }
            } catch (Exception ignored) {}
            try {
                if (closeIcon != null && closeIcon.isAttachedToWindow()) {
                    windowManager.removeView(closeIcon);
                }
            } catch (Exception ignored) {}
        }
        isBubbleAdded = false;
    }

    /**
     * The receivers are registered in onCreate, before loadBubble runs, so a broadcast can arrive
     * before the card is inflated; the null checks turn that into a no-op.
     */
    private void renderGrid() {
        if (floatingHeadView == null) return;
        View cardView = floatingHeadView.findViewById(R.id.floatingCardContainer);
        if (cardView == null) return;

        LinearLayout seatsGrid = cardView.findViewById(R.id.seatsGrid);
        de.hdodenhof.circleimageview.CircleImageView singleProfileImage = cardView.findViewById(R.id.singleProfileImage);
        android.widget.TextView tvSeatCount = cardView.findViewById(R.id.tvSeatCount);

        if (seatsGrid == null || singleProfileImage == null) return;

        // Old avatars are cleared first so that repeated renders do not pile up.
        seatsGrid.removeAllViews();

        if (allSeats.isEmpty()) {
            // Show single profile image when no seats occupied
            seatsGrid.setVisibility(View.GONE);
            tvSeatCount.setVisibility(View.GONE);
            singleProfileImage.setVisibility(View.VISIBLE);

            String initialPhotoUrl = defaultPhotoUrl;
            // Glide takes either a String URL or a drawable resource id, hence the Object type; a
            // null or empty default falls back to the logo.
            Object placeholder = (initialPhotoUrl != null && !initialPhotoUrl.isEmpty()) ? initialPhotoUrl : R.drawable.genz_logo;
            com.bumptech.glide.Glide.with(this)
                    .load(placeholder)
                    .placeholder(R.drawable.genz_logo)
                    .error(R.drawable.genz_logo)
                    .into(singleProfileImage);
        } else {
            // Show horizontal seats bubble view
            singleProfileImage.setVisibility(View.GONE);
            seatsGrid.setVisibility(View.VISIBLE);

            // At most four avatars are drawn. The -9 dp overlap becomes -27 px at density 3 and
            // pulls each later avatar left over the previous one.
            int maxSeats = Math.min(allSeats.size(), 4);
            float density = getResources().getDisplayMetrics().density;
            int overlapPx = (int) (-9 * density);

            for (int i = 0; i < maxSeats; i++) {
                SeatUser seatUser = allSeats.get(i);
                View avatarView = LayoutInflater.from(this).inflate(R.layout.item_floating_seat_avatar, seatsGrid, false);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                if (i > 0) {
                    params.setMarginStart(overlapPx);
                }
                avatarView.setLayoutParams(params);

                de.hdodenhof.circleimageview.CircleImageView imgAvatar = avatarView.findViewById(R.id.imgAvatar);
                android.widget.ImageView imgMicWave = avatarView.findViewById(R.id.imgMicWave);

                Object avatarSource = null;
                String chosenUrl = "";

                // A seat's own photo is trimmed and passed through
                // MediaImage.getFormattedImageUrl. Only the first seat falls back to
                // defaultPhotoUrl, which is trimmed but not formatted, and other blank seats get
                // the logo.
                if (seatUser != null && seatUser.photoUrl != null && !seatUser.photoUrl.trim().isEmpty()) {
                    chosenUrl = MediaImage.getFormattedImageUrl(seatUser.photoUrl.trim());
                    avatarSource = chosenUrl;
                } else if (i == 0) {
                    chosenUrl = defaultPhotoUrl;
                    if (chosenUrl != null && !chosenUrl.trim().isEmpty()) {
                        chosenUrl = chosenUrl.trim();
                        avatarSource = chosenUrl;
                    }
                }

                // If the formatter returns an empty string, the logo is loaded instead of an empty
                // URL.
                Object placeholder = (avatarSource != null && !chosenUrl.isEmpty()) ? avatarSource : R.drawable.genz_logo;
                com.bumptech.glide.Glide.with(this)
                        .load(placeholder)
                        .placeholder(R.drawable.genz_logo)
                        .error(R.drawable.genz_logo)
                        .into(imgAvatar);

                    // At density 2.5 a speaker gets a 5 px border and the mic-wave icon; everyone
                    // else gets a 2 px border and the icon is hidden.
                    if (isUserSpeaking(seatUser)) {
                        int borderWidthPx = (int) (2f * density);
                        int strokeColor = 0x0000FFC8; // Aqua
                        int transparency = 0xFF000000;
                        // 0x0000FFC8 | 0xFF000000 gives 0xFF00FFC8, an opaque colour; the white
                        // border below becomes 0x88FFFFFF, about 53% opaque.
                        int finalBorderColor = strokeColor | transparency;
                        imgAvatar.setBorderWidth(borderWidthPx);
                        imgAvatar.setBorderColor(finalBorderColor);
                        if (imgMicWave != null) imgMicWave.setVisibility(View.VISIBLE);
                    } else {
                        int borderWidthPx = (int) (1f * density);
                        int strokeColor = 0x00FFFFFF; // White
                        int transparency = 0x88000000;
                        int finalBorderColor = strokeColor | transparency;
                        imgAvatar.setBorderWidth(borderWidthPx);
                        imgAvatar.setBorderColor(finalBorderColor);
                        if (imgMicWave != null) imgMicWave.setVisibility(View.GONE);
                    }

                seatsGrid.addView(avatarView);
            }

            // Example: 7 seats draw four avatars and a "+3" badge.
            if (allSeats.size() > 4) {
                tvSeatCount.setVisibility(View.VISIBLE);
                tvSeatCount.setText("+" + (allSeats.size() - 4));
            } else {
                tvSeatCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The urls decide how many seats there are, and uids are paired by index. With 3 urls and 2
     * uids, the third seat gets uid ""; uids beyond the url count are ignored.
     */
    private void updateSeatsList(java.util.ArrayList<String> urls, java.util.ArrayList<String> uids) {

        allSeats.clear();
        if (urls != null) {
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                String uid = (uids != null && i < uids.size()) ? uids.get(i) : "";
                allSeats.add(new SeatUser(url, uid));
            }
        }
    }

    /**
     * A plain holder whose package-private fields renderGrid and isUserSpeaking read directly.
     */
    public static class SeatUser {
        String photoUrl;
        String uid;

        public SeatUser(String photoUrl, String uid) {
            this.photoUrl = photoUrl;
            this.uid = uid;
        }
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onCreate() {
        super.onCreate();
        // The receivers are registered here so they are live before the first onStartCommand and
        // stay live for the service's whole life; onDestroy unregisters them.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
                .registerReceiver(speakersReceiver, new android.content.IntentFilter("com.zalderio.live.UPDATE_SPEAKERS"));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
                .registerReceiver(seatsReceiver, new android.content.IntentFilter("com.zalderio.live.UPDATE_FLOATING_SEATS"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each unregister is guarded on its own so that a failure still lets the overlay windows
        // be removed.
        try {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(speakersReceiver);
        } catch (Exception ignored) {}
        try {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(seatsReceiver);
        } catch (Exception ignored) {}
        removeBubbleViewsOnly();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Adding an overlay window needs this permission, so without it the service stops before
        // building any views.
        if (!Settings.canDrawOverlays(this)) {
            Toast.makeText(this, "Overlay permission not granted!", Toast.LENGTH_SHORT).show();
            stopSelf();
            return START_NOT_STICKY;
        }

        // After a sticky restart the intent is null, which leaves the seats empty and keeps the
        // previous defaultPhotoUrl.
        java.util.ArrayList<String> urls = null;
        java.util.ArrayList<String> uids = null;
        if (intent != null) {
            this.defaultPhotoUrl = intent.getStringExtra("url");
            urls = intent.getStringArrayListExtra("SEAT_PHOTOS");
            uids = intent.getStringArrayListExtra("SEAT_UIDS");
        }
        updateSeatsList(urls, uids);

        // Only the first start builds the windows; later starts reuse them and just redraw with
        // the new data.
        if (!isBubbleAdded) {
            isOpeningActivity = false;
            loadBubble();
            isBubbleAdded = true;
        } else {
            // Already added, just re-render with updated data
            renderGrid();
        }

        // START_STICKY asks the system to recreate the service after it is killed, redelivering a
        // null intent, which the check above handles.
        return START_STICKY;
    }
}
