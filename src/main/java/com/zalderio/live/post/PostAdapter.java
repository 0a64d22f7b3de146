/*
 * Shows a list of feed posts and wires the like, follow, comment and profile actions on each row.
 * Rows first bind from the post's own fields, then ask the server for the author's current photo,
 * frame, XP and role data. The answer is cached per author uid, and each visible row of that
 * author is re-bound. A shared role-badge catalog is read from preferences and refreshed once from
 * the server. The per-author maps are changed only on the main thread, and the OkHttp callbacks
 * hand their results over through `mainHandler`.
 */
package com.zalderio.live.post;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.UserRoleImages;
import com.zalderio.live.ViewUser;
import com.zalderio.live.userlevel.UserLevel;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import androidx.core.content.ContextCompat;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import unnamed.StringUtils;

/**
 * Most callbacks go through the `context` captured in `onCreateViewHolder`, so nothing here works
 * before the first holder exists. The like and follow paths cast `context` to `Activity` to get
 * back onto the UI thread.
 */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {
    private Context context;
    private List<Post> posts = new ArrayList<>();
    /**
     * One client is shared by the catalog and author-appearance requests, so those calls share its
     * connection pool. The like, follow and comment calls each build their own client.
     */
    private final OkHttpClient appearanceClient = new OkHttpClient();
    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Holds the author data fetched from the server, keyed by uid. Once an entry exists, it is
     * used in place of the post's own fields on every later bind.
     */
    private final Map<String, AuthorAppearance> appearanceCache = new HashMap<>();
    /**
     * Holds the uids whose appearance request is in flight or waiting to retry, so rebinding many
     * rows by one author starts only one request.
     */
    private final Set<String> appearanceRequests = new HashSet<>();
    /**
     * Counts requests per uid; `fetchCurrentAuthorAppearance` stops at 3, so an author who keeps
     * failing costs at most three calls.
     */
    private final Map<String, Integer> appearanceAttempts = new HashMap<>();
    private JSONArray roleCatalog = new JSONArray();
    /**
     * Stays true after a successful load, so the catalog is fetched once per adapter. Only
     * `retryRoleCatalog` clears it.
     */
    private boolean catalogRequested;
    private int catalogAttempts;

    public static class PostViewHolder extends RecyclerView.ViewHolder {
        private SVGAImageView yellow_frame;
        CircleImageView profileImage;

        ImageView postImage, levelIcon, go_chat;
        TextView usernameText;
        TextView textText;
        TextView likesCount;
        TextView commentsCount;
        TextView sharesCount;
        TextView userLevel;

        private CardView cardView;
        private LinearLayout likedLayout;
        private LinearLayout followlayout;
        TextView following_test ;

        public PostViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profile_image);
            postImage = itemView.findViewById(R.id.post_image);
            usernameText = itemView.findViewById(R.id.username_text);
            textText = itemView.findViewById(R.id.text_text);
            likesCount = itemView.findViewById(R.id.likes_count);
            commentsCount = itemView.findViewById(R.id.comments_count);
            sharesCount = itemView.findViewById(R.id.shares_count);
            cardView = itemView.findViewById(R.id.cardView);
            likedLayout = itemView.findViewById(R.id.likedLayout);
            followlayout = itemView.findViewById(R.id.followlayout);
            following_test = itemView.findViewById(R.id.following_test);
            go_chat = itemView.findViewById(R.id.go_chat);
            yellow_frame = itemView.findViewById(R.id.yellow_frame);
            userLevel = itemView.findViewById(R.id.userLevel);
            levelIcon = itemView.findViewById(R.id.levelIcon);

        }
    }

    /**
     * Copies the given posts into the adapter's own list rather than keeping the caller's list,
     * then redraws every row.
     */
    public void setPosts(List<Post> posts) {
        this.posts.clear();
        this.posts.addAll(posts);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because click handlers, `Toast`s and dialogs elsewhere use this field
        // rather than the view's context.
        context = parent.getContext();
        // Runs on every holder creation but returns at once after the first request or after three
        // attempts, so repeated calls are cheap.
        loadRoleCatalog();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
        return new PostViewHolder(itemView);
    }

    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        final Post post = posts.get(position);
        holder.usernameText.setText(post.username);
        holder.textText.setText(post.text);
        // If `appearance` is null, no server data has arrived yet for this author, and the fields
        // below fall back to the post's own data.
        AuthorAppearance appearance = appearanceCache.get(post.uid);
        UserRoleImages.bindWithCatalog(
                holder.itemView,
                appearance != null ? appearance.roles : post.roleData,
                roleCatalog
        );

        // An empty cached photo also falls back to the post's photo, so an author with no photo on
        // the server still shows the one saved with the post.
        String profilePhoto = appearance != null && !appearance.profilePhoto.isEmpty()
                ? appearance.profilePhoto
                : post.profile_photo;
        String proflie = MediaImage.getFormattedImageUrl(profilePhoto, MainActivity.currentUid, MainActivity.currentToken);
        Glide.with(holder.itemView.getContext())
                .load(proflie)
                .placeholder(R.drawable.person_img)
                .error(R.drawable.person_img)
                .into(holder.profileImage);


        // The literal text "null" is treated as missing too, so a post whose image field was
        // serialised as "null" hides its image card instead of trying to load it.
        if (post.image_url != null && !post.image_url.isEmpty() && !post.image_url.equals("null")) {
            holder.cardView.setVisibility(View.VISIBLE);
            holder.postImage.setVisibility(View.VISIBLE);

            String image_post = MediaImage.getFormattedImageUrl(post.image_url, MainActivity.currentUid, MainActivity.currentToken);
            Glide.with(holder.itemView.getContext())
                    .load(image_post)
                    .into(holder.postImage);
        } else {
            holder.cardView.setVisibility(View.GONE);
            holder.postImage.setVisibility(View.GONE); // hide image if no URL
        }

        holder.likesCount.setText(String.valueOf(post.likes_count));
        holder.commentsCount.setText(String.valueOf(post.comments_count));
        holder.sharesCount.setText(String.valueOf(post.shares_count));

        // The listener captures this bind's `post` and `TextView`, so it is replaced on every bind
        // to follow recycling.
        holder.likedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLiked(post, holder.likesCount);
            }
        });

        holder.followlayout.setOnClickListener(v -> {
            onFollowClick(post, holder, v);
        });

        // The saved following list is parsed from preferences on every bind, so this cost grows
        // with the length of that list.
        final boolean alreadyFollowed = isUserAlreadyFollowed(context, post.uid);
        if (alreadyFollowed) {
            holder.followlayout.setClickable(false);
            holder.following_test.setText("Following");
        }

        holder.usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ViewUser.class);
                intent.putExtra("uid", post.uid);
                context.startActivity(intent);
            }
        });

        holder.go_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final View popupView = LayoutInflater.from(context)
                        .inflate(R.layout.chat_inroom_popup, null);
                // The fourth argument makes the popup focusable, which lets the `EditText` inside
                // it take keyboard input.
                final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                final EditText edComment = popupView.findViewById(R.id.edComment);
                ImageView sendMassges = popupView.findViewById(R.id.sendMassges);
                sendMassges.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String comment = StringUtils.textOf(edComment);
                        if (!comment.isEmpty()) {
                            final String comemnt_id = post.id;
                            // OkHttp runs this callback on a background thread, so the `Toast` and
                            // the clearing of the field are posted to `mainHandler`.
                            sendCommentOkHttp(comemnt_id, comment, new Callback() {
                                @Override
                                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                    String errorMessage = e.getMessage();
                                    mainHandler.post(() -> Toast.makeText(context, "Error: " + errorMessage, Toast.LENGTH_SHORT).show());

                                }

                                @Override
                                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                    if (response.isSuccessful()) {
                                        String responseBody = response.body().string();

                                        mainHandler.post(() -> edComment.setText(""));
                                    }
                                    // Closing the response frees its connection on every path,
                                    // including unsuccessful ones whose body is never read.
                                    response.close();
                                }

                            });
                        } else {

                            Toast.makeText(v.getContext(), "Please write something...", Toast.LENGTH_SHORT).show();
                        }
                    }

                });

                // Set a background color for the PopupWindow (optional)
                popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
                // Dismiss the PopupWindow when touched outside
                popupWindow.setOutsideTouchable(true);
                // Ensure keyboard pushes the PopupWindow up
                popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
            }
        });
        // Clears any frame left from the previous author of this recycled holder before deciding
        // whether this author has one.
        MediaImage.clearSVGA(holder.yellow_frame);
        String frameUrl = appearance != null ? appearance.frameUrl : "";
        if (!frameUrl.isEmpty()) {
            MediaImage.loadSVGALoopFromDBOrNetwork(context, holder.yellow_frame, frameUrl);
        }

        // The server's XP is used once cached; until then the value saved with the post is shown,
        // or 0 if it has none.
        int postUserXp = appearance != null ? appearance.userXp : getPostUserXp(post);
        UserLevel.updateUserLevelViews(context, postUserXp, holder.userLevel, holder.levelIcon);
        // Asking after binding lets the row draw at once with the post's data. When the answer
        // arrives, `applyAuthorAppearance` re-binds the row.
        if (appearance == null) {
            fetchCurrentAuthorAppearance(post.uid);
        }
    }

    /**
     * Returns the `userXp` field of `post_data`, or 0 if `post_data` is null or lacks that key.
     */
    private int getPostUserXp(@NonNull Post post) {
        if (post.post_data != null) {
            return post.post_data.optInt("userXp", 0);
        }
        return 0;
    }

    /**
     * Loads the catalog saved in preferences first, so badges can render before, or without, a
     * network answer. The server request runs only when a session uid and token exist. Returning
     * before setting `catalogRequested` means the next holder creation tries again, and that early
     * return does not use up an attempt.
     */
    private void loadRoleCatalog() {
        // Allows at most 3 server attempts in total. With attempts at 0, then 1, then 2, the
        // request runs; at 3, `retryRoleCatalog` still fires but this line stops it.
        if (catalogRequested || catalogAttempts >= 3) return;
        roleCatalog = UserDataSaver.getJSONArrayFromPrefs(context, "all_role_badges");
        if (MainActivity.currentUid == null || MainActivity.currentToken == null) return;
        catalogRequested = true;
        catalogAttempts++;

        Request request = new Request.Builder()
                .url(Servers.USER_DATA)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("uid", MainActivity.currentUid)
                        .addFormDataPart("token", MainActivity.currentToken)
                        .build())
                .build();

        appearanceClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                retryRoleCatalog();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response networkResponse = response) {
                    if (!networkResponse.isSuccessful() || networkResponse.body() == null) {
                        retryRoleCatalog();
                        return;
                    }
                    // A body that is not a JSON object throws, and the catch below turns that into
                    // a retry like any other failure.
                    JSONObject loginResponse = new JSONObject(networkResponse.body().string());
                    JSONArray badges = loginResponse.optJSONArray("all_role_badges");
                    if (badges == null) {
                        retryRoleCatalog();
                        return;
                    }
                    // The field is replaced, the catalog saved and every row refreshed on the main
                    // thread, where `onBindViewHolder` reads `roleCatalog`.
                    mainHandler.post(() -> {
                        roleCatalog = badges;
                        UserDataSaver.saveJSONArrayToPrefs(context, "all_role_badges", badges);
                        notifyDataSetChanged();
                    });
                } catch (Exception e) {
                    retryRoleCatalog();
                }
            }
        });
    }

    /**
     * Waits 2 seconds, then clears the request flag so `loadRoleCatalog` can pass its first check.
     * The attempt cap still applies.
     */
    private void retryRoleCatalog() {
        mainHandler.postDelayed(() -> {
            catalogRequested = false;
            loadRoleCatalog();
        }, 2000L);
    }

    /**
     * Raises the count on screen at once. The request runs on a plain thread because
     * `likePostOkHttp` blocks on `execute()`. If it fails, the count is lowered again by one.
     */
    private void setLiked(final Post post, final TextView likesCount) {
        post.likes_count++;
        likesCount.setText(String.valueOf(post.likes_count));
        new Thread(() -> likePostOkHttp(post, likesCount)).start();
    }


    /**
     * Checks again at click time, since the list in preferences may have changed since this row
     * was bound.
     */
    private void onFollowClick(final Post post, @NonNull PostViewHolder holder, View v) {
        final boolean alreadyFollowed = isUserAlreadyFollowed(context, post.uid);

        if (!alreadyFollowed) {
            final String username = post.username;
            String profile_image = post.profile_photo;
            // The current user's own level is read from preferences and sent as text. If nothing
            // is saved, the value -1 becomes "-1".
            final int getintgFromPrefs = UserDataSaver.getintgFromPrefs(context,"user_level",-1);
            String level = String.valueOf(getintgFromPrefs);
            // The row is marked "Following" right away and made unclickable, without waiting for
            // the server. A failed request shows a `Toast` but does not undo the label.
            addFollower(post.uid, username, profile_image, level, "following");
            holder.following_test.setText("Following");
            holder.followlayout.setClickable(false);
        } else {
            Toast.makeText(context, "Already following " + post.username, Toast.LENGTH_SHORT).show();
        }
    }
    private void addFollower(String uidF, String username, String profile_image, String level, String columnName) {
        // The dialog is not cancelable, so it stays until `showFollowerResult` or
        // `showFollowerError` dismisses it on the UI thread.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Adding follower...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        new Thread(() -> addFollowerInBackground(profile_image,level,columnName,uidF,username, progressDialog)).start();
    }


    private void addFollowerInBackground(String profile_image, String level, String columnName, String uidF, String username, ProgressDialog progressDialog) {
        try {
            OkHttpClient client = new OkHttpClient();

            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("uid", MainActivity.currentUid)
                    .addFormDataPart("token", MainActivity.currentToken)
                    .addFormDataPart("profile_image", profile_image)
                    .addFormDataPart("level", level)
                    .addFormDataPart("column", columnName)
                    .addFormDataPart("uidF", uidF)
                    .addFormDataPart("username", username)
                    .build();

            Request request = new Request.Builder()
                    .url(Servers.Add_followers_following_family)
                    .post(body)
                    .build();

            Response response = client.newCall(request).execute();
            // The body is read here, off the UI thread, because reading it does network I/O. Only
            // the text and the response object are handed to the UI thread.
            String responseBody = (response.body() != null) ? response.body().string() : "";

            ((Activity) context).runOnUiThread(() -> showFollowerResult(progressDialog, response, responseBody));

        } catch (Exception e) {
            e.printStackTrace();
            ((Activity) context).runOnUiThread(() -> showFollowerError(progressDialog, e));
        }
    }

    private void showFollowerResult(ProgressDialog progressDialog, Response response, String responseBody) {
        progressDialog.dismiss();
        if (response.isSuccessful()) {
            // After a successful follow, the user's saved data is fetched again, so the following
            // list used by `isUserAlreadyFollowed` can pick up the new entry.
            ApiManager.fetchAndSaveUserData(context, MainActivity.currentUid, MainActivity.currentToken);
            Toast.makeText(context, "Follower added successfully!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Failed: " + responseBody, Toast.LENGTH_SHORT).show();
        }
    }

    private void showFollowerError(ProgressDialog progressDialog, Exception e) {
        progressDialog.dismiss();
        Toast.makeText(context, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns true if any object in the saved "following_json" array has a `uid` field equal to
     * `uid`. Any read or parse error is printed and gives false. For example,
     * `[{"uid":"a"},{"uid":"b"}]` with `uid` "b" gives true, while an empty saved value of "[]"
     * gives false.
     */
    public static boolean isUserAlreadyFollowed(Context context, final String uid) {
        try {
            String jsonString = UserDataSaver.getStringFromPrefs(context, "following_json", "[]");
            // Parse the saved following list as a JSON array
            JSONTokener tokener = new JSONTokener(jsonString);
            List<Object> existingFollowers = new ArrayList<>();
            // The parser is lenient in the same way as org.json's array parser: it accepts '[' or
            // '(' as the opening and ',' or ';' as separators.
            char first = tokener.nextClean();
            char closing;
            if (first == '[') {
                closing = ']';
            } else if (first == '(') {
                closing = ')';
            } else {
                throw tokener.syntaxError("A JSONArray text must start with '['");
            }
            // Only an immediate ']' counts as an empty array here; any other character is pushed
            // back and read as the first element.
            if (tokener.nextClean() != ']') {
                tokener.back();
                while (true) {
                    // A comma where a value should be, as in "[,x]", stores a null element. The
                    // loop below skips it because it is not a `JSONObject`.
                    if (tokener.nextClean() == ',') {
                        tokener.back();
                        existingFollowers.add(null);
                    } else {
                        tokener.back();
                        existingFollowers.add(tokener.nextValue());
                    }
                    char separator = tokener.nextClean();
                    if (separator == ',' || separator == ';') {
                        // A separator followed directly by ']' ends the list, so a trailing comma
                        // such as "[{...},]" is accepted.
                        if (tokener.nextClean() == ']') {
                            break;
                        }
                        tokener.back();
                        continue;
                    }
                    if (separator != ')' && separator != ']') {
                        throw tokener.syntaxError("Expected a ',' or ']'");
                    }
                    // The closing bracket must match the opening one, so "[x)" is rejected with a
                    // syntax error, which the catch turns into false.
                    if (closing != separator) {
                        throw tokener.syntaxError("Expected a '" + closing + "'");
                    }
                    break;
                }
            }

            for (int i = 0; i < existingFollowers.size(); i++) {
                Object value = existingFollowers.get(i);
                // Elements that are not objects, such as bare strings or nulls, are ignored rather
                // than causing a failure.
                JSONObject follower = value instanceof JSONObject ? (JSONObject) value : null;
                if (follower != null && follower.optString("uid", "").equals(uid)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Sends the comment with the token as a Bearer header, not as form fields like the other
     * requests here. The caller's callback runs on an OkHttp background thread.
     */
    public void sendCommentOkHttp(final String postId, final String comment, final Callback callback) {
        final OkHttpClient client = new OkHttpClient();
        final FormBody formBody = new FormBody.Builder()
                .add("post_id", postId)
                .add("comment", comment)
                .build();

        final Request request = new Request.Builder()
                .url(Servers.PostCommet)
                .addHeader("Authorization", "Bearer " + MainActivity.currentToken)
                .post(formBody)
                .build();
        client.newCall(request).enqueue(callback);
    }


    /**
     * Runs on the thread started by `setLiked` and blocks there on `execute()`. Every result goes
     * back to the UI thread through `runOnUiThread`.
     */
    private void likePostOkHttp(final Post post, final TextView likesCount) {
        try {
            OkHttpClient client = new OkHttpClient();

            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("uid", MainActivity.currentUid)
                    .addFormDataPart("token", MainActivity.currentToken)
                    .addFormDataPart("post_id", post.id)
                    .build();

            Request request = new Request.Builder()
                    .url(Servers.Post_lik)
                    .post(requestBody)
                    .build();

            Response response = client.newCall(request).execute();
            String responseBody = (response.body() != null) ? response.body().string() : "";

            ((Activity) context).runOnUiThread(() -> handleLikeResponse(response, post, likesCount, responseBody));

        } catch (Exception e) {
            e.printStackTrace();
            ((Activity) context).runOnUiThread(() -> handleLikeError(post, likesCount, e));
        }
    }

    /**
     * Only a failure changes anything. It undoes the increment from `setLiked`, so the count goes
     * back to its value before the tap.
     */
    private void handleLikeResponse(Response response, Post post, TextView likesCount, String responseBody) {
        if (response.isSuccessful()) {
            // success, do nothing
        } else {
            // revert on failure
            post.likes_count--;
            likesCount.setText(String.valueOf(post.likes_count));
            Toast.makeText(context, "Failed to like post: " + responseBody, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Network or parse errors are handled like a rejected like: the count drops by one and the
     * message is shown.
     */
    private void handleLikeError(Post post, TextView likesCount, Exception e) {
        // revert on exception
        post.likes_count--;
        likesCount.setText(String.valueOf(post.likes_count));
        Toast.makeText(context, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * A request is skipped for an empty uid, while one is already pending, without a session, or
     * after 3 attempts. The attempt is counted and the uid marked pending before the call, so a
     * rebind during the request does not start a second one.
     */
    private void fetchCurrentAuthorAppearance(String uid) {
        if (uid == null || uid.isEmpty() || appearanceRequests.contains(uid)) return;
        if (MainActivity.currentUid == null || MainActivity.currentToken == null) return;
        int attempts = appearanceAttempts.containsKey(uid) ? appearanceAttempts.get(uid) : 0;
        if (attempts >= 3) return;
        appearanceAttempts.put(uid, attempts + 1);
        appearanceRequests.add(uid);

        // The author's uid goes in the query string. The caller's uid and token are sent as
        // headers instead of form fields.
        HttpUrl url = HttpUrl.get(Servers.User_details).newBuilder()
                .addQueryParameter("user_uid", uid)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("uid", MainActivity.currentUid)
                .addHeader("token", MainActivity.currentToken)
                .get()
                .build();

        appearanceClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                retryAuthorAppearance(uid);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response networkResponse = response) {
                    if (!networkResponse.isSuccessful() || networkResponse.body() == null) {
                        retryAuthorAppearance(uid);
                        return;
                    }
                    JSONObject body = new JSONObject(networkResponse.body().string());
                    JSONObject userJson = body.optJSONObject("user");
                    logAuthorRoles(uid, networkResponse.code(), body, userJson);
                    String status = body.optString("status");
                    // The answer is accepted if the boolean `success` is true or the `status` text
                    // equals "success" in any case, and a `user` object is present. For example,
                    // `{"status":"SUCCESS","user":{...}}` is accepted. `{"success":true}` with no
                    // `user` leads to a retry.
                    if ((!body.optBoolean("success", false) &&
                            !"success".equalsIgnoreCase(status)) || userJson == null) {
                        retryAuthorAppearance(uid);
                        return;
                    }
                    String profilePhoto = userJson.optString("profile_photo", "");
                    // The frame comes from the user's `frame` text, which defaults to "[]". XP
                    // here is read from `userExp`, while the post's own XP comes from `userXp`.
                    String frameUrl = DateUtils.getActiveFrameUrlFromString(userJson.optString("frame", "[]"));
                    int userXp = userJson.optInt("userExp", 0);
                    AuthorAppearance appearance = new AuthorAppearance(profilePhoto, frameUrl, userXp, userJson);
                    // The cache is written only on the main thread, which keeps the maps free of
                    // races with `onBindViewHolder`.
                    mainHandler.post(() -> applyAuthorAppearance(uid, appearance));
                } catch (Exception e) {
                    retryAuthorAppearance(uid);
                }
            }
        });
    }

    // Only does its work in debuggable builds
    private void logAuthorRoles(String uid, int status, JSONObject body, JSONObject userJson) {
        // Tested against the application's flags at run time, so release builds return before
        // building any JSON.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) return;
        JSONObject roleFields = new JSONObject();
        try {
            if (userJson != null) {
                // Each listed key is recorded with its value, or with "[missing]" when the user
                // object lacks it.
                String[] keys = {"accountType", "tag", "role_tag", "tag_image_url", "badge", "role_badge", "badge_image_url"};
                for (String key : keys) {
                    roleFields.put(key, userJson.has(key) ? userJson.opt(key) : "[missing]");
                }
            }
            Objects.toString(body.names());
            Objects.toString(userJson == null ? "none" : userJson.names());
            String roleText = roleFields.toString();
            if (MainActivity.currentToken != null && !MainActivity.currentToken.isEmpty()) {
                // Any occurrence of the current token in the collected text is replaced before the
                // text is split.
                roleText = roleText.replace(MainActivity.currentToken, "[REDACTED]");
            }
            // Walks the text in slices of 1800 characters. For example, 4000 characters give
            // slices starting at 0, 1800 and 3600.
            for (int start = 0; start < roleText.length(); start += 1800) {
                roleText.substring(start, Math.min(start + 1800, roleText.length()));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Clearing the pending mark and caching come first. Each `notifyItemChanged` then re-binds a
     * row that finds the cache entry, so it does not request again.
     */
    private void applyAuthorAppearance(String uid, AuthorAppearance appearance) {
        appearanceRequests.remove(uid);
        appearanceCache.put(uid, appearance);
        // Every row by this author is refreshed, not just the row that asked, because all of them
        // read the same cache entry.
        for (int i = 0; i < posts.size(); i++) {
            if (uid.equals(posts.get(i).uid)) {
                notifyItemChanged(i);
            }
        }
    }

    private void retryAuthorAppearance(String uid) {
        // Hops to the main thread first, because `appearanceAttempts` is a plain `HashMap` that is
        // changed only there.
        mainHandler.post(() -> {
            int attempts = appearanceAttempts.containsKey(uid)
                    ? appearanceAttempts.get(uid) : 0;
            // The wait grows with the attempts made: 1500 ms after the first failure and 3000 ms
            // after the second. After the third failure, `fetchCurrentAuthorAppearance` returns at
            // its cap.
            mainHandler.postDelayed(() -> {
                appearanceRequests.remove(uid);
                // The uid is un-marked before these checks, so a later bind can still start a
                // request even if this retry gives up.
                if (appearanceCache.containsKey(uid)) return;
                boolean visible = false;
                for (Post post : posts) {
                    if (uid.equals(post.uid)) {
                        visible = true;
                        break;
                    }
                }
                // If no post in the current list has this author, for example after `setPosts`
                // replaced the list, the retry is dropped.
                if (!visible) return;
                fetchCurrentAuthorAppearance(uid);
            }, 1500L * attempts);
        });
    }

    /**
     * Holds the author data parsed from one server answer. `roles` is the whole user object and is
     * passed to `UserRoleImages.bindWithCatalog` in place of `post.roleData`.
     */
    public static class AuthorAppearance {
        final String profilePhoto;
        final String frameUrl;
        final int userXp;
        final JSONObject roles;

        public AuthorAppearance(String profilePhoto, String frameUrl, int userXp, JSONObject roles) {
            this.profilePhoto = profilePhoto;
            this.frameUrl = frameUrl;
            this.userXp = userXp;
            this.roles = roles;
        }
    }

}
