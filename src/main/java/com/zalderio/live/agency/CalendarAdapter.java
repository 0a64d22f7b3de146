/*
 * Fills a grid with one cell per CalendarModel day. Each bind formats the date, shortens the coin
 * count through formatCoin and colors the active-hours text by whether it is zero.
 */
package com.zalderio.live.agency;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Held as given, not copied; getItemCount and binding read it directly.
     */
    private final List<CalendarModel> calendarList;

    public CalendarAdapter(Context context, List<CalendarModel> calendarList) {
        this.context = context;
        this.calendarList = calendarList;
    }

    /**
     * Scales by the largest matching threshold with one decimal, using the default locale: 1500
     * gives 1.5K, 2500000 gives 2.5M. Below 1000, whole values print without a fraction, so 999
     * gives 999; coins from CalendarModel are ints, so that branch always applies to them.
     */
    private String formatCoin(double coin) {
        if (coin >= 1_000_000_000) {
            return String.format("%.1fB", coin / 1_000_000_000);
        } else if (coin >= 1_000_000) {
            return String.format("%.1fM", coin / 1_000_000);
        } else if (coin >= 1_000) {
            return String.format("%.1fK", coin / 1_000);
        } else {
            int intCoin = (int) coin;
            return (coin == intCoin) ? String.valueOf(intCoin) : String.valueOf(coin);
        }
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_calendar, parent, false);
        return new CalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CalendarViewHolder h = (CalendarViewHolder) holder;
        CalendarModel model = calendarList.get(position);

        // Date formatting
        String rawDate = model.getDate();
        try {
            // Formatters are created on each bind. Month names follow the default locale, and a
            // value that fails to parse falls back to the raw string in the catch.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
            Date date = inputFormat.parse(rawDate);
            String formattedDate = outputFormat.format(date);
            h.tvDate.setText(formattedDate);
        } catch (Exception e) {
            e.printStackTrace();
            h.tvDate.setText(rawDate);
        }

        // Coin formatting
        double rawCoin = model.getCoinEarned();
        String displayCoin = formatCoin(rawCoin);
        h.tvCoinEarned.setText(displayCoin);

        // Active hours with color logic
        h.tvActiveHours.setText(model.getActiveHours() + " h");
        // Black must be set explicitly, because a recycled holder would otherwise keep the red
        // from an earlier zero-hour day.
        if (model.getActiveHours() == 0) {
            h.tvActiveHours.setTextColor(Color.RED);
        } else {
            h.tvActiveHours.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getItemCount() {
        return calendarList.size();
    }

    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvActiveHours, tvCoinEarned;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvActiveHours = itemView.findViewById(R.id.tvActiveHours);
            tvCoinEarned = itemView.findViewById(R.id.tvCoinEarned);
        }
    }
}
