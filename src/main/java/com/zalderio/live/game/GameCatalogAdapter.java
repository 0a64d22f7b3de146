/*
 * Adapter for the game picker list. submitList replaces its private copy of GameCatalogItem rows
 * wholesale. Each bind sets the name, starts a center-cropped Glide image load, and sends row taps
 * to the GameClickListener passed in at construction. An optional ImageLoadListener is told the
 * bound position when that row's image request finishes, whether it loaded or failed.
 */
package com.zalderio.live.game;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public class GameCatalogAdapter extends RecyclerView.Adapter<GameCatalogAdapter.GameHolder> {

    /**
     * Receives the item for the row that was tapped.
     */
    public interface GameClickListener {
        void onGameClick(GameCatalogItem game);
    }

    /**
     * Called with the row position each time that row's image request ends in success or failure.
     */
    public interface ImageLoadListener {
        void onItemImageLoaded(int position);
    }

    /**
     * The adapter owns this list. submitList copies the elements in, so later changes to the
     * caller's list do not affect what is shown.
     */
    private final List<GameCatalogItem> games = new ArrayList<>();
    private final GameClickListener clickListener;
    private ImageLoadListener imageLoadListener;

    public GameCatalogAdapter(GameClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Can be set or replaced at any time. Binds check for null before calling it, so null turns
     * the callbacks off.
     */
    public void setImageLoadListener(ImageLoadListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    /**
     * The list is cleared, refilled and fully rebound, which replaces every row without item
     * animations. A null argument makes addAll throw after the list has already been emptied.
     */
    public void submitList(List<GameCatalogItem> nextGames) {
        games.clear();
        games.addAll(nextGames);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_catalog, parent, false);
        return new GameHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameHolder holder, int position) {
        GameCatalogItem game = games.get(position);
        holder.name.setText(game.getName());
        // Glide is tied to the item view, and loading into the same ImageView again replaces any
        // request still running for a recycled row.
        Glide.with(holder.itemView)
                .load(game.getImage())
                .placeholder(R.drawable.genz_logo)
                .error(R.drawable.genz_logo)
                .centerCrop()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e,
                                                Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        if (imageLoadListener != null) {
                            // The position is the one captured at bind time. If the list changes
                            // before the load ends, it can point at a different row.
                            imageLoadListener.onItemImageLoaded(position);
                        }
                        // Returning false lets Glide go on to set the error drawable. The matching
                        // false below lets it set the loaded image.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (imageLoadListener != null) {
                            imageLoadListener.onItemImageLoaded(position);
                        }
                        return false;
                    }
                })
                .into(holder.image);
        // The listener is set again on every bind, so a recycled row always reports the game it
        // shows now.
        holder.itemView.setOnClickListener(v -> onItemClicked(game, v));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    private void onItemClicked(GameCatalogItem game, View view) {
        clickListener.onGameClick(game);
    }

    public static class GameHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        public GameHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.game_image);
            name = itemView.findViewById(R.id.game_name);
        }
    }
}
