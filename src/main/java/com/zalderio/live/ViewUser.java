/*
 * Shows another user's profile, identified by the "uid" intent extra. onCreate binds the views,
 * hides the follow button if a local check says the user is already followed, and starts a Volley
 * GET whose response fills in the name, counts, level, images, frame and VIP animations, then
 * hides the friend-request button if the uid is in the locally stored friends list. Tapping follow
 * posts a multipart form with OkHttp on a background thread and comes back to the UI thread to
 * dismiss the dialog and show a toast. profilePhotoUrl and the text views are written by the
 * profile response and read by the follow tap, so a tap before the response arrives sends empty or
 * layout-default values. Animated assets are loaded from a file found in the SQLite cache by URL,
 * or from the network when there is no cached file.
 */
package com.zalderio.live;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.Chat.ChatInbox;
import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.SQLiteHelper;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.UserRoleImages;
import com.zalderio.live.post.PostAdapter;
import com.zalderio.live.userlevel.UserLevel;
import com.hbb20.CountryCodePicker;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.toolbox.StringRequest;
import androidx.core.view.ViewCompat;
import com.android.volley.toolbox.Volley;

public class ViewUser extends AppCompatActivity {
    ImageView coverPhoto;
    TextView userUid_tv,userName;
    CircleImageView profilePhoto;
    /**
     * Raw "profile_photo" value from the last profile response, sent unchanged as "profile_image"
     * in the follow request; stays "" until the response arrives.
     */
    private String profilePhotoUrl = "";
    TextView userLeve_Tv;
    ImageView levelIcon,maleOrFemale;
    CountryCodePicker countryFlag;
    private SVGAImageView frameSvga,madal,Entrys,svip_chat_bubble,svip_box,svip_name,svgaProfileFram;
    private Button btn_send_request,btn_message ,btn_follow;
    TextView visitors_tv ,following_tv,followers_tv,totalPost_tv,rooms,other;
    RecyclerView itemList;
    ImageView backArrow;
    /**
     * File cache, looked up by the full asset URL for the frame and VIP animations.
     */
    SQLiteHelper db;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_view_user);
        // pad the root view by the system insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(647);
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        coverPhoto=findViewById(R.id.coverPhoto);
        backArrow = findViewById(R.id.go_arrow);
        profilePhoto=findViewById(R.id.profilePhoto);
        userName=findViewById(R.id.userName);
        userUid_tv=findViewById(R.id.userUid);
        userLeve_Tv=findViewById(R.id.userLevel);
        levelIcon=findViewById(R.id.levelIcon);
        maleOrFemale=findViewById(R.id.male_or_femal);
        countryFlag=findViewById(R.id.countryFlag);
        btn_send_request=findViewById(R.id.btn_send_request);
        btn_message=findViewById(R.id.btn_message);
        visitors_tv   = findViewById(R.id.visitory);  // ✅ প্রোফাইল ভিউয়ার্স/ভিজিটরস
        following_tv  = findViewById(R.id.following);
        followers_tv  = findViewById(R.id.followers);
        btn_follow=findViewById(R.id.btn_follow);
        totalPost_tv=findViewById(R.id.totalPost);
        rooms=findViewById(R.id.rooms);
        other=findViewById(R.id.other);
        itemList=findViewById(R.id.item_list);
        madal=findViewById(R.id.svgaImageView);
        frameSvga=findViewById(R.id.svip_frame);
        Entrys=findViewById(R.id.Entrys);
         svip_chat_bubble=findViewById(R.id.svip_chat_bubble);
        svip_box=findViewById(R.id.svip_box);
        svip_name=findViewById(R.id.svip_name);
        svgaProfileFram=findViewById(R.id.svgaProfileFram);
        db = new SQLiteHelper(this);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A missing extra gives null, which flows into the follow check, the Get_user URL and both
        // click listeners.
        String uid= getIntent().getStringExtra("uid");
        // This check runs only once; handleFollowResponse does not change the button's visibility
        // afterwards.
        if (PostAdapter.isUserAlreadyFollowed(ViewUser.this,uid)) {
            btn_follow.setVisibility(View.GONE);
        }
        // Asynchronous: the views are filled later, on the main thread, when the Volley response
        // arrives.
        userData(uid);

        btn_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ViewUser.this, ChatInbox.class);
                intent.putExtra("uid", uid);
                startActivity(intent);

            }
        });

        btn_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads whatever the name and level views show at tap time and always sends
                // "followers" as the column field.
                addFollower(uid, userName.getText().toString(),profilePhotoUrl,userLeve_Tv.getText().toString(), "followers");
            }
        });

    }
    private void addFollower(String uidF, String userName, String profileImage, String userLevel, String column) {
        // The dialog cannot be cancelled, so it stays up until handleFollowResponse or
        // reportFollowError dismisses it on the UI thread.
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Adding follower...");
        pd.setCancelable(false);
        pd.show();

  // The call below blocks, so it must run off the main thread; Android throws
  // NetworkOnMainThreadException for network I/O on the main thread.
  new Thread(() -> {
            sendFollowRequest(profileImage, userLevel, column, uidF, userName, pd);
        }).start();
    }
    private void sendFollowRequest(String profileImage, String userLevel, String column,
                                   String uidF, String username, ProgressDialog pd) {
        try {
            OkHttpClient client = new OkHttpClient();

            // The caller's credentials go with the followed user's uid, name, level and photo; any
            // exception while building or sending the request lands in the catch below.
            MultipartBody.Builder body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("uid", MainActivity.currentUid)
                    .addFormDataPart("token", MainActivity.currentToken)
                    .addFormDataPart("profile_image", profileImage)
                    .addFormDataPart("level", userLevel)
                    .addFormDataPart("column", column)
                    .addFormDataPart("uidF", uidF)
                    .addFormDataPart("username", username);

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder()
                    .url(Servers.Add_followers_following_family)
                    .method("POST", body.build());
            okhttp3.Request request = requestBuilder.build();

            okhttp3.Response response = client.newCall(request).execute();

            // The body can be read only once and reading it does I/O, so it is turned into a
            // string here on the background thread before control passes to the UI thread.
            String responseString = (response.body() != null)
                    ? response.body().string()
                    : "";

            // Dialog and Toast calls must run on the main thread, so both the result and the error
            // paths are posted back.
            runOnUiThread(() -> handleFollowResponse(pd, response, responseString));

        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> reportFollowError(pd, e));
        }
    }
    private void handleFollowResponse(ProgressDialog pd,
                                      okhttp3.Response response,
                                      String json) {

        pd.dismiss();

        // Success is judged by the HTTP status alone (200–299); the body is shown only on failure,
        // prefixed with "Failed: ".
        if (response.isSuccessful()) {
            // After a successful follow, the signed-in user's own saved data is fetched again.
            ApiManager.fetchAndSaveUserData(this, MainActivity.currentUid, MainActivity.currentToken);
            Toast.makeText(this, "Follower added successfully!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Failed: " + json, Toast.LENGTH_SHORT).show();
        }
    }

    private void reportFollowError(ProgressDialog pd, Exception e) {

        pd.dismiss();
        Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
    /* ================= User Data ================= */

    private void userData(String uid) {
        // The uid is appended straight onto the Get_user string with no encoding.
        String url = Servers.Get_user + uid;

        // Method 0 is Volley's GET; the success listener runs on the main thread, so
        // applyUserResponse can touch views directly.
        StringRequest request = new StringRequest(
                0,
                url,
                response -> applyUserResponse(uid, response),
                error -> error.printStackTrace()
        ) {
            @Override
            public Map<String, String> getHeaders() {
                // The caller's uid and token travel as request headers rather than as query
                // parameters.
                Map<String, String> headers = new HashMap<>();
                headers.put("uid", MainActivity.currentUid);
                headers.put("token", MainActivity.currentToken);
                return headers;
            }
        };

        // A new request queue is created on every call.
        Volley.newRequestQueue(this).add(request);
    }

    /* ================= Apply Response ================= */

    private void applyUserResponse(String requestedUid, String response) {
        // Any JSON exception stops the remaining steps: a missing "user" object binds nothing, and
        // a failure after loadNormalValues leaves the name and gender shown while the counts stay
        // unset.
        try {
            JSONObject root = new JSONObject(response);

            // A missing "success" key throws and is caught below; false returns with nothing
            // bound.
            if (!root.getBoolean("success")) return;

            JSONObject user = root.getJSONObject("user");
            loadNormalValues(user);
            bindProfileRoles(user);

            // optString also returns a JSON array value as its text, so these fields parse whether
            // the server sends arrays or strings holding arrays; a missing key gives "[]", an
            // empty list and a count of 0.
            List<String> followers = parseStringArray(user.optString("followers", "[]"));
            List<String> following = parseStringArray(user.optString("following", "[]"));
            List<JSONObject> friends = parseObjectArray(user.optString("friends", "[]"));
            List<String> videos = parseStringArray(user.optString("videos", "[]"));
            // Each entry is the "image1" value of a thumbnail object, or "" when that key is
            // absent.
            List<String> thumbnails = parseThumbnails(user.optString("thumbnails", "[]"));
            List<Map<String, String>> visitors = parseVisitors(user.optString("visitor", "[]")); // ✅ এখানে Map।

            followers_tv.setText(String.valueOf(followers.size()));
            following_tv.setText(String.valueOf(following.size()));
            // The post count is the size of the videos array.
            totalPost_tv.setText(String.valueOf(videos.size()));   // ✅ এখানে videos দিয়ে
            visitors_tv.setText(String.valueOf(visitors.size()));
            UserLevel.updateUserLevelViews(this, user.optInt("userExp", 0), userLeve_Tv, levelIcon);
            profilePhotoUrl = user.optString("profile_photo", "");
            loadProfileImage(user.optString("profile_photo", ""));
            loadCoverImage(thumbnails);

            // An empty frame URL hides the frame view; otherwise the URL is used as returned,
            // without the BaseUrl prefix that applySvga adds.
            String frameUrl = DateUtils.getActiveFrameUrlFromString(user.optString("frame", "[]"));

            if (!frameUrl.isEmpty()) {

                // A cache row whose file no longer exists falls back to the network, the same as
                // having no row at all.
                SQLiteHelper.FileModel cf = db.getFileByUrl(frameUrl);
                String cachedPath = (cf != null) ? cf.path : null;
                if (cachedPath != null) {
                    File f = new File(cachedPath);
                    if (f.exists()) {
                        MediaImage.loadSVGALoopFromFile(this, svgaProfileFram, f);
                    } else {
                        MediaImage.loadSVGALoopFromNetwork(this, svgaProfileFram, frameUrl);
                    }
                } else {
                    MediaImage.loadSVGALoopFromNetwork(this, svgaProfileFram, frameUrl);
                }

                svgaProfileFram.setVisibility(View.VISIBLE);
            } else {
                svgaProfileFram.setVisibility(View.GONE);
            }


            // A missing "is_vip" gives "{}", which handleVip passes to DateUtils.isVipValid.
            handleVip(user.optString("is_vip", "{}"));

            checkIfFriend(requestedUid, friends);

        } catch (Exception e) {
          e.printStackTrace();
        }
    }

    /**
     * Called back after the user-data fetch, which can finish after the screen has closed, hence
     * the finishing and destroyed check; the catalog is read from prefs again rather than reusing
     * the empty one.
     */
    private void bindRoles(JSONObject user) {

        if (isFinishing() || isDestroyed()) return;
        View root = findViewById(android.R.id.content);
        JSONArray defs = UserDataSaver.getJSONArrayFromPrefs(this, "all_role_badges");
        UserRoleImages.bindWithCatalog(root, user, defs);
    }

    private void bindProfileRoles(JSONObject user) {
        // The first bind always runs, even with an empty catalog; a fetch and a second bind follow
        // only when the catalog is empty and both credentials are set.
        View root = findViewById(android.R.id.content);

        // 1) ক্যাশ থেকে পড়া (একই key যেখানে সেভ করেছো)
        JSONArray defs = UserDataSaver.getJSONArrayFromPrefs(this, "all_role_badges");

        // 2) বাইন্ড
        UserRoleImages.bindWithCatalog(root, user, defs);

        // 3) যদি খালি থাকে → API কল দিয়ে নিয়ে এসে আবার বাইন্ড
        if (defs.length() == 0) {
            if (MainActivity.currentUid != null && MainActivity.currentToken != null) {
                ApiManager.fetchAndSaveUserData(this, MainActivity.currentUid, MainActivity.currentToken, () -> bindRoles(user));
            }
        }
    }

    /* ================= Normal Values ================= */

    private void loadNormalValues(JSONObject user) {
        try {
            // The uid is shown with an "ID:" prefix, e.g. uid 1234 becomes "ID:1234".
            userName.setText(user.optString("username", ""));
            userUid_tv.setText("ID:" + user.optString("uid", ""));

            String gender = user.optString("gender", "");
            // The match ignores case, so "Male" and "MALE" both show the male icon; any other
            // value leaves the layout's default image.
            if (gender.equalsIgnoreCase("male")) maleOrFemale.setImageResource(R.drawable.male);
            else if (gender.equalsIgnoreCase("female")) maleOrFemale.setImageResource(R.drawable.outline_female_24);

            // ✅ কান্ট্রি — from the viewed user's data
            String countryCodeRaw = user.optString("country", "BD");
            // A missing key falls back to "BD", while an empty string skips the call and leaves
            // the picker unchanged.
            if (!countryCodeRaw.isEmpty()) {
                // CCP expects an uppercase name code like "BD"
                countryFlag.setCountryForNameCode(countryCodeRaw.toUpperCase());
            }
            // These calls make the picker display-only, so the viewer cannot change the shown
            // country.
            countryFlag.setEnabled(false);
            countryFlag.setCcpClickable(false);
            countryFlag.setClickable(false);
            countryFlag.setFocusable(false);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* ================= Profile Image ================= */

    private void loadProfileImage(String relative) {

        // The stored relative path is turned into a loadable URL with the caller's credentials; a
        // null or empty result shows the logo instead.
        String url = MediaImage.getFormattedImageUrl(
                relative,
                MainActivity.currentUid,
                MainActivity.currentToken
        );

        if (url != null && !url.isEmpty()) {
            Glide.with(this)
                    .load(url)
                    .placeholder(R.drawable.genz_logo)
                    .error(R.drawable.genz_logo)
                    .into(profilePhoto);
        } else {
            profilePhoto.setImageResource(R.drawable.genz_logo);
        }
    }

    /* ================= Cover Image ================= */

    private void loadCoverImage(List<String> thumbnails) {
        // Only the first thumbnail is used; an empty list or an empty formatted URL leaves the
        // cover as it is, with no logo fallback.
        if (thumbnails.size() > 0) {
            String cover = MediaImage.getFormattedImageUrl(
                    thumbnails.get(0),
                    MainActivity.currentUid,
                    MainActivity.currentToken
            );

            if (cover != null && !cover.isEmpty()) {
                Glide.with(this)
                        .load(cover)
                        .placeholder(R.drawable.genz_logo)
                        .error(R.drawable.genz_logo)
                        .into(coverPhoto);
            }
        }
    }

    /* ================= Friends ================= */

    private void checkIfFriend(String requestedUid, List<JSONObject> friends) {
        // ✅ SharedPreferences থেকে সরাসরি
        String friendsStr = UserDataSaver.getStringFromPrefs(this, "friends_json", "[]");
        // The decision comes from the "friends_json" preference, not from the friends list passed
        // in; the first object whose "uid" equals requestedUid hides the request button and ends
        // the loop, and no match leaves it visible.
        try {
            JSONArray arr = new JSONArray(friendsStr);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject f = arr.getJSONObject(i);
                if (f.optString("uid", "").equals(requestedUid)) {
                    btn_send_request.setVisibility(View.GONE);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* ================= Parsers ================= */

    private List<String> parseStringArray(String json) {
        // On malformed JSON the exception is logged and whatever was collected so far is returned;
        // getString turns non-string elements into text, so [1,"a"] gives "1" and "a".
        List<String> list = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) list.add(arr.getString(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private List<JSONObject> parseObjectArray(String json) {
        // An element that is not an object throws and stops the loop, so [{...},{...},5] returns
        // the first two objects.
        List<JSONObject> list = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) list.add(arr.getJSONObject(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private List<String> parseThumbnails(String json) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                list.add(obj.optString("image1", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // ✅ Visitors as structured list (uid/profile_image/level)
    private List<Map<String, String>> parseVisitors(String json) {
        // Each visitor becomes a map with uid, profile_image and level, using "" for absent keys;
        // only the size of the list is shown.
        List<Map<String, String>> out = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject v = arr.getJSONObject(i);
                Map<String, String> m = new HashMap<>();
                m.put("uid", v.optString("uid", ""));
                m.put("profile_image", v.optString("profile_image", ""));
                m.put("level", v.optString("level", ""));
                out.add(m);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }

    private void handleVip( String json) {
        try {
            JSONObject vip = new JSONObject(json);

            // When DateUtils.isVipValid rejects the object, none of the six views is touched and
            // each keeps its layout visibility.
            if (DateUtils.isVipValid(vip)) {

                String frame = vip.optString("frame_svg", "");
                String entrance = vip.optString("entrance_svg", "");
                String badge = vip.optString("medal_svg", "");
                String bubble = vip.optString("bubble_svg", "");
                String carsvg = vip.optString("car_svg", "");
                String name = vip.optString("svg", "");

                // Each field is handled separately: an empty value hides its view, and any other
                // value is loaded into it.
                applySvga(db,frame, frameSvga);
                applySvga(db,entrance, Entrys);
                applySvga(db,badge, madal);
                applySvga(db,bubble, svip_chat_bubble);
                applySvga(db,carsvg, svip_box);
                applySvga(db,name, svip_name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applySvga(SQLiteHelper db, String relativeUrl, SVGAImageView view) {
        // A null view is skipped without error.
        if (view == null) return;

        if (relativeUrl == null || relativeUrl.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }

        // full remote url সবসময় DB-তে যেভাবে সেভ হয়েছে সেটাই use করবে
        String fullUrl = MediaImage.BaseUrl + relativeUrl;

        // 1) DB থেকে cached file খুঁজবে
        SQLiteHelper.FileModel cf = db.getFileByUrl(fullUrl);
        String cachedPath = (cf != null) ? cf.path : null;

        // The view is made visible before either load path runs, so it shows whether the file
        // comes from the cache or the network.
        view.setVisibility(View.VISIBLE);

        // 2) যদি cache থাকে + file exist করে -> local file load
        if (cachedPath != null) {
            File f = new File(cachedPath);
            // A cache row whose file has been deleted falls through to the network load.
            if (f.exists()) {
                MediaImage.loadSVGALoopFromFile(this, view, f);
                return;
            }
        }

        // 3) না থাকলে network load
        MediaImage.loadSVGALoopFromNetwork(this, view, fullUrl);
    }
}
