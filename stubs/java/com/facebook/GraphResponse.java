// Stand-in for com.facebook.GraphResponse (facebook-core): the answer to a Graph API request.
package com.facebook;

import org.json.JSONObject;

import java.net.HttpURLConnection;

public class GraphResponse {
    private final GraphRequest request;
    private final String rawResponse;
    private final JSONObject graphObject;

    public GraphResponse(GraphRequest request, HttpURLConnection connection, String rawResponse, JSONObject graphObject) {
        this.request = request;
        this.rawResponse = rawResponse;
        this.graphObject = graphObject;
    }

    public GraphRequest getRequest() {
        return request;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public JSONObject getJSONObject() {
        return graphObject;
    }
}
