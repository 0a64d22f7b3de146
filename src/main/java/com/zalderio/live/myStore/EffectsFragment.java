/*
 * Builds the entry-effects tab from the user's saved entry_effect_json array in preferences. Each
 * effect entry becomes a string-keyed map, and the list goes to EffectsAdapter in a two-column
 * grid, together with every SVGA path read from SQLite. An empty result, or any exception while
 * loading, shows the empty-state text instead of the list.
 */
package com.zalderio.live.myStore;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.SQLiteHelper;
import com.zalderio.live.Utils.UserDataSaver;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class EffectsFragment extends Fragment {

    private static final String TAG = "EffectsFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_frames, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.frame_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        TextView emptyTextView = view.findViewById(R.id.emptyTextView);

        try {
            // Read from stored preferences, not from the network, so the tab shows whatever the
            // last saved user data held.
            JSONArray entryEffectArray = UserDataSaver.getJSONArrayFromPrefs(getActivity(),"entry_effect_json");
            String json = entryEffectArray.toString();

            ArrayList<HashMap<String, Object>> effectsList = new ArrayList<>();

            for (int i = 0; i < entryEffectArray.length(); i++) {
                JSONObject obj = entryEffectArray.getJSONObject(i);
                HashMap<String, Object> map = new HashMap<>();

                // Add common fields (Frame + Effect both)
                map.put("active", obj.optBoolean("active", false));
                // Fields shared by both item kinds get defaults when absent: 0 for amount, empty
                // strings for the dates and false for the flags.
                map.put("amount", obj.optInt("amount", 0));
                map.put("purchase_date", obj.optString("purchase_date", ""));
                map.put("expiry_date", obj.optString("expiry_date", ""));
                map.put("expired", obj.optBoolean("expired", false));

                // Check type
                if (obj.has("avatar_id")) {
                    // Frame item
                    map.put("type", "frame");
                    // An entry with avatar_id is a frame: its map is filled but not added to
                    // effectsList, and an entry that has both ids is treated the same way, so this
                    // tab lists effect entries only.
                    map.put("id", obj.optString("avatar_id", ""));
                    map.put("name", obj.optString("frame_name", ""));
                    map.put("url", obj.optString("frame_url", ""));
                } else if (obj.has("effects_id")) {
                    // Effect item
                    map.put("type", "effect");
                    map.put("id", obj.optString("effects_id", ""));
                    map.put("name", obj.optString("effects_name", ""));
                    map.put("url", obj.optString("effects_url", ""));
                    // Only effect entries reach the list; an object with neither id key is
                    // skipped.
                    effectsList.add(map);
                }
            }

            // Show empty state if no effects
            if (effectsList.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyTextView.setVisibility(View.GONE);
                SQLiteHelper sqLiteHelper = new SQLiteHelper(getContext());
                // All stored SVGA paths are loaded once here, so each bind can look up the
                // in-memory cache before it queries the database.
                HashMap<String,String> svgaPathCache  = sqLiteHelper.getAllSvgaFiles();
                recyclerView.setAdapter(new EffectsAdapter(getContext(), effectsList, svgaPathCache));
            }
        } catch (Exception e) {
            // Any failure, such as an element that is not a JSON object, falls back to the empty
            // state rather than showing a partial list.
            Log.e(TAG, "Failed to load entry effects", e);
            recyclerView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
