// Stand-in for io.agora.rtc2.ChannelMediaOptions (Agora RTC SDK 4.x): the options of joinChannel.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer clientRoleType;
    public Integer channelProfile;
    public Boolean publishMicrophoneTrack;
    public Boolean publishCameraTrack;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
}
