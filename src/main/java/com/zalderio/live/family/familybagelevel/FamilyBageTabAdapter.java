/*
 * Feeds the family badge level ViewPager2 four pages, one fragment per level, each created on
 * demand from its position.
 */
package com.zalderio.live.family.familybagelevel;

import androidx.annotation.NonNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class FamilyBageTabAdapter extends FragmentStateAdapter {
    public FamilyBageTabAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Must match the tab titles in FamilyBageLevel: Bronze, Silver, Gold, Challenger.
        switch (position) {
            case 1:
                return new SilverFragment();
            case 2:
                return new GoldFragment();
            case 3:
                return new ChallangerFragment();
            default:
                return new BronzeFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must stay 4: positions 0 to 3 map to the switch above, and a larger count would fill the
        // extra pages with Bronze from the default branch.
        return 4;
    }
}
