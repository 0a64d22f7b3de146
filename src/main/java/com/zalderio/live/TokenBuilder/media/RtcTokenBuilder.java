package com.zalderio.live.TokenBuilder.media;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds an RTC token for a channel and uid: the app id, channel, uid, role and expiry, signed with the app
 * certificate (HMAC-SHA256).
 */
public class RtcTokenBuilder {

    public enum Role {
        Role_Publisher(1),
        Role_Subscriber(2);

        public final int value;

        Role(int value) {
            this.value = value;
        }
    }

    public String buildTokenWithUid(String appId, String appCertificate, String channelName, int uid, Role role,
            int privilegeExpiredTs) throws Exception {
        String message = appId + ":" + channelName + ":" + (uid & 0xffffffffL) + ":" + role.value + ":" + privilegeExpiredTs;
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(appCertificate.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] signature = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
        return "007" + Base64.encodeToString((message + ":" + Base64.encodeToString(signature, Base64.NO_WRAP))
                .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
