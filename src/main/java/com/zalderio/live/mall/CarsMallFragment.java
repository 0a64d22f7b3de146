/*
 * Shows entry effects in a two-column grid. The effects are read from the JSON array saved in
 * preferences under "effects_json", turned into one HashMap per effect and passed to
 * EnteryEffectAdapter. Loading happens once in onCreateView, after the RecyclerView is found.
 * newInstance stores two string arguments that onCreate copies into fields.
 */
package com.zalderio.live.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.fragment.app.Fragment;

public class CarsMallFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Must be assigned before getData runs, since getData sets the adapter on it.
     */
    private RecyclerView avatar_rec;

    public CarsMallFragment() {
        // Required empty public constructor
    }

    /**
     * Nothing is fetched from the network; with no saved array or an empty one the grid is left
     * without an adapter.
     */
    private void getData() {

        // SharedPreferences se JSONArray lao
        JSONArray avatarsArray = UserDataSaver
                .getJSONArrayFromPrefs(getContext(), "effects_json");

        // Null safety
        if (avatarsArray == null || avatarsArray.length() == 0) {
            return;
        }

        // HashMap list
        ArrayList<HashMap<String, Object>> listData = new ArrayList<>();

        try {
            // Loop
            HashMap<String, Object> itemList = null;

            for (int i = 0; i < avatarsArray.length(); i++) {

                JSONObject avatar = avatarsArray.getJSONObject(i);

                // Extract fields
                int id = avatar.optInt("id");
                String name = avatar.optString("name");
                // The local named validity holds the "diamonds" value and duration holds
                // "validity"; each is stored back under its own JSON key, and optInt gives 0 when
                // a key is missing.
                int validity = avatar.optInt("diamonds");
                String svga = avatar.optString("svga");
                String uploadedBy = avatar.optString("uploaded_by");
                int duration = avatar.optInt("validity");
                String createdAt = avatar.optString("created_at");
                // Key spelled "thumnal" to match the stored JSON and the map key below.
                String thumnal = avatar.optString("thumnal");

                // A new map per element keeps each list entry separate, since itemList is reused
                // as a variable.
                itemList = new HashMap<>();

                // HashMap me daalo
                itemList.put("id", id);
                itemList.put("name", name);
                itemList.put("diamonds", validity);
                itemList.put("svga", svga);
                itemList.put("uploaded_by", uploadedBy);
                itemList.put("validity", duration);
                itemList.put("created_at", createdAt);
                itemList.put("thumnal", thumnal);

                listData.add(itemList);
            }
            // The adapter is built only after every element is parsed; one element that is not a
            // JSON object throws and leaves the grid empty, showing the exception message.
            EnteryEffectAdapter entery_adapter = new EnteryEffectAdapter(getContext(), listData);
            avatar_rec.setAdapter(entery_adapter);


        } catch (Exception e) {
            Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }




    public static CarsMallFragment newInstance(String param1, String param2) {
        CarsMallFragment fragment = new CarsMallFragment();

        // Arguments go through a Bundle so they survive the fragment being recreated by the
        // system.
        Bundle args=new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frame_mall, container, false);

        avatar_rec = view.findViewById(R.id.avatar_rec);
        // Two columns per row; getData is called after this so the adapter is set on a ready
        // RecyclerView.
        avatar_rec.setLayoutManager(new GridLayoutManager(getContext(), 2));

        getData();

        return view;

    }
}
