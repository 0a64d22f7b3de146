/*
 * Shows the hot-admin tab. Creating the view builds a list over adminList and sends one GET;
 * HotAdminListCallback parses the reply off the main thread and hands the rows back to showAdmins
 * on it. adminList stays one instance and is refilled in place: showAdmins clears and refills it,
 * then tells the adapter to redraw.
 */
package com.zalderio.live.Verify;

import android.os.Bundle;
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
import com.zalderio.live.Verify.model.Admin;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * "Hot Admin" tab of Verify: a list of agency admins from the server.
 */
public class HotAdminFragment extends Fragment {

    private static final String HOT_ADMINS_URL = Servers.BaseUrl + "/api/v1/hot_admins";

    private final OkHttpClient client = new OkHttpClient();
    private final List<Admin> adminList = new ArrayList<>();
    private AdminAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_admin, container, false);
        RecyclerView recyclerAdmin = view.findViewById(R.id.recyclerAdmin);
        recyclerAdmin.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AdminAdapter(requireContext(), adminList);
        recyclerAdmin.setAdapter(adapter);

        // A request goes out on each view creation, so recreating the view fetches the list again.
        loadAdmins();
        return view;
    }

    private void loadAdmins() {
        // HttpUrl.get throws IllegalArgumentException if the base URL is not a valid http or https
        // URL. The uid and token are sent as query parameters.
        HttpUrl url = HttpUrl.get(HOT_ADMINS_URL).newBuilder()
                .addQueryParameter("uid", MainActivity.currentUid)
                .addQueryParameter("token", MainActivity.currentToken)
                .build();
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new HotAdminListCallback(this));
    }

    /**
     * Called on the main thread with the parsed rows. Ignored once the view is gone.
     */
    void showAdmins(List<Admin> admins) {
        // The reply may arrive after the fragment is detached or its view is destroyed. Returning
        // here leaves the list untouched.
        if (!isAdded() || getView() == null) return;
        adminList.clear();
        adminList.addAll(admins);
        adapter.notifyDataSetChanged();
    }
}
