/*
 * Shows a diamond seller's account screen. It first checks the stored account type, then loads the
 * seller's data from the server and lists their transfer history. onCreate wires the views and
 * starts two fetches. fetchCoinSeller posts the uid and hands the reply to
 * CoinSellerFetchCallback, which is given this activity and so can reach package-visible members
 * such as updateRecyclerView and showSetPinDialog. The transfer button passes Amount, salerId,
 * saler_name and salerPin to TransferBallance and closes this screen, while the PIN dialog joins
 * four boxes and posts the result as JSON to the UpdatePin endpoint.
 */
package com.zalderio.live.diamondsaler;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class DiamondSaler extends AppCompatActivity {

    private LinearLayout coinTransfer;
    private TextView idtransctionHistror, emptyHistory;
    TextView coinsllerNameText, coinsllerBalance, coinslleruid;
    RecyclerView recyclerView;
    /**
     * Rebuilt from scratch on each history load and null before the first one, which
     * updateHistoryVisibility treats as empty.
     */
    ArrayList<HashMap<String, Object>> historyList;
    /**
     * Holds only the most recent loading dialog, because showLoadingDialog replaces it on every
     * fetch.
     */
    ProgressDialog progressDialog;
    /**
     * Amount and salerId start null, and the transfer click is refused until both are set.
     */
    String Amount;
    String salerId;
    String saler_name;
    String salerPin;

    CircleImageView profileImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        {
            // A missing key falls back to an empty string, and trim removes surrounding spaces, so
            // " CoinSeller " still passes the case-insensitive check below.
            String sellerType = UserDataSaver.getStringFromPrefs(this, "accountType", "").trim();

            // The check runs before setContentView, and the return ends onCreate, so no view
            // lookup happens on a screen that is already finishing.
            if (!"coinseller".equalsIgnoreCase(sellerType)) {
                    Toast.makeText(DiamondSaler.this, "you are not aviable for daimond sale please contact support", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        }

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_coin_saler);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), DiamondSaler::applyWindowInsets);

        coinsllerNameText = findViewById(R.id.coinsllerName);
        coinslleruid = findViewById(R.id.coinslleruid);
        coinsllerBalance = findViewById(R.id.coinsllerBalance);
        profileImage = findViewById(R.id.profileImage);

        coinTransfer = findViewById(R.id.coinTransfer);
        recyclerView = findViewById(R.id.recyclerView);
        idtransctionHistror = findViewById(R.id.idtransctionHistror);
        emptyHistory = findViewById(R.id.emptyHistory);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        findViewById(R.id.back).setOnClickListener(this::onBackClicked);

        coinTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While either value is null the transfer screen would get no amount or seller id,
                // so the click only shows a wait message. saler_name and salerPin are not checked
                // and may be passed as null.
                if (Amount == null || salerId == null) {
                    Toast.makeText(DiamondSaler.this, "Please wait while your diamond account loads", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(DiamondSaler.this, TransferBallance.class);
                intent.putExtra("amount", DiamondSaler.this.Amount);
                intent.putExtra("salerId", DiamondSaler.this.salerId);
                intent.putExtra("saler_name", DiamondSaler.this.saler_name);
                intent.putExtra("salerPin", DiamondSaler.this.salerPin);
                startActivity(intent);
                // finish drops this screen from the back stack, so going back from
                // TransferBallance does not return here.
                finish();
            }
        });

        // Refreshes the stored user data with the current uid and token; nothing in this method
        // waits for it before the seller fetch starts.
        ApiManager.fetchAndSaveUserData(this, MainActivity.currentUid, MainActivity.currentToken);
        fetchCoinSeller();

        // The history label also works as a refresh: tapping it repeats the whole seller fetch,
        // including a new loading dialog.
        idtransctionHistror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchCoinSeller();
            }
        });
    }

    private void fetchCoinSeller() {
        String uid = MainActivity.currentUid;

        OkHttpClient client = new OkHttpClient();

        // The uid is sent as a multipart form field, unlike the PIN request, which sends JSON.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uid", uid)
                .build();

        Request request = new Request.Builder()
                .url(Servers.CoinSeller)
                .method("POST", requestBody)
                .build();

        // Both callers run on the UI thread, so runOnUiThread shows the dialog at once, before the
        // request is queued.
        runOnUiThread(() -> showLoadingDialog());

        // enqueue runs the call off the UI thread; the callback is given this activity so it can
        // update the screen with the reply.
        client.newCall(request).enqueue(new CoinSellerFetchCallback(this));
    }

    /**
     * Parses a JSON array string into row maps. For example, [{"uid":"7","amount":50}] gives one
     * row with amount 50.0 as a Double and empty strings for the missing text keys, while a
     * missing amount becomes NaN. The adapter is replaced rather than notified of changes.
     */
    void updateRecyclerView(String historyJson) {
        // Assigned before parsing so that the catch block can clear it even when the JSON itself
        // is invalid.
        historyList = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(historyJson);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                String uid = obj.optString("uid");
                String username = obj.optString("username");
                String image = obj.optString("image");
                double amount = obj.optDouble("amount");
                String dateTime = obj.optString("date_time");

                HashMap<String, Object> item = new HashMap<>();
                item.put("uid", uid);
                item.put("username", username);
                item.put("image", image);
                item.put("amount", amount);
                item.put("dateTime", dateTime);

                historyList.add(item);
            }

            HistoryAdapter adapter = new HistoryAdapter(DiamondSaler.this, historyList);
            recyclerView.setAdapter(adapter);
            updateHistoryVisibility();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(DiamondSaler.this, "Failed to load transaction history", Toast.LENGTH_SHORT).show();
            historyList.clear();
            recyclerView.setAdapter(new HistoryAdapter(DiamondSaler.this, historyList));
            updateHistoryVisibility();
        }
    }

    private void onBackClicked(View v) {
        // Goes through the dispatcher so that any registered back callbacks run before the default
        // behaviour.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Pads the root view by the insets so content stays clear of the bars once edge-to-edge
     * drawing is on. Returning the insets unconsumed lets child views still receive them.
     */
    static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        // 647 is the bit mask of inset types the root view is padded by
        Insets systemBars = insets.getInsets(647);

        v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
        );

        return insets;
    }

    /**
     * Plain holders with public fields and no logic. Amounts such as balance and given_coin are
     * kept as strings, and history is a single string, the form that updateRecyclerView takes.
     */
    public static class CoinSellerResponse {
        public String status;
        public CoinSeller seller;
    }

    public static class CoinSeller {
        public int id;
        public String uid;
        public String username;
        public String mobile;
        public String image;
        public String profile_photo;
        public String given_coin;
        public String spent_coin;
        public String less_coin;
        public String balance;
        public int is_active;
        public String created_at;
        public String history;
        public String pinNo;
    }

    private void showLoadingDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading seller data...");
        // Not cancelable, so the user cannot dismiss it by tapping outside while the seller data
        // loads.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Inflates the four-box PIN layout into a dialog. The PIN is only sent when singInLayout is
     * tapped, and because the dialog is cancelable it can be closed without saving.
     */
    void showSetPinDialog() {
        LayoutInflater inflater = LayoutInflater.from(DiamondSaler.this);
        View dialogView = inflater.inflate(R.layout.activity_enter_pin, null);

        EditText pin1 = dialogView.findViewById(R.id.pin1);
        EditText pin2 = dialogView.findViewById(R.id.pin2);
        EditText pin3 = dialogView.findViewById(R.id.pin3);
        EditText pin4 = dialogView.findViewById(R.id.pin4);
        LinearLayout singInLayout = dialogView.findViewById(R.id.singInLayout);

        pin1.addTextChangedListener(new PinTextWatcher(pin1, pin2));
        pin2.addTextChangedListener(new PinTextWatcher(pin2, pin3));
        pin3.addTextChangedListener(new PinTextWatcher(pin3, pin4));
        pin4.addTextChangedListener(new PinTextWatcher(pin4, null));

        AlertDialog.Builder builder = new AlertDialog.Builder(DiamondSaler.this);
        builder.setView(dialogView);
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        dialog.show();

        // The width is set after show so the dialog spans the full screen width and wraps its
        // content height.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        singInLayout.setOnClickListener(v -> onSetPinConfirmed(pin1, pin2, pin3, pin4, dialog, v));
    }

    private void onSetPinConfirmed(
            EditText pin1,
            EditText pin2,
            EditText pin3,
            EditText pin4,
            AlertDialog dialog,
            View view
    ) {
        String p1 = pin1.getText().toString().trim();
        String p2 = pin2.getText().toString().trim();
        String p3 = pin3.getText().toString().trim();
        String p4 = pin4.getText().toString().trim();

        // Only the joined length is checked. For example, boxes "1", "2", "" and "4" give "124",
        // which has length 3 and is rejected.
        String pin = p1 + p2 + p3 + p4;

        if (pin.length() < 4) {
            Toast.makeText(DiamondSaler.this, "Please enter a 4-digit PIN", Toast.LENGTH_SHORT).show();
            return;
        }

        // This dialog is separate from the progressDialog field and is handed to PinSaveCallback
        // together with the PIN dialog.
        ProgressDialog pinProgressDialog = new ProgressDialog(DiamondSaler.this);
        pinProgressDialog.setMessage("Setting PIN...");
        pinProgressDialog.setCancelable(false);
        pinProgressDialog.show();

        savePinToServer(pin, pinProgressDialog, dialog);
    }

    private void savePinToServer(String pin, ProgressDialog progressDialog, AlertDialog dialog) {
        OkHttpClient client = new OkHttpClient();

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        JSONObject json = new JSONObject();
        // put only throws for invalid keys or values such as NaN doubles. If this branch is
        // reached, it dismisses the progress dialog so the screen is not left blocked.
        try {
            json.put("uid", MainActivity.currentUid);
            json.put("pinNo", pin);
        } catch (JSONException e) {
            e.printStackTrace();

            progressDialog.dismiss();

            Toast.makeText(DiamondSaler.this, "Failed to build JSON", Toast.LENGTH_SHORT).show();
            return;
        }

        // The string is encoded with the charset named in the media type, which here is UTF-8.
        RequestBody body = RequestBody.create(json.toString(), JSON);

        Request request = new Request.Builder()
                .url(Servers.UpdatePin)
                .method("POST", body)
                .build();

        client.newCall(request).enqueue(new PinSaveCallback(this, progressDialog, dialog));
    }

    public static class PinTextWatcher implements TextWatcher {

        private final EditText current;
        private final EditText next;

        public PinTextWatcher(EditText current, EditText next) {
            this.current = current;
            this.next = next;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Focus only moves forward once a box holds exactly one character. Clearing a box does
            // not move focus back, and the last box has a null next, so its focus stays put.
            if (editable.length() == 1 && next != null) {
                next.requestFocus();
            }
        }
    }

    void updateHistoryVisibility() {
        // A null list counts as empty, so this can run before any history has loaded.
        boolean isEmpty = historyList == null || historyList.isEmpty();
        emptyHistory.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
