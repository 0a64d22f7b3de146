/*
 * Shows filter presets as round symbol previews with names and keeps one selected position, drawn
 * larger with a thicker white ring. A click on another item moves the selection, rebinds the old
 * and new rows, and reports the new preset to OnFilterSelectedListener. dispatchFilterClick lets
 * other code in the package run the same click path.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import java.util.List;

final class VideoFilterAdapter extends RecyclerView.Adapter<VideoFilterAdapter.FilterViewHolder> {
    private final List<VideoFilterPreset> presets;
    private final OnFilterSelectedListener listener;
    /**
     * Changed only by onFilterItemClicked after construction; a starting value that matches no
     * position leaves every row unhighlighted.
     */
    private int selectedPosition;

    public VideoFilterAdapter(List<VideoFilterPreset> presets, int selectedPosition,
            OnFilterSelectedListener listener) {
        this.presets = presets;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_filter, parent, false);
        return new FilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        VideoFilterPreset preset = presets.get(position);
        boolean selected = position == selectedPosition;

        holder.name.setText(preset.name);
        holder.preview.setText(preset.symbol);
        // Unselected names use white at 0xcc alpha, 204 of 255, about 80% opacity.
        holder.name.setTextColor(selected ? Color.WHITE : 0xccffffff);

        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(preset.previewColor);
        // Stroke width is converted from dp: at density 3.0 a selected ring is 9 px and an
        // unselected one is 3 px, in white at full alpha or at 0x66 (about 40%) alpha.
        circle.setStroke(dp(holder.itemView,
                        selected ? 3 : 1),
                selected ? 0xffffffff : 0x66ffffff);
        holder.preview.setBackground(circle);

        // The selected item is drawn 8% larger about its pivot.
        holder.itemView.setScaleX(selected ? 1.08f : 1.00f);
        holder.itemView.setScaleY(selected ? 1.08f : 1.00f);

        // The holder is captured rather than the bound position, so the click reads its current
        // adapter position at tap time.
        holder.itemView.setOnClickListener(v -> onFilterItemClicked(holder, v));
    }

    private void onFilterItemClicked(FilterViewHolder holder, View v) {
        // NO_POSITION means the holder is no longer bound to an item; tapping the already selected
        // item is ignored, so the listener only hears real changes.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || position == selectedPosition) {
            return;
        }

        int oldPosition = selectedPosition;
        selectedPosition = position;
        // Both rows are rebound so the old one loses the highlight and the new one gains it;
        // listener must be non-null.
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
        listener.onFilterSelected(presets.get(selectedPosition));
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    /**
     * Rounds dp times density, e.g. 3 dp at density 2.75 is 8.25, which rounds to 8 px.
     */
    private static int dp(View view, int dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(VideoFilterPreset preset);
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        final TextView preview;
        final TextView name;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.filterPreview);
            name = itemView.findViewById(R.id.filterName);
        }
    }

    static void dispatchFilterClick(VideoFilterAdapter adapter, FilterViewHolder holder, View view) {
        adapter.onFilterItemClicked(holder, view);
    }
}
