/*
 * Provides static helpers that read loosely shaped gift-event JSON. They try several alternative
 * key names in order and return the first usable value, or else a fallback or an empty string.
 */
package com.zalderio.live.liveroom;

import org.json.JSONObject;

final class RoomGiftEventUtils {
    private RoomGiftEventUtils() {
    }

    /**
     * Tries each key in order and parses its text form. For example, with keys "count","amount"
     * and {"amount":"12"}, count is missing and 12 is returned. {"amount":"1.5"} fails to parse,
     * so the fallback is returned.
     */
    public static int firstInt(JSONObject json, int fallback, String... keys) {
        for (String key : keys) {
            if (!json.has(key) || json.isNull(key)) {
                continue;
            }
            Object raw = json.opt(key);
            try {
                return Integer.parseInt(String.valueOf(raw));
            } catch (NumberFormatException ignored) {
            }
        }
        return fallback;
    }

    private static String firstString(JSONObject json, String... keys) {
        for (String key : keys) {
            String value = json.optString(key, "").trim();
            // Blank values and the literal text null count as absent, so the next key is tried.
            if (value.isEmpty() || "null".equalsIgnoreCase(value)) {
                continue;
            }
            return value;
        }
        return "";
    }

    public static String receiverSeatNumber(Object receiverObject) {
        // Anything that is not a JSONObject, including null, gives an empty string.
        if (!(receiverObject instanceof JSONObject)) {
            return "";
        }
        JSONObject receiver = (JSONObject) receiverObject;
        String raw = firstString(receiver, "seat_number", "seatNumber", "seat");
        if (raw.isEmpty()) {
            return "";
        }
        return raw;
    }

    public static String receiverUid(Object receiverObject) {
        // JSONObject.NULL is treated like null. A bare value such as 42 is returned in its text
        // form, "42".
        if (receiverObject == null || receiverObject == JSONObject.NULL) {
            return "";
        }
        if (receiverObject instanceof JSONObject) {
            return firstString((JSONObject) receiverObject, "uid", "receiver_uid", "user_uid", "user_id", "id");
        }
        return String.valueOf(receiverObject);
    }
}
