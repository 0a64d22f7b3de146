/*
 * Turns RTC engine callbacks for a viewer's live room into updates on the owning JoinLiveRoom.
 * Most callbacks are re-posted to the UI thread, where private handlers read and change room state
 * through static accessors on JoinLiveRoom. Volume reports set the speaking flag on each cohost
 * seat, switch the host speaking indicator and broadcast the IDs that are speaking. The host's RTC
 * uid going offline ends the room. Token expiry and error 109 build a subscriber token from
 * MainActivity.currentUid and pass it to the engine.
 */
package com.zalderio.live.liveroom;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.zalderio.live.MainActivity;
import com.zalderio.live.TokenBuilder.RtcTokenBuilderSample;
import com.zalderio.live.TokenBuilder.media.RtcTokenBuilder;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostModel;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.HashSet;

import unnamed.StringUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.json.JSONObject;

/**
 * Holds only the room reference, and each handler reads fresh state from it on every call, so
 * nothing carries over between callbacks.
 */
class JoinRoomAgoraHandler extends IRtcEngineEventHandler {
    final JoinLiveRoom joinRoom;

    /**
     * These static entry points forward to the private handlers, so code holding a handler
     * instance can run that logic outside the engine callbacks.
     */
    public static void dispatchUserOffline(JoinRoomAgoraHandler handler, int uid) {
        handler.userOffline(uid);
    }

    public static void dispatchAudioVolume(JoinRoomAgoraHandler handler, IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfoArr) {
        handler.audioVolume(audioVolumeInfoArr);
    }

    public static void dispatchJoinChannelSuccess(String str) {
        joinChannelSuccess(str);
    }

    public static void dispatchError(JoinRoomAgoraHandler handler, int err) {
        handler.handleError(err);
    }

    public JoinRoomAgoraHandler(JoinLiveRoom JoinLiveRoom) {
        this.joinRoom = JoinLiveRoom;
    }

    @Override
    public void onJoinChannelSuccess(String str, int i, int i2) {
        this.joinRoom.runOnUiThread(new ObjectActionRunnable(str, 0));
    }

    private static void joinChannelSuccess(String str) {

    }

    @Override
    public void onUserJoined(int i, int i2) {
        this.joinRoom.runOnUiThread(() -> userJoined(i));
    }

    private static void userJoined(int i) {

    }

    @Override
    public void onUserOffline(int i, int i2) {
        // The offline check touches a Toast and room state, so it runs on the UI thread rather
        // than in the engine callback.
        this.joinRoom.runOnUiThread(new IntActionRunnable(this, i, 1));
    }

