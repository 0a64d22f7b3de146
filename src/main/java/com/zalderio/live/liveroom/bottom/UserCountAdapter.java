/*
 * Shows user-count options as clickable rows and reports clicks through an optional
 * OnUserClickListener. Selection lives in each UserCountModel's flag, in a list shared with the
 * caller. A click marks only the clicked row, rebinds every row so the backgrounds follow the
 * flags, and then passes on the count and position.
 */
package com.zalderio.live.liveroom.bottom;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import java.util.List;


/**
 * Adapter for displaying User counts in BottomSheet
 */
public class UserCountAdapter extends RecyclerView.Adapter<UserCountAdapter.UserViewHolder> {

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tvItem);
        }
    }

    public interface OnUserClickListener {
        void onUserClick(View view, int count, int position);
    }
    private final Activity activity;
    /**
     * This is the same list object the caller passed in, so flag changes made here are seen there.
     */
    private final List<UserCountModel> list;
    private final OnUserClickListener listener;
    public UserCountAdapter(Activity activity, List<UserCountModel> list, OnUserClickListener listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    // Static entry point for an item's click listener.
    public static void onItemClicked(final UserCountAdapter host, final int position, final UserCountModel count, final View view) {
        host.handleItemClick(position, count, view);
    }

    /**
     * The flags change first, so the listener runs after the new selection is in place; a null
     * listener only skips the report.
     */
    private void handleItemClick(final int position, final UserCountModel count, final View view) {
        setSelectedPosition(position);
        if (listener != null) listener.onUserClick(view, count.getUserCount(), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        UserCountModel count = list.get(position);

        holder.tvItem.setText(String.valueOf(count.getUserCount()));

        // Both branches set a background, since a recycled row would otherwise keep the previous
        // row's look.
        if (count.isSelected()) {
            holder.tvItem.setBackgroundResource(R.drawable.edit_text_bg_one);
        } else {
            holder.tvItem.setBackgroundResource(R.drawable.country_active_bg);
        }

        holder.tvItem.setOnClickListener(v -> onItemClicked(this, position, count, v));
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
        // params and leaves adding the row to the RecyclerView.
        View v = LayoutInflater.from(activity)
                .inflate(R.layout.row_lucky_bag_item, parent, false);
        return new UserViewHolder(v);
    }

    /**
     * For four items and position 1, index 1 becomes true and 0, 2 and 3 become false; a position
     * with no matching index leaves all four false.
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(i==position);
        }
        notifyDataSetChanged();
    }
}
