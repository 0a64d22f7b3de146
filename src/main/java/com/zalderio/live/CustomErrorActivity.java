/*
 * Crash screen shown by the crash-handling library. It reads the library config and stack trace
 * from the launching intent and prefixes the trace with the current time and device details. A
 * button copies that text to the clipboard. The second button either restarts the configured
 * restart activity in a fresh task or, with no restart activity, ends the process.
 */
package com.zalderio.live;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

public class CustomErrorActivity extends AppCompatActivity {

    private boolean isErrorVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_error);

        // Call it without assigning to any variable
        EdgeToEdge.enable(this);

        // Pads the root view by the insets returned for the requested type on every dispatch, and
        // returns them unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(647);
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        Button restart = findViewById(R.id.restart_button);
        TextView errorDetails = findViewById(R.id.error_details);
        Button copyButton = findViewById(R.id.copy_button);

        // When the intent carries no config there is nothing to show or restart with, so the
        // screen closes before any view is filled.
        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        if (config == null) {
            finish();
            return;
        }

        // 1. Get the stack trace from the intent
        String stackTrace = getIntent().getStringExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE");

        // 2. Build comprehensive device info
        String deviceInfo = "Device: " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL +
                "\nAndroid Version: " + android.os.Build.VERSION.RELEASE +
                "\nSDK: " + android.os.Build.VERSION.SDK_INT;

        // The time of building this screen, not of the crash itself.
        String timestamp = "Time: " + java.text.DateFormat.getDateTimeInstance().format(new java.util.Date());

        // 3. Combine everything into one string
        final String fullCrashInfo = timestamp + "\n" + deviceInfo + "\n\n" + stackTrace;

        // 4. Show everything in the TextView
        errorDetails.setText(fullCrashInfo);

        // Copies the same combined text shown on screen, including timestamp and device lines.
        copyButton.setOnClickListener(v -> {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Crash Info", fullCrashInfo);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Error info copied to clipboard", Toast.LENGTH_SHORT).show();
        });

        // With a restart activity, it is opened in a new task with the old one cleared, so nothing
        // from the crashed back stack stays beneath it.
        if (config.getRestartActivityClass() != null) {
            restart.setText("Restart");
            restart.setOnClickListener(v -> {
                Intent intent = new Intent(CustomErrorActivity.this, config.getRestartActivityClass());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            });
        } else {
            // Close the app
            restart.setOnClickListener(v -> {
                // Finishing alone would leave the process alive, so the process is killed right
                // after.
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            });
        }
    }


}
