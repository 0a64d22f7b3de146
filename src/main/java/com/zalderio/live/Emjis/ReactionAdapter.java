/*
 * Shows reactions in a RecyclerView, each as an optional name plus either an SVGA animation or a
 * Glide-loaded GIF or still image. onBindViewHolder first passes the raw URL through
 * formatReactionUrl, then picks the view by looking for ".svga" or ".gif" in the lowercased
 * result, and routes item clicks to the listener. The SVGA view is cleared both when a holder is
 * recycled and at the start of every bind, so a reused row starts empty. The list is kept by
 * reference and read on each bind.
 */
package com.zalderio.live.Emjis;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;
import com.zalderio.live.Utils.Servers;

/**
 * Adapter để hiển thị ảnh GIF/SVGA của Reaction
 */
public class ReactionAdapter extends RecyclerView.Adapter<ReactionAdapter.ReactionViewHolder> {

    /**
     * May be null; getItemCount then reports zero, so no row is ever bound.
     */
    private List<Reaction> reactionList;
    /**
     * May be null; the click handler checks before calling it.
     */
    private OnReactionClickListener listener;

    public interface OnReactionClickListener {
        void onReactionClick(Reaction reaction);
    }

    public ReactionAdapter(List<Reaction> reactionList, OnReactionClickListener listener) {
        this.reactionList = reactionList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ReactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reaction, parent, false);
        return new ReactionViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ReactionViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the SVGA view of a holder leaving the screen, matching the clear at the start of
        // each bind.
        MediaImage.clearSVGA(holder.svgaReaction);
    }

    /**
     * Returns "" for null or blank input; otherwise trims, makes relative paths absolute, switches
     * the two app hosts from http to https, and appends uid and token for app-host URLs that lack
     * them.
     */
    private String formatReactionUrl(String rawUrl) {
        if (rawUrl == null || rawUrl.trim().isEmpty())
            return "";
        rawUrl = rawUrl.trim();

        if (!rawUrl.startsWith("http://") && !rawUrl.startsWith("https://")) {
            String base = Servers.BaseUrl;
            // A slash is inserted only when missing, so "files/a.gif" and "/files/a.gif" both
            // become BaseUrl + "/files/a.gif".
            rawUrl = base + (rawUrl.startsWith("/") ? "" : "/") + rawUrl;
        }

        // Only the two app hosts are upgraded; any other http URL is left as is. This must run
        // before the credential step, because isAppHost accepts only https.
        if (rawUrl.startsWith("http://admin.streamhost.example")) {
            rawUrl = rawUrl.replace("http://admin.streamhost.example", "https://admin.streamhost.example");
        } else if (rawUrl.startsWith("http://streamhost.example")) {
            rawUrl = rawUrl.replace("http://streamhost.example", "https://streamhost.example");
        }

        // The credentials are added at most once, since any existing "uid=" skips this, and only
        // when both uid and token are non-empty. For example, ".../a.gif" becomes
        // ".../a.gif?uid=U&token=T", while ".../a.gif?v=2" gets "&uid=U&token=T".
        if (isAppHost(rawUrl) && !rawUrl.contains("uid=") && MainActivity.currentUid != null && !MainActivity.currentUid.isEmpty()
                && MainActivity.currentToken != null && !MainActivity.currentToken.isEmpty()) {
            rawUrl += (rawUrl.contains("?") ? "&" : "?") + "uid=" + MainActivity.currentUid + "&token="
                    + MainActivity.currentToken;
        }
        return rawUrl;
    }

    /**
     * True only for an https URL whose host equals one of the two names, ignoring case; a relative
     * or unparsable URL has no host and gives false.
     */
    private static boolean isAppHost(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && host != null
                && (host.equalsIgnoreCase("admin.streamhost.example")
                        || host.equalsIgnoreCase("streamhost.example"));
    }

    @Override
    public void onBindViewHolder(@NonNull ReactionViewHolder holder, int position) {
        // Dọn SVGA cũ trước khi bind lại
        MediaImage.clearSVGA(holder.svgaReaction);

        Reaction reaction = reactionList.get(position);
        if (holder.txtName != null) {
            holder.txtName.setText(reaction.getName());
        }

        String imageUrl = formatReactionUrl(reaction.getUrl());

        // No usable URL: both media views are hidden, so only the name shows.
        if (imageUrl.isEmpty()) {
            holder.imgReaction.setVisibility(View.GONE);
            holder.svgaReaction.setVisibility(View.GONE);
        } else {
            String lowerUrl = imageUrl.toLowerCase();
            int queryIndex = lowerUrl.indexOf("?");
            // urlPathPart drops the query. Because the full lowercased URL is also searched,
            // ".svga" or ".gif" anywhere, even in the query, decides the type. SVGA is tested
            // first, so "x.gif?f=.svga" is shown as SVGA.
            String urlPathPart = (queryIndex != -1) ? lowerUrl.substring(0, queryIndex) : lowerUrl;

            Context context = holder.itemView.getContext();

            if (urlPathPart.endsWith(".svga") || lowerUrl.contains(".svga")) {
                holder.imgReaction.setVisibility(View.GONE);
                holder.svgaReaction.setVisibility(View.VISIBLE);

                MediaImage.loadSVGAStaticFromNetwork(context, holder.svgaReaction, imageUrl);

            } else if (urlPathPart.endsWith(".gif") || lowerUrl.contains(".gif")) {
                holder.svgaReaction.setVisibility(View.GONE);
                holder.imgReaction.setVisibility(View.VISIBLE);
                // asGif makes Glide decode an animated GIF instead of a single frame.
                Glide.with(context)
                        .asGif()
                        .load(imageUrl)
                        .into(holder.imgReaction);
            } else {
                holder.svgaReaction.setVisibility(View.GONE);
                holder.imgReaction.setVisibility(View.VISIBLE);
                // Any other extension is handed to Glide's default decoding.
                Glide.with(context)
                        .load(imageUrl)
                        .into(holder.imgReaction);
            }
        }

        // The lambda captures this bind's reaction; a later bind of the same row replaces the
        // listener.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReactionClick(reaction);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reactionList != null ? reactionList.size() : 0;
    }

    /**
     * Caches the three child views; txtName can be null if the layout lacks it, which is why the
     * bind checks it.
     */
    public static class ReactionViewHolder extends RecyclerView.ViewHolder {
        ImageView imgReaction;
        SVGAImageView svgaReaction;
        TextView txtName;

        public ReactionViewHolder(@NonNull View itemView) {
            super(itemView);
            imgReaction = itemView.findViewById(R.id.imgReaction);
            svgaReaction = itemView.findViewById(R.id.svgaReaction);
            txtName = itemView.findViewById(R.id.txtName);
        }
    }
}
