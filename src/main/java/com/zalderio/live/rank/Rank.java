package com.zalderio.live.rank;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.zalderio.live.Utils.WindowDisplay;
import com.google.android.material.tabs.TabLayout;

import unnamed.lo0;
import unnamed.pk3;
import unnamed.r;
import unnamed.r8;

public class Rank extends r8 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lo0.a(this);
        setContentView(R.layout.activity_rank);
        WindowDisplay.fitContent(this);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        RankTabAdapter adapter = new RankTabAdapter(this);

        viewPager.setAdapter(adapter);
        new r(tabLayout, viewPager, (tab, position) -> configureTab(tab, position)).a();

    }

    private static void configureTab(pk3 tab, int position) {
        switch (position) {
            case 0:
                tab.b("Game");
                break;
            case 1:
                tab.b("Host");
                break;
        }
    }
}
