/*
 * Binds LevelModel entries to RecyclerView rows, one per list element. Each row shows the level's
 * name, a shortened coin amount and the digits taken from the name, plus an image loaded with
 * Glide. The list is held as given, and getItemCount reads its size directly.
 */
package com.zalderio.live.userlevel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {

    private final List<LevelModel> levels;
    private final Context context;

    public LevelAdapter(Context context, List<LevelModel> levels) {
        this.context = context;
        this.levels = levels;
    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_layout_level, parent, false);
        return new LevelViewHolder(view);
    }

    // Helper method to format a coin value or range
    private String formatCoin(String coin) {
        // Splits on the hyphen into two bounds and shortens each, e.g. "500-2000" becomes
        // "500-2k". With more hyphens only the first two pieces are kept, so "1-2-3" gives "1-2".
        if (coin.contains("-")) {
            String[] parts = coin.split("-");
            String first = formatNumberToK(parts[0].trim());
            String second = formatNumberToK(parts[1].trim());
            return first + "-" + second;
        } else {
            return formatNumberToK(coin.trim());
        }
    }

    /**
     * Divides by 1000 with integer truncation, e.g. 1999 gives "1k" and 25000 gives "25k". Values
     * under 1000, negatives included, are printed unchanged, and non-numeric text passes through
     * as is.
     */
    private String formatNumberToK(String numStr) {
        try {
            int number = Integer.parseInt(numStr);
            if (number >= 1000) {
                return (number / 1000) + "k";
            } else {
                return String.valueOf(number);
            }
        } catch (NumberFormatException e) {
            // If not a number, return the original string
            return numStr;
        }
    }

    @Override
    public void onBindViewHolder(LevelViewHolder holder, int position) {
        LevelModel lvl = levels.get(position);

        holder.name.setText(lvl.name);

        // Set coin
        String coinText = formatCoin(lvl.coin);
        holder.coin.setText(coinText);

        // Extract header level number
        String headerLevel = "";
        // Keeps only the digits of the text before the first hyphen, e.g. "Lv 12-Gold" gives "12".
        // A name with no digits there leaves the field empty, and a null name shows as empty too.
        if (lvl.name != null) {
            String[] parts = lvl.name.split("-");
            if (parts.length > 0) {
                headerLevel = parts[0].replaceAll("[^0-9]", "");
            }
        }
        holder.level.setText(headerLevel);

        // Format image URL

        String u= lvl.image;
        // The raw image field is passed through MediaImage.getFormattedImageUrl before Glide loads
        // it into the row.
        String formattedImageUrl = MediaImage.getFormattedImageUrl(u);

        // Load image with Glide
        Glide.with(context)
                .load(formattedImageUrl)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    /**
     * Looks up the four row views once per inflated row, so binding reuses them without searching
     * the layout again.
     */
    public static class LevelViewHolder extends RecyclerView.ViewHolder {
        TextView name, coin, level;
        ImageView image;

        public LevelViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.level_image);
            name = itemView.findViewById(R.id.level_name);
            coin = itemView.findViewById(R.id.level_coin);
            level = itemView.findViewById(R.id.level);
        }
    }


}
