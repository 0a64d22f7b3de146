/*
 * Binds ranking rows into item_user_earning views and numbers them from 4 upward. Each bind
 * formats the earnings text and loads the profile photo with the session uid and token. A VIP name
 * and animated frame show only when the row's VIP JSON is active and not yet expired. updateList
 * replaces the whole list and redraws every row.
 */
package com.zalderio.live.rank.hostRank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Ranking rows after the top three, which the fragments show in their own header views.
 */
public class UserEarningAdapter extends RecyclerView.Adapter<UserEarningAdapter.ViewHolder> {

    private final Context context;
    /**
     * Not final because updateList swaps in a new list, and getItemCount and onBindViewHolder read
     * whichever list is current.
     */
    private List<UserEarning> userList;

    public UserEarningAdapter(Context context, List<UserEarning> userList) {
        this.context = context;
        this.userList = userList;
    }

    /**
     * The fragments pass a subList of the list given to the constructor, so it is copied first.
     */
    public void updateList(List<UserEarning> newList) {
        this.userList = new ArrayList<>(newList);
        notifyDataSetChanged();
    }

    /**
     * Compact display: 999 → "999", 1500 → "1.5K", 2500000 → "2.5M".
     */
    public static String formatAmount(double amount) {
        // Boundaries are inclusive: exactly 1,000 gives "1.0K" and exactly 1,000,000 gives "1.0M".
        if (amount >= 1_000_000) {
            return String.format(Locale.US, "%.1fM", amount / 1_000_000.0);
        } else if (amount >= 1_000) {
            return String.format(Locale.US, "%.1fK", amount / 1_000.0);
        } else {
            // The cast truncates toward zero, so 999.9 shows "999". Negative amounts also land
            // here, so -5000 shows "-5000".
            return String.valueOf((long) amount);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_earning, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserEarning user = userList.get(position);

        // The top three are shown above the list, so the first row is rank 4.
        holder.listNo.setText(String.valueOf(position + 4));
        holder.username.setText(user.getUsername());
        try {
            // total_earnings is text. A numeric value is shortened, so "2500000" becomes "2.5M",
            // and text that fails to parse is shown as is.
            holder.earnings.setText(formatAmount(Double.parseDouble(user.getTotal_earnings())));
        } catch (NumberFormatException e) {
            holder.earnings.setText(user.getTotal_earnings());
        }

        // The session uid and token are added as query parameters, so the image request carries
        // the current login.
        String finalImageUrl = user.getProfile_photo() + "?uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken;
        Glide.with(context).load(finalImageUrl).placeholder(R.drawable.genz_logo).circleCrop().into(holder.profileImage);

        // Reset first because views are recycled. Without it, a row that once showed a VIP would
        // keep that name and frame after being rebound to a normal user.
        holder.vipName.setText("Normal");
        holder.svgaImageView.setVisibility(View.GONE);
        String isVipStatus = user.isIs_vip();
        try {
            // Strings of five characters or fewer are skipped without parsing. Longer text that is
            // not valid JSON lands in the catch.
            if (isVipStatus != null && isVipStatus.length() > 5) {
                JSONObject vipObj = new JSONObject(isVipStatus);
                // Needs both the status flag and a future expiry. A missing or unparsable
                // expiry_date counts as expired through isVipActive.
                if (vipObj.optBoolean("status", false) && isVipActive(vipObj.optString("expiry_date", ""))) {
                    holder.vipName.setText(vipObj.optString("name", ""));
                    MediaImage.loadSVGAFromVip(context, holder.svgaImageView, vipObj.optString("frame_svg", ""));
                    holder.svgaImageView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any failure while reading the VIP JSON or loading the frame hides the frame.
            holder.svgaImageView.setVisibility(View.GONE);
        }
    }

    private static boolean isVipActive(String expiryDate) {
        try {
            // Parsed in the device's default time zone, so "2030-01-01 00:00:00" stays active
            // until that local moment.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date expiry = sdf.parse(expiryDate);
            return expiry != null && expiry.after(new Date());
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView listNo;
        TextView username;
        TextView earnings;
        TextView vipName;
        CircleImageView profileImage;
        SVGAImageView svgaImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            listNo = itemView.findViewById(R.id.listNo);
            username = itemView.findViewById(R.id.username);
            earnings = itemView.findViewById(R.id.earnings);
            vipName = itemView.findViewById(R.id.vipName);
            profileImage = itemView.findViewById(R.id.profile_image);
            svgaImageView = itemView.findViewById(R.id.SvgaImageView);
        }
    }
}
