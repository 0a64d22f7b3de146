/*
 * Checks helper rules that need no stub server but do use the Robolectric application context and
 * its shared preferences: which frame, entry effect or VIP record counts as current given purchase
 * and expiry strings built around the present clock, how the JSON readers answer on null, missing
 * or broken input, how activity totals add up over days, and how country names and codes are
 * normalised, including one read back from saved preferences.
 */
package com.zalderio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.JsonParserUtil;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.hometab.CountryUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The expiry, JSON and country rules that the wallet, store, profile and home screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    /**
     * Formats the current time shifted by the offset, in the same pattern as the records' date
     * fields, so at(-86_400_000L) is this moment one day back; building dates this way keeps every
     * window relative to when the test runs.
     */
    private static String at(long offsetMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    @Test
    public void framesEffectsAndVipCountOnlyInsideTheirDates() throws Exception {
        // Past and future bracket now by one day each, while older to past is a window that has
        // already closed.
        String past = at(-86_400_000L), future = at(86_400_000L), older = at(-2 * 86_400_000L);
        // Of the four frames, only d is active, carries no expired flag and has dates around now;
        // a is flagged expired, b's expiry is already past and c is inactive, and the reader is
        // expected to return d.
        String frames = "[{\"active\":true,\"expired\":true,\"purchase_date\":\"" + past + "\",\"expiry_date\":\"" + future + "\",\"frame_url\":\"a\"},"
                + "{\"active\":true,\"expired\":false,\"purchase_date\":\"" + older + "\",\"expiry_date\":\"" + past + "\",\"frame_url\":\"b\"},"
                + "{\"active\":false,\"purchase_date\":\"" + past + "\",\"expiry_date\":\"" + future + "\",\"frame_url\":\"c\"},"
                + "{\"active\":true,\"purchase_date\":\"" + past + "\",\"expiry_date\":\"" + future + "\",\"frame_url\":\"d\"}]";
        assertEquals("d", DateUtils.getActiveFrameUrlFromString(frames));
        // Input that is not JSON gives an empty string rather than an exception.
        assertEquals("", DateUtils.getActiveFrameUrlFromString("not json"));

        Context context = RuntimeEnvironment.getApplication();
        // The same array saved under the frame key must lead the preference-reading variant to the
        // same answer, d.
        UserDataSaver.saveStringToPrefs(context, "frame", frames);
        assertEquals("d", DateUtils.getActiveFrameUrlWithDateCheck(context));
        // Unlike frame a, this effect is flagged expired yet is still expected back because its
        // dates hold, so for entry effects the dates decide.
        UserDataSaver.saveStringToPrefs(context, "entry_effect_json", "[{\"active\":true,\"expired\":true,\"purchase_date\":\""
                + past + "\",\"expiry_date\":\"" + future + "\",\"effects_url\":\"e\"}]");
        assertEquals("e", DateUtils.getActiveEntryEffectUrl(context));

        // An empty start date is enough to make the VIP inactive, even with an expiry a day ahead.
        assertFalse(DateUtils.isVipActive("", future));
        // A valid VIP record needs status true and a pass_date start; the next two records show
        // that a purchase_date in its place, or status false, fails even inside the same dates.
        assertTrue(DateUtils.isVipValid(new JSONObject().put("status", true).put("pass_date", past).put("expiry_date", future)));
        assertFalse(DateUtils.isVipValid(new JSONObject().put("status", true).put("purchase_date", past).put("expiry_date", future)));
        assertFalse(DateUtils.isVipValid(new JSONObject().put("status", false).put("pass_date", past).put("expiry_date", future)));
    }

    /**
     * An explicit null reads back as null, and unparsable JSON reads as 0. For totals the first
     * day adds 1.5 hours, 10 coins and its 2 sessions; the second day's non-numeric coin_earned
     * ends the sum, so the third day's 5 coins are never added and the coin total stays 10 rather
     * than 15.
     */
    @Test
    public void jsonReadersTreatMissingAndNullAlikeAndTotalsStopAtABadDay() throws Exception {
        assertNull(JsonParserUtil.getString("{\"a\":null}", "a"));
        assertEquals("x", JsonParserUtil.getString("{\"a\":\"x\"}", "a"));
        assertEquals(0, JsonParserUtil.getInt("{broken", "a"));
        assertEquals(7L, JsonParserUtil.getLong("{\"a\":7}", "a"));
        JsonParserUtil.ActivityTotals t = JsonParserUtil.getTotals(new JSONArray(
                "[{\"active_hours\":1.5,\"coin_earned\":10,\"sessions\":[{},{}]},{\"coin_earned\":\"x\"},{\"coin_earned\":5}]"));
        assertEquals(1.5, t.totalActiveHours, 0.0001);
        assertEquals(10, t.totalCoins);
        assertEquals(2, t.totalSessions);
    }

    @Test
    public void countryCodesNormalise() {
        // A padded category word and an unknown name such as Atlantis both come back as ALL, while
        // codes in any case and full country names map to upper-case two-letter codes.
        assertEquals(CountryUtils.ALL, CountryUtils.normalizeCountryCode(" hot "));
        assertEquals("GLOBAL", CountryUtils.normalizeCountryCode("global"));
        assertEquals("BD", CountryUtils.normalizeCountryCode("bd"));
        assertEquals("DE", CountryUtils.normalizeCountryCode("Germany"));
        assertEquals(CountryUtils.ALL, CountryUtils.normalizeCountryCode("Atlantis"));
        Context context = RuntimeEnvironment.getApplication();
        // The country name is written under the key that resolveUserCountryCode reads, so the
        // expected IN comes from mapping the saved name.
        context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit().putString("country", "India").apply();
        assertEquals("IN", CountryUtils.resolveUserCountryCode(context));
    }
}
