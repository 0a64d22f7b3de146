/*
 * Shows avatar shop items in a RecyclerView and handles buying or gifting them. Each row shows the
 * diamond price, the validity in days and a looping SVGA preview. Tapping the name opens a larger
 * preview dialog with the current user's profile photo. Buying opens a confirm dialog that calls
 * send_avatar with the current user as both sender and receiver. Sending opens a dialog where a
 * UID search fills a FindUserAdapter list; tapping a result stores its uid in RECIVERUID, which
 * sendAvatarToUid then passes to send_avatar as the receiver.
 */
package com.zalderio.live.mall;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.Utils.FrameMediaType;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.diamondsaler.FindUserAdapter;
import com.zalderio.live.profilesection.VFFFM;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.opensource.svgaplayer.SVGACallback;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.zalderio.live.Volley.VolleySingleton;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.toolbox.StringRequest;

public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.ViewHolder> {


    private Context context;
    private List<Avatar> avatarList;
    /**
     * Holds the FindUserAdapter most recently attached to the search results list;
     * parseUsersResponse replaces it on every successful search.
     */
    private FindUserAdapter adapter;
    /**
     * Reassigned to a fresh empty list at the start of each search; the parsed results are
     * collected in a separate local list in parseUsersResponse.
     */
    private ArrayList<VFFFM> list;

    /**
     * Receiver chosen by tapping a search result; cleared when the send dialog opens and at the
     * start of every search, so a pick from an earlier dialog or search is never reused.
     */
    private String RECIVERUID;

    public AvatarAdapter(Context context, List<Avatar> avatarList) {
        this.context = context;
        this.avatarList = avatarList;
    }



    @Override
    public int getItemCount() {
        return avatarList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Avatar a = avatarList.get(position);
        // Concatenating with "" turns the int into text; passing the int directly to setText would
        // be read as a string resource id.
        holder.avatarDiamonds.setText("" + a.getDiamonds());
        holder.days.setText(a.getValidity() + " Days");

        // A recycled holder may still carry the previous row's Glide request or running SVGA, so
        // both are cleared before the new URL loads.
        Glide.with(holder.avatarImage).clear(holder.avatarImage);
        MediaImage.clearSVGA(holder.avatarImage);
        MediaImage.loadSVGALoopFromDBOrNetwork(context, holder.avatarImage, a.getDataUrl());

        // The preview dialog and all its views are built fresh on every tap, so nothing is shared
        // between two openings.
        holder.avatarName.setOnClickListener(v -> {

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_testware_avatra, null);

            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .create();

            dialog.show();

            // The window is sized after show() to 85% of screen width, truncated by the cast: a
            // 1080 px wide screen gives 918 px, and the height wraps the content.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            SVGAImageView sVGAImageView = view.findViewById(R.id.SVGAImageView);

            CircleImageView friendImage = view.findViewById(R.id.friendImage);

            ProgressBar progressBar = view.findViewById(R.id.progressBar);

            TextView buyNow = view.findViewById(R.id.buyNow);

            TextView close = view.findViewById(R.id.close);


            // Loads the signed-in user's own photo, not the avatar owner's, with the current uid
            // and token appended as query parameters; genz_logo is shown while loading and on
            // failure.
            Glide.with(context)
                    .load(UserDataSaver.getStringFromPrefs(context, "profile_photo", "") + "?uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken)
                    .placeholder(R.drawable.genz_logo)
                    .error(R.drawable.genz_logo)
                    .into(friendImage);

            // The spinner stays visible until the callback below sees the first animation step;
            // for URLs that FrameMediaType classifies as images it is hidden at once instead.
            progressBar.setVisibility(View.VISIBLE);
            MediaImage.loadSVGALoopFromDBOrNetwork(context,sVGAImageView,a.getDataUrl());
            if (FrameMediaType.isImage(a.getDataUrl())) {
                progressBar.setVisibility(View.GONE);
            }

            sVGAImageView.setCallback(new SVGACallback() {
                // Flag is per dialog, so the spinner is hidden only on the first onStep call even
                // if more steps arrive before the callback is removed.
                boolean isFirstFrame = true;

                @Override
                public void onStep(int i, double v) {
                    if (isFirstFrame) {
                        isFirstFrame = false;
                        progressBar.setVisibility(View.GONE);
                        // first frame is shown: hide the loader and detach the callback
                        sVGAImageView.setCallback(null);
                    }
                }

                @Override public void onFinished() {}
                @Override public void onPause() {}
                @Override public void onRepeat() {}
            });



            // The confirm dialog is opened before this preview is dismissed; the dismiss listener
            // then stops the preview animation.
            buyNow.setOnClickListener(v1 -> {
                showPurchaseConfirmDialog(a);
                dialog.dismiss();
            });

            close.setOnClickListener(v2 -> {
                dialog.dismiss();
            });

            // Runs on every kind of dismissal (buy, close, back press or outside tap), so the
            // preview animation is always released.
            dialog.setOnDismissListener(dialog1 -> {
                // stop animation when dialog closes
                Glide.with(sVGAImageView).clear(sVGAImageView);

                MediaImage.clearSVGA(sVGAImageView);

            });

        });

        // The row buttons reuse the same dialogs as the preview, so buying from the row and from
        // the preview follow one path.
        holder.buyNow.setOnClickListener(v -> {
            showPurchaseConfirmDialog(a);
        });

        holder.send.setOnClickListener(v -> {
            showSendUserDialog(a);
        });

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only for layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.item_fram, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Clearing here stops off-screen rows from animating or holding image requests while they wait
     * in the recycle pool.
     */
    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        Glide.with(holder.avatarImage).clear(holder.avatarImage);
        MediaImage.clearSVGA(holder.avatarImage);
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {

        SVGAImageView avatarImage;
        TextView avatarName, avatarDiamonds, days, buyNow, send;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarImage = itemView.findViewById(R.id.savgaImage);
            avatarName = itemView.findViewById(R.id.avatarName);
            avatarDiamonds = itemView.findViewById(R.id.avatarDiamonds);
            days = itemView.findViewById(R.id.days);
            buyNow = itemView.findViewById(R.id.buyNow);
            send = itemView.findViewById(R.id.send);



        }
    }

    /**
     * Posts a gift request for one avatar; a purchase is the same call with receiver equal to
     * sender. A non-cancelable progress dialog blocks input until either callback dismisses it.
     */
    public void send_avatar(
            Context context,
            String receiver_uid,
            String sender_uid,
            String avatar_id
    ) {

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Purchasing avatar...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Volley method 1 is POST, so the fields from getParams are sent form-encoded in the body.
        StringRequest request = new StringRequest(
                1,
                Servers.Gift_avatar_frame,
                response -> {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    try {
                        JSONObject resObj = new JSONObject(response);

                        // optString returns "" for a missing key, so a response without "status"
                        // counts as a failure and shows "Server Error: " with an empty message.
                        String status = resObj.optString("status");
                        String message = resObj.optString("message");

                        // On success the stored user data is refetched with the current uid and
                        // token, so the saved profile reflects the new item.
                        if (status.equalsIgnoreCase("success")) {
                            ApiManager.fetchAndSaveUserData(context,
                                    MainActivity.currentUid,
                                    MainActivity.currentToken);
                            Toast.makeText(
                                    context,
                                    "successfully!",
                                    Toast.LENGTH_SHORT
                            ).show();
                        } else {
                            Toast.makeText(
                                    context,
                                    "Server Error: " + message,
                                    Toast.LENGTH_SHORT
                            ).show();
                        }

                    } catch (JSONException e) {
                        // A body that is not valid JSON ends here, even if the request reached the
                        // server.
                        e.getMessage();
                        Toast.makeText(
                                context,
                                "Invalid server response",
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                },
                error -> {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    error.toString();

                    // The status code and body are read only when the server answered; the user
                    // always gets the same generic toast.
                    if (error.networkResponse != null) {

                        String body = "";
                        int statusCode = error.networkResponse.statusCode;

                        try {
                            body = new String(
                                    error.networkResponse.data,
                                    "UTF-8"
                            );

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    Toast.makeText(
                            context,
                            "Failed to send avatar! Check logs.",
                            Toast.LENGTH_SHORT
                    ).show();
                }
        ) {

            // The three form fields are passed through as given; this class does not check them
            // for null or empty.
            @Override
            public Map<String, String> getParams() throws AuthFailureError {

                HashMap<String, String> map = new HashMap<>();

                map.put("sender_uid", sender_uid);
                map.put("receiver_uid", receiver_uid);
                map.put("avatar_id", avatar_id);


                map.toString();

                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = new HashMap<>();

                headers.put(
                        "Content-Type",
                        "application/x-www-form-urlencoded"
                );

                headers.toString();

                return headers;
            }
        };

        // Ten second timeout with zero retries, so a timed-out purchase is not posted a second
        // time.
        request.setRetryPolicy(
                new DefaultRetryPolicy(
                        10000,
                        0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );

        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Static entry points that only delegate, for callers holding an adapter but no row.
     */
    public static void onBuyNowClick(AvatarAdapter adapter, Avatar avatar, android.view.View view) {
        adapter.showPurchaseConfirmDialog(avatar);
    }

    public static void onSendAvatarClick(AvatarAdapter adapter, Avatar avatar, android.view.View view) {
        adapter.showSendUserDialog(avatar);
    }

    /**
     * The Builder is discarded after create(); confirm and cancel both close the same dialog
     * instance.
     */
    private void showPurchaseConfirmDialog(Avatar avatar) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View PopUI = LayoutInflater.from(context)
                .inflate(R.layout.aler_avatar_buy, null);
        builder.setView(PopUI);

        AlertDialog dialog = builder.create();

        Button confirm = PopUI.findViewById(R.id.btnOk);
        Button cancel = PopUI.findViewById(R.id.btnCancel);


        confirm.setOnClickListener(view -> confirmPurchase(avatar, dialog, view));

        cancel.setOnClickListener(view -> closePurchaseDialog(dialog, view));

        dialog.show();
    }

    /**
     * The dialog closes right after the request is queued; success or failure is reported later by
     * toasts from send_avatar.
     */
    private void confirmPurchase(Avatar avatar, AlertDialog dialog, android.view.View view) {
        // Call send avatar API with current user as sender and receiver
        send_avatar(context, MainActivity.currentUid, MainActivity.currentUid, String.valueOf(avatar.getId()));
        dialog.dismiss();
    }

    private void closePurchaseDialog(AlertDialog dialog, android.view.View view) {
        dialog.dismiss();
    }

    private void showSendUserDialog(Avatar avatar) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_user_uid, null, false);
        builder.setView(view);

        EditText etUserUid = view.findViewById(R.id.etUserUid);
        RecyclerView recyclerViewUsers = view.findViewById(R.id.recyclerViewUsers);
        Button btnConfirm = view.findViewById(R.id.btnConfirm);
        Button cancel = view.findViewById(R.id.btnCancel);
        Button find = view.findViewById(R.id.btnFind);

        recyclerViewUsers.setLayoutManager(new LinearLayoutManager(context));

        AlertDialog dialog = builder.create();

        find.setOnClickListener(v -> searchUserByUid(etUserUid, recyclerViewUsers, v));

        // The search result tapped in this dialog is sent as the receiver; without one, the text
        // in etUserUid is used.
        RECIVERUID = null;
        btnConfirm.setOnClickListener(view1 -> sendAvatarToUid(etUserUid, avatar, dialog, view1));

        cancel.setOnClickListener(view1 -> closeSendUserDialog(dialog, view1));

        dialog.show();
    }

    /**
     * Checks only the trimmed length: "1234" is rejected and "12345" accepted, and letters are not
     * rejected.
     */
    private void searchUserByUid(EditText etUserUid, RecyclerView recyclerView, android.view.View view1) {
        String uid = etUserUid.getText().toString().trim();
        if (uid.length() <= 4) {
            etUserUid.setError("Enter at least 5 digits");
            return;
        }

        // Perform search by UID
        fetchUsersFromServer(uid, recyclerView);
    }

    /**
     * GET request (method 0); the query text is URI-encoded, while the current uid and token are
     * appended as they are.
     */
    private void fetchUsersFromServer(String uid_pertern, RecyclerView users_rec) {

        list = new ArrayList<>();
        RECIVERUID = null;

        String userurl = Servers.Search_user + "?query=" + Uri.encode(uid_pertern) + "&uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken;

        StringRequest stringRequest = new StringRequest(
                0,
                userurl,
                response -> {
                    // Parse JSON response
                    parseUsersResponse(users_rec, response);
                },
                error -> {

                    showUsersNotFound(error);
                }
        );


        VolleySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * A response with "success" false returns silently and leaves the previous results list in
     * place; a missing "success" or "users" key throws and ends in the toast.
     */
    private void parseUsersResponse(RecyclerView recyclerView, String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (!obj.getBoolean("success")) {
                return;
            }

            JSONArray usersArray = obj.getJSONArray("users");
            ArrayList<VFFFM> userList = new ArrayList<>();
            for (int i = 0; i < usersArray.length(); i++) {
                JSONObject userObj = usersArray.getJSONObject(i);
                String uid = userObj.optString("uid");
                String username = userObj.optString("username");
                String profilePhoto = userObj.optString("profile_photo");
                // Missing fields default to empty text, 0 or "[]" rather than failing the whole
                // list.
                String userLevel = userObj.optString("user_level", "0");
                int userExp = userObj.optInt("userExp", 0);
                String frame = userObj.optString("frame", "[]");

                userList.add(new VFFFM(uid, profilePhoto, userExp, username, frame));
            }

            // Setup adapter for recycler
            adapter = new FindUserAdapter(new FindUserAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(VFFFM follower) {
                    RECIVERUID = follower.getUid();
                }
            }, userList, context);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            Toast.makeText(context, "Failed to parse user data", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A tapped result wins over typed text: with "12345" typed and user "67890" tapped, the avatar
     * goes to 67890. Typed text is not held to the five-character rule used for search.
     */
    private void sendAvatarToUid(EditText etUserUid, Avatar avatar, AlertDialog dialog, View view1) {
        String uid = RECIVERUID != null ? RECIVERUID : etUserUid.getText().toString().trim();
        if (uid.isEmpty()) {
            etUserUid.setError("Enter UID");
            return;
        }

        RECIVERUID = uid;
        send_avatar(context, RECIVERUID, MainActivity.currentUid, String.valueOf(avatar.getId()));

        dialog.dismiss();
    }

    private void closeSendUserDialog(AlertDialog dialog, android.view.View view1) {
        dialog.dismiss();
    }

    /**
     * Every Volley error, including timeouts and server errors, is reported as "User not found".
     */
    private void showUsersNotFound(VolleyError error) {
        Toast.makeText(context, "User not found", Toast.LENGTH_SHORT).show();
    }

}
