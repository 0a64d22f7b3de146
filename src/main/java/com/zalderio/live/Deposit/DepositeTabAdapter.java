/*
 * Provides the two Deposite tabs to ViewPager2: position 0 is a DiamondFragment and position 1 is
 * a BeansFragment, matching the order in which Deposite.applyTabTitle labels them.
 */
package com.zalderio.live.Deposit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class DepositeTabAdapter extends FragmentStateAdapter {

    public DepositeTabAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new DiamondFragment();
            case 1:
                return new BeansFragment();
            // With a count of 2, only 0 and 1 are requested; any other index returns a
            // DiamondFragment.
            default:
                return new DiamondFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 2; // Total number of tabs
    }
}
