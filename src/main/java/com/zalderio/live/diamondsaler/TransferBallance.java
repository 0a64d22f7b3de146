/*
 * Lets the current seller send diamonds to another user. The launching intent supplies the
 * balance, the seller name and the seller PIN. The search button queries the user-search endpoint
 * through Volley and fills the list with a fresh adapter; tapping a row sets the receiver uid. The
 * transfer button checks the amount and the receiver, then shows a four-box PIN dialog compared
 * against the seller PIN. On a match it posts the transfer through OkHttp, and a successful reply
 * updates the balance and moves to the DiamondSaler screen. RECIVERUID links the search step to
 * the transfer step.
 */
package com.zalderio.live.diamondsaler;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.profilesection.VFFFM;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.StringUtils;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;
import androidx.activity.EdgeToEdge;
import com.android.volley.VolleyError;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.toolbox.StringRequest;
import androidx.core.graphics.Insets;

public class TransferBallance extends AppCompatActivity {
    TextView daimondBalance;
    TextView yourUID ;
    private RecyclerView recicelVIew ;
    private EditText senderAmount ;
    private LinearLayout transferNumber ;
    private Button sarchButtons ;
    private EditText search_edit  ;

    /**
     * Receiver picked from the latest search results. It stays null until the user taps a row and
     * is reset to null at each new search.
     */
    private String RECIVERUID ;
    /**
     * PIN that the dialog compares entries against, taken once from the salerPin extra of the
     * launching intent.
     */
    private String salerPin ;

