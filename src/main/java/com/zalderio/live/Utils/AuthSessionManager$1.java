package com.zalderio.live.Utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.tn1;

// Parses the response body and hands the result to the callback on the main thread.
class AuthSessionManager$1 implements Callback {
    final AuthSessionManager.JsonCallback callback;

    @Override
    public void onFailure(Call call, IOException e) {
        // Transport failures give a null response with both flags false.
        AuthSessionManager.getMainHandler().post(() -> callback.onComplete(null, false, false));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.g;
        // A missing body is read as empty text.
        String text = body == null ? "" : body.G();
        tn1 json = null;
        // A body that cannot be parsed leaves json null. The callback still gets networkOk true,
        // so callers must accept a null response.
        try {
            json = new tn1(text);
        } catch (Exception ignored) {
        }
        boolean httpSuccess = response.v;
        // Copied into an unassigned local because json is reassigned and so cannot be captured by
        // the lambda.
        tn1 result = json;
        AuthSessionManager.getMainHandler().post(() -> callback.onComplete(result, true, httpSuccess));
    }

    public AuthSessionManager$1(AuthSessionManager.JsonCallback callback) {
        this.callback = callback;
    }
}
