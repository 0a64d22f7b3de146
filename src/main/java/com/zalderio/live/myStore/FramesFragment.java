/*
 * Builds the frames tab from the saved frame JSON string in preferences. It parses the string into
 * a list of string-keyed maps with every field defaulted and passes the list to FramesAdapter in a
 * two-column grid. An empty array, unreadable JSON or an element that is not an object shows the
 * empty-state text instead.
 */
package com.zalderio.live.myStore;

import android.os.Bundle;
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
import com.zalderio.live.Utils.UserDataSaver;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FramesFragment extends Fragment {

    private static final String TAG = "EffectsFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_frames, container, false);
        TextView emptyTextView = view.findViewById(R.id.emptyTextView);
        RecyclerView recyclerView = view.findViewById(R.id.frame_recyclerView);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        try {
            // A missing preference defaults to "[]", which parses to an empty array and leads to
            // the empty state.
            String framesJsonStr = UserDataSaver.getStringFromPrefs(getActivity(),"frame","[]");
            JSONArray framesJsonArray = new JSONArray(framesJsonStr);
            ArrayList<HashMap<String, Object>> framesList = new ArrayList<>();

            for (int i = 0; i < framesJsonArray.length(); i++) {
                JSONObject obj = framesJsonArray.getJSONObject(i);
                HashMap<String, Object> frameMap = new HashMap<>();

                // Every key is stored even when the JSON lacks it, so the adapter's Boolean casts
                // on active and expired always find a Boolean.
                frameMap.put("avatar_id", obj.optString("avatar_id", ""));
                frameMap.put("frame_name", obj.optString("frame_name", ""));
                frameMap.put("frame_url", obj.optString("frame_url", ""));
                frameMap.put("purchase_date", obj.optString("purchase_date", ""));
                frameMap.put("expiry_date", obj.optString("expiry_date", ""));
                frameMap.put("amount", obj.optInt("amount", 0));
                frameMap.put("active", obj.optBoolean("active", false));
                frameMap.put("expired", obj.optBoolean("expired", false));

                // Unlike the effects tab, every element is kept, whichever id keys it has.
                framesList.add(frameMap);
            }

            // Show empty state if no frames
            if (framesList.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyTextView.setVisibility(View.GONE);
                // The activity is passed as the adapter's context, so its toasts and progress
                // dialogs attach to the hosting activity.
                recyclerView.setAdapter(new FramesAdapter(getActivity(), framesList ));
            }

        } catch (Exception e) {
            e.printStackTrace();
            recyclerView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
