/*
 * Finishes account creation for a user who arrives from a social sign-in. It prefills the name,
 * email and photo from Intent extras, collects date of birth, gender, language and region, and
 * posts everything to the signup endpoint with Volley. While the form is open it fetches a
 * Firebase messaging token and the last known location in the background, keeping them in fields
 * that the request reads when it builds its parameters. Submission goes from submitRegistration's
 * checks to Create_server_requst. On a success response, the returned uid and token go to
 * AuthSessionManager, and only after that login succeeds and the session is saved does the code
 * store the provider and replace the task with MainActivity. Every failure after the request is
 * sent dismisses the progress dialog and re-enables the create-account button.
 */
package com.zalderio.live.signin;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Patterns;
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
import com.zalderio.live.MainActivity;
import com.zalderio.live.PermissionHelper;
import com.zalderio.live.R;
import com.zalderio.live.Utils.AuthSessionManager;
import com.zalderio.live.Utils.PrivacyPolicyDialog;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.WindowDisplay;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;
import com.google.android.gms.location.LocationServices;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import androidx.annotation.NonNull;
import com.android.volley.toolbox.Volley;
import androidx.activity.EdgeToEdge;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONObject;
import unnamed.StringUtils;
import androidx.core.app.ActivityCompat;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.android.volley.toolbox.StringRequest;

public class RegstationSuportForGoogle extends AppCompatActivity {

    /**
     * PREF_NAME names the preferences file that receives login_provider after a successful login.
     * The two language keys below are read from a different file, "AppLanguagePref", in
     * Create_server_requst.
     */
    private static final String PREF_NAME = "MyAppPrefs";
    private static final String KEY_LANG_CODE = "lang_code";
    private static final String KEY_LANG_NAME = "lang_name";
    private LinearLayout crateAccount;
    private TextView goToSignIn;
    private Spinner spinnerGender;
    private EditText etDob,email,userName,phoneNumber;
    private CircleImageView circleImageView;
    /**
     * Set by the language spinner to the chosen label, including the "Select Language" placeholder
     * at position 0. Create_server_requst treats null or that placeholder as no choice and
     * substitutes the saved language name.
     */
    String selectedLanguage;
    CountryCodePicker ccpRegion;
    private RadioButton tramsAndConditions;
    private TextView privacyPolicy, genderMale, genderFemale, genderOther;
    /**
     * Index 0 is a placeholder that means no gender. Indexes 1 to 3 line up with genderMale,
     * genderFemale and genderOther in updateGenderSelection and in the three select handlers.
     */
    private final String[] genders = {"Select Gender", "Male", "Female", "Other"};

    /**
     * Filled from Intent extras in onCreate. On submit, googleEmail is overwritten with the
     * validated email field, and username holds the raw text of the name field.
     */
    private String googleUid, googleName, googleEmail, googlePhotoUrl,username;
    /**
     * Replaced by the "login_provider" extra when that extra is non-blank. After login it is
     * written to PREF_NAME.
     */
    private String loginProvider = "social";
    FusedLocationProviderClient fusedLocationClient;
    private static final int REQUEST_LOCATION = 100;

