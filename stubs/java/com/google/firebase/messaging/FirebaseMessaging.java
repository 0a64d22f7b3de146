// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging; Google's push
// servers are not available here). getToken() gives a registration token that stays the same for the
// install: it is made once and kept in the app's shared preferences.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult(installToken());
        return source.getTask();
    }

    private synchronized String installToken() {
        if (token != null) {
            return token;
        }
        SharedPreferences prefs = null;
        Context app = application();
        if (app != null) {
            prefs = app.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
            token = prefs.getString("token", null);
        }
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + ":APA91b"
                    + UUID.randomUUID().toString().replace("-", "");
            if (prefs != null) {
                prefs.edit().putString("token", token).apply();
            }
        }
        return token;
    }

    // The real SDK gets its context from FirebaseApp; the app here never initialises one.
    private static Context application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
