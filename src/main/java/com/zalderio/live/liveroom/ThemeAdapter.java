/*
 * RecyclerView adapter that shows a list of theme image URLs as thumbnails and reports which URL
 * was tapped. Images are loaded with Glide using URLs that include the current user id and token
 * from MainActivity, and taps go to a single OnThemeClickListener.
 */
package com.zalderio.live.liveroom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {

    /**
     * The caller's list is used as given. If it changes, the adapter must be notified, because
     * getItemCount reads its size directly.
     */
    private List<String> themes;
    private OnThemeClickListener listener;

    /**
     * Receives the bare theme URL, without the uid and token parameters added for loading.
     */
    public interface OnThemeClickListener {
        void onThemeClick(String themeUrl);
    }

    public ThemeAdapter(List<String> themes, OnThemeClickListener listener) {
        this.themes = themes;
        this.listener = listener;
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_theme, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        // Captured as a local so that the click handler below reports this row's URL.
        String themeUrl = themes.get(position);
        // The query string reads MainActivity's static uid and token at bind time, so rows bound
        // after a login change use the new values.
        Glide.with(holder.itemView.getContext())
                .load(themeUrl + "?uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken)
                .into(holder.imageView);

        // Set again on every bind because holders are recycled. A recycled row would otherwise
        // report the URL of the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onThemeClick(themeUrl);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, and a null list throws here.
        return themes.size();
    }

    /**
     * Looks up the image view once per holder instead of on every bind.
     */
    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.themeImage);
        }
    }
}
