/*
 * Lets the user turn part of a coin balance into a withdrawal request, either to a bank account or
 * through a chosen coin seller, and posts it as JSON to the server. onCreate binds the views,
 * fills the name fields and the balance from saved preferences, and wires up the spinner, the
 * amount watcher and the buttons. Each keystroke in the amount recomputes the coins to deduct with
 * the same formula that submitWithdrawal checks against the balance. The seller picker is a dialog
 * that loads sellers from the network, falls back to a preference cache, and stores the pick in
 * selectedSeller, which reseller submissions require. The user-details and withdrawal requests
 * hand this activity to separate callback objects, and static accessors near the end expose fields
 * and methods to code outside the class.
 */
package com.zalderio.live.Deposit;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;
import com.zalderio.live.officialsaler.CoinSellerModel;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.activity.EdgeToEdge;
import org.json.JSONArray;
import org.json.JSONObject;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;
import unnamed.StringUtils;

public class WithdrawalActivity extends AppCompatActivity {

    /**
     * Coins charged per whole unit of the entered amount, so an amount of 2.5 costs 25 coins. Both
     * updateConversion and submitWithdrawal use it, so the preview and the deduction that is sent
     * always agree.
     */
    private static final int COINS_PER_UNIT = 10;

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Balance that every deduction is checked against. It starts from the "rcoins" preference in
     * onCreate and can be replaced from outside through setAvailableCoins. After any change,
     * showBalance must be called so the label and the over-balance color stay in step.
     */
    private int availableCoins = 0;

    private TextView balance;
    private TextView conversion;
    private TextView submit;

    private EditText amount;
    private EditText accountNumber;
    private EditText accountName;
    private EditText bankName;
    private EditText routingNumber;
    private EditText resellerUsername;

    private Spinner paymentMethod;

    private View bankTransferContainer;
    private View coinResellerContainer;

    private View btnSelectSeller;
    private TextView tvSelectedSeller;
    /**
     * Stays null until a row in the seller dialog is tapped. Reseller submissions are refused
     * while it is null, and choosing the reseller option with no seller yet opens the picker on
     * its own.
     */
    private CoinSellerModel selectedSeller = null;

    private ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, because every lookup returns views
        // from this content.
        setContentView(R.layout.activity_withdrawal);
        EdgeToEdge.enable(this);

        WindowDisplay.fitContent(this);
        applySystemBars();

        findViewById(R.id.back).setOnClickListener(this::onBackClicked);

        balance = findViewById(R.id.withdrawBalance);
        conversion = findViewById(R.id.withdrawConversion);
        submit = findViewById(R.id.submitWithdrawal);

        amount = findViewById(R.id.withdrawAmount);
        accountNumber = findViewById(R.id.withdrawAccountNumber);
        accountName = findViewById(R.id.withdrawAccountName);
        bankName = findViewById(R.id.withdrawBankName);
        routingNumber = findViewById(R.id.withdrawRoutingNumber);
        resellerUsername = findViewById(R.id.withdrawResellerUsername);

        bankTransferContainer = findViewById(R.id.bankTransferContainer);
        coinResellerContainer = findViewById(R.id.coinResellerContainer);

        btnSelectSeller = findViewById(R.id.btnSelectSeller);
        tvSelectedSeller = findViewById(R.id.tvSelectedSeller);

        paymentMethod = findViewById(R.id.withdrawPaymentMethod);
        progress = findViewById(R.id.progressBar);

