/*
 * Adapts AuthSessionManager.JsonCallback so one class can carry the state for three different auth
 * response handlers. Each constructor fixes type and fills the shared fields. onComplete later
 * casts those fields back and forwards them, with the response, ok and fromCache values, to the
 * AuthSessionManager method for that type. The constructors and onComplete must therefore agree on
 * what each Object field holds.
 */
package com.zalderio.live.Utils;

import android.content.Context;

import org.json.JSONObject;

// Routes an auth response to the handler chosen by the constructor that built this callback.
public final class AuthJsonCallbackDispatcher implements AuthSessionManager.JsonCallback {
    public final int type;
    public final AuthSessionManager.LoginCallback loginCallback;
    /**
     * Holds a Context for types 0 and 1, but the JSONObject auth header for type 2.
     */
    public final Object context;
    public final String credential;
    public final boolean rememberMe;
    /**
     * Holds a String for types 0 and 1 (provider or login type) and a Runnable for type 2.
     */
    public final Object attempt;

    public AuthJsonCallbackDispatcher(AuthSessionManager.LoginCallback loginCallback, Context context, boolean rememberMe, String password, String provider) {
        this.type = 0;
        this.loginCallback = loginCallback;
        this.context = context;
        this.rememberMe = rememberMe;
        this.credential = password;
        this.attempt = provider;
    }

    /**
     * This constructor and the type 0 one take the same parameter types. Java picks this one only
     * because the String comes before the boolean, so swapping those two arguments at a call site
     * silently selects the other handler.
     */
    public AuthJsonCallbackDispatcher(AuthSessionManager.LoginCallback loginCallback, Context context, String deviceId, boolean rememberMe, String loginType) {
        this.type = 1;
        this.loginCallback = loginCallback;
        this.context = context;
        this.credential = deviceId;
        this.rememberMe = rememberMe;
        this.attempt = loginType;
    }

    /**
     * Type 2. context holds the JSONObject header rather than a Context, and attempt holds a Runnable.
     * onComplete casts them back to match.
     */
    public AuthJsonCallbackDispatcher(boolean rememberMe, AuthSessionManager.LoginCallback loginCallback, JSONObject authHeader, String api, Runnable requestFactory) {
        this.type = 2;
        this.rememberMe = rememberMe;
        this.loginCallback = loginCallback;
        this.context = authHeader;
        this.credential = api;
        this.attempt = requestFactory;
    }

    @Override
    public final void onComplete(JSONObject response, boolean ok, boolean fromCache) {
        switch (this.type) {
            case 0:
                AuthSessionManager.finishLogin(this.loginCallback, (Context) this.context, this.credential, this.rememberMe, (String) this.attempt, response, ok, fromCache);
                return;
            case 1:
                AuthSessionManager.finishTokenLogin(this.loginCallback, (Context) this.context, this.credential, this.rememberMe, (String) this.attempt, response, ok, fromCache);
                return;
            // type is final and only ever set to 0, 1 or 2, so this branch is reached only by
            // objects from the type 2 constructor.
            default:
                AuthSessionManager.handleDeviceLoginResponse(this.rememberMe, this.loginCallback, (JSONObject) this.context, this.credential, (Runnable) this.attempt, response, ok, fromCache);
                return;
        }
    }
}
