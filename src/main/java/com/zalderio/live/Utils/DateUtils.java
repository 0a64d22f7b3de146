/*
 * Reads purchase records stored as JSON arrays, either passed in or read through UserDataSaver,
 * and returns the URL of the first record that is flagged active and falls inside its date window.
 * isVipActive is the shared date check. Any failure yields an empty string. getRelativeTime turns
 * a timestamp in one of several formats into a short "N units ago" text.
 */
package com.zalderio.live.Utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class DateUtils {

    public static String getActiveFrameUrlFromString(String frameJson) {
        try {
            if (frameJson == null || frameJson.isEmpty()) return "";

            JSONArray jsonArray = new JSONArray(frameJson);

            // Records are checked in array order and the first match wins; later active records
            // are never considered.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // A missing "active" counts as inactive and the record is skipped, while a missing
                // "expired" counts as not expired.
                boolean isActive = obj.optBoolean("active", false);
                boolean isExpired = obj.optBoolean("expired", false);
                String passDate = obj.optString("purchase_date", "");
                String expDate = obj.optString("expiry_date", "");

                if (isActive && !isExpired && isVipActive(passDate, expDate)) {
                    return obj.optString("frame_url", "");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unlike the frame lookups, this one ignores any "expired" flag and relies only on "active"
     * and the dates.
     */
    public static String getActiveEntryEffectUrl(Context context) {
        try {
            // The "[]" default parses to an empty array, so a missing preference returns "".
            String effectJson = UserDataSaver.getStringFromPrefs(context, "entry_effect_json", "[]");
            JSONArray jsonArray = new JSONArray(effectJson);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                boolean isActive = obj.optBoolean("active", false);
                String passDate = obj.optString("purchase_date", "");
                String expDate = obj.optString("expiry_date", "");

                if (isActive && isVipActive(passDate, expDate)) {
                    return obj.optString("effects_url", "");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getActiveFrameUrlWithDateCheck(Context context) {
        try {
            String frameJson = UserDataSaver.getStringFromPrefs(context, "frame", "[]");

            JSONArray jsonArray = new JSONArray(frameJson);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                boolean isActive = obj.optBoolean("active", false);
                boolean isExpired = obj.optBoolean("expired", false);
                String passDate = obj.optString("purchase_date", "");
                String expDate = obj.optString("expiry_date", "");

                if (isActive && !isExpired && isVipActive(passDate, expDate)) {
                    return obj.optString("frame_url", "");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static boolean isVipActive(String passDateStr, String expDateStr) {
        // Both strings must match this pattern; an empty or malformed date throws ParseException
        // and the record counts as inactive.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date passDate = sdf.parse(passDateStr);
            Date expDate = sdf.parse(expDateStr);
            Date currentDate = new Date();

            // Both bounds are exclusive: a current time equal to either date returns false.
            return currentDate.after(passDate) && currentDate.before(expDate);

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
    public static String getRelativeTime(String dateString) {
        if (dateString == null || dateString.trim().isEmpty() || dateString.equalsIgnoreCase("null")) {
            return "";
        }

        // Formats are tried in order and the first successful parse wins.
        String[] formats = {
                "EEE, dd MMM yyyy HH:mm:ss z",
                "EEE, dd MMM yyyy HH:mm:ss zzz",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "yyyy-MM-dd HH:mm:ss",
                "dd/MM/yyyy HH:mm:ss",
                "MM/dd/yyyy HH:mm:ss"
        };

        Date date = null;

        for (String format : formats) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them over.
                sdf.setLenient(false);
                // Patterns with a literal 'Z' carry no zone, so they are read as UTC; the others
                // use the zone in the text or the device default.
                if (format.endsWith("'Z'")) sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                date = sdf.parse(dateString.trim());
                if (date != null) break;
            } catch (ParseException ignored) {
            }
        }

        if (date == null) {
            // Text that matches no format is returned unchanged.
            return dateString;
        }

        long diffMillis = System.currentTimeMillis() - date.getTime();
        // Future times are clamped, so they show as "0 sec ago".
        if (diffMillis < 0) diffMillis = 0;

        // Each unit is truncated by integer division: 3,700,000 ms gives 3700 s, 61 min and 1
        // hour, so the result is "1 hour ago".
        long seconds = diffMillis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;

        if (seconds < 60) {
            return seconds + " sec ago";
        } else if (minutes < 60) {
            return minutes + " min ago";
        } else if (hours < 24) {
            return hours + (hours == 1 ? " hour ago" : " hours ago");
        } else {
            return days + (days == 1 ? " day ago" : " days ago");
        }
    }
    public static boolean isVipValid(JSONObject vipObject) {
        if (vipObject == null) return false;

        boolean status = vipObject.optBoolean("status", false);
        if (!status) return false;

        // Reads "pass_date" rather than the "purchase_date" key used by the lookups above; both
        // dates must be non-empty and "status" must be true.
        String startDate = vipObject.optString("pass_date", "");
        String endDate = vipObject.optString("expiry_date", "");
        if (startDate.isEmpty() || endDate.isEmpty()) return false;

        return isVipActive(startDate, endDate);
    }

}
