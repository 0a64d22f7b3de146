/*
 * Adapts one Volley request's callbacks to HomeApiClient's country handling. A successful response
 * is cast to JSONObject and passed, with the stored callback, to handleCountriesResponse. Any
 * VolleyError goes to handleCountriesFailure.
 */
package com.zalderio.live.hometab;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class CountriesResponseListener implements Response.Listener<Object>, Response.ErrorListener {
    public final HomeApiClient.CountriesCallback callback;

    public CountriesResponseListener(HomeApiClient.CountriesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        HomeApiClient.handleCountriesResponse(callback, (JSONObject) response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        HomeApiClient.handleCountriesFailure(callback, error);
    }
}
