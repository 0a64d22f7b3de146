package com.zalderio.live.Deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.denzcoskun.imageslider.ImageSlider;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;
import com.google.android.material.tabs.TabLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.fc3;
import unnamed.j8;
import unnamed.pk3;
import unnamed.r;
import unnamed.rn1;
import unnamed.sn1;
import unnamed.tn1;
import unnamed.u31;

public class DiamondFragment extends u31 {

    private TextView totalCoin;

    public DiamondFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diamond, container, false);

        TabLayout tabLayout = view.findViewById(R.id.tabLayout_daimond);
        ViewPager2 viewPager = view.findViewById(R.id.view_pager_daimond);


        totalCoin = view.findViewById(R.id.totalCoin);

        ImageSlider imageSlider = view.findViewById(R.id.imageSlider);

        rn1 bannersArray = UserDataSaver.getJSONArrayFromPrefs(requireActivity(), "banners_json");
        int totalDimand = UserDataSaver.getDiamonds(requireContext());
        totalCoin.setText(  NumberFormat.getIntegerInstance().format(totalDimand));

        List<fc3> slideModels = new ArrayList<>();

        if (bannersArray != null) {
            for (int i = 0; i < bannersArray.a.size(); i++) {
                try {
                    tn1 banner = bannersArray.d(i);
                    String f = banner.optString("banner_for");
                    if ("wallet".equalsIgnoreCase(f)) {
                        String path = banner.optString("banner_path");
                        if (!path.isEmpty()) {
                            String imageUrl = path + "?uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken;
                            slideModels.add(new fc3(imageUrl));
                        }
                    }
                } catch (sn1 jsonException) {
                    jsonException.printStackTrace();
                }
            }
        }

        imageSlider.setSlideAnimation(j8.FOREGROUND_TO_BACKGROUND);

        if (slideModels.isEmpty()) {
            imageSlider.setVisibility(View.GONE);
        } else {
            imageSlider.setVisibility(View.VISIBLE);
            imageSlider.setImageList(slideModels);
        }
        CoinSalerAdapter fragmentStateAdapter = new CoinSalerAdapter(getActivity());
        viewPager.setAdapter(fragmentStateAdapter);
        new r(
                tabLayout,
                viewPager,
                DiamondFragment::configureTab
        ).a();
        return view;

    }

    private static void configureTab(pk3 tab, int position) {
        switch (position) {
            case 0:
                tab.b("Google Play");
                break;

            case 1:
                tab.b( "Official Seller");
                break;
        }
    }


}