    private ArrayList<VFFFM>list ;
    private FindUserAdapter adapter ;
    private RequestQueue requestQueue ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_transfer_ballance);
        // Pads the root view by the system-bar insets, so content stays clear of the bars once
        // edge-to-edge drawing is enabled.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(647);
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        Intent intent = getIntent();
        // These extras are read only here, so the balance label keeps this value until a transfer
        // succeeds.
        String diamondCount = intent.getStringExtra("amount");
        String salerId = intent.getStringExtra("salerId");
        String salerName = intent.getStringExtra("saler_name") ;
        salerPin = intent.getStringExtra("salerPin");
        daimondBalance = findViewById(R.id.daimondBalance);
        yourUID = findViewById(R.id.yourUID);
        recicelVIew = findViewById(R.id.recicelVIew) ;
        senderAmount = findViewById(R.id.senderAmount) ;
        transferNumber = findViewById(R.id.transferNumber);
        sarchButtons = findViewById(R.id.sarchButtons);
        search_edit = findViewById(R.id.search_edit);
        daimondBalance.setText(diamondCount + " Diamonds");
      View backs = findViewById(R.id.back);
      backs.setOnClickListener(this::onBackClicked);
      recicelVIew.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      recicelVIew.setNestedScrollingEnabled(false);
      recicelVIew.setHasFixedSize(false);

        // Button
        sarchButtons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String uid = search_edit.getText().toString().trim();


                if (uid.isEmpty()) {
                    Toast.makeText(TransferBallance.this, "Enter UID", Toast.LENGTH_SHORT).show();
                    return;
                }

                fetchUsersFromServer(uid); // ✅ API call
            }
        });

      transferNumber.setOnClickListener(this::onTransferClicked);
      yourUID.setText(""+ salerName);
    }
    /**
     * Clears the receiver so a pick from an earlier search cannot be sent with a new result set.
     * It then queues a GET request (Volley method 0) to the search endpoint, with the query
     * URL-encoded and the caller's uid and token added. The queue is created on first use and
     * reused for later searches.
     */
    private void fetchUsersFromServer(String uid) {
        list = new ArrayList<>();
        RECIVERUID = null;

        String url = Servers.Search_user +
                "?query=" + Uri.encode(uid) +
                "&uid=" + MainActivity.currentUid +
                "&token=" + MainActivity.currentToken;
        StringRequest request = new StringRequest(
                0,
                url,
                this::handleUsersResponse,
                this::handleSearchError
        );
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }

    /**
     * Only when success is true does this build a new adapter over the users array, replacing any
     * earlier results. A false success leaves the screen unchanged. Any exception, including a
     * missing users key, ends in the parse-failure toast.
     */
    private void handleUsersResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {

                JSONArray usersArray = json.getJSONArray("users");
                // Create a temporary list for this search result
                ArrayList<VFFFM> resultList = new ArrayList<>();
                for (int i = 0; i < usersArray.length(); i++) {
                    JSONObject obj = usersArray.getJSONObject(i);
                    String userUid = obj.optString("uid");

                    String username = obj.optString("username");
                    String profileImage = obj.optString("profile_photo");
                    // A missing userExp falls back to 0, and a missing frame falls back to the
                    // text of an empty JSON array.
                    int userExp = obj.optInt("userExp", 0);
                    String frame = obj.optString("frame", "[]");

                    resultList.add(new VFFFM(userUid, profileImage,  userExp, username ,frame));
                }

                adapter = new FindUserAdapter(new FindUserAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(VFFFM item) {
                        RECIVERUID = item.getUid() ;
                        Toast.makeText(TransferBallance.this, ""+item.getUid(), Toast.LENGTH_SHORT).show();
                    }
                }, resultList, this);
                recicelVIew.setAdapter(adapter);

                // An empty result hides the list instead of leaving a blank area, and the toast
                // below explains why.
                recicelVIew.setVisibility(resultList.isEmpty() ? View.GONE : View.VISIBLE);
                // Feedback for empty search
                if (resultList.isEmpty()) {
                    Toast.makeText(this, "No user found for this UID", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            Toast.makeText(this, "Failed to parse user data", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every Volley failure, whether a network error or an HTTP error status, is shown as user not
     * found.
     */
    private void handleSearchError(VolleyError error) {
        Toast.makeText(this, "User not found", Toast.LENGTH_SHORT).show();
    }
    /**
     * Stops the queue's dispatch threads and drops the reference, so the queue does not outlive
     * the activity.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
    private void onBackClicked(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }
    /**
     * Checks first that an amount was typed and then that a receiver was picked, stopping with a
     * toast at the first missing item. The amount is passed on as typed text, with no numeric
     * check here.
     */
    private void onTransferClicked(View v) {
        String amount = StringUtils.textOf(senderAmount);
        if (amount.isEmpty()) {
            senderAmount.requestFocus();
            Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show();
            return;
        }
        String senderUid = MainActivity.currentUid;
        String receiverUid = RECIVERUID;
        if (receiverUid == null || receiverUid.trim().isEmpty()) {
            Toast.makeText(this, "Search and select a receiver first", Toast.LENGTH_SHORT).show();
            return;
        }
        showPinDialog(salerPin, senderUid, receiverUid, amount);
    }
    /**
     * Limits a PIN box to one character and moves focus to nextEdit once the box holds one.
     * Passing null for the last box keeps focus there.
     */
    private void setupPinEditText(EditText currentEdit, EditText nextEdit) {
        currentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        currentEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                if (s.length() == 1 && nextEdit != null) {
                    nextEdit.requestFocus();
                }
            }
        });
    }
    /**
     * Shows a non-cancelable dialog with four one-digit boxes and a confirm button. The transfer
     * starts only when the joined digits equal expectedPin; otherwise the boxes are cleared and
     * focus returns to the first.
     */
    private void showPinDialog(String expectedPin, String senderUid, String receiverUid, String amount) {

        View pinView = LayoutInflater.from(this).inflate(R.layout.activity_enter_pin, null);

        EditText pin1 = pinView.findViewById(R.id.pin1);
        EditText pin2 = pinView.findViewById(R.id.pin2);
        EditText pin3 = pinView.findViewById(R.id.pin3);
        EditText pin4 = pinView.findViewById(R.id.pin4);
        LinearLayout singInLayout = pinView.findViewById(R.id.singInLayout);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(pinView);
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();

        // ✅ FIRST show dialog
        dialog.show();

        // ✅ THEN set width/height
        if (dialog.getWindow() != null) {
            // The size is set after show() because the window applies its own layout when the
            // dialog is shown, which would replace an earlier setLayout.
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );
        }
        // ✅ PIN auto move
        setupPinEditText(pin1, pin2);
        setupPinEditText(pin2, pin3);
        setupPinEditText(pin3, pin4);
        setupPinEditText(pin4, null);

        // ✅ Button click
        singInLayout.setOnClickListener(v -> {

            // Each box holds at most one character, so the joined text has four characters only
            // when every box is filled. For example, 1, empty, 3 and 4 join to 123 and fail the
            // length check.
            String enteredPin =
                    pin1.getText().toString().trim() +
                            pin2.getText().toString().trim() +
                            pin3.getText().toString().trim() +
                            pin4.getText().toString().trim();

            if (enteredPin.length() < 4) {
                Toast.makeText(this, "Please enter 4-digit PIN", Toast.LENGTH_SHORT).show();
                return;
            }

            // A null expectedPin never equals the entry, so in that case the dialog stays open and
            // the boxes are cleared.
            if (enteredPin.equals(expectedPin)) {
                Toast.makeText(this, "PIN correct", Toast.LENGTH_SHORT).show();
                dialog.dismiss();

                // 🔥 call API
                transferBalance(senderUid, receiverUid, amount);

            } else {
                Toast.makeText(this, "Incorrect PIN, try again", Toast.LENGTH_SHORT).show();
                pin1.setText("");
                pin2.setText("");
                pin3.setText("");
                pin4.setText("");
                pin1.requestFocus();
            }
        });
    }
    /**
     * Posts a multipart form with sender, receiver, amount and token to the transfer endpoint
     * through a new OkHttpClient, behind a non-cancelable progress dialog. OkHttp runs these
     * callbacks on a background thread, so every dialog, toast and view change goes through
     * runOnUiThread.
     */
    private void transferBalance(String senderUid, String receiverUid, String amount) {

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Transferring...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        OkHttpClient client = new OkHttpClient();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("sender_uid", senderUid);
        builder.addFormDataPart("receiver_uid", receiverUid);
        builder.addFormDataPart("amount", amount);
        builder.addFormDataPart("token", MainActivity.currentToken);

        MultipartBody requestBody = builder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(Servers.Transfer_balance);
        requestBuilder.method("POST", requestBody);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Toast.makeText(TransferBallance.this, "Failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Dismisses the dialog before any branch, so it closes for server errors, bad JSON
                // and success alike.
                runOnUiThread(progressDialog::dismiss);

                if (!response.isSuccessful()) {
                    runOnUiThread(() ->
                            Toast.makeText(TransferBallance.this,
                                    "Server error: " + response.code(),
                                    Toast.LENGTH_SHORT).show()
                    );
                    // This path closes the response itself; on the other path, string() reads the
                    // body and closes it.
                    response.close();
                    return;
                }

                // Read on the background thread because the body streams from the network.
                String res = response.body().string();

                try {
                    JSONObject json = new JSONObject(res);

                    // optString returns empty text for a missing key, so a reply without a status
                    // takes the else branch and shows its message, which may also be empty.
                    String status = json.optString("status");
                    String message = json.optString("message");

                    if (status.equals("success")) {

                        double newSenderBalance = json.optDouble("new_sender_balance");
                        String receiver = json.optString("receiver_uid");

                        // On success, the balance label shows the server's new balance, the search
                        // box is cleared and the list is refreshed. The activity then opens
                        // DiamondSaler and finishes, so Back does not return to this screen.
                        runOnUiThread(() -> {
                            Toast.makeText(TransferBallance.this,
                                    "✅ " + message + "\nNew Balance: " + newSenderBalance,
                                    Toast.LENGTH_LONG).show();

                            // ✅ Update UI after success
                            daimondBalance.setText(newSenderBalance + " Diamonds");

                            // ✅ Clear input + refresh list
                            search_edit.setText("");
                            adapter.notifyDataSetChanged();
                            Intent intent = new Intent(TransferBallance.this , DiamondSaler.class);
                            startActivity(intent);
                            finish();

                        });

                    } else {
                        runOnUiThread(() ->
                                Toast.makeText(TransferBallance.this, message, Toast.LENGTH_SHORT).show()
                        );
                    }

                } catch (JSONException e) {
                    runOnUiThread(() ->
                            Toast.makeText(TransferBallance.this,
                                    "Parse error: " + e.getMessage(),
                                    Toast.LENGTH_SHORT).show()
                    );
                }
            }
        });
    }
}
