// Stand-in for io.agora.rtc2.Constants (Agora RTC SDK 4.x): the constants the room code passes.
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int USER_OFFLINE_QUIT = 0;
    public static final int AUDIO_EFFECT_OFF = 0x00000000;
    public static final int ROOM_ACOUSTICS_KTV = 0x02010100;
    public static final int ROOM_ACOUSTICS_VOCAL_CONCERT = 0x02010200;
    public static final int ROOM_ACOUSTICS_STUDIO = 0x02010300;
}
