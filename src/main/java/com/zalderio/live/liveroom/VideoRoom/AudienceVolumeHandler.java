/*
 * Receives Agora RTC engine events for an audience member in the video room and does most of the
 * work on the UI thread. Volume reports set speaking flags on the audio cohost seats and broadcast
 * the list of speaking uids locally. Join and video-state events attach the host's video or cohost
 * videos. When the host goes offline, its container is cleared and the activity is notified. Token
 * expiry and error 109 build a new publisher token for the current uid and renew it on the engine.
 * The static helpers re-enter these callbacks with zeros for the extra arguments.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.content.Intent;
import android.util.Log;

import com.zalderio.live.MainActivity;
import com.zalderio.live.TokenBuilder.RtcTokenBuilderSample;
import com.zalderio.live.TokenBuilder.media.RtcTokenBuilder;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostModel;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.ArrayList;

import unnamed.StringUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.json.JSONObject;

class AudienceVolumeHandler extends IRtcEngineEventHandler {
    final VideoAudince audience;

    public AudienceVolumeHandler(VideoAudince audience) {
        this.audience = audience;
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        this.audience.runOnUiThread(() -> {
            Intent intent;
            // With no speakers, every seat's flag is cleared and an empty list is still broadcast,
            // so listeners can drop any speaking indicator.
            if (speakers == null || speakers.length == 0) {
                // RESET ALL
                if (this.audience.AudiocohostList != null) {
                    for (int i = 0; i < this.audience.AudiocohostList.size(); i++) {
                        AudioCohostModel model = this.audience.AudiocohostList.get(i);
                        if (model != null && model.isIs_spking()) {
                            model.setIs_spking(false);
                            if (this.audience.audioCohostAdapter != null) {
                                this.audience.audioCohostAdapter.notifyItemChanged(i, "speaking_update");
                            }
                        }
                    }
                }
                ArrayList<String> speakingUidsList = new ArrayList<>();
                intent = new Intent("com.zalderio.live.UPDATE_SPEAKERS");
                intent.putStringArrayListExtra("SPEAKING_UIDS", speakingUidsList);
                LocalBroadcastManager.getInstance(this.audience).sendBroadcast(intent);
                return;
            }

            // Flags are reset before each report and set again only for seats matched below, so a
            // seat stays marked only while it keeps appearing in reports.
            if (this.audience.AudiocohostList != null) {
                for (int ix = 0; ix < this.audience.AudiocohostList.size(); ix++) {
                    AudioCohostModel model = this.audience.AudiocohostList.get(ix);
                    if (model != null && model.isIs_spking()) {
                        model.setIs_spking(false); // RESET FLAG
                        if (this.audience.audioCohostAdapter != null) {
                            this.audience.audioCohostAdapter.notifyItemChanged(ix, "speaking_update"); // UPDATE UI
                        }
                    }
                }
            }
            // myUid is the trimmed current uid, or an empty string when currentUid is null.
            String myUid = null;
            if (MainActivity.currentUid != null && !MainActivity.currentUid.trim().isEmpty()) {
                myUid = MainActivity.currentUid.trim();
            } else if (MainActivity.currentUid != null) {
                myUid = MainActivity.currentUid.trim();
            } else {
                myUid = "";
            }

            boolean isMeSpeaking = false;

            for (AudioVolumeInfo speaker : speakers) {
                // Only speakers with volume above 6 count: volume 6 is ignored, volume 7 counts.
                if (speaker.volume > 6) { // Low threshold
                    // Determine speaker UID
                    String speakerUidStr = (speaker.uid == 0) ? myUid : String.valueOf(speaker.uid);

                    // Check if the speaker is the host
                    boolean isThisMeLocal = VideoAudince.getHostUid(this.audience) != null &&
                            VideoAudince.getHostUid(this.audience).equalsIgnoreCase(speakerUidStr);

                    // Check if the local user (uid 0) is the host
                    boolean isThisMeViaHost = (speaker.uid == 0) &&
                            VideoAudince.getHostUid(this.audience) != null &&
                            VideoAudince.getHostUid(this.audience).equalsIgnoreCase(myUid);

                    // isMeSpeaking becomes true whenever the speaking uid equals the host uid,
                    // compared case-insensitively. For uid 0, that means the local user is the
                    // host.
                    if (isThisMeLocal || isThisMeViaHost) {
                        isMeSpeaking = true;
                    }

                    // --- UPDATE AUDIO COHOST LIST ANIMATION ---
                    if (this.audience.AudiocohostList != null) {
                        for (int i = 0; i < this.audience.AudiocohostList.size(); i++) {
                            AudioCohostModel model = this.audience.AudiocohostList.get(i);

                            // Only occupied seats are matched. A seat matches on its own uid, or
                            // failing that on uid, user_id or userId, or on agoraUid or agora_uid
                            // in its metadata.
                            if (model != null && model.isOccupied()) {
                                boolean isCohostMe = false;

                                // Method 1: Check direct UID
                                if (model.getUid() != null) {
                                    isCohostMe = model.getUid().equalsIgnoreCase(speakerUidStr);
                                }

                                // Method 2: Check in metadata as fallback
                                JSONObject metaData = model.getUserMetaData();
                                if (!isCohostMe && metaData != null) {
                                    String metaUid = StringUtils.optStringWithFallbacks(metaData, "uid", "", "user_id", "userId");
                                    String metaAgoraUid = metaData.optString("agoraUid", metaData.optString("agora_uid", ""));
                                    isCohostMe = (speakerUidStr.equalsIgnoreCase(metaUid) || speakerUidStr.equalsIgnoreCase(metaAgoraUid));
                                }

                                if (isCohostMe) {
                                    // 1. Update Object & UI for Seat Animation
                                    model.setIs_spking(true);
                                    model.setLastSpeakTime(System.currentTimeMillis());
                                    if (this.audience.audioCohostAdapter != null) {
                                        this.audience.audioCohostAdapter.notifyItemChanged(i, "speaking_update");
                                    }
                                    // The break stops at the first matching seat, so one speaker
                                    // marks at most one seat per report.
                                    break; // Found this speaker, stop looping
                                }
                            }
                        }
                    }
                }
            }

            // --- BROADCAST SPEAKING UIDS ---
            ArrayList<String> speakingUidsList = new ArrayList();

            // The host uid goes first in the list when the host is speaking.
            if (isMeSpeaking && VideoAudince.getHostUid(this.audience) != null &&
                    !VideoAudince.getHostUid(this.audience).trim().isEmpty()) {

                speakingUidsList.add(VideoAudince.getHostUid(this.audience).trim());

            }

            if (this.audience.AudiocohostList != null) {
                for (AudioCohostModel audiocohostModel : this.audience.AudiocohostList) {
                    if (audiocohostModel != null && audiocohostModel.isOccupied() && audiocohostModel.isIs_spking()) {

                        // A speaking seat can add both its uid and its metadata uid, so the same
                        // uid may appear twice in the broadcast list.
                        if (audiocohostModel.getUid() != null && !audiocohostModel.getUid().trim().isEmpty()) {
                            speakingUidsList.add(audiocohostModel.getUid().trim());
                        }

                        JSONObject metaData = audiocohostModel.getUserMetaData();
                        if (metaData != null) {
                            String metaUid = StringUtils.optStringWithFallbacks(metaData,"uid","","user_id","userId");
                            if (!metaUid.trim().isEmpty()) {
                                speakingUidsList.add(metaUid.trim());

                            }
                        }
                    }
                }
            }

            // Broadcast the update
            intent = new Intent("com.zalderio.live.UPDATE_SPEAKERS");
            intent.putStringArrayListExtra("SPEAKING_UIDS", speakingUidsList);
            LocalBroadcastManager.getInstance(this.audience).sendBroadcast(intent);
        });
    }

    @Override
    public void onError(int err) {
        this.audience.runOnUiThread(() -> {
            // Error 1052, any code from 1000 to 1999, and 17 are ignored; only 109 leads to a
            // token renewal.
            if (err != 1052) {
                if (err < 1000 || err >= 2000) {
                    if (err != 17 && err != 17) {
                        if (err == 109 || err == 109) {
                            try {
                                // parseInt throws on a non-numeric current uid; the exception is
                                // caught and logged, and the old token stays in place.
                                String newToken = RtcTokenBuilderSample.getToken(this.audience, VideoAudince.getChannelName(this.audience), Integer.parseInt(MainActivity.currentUid), 3600, RtcTokenBuilder.Role.Role_Publisher);
                                if (VideoAudince.getRtcEngine(this.audience) != null && newToken != null && !newToken.isEmpty()) {
                                    VideoAudince.getRtcEngine(this.audience).renewToken(newToken);
                                }
                            } catch (Exception e) {
                                Log.e("AudienceVolumeHandler", "Token renewal failed", e);
                            }
                        }
                    }
                }
            }

        });
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        this.audience.runOnUiThread(() -> {
            // Once joined, set up the host video
            if (VideoAudince.getHostUid(this.audience) != null && !VideoAudince.getHostUid(this.audience).trim().isEmpty()) {
                try {
                    // The host uid must parse as an int; a non-numeric value silently skips the
                    // host video setup.
                    int hostUid = Integer.parseInt(VideoAudince.getHostUid(this.audience).trim());
                    VideoAudince.setupHostVideo(this.audience, hostUid);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        this.audience.runOnUiThread(() -> {

            // ===============================
            // 1. HOST STREAM CHECK
            // ===============================
            if (VideoAudince.getHostUid(this.audience) != null && !VideoAudince.getHostUid(this.audience).trim().isEmpty()) {

                String expectedHostUid = VideoAudince.getHostUid(this.audience).trim();
                String incomingUid = String.valueOf(uid).trim();

                // The engine's int uid is turned into decimal text and compared with the trimmed
                // stored host uid as strings.
                if (incomingUid.equals(expectedHostUid)) {
                    // ----- HOST STREAM -----
                    if (state == 2 || state == 1) {

                        if (this.audience.hostVideoContainer != null &&
                                this.audience.hostVideoContainer.getChildCount() == 0) {

                            VideoAudince.setupHostVideo(this.audience, uid);
                        }
                    }
                    // Host events return here and never reach the cohost branch, whatever their
                    // state.
                    return;
                }
            }

            // ===============================
            // 2. COHOST / SPEAKER ONLY
            // ===============================

            if (state == 2) {
                // For other users, state 2 attaches their video, states 0 or 4 remove it, and any
                // other state changes nothing.
                VideoAudince.setupRemoteVideo(this.audience, uid);
            } else if (state == 0 || state == 4) {
                VideoAudince.removeRemoteVideo(this.audience, uid);
            }

        });
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        // This callback does not post to the UI thread; the token is built and renewed on
        // whichever thread delivers the callback.
        try {
            String newToken = RtcTokenBuilderSample.getToken(this.audience, VideoAudince.getChannelName(this.audience), Integer.parseInt(MainActivity.currentUid), 3600, RtcTokenBuilder.Role.Role_Publisher);
            if (VideoAudince.getRtcEngine(this.audience) != null && newToken != null && !newToken.isEmpty()) {
                VideoAudince.getRtcEngine(this.audience).renewToken(newToken);
            }
        } catch (Exception e) {
            Log.e("AudienceVolumeHandler", "Token renewal failed", e);
        }

    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        VideoAudince.getHostUid(this.audience);
        this.audience.runOnUiThread(() -> {
            // Check karein ki join karne wala uid host ka hi hai
            if (VideoAudince.getHostUid(this.audience) != null &&
                    !VideoAudince.getHostUid(this.audience).trim().isEmpty() &&
                    String.valueOf(uid).trim().equals(VideoAudince.getHostUid(this.audience).trim())) {

                // Jab Agora use join hone ka signal de de, hum turant surface set karenge video play hai ya nahi
                VideoAudince.setupHostVideo(this.audience, uid);
            }
        });
    }


    @Override
    public void onUserOffline(int uid, int reason) {
        this.audience.runOnUiThread(() -> {
            // Remote video is removed for any uid that leaves. A departing host also empties the
            // host container and triggers onHostLeft.
            VideoAudince.removeRemoteVideo(this.audience, uid);
            if (String.valueOf(uid).equals(VideoAudince.getHostUid(this.audience))) {
                this.audience.hostVideoContainer.removeAllViews();
                VideoAudince.onHostLeft(this.audience);
            }

        });
    }

    /**
     * These helpers pass 0 for reason, elapsed and totalVolume. handleJoinChannel also passes uid
     * 0, which onJoinChannelSuccess does not read.
     */
    static void handleEngineError(AudienceVolumeHandler handler, int err) {
        handler.onError(err);
    }

    static void handleUserOffline(AudienceVolumeHandler handler, int uid) {
        handler.onUserOffline(uid, 0);
    }

    static void handleUserJoined(AudienceVolumeHandler handler, int uid) {
        handler.onUserJoined(uid, 0);
    }

    static void handleAudioVolume(AudienceVolumeHandler handler, AudioVolumeInfo[] speakers) {
        handler.onAudioVolumeIndication(speakers, 0);
    }

    static void handleJoinChannel(AudienceVolumeHandler handler) {
        handler.onJoinChannelSuccess(VideoAudince.getChannelName(handler.audience), 0, 0);
    }

    static void handleRemoteVideoState(AudienceVolumeHandler handler, int uid, int state) {
        handler.onRemoteVideoStateChanged(uid, state, 0, 0);
    }
}
