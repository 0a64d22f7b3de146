/*
 * Collects a family name, a note and a gallery image, then uploads them to Servers.Create_family
 * as one multipart form POST. The image comes from an ACTION_PICK intent whose result arrives in
 * onActivityResult. That method stores the decoded Bitmap in selectedBitmap and shows it in the
 * preview, and requestServer refuses to run until that field is set. The request is enqueued on
 * OkHttp and its outcome goes to a CreateFamilyCallback holding this activity. The public static
 * call* methods let other classes reach the private request and dialog methods.
 */
package com.zalderio.live.createFamily;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.WindowDisplay;
import com.zalderio.live.family.Family;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import unnamed.StringUtils;

/**
 * Screen for creating a family from a name, a note and a picked image, sent as one multipart POST
 * to Servers.Create_family. The reply is handled by CreateFamilyCallback on the main thread.
 */
public class ApplyForFamily extends AppCompatActivity {
    /**
     * Only forwards to requestServer, so the same checks and upload apply; the create button's
     * listener goes through this path.
     */
    public static void callRequestServer(ApplyForFamily applyForFamily) {
        applyForFamily.requestServer();
    }

    /**
     * Builds a dialog, so it must be called on the UI thread; the message text is shown exactly as
     * given.
     */
    public static void callShowErrorDialog(ApplyForFamily applyForFamily, String msg) {
        applyForFamily.showErrorDialog(msg);
    }

    /**
     * Always shows the same fixed success text; callers cannot supply their own message.
     */
    public static void callShowSuccessDialog(ApplyForFamily applyForFamily) {
        applyForFamily.showSuccessDialog("🎉 Family created successfully!");
    }

    private LinearLayout createFamily;
    private LinearLayout openImageChoser;
    private CircleImageView chosedImaged;
    private EditText familyName;
    private EditText familyNote;
    /**
     * Links the gallery intent started in onCreate to the check in onActivityResult; a result with
     * any other request code is ignored.
     */
    private static final int PICK_IMAGE = 1001;
    /**
     * Stays null until a pick decodes successfully; requestServer treats null as "no image chosen
     * yet".
     */
    private Bitmap selectedBitmap = null;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold, so a cancelled pick or a result without data leaves the
        // current selection and preview untouched.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            try {
                // Decodes the full image behind the returned content URI; if this throws,
                // selectedBitmap keeps its previous value and the preview is not changed.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                chosedImaged.setVisibility(View.VISIBLE);
                chosedImaged.setImageBitmap(selectedBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_apply_for_family);
        WindowDisplay.fitContent(this);
        WindowDisplay.statusBar(this, Color.TRANSPARENT);
        WindowDisplay.systemUi(this,View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowDisplay.navigationBar(this, getResources().getColor(R.color.white));
        createFamily = findViewById(R.id.createFamily);
        createFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent familyIntent = new Intent(ApplyForFamily.this, Family.class);
                startActivity(familyIntent);

            }
        });

        // These lookups only work after setContentView; called earlier, findViewById would return
        // null.
        openImageChoser = findViewById(R.id.openImageChoser);
        chosedImaged = findViewById(R.id.chosedImaged);
        familyName = findViewById(R.id.familyName);
        familyNote = findViewById(R.id.familyNote);
        createFamily = findViewById(R.id.createFamily);

        // Open gallery to pick image
        openImageChoser.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_IMAGE);
        });

        // Create family button request
        createFamily.setOnClickListener(v -> ApplyForFamily.callRequestServer(ApplyForFamily.this));
    }
    private void requestServer() {
        // The image is checked before the name, so with neither provided the user sees only the
        // image prompt.
        if (selectedBitmap == null) {
            Toast.makeText(this, "Please select an image!", Toast.LENGTH_SHORT).show();
            return;
        }
        String name = StringUtils.getText(familyName);
        String note = StringUtils.getText(familyNote);
        // Only the name is required; an empty note is still sent as the family_note field.
        if (name.isEmpty()) {
            Toast.makeText(this, "Enter family name", Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Creating family...");
        // Not cancelable, so back presses and outside taps cannot dismiss it during the upload; it
        // is handed to CreateFamilyCallback together with this activity.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Convert bitmap to jpeg byte array
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Re-encodes the picked image as JPEG at quality 90 whatever its source format was, and
        // holds all the bytes in memory before the upload.
        selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        byte[] imageBytes = bos.toByteArray();

        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // uid and token are read from static fields on MainActivity and sent as plain form fields
        // next to the family data.
        builder.addFormDataPart("uid", MainActivity.currentUid);
        builder.addFormDataPart("token", MainActivity.currentToken);
        builder.addFormDataPart("family_name", name);
        builder.addFormDataPart("family_note", note);
        // The file part uses the fixed filename family.jpg and the type image/jpeg, which matches
        // the compression above.
        builder.addFormDataPart("family_image", "family.jpg",
                RequestBody.create(imageBytes, MediaType.parse("image/jpeg")));

        RequestBody requestBody = builder.build();

        Request request = new Request.Builder()
                .url(Servers.Create_family)
                .post(requestBody)
                .build();

        // enqueue returns at once and runs the call on OkHttp's own threads, so this method
        // finishes while the progress dialog is still showing.
        client.newCall(request).enqueue(new CreateFamilyCallback(this, progressDialog));

    }
    private void showErrorDialog(String message) {
        // A null button listener means tapping OK just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .setIcon(android.R.drawable.ic_delete)
                .show();
    }
    private void showSuccessDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle("Success")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .setIcon(android.R.drawable.ic_dialog_info)
                .show();
    }

}
