/*
 * Builds the hot tab's banner slider from a banner JSON array stored in preferences. Only banners
 * marked "home" (in any case) with a non-empty path are shown. Each image URL gets the uid and
 * token from MyAppPrefs appended as query parameters. An entry that fails to read is logged and
 * skipped, so one bad banner does not empty the slider.
 */
package com.zalderio.live.hometab;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.denzcoskun.imageslider.ImageSlider;
import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import org.json.JSONArray;
import org.json.JSONObject;
import com.denzcoskun.imageslider.constants.AnimationTypes;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

public class HotFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot, container, false);
        ImageSlider imageSlider = view.findViewById(R.id.imageSlider);

        // Banner JSON array
        JSONArray bannerArray = UserDataSaver.getJSONArrayFromPrefs(getActivity(), "banners_json");

        List<SlideModel> slideModels = new ArrayList<>();

        // SharedPreferences se UID & Token nikalna
        SharedPreferences prefs = getActivity().getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);
        // Missing values fall back to empty strings, which gives uid=&token= in each URL.
        String uid = prefs.getString("uid", "");
        String token = prefs.getString("token", "");

        for (int i = 0; i < bannerArray.length(); i++) {
            try {
                JSONObject banner = bannerArray.getJSONObject(i);
                String bannerFor = banner.optString("banner_for");

                if ("home".equalsIgnoreCase(bannerFor)) {
                    String imagePathAndName = banner.optString("banner_path");

                    if (!imagePathAndName.isEmpty()) {
                        // Yahan Uid aur Token add karna
                        String fullUrl = imagePathAndName + "?uid=" + uid + "&token=" + token;
                        slideModels.add(new SlideModel(fullUrl, ScaleTypes.FIT));
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        imageSlider.setSlideAnimation(AnimationTypes.FOREGROUND_TO_BACKGROUND);
        // The slider gets the list even when it is empty, which clears any earlier images.
        imageSlider.setImageList(slideModels);

        return view;
    }
}
