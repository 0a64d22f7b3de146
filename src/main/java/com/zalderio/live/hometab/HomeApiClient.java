/*
 * Fetches the home tab's country list and per-country room list with Volley and hands each result
 * to a callback. Both loaders build a CachedHomeRequest, tag it and add it to the shared queue.
 * That request keys the Volley cache by URL plus the signed-in account, and gives successful
 * responses their own freshness and expiry times. Volley passes parsed JSON to a handle…Response
 * method, which checks the status field before calling onSuccess or onError; transport errors go
 * straight to onError. Room JSON becomes LiveRoomModel objects, and malformed entries and rooms
 * whose status marks them finished are skipped.
 */
package com.zalderio.live.hometab;

import android.content.Context;
import android.net.Uri;

import com.zalderio.live.MainActivity;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Volley.VolleySingleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.android.volley.Response.ErrorListener;
import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Cache;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response.Listener;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only static members; the private constructor keeps it from being instantiated.
 */
final class HomeApiClient {

    private HomeApiClient() {
    }

    /**
     * For each completed request, Volley calls either the response or the error listener, and each
     * of those calls one of these two methods.
     */
    public interface CountriesCallback {
        void onSuccess(JSONArray countries);

        void onError(Exception exception);
    }

    public interface RoomsCallback {
        void onSuccess(List<LiveRoomModel> rooms);

        void onError(Exception exception);
    }

    public static final class CachedHomeRequest extends JsonObjectRequest {

        /**
         * Read once when the request is built, so a later account switch does not change this
         * request's cache key.
         */
        private final String accountId = MainActivity.currentUid;
        /**
         * Milliseconds the cached copy is served without revalidation; 0 means every use
         * revalidates.
         */
        private final long freshFor;
        /**
         * Milliseconds after which the cached copy expires entirely.
         */
        private final long retainFor;

        public CachedHomeRequest(int method,
                                 String url,
                                 long freshFor,
                                 long retainFor,
                                 JSONObject requestBody,
                                 Listener<JSONObject> listener,
                                 ErrorListener errorListener) {
            super(method, url, requestBody, listener, errorListener);
            this.freshFor = freshFor;
            this.retainFor = retainFor;
        }

        @Override
        public String getCacheKey() {
            // Example: URL U requested for account 42 is cached as U#home-account=42, so different
            // accounts on one device get separate cache entries.
            return super.getCacheKey() + "#home-account=" + accountId;
        }

        @Override
        public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            Response<JSONObject> parsed = super.parseNetworkResponse(response);
            // Parse failures are returned unchanged, so Volley reports them to the error listener.
            if (parsed.error != null) {
                return parsed;
            }

            JSONObject body = parsed.result;
            // A well-formed reply without a success status is still delivered, but with the cache
            // entry the parent built from the HTTP headers rather than the custom lifetimes.
            if (!"success".equalsIgnoreCase(body.optString("status"))) {
                return parsed;
            }

            // Only successful responses get the custom cache lifetimes
            Cache.Entry entry = new Cache.Entry();
            entry.data = response.data;
            entry.responseHeaders = response.headers;
            entry.allResponseHeaders = response.allHeaders;

