/*
 * Maps the store's four page positions to new fragment instances for ViewPager2.
 */
package com.zalderio.live.myStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class StorePagerAdapter extends FragmentStateAdapter {
    public StorePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        if(position==0){
            return new FramesFragment();
        } else if (position==1) {
            return new EffectsFragment();
        } else if (position==2) {
            return new Vip2Fragment();
        } else if (position==3) {
            return new ThemesFragment();
        }
        // Any position outside 0 to 3 falls back to the frames page.
        return new FramesFragment();
    }

    @Override
    public int getItemCount() {
        // This count must equal the number of titles in MyStore, since the tab mediator reads one
        // title per page.
        return 4; // 4 tabs
    }
}
