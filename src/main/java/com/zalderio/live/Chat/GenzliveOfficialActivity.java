/*
 * Shows the official account screen with three entries: in-app notifications, a support screen and
 * a customer service dialog offering live chat or email. While alive, it is the count listener on
 * the shared SocketManager, updating a looping Lottie alert and a count text on the UI thread. It
 * clears that listener in onDestroy so the singleton stops referring to it. The contact dialog
 * either opens the chat inbox with fixed support extras or hands a prefilled email to whichever
 * app the user picks.
 */
package com.zalderio.live.Chat;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderio.live.Chat.Support.Support;
import com.zalderio.live.Notification.InappNotification;
import com.zalderio.live.R;
import com.zalderio.live.hometab.SocketManager;

public class GenzliveOfficialActivity extends AppCompatActivity {

    private LinearLayout notificationBtn, fivestarTeamBtn, costomarServiceBtn;
    private ImageView backButton;
    private LottieAnimationView notificationAnimation;
    private TextView notificationTotal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genzlive_official);

        initializeViews();
        setupClickListeners();
        setupNotificationListener();
    }

    private void initializeViews() {
        backButton = findViewById(R.id.back_button);
        notificationBtn = findViewById(R.id.Notification);
        fivestarTeamBtn = findViewById(R.id.fivestarTeam);
        costomarServiceBtn = findViewById(R.id.costomarService);
        notificationAnimation = findViewById(R.id.notification_animition);
        notificationTotal = findViewById(R.id.notificationtotal);
    }

    private void setupClickListeners() {
        backButton.setOnClickListener(this::onBackClick);
        notificationBtn.setOnClickListener(this::onNotificationClick);
        fivestarTeamBtn.setOnClickListener(this::onSupportClick);
        costomarServiceBtn.setOnClickListener(this::onContactClick);
    }
    private void setupNotificationListener() {
        // Replaces any count listener another screen set on the same singleton. The callback is
        // posted to the UI thread before any view is touched.
        SocketManager.getInstance().setCountListener(count ->
                runOnUiThread(() -> {
                    String.valueOf(count);

                    // A positive count reloads and restarts the alert animation on every update
                    // and sets it to loop. Zero or less stops it and shows the empty text.
                    if (count > 0) {
                        // ✅ Play looping animation
                        if (notificationAnimation != null) {
                            notificationAnimation.setAnimation(R.raw.notification_allert);
                            notificationAnimation.playAnimation();

                            // ✅ Loop indefinitely
                            notificationAnimation.setRepeatCount(ValueAnimator.INFINITE);
                        }

                        // ✅ Update notification text
                        if (notificationTotal != null) {
                            notificationTotal.setText(count + " new notification");
                        }
                    } else {
                        // ✅ No new notifications
                        if (notificationAnimation != null) {
                            notificationAnimation.cancelAnimation();
                        }
                        if (notificationTotal != null) {
                            notificationTotal.setText("No notification");
                        }
                    }
                })
        );



    }

    @Override
    protected void onDestroy() {
        // Cleared before super so the singleton no longer calls into a destroyed activity.
        SocketManager.getInstance().setCountListener(null);
        super.onDestroy();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onNotificationClick(View view) {
        // Navigate to notification activity
        Intent intent = new Intent(this, InappNotification.class);
        startActivity(intent);
    }

    private void onSupportClick(View view) {
        // Navigate to support activity
        Intent intent = new Intent(this, Support.class);
        startActivity(intent);
    }

    private void onContactClick(View view) {
        // Show contact options dialog
        showContactOptions();
    }

    private void showContactOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with no parent because the dialog supplies its own container.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_contact_options, null);

        View btnLiveChat = dialogView.findViewById(R.id.btnLiveChat);
        View btnEmail = dialogView.findViewById(R.id.btnEmail);

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // The buttons are wired after show; each handler receives the dialog so it can dismiss it
        // before leaving.
        dialog.show();

        // Live Chat option
        btnLiveChat.setOnClickListener(v -> openLiveChat(dialog,v));

        // Email option
        btnEmail.setOnClickListener(v -> openEmailApp(dialog,v));
    }
      private void openLiveChat(AlertDialog dialog ,View view) {
        dialog.dismiss();
        Intent intent = new Intent(GenzliveOfficialActivity.this, ChatInbox.class);

        // Opens the chat inbox as a support conversation by passing a fixed uid, display name and
        // support flag as extras.
        intent.putExtra("uid", "45623"); // Support user ID
        intent.putExtra("friend_name", "Chatapp Support"); // Display name
        intent.putExtra("is_support_chat", true); // Flag to indicate support chat

        startActivity(intent);
    }

    private void openEmailApp(AlertDialog dialog ,View view) {
        dialog.dismiss();

        // Create email intent
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:support@chatapp.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support Request - Issue with App");
        emailIntent.putExtra(Intent.EXTRA_TEXT,
                "Hello Support Team,\n\n" +
                        "I need help with the following issue:\n\n" +
                        "[Describe your problem here]\n\n" +
                        "Thank you."
        );

        startActivity(Intent.createChooser(emailIntent, "Send Email"));
    }
}
