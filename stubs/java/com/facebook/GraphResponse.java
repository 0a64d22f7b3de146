// Stand-in for com.facebook.GraphResponse (facebook-core): the answer to a Graph API request.
package com.facebook;

import org.json.JSONObject;

import java.net.HttpURLConnection;

public class GraphResponse {
    public GraphResponse(GraphRequest request, HttpURLConnection connection, String rawResponse, JSONObject graphObject) {
    }
}
