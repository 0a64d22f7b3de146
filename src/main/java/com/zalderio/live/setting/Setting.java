/*
 * Settings screen whose onCreate binds each row of activity_setting and gives it a click handler.
 * Most rows open another screen or a share chooser; three keep state. Theme reads and writes a
 * mode string through ThemeManager, mapped to index 0, 1 or 2 in both the dialog and the summary.
 * Logout reads "uid" from the "MyAppPrefs" preferences and asks AuthSessionManager to end the
 * session under a blocking progress dialog. completeLocalLogout then clears those preferences and
 * restarts at GetStartedScreen, which always happens when no uid is stored and otherwise only when
 * the callback's first flag is true.
 */
package com.zalderio.live.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderio.live.Chat.ChatInbox;
import com.zalderio.live.Chat.Support.Support;
import com.zalderio.live.Chat.Support.WebToApp;
import com.zalderio.live.GetStartedScreen;
import com.zalderio.live.R;
import com.zalderio.live.Utils.AuthSessionManager;
import com.zalderio.live.Utils.ComingSoonDialog;
import com.zalderio.live.Utils.ThemeManager;
import com.zalderio.live.Utils.WindowDisplay;
import com.google.firebase.auth.FirebaseAuth;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import com.zalderio.live.Utils.Servers;

public class Setting extends AppCompatActivity {
    RelativeLayout go_to_privacy;
    private RelativeLayout feedback, logoutlayout, share, accountSecurity, help, about, deleteAccount;

    private RelativeLayout themeSetting;
    private TextView themeModeSummary;
    private ImageView back;

    /**
     * Signs out of Firebase and wipes every key in "MyAppPrefs", including the "uid" the logout
     * handler reads, then starts GetStartedScreen. NEW_TASK together with CLEAR_TASK removes every
     * activity in the task, so Back cannot return to a signed-in screen; finish() ends this one as
     * well.
     */
    private void completeLocalLogout() {
        FirebaseAuth.getInstance().signOut();
        getSharedPreferences("MyAppPrefs", MODE_PRIVATE).edit().clear().apply();
        Intent intent = new Intent(Setting.this, GetStartedScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Pre-checks the current choice by mapping the stored mode to a radio index: "light" gives 1,
     * "dark" gives 2, and any other value, including null, gives 0 (Auto). The index the listener
     * receives follows the same order as options, so the array and the branches must change
     * together.
     */
    private void showThemeDialog() {
        final String[] options = {"Auto (follow device)", "Light", "Dark"};
        String mode = ThemeManager.getMode(this);
        int checked = "light".equals(mode) ? 1 : ("dark".equals(mode) ? 2 : 0);

        new AlertDialog.Builder(this)
                .setTitle("Choose appearance")
                .setSingleChoiceItems(options, checked, (dialog, which) -> {
                    // A tap on a row both closes the dialog and applies that mode with no confirm
                    // step; Cancel closes it and leaves the mode unchanged. Index 0, or any index
                    // other than 1 and 2, selects auto mode.
                    dialog.dismiss();
                    if (which == 1) {
                        ThemeManager.useLightMode(this);
                    } else if (which == 2) {
                        ThemeManager.useDarkMode(this);
                    } else {
                        ThemeManager.useAutoMode(this);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Uses the same mapping as showThemeDialog, so an unknown or missing mode shows the Auto
     * label; a new mode has to be added in both places.
     */
    private void updateThemeSummary() {
        String mode = ThemeManager.getMode(this);
        if ("light".equals(mode)) themeModeSummary.setText("Light");
        else if ("dark".equals(mode)) themeModeSummary.setText("Dark");
        else themeModeSummary.setText("Auto (follow device)");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_setting);
        WindowDisplay.fitContent(this);
        WindowDisplay.statusBar(this, Color.TRANSPARENT);
        WindowDisplay.systemUi(this, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        WindowDisplay.navigationBar(this, getResources().getColor(R.color.white));

        // These lookups only work after setContentView, and each id must exist in
        // activity_setting. Otherwise the setOnClickListener calls below throw
        // NullPointerException.
        go_to_privacy = findViewById(R.id.go_to_privacy);
        feedback = findViewById(R.id.feedback);
        logoutlayout = findViewById(R.id.logoutlayout);
        share = findViewById(R.id.share);
        accountSecurity = findViewById(R.id.accountSecurity);
        help = findViewById(R.id.help);
        back = findViewById(R.id.back);
        about = findViewById(R.id.about);
        deleteAccount = findViewById(R.id.deleteAccount);
        themeSetting = findViewById(R.id.themeSetting);
        themeModeSummary = findViewById(R.id.themeModeSummary);

        // Fills the summary once, from the mode stored when the screen is created.
        updateThemeSummary();

        themeSetting.setOnClickListener(v -> showThemeDialog());

        go_to_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Setting.this, Privacy.class);
                startActivity(intent);
            }
        });
        logoutlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "" default turns a missing key into the local-only branch instead of a null
                // that would fail on isEmpty().
                String uid = getSharedPreferences("MyAppPrefs", MODE_PRIVATE).getString("uid", "");
                if (uid.isEmpty()) {
                    // No stored session: only clear local state
                    completeLocalLogout();
                    return;
                }

                // The non-cancelable dialog and the disabled row stop a second logout from
                // starting while the request is pending. The callback restores both whatever the
                // result.
                ProgressDialog progressDialog = new ProgressDialog(Setting.this);
                progressDialog.setMessage("Logging out...");
                progressDialog.setCancelable(false);
                progressDialog.show();

                logoutlayout.setEnabled(false);

                AuthSessionManager.logout(Setting.this, uid, (software, signInAnotherDevice, msg) -> {
                    progressDialog.dismiss();
                    logoutlayout.setEnabled(true);

                    // Only a true first flag clears local state; otherwise the user stays signed
                    // in and sees the callback's msg. The signInAnotherDevice flag is not read
                    // here.
                    if (software) {
                        completeLocalLogout();
                    } else {
                        Toast.makeText(Setting.this, msg, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invokes the superclass back handling, which finishes this screen just as the
                // system Back key does.
                Setting.super.onBackPressed();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the store link from the running package name, so it always matches the
                // installed build's id. ACTION_SEND with "text/plain" inside a chooser lets the
                // user pick any app that accepts plain text.
                String appPackageName = getPackageName();
                // Playstore

                String playStoreLink = "https://play.google.com/store/apps/details?id=" + appPackageName;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this app!");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download the app here: " + playStoreLink);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
        accountSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row has no screen of its own; it only shows ComingSoonDialog.
                ComingSoonDialog.show(Setting.this);

            }
        });
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Setting.this, Support.class);
                startActivity(i);
            }
        });
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Setting.this, ChatInbox.class);
                // ChatInbox gets a fixed "uid" extra rather than the signed-in user's id, so every
                // user reaches the same conversation.
                i.putExtra("uid", "55379");
                startActivity(i);

            }
        });
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Setting.this, AboutActivity.class);
                startActivity(intent);
            }
        });
        deleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Setting.this, WebToApp.class);
                // WebToApp receives the whole address as the "url" extra, made by appending the
                // form path to Servers.BaseUrl.
                intent.putExtra("url", Servers.BaseUrl + "/delete_account_form");
                startActivity(intent);
            }
        });
    }
}
