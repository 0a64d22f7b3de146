/*
 * Lets the user compose a post from typed text and an optional gallery image, then sends it as a
 * multipart form to Servers.Upload_post. onCreate binds the views and fills the header with the
 * stored name, level, profile photo and frame. It also wires the pick and send buttons. The picker
 * result is kept as a URI string in selectedImagePath, which uploadPostToServer later parses back
 * to build the image part. The request runs on OkHttp's background thread, and each callback
 * returns to the UI thread to dismiss the progress dialog and report the outcome.
 */
package com.zalderio.live.uploadphotos;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.zalderio.live.Chat.FileUtils;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;
import com.zalderio.live.userlevel.UserLevel;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.UrlImageLoader;
import unnamed.StringUtils;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONObject;
import com.bumptech.glide.RequestManager;

public class UploadPhotos extends AppCompatActivity {
    /**
     * Request code passed to startActivityForResult; onActivityResult ignores any result that does
     * not carry it.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    /**
     * URI string of the picked image, or null while none is chosen. Null makes the upload skip the
     * image part, and null together with empty text blocks the upload entirely.
     */
    private String selectedImagePath = null;

    CardView selectImage;
    private SVGAImageView svgaProfileFram;
    private TextView userName, level;
    private CircleImageView profileImage;
    private EditText inputText;
    private ImageView ChossedImage;

