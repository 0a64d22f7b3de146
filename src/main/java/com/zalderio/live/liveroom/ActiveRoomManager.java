/*
 * Keeps a process-wide, weakly held reference to the one live room session that is currently open,
 * and offers static helpers around it. A room screen registers itself and later unregisters. Other
 * code can ask whether a live, unfinished room exists and whether its user is the host, bring its
 * activity back to the front, or close it. Bringing the room forward and closing it both stop the
 * floating bubble services, and seat photos for those bubbles are sent as a local broadcast. The
 * session methods are synchronized on the class, so registering, reading and clearing do not
 * interleave.
 */
package com.zalderio.live.liveroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.json.JSONObject;
import unnamed.StringUtils;

public class ActiveRoomManager {

        private static final String TAG = "ActiveRoomManager";

        /**
         * Weak so this registry never keeps a room activity alive; once the session is collected,
         * get returns null and every check treats that as no session.
         */
        private static WeakReference<LiveRoomSession> currentSession;

        public static final String ACTION_CLOSE_LIVE_ROOM_SILENTLY =
                        "com.zalderio.live.ACTION_CLOSE_LIVE_ROOM_SILENTLY";


        // ================= INTERFACE =================

        public interface LiveRoomSession {

                /** Room ID */
                String getRoomId();

                /** Host or Audience */
                boolean isHost();

                /** Closes the room without user interaction */
                void closeRoomSilently();

                /** Activity showing the room */
                Activity getActivity();
        }


        // ================= REGISTER SESSION =================

        public static synchronized void registerSession(LiveRoomSession session) {

                // Replaces any earlier session without closing it; passing null leaves a non-null
                // reference whose get returns null.
                currentSession = new WeakReference<>(session);

                if (session != null) {
                       session.getRoomId();
                }
        }


        // ================= UNREGISTER SESSION =================

        public static synchronized void unregisterSession(LiveRoomSession session) {

                // Clears only when the caller is still the current session, so an old room that
                // unregisters after a newer one has registered cannot remove the newer one.
                if (currentSession != null && currentSession.get() == session) {

                        currentSession = null;

                }
        }


        // ================= GET CURRENT SESSION =================

        public static synchronized LiveRoomSession getCurrentSession() {

                if (currentSession != null) {
                        return currentSession.get();
                }

                return null;
        }


        // ================= BRING ROOM FRONT =================

        public static synchronized boolean bringActiveRoomToFront(Context context) {

                LiveRoomSession session = getCurrentSession();

                if (session == null) {

                        return false;
                }

                Activity activity = session.getActivity();

                // A finishing or destroyed activity counts as no room, so the method returns false
                // rather than relaunching it.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {

                        return false;
                }

                try {

                        // Targets the class of the session's activity; REORDER_TO_FRONT brings the
                        // existing instance forward instead of creating another, and SINGLE_TOP
                        // delivers the intent to it if it is already on top.
                        Intent intent = new Intent(context, activity.getClass());

                        intent.setFlags(
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                                );

                        // Starting an activity from a context that is not an Activity, such as a
                        // service, requires NEW_TASK.
                        if (!(context instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }

                        intent.putExtra("FROM_BUBBLE", true);

                        context.startActivity(intent);

                        // Reached only when startActivity did not throw; if it throws, the bubbles
                        // stay and false is returned.
                        dismissFloatingBubbles(context);

                        return true;

                } catch (Exception e) {

                                e.getMessage();

                        return false;
                }
        }




        // ================= SESSION CHECK =================

        public static synchronized boolean hasActiveSession() {

                LiveRoomSession session = getCurrentSession();

                if (session == null) {

                        return false;
                }

                Activity activity = session.getActivity();

                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {

                        return false;
                }

                return true;
        }


        // ================= HOST CHECK =================

        public static synchronized boolean isCurrentSessionHost() {

                // hasActiveSession has already checked the session and its activity; the second
                // null check covers a session collected between the two calls.
                if (!hasActiveSession()) {

                        return false;
                }

                LiveRoomSession session = getCurrentSession();

                if (session == null) return false;

                return session.isHost();
        }

