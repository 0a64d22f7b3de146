/*
 * Shows posts fetched for the current uid and token in a vertical list, above the saved profile
 * photo and an SVGA frame. onCreateView builds the header and the RecyclerView, which fetchPosts
 * relies on later. onResume calls fetchPosts on every resume, and fetchPosts runs an OkHttp GET on
 * a background thread. A successful body goes to the UI thread, where parsePosts turns it into
 * Post objects with their likes, comments and shares and installs a fresh PostAdapter. A progress
 * dialog appears only while no posts are shown, and each outcome dismisses it.
 */
package com.zalderio.live.post;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.SQLiteHelper;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.uploadphotos.UploadPhotos;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import androidx.fragment.app.Fragment;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MypostsFragment extends Fragment {
  private RecyclerView recyclerView;
  private PostAdapter postAdapter;
  private CircleImageView profilePhoto;
  private SVGAImageView svgaProfileFram;

  LinearLayout go_upload_post;
  @Override
  public View onCreateView(
          @NonNull LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState) {

    View view = inflater.inflate(
            R.layout.fragment_myposts,
            container,
            false);

      go_upload_post = view.findViewById(R.id.go_upload_post);

      profilePhoto=view.findViewById(R.id.profilePhoto);
      svgaProfileFram=view.findViewById(R.id.svgaProfileFram);

      go_upload_post.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              startActivity(new Intent(getActivity(), UploadPhotos.class));
          }
      });


      // Load user profile photo
      String photoUrl = UserDataSaver.getStringFromPrefs(getActivity(), "profile_photo", "");
      // An empty saved photo value leaves the layout's default image in place.
      if (!photoUrl.isEmpty()) {
          photoUrl=MediaImage.getFormattedImageUrl(photoUrl, MainActivity.currentUid,
                  MainActivity.currentToken);
          RequestBuilder<Drawable> options =Glide.with(getActivity())
                  .load(photoUrl)
                  .placeholder(R.drawable.person_img).error(R.drawable.person_img);
          options.into(profilePhoto);


      }

      // Load SVGA frame
      String svgaUrl = DateUtils.getActiveFrameUrlWithDateCheck(getActivity());
      // Prefers a cached SVGA file recorded in SQLite for this URL; a missing record and a record
      // whose file no longer exists both fall back to loading from the network.
      if (!svgaUrl.isEmpty()) {
          SQLiteHelper helper = new SQLiteHelper(getActivity());
          SQLiteHelper.FileModel cachedFile = helper.getFileByUrl(svgaUrl);
          String localPath = (cachedFile != null) ? cachedFile.path : null;
          if (localPath != null) {
              File localFile = new File(localPath);
              if (localFile.exists()) {
                  MediaImage.loadSVGALoopFromFile(getActivity(), svgaProfileFram, localFile);
              } else {
                  MediaImage.loadSVGALoopFromNetwork(getActivity(), svgaProfileFram, svgaUrl);
              }
          } else {
              MediaImage.loadSVGALoopFromNetwork(getActivity(), svgaProfileFram, svgaUrl);
          }
      }




    recyclerView = view.findViewById(R.id.recyclerView);
    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(),  LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);
    // Nested scrolling is turned off, so the list moves with its scrolling parent and does not
    // scroll on its own.
    recyclerView.setNestedScrollingEnabled(false);
    return view;

  }

  @Override
  public void onResume() {
    super.onResume();
    // Fetching again on every resume means a post added in UploadPhotos appears on return.
    fetchPosts(MainActivity.currentUid, MainActivity.currentToken);
  }

  private void fetchPosts(String uid, String token) {
    final ProgressDialog progressDialog;
    // Show progress dialog
    if (postAdapter == null || postAdapter.getItemCount() == 0) {
      // The blocking dialog appears only on the first load, or when the last fetch gave no posts;
      // later refreshes run with a null dialog, and every dismiss path checks for that.
      progressDialog = new ProgressDialog(getActivity());
      progressDialog.setMessage("Loading posts...");
      progressDialog.setCancelable(false);
      progressDialog.show();
    } else {
      progressDialog = null;
    }

    final boolean debug = getContext() != null && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

    // Network work runs on a plain thread, and every result returns through runOnUiThread guarded
    // by getActivity(), because the fragment may be detached before the call finishes.
    new Thread(() -> {
      try {
        OkHttpClient client = new OkHttpClient();

        // HttpUrl.parse returns null for an unparsable URL, and the NullPointerException from
        // newBuilder then lands in the catch below.
        HttpUrl url = HttpUrl.parse(Servers.Fetch_posts);

        // uid and token travel as query parameters, which the builder encodes.
        HttpUrl postsUrl = url.newBuilder()
                .addQueryParameter("uid", uid)
                .addQueryParameter("token", token)
                .build();

        Request request = new Request.Builder()
                .url(postsUrl)
                .get()
                .build();

        // try-with-resources closes the response, so the body is read into a string here and the
        // UI-thread lambda receives only text.
        try (Response response = client.newCall(request).execute()) {
          // A missing body becomes an empty string, which then fails JSON parsing, leaves the list
          // as it was and still dismisses the dialog.
          String responseBody = response.body() == null ? "" : response.body().string();

          if (debug) {
            String redacted = responseBody;
            if (token != null && !token.isEmpty()) {
              redacted = redacted.replace(token, "[REDACTED]");
            }
            int chunkSize = 2000;
            for (int i = 0; i < redacted.length(); i += chunkSize) {
              int end = Math.min(redacted.length(), i + chunkSize);
              String debugChunk = redacted.substring(i, end);
            }
          }

          // Only 2xx responses are parsed; any other status only dismisses the dialog.
          if (response.isSuccessful()) {
            if (getActivity() != null) {
              getActivity().runOnUiThread(() -> parsePostsAndDismiss(responseBody, progressDialog));
            }
          } else {
            if (getActivity() != null) {
              getActivity().runOnUiThread(() -> dismissDialogOnResponse(progressDialog, response));
            }
          }
        }

      } catch (Exception e) {
        // Any exception, from the network or the URL, ends with the dialog dismissed and the list
        // left unchanged.
        if (getActivity() != null) {
          getActivity().runOnUiThread(() -> dismissDialog(progressDialog));
        }
      }
    }).start();
  }

  private void parsePostsAndDismiss(String json, ProgressDialog progressDialog) {
    // Parsing comes first so the dialog stays until the new posts are set; parsePosts catches its
    // own JSONException, so the dismissal still happens.
    parsePosts(json);
    if (progressDialog != null) progressDialog.dismiss();
  }

  // Small helper to safely dismiss the dialog when a non-OK response is received
  private static void dismissDialogOnResponse(@Nullable ProgressDialog dialog, Response response) {
    if (dialog != null) dialog.dismiss();
    int code = response.code();
  }

  // Small helper to safely dismiss the dialog when the request fails
  private static void dismissDialog(@Nullable ProgressDialog progressDialog) {
    if (progressDialog != null) progressDialog.dismiss();
  }

  /**
   * Builds one Post per element of the posts array, keeping the whole element in roleData, then
   * swaps in a new adapter. A missing posts array, or a non-object element in posts, likes,
   * comments or shares, throws JSONException, so nothing new is shown and the old adapter stays.
   */
  private void parsePosts(String json) {
    try {
      JSONObject responseObj = new JSONObject(json);
      JSONArray postsArray = responseObj.getJSONArray("posts");
      List<Post> postList = new ArrayList<>();

      for (int i = 0; i < postsArray.length(); i++) {
        JSONObject postObj = postsArray.getJSONObject(i);
        Post post = new Post();
        post.roleData = postObj;

        // When a key is missing, optString gives an empty string and optInt or optBoolean give 0
        // or false, so absent fields never throw.
        post.id = postObj.optString("id");
        post.uid = postObj.optString("uid");
        post.text = postObj.optString("text");
        // Passing null as the fallback makes a missing image_url null rather than an empty string.
        String rawImage = postObj.optString("image_url", null);
        post.image_url = rawImage;

        post.created_at = postObj.optString("created_at");
        post.username = postObj.optString("username");
        post.profile_photo = postObj.optString("profile_photo");
        post.user_level = postObj.optInt("user_level");

        post.user_liked = postObj.optBoolean("user_liked");
        post.likes_count = postObj.optInt("likes_count");
        post.comments_count = postObj.optInt("comments_count");
        post.shares_count = postObj.optInt("shares_count");
        // post_data: explicit null -> set null, otherwise assign the object if present
        if (!postObj.isNull("post_data")) {
          JSONObject postDataObj = postObj.optJSONObject("post_data");
            if (postDataObj != null) {
                post.post_data = postDataObj;
            }
        } else {
          post.post_data = null;
        }
        // Parse likes
        JSONArray likesArray = postObj.optJSONArray("likes");
        if (likesArray != null) {
          for (int j = 0; j < likesArray.length(); j++) {
            JSONObject likeObj = likesArray.getJSONObject(j);
            Like like = new Like();
            like.uid = likeObj.optString("uid");
            like.username = likeObj.optString("username");
            like.profile_photo = likeObj.optString("profile_photo");
            like.created_at = likeObj.optString("created_at");
            post.likes.add(like);
          }
        }

        // Parse comments
        JSONArray commentsArray = postObj.optJSONArray("comments");
        if (commentsArray != null) {
          for (int j = 0; j < commentsArray.length(); j++) {
            JSONObject commentObj = commentsArray.getJSONObject(j);
            Comment comment = new Comment();
            comment.uid = commentObj.optString("uid");
            comment.username = commentObj.optString("username");
            comment.profile_photo = commentObj.optString("profile_photo");
            comment.comment = commentObj.optString("comment");
            comment.created_at = commentObj.optString("created_at");
            post.comments.add(comment);
          }
        }

        // Parse shares
        JSONArray sharesArray = postObj.optJSONArray("shares");
        if (sharesArray != null) {
          for (int j = 0; j < sharesArray.length(); j++) {
            JSONObject shareObj = sharesArray.getJSONObject(j);
            Share share = new Share();
            share.uid = shareObj.optString("uid");
            share.username = shareObj.optString("username");
            share.profile_photo = shareObj.optString("profile_photo");
            share.created_at = shareObj.optString("created_at");
            post.shares.add(share);
          }
        }
        postList.add(post);
      }

      // Setup RecyclerView on main thread
      postAdapter = new PostAdapter();
      if (getActivity() != null) {
        // This already runs on the UI thread, where runOnUiThread carries out the action at once.
        getActivity().runOnUiThread(() -> setAdapterPosts(postList));
      }

    } catch (JSONException e) {

      e.printStackTrace();
    }
  }

  // Helper to attach posts to adapter on UI thread
  private void setAdapterPosts(List<Post> postList) {
    // Setting the adapter again replaces whatever list the RecyclerView showed before.
    postAdapter.setPosts(postList);
    recyclerView.setAdapter(postAdapter);
  }
}
