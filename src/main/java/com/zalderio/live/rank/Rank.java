/*
 * An activity that pages between ranking fragments supplied by RankTabAdapter in a ViewPager2,
 * with a TabLayout kept in sync by TabLayoutMediator. Tab titles are assigned by page position.
 */
package com.zalderio.live.rank;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.zalderio.live.Utils.WindowDisplay;
import com.google.android.material.tabs.TabLayout;

import androidx.activity.EdgeToEdge;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.appcompat.app.AppCompatActivity;

public class Rank extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge mode is turned on before the content view is set.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_rank);
        WindowDisplay.fitContent(this);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        RankTabAdapter adapter = new RankTabAdapter(this);

        viewPager.setAdapter(adapter);
        // attach must follow setAdapter because the mediator needs an adapter. It then calls
        // configureTab for each page position.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> configureTab(tab, position)).attach();

    }

    /**
     * Only positions 0 and 1 get a title. Any further page would show an unlabeled tab.
     */
    private static void configureTab(TabLayout.Tab tab, int position) {
        switch (position) {
            case 0:
                tab.setText("Game");
                break;
            case 1:
                tab.setText("Host");
                break;
        }
    }
}
