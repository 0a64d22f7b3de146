package com.zalderio.live.Utils;

import com.hbb20.CCPCountry;

import java.util.ArrayList;
import java.util.List;

/**
 * A country code with its flag drawable, taken from the country-code picker's master list.
 */
public class CountryInfo {
    public final String code;
    private final int flagResId;

    public CountryInfo(String code, int flagResId) {
        this.code = code;
        this.flagResId = flagResId;
    }

    public int getFlagResId() {
        return flagResId;
    }

    public static List<CountryInfo> getAll() {
        List<CountryInfo> list = new ArrayList<>();
        for (CCPCountry country : CCPCountry.getLibraryMasterCountriesEnglish()) {
            list.add(new CountryInfo(country.getNameCode(), country.getFlagID()));
        }
        return list;
    }
}
