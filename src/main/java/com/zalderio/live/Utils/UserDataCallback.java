package com.zalderio.live.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

// Stores the fetched user data and notifies the caller on the main thread.
class UserDataCallback implements Callback {
    final Context context;
    final Runnable onSaved;

    @Override
    public void onFailure(Call call, IOException e) {
        // Show Toast on main thread
        new Handler(Looper.getMainLooper()).post(() ->
                showNetworkError(context, e)
        );
    }

    static void showNetworkError(Context context, IOException e) {
        Toast.makeText(context, "Network Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // When this flag is false the call ends silently: nothing is stored, no toast is shown and
        // onSaved never runs.
        if (!response.isSuccessful()) {
            response.close();
            return;
        }

        String responseData = response.body().string();

        try {
            JSONObject json = new JSONObject(responseData);
            // The directory is created before the sync writes into it.
            File rootDir = new File(context.getFilesDir(), "skillbuilder");
            if (!rootDir.exists()) rootDir.mkdirs();

            // Files are synced before the user data is saved. An exception in either step skips
            // the remaining steps and onSaved, and the user is shown an error message.
            SQLiteHelper.syncUserFiles(context, json, rootDir);
            UserDataSaver.saveUserData(context, json);
            if (onSaved != null) {
                // Posted to the main looper so the caller's hook never runs on the network thread.
                new Handler(Looper.getMainLooper()).post(onSaved);
            }

        } catch (Exception e) {
            // The response could not be parsed or stored; the user is told on the main thread.
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show()
            );
        }
    }

    public UserDataCallback(Context context, Runnable onSaved) {
        this.context = context;
        this.onSaved = onSaved;
    }
}
