package com.zalderio.live.Utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

// Parses the response body and hands the result to the callback on the main thread.
class AuthSessionRequestCallback implements Callback {
    final AuthSessionManager.JsonCallback callback;

    @Override
    public void onFailure(Call call, IOException e) {
        // Transport failures give a null response with both flags false.
        AuthSessionManager.getMainHandler().post(() -> deliverFailure(callback));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // A missing body is read as empty text.
        String text = body == null ? "" : body.string();
        JSONObject json = null;
        // A body that cannot be parsed leaves json null. The callback still gets networkOk true,
        // so callers must accept a null response.
        try {
            json = new JSONObject(text);
        } catch (Exception ignored) {
        }
        boolean httpSuccess = response.isSuccessful();
        // Copied into an unassigned local because json is reassigned and so cannot be captured by
        // the lambda.
        JSONObject result = json;
        AuthSessionManager.getMainHandler().post(() -> deliverResult(callback, result, httpSuccess));
    }

    static void deliverFailure(AuthSessionManager.JsonCallback callback) {
        callback.onComplete(null, false, false);
    }

    static void deliverResult(AuthSessionManager.JsonCallback callback, JSONObject result, boolean httpSuccess) {
        callback.onComplete(result, true, httpSuccess);
    }

    public AuthSessionRequestCallback(AuthSessionManager.JsonCallback callback) {
        this.callback = callback;
    }
}
