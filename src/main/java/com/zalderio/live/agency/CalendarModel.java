/*
 * Holds one calendar day as a date string, active hours and coins; AgencyProfileCallback builds it
 * on a tap and CalendarAdapter reads it.
 */
package com.zalderio.live.agency;

public class CalendarModel {
    private String date;
    private double activeHours;
    private int coinEarned;

    public CalendarModel(String date, double activeHours, int coinEarned) {
        this.date = date;
        this.activeHours = activeHours;
        this.coinEarned = coinEarned;
    }

    public double getActiveHours() {
        return activeHours;
    }

    public int getCoinEarned() {
        return coinEarned;
    }

    public String getDate() {
        return date;
    }
}