    /**
     * Both coordinates stay 0.0 unless a last known location arrives, and 0.0 is then what the
     * request sends.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    PermissionHelper permissionHelper;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    /**
     * Counts the FCM retries launched so far. MAX_RETRY stops getFcmToken from scheduling more
     * once the count reaches it.
     */
    private int retryCount = 0;
    /**
     * Holds the "No FCM" placeholder until a token arrives. Whatever value it has when Volley
     * builds the parameters is the value sent.
     */
    private String FCM_TOken="No FCM";
    private final int MAX_RETRY=5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_regstation_suport_for_google);


        WindowDisplay.fitContent(this);

        // Views must be bound before the Intent prefill below writes into email and userName. A
        // failed token fetch retries only after a 2-second delay, so permissionHelper, which is
        // created later in this method, already exists when the retry runs.
        initViews();
        getFcmToken();

        // Get Google data from Intent
        Intent intent = getIntent();
        if (intent != null) {
            googleUid = intent.getStringExtra("googleUid");
            googleName = intent.getStringExtra("googleName");
            googleEmail = intent.getStringExtra("googleEmail");
            googlePhotoUrl = intent.getStringExtra("googlePhotoUrl");
            // A missing or blank provider extra falls back to "social", so the value later saved
            // to preferences is never null.
            loginProvider = intent.getStringExtra("login_provider");
            if (loginProvider == null || loginProvider.trim().isEmpty()) {
                loginProvider = "social";
            }

            // Prefill form fields
            if (googleEmail != null) email.setText(googleEmail);
            if (googleName != null) userName.setText(googleName);

            // When the photo URL is null or fails to load, Glide shows the user_profile drawable
            // as the error image, cropped to a circle like a real photo.
            Glide.with(this).load(googlePhotoUrl).placeholder(R.drawable.user_profile).error(R.drawable.user_profile).circleCrop()
                    .into(circleImageView);

        }

        // Initialize location
        // Reads the location services API field before creating the client
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);



        // getLastLocation must run after fusedLocationClient is created above, because it calls
        // the client as soon as permission is already held.
        setupDOBPicker();
        setupGenderSpinner();
        setupNavigation();
        getLastLocation();
        permissionHelper = new PermissionHelper(this);


        Spinner spinnerLanguage = findViewById(R.id.spinnerLanguage);

        // The first entry is a placeholder. The listener stores it like any other label but shows
        // the toast only for positions 1 to 3.
        String[] langs = {"Select Language", "English", "Bangla", "Hindi"};

        ArrayAdapter<String> langAdapter = new ArrayAdapter<>(this,
                R.layout.item_google_profile_spinner, langs);
        langAdapter.setDropDownViewResource(R.layout.item_google_profile_spinner);
        spinnerLanguage.setAdapter(langAdapter);

        spinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedLanguage = langs[position];

                if (position != 0) {
                    Toast.makeText(getApplicationContext(),
                            "Language: " + selectedLanguage,
                            Toast.LENGTH_SHORT).show();                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });


        ccpRegion = findViewById(R.id.spinnerRegion);
        // The picker shows only the country, with no dialling code, and still opens its list when
        // tapped.
        ccpRegion.setShowPhoneCode(false);
        ccpRegion.setCcpClickable(true);
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // "US" is used only when no TelephonyManager is available. A SIM ISO code is upper-cased
        // to match the picker's name codes, for example "bd" becomes "BD". Otherwise the country
        // of the device locale is used.
        String regionCode = "US";

        if (tm != null) {
            // SIM অনুযায়ী country নেওয়া
            String simCountry = tm.getSimCountryIso();
            if (simCountry != null && !simCountry.isEmpty()) {
                regionCode = simCountry.toUpperCase();
            } else {
                // fallback → device locale অনুযায়ী country
                regionCode = getResources().getConfiguration().locale.getCountry();
            }
        }

        ccpRegion.setDefaultCountryUsingNameCode(regionCode);
        // setDefaultCountryUsingNameCode only changes the default, so resetToDefaultCountry is
        // needed to make it the visible selection.
        ccpRegion.resetToDefaultCountry();

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullscreenDialog();
            }
        });

        // The back arrow and the sign-in link both go through the back dispatcher, so they behave
        // exactly like the system back action.
        findViewById(R.id.profileBackButton)
                .setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        goToSignIn.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

    }

    private void initViews() {
        crateAccount=findViewById(R.id.crateAccount);
        etDob=findViewById(R.id.etDob);
        email=findViewById(R.id.email);
        userName=findViewById(R.id.userName);
        phoneNumber=findViewById(R.id.phoneNumber);
        spinnerGender=findViewById(R.id.spinnerGender);
        circleImageView=findViewById(R.id.circleImageView);
        goToSignIn=findViewById(R.id.go_to_sign_in);
        tramsAndConditions=findViewById(R.id.tramsAndConditions);
        privacyPolicy=findViewById(R.id.privacyPolicy);
        genderMale=findViewById(R.id.genderMale);
        genderFemale=findViewById(R.id.genderFemale);
        genderOther=findViewById(R.id.genderOther);
    }

    /**
     * On success the token is stored for the signup request. On failure a toast is shown and a
     * delayed retry is scheduled while retryCount is below MAX_RETRY. Because the count rises each
     * time a retry is launched, at most five retries run.
     */
    private void getFcmToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                String token = task.getResult();
                FCM_TOken=token;
            } else {
                Toast.makeText(RegstationSuportForGoogle.this, "Fetching FCM token failed", Toast.LENGTH_SHORT).show();
                if (retryCount < MAX_RETRY) {
                    retryFcmToken();
                }
            }
        });
    }

    /**
     * The retry runs on the calling thread's looper after 2000 ms, so failures do not loop back to
     * back.
     */
    private void retryFcmToken() {

        // Retry after delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                retryFcmTokenRequest();
            }
        }, 2000);
    }


    /**
     * On Android 13 and later it asks for notification permission first and fetches again only if
     * that permission is granted. A denial shows a toast and ends the retry chain. The count is
     * incremented on every pass either way, and the toast below appears once the fifth retry has
     * been launched.
     */
    private void retryFcmTokenRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionHelper.requestPermission(Manifest.permission.POST_NOTIFICATIONS, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    getFcmToken();
                }

                @Override
                public void onDenied() {
                    Toast.makeText(RegstationSuportForGoogle.this, "Notifications Blocked", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            getFcmToken();
        }

        // Show toast once max retries reached
        retryCount++;
        if (retryCount >= 5) {
            Toast.makeText(RegstationSuportForGoogle.this, "FCM token fetch failed after retries", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Either fine or coarse permission is enough to read the location. With neither, the code
     * requests both, returns at once, and resumes through onRequestPermissionsResult. The last
     * known location can be null when none is cached; the coordinates then stay 0.0 and only a
     * toast is shown.
     */
    private void getLastLocation() {
        // Check location permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

            // Request permission
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    REQUEST_LOCATION
            );
            return;
        }

        // Permission granted, fetch location
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            Toast.makeText(RegstationSuportForGoogle.this,
                                    "Lat: " + latitude + ", Lng: " + longitude,
                                    Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(RegstationSuportForGoogle.this,
                                    "Location not available",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any single grant, fine or coarse, calls getLastLocation again, which now passes its
        // check. If both are denied, or the results array is empty, nothing happens and the
        // coordinates stay 0.0.
        if (requestCode == REQUEST_LOCATION) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    getLastLocation();
                    return;
                }
            }
        }
    }

    private void setupDOBPicker() {
        etDob.setOnClickListener(v -> showDobPicker(v));
    }

    /**
     * The picker opens at today's date, and the maximum date stops future birth dates from being
     * picked.
     */
    private void showDobPicker(View v) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year1, monthOfYear, dayOfMonth) -> {
                    // DatePicker months are zero-based, so one is added; picking day 5 of March
                    // gives "5/3/" followed by the year. calculateAge depends on this
                    // day/month/year order with "/" between the parts.
                    etDob.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year1);
                }, year, month, day);

        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * The spinner holds the gender choice. The three TextViews only call setSelection, which fires
     * the spinner listener, and that listener restyles them. The final call starts with all three
     * unselected.
     */
    private void setupGenderSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.item_spinner_text, genders);
        adapter.setDropDownViewResource(R.layout.item_spinner_text);
        spinnerGender.setAdapter(adapter);

        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateGenderSelection(position);
                if (position != 0) {
                    Toast.makeText(RegstationSuportForGoogle.this,
                            "Selected: " + genders[position],
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        genderMale.setOnClickListener(this::selectMale);
        genderFemale.setOnClickListener(this::selectFemale);
        genderOther.setOnClickListener(this::selectOther);
        updateGenderSelection(0);
    }

    private void selectMale(View v) {
        spinnerGender.setSelection(1);
    }

    private void selectFemale(View v) {
        spinnerGender.setSelection(2);
    }

    private void selectOther(View v) {
        spinnerGender.setSelection(3);
    }

    /**
     * Option i is highlighted when position equals i + 1. For example, position 2 highlights
     * genderFemale, and position 0 leaves all three in the unselected style.
     */
    private void updateGenderSelection(int position) {
        TextView[] options = {genderMale, genderFemale, genderOther};

        for (int i = 0; i < options.length; i++) {
            boolean selected = position == i + 1;

            options[i].setBackgroundResource(
                    selected ? R.drawable.google_gender_selected_bg
                            : R.drawable.google_gender_unselected_bg
            );

            options[i].setTextColor(
                    ContextCompat.getColor(
                            this,
                            selected ? android.R.color.white : R.color.white2
                    )
            );
        }
    }

    private void setupNavigation() {
        crateAccount.setOnClickListener(this::submitRegistration);
    }

    /**
     * The checks run in a fixed order, and the first failure stops the submit: terms, name, email
     * presence, email format, date of birth, minimum age, then gender. The name is not trimmed
     * here, so a name of only spaces passes, and getParams then sends googleName in its place.
     */
    private void submitRegistration(View v) {
        if (!tramsAndConditions.isChecked()) {
            Toast.makeText(RegstationSuportForGoogle.this, "Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
            return;
        }

        username = userName.getText().toString();
        if (username.isEmpty()) {
            userName.setError("Enter Your Name");
            userName.requestFocus();
            return;
        }

        String emailStr = StringUtils.textOf(email);
        if (emailStr.isEmpty()) {
            email.setError("Enter Email Address");
            email.requestFocus();
            return;
        }
        if (!isEmailValid(emailStr)) {
            email.setError("Enter A Valid Email");
            email.requestFocus();
            return;
        }
        // The edited email field, not the original extra, becomes what the request sends.
        googleEmail = emailStr;



        // Get gender
        String genderStr = "";
        if (spinnerGender.getSelectedItemPosition() != 0) {
            genderStr = genders[spinnerGender.getSelectedItemPosition()];
        }

        String dob = StringUtils.textOf(etDob);
        if (dob.isEmpty()) {
            Toast.makeText(this, "Select date of birth", Toast.LENGTH_SHORT).show();
            return;
        }

        // An unparsable date makes calculateAge return 0, which also fails this check, so bad text
        // can never register.
        if (calculateAge(dob) < 13) {
            Toast.makeText(RegstationSuportForGoogle.this, "You must be at least 13 years old to register.", Toast.LENGTH_LONG).show();
            return;
        }
        if (genderStr.isEmpty()) {
            Toast.makeText(RegstationSuportForGoogle.this, "Select gender", Toast.LENGTH_SHORT).show();
            spinnerGender.performClick();
            return;
        }


        // Create server request
        Create_server_requst();
    }

    /**
     * Splits the d/M/yyyy text, shifts the month to Calendar's zero-based form, and subtracts
     * years, taking one away if this year's birthday has not yet come. Example: birth day 20 of
     * June, checked on day 10 of June thirteen years later, gives 13 - 1 = 12. Too few parts or
     * non-numeric text throws, and the method returns 0.
     */
    private int calculateAge(String dob) {
        try {
            String[] parts = dob.split("/");
            int day = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]) - 1;
            int year = Integer.parseInt(parts[2]);

            Calendar birthDate = Calendar.getInstance();
            birthDate.set(year, month, day);

            Calendar today = Calendar.getInstance();
            int age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
            if (today.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH)
                    || (today.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return age;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The button is disabled right after the dialog is shown, so a second tap cannot send another
     * signup. Only the response and error handlers enable it again.
     */
    private void Create_server_requst() {
        showProgressDialog();

        // Disable register button
        crateAccount.setEnabled(false);

        SharedPreferences pref = getSharedPreferences("AppLanguagePref", Context.MODE_PRIVATE);
        String lang = pref.getString(KEY_LANG_CODE, "en");
        String langName = pref.getString(KEY_LANG_NAME, "");
        // An untouched language spinner falls back to the stored language name. The name defaults
        // to an empty string when nothing was saved.
        if (selectedLanguage == null || selectedLanguage.equals("Select Language")) selectedLanguage = langName;

        // Prepare data
        String dob = StringUtils.textOf(etDob);
        String genderStr = "";
        if (spinnerGender.getSelectedItemPosition() != 0) {
            genderStr = genders[spinnerGender.getSelectedItemPosition()];
        }
        String device = Settings.Secure.getString(
                this.getContentResolver(),
                Settings.Secure.ANDROID_ID
        );


        // googlePhone receives the current time in milliseconds as decimal text, fixed when this
        // method runs.
        String randomPhone =String.valueOf(System.currentTimeMillis());
        String finalGenderStr = genderStr;
        // Method 1 is Volley's POST. Volley calls getParams when it encodes the body, so the
        // fields read there, such as FCM_TOken and the coordinates, take their values at send
        // time.
        Request postRequest = new StringRequest(
                1, // POST
                Servers.Google_signup,
                this::handleRegisterResponse,
                this::handleServerError
        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // Safe parameter list with null checks
                params.put("googleUid", googleUid != null ? googleUid : "");
                // The trimmed name field is sent. It falls back to the Google display name only
                // when the field is null or blank.
                String safeUsername = (username != null && !username.trim().isEmpty())
                        ? username.trim()
                        : (googleName != null ? googleName : "");
                params.put("googleName", safeUsername);
                params.put("googleEmail", googleEmail != null ? googleEmail : "");
                params.put("googlePhotoUrl", googlePhotoUrl != null ? googlePhotoUrl : "");
                params.put("googlePhone", randomPhone != null ? randomPhone : "");
                params.put("googleDob", dob != null ? dob : "");


                String deviceId = Settings.Secure.getString(
                        RegstationSuportForGoogle.this.getContentResolver(),
                        Settings.Secure.ANDROID_ID
                );
                params.put("device_id", deviceId != null ? deviceId : "");


                params.put("fcm_id", FCM_TOken != null ? FCM_TOken : "No FCM");

                params.put("gender", finalGenderStr != null ? finalGenderStr : "");
                // Sends the picker's current name code, for example "BD", and not the default it
                // started with.
                String region = ccpRegion.getSelectedCountryNameCode();
                params.put("region", region != null ? region : "");
                params.put("selectedLanguage", selectedLanguage != null ? selectedLanguage : "");
                params.put("lat", String.valueOf(latitude != 0.0 ? latitude : 0.0)); // double to String OK
                params.put("lng", String.valueOf(longitude != 0.0 ? longitude : 0.0));

                return params;
            }
        };

        // The first attempt waits 10000 ms, and up to 2 more attempts follow, each with a timeout
        // raised by the default backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000, // 10 sec
                2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // The queue is created on the first submit and reused afterwards. onDestroy stops it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(RegstationSuportForGoogle.this);
        }
        requestQueue.add(postRequest);

    }

    /**
     * A "success" status passes the nested user object to activateRegisteredDevice and leaves the
     * dialog up, because that method hides it itself. optString returns "" for missing keys, so
     * the lower-case call on message cannot throw. An error whose message contains "duplicate" in
     * any case gets its own toast. A body that is not JSON lands in the catch block.
     */
    private void handleRegisterResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String status = json.optString("status");
            String message = json.optString("message");

            if ("success".equalsIgnoreCase(status)) {
                JSONObject user = json.optJSONObject("user");
                activateRegisteredDevice(user, message);
            } else if ("error".equalsIgnoreCase(status) && message.toLowerCase().contains("duplicate")) {
                // Handle duplicate key error
                hideProgressDialog();
                crateAccount.setEnabled(true);
                Toast.makeText(RegstationSuportForGoogle.this,
                        "Duplicate entry detected: " + message,
                        Toast.LENGTH_LONG).show();
            } else {
                hideProgressDialog();
                crateAccount.setEnabled(true);
                Toast.makeText(RegstationSuportForGoogle.this, message, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            hideProgressDialog();
            crateAccount.setEnabled(true);
            e.printStackTrace();

            Toast.makeText(this, "Parse error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The text is chosen in three tiers: an HTTP status with the body decoded in the platform
     * charset, then the exception message, then a generic timeout text when neither exists.
     */
    private void handleServerError(VolleyError error) {
        hideProgressDialog();
        crateAccount.setEnabled(true);

        String errorMsg;
        if (error.networkResponse != null) {
            errorMsg = "Server Error " + error.networkResponse.statusCode + ": " + new String(error.networkResponse.data);
        } else if (error.getMessage() != null) {
            errorMsg = "Connection failed: " + error.getMessage();
        } else {
            errorMsg = "No internet connection or timeout";
        }

        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * One dialog is created and then reused for each submit. It cannot be cancelled, so the user
     * cannot dismiss it while the request is pending. Posting to the UI thread lets callers on any
     * thread use it.
     */
    private void showProgressDialog() {
        runOnUiThread(() -> {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        });
    }

    /**
     * Dismisses only a dialog that is showing, so repeated calls from different failure paths are
     * harmless.
     */
    private void hideProgressDialog() {
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The response must carry a user object with a non-blank uid and token before a token login is
     * tried. Both early exits restore the dialog and button themselves, because
     * handleRegisterResponse has not done so.
     */
    private void activateRegisteredDevice(JSONObject user, String message) {
        if (user == null) {
            hideProgressDialog();
            crateAccount.setEnabled(true);
            Toast.makeText(this, "Registration response is missing account details", Toast.LENGTH_LONG).show();
            return;
        }

        String uid = user.optString("uid", "").trim();
        String authToken = user.optString("token", "").trim();
        if (uid.isEmpty() || authToken.isEmpty()) {
            hideProgressDialog();
            crateAccount.setEnabled(true);
            Toast.makeText(this, "Registration response is missing login details", Toast.LENGTH_LONG).show();
            return;
        }

        // The dialog is hidden first thing in the callback, whatever the result. The provider is
        // written only after saveLoginSession succeeds, so a failed save leaves no provider
        // behind.
        AuthSessionManager.loginWithToken(this, uid, authToken, (success, loginMessage, loginData) -> {
            hideProgressDialog();
            if (!success) {
                crateAccount.setEnabled(true);
                Toast.makeText(this, loginMessage, Toast.LENGTH_LONG).show();
                return;
            }
            if (!AuthSessionManager.saveLoginSession(this, loginData)) {
                crateAccount.setEnabled(true);
                Toast.makeText(this, "Login response is missing account details", Toast.LENGTH_LONG).show();
                return;
            }
            getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putString("login_provider", loginProvider)
                    .apply();
            // The server's signup message is shown unless it is blank, in which case the login
            // message is shown instead.
            Toast.makeText(this,
                    message == null || message.trim().isEmpty() ? loginMessage : message,
                    Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(RegstationSuportForGoogle.this, MainActivity.class);
            // Clearing the task removes this screen and the sign-in screens behind it, so back
            // from MainActivity cannot return to registration.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // The queue exists only after a submit, so it is stopped only when one was created.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void showFullscreenDialog() {
        // The dialog receives the region currently selected in the picker.
        PrivacyPolicyDialog.show(this, ccpRegion.getSelectedCountryNameCode());
    }

    /**
     * Null returns false. Otherwise the whole string must match the platform's EMAIL_ADDRESS
     * pattern, not just part of it.
     */
    public boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
