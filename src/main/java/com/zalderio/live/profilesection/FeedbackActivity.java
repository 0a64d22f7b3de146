/*
 * Collects a feedback message, a category, an optional contact email and an optional image, then
 * posts them as a multipart form to the feedback server. onCreate wires the views. Picking an
 * image sets selectedImageUri through onImageSelected, and clearSelectedImage resets it.
 * sendFeedback validates the input and builds a description with user and device details.
 * submitFeedback then builds the request on a background thread, and OkHttp sends it
 * asynchronously. Each outcome of that thread and call returns to the UI thread through
 * finishSubmission, which re-enables the send button and clears the form on success.
 */
package com.zalderio.live.profilesection;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.StringUtils;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class FeedbackActivity extends AppCompatActivity {

    private Spinner categorySpinner;
    private EditText messageInput;
    private EditText contactInput;
    private ImageView imagePreview;
    private TextView imageName;
    private TextView removeImage;
    private Button sendFeedbackButton;
    /**
     * Set by onImageSelected and nulled by clearSelectedImage. submitFeedback copies it before
     * starting its thread, so removing the image later does not change a submission already under
     * way.
     */
    private Uri selectedImageUri;

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. The GetContent result, which is null when the user cancels,
     * goes to onImageSelected.
     */
    private final ActivityResultLauncher imagePicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImageSelected);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        EdgeToEdge.enable(this);
        WindowDisplay.fitContent(this);

        ImageView backButton = findViewById(R.id.feedbackBack);
        categorySpinner = findViewById(R.id.feedbackCategory);
        messageInput = findViewById(R.id.feedbackMessage);
        contactInput = findViewById(R.id.feedbackContact);
        imagePreview = findViewById(R.id.feedbackImagePreview);
        imageName = findViewById(R.id.feedbackImageName);
        removeImage = findViewById(R.id.feedbackRemoveImage);
        TextView characterCount = findViewById(R.id.feedbackCharacterCount);
        sendFeedbackButton = findViewById(R.id.sendFeedback);

        backButton.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

        setupCategories();

        // A caller may pass report_context to prefill the message. The counter is set here because
        // this setText runs before the watcher below is added, so the watcher never sees the
        // prefill.
        String reportContext = getIntent().getStringExtra("report_context");
        if (reportContext != null) {
            messageInput.setText(reportContext);
            characterCount.setText(reportContext.length() + " / 1500");
        }

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 1500, counting every character including any
                // prefilled report context.
                characterCount.setText(s.length() + " / 1500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        findViewById(R.id.feedbackImagePicker).setOnClickListener(
                view -> imagePicker.launch("image/*"));
        removeImage.setOnClickListener(view -> clearSelectedImage());
        sendFeedbackButton.setOnClickListener(view -> sendFeedback());
    }

    /**
     * The selected category becomes the multipart title and also a Category line in the
     * description.
     */
    private void setupCategories() {
        String[] categories = {
                "Feature suggestion",
                "Bug or crash",
                "Live video or audio",
                "Account or profile",
                "Payments or wallet",
                "Safety concern",
                "Other"
        };

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                categories
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(adapter);
    }

    private void onImageSelected(Uri uri) {
        // GetContent yields null when the picker is dismissed, so the previous selection and
        // preview are kept.
        if (uri == null) {
            return;
        }

        selectedImageUri = uri;
        imagePreview.setImageURI(uri);
        imagePreview.setVisibility(View.VISIBLE);
        removeImage.setVisibility(View.VISIBLE);
        imageName.setText(getDisplayName(uri));
    }

    private void clearSelectedImage() {
        selectedImageUri = null;
        imagePreview.setImageDrawable(null);
        imagePreview.setVisibility(View.GONE);
        removeImage.setVisibility(View.GONE);
        // Restores the hint shown when no image is chosen.
        imageName.setText("JPG, PNG or WEBP • Max 10 MB");
    }

    /**
     * Reads the OpenableColumns display name through the content resolver. A null cursor, an empty
     * result, a missing column or any query exception falls back to feedback_image.jpg. The result
     * labels the preview and also names the multipart image part.
     */
    private String getDisplayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    return cursor.getString(nameIndex);
                }
            }
        } catch (Exception ignored) {
        }
        return "feedback_image.jpg";
    }

    /**
     * Buffers the stream in memory, stopping once it passes 10 MB; throws IOException when the
     * resolver gives no stream, which submitFeedback reports as an unreadable image.
     */
    private byte[] readImage(Uri uri) throws IOException {
        try (InputStream inputStream = getContentResolver().openInputStream(uri);
             ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
            if (inputStream == null) {
                throw new IOException("Image not available");
            }
            byte[] chunk = new byte[8192];
            int bytesRead;
            while ((bytesRead = inputStream.read(chunk)) != -1) {
                buffer.write(chunk, 0, bytesRead);
                // The size is checked after each write. With full 8192-byte reads, 1280 chunks
                // give exactly 10,485,760 bytes, which passes. A larger file breaks after chunk
                // 1281 at 10,493,952 bytes, so the caller can tell an oversized file from one of
                // exactly 10 MB.
                if (buffer.size() > 10 * 1024 * 1024) {
                    break;
                }
            }
            return buffer.toByteArray();
        }
    }

    private void sendFeedback() {
        String message = StringUtils.textOf(messageInput);
        // Messages shorter than 10 characters stop here with an inline error and focus on the
        // field, and nothing is sent.
        if (message.length() < 10) {
            messageInput.setError("Please enter at least 10 characters");
            messageInput.requestFocus();
            return;
        }

        String category = String.valueOf(categorySpinner.getSelectedItem());
        String contact = StringUtils.textOf(contactInput);
        // Contact is optional. An empty value passes and is still sent as an empty email field,
        // while a non-empty value must match Android's email pattern.
        if (!contact.isEmpty()
                && !Patterns.EMAIL_ADDRESS.matcher(contact).matches()) {
            contactInput.setError("Enter a valid email address");
            contactInput.requestFocus();
            return;
        }

        // Unknown is passed as the default, so the description always has some text for the user
        // and id.
        String uid = UserDataSaver.getStringFromPrefs(this, "uid", "Unknown");
        String username = UserDataSaver.getStringFromPrefs(this, "username", "Unknown");
        // The user's text comes first, followed by metadata lines such as Category: Bug or crash,
        // User: name (uid), App: version, Device: manufacturer and model, and Android: release
        // (SDK level).
        String description = message
                + "\n\nCategory: " + category
                + "\nUser: " + username + " (" + uid + ")"
                + "\nApp: " + getAppVersion()
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE
                + " (SDK " + Build.VERSION.SDK_INT + ")";

        submitFeedback(category, description, contact);
    }

    private void submitFeedback(String title, String description, String contact) {
        // Disabled first so repeated taps cannot start a second submission while this one runs.
        // finishSubmission re-enables it on every path.
        sendFeedbackButton.setEnabled(false);
        sendFeedbackButton.setText("Sending…");

        Uri imageUri = selectedImageUri;
        // Image reading and request building run off the main thread because readImage does
        // blocking stream I/O.
        new Thread(() -> {
            Request request;
            try {
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("title", title)
                        .addFormDataPart("desc", description)
                        .addFormDataPart("email", contact);

                if (imageUri != null) {
                    byte[] imageBytes = readImage(imageUri);
                    // 10 * 1024 * 1024 = 10,485,760 bytes. readImage stops just past this size.
                    if (imageBytes.length > 10 * 1024 * 1024) {
                        runOnUiThread(() ->
                                finishSubmission(false, "Image must be smaller than 10 MB"));
                        return;
                    }
                    String mimeType = getContentResolver().getType(imageUri);
                    // Falls back to image/jpeg when the resolver reports no type or a type outside
                    // image/.
                    if (mimeType == null || !mimeType.startsWith("image/")) {
                        mimeType = "image/jpeg";
                    }
                    String fileName = getDisplayName(imageUri);
                    RequestBody imageBody = RequestBody.create(
                            imageBytes,
                            MediaType.parse(mimeType),
                            0,
                            imageBytes.length
                    );
                    multipartBuilder.addFormDataPart("image", fileName, imageBody);
                }

                Request.Builder requestBuilder = new Request.Builder()
                        .url(Servers.FEEDBACK)
                        .method("POST", multipartBuilder.build())
                        .addHeader("Accept", "application/json");
                request = requestBuilder.build();
            } catch (Exception e) {
                runOnUiThread(() ->
                        finishSubmission(false, "Could not read the selected image"));
                return;
            }

            // enqueue runs the call on OkHttp's own threads, so each callback posts back with
            // runOnUiThread before touching views.
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() ->
                            finishSubmission(false, "Network error. Please try again."));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // try-with-resources closes the response when onResponse returns. The posted
                    // lambda reads only isSuccessful, which depends on the status code and not the
                    // body.
                    try (Response ignored = response) {
                        runOnUiThread(() -> {
                            // Any 2xx status counts as success. Other statuses show the generic
                            // failure message.
                            boolean success = response.isSuccessful();
                            finishSubmission(
                                    success,
                                    success
                                            ? "Feedback sent successfully"
                                            : "Could not send feedback"
                            );
                        });
                    }
                }
            });
        }).start();
    }

    /**
     * On failure the message and image are kept so the user can retry. The contact field and
     * category are not reset in either case.
     */
    private void finishSubmission(boolean success, String message) {
        sendFeedbackButton.setEnabled(true);
        sendFeedbackButton.setText("Send feedback  →");
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        if (success) {
            messageInput.setText("");
            clearSelectedImage();
        }
    }

    /**
     * Any exception from the package lookup yields Unknown. Otherwise versionName is returned as
     * stored, which can be null when the package sets none.
     */
    private String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "Unknown";
        }
    }
}
