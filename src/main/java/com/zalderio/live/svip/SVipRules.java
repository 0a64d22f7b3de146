/*
 * Shows the SVIP rules screen with a back button. onCreate turns on edge-to-edge drawing, sets the
 * layout, and styles the window through WindowDisplay. The back button hands off to the back-press
 * dispatcher.
 */
package com.zalderio.live.svip;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.zalderio.live.R;
import com.zalderio.live.Utils.WindowDisplay;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;

public class SVipRules extends AppCompatActivity {

    /**
     * Going through the dispatcher lets any registered back callbacks run before the activity
     * closes.
     */
    private void onBackButtonClick(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_svip_rules);
        WindowDisplay.fitContent(this);

        findViewById(R.id.back_button).setOnClickListener(v -> {
            onBackButtonClick(v);
        });
        // A transparent status bar lets the edge-to-edge content show beneath it.
        WindowDisplay.statusBar(this,Color.TRANSPARENT);
        WindowDisplay.systemUi(this, 1280);
        WindowDisplay.navigationBar(this, getResources().getColor(R.color.white));
    }
}
