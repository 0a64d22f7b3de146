/*
 * Shows an admin's agency summary, fetched from the server in one POST: name, code, agent count,
 * and coin income for today and this month. onCreate wires the views, hides the main content and
 * calls loadAdminData with the session values held on MainActivity. The reply arrives in
 * parseAdminData or handleAdminLoadError, and both first hide the progress dialog. Content becomes
 * visible only when the reply has success set to true; a failure, a non-success reply or a
 * malformed reply shows a blocking dialog whose OK button closes the screen.
 */
package com.zalderio.live.Verify;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.WindowDisplay;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;
import androidx.activity.EdgeToEdge;
import com.android.volley.VolleyError;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONObject;
import com.android.volley.toolbox.StringRequest;
import com.zalderio.live.Utils.Servers;

public class AdminCenter extends AppCompatActivity {

    ImageView back;
    TextView adminName, adminId, totalAgents, dailyIncome, monthlyIncome;
    ImageView adminAvatar;
    View mainContent;

    Dialog progressDialog;
    private RequestQueue requestQueue;

    private static final String API_URL =
            Servers.BaseUrl + "/api/admin_agency_income";

    /**
     * Abbreviates coin totals to at most two decimals: 1_500_000 gives "1.5M", 12_340 gives
     * "12.34K", and 999 or any negative value is printed whole.
     */
    private String formatCoin(long value) {
        DecimalFormat df = new DecimalFormat("0.##");
        if (value >= 1_000_000) {
            return df.format(value / 1_000_000.0) + "M";
        } else if (value >= 1_000) {
            return df.format(value / 1_000.0) + "K";
        } else {
            return String.valueOf(value);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_admin_center);

        WindowDisplay.fitContent(this);
        WindowDisplay.statusBar(this, Color.TRANSPARENT);
        WindowDisplay.systemUi(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        WindowDisplay.navigationBar(this, getResources().getColor(R.color.white));

        adminName = findViewById(R.id.adminName);
        adminId = findViewById(R.id.adminId);
        totalAgents = findViewById(R.id.totalAgents);
        dailyIncome = findViewById(R.id.dailyIncome);
        monthlyIncome = findViewById(R.id.monthlyIncome);
        adminAvatar = findViewById(R.id.adminAvatar);
        back = findViewById(R.id.back);
        mainContent = findViewById(R.id.main);

        back.setOnClickListener(v -> dismissOnBack(v));

        // Stays invisible until a successful reply has filled every field, so default layout
        // values are never shown as data.
        mainContent.setVisibility(View.INVISIBLE);
        loadAdminData(
                MainActivity.currentUid,
                MainActivity.currentToken
        );

    }

    private void parseAdminData(String response) {

        // The spinner is hidden before parsing so it goes away whether parsing succeeds or throws.
        hideProgressDialog();
        try {
            JSONObject obj = new JSONObject(response);

            // getBoolean throws when "success" is missing, which lands in the catch below and is
            // handled the same as false; a missing admin field does the same.
            if (obj.getBoolean("success")) {

                adminName.setText(obj.getString("admin_name"));
                adminId.setText("Id:" + obj.getString("admin_code"));
                totalAgents.setText("Number of agents : " + obj.getInt("total_agencies"));

                dailyIncome.setText(formatCoin(obj.getLong("total_today_coinIncome")));
                monthlyIncome.setText(formatCoin(obj.getLong("total_month_coinIncome")));

                mainContent.setVisibility(View.VISIBLE);

            } else {
                showNotAdminDialog();
            }

        } catch (Exception e) {
            showNotAdminDialog();
        }
    }

    /**
     * Volley sends network failures and non-2xx statuses here; the error details are not used.
     */
    private void  handleAdminLoadError(VolleyError error){
        hideProgressDialog();
        showNotAdminDialog();
    }

    private  void dismissOnBack(View v){
        finish();
    }

    private void dismissNotAdminDialog(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // The filter accepts every request, so all pending ones are cancelled and their
            // listeners do not run after the views are gone.
            requestQueue.cancelAll(r -> true);
            requestQueue.stop();
        }
        // Also dismisses the spinner if the screen closes mid-request, since the dialog belongs to
        // this activity's window.
        hideProgressDialog();
    }


    /**
     * Shows the spinner, builds a POST with uid and token, and enqueues it on a new queue. The
     * queue is kept in requestQueue so that onDestroy can cancel and stop it.
     */
    private void loadAdminData(String userId, String token) {

        showProgressDialog();

        // method 1 is a POST request
        StringRequest request =
                new StringRequest(
                        1,
                        API_URL,
                        this::parseAdminData,
                        this::handleAdminLoadError
                ) {
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("uid", userId);
                        params.put("token", token);
                        return params;
                    }
                };

        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    private void showNotAdminDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_not_admin);
        // Not cancelable, so back presses and outside taps do nothing; the OK button is the only
        // way out, and it also finishes the activity.
        dialog.setCancelable(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );
        }


        TextView btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(v -> dismissNotAdminDialog(dialog, v));

        dialog.show();
    }

    private void showProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(new ProgressBar(this));
        // Non-cancelable so the user cannot dismiss it while the request is in flight; only
        // hideProgressDialog removes it.
        progressDialog.setCancelable(false);

        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );
        }

        progressDialog.show();
    }

    private void hideProgressDialog() {
        // The null and isShowing checks let this be called from both reply paths and from
        // onDestroy, even when no dialog was created or it is already dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
