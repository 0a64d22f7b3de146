/*
 * Runs the sign-up screen: it collects a name, password, phone number with country code, date of
 * birth, gender, language, profile photo and device location, then posts them as a multipart form
 * to the sign-up endpoint. onCreate wires the views and handlers, then starts the location lookup
 * and the push-token fetch. Both finish asynchronously and only write fields (latitude, longitude,
 * FCM_TOken), which are read when the request is built, so the request carries whatever had
 * arrived by the time the button was tapped, or the defaults. The create button validates the form
 * and calls Create_server_requst, which shows a progress dialog and enqueues the call with
 * SignupCallback; that callback reaches the dialog through the static helpers at the end of the
 * class.
 */
package com.zalderio.live.signin;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalderio.live.PermissionHelper;
import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.WindowDisplay;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import androidx.core.content.ContextCompat;
import com.github.dhaval2404.imagepicker.ImagePicker;
import androidx.annotation.NonNull;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.StringUtils;
import androidx.core.app.ActivityCompat;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

/**
 * The photo arrives through onActivityResult into uri, and the create click will not send the
 * request until it is set.
 */
public class CreateAccount extends AppCompatActivity {

    private EditText etDob;
    private LinearLayout crateAccount;
    private EditText userName;
    private EditText phoneNumber;
    private CountryCodePicker ccp;
    /**
     * Index 0 is a placeholder. Both the click handler and the request builder map position 0 to
     * an empty string, so an empty gender means none was picked.
     */
    private final String[] genders = {"Select Gender", "Male", "Female", "Other"};
    private Spinner spinnerGender;
    private View addIcon;
    private CircleImageView circleImageView;
    private ProgressDialog progressDialog;
    private EditText enterPassword;
    PermissionHelper permissionHelper;
    FusedLocationProviderClient fusedLocationClient;
    /**
     * These stay 0.0 unless a last known location was delivered, and they are sent as they stand.
     */
    double latitude = 0.0, longitude = 0.0;
    private TextView goToSignIn;
    private RadioButton tramsAndConditions;
    /**
     * Set only by onActivityResult. While it is null, tapping create opens the picker instead of
     * sending.
     */
    Uri uri;

    /**
     * Preference file and keys for the stored app language, read in Create_server_requst with the
     * fallbacks "en" and "".
     */
    private static final String PREF_NAME = "AppLanguagePref";
    private static final String KEY_LANG_CODE = "lang_code";
    private static final String KEY_LANG_NAME = "lang_name";

