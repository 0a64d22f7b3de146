/*
 * Entry screen for family creation: it applies the shared window styling, then opens
 * ApplyForFamily when go_apply_family is tapped.
 */
package com.zalderio.live.createFamily;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.zalderio.live.R;
import com.zalderio.live.Utils.WindowDisplay;

public class CreateFamily extends AppCompatActivity {
    LinearLayout go_apply_family;
    @Override
    public void onCreate(Bundle version) {
        super.onCreate(version);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_create_family);
        WindowDisplay.fitContent(this);
        WindowDisplay.statusBar(this, Color.TRANSPARENT);
        WindowDisplay.systemUi(this,View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowDisplay.navigationBar(this, getResources().getColor(R.color.white));
        // The lookup must come after setContentView. The Intent carries no flags, so each tap
        // starts a new ApplyForFamily on top of this screen.
        go_apply_family  =findViewById(R.id.go_apply_family);
        go_apply_family.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent applyForFamily = new Intent(CreateFamily.this, ApplyForFamily.class);
                startActivity(applyForFamily);
            }
        });

    }
}
