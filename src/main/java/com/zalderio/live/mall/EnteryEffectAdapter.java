/*
 * Shows a list of entry effects that can be bought, where each row is a map holding diamonds,
 * validity, thumbnail, svga and id values. Each row lets the user preview the effect, buy it for
 * themselves or send it to another user. onBindViewHolder fills a row and wires its three buttons
 * to the preview, buy-confirm and send dialogs. Each dialog's confirming action ends in
 * sendAvatarRequest, which posts sender, receiver and item id through the shared request queue.
 * The send dialog can first search users with fetchUsersFromServer, whose result list writes a
 * chosen uid back into the dialog's text field. Every request reads the logged-in uid and token
 * from static fields on MainActivity at click time.
 */
package com.zalderio.live.mall;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.SQLiteHelper;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.diamondsaler.FindUserAdapter;
import com.zalderio.live.profilesection.VFFFM;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Request;
import com.bumptech.glide.request.RequestListener;
import com.android.volley.RequestQueue;
import com.zalderio.live.Volley.VolleySingleton;
import com.android.volley.toolbox.StringRequest;
import unnamed.StringUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.bumptech.glide.request.target.Target;
import com.android.volley.DefaultRetryPolicy;

public class EnteryEffectAdapter extends RecyclerView.Adapter<EnteryEffectAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The adapter holds the caller's list by reference, and binding reads each map by key.
     * diamonds and validity are turned into text, thumnal and svga are cast to String, and id
     * becomes the item id sent to the server. A missing id therefore throws when a buy or send is
     * confirmed.
     */
    private final ArrayList<HashMap<String, Object>> list;

    private final SQLiteHelper db;
    private final RequestQueue requestQueue;

    public EnteryEffectAdapter(Context context, ArrayList<HashMap<String, Object>> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.db = new SQLiteHelper(context);
        // fetchUsersFromServer and sendAvatarRequest both add their requests to this app-wide
        // queue from VolleySingleton.
        this.requestQueue = VolleySingleton.getInstance(context).getQueue();

    }

    /**
     * Every row uses the same layout, so viewType is not read.
     */
    @NonNull
    @Override
    public EnteryEffectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_entery_effect, parent, false);
        return new EnteryEffectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EnteryEffectAdapter.ViewHolder holder, int position) {
        HashMap<String, Object> item = list.get(position);

        // String.valueOf turns a missing value into the text "null" instead of throwing. validity
        // gets the same through concatenation, for example a value of 30 gives "30 Days".
        String diamonds = String.valueOf(item.get("diamonds"));
        String validity = item.get("validity") + " Days";
        String svgaUrl = (String) item.get("svga");
        // The thumbnail key is spelled thumnal, so the map must be built with that exact key.
        String thumbnailUrl = (String) item.get("thumnal");

        holder.tvDiamonds.setText(diamonds);
        holder.tvValidity.setText(validity);

        // Uid and token are read at bind time and passed with the thumbnail url to
        // MediaImage.getFormattedImageUrl, whose result is what Glide loads.
        String userUid = MainActivity.currentUid;
        String userToken = MainActivity.currentToken;
        // ১. থাম্বনেইল লোড করার জন্য
        String imageWithAuth = MediaImage.getFormattedImageUrl(thumbnailUrl, userUid, userToken);

// সরাসরি SVGAImageView এ লোড হবে
        Glide.with(holder.itemView.getContext())
                .load(imageWithAuth) // এখানে এখন svga নয়, thumnail রাখবে
                .placeholder(R.drawable.genz_logo)
                .error(R.drawable.genz_logo)
                .listener(new RequestListener<Drawable>() {
                    // Returning true tells Glide the failure is handled, so its own error drawable
                    // is not applied and the logo is set on the view here instead.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        e.printStackTrace();
                        // ব্যর্থ হলে লোগো দেখাবে
                        holder.ivEffect.setImageResource(R.drawable.genz_logo);
                        return true;
                    }

                    // Returning false lets Glide put the loaded drawable into the target as usual.
                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, Object model, @NonNull Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                })        // ২. এখন থাম্বনেইল ImageView তে প্রদর্শন করবে
                .into(holder.ivEffect);


        // Listeners are set again on every bind and replace those of a recycled row, so each
        // button acts on the item at the current position.
        holder.testware.setOnClickListener(v -> showPreviewDialog(item));

        holder.btnBuy.setOnClickListener(v -> showBuyConfirmDialog(item));

        holder.btnSend.setOnClickListener(v -> showSendUserDialog(item));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Buying for oneself passes the current uid as both receiver and sender. The dialog closes as
     * soon as the request is queued, and the progress dialog in sendAvatarRequest then tracks the
     * result.
     */
    private void showBuyConfirmDialog(HashMap<String, Object> item) {
        View view = inflater.inflate(R.layout.aler_avatar_buy, null);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();

        Button btnOk = view.findViewById(R.id.btnOk);
        Button btnCancel = view.findViewById(R.id.btnCancel);

        btnOk.setOnClickListener(v -> {
            // নিজের আইডিতেই কিনবে (sender = receiver = current user)
            String myUid = MainActivity.currentUid;
            sendAvatarRequest(myUid, myUid, item.get("id").toString());
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Full-screen preview that plays the item's svga animation in a loop and offers the same
     * self-purchase as the buy dialog.
     */
    private void showPreviewDialog(HashMap<String, Object> item) {
        View view = inflater.inflate(R.layout.item_testware_entryeffect, null);

        // Dialog তৈরি এবং Theme সেট করা
        AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                .setView(view)
                .create();

        // উইন্ডো সেটআপ যাতে পুরো স্ক্রিন ব্যবহার করতে পারে
        dialog.getWindow().setLayout(-1, -1);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        SVGAImageView imageView = view.findViewById(R.id.SVGAImageView);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        TextView buyNow = view.findViewById(R.id.buyNow);
        TextView close = view.findViewById(R.id.close);

        String svgaUrl = (String) item.get("svga");

        // ১. লোডিং শুরু হওয়ার আগেই ProgressBar ভিজিবল করে দিন
        progressBar.setVisibility(View.VISIBLE);

        // ২. Callback সেট করুন এবং UI আপডেট করার জন্য
        imageView.setCallback(new SVGACallback() {
            // The flag belongs to this callback instance, so each preview dialog starts with it
            // set.
            boolean isFirstFrame = true;

            // Finish, repeat and pause need no handling; only the first step matters.
            @Override
            public void onFinished() {

            }



            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }

            // ৩. অ্যানিমেশন শুরু হলে প্রথম ফ্রেমেই প্রোগ্রেস বার সরিয়ে ফেলুন
            @Override
            public void onStep(int frame, double percentage) {
                if (isFirstFrame) {
                    isFirstFrame = false;
                    progressBar.setVisibility(View.GONE);
                    imageView.setCallback(null); // আর কোনো কাজ নেই, তাই কলব্যাক সরিয়ে দিন
                }
            }


        });

        // ৪. SVGA লোড করুন
        MediaImage.loadSVGALoopFromDBOrNetwork(context, imageView, svgaUrl);

        // ৫. Buy Now বাটন
        buyNow.setOnClickListener(v -> {
            // This is the same request as the buy dialog, with the current uid as both receiver
            // and sender.
            String myUid = MainActivity.currentUid;
            sendAvatarRequest(myUid, myUid, item.get("id").toString());
            dialog.dismiss();
        });

        close.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Lets the user type or search for a target uid and then send the item to that user.
     */
    private void showSendUserDialog(HashMap<String, Object> item) {
        View view = inflater.inflate(R.layout.dialog_user_uid, null, false);
        Dialog dialog = new AlertDialog.Builder(context).setView(view).create();

        EditText etUid = view.findViewById(R.id.etUserUid);
        RecyclerView rv = view.findViewById(R.id.recyclerViewUsers);
        Button btnConfirm = view.findViewById(R.id.btnConfirm);
        Button btnFind = view.findViewById(R.id.btnFind);

        rv.setLayoutManager(new LinearLayoutManager(context));


        btnFind.setOnClickListener(v -> {
            String uid = StringUtils.getText(etUid);
            // A search needs at least five characters, so a length of 4 shows the error and a
            // length of 5 runs the query.
            if (uid.length() > 4) {
                fetchUsersFromServer(uid, rv, etUid);
            } else {
                etUid.setError("Min 5 digits");
            }
        });

        btnConfirm.setOnClickListener(v -> {
            // Confirm does not need a search first. Any non-empty text, typed or filled in from a
            // search result, is sent as the receiver uid.
            String targetUid = StringUtils.getText(etUid);
            if (!targetUid.isEmpty()) {
                // এখানে sender হবে বর্তমান লগইন করা ইউজার (MainActivity.currentUid)
                // আর receiver হবে ডায়ালগে দেওয়া UID
                String senderUid = MainActivity.currentUid;
                // The receiver comes first in the argument order, so the typed uid becomes
                // receiver_uid.
                sendAvatarRequest(targetUid, senderUid, item.get("id").toString());
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Queries the search endpoint with the typed text plus the caller's uid and token as url
     * parameters, then shows the matches in the dialog's list.
     */
    private void fetchUsersFromServer(String targetUid, RecyclerView rv, EditText editText) {
        StringBuilder url = new StringBuilder();
        // With query 12345 the url ends in ?query=12345&uid= followed by the current uid, then
        // &token= and the token.
        StringUtils.appendAll(url, Servers.Search_user, "?query=", targetUid, "&uid=");
        url.append(MainActivity.currentUid);
        url.append("&token=");
        url.append(MainActivity.currentToken);
        String finalUrl = url.toString();
        // 0 = GET
        StringRequest stringRequest = new StringRequest(0, finalUrl,
                response -> {
                    try {
                        JSONObject json = new JSONObject(response);
                        // A false success flag leaves the list unchanged with no message. A
                        // missing flag or malformed JSON falls into the catch and shows the toast.
                        if (json.getBoolean("success")) {
                            JSONArray users = json.getJSONArray("users");
                            ArrayList<VFFFM> userList = new ArrayList<>();
                            for (int i = 0; i < users.length(); i++) {
                                JSONObject user = users.getJSONObject(i);
                                // uid, username and profile_image are required, and a missing one
                                // aborts the whole list through the catch. userExp falls back to 0
                                // and frame falls back to "[]".
                                String uid = user.getString("uid");
                                String username = user.getString("username");
                                String profileImage = user.getString("profile_image");
                                int userExp = user.optInt("userExp", 0);
                                String frame = user.optString("frame", "[]");
                                userList.add(new VFFFM(uid, profileImage, userExp, username, frame));
                            }
                            // Each search sets a new adapter that replaces the previous results.
                            // Tapping a user writes its uid into the text field, which Confirm
                            // then reads.
                            rv.setAdapter(new FindUserAdapter(selected -> editText.setText(selected.getUid()), userList, context));
                        }
                    } catch (Exception e) {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> Toast.makeText(context, "Network Error", Toast.LENGTH_SHORT).show());

        // Volley delivers responses on the main thread, so the callbacks set adapters and show
        // toasts directly.
        requestQueue.add(stringRequest);
    }

    /**
     * Posts the transfer as form parameters and reports the outcome by toast. The progress dialog
     * is dismissed on the success path and on the error path, including when the body is not JSON.
     */
    private void sendAvatarRequest(String receiverUid, String senderUid, String avatarId) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Processing...");
        pd.show();

        // 1 = POST
        Request request = new StringRequest(1,
                Servers.Gift_entryEffect,
                response -> {
                    pd.dismiss();
                    try {
                        JSONObject json = new JSONObject(response);
                        // Success is a case-insensitive match on status. Any other value shows the
                        // server's message, which is empty when that field is missing.
                        if (json.optString("status").equalsIgnoreCase("success")) {
                            // ✅ সাকসেসফুল হলে লোকাল ডাটা রিফ্রেশ বা আপডেট করুন
                            ApiManager.fetchAndSaveUserData(context, MainActivity.currentUid, MainActivity.currentToken);
                            Toast.makeText(context, "Success!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, json.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    pd.dismiss();
                    Toast.makeText(context, "Network Error", Toast.LENGTH_SHORT).show();
                }) {
            // Volley calls getParams when building the POST body and encodes these three fields as
            // a form.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("sender_uid", senderUid);
                params.put("receiver_uid", receiverUid); // এখানে আইডিটি যাবে
                params.put("avatar_id", avatarId);
                return params;
            }
        };

        // An 8000 ms timeout with 0 retries means a slow server produces one error callback, not a
        // repeated purchase request.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Looks up each row's views once so that binding only sets text, images and listeners.
     * testware, btnBuy and btnSend are TextViews used as buttons.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDiamonds, tvValidity, testware;
        final SVGAImageView ivEffect;
        final TextView btnBuy, btnSend;

        public ViewHolder(@NonNull View v) {
            super(v);
            tvDiamonds = v.findViewById(R.id.tvDiamonds);
            tvValidity = v.findViewById(R.id.tvValidity);
            ivEffect = v.findViewById(R.id.ivEffect);
            testware = v.findViewById(R.id.testware);
            btnBuy = v.findViewById(R.id.btnBuy);
            btnSend = v.findViewById(R.id.btnSend); // Send button for others' ID
        }
    }
}
