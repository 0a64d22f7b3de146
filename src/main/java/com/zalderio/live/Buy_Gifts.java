/*
 * Shows the gift purchase screen in an edge-to-edge window, then has WindowDisplay fit the
 * content, set the status bar and apply fullscreen, stable system UI layout flags.
 */
package com.zalderio.live;

import android.os.Bundle;
import android.view.View;

import com.zalderio.live.Utils.WindowDisplay;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class Buy_Gifts extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_buy_gifts);



        WindowDisplay.fitContent(this);
        WindowDisplay.statusBar(this, 0);
        WindowDisplay.systemUi(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
