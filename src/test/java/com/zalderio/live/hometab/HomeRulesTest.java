/*
 * Feeds HomeApiClient.handleRoomsResponse hand-written replies and checks
 * CountryUtils.normalizeCountryCode on sample names, with no server or screen. The replies use
 * org.json's lenient syntax, with unquoted keys and single-quoted strings.
 */
package com.zalderio.live.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The rules the home lists rest on: which rooms a reply lists, and how a country is named. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Test
    public void aRoomsReplyListsLiveRoomsOnlyAndAFailedReplyIsAnError() throws Exception {
        AtomicReference<List<LiveRoomModel>> rooms = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        HomeApiClient.RoomsCallback callback = new HomeApiClient.RoomsCallback() {
            public void onSuccess(List<LiveRoomModel> list) { rooms.set(list); }
            public void onError(Exception e) { error.set(e); }
        };
        // Of the four rows, id 1 (live) and id 4 (no status) are expected to stay, while " Offline
        // " with spaces and a capital and "ended" are dropped. Row 4 has both country_code 'in'
        // and country 'India', and its code is expected from country_code, kept in lower case.
        HomeApiClient.handleRoomsResponse(callback, new JSONObject("{status:'success', data:["
                + "{id:1, title:'On', status:'live', country:'NP'}, {room_id:2, title:'Off', status:' Offline '},"
                + "{id:3, title:'Gone', status:'ended'}, {id:4, title:'Coded', country_code:'in', country:'India'}]}"));
        assertEquals(2, rooms.get().size());
        assertEquals("NP", rooms.get().get(0).getCountryCode());
        assertEquals(4, rooms.get().get(1).getId());
        assertEquals("in", rooms.get().get(1).getCountryCode());

        // A reply whose status is "error" must reach onError. rooms keeps the earlier list,
        // because this callback only sets error there.
        HomeApiClient.handleRoomsResponse(callback, new JSONObject("{status:'error', message:'down'}"));
        assertNotNull(error.get());
    }

    @Test
    public void countriesAreNamedByCodeOrNameAndThePseudoCountriesMeanNoFilter() {
        // Codes are expected trimmed and upper-cased, and a full name maps to its code. The labels
        // Hot and Popular and an unknown name all map to ALL, while global stays a separate
        // GLOBAL.
        assertEquals("IN", CountryUtils.normalizeCountryCode(" in "));
        assertEquals("NP", CountryUtils.normalizeCountryCode("Nepal"));
        assertEquals("ALL", CountryUtils.normalizeCountryCode("Hot"));
        assertEquals("ALL", CountryUtils.normalizeCountryCode("Popular"));
        assertEquals("ALL", CountryUtils.normalizeCountryCode("Atlantis"));
        assertEquals("GLOBAL", CountryUtils.normalizeCountryCode("global"));
    }
}
