/*
 * Turns Agora RTC engine callbacks into updates on a LiveRoom. Each callback is posted to the UI
 * thread, where a private handler works on the room's views and fields through LiveRoom's static
 * accessors. Volume reports decide which occupied audio cohost seats are speaking, toggle the
 * first mic pulse and broadcast the speaking ids inside the app. Join and leave events adjust a
 * viewer count that never stays below 1. A token-expiry warning or error 109 requests a one-hour
 * publisher token and renews it, and the end of audio mixing resets the gift animation and the
 * music controls.
 */
package com.zalderio.live.liveroom;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zalderio.live.MainActivity;
import com.zalderio.live.TokenBuilder.RtcTokenBuilderSample;
import com.zalderio.live.TokenBuilder.media.RtcTokenBuilder;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostModel;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONObject;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.StringUtils;

/**
 * Holds no state of its own besides the room, so each event is handled only from the arguments and
 * from what LiveRoom and MainActivity currently hold.
 */
class LiveRoomAgoraHandler extends IRtcEngineEventHandler {
    final LiveRoom liveRoom;

    public LiveRoomAgoraHandler(LiveRoom room) {
        this.liveRoom = room;
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        // runOnUiThread moves the work to the main thread, because the handlers change views and
        // notify the cohost adapter.
        this.liveRoom.runOnUiThread(() -> handleVolumeIndication(speakers));
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        this.liveRoom.runOnUiThread(() -> handleStreamStarted(channel));
    }

    @Override
    public void onError(int err) {
        this.liveRoom.runOnUiThread(() -> handleRtcError(err));
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        this.liveRoom.runOnUiThread(() -> handleListenerJoined(uid));
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        this.liveRoom.runOnUiThread(() -> handleListenerLeft(uid));
    }

    @Override
    public void onAudioMixingFinished() {
        this.liveRoom.runOnUiThread(() -> handleMusicFinished());
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        try {
            LiveRoom room = this.liveRoom;
            // Requests a publisher token valid for 3600 seconds for the room's current channel.
            // Integer.parseInt throws when MainActivity.currentUid is null or not numeric, and the
            // catch below only logs, so in that case the old token is kept.
            String newToken = RtcTokenBuilderSample.getToken(room, LiveRoom.getCurrentAgoraChannel(room), Integer.parseInt(MainActivity.currentUid), 3600, RtcTokenBuilder.Role.Role_Publisher);
            if (LiveRoom.getRtcEngine(this.liveRoom) != null && newToken != null && !newToken.isEmpty()) {
                LiveRoom.getRtcEngine(this.liveRoom).renewToken(newToken);
            }

        } catch (Exception e) {
            Log.e("LiveRoomAgoraHandler", "Token renewal before expiry failed", e);
        }
    }

