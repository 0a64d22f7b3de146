/*
 * Fetches the active game catalog for a country and delivers either a filtered list or an error
 * message on the main thread through CatalogCallback. The country code comes from saved
 * preferences, then the device locale, then a default of "bd". The OkHttp callback checks the JSON
 * envelope and keeps only entries marked active that have a non-empty link. Each outcome goes to a
 * CatalogResponse step posted through a main-looper Handler. Every fetch returns its Call so the
 * caller can cancel it.
 */
package com.zalderio.live.game;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameCatalogService {

    public interface CatalogCallback {
        void onSuccess(List<GameCatalogItem> games);
        void onError(String message);
    }

    private static final String GAMES_URL =
            Servers.BaseUrl + "/api/v1/game/all";

    /**
     * One client is shared by all fetches from this instance. The Handler is bound to the main
     * looper, so every callback method runs on the UI thread.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Call fetchActiveGames(Context activityContext, CatalogCallback callback) {
        return fetchActiveGames(getLoginUserCountryCode(activityContext), callback);
    }

    /**
     * Tries, in order, UserDataSaver's "country_code" and "country", then the same two keys in
     * MyAppPrefs, then the locale's country, then "bd". A blank value counts as missing. The
     * result is trimmed and lower-cased, so " BD " or a locale of "US" becomes "bd" or "us".
     */
    public static String getLoginUserCountryCode(Context context) {
        String countryCode = UserDataSaver.getStringFromPrefs(context, "country_code", "");
        if (countryCode == null || countryCode.trim().isEmpty()) {
            countryCode = UserDataSaver.getStringFromPrefs(context, "country", "");
        }
        if (countryCode == null || countryCode.trim().isEmpty()) {
            countryCode = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
                    .getString("country_code", "");
        }
        if (countryCode == null || countryCode.trim().isEmpty()) {
            countryCode = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
                    .getString("country", "");
        }
        if (countryCode == null || countryCode.trim().isEmpty()) {
            countryCode = Locale.getDefault().getCountry();
        }
        if (countryCode == null || countryCode.trim().isEmpty()) {
            countryCode = "bd";
        }
        return countryCode.trim().toLowerCase(Locale.US);
    }

    /**
     * This overload never reads preferences and always asks for "bd".
     */
    public Call fetchActiveGames(CatalogCallback callback) {
        return fetchActiveGames("bd", callback);
    }

    public Call fetchActiveGames(String countryCode, CatalogCallback callback) {
        // Only null or blank input falls back to "bd". Other values go into the query as they are,
        // without trimming or encoding. For example, "bd" gives
        // ".../api/v1/game/all?country_code=bd&active_only=1".
        String safeCountryCode = countryCode == null || countryCode.trim().isEmpty()
                ? "bd"
                : countryCode;
        String url = GAMES_URL
                + "?country_code=" + safeCountryCode
                + "&active_only=1";
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.get();
        builder.header("Accept", "application/json");
        Request request = builder.build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp also reports a cancelled call here, so cancelling still posts the generic
                // error. Callers that cancel need to ignore it.
                mainHandler.post(() -> CatalogResponse.postLoadFailure(callback));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response here frees the connection on every path, including the
                // early returns.
                try (response) {
                    if (!response.isSuccessful() || response.body() == null) {
                        mainHandler.post(() -> CatalogResponse.postUnavailable(callback));
                        return;
                    }

                    JSONObject json = new JSONObject(response.body().string());
                    // Only an errorCode of exactly 0 counts as success. A missing code reads as -1
                    // and reports msg, or a default message.
                    if (json.optInt("errorCode", -1) != 0) {
                        String message = json.optString("msg", "Unable to load games");
                        mainHandler.post(() -> CatalogResponse.postErrorMessage(callback, message));
                        return;
                    }

                    JSONArray data = json.optJSONArray("data");
                    ArrayList<GameCatalogItem> games = new ArrayList<>();
                    if (data != null) {
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject item = data.optJSONObject(i);
                            // Entries that are not objects, or that lack a true is_active flag,
                            // are dropped even though the server was asked for active games only.
                            if (item == null || !item.optBoolean("is_active", false)) {
                                continue;
                            }
                            String link = item.optString("link", "").trim();
                            // A game with no link has nothing to open, so it is left out.
                            if (link.isEmpty()) {
                                continue;
                            }
                            // Missing fields fall back to id 0, the name "Game" and an empty
                            // image, which the adapter shows as the logo.
                            games.add(new GameCatalogItem(
                                    item.optInt("id"),
                                    item.optString("name", "Game"),
                                    item.optString("image", ""),
                                    link
                            ));
                        }
                    }

                    mainHandler.post(() -> CatalogResponse.postSuccess(callback, games));
                } catch (Exception e) {
                    // Errors reading the body or parsing the JSON both end here as "Invalid game
                    // response".
                    mainHandler.post(() -> CatalogResponse.postInvalidResponse(callback));
                }
            }
        });
        return call;
    }

    /**
     * The steps the games request's callback posts to the main thread (GameCatalogTask,
     * GameCatalogPayloadTask).
     */
    static final class CatalogResponse {
        /**
         * These steps run on the main thread only because the service posts them through
         * mainHandler. Calling them directly skips that guarantee.
         */
        static void postLoadFailure(CatalogCallback callback) {
            callback.onError("Unable to load games");
        }

        static void postUnavailable(CatalogCallback callback) {
            callback.onError("Games are unavailable");
        }

        static void postErrorMessage(CatalogCallback callback, String message) {
            callback.onError(message);
        }

        static void postSuccess(CatalogCallback callback, ArrayList<GameCatalogItem> games) {
            callback.onSuccess(games);
        }

        static void postInvalidResponse(CatalogCallback callback) {
            callback.onError("Invalid game response");
        }
    }
}
