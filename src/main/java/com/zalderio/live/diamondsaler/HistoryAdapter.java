/*
 * Binds a list of history entries, each a map from string keys to values, into rows of the
 * item_coin_profile layout in a RecyclerView. Each row shows the username, date, UID and amount,
 * with placeholder text when a value is missing. It loads the profile picture through Glide, using
 * user_profile while loading and on failure. Tapping a row opens ViewUser for that entry's uid.
 * The adapter holds the list reference it was given, so the owner must notify it after changing
 * the list.
 */
package com.zalderio.live.diamondsaler;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.ViewUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private Context context;
    private ArrayList<HashMap<String, Object>> list;

    public HistoryAdapter(Context context, ArrayList<HashMap<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap<String, Object> map = list.get(position);

        // Values are cast straight to String, so a value of another type under these keys throws
        // ClassCastException. A missing key gives null, which the fallbacks below handle.
        String uid = (String) map.get("uid");
        String username = (String) map.get("username");
        String imageUrl = (String) map.get("image");
        String dateTime = (String) map.get("dateTime");

        // ✅ Amount safe parse
        double amount = 0;
        // Any Number type is accepted, such as Integer, Long or Double. A missing value, null or a
        // numeric string leaves amount at 0, so the row shows −0.
        Object amountObj = map.get("amount");
        if (amountObj instanceof Number) {
            amount = ((Number) amountObj).doubleValue();
        }

        holder.hosterName.setText(username != null ? username : "Unknown");
        holder.date.setText(dateTime != null ? dateTime : "-");

        // Groups digits by the device locale and rounds to a whole number: 1234.5 becomes 1,235 in
        // an English locale.
        String formattedAmount = String.format(Locale.getDefault(), "%,.0f", amount);

        holder.amount.setText("−" + formattedAmount);

        holder.uid.setText("UID: " + (uid != null ? uid : "—"));

        // The image URL is built from the stored image value plus the current user's uid and token
        // taken from MainActivity.
        String fullImageUrl = MediaImage.getFormattedImageUrl(imageUrl, MainActivity.currentUid, MainActivity.currentToken);

        com.bumptech.glide.Glide.with(context)
                .load(fullImageUrl)
                .placeholder(R.drawable.user_profile)
                .error(R.drawable.user_profile)
                .into(holder.profileImage);

        // A new listener is set on every bind, so a recycled holder opens the user of its current
        // row and not the user it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ViewUser.class);
                intent.putExtra("uid", String.valueOf(map.get("uid")));
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_coin_profile, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView hosterName, date, amount, uid, status;
        private CircleImageView profileImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            hosterName = itemView.findViewById(R.id.hosterName);
            date = itemView.findViewById(R.id.date);
            amount = itemView.findViewById(R.id.amount);
            profileImage = itemView.findViewById(R.id.profileImage);
            uid = itemView.findViewById(R.id.uid);
        }
    }
}