        // Spinner positions matter elsewhere: index 0 is treated as bank transfer in both the
        // selection listener and submitWithdrawal, and any other index is treated as the reseller
        // path.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                this,
                R.layout.item_withdraw_spinner,
                R.id.spinnerText,
                new String[]{"Bank Transfer", "Reseller"}
        );
        spinnerAdapter.setDropDownViewResource(R.layout.item_withdraw_spinner);
        paymentMethod.setAdapter(spinnerAdapter);

        // Prefill username fields from local prefs
        String localUsername = UserDataSaver.getStringFromPrefs(this, "username", "");
        // The same stored username goes into both name fields, so switching methods does not
        // require typing it again. The null checks allow a layout that lacks either field.
        if (accountName != null) accountName.setText(localUsername);
        if (resellerUsername != null) resellerUsername.setText(localUsername);

        // Default to rcoins
        availableCoins = UserDataSaver.getintgFromPrefs(this, "rcoins", 0);
        // This must run after amount and conversion are bound, because showBalance calls
        // updateConversion, which reads the amount field and writes the conversion label.
        showBalance();

        // Handle payment method toggle
        paymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Shows the form that matches the chosen method and hides the other. Choosing the
                // reseller option with no seller picked yet opens the picker right away, so the
                // user is not left with an empty choice.
                if (position == 0) {
                    if (bankTransferContainer != null) bankTransferContainer.setVisibility(View.VISIBLE);
                    if (coinResellerContainer != null) coinResellerContainer.setVisibility(View.GONE);
                } else {
                    if (bankTransferContainer != null) bankTransferContainer.setVisibility(View.GONE);
                    if (coinResellerContainer != null) coinResellerContainer.setVisibility(View.VISIBLE);
                    if (selectedSeller == null) {
                        showCoinSellerDialog();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        if (btnSelectSeller != null) {
            btnSelectSeller.setOnClickListener(this::onSellerPickClicked);
        }

        amount.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes on every edit, so the deduction preview and its color follow the text
                // as it is typed, including when the field is cleared (which counts as zero).
                updateConversion();
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        submit.setOnClickListener(this::onSubmitClicked);

        // Called last, once the progress bar is bound, because fetchLatestUser shows it before
        // sending the request.
        fetchLatestUser();
    }

    private void applySystemBars() {
        int color = ContextCompat.getColor(this, R.color.app_background);
        WindowDisplay.statusBar(this, color);
        WindowDisplay.navigationBar(this, color);
        // The bars count as light whenever the night flag is not set, so dark icons are requested
        // on the light background color and light icons in night mode.
        boolean light = (getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;

        Window window = getWindow();
        WindowInsetsControllerCompat styler = WindowCompat.getInsetsController(window, window.getDecorView());

        styler.setAppearanceLightStatusBars(light);
        styler.setAppearanceLightNavigationBars(light);
    }

    private void onBackClicked(View view) {
        // Sends the tap through the back-press dispatcher, so any registered back callbacks run
        // just as they do for the system back gesture.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onSellerPickClicked(View view) {
        showCoinSellerDialog();
    }

    private void onSubmitClicked(View view) {
        submitWithdrawal();
    }

    private void fetchLatestUser() {
        String uid = UserDataSaver.getStringFromPrefs(this, "uid", "");
        // Without a stored uid no request is sent and the progress bar stays hidden, which leaves
        // the balance read from preferences in onCreate.
        if (uid.isEmpty()) return;
        progress.setVisibility(View.VISIBLE);

        Request.Builder builder = new Request.Builder();
        builder.url(Servers.User_details + "?user_uid=" + uid);
        Request.Builder authorizedBuilder = authorized(builder);
        authorizedBuilder.get();
        Request request = authorizedBuilder.build();

        // The reply is handled by a separate callback object that receives this activity instead
        // of by an inline class.
        client.newCall(request).enqueue(new WithdrawUserDetailsCallback(this));
    }

    private void showBalance() {

        // Grouping separators come from the default locale, so 12500 coins may show as "12,500" or
        // "12.500".
        balance.setText(
                NumberFormat
                        .getIntegerInstance()
                        .format(availableCoins)
        );

        updateConversion();
    }

    private void updateConversion() {

        double entered = enteredAmount();
        // The amount is rounded up to whole coins, so 12.34 times 10 gives 123.4, which becomes
        // 124. Empty or unparseable text counts as zero and shows "0 will be deducted".
        int requestedCoins = (int) Math.ceil(entered * COINS_PER_UNIT);

        conversion.setText(
                NumberFormat
                        .getIntegerInstance()
                        .format(requestedCoins) + " will be deducted"
        );

        // Uses one color when the deduction would exceed the current balance and another
        // otherwise. This only warns the user; submitWithdrawal runs the actual balance check
        // again.
        conversion.setTextColor(
                requestedCoins > availableCoins
                        ? Color.parseColor("#FF6B86")
                        : Color.parseColor("#A9A7BC")
        );
    }

    private void submitWithdrawal() {

        double entered = enteredAmount();
        int requestedCoins = (int) Math.ceil(entered * COINS_PER_UNIT);

        // Checks run in a fixed order: amount, then balance, then the fields of the chosen method.
        // The first failure marks its field with an error and returns without sending anything. A
        // negative amount or text that cannot be parsed stops here, because both end up at zero or
        // below.
        if (entered <= 0) {
            amount.setError("Enter a valid amount");
            return;
        }

        if (requestedCoins > availableCoins) {
            amount.setError("Insufficient coin balance");
            return;
        }

        boolean isBankTransfer = paymentMethod.getSelectedItemPosition() == 0;

        String name, bank, accNum, finalAccNum, routingNum;

        // In bank mode all four fields must be non-empty after StringUtils.textOf, checked in the
        // order name, bank, account number, routing number. Only the first field that fails gets
        // an error message.
        if (isBankTransfer) {
            name = accountName != null ? StringUtils.textOf(accountName) : "";
            bank = bankName != null ? StringUtils.textOf(bankName) : "";
            accNum = accountNumber != null ? StringUtils.textOf(accountNumber) : "";
            routingNum = routingNumber != null ? StringUtils.textOf(routingNumber) : "";

            if (name.isEmpty()) {
                accountName.setError("Enter username / account name");
                return;
            }
            if (bank.isEmpty()) {
                bankName.setError("Enter bank name");
                return;
            }
            if (accNum.isEmpty()) {
                accountNumber.setError("Enter account number");
                return;
            }
            if (routingNum.isEmpty()) {
                routingNumber.setError("Enter routing number");
                return;
            }

            finalAccNum = accNum;
        } else {
            name = resellerUsername != null ? StringUtils.textOf(resellerUsername) : "";

            if (name.isEmpty()) {
                resellerUsername.setError("Enter username");
                return;
            }
            // A missing seller cancels this submission and reopens the picker. The user has to tap
            // submit again after choosing a seller.
            if (selectedSeller == null) {
                Toast.makeText(this, "Please select a coin seller", Toast.LENGTH_SHORT).show();
                showCoinSellerDialog();
                return;
            }
            // Parsed sellers always have mobile set, since optString gives an empty string for a
            // missing key. The uid is used only when that mobile is empty.
            bank = "";
            routingNum = "";
            // For coin reseller: account_number = seller phone (or uid), account_name = reseller username
            finalAccNum = selectedSeller.mobile != null && !selectedSeller.mobile.isEmpty()
                    ? selectedSeller.mobile : selectedSeller.uid;
        }

        try {

            JSONObject payload = new JSONObject();
            payload.put("user_uid", UserDataSaver.getStringFromPrefs(this, "uid", ""));
            // The amount is sent exactly as typed (for example 12.34), while coins_deducted
            // carries the rounded-up coin count (124), so both values reach the server together.
            payload.put("amount", entered);
            payload.put("coins_deducted", requestedCoins);
            payload.put("payment_method", isBankTransfer ? "Bank Transfer" : "Coin Reseller");
            payload.put("account_name", name);
            payload.put("account_number", finalAccNum);

            // Bank requests carry bank_name and routing_number, and reseller requests carry the
            // seller fields instead. Neither payload contains the other method's keys.
            if (isBankTransfer) {
                payload.put("bank_name", bank);
                payload.put("routing_number", routingNum);
            } else {
                payload.put("seller_uid", selectedSeller.uid);
                payload.put("seller_name", selectedSeller.username);
                payload.put("seller_phone", selectedSeller.mobile);
            }

            // Disabling submit keeps a second tap from sending another request while this one is
            // in flight. Only finishSubmit turns it back on, either directly or through
            // finishSubmitWithMessage.
            submit.setEnabled(false);
            progress.setVisibility(View.VISIBLE);

            MediaType jsonType = null;
            // MediaType.get throws IllegalArgumentException for a malformed type string. In that
            // case jsonType stays null and the body is created without a content type rather than
            // aborting.
            try {
                jsonType = MediaType.get("application/json");
            } catch (IllegalArgumentException ignored) {}
            RequestBody body = RequestBody.Companion.create(payload.toString(), jsonType);

            Request.Builder builder = new Request.Builder();
            builder.url(Servers.Withdraw_request);
            Request.Builder authorizedBuilder = authorized(builder);
            authorizedBuilder.method("POST", body);
            Request request = authorizedBuilder.build();

            // The number of coins requested is handed to the callback along with the activity, so
            // the reply handler knows how many coins this request deducted.
            client.newCall(request).enqueue(new WithdrawRequestCallback(this, requestedCoins));

        } catch (Exception error) {
            // Reached if building the JSON or the request throws. finishSubmit hides the progress
            // bar and re-enables submit, even when the failure happened before they were changed.
            finishSubmit(false, "Could not prepare request");
        }
    }

    /**
     * Returns 0 for empty or unparseable text, so callers only have to check for a value at or
     * below zero.
     */
    private double enteredAmount() {
        try {
            return Double.parseDouble(amount.getText().toString().trim());
        } catch (Exception error) {
            return 0;
        }
    }

    private void finishSubmit(boolean success, String message) {

        progress.setVisibility(View.GONE);

        submit.setEnabled(true);

        // A success message stays on screen for the long duration, and a failure message for the
        // short one.
        Toast.makeText(this, message, success ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    private Request.Builder authorized(Request.Builder builder) {
        // The token is read from preferences on every call, so a token saved later is picked up.
        // The Authorization header is added only when the token is non-empty, while Accept is
        // always set.
        String token = UserDataSaver.getStringFromPrefs(this, "token", "");
        builder.header("Accept", "application/json");
        if (!token.isEmpty()) builder.header("Authorization", "Bearer " + token);
        return builder;
    }

    private void showCoinSellerDialog() {
        // A new dialog, new lists and a new network request are created on every call. Nothing is
        // reused between openings, so each opening loads the sellers again.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_coin_seller_picker);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        View btnClose = dialog.findViewById(R.id.btnCloseDialog);
        EditText etSearch = dialog.findViewById(R.id.etSearchSeller);
        ProgressBar progressSeller = dialog.findViewById(R.id.progressSeller);
        TextView tvEmptySeller = dialog.findViewById(R.id.tvEmptySeller);
        RecyclerView rvSellers = dialog.findViewById(R.id.rvSellerPicker);

        if (btnClose != null) {
            btnClose.setOnClickListener(v -> dialog.dismiss());
        }

        rvSellers.setLayoutManager(new LinearLayoutManager(this));

        // sellerList holds everything that was loaded, and filteredSellerList is what the adapter
        // shows. The adapter keeps a reference to the filtered list itself, so each clear or
        // addAll must be followed by notifyDataSetChanged.
        List<CoinSellerModel> sellerList = new ArrayList<>();
        List<CoinSellerModel> filteredSellerList = new ArrayList<>();

        // A tap stores the seller, shows its name and uid under the picker button, and closes the
        // dialog. These are the only lines that set selectedSeller.
        SellerPickerAdapter adapter = new SellerPickerAdapter(filteredSellerList, seller -> {
            selectedSeller = seller;
            if (tvSelectedSeller != null) {
                tvSelectedSeller.setText(seller.username + " (UID: " + seller.uid + ")");
            }
            dialog.dismiss();
        });
        rvSellers.setAdapter(adapter);

        if (progressSeller != null) progressSeller.setVisibility(View.VISIBLE);

        // Unlike the other requests, this one is built without authorized, so it carries no Accept
        // or Authorization header.
        Request.Builder builder = new Request.Builder();
        builder.url(Servers.Coin_sellers);
        builder.get();
        Request request = builder.build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the cached sellers from preferences are shown instead. The
                // UI-thread hop is needed because OkHttp runs callbacks on a background thread.
                runOnUiThread(() -> {
                    if (progressSeller != null) progressSeller.setVisibility(View.GONE);
                    loadSellersFromPrefs(sellerList, filteredSellerList, adapter, tvEmptySeller);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // The body is read here on the background thread, because string() blocks on I/O.
                // Only the finished text is passed to the UI thread, which is the only place the
                // lists are changed.
                String raw = body != null ? body.string() : "";

                runOnUiThread(() -> {
                    if (progressSeller != null) progressSeller.setVisibility(View.GONE);
                    try {
                        // Either a "data" or a "sellers" array is accepted. A reply that is not
                        // JSON or has neither key throws or leaves sellerList empty, which then
                        // falls back to the cache below.
                        JSONObject object = new JSONObject(raw);
                        JSONArray sellers = object.optJSONArray("data");
                        if (sellers == null) sellers = object.optJSONArray("sellers");
                        if (sellers != null) {
                            sellerList.clear();
                            for (int index = 0; index < sellers.length(); index++) {
                                JSONObject item = sellers.getJSONObject(index);
                                CoinSellerModel model = new CoinSellerModel();
                                model.id = item.optInt("id");
                                model.uid = item.optString("uid");
                                model.username = item.optString("username");
                                model.mobile = item.optString("mobile");
                                // The image comes from "image" if present, otherwise from
                                // "profile_photo", otherwise it is an empty string, which the
                                // adapter shows as the default avatar.
                                model.image = item.optString("image", item.optString("profile_photo"));
                                sellerList.add(model);
                            }
                        }
                    } catch (Exception ignored) {}

                    if (sellerList.isEmpty()) {
                        // Fall back to the sellers cached in prefs
                        loadSellersFromPrefs(sellerList, filteredSellerList, adapter, tvEmptySeller);
                    } else {
                        filteredSellerList.clear();
                        filteredSellerList.addAll(sellerList);
                        adapter.notifyDataSetChanged();
                        if (tvEmptySeller != null) {
                            tvEmptySeller.setVisibility(filteredSellerList.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                });
            }
        });

        if (etSearch != null) {
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Matching is case-insensitive on a substring of the username or uid, so "AB"
                    // finds a seller named "Gabby". An empty query puts back the whole list.
                    String query = s.toString().trim().toLowerCase(Locale.US);
                    filteredSellerList.clear();
                    for (CoinSellerModel model : sellerList) {
                        if (query.isEmpty()
                                || (model.username != null && model.username.toLowerCase(Locale.US).contains(query))
                                || (model.uid != null && model.uid.toLowerCase(Locale.US).contains(query))) {
                            filteredSellerList.add(model);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    if (tvEmptySeller != null) {
                        tvEmptySeller.setVisibility(filteredSellerList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }
                @Override public void afterTextChanged(Editable s) {}
            });
        }

        dialog.show();
    }

    /**
     * Fills the lists from the "coin_sellers_json" preference. If that cache is missing, empty or
     * malformed, sellerList keeps whatever it already had. The filtered list is refreshed either
     * way, and the empty label shows when nothing is left.
     */
    private void loadSellersFromPrefs(List<CoinSellerModel> sellerList, List<CoinSellerModel> filteredSellerList,
            SellerPickerAdapter adapter, TextView tvEmptySeller) {
        try {
            JSONArray cached = UserDataSaver.getJSONArrayFromPrefs(this, "coin_sellers_json");
            if (cached != null && cached.length() > 0) {
                sellerList.clear();
                for (int index = 0; index < cached.length(); index++) {
                    JSONObject item = cached.getJSONObject(index);
                    CoinSellerModel model = new CoinSellerModel();
                    model.id = item.optInt("id");
                    model.uid = item.optString("uid");
                    model.username = item.optString("username");
                    model.mobile = item.optString("mobile");
                    model.image = item.optString("image", item.optString("profile_photo"));
                    sellerList.add(model);
                }
            }
        } catch (Exception ignored) {}

        filteredSellerList.clear();
        filteredSellerList.addAll(sellerList);
        adapter.notifyDataSetChanged();
        if (tvEmptySeller != null) {
            tvEmptySeller.setVisibility(filteredSellerList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * These static accessors let code outside the class read and change the activity's private
     * views and balance, and call its private refresh and finish methods, given an instance.
     */
    public static EditText getAccountName(WithdrawalActivity activity) {
        return activity.accountName;
    }

    public static EditText getAmount(WithdrawalActivity activity) {
        return activity.amount;
    }

    public static int getAvailableCoins(WithdrawalActivity activity) {
        return activity.availableCoins;
    }

    public static ProgressBar getProgress(WithdrawalActivity activity) {
        return activity.progress;
    }

    public static EditText getResellerUsername(WithdrawalActivity activity) {
        return activity.resellerUsername;
    }

    /**
     * Only stores the value. refreshBalanceDisplay has to be called afterwards for the label and
     * the conversion color to reflect it.
     */
    public static void setAvailableCoins(WithdrawalActivity activity, int availableCoins) {
        activity.availableCoins = availableCoins;
    }

    public static void refreshLatestUser(WithdrawalActivity activity) {
        activity.fetchLatestUser();
    }

    public static void finishSubmitWithMessage(WithdrawalActivity activity, boolean success, String message) {
        activity.finishSubmit(success, message);
    }

    public static void refreshBalanceDisplay(WithdrawalActivity activity) {
        activity.showBalance();
    }

    /**
     * Lists sellers in the picker dialog. It shows whatever list it was given, so the dialog's
     * filtering works by changing that list in place.
     */
    public static class SellerPickerAdapter extends RecyclerView.Adapter<SellerPickerAdapter.VH> {

        private final List<CoinSellerModel> list;
        private final OnSellerSelectListener listener;

        public SellerPickerAdapter(List<CoinSellerModel> list, OnSellerSelectListener listener) {
            this.list = list;
            this.listener = listener;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_coin_seller_picker, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH vh, int position) {

            CoinSellerModel m = list.get(position);

            vh.tvName.setText(m.username != null ? m.username : "Official Seller");
            // Shows the uid and adds " | " and the mobile only when a mobile is present, so a
            // seller without one shows just "UID: " and the uid.
            vh.tvUid.setText("UID: " + (m.uid != null ? m.uid : "") + (m.mobile != null && !m.mobile.isEmpty() ? " | " + m.mobile : ""));

            // Glide loads remote avatars with the default image as a placeholder. Rows without an
            // image URL set the default directly, so a recycled row does not keep the previous
            // seller's avatar.
            if (m.image != null && !m.image.isEmpty()) {
                Glide.with(vh.itemView.getContext()).load(m.image).placeholder(R.drawable.default_profile).into(vh.imgAvatar);
            } else {
                vh.imgAvatar.setImageResource(R.drawable.default_profile);
            }

            // Both the whole row and the optional select button report the same seller, so either
            // tap makes the choice.
            vh.itemView.setOnClickListener(v -> selectSeller(m, v));
            if (vh.btnSelect != null) {
                vh.btnSelect.setOnClickListener(v -> selectSeller(m, v));
            }
        }

        private void selectSeller(CoinSellerModel m, View v) {
            // The view argument is not used. Selection only passes the seller to the listener, and
            // a null listener makes taps do nothing.
            if (listener != null) listener.onSelect(m);
        }

        static void onItemClick(SellerPickerAdapter adapter, CoinSellerModel m, View v) {
            adapter.selectSeller(m, v);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holds the row's views looked up once when the row is created. btnSelect may be null if
         * the row layout has no such view, which onBindViewHolder checks for.
         */
        public static class VH extends RecyclerView.ViewHolder {
            ImageView imgAvatar;
            TextView tvName, tvUid;
            TextView btnSelect;

            public VH(View v) {
                super(v);
                imgAvatar = v.findViewById(R.id.sellerImage);
                tvName = v.findViewById(R.id.sellerName);
                tvUid = v.findViewById(R.id.sellerUid);
                btnSelect = v.findViewById(R.id.btnSelect);
            }
        }
    }

    /**
     * Called with the tapped seller. The dialog's implementation stores it as selectedSeller and
     * closes the dialog.
     */
    public interface OnSellerSelectListener {
        void onSelect(CoinSellerModel seller);
    }
}
