/*
 * Holds one country entry for the country pickers: display name, flag drawable resource, country
 * code, and a region with its icon. The adapters match entries by country code and draw name and
 * flag. The short constructor fills region "Other" with a globe icon and leaves isHot false. The
 * region getters apply the same defaults when the full constructor received null.
 */
package com.zalderio.live.explore.More;

public class CountryModel {
    private String phoneCode;
    private String name;
    private int flagRes;
    private String countryCode;
    private String region;
    private String regionIcon;
    /**
     * Only set through the full constructor, so entries built with the short constructor always
     * report false.
     */
    private boolean isHot; // To identify the 'Hot' list region.

    public String getCountryCode() {
        return countryCode;
    }
    public int getFlagRes() {
        return flagRes;
    }
    // Constructor with default region
    public CountryModel(String name, int flagRes, String countryCode) {
        this.name = name;
        this.flagRes = flagRes;
        this.countryCode = countryCode;
        this.region = "Other"; // Default region
        this.regionIcon = "🌐";
    }

    // Full constructor
    public CountryModel(String name, int flagRes, String countryCode, String region, String regionIcon, boolean isHot) {
        this.name = name;
        this.flagRes = flagRes;
        this.countryCode = countryCode;
        this.region = region;
        this.regionIcon = regionIcon;
        this.isHot = isHot;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        // A null region, possible only through the full constructor, reads as "Other", the same
        // default the short constructor stores.
        return region == null ? "Other" : region;
    }

    public String getRegionIcon() {
        return regionIcon == null ? "🌐" : regionIcon;
    }

    public boolean isHot() {
        return isHot;
    }
}
