/*
 * Shows the user's bean balance with a rough dollar estimate, and routes taps to the transfer,
 * history, withdrawal and exchange screens. onCreateView binds the views and fills them from the
 * stored "rcoins" preference. onResume and the public refreshDisplayedBalance re-read that
 * preference so the labels follow changes made elsewhere. Exchanging opens an input dialog, then a
 * yes/no confirmation, and only then does callExchangeApi post the request. BeansExchangeCallback
 * handles the reply and reaches the balance label through getRcoin.
 */
package com.zalderio.live.Deposit;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import androidx.fragment.app.Fragment;

public class BeansFragment extends Fragment {
    /**
     * These are set only in onCreateView and stay null until then, which refreshDisplayedBalance
     * checks for.
     */
    private TextView rcoin, incomeDorar;
    private RelativeLayout transferBeens;

    private RelativeLayout  transferHistory, exchange;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_beans, container, false);

        rcoin = view.findViewById(R.id.rcoin);
        transferBeens = view.findViewById(R.id.transferBeens);
        transferHistory = view.findViewById(R.id.transferHistory);
        exchange = view.findViewById(R.id.exchange);
        incomeDorar = view.findViewById(R.id.incomeDorar);
        View requestWithdrawal = view.findViewById(R.id.requestWithdrawal);
        View manageWithdrawals = view.findViewById(R.id.manageWithdrawals);

        int rcoins = UserDataSaver.getintgFromPrefs(getActivity(), "rcoins", 0);
        rcoin.setText(rcoins + "");
        // Integer division drops the remainder: 25,000 beans show "~ $2", and anything under
        // 10,000 shows "~ $0".
        int dorarIncome = rcoins / 10000;
        incomeDorar.setText( "~ $" + dorarIncome);

        requestWithdrawal.setOnClickListener(this::OpenWithdrawl);

        // Only accounts whose stored accountType equals "coinseller", ignoring case, get the admin
        // withdrawal entry; for any other account the view keeps its layout visibility and gets no
        // click listener.
        if ("coinseller".equalsIgnoreCase(UserDataSaver.getStringFromPrefs(requireContext(), "accountType", ""))) {
            manageWithdrawals.setVisibility(View.VISIBLE);
            manageWithdrawals.setOnClickListener(this::openWithdrawalAdmin);
        }

        // open other activities
        transferBeens.setOnClickListener(this::startTransferBeens);
        transferHistory.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), BeansTransferHistory.class));
        });
        exchange.setOnClickListener(this::showExchange);


        return view;
    }

    public void refreshDisplayedBalance() {
        // Returns early when the fragment is detached or its view was never inflated, so the
        // hosting activity can call this before onCreateView without touching null labels.
        if (!isAdded() || rcoin == null || incomeDorar == null) {
            return;
        }
        int rcoins = UserDataSaver.getintgFromPrefs(requireContext(), "rcoins", 0);
        rcoin.setText(String.valueOf(rcoins));
        int dorarIncome = rcoins / 10000;
        incomeDorar.setText("~ $" + dorarIncome);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on every resume updates the labels when the user comes back from the
        // transfer, withdrawal or other screens, which may have changed the stored balance.
        refreshDisplayedBalance();
    }

    private void startTransferBeens(View view) {
        startActivity(new Intent(getActivity(), TransferBeens.class));
    }

    private void showExchange(View view) {
        showExchangeDialog();
    }

    /**
     * Posts uid and amount as a multipart form. BeansExchangeCallback handles the reply on OkHttp's
     * background thread.
     */
    private void callExchangeApi(int amount) {
        OkHttpClient client = new OkHttpClient();

        String uid = UserDataSaver.getStringFromPrefs(getActivity(), "uid", "");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        builder.addFormDataPart("uid", uid);
        builder.addFormDataPart("amount", String.valueOf(amount));

        okhttp3.RequestBody requestBody = builder.build();

        Request request = new Request.Builder()
                .url(Servers.Exchange_beans)
                .post(requestBody)
                .build();

        // enqueue returns at once; the fragment and the requested amount go to the callback so it
        // can update the UI once the server answers.
        client.newCall(request).enqueue(new BeansExchangeCallback(this, amount));
    }

    private void showExchangeDialog() {

        // Inflate custom layout
        View view = getLayoutInflater().inflate(R.layout.dialog_exchange, null);

        // Build dialog
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setCancelable(false)
                .create();

        EditText etAmount = view.findViewById(R.id.etAmount);
        TextView tvResult = view.findViewById(R.id.tvResult);

        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);

        // get current beans
        int rcoins = UserDataSaver.getintgFromPrefs(getActivity(), "rcoins", 0);

        // One coin per 100 beans, truncated by the int cast: 150 beans preview as (int)(150 *
        // 0.01) = 1 coin.
        double rate = 0.01; // conversion rate

        // update result while typing
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, non-digit input or a number beyond the int range throws here and
                // lands in the catch, which shows zero coins and disables Confirm.
                try {
                    int amount = Integer.parseInt(s.toString());

                    if (amount > rcoins) {
                        tvResult.setText("Not enough beans ❌");
                        btnConfirm.setEnabled(false);
                    } else {
                        int coins = (int) (amount * rate);
                        tvResult.setText("You will get: " + coins + " coins");
                        btnConfirm.setEnabled(true);
                    }

                } catch (Exception e) {
                    tvResult.setText("You will get: 0 coins");
                    btnConfirm.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Cancel
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        // Confirm
        btnConfirm.setOnClickListener(v -> {

            String amountStr = etAmount.getText().toString();

            // Validation is repeated at click time rather than relying on the button's enabled
            // state.
            if (amountStr.isEmpty()) {
                Toast.makeText(getActivity(), "Enter amount", Toast.LENGTH_SHORT).show();
                return;
            }

            int amount = Integer.parseInt(amountStr);

            if (amount > rcoins) {
                Toast.makeText(getActivity(), "Not enough beans", Toast.LENGTH_SHORT).show();
                return;
            }

            // Final confirmation
            new AlertDialog.Builder(getActivity())
                    .setTitle("Confirm Exchange")
                    .setMessage("You will get " + (int) (amount * rate) + " coins. Continue?")
                    .setPositiveButton("Yes", (d, w) -> {

                        // The input dialog is not cancelable, so this dismiss and the Cancel
                        // button are the only ways it closes.
                        dialog.dismiss();

                        callExchangeApi(amount);

                    })
                    .setNegativeButton("No", null)
                    .show();

        });

        dialog.show();
    }



    private void OpenWithdrawl (View v){
        startActivity(new Intent(requireContext(), WithdrawalActivity.class));
    }

    private void openWithdrawalAdmin(View v) {
        startActivity(new Intent(requireContext(), WithdrawalAdminActivity.class));
    }

    // Gives the exchange callback access to the balance text
    public static TextView getRcoin(BeansFragment fragment) {
        // Returns null if the fragment's view has not been created yet, because rcoin is assigned
        // only in onCreateView.
        return fragment.rcoin;
    }
}
