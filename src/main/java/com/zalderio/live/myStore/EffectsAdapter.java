/*
 * Binds a list of entry-effect items, each a string-keyed map, into grid cells that show a name, a
 * status and a static SVGA preview. Tapping an item asks the server to make that effect active.
 * Each bind picks the preview source in order: the caller-supplied url-to-path cache, then the
 * SQLite file record, then the network. A tap on an unexpired item posts the uid and effect id as
 * JSON behind a blocking progress dialog. On any HTTP response it refreshes user data and starts
 * MainActivity; on failure it shows a toast, and in both cases the dialog is dismissed on the main
 * thread.
 */
package com.zalderio.live.myStore;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.SQLiteHelper;
import com.zalderio.live.Utils.Servers;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import org.json.JSONException;
import org.json.JSONObject;

public class EffectsAdapter extends RecyclerView.Adapter<EffectsAdapter.ViewHolder> {

    private final Context context;
    /**
     * Backing rows, kept by reference and only read here; each map is read for the keys name, url,
     * type, id, active and expired.
     */
    private final ArrayList<HashMap<String, Object>> list;
    /**
     * Maps a remote SVGA url to a local file path; it is looked up with the raw url, while the
     * database fallback below uses the formatted url.
     */
    private final HashMap<String, String> svgaPathCache; // frame/effect SVGA cache

    public EffectsAdapter(Context context, ArrayList<HashMap<String, Object>> list, HashMap<String, String> svgaPathCache) {
        this.context = context;
        this.list = list;
        this.svgaPathCache = svgaPathCache;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_effects_frame, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap<String, Object> item = list.get(position);

        // String.valueOf turns a missing key into the text "null", so a row without a url gets
        // "null", which is not empty and still goes down the loading path.
        String name = String.valueOf(item.get("name"));
        String url = String.valueOf(item.get("url"));
        String type = String.valueOf(item.get("type"));
        String id = String.valueOf(item.get("id"));

        // Only a real Boolean TRUE counts; a missing key, null or the string "true" all read as
        // false.
        boolean isActive = Boolean.TRUE.equals(item.get("active"));
        boolean isExpired = Boolean.TRUE.equals(item.get("expired"));

        holder.name.setText(name);

        // Status text: Active / Expired / Locked
        if (isExpired) {
            // Expired is checked first, so a row flagged both expired and active shows Expired.
            holder.status.setText("Expired");
        } else if (isActive) {
            holder.status.setText("Active");
        } else {
            holder.status.setText("Locked");
        }

        // Reset the reused holder's SVGA view before this row's preview is chosen and loaded.
        MediaImage.clearSVGA(holder.svgaView);
        if (!url.isEmpty()) {
            SQLiteHelper db = new SQLiteHelper(context);

            // Step 1: SVGA Cache path
            String localPath = svgaPathCache.get(url);

            // Step 2: If not in cache, check DB
            if (localPath == null) {
                // The database is keyed by the formatted form of the url, unlike the in-memory
                // cache above.
                SQLiteHelper.FileModel fileModel = db.getFileByUrl(MediaImage.getFormattedImageUrl(url));
                if (fileModel != null && fileModel.path != null) {
                    localPath = fileModel.path;
                }
            }

            if (localPath != null) {
                // Load from local file
                File file = new File(localPath);
                // A stored path can name a file that is no longer on disk; in that case the
                // preview is fetched from the network instead.
                if (file.exists()) {
                    MediaImage.loadSVGAStaticFromFile(context, holder.svgaView, file);
                } else {
                    // DB path vorha nai -> fallback network
                    MediaImage.loadSVGAStaticFromNetwork(context, holder.svgaView, url);
                }
            } else {
                // Not in cache or DB -> fallback network
                MediaImage.loadSVGAStaticFromNetwork(context, holder.svgaView, url);
            }
        }

        // Click activate
        holder.itemView.setOnClickListener(v -> onBindClick(isExpired, type, id, v));
    }

    /**
     * Expired items only get a toast naming their type; any other item starts the activation
     * request for the current user.
     */
    private void onBindClick(Boolean isExpired, String type, String id, View v) {
        if (isExpired) {
            Toast.makeText(context, type + " is expired", Toast.LENGTH_SHORT).show();
        } else {
            setActiveEntryEffect(MainActivity.currentUid, id);
        }
    }

    /**
     * Builds a client with 20-second connect and read timeouts, shows a non-cancelable dialog and
     * enqueues a POST of {uid, effects_id} with uid and token headers. The callbacks run off the
     * main thread, so each one posts its step to the main looper before it touches the dialog or
     * shows any UI.
     */
    private void setActiveEntryEffect(String uid, String effectsId) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Updating entry effect...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Create JSON Body
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("uid", uid);
            jsonBody.put("effects_id", effectsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = jsonBody.toString();
        MediaType JSON = null;
        try {
            JSON = MediaType.get("application/json");
        } catch (IllegalArgumentException e) {
            // invalid media type: send the body without one
        }
        RequestBody body = RequestBody.Companion.create(jsonString,JSON);
        Request.Builder builder1 = new Request.Builder();
        builder1.url(Servers.Set_active_entry_effect);
        builder1.method("POST", body);
        builder1.addHeader("uid",MainActivity.currentUid);
        builder1.addHeader("token",MainActivity.currentToken);
        Request request = builder1.build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                new Handler(Looper.getMainLooper()).post(()->showNetworkError(progressDialog));
            }
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is closed unread, so showUpdated runs for every response that arrives,
                // whatever its status code.
                response.close();
                new Handler(Looper.getMainLooper()).post(()->showUpdated(progressDialog));
            }
        });
    }

    /**
     * Runs on the main thread after a response: it dismisses the dialog, starts a user-data
     * refresh and launches MainActivity from the adapter's context.
     */
    private void showUpdated(ProgressDialog progressDialog) {
        progressDialog.dismiss();
        ApiManager.fetchAndSaveUserData(context, MainActivity.currentUid, MainActivity.currentToken);
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Main-thread step for transport failures: the dialog is dismissed and no retry is made.
     */
    private void showNetworkError(ProgressDialog progressDialog) {
        progressDialog.dismiss();
        Toast.makeText(context,"Network error", Toast.LENGTH_SHORT).show();
    }

    /**
     * The entry-effect request's callback; myStore/ProgressDialogTask runs its steps on the main thread.
     */
    static class EffectUpdateCallback {
        final EffectsAdapter adapter;

        EffectUpdateCallback(EffectsAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Forwards to the adapter's private showUpdated, so code that holds only the callback can
         * run the success step.
         */
        static void invokeResponseLambda(EffectUpdateCallback callback, ProgressDialog progressDialog) {
            callback.adapter.showUpdated(progressDialog);
        }

        static void invokeFailureLambda(EffectUpdateCallback callback, ProgressDialog progressDialog) {
            callback.adapter.showNetworkError(progressDialog);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of item_effects_frame; if the layout lacks svgaView, tv_name or tv_status,
     * the matching field is null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SVGAImageView svgaView;
        TextView name, status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            svgaView = itemView.findViewById(R.id.svgaView);
            name = itemView.findViewById(R.id.tv_name);
            status = itemView.findViewById(R.id.tv_status);
        }
    }
}
