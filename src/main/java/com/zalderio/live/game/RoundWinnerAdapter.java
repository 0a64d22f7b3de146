/*
 * RecyclerView adapter that shows one icon per RoundWinner. It inflates item_round_winner and
 * picks the drawable from the number after the "Holder" prefix in the winner-holder label.
 */
package com.zalderio.live.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import java.util.List;

public class RoundWinnerAdapter extends RecyclerView.Adapter<RoundWinnerAdapter.ViewHolder> {

    /**
     * The caller's list is stored as given, so later changes to it show only after the adapter is
     * notified.
     */
    private final List<RoundWinner> winnersList;

    public RoundWinnerAdapter(List<RoundWinner> winnersList) {
        this.winnersList = winnersList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_round_winner, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RoundWinner model = winnersList.get(position);
        String holderStr = model.getWinnerHolder();
        int holderNum = 0;

        // "Holder" is six characters, so substring(6) is the numeric suffix. Example: "Holder3"
        // parses to 3 and selects meet.
        if (holderStr != null && holderStr.startsWith("Holder")) {
            try {
                holderNum = Integer.parseInt(holderStr.substring(6));
            } catch (NumberFormatException e) {
            }
        }

        // Holder 0 and every unparseable label share the hot_dog icon.
        if (holderNum == 0) {
            holder.win_icon_image.setImageResource(R.drawable.hot_dog);
        } else if (holderNum == 1) {
            holder.win_icon_image.setImageResource(R.drawable.chiken_stick);
        } else if (holderNum == 2) {
            holder.win_icon_image.setImageResource(R.drawable.meet_lag);
        } else if (holderNum == 3) {
            holder.win_icon_image.setImageResource(R.drawable.meet);
        } else if (holderNum == 4) {
            holder.win_icon_image.setImageResource(R.drawable.carot_tow);
        } else if (holderNum == 5) {
            holder.win_icon_image.setImageResource(R.drawable.corn);
        } else if (holderNum == 6) {
            holder.win_icon_image.setImageResource(R.drawable.lemon);
        } else if (holderNum == 7) {
            holder.win_icon_image.setImageResource(R.drawable.tomatto);
        } else if (holderNum == 8) {
            holder.win_icon_image.setImageResource(R.drawable.pizza);
        } else if (holderNum == 9) {
            holder.win_icon_image.setImageResource(R.drawable.salad);
        } else {
            holder.win_icon_image.setImageResource(R.drawable.tomatto);
        }
    }

    @Override
    public int getItemCount() {
        return winnersList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView win_icon_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            win_icon_image = itemView.findViewById(R.id.image);
        }
    }
}