    /**
     * Only the host leaving has an effect, and other uids are ignored. A host uid of 0 or less
     * never matches, so no Toast appears before the host uid is set. With host uid 1001, uid 1001
     * ends the room and uid 1002 does nothing.
     */
    private void userOffline(int uid) {
        int hostAgoraUid = JoinLiveRoom.getHostAgoraUid(this.joinRoom);
        if (hostAgoraUid > 0 && uid == hostAgoraUid) {
            Toast.makeText(this.joinRoom, "Host ended the live", 1).show();
            JoinLiveRoom.onHostEnded(this.joinRoom);
        }
    }


    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfoArr, int i) {
        // Volume arrays are processed on the UI thread because they update the cohost list and its
        // adapter.
        this.joinRoom.runOnUiThread(new TaskDispatcher(this, audioVolumeInfoArr, 1));
    }

    private void audioVolume(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfoArr) {
        // A null or empty report means nobody is speaking. Every seat still flagged as speaking is
        // reset, and only those rows are refreshed.
        if (audioVolumeInfoArr == null || audioVolumeInfoArr.length == 0) {
            JoinLiveRoom.clearSpeakingState(this.joinRoom);
            if (JoinLiveRoom.getCohostList(this.joinRoom) != null) {
                for (int i = 0; i < JoinLiveRoom.getCohostList(this.joinRoom).size(); i++) {
                    AudioCohostModel audioCohostModel = (AudioCohostModel) JoinLiveRoom.getCohostList(this.joinRoom).get(i);
                    if (audioCohostModel != null && audioCohostModel.isIs_spking()) {
                        audioCohostModel.setIs_spking(false);
                        if (JoinLiveRoom.getCohostAdapter(this.joinRoom) != null) {
                            JoinLiveRoom.getCohostAdapter(this.joinRoom).notifyItemChanged(i, "speaking_update");
                        }
                    }
                }
            }
            // An empty list is broadcast so receivers clear their speaking indicators instead of
            // keeping the last set.
            Intent intent = new Intent("com.zalderio.live.UPDATE_SPEAKERS");
            intent.putStringArrayListExtra("SPEAKING_UIDS", new ArrayList<>());
            LocalBroadcastManager.getInstance(this.joinRoom).sendBroadcast(intent);
            return;
        }
        int hostAgoraUid = JoinLiveRoom.getHostAgoraUid(this.joinRoom);
        // Resolves to the trimmed current uid, or "" when it is null. For example, "  42 " becomes
        // "42".
        String localUid = (MainActivity.currentUid == null || MainActivity.currentUid.trim().isEmpty()) ? MainActivity.currentUid != null ? MainActivity.currentUid.trim() : "" : MainActivity.currentUid.trim();
        HashSet speakingIds = new HashSet();
        HashSet speakingAgoraUids = new HashSet();
        boolean hostSpeaking = false;
        for (IRtcEngineEventHandler.AudioVolumeInfo audioVolumeInfo : audioVolumeInfoArr) {
            // Volumes of 3 or less count as silence: 3 is skipped and 4 counts as speaking.
            if (audioVolumeInfo != null && audioVolumeInfo.volume > 3) {
                // uid 0 is the local user
                String speakerId = audioVolumeInfo.uid == 0 ? localUid : String.valueOf(audioVolumeInfo.uid);
                if (!speakerId.isEmpty()) {
                    speakingIds.add(speakerId.toLowerCase());
                }
                // Numeric RTC uids are kept apart from the string IDs so seats whose IDs are
                // numeric strings can be matched by value below.
                if (audioVolumeInfo.uid > 0) {
                    speakingAgoraUids.add(Integer.valueOf(audioVolumeInfo.uid));
                }
                // The host counts as speaking if the RTC uid matches, if the speaker ID equals the
                // host uid ignoring case, or if the local user (uid 0) is the host.
                boolean isHost = hostAgoraUid > 0 && audioVolumeInfo.uid == hostAgoraUid;
                if (JoinLiveRoom.getHostUid(this.joinRoom) != null && JoinLiveRoom.getHostUid(this.joinRoom).equalsIgnoreCase(speakerId)) {
                    isHost = true;
                }
                if (audioVolumeInfo.uid == 0 && JoinLiveRoom.getHostUid(this.joinRoom) != null && JoinLiveRoom.getHostUid(this.joinRoom).equalsIgnoreCase(localUid)) {
                    isHost = true;
                }
                if (isHost) {
                    hostSpeaking = true;
                }
            }
        }
        if (hostSpeaking) {
            JoinLiveRoom.onLocalSpeaking(this.joinRoom);
        } else {
            JoinLiveRoom.onLocalNotSpeaking(this.joinRoom);
        }
        // When the host speaks, both the host uid and the host's RTC uid are listed, so receivers
        // can match either form. Host "abc" with RTC uid 1001 gives ["abc", "1001"].
        ArrayList<String> speakingUids = new ArrayList<>();
        if (hostSpeaking) {
            if (JoinLiveRoom.getHostUid(this.joinRoom) != null && !JoinLiveRoom.getHostUid(this.joinRoom).trim().isEmpty() && !speakingUids.contains(JoinLiveRoom.getHostUid(this.joinRoom).trim())) {
                speakingUids.add(JoinLiveRoom.getHostUid(this.joinRoom).trim());
            }
            if (hostAgoraUid > 0 && !speakingUids.contains(String.valueOf(hostAgoraUid))) {
                speakingUids.add(String.valueOf(hostAgoraUid));
            }
        }
        if (JoinLiveRoom.getCohostList(this.joinRoom) != null) {
            for (int position = 0; position < JoinLiveRoom.getCohostList(this.joinRoom).size(); position++) {
                AudioCohostModel audioCohostModel2 = (AudioCohostModel) JoinLiveRoom.getCohostList(this.joinRoom).get(position);
                if (audioCohostModel2 != null && audioCohostModel2.isOccupied()) {
                    // A seat can be identified by its own uid, a userId-style field in its
                    // metadata, or an RTC uid in its metadata, each trimmed and lowercased so it
                    // compares with the lowercased speakingIds.
                    String modelUid = audioCohostModel2.getUid() != null ? audioCohostModel2.getUid().trim().toLowerCase() : "";
                    JSONObject userMetaData = audioCohostModel2.getUserMetaData();
                    String metaUserId = userMetaData != null ? userMetaData.optString("userId", StringUtils.getStringByKeys(userMetaData, "id", "", "uid", "user_id")).trim().toLowerCase() : "";
                    String metaAgoraUid = userMetaData != null ? userMetaData.optString("agoraUid", userMetaData.optString("agora_uid", userMetaData.optString("agoraId", ""))).trim().toLowerCase() : "";
                    boolean speaking = (!modelUid.isEmpty() && speakingIds.contains(modelUid)) || (!metaUserId.isEmpty() && speakingIds.contains(metaUserId)) || (!metaAgoraUid.isEmpty() && speakingIds.contains(metaAgoraUid));
                    // If no string matches, each ID is parsed as an int and looked up among the
                    // RTC uids. Seat uid "007" parses to 7 and matches RTC uid 7 even though "007"
                    // is not "7". Non-numeric IDs throw and that check is skipped.
                    if (!speaking && !speakingAgoraUids.isEmpty()) {
                        try {
                            if (!modelUid.isEmpty() && speakingAgoraUids.contains(Integer.valueOf(Integer.parseInt(modelUid)))) {
                                speaking = true;
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            if (!speaking && !metaUserId.isEmpty() && speakingAgoraUids.contains(Integer.valueOf(Integer.parseInt(metaUserId)))) {
                                speaking = true;
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            if (!speaking && !metaAgoraUid.isEmpty() && speakingAgoraUids.contains(Integer.valueOf(Integer.parseInt(metaAgoraUid)))) {
                                speaking = true;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // A seat belonging to the local user counts as speaking when any entry with
                    // uid 0 is above the threshold, since the engine reports the local user as uid
                    // 0.
                    if (!speaking && !localUid.isEmpty() && (modelUid.equalsIgnoreCase(localUid) || metaUserId.equalsIgnoreCase(localUid))) {
                        int length = audioVolumeInfoArr.length;
                        int i3 = 0;
                        while (true) {
                            if (i3 >= length) {
                                break;
                            }
                            IRtcEngineEventHandler.AudioVolumeInfo audioVolumeInfo2 = audioVolumeInfoArr[i3];
                            if (audioVolumeInfo2 != null && audioVolumeInfo2.uid == 0 && audioVolumeInfo2.volume > 3) {
                                speaking = true;
                                break;
                            }
                            i3++;
                        }
                    }
                    // The adapter row is refreshed only when the flag actually changes, so
                    // repeated reports with the same state do not rebind rows.
                    if (audioCohostModel2.isIs_spking() != speaking) {
                        audioCohostModel2.setIs_spking(speaking);
                        if (JoinLiveRoom.getCohostAdapter(this.joinRoom) != null) {
                            JoinLiveRoom.getCohostAdapter(this.joinRoom).notifyItemChanged(position, "speaking_update");
                        }
                    }
                    if (speaking) {
                        // Records when a speaking seat was last heard. The seat uid and metadata
                        // userId are added to the broadcast list once each.
                        audioCohostModel2.setLastSpeakTime(System.currentTimeMillis());
                        if (!modelUid.isEmpty() && !speakingUids.contains(audioCohostModel2.getUid().trim())) {
                            speakingUids.add(audioCohostModel2.getUid().trim());
                        }
                        if (!metaUserId.isEmpty() && !speakingUids.contains(metaUserId)) {
                            speakingUids.add(metaUserId);
                        }
                    }
                } else if (audioCohostModel2 != null && audioCohostModel2.isIs_spking()) {
                    // An empty seat that is still flagged as speaking is reset so its row stops
                    // showing the speaking state.
                    audioCohostModel2.setIs_spking(false);
                    if (JoinLiveRoom.getCohostAdapter(this.joinRoom) != null) {
                        JoinLiveRoom.getCohostAdapter(this.joinRoom).notifyItemChanged(position, "speaking_update");
                    }
                }
            }
        }
        // Broadcasts the collected IDs, which may be empty when nobody above the threshold maps to
        // the host or a seat.
        Intent intent = new Intent("com.zalderio.live.UPDATE_SPEAKERS");
        intent.putStringArrayListExtra("SPEAKING_UIDS", speakingUids);
        LocalBroadcastManager.getInstance(this.joinRoom).sendBroadcast(intent);
    }

    @Override
    public void onTokenPrivilegeWillExpire(String str) {
        try {
            // A null or non-numeric current uid makes parseInt throw. The catch then logs the
            // failure and the old token stays in place.
            String token = RtcTokenBuilderSample.getToken(this.joinRoom, JoinLiveRoom.getAgoraChannel(this.joinRoom), Integer.parseInt(MainActivity.currentUid), 3600, RtcTokenBuilder.Role.Role_Subscriber);
            // The token is passed to the engine only if the engine exists and the token is
            // non-empty, so a missing engine or blank token is skipped silently.
            if (JoinLiveRoom.getRtcEngine(this.joinRoom) != null && token != null && !token.isEmpty()) {
                JoinLiveRoom.getRtcEngine(this.joinRoom).renewToken(token);
            }
        } catch (Exception e) {
            Log.e("JoinRoomAgoraHandler", "Token renewal failed", e);
        }
    }

    @Override
    public void onError(int i) {
        // The error code is carried to the UI thread because the 109 path may show a Toast.
        this.joinRoom.runOnUiThread(new IntActionRunnable(this, i, 0));
    }

    private void handleError(int err) {
        // Codes 1052, 17 and the range 1000 to 1999 fall straight through. Of the remaining codes,
        // only 109 does anything: 1500 is passed over, while 109 rebuilds the subscriber token as
        // on expiry.
        if (err != 1052 && ((err < 1000 || err >= 2000) && err != 17 && err != 17)) {
            // Renew the token for error 109
            if (err == 109 || err == 109) {
                try {
                    String token = RtcTokenBuilderSample.getToken(this.joinRoom, JoinLiveRoom.getAgoraChannel(this.joinRoom), Integer.parseInt(MainActivity.currentUid), 3600, RtcTokenBuilder.Role.Role_Subscriber);
                    if (JoinLiveRoom.getRtcEngine(this.joinRoom) != null && token != null && !token.isEmpty()) {
                        JoinLiveRoom.getRtcEngine(this.joinRoom).renewToken(token);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Log.e("JoinRoomAgoraHandler", "Token renewal failed", e);
                    // Unlike the expiry callback, a failure here also tells the user with a long
                    // Toast, since this path already runs on the UI thread.
                    Toast.makeText(this.joinRoom, "Session expired", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            return;
        }
    }
}
