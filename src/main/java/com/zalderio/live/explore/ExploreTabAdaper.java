/*
 * Supplies the two explore tab pages to a ViewPager2: GamesFragment at position 0 and
 * AudioAndVideo at position 1, each created fresh when the pager asks.
 */
package com.zalderio.live.explore;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalderio.live.hometab.AudioAndVideo;

public class ExploreTabAdaper extends FragmentStateAdapter {

    public ExploreTabAdaper(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new GamesFragment();
            case  1:
                return new AudioAndVideo();
            default: return new GamesFragment();
        }

    }

    @Override
    public int getItemCount() {
        // Must match the cases in createFragment; a larger count would show extra games pages
        // through the default branch.
        return 2;
    }
}
