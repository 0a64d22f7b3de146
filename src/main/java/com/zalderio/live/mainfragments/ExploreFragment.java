/*
 * Builds the Explore screen: a two-tab strip tied to a ViewPager2 whose pages come from
 * ExploreTabAdaper, plus an icon that opens the Rank screen. Swiping is turned off, so the user
 * changes pages only by tapping the tabs.
 */
package com.zalderio.live.mainfragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.zalderio.live.explore.ExploreTabAdaper;
import com.zalderio.live.rank.Rank;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class ExploreFragment extends Fragment {

    ImageView go_to_rank;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore, container, false);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        go_to_rank = view.findViewById(R.id.go_to_rank);
        ViewPager2 viewPager = view.findViewById(R.id.viewPager);

        ExploreTabAdaper adapter = new ExploreTabAdaper(requireActivity());
        viewPager.setAdapter(adapter);

        // Disable swipe
        viewPager.setUserInputEnabled(false);

        // Starts Rank as a separate activity on top of the host activity.
        go_to_rank.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), Rank.class));
        });

        // attach() must come after setAdapter, since the mediator reads the pager's adapter and
        // fails without one. It creates one tab per page, and any page past positions 0 and 1
        // would get a tab with no label.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText("Games");
                    break;
                case 1:
                    tab.setText("More");
                    break;
            }
        }).attach();

        return view;
    }
}
