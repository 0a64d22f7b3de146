/*
 * Supplies the two CP pages to the ViewPager2 in Cp, creating a fresh fragment for each position.
 */
package com.zalderio.live.CP;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class CpTabAdapter extends FragmentStateAdapter {

    public CpTabAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new IntroFragment();
            case 1:
                return new TaskFragment();
            default:
                // Out-of-range positions fall back to the intro page.
                return new IntroFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must match the titles set in Cp.setTabText.
        return 2; // Number of tabs
    }
}
