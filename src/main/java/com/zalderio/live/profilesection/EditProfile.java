/*
 * Lets the user edit a profile (name, gender, birth date, country, profile photo and thumbnail)
 * and sends it to the server as a multipart POST. Current values come from saved preferences in
 * loadUserData, and picked images only preview until save. Tapping save reads the form on the UI
 * thread, then runs uploadProfileInBackground on a new thread. That thread posts the result back
 * to handleUploadResponse or handleUploadFailure, both of which close the progress dialog. The two
 * image URIs are shared state: the result launchers write them and the upload thread reads them.
 */
package com.zalderio.live.profilesection;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.connection.RealCall;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.StringUtils;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONObject;

public class EditProfile extends AppCompatActivity {

    private CircleImageView profileImage;
    private EditText userNameEdit;
    private TextView dobEdit, genderEdit, saveBtn;
    /**
     * Stays null until the picker returns RESULT_OK with data, so a null here means no new photo
     * was chosen and the upload sends no profile_photo part.
     */
    private Uri profileImageUri = null;
    private CountryCodePicker countryPicker;
    private ImageView thumanlImage;
    private static final int PERMISSION_REQUEST_CODE = 100;
    private TextView thumanText;
    private Uri thumanlImageUri = null;
    /**
     * Registered during field initialization because registerForActivityResult must be called
     * before the activity reaches STARTED. The callback stores the picked URI and previews it
     * straight away.
     */
    private final ActivityResultLauncher profileImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        profileImageUri = data.getData();
                        profileImage.setImageURI(profileImageUri);
                    }
                }
            }
    );

    private final ActivityResultLauncher thumanlImageLauncher;
    private static final int PERMISSION_REQUEST_FOR_THUMBNAIL = 101;
    {
        // Same pattern as profileImageLauncher, but set up in an instance initializer. It fills
        // thumanlImageUri, which later becomes the thum_photo part.
        thumanlImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            thumanlImageUri = data.getData();
                            thumanlImage.setImageURI(thumanlImageUri);
                        }
                    }
                }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_edit_profile);
        WindowDisplay.fitContent(this);
        WindowDisplay.statusBar(this, 0);
        // layout stable | layout fullscreen
        WindowDisplay.systemUi(this, 1280);
        WindowDisplay.navigationBar(this, getResources().getColor(R.color.white));

        // Looked up before loadUserData runs, because loadUserData writes the thumbnail load error
        // into this view.
        thumanText = findViewById(R.id.thumanText);

        // Must come before loadUserData and the listener setup below, since both dereference the
        // view fields assigned here.
        initViews();
        loadUserData();

        dobEdit.setOnClickListener(v -> showDatePicker());
        genderEdit.setOnClickListener(v -> showGenderDialog());
        profileImage.setOnClickListener(v -> pickProfileImage());
        thumanlImage.setOnClickListener(v -> pickThumanlImage());
        saveBtn.setOnClickListener(v -> updateProfile());
    }

    private void initViews() {
        userNameEdit = findViewById(R.id.userName);
        genderEdit = findViewById(R.id.male);
        dobEdit = findViewById(R.id.dob);
        countryPicker = findViewById(R.id.countryPicker);
        profileImage = findViewById(R.id.profileImage);
        thumanlImage = findViewById(R.id.thumanl);

        saveBtn = findViewById(R.id.save);
    }

    private void loadUserData() {
        String username = UserDataSaver.getStringFromPrefs(this, "username", "");
        String gender = UserDataSaver.getStringFromPrefs(this, "gender", "");
        String dob = UserDataSaver.getStringFromPrefs(this, "dob", "");
        String country = UserDataSaver.getStringFromPrefs(this, "country", "");
        String profilePhoto = UserDataSaver.getStringFromPrefs(this, "profile_photo", "");

        userNameEdit.setText(username);
        genderEdit.setText(gender);
        dobEdit.setText(dob);

        // Falls back to "BD" only when no country is stored. The value is upper-cased, so a stored
        // "bd" selects "BD".
        String countryCode = UserDataSaver.getStringFromPrefs(this, "country", "BD"); // default BD
        if (!countryCode.isEmpty()) {
            countryPicker.setCountryForNameCode(countryCode.toUpperCase());
        }
        try {
            // Takes the "image1" field of the first object in the stored thumbnails array and
            // appends the session credentials, so "a.jpg" becomes "a.jpg?uid=…&token=…" using
            // MainActivity's current uid and token.
            String filename = UserDataSaver.getJSONArrayFromPrefs(this, "thumbnails_json").getJSONObject(0).getString("image1");
            String url = filename + "?uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken;
            Glide.with(this).load(url).into(thumanlImage);
        } catch (Exception t) {
            thumanText.setText(t.getMessage());
        }


        // An empty stored photo name leaves the layout's default image in place.
        if (!profilePhoto.isEmpty()) {
            String imageUrl = MediaImage.getFormattedImageUrl(profilePhoto, MainActivity.currentUid, MainActivity.currentToken);
            Glide.with(this)
                    .load(imageUrl)
                    .into(profileImage);
        }
    }

    private void pickProfileImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        profileImageLauncher.launch(intent);
    }

    private void pickThumanlImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        thumanlImageLauncher.launch(intent);
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year1, monthOfYear, dayOfMonth) -> {
                    // The picker's month is zero-based, so 1 is added. Picking 5 March 2000 gives
                    // monthOfYear 2 and the text "2000-03-05".
                    String date = year1 + "-" + String.format("%02d", monthOfYear + 1) + "-" + String.format("%02d", dayOfMonth);
                    dobEdit.setText(date);
                }, year, month, day);
        // The dialog opens on today, and setting the maximum to now blocks future birth dates.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void showGenderDialog() {
        String[] genderOptions = {"Male", "Female"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Gender");
        // which is the tapped row's index, so it maps straight into genderOptions.
        builder.setItems(genderOptions, (dialog, which) -> genderEdit.setText(genderOptions[which]));
        builder.show();
    }

    private void updateProfile() {
        // "0000" is sent as the uid when none is stored.
        String uid = UserDataSaver.getStringFromPrefs(this, "uid", "0000");
        String username = StringUtils.textOf(userNameEdit);
        String gender = genderEdit.getText().toString().trim();
        String dob = dobEdit.getText().toString().trim();
        // Sends the selected country's name code, the same kind of code loadUserData restores with
        // setCountryForNameCode.
        String country = countryPicker.getSelectedCountryNameCode();

        // Not cancelable, so the user can't interact until one of the two handlers dismisses it
        // from the UI thread.
        AlertDialog progressDialog = new AlertDialog.Builder(this)
                .setTitle("Updating Profile")
                .setMessage("Please wait...")
                .setCancelable(false)
                .create();
        progressDialog.show();

        // Network calls are not allowed on Android's main thread, so the blocking upload runs on a
        // plain thread.
        new Thread(() -> uploadProfileInBackground(
                uid, username, gender, dob, country, progressDialog
        )).start();
    }

    /**
     * Builds the multipart form, sends it synchronously and hands the response text or the
     * exception back to the UI thread. Everything it needs from the views is passed in, because
     * views must not be read off the main thread.
     */
    private void uploadProfileInBackground(String uid, String username, String gender,
                                           String dob, String country,
                                           AlertDialog progressDialog) {
        try {
            OkHttpClient client = new OkHttpClient();

            MediaType mediaType;
            try {
                // MediaType.get throws IllegalArgumentException for a malformed type string. On
                // that path, null is passed to RequestBody.create, which leaves the file parts
                // without a content type.
                mediaType = MediaType.get("image/jpeg");
            } catch (IllegalArgumentException e) {
                mediaType = null;   // ✅ safe fallback
            }

            // The text fields are always included, even when empty, along with the current session
            // token.
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("uid", uid)
                    .addFormDataPart("username", username)
                    .addFormDataPart("token", MainActivity.currentToken)
                    .addFormDataPart("gender", gender)
                    .addFormDataPart("dob", dob)
                    .addFormDataPart("country", country);

            // ================= Profile Image =================
            if (profileImageUri != null) {
                // The content URI is turned into a file path. If no file exists at that path, the
                // part is left out without any error.
                File profileFile = new File(getRealPathFromURI(profileImageUri));
                if (profileFile.exists()) {
                    bodyBuilder.addFormDataPart(
                            "profile_photo",
                            profileFile.getName(),
                            RequestBody.create(profileFile, mediaType)
                    );
                }
            }

            // ================= Thumbnail Image =================
            if (thumanlImageUri != null) {
                File thumbFile = new File(getRealPathFromURI(thumanlImageUri));
                if (thumbFile.exists()) {
                    bodyBuilder.addFormDataPart(
                            "thum_photo",
                            thumbFile.getName(),
                            RequestBody.create(thumbFile, mediaType)
                    );
                }
            }

            MultipartBody requestBody = bodyBuilder.build();

            Request.Builder requestBuilder = new Request.Builder()
                    .url(Servers.Update_profil)
                    .method("POST", requestBody);

            Request request = requestBuilder.build();

            // execute blocks until the server answers, and body().string() reads the whole body.
            // Any I/O or other exception in this try falls through to handleUploadFailure.
            String responseString = client.newCall(request).execute().body().string();

            // Dialogs and toasts must be touched on the main thread, so the result is posted
            // there.
            runOnUiThread(() -> handleUploadResponse(progressDialog, responseString, uid));

        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> handleUploadFailure(progressDialog, e));
        }
    }



    /**
     * Asks the content resolver for the MediaStore DATA column of the picked image and returns its
     * first row. The cursor is closed in finally. When the query returns no cursor, the URI's own
     * path is used instead.
     */
    private String getRealPathFromURI(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String path = cursor.getString(columnIndex);
                return path;
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    /**
     * Runs on the UI thread. It parses the server's JSON, and a "status" of "success" (any case)
     * counts as success; anything else shows the server's "message" in an alert. A body that isn't
     * JSON triggers the generic error alert.
     */
    private void handleUploadResponse(AlertDialog progressDialog, String response, String uid) {
        progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            String status = json.optString("status");
            String msg = json.optString("message");

            if (status.equalsIgnoreCase("success")) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                // Refreshes the saved user data with the same uid and current token, and this is
                // started before switching to MainActivity.
                ApiManager.fetchAndSaveUserData(this, uid, MainActivity.currentToken);
                startActivity(new Intent(this, MainActivity.class));
                // Removes this screen so that going back from MainActivity doesn't return to the
                // edit form.
                finish();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("Update Failed")
                        .setMessage(msg)
                        .setPositiveButton("OK", (d, w) -> d.dismiss())
                        .show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            new AlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage("Something went wrong!")
                    .setPositiveButton("OK", (d, w) -> d.dismiss())
                    .show();
        }
    }

    /**
     * Reached when building or sending the request throws, and it shows that exception's message
     * to the user.
     */
    private void handleUploadFailure(AlertDialog progressDialog, Exception e) {
        progressDialog.dismiss();
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(e.getMessage())
                .setPositiveButton("OK", (d, w) -> d.dismiss())
                .show();
    }
}
