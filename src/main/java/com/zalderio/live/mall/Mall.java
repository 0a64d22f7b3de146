/*
 * Hosts the mall screen: a back button, an edge-to-edge window with a transparent status bar, and
 * a tab strip linked to a three-page pager. onCreate enables edge-to-edge before setting the
 * content view and pads the root view by the reported insets so content clears the bars. It then
 * calls setupTabs, which gives the pager a MallTabAdapter and labels each tab through
 * TabLayoutMediator.
 */
package com.zalderio.live.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.zalderio.live.Utils.WindowDisplay;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.core.view.ViewCompat;

public class Mall extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-Edge সেট করুন
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_mall);
        findViewById(R.id.back_button).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        WindowDisplay.statusBar(Mall.this, Color.TRANSPARENT);
        WindowDisplay.systemUi(Mall.this, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowDisplay.navigationBar(Mall.this, getResources().getColor(R.color.white));

        View mainView = findViewById(R.id.main);
        // Padding is reset each time insets are dispatched, and the insets are returned unconsumed
        // so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
            // 647 = system bars | display cutout
            Insets bars = insets.getInsets(647);
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        setupTabs();

    }

    private void setupTabs() {
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager = findViewById(R.id.viewPager);

        // ভিউপেজার অ্যাডাপ্টার সেট
        viewPager.setAdapter(new MallTabAdapter(this));
        // Tab titles depend only on position, so they must stay in step with the page order in
        // MallTabAdapter. attach must be called for the mediator to create the tabs.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText("Frames");
                    break;
                case 1:
                    tab.setText("Entry");
                    break;
                case 2:
                    tab.setText("Themes");
                    break;
            }
        }).attach();
    }
}
