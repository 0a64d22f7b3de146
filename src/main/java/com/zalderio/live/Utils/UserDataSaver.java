/*
 * Keeps the signed-in user's profile, balances, catalogs and theme choices in one private
 * SharedPreferences file, and shows a blocking dialog that ends the process. saveUserData takes a
 * server user JSON object and writes scalar fields plus each catalog array as JSON text under keys
 * such as gifts_json and themes_json. The readers parse those texts back, and
 * getJSONArrayFromPrefs turns any missing or broken text into an empty array. The balance helpers
 * read, adjust and rewrite the diamonds and rcoins integers, and the theme helpers keep an
 * owned-theme list merged by id plus a separate active theme id and URL. isUserBlocked reads the
 * is_block and block_messages values that saveUserData stores, and showBlockedDialog shows such a
 * message with one button that kills the app.
 */
package com.zalderio.live.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalderio.live.Emjis.Reaction;
import com.zalderio.live.R;
import com.zalderio.live.gift.Gift;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers and no instance state; the shared state is the preference file itself,
 * so callers on any screen see the same values.
 */
public class UserDataSaver {
    /**
     * Every helper opens this one file with MODE_PRIVATE, so all keys written here share a single
     * namespace and a value written by one method is what another reads back.
     */
    private static final String PREF_NAME = "UserPrefs";

