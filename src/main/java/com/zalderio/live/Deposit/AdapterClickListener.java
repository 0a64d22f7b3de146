/*
 * Routes a tapped row to the seller picker adapter's static click handler, passing the stored
 * adapter, the row's item and the clicked view.
 */
package com.zalderio.live.Deposit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.officialsaler.CoinSellerModel;

// Forwards an item click to its adapter, selected by which.
public final class AdapterClickListener implements View.OnClickListener {
    public final int which;
    public final Object item;
    public final RecyclerView.Adapter adapter;

    public AdapterClickListener(RecyclerView.Adapter adapter, Object item, int which) {
        this.which = which;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Every value of which reaches the default branch, so adapter must be a
        // SellerPickerAdapter and item a CoinSellerModel, or the casts throw when the row is
        // clicked.
        switch (this.which) {
            default:
                WithdrawalActivity.SellerPickerAdapter.onItemClick((WithdrawalActivity.SellerPickerAdapter) this.adapter, (CoinSellerModel) this.item, view);
                return;
        }
    }
}
