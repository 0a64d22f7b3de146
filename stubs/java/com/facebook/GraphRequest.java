// Stand-in for com.facebook.GraphRequest (facebook-core; the Graph API is not reachable here). Only the
// "me" request is served: it answers, on the main thread, with the fields (id, name, email) of the
// account handed in to the stand-in FacebookActivity that the token belongs to.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public GraphRequestAsyncTask executeAsync() {
        JSONObject me = new JSONObject();
        JSONObject account = FacebookActivity.handedInAccount();
        String userId = accessToken == null ? null : accessToken.getUserId();
        try {
            if (account != null && account.optString("id").equals(userId)) {
                me = new JSONObject(account.toString());
            } else if (userId != null) {
                me.put("id", userId);
            }
            String fields = parameters == null ? null : parameters.getString("fields");
            if (fields != null) {
                JSONObject asked = new JSONObject();
                for (String field : fields.split(",")) {
                    if (me.has(field.trim())) {
                        asked.put(field.trim(), me.get(field.trim()));
                    }
                }
                me = asked;
            }
        } catch (JSONException ignored) {
        }
        JSONObject result = me;
        // The response never carries an error here; the real request reports network and Graph API
        // failures through GraphResponse.getError().
        GraphResponse response = new GraphResponse(this, null, result.toString(), result);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(result, response);
            }
        });
        return new GraphRequestAsyncTask();
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
