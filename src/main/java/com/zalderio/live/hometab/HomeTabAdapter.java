package com.zalderio.live.hometab;

import unnamed.FragmentActivity;
import unnamed.Fragment;
import unnamed.FragmentStateAdapter;

/**
 * Three pages. Any position outside 0 to 2 falls back to AudioFragment, the same as page 1.
 */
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
