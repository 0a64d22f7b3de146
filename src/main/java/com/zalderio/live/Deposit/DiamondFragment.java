/*
 * Builds the diamond wallet screen. It shows the locally stored diamond balance, fills an image
 * slider from a banner JSON array cached in preferences, and links a labelled tab strip to a
 * ViewPager2 whose pages come from CoinSalerAdapter. All of this runs once in onCreateView, and
 * TabLayoutMediator calls configureTab to label each tab.
 */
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

import com.denzcoskun.imageslider.models.SlideModel;
import com.denzcoskun.imageslider.constants.AnimationTypes;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.google.android.material.tabs.TabLayoutMediator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.fragment.app.Fragment;

public class DiamondFragment extends Fragment {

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

        JSONArray bannersArray = UserDataSaver.getJSONArrayFromPrefs(requireActivity(), "banners_json");
        int totalDimand = UserDataSaver.getDiamonds(requireContext());
        // getIntegerInstance groups digits by the device locale and shows no decimals, so a
        // balance of 1234567 reads 1,234,567 in a US locale.
        totalCoin.setText(  NumberFormat.getIntegerInstance().format(totalDimand));

        List<SlideModel> slideModels = new ArrayList<>();

        // A missing cache gives null and leaves the slider empty. Only objects whose banner_for
        // equals wallet, in any case, and whose banner_path is non-empty become slides.
        if (bannersArray != null) {
            for (int i = 0; i < bannersArray.length(); i++) {
                try {
                    JSONObject banner = bannersArray.getJSONObject(i);
                    String f = banner.optString("banner_for");
                    if ("wallet".equalsIgnoreCase(f)) {
                        String path = banner.optString("banner_path");
                        if (!path.isEmpty()) {
                            // The current uid and token are appended to the stored path as query
                            // parameters before the image is loaded.
                            String imageUrl = path + "?uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken;
                            slideModels.add(new SlideModel(imageUrl, ScaleTypes.FIT));
                        }
                    }
                } catch (JSONException jsonException) {
                    // An element that is not a JSON object is logged and skipped, and the loop
                    // goes on with the next index.
                    jsonException.printStackTrace();
                }
            }
        }

        imageSlider.setSlideAnimation(AnimationTypes.FOREGROUND_TO_BACKGROUND);

        // With no matching banners the slider is set to GONE, which also removes its space from
        // the layout.
        if (slideModels.isEmpty()) {
            imageSlider.setVisibility(View.GONE);
        } else {
            imageSlider.setVisibility(View.VISIBLE);
            imageSlider.setImageList(slideModels);
        }
        CoinSalerAdapter fragmentStateAdapter = new CoinSalerAdapter(getActivity());
        viewPager.setAdapter(fragmentStateAdapter);
        // attach() ties the tabs to the pager, and the mediator calls configureTab for each
        // adapter position.
        new TabLayoutMediator(
                tabLayout,
                viewPager,
                DiamondFragment::configureTab
        ).attach();
        return view;

    }

    /**
     * Only positions 0 and 1 get a label; any other position is left without text.
     */
    private static void configureTab(TabLayout.Tab tab, int position) {
        switch (position) {
            case 0:
                tab.setText("Google Play");
                break;

            case 1:
                tab.setText( "Official Seller");
                break;
        }
    }


}
