/*
 * Shows the hot-agency tab. Creating the view builds a list over agencyList and sends one GET; the
 * anonymous callback parses the reply off the main thread and posts showAgencies through
 * mainHandler. Unlike the admin tab, a failed call only logs and leaves the shown rows as they
 * were.
 */
package com.zalderio.live.Verify;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Verify.model.Agency;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * "Hot Agency" tab of Verify: a list of agencies from the server.
 */
public class HotAgencyFragment extends Fragment {

    private static final String HOT_AGENCIES_URL = Servers.BaseUrl + "/api/v1/hot_agencies";

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread OkHttp
     * answers on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Agency> agencyList = new ArrayList<>();
    private AgencyAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_agency, container, false);
        RecyclerView recyclerAgency = view.findViewById(R.id.recyclerAgency);
        recyclerAgency.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AgencyAdapter(requireContext(), agencyList);
        recyclerAgency.setAdapter(adapter);

        loadAgencies();
        return view;
    }

    private void loadAgencies() {
        // The uid and token are sent as query parameters. HttpUrl.get throws
        // IllegalArgumentException if the base URL is not a valid http or https URL.
        HttpUrl url = HttpUrl.get(HOT_AGENCIES_URL).newBuilder()
                .addQueryParameter("uid", MainActivity.currentUid)
                .addQueryParameter("token", MainActivity.currentToken)
                .build();
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Nothing is posted here, so the tab keeps its earlier rows, or stays empty on a
                // first load.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                List<Agency> list = new ArrayList<>();
                try {
                    // A missing body, or text that is not a JSON object, throws here and falls to
                    // the catch, so an empty list is still posted.
                    JSONObject json = new JSONObject(response.body() != null ? response.body().string() : "");
                    JSONArray data = json.optJSONArray("data");
                    if (data != null) {
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject item = data.optJSONObject(i);
                            // Non-object entries are skipped. Absent fields become an empty string
                            // or 0, so an entry with only agency_name gives host_count 0 and
                            // total_coin 0.
                            if (item == null) continue;
                            list.add(new Agency(
                                    item.optString("agency_name"),
                                    item.optString("agency_code"),
                                    item.optInt("host_count"),
                                    item.optInt("total_coin"),
                                    item.optString("image_url")
                            ));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after a partial parse too, so rows added before an exception are still
                // shown.
                mainHandler.post(() -> showAgencies(list));
            }
        });
    }

    private void showAgencies(List<Agency> agencies) {
        // A late reply that arrives after the fragment is detached or its view is destroyed is
        // dropped here.
        if (!isAdded() || getView() == null) return;
        agencyList.clear();
        agencyList.addAll(agencies);
        adapter.notifyDataSetChanged();
    }
}
