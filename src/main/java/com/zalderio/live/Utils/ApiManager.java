/*
 * Sends a user's uid and token as a multipart form POST to the user-data endpoint and hands the
 * reply to UserDataCallback, together with an optional Runnable for it to use. Each call builds
 * its own OkHttp client with 20-second connect, read and write timeouts.
 */
package com.zalderio.live.Utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ApiManager {

    /**
     * Passes null as onSaved, so the callback gets no follow-up action.
     */
    public static void fetchAndSaveUserData(Context context, String uid, String token) {
        fetchAndSaveUserData(context, uid, token, null);
    }

    /**
     * Returns at once; the reply is handled on OkHttp's callback thread by UserDataCallback.
     */
    public static void fetchAndSaveUserData(Context context, String uid, String token, Runnable onSaved) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(20L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(20L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(20L, TimeUnit.SECONDS);
        // A new client is built on every call, so it shares no connection pool or settings with
        // the client in AuthSessionManager.
        OkHttpClient client = clientBuilder.build();

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("token", token);
        bodyBuilder.addFormDataPart("uid", uid);
        MultipartBody formBody = bodyBuilder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(Servers.USER_DATA);
        requestBuilder.method("POST", formBody);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new UserDataCallback(context, onSaved));
    }
}
