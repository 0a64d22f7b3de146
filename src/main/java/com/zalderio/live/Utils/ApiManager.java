package com.zalderio.live.Utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

public class ApiManager {

    /**
     * Overload for callers that need no completion hook.
     */
    public static void fetchAndSaveUserData(Context context, String uid, String token) {
        fetchAndSaveUserData(context, uid, token, null);
    }

    /**
     * Returns at once; the reply is handled on OkHttp's callback thread by ApiManager$1.
     */
    public static void fetchAndSaveUserData(Context context, String uid, String token, Runnable onSaved) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.a(20L);
        clientBuilder.b(20L, TimeUnit.SECONDS);
        clientBuilder.c(20L);
        OkHttpClient client = new OkHttpClient(clientBuilder);

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.d(MultipartBody.h);
        // Sent as multipart form fields, unlike AuthSessionManager, which posts a JSON body.
        bodyBuilder.a("token", token);
        bodyBuilder.a("uid", uid);
        MultipartBody formBody = bodyBuilder.c();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.e(Servers.USER_DATA);
        requestBuilder.d("POST", formBody);
        Request request = new Request(requestBuilder);

        // onSaved runs only if the reply is stored without an exception.
        new RealCall(client, request, false).d(new ApiManager$1(context, onSaved));
    }
}
