/*
 * Supplies ViewPager2 with three home tab pages, each created by position. The count of three
 * matches the cases in createFragment, and any other position falls back to AudioFragment.
 */
package com.zalderio.live.hometab;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class HomeTabAdapter extends FragmentStateAdapter {
    public HomeTabAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new AudioAndVideo();
            case 1:
               return new AudioFragment();
            case 2:
               return new VideoList();
            default:
                return new AudioFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
