/*
 * Shows the About layout. Its back button finishes the activity, and its agreement row opens
 * PrivacyPolicyDialog.
 */
package com.zalderio.live.setting;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.zalderio.live.R;
import com.zalderio.live.Utils.PrivacyPolicyDialog;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;

/**
 * About screen; the agreement row opens the policy and terms page for the user's country.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_about);
        WindowDisplay.fitContent(this);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The country code is read from prefs on each click, with an empty string as the default
        // when none was saved.
        findViewById(R.id.broadcasterAgreement).setOnClickListener(v ->
                PrivacyPolicyDialog.show(this, UserDataSaver.getStringFromPrefs(this, "country_code", "")));
    }
}
