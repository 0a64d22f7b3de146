/*
 * Switches the seller screen between a list and a status line that take turns being visible, so
 * only one of them ever shows at a time. The static methods take the callback explicitly, and each
 * failure outcome sends one fixed message through showStatus.
 */
package com.zalderio.live.officialsaler;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * UI steps of the official-seller list load: show the list, or a status line for the empty,
 * server-error and network-failure cases.
 */
public final class OfficialSalerCallback {
    private final TextView sellerStatus;
    private final RecyclerView rvSellers;

    public OfficialSalerCallback(TextView sellerStatus, RecyclerView rvSellers) {
        this.sellerStatus = sellerStatus;
        this.rvSellers = rvSellers;
    }

    public static void showSuccess(OfficialSalerCallback callback) {
        callback.sellerStatus.setVisibility(View.GONE);
        callback.rvSellers.setVisibility(View.VISIBLE);
    }

    public static void showEmpty(OfficialSalerCallback callback) {
        callback.showStatus("No official sellers are available right now.");
    }

    public static void showError(OfficialSalerCallback callback) {
        callback.showStatus("Could not load sellers.");
    }

    public static void showFailure(OfficialSalerCallback callback) {
        callback.showStatus("Official sellers are unavailable.");
    }

    /**
     * Sets the text, shows the status line and hides the list, so an earlier successful load does
     * not stay visible behind an error message.
     */
    private void showStatus(String message) {
        sellerStatus.setText(message);
        sellerStatus.setVisibility(View.VISIBLE);
        rvSellers.setVisibility(View.GONE);
    }
}
