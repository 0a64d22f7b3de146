/*
 * Shows the stored avatar catalogue as a two-column grid. onCreateView inflates the layout, sets a
 * grid layout manager and then calls getData. getData reads the avatar_json array from saved
 * preferences, maps each object to an Avatar and attaches an AvatarAdapter. Nothing is fetched
 * here, so the grid shows whatever was last saved under that key.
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

import androidx.fragment.app.Fragment;
import org.json.JSONArray;
import org.json.JSONObject;

public class FrameMallFragment extends Fragment {

    private RecyclerView avatar_rec;

    public FrameMallFragment() {
        // Required empty public constructor
    }

    /**
     * A null or empty array leaves the grid without an adapter, so it stays blank and shows no
     * message.
     */
    private void getData() {
        JSONArray flowerData = UserDataSaver.getJSONArrayFromPrefs(getContext(), "avatar_json");
        if (flowerData != null) {

            if (flowerData.length() != 0) {
                ArrayList<Avatar> avatarList = new ArrayList<>();

                try {
                    for (int i = 0; i < flowerData.length(); i++) {
                        // getJSONObject throws if any entry is not an object, which drops the
                        // whole list and shows the error text as a toast. Missing fields become 0
                        // or an empty string through the opt getters instead.
                        JSONObject obj = flowerData.getJSONObject(i);
                        Avatar avatar = new Avatar();
                        avatar.setId(obj.optInt("id"));
                        avatar.setName(obj.optString("name"));
                        avatar.setDataUrl(obj.optString("dataUrl"));
                        avatar.setDiamonds(obj.optString("diamonds"));
                        avatar.setValidity(obj.optString("validity"));
                        avatar.setUploadedBy(obj.optString("uploaded_by"));
                        avatarList.add(avatar);
                    }
                    AvatarAdapter adapter = new AvatarAdapter(getContext(), avatarList);
                    avatar_rec.setAdapter(adapter);
                } catch (Exception e) {
                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_frame_mall, container, false);
        // avatar_rec must be assigned before getData runs, because getData sets the adapter on it.
        avatar_rec = v.findViewById(R.id.avatar_rec);
        avatar_rec.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getData();
        return v;
    }
}
