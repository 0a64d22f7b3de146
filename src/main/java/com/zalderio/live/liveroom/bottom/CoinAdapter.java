/*
 * Shows coin amounts as clickable rows and keeps selection in each CoinModel's flag, inside a list
 * shared with the caller. A click first marks only the clicked row and refreshes every row. It
 * then reports the coin and position to the optional OnCoinClickListener.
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
 * Adapter to show coin options in BottomSheet
 */
public class CoinAdapter extends RecyclerView.Adapter<CoinAdapter.CoinViewHolder> {

    public static class CoinViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        public CoinViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tvItem);
        }
    }
    public interface OnCoinClickListener {
        void onCoinClick(View view, int coin, int position);
    }
    private final Activity activity;
    /**
     * Held by reference, so flags written here are seen by the caller, and the caller's changes
     * show after a notify call.
     */
    private final List<CoinModel> list;
    private final OnCoinClickListener listener;

    public CoinAdapter(Activity activity, List<CoinModel> list, OnCoinClickListener listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    // Static entry point for an item's click listener.
    public static void onItemClicked(final CoinAdapter host, final int position, final CoinModel coin, final View view) {
        host.handleItemClick(position, coin, view);
    }

    /**
     * Selection is updated before the listener runs, so the listener already sees the new flags; a
     * null listener only skips the report.
     */
    private void handleItemClick(final int position, final CoinModel coin, final View view) {
        setSelectedPosition(position);
        if (listener != null) listener.onCoinClick(view, coin.getCoin(), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CoinViewHolder holder, int position) {
        CoinModel coin = list.get(position);

        holder.tvItem.setText(String.valueOf(coin.getCoin()));

        // Selected rows use edit_text_bg_one and the others use country_active_bg. Both branches
        // set a background because a recycled view would otherwise keep its last one.
        if (coin.isSelected()) {
            holder.tvItem.setBackgroundResource(R.drawable.edit_text_bg_one);
        } else {
            holder.tvItem.setBackgroundResource(R.drawable.country_active_bg);
        }

        holder.tvItem.setOnClickListener(v -> onItemClicked(this, position, coin, v));
    }

    @NonNull
    @Override
    public CoinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity)
                .inflate(R.layout.row_lucky_bag_item, parent, false);
        return new CoinViewHolder(v);
    }

    /**
     * Example: with five items and position 2, only index 2 ends true; a position outside 0 to
     * size minus one clears every flag. notifyDataSetChanged then rebinds all rows so the
     * backgrounds match the flags.
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(i==position);
        }
        notifyDataSetChanged();
    }
}
