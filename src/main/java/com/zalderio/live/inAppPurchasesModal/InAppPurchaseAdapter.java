/*
 * Shows in-app purchase packages as RecyclerView rows that alternate between two layouts, and
 * fills each row with the diamond count, price and optional bonus from an InAppPurchaseModel.
 * Numeric strings are shown with US thousands separators. A tap on a row passes that row's model
 * to the listener given at construction. The adapter reads the caller's list directly, so later
 * changes to that list show only after a notify call.
 */
package com.zalderio.live.inAppPurchasesModal;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import java.util.List;
import java.util.Locale;

public class InAppPurchaseAdapter extends RecyclerView.Adapter<InAppPurchaseAdapter.ViewHolder> {

    private List<InAppPurchaseModel> list;
    private OnPurchaseClickListener listener;

    public interface OnPurchaseClickListener {
        void onPurchaseClick(InAppPurchaseModel item);
    }

    public InAppPurchaseAdapter(List<InAppPurchaseModel> list, OnPurchaseClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give 0 and odd positions give 1, so the rows alternate: position 3 gives
        // 1 and is inflated with the light layout.
        return position % 2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = (viewType == 1) ? R.layout.item_inapp_purchase_light : R.layout.item_inapp_purchase;
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        InAppPurchaseModel model = list.get(position);

        holder.txtDiamond.setText(formatNumber(model.getDaimond()));
        // The amount is shown exactly as given, with no number formatting, so "4.99" becomes
        // "$4.99".
        holder.txtPrice.setText("$" + model.getAmount());

        // Posted rather than run inline so it takes effect after the current binding pass; each
        // bind sets white, fully opaque diamond text again on a possibly recycled view.
        holder.itemView.post(() -> resetDiamondStyle(holder));

        /* BONUS */
        if (!model.getBonas().equals("0")) {
            holder.txtBonus.setVisibility(View.VISIBLE);
            holder.txtBonus.setText("+" + formatNumber(model.getBonas()) + " BONUS");
        } else {
            holder.txtBonus.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> handlePurchaseClick(model, v));
    }

    /**
     * Parses the value as a long and adds US grouping, so "1500000" gives "1,500,000"; text that
     * is not a whole number, such as "12.5" or "", makes parseLong throw and is returned
     * unchanged.
     */
    private String formatNumber(String value) {
        try {
            return String.format(Locale.US, "%,d", Long.parseLong(value));
        } catch (Exception e) {
            return value;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private static void resetDiamondStyle(ViewHolder holder) {

        holder.txtDiamond.setTextColor(Color.WHITE);

        holder.txtDiamond.setAlpha(1f);

        // Hard refresh
        holder.txtDiamond.invalidate();
    }

    /**
     * With a null listener, taps do nothing.
     */
    private void handlePurchaseClick(InAppPurchaseModel model, View v) {
        if (listener != null) {
            listener.onPurchaseClick(model);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtDiamond, txtBonus, txtPrice;
        LinearLayout packageCard;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtDiamond = itemView.findViewById(R.id.txtDiamond);
            txtBonus = itemView.findViewById(R.id.txtBonus);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            packageCard = itemView.findViewById(R.id.packageCard);
        }
    }
}
