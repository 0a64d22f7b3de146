/*
 * Calls HomeApiClient directly, with no screen. A host signs up in Nepal and opens an audio room,
 * and then loadRooms and loadCountries are checked against that room. Each callback writes an
 * AtomicReference, which the test thread reads while StubServer.await polls.
 */
package com.zalderio.live.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalderio.live.StubServer;
import com.zalderio.live.Volley.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The home tab's room and country lists show what hosts opened on the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    @Test
    public void roomsAndCountriesListWhatHostsOpened() throws Exception {
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // the home lists keep Volley's cache for a while; earlier tests' screens may have filled it
        VolleySingleton.getInstance(context).getQueue().getCache().clear();
        // The nanosecond clock makes this a new account, so the signup creates a fresh host with
        // region NP.
        String providerUid = "host-" + System.nanoTime();
        JSONObject host = StubServer.post("google_signup", "googleUid", providerUid, "googleName", "Host One",
                "device_id", "d-" + providerUid, "region", "NP").getJSONObject("user");
        StubServer.post("rooms", "uid", host.getString("uid"), "token", host.getString("token"), "title", "Evening songs",
                "type", "Audio", "channel_name", "Channel_Audio" + host.getString("uid"), "country_code", "NP");

        AtomicReference<List<LiveRoomModel>> rooms = new AtomicReference<>();
        // The country is asked for in lower case ("np") while the room was opened with "NP". The
        // single room expected below means the lower-case request still finds it.
        HomeApiClient.loadRooms(context, "np", this, new HomeApiClient.RoomsCallback() {
            @Override
            public void onSuccess(List<LiveRoomModel> list) {
                rooms.set(list);
            }

            @Override
            public void onError(Exception exception) {
                // An error sets an empty list, so the wait below ends and the size check fails
                // instead of the wait going unmet.
                rooms.set(new ArrayList<>());
            }
        });
        StubServer.await(() -> rooms.get() != null);
        assertEquals(1, rooms.get().size());
        assertEquals("Evening songs", rooms.get().get(0).getTitle());

        AtomicReference<JSONArray> countries = new AtomicReference<>();
        HomeApiClient.loadCountries(context, this, new HomeApiClient.CountriesCallback() {
            @Override
            public void onSuccess(JSONArray list) {
                countries.set(list);
            }

            @Override
            public void onError(Exception exception) {
                countries.set(new JSONArray());
            }
        });
        StubServer.await(() -> countries.get() != null);
        // Checked on the reply's text, so any entry holding "NP" passes.
        assertTrue(countries.get().toString().contains("NP"));
    }
}
