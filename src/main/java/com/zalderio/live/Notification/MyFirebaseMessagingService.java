/*
 * Receives push messages and registration-token changes from Firebase Cloud Messaging. Fields from
 * the message's data map are handed to NotificationHelper for display. A new token is posted as
 * JSON to the server's token-update endpoint through the shared Volley queue, with the current
 * user's uid and token as headers.
 */
package com.zalderio.live.Notification;

import com.zalderio.live.MainActivity;
import com.zalderio.live.Utils.Servers;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalderio.live.Volley.VolleySingleton;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        // Only the data map is read; any key it lacks comes back null and is passed on as null.
        String title = message.getData().get("title");
        String body = message.getData().get("body");
        String type = message.getData().get("type");
        String sender_id = message.getData().get("sender_id");
        String receiver_id = message.getData().get("receiver_id");

        NotificationHelper.showNotification(this, title, body, type,sender_id,receiver_id);
    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        /// called whenever the token changes; sends the latest token to the server
         update_token(token);
    }



    /**
     * Builds a body of the form {"fcm_id": token}; if put fails it is only logged and the request
     * is still sent.
     */
    private  void update_token(String token) {
        JSONObject userData = new JSONObject();
        try {
            userData.put("fcm_id", token);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // method 1: POST
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, Servers. Update_token,
                userData,
                MyFirebaseMessagingService::onTokenUpdateResponse, MyFirebaseMessagingService::onTokenUpdateError)
        {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> head = new HashMap<>();
                head.put("Content-Type", "application/json");
                head.put("uid", MainActivity.currentUid);
                head.put("token", MainActivity.currentToken);
                return head;
            }
        };

        // The request runs asynchronously, and its outcome reaches the two static callbacks below.
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }

    private static void onTokenUpdateResponse(JSONObject response) {
        try {
            // A reply lacking either status or message lands in the catch and is only logged.
            String status = response.getString("status");
            String message = response.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onTokenUpdateError(VolleyError error) {
        // Failures are only logged; the token is sent again only when onNewToken fires again.
        error.printStackTrace();
    }


}
