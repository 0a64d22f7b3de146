package com.zalderio.live.mall;

import androidx.annotation.NonNull;

import unnamed.Fragment;
import unnamed.FragmentActivity;
import unnamed.FragmentStateAdapter;

public class MallTabAdapter extends FragmentStateAdapter {
    public MallTabAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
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
        return 3;
    }
}
