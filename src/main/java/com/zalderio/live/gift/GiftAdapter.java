/*
 * Binds gifts into grid cells that show the name, the coin price and a preview, which is either a
 * static SVGA frame or a Glide image. Each bind picks the preview URL and strips its query and
 * fragment to test for an .svga ending. For SVGA it uses the cached local file when the shared
 * cache points to one that exists, and otherwise loads from the network. A single selected
 * position drives the highlight, and a click rebinds the old and new cells and passes the bound
 * gift to the listener.
 */
package com.zalderio.live.gift;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;


public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {

    private final Context context;
    private final List<Gift> giftList;
    private final OnGiftClickListener listener;
    /**
     * Maps a formatted preview URL, with any query still attached, to a local file path; an entry
     * whose file no longer exists is ignored.
     */
    private final HashMap<String, String> svgaCache;

    // ✅ track selected item
    private int selectedPosition = -1;

    public interface OnGiftClickListener {
        void onGiftClick(Gift gift);
    }

    public GiftAdapter(
            Context context,
            List<Gift> giftList,
            HashMap<String, String> svgaCache,
            OnGiftClickListener listener) {
        this.context = context;
        this.giftList = giftList;
        this.listener = listener;
        this.svgaCache = svgaCache;
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_gift, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {

        // Holders are reused, so this clear stops a cell that was bound earlier to an SVGA gift
        // from keeping its old content.
        MediaImage.clearSVGA(holder.svgaImageView);

        Gift gift = giftList.get(position);
        holder.txtGiftName.setText(gift.getName());
        holder.txtGiftCoin.setText(String.valueOf(gift.getCoin()));

        // selectedPosition is -1 when nothing is chosen, so no cell matches and every cell gets
        // the plain style.
        if (selectedPosition == position) {
            // 🌟 Selected border background
            holder.itemView.setBackgroundResource(R.drawable.gift_selected_bg);

            // 🌟 Selected text color
            holder.txtGiftName.setTextColor(Color.parseColor("#FFD700")); // gold

        } else {
            // Normal state
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.txtGiftName.setTextColor(Color.WHITE);
        }

        // ================= IMAGE / SVGA =================
        String animationUrl = gift.getSampole_png_url();

        // Falls back to image_url when the sample URL is null, blank or the literal text null in
        // any letter case.
        if (animationUrl == null
                || animationUrl.trim().isEmpty()
                || "null".equalsIgnoreCase(animationUrl)) {
            animationUrl = gift.getImage_url();
        }

        animationUrl = MediaImage.getFormattedImageUrl(animationUrl);

        boolean isSvga = false;

        if (animationUrl != null) {
            String lower = animationUrl.toLowerCase();
            // Example: a/rose.SVGA?v=3 lowercases to a/rose.svga?v=3, splits to a/rose.svga and
            // counts as SVGA; the cache lookup below still uses the unsplit, unlowered URL.
            lower = lower.split("[?#]", 2)[0];
            isSvga = lower.endsWith(".svga");
        }

        if (isSvga) {

            holder.svgaImageView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);

            String cachedPath = svgaCache.get(animationUrl);

            if (cachedPath != null) {
                File file = new File(cachedPath);
                if (file.exists()) {
                    MediaImage.loadSVGAStaticFromFile(context, holder.svgaImageView, file);
                } else {
                    MediaImage.loadSVGAStaticFromNetwork(context, holder.svgaImageView, animationUrl);
                }
            } else {
                MediaImage.loadSVGAStaticFromNetwork(context, holder.svgaImageView, animationUrl);
            }

        } else {

            holder.svgaImageView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);

            // Every non-SVGA URL, including a null one, goes to Glide with the logo drawable as
            // placeholder.
            Glide.with(context)
                    .load(animationUrl)
                    .placeholder(R.drawable.genz_logo)
                    .into(holder.imageView);
        }

        // ================= CLICK =================
        holder.itemView.setOnClickListener(v -> {

            // A click after the holder has been detached from the adapter is ignored. Otherwise
            // the old and new positions are both rebound, so at most one cell keeps the highlight.
            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;

            int previousSelected = selectedPosition;
            selectedPosition = holder.getAdapterPosition();

            // -1 means there was no earlier selection, and it is not a valid position to notify.
            if (previousSelected != -1)
                notifyItemChanged(previousSelected);

            notifyItemChanged(selectedPosition);

            // The gift passed on is the one captured when this cell was bound.
            if (listener != null)
                listener.onGiftClick(gift);
        });
    }

    @Override
    public void onViewRecycled(GiftViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the view again on recycle so a cell leaving the screen drops its SVGA content,
        // matching the clear at the start of each bind.
        MediaImage.clearSVGA(holder.svgaImageView);
    }

    @Override
    public int getItemCount() {
        return giftList.size();
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder {

        SVGAImageView svgaImageView;
        ImageView imageView;
        TextView txtGiftName, txtGiftCoin;

        public GiftViewHolder(View itemView) {
            super(itemView);
            svgaImageView = itemView.findViewById(R.id.svgaImageView);
            imageView     = itemView.findViewById(R.id.imageView);
            txtGiftName   = itemView.findViewById(R.id.txtGiftName);
            txtGiftCoin   = itemView.findViewById(R.id.txtGiftCoin);
        }
    }
}
