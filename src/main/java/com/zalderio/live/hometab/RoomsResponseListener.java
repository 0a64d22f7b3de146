/*
 * Adapts one Volley request's callbacks to HomeApiClient's room handling. A successful response is
 * cast to JSONObject and passed, with the stored callback, to handleRoomsResponse. Any VolleyError
 * goes to handleRoomsFailure.
 */
package com.zalderio.live.hometab;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class RoomsResponseListener implements Response.Listener<Object>, Response.ErrorListener {
    public final HomeApiClient.RoomsCallback callback;

    public RoomsResponseListener(HomeApiClient.RoomsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        HomeApiClient.handleRoomsResponse(callback, (JSONObject) response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        HomeApiClient.handleRoomsFailure(callback, error);
    }
}
