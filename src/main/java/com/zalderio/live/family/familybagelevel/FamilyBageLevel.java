/*
 * Sets up an edge-to-edge screen with a transparent status bar and a white navigation bar, then
 * shows the pages from FamilyBageTabAdapter in a ViewPager2 under a TabLayout. TabLayoutMediator
 * links the two and titles the tabs by position as Bronze, Silver, Gold and Challenger.
 */
package com.zalderio.live.family.familybagelevel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.zalderio.live.Utils.WindowDisplay;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;
import com.google.android.material.tabs.TabLayoutMediator;

public class FamilyBageLevel extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_family_bage_level);
        WindowDisplay.fitContent(this);
        WindowDisplay.statusBar(this, Color.TRANSPARENT);
        // These flags let the layout extend under the status bar while keeping the insets stable,
        // so the transparent bar set just above shows the content behind it.
        int desiredui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        WindowDisplay.systemUi(this, desiredui);
        WindowDisplay.navigationBar(this,getResources().getColor(R.color.white));



        // 2. Initialize UI components
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager = findViewById(R.id.viewPager);

        // Set the adapter to the ViewPager2
        FamilyBageTabAdapter adapter = new FamilyBageTabAdapter(this);
        // The adapter must be set before the mediator below is attached, because the mediator
        // builds its tabs from the adapter's item count.
        viewPager.setAdapter(adapter);

        // 3. Connect the TabLayout with ViewPager2
        // This uses "mediator" to sync scroll and tab selection automatically
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // Set the Titles for each tab
            switch (position) {
                case 0: tab.setText("Bronze"); break;
                case 1: tab.setText("Silver"); break;
                case 2: tab.setText("Gold"); break;
                case 3: tab.setText("Challenger"); break;
            }
        }).attach();

    }
}
