package com.zalderio.live.explore.More;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import java.util.List;

/**
 * Grid variant of the country picker. Tapping the highlighted cell again clears the selection
 * instead of keeping it.
 */
public class CountryGridAdapter extends RecyclerView.Adapter<CountryGridAdapter.ViewHolder> {

    private List<CountryModel> countryList;
    private int selectedPosition = -1;

    // Interface for click events
    public interface OnItemClickListener {
        void onItemClick(CountryModel country);
    }

    private OnItemClickListener listener;

    public CountryGridAdapter(List<CountryModel> countryList, OnItemClickListener listener) {
        this.countryList = countryList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CountryModel country = countryList.get(position);

        holder.imgFlag.setImageResource(country.getFlagRes());
        holder.tvName.setText(country.getName());

        // Selection styling
        if (position == selectedPosition) {
            // Colour and background are set in both branches because recycled holders keep
            // whatever the previous cell had. Colours are opaque ARGB.
            holder.tvName.setTextColor(0xFF00E5FF); // Neon blue color
            holder.itemView.setBackgroundResource(R.drawable.bg_country_grid_selected);
        } else {
            holder.tvName.setTextColor(0xFF858597); // Gray color
            // Resource id 0 removes the background entirely.
            holder.itemView.setBackgroundResource(0); // no background
        }

        // The position is read at click time so cells that moved since binding report their
        // current index.
        holder.itemView.setOnClickListener(v -> {
            // 1. Get the current, safe index of the clicked item
            int currentIndex = holder.getBindingAdapterPosition();

            // 2. Safety Check: Ensure the index is valid before doing anything
            if (currentIndex == RecyclerView.NO_POSITION) {
                return;
            }

            // Captured before either branch so the previously highlighted cell is redrawn on both
            // deselect and select.
            int oldSelection = selectedPosition;

            // A. Check for Deselect (If the user taps the currently selected item again)
            if (selectedPosition == currentIndex) {
                // Deselect: Update the state to no selection
                selectedPosition = -1;

                // Report the default "Hot" entry
                if (listener != null) {
                    // A new placeholder is built on every deselect. It has an empty country code
                    // and the default region, so it never equals a list entry by identity.
                    listener.onItemClick(new CountryModel("Hot", R.drawable.ic_flag, ""));
                }
            } else {
                // B. Select New Item: Update the state to the new position
                selectedPosition = currentIndex;

                // Listener callback for the newly selected item
                if (listener != null) {
                    listener.onItemClick(countryList.get(currentIndex));
                }
            }

            // C. Notify Adapter for UI Update (old and new items)
            if (oldSelection >= 0) {
                notifyItemChanged(oldSelection);
            }
            // After a deselect this is -1, so only the old cell is rebound.
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return countryList.size();
    }

    /**
     * Matching ignores case and stops at the first hit. A null or unmatched code clears the
     * highlight.
     */
    public void setSelectedCountryCode(String countryCode) {
        selectedPosition = -1; // Default to no selection

        if (countryCode != null) {
            for (int i = 0; i < countryList.size(); i++) {
                if (countryCode.equalsIgnoreCase(countryList.get(i).getCountryCode())) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        // Notify the adapter that the whole dataset has been updated
        notifyDataSetChanged();
    }

    /**
     * The adapter keeps the passed list itself, not a copy. Selection is reset because old
     * positions do not map onto the new list.
     */
    public void updateList(List<CountryModel> newList) {
        this.countryList = newList;
        this.selectedPosition = -1; // Reset selection on new data set

        // Must call notifyDataSetChanged() as the entire list has changed
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgFlag;
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgFlag = itemView.findViewById(R.id.imgFlag);
            tvName = itemView.findViewById(R.id.tvCountryName);
        }
    }
}