    /**
     * Dismisses the dialog before ending the process; killProcess on the app's own pid normally
     * does not return, and System.exit follows as a second way to stop the VM. The view argument
     * is not read.
     */
    private static void killApp(Dialog dialog, View view) {
        dialog.dismiss();

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * The blocked dialog's button reaches process termination through this method, which only
     * delegates to killApp.
     */
    public static void exitAfterBlockedDialog(Dialog dialog, View btnOk) {
        // رسالة حظر + زر واحد → خروج مباشر
        killApp(dialog, btnOk);
    }

    /**
     * Read-add-write on the diamonds integer, which defaults to 0 when absent: 120 stored plus 30
     * saves 150. Unlike subtractDiamonds, nothing floors the result, so a negative amount can take
     * the balance below zero.
     */
    public static void addDiamonds(Context context, int amountToAdd) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        int currentDiamonds = prefs.getInt("diamonds", 0);
        int updatedDiamonds = currentDiamonds + amountToAdd ;
        prefs.edit().putInt("diamonds", updatedDiamonds).apply();
    }
    /**
     * Overwrites any int key in the shared file, so a key that held a string before will
     * afterwards read as an int.
     */
    public static void addOrUpdateIntPref(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Appends a theme to themes_json only if no stored entry has the same id, so adding one theme
     * repeatedly leaves a single record; entries without an id compare as 0 through optInt. A null
     * title or url becomes an empty string, and isDefault is false for every theme added here. Any
     * JSON failure is printed and the stored list stays unchanged.
     */
    public static void addOwnedTheme(Context context, int themeId, String title, String url) {
        try {
            if (context == null) return;

            JSONArray themes = getJSONArrayFromPrefs(context, "themes_json");
            if (themes == null) themes = new JSONArray();

            // تحقق أن الثيم غير موجود مسبقاً
            for (int i = 0; i < themes.length(); i++) {
                JSONObject t = themes.getJSONObject(i);
                if (t.optInt("id") == themeId) return; // موجود مسبقاً
            }

            // إذا ليس موجود → نضيفه كثيم جديد
            JSONObject obj = new JSONObject();
            obj.put("id", themeId);
            obj.put("name", title != null ? title : "");
            obj.put("dataUrl", url != null ? url : "");
            obj.put("isDefault", false);

            themes.put(obj);
            saveStringToPrefs(context, "themes_json", themes.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets to the same values the getters use as defaults, an empty URL and id -1, so a cleared
     * theme reads exactly like one that was never set. The URL and the id go through two separate
     * apply calls.
     */
    public static void clearActiveTheme(Context context) {
        if (context == null) return;
        saveStringToPrefs(context, "active_theme_url", "");
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().putInt("active_theme_id", -1).apply();
    }

    /**
     * Returns -1 when no theme has been set or after clearActiveTheme.
     */
    public static int getActiveThemeId(Context context) {
        return getintgFromPrefs(context, "active_theme_id", -1);
    }

    public static String getActiveThemeUrl(Context context) {
        return getStringFromPrefs(context, "active_theme_url", "");
    }

    /**
     * Returns 0 until saveUserData, addDiamonds or addOrUpdateIntPref has written the key.
     */
    public static int getDiamonds(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getInt("diamonds", 0);
    }

    /**
     * Builds a map from category to gift list out of gifts_json. The LinkedHashMap keeps
     * categories in the order their first gift appears: gifts in Love, Hot, Love give the keys
     * Love then Hot, with two gifts under Love. A gift without category_name is grouped under
     * Other. A malformed entry stops the loop and the gifts gathered so far are returned, and an
     * empty or unreadable store gives an empty map.
     */
    public static Map<String, ArrayList<Gift>> getGiftsGroupedByCategory(Context context) {

        Map<String, ArrayList<Gift>> groupedGifts = new java.util.LinkedHashMap<>();

        JSONArray giftsArray = getJSONArrayFromPrefs(context, "gifts_json");

        try {
            for (int i = 0; i < giftsArray.length(); i++) {
                JSONObject obj = giftsArray.getJSONObject(i);

                int id = obj.optInt("id");
                String name = obj.optString("name");
                String imageUrl = obj.optString("image_url");
                int coin = obj.optInt("coin");
                String categoryName = obj.optString("category_name", "Other");
                // The sample PNG is read from the sampole_png_url key; when that key is missing
                // the value is the text Other, which is passed to the Gift constructor as its
                // third argument.
                String samplepng = obj.optString("sampole_png_url", "Other");
                Gift gift = new Gift(id, name, samplepng, imageUrl, coin, categoryName);

                // إذا ما فيه التصنيف نكوّنه
                if (!groupedGifts.containsKey(categoryName)) {
                    groupedGifts.put(categoryName, new ArrayList<>());
                }

                // إضافة الهدية لقسمها
                groupedGifts.get(categoryName).add(gift);
            }

        } catch (Exception e) {
        }

        return groupedGifts;
    }

    /**
     * Never returns null. A missing key yields the "[]" default, and an empty string, the literal
     * text null or text that is not a valid array each give a fresh empty JSONArray, so callers
     * can loop on length() without checks.
     */
    public static JSONArray getJSONArrayFromPrefs(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String jsonStr = prefs.getString(key, "[]"); // إذا لم يوجد -> مصفوفة فارغة
        if (jsonStr == null || jsonStr.isEmpty() || "null".equals(jsonStr)) return new JSONArray();
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * A missing key defaults to "{}"; an empty string, array text or anything else that fails to
     * parse raises JSONException and produces an empty JSONObject, so the result is never null.
     */
    public static JSONObject getJSONObjectFromPrefs(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String jsonStr = prefs.getString(key, "{}");
        try {
            return new JSONObject(jsonStr);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Parses reactions_json into Reaction objects in stored order, taking the image from the url
     * field; a missing id or name becomes 0 or an empty string. A non-object entry ends the loop
     * and the list built so far is returned.
     */
    public static ArrayList<Reaction> getReactions(Context context) {
        ArrayList<Reaction> reactions = new ArrayList<>();
        JSONArray giftsArray = getJSONArrayFromPrefs(context, "reactions_json");

        try {
            for (int i = 0; i < giftsArray.length(); i++) {
                JSONObject obj = giftsArray.getJSONObject(i);

                int id = obj.optInt("id");
                String name = obj.optString("name");
                String imageUrl = obj.optString("url");
                Reaction Reactions = new Reaction(id, name, imageUrl);

                reactions.add(Reactions);
            }
        } catch (Exception e) {
        }
                return reactions;
    }

    /**
     * A key stored as a non-string type makes SharedPreferences.getString throw ClassCastException
     * rather than return the default.
     */
    public static String getStringFromPrefs(Context context, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }
    /**
     * defaultValue comes back only when the key is absent; a key stored as another type throws
     * ClassCastException instead.
     */
    public static int getintgFromPrefs(Context context, String key, int defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }


    /**
     * Returns the stored block message only when is_block equals exactly 1; any other value,
     * including an absent key, yields an empty string. An empty result therefore cannot tell a
     * blocked user with no message apart from a user who is not blocked.
     */
    public static String isUserBlocked(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        int isBlocked = prefs.getInt("is_block", 0);
        String message = prefs.getString("block_messages", "");

        if (isBlocked == 1) {

            return message;
        }
        return "";
    }

    /**
     * A null array is saved as "[]", so getJSONArrayFromPrefs later parses it to an empty array.
     */
    public static void saveJSONArrayToPrefs(Context context, String key, JSONArray array) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        // احفظ دائماً نصاً صالحاً: JSONArray فارغة إذا array == null
        String jsonStr = (array != null) ? array.toString() : "[]";
        editor.putString(key, jsonStr).apply();
    }

    /**
     * apply updates the in-memory copy at once, so later reads in this process already see the new
     * value while the disk write finishes in the background.
     */
    public static void saveStringToPrefs(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        // حفظ قيمة فارغة إذا كانت القيمة null
        editor.putString(key, value != null ? value : "").apply();
    }

    /**
     * Copies a server user object into the file through one editor, so each put below lands
     * together at the single apply further down. optString and optInt give "" and 0 for absent
     * fields, so a field missing from the response replaces the old value with an empty one.
     * all_role_badges, diamonds, rcoins and the Agora keys are different: they keep their old
     * values when absent.
     */
    public static void saveUserData(Context context, JSONObject userDataJson) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();

            editor.putString("uid", userDataJson.optString("uid"));
            editor.putString("username", userDataJson.optString("username"));
            if (userDataJson.optJSONArray("all_role_badges") != null) {
                editor.putString("all_role_badges", userDataJson.optJSONArray("all_role_badges").toString());
            }
            // The tag and badge image URLs are stored exactly as UserRoleImages.url returns them
            // for the role names tag and badge.
            editor.putString("tag_image_url", UserRoleImages.url(userDataJson, "tag"));
            editor.putString("badge_image_url", UserRoleImages.url(userDataJson, "badge"));
            editor.putString("email", userDataJson.optString("email"));
            editor.putString("profile_photo", userDataJson.optString("profile_photo"));
            editor.putString("bio", userDataJson.optString("bio"));

            editor.putString("token", userDataJson.optString("token"));

            editor.putString("dob", userDataJson.optString("dob"));
            editor.putString("accountType", userDataJson.optString("accountType"));
            editor.putString("country", userDataJson.optString("country"));
            // country_code falls back to country when missing.
            editor.putString("country_code", userDataJson.optString("country_code", userDataJson.optString("country")));
            editor.putString("gender", userDataJson.optString("gender"));
            editor.putString("frame", userDataJson.optString("frame"));

            editor.putInt("user_level", userDataJson.optInt("user_level"));
            editor.putInt("userExp", userDataJson.optInt("userExp"));
            editor.putString("Languages", userDataJson.optString("Languages"));
            editor.putInt("aMysteryMan", userDataJson.optInt("aMysteryMan"));
            editor.putString("agency", userDataJson.optString("agency"));
            editor.putString("agency_id", userDataJson.optString("agency_id"));
            editor.putString("agency_name", userDataJson.optString("agency_name"));
            editor.putInt("antiFollow", userDataJson.optInt("antiFollow"));
            editor.putString("block_messages", userDataJson.optString("block_messages"));
            editor.putString("devices", userDataJson.optString("devices"));

            // diamonds may arrive as a number or as text. "150" parses directly; "12.5" makes
            // parseInt throw, and the catch then uses optInt, which truncates it to 12. When the
            // key is absent neither branch writes, so the previous balance stays.
            try {
                if (userDataJson.has("diamonds"))
                    editor.putInt("diamonds", Integer.parseInt(userDataJson.optString("diamonds", "0")));
            } catch (Exception e) {
                editor.putInt("diamonds", userDataJson.optInt("diamonds", 0));
            }

            editor.putString("fcm_id", userDataJson.optString("fcm_id"));
            editor.putString("feed", userDataJson.optString("feed"));
            editor.putString("firebseUidOrPhone", userDataJson.optString("firebseUidOrPhone"));
            editor.putInt("hideCountry", userDataJson.optInt("hideCountry"));
            editor.putInt("hideOnline", userDataJson.optInt("hideOnline"));
            editor.putInt("hideViewHistory", userDataJson.optInt("hideViewHistory"));
            editor.putInt("host_level", userDataJson.optInt("host_level"));
            editor.putInt("id", userDataJson.optInt("id"));
            editor.putString("ip", userDataJson.optString("ip"));
            editor.putInt("isFake", userDataJson.optInt("isFake"));
            editor.putInt("is_block", userDataJson.optInt("is_block"));
            editor.putInt("is_host", userDataJson.optInt("is_host"));
            // Any stored password entry is deleted as part of this same apply, so it does not
            // survive a profile refresh.
            editor.remove("password");

            // Same parse-then-fallback as diamonds, for the rcoins balance that subtractbeans
            // later lowers.
            if (userDataJson.has("rcoins")) {
                try {
                    editor.putInt("rcoins", Integer.parseInt(userDataJson.optString("rcoins", "0")));
                } catch (Exception e) {
                    editor.putInt("rcoins", userDataJson.optInt("rcoins", 0));
                }
            }

            editor.putString("created_at", userDataJson.optString("created_at"));
            editor.putString("last_login_date", userDataJson.optString("last_login_date"));
            editor.putString("last_login_ip", userDataJson.optString("last_login_ip"));
            editor.putString("login_ip", userDataJson.optString("login_ip"));
            editor.putString("updated_at", userDataJson.optString("updated_at"));

            // Save friends list
            editor.putString("friends_json", userDataJson.optString("friends"));

            // optJSONArray treats a field that is missing or is not a JSON array as null, and each
            // such field is saved as "[]" below.
            JSONArray giftsArray = userDataJson.optJSONArray("gifts");
            JSONArray effectsArray = userDataJson.optJSONArray("effects");
            JSONArray bannersArray = userDataJson.optJSONArray("banners");
            JSONArray levelsArray = userDataJson.optJSONArray("levels");
            JSONArray themesArray = userDataJson.optJSONArray("themes");
            JSONArray reactionsArray = userDataJson.optJSONArray("reactions");
            JSONArray avatarArray = userDataJson.optJSONArray("avatar");

            editor.putString("gifts_json", giftsArray != null ? giftsArray.toString() : "[]");
            editor.putString("effects_json", effectsArray != null ? effectsArray.toString() : "[]");
            editor.putString("banners_json", bannersArray != null ? bannersArray.toString() : "[]");
            editor.putString("levels_json", levelsArray != null ? levelsArray.toString() : "[]");

            // دمج الثيمات القديمة مع الجديدة ومنع التكرار بحسب "id"
            JSONArray existingThemes = getJSONArrayFromPrefs(context, "themes_json");
            // Themes are merged, not replaced. Stored entries go into the map first and incoming
            // ones second, so a server theme with the same id overwrites the stored copy, while
            // themes added through addOwnedTheme that are absent from the response remain. Stored
            // ids 3 and 7 plus incoming ids 7 and 9 leave 3, 9 and the server copy of 7. Entries
            // without an id all share key 0, and HashMap iteration does not keep either input
            // order.
            JSONArray mergedThemes = new JSONArray();
            HashMap<Integer, JSONObject> themesMap = new HashMap<>();

            if (existingThemes != null) {
                for (int i = 0; i < existingThemes.length(); i++) {
                    // A non-object entry here throws before apply has run, so every edit staged
                    // above is dropped and nothing from this response is saved.
                    JSONObject theme = existingThemes.getJSONObject(i);
                    themesMap.put(theme.optInt("id"), theme);
                }
            }
            if (themesArray != null) {
                for (int i = 0; i < themesArray.length(); i++) {
                    JSONObject theme = themesArray.getJSONObject(i);
                    themesMap.put(theme.optInt("id"), theme);
                }
            }

            for (JSONObject theme : themesMap.values()) {
                mergedThemes.put(theme);
            }

            editor.putString("themes_json", mergedThemes.toString());

            editor.putString("reactions_json", reactionsArray != null ? reactionsArray.toString() : "[]");
            editor.putString("avatar_json", avatarArray != null ? avatarArray.toString() : "[]");

            // ضبط قيم Agora إذا كانت موجودة
            JSONArray agoraArray = userDataJson.optJSONArray("agora");
            // agora_json is written only when agora is an array. Its first element supplies the
            // three credential keys, and the AppID field is stored under Agora_AppID. An empty
            // array or a non-object first element leaves the old credential keys untouched.
            if (agoraArray != null) {
                editor.putString("agora_json", agoraArray.toString());
                if (agoraArray.length() > 0) {
                    JSONObject agoraObj = agoraArray.optJSONObject(0);
                    if (agoraObj != null) {
                        editor.putString("Agora_Certificates", agoraObj.optString("Agora_Certificates", ""));
                        editor.putString("Agora_Key", agoraObj.optString("Agora_Key", ""));
                        editor.putString("Agora_AppID", agoraObj.optString("AppID", ""));
                    }
                }
            }

            // إضافة باقي الحقول من JSON

            String visitorArray = userDataJson.optString("visitor");
            // optString returns an empty string rather than null for a missing visitor field, so
            // visitor and visitor_json receive the same text.
            editor.putString("visitor", visitorArray != null ? visitorArray.toString() : "[]");
            editor.putString("visitor_json", visitorArray); // the name the profile tab and the fans list read

            JSONArray inappPurchasesArray = userDataJson.optJSONArray("inapp_purchases");
            editor.putString("inapp_purchases", inappPurchasesArray != null ? inappPurchasesArray.toString() : "[]");

            JSONArray blockListArray = userDataJson.optJSONArray("block_list");
            editor.putString("block_list_json", blockListArray != null ? blockListArray.toString() : "[]");

            JSONArray agenciesArray = userDataJson.optJSONArray("agencies");
            editor.putString("agencies", agenciesArray != null ? agenciesArray.toString() : "[]");

            JSONArray coinSellersArray = userDataJson.optJSONArray("coin_sellers");
            editor.putString("coin_sellers_json", coinSellersArray != null ? coinSellersArray.toString() : "[]");

            JSONArray entryEffectArray = userDataJson.optJSONArray("entry_effect");
            // entry_effect is read as an array, and "{}" is stored when it is not one, so readers
            // of entry_effect_json may meet either an array or an object.
            editor.putString("entry_effect_json", entryEffectArray != null ? entryEffectArray.toString() : "{}");

            JSONArray familyArray = userDataJson.optJSONArray("family");
            editor.putString("family_json", familyArray != null ? familyArray.toString() : "[]");

            JSONArray followersArray = userDataJson.optJSONArray("followers");
            editor.putString("followers_json", followersArray != null ? followersArray.toString() : "[]");

            JSONArray followingArray = userDataJson.optJSONArray("following");
            editor.putString("following_json", followingArray != null ? followingArray.toString() : "[]");

            // is_vip and latitude are read as objects, so only a JSON object is kept for them and
            // anything else becomes "{}".
            JSONObject isVipObj = userDataJson.optJSONObject("is_vip");
            editor.putString("is_vip_json", isVipObj != null ? isVipObj.toString() : "{}");

            JSONObject latitudeObj = userDataJson.optJSONObject("latitude");
            editor.putString("latitude_json", latitudeObj != null ? latitudeObj.toString() : "{}");

            JSONArray thumbnailsArray = userDataJson.optJSONArray("thumbnails");
            editor.putString("thumbnails_json", thumbnailsArray != null ? thumbnailsArray.toString() : "[]");

            JSONArray videosArray = userDataJson.optJSONArray("videos");
            editor.putString("videos_json", videosArray != null ? videosArray.toString() : "[]");

            JSONArray vipLevelsArray = userDataJson.optJSONArray("vip_levels");
            editor.putString("vip_levels", vipLevelsArray != null ? vipLevelsArray.toString() : "[]");

            // All staged writes become visible in memory here. The preloading below runs after the
            // data is stored, so a failure there no longer changes what was saved.
            editor.apply();

            // Pre-fetch role/visual-id images.
            UserRoleImages.preload(context, userDataJson);
            // The bubble is preloaded only when is_vip arrived as a JSON object.
            if (isVipObj != null) {
                // Cache the VIP bubble SVG (empty string if missing).
                com.zalderio.live.Utils.CachedFrameLoader
                        .preloadBubble(context, isVipObj.optString("bubble_svg", ""));
            }

            // ================================================================
            //  جمع روابط الصور والسفكا بعد حفظ الداتا
            // ================================================================
            ArrayList<String> urlsToPreload = new ArrayList<>();

            // -------- Profile photo
            String profilePhoto = userDataJson.optString("profile_photo");
            // URLs are collected in this order: profile photo, gifts, effects, banners, levels,
            // themes, reactions, thumbnails. Empty strings are skipped at each step.
            if (!profilePhoto.isEmpty()) urlsToPreload.add(profilePhoto);

            // -------- Gifts images
            if (giftsArray != null) {
                for (int i = 0; i < giftsArray.length(); i++) {
                    String img = giftsArray.getJSONObject(i).optString("image_url");
                    if (!img.isEmpty()) urlsToPreload.add(img);
                }
            }

            // -------- Effects SVGA
            if (effectsArray != null) {
                for (int i = 0; i < effectsArray.length(); i++) {
                    String svga = effectsArray.getJSONObject(i).optString("svga");
                    if (!svga.isEmpty()) urlsToPreload.add(svga);
                }
            }

            // -------- Banner (local path أولاً، ثم network فقط إذا http)
            if (bannersArray != null) {
                for (int i = 0; i < bannersArray.length(); i++) {
                    JSONObject banner = bannersArray.getJSONObject(i);

                    String localPath = banner.optString("banner_path");
                    if (!localPath.isEmpty()) urlsToPreload.add(localPath);

                    String remoteUrl = banner.optString("banner_url");
                    // A remote banner URL is kept only when it begins with http, which https
                    // addresses also match; a non-empty local banner_path is added whatever its
                    // form.
                    if (!remoteUrl.isEmpty() && (remoteUrl.startsWith("http") || remoteUrl.startsWith("https"))) {
                        urlsToPreload.add(remoteUrl);
                    }
                }
            }

            // -------- Levels images
            if (levelsArray != null) {
                for (int i = 0; i < levelsArray.length(); i++) {
                    String url = levelsArray.getJSONObject(i).optString("image");
                    if (!url.isEmpty()) urlsToPreload.add(url);
                }
            }

            // -------- Themes dataUrl
            if (themesArray != null) {
                // Only the themes in this response are queued, not the locally owned ones kept by
                // the merge above.
                for (int i = 0; i < themesArray.length(); i++) {
                    String url = themesArray.getJSONObject(i).optString("dataUrl");
                    if (!url.isEmpty()) urlsToPreload.add(url);
                }
            }

            // -------- Reactions images
            if (reactionsArray != null) {
                for (int i = 0; i < reactionsArray.length(); i++) {
                    String url = reactionsArray.getJSONObject(i).optString("url");
                    if (!url.isEmpty()) urlsToPreload.add(url);
                }
            }

            // -------- Videos Thumbnails
            if (thumbnailsArray != null) {
                for (int i = 0; i < thumbnailsArray.length(); i++) {
                    // Each thumbnail entry contributes only its image1 field.
                    String thumb = thumbnailsArray.getJSONObject(i).optString("image1");
                    if (!thumb.isEmpty()) urlsToPreload.add(thumb);
                }
            }

            // The collected URLs are not used any further.
            for (String url : urlsToPreload) {
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Stores the URL first, with null saved as "", then the id, through two separate apply calls.
     * The id is not checked against themes_json, so any value can become active.
     */
    public static void setActiveTheme(Context context, int themeId, String url) {
        if (context == null) return;
        saveStringToPrefs(context, "active_theme_url", url != null ? url : "");
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().putInt("active_theme_id", themeId).apply();
    }

    /**
     * Builds a title-less, non-cancelable dialog from dialog_blocked, so back presses and outside
     * taps do nothing and the only way out is btnOk, which ends the process. It needs a Context
     * able to host a window, such as an Activity.
     */
    public static void showBlockedDialog(Context context, String message) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_blocked);
        dialog.setCancelable(false);

        TextView txtMessage = dialog.findViewById(R.id.txtMessage);
        Button btnOk = dialog.findViewById(R.id.btnOk);

        txtMessage.setText(message);

        // عند الضغط → يقفل الديالوج ويخرج من التطبيق
        btnOk.setOnClickListener(v -> UserDataSaver.exitAfterBlockedDialog(dialog, v));

        // The transparent window background lets the layout's own background show. MATCH_PARENT
        // width with WRAP_CONTENT height stretches the dialog across the screen while its height
        // fits the message.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().setLayout(
                    android.view.WindowManager.LayoutParams.MATCH_PARENT,
                    android.view.WindowManager.LayoutParams.WRAP_CONTENT
            );
        }

        dialog.show();
    }

    /**
     * Floors at zero: 30 stored minus 50 gives -20, which is saved as 0. A negative amount raises
     * the balance instead.
     */
    public static void subtractDiamonds(Context context, int amountToSubtract) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        int currentDiamonds = prefs.getInt("diamonds", 0);
        int updatedDiamonds = currentDiamonds - amountToSubtract;
        if (updatedDiamonds < 0) updatedDiamonds = 0; // منع القيمة السالبة
        prefs.edit().putInt("diamonds", updatedDiamonds).apply();
    }
    /**
     * Same floor-at-zero rule, applied to the rcoins key that saveUserData writes: 10 minus 4
     * stores 6, and 3 minus 4 stores 0.
     */
    public static void subtractbeans(Context context, int amountToSubtract) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        int currentDiamonds = prefs.getInt("rcoins", 0);
        int updatedDiamonds = currentDiamonds - amountToSubtract;
        if (updatedDiamonds < 0) updatedDiamonds = 0; // منع القيمة السالبة
        prefs.edit().putInt("rcoins", updatedDiamonds).apply();
    }

}
