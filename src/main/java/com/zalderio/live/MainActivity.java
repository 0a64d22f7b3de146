/*
 * Hosts the signed-in shell: four bottom-navigation sections swapped in one fragment container,
 * plus a create button that opens the go-live sheet once microphone permission is granted.
 * onCreate loads uid and token from MyAppPrefs into static fields. It sends users without isLogin
 * to GetStartedScreen and signs out unverified Firebase email logins. Otherwise it asks
 * AuthSessionManager to verify the device, and only that verification's callback starts the
 * authenticated UI. onResume re-verifies after 30 seconds, and a server logout clears preferences
 * and returns to GetStartedScreen.
 */
package com.zalderio.live;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderio.live.Chat.ChatFragment;
import com.zalderio.live.Notification.NotificationHelper;
import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.Utils.AuthSessionManager;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;
import com.zalderio.live.hometab.HomeFragment;
import com.zalderio.live.hometab.SocketManager;
import com.zalderio.live.liveroom.ActiveRoomManager;
import com.zalderio.live.post.MypostsFragment;
import com.zalderio.live.profilesection.ProfileFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserInfo;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class MainActivity extends AppCompatActivity {

    private static final String PREF_NAME = "user_prefs";

    // Global static variables
    public static String currentUid;
    /**
     * Like currentUid, set in every onCreate from MyAppPrefs with an empty-string default rather
     * than null, and read by verifyActiveDevice and the user data fetch.
     */
    public static String currentToken;

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires; a grant opens the go-live sheet directly.
     */
    private final ActivityResultLauncher<String> recordAudioPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    showGoLiveBottomSheet();
                } else {
                    Toast.makeText(
                            MainActivity.this,
                            "Microphone permission is required to start live",
                            Toast.LENGTH_SHORT
                    ).show();
                }
            });

    private ImageView[] navigationIcons;
    private TextView[] navigationLabels;
    private SharedPreferences prefs;
    /**
     * Makes initializeAuthenticatedUi run once per instance, and enables the periodic re-check in
     * onResume.
     */
    private boolean authenticatedUiStarted;
    /**
     * Stops a second verify request while one is pending.
     */
    private boolean deviceVerificationInProgress;
    /**
     * Wall-clock milliseconds when the last verify request was sent.
     */
    private long lastDeviceVerificationAt;


    //---------------------------- Check my Email Is verified yes and No.
    private boolean blockUnverifiedFirebaseEmailLogin() {
        // Uses prefs, so it must run after onCreate assigns it; logins from any other provider, or
        // with no provider stored, pass through.
        if (!"firebase_email".equals(prefs.getString("login_provider", ""))) {
            return false;
        }

        UserInfo firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // A missing Firebase user is treated the same as an unverified one.
        if (firebaseUser != null && firebaseUser.isEmailVerified()) {
            return false;
        }

        FirebaseAuth.getInstance().signOut();
        // Clears all of MyAppPrefs, including isLogin, so the next launch also lands on
        // GetStartedScreen.
        prefs.edit().clear().apply();
        Toast.makeText(
                this,
                "Please verify your email before logging in. Check your Inbox or Spam folder.",
                Toast.LENGTH_LONG
        ).show();
        Intent intent = new Intent(this, GetStartedScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        // True tells onCreate to stop before device verification.
        return true;
    }

    private void initializeAuthenticatedUi(Bundle savedInstanceState) {
        // Both the first verify callback and any repeat call reach here; finishing activities are
        // skipped too.
        if (authenticatedUiStarted || isFinishing()) {
            return;
        }

        // Set before the asynchronous work starts, so a second call made during the fetch returns
        // early.
        authenticatedUiStarted = true;

        SocketManager.getInstance().connect();
        // The completion only refreshes the home section if it is the fragment currently in the
        // container.
        ApiManager.fetchAndSaveUserData(
                this,
                currentUid,
                currentToken,
                () -> {
                    Fragment currentFragment = getSupportFragmentManager()
                            .findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof HomeFragment) {
                        ((HomeFragment) currentFragment).refreshCountryContent();
                    }
                }
        );

        // Runs after the socket connect and fetch have started; a non-empty reason shows the
        // dialog and leaves the container without a first section.
        String reason = UserDataSaver.isUserBlocked(this);
        if (!reason.isEmpty()) {
            UserDataSaver.showBlockedDialog(this, reason);
            return;
        }

        // On a fresh start Home is added; after recreation the fragment manager restores the
        // container itself, so only the highlight is set, to index 0.
        if (savedInstanceState == null) {
            showSection(new HomeFragment(), 0);
        } else {
            updateNavigationSelection(0);
        }
    }

    // ---------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        WindowDisplay.statusBar(this, 0);
        WindowDisplay.navigationBar(this, Color.parseColor("#05050D"));
        WindowDisplay.systemUi(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // These window contrast setters only exist from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setStatusBarContrastEnforced(false);
            getWindow().setNavigationBarContrastEnforced(false);
        }

        // Done before the login checks so the navigation arrays exist before any selection update.
        setupBottomNavigation();

        // 1. Check whether the Activity was started with a "uid" extra
        Intent intent = getIntent();
        if (intent != null) {
            String uid = intent.getStringExtra("uid");
            if (uid != null && !uid.isEmpty()) {
                // data exist: show toast
                Toast.makeText(this, "reciver uid" + uid, Toast.LENGTH_SHORT).show();
            }
        }

        // 2. Initialize SharedPreferences and static IDs
        prefs = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
        // Empty defaults make verifyActiveDevice skip verification when no uid is stored.
        currentUid = prefs.getString("uid", "");
        currentToken = prefs.getString("token", "");

        // 3. Authentication Check
        if (!prefs.getBoolean("isLogin", false)) {
            // Not logged in: open the start screen and close this one without building the UI.
            startActivity(new Intent(this, GetStartedScreen.class));
            finish();
            return;
        }

        if (blockUnverifiedFirebaseEmailLogin()) {
            return;
        }

        // showLoading true means a passing verification goes on to build the UI with this bundle.
        verifyActiveDevice(savedInstanceState, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs even when onCreate finished early without connecting.
        SocketManager.getInstance().disconnect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: last check sent at 100000 ms, resumed at 131000 ms gives 31000 > 30000, so it
        // re-verifies; at 120000 ms it does not.
        if (authenticatedUiStarted
                && System.currentTimeMillis() - lastDeviceVerificationAt
                > 30000L) {
            // Null bundle and no UI start, so only a logout result has any effect.
            verifyActiveDevice(null, false);
        }
    }



    private void setupBottomNavigation() {

        View mainRoot = findViewById(R.id.main);
        final View bottomNav = findViewById(R.id.bottom);

        ViewCompat.setOnApplyWindowInsetsListener(mainRoot, (v, windowInsets) -> {
            // Applies the returned insets as margins on the bottom bar and calls setLayoutParams
            // only when a margin changed, avoiding a relayout on every dispatch.
            Insets navigationBarInsets = windowInsets.getInsets(2);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomNav.getLayoutParams();

            int left = navigationBarInsets.left;
            int bottom = navigationBarInsets.bottom;
            int right = navigationBarInsets.right;

            if (params.leftMargin != left || params.rightMargin != right || params.bottomMargin != bottom) {
                params.leftMargin = left;
                params.rightMargin = right;
                params.bottomMargin = bottom;
                bottomNav.setLayoutParams(params);
            }

            return windowInsets;
        });


        // Asks for an insets pass now so the listener runs for the current window.
        ViewCompat.requestApplyInsets(mainRoot);

        // Initialize arrays for toggling styles
        navigationIcons = new ImageView[]{
                findViewById(R.id.nav_home_icon),
                findViewById(R.id.nav_live_icon),
                findViewById(R.id.nav_message_icon),
                findViewById(R.id.nav_profile_icon)
        };
        // Both arrays share the indices passed to showSection: 0 home, 1 posts, 2 messages, 3
        // profile; the create button has no slot and leaves the highlight unchanged.
        navigationLabels = new TextView[]{
                findViewById(R.id.nav_home_label),
                findViewById(R.id.nav_live_label),
                findViewById(R.id.nav_message_label),
                findViewById(R.id.nav_profile_label)
        };

        // Set Click Listeners
        findViewById(R.id.nav_home_button).setOnClickListener(v -> showSection(new HomeFragment(), 0));
        // Each tap builds a new fragment, so tapping the current section replaces it with a fresh
        // instance.
        findViewById(R.id.nav_live_button).setOnClickListener(v -> showSection(new MypostsFragment(), 1));
        findViewById(R.id.nav_create_button).setOnClickListener(v -> openGoLiveCreator());
        findViewById(R.id.nav_message_button).setOnClickListener(v -> showSection(new ChatFragment(), 2));
        findViewById(R.id.nav_profile_button).setOnClickListener(v -> showSection(new ProfileFragment(), 3));
    }

    private void openGoLiveCreator() {
        // A host is sent back to its existing room; any other active session is closed before
        // creating a new one.
        if (ActiveRoomManager.hasActiveSession()) {
            if (ActiveRoomManager.isCurrentSessionHost()) {
                Toast.makeText(this, "You already created a live board!", Toast.LENGTH_SHORT).show();
                ActiveRoomManager.bringActiveRoomToFront(this);
                return;
            }

            ActiveRoomManager.closeCurrentRoom(this);
        }

        int permission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
        );
        // Already granted opens the sheet at once; otherwise the launcher's callback decides.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            showGoLiveBottomSheet();
        } else {
            recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
        }
    }

    private void showSection(Fragment fragment, int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); // fade transition
        transaction.replace(R.id.fragment_container, fragment);
        // Allows the switch after state has been saved, for example from the asynchronous fetch
        // callback, at the cost of that change being lost on restore.
        transaction.commitAllowingStateLoss();

        // Update UI Colors for Nav Bar
        updateNavigationSelection(index);
    }

    private void updateNavigationSelection(int selectedIndex) {
        int colorSelected = Color.parseColor("#FF63D2"); // Neon Pink
        int colorUnselected = Color.parseColor("#777789"); // Muted Gray

        // Assumes both arrays have the same length; an index outside 0 to 3 leaves every item
        // unselected.
        for (int i = 0; i < navigationIcons.length; i++) {
            boolean isSelected = (i == selectedIndex);
            navigationIcons[i].setColorFilter(isSelected ? colorSelected : colorUnselected);
            navigationLabels[i].setTextColor(isSelected ? Color.WHITE : colorUnselected);
            navigationIcons[i].setBackgroundResource(isSelected ? R.drawable.bg_bottom_nav_selected_glow : android.R.color.transparent);
            navigationIcons[i].setElevation(isSelected ? 12f : 0f);
        }
    }

    private void showGoLiveBottomSheet() {
        // Prevent opening multiple bottom sheets if one is already visible
        Fragment existingSheet = getSupportFragmentManager().findFragmentByTag("GoLiveBottomSheet");
        // The tag check keeps repeated taps from stacking sheets.
        if (existingSheet != null) {
            return;

        }
        new HomeFragment.GoLiveBottomSheet().show(getSupportFragmentManager(), "GoLiveBottomSheet");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requested on every start, not only the first.
        NotificationHelper.getFcmToken(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void verifyActiveDevice(Bundle savedInstanceState, boolean showLoading) {
        // A call made while a request is pending is dropped, including its showLoading flag.
        if (deviceVerificationInProgress) {
            return;
        }

        // With no stored uid nothing is verified, so onCreate never starts the authenticated UI.
        if (currentUid == null || currentUid.isEmpty()) {
            return;
        }

        deviceVerificationInProgress = true;
        // Stamped when the request is sent, so the 30-second gap in onResume counts from the send,
        // not the reply.
        lastDeviceVerificationAt = System.currentTimeMillis();
        AuthSessionManager.verify(this, currentUid, (allowed, logout, reason) -> {
            // Cleared first so a later resume can verify again, whatever the outcome.
            deviceVerificationInProgress = false;

            // Both flags are needed: allowed false with logout false still falls through and
            // starts the UI when showLoading is true.
            if (logout && !allowed) {
                FirebaseAuth.getInstance().signOut();
                // Same file as prefs, opened again; clearing it removes isLogin, uid and token.
                getSharedPreferences("MyAppPrefs", MODE_PRIVATE).edit().clear().apply();
                Toast.makeText(this, reason, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this, GetStartedScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            // Resume checks pass false, so a passing re-check never rebuilds the UI.
            if (showLoading) {
                initializeAuthenticatedUi(savedInstanceState);
            }
        });
    }


}
