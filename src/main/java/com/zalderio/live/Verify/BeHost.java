/*
 * Collects an application to join an agency as a host and posts it to the server as JSON.
 * submitApplication checks the agency code, phone, email and chosen live type in that order and
 * stops at the first problem. It then reads uid and token from saved preferences, builds the JSON
 * body and sends it with OkHttp. The isSubmitting flag is set just before the call and cleared on
 * the main thread whatever the outcome, so taps in between are ignored. The server's status and
 * message decide the toast and whether the screen closes.
 */
package com.zalderio.live.Verify;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;
import com.hbb20.CountryCodePicker;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.StringUtils;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONObject;

public class BeHost extends AppCompatActivity {

    private EditText agencyCode;
    private EditText phoneNumber;
    private EditText email;
    private CountryCodePicker countryCodePicker;
    private RadioGroup liveTypeGroup;
    private View applyAgency;
    private ImageView backArrow;

    /**
     * One client per screen; its calls run on OkHttp background threads, so results are posted
     * back with runOnUiThread.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * True only while a request is in flight; it is read and written only on the main thread.
     */
    private boolean isSubmitting = false;
    private static final MediaType JSON;

    static {
        MediaType type = null;
        try {
            type = MediaType.get("application/json; charset=utf-8");
        } catch (IllegalArgumentException e) {
            // an unparsable media type leaves the body without one
        }
        JSON = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_be_host);

        WindowDisplay.fitContent(this);
        WindowDisplay.statusBar(this, Color.TRANSPARENT);
        WindowDisplay.systemUi(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        WindowDisplay.navigationBar(this, getResources().getColor(R.color.white));

        agencyCode = findViewById(R.id.agencyCode);
        phoneNumber = findViewById(R.id.phoneNumber);
        email = findViewById(R.id.email);
        countryCodePicker = findViewById(R.id.countryCodePicker);
        liveTypeGroup = findViewById(R.id.liveTypeGroup);
        applyAgency = findViewById(R.id.applyAgency);
        backArrow = findViewById(R.id.backArrow);

        backArrow.setOnClickListener(v -> onBackArrowClick(this, v));

        applyAgency.setOnClickListener(v -> submitApplication());
    }

    private void submitApplication() {
        if (isSubmitting) {
            return;
        }

        String agency = StringUtils.textOf(agencyCode);
        String phone = StringUtils.textOf(phoneNumber);
        String mail = StringUtils.textOf(email);

        if (TextUtils.isEmpty(agency)) {
            agencyCode.setError("Agency code required");
            agencyCode.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            phoneNumber.setError("Phone number required");
            phoneNumber.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(mail) || !Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
            email.setError("Valid email required");
            email.requestFocus();
            return;
        }

        String fullPhone = "";
        if (!TextUtils.isEmpty(phone)) {
            // Registering the phone field lets the picker combine it with the selected country
            // code, so the number is sent with a leading plus and a country prefix rather than as
            // typed.
            countryCodePicker.registerCarrierNumberEditText(phoneNumber);
            fullPhone = countryCodePicker.getFullNumberWithPlus();
        }

        int selectedId = liveTypeGroup.getCheckedRadioButtonId();
        String liveType = "";
        // With no button checked, or with a checked button whose label is blank, liveType stays
        // empty and the toast below stops submission; otherwise the trimmed label is sent.
        if (selectedId != View.NO_ID) {
            RadioButton rb = findViewById(selectedId);
            if (rb != null) {
                liveType = rb.getText().toString().trim();
            }
        }
        if (TextUtils.isEmpty(liveType)) {
            Toast.makeText(this, "Select live type", Toast.LENGTH_SHORT).show();
            return;
        }

        // Session values come from saved preferences; the empty defaults mean no login and stop
        // the method before any request is built.
        String uid = UserDataSaver.getStringFromPrefs(this, "uid", "");
        String token = UserDataSaver.getStringFromPrefs(this, "token", "");
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            Toast.makeText(this, "Login session missing", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("token", token);
            json.put("agency_code", agency);
            json.put("phone_number", fullPhone);
            json.put("email", mail);
            json.put("live_type", liveType);
        } catch (Exception e) {
            Toast.makeText(this, "Unable to prepare application", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestBody body = RequestBody.create(json.toString(), JSON);
        Request.Builder builder = new Request.Builder();
        builder.url(Servers.ApplyHost);
        builder.header("Accept", "application/json");
        builder.method("POST", body);
        Request request = builder.build();

        // Set only after every check passes, so a failed check never blocks later taps.
        isSubmitting = true;
        Toast.makeText(this, "Submitting...", Toast.LENGTH_SHORT).show();

        OkHttpClient httpClient = client;
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ApplyHostCallback.handleFailure(new ApplyHostCallback(BeHost.this), e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the network thread, because reading it does I/O and
                // closes the response; only the resulting string goes to the main thread.
                String responseStr = response.body() != null ? response.body().string() : "";
                runOnUiThread(() -> {
                    // Cleared before parsing so the user can retry even when the reply is not
                    // valid JSON.
                    clearSubmittingFlag(BeHost.this);
                    try {
                        JSONObject resp = new JSONObject(responseStr);
                        // Missing fields fall back on the HTTP outcome. A 500 reply of
                        // {"message":"Busy"} gives status "error", shows "Busy" and keeps the
                        // screen open. A 200 reply of {} shows "Application submitted" and
                        // finishes.
                        String status = resp.optString("status", response.isSuccessful() ? "success" : "error");
                        String message = resp.optString("message", response.isSuccessful() ? "Application submitted" : "Application failed");
                        Toast.makeText(BeHost.this, message, Toast.LENGTH_LONG).show();
                        if ("success".equals(status)) {
                            finish();
                        }
                    } catch (Exception e) {
                        // Reached for any body that is not a JSON object, an empty body included;
                        // the screen stays open.
                        Toast.makeText(BeHost.this, "Unexpected response", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    public static void onApplyClick(BeHost activity, View v) {
        activity.submitApplication();
    }

    public static void onBackArrowClick(BeHost activity, View v) {
        activity.finish();
    }

    /**
     * Static helper that both callback paths use to allow submission again.
     */
    public static void clearSubmittingFlag(BeHost activity) {
        activity.isSubmitting = false;
    }

    /**
     * The apply request's callback; Verify/CallbackRunnable runs its failure step on the main thread.
     */
    static class ApplyHostCallback {
        final BeHost activity;

        ApplyHostCallback(BeHost activity) {
            this.activity = activity;
        }

        /**
         * Runs on the main thread; clears the flag so the user can retry, then shows the exception
         * message.
         */
        static void handleFailure(ApplyHostCallback callback, IOException e) {
            clearSubmittingFlag(callback.activity);
            Toast.makeText(callback.activity, "Network error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
