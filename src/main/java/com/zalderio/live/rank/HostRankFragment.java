/*
 * Shows a host earnings ranking, with the top three in podium views and the rest in a
 * RecyclerView. It uses the same layout and parsing flow as the game ranking but requests
 * Servers.User_live_earnings. Each fetch builds its own Volley queue and stops it in whichever
 * callback runs. The adapter receives only the entries after the first three. In setTopUser, an
 * active VIP always loads its frame through loadSVGAFromVip and then makes the frame visible.
 */
package com.zalderio.live.rank;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.rank.hostRank.UserEarning;
import com.zalderio.live.rank.hostRank.UserEarningAdapter;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import org.json.JSONArray;
import org.json.JSONObject;
import androidx.fragment.app.Fragment;

public class HostRankFragment extends Fragment {
    private RecyclerView recyclerView;
    private UserEarningAdapter adapter;
    /**
     * Filled from the response, then reassigned to the entries after the top three before the
     * adapter receives it.
     */
    private List<UserEarning> userList;
    private SVGAImageView svga1,svga2,svga3;
    private TextView vipName1,vipName2,vipName3;
    private CircleImageView top1Image, top2Image, top3Image;
    private TextView top1Name, top2Name, top3Name;
    private TextView top1Earnings, top2Earnings, top3Earnings;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses fragment_family_ranking, so every view id looked up below must exist in that
        // layout.
        View view = inflater.inflate(R.layout.fragment_family_ranking, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        userList = new ArrayList<>();

        vipName1 = view.findViewById(R.id.vipName1);
        vipName2 = view.findViewById(R.id.vipName2);
        vipName3 = view.findViewById(R.id.vipName3);

        svga1 = view.findViewById(R.id.svga1);
        svga2 = view.findViewById(R.id.svga2);
        svga3 = view.findViewById(R.id.svga3);

        adapter = new UserEarningAdapter(getActivity(), userList);
        recyclerView.setAdapter(adapter);

        top1Image = view.findViewById(R.id.top1Image);
        top2Image = view.findViewById(R.id.top2Image);
        top3Image = view.findViewById(R.id.top3Image);
        top1Name = view.findViewById(R.id.top1Name);
        top2Name = view.findViewById(R.id.top2Name);
        top3Name = view.findViewById(R.id.top3Name);
        top1Earnings = view.findViewById(R.id.top1Earnings);
        top2Earnings = view.findViewById(R.id.top2Earnings);
        top3Earnings = view.findViewById(R.id.top3Earnings);

        // Called once per view creation. No queue outlives the request it was built for.
        fetchDataFromServer();

        return view;
    }
    /**
     * Only an expiry strictly after now in the given pattern counts. Empty or malformed input ends
     * up false through the catch.
     */
    private boolean isVipActive(String expiryDate) {
        try {
            SimpleDateFormat sdf =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date expiry = sdf.parse(expiryDate);
            Date now = new Date();
            return expiry != null && expiry.after(now);
        } catch (Exception e) {
            return false;
        }
    }

    private void fetchDataFromServer() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // A one-shot queue for this call. Both callbacks stop it once the single request has
        // finished.
        final RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                0,
                Servers.User_live_earnings,
                (JSONObject) null,
                response -> {
                    progressDialog.dismiss();
                    requestQueue.stop();
                    try {
                        String status = response.getString("status");

                        // Any status other than "success" leaves the podium and the list
                        // unchanged.
                        if (status.equals("success")) {
                            JSONArray data = response.getJSONArray("data");

                            userList.clear();

                            for (int i = 0; i < data.length(); i++) {
                                JSONObject object = data.getJSONObject(i);

                                // A missing key in any entry throws, and the catch below then
                                // skips the podium and list update.
                                UserEarning user = new UserEarning(
                                        object.getString("uid"),
                                        object.getString("username"),
                                        object.getString("profile_photo"),
                                        object.getString("is_vip"),
                                        object.getString("total_earnings")
                                );

                                userList.add(user);
                            }

                            // Only as many podium slots are filled as there are entries. The
                            // others keep their earlier content.
                            if (userList.size() >= 1)
                                setTopUser(userList.get(0), top1Image, top1Name, top1Earnings,svga1,vipName1);

                            if (userList.size() >= 2)
                                setTopUser(userList.get(1), top2Image, top2Name, top2Earnings,svga2,vipName2);

                            if (userList.size() >= 3)
                                setTopUser(userList.get(2), top3Image, top3Name, top3Earnings,svga3,vipName3);

                            // ✅ keep bottom list for RecyclerView (skip Top 3)
                            if (userList.size() > 3) {
                                // For example, six entries give indexes 3 to 5 to the adapter as a
                                // subList view.
                                userList = userList.subList(3, userList.size());
                            } else {
                                userList.clear();
                            }

                            adapter.updateList(userList);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    progressDialog.dismiss();
                    requestQueue.stop();
                    error.printStackTrace();
                });
        requestQueue.add(jsonObjectRequest);
    }
    private void setTopUser(UserEarning user, ImageView imageView, TextView nameView, TextView earningsView,SVGAImageView frame,TextView vipName) {
        nameView.setText(user.getUsername());
        // Parsing happens outside the inner try. A non-numeric earnings value propagates to the
        // response handler's catch and skips the rest of the update.
        earningsView.setText(UserEarningAdapter.formatAmount(Double.parseDouble(user.getTotal_earnings())));
        String imageUrl = user.getProfile_photo();
        String finalImageUrl = imageUrl + "?uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken;
        Glide.with(getActivity()).load(finalImageUrl).placeholder(R.drawable.genz_logo).circleCrop().into(imageView);

        String isVipStatus = user.isIs_vip();

        try {
            // Values of five characters or fewer skip JSON parsing and hide the frame without
            // changing vipName.
            if (isVipStatus != null && isVipStatus.length() > 5) {

                JSONObject vipObj = new JSONObject(isVipStatus);
                boolean status = vipObj.optBoolean("status", false);

                if (status) {
                    String expiryDate = vipObj.optString("expiry_date", "");
                    if (isVipActive(expiryDate)) {
                        String frameSvg = vipObj.optString("frame_svg", "");
                        String nm       = vipObj.optString("name", "");
                        vipName.setText(nm);
                        MediaImage.loadSVGAFromVip(getActivity(), frame, frameSvg);
                        // Shown explicitly here because every other branch hides it, and an
                        // earlier fetch may have left it hidden.
                        frame.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        vipName.setText("Normal");
                        frame.setVisibility(View.GONE);
                        return;
                    }
                }

                // Reached when "status" is false or missing in valid JSON.
                vipName.setText("Normal");
                frame.setVisibility(View.GONE);
                return;
            }

            frame.setVisibility(View.GONE);


        } catch (Exception e) {
            // Safety fallback
            frame.setVisibility(View.GONE);
        }
    }
}
