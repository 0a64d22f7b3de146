/*
 * Lists the beans transfer history for the current user. onCreate binds the views and calls
 * fetchCoinSeller. That method posts the uid from MainActivity.currentUid as a multipart form,
 * shows a blocking progress dialog and hands the reply to BeansHistoryCallback. The callback lives
 * in another class and reaches the private progress dialog and list through the static accessors.
 * HistoryModel is the row type for one entry.
 */
package com.zalderio.live.Deposit;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.WindowDisplay;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;

public class BeansTransferHistory extends AppCompatActivity {
    private RecyclerView recyclerView;
    TextView tvNoData;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beans_transfer_history);
        EdgeToEdge.enable(this);
        WindowDisplay.fitContent(this);
        ImageView btnBack = findViewById(R.id.back);
        recyclerView = findViewById(R.id.recyclerView);
        tvNoData = findViewById(R.id.tvNoData);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fetchCoinSeller();
    }

    private void fetchCoinSeller() {
        String uid = MainActivity.currentUid;

        OkHttpClient client = new OkHttpClient();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("uid", uid);
        RequestBody requestBody = builder.build();

        Request request = new Request.Builder()
                .url(Servers.Get_coin_seller_history)
                .post(requestBody)
                .build();
        // This runs from onCreate on the main thread, so runOnUiThread creates the dialog
        // immediately, and progressDialog is already set before the callback can ask for it.
        runOnUiThread(this::createLoadingDialog);

        client.newCall(request).enqueue(new BeansHistoryCallback(this));
    }

    private void createLoadingDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading history...");
        // Back presses and outside taps do not close it; it stays up until it is dismissed
        // programmatically.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    // Accessors used by the history callback
    public static ProgressDialog getProgressDialog(BeansTransferHistory history) {
        return history.progressDialog;
    }

    public static RecyclerView getRecyclerView(BeansTransferHistory history) {
        return history.recyclerView;
    }

    /**
     * As an inner, non-static class, each instance needs an enclosing BeansTransferHistory, for
     * example history.new HistoryModel(...). Its amount is a double, unlike the int bean balance
     * kept in preferences.
     */
    public class HistoryModel {
        public String uid;
        public String username;
        public String image;
        public double amount;
        public String dateTime;

        public HistoryModel(String uid, String username, String image, double amount, String dateTime) {
            this.uid = uid;
            this.username = username;
            this.image = image;
            this.amount = amount;
            this.dateTime = dateTime;
        }
    }
}
