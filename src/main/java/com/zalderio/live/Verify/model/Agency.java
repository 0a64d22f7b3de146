/*
 * Holds one agency's display data: name, code, host count, total coin and image URL. The
 * constructor sets them and they are read through getters; there are no setters.
 */
package com.zalderio.live.Verify.model;

public class Agency {
    private String  agencyName;
    private String  agencyCode;
    private int hostCount;
    private int totalCoin;
    private String imageUrl;

    /**
     * hostCount and totalCoin are adjacent ints, so swapping them at a call site compiles without
     * error.
     */
    public Agency(String agencyName,
                  String agencyCode,
                  int hostCount,
                  int totalCoin,
                  String imageUrl
    ) {
        this.agencyName = agencyName;
        this.agencyCode = agencyCode;
        this.hostCount = hostCount;
        this.totalCoin = totalCoin;
        this.imageUrl = imageUrl;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public int getHostCount() {
        return hostCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getTotalCoin() {
        return totalCoin;
    }
}
