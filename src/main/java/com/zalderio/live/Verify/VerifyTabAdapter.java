/*
 * Supplies a ViewPager2 with two fragment pages, HotAgencyFragment at position 0 and
 * HotAdminFragment at position 1, which FragmentStateAdapter creates on demand.
 */
package com.zalderio.live.Verify;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class VerifyTabAdapter extends FragmentStateAdapter {
    public VerifyTabAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new HotAgencyFragment();
            case 1:
                return new HotAdminFragment();
            // getItemCount keeps positions to 0 and 1, so this branch runs only for a position
            // outside that range.
            default:
                return new HotAgencyFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
