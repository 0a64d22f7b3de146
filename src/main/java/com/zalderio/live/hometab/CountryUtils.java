/*
 * Turns free-form country input into one canonical code and picks the user's starting country.
 * normalizeCountryCode maps null, blank, "HOT", "POPULAR", "ALL" and unknown names to ALL. It
 * keeps GLOBAL, upper-cases two-letter values, and resolves full country names to ISO codes.
 * resolveUserCountryCode checks saved preferences in a fixed order and then the device region.
 */
package com.zalderio.live.hometab;

import android.content.Context;

import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.explore.More.CountryModel;

import java.util.List;
import java.util.Locale;

public final class CountryUtils {
    public static final String ALL = "ALL";

    private CountryUtils() {
    }

    public static List<CountryModel> getAllCountries(Context context) {
        return CountryData.getAllCountries(context);
    }

    public static String normalizeCountryCode(String input) {
        if (input == null) {
            return ALL;
        }

        String value = input.trim();
        if (value.isEmpty()
                || "HOT".equalsIgnoreCase(value)
                || "POPULAR".equalsIgnoreCase(value)) {
            return ALL;
        }
        if ("ALL".equalsIgnoreCase(value)) {
            return ALL;
        }
        if ("GLOBAL".equalsIgnoreCase(value)) {
            return value.toUpperCase(Locale.US);
        }

        // Any two characters are accepted without checking, so "in" becomes "IN" and "zz" becomes
        // "ZZ".
        if (value.length() == 2) {
            return value.toUpperCase(Locale.US);
        }

        // Fallback: Try to find ISO code by name using system Locale data
        for (String isoCode : Locale.getISOCountries()) {
            Locale locale = new Locale("", isoCode);
            // Names match in English or in the device language, ignoring case, so "germany"
            // returns "DE".
            if (value.equalsIgnoreCase(locale.getDisplayCountry(Locale.ENGLISH)) ||
                    value.equalsIgnoreCase(locale.getDisplayCountry())) {
                return isoCode;
            }
        }

        return ALL;
    }

    public static String resolveUserCountryCode(Context context) {
        // The first non-blank value wins, in this order: UserDataSaver's "country_code", then
        // "country", then the same two keys in MyAppPrefs. If that value normalizes to ALL, the
        // device region is used; an empty region gives ALL.
        String code = UserDataSaver.getStringFromPrefs(context, "country_code", "");
        if (code.trim().isEmpty()) {
            code = UserDataSaver.getStringFromPrefs(context, "country", "");
        }
        if (code.trim().isEmpty()) {
            code = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("country_code", "");
        }
        if (code.trim().isEmpty()) {
            code = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("country", "");
        }

        String normalized = normalizeCountryCode(code);
        if (!ALL.equals(normalized)) {
            return normalized;
        }

        String localeCode = normalizeCountryCode(Locale.getDefault().getCountry());
        return ALL.equals(localeCode) ? ALL : localeCode;
    }
}
