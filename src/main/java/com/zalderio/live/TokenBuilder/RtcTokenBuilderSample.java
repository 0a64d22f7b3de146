package com.zalderio.live.TokenBuilder;

import android.content.Context;

import com.zalderio.live.TokenBuilder.media.RtcTokenBuilder;
import com.zalderio.live.Utils.UserDataSaver;

/** Builds the RTC token for a room from the Agora app id and certificate that userData saved. */
public class RtcTokenBuilderSample {

    public static String getToken(Context context, String channelName, int uid, int expirationTimeInSeconds,
            RtcTokenBuilder.Role role) {
        String appId = UserDataSaver.getStringFromPrefs(context, "Agora_AppID", "");
        String appCertificate = UserDataSaver.getStringFromPrefs(context, "Agora_Certificates", "");
        int timestamp = (int) (System.currentTimeMillis() / 1000 + expirationTimeInSeconds);
        try {
            return new RtcTokenBuilder().buildTokenWithUid(appId, appCertificate, channelName, uid, role, timestamp);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
