/*
 * Resolves the tag and badge image URLs for a user's role from user JSON, optionally falling back
 * to a role catalog stored under all_role_badges, and shows them in two ImageViews through Glide.
 * bind and bindWithCatalog look up each URL with url or resolveUrl and hand it to bindImage, which
 * hides a view that has no URL and otherwise loads the formatted URL. preload fetches the same
 * URLs into the disk cache. saved and withSaved rebuild the role fields from stored preferences.
 */
package com.zalderio.live.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalderio.live.R;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;

import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.RequestBuilder;
import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class UserRoleImages {
    private UserRoleImages() {
    }

    public static void bind(View view, JSONObject target) {
        bindImage(view.findViewById(R.id.userRoleTag), url(target, "tag"));
        bindImage(view.findViewById(R.id.userRoleBadge), url(target, "badge"));
    }

    /**
     * A null imageView, as when the layout lacks the id, is skipped. imageUrl must be non-null,
     * which url and resolveUrl both ensure by returning an empty string when there is no image.
     */
    private static void bindImage(ImageView imageView, String imageUrl) {
        if (imageView == null) {
            return;
        }
        if (imageUrl.isEmpty()) {
            // Clearing the Glide request keeps an earlier load for this view from finishing later
            // and showing a stale image in the hidden view.
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
        }
        imageView.setVisibility(imageUrl.isEmpty() ? View.GONE : View.VISIBLE);
        if (imageUrl.isEmpty()) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(imageView)
                .load(MediaImage.getFormattedImageUrl(imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The tag runs TrimRoleTag and then FitCenter, in that order. The badge runs
        // FitCenter alone.
        if (imageView.getId() == R.id.userRoleTag) {
            request = request.transform(new TrimRoleTag(), new FitCenter());
        } else {
            request = request.fitCenter();
        }
        boolean debugBuild = (imageView.getContext().getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (debugBuild) {
            // The debug listener never consumes the result, so loading proceeds as usual.
            request = request.listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException error, Object model, Target target, boolean firstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean firstResource) {
                    return false;
                }
            });
        }
        request.into(imageView);
    }

    /**
     * Unlike bind, this falls back to the catalog entry for the user's role when the user carries
     * no image keys.
     */
    public static void bindWithCatalog(View view, JSONObject target, JSONArray catalog) {
        bindImage(view.findViewById(R.id.userRoleTag), resolveUrl(target, catalog, "tag"));
        bindImage(view.findViewById(R.id.userRoleBadge), resolveUrl(target, catalog, "badge"));
    }

    /**
     * Trims, lowercases and turns runs of spaces or hyphens into one underscore, then maps
     * aliases. For example, " Coin-Seller " becomes coin_seller and then diamond_seller, and
     * "User" becomes audience. Both the user's role and each catalog role_name pass through here
     * so they compare equal.
     */
    private static String normalizeRole(String value) {
        String role = value.trim().toLowerCase(Locale.ROOT).replaceAll("[\\s-]+", "_");
        if ("user".equals(role)) {
            return "audience";
        }
        if ("coin_seller".equals(role) || "coinseller".equals(role)) {
            return "diamond_seller";
        }
        return role;
    }

    public static void preload(Context context, JSONObject target) {
        JSONArray catalog = target.optJSONArray("all_role_badges");
        if (catalog == null) {
            catalog = UserDataSaver.getJSONArrayFromPrefs(context, "all_role_badges");
        }
        // The set drops a duplicate when tag and badge resolve to the same URL, so that URL is
        // downloaded once.
        HashSet<String> urls = new HashSet<>();
        String[] keys = {"tag", "badge"};
        for (String key : keys) {
            String imageUrl = resolveUrl(target, catalog, key);
            if (!imageUrl.isEmpty()) {
                urls.add(imageUrl);
            }
        }
        // Downloads each role image into the disk cache ahead of display.
        for (String imageUrl : urls) {
            Glide.with(context.getApplicationContext())
                    .downloadOnly()
                    .load(MediaImage.getFormattedImageUrl(imageUrl))
                    .dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .preload();
        }
    }

    public static String resolveUrl(JSONObject target, JSONArray catalog, String key) {
        String direct = url(target, key);
        if (!direct.isEmpty() || target == null) {
            return direct;
        }
        // If any tag, role_tag or tag_image_url key is present, the user's own data decides. An
        // empty result, such as from an inactive or blank entry, is returned as is rather than
        // falling back to the catalog.
        if (target.has(key) || target.has("role_" + key) || target.has(key + "_image_url")) {
            return "";
        }
        String role = "";
        // The first field with a valid value wins, so accountType takes precedence over role_name
        // and role.
        String[] fields = {"accountType", "role_name", "role"};
        for (String field : fields) {
            String value = target.optString(field, "");
            if (valid(value)) {
                role = normalizeRole(value);
                break;
            }
        }
        if (role.isEmpty() || catalog == null) {
            return "";
        }
        // Returns from the first active entry whose role matches, even if that entry has no URL
        // for key; inactive matching entries are skipped. Example: role audience with entry
        // {role_name: "Audience", is_active: "true", tag_image_url: "t"} yields t for tag.
        for (int index = 0; index < catalog.length(); index++) {
            JSONObject item = catalog.optJSONObject(index);
            if (item == null || !role.equals(normalizeRole(item.optString("role_name", "")))) {
                continue;
            }
            String active = item.optString("is_active", "0");
            if ("1".equals(active) || "true".equalsIgnoreCase(active)) {
                return url(item, key);
            }
        }
        return "";
    }

    public static JSONObject saved(Context context) {
        JSONObject saved = new JSONObject();
        try {
            saved.put("tag_image_url", UserDataSaver.getStringFromPrefs(context, "tag_image_url", ""));
            saved.put("badge_image_url", UserDataSaver.getStringFromPrefs(context, "badge_image_url", ""));
            String role = UserDataSaver.getStringFromPrefs(context, "accountType", "");
            saved.put("accountType", role);
            // The lookup source carries only accountType, so the presence checks in resolveUrl
            // never block the catalog fallback.
            JSONObject source = new JSONObject().put("accountType", role);
            for (String key : new String[]{"tag", "badge"}) {
                if (url(saved, key).isEmpty()) {
                    saved.put(key + "_image_url", resolveUrl(source, UserDataSaver.getJSONArrayFromPrefs(context, "all_role_badges"), key));
                }
            }
        } catch (Exception exception) {
            // Keep whatever values were gathered before the failure.
        }
        return saved;
    }

    public static String url(JSONObject target, String key) {
        if (target == null) {
            return "";
        }
        // A nested object under key or role_key can both supply the URL and switch it off.
        // Example: {tag: {is_active: "0"}, tag_image_url: "b"} returns empty, because the inactive
        // nested entry vetoes even the flat value.
        JSONObject nested = target.optJSONObject(key);
        if (nested == null) {
            nested = target.optJSONObject("role_" + key);
        }
        if (nested != null && nested.has("is_active")) {
            String active = nested.optString("is_active");
            if (!"1".equals(active) && !"true".equalsIgnoreCase(active)) {
                return "";
            }
        }
        // The flat key_image_url field is preferred; the nested field is read only when the flat
        // one is missing or not valid.
        String value = target.optString(key + "_image_url", "");
        if (!valid(value) && nested != null) {
            value = nested.optString(key + "_image_url", "");
        }
        return valid(value) ? value : "";
    }

    /**
     * Rejects null, blank text, and the literal text null in any letter case, after trimming.
     */
    private static boolean valid(String value) {
        return value != null && !value.trim().isEmpty() && !"null".equalsIgnoreCase(value.trim());
    }

    public static JSONObject withSaved(Context context, JSONObject target) {
        // A non-null target is changed in place and returned, not copied. Its accountType and both
        // URL fields are overwritten with the saved values, even when those are empty.
        JSONObject result = target != null ? target : new JSONObject();
        try {
            JSONObject saved = saved(context);
            result.put("accountType", saved.optString("accountType", ""));
            result.put("tag_image_url", url(saved, "tag"));
            result.put("badge_image_url", url(saved, "badge"));
        } catch (Exception exception) {
            // Keep whatever values were gathered before the failure.
        }
        return result;
    }
}
