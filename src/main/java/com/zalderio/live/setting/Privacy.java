/*
 * Binds five switches to int prefs and keeps each one in step with the server. Flipping a switch
 * writes the pref at once, then posts the key and new value with the session uid and token. A
 * refused or failed request calls revert, which restores both the pref and the switch.
 */
package com.zalderio.live.setting;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.ComingSoonDialog;
import com.zalderio.live.Utils.PrivacyPolicyDialog;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;
import com.zalderio.live.Volley.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

/**
 * Privacy switches. Each one mirrors an int pref saved from the user data (1 = on) and is sent to
 * the server with Update_privacy when it changes.
 */
public class Privacy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_privacy);
        WindowDisplay.fitContent(this);

        // The second argument is both the pref key read for the initial state and the key sent to
        // the server, so it has to match on both sides.
        bindSwitch(R.id.mysterMan, "aMysteryMan");
        bindSwitch(R.id.anitFollow, "antiFollow");
        bindSwitch(R.id.hideRegion, "hideCountry");
        bindSwitch(R.id.onlineTime, "hideOnline");
        bindSwitch(R.id.hideViewHistory, "hideViewHistory");

        findViewById(R.id.manageBlocklist).setOnClickListener(v -> ComingSoonDialog.show(this));
        findViewById(R.id.viewPrivacyPolicy).setOnClickListener(v ->
                PrivacyPolicyDialog.show(this, UserDataSaver.getStringFromPrefs(this, "country_code", "")));
    }

    private void bindSwitch(int id, String key) {
        Switch toggle = findViewById(id);
        // Any stored value other than 1 shows the switch as off, and so does the default 0 when
        // the key is missing.
        toggle.setChecked(UserDataSaver.getintgFromPrefs(this, key, 0) == 1);
        // The listener is attached after setChecked, so loading the saved state sends no server
        // update.
        toggle.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> updatePrivacy(button, key, checked));
    }

    /**
     * The pref changes at once; if the server refuses or cannot be reached, the switch and the
     * pref go back to the old value.
     */
    private void updatePrivacy(CompoundButton button, String key, boolean checked) {
        int value = checked ? 1 : 0;
        UserDataSaver.addOrUpdateIntPref(this, key, value);

        // Method 1 is POST in Volley's Request.Method.
        StringRequest request = new StringRequest(1, Servers.Update_privacy,
                response -> {
                    // Any response text that contains "success" counts as accepted. Anything else
                    // rolls the change back.
                    if (!response.contains("success")) {
                        revert(button, key, checked);
                    }
                },
                error -> revert(button, key, checked)) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("uid", MainActivity.currentUid);
                params.put("token", MainActivity.currentToken);
                params.put("key", key);
                params.put("value", String.valueOf(value));
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    private void revert(CompoundButton button, String key, boolean checked) {
        // Does nothing once the activity is finishing, so a late response leaves the views alone
        // and the pref keeps the new value.
        if (isFinishing()) return;
        UserDataSaver.addOrUpdateIntPref(this, key, checked ? 0 : 1);
        // The listener is removed so that restoring the old state does not fire updatePrivacy and
        // send a second request. It is then reattached with the same key.
        button.setOnCheckedChangeListener(null);
        button.setChecked(!checked);
        button.setOnCheckedChangeListener((CompoundButton b, boolean c) -> updatePrivacy(b, key, c));
        Toast.makeText(this, "Could not update privacy setting", Toast.LENGTH_SHORT).show();
    }
}
