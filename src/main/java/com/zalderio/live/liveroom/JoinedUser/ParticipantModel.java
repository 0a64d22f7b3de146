/*
 * A participant record paired with a process-wide static cache from uid to photo. fromJsonObject
 * reads the uid, username and status under several alias keys, falling back to nested user
 * objects. It resolves the photo through parsePhotoFromJson, which both fills and reads the cache;
 * the constructor also caches any valid photo it gets. deduplicate compacts a list in place, keyed
 * by trimmed uid.
 */
package com.zalderio.live.liveroom.JoinedUser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import unnamed.StringUtils;

public class ParticipantModel {
    private String uid;
    private String username;
    private String profile_photo;
    private String status;

    // Thread-safe cache of userId -> profile photo
    private static final Map<String, String> userPhotoCache = new ConcurrentHashMap<>();

    /**
     * Blank or literal "null" values are ignored; a later valid photo for the same uid overwrites
     * the earlier one.
     */
    public static void cacheUserPhoto(String userId, String photo) {
        if (userId == null || photo == null) return;
        String cleanUid = userId.trim();
        String cleanPhoto = photo.trim();
        if (cleanUid.isEmpty() || cleanPhoto.isEmpty() || "null".equalsIgnoreCase(cleanPhoto) || "null".equalsIgnoreCase(cleanUid)) return;
        userPhotoCache.put(cleanUid, cleanPhoto);
    }

    /**
     * A miss returns "" rather than null, so callers can test isEmpty directly.
     */
    public static String getCachedUserPhoto(String userId) {
        if (userId == null) return "";
        String cleanUid = userId.trim();
        String cached = userPhotoCache.get(cleanUid);
        return cached != null ? cached : "";
    }

    /**
     * Fields keep the raw, untrimmed values; only the cached copy is trimmed.
     */
    public ParticipantModel(String uid, String username, String profile_photo, String status) {
        this.uid = uid;
        this.username = username;
        this.profile_photo = profile_photo;
        this.status = status;
        // Cache immediately upon instantiation
        if (uid != null && profile_photo != null) {
            cacheUserPhoto(uid, profile_photo);
        }
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setProfile_photo(String profile_photo) {
        this.profile_photo = profile_photo;
    }

    /**
     * Builds a participant from JSON, looking into nested user objects when top-level fields are missing.
     */
    public static ParticipantModel fromJsonObject(JSONObject json) {
        if (json == null) return null;

        String uid = StringUtils.optFirstString(json, "userId", "", "user_id", "uid");
        // With org.json's optString, a present "username" key wins even when its value is empty;
        // the alias lookup is used only when that key is absent.
        String username = json.optString("username", StringUtils.optFirstString(json, "userName", "", "user_name", "name"));
        // Defaults to "active" when the key is absent.
        String status = json.optString("status", "active");

        // Dive into nested metadata if primary credentials are empty
        if (uid.isEmpty() || username.isEmpty()) {
            String[] metaKeys = {"userMetaData", "user", "user_data", "userData", "userInfo"};
            for (String key : metaKeys) {
                JSONObject meta = json.optJSONObject(key);
                if (meta != null) {
                    if (uid.isEmpty()) uid = StringUtils.optFirstString(meta, "userId", "", "user_id", "uid");
                    if (username.isEmpty()) username = meta.optString("username", StringUtils.optFirstString(meta, "userName", "", "user_name", "name"));
                }
            }
        }

        String photo = parsePhotoFromJson(json);

        // If photo is still empty and we have a uid, check cache
        if ((photo == null || photo.isEmpty()) && !uid.isEmpty()) {
            photo = getCachedUserPhoto(uid);
        }

        // Constructing the model caches the photo again under this uid.
        return new ParticipantModel(uid, username, photo, status);
    }

    /**
     * Finds a photo URL among the known keys at top level or in nested user objects, falling back to the cache.
     */
    public static String parsePhotoFromJson(JSONObject json) {
        if (json == null) return "";

        String uid = StringUtils.optFirstString(json, "userId", "", "user_id", "uid");

        // Known photo keys
        String[] photoKeys = {"profile_photo", "photo", "user_photo", "image", "avatar", "profile_image", "user_image", "userPhoto", "profileUrl"};

        // 1. Check top-level fields
        for (String pk : photoKeys) {
            // Keys are tried in the listed order and the first non-blank, non-"null" value wins.
            // For example, "profile_photo" beats "avatar" when both are present.
            String value = json.optString(pk, "");
            if (value != null && !value.trim().isEmpty() && !"null".equalsIgnoreCase(value.trim())) {
                String val = value.trim();
                if (!uid.isEmpty()) {
                    cacheUserPhoto(uid, val);
                }
                return val;
            }
        }

        // 2. Scan and parse nested user metadata
        String[] metaKeys = {"userMetaData", "user", "user_data", "userData", "userInfo"};
        for (String key : metaKeys) {
            JSONObject meta = json.optJSONObject(key);
            if (meta != null) {
                // The uid is taken from a nested object before that object's photo is checked. A
                // photo found in an earlier nested object that had no uid is therefore returned
                // uncached.
                if (uid.isEmpty()) {
                    uid = StringUtils.optFirstString(meta, "userId", "", "user_id", "uid");
                }
                for (String pk : photoKeys) {
                    String value = meta.optString(pk, "");
                    if (value != null && !value.trim().isEmpty() && !"null".equalsIgnoreCase(value.trim())) {
                        String val = value.trim();
                        if (!uid.isEmpty()) {
                            cacheUserPhoto(uid, val);
                        }
                        return val;
                    }
                }
            }
        }

        // 3. Fall back to the cache
        if (!uid.isEmpty()) {
            // Reached only when no top-level or nested key yielded a usable photo.
            return getCachedUserPhoto(uid);
        }

        return "";
    }

    /**
     * Drops invalid and departed entries and merges duplicates by uid, keeping the first
     * occurrence and overwriting its username and photo only with non-empty values.
     */
    public static void deduplicate(List<ParticipantModel> list) {
        // A LinkedHashMap keeps the entries in first-seen order.
        Map<String, ParticipantModel> uniqueMap = new LinkedHashMap<>();
        for (ParticipantModel p : list) {
            if (p == null) continue;
            String uid = p.getUid();
            if (uid == null || uid.trim().isEmpty() || "null".equalsIgnoreCase(uid.trim())) continue;

            // Skip users who left
            if ("leave".equalsIgnoreCase(p.getStatus())) continue;

            String cleanUid = uid.trim();
            ParticipantModel existing = uniqueMap.get(cleanUid);
            if (existing == null) {
                // Stores a fresh copy keyed by the trimmed uid, so the list ends up holding new
                // objects. The status comes from the first occurrence, and construction also
                // caches the photo.
                uniqueMap.put(cleanUid, new ParticipantModel(cleanUid, p.getUsername(), p.getProfile_photo(), p.getStatus()));
            } else {
                // Only overwrite with a non-empty username
                if (hasValue(p.getUsername())) {
                    existing.setUsername(p.getUsername());
                }
                // Only overwrite with a non-empty photo
                if (hasValue(p.getProfile_photo())) {
                    existing.setProfile_photo(p.getProfile_photo());
                }
            }
        }
        // Example: [A "Ann" no photo, A "" "p.jpg", B "leave"] becomes [A "Ann" "p.jpg"]. The list
        // must be mutable.
        list.clear();
        list.addAll(uniqueMap.values());
    }

    private static boolean hasValue(String val) {
        return val != null && !val.trim().isEmpty() && !"null".equalsIgnoreCase(val.trim());
    }
}
