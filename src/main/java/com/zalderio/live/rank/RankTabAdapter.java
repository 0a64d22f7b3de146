/*
 * Supplies the two ranking pages to a ViewPager2: position 1 builds a HostRankFragment and every
 * other position builds a GameRankingFragment.
 */
package com.zalderio.live.rank;

import androidx.annotation.NonNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class RankTabAdapter extends FragmentStateAdapter {
    public RankTabAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Must match the tab titles in Rank.configureTab: 0 Game, 1 Host.
        switch (position) {
            case 1:
                return new HostRankFragment();
            default:
                return new GameRankingFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at 2. A third tab would also need its own case in createFragment, or its position
        // would fall into the default branch.
        return 2;
    }
}
