// Stand-in for io.agora.rtc2.IRtcEngineEventHandler (Agora RTC SDK 4.x): the callbacks the room code
// overrides. The stand-in engine reports join success and users joining/leaving the channel.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onError(int err) {
    }

    public void onAudioMixingFinished() {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }
}
