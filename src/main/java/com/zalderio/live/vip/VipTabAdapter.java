/*
 * Supplies seven fixed tab pages to a ViewPager2, mapping positions 0 to 6 to Vip1Fragment through
 * Vip7Fragment, with Vip2Fragment taken from the myStore package. FragmentStateAdapter asks only
 * for positions below getItemCount.
 */
package com.zalderio.live.vip;

import androidx.annotation.NonNull;

import com.zalderio.live.myStore.Vip2Fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.fragment.app.Fragment;

public class VipTabAdapter extends FragmentStateAdapter {

    public VipTabAdapter(FragmentActivity fa) {
        super(fa);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: return new Vip1Fragment();
            case 1: return new Vip2Fragment();
            case 2: return new Vip3Fragment();
            case 3: return new Vip4Fragment();
            case 4: return new Vip5Fragment();
            case 5: return new Vip6Fragment();
            case 6: return new Vip7Fragment();
        }
        // Any position outside 0 to 6 falls back to the first page, and getItemCount keeps normal
        // paging off this path.
        return new Vip1Fragment();
    }

    @Override
    public int getItemCount() {
        // This count must match the switch cases; raising it without adding a case makes every new
        // page a Vip1Fragment.
        return 7;
    }
}
