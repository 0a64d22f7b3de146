/*
 * Handles device-bound sign-in for an account: password or token login, checking that this device
 * holds the session, logging a device out, and storing the session in shared preferences. A login
 * posts to the device-login endpoint and then checks the device session. If that check fails with
 * a device-conflict message on the first attempt, the other device is logged out and the whole
 * login is retried once with the reset turned off. Every request goes through post, which uses one
 * shared client and reports back through JsonCallback. The finish and handle methods turn that
 * result into a LoginCallback or SessionCallback call.
 */
package com.zalderio.live.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class AuthSessionManager {
    /**
     * Media type for every request body; it stays null if parsing failed in the static block
     * below.
     */
    private static final MediaType JSON;
    /**
     * Main-looper handler, handed out through getMainHandler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * One client shared by all requests of this class.
     */
    private static final OkHttpClient CLIENT;

    static {
        // Falls back to no media type if the value cannot be parsed
        MediaType type = null;
        try {
            type = MediaType.get("application/json; charset=utf-8");
        } catch (IllegalArgumentException e) {
        }
        JSON = type;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        CLIENT = builder.build();
    }

    private AuthSessionManager() {
    }

    /**
     * Falls back to the fixed text "unknown_android_device" when the Android ID is null or blank,
     * so every payload carries a non-empty device_id. Devices with no ID therefore all send the
     * same value.
     */
    public static String getDeviceId(Context context) {
        String value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return value == null || value.trim().isEmpty() ? "unknown_android_device" : value;
    }

    /**
     * Starts with conflict reset allowed, so at most one automatic logout-and-retry can happen.
     */
    public static void login(Context context, String phoneOrEmail, String password, LoginCallback callback) {
        loginAttempt(context, phoneOrEmail, password, true, callback);
    }

    public static void loginWithToken(Context context, String uid, String token, LoginCallback callback) {
        tokenLoginAttempt(context, uid, token, true, callback);
    }

    /**
     * allowConflictReset is true on the first try and false on the retry, which limits the retry
     * to one.
     */
    private static void tokenLoginAttempt(Context context, String uid, String token, boolean allowConflictReset, LoginCallback callback) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("user_uid", uid);
            payload.put("token", token);
            payload.put("device_id", getDeviceId(context));
        } catch (Exception e) {
            callback.onComplete(false, "Unable to prepare Google device login", null);
            return;
        }

        post(Servers.UserLoginDevice, payload, (response, networkOk, httpSuccess) ->
                finishTokenLogin(callback, context, uid, allowConflictReset, token, response, networkOk, httpSuccess));
    }

    /**
     * Fails unless the network call worked, HTTP succeeded and status equals "success" in any
     * letter case; a null response counts as an empty status. Unlike finishLogin, the uid comes
     * from the caller, not from the reply.
     */
    static void finishTokenLogin(LoginCallback callback, Context context, String uid, boolean allowConflictReset,
            String token, JSONObject response, boolean networkOk, boolean httpSuccess) {
        String status = response == null ? "" : response.optString("status", "");
        if (!networkOk || !httpSuccess || !"success".equalsIgnoreCase(status)) {
            callback.onComplete(false, messageOf(response, "Unable to activate this device"), response);
            return;
        }

        completeDeviceLogin(context, uid, response, allowConflictReset, () ->
                tokenLoginAttempt(context, uid, token, false, callback), callback);
    }

    /**
     * Password form of the login attempt, with the same one-retry rule as tokenLoginAttempt.
     */
    private static void loginAttempt(Context context, String phoneOrEmail, String password, boolean allowConflictReset,
            LoginCallback callback) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("phone_or_email", phoneOrEmail);
            payload.put("password", password);
            payload.put("device_id", getDeviceId(context));
        } catch (Exception e) {
            callback.onComplete(false, "Unable to prepare login", null);
            return;
        }

        post(Servers.UserLoginDevice, payload, (response, networkOk, httpSuccess) ->
                finishLogin(callback, context, phoneOrEmail, allowConflictReset, password, response, networkOk, httpSuccess));
    }

    static void finishLogin(LoginCallback callback, Context context, String phoneOrEmail, boolean allowConflictReset,
            String password, JSONObject response, boolean networkOk, boolean httpSuccess) {
        String status = response == null ? "" : response.optString("status", "");
        if (!networkOk || !httpSuccess || !"success".equalsIgnoreCase(status)) {
            callback.onComplete(false, messageOf(response, "Unable to sign in"), response);
            return;
        }

        // Taken from the user or data object's "uid", or else from the top-level "user_uid".
        String uid = uidOf(response);
        if (uid.isEmpty()) {
            callback.onComplete(false, "Login response is missing account ID", response);
            return;
        }

        completeDeviceLogin(context, uid, response, allowConflictReset, () ->
                loginAttempt(context, phoneOrEmail, password, false, callback), callback);
    }

    /**
     * The original login response is kept and passed on, so the caller receives it rather than the
     * verification reply.
     */
    private static void completeDeviceLogin(Context context, String uid, JSONObject loginResponse,
            boolean allowConflictReset, Runnable retryLogin, LoginCallback callback) {
        requestVerification(context, uid, (verifyResponse, networkOk, httpSuccess) ->
                handleDeviceLoginResponse(allowConflictReset, callback, loginResponse, uid, retryLogin, verifyResponse,
                        networkOk, httpSuccess));
    }

    /**
     * A valid check ends in success. An invalid check on the first attempt, with the network
     * working and a conflict message, triggers a logout and retry. Every other invalid check
     * fails. For example, the reply {"status":"error","message":"Active on another
     * device","device_id":"X"} on the first try logs out device X and then runs retryLogin. If the
     * second check fails too, that message is reported.
     */
    static void handleDeviceLoginResponse(boolean allowConflictReset, LoginCallback callback, JSONObject loginResponse,
            String uid, Runnable retryLogin, JSONObject verifyResponse, boolean networkOk, boolean httpSuccess) {
        boolean valid = isVerificationValid(verifyResponse, networkOk, httpSuccess);
        String message = messageOf(verifyResponse, valid
                ? "Device verified"
                : "This account is active on another device");

        if (!valid) {
            // The message is the server's text or the fallback "This account is active on another
            // device". The fallback itself contains "another device", so a failed check with no
            // server message also counts as a conflict. httpSuccess is not required here.
            if (allowConflictReset && networkOk && isDeviceConflictMessage(message)) {
                String activeDeviceId = verifyResponse == null
                        ? ""
                        : verifyResponse.optString("device_id", "");
                if (activeDeviceId.isEmpty()) {
                    callback.onComplete(false,
                            "Server did not return the active device ID",
                            loginResponse);
                    return;
                }

                // Log out the other device, then retry the login once
                logoutDevice(uid, activeDeviceId, (logoutSuccess, logoutNetworkOk, logoutMessage) -> {
                    if (!logoutSuccess) {
                        // A network failure gets fixed text; otherwise the text comes from
                        // finishLogout, which is the server's message or its own fallback.
                        callback.onComplete(false, !logoutNetworkOk
                                ? "Could not log out the previous device"
                                : logoutMessage, loginResponse);
                        return;
                    }
                    retryLogin.run();
                });
                return;
            }
            // A network failure gets fixed text; any other failure reports the server's message or
            // the conflict fallback.
            callback.onComplete(false, !networkOk ? "Could not verify device session" : message,
                    loginResponse);
            return;
        }

        // Passes the login response, not the verification reply, so the caller can hand it to
        // saveLoginSession.
        callback.onComplete(true, messageOf(loginResponse, "Login successful on device"),
                loginResponse);
    }

    public static void verify(Context context, String uid, SessionCallback callback) {
        requestVerification(context, uid, (response, networkOk, httpSuccess) ->
                finishVerify(callback, response, networkOk, httpSuccess));
    }

    /**
     * If the payload cannot be built, the callback gets (null, false, false), which the finishing
     * methods treat like a network failure.
     */
    private static void requestVerification(Context context, String uid, JsonCallback callback) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("user_uid", uid);
            payload.put("device_id", getDeviceId(context));
        } catch (Exception e) {
            callback.onComplete(null, false, false);
            return;
        }
        post(Servers.VerifyDeviceSession, payload, callback);
    }

    public static void logout(Context context, String uid, SessionCallback callback) {
        logoutDevice(uid, getDeviceId(context), callback);
    }

    /**
     * Matches conflict phrases as case-insensitive substrings; toLowerCase uses the default
     * locale.
     */
    private static boolean isDeviceConflictMessage(String message) {
        if (message == null) return false;
        String value = message.trim().toLowerCase();
        return value.contains("another device")
                || value.contains("already verified")
                || value.contains("already logged")
                || value.contains("active device")
                || value.contains("device session");
    }

    private static void logoutDevice(String uid, String deviceId, SessionCallback callback) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("user_uid", uid);
            payload.put("device_id", deviceId);
        } catch (Exception e) {
            callback.onComplete(false, false, "Unable to prepare logout");
            return;
        }

        post(Servers.UserLogoutDevice, payload, (response, networkOk, httpSuccess) ->
                finishLogout(callback, response, networkOk, httpSuccess));
    }

    /**
     * networkOk is passed through so callers can tell a network failure from a refusal by the
     * server.
     */
    static void finishLogout(SessionCallback callback, JSONObject response, boolean networkOk, boolean httpSuccess) {
        String status = response == null ? "" : response.optString("status", "");
        boolean success = networkOk && httpSuccess && "success".equalsIgnoreCase(status);
        callback.onComplete(success, networkOk, messageOf(response, success
                ? "Logged out"
                : "Unable to log out. Please try again."));
    }

    /**
     * userObject returns the response itself when it has no user or data object, so user is null
     * only for a null response. uid and token are read from that object first and then from the
     * top level. If either is missing, nothing is written and false is returned. device_id is
     * taken from the top level, then from the user object, then from this device. country_code
     * falls back to country. apply() writes in the background, so true means the edit was queued.
     */
    public static boolean saveLoginSession(Context context, JSONObject response) {
        JSONObject user = userObject(response);
        if (user == null) return false;

        String uid = user.optString("uid", response == null ? "" : response.optString("uid", ""));
        String token = user.optString("token", response == null ? "" : response.optString("token", ""));
        if (uid.isEmpty() || token.isEmpty()) return false;

        String deviceId = response == null ? "" : response.optString("device_id", "");
        if (deviceId.isEmpty()) deviceId = user.optString("device_id", getDeviceId(context));

        context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
                .edit()
                .putString("uid", uid)
                .putString("token", token)
                .putString("device_id", deviceId)
                .putString("email", user.optString("email", ""))
                .putString("username", user.optString("username", ""))
                .putString("profile_photo", user.optString("profile_photo", ""))
                .putString("country", user.optString("country", ""))
                .putString("country_code", user.optString("country_code", user.optString("country", "")))
                .putBoolean("isLogin", true)
                .apply();
        return true;
    }

    /**
     * Valid only when the network and HTTP both succeed, status is "success", and neither "valid"
     * nor "is_valid" is explicitly false; keys that are absent do not block validity.
     */
    private static boolean isVerificationValid(JSONObject response, boolean networkOk, boolean httpSuccess) {
        String status = response == null ? "" : response.optString("status", "");
        return networkOk && httpSuccess
                && "success".equalsIgnoreCase(status)
                && !isExplicitlyFalse(response, "valid")
                && !isExplicitlyFalse(response, "is_valid");
    }

    static void finishVerify(SessionCallback callback, JSONObject response, boolean networkOk, boolean httpSuccess) {
        if (!networkOk) {
            callback.onComplete(false, false, "Could not verify device session");
            return;
        }

        // networkOk is already known to be true here, so true is passed.
        boolean valid = isVerificationValid(response, true, httpSuccess);
        callback.onComplete(valid, true, messageOf(response, valid
                ? "Device verified"
                : "This account is active on another device"));
    }

    /**
     * optBoolean defaults to true, so only a value that reads as false counts. A value that cannot
     * be read as a boolean is treated as not false.
     */
    private static boolean isExplicitlyFalse(JSONObject response, String key) {
        return response != null && response.has(key) && !response.optBoolean(key, true);
    }

    private static void post(String url, JSONObject payload, JsonCallback callback) {
        RequestBody body = RequestBody.create(payload.toString(), JSON);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // The server is asked for a JSON reply, which AuthSessionRequestCallback parses.
        builder.header("Accept", "application/json");
        builder.method("POST", body);
        Request request = builder.build();

        CLIENT.newCall(request).enqueue(new AuthSessionRequestCallback(callback));
    }

    /**
     * Prefers the "user" object, then "data", and otherwise uses the response itself.
     */
    public static JSONObject userObject(JSONObject response) {
        if (response == null) return null;
        JSONObject user = response.optJSONObject("user");
        if (user == null) user = response.optJSONObject("data");
        return user == null ? response : user;
    }

    private static String uidOf(JSONObject response) {
        if (response == null) return "";
        JSONObject user = userObject(response);
        String uid = user == null ? "" : user.optString("uid", "");
        return uid.isEmpty() ? response.optString("user_uid", "") : uid;
    }

    /**
     * A message that is only whitespace is treated as absent, and the fallback is used.
     */
    private static String messageOf(JSONObject response, String fallback) {
        if (response != null) {
            String message = response.optString("message", "").trim();
            if (!message.isEmpty()) return message;
        }
        return fallback;
    }

    public static Handler getMainHandler() {
        return MAIN;
    }

    /**
     * The response may be null. networkOk and httpSuccess are separate flags, as set by
     * AuthSessionRequestCallback or by the payload-failure paths above.
     */
    public interface JsonCallback {
        void onComplete(JSONObject response, boolean networkOk, boolean httpSuccess);
    }

    /**
     * success tells whether the device login and session check both passed; response is the login
     * reply or null.
     */
    public interface LoginCallback {
        void onComplete(boolean success, String message, JSONObject response);
    }

    /**
     * networkOk lets callers tell an unreachable server from a negative answer.
     */
    public interface SessionCallback {
        void onComplete(boolean success, boolean networkOk, String message);
    }
}
