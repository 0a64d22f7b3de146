/*
 * Feeds a ViewPager2 with one SVipTabFragment per element of a JSON array of VIP packages, passing
 * each element to its fragment as a JSON string.
 */
package com.zalderio.live.svip;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SVipTabAdapter extends FragmentStateAdapter {

    private final JSONArray vipArray;

    public SVipTabAdapter(FragmentActivity fa, JSONArray vipArray) {
        super(fa);
        this.vipArray = vipArray;
    }

    @Override
    public Fragment createFragment(int position) {
        try {
            // If the element at this position is not a JSON object, the page falls back to an
            // empty Fragment instead of failing.
            JSONObject vipJson = vipArray.getJSONObject(position);
            return SVipTabFragment.newInstance(vipJson.toString());
        } catch (JSONException e) {
            return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        // The page count equals the array length, so an empty array shows no pages.
        return vipArray.length();
    }
}
