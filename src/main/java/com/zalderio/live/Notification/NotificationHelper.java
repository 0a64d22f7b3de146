package com.zalderio.live.Notification;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Volley.VolleySingleton;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts push messages as system notifications and keeps the server's copy of the FCM token fresh.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "general_notifications";

    /**
     * Tapping the notification opens MainActivity. Without the POST_NOTIFICATIONS grant on API 33+
     * nothing is shown.
     */
    public static void showNotification(Context context, String title, String body, String type, String senderId, String receiverId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            if (nm != null) nm.createNotificationChannel(channel);
        }

        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", type);
        intent.putExtra("sender_id", senderId);
        intent.putExtra("receiver_id", receiverId);
        int notificationId = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setContentTitle(title == null ? context.getString(R.string.app_name) : title);
        builder.setContentText(body);
        builder.setSmallIcon(R.drawable.logo_main);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        NotificationManagerCompat.from(context).notify(notificationId, builder.build());
    }

    /**
     * Fetches the current FCM token and sends it to the server as fcm_id, like
     * MyFirebaseMessagingService.onNewToken does.
     */
    public static void getFcmToken(Context context) {
        Context appContext = context.getApplicationContext();
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful() || task.getResult() == null) return;
            updateToken(appContext, task.getResult());
        });
    }

    private static void updateToken(Context context, String token) {
        if (MainActivity.currentUid == null || MainActivity.currentToken == null) return;
        JSONObject userData = new JSONObject();
        try {
            userData.put("fcm_id", token);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(1, Servers.Update_token, userData,
                response -> { }, error -> { }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> head = new HashMap<>();
                head.put("Content-Type", "application/json");
                head.put("uid", MainActivity.currentUid);
                head.put("token", MainActivity.currentToken);
                return head;
            }
        };
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }
}