    private ImageView uploadPost, levelIcon;
    /**
     * Asks for a picker limited to image types; the chosen item comes back through
     * onActivityResult under PICK_IMAGE_REQUEST.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE_REQUEST);
    }


    /**
     * Gathers the text, any unexpired VIP decorations and the image into one POST, and shows a
     * blocking dialog while it runs. The screen closes only when the server answers with a 2xx
     * status.
     */
    private void uploadPostToServer() {
        String text = StringUtils.textOf(inputText);

        // At least one of text or image must be present; otherwise nothing is sent and no dialog
        // appears.
        if (text.isEmpty() && selectedImagePath == null) {
            Toast.makeText(this, "Please write something or select an image", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject postData = new JSONObject();
        // The VIP record is stored as a JSON string; the empty default means no VIP fields are
        // added.
        String vipJson = UserDataSaver.getStringFromPrefs(this, "is_vip_json", "");

        try {
            if (!vipJson.isEmpty()) {
                JSONObject vipObj = new JSONObject(vipJson);

                // expiry check
                boolean status = vipObj.optBoolean("status", false);
                String expiryDate = vipObj.optString("expiry_date", null);

                // The literal text "null" is rejected as well, since a JSON null read through
                // optString comes back as that string rather than the fallback.
                if (status && expiryDate != null && !expiryDate.equals("null")) {
                    // The expiry must match this pattern. A parse failure throws into the outer
                    // catch, which then skips the VIP fields and also the userXp and frame_svg
                    // entries that follow.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    Date expiryParsed = sdf.parse(expiryDate);
                    Date now = new Date();

                    // Fields are copied only while the current time is strictly before the expiry;
                    // from the expiry moment on, the post carries no VIP data.
                    if (expiryParsed != null && now.before(expiryParsed)) {

                        // VIP data
                        postData.put("bubble_svg", vipObj.optString("bubble_svg", ""));
                        postData.put("car_svg", vipObj.optString("car_svg", ""));
                        postData.put("color_fullname", vipObj.optString("color_fullname", "#000000"));
                        postData.put("color_id", vipObj.optString("color_id", "#000000"));
                        postData.put("color_nickname", vipObj.optString("color_nickname", "#000000"));
                        postData.put("created_at", vipObj.optString("created_at", ""));
                        postData.put("day", vipObj.optString("day", "0"));
                        postData.put("entrance_svg", vipObj.optString("entrance_svg", ""));
                        postData.put("exclusive_profile_card", vipObj.optInt("exclusive_profile_card", 0));
                        postData.put("expiry_date", expiryDate);
                        postData.put("frame_svg", vipObj.optString("frame_svg", ""));
                        postData.put("hide_browsing_history", vipObj.optInt("hide_browsing_history", 0));
                        postData.put("id", vipObj.optInt("id", 0));
                        postData.put("medal_svg", vipObj.optString("medal_svg", ""));
                        postData.put("mini_profile_card_skin", vipObj.optInt("mini_profile_card_skin", 0));
                        postData.put("name", vipObj.optString("name", ""));
                        postData.put("svg", vipObj.optString("svg", ""));
                    }
                }
            }

            // Always include these common fields
            postData.put("userXp", UserDataSaver.getintgFromPrefs(this, "userExp", 0));

            // active frame, replacing the VIP one
            postData.put("frame_svg", DateUtils.getActiveFrameUrlWithDateCheck(this));

        } catch (Exception e) {
        }

        // The dialog cannot be cancelled, so it stays up until a network callback or the image
        // error path dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading post...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        OkHttpClient client = new OkHttpClient();
        // uid, token and post_data are always sent, with post_data being "{}" when nothing was
        // added. The text and image parts are appended only when present.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uid", MainActivity.currentUid)
                .addFormDataPart("token", MainActivity.currentToken)
                .addFormDataPart("post_data", postData.toString());

        if (!text.isEmpty()) {
            builder.addFormDataPart("text", text);
        }

        if (selectedImagePath != null) {
            try {

                // If the URI can't be turned into a file, the error is printed and the post is
                // not sent.
                Uri imageUri = Uri.parse(selectedImagePath);
                File file = new File(FileUtils.getPath(this, imageUri));

                // RequestBody.create accepts a null media type, so the image part is still built
                // if the type string is rejected here.
                MediaType mediaType = null;
                try {
                    mediaType = MediaType.get("image/*");
                } catch (IllegalArgumentException e) {
                }
                RequestBody requestFile = RequestBody.create(file, mediaType);


                // The file's own name is sent as the part's filename.
                builder.addFormDataPart("image", file.getName(), requestFile);
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(this, "Could not read the selected image", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        RequestBody body = builder.build();


        Request request = new Request.Builder()
                .url(Servers.Upload_post)
                .post(body)
                .build();

        // enqueue runs the call off the main thread, so both callbacks must post their UI work
        // through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Toast.makeText(UploadPhotos.this, "Upload failed", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is closed at once because it is never read; the status code stays
                // available for the checks below.
                response.close();
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // Leaves this screen through the inherited back handling after a
                        // successful upload.
                        UploadPhotos.super.onBackPressed();
                        Toast.makeText(UploadPhotos.this, "Upload success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(UploadPhotos.this, "Upload failed: " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for this request with a non-null URI changes the selection, so a
        // cancelled pick keeps any earlier choice.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri selectedUri = data.getData();
            // Kept as a string and parsed back into a Uri when the post is sent.
            selectedImagePath = selectedUri.toString();


            // The preview view becomes visible only once an image has been chosen.
            Glide.with(this).load(selectedUri).into(ChossedImage);
            ChossedImage.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_upload_photos);
        WindowDisplay.fitContent(this);
        WindowDisplay.statusBar(this, Color.TRANSPARENT);
        WindowDisplay.systemUi(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        WindowDisplay.navigationBar(this, getResources().getColor(R.color.white));



        selectImage = findViewById(R.id.selectImage);
        svgaProfileFram = findViewById(R.id.svgaProfileFram);
        userName = findViewById(R.id.userName);
        level = findViewById(R.id.level);
        profileImage = findViewById(R.id.profileImage);
        inputText = findViewById(R.id.inputText);
        ChossedImage = findViewById(R.id.ChossedImage);
        uploadPost = findViewById(R.id.uploadPost);

        levelIcon = findViewById(R.id.levelIcon);

        // Get active frame URL with date check
        String activeFrameUrl = DateUtils.getActiveFrameUrlWithDateCheck(this);
        // An empty URL means there is no active frame, and the frame view is left unloaded.
        if (!activeFrameUrl.isEmpty()) {
            MediaImage.loadSVGALoopFromDBOrNetwork(
                    this,
                    svgaProfileFram,
                    activeFrameUrl
            );
        }
        // Uses -1 as the default when no experience is stored, whereas the upload payload defaults
        // the same key to 0.
        int userExp = UserDataSaver.getintgFromPrefs(this, "userExp", -1);
        UserLevel.updateUserLevelViews(this, userExp, level, levelIcon);

        String name = UserDataSaver.getStringFromPrefs(this, "username", "Unknown");
        userName.setText(name);

        RequestManager requestManager = Glide.with(this);


        String imageurl = UserDataSaver.getStringFromPrefs(this, "profile_photo", "");


        // The stored photo URL gets a uid query parameter and a trailing "token=" key. The token
        // value itself is passed separately to UrlImageLoader along with the Glide request
        // manager.
        UrlImageLoader.load(new StringBuilder().append(imageurl).append("?uid=")
                        .append(MainActivity.currentUid).append("&token="), MainActivity.currentToken, requestManager)
                .into(profileImage);

        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openGallery();

            }
        });


        uploadPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                uploadPostToServer();

            }
        });
    }


}
