/*
 * Turns the hot-admin reply into Admin rows and hands them to the fragment through fetchData on
 * the main looper, on both success and failure.
 */
package com.zalderio.live.Verify;

import android.os.Handler;
import android.os.Looper;

import com.zalderio.live.Verify.model.Admin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses the hot-admin list off the main thread and hands it to the fragment on the main thread.
 */
public class HotAdminListCallback implements Callback {
    private final HotAdminFragment fragment;

    public HotAdminListCallback(HotAdminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A failed call posts an empty list, which clears any rows the fragment already shows.
        new Handler(Looper.getMainLooper()).post(() -> fetchData(this, new ArrayList<>()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ArrayList<Admin> list = new ArrayList<>();
        try {
            // A missing body, or text that is not a JSON object, throws here and is caught below,
            // leaving the list empty.
            JSONObject json = new JSONObject(response.body() != null ? response.body().string() : "");
            JSONArray data = json.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.optJSONObject(i);
                    // Entries that are not objects are skipped. Missing fields become an empty
                    // string or 0, so an entry holding only owner_name gives member_count 0.
                    if (item == null) continue;
                    list.add(new Admin(
                            item.optString("owner_name"),
                            item.optString("agency_code"),
                            item.optInt("member_count"),
                            item.optString("profile_photo"),
                            item.optString("owner_uid")
                    ));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted even after an exception, so rows parsed before a failure are still shown.
        new Handler(Looper.getMainLooper()).post(() -> fetchData(this, list));
    }

    // Entry point used on the main thread once the list is parsed.
    public static void fetchData(HotAdminListCallback callback, ArrayList list) {
        callback.fragment.showAdmins(list);
    }
}
