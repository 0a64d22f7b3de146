/*
 * Runs the sign-in screen: a looping background video behind Google, Facebook and email/password
 * login options. Each social path ends in checkGoogleAccount, which posts the uid and a device id
 * to the account-check endpoint on a worker thread. A success reply leads to a token login through
 * AuthSessionManager and then MainActivity; not_found opens registration with the profile data.
 * Email login goes through Firebase and proceeds only once the address is verified; otherwise a
 * verification email is sent and the session is wiped. The emailPasswordFlow flag, set by
 * whichever path last started, picks the provider tag that is stored or forwarded.
 */
package com.zalderio.live;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.zalderio.live.Utils.AuthSessionManager;
import com.zalderio.live.Utils.PrivacyPolicyDialog;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.WindowDisplay;
import com.zalderio.live.language.Langaguge;
import com.zalderio.live.signin.ForgetPassword;
import com.zalderio.live.signin.RegstationSuportForGoogle;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class GetStartedScreen extends AppCompatActivity {

    LinearLayout loginWithGoogle, loginWithFacebook;
    private LinearLayout lang;
    private TextView continueEmail;
    private EditText loginPassword, emailAddress;
    /**
     * Shared by the Google, email and Facebook flows, and package-visible so the two Facebook
     * callbacks can show and dismiss it; each dismissal first checks that it is showing.
     */
    ProgressDialog progressDialog;
    private FirebaseAuth mAuth;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Ties the Google sign-in activity result back to onActivityResult; launchGoogleSignIn and the
     * result check must use this same constant.
     */
    private static final int RC_SIGN_IN = 9001;
    PermissionHelper permissionHelper;
    private static final int REQUEST_CODE_POST_NOTIFICATIONS = 101;

    private PlayerView playerView;
    private ExoPlayer player;
    private LinearLayout privacyPolicy;

    private CallbackManager callbackManager;
    /**
     * True only while the current attempt came from the email form; the Google and Facebook
     * handlers reset it to false. It is read after asynchronous work has finished, so the path
     * started last decides the provider tag.
     */
    private boolean emailPasswordFlow;

    /**
     * One preferences key and its two values; the same key doubles as an intent extra when handing
     * off to registration.
     */
    private static final String LOGIN_PROVIDER_KEY = "login_provider";
    private static final String SOCIAL_PROVIDER = "social";
    private static final String FIREBASE_EMAIL_PROVIDER = "firebase_email";

    /**
     * Receives both the Facebook login result, through callbackManager, and the Google sign-in
     * result. Request codes other than RC_SIGN_IN reach only the Facebook manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the Facebook callback registered for this request code.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // getResult throws ApiException when Google sign-in is cancelled or fails; that branch
        // must close the dialog the Google button opened, or it stays up because it is not
        // cancelable.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String uid = account.getId();
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                dismissGoogleProgress();
                Toast.makeText(this, "Google sign-in failed (" + e.getStatusCode() + "). Please try again.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sets up the window, background video, sign-in clients and click handlers. If a saved session
     * says the user is logged in, it jumps to MainActivity and finishes this screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(GetStartedScreen.this);
        setContentView(R.layout.activity_get_started_screen);

        WindowDisplay.fitContent(GetStartedScreen.this);
        WindowDisplay.statusBar(GetStartedScreen.this, 0);
        WindowDisplay.systemUi(GetStartedScreen.this, 1280);
        WindowDisplay.navigationBar(GetStartedScreen.this, getResources().getColor(R.color.white));

        playerView = findViewById(R.id.playerView);
        privacyPolicy = findViewById(R.id.privacyPolicy);
        hideSystemUI();

        ExoPlayer videoPlayer = new ExoPlayer.Builder(this).build();
        // Kept in a field so onDestroy can release it.
        player = videoPlayer;
        playerView.setPlayer(videoPlayer);

        // Builds a URI from the package name and raw resource id so the player can read the
        // bundled video.
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video_five);
        MediaItem mediaItem = MediaItem.fromUri(videoUri);
        // Background video: set the item, repeat it, prepare and start playing.
        videoPlayer.setMediaItem(mediaItem);
        videoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        videoPlayer.prepare();
        videoPlayer.play();

        progressDialog = new ProgressDialog(this);
        permissionHelper = new PermissionHelper(this);

        loginWithGoogle = findViewById(R.id.go_home);
        loginWithFacebook = findViewById(R.id.go_facebook);
        lang = findViewById(R.id.lang);
        continueEmail = findViewById(R.id.continue_email);
        emailAddress = findViewById(R.id.email_address);
        loginPassword = findViewById(R.id.login_password);
        TextView createAccount = findViewById(R.id.create_account);
        TextView forgotPassword = findViewById(R.id.forgot_password);
        ImageButton backButton = findViewById(R.id.backButton);

        mAuth = FirebaseAuth.getInstance();
        mAuth.useAppLanguage();

        // Requesting an ID token with the web client id is what gives acct.getIdToken() a value
        // later; without it firebaseAuthWithGoogle would stop at its empty-token check every time.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // Register the Facebook login callback for the login request code.
        callbackManager = CallbackManager.Factory.create();
        LoginManager loginManager = LoginManager.getInstance();
        FacebookLoginCallback facebookCallback = new FacebookLoginCallback(this);
        // FacebookLoginCallback gets this activity so its callbacks can use progressDialog and
        // checkGoogleAccount.
        loginManager.registerCallback(callbackManager, facebookCallback);

        // Marks the attempt as social, shows the non-cancelable dialog, then launches the chooser.
        // Every failure branch downstream calls dismissGoogleProgress, or the dialog would block
        // the screen.
        loginWithGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emailPasswordFlow = false;
                progressDialog.setTitle("Loading Account");
                progressDialog.setCancelable(false);
                progressDialog.show();
                progressDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                launchGoogleSignIn();
            }

        });

        loginWithFacebook.setOnClickListener(this::startFacebookLogin);

        // Any edit in either field turns the action button back into Login, so the Continue label
        // set by Create Account lasts only until the user types again; continueWithEmail branches
        // on that label.
        TextWatcher inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Compares before setting so the label is not rewritten on every keystroke.
                if (!"Login".contentEquals(continueEmail.getText())) {
                    continueEmail.setText("Login");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        emailAddress.addTextChangedListener(inputWatcher);
        loginPassword.addTextChangedListener(inputWatcher);

        continueEmail.setOnClickListener(this::continueWithEmail);

        createAccount.setOnClickListener(this::onCreateAccountBody);

        forgotPassword.setOnClickListener(this::openForgotPassword);

        backButton.setOnClickListener(this::closeScreen);

        lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GetStartedScreen.this, Langaguge.class);
                startActivity(intent);


            }
        });

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu), so older devices
        // skip the request; a denial only shows a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionHelper.requestPermission(Manifest.permission.POST_NOTIFICATIONS, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied() {

                    Toast.makeText(GetStartedScreen.this, "Notifications Blocked", Toast.LENGTH_SHORT).show();

                }
            });


        }

        // Only the isLogin flag decides the redirect. blockUnverifiedEmailSession writes it as
        // false, which keeps the user on this screen on the next launch.
        SharedPreferences shp = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
        String uid = shp.getString("uid", "");
        String token = shp.getString("token", "");
        boolean isLogin = shp.getBoolean("isLogin", false);
        if (isLogin) {

            Intent intent = new Intent(GetStartedScreen.this, MainActivity.class);
            startActivity(intent);
            // finish() removes the screen, but the rest of onCreate still runs and registers the
            // privacy listener below.
            finish();
        }

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFullscreenDialog();
            }
        });


    }

    // Starts the Facebook login flow with read permissions only.
    private void startFacebookLogin(View view) {
        // Reset so a later account lookup or session save tags this attempt as social.
        emailPasswordFlow = false;
        LoginManager loginManager = LoginManager.getInstance();
        List<String> permissions = Arrays.asList("public_profile", "email");
        loginManager.logInWithReadPermissions(this, permissions);
    }

    /**
     * The chosen account comes back through onActivityResult under RC_SIGN_IN.
     */
    private void launchGoogleSignIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Decides between reusing the current Firebase user and exchanging the Google ID token over
     * REST. If a Firebase user's email matches the Google account, ignoring case and surrounding
     * spaces, it skips the network call and goes to updateUI. Otherwise the exchange runs on a
     * background thread. An empty or blank token stops here with a toast.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        String idToken = acct == null ? null : acct.getIdToken();
        if (idToken == null || idToken.trim().isEmpty()) {
            dismissGoogleProgress();
            Toast.makeText(this, "Google did not return a valid sign-in token.", Toast.LENGTH_LONG).show();
            return;
        }

        FirebaseUser currentUser = mAuth.getCurrentUser();
        // Two emails that differ only in letter case or surrounding spaces count as the same. A
        // null email on either side never matches, so the token exchange runs.
        if (currentUser != null && sameEmail(currentUser.getEmail(), acct.getEmail())) {
            dismissGoogleProgress();
            updateUI(currentUser);
            return;
        }

        exchangeGoogleToken(acct);
    }

    private void exchangeGoogleToken(GoogleSignInAccount account) {
        // Network I/O cannot run on the main thread, so the exchange gets its own thread and
        // reports back through runOnUiThread.
        Thread networkThread = new Thread(() -> performGoogleTokenExchange(account));
        networkThread.start();
    }

    /**
     * Posts the Google ID token and the API key to the identity service's signInWithIdp endpoint
     * and takes localId from the reply as the uid. Name, email and photo prefer the server reply
     * and fall back to the Google account values. Any exception ends in a toast on the UI thread,
     * including a JSON parse failure or the IllegalStateException thrown for a rejected token.
     */
    private void performGoogleTokenExchange(GoogleSignInAccount account) {
        HttpURLConnection connection = null;
        try {
            // The key is URL-encoded because it goes into the query string.
            String urlString = Servers.IdentityBaseUrl + "/v1/accounts:signInWithIdp?key="
                    + URLEncoder.encode(getString(R.string.google_api_key), "UTF-8");
            connection = (HttpURLConnection) new URL(urlString).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");

            JSONObject request = new JSONObject();
            // postBody is form-encoded text nested inside the JSON, carrying the ID token and the
            // provider id.
            request.put("postBody", "id_token=" + account.getIdToken() + "&providerId=google.com");
            request.put("requestUri", "http://localhost");
            request.put("returnIdpCredential", true);
            request.put("returnSecureToken", true);

            try (OutputStream outputStream = connection.getOutputStream()) {
                outputStream.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }

            int responseCode = connection.getResponseCode();
            // A non-2xx response exposes its body only through getErrorStream, so the error
            // message can still be read.
            InputStream inputStream = responseCode >= 200 && responseCode < 300
                    ? connection.getInputStream()
                    : connection.getErrorStream();

            StringBuilder response = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
            }

            JSONObject jsonResponse = new JSONObject(response.toString());
            String uid = jsonResponse.optString("localId", "");
            // A 2xx reply without localId is handled like an HTTP failure; when the body has
            // error.message, that text becomes the toast.
            if (responseCode < 200 || responseCode >= 300 || uid.isEmpty()) {
                JSONObject error = jsonResponse.optJSONObject("error");
                String message = error == null
                        ? "Unable to verify this Google account."
                        : error.optString("message", "Unable to verify this Google account.");
                throw new IllegalStateException(message);
            }

            // For example, an empty displayName in the reply with a Google account name set yields
            // the account name; if both are empty or null the result is "".
            String displayName = firstNonEmpty(jsonResponse.optString("displayName"), account.getDisplayName());
            String email = firstNonEmpty(jsonResponse.optString("email"), account.getEmail());
            String photoUrl = firstNonEmpty(
                    jsonResponse.optString("photoUrl"),
                    account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString());

            // The Google dialog is closed before checkGoogleAccount opens its own dialog on the
            // main thread.
            runOnUiThread(() -> {
                dismissGoogleProgress();
                checkGoogleAccount(uid, displayName, email, photoUrl, "");
            });

        } catch (Exception exception) {
            String message = exception.getLocalizedMessage() == null
                    ? "Unable to verify Google account. Please try again."
                    : exception.getLocalizedMessage();
            runOnUiThread(() -> {
                dismissGoogleProgress();
                Toast.makeText(this, "Google sign-in failed: " + message, Toast.LENGTH_LONG).show();
            });
        } finally {
            // Runs on every path, so the connection is released after both success and failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns first unless it is null or blank, and turns a null fallback into "", so callers
     * never get null. For example, ("  ", "x") gives "x" and (null, null) gives "".
     */
    private String firstNonEmpty(String first, String fallback) {
        return first == null || first.trim().isEmpty() ? (fallback == null ? "" : fallback) : first;
    }

    /**
     * Null on either side counts as different, so a missing email never matches.
     */
    private boolean sameEmail(String first, String second) {
        return first != null && second != null
                && first.trim().equalsIgnoreCase(second.trim());
    }

    /**
     * Closes the shared progressDialog for the Google, Facebook and email flows. The isShowing
     * check makes repeat calls harmless, and nothing is dismissed once the activity is finishing.
     */
    private void dismissGoogleProgress() {
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Maps a Firebase user to the arguments checkGoogleAccount takes; a missing photo becomes "",
     * and the phone is passed on as the user object returns it.
     */
    private void updateUI(FirebaseUser user) {
        if (user == null) {
            return;
        }

        String uid = user.getUid();
        String name = user.getDisplayName();
        String email = user.getEmail();
        String photoUrl = user.getPhotoUrl() == null ? "" : user.getPhotoUrl().toString();
        String phone = user.getPhoneNumber();

        checkGoogleAccount(uid, name, email, photoUrl, phone);
    }

    /**
     * Entry point for every login path once a provider uid is known; it is package-visible for
     * FacebookProfileCallback. It shows its own non-cancelable dialog, separate from
     * progressDialog, and hands it to the worker thread. One of the three UI-thread handlers must
     * dismiss that dialog.
     */
    void checkGoogleAccount(String uid, String name, String email,
                            String photoUrl, String phone) {

        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Checking account...");
        pd.setCancelable(false);
        pd.show();

        new Thread(() -> sendCheckUserRequest(uid, pd, name, email, photoUrl, phone)).start();
    }

    /**
     * Posts the uid, the device id and fixed flags asking the server to log in and replace any
     * earlier device. Only HTTP 200 reads a body and goes to handleCheckAccountResponse; other
     * codes go to onCheckAccountHttpError, and exceptions to onCheckAccountNetworkError. Each
     * outcome therefore reaches one handler that dismisses pd.
     */
    private void sendCheckUserRequest(String uid, ProgressDialog pd,
                                      String name, String email,
                                      String photoUrl, String phone) {

        HttpURLConnection conn = null;
        try {

            URL url = new URL(Servers.Check_user);

            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);

            conn.setRequestProperty(
                    "Content-Type",
                    "application/x-www-form-urlencoded; charset=UTF-8"
            );

            // Each value is URL-encoded. A null uid makes URLEncoder.encode throw, and that lands
            // in the network-error path.
            String postData =
                    "uid=" + URLEncoder.encode(uid, "UTF-8")
                            + "&device_id=" + URLEncoder.encode(AuthSessionManager.getDeviceId(GetStartedScreen.this), "UTF-8")
                            + "&force_login=1"
                            + "&replace_existing_device=1"
                            + "&logout_previous_device=1";

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer =
                    new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

            // Flushed and closed before getResponseCode, which completes the request and waits for
            // the reply.
            writer.write(postData);
            writer.flush();
            writer.close();
            os.close();

            int responseCode = conn.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {

                StringBuilder response = new StringBuilder();

                try (BufferedReader reader =
                        new BufferedReader(
                                new InputStreamReader(conn.getInputStream()))) {
                    String line;

                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                }

                String responseStr = response.toString();

                runOnUiThread(() ->
                        handleCheckAccountResponse(
                                pd, responseStr, uid, name, email, photoUrl, phone));

            } else {

                runOnUiThread(() -> onCheckAccountHttpError(pd, responseCode));
            }

            conn.disconnect();

        } catch (Exception e) {

            e.printStackTrace();

            runOnUiThread(() ->
                    onCheckAccountNetworkError(pd, e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Branches on status. success goes to finishGoogleLogin with the user object. not_found opens
     * registration with the provider profile and tag. Anything else shows the server message. A
     * missing status or user key makes getString or getJSONObject throw, and that is shown as a
     * parse error.
     */
    private void handleCheckAccountResponse(ProgressDialog pd, String responseStr,
                                            String uid, String name, String email,
                                            String photoUrl, String phone) {

        pd.dismiss();

        try {

            JSONObject json = new JSONObject(responseStr);

            String status = json.getString("status");

            if ("success".equals(status)) {

                JSONObject user = json.getJSONObject("user");

                finishGoogleLogin(user);

            } else if ("not_found".equals(status)) {

                Intent intent =
                        new Intent(GetStartedScreen.this, RegstationSuportForGoogle.class);

                intent.putExtra("googleUid", uid);
                intent.putExtra("googleName", name);
                intent.putExtra("googleEmail", email);
                intent.putExtra("googlePhotoUrl", photoUrl);
                intent.putExtra("googlePhone", phone);
                // The provider tag is read from emailPasswordFlow now, so registration learns
                // whether the uid came from the email form or from a social login.
                intent.putExtra(LOGIN_PROVIDER_KEY, emailPasswordFlow ? FIREBASE_EMAIL_PROVIDER : SOCIAL_PROVIDER);

                startActivity(intent);
                // Finishing means Back from registration does not return to this screen.
                finish();

                Toast.makeText(
                        this,
                        "No account found. Creating new one...",
                        Toast.LENGTH_SHORT).show();

            } else {

                Toast.makeText(
                        this,
                        "Error: " + json.optString("message"),
                        Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {

            e.printStackTrace();

            Toast.makeText(
                    this,
                    "Parse error: " + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void onCheckAccountHttpError(ProgressDialog pd, int responseCode) {
        pd.dismiss();
        Toast.makeText(this, "HTTP Error: " + responseCode, Toast.LENGTH_SHORT).show();
    }

    private void onCheckAccountNetworkError(ProgressDialog pd, Exception e) {
        pd.dismiss();
        Toast.makeText(this, "Network error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the result of signInWithEmailAndPassword. A failure or a missing current user shows
     * a toast. An unverified account is not let in: it gets a fresh verification email and is
     * signed out. Only a verified user reaches updateUI and the account check.
     */
    private void onEmailLoginResult(Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            dismissGoogleProgress();
            Exception exception = task.getException();
            Toast.makeText(this, exception == null ? "Unable to sign in" : exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            return;
        }

        FirebaseUser user = mAuth.getCurrentUser();
        if (user == null) {
            dismissGoogleProgress();
            Toast.makeText(this, "Firebase account is unavailable", Toast.LENGTH_LONG).show();
            return;
        }

        if (!user.isEmailVerified()) {
            sendVerificationEmailAndBlockLogin(user, false);
            return;
        }

        dismissGoogleProgress();
        updateUI(user);
    }

    /**
     * Validates input, marks the attempt as the email flow and creates the Firebase user. The
     * result goes to onEmailAccountCreated through a listener bound to this activity.
     */
    private void createEmailAccount() {
        if (!validateEmailAndPassword()) {
            return;
        }

        String email = emailAddress.getText().toString().trim();
        String password = loginPassword.getText().toString();
        emailPasswordFlow = true;

        progressDialog.setMessage("Creating account...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        mAuth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, this::onEmailAccountCreated);
    }

    /**
     * A freshly created account has not been verified yet, so success goes straight to sending the
     * verification email, which also signs the user out.
     */
    private void onEmailAccountCreated(Task<AuthResult> task) {
        dismissGoogleProgress();
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            Toast.makeText(this, exception == null ? "Unable to create account" : exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            return;
        }

        FirebaseUser user = mAuth.getCurrentUser();
        if (user == null) {
            Toast.makeText(this, "Firebase account is unavailable", Toast.LENGTH_LONG).show();
            return;
        }

        sendVerificationEmailAndBlockLogin(user, true);
    }

    /**
     * The button label is the mode: "Continue", set by Create Account, creates an account, and any
     * other label logs in.
     */
    private void continueWithEmail(View view) {
        if ("Continue".contentEquals(continueEmail.getText())) {
            createEmailAccount();
            return;
        }

        loginWithEmail();
    }

    private void loginWithEmail() {
        if (!validateEmailAndPassword()) {
            return;
        }

        String email = emailAddress.getText().toString().trim();
        String password = loginPassword.getText().toString();
        emailPasswordFlow = true;

        progressDialog.setMessage("Logging in...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, this::onEmailLoginResult);
    }

    /**
     * Sets the label first, so a later tap on the main button also creates an account until an
     * edit switches it back to Login.
     */
    private void onCreateAccountBody(View view) {
        continueEmail.setText("Continue");
        createEmailAccount();
    }

    /**
     * Reuses progressDialog and shows it only if it is not already up: the login path still has it
     * open, while the create path has dismissed it. newAccount only chooses the dialog wording.
     */
    private void sendVerificationEmailAndBlockLogin(FirebaseUser user, boolean newAccount) {
        progressDialog.setMessage("Sending verification email...");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // The email is captured here because the user is signed out before the dialog appears.
        String email = user.getEmail() == null ? "your email address" : user.getEmail();
        user.sendEmailVerification().addOnCompleteListener(this, task -> onVerificationEmailSent(task, email, newAccount));
    }

    private void showVerificationEmailSentDialog(String email, boolean newAccount) {
        String prefix = newAccount
                ? "Your account was created and a verification email has been sent to:\n\n"
                : "A new verification email has been sent to:\n\n";
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this).setTitle("Verification email sent");
        // Message, OK button, then show.
        dialogBuilder.setMessage(prefix + email + "\n\nCheck your Inbox or Spam folder and tap the verification link. Login will remain blocked until your email is verified.");
        dialogBuilder.setPositiveButton("OK", null);
        dialogBuilder.show();
    }

    private void openForgotPassword(View view) {
        Intent intent = new Intent(this, ForgetPassword.class);
        intent.putExtra("email", emailAddress.getText().toString().trim());
        startActivity(intent);
    }

    private void closeScreen(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Signs out and clears the session whether or not sending succeeded, so an unverified user
     * never stays logged in. It then shows either an error toast or the confirmation dialog.
     */
    private void onVerificationEmailSent(Task<Void> task, String email, boolean newAccount) {
        blockUnverifiedEmailSession();
        dismissGoogleProgress();

        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            String message = exception == null
                    ? "Please try again shortly."
                    : exception.getLocalizedMessage();
            Toast.makeText(this, "Verification email could not be sent. " + message, Toast.LENGTH_LONG).show();
            return;
        }

        showVerificationEmailSentDialog(email, newAccount);
    }

    /**
     * Clears the same preferences file onCreate reads, and setting isLogin to false keeps the next
     * launch on this screen.
     */
    private void blockUnverifiedEmailSession() {
        mAuth.signOut();
        getSharedPreferences("MyAppPrefs", MODE_PRIVATE)
                .edit()
                .remove("uid")
                .remove("token")
                .remove("device_id")
                .remove(LOGIN_PROVIDER_KEY)
                .putBoolean("isLogin", false)
                .apply();
    }

    /**
     * Checks the email pattern, then an empty password, then its length; the first failure sets
     * the field error, moves focus there and returns false. The password is measured after
     * trimming: "  abcdef " trims to "abcdef", length 6, and passes, while a 5-character password
     * fails.
     */
    private boolean validateEmailAndPassword() {
        String email = emailAddress.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailAddress.setError("Enter a valid email address");
            emailAddress.requestFocus();
            return false;
        }

        String password = loginPassword.getText().toString().trim();
        if (password.isEmpty()) {
            loginPassword.setError("Enter password");
            loginPassword.requestFocus();
            return false;
        }

        if (password.length() < 6) {
            loginPassword.setError("Password must be at least 6 characters");
            loginPassword.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Used for every provider after a success reply. Both uid and token must be present in the
     * server's user object before the token login starts.
     */
    private void finishGoogleLogin(JSONObject user) {
        String uid = user.optString("uid", "");
        String token = user.optString("token", "");
        if (uid.isEmpty() || token.isEmpty()) {
            Toast.makeText(this, "Login response is missing account details", Toast.LENGTH_LONG).show();
            return;
        }

        AuthSessionManager.loginWithToken(this, uid, token, this::onLoginResult);
    }

    /**
     * Stops with a toast when login failed or saveLoginSession returns false. Otherwise it records
     * the provider tag from emailPasswordFlow, then opens MainActivity and finishes this screen.
     */
    private void onLoginResult(boolean isLoginflug, String message, JSONObject user) {
        if (!isLoginflug) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            return;
        }

        if (!AuthSessionManager.saveLoginSession(GetStartedScreen.this, user)) {
            Toast.makeText(this, "Login response is missing account details", Toast.LENGTH_LONG).show();
            return;
        }
        // Written after saveLoginSession succeeds, so the tag is stored only alongside a saved
        // session.
        getSharedPreferences("MyAppPrefs", MODE_PRIVATE)
                .edit()
                .putString(LOGIN_PROVIDER_KEY, emailPasswordFlow ? FIREBASE_EMAIL_PROVIDER : SOCIAL_PROVIDER)
                .apply();

        Toast.makeText(GetStartedScreen.this, message, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(GetStartedScreen.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Forwarded so PermissionHelper can call the callback given to it in onCreate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Releases the player built in onCreate; the null check covers a destroy before it was
     * assigned.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }


    /**
     * On API 30 and later it hides the status and navigation bars through WindowInsetsController,
     * and a swipe shows them briefly. Older versions set the fullscreen window flag and pass
     * immersive-sticky flags to WindowDisplay.systemUi.
     */
    private void hideSystemUI() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            final WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            WindowDisplay.systemUi(GetStartedScreen.this, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Passes the default locale's country to PrivacyPolicyDialog, falling back to "US" when the
     * locale has no country.
     */
    private void showFullscreenDialog() {
    String countryCode = Locale.getDefault().getCountry();
    if (countryCode == null || countryCode.isEmpty()) {
        countryCode = "US";
    }

    PrivacyPolicyDialog.show(this, countryCode);
    }


}