            long now = System.currentTimeMillis();
            // Example: freshFor 3600000 at time T gives softTtl T+3600000, so hits within the hour
            // skip the network. freshFor 0 leaves softTtl at 0, so Volley delivers the cached copy
            // and also refetches it.
            entry.softTtl = freshFor == 0L ? 0L : now + freshFor;
            // Once now+retainFor has passed, the entry counts as expired and Volley goes to the
            // network instead.
            entry.ttl = now + retainFor;
            return Response.success(body, entry);
        }
    }

    /**
     * The tag lets the caller cancel this request through the queue, for example when its screen
     * goes away.
     */
    public static void loadCountries(Context context, Object tag, CountriesCallback callback) {
        // GET; fresh for one hour, kept for one day
        CachedHomeRequest request = new CachedHomeRequest(
                0,
                Servers.ROOM_COUNTRIES,
                3600000L,
                86400000L,
                null,
                response -> handleCountriesResponse(callback, response),
                error -> handleCountriesFailure(callback, error)
        );
        // Caching has to stay enabled, or the entry built in parseNetworkResponse is never stored.
        request.setShouldCache(true);
        request.setTag(tag);
        VolleySingleton.getInstance(context).getQueue().add(request);
    }

    static void handleCountriesResponse(CountriesCallback callback, JSONObject response) {
        JSONArray countries = response.optJSONArray("countries");
        // Needs both a success status and a countries array; anything else becomes an
        // IllegalStateException.
        if ("success".equalsIgnoreCase(response.optString("status")) && countries != null) {
            callback.onSuccess(countries);
            return;
        }
        callback.onError(new IllegalStateException("Unable to load countries"));
    }

    static void handleCountriesFailure(CountriesCallback callback, VolleyError error) {
        callback.onError(error);
    }

    public static void loadRooms(Context context,
                                 String countryCode,
                                 Object tag,
                                 RoomsCallback callback) {
        // The normalized code is lowercased with the US locale, so letter case never changes the
        // URL or its cache key. appendQueryParameter encodes the value.
        String normalizedCode = CountryUtils.normalizeCountryCode(countryCode);
        String url = Uri.parse(Servers.ROOMS)
                .buildUpon()
                .appendQueryParameter("country_code", normalizedCode.toLowerCase(Locale.US))
                .build()
                .toString();

        // GET; always revalidated, kept for one minute
        CachedHomeRequest request = new CachedHomeRequest(
                0,
                url,
                0L,
                60000L,
                null,
                response -> handleRoomsResponse(callback, response),
                error -> handleRoomsFailure(callback, error)
        );
        request.setShouldCache(true);
        request.setTag(tag);
        VolleySingleton.getInstance(context).getQueue().add(request);
    }

    static void handleRoomsResponse(RoomsCallback callback, JSONObject response) {
        // A success status with no data array still succeeds, because parseRooms returns an empty
        // list.
        if (!"success".equalsIgnoreCase(response.optString("status"))) {
            callback.onError(new IllegalStateException("Unable to load rooms"));
            return;
        }
        callback.onSuccess(parseRooms(response.optJSONArray("data")));
    }

    static void handleRoomsFailure(RoomsCallback callback, VolleyError error) {
        callback.onError(error);
    }

    /**
     * Always returns a new, possibly empty list in server order. Entries that are not objects and
     * rooms with an ended status are left out.
     */
    private static List<LiveRoomModel> parseRooms(JSONArray roomsArray) {
        List<LiveRoomModel> rooms = new ArrayList<>();
        if (roomsArray == null) {
            return rooms;
        }

        for (int i = 0; i < roomsArray.length(); i++) {
            // Non-object entries are skipped rather than failing the whole list.
            JSONObject roomObject = roomsArray.optJSONObject(i);
            if (roomObject == null) {
                continue;
            }
            if (isEndedStatus(roomObject.optString("status"))) {
                continue;
            }

            // id falls back to room_id and then to 0, and thumbnails falls back to profile_photo.
            // token is null when absent, unlike the other strings, which default to empty.
            LiveRoomModel room = new LiveRoomModel(
                    roomObject.optInt("id", roomObject.optInt("room_id")),
                    roomObject.optInt("uid"),
                    roomObject.optInt("isFake"),
                    roomObject.optString("title"),
                    roomObject.optString("category"),
                    roomObject.optString("channel_name"),
                    roomObject.optString("thumbnails", roomObject.optString("profile_photo")),
                    roomObject.optString("token", null),
                    roomObject.optString("status"),
                    roomObject.optString("type"),
                    roomObject.optString("join_userCount"),
                    roomObject.optString("created_at"),
                    roomObject.optString("cohostsit"),
                    roomObject.optString("country"),
                    roomObject.optString("roomthem"),
                    roomObject.optString("dataurl")
            );
            // country_code falls back to country, and to an empty string when both are missing.
            room.setCountryCode(roomObject.optString("country_code", roomObject.optString("country")));
            rooms.add(room);
        }
        return rooms;
    }

    /**
     * Matching is done after trimming and is case-insensitive, so " Offline " counts as ended. Any
     * other status, including an empty one, keeps the room.
     */
    private static boolean isEndedStatus(String status) {
        if (status == null) {
            return false;
        }

        String normalized = status.trim().toLowerCase(Locale.US);
        return normalized.equals("ended")
                || normalized.equals("end")
                || normalized.equals("offline")
                || normalized.equals("closed")
                || normalized.equals("stopped")
                || normalized.equals("inactive");
    }
}
