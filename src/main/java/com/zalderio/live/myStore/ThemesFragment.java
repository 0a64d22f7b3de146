/*
 * Builds the theme store grid. It reads the cached "themes_json" array, normalises each entry into
 * the map shape that ThemesAdapter reads, and shows the entries two per row. When the array is
 * missing or empty, two built-in themes under Servers.BaseUrl are shown instead. Any exception
 * while the list is built hides the grid and shows the empty-state text.
 */
package com.zalderio.live.myStore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.fragment.app.Fragment;
import org.json.JSONObject;
import org.json.JSONArray;
import com.zalderio.live.Utils.Servers;

public class ThemesFragment extends Fragment {

    private static final String TAG = "ThemesFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frames, container, false);

        TextView emptyTextView = view.findViewById(R.id.emptyTextView);
        RecyclerView recyclerView = view.findViewById(R.id.frame_recyclerView);

        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        try {

            // A JSONException from a non-object element in the loop lands in the catch, which
            // switches to the empty state.
            JSONArray jsonArray = UserDataSaver.getJSONArrayFromPrefs(getActivity(), "themes_json");

            ArrayList<HashMap<String, Object>> themesList = new ArrayList<>();

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject obj = jsonArray.getJSONObject(i);
                    HashMap<String, Object> map = new HashMap<>();

                    // optInt yields 0 for an absent or non-numeric id, so such entries carry id 0
                    // rather than ThemesAdapter's -1 marker.
                    map.put("id", obj.optInt("id"));
                    map.put("name", obj.optString("name", ""));

                    // The media URL comes from the first non-empty key in this order, from dataUrl
                    // down to thumbnail. An entry with none of these keys is stored with an empty
                    // dataUrl.
                    String dataUrl = obj.optString("dataUrl", "");
                    if (dataUrl.isEmpty()) dataUrl = obj.optString("data_url", "");
                    if (dataUrl.isEmpty()) dataUrl = obj.optString("dataurl", "");
                    if (dataUrl.isEmpty()) dataUrl = obj.optString("image", "");
                    if (dataUrl.isEmpty()) dataUrl = obj.optString("photo", "");
                    if (dataUrl.isEmpty()) dataUrl = obj.optString("url", "");
                    if (dataUrl.isEmpty()) dataUrl = obj.optString("theme", "");
                    if (dataUrl.isEmpty()) dataUrl = obj.optString("svga", "");
                    if (dataUrl.isEmpty()) dataUrl = obj.optString("file", "");
                    if (dataUrl.isEmpty()) dataUrl = obj.optString("thumbnail", "");

                    map.put("dataUrl", dataUrl);

                    // These fields are kept in the map, but ThemesAdapter reads only id, name and
                    // dataUrl.
                    map.put("isDefault", obj.optBoolean("isDefault", false));
                    map.put("created_at", obj.optString("created_at", ""));
                    map.put("updated_at", obj.optString("updated_at", ""));
                    map.put("uploaded_by", obj.optString("uploaded_by", ""));

                    themesList.add(map);
                }
            }

            // Fallback themes when none are stored
            if (themesList.isEmpty()) {

                // Item 1
                HashMap<String, Object> m1 = new HashMap<>();
                // Fallback entries carry only the three keys the adapter reads.
                m1.put("id", 1);
                m1.put("name", "Room Theme One");
                m1.put("dataUrl", Servers.BaseUrl + "/api/v1/uploads/themes/1765583400_12.png");
                themesList.add(m1);

                // Item 2
                HashMap<String, Object> m2 = new HashMap<>();
                m2.put("id", 2);
                m2.put("name", "Room Theme Two");
                m2.put("dataUrl", Servers.BaseUrl + "/api/v1/uploads/themes/1765583400_13.png");
                themesList.add(m2);

            }

            // Because of the fallback, the list holds at least two rows here, so the grid is shown
            // whenever no exception occurred.
            recyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);

            recyclerView.setAdapter(new ThemesAdapter(getActivity(), themesList));

        } catch (Exception e) {
            e.printStackTrace();
            recyclerView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
