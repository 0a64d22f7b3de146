/*
 * Supplies the mall pager's three pages by position: FrameMallFragment at 0, CarsMallFragment at 1
 * and ThemeMallFragment at 2, with any other position falling back to FrameMallFragment.
 */
package com.zalderio.live.mall;

import androidx.annotation.NonNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class MallTabAdapter extends FragmentStateAdapter {
    public MallTabAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns a new fragment on each call, and FragmentStateAdapter keeps and restores the
        // instances it creates.
        switch (position) {
            case 0:
                return new FrameMallFragment();
            case 1:
                return new CarsMallFragment();
            case 2:
                return new ThemeMallFragment();
            default:
                return new FrameMallFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three, matching the cases above and the tab titles set in Mall.
        return 3;
    }
}