    private void handleVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
        // A null or empty report means nobody is above the threshold, so the else branch clears
        // every speaking flag.
        if (speakers != null && speakers.length != 0) {
            String localUid;
            String currentUid = MainActivity.currentUid;
            // localUid is currentUid trimmed, or "" when it is null, so " 42 " becomes "42" and a
            // blank uid becomes "".
            if (currentUid != null && !currentUid.trim().isEmpty()) {
                localUid = MainActivity.currentUid.trim();
            } else {
                String fallbackUid = MainActivity.currentUid;
                if (fallbackUid != null) {
                    localUid = fallbackUid.trim();
                } else {
                    localUid = "";
                }
            }

            // speakingIds holds lowercased string ids for matching by text, and speakingAgoraUids
            // holds only positive numeric Agora uids for matching by number.
            HashSet<String> speakingIds = new HashSet<>();
            HashSet<Integer> speakingAgoraUids = new HashSet<>();
            boolean localSpeaking = false;

            for (IRtcEngineEventHandler.AudioVolumeInfo info : speakers) {
                // An entry with volume 3 or less counts as silent and adds nothing to the sets.
                if (info != null && info.volume > 3) {
                    String speakerId;
                    int uid = info.uid;
                    // Agora reports the local user with uid 0
                    if (uid == 0) {
                        speakerId = localUid;
                    } else {
                        speakerId = String.valueOf(uid);
                    }

                    // When localUid is empty, the local speaker (uid 0) maps to "" and is kept out
                    // of speakingIds.
                    if (!speakerId.isEmpty()) {
                        speakingIds.add(speakerId.toLowerCase());
                    }

                    if (info.uid > 0) {
                        speakingAgoraUids.add(info.uid);
                    }

                    // The local user counts as speaking on a uid 0 entry, or when a remote uid
                    // equals localUid ignoring case.
                    if (info.uid == 0 || !localUid.isEmpty() && localUid.equalsIgnoreCase(speakerId)) {
                        localSpeaking = true;
                    }
                }
            }

            // The first mic pulse is hidden while the local user is audible and shown again on any
            // report where they are not.
            if (localSpeaking) {
                LiveRoom.hideFirstMicPulse(this.liveRoom);
            } else {
                LiveRoom.showFirstMicPulse(this.liveRoom);
            }

            ArrayList<String> speakingUids = new ArrayList<>();
            // The list sent out starts with the local uid in its trimmed original case, before any
            // seat ids are added.
            if (localSpeaking && !localUid.isEmpty()) {
                speakingUids.add(localUid);
            }

            if (this.liveRoom.AudiocohostList != null) {
                for (int position = 0; position < this.liveRoom.AudiocohostList.size(); ++position) {
                    AudioCohostModel model = this.liveRoom.AudiocohostList.get(position);
                    // Only occupied seats are matched against the sets. An unoccupied seat still
                    // marked as speaking is reset in the else branch below.
                    if (model != null && model.isOccupied()) {
                        String modelUid;
                        if (model.getUid() != null) {
                            modelUid = model.getUid().trim().toLowerCase();
                        } else {
                            modelUid = "";
                        }

                        JSONObject userMetaData = model.getUserMetaData();
                        String metaUserId;
                        String metaAgoraUid;
                        if (userMetaData != null) {
                            // Prefers "userId". The default from StringUtils.optStringAny is
                            // computed on every call, even when "userId" is present.
                            metaUserId = userMetaData.optString("userId", StringUtils.optStringAny(userMetaData, "id", "", "uid", "user_id")).trim().toLowerCase();
                            // Falls back from "agoraUid" to "agora_uid" to "agoraId", then to "".
                            metaAgoraUid = userMetaData.optString("agoraUid", userMetaData.optString("agora_uid", userMetaData.optString("agoraId", ""))).trim().toLowerCase();
                        } else {
                            metaUserId = "";
                            metaAgoraUid = "";
                        }

                        boolean speaking;
                        // A seat speaks when its own uid, its metadata user id or its metadata
                        // Agora uid appears in speakingIds. For example, a seat uid "U7" is
                        // lowercased to "u7" and matches a reported "u7".
                        if (!modelUid.isEmpty() && speakingIds.contains(modelUid) || !metaUserId.isEmpty() && speakingIds.contains(metaUserId) || !metaAgoraUid.isEmpty() && speakingIds.contains(metaAgoraUid)) {
                            speaking = true;
                        } else {
                            speaking = false;
                        }

                        // Numeric fallback: each id is parsed to an int and looked up in
                        // speakingAgoraUids, so "0042" matches Agora uid 42 where the string match
                        // failed. Ids that are not numeric throw, and the empty catch skips them.
                        if (!speaking && !speakingAgoraUids.isEmpty()) {
                            try {
                                if (!modelUid.isEmpty() && speakingAgoraUids.contains(Integer.parseInt(modelUid))) {
                                    speaking = true;
                                }
                            } catch (Exception e) {
                            }

                            try {
                                if (!speaking && !metaUserId.isEmpty() && speakingAgoraUids.contains(Integer.parseInt(metaUserId))) {
                                    speaking = true;
                                }
                            } catch (Exception e) {
                            }

                            try {
                                if (!speaking && !metaAgoraUid.isEmpty() && speakingAgoraUids.contains(Integer.parseInt(metaAgoraUid))) {
                                    speaking = true;
                                }
                            } catch (Exception e) {
                            }
                        }

                        // A seat that belongs to the local user is checked once more against any
                        // uid 0 entry above the threshold.
                        if (!speaking && !localUid.isEmpty() && (modelUid.equalsIgnoreCase(localUid) || metaUserId.equalsIgnoreCase(localUid))) {
                            for (IRtcEngineEventHandler.AudioVolumeInfo info : speakers) {
                                if (info != null && info.uid == 0 && info.volume > 3) {
                                    speaking = true;
                                    break;
                                }
                            }
                        }

                        // The seat is notified only when its flag changes. The "speaking_update"
                        // payload lets the adapter rebind just that seat instead of the whole row.
                        if (model.isIs_spking() != speaking) {
                            model.setIs_spking(speaking);
                            if (this.liveRoom.audioCohostAdapter != null) {
                                this.liveRoom.audioCohostAdapter.notifyItemChanged(position, "speaking_update");
                            }
                        }

                        if (speaking) {
                            // lastSpeakTime is refreshed on every report in which the seat is
                            // heard, not only when its flag changes.
                            model.setLastSpeakTime(System.currentTimeMillis());
                            // The seat uid is added trimmed, in its original case, and getUid is
                            // non-null here because modelUid is not empty. The lowercased metadata
                            // user id is added as a separate entry.
                            if (!modelUid.isEmpty() && !speakingUids.contains(model.getUid().trim())) {
                                speakingUids.add(model.getUid().trim());
                            }

                            if (!metaUserId.isEmpty() && !speakingUids.contains(metaUserId)) {
                                speakingUids.add(metaUserId);
                            }
                        }
                    } else if (model != null && model.isIs_spking()) {
                        // A seat that was freed while still flagged is cleared, so no empty seat
                        // keeps a speaking indicator.
                        model.setIs_spking(false);
                        if (this.liveRoom.audioCohostAdapter != null) {
                            this.liveRoom.audioCohostAdapter.notifyItemChanged(position, "speaking_update");
                        }
                    }
                }
            }

            // Receivers must register for this exact action and read the "SPEAKING_UIDS" extra.
            // The broadcast stays inside the app through LocalBroadcastManager.
            Intent intent = new Intent("com.zalderio.live.UPDATE_SPEAKERS");
            intent.putStringArrayListExtra("SPEAKING_UIDS", speakingUids);
            LocalBroadcastManager.getInstance(this.liveRoom).sendBroadcast(intent);
        } else {
            // Even an empty report clears all flags and broadcasts an empty list, so receivers
            // drop any highlight left from the previous report.
            LiveRoom.showFirstMicPulse(this.liveRoom);
            if (this.liveRoom.AudiocohostList != null) {
                for (int position = 0; position < this.liveRoom.AudiocohostList.size(); ++position) {
                    AudioCohostModel model = this.liveRoom.AudiocohostList.get(position);
                    if (model != null && model.isIs_spking()) {
                        model.setIs_spking(false);
                        if (this.liveRoom.audioCohostAdapter != null) {
                            this.liveRoom.audioCohostAdapter.notifyItemChanged(position, "speaking_update");
                        }
                    }
                }
            }

            Intent intent = new Intent("com.zalderio.live.UPDATE_SPEAKERS");
            intent.putStringArrayListExtra("SPEAKING_UIDS", new ArrayList<>());
            LocalBroadcastManager.getInstance(this.liveRoom).sendBroadcast(intent);
        }
    }

    private void handleRtcError(int err) {
        // Only error 109 (expired token) leads to a token renewal
        if (err != 1052 && (err < 1000 || err >= 2000) && err != 17 && err != 17 && (err == 109 || err == 109)) {
            // Uses the same token request as the expiry warning, but a failure here also shows a
            // toast, because the old token has already expired.
            try {
                LiveRoom room = this.liveRoom;
                String newToken = RtcTokenBuilderSample.getToken(room, LiveRoom.getCurrentAgoraChannel(room), Integer.parseInt(MainActivity.currentUid), 3600, RtcTokenBuilder.Role.Role_Publisher);
                if (LiveRoom.getRtcEngine(this.liveRoom) != null && newToken != null && !newToken.isEmpty()) {
                    LiveRoom.getRtcEngine(this.liveRoom).renewToken(newToken);
                }
            } catch (Exception e) {
                Log.e("LiveRoomAgoraHandler", "Token renewal after expiry failed", e);
                LiveRoom.showLiveToast(this.liveRoom, "Connection token could not be renewed");
            }
        }
    }

    private void handleStreamStarted(String channel) {
        LiveRoom.showLiveToast(this.liveRoom, "Stream started successfully");
        // Joining the channel resets the count to 1, which counts the broadcaster.
        LiveRoom.setStreamViewersCount(this.liveRoom, 1);
    }

    private void handleListenerJoined(int uid) {
        LiveRoom.showLiveToast(this.liveRoom, "Listener joined: " + uid);
        // Each remote user who joins adds one, read through the room's getter.
        LiveRoom.setStreamViewersCount(this.liveRoom, LiveRoom.getStreamViewersCount(this.liveRoom) + 1);
    }

    private void handleListenerLeft(int uid) {
        LiveRoom.showLiveToast(this.liveRoom, "Listener left: " + uid);
        LiveRoom room = this.liveRoom;
        // The count is decremented first and then raised back to 1 if it fell below, so a leave at
        // count 1 leaves the count at 1.
        LiveRoom.setStreamViewersCount(room, LiveRoom.getStreamViewersCount(room) - 1);
        if (LiveRoom.getStreamViewersCount(this.liveRoom) < 1) {
            LiveRoom.setStreamViewersCount(this.liveRoom, 1);
        }
    }

    private void handleMusicFinished() {
        // The animator is cancelled before its reference is cleared, so it stops before the gift
        // icon is reset.
        if (LiveRoom.getCurrentGiftRotationAnimator(this.liveRoom) != null) {
            LiveRoom.getCurrentGiftRotationAnimator(this.liveRoom).cancel();
            LiveRoom.clearCurrentGiftRotationAnimator(this.liveRoom);
        }

        // The icon's rotation is set back to 0 and the icon is hidden, so it does not reappear
        // mid-spin on the next gift.
        LiveRoom.getIvCurrentGift(this.liveRoom).setRotation(0.0F);
        LiveRoom.getIvCurrentGift(this.liveRoom).setVisibility(View.GONE);
        if (LiveRoom.getRtcEngine(this.liveRoom) != null) {
            LiveRoom.getRtcEngine(this.liveRoom).stopAudioMixing();
        }

        // After mixing stops, the volume monitor is stopped if LiveRoom finds it idle, and the
        // time label, progress bar and seek updates are reset.
        LiveRoom.stopSystemVolumeMonitorIfIdle(this.liveRoom);
        LiveRoom.getTvTimeDuration(this.liveRoom).setText("00:00 / 00:00");
        LiveRoom.getProgressMusic(this.liveRoom).setProgress(0);
        LiveRoom.stopMusicSeekUpdates(this.liveRoom);
        LiveRoom.showLiveToast(this.liveRoom, "Music finished");
    }

    /**
     * These static entry points call the handlers directly, without posting to the UI thread, so
     * callers must already be on the main thread because the handlers change views.
     */
    static void onListenerLeft(LiveRoomAgoraHandler handler, int uid) {
        handler.handleListenerLeft(uid);
    }

    static void onListenerJoined(LiveRoomAgoraHandler handler, int uid) {
        handler.handleListenerJoined(uid);
    }

    static void onRtcError(LiveRoomAgoraHandler handler, int err) {
        handler.handleRtcError(err);
    }

    static void onMusicFinished(LiveRoomAgoraHandler handler) {
        handler.handleMusicFinished();
    }

    static void onStreamStarted(LiveRoomAgoraHandler handler, String channel) {
        handler.handleStreamStarted(channel);
    }

    static void onVolumeIndication(LiveRoomAgoraHandler handler, IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
        handler.handleVolumeIndication(speakers);
    }
}
