/*
 * Collects an email address, optionally prefilled from the launching intent, and asks Firebase
 * Authentication to send a password reset message to it. onCreate styles the window, binds the
 * email field and the two clickable views, and routes the reset click to sendPasswordResetEmail.
 * That method validates the address locally before any network call and reports the outcome in a
 * toast.
 */
package com.zalderio.live.signin;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalderio.live.R;
import com.zalderio.live.Utils.WindowDisplay;
import com.google.firebase.auth.FirebaseAuth;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.StringUtils;

public class ForgetPassword extends AppCompatActivity {

    /**
     * Intent extra key a caller can set to prefill the email field; when it is absent the field
     * keeps its layout content.
     */
    public static final String EXTRA_EMAIL = "email";

    private EditText emailAddress;
    LinearLayout go_otp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_forget_password);

        WindowDisplay.fitContent(this);
        WindowDisplay.statusBar(this, 0);
        WindowDisplay.systemUi(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        WindowDisplay.navigationBar(this, Color.parseColor("#070515"));



        go_otp = findViewById(R.id.go_otp);

        emailAddress = findViewById(R.id.email_address);

        String prefillEmail = getIntent().getStringExtra(EXTRA_EMAIL);
        if (prefillEmail != null) {
            emailAddress.setText(prefillEmail.trim());
            emailAddress.setSelection(emailAddress.length());
        }

        ImageButton backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(this::handleBackClick);

        go_otp.setOnClickListener(this::handleResetClick);
    }

    private void handleBackClick(View view) {
        // Goes through the dispatcher so any registered back callbacks run, rather than finishing
        // the activity directly.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void handleResetClick(View view) {
        sendPasswordResetEmail();
    }

    private void sendPasswordResetEmail() {
        String email = StringUtils.h(emailAddress);

        // Patterns.EMAIL_ADDRESS also rejects an empty string, so an empty field shows the error
        // and returns before Firebase is touched.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailAddress.setError("Enter a valid email address");
            emailAddress.requestFocus();
            return;
        }

        // Disabled until the task completes so repeated taps cannot start overlapping reset
        // requests; the listener re-enables it on both success and failure.
        go_otp.setEnabled(false);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Has Firebase send the reset message in the device's current language.
        auth.useAppLanguage();
        auth.sendPasswordResetEmail(email)
                .addOnCompleteListener(this, task -> {
                    go_otp.setEnabled(true);
                    if (task.isSuccessful()) {
                        Toast.makeText(this, "Password reset email sent. Please check your inbox.", Toast.LENGTH_LONG).show();
                    } else {
                        // Falls back to a fixed message when the failed task carries no exception.
                        String message = task.getException() == null ? "Unable to send reset email"
                                : task.getException().getLocalizedMessage();
                        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    }
                });
    }

}
