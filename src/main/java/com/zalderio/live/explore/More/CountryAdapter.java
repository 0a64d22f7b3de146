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
 * Vertical country list with at most one highlighted row, tracked by adapter position.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    private List<CountryModel> countryList;
    /**
     * Index into countryList, or -1 when nothing is highlighted.
     */
    private int selectedPosition = -1; // No selection by default
    private OnItemClickListener listener;

    // Interface for click event to communicate with Activity/Fragment
    public interface OnItemClickListener {
        void onItemClick(CountryModel country);
    }

    public CountryAdapter(List<CountryModel> countryList, OnItemClickListener listener) {
        this.countryList = countryList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CountryModel country = countryList.get(position);

        // Both background variants below are always set because recycled holders keep the previous
        // row's background.
        holder.imgFlag.setImageResource(country.getFlagRes());
        holder.tvName.setText(country.getName());

        // Highlight selected item vs Normal item
        if (position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.bg_country_selected);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_country_normal);
        }

        // The position is read from the holder at click time, not taken from the bind argument,
        // since rows can move after binding. Tapping the highlighted row again keeps it selected
        // and still reports it.
        holder.itemView.setOnClickListener(v -> {
            // Get the index at the moment of the click
            int currentIndex = holder.getBindingAdapterPosition();

            // 1. Safety check: Ensure the index is valid
            if (currentIndex == RecyclerView.NO_POSITION) return;

            // 2. Store the old selected position
            int oldSelection = selectedPosition;

            // 3. Update the selection state (using the current valid index)
            selectedPosition = currentIndex;

            // 4. Safely call notifyItemChanged, checking all positions are valid
            if (oldSelection >= 0) {
                // Both old and new rows are rebound so only one shows the selected background.
                // Re-tapping the same row notifies it twice.
                notifyItemChanged(oldSelection);
            }
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition);
            }
            // Listener notification
            if (listener != null) {
                // Use currentIndex which is guaranteed to be valid at this point
                listener.onItemClick(countryList.get(currentIndex));
            }
        });
    }

    @Override
    public int getItemCount() {
        return countryList.size();
    }

    // Sets the selected country based on its code
    public void setSelectedCountryCode(String countryCode) {
        // Matching ignores case and stops at the first hit. A null or unmatched code leaves no row
        // highlighted.
        selectedPosition = -1; // Default to no selection

        if (countryCode != null) {
            for (int i = 0; i < countryList.size(); i++) {
                if (countryCode.equalsIgnoreCase(countryList.get(i).getCountryCode())) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        // The whole data set must be redrawn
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