        /**
         * Not synchronized, because it reads only its arguments and not the stored session.
         */
        public static void broadcastSeatUpdates(Context context,
                                                List<AudioCohostModel> cohostList,
                                                String visibleProfileFallback,
                                                String visibleUidFallback) {
                if (context == null) return;

                Context appContext = context.getApplicationContext();
                // photos and uids are parallel lists: index i of each describes the same occupied
                // seat, in cohost list order, with empty seats and null entries skipped.
                ArrayList<String> photos = new ArrayList<>();
                ArrayList<String> uids = new ArrayList<>();

                // The visible user's photo is trimmed and formatted once here; a blank or null
                // value leaves it empty, and an empty photo later keeps the visible user from
                // being added.
                String fallbackPhoto = visibleProfileFallback == null || visibleProfileFallback.trim().isEmpty()
                        ? ""
                        : MediaImage.getFormattedImageUrl(visibleProfileFallback.trim());
                String fallbackUid = visibleUidFallback == null ? "" : visibleUidFallback.trim();
                boolean visibleUserMatched = false;

                if (cohostList != null) {
                        for (AudioCohostModel model : cohostList) {
                                if (model == null || !model.isOccupied()) continue;

                                String uid = model.getUid() == null ? "" : model.getUid().trim();
                                // The comparison ignores case and surrounding spaces; an empty
                                // fallback uid never matches, so in that case visibleUserMatched
                                // stays false.
                                if (!fallbackUid.isEmpty() && fallbackUid.equalsIgnoreCase(uid)) {
                                        visibleUserMatched = true;
                                }

                                String photo = "";
                                JSONObject meta = model.getUserMetaData();
                                if (meta != null) {
                                        // profile_photo is preferred, then photo; only when both
                                        // keys are missing do the StringUtils lookups over the
                                        // other avatar keys supply the value.
                                        photo = meta.optString("profile_photo",
                                                meta.optString("photo",
                                                        StringUtils.optFirstString(meta, "avatar",
                                                                StringUtils.optFirstString(meta, "profile_image",
                                                                        "", "profileUrl", "userPhoto"),
                                                                "image", "user_photo")));
                                }

                                // A seat that holds the visible user but has no photo in its
                                // metadata takes the fallback photo.
                                if (photo.isEmpty() && !fallbackUid.isEmpty()
                                        && fallbackUid.equalsIgnoreCase(uid)) {
                                        photo = fallbackPhoto;
                                }

                                photo = photo.isEmpty() ? "" : MediaImage.getFormattedImageUrl(photo);
                                photos.add(photo);
                                uids.add(uid);
                        }
                }

                // When the visible user is on no occupied seat, that user is put first. Example:
                // seats for A and B, plus fallback uid X with a photo, give uids [X, A, B]; if X
                // had been on a seat, X would keep that seat's place in the lists.
                if (!visibleUserMatched && !fallbackPhoto.isEmpty()) {
                        photos.add(0, fallbackPhoto);
                        uids.add(0, fallbackUid);
                }

                try {
                        Intent intent = new Intent("com.zalderio.live.UPDATE_FLOATING_SEATS");
                        intent.putStringArrayListExtra("SEAT_PHOTOS", photos);
                        intent.putStringArrayListExtra("SEAT_UIDS", uids);
                        // LocalBroadcastManager delivers only to receivers registered in this app
                        // process; the application context is used so no activity is held.
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                        return;
                } catch (Exception e) {
                                e.getMessage();
                }
        }

        /**
         * Order matters: the session is asked to close itself, the reference is dropped even if
         * that call throws, then the close broadcast is sent and the bubbles are stopped.
         */
        public static synchronized void closeCurrentRoom(Context context) {

                if (context == null) {
                        return;
                }

                Context appContext = context.getApplicationContext();

                // Reads the field directly; the lock is already held, so getCurrentSession would
                // return the same value.
                LiveRoomSession session = currentSession != null ? currentSession.get() : null;

                if (session != null) {
                        try {
                                session.getRoomId();
                                session.closeRoomSilently();
                        } catch (Exception e) {
                                        e.getMessage();
                        }
                }

                // Cleared in every case, so hasActiveSession returns false from here on even when
                // the session's own close failed.
                currentSession = null;

                try {
                        Intent intent =
                                new Intent(ACTION_CLOSE_LIVE_ROOM_SILENTLY);

                        // Sent even when no session was registered, so every receiver of this
                        // action is told to close.
                        LocalBroadcastManager
                                .getInstance(appContext)
                                .sendBroadcast(intent);

                } catch (Exception e) {
                                e.getMessage();
                }

                dismissFloatingBubbles(appContext);
        }


        // ================= DISMISS FLOATING BUBBLES =================

        public static void dismissFloatingBubbles(Context context) {

                if (context == null) return;

                Context app = context.getApplicationContext();

                try {
                        app.stopService(new Intent(app, FloatingBubbleManager.class));
                } catch (Exception ignored) {}

                try {
                        app.stopService(new Intent(app, FloatingBubbleService.class));
                } catch (Exception ignored) {}

                try {
                        app.stopService(new Intent(app, FloatingLiveRoomService.class));
                } catch (Exception ignored) {}
        }
}
