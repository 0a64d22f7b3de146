/*
 * Binds each HosterListModel to an item_hoster_list row: totals from its calendar by
 * JsonParserUtil.getTotals, the username, and a profile photo loaded with the current uid and
 * token. A row tap goes to the OnHosterClickListener given at construction. Because the class
 * extends the raw RecyclerView.Adapter, the framework calls the ViewHolder-typed onBindViewHolder,
 * which casts and forwards to the ViwHolder overload.
 */
package com.zalderio.live.agency;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.JsonParserUtil;
import com.zalderio.live.liveroom.LiveCommentAdapter;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import unnamed.UrlImageLoader;
import com.bumptech.glide.RequestManager;

public class HosterListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held as given, so a sort done by the caller before construction is the display order.
     */
    private ArrayList<HosterListModel> list;
    private OnHosterClickListener listener;

    public HosterListAdapter(Context context, ArrayList<HosterListModel> list, OnHosterClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void onBindViewHolder(ViwHolder holder, int position) {
        HosterListModel hoster = list.get(position);

        // Recomputed on every bind from the raw calendar JSON.
        JsonParserUtil.ActivityTotals totals = JsonParserUtil.getTotals(hoster.clandar);

        holder.tvActiveHours.setText("Active Hours: " + totals.totalActiveHours);
        holder.tvTotalCoins.setText("Total Coins: " + totals.totalCoins);
        holder.tvTotalSessions.setText("Total Sessions: " + totals.totalSessions);
        holder.userName.setText(hoster.user.optString("username","N/A"));
        RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        // A missing profile_photo becomes an empty path. The URL ends with "&token=", and the
        // token itself goes to UrlImageLoader.load as a separate argument; the same person image
        // serves as both placeholder and error image.
        UrlImageLoader.load(new StringBuilder()
                .append(LiveCommentAdapter.convertServerPathToApiUrl(hoster.user.optString("profile_photo","")))
                .append("?uid=").append(MainActivity.currentUid).append("&token="), MainActivity.currentToken, requestManager)
                .placeholder(R.drawable.person_img).error(R.drawable.person_img).into(holder.profileImage);

        // A new listener on each bind ties the recycled row to its current hoster.
        holder.itemView.setOnClickListener(view -> onHosterSelected(hoster, view));
    }

    private void onHosterSelected(HosterListModel model, View view) {
        // A null listener makes taps do nothing.
        if (listener != null) listener.onHosterClick(model);
    }

    @Override
    public ViwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hoster_list, parent, false);
        return new ViwHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        onBindViewHolder((ViwHolder) holder, position);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class ViwHolder extends RecyclerView.ViewHolder {
        TextView tvActiveHours;
        TextView tvTotalCoins;
        TextView tvTotalSessions;
        CircleImageView profileImage;
        SVGAImageView svgaProfileFrame;
        TextView userName;
        ImageView levelIcon;
        TextView userLevel;

        public ViwHolder(View itemView) {
            super(itemView);
            tvActiveHours = itemView.findViewById(R.id.tvActiveHours);
            tvTotalCoins = itemView.findViewById(R.id.tvTotalCoins);
            tvTotalSessions = itemView.findViewById(R.id.tvTotalSessions);
            profileImage = itemView.findViewById(R.id.profileImage);
            svgaProfileFrame = itemView.findViewById(R.id.svgaProfileFrame);
            userName = itemView.findViewById(R.id.userName);
            levelIcon = itemView.findViewById(R.id.levelIcon);
            userLevel = itemView.findViewById(R.id.userLevel);
        }
    }

    public interface OnHosterClickListener {
        void onHosterClick(HosterListModel hoster);
    }
}
