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

class JoinRoomAgoraHandler extends IRtcEngineEventHandler {
    final JoinLiveRoom joinRoom;

    public static void dispatchUserOffline(JoinRoomAgoraHandler handler, int i) {
        handler.userOffline(i);
    }

    public static void dispatchAudioVolume(JoinRoomAgoraHandler handler, IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfoArr) {
        handler.audioVolume(audioVolumeInfoArr);
    }

    public static void dispatchJoinChannelSuccess(String str) {
        joinChannelSuccess(str);
    }

    public static void dispatchError(JoinRoomAgoraHandler handler, int i) {
        handler.handleError(i);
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
        this.joinRoom.runOnUiThread(new IntActionRunnable(this, i, 1));
    }

    private void userOffline(int i) {
        int hostAgoraUid = JoinLiveRoom.getHostAgoraUid(this.joinRoom);
        if (hostAgoraUid > 0 && i == hostAgoraUid) {
            Toast.makeText(this.joinRoom, "Host ended the live", 1).show();
            JoinLiveRoom.onHostEnded(this.joinRoom);
        }
    }


    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfoArr, int i) {
        this.joinRoom.runOnUiThread(new TaskDispatcher(this, audioVolumeInfoArr, 1));
    }

    private void audioVolume(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfoArr) {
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
            Intent intent = new Intent("com.zalderio.live.UPDATE_SPEAKERS");
            intent.putStringArrayListExtra("SPEAKING_UIDS", new ArrayList<>());
            LocalBroadcastManager.getInstance(this.joinRoom).sendBroadcast(intent);
            return;
        }
        int hostAgoraUid = JoinLiveRoom.getHostAgoraUid(this.joinRoom);
        String trim = (MainActivity.currentUid == null || MainActivity.currentUid.trim().isEmpty()) ? MainActivity.currentUid != null ? MainActivity.currentUid.trim() : "" : MainActivity.currentUid.trim();
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        boolean z = false;
        for (IRtcEngineEventHandler.AudioVolumeInfo audioVolumeInfo : audioVolumeInfoArr) {
            if (audioVolumeInfo != null && audioVolumeInfo.volume > 3) {
                // uid 0 is the local user
                String valueOf = audioVolumeInfo.uid == 0 ? trim : String.valueOf(audioVolumeInfo.uid);
                if (!valueOf.isEmpty()) {
                    hashSet.add(valueOf.toLowerCase());
                }
                if (audioVolumeInfo.uid > 0) {
                    hashSet2.add(Integer.valueOf(audioVolumeInfo.uid));
                }
                boolean z2 = hostAgoraUid > 0 && audioVolumeInfo.uid == hostAgoraUid;
                if (JoinLiveRoom.getHostUid(this.joinRoom) != null && JoinLiveRoom.getHostUid(this.joinRoom).equalsIgnoreCase(valueOf)) {
                    z2 = true;
                }
                if (audioVolumeInfo.uid == 0 && JoinLiveRoom.getHostUid(this.joinRoom) != null && JoinLiveRoom.getHostUid(this.joinRoom).equalsIgnoreCase(trim)) {
                    z2 = true;
                }
                if (z2) {
                    z = true;
                }
            }
        }
        if (z) {
            JoinLiveRoom.onLocalSpeaking(this.joinRoom);
        } else {
            JoinLiveRoom.onLocalNotSpeaking(this.joinRoom);
        }
        ArrayList<String> arrayList = new ArrayList<>();
        if (z) {
            if (JoinLiveRoom.getHostUid(this.joinRoom) != null && !JoinLiveRoom.getHostUid(this.joinRoom).trim().isEmpty() && !arrayList.contains(JoinLiveRoom.getHostUid(this.joinRoom).trim())) {
                arrayList.add(JoinLiveRoom.getHostUid(this.joinRoom).trim());
            }
            if (hostAgoraUid > 0 && !arrayList.contains(String.valueOf(hostAgoraUid))) {
                arrayList.add(String.valueOf(hostAgoraUid));
            }
        }
        if (JoinLiveRoom.getCohostList(this.joinRoom) != null) {
            for (int i2 = 0; i2 < JoinLiveRoom.getCohostList(this.joinRoom).size(); i2++) {
                AudioCohostModel audioCohostModel2 = (AudioCohostModel) JoinLiveRoom.getCohostList(this.joinRoom).get(i2);
                if (audioCohostModel2 != null && audioCohostModel2.isOccupied()) {
                    String trim2 = audioCohostModel2.getUid() != null ? audioCohostModel2.getUid().trim().toLowerCase() : "";
                    JSONObject userMetaData = audioCohostModel2.getUserMetaData();
                    String trim3 = userMetaData != null ? userMetaData.optString("userId", StringUtils.getStringByKeys(userMetaData, "id", "", "uid", "user_id")).trim().toLowerCase() : "";
                    String trim4 = userMetaData != null ? userMetaData.optString("agoraUid", userMetaData.optString("agora_uid", userMetaData.optString("agoraId", ""))).trim().toLowerCase() : "";
                    boolean z3 = (!trim2.isEmpty() && hashSet.contains(trim2)) || (!trim3.isEmpty() && hashSet.contains(trim3)) || (!trim4.isEmpty() && hashSet.contains(trim4));
                    if (!z3 && !hashSet2.isEmpty()) {
                        try {
                            if (!trim2.isEmpty() && hashSet2.contains(Integer.valueOf(Integer.parseInt(trim2)))) {
                                z3 = true;
                            }
                        } catch (Exception unused) {
                        }
                        try {
                            if (!z3 && !trim3.isEmpty() && hashSet2.contains(Integer.valueOf(Integer.parseInt(trim3)))) {
                                z3 = true;
                            }
                        } catch (Exception unused2) {
                        }
                        try {
                            if (!z3 && !trim4.isEmpty() && hashSet2.contains(Integer.valueOf(Integer.parseInt(trim4)))) {
                                z3 = true;
                            }
                        } catch (Exception unused3) {
                        }
                    }
                    if (!z3 && !trim.isEmpty() && (trim2.equalsIgnoreCase(trim) || trim3.equalsIgnoreCase(trim))) {
                        int length = audioVolumeInfoArr.length;
                        int i3 = 0;
                        while (true) {
                            if (i3 >= length) {
                                break;
                            }
                            IRtcEngineEventHandler.AudioVolumeInfo audioVolumeInfo2 = audioVolumeInfoArr[i3];
                            if (audioVolumeInfo2 != null && audioVolumeInfo2.uid == 0 && audioVolumeInfo2.volume > 3) {
                                z3 = true;
                                break;
                            }
                            i3++;
                        }
                    }
                    if (audioCohostModel2.isIs_spking() != z3) {
                        audioCohostModel2.setIs_spking(z3);
                        if (JoinLiveRoom.getCohostAdapter(this.joinRoom) != null) {
                            JoinLiveRoom.getCohostAdapter(this.joinRoom).notifyItemChanged(i2, "speaking_update");
                        }
                    }
                    if (z3) {
                        audioCohostModel2.setLastSpeakTime(System.currentTimeMillis());
                        if (!trim2.isEmpty() && !arrayList.contains(audioCohostModel2.getUid().trim())) {
                            arrayList.add(audioCohostModel2.getUid().trim());
                        }
                        if (!trim3.isEmpty() && !arrayList.contains(trim3)) {
                            arrayList.add(trim3);
                        }
                    }
                } else if (audioCohostModel2 != null && audioCohostModel2.isIs_spking()) {
                    audioCohostModel2.setIs_spking(false);
                    if (JoinLiveRoom.getCohostAdapter(this.joinRoom) != null) {
                        JoinLiveRoom.getCohostAdapter(this.joinRoom).notifyItemChanged(i2, "speaking_update");
                    }
                }
            }
        }
        Intent intent2 = new Intent("com.zalderio.live.UPDATE_SPEAKERS");
        intent2.putStringArrayListExtra("SPEAKING_UIDS", arrayList);
        LocalBroadcastManager.getInstance(this.joinRoom).sendBroadcast(intent2);
    }

    @Override
    public void onTokenPrivilegeWillExpire(String str) {
        try {
            String token = RtcTokenBuilderSample.getToken(this.joinRoom, JoinLiveRoom.getAgoraChannel(this.joinRoom), Integer.parseInt(MainActivity.currentUid), 3600, RtcTokenBuilder.Role.Role_Subscriber);
            if (JoinLiveRoom.getRtcEngine(this.joinRoom) != null && token != null && !token.isEmpty()) {
                JoinLiveRoom.getRtcEngine(this.joinRoom).renewToken(token);
            }
        } catch (Exception e) {
            Log.e("JoinRoomAgoraHandler", "Token renewal failed", e);
        }
    }

    @Override
    public void onError(int i) {
        this.joinRoom.runOnUiThread(new IntActionRunnable(this, i, 0));
    }

    private void handleError(int i) {
        if (i != 1052 && ((i < 1000 || i >= 2000) && i != 17 && i != 17)) {
            // Renew the token for error 109
            if (i == 109 || i == 109) {
                try {
                    String token = RtcTokenBuilderSample.getToken(this.joinRoom, JoinLiveRoom.getAgoraChannel(this.joinRoom), Integer.parseInt(MainActivity.currentUid), 3600, RtcTokenBuilder.Role.Role_Subscriber);
                    if (JoinLiveRoom.getRtcEngine(this.joinRoom) != null && token != null && !token.isEmpty()) {
                        JoinLiveRoom.getRtcEngine(this.joinRoom).renewToken(token);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Log.e("JoinRoomAgoraHandler", "Token renewal failed", e);
                    Toast.makeText(this.joinRoom, "Session expired", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            return;
        }
    }
}
