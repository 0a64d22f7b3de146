/*
 * Shows the same SVIP rules layout as SVipRules, with the same edge-to-edge and window styling,
 * but adds no back button handler or other click handlers.
 */
package com.zalderio.live.svip;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.WindowDisplay;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;

public class Svip extends AppCompatActivity {

    ImageView go_svip_rules;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_svip_rules);
        WindowDisplay.fitContent(this);
        WindowDisplay.statusBar(this,Color.TRANSPARENT);
        WindowDisplay.systemUi(this, 1280);
        WindowDisplay.navigationBar(this, getResources().getColor(R.color.white));
    }
}
