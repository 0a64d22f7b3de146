// Stand-in for io.agora.rtc2.RtcEngineConfig (Agora RTC SDK 4.x): what RtcEngine.create is given.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
}