    /**
     * Holds the label at the last selected language position, placeholder included, and is sent as
     * the languages form field.
     */
    String selectedLanguage;
    /**
     * Ties the location request in getLastLocation to the check in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION = 100;

    /**
     * Sent as fcm_id as it stands if no token fetch has succeeded before the request is built.
     */
    private String FCM_TOken = "No FCM";
    /**
     * Counts scheduled token retries. getFcmToken retries only while this is below MAX_RETRY.
     */
    private int retryCount = 0;
    private final int MAX_RETRY = 5;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);

        EdgeToEdge.enable(this);
        WindowDisplay.fitContent(this);
        // Assigned before getLastLocation runs at the end of the setup chain, which dereferences
        // it once permission is held.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Must run before the setup methods, each of which dereferences view fields it assigns.
        initViews();
        setupDOBPicker();
        setupCountryPicker();
        setupGenderSpinner();
        setupImagePicker();
        setupNavigation();
        getLastLocation();

        // Created before the notification request below and before any retryFcmToken run, both of
        // which use it.
        permissionHelper = new PermissionHelper(this);

        // For checking What Phone Number and Country Code of the user
        Intent intent = getIntent();
        // The caller may pass a phone number and country code to prefill the form.
        if (intent != null) {
            String phone = intent.getStringExtra("phoneNumber");
            String countryCode = intent.getStringExtra("countrycode");

            // Set phone number in your edittext
            if (phone != null && !phone.isEmpty()) {
                phoneNumber.setText(phone);
            }

            // Optional: Set default country code picker if needed
            if (countryCode != null && !countryCode.isEmpty()) {
                // Only the plus sign is stripped, so any other non-digit makes parseInt throw, and
                // the catch hands the choice back to the picker's auto-detection.
                try {
                    // countryCode can be like "+91"
                    int code = Integer.parseInt(countryCode.replace("+", ""));
                    ccp.setCountryForPhoneCode(code);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ccp.setAutoDetectedCountry(true);
                }
            }
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33; there the token fetch starts
        // once it is granted, and at once below 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If denied, no fetch is made and FCM_TOken keeps its default.
            permissionHelper.requestPermission(android.Manifest.permission.POST_NOTIFICATIONS, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    getFcmToken();
                }

                @Override
                public void onDenied() {
                    Toast.makeText(CreateAccount.this, "Notifications Blocked", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            getFcmToken();
        }
    }

    private void initViews() {
        enterPassword = findViewById(R.id.enterPassword);
        crateAccount = findViewById(R.id.crateAccount);
        etDob = findViewById(R.id.etDob);
        userName = findViewById(R.id.userName);
        ccp = findViewById(R.id.ccp);
        phoneNumber = findViewById(R.id.phoneNumber);
        spinnerGender = findViewById(R.id.spinnerGender);
        addIcon = findViewById(R.id.addIcon);
        circleImageView = findViewById(R.id.circleImageView);
        goToSignIn = findViewById(R.id.go_to_sign_in);
        tramsAndConditions = findViewById(R.id.tramsAndConditions);


        // Kept local; the listener below reads the languages array through the closure.
        Spinner spinnerLanguage = findViewById(R.id.spinnerLanguage);
        String[] languages = {"Select Language", "English", "Bangla", "Hindi"};
        ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(this, R.layout.item_google_profile_spinner, languages);
        languageAdapter.setDropDownViewResource(R.layout.item_google_profile_spinner);
        spinnerLanguage.setAdapter(languageAdapter);
        spinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into languages, and 0 is the placeholder, so the
                // toast appears only for a real choice.
                selectedLanguage = languages[position];
                if (position != 0) {
                    Toast.makeText(getApplicationContext(), "Language: " + selectedLanguage, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Asynchronous: on success the token replaces the default; on failure a retry is scheduled
     * while retryCount is below MAX_RETRY.
     */
    private void getFcmToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Toast.makeText(this, "Fetching FCM token failed", Toast.LENGTH_SHORT).show();
                if (retryCount < MAX_RETRY) {
                    retryFcmToken();
                }
                return;
            }
            FCM_TOken = task.getResult();
        });
    }

    private void retryFcmToken() {
        // Each retry runs after two seconds. On API 33 and up it goes through the notification
        // permission request again before fetching.
        new Handler().postDelayed(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionHelper.requestPermission(Manifest.permission.POST_NOTIFICATIONS, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        getFcmToken();
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(CreateAccount.this, "Notifications Blocked", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                getFcmToken();
            }

            // getFcmToken schedules no further attempt once the counter reaches MAX_RETRY.
            retryCount++;
            if (retryCount >= MAX_RETRY) {
                Toast.makeText(this, "FCM token fetch failed after retries", Toast.LENGTH_SHORT).show();
            }
        }, 2000); // Retry after 2 seconds
    }


    private void setupCountryPicker() {
        ccp.setAutoDetectedCountry(true);
        // Registering the number field lets getFullNumberWithPlus join the selected country code
        // with the digits typed there.
        ccp.registerCarrierNumberEditText(phoneNumber);
    }

    private void setupDOBPicker() {
        // The field opens a dialog on click instead of taking typed dates.
        etDob.setOnClickListener(v -> showDatePicker(etDob));
    }

    private void setupGenderSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_google_profile_spinner, genders);
        adapter.setDropDownViewResource(R.layout.item_google_profile_spinner);
        spinnerGender.setAdapter(adapter);

        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so it shows no toast.
                if (position != 0)
                    Toast.makeText(CreateAccount.this, "Selected: " + genders[position], Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupImagePicker() {
        // The method reference fits because openImagePicker takes the clicked view, which it
        // ignores.
        addIcon.setOnClickListener(this::openImagePicker);
    }


    private void setupNavigation() {
        // Checks run in a fixed order and stop at the first failure: terms, name, empty password,
        // password length, then photo, phone, date of birth and gender.
        crateAccount.setOnClickListener(v -> {
            if (!tramsAndConditions.isChecked()) {
                Toast.makeText(this, "Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                return;
            }

            String pass = enterPassword.getText().toString();
            username = userName.getText().toString();

            if (username.isEmpty()) {
                userName.setError("Enter Your Name");
                userName.requestFocus();
                return;
            } else if (pass.isEmpty()) {
                enterPassword.setError("Enter a Password");
                enterPassword.requestFocus();
                return;
            } else if (pass.length() < 5) {
                enterPassword.setError("Enter at last 6 Digit Password");
                enterPassword.requestFocus();
                return;
            }

            String fullPhoneNumber = ccp.getFullNumberWithPlus();
            String dob = StringUtils.getText(etDob);
            // Position 0 becomes "", which the gender check below treats as not chosen.
            String selectedGender = spinnerGender.getSelectedItemPosition() == 0 ? "" : genders[spinnerGender.getSelectedItemPosition()];
            if (uri == null || uri.toString().isEmpty()) {
                // With no photo yet, the tap opens the picker instead of showing an error; the
                // user must tap create again after choosing one.
                openImagePicker(v);
            } else if (StringUtils.getText(phoneNumber).trim().isEmpty()) {
                Toast.makeText(this, "Enter phone number", Toast.LENGTH_SHORT).show();
            } else if (dob.isEmpty()) {
                Toast.makeText(this, "Select date of birth", Toast.LENGTH_SHORT).show();
            } else if (selectedGender.isEmpty()) {
                Toast.makeText(this, "Select gender", Toast.LENGTH_SHORT).show();
                spinnerGender.performClick();
            } else {
                // Reached only when every check above passes. It reads the form fields again,
                // except for username.
                Create_server_requst();
            }
        });
    }

    private void showDatePicker(View view) {
        // The dialog opens on today's date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // DatePicker months are zero-based, hence m + 1. The text is day/month/year without
        // padding, so 5 March 2001 becomes "5/3/2001", and that string is sent as dob.
        DatePickerDialog dialog = new DatePickerDialog(this, (dp, y, m, d) -> etDob.setText(d + "/" + (m + 1) + "/" + y), year, month, day);
        // Capping at now keeps future dates from being chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }


    /**
     * Written by the create click handler just before Create_server_requst, which reads it when
     * building the form.
     */
    private String username;

    /**
     * Re-reads the form instead of taking the values from the click handler. The progress dialog
     * shown here is dismissed by SignupCallback.
     */
    private void Create_server_requst() {
        // Runs at once when called on the UI thread, as it is from the click handler.
        showProgressDialog();

        SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        String langCode = sharedPreferences.getString(KEY_LANG_CODE, "en");
        String langName = sharedPreferences.getString(KEY_LANG_NAME, "");

        // The random part, 0 to 999, is added to the millisecond clock rather than appended:
        // 1700000000000 plus 42 gives "1700000000042", which is passed to buildEmail between the
        // prefix and the domain.
        String fiveStarUserEmail = StringUtils.buildEmail("Fivestaruser", String.valueOf(System.currentTimeMillis() + (int) (Math.random() * 1000)), "@gmail.com");

        String fullPhoneNumber = ccp.getFullNumberWithPlus();
        String dob = StringUtils.getText(etDob);
        String selectedGender = spinnerGender.getSelectedItemPosition() != 0 ? genders[spinnerGender.getSelectedItemPosition()] : "";
        // The platform's per-device identifier, sent as device_id.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // A new client is built for each request, with 30-second connect, read and write timeouts.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).build();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        builder.addFormDataPart("username", username);
        builder.addFormDataPart("password", enterPassword.getText().toString());
        builder.addFormDataPart("phone_no", fullPhoneNumber);
        builder.addFormDataPart("email", fiveStarUserEmail);
        builder.addFormDataPart("device_id", deviceId);
        builder.addFormDataPart("languages", selectedLanguage);
        builder.addFormDataPart("country", ccp.getSelectedCountryNameCode());
        builder.addFormDataPart("dob", dob);
        builder.addFormDataPart("fcm_id", FCM_TOken);
        builder.addFormDataPart("gender", selectedGender);
        // These are 0.0 when no location has arrived.
        builder.addFormDataPart("lat", String.valueOf(latitude));
        builder.addFormDataPart("lng", String.valueOf(longitude));


        // === Prepare Profile Photo (if available) ===
        if (uri != null) {
            try {
                ContentResolver contentResolver = getContentResolver();
                InputStream inputStream = contentResolver.openInputStream(uri);

                // Read bytes from InputStream
                byte[] data = new byte[inputStream.available()];
                inputStream.read(data);
                inputStream.close();

                MediaType mediaType = MediaType.parse("image/*");
                RequestBody fileBody = RequestBody.create(data, mediaType);

                // The part always carries the name profile.jpg and the generic image type,
                // whatever the picked file is.
                builder.addFormDataPart("profile_photo", "profile.jpg", fileBody);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        RequestBody requestBody = builder.build();

        okhttp3.Request request = new Request.Builder().url(Servers.SingUp).method("POST", requestBody).addHeader("Content-Type", "multipart/form-data").build();

        // The call runs off the UI thread. SignupCallback gets this activity so it can dismiss the
        // progress dialog.
        client.newCall(request).enqueue(new SignupCallback(this));
    }

    private void openImagePicker(View view) {
        // The picker crops, compresses with a 1024 limit and caps the result at 1080 by 1080. Its
        // result comes back through onActivityResult.
        ImagePicker.with(this).crop().compress(1024).maxResultSize(1080, 1080).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The requestCode is not checked, so every result is handled as an image-picker result.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            // A new pick replaces any earlier photo, and the preview is shown and reloaded with
            // Glide.
            uri = data.getData();

            if (uri != null) {
                circleImageView.setVisibility(View.VISIBLE);

                Glide.with(this).load(uri).into(circleImageView);
            }

        } else if (resultCode == 64) {
            // Error result reported by the image picker
            String message = data != null ? data.getStringExtra("extra.error") : null;
            Toast.makeText(this, message != null ? message : "Unknown Error!", Toast.LENGTH_SHORT).show();
        } else {
            // Any other outcome, including success without data, is reported as cancelled.
            Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Fine and coarse are requested together, so the first granted entry is enough to retry. A
        // full denial leaves the coordinates at 0.0.
        if (requestCode == REQUEST_LOCATION) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    getLastLocation();
                    return;
                }
            }
        }
    }

    private void getLastLocation() {
        // The request is made only when both fine and coarse are denied, so either grant is
        // enough. On that first run the method returns early, and onRequestPermissionsResult
        // comes back here once one is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            return;
        }

        // Binding the listener to the activity keeps it from firing after the activity stops.
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // The last known location can be null when the device has no cached fix. The
                // coordinates then keep their previous values.
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                } else {
                    Toast.makeText(CreateAccount.this, "Location not available", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public boolean isEmailValid(String email) {
        // Null gives false; otherwise the whole string must match the platform's email pattern.
        return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void showDialogIfNeeded() {
        // Created once and reused. It is not cancelable, so only hideDialogIfShowing closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void showProgressDialog() {
        // Posting to the UI thread lets this be called from network callback threads.
        runOnUiThread(() -> showDialogIfNeeded());
    }

    private void hideProgressDialog() {
        runOnUiThread(() -> hideDialogIfShowing());
    }

    private void hideDialogIfShowing() {
        // The guard makes repeated hide calls harmless, even before any dialog exists.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // Gives the sign-up callback access to the progress dialog
    public static ProgressDialog getProgressDialog(CreateAccount account) {
        // Null until the dialog has been shown once, since it is created lazily.
        return account.progressDialog;
    }

    // Lets the sign-up callback hide the progress dialog on the UI thread
    public static void dismissProgressDialog(CreateAccount account) {
        account.hideProgressDialog();
    }

}
