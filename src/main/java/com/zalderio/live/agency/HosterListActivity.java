/*
 * Shows one agency's hosters. onCreate binds the header views, reads the agency_code extra, wires
 * the back, dashboard and invite buttons, and starts fetchAgencyProfile with an
 * AgencyProfileCallback. The fetch posts the code as JSON on a background thread and hands the
 * resulting string to the callback on the main thread, which fills the package-private views and
 * the list. A tapped hoster comes back through showHosterDetailDialog as a four-column calendar
 * grid.
 */
package com.zalderio.live.agency;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.WindowDisplay;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;

public class HosterListActivity extends AppCompatActivity {
    private CircleImageView profilePhoto;
    /**
     * Package-private views like this are written by AgencyProfileCallback, not by this class.
     */
    RecyclerView hostersrec;
    private TextView agentcode;
    TextView totalHostsValue;
    TextView activeHostsValue;
    TextView totalEarningsValue;
    TextView userName;
    TextView TotalHoster;
    /**
     * Receives the raw fetch result, which may be a response body, "Error: <code>" or "Exception:
     * <message>"; called on the main thread.
     */
    public interface Callback {
        void onResponse(String response);
    }
    @Override
    public void onCreate(Bundle p_savedInstanceState) {
        super.onCreate(p_savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_hoster_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), HosterListActivity::applyWindowInsets);
        ProgressBar p_progressBar = findViewById(R.id.progressBar);
        profilePhoto = findViewById(R.id.profilePhoto);
        userName = findViewById(R.id.userName);
        TotalHoster = findViewById(R.id.TotalHoster);
        agentcode = findViewById(R.id.agentcode);
        totalHostsValue = findViewById(R.id.totalHostsValue);
        activeHostsValue = findViewById(R.id.activeHostsValue);
        totalEarningsValue = findViewById(R.id.totalEarningsValue);
        // May be null when the extra is missing; the label then reads "Agency Code:null" and the
        // payload sends the string "null".
        String agencyCode = getIntent().getStringExtra("agency_code");
        WindowDisplay.statusBar(this, Color.rgb(8, 8, 24));
        WindowDisplay.navigationBar(this, Color.rgb(5, 5, 16));
        findViewById(R.id.back).setOnClickListener(view -> goBack(view));
        findViewById(R.id.openDashboard).setOnClickListener(view -> launchHostDashboard(view));
        findViewById(R.id.inviteHost).setOnClickListener(view -> sendAgencyInvite(agencyCode, view));
        agentcode.setText("Agency Code:" + agencyCode);
        hostersrec = findViewById(R.id.hosters);
        // Vertical list; its adapter is set only when the fetched status is true.
        hostersrec.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fetchAgencyProfile(agencyCode, p_progressBar, new AgencyProfileCallback(this));
    }

    private void goBack(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void launchHostDashboard(View view) {
        startActivity(new Intent(this, HostDashboardActivity.class));
    }

    /**
     * Shares plain text containing the agency code through a system chooser; a null code appears
     * as "null".
     */
    private void sendAgencyInvite(String agencyCode, View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Join my Acme Stream agency. Agency code: " + agencyCode);
        startActivity(Intent.createChooser(share, "Invite new host"));
    }

    /**
     * Applies the chosen system insets as padding on the root view, so content clears the
     * edge-to-edge bars.
     */
    private static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets m = insets.getInsets(647);
        v.setPadding(m.left, m.top, m.right, m.bottom);
        return insets;
    }

    /**
     * Called from the hoster list's click handler; days are shown in their given order, four per
     * row, and Close only dismisses.
     */
    void showHosterDetailDialog(List<CalendarModel> data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_calendar, null);
        builder.setView(dialogView);
        RecyclerView rv = dialogView.findViewById(R.id.recyclerViewCalendar);
        rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        CalendarAdapter adapter = new CalendarAdapter(this, data);
        rv.setAdapter(adapter);
        builder.setPositiveButton("Close", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    public void fetchAgencyProfile(
            String agencyCode,
            ProgressBar progressBar,
            HosterListActivity.Callback p_callback) {
        // Shown before the task starts and hidden in onPostExecute whatever string the task
        // returns.
        progressBar.setVisibility(View.VISIBLE);
        new AsyncTask<Void, Void, String>() {
            @Override
            public String doInBackground(Void... voids) {
                // A new client is built on every fetch.
                OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                OkHttpClient client = builder.build();

                // Agency code is quoted so it cannot break the JSON payload
                String jsonPayload = "{\"agency_code\":" + JSONObject.quote(String.valueOf(agencyCode)) + "}";

                // An unparsable media type leaves the body without one
                MediaType JSON = null;
                try {
                    JSON = MediaType.get("application/json");
                } catch (IllegalArgumentException e) {
                }
                RequestBody requestBody = RequestBody.create(jsonPayload, JSON);

                // Request Builder setup
                Request.Builder r = new Request.Builder();
                r.url(Servers.Agency_profile);
                r.method("POST", requestBody);
                r.addHeader("Content-Type", "application/json");
                Request request = r.build();

                try {
                    Call realCall = client.newCall(request);
                    // try-with-resources closes the response after the body is read; a non-2xx
                    // status becomes e.g. "Error: 404" instead of the body.
                    try (Response response = realCall.execute()) {
                        // Response ko string ke roop mein return karein
                        return response.isSuccessful() ? response.body().string() : "Error: " + response.code();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Execution failures become a string too, so the callback gets a value rather
                    // than an exception.
                    return "Exception: " + e.getMessage();
                }
            }
            @Override
            public void onPostExecute(String result) {
                super.onPostExecute(result);
                progressBar.setVisibility(android.view.View.GONE);
                // onPostExecute runs on the main thread, which lets the callback touch views
                // directly.
                if (p_callback != null) p_callback.onResponse(result);
            }
        }.execute();
    }

}
