/*
 * Lets the user send beans from the balance stored under rcoins to another user. A search sends
 * the typed query with the current uid and token in a Volley GET, keeps at most ten results in a
 * list and in the search_cache preferences, and a tap on a result stores that user's uid in
 * RECIVERUID. The amount field shows a live dollar preview. Transfer now checks the amount against
 * the stored balance and asks for confirmation, then transferBalance posts a multipart form with
 * OkHttp. TransferCallback handles the reply, and after a successful transfer it reaches into
 * incomebeans, search_edit, list and adapter and calls setData.
 */
package com.zalderio.live.Deposit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;
import com.zalderio.live.diamondsaler.FindUserAdapter;
import com.zalderio.live.profilesection.VFFFM;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.toolbox.StringRequest;

public class TransferBeens  extends AppCompatActivity {
    private AppCompatButton Transfer_now ,Search;
    private ImageView    back;
    private TextView incomeDorar ,intotal;
    TextView incomebeans;
    FindUserAdapter adapter;
    private RecyclerView recicelVIew;
    private EditText beens_amount;
    EditText search_edit;

    /**
     * Uid of the chosen receiver. Only a tap in the result list sets it, each new search resets it
     * to null, and transferBalance checks it before anything is sent.
     */
    private String RECIVERUID;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_beens);

        EdgeToEdge.enable( this );
        WindowDisplay.fitContent(this);


        back= findViewById( R.id.back );
        back.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        } );


        incomeDorar= findViewById( R.id.incomeDorar );
        incomebeans= findViewById( R.id.incomebeans );
        intotal= findViewById( R.id.intotal );
        Transfer_now= findViewById( R.id.Transfer_now );
        Search= findViewById( R.id.Search );
        search_edit= findViewById( R.id.userid );
        recicelVIew= findViewById( R.id.recicelVIew );
        beens_amount= findViewById( R.id.beens_amount );

        recicelVIew.setLayoutManager(new LinearLayoutManager( this));

        // Must run after the view lookups above, because setData writes into incomebeans and
        // incomeDorar.
        setData();

        beens_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Preview only: it accepts decimals through Double.parseDouble, while the transfer
                // itself needs a whole number.
                String input = s.toString().trim();
                if (!input.isEmpty()) {
                    try {
                        double beans = Double.parseDouble(input);
                        // Here 10000 beans make one dollar, so an input of 25000 gives 2.5, shown
                        // as 2.5000 $.
                        double dollar = beans / 10000.0;
                        intotal.setText(String.format("%.4f $", dollar));
                    } catch (Exception e) {
                        // Text that is not a number, such as a lone dot, shows 0 $ instead of
                        // throwing.
                        intotal.setText("0 $");
                    }
                } else {
                    intotal.setText("0 $");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });


        Transfer_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text, not the parsed number, goes on to the dialog and the request,
                // so an entry like 007 is sent as typed.
                String amountStr = beens_amount.getText().toString().trim();
                if (amountStr.isEmpty()) {
                    beens_amount.setError("Enter amount");
                    return;
                }

                // Validate numeric
                int amount;
                try {
                    // Integer.parseInt rejects decimals like 1.5 and values beyond the int range,
                    // so those stop here with a field error.
                    amount = Integer.parseInt(amountStr);
                } catch (Exception e) {
                    beens_amount.setError("Invalid number");
                    return;
                }



                // The balance is the locally stored rcoins value, or 0 when absent. The balance
                // check runs first, so a negative amount passes it and is then rejected by the
                // positivity check.
                int UserBeans=UserDataSaver.getintgFromPrefs(TransferBeens.this , "rcoins", 0);
                // Check balance
                if (amount > UserBeans) {
                    Toast.makeText(TransferBeens.this, "Not enough balance!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Check zero
                if (amount <= 0) {
                    Toast.makeText(TransferBeens.this, "Enter valid amount", Toast.LENGTH_SHORT).show();
                    return;
                }

                // All checks passed – show confirm dialog
                showConfirmDialog(amountStr);
            }
        });



        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected. The query is not trimmed, so surrounding
                // spaces are sent as part of it.
                String query = search_edit.getText().toString();

                if (query.isEmpty()) {
                    search_edit.setError("Enter Uid/Name");
                    search_edit.requestFocus();
                    return;
                }

                fetchUsersFromServer(query);
            }
        });



        // Restores the last saved results so a receiver can be picked without searching again.
        // With an empty cache no adapter is set until the first search.
        ArrayList<VFFFM> saved = loadSearchData();
        if (!saved.isEmpty()) {
            adapter = new FindUserAdapter(user -> RECIVERUID = user.getUid(), saved, this);
            recicelVIew.setAdapter(adapter);
        }

    }
    private void fetchUsersFromServer(String query) {
        // Clearing the selection here means a transfer confirmed before picking from the new
        // results is refused by transferBalance.
        RECIVERUID = null;
        list = new ArrayList<>();

        // Progress Dialog
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Searching users...");
        pd.setCancelable(false);
        // The user cannot dismiss this dialog; both the success and the error listener close it.
        pd.show();

        // Encode the search text so it stays a single query parameter
        String encodedQuery;
        try {
            // Encoding keeps spaces or an ampersand from breaking the URL, so john doe becomes
            // john+doe. UTF-8 is a standard charset, so the fallback to raw text is not expected
            // to run.
            encodedQuery = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedQuery = query;
        }

        // Build URL
        String url = Servers.Search_user
                + "?query=" + encodedQuery
                + "&uid=" + MainActivity.currentUid
                + "&token=" + MainActivity.currentToken;

        // Request create (GET)
        StringRequest request = new StringRequest(
                0,
                url,

                // ---------- Success Listener ----------
                response -> {
                    // Volley delivers responses on the main thread, so the dialog and views can be
                    // touched directly here.
                    pd.dismiss();

                    try {
                        JSONObject obj = new JSONObject(response);

                        // A false success flag returns without a message and leaves the previously
                        // shown results in place.
                        if (!obj.getBoolean("success")) {
                            return;
                        }

                        JSONArray users = obj.getJSONArray("users");
                        ArrayList<VFFFM> list = new ArrayList<>();

                        for (int i = 0; i < users.length(); i++) {
                            JSONObject item = users.getJSONObject(i);

                            String uid = item.optString("uid");
                            String username = item.optString("username");
                            String photo = item.optString("profile_photo");
                            int userExp = item.optInt("userExp", 0);
                            // Missing fields fall back to empty strings, 0 experience and an empty
                            // JSON array for frame.
                            String frame = item.optString("frame", "[]");

                            list.add(new VFFFM(uid, photo, userExp, username, frame));
                        }

                        // Only top 10 save for fast search
                        ArrayList<VFFFM> top10 = list;
                        // For example, 25 matches are cut to the first 10, and both the cache and
                        // the shown list use this cut.
                        if (list.size() > 10) {
                            top10 = new ArrayList<>(list.subList(0, 10));
                        }

                        saveSearchData(top10);

                        // Update Adapter
                        adapter = new FindUserAdapter(user -> RECIVERUID = user.getUid(), top10, TransferBeens.this);
                        // The new adapter gets the same click lambda, so a tap sets RECIVERUID
                        // exactly as in the restored list.
                        recicelVIew.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Also reached when success or users is absent, because getBoolean and
                        // getJSONArray throw on missing keys.
                        Toast.makeText(TransferBeens.this, "Parse error", Toast.LENGTH_SHORT).show();
                    }
                },

                // ---------- Error Listener ----------
                error -> {
                    pd.dismiss();
                    // Every Volley error, whether a network failure or a non-2xx status, is shown
                    // as User not found.
                    Toast.makeText(TransferBeens.this, "User not found", Toast.LENGTH_SHORT).show();
                }

        );

        // Add Request
        if (requestQueue == null) {
            // The queue is built on first use, reused by later searches and stopped in onDestroy.
            requestQueue = Volley.newRequestQueue( TransferBeens.this );
        }
        requestQueue.add(request);
    }


    /**
     * Reads back what saveSearchData wrote; missing fields become empty strings and 0 experience,
     * and frame becomes empty rather than []. If parsing fails partway, the users read before the
     * error are still returned. A missing cache gives an empty list.
     */
    private ArrayList<VFFFM> loadSearchData() {
        ArrayList<VFFFM> list = new ArrayList<>();
        SharedPreferences prefs = getSharedPreferences("search_cache", MODE_PRIVATE);
        String json = prefs.getString("users", "");

        if (!json.isEmpty()) {
            try {
                JSONArray arr = new JSONArray(json);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject item = arr.getJSONObject(i);
                    String uid = item.optString("uid");
                    String username = item.optString("username");
                    String photo = item.optString("profile_photo");
                    int userExp = item.optInt("userExp");
                    String frame = item.optString("frame");
                    list.add(new VFFFM(uid, photo, userExp, username, frame));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }
    ArrayList<VFFFM> list;
    private RequestQueue requestQueue;

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // A null queue means no search was made on this screen, so there is nothing to stop.
            requestQueue.stop();
        }
        super.onDestroy();
    }


    /**
     * Writes each user under the same keys that loadSearchData reads, replacing any earlier cache.
     * apply() saves in the background, and if building the JSON throws, nothing is written.
     */
    private void saveSearchData(ArrayList<VFFFM> list) {
        try {
            ArrayList<JSONObject> arr = new ArrayList<>();
            for (VFFFM u : list) {
                JSONObject obj = new JSONObject();
                obj.put("uid", u.getUid());
                obj.put("username", u.getName());
                obj.put("profile_photo", u.getProfile_image());
                obj.put("userExp", u.getUserXp());
                obj.put("frame", u.getFrame());
                arr.add(obj);
            }
            getSharedPreferences("search_cache", MODE_PRIVATE).edit()
                    .putString("users", new JSONArray(arr).toString()).apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Integer division truncates the dollar estimate, so 25999 beans show ~ $2. TransferCallback
     * calls this again after a transfer to refresh both labels.
     */
    void setData(){
        incomebeans.setText("" +UserDataSaver.getintgFromPrefs(this , "rcoins", 0));
        int dollar = (UserDataSaver.getintgFromPrefs(this , "rcoins", 0)) / 10000;
        incomeDorar.setText("~ $" + dollar);    }

    /**
     * Only the two buttons can close this dialog. RECIVERUID is read when Confirm is tapped, and
     * if no receiver is chosen, transferBalance shows a toast and sends nothing.
     */
    private void showConfirmDialog(String amount) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_confirm_transfer, null);

        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        TextView btnCancel = dialogView.findViewById(R.id.btnCancel);
        TextView btnConfirm = dialogView.findViewById(R.id.btnConfirm);

        tvMessage.setText("Transfer " + amount + " beans?\nThis action cannot be undone.");

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                transferBalance(MainActivity.currentUid, RECIVERUID, amount);
            }
        });

        dialog.show();
    }



    /**
     * The receiver check happens here, after confirmation rather than before the dialog. The
     * sender uid and token come from static fields on MainActivity.
     */
    private void transferBalance(String senderUid, String receiverUid, String amount) {
        if (RECIVERUID == null || RECIVERUID.isEmpty()) {
            Toast.makeText(this, "Please select user", Toast.LENGTH_SHORT).show();
            return;
        }

        // Loading dialog
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Transferring...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        OkHttpClient client = new OkHttpClient();

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("sender_uid", senderUid);
        bodyBuilder.addFormDataPart("receiver_uid", receiverUid);
        bodyBuilder.addFormDataPart("amount", amount);
        bodyBuilder.addFormDataPart("token", MainActivity.currentToken);
        MultipartBody requestBody = bodyBuilder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(Servers.Transfer_beens);
        requestBuilder.method("POST", requestBody);
        Request request = requestBuilder.build();

        // enqueue returns at once and OkHttp runs the call on a background thread.
        // TransferCallback gets the reply and is also responsible for dismissing the progress
        // dialog.
        client.newCall(request).enqueue(new TransferCallback(this,progressDialog,amount));
    }

}
