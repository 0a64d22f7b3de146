/*
 * Shows a draggable overlay card for an active live room while the app is elsewhere, backed by a
 * foreground service and its notification. Each start intent and each local broadcast replaces the
 * seat list or the active-speaker list, then renderGrid redraws the card from both lists. Seat
 * broadcasts update the seat list, and speaker broadcasts toggle each avatar's ring. The card is
 * built once, with a hidden bottom strip, on the first start; later starts only refresh it. A tap,
 * or a drop inside the strip zone, reopens LiveRoom and stops the service, whose onDestroy
 * unregisters the receivers and removes both overlay windows.
 */
package com.zalderio.live.liveroom;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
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

import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.app.NotificationCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class FloatingLiveRoomService extends Service {
    private static final String CHANNEL_ID = "floating_live_room_channel";
    private static final int NOTIFICATION_ID = 1;

    private WindowManager windowManager;
    private FrameLayout floatingHeadView, closeArea;
    private WindowManager.LayoutParams headParams, closeParams;

    /**
     * Offset from the touch point to the window's top-left, captured on ACTION_DOWN, so dragging
     * keeps the card under the finger at the point it was grabbed.
     */
    private float dX, dY;
    /**
     * Pixel height of the bottom strip; the drag code also uses it, plus 100 px, as the threshold
     * for showing the strip and for treating a drop as inside it.
     */
    private static final int CLOSE_AREA_HEIGHT = 200;

    /**
     * Fallback image from the start intent's IMAGE_URL extra; it may become null when that extra
     * is missing, which renderGrid checks for.
     */
    private String defaultPhotoUrl = "";

    // Lists to store current state
    private final List<SeatUser> allSeats = new ArrayList<>();
    /**
     * Replaced wholesale on each speaker broadcast; renderGrid compares seat uids against it to
     * draw speaker rings.
     */
    private final List<String> currentSpeakingUids = new ArrayList<>();

    /**
     * Pairs the photo and uid found at the same index of the SEAT_PHOTOS and SEAT_UIDS lists.
     */
    public static class SeatUser {
        String photoUrl;
        String uid;
        public SeatUser(String photoUrl, String uid) {
            this.photoUrl = photoUrl;
            this.uid = uid;
        }
    }

    // Receiver for Active Speaker list updates (highlighted speaker rings)
    private final BroadcastReceiver speakersReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without SPEAKING_UIDS clears every highlight, because the list is
            // emptied before the null check.
            if (intent == null) return;
            ArrayList<String> speakingUids = intent.getStringArrayListExtra("SPEAKING_UIDS");
            currentSpeakingUids.clear();
            if (speakingUids != null) {
                currentSpeakingUids.addAll(speakingUids);
            }
            renderGrid();
        }
    };

    // Receiver for Seat updates (detect new users added/removed)
    private final BroadcastReceiver seatsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without SEAT_PHOTOS empties the seats, which switches the card to its
            // single-image mode.
            if (intent == null) return;
            ArrayList<String> photos = intent.getStringArrayListExtra("SEAT_PHOTOS");
            ArrayList<String> uids = intent.getStringArrayListExtra("SEAT_UIDS");
            updateSeatsList(photos, uids);
            renderGrid();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered in onCreate rather than onStartCommand so repeated starts don't register the
        // receivers twice; onDestroy unregisters them.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                speakersReceiver, new IntentFilter("com.zalderio.live.UPDATE_SPEAKERS"));
        LocalBroadcastManager.getInstance(this).registerReceiver(
                seatsReceiver, new IntentFilter("com.zalderio.live.UPDATE_FLOATING_SEATS"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        ArrayList<String> photos = null;
        ArrayList<String> uids = null;
        if (intent != null) {
            // Every start overwrites the fallback image, even with null, while a null intent
            // leaves it unchanged and clears the seats.
            defaultPhotoUrl = intent.getStringExtra("IMAGE_URL");
            photos = intent.getStringArrayListExtra("SEAT_PHOTOS");
            uids = intent.getStringArrayListExtra("SEAT_UIDS");
        }
        updateSeatsList(photos, uids);

        // Runs on every start so the service enters the foreground each time it is started.
        createNotification();

        // The overlay is created only on the first start; later starts redraw the existing card
        // with the new seat list.
        if (floatingHeadView == null) {
            createFloatingHead();
            createCloseArea();
        } else {
            renderGrid();
        }

        return START_STICKY;
    }

    /**
     * Seats follow the photo list; uids are matched by index and missing ones become "", e.g.
     * photos [a,b,c] with uids [u1] give (a,u1), (b,""), (c,""), and the blank uids never light
     * up.
     */
    private void updateSeatsList(ArrayList<String> photos, ArrayList<String> uids) {
        allSeats.clear();
        if (photos != null) {
            for (int i = 0; i < photos.size(); i++) {
                String url = photos.get(i);
                String uid = (uids != null && i < uids.size()) ? uids.get(i) : "";
                allSeats.add(new SeatUser(url, uid));
            }
        }
    }

    private void renderGrid() {
        // Broadcasts that arrive before the overlay exists only update the lists; the first draw
        // happens in createFloatingHead.
        if (floatingHeadView == null) return;

        View container = floatingHeadView.findViewById(R.id.floatingCardContainer);
        if (container == null) return;

        LinearLayout seatsGrid = container.findViewById(R.id.seatsGrid);
        CircleImageView singleProfileImage = container.findViewById(R.id.singleProfileImage);
        TextView tvSeatCount = container.findViewById(R.id.tvSeatCount);

        if (seatsGrid == null || singleProfileImage == null) return;

        // Avatars are rebuilt from scratch on each call, so no stale views or ring states carry
        // over between updates.
        seatsGrid.removeAllViews();

        if (!allSeats.isEmpty()) {
            // Seats exist! Hide the circular single profile view, show the dynamic seats grid
            singleProfileImage.setVisibility(View.GONE);
            seatsGrid.setVisibility(View.VISIBLE);

            // Show at most 4 seats in the floating card
            int count = Math.min(allSeats.size(), 4);
            // Slight overlap: -9dp margin
            int marginPx = (int) (-9 * getResources().getDisplayMetrics().density);

            // With 6 seats, four avatars are drawn, and the counter below shows "+2"; at density 2
            // each avatar after the first gets a start margin of -18 px.
            for (int i = 0; i < count; i++) {
                SeatUser seatUser = allSeats.get(i);
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_floating_seat_avatar, seatsGrid, false);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                if (i > 0) {
                    lp.setMarginStart(marginPx);
                }
                itemView.setLayoutParams(lp);

                CircleImageView imgAvatar = itemView.findViewById(R.id.imgAvatar);
                ImageView imgMicWave = itemView.findViewById(R.id.imgMicWave);

                String finalUrl = "";
                // Photo priority is the seat's own URL, passed through MediaImage formatting,
                // then, for the first slot only, the unformatted fallback URL, then the bundled
                // drawable.
                if (seatUser != null && seatUser.photoUrl != null && !seatUser.photoUrl.trim().isEmpty()) {
                    finalUrl = MediaImage.getFormattedImageUrl(seatUser.photoUrl.trim());
                } else if (i == 0 && defaultPhotoUrl != null && !defaultPhotoUrl.trim().isEmpty()) {
                    finalUrl = defaultPhotoUrl.trim();
                }

                Object model = (finalUrl != null && !finalUrl.isEmpty()) ? finalUrl : (Object) R.drawable.genz_logo;
                ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                        .load(model)
                        .placeholder(R.drawable.genz_logo))
                        .error(R.drawable.genz_logo))
                        .into(imgAvatar);

                // Ring width and colour are reset on every avatar, both speaking and silent,
                // because views are inflated fresh each time.
                boolean isSpeaking = isUserSpeaking(seatUser);
                if (isSpeaking) {
                    // Bright border to indicate active speaker
                    int strokeWidth = (int) (2 * getResources().getDisplayMetrics().density);
                    imgAvatar.setBorderWidth(strokeWidth);
                    imgAvatar.setBorderColor(0xFF00FFC8); // Bright Cyan Speaker ring
                    if (imgMicWave != null) {
                        imgMicWave.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Soft white rim
                    int strokeWidth = (int) (1 * getResources().getDisplayMetrics().density);
                    imgAvatar.setBorderWidth(strokeWidth);
                    imgAvatar.setBorderColor(0x88FFFFFF); // Faint white border for clean dark backdrop
                    if (imgMicWave != null) {
                        imgMicWave.setVisibility(View.GONE);
                    }
                }

                seatsGrid.addView(itemView);
            }

            // Render counter if there are more than 4 users
            if (allSeats.size() > 4) {
                tvSeatCount.setVisibility(View.VISIBLE);
                tvSeatCount.setText("+" + (allSeats.size() - 4));
            } else {
                tvSeatCount.setVisibility(View.GONE);
            }
        } else {
            // No seats yet. Show the single pic mode inside the same container
            seatsGrid.setVisibility(View.GONE);
            tvSeatCount.setVisibility(View.GONE);
            singleProfileImage.setVisibility(View.VISIBLE);

            // Load avatar or default logo
            ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                    .load((defaultPhotoUrl == null || defaultPhotoUrl.isEmpty()) ? (Object) R.drawable.genz_logo : defaultPhotoUrl)
                    .placeholder(R.drawable.genz_logo))
                    .error(R.drawable.genz_logo))
                    .into(singleProfileImage);
        }
    }

    /**
     * Matches only non-blank uids, trimmed and compared without case, by a linear scan of the
     * current speaker list.
     */
    private boolean isUserSpeaking(SeatUser seatUser) {
        if (seatUser == null || seatUser.uid == null) return false;
        if (currentSpeakingUids == null || currentSpeakingUids.isEmpty()) return false;
        String seatUid = seatUser.uid.trim();
        if (seatUid.isEmpty()) return false;
        for (String speaker : currentSpeakingUids) {
            if (speaker == null) continue;
            speaker = speaker.trim();
            if (!speaker.isEmpty() && seatUid.equalsIgnoreCase(speaker)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void createNotification() {
        // Notification channels exist only from API 26; creating a channel that already exists
        // doesn't add a second one, so calling this on each start is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Live Room", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            NotificationManager nm = getSystemService(NotificationManager.class);
            if (nm != null) nm.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setContentTitle("Live Room Active");
        builder.setContentText("Tap to open live room");
        builder.setSmallIcon(R.drawable.go_live);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setOngoing(true);
        // The notification is ongoing, so the user can't swipe it away while the service runs in
        // the foreground.
        startForeground(NOTIFICATION_ID, builder.build());
    }

    private void createFloatingHead() {
        floatingHeadView = new FrameLayout(this);

        // From API 26, app overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_PHONE;

        // Not focusable, and allowed to extend beyond the screen bounds
        headParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        // Top-left gravity makes x and y absolute screen offsets, so they can be set directly from
        // raw touch coordinates.
        headParams.gravity = Gravity.TOP | Gravity.LEFT;
        headParams.x = 20;
        headParams.y = 200;

        LayoutInflater inflater = LayoutInflater.from(this);
        View cardView = inflater.inflate(R.layout.layout_floating_live_room, floatingHeadView, false);
        floatingHeadView.addView(cardView);

        // Drawn before the window is added, so the first frame already shows the seats or image.
        renderGrid();

        windowManager.addView(floatingHeadView, headParams);

        floatingHeadView.setOnTouchListener(new View.OnTouchListener() {
            private float touchDownRawX;
            private float touchDownRawY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning true on ACTION_DOWN is what makes the view receive the MOVE and UP
                // events that follow.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = headParams.x - event.getRawX();
                        dY = headParams.y - event.getRawY();
                        touchDownRawX = event.getRawX();
                        touchDownRawY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float movedX = Math.abs(event.getRawX() - touchDownRawX);
                        float movedY = Math.abs(event.getRawY() - touchDownRawY);
                        // The card stays put until the finger has moved more than 10 px on either
                        // axis from where it went down, so small jitter during a tap doesn't move
                        // it.
                        if (movedX > 10 || movedY > 10) {
                            float newX = event.getRawX() + dX;
                            float newY = event.getRawY() + dY;
                            headParams.x = (int) newX;
                            headParams.y = (int) newY;
                            windowManager.updateViewLayout(floatingHeadView, headParams);
                            // On a 2000 px tall screen the strip appears once the card's top edge
                            // passes y = 1700 (2000 - 200 - 100).
                            if (headParams.y > getScreenHeight() - CLOSE_AREA_HEIGHT - 100)
                                closeArea.setVisibility(View.VISIBLE);
                            else
                                closeArea.setVisibility(View.GONE);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Taken before the strip is hidden; a drop in the zone reopens the room
                        // the same way a tap does.
                        boolean inCloseArea = headParams.y > getScreenHeight() - CLOSE_AREA_HEIGHT - 100;
                        closeArea.setVisibility(View.GONE);
                        float deltaX = Math.abs(event.getRawX() - touchDownRawX);
                        float deltaY = Math.abs(event.getRawY() - touchDownRawY);
                        if (inCloseArea) {
                            openLiveRoomActivity();
                            return true;
                        }

                        // Tap threshold: 10 pixels, the same as the drag threshold
                        if (deltaX <= 10 && deltaY <= 10) {
                            // Open Live Room on simple tap!
                            openLiveRoomActivity();
                        } else {
                            snapToEdge();
                        }
                        return true;
                }
                // Other actions, such as ACTION_CANCEL, aren't consumed, and the card keeps its
                // current position.
                return false;
            }
        });
    }

    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
    private void openLiveRoomActivity() {
        Intent intent = new Intent(this, LiveRoom.class);
        // NEW_TASK is needed to start an activity from a service context; REORDER_TO_FRONT and
        // SINGLE_TOP bring back an existing LiveRoom rather than stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("FROM_BUBBLE", true);
        startActivity(intent);
        // Stopping the service runs onDestroy, which removes the card and the strip.
        stopSelf();
    }

    /**
     * Snaps to the side nearer the card's centre; with a 1080 px screen, a 200 px card and x =
     * 500, the centre is 600 ≥ 540, so x becomes 880.
     */
    private void snapToEdge() {
        int screenWidth = getScreenWidth();
        int floatingWidth = floatingHeadView != null ? floatingHeadView.getWidth() : 160;
        int x = headParams.x;
        if (x + floatingWidth / 2 < screenWidth / 2) headParams.x = 0;
        else headParams.x = screenWidth - floatingWidth;
        windowManager.updateViewLayout(floatingHeadView, headParams);
    }

    private void createCloseArea() {
        // The strip handles no touches; only the card's y position decides whether a drop lands in
        // it.
        closeArea = new FrameLayout(this);
        closeArea.setBackgroundColor(0x55FF4444);
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        closeParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                CLOSE_AREA_HEIGHT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Bottom gravity with a fixed height keeps the strip as a band along the bottom edge of
        // the screen.
        closeParams.gravity = Gravity.BOTTOM;
        closeArea.setVisibility(View.GONE);
        windowManager.addView(closeArea, closeParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each receiver is unregistered in its own try, so a failure on one doesn't skip the other
        // or the window removal.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(speakersReceiver);
        } catch (Exception ignored) {}
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(seatsReceiver);
        } catch (Exception ignored) {}
        try {
            if (floatingHeadView != null) windowManager.removeView(floatingHeadView);
            if (closeArea != null) windowManager.removeView(closeArea);
        } catch (Exception ignored) {}
        // Passing true also removes the ongoing notification.
        stopForeground(true);
    }
}
