/*
 * Builds a bottom sheet where the user picks a coin amount and a user count, and checks the pick
 * against the stored diamond balance before reporting it to a LuckyBagListener. The adapters'
 * click callbacks feed handleCoinSelection and handleUserSelection, which store the picks in
 * fields that handleSendClick reads. show() must run first, because it creates the dialog, views
 * and adapters that the click handlers use.
 */
package com.zalderio.live.liveroom.bottom;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shows the Lucky Bag bottom sheet and reports the chosen coin and user count.
 */
public class LuckyBagBottomSheet {
    private final Activity activity;
    private final LuckyBagListener listener;
    private BottomSheetDialog dialog;
    private RecyclerView rvCoins, rvUsers;
    private AppCompatButton btnSendLuckyBag;
    private LinearLayout layoutRecharge;
    private TextView tvBalance;
    private CoinAdapter coinAdapter;
    private UserCountAdapter userCountAdapter;
    /**
     * Final lists handed to both adapters by reference; loadData refills them in place so the
     * adapters keep seeing the same objects.
     */
    private final List<CoinModel> coinList = new ArrayList<>();
    private final List<UserCountModel> userList = new ArrayList<>();
    private int currentBalance = 0;
    /**
     * 0 means no choice has been made; every loaded option is non-zero, so it never clashes with a
     * real pick.
     */
    private int selectedCoin = 0, selectedUserCount = 0;

    public LuckyBagBottomSheet(Activity activity, LuckyBagListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Each call builds a new dialog and new views and refills both lists. selectedCoin and
     * selectedUserCount are reset here to match the unselected lists.
     */
    public void show() {
        selectedCoin = 0; selectedUserCount = 0;
        dialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.luckybag_bottom_sheet_main, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);

        // Order matters: the views must be found before adapters are attached to them, and the
        // adapters must exist before loadData notifies them.
        initViews(view);
        setupRecycler();
        loadData();
        setupClicks();

        tvBalance.setText(String.valueOf(UserDataSaver.getDiamonds(activity.getApplicationContext())));
        // Any value set earlier through setCurrentBalance is replaced here; both the label and the
        // field come from the stored diamond count.
        currentBalance = UserDataSaver.getDiamonds(activity.getApplicationContext());

        dialog.show();
    }

    /**
     * The value lasts only if this is called after show(), which overwrites the field.
     */
    public void setCurrentBalance(int balance) {
        this.currentBalance = balance;
    }

    public void dismiss() {
        // The null check lets dismiss run before show() has built a dialog.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private void initViews(View view) {
        rvCoins = view.findViewById(R.id.rvCoins);
        rvUsers = view.findViewById(R.id.rvUsers);
        btnSendLuckyBag = view.findViewById(R.id.btnSendLuckyBag);
        layoutRecharge = view.findViewById(R.id.layoutRecharge);
        tvBalance = view.findViewById(R.id.tvBalance);
    }

    private void setupRecycler() {
        rvCoins.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvUsers.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter updates its own selection flags before calling these lambdas, so only the
        // chosen value is stored here.
        coinAdapter = new CoinAdapter(activity, coinList, (view, coin, position) -> {
            handleCoinSelection(view, coin, position);
        });
        userCountAdapter = new UserCountAdapter(activity, userList, (view, count, position) -> {
            handleUserSelection(view, count, position);
        });
        rvCoins.setAdapter(coinAdapter);
        rvUsers.setAdapter(userCountAdapter);
    }

    private void loadData() {
        // Clearing prevents duplicate rows when show() runs again, because the same lists persist
        // across calls.
        coinList.clear();
        userList.clear();

        // Static values
        coinList.add(new CoinModel(15000, false));
        coinList.add(new CoinModel(90000, false));
        coinList.add(new CoinModel(120000, false));
        coinList.add(new CoinModel(250000, false));
        coinList.add(new CoinModel(500000, false));

        userList.add(new UserCountModel(10, false));
        userList.add(new UserCountModel(20, false));
        userList.add(new UserCountModel(50, false));
        userList.add(new UserCountModel(100, false));

        // Needed because the adapters were attached while the lists were still empty.
        coinAdapter.notifyDataSetChanged();
        userCountAdapter.notifyDataSetChanged();
    }

    private void setupClicks() {
        btnSendLuckyBag.setOnClickListener(v -> handleSendClick(v));
        layoutRecharge.setOnClickListener(v -> handleRechargeClick(v));
    }

    // Static entry point for the coin selection callback.
    public static void onCoinSelected(final LuckyBagBottomSheet host, final View view, final int coin, final int position) {
        host.handleCoinSelection(view, coin, position);
    }

    private void handleCoinSelection(final View view, final int coin, final int position) {
        // handleSendClick checks the stored coin; the listener, if there is one, is told as well.
        selectedCoin = coin;
        if (listener != null) listener.onCoinSelected(coin, position);
    }

    // Static entry point for the user count selection callback.
    public static void onUserSelected(final LuckyBagBottomSheet host, final View view, final int count, final int position) {
        host.handleUserSelection(view, count, position);
    }

    private void handleUserSelection(final View view, final int count, final int position) {
        selectedUserCount = count;
        if (listener != null) listener.onUserSelected(count, position);
    }

    // Static entry point for the send button's click listener.
    public static void onSendClicked(final LuckyBagBottomSheet host, final View v) {
        host.handleSendClick(v);
    }

    private void handleSendClick(final View v) {
        // The checks run in order, and the first failure shows a toast and returns with the dialog
        // still open. Example: coin 250000, count 20 and balance 100000 pass the first two checks
        // and stop at the balance check, which compares only the coin amount.
        if (selectedCoin == 0) {
            Toast.makeText(activity, "Please select coin", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedUserCount == 0) {
            Toast.makeText(activity, "Please select user count", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedCoin > currentBalance) {
            Toast.makeText(activity, "Insufficient balance", Toast.LENGTH_SHORT).show();
            return;
        }
        // After a passing send the dialog closes whether or not a listener is set.
        if (listener != null) listener.onSendClicked(selectedCoin, selectedUserCount);
        dialog.dismiss();
    }

    // Static entry point for the recharge layout's click listener.
    public static void onRechargeClicked(final LuckyBagBottomSheet host, final View v) {
        host.handleRechargeClick(v);
    }

    private void handleRechargeClick(final View v) {
        Toast.makeText(activity, "Recharge clicked", Toast.LENGTH_SHORT).show();
    }
}
