/*
 * Shows the user's owned frames in grid cells with a name, an in-use badge, a status and a looping
 * SVGA preview, and activates a tapped frame on the server. Activation posts the uid and avatar_id
 * as multipart form data. When the HTTP status is successful and the JSON body reports success,
 * the adapter rewrites the active flag on every row of the shared list so only the chosen frame is
 * active. It then redraws and refreshes the saved user data. All UI work from the network callback
 * is posted to the main looper.
 */
package com.zalderio.live.myStore;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.zalderio.live.Utils.Servers;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

public class FramesAdapter extends RecyclerView.Adapter<FramesAdapter.ViewHolder> {

    private final Context context;
    /**
     * Rows are changed in place after a successful activation, so the caller's list sees the new
     * active flags too.
     */
    private final ArrayList<HashMap<String, Object>> framesList;

    public FramesAdapter(Context context, ArrayList<HashMap<String, Object>> framesList) {
        this.context = context;
        this.framesList = framesList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_effects_frame, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap<String, Object> item = framesList.get(position);

        // Frame basic details
        String frameName = item.get("frame_name") != null ? item.get("frame_name").toString() : "Unknown Frame";
        // A missing name or url falls back to "Unknown Frame" and an empty url.
        String frameUrl = item.get("frame_url") != null ? item.get("frame_url").toString() : "";

        // The cast expects a Boolean whenever the key is present; FramesFragment stores one for
        // every row.
        boolean isSelected = item.get("active") != null && (Boolean) item.get("active");
        boolean isExpired = item.get("expired") != null && (Boolean) item.get("expired");

        holder.name.setText(frameName);

        // ✅ In Use Badge — sirf tab dikhaye jab selected ho aur expired na ho
        holder.inUse.setVisibility(isSelected && !isExpired ? View.VISIBLE : View.GONE);

        // ✅ Status text — sirf ek hi state dikhaye (priority: Expired > Active > Available)
        if (isExpired) {
            // Priority is Expired, then Active, then Available; the badge above is shown only for
            // an active frame that is not expired.
            holder.status.setText("Expired");
        } else if (isSelected) {
            holder.status.setText("Active");
        } else {
            holder.status.setText("Available");
        }

        // ✅ SVGA animation
        MediaImage.loadSVGALoopFromDBOrNetwork(context, holder.svgaView, frameUrl);
        // The listener captures this row's map, not its position, so it acts on the same item even
        // after notifyDataSetChanged.
        holder.itemView.setOnClickListener(v -> onBindClick(isExpired, item, v));
    }
    private void onBindClick(Boolean isExpired, HashMap<String, Object> item, View v) {
        if(isExpired){
            Toast.makeText(context, "Frame is expired!", Toast.LENGTH_SHORT).show();
        }else{
            Object avatarIdObj = item.get("avatar_id");
            // A missing avatar_id becomes an empty string, which setActiveFrame rejects with a
            // toast before any request is sent.
            String frameId = avatarIdObj == null ? "" : avatarIdObj.toString();
            setActiveFrame(context,MainActivity.currentUid,frameId);
        }
    }


    /**
     * Checks run in order: a null context returns silently, while a blank uid or a blank avatarId
     * each show a toast and return; a null token is sent as an empty header. The dialog is shown
     * only after these checks, so an early return never leaves a dialog open.
     */
    private void setActiveFrame(Context context,String uid,String avatarId) {
        if(context==null)return;
        if(uid==null || uid.trim().isEmpty()){
            Toast.makeText(context, "User ID is missing!", Toast.LENGTH_SHORT).show();
            return;
        }
        String token = MainActivity.currentToken;
        if(avatarId==null || avatarId.trim().isEmpty()){
            Toast.makeText(context, "Frame ID is missing!", Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Activating frame...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url =  Servers.Set_active_frame;
        // A new client with default timeouts is built for each tap.
        OkHttpClient client = new OkHttpClient();
        RequestBody body  = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uid",uid)
                .addFormDataPart("avatar_id",avatarId).build();
        Request.Builder builder = new  Request.Builder();
        builder.url(url);
        builder.addHeader("uid",uid);
        builder.addHeader("token",token!=null?token:"");
        builder.method("POST",body);
        Request request = builder.build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Dismissal and the toast are posted separately but to the same looper, so they
                // run in that order.
                new Handler(Looper.getMainLooper()).post(progressDialog::dismiss);
                String err = e.getMessage();
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "Failed to activate frame!", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The status is read before try-with-resources consumes the body and closes the
                // response.
                boolean isSuccess = response.isSuccessful();
                String bodyText ;

                try (Response res = response) {
                    ResponseBody responseBody = res.body();
                    // A null body is treated as an empty JSON object, which takes the failure
                    // branch because it carries no success marker.
                    bodyText = (responseBody == null) ? "{}" : responseBody.string();
                } catch (IOException e) {
                    // An error while reading the body goes to onFailure, which dismisses the
                    // dialog and shows the failure toast.
                    onFailure(call, e);
                    return;
                }

                new Handler(Looper.getMainLooper()).post(() -> {
                    progressDialog.dismiss();

                    try {
                        JSONObject json = new JSONObject(bodyText);

                        // Success needs a 2xx status plus one marker in the body: success true, or
                        // status equal to success or ok in any letter case. For example, 200 with
                        // {"status":"OK"} passes, but 200 with {} does not.
                        if (isSuccess &&
                                (json.optBoolean("success", false) ||
                                        "success".equalsIgnoreCase(json.optString("status")) ||
                                        "ok".equalsIgnoreCase(json.optString("status")))) {

                            // local UI update
                            for (HashMap<String, Object> item : framesList) {
                                // Ids are compared as text, so each row ends with active true
                                // exactly when its avatar_id equals the activated id.
                                String itemId = String.valueOf(item.get("avatar_id"));
                                item.put("active", avatarId.equals(itemId));
                            }
                            notifyDataSetChanged();

                            String msg = json.optString("message", "Frame activated successfully!");
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                            // refresh local cache
                            ApiManager.fetchAndSaveUserData(context, uid, MainActivity.currentToken);

                        } else {
                            String msg = json.optString("message", "Unable to activate frame");
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // A body that is not JSON lands here after the dialog has already been
                        // dismissed.
                        Toast.makeText(context, "Response parsing failed!", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {
        return framesList.size();
    }

    /**
     * Uses tv_in_use from the same item layout, in addition to the views EffectsAdapter reads.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SVGAImageView svgaView;
        TextView name, inUse, status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            svgaView = itemView.findViewById(R.id.svgaView);
            name = itemView.findViewById(R.id.tv_name);
            inUse = itemView.findViewById(R.id.tv_in_use);
            status = itemView.findViewById(R.id.tv_status);
        }
    }
}
