/*
 * Supplies the two pages of a ViewPager2 for buying coins: position 0 is a GooglePayFragment and
 * position 1 is an OfficailSalerFragment.
 */
package com.zalderio.live.Deposit;

import com.zalderio.live.officialsaler.GooglePayFragment;
import com.zalderio.live.officialsaler.OfficailSalerFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class CoinSalerAdapter extends FragmentStateAdapter {

    public CoinSalerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new GooglePayFragment();
            case 1:
                return new OfficailSalerFragment();
            // Because getItemCount returns 2, the pager only requests positions 0 and 1; any other
            // position falls back to the first page's fragment.
            default:
                return new GooglePayFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 2; // Total number of tabs
    }
}
