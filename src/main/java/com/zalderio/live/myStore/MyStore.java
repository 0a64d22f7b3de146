/*
 * Hosts the store screen, a ViewPager2 of four fragment pages from StorePagerAdapter. The pager is
 * linked to a TabLayout whose labels come from a local titles list. The screen pads its root view
 * for window insets, opens on the tab given by the selected_tab extra and closes when the back
 * view is tapped.
 */
package com.zalderio.live.myStore;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class MyStore extends AppCompatActivity {

    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private StorePagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_my_store);
        // With edge-to-edge enabled, this padding keeps content inside the area left by the insets
        // of the given mask; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            // pad the root view by the insets of the given type mask
            Insets systemBars = insets.getInsets(647);
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // Titles list
        ArrayList<String> titles = new ArrayList<>();
        // The order must match the StorePagerAdapter positions (frames, effects, Vip2Fragment,
        // themes), because the mediator reads titles by position.
        titles.add("Frames");
        titles.add("Entry");
        titles.add("SVIP");
        titles.add("Themes");

        // Pager adapter
         adapter = new StorePagerAdapter(this);
        viewPager.setAdapter(adapter);

        // TabLayout <-> ViewPager2 connect
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            tab.setText(titles.get(position));
        }).attach();

        // Optional: Handle any incoming intent for tab selection
        int tabIndex = getIntent().getIntExtra("selected_tab", 0);
        // Index 0 is already the default page and out-of-range values such as 4 or -1 are ignored,
        // so only 1 to 3 move the pager; passing false skips the scroll animation.
        if (tabIndex > 0 && tabIndex < titles.size()) {
            viewPager.setCurrentItem(tabIndex, false);
        }
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });
    }

}
