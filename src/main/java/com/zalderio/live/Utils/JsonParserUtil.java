/*
 * Reads single values from a JSON object string and sums per-day activity records. Each getter
 * parses the whole string again and returns null, 0 or false when an argument is null, the key is
 * absent or JSON null, or parsing fails. Failures are logged and never thrown.
 */
package com.zalderio.live.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParserUtil {

    public static String getString(String json, String key) {
        if (json == null || key == null) return null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(key) && !jsonObject.isNull(key)) {
                // Android's org.json coerces non-string values here, so a number comes back as its
                // text.
                return jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getInt(String json, String key) {
        if (json == null || key == null) return 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(key) && !jsonObject.isNull(key)) {
                // A numeric string or a double is coerced to int, while a non-numeric value throws
                // and falls through to 0.
                return jsonObject.getInt(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long getLong(String json, String key) {
        if (json == null || key == null) return 0L;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(key) && !jsonObject.isNull(key)) {
                // As with getInt, numeric text is coerced, and anything else yields 0.
                return jsonObject.getLong(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static boolean getBoolean(String json, String key) {
        if (json == null || key == null) return false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(key) && !jsonObject.isNull(key)) {
                // The strings "true" and "false" are accepted as well as real booleans; any other
                // value yields false.
                return jsonObject.getBoolean(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Plain holder for the three sums returned by getTotals.
     */
    public static class ActivityTotals {
        public double totalActiveHours;
        public int totalCoins;
        public int totalSessions;

        public ActivityTotals(double totalActiveHours, int totalCoins, int totalSessions) {
            this.totalActiveHours = totalActiveHours;
            this.totalCoins = totalCoins;
            this.totalSessions = totalSessions;
        }
    }

    /**
     * days must be non-null; only JSONException is caught. A bad value in any day stops the loop, and the
     * sums from earlier days are still returned.
     */
    public static ActivityTotals getTotals(JSONArray days) {
        double totalActiveHours = 0;
        int totalCoins = 0;
        int totalSessions = 0;
        try {
            for (int i = 0; i < days.length(); i++) {
                JSONObject dayObj = days.getJSONObject(i);
                if (dayObj.has("active_hours") && !dayObj.isNull("active_hours")) {
                    totalActiveHours += dayObj.getDouble("active_hours");
                }
                if (dayObj.has("coin_earned") && !dayObj.isNull("coin_earned")) {
                    // Coins are summed in an int, which wraps around on overflow.
                    totalCoins += dayObj.getInt("coin_earned");
                }
                if (dayObj.has("sessions") && !dayObj.isNull("sessions")) {
                    // Only the number of entries is counted; the contents of the sessions are not
                    // read.
                    JSONArray sessions = dayObj.getJSONArray("sessions");
                    totalSessions += sessions.length();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ActivityTotals(totalActiveHours, totalCoins, totalSessions);
    }
}
