/*
 * Binds a list of CoinSellerModel rows into a RecyclerView, showing name, UID, mobile, balance, a
 * profile image and an active or inactive label. convertServerPathToApiUrl rewrites server image
 * paths into profile-image API URLs. MediaImage.getFormattedImageUrl then combines each URL with
 * the current uid and token before Glide loads it. Taps on a row and on its status label go to the
 * OnSellerClickListener with the seller and its bound position.
 */
package com.zalderio.live.officialsaler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import com.zalderio.live.Utils.Servers;

public class OfficialsalerCoinSellerAdapter extends RecyclerView.Adapter<OfficialsalerCoinSellerAdapter.VH> {

    /**
     * onToggleActiveClick comes only from the status label, while onSellerClick comes from the
     * rest of the row.
     */
    public interface OnSellerClickListener {
        void onSellerClick(CoinSellerModel seller, int position);
        void onToggleActiveClick(CoinSellerModel seller, int position);
    }

    private final Context context;
    /**
     * Held by reference, not copied, so the caller's later changes to this list show only after
     * the matching notify call.
     */
    private final ArrayList<CoinSellerModel> list;
    private final OnSellerClickListener listener;

    public OfficialsalerCoinSellerAdapter(Context context,
                                   ArrayList<CoinSellerModel> list,
                                   OnSellerClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /*
     * =========================
     * IMAGE URL CONVERTER
     * =========================
     */
    public static String convertServerPathToApiUrl(String serverImagePath) {

        // Null, blank or the literal text null in any case gives no URL.
        if (serverImagePath == null
                || serverImagePath.trim().isEmpty()
                || "null".equalsIgnoreCase(serverImagePath)) {
            return null;
        }

        try {
            // Drops any query string before path matching, but the http check below still sees the
            // original text, so absolute URLs keep their query.
            String path = serverImagePath.split("\\?", 2)[0];

            String marker = "/private_uploads/users/user_";
            int idx = path.indexOf(marker);

            // Example: /x/private_uploads/users/user_42/photos/a.jpg gives relative
            // 42/photos/a.jpg and then BaseUrl/api/v1/profileimage/42/a.jpg; the first and last
            // segments are kept and the middle folders are dropped.
            if (idx >= 0) {
                String relative = path.substring(idx + marker.length());

                String[] parts = relative.split("/");
                // With fewer than two parts, for example relative 42, the marker case is skipped
                // and the checks below run instead.
                if (parts.length >= 2) {
                    return Servers.BaseUrl + "/api/v1/profileimage/"
                            + parts[0] + "/" + parts[parts.length - 1];
                }
            }

            // Checked after the marker, so an absolute URL that contains the marker is still
            // rewritten to the API form.
            if (serverImagePath.startsWith("http://") ||
                    serverImagePath.startsWith("https://")) {
                return serverImagePath;
            }

            // The fallback takes the last two segments, so uploads/user_7/b.png gives
            // BaseUrl/api/v1/profileimage/7/b.png. A path with one segment makes segs.length - 2
            // negative, and the exception this throws is caught below and returned as null.
            String[] segs = path.split("/");
            String fileName = segs[segs.length - 1];
            String prefix = segs[segs.length - 2].replace("user_", "");

            return Servers.BaseUrl + "/api/v1/profileimage/"
                    + prefix + "/" + fileName;

        } catch (Exception ignored) {
            return null;
        }
    }

    public class VH extends RecyclerView.ViewHolder {
        ImageView ivUser;
        TextView tvName, tvUid, tvMobile, tvBalance, tvActive;

        public VH(@NonNull View v) {
            super(v);
            ivUser     = v.findViewById(R.id.ivUser);
            tvName     = v.findViewById(R.id.tvName);
            tvUid      = v.findViewById(R.id.tvUid);
            tvMobile   = v.findViewById(R.id.tvMobile);
            tvBalance  = v.findViewById(R.id.tvBalance);
            tvActive   = v.findViewById(R.id.tvActive);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.row_coin_seller, parent, false);
        return new VH(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        CoinSellerModel c = list.get(position);

        /* ---------- BASIC INFO ---------- */
        holder.tvName.setText(c.username);
        holder.tvUid.setText("UID: " + c.uid);
        holder.tvMobile.setText("Mobile: " + c.mobile);
        holder.tvBalance.setText("Balance: " + c.balance);

        /* ---------- IMAGE LOAD ---------- */
        String imagePath = c.image;

        if (imagePath != null) {
            imagePath.startsWith("/");
        }

        // A null from the converter is still passed on; the placeholder and the error drawable
        // cover a pending or failed load.
        String finalImageUrl =
                MediaImage.getFormattedImageUrl(
                        convertServerPathToApiUrl(imagePath),
                        MainActivity.currentUid,
                        MainActivity.currentToken
                );

        RequestBuilder<Drawable> options =
                Glide.with(context)
                        .load(finalImageUrl)
                        .placeholder(R.drawable.genz_logo)
                        .error(R.drawable.genz_logo);

        options.into(holder.ivUser);

        // position is the value captured at bind time, not looked up at click time.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSellerClick(c, position);
            }
        });

        /* ---------- ACTIVE STATUS ---------- */
        boolean isActive = (c.is_active == 1);

        // Only is_active equal to 1 counts as active; 0, 2 or any other value shows INACTIVE in
        // the secondary colour.
        holder.tvActive.setText(isActive ? "ACTIVE" : "INACTIVE");
        holder.tvActive.setTextColor(
                ContextCompat.getColor(
                        context,
                        isActive ? R.color.dark_green
                                : R.color.app_on_surface_secondary
                )
        );

        // The label has its own listener, so a tap on it reports a toggle and not a row click.
        holder.tvActive.setOnClickListener(v -> {
            if (listener != null) {
                listener.onToggleActiveClick(c, position);
            }
        });
    }
}
