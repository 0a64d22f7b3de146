package com.zalderio.live;

import android.os.Bundle;
import android.view.View;

import com.zalderio.live.Utils.WindowDisplay;

import unnamed.lo0;
import unnamed.r8;

public class Buy_Gifts extends r8 {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lo0.a(this);
        setContentView(R.layout.activity_buy_gifts);



        WindowDisplay.fitContent(this);
        // Color 0 is fully transparent, and the layout flags place content beneath the status bar,
        // so the layout has to leave room itself.
        WindowDisplay.statusBar(this, 0);
        WindowDisplay.systemUi(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
