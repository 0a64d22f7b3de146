/*
 * Turns the agency profile JSON string into content for HosterListActivity. When status is true it
 * writes the agency name and hoster counts. It then builds one HosterListModel per hoster while
 * summing coins and counting hosters with any active hours, sorts the list with HosterComparator
 * and installs a HosterListAdapter. That adapter's click handler turns the tapped hoster's
 * calendar into CalendarModel items and opens the detail dialog.
 */
package com.zalderio.live.agency;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

class AgencyProfileCallback implements HosterListActivity.Callback {
    /**
     * Owning screen; its package-private views are written directly, from onPostExecute on the
     * main thread.
     */
    final HosterListActivity activity;

    public AgencyProfileCallback(HosterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Non-JSON results such as "Error: 404" or "Exception: ..." make this throw, so the
            // outer catch runs and no view changes.
            JSONObject jsonResponse = new JSONObject(response);

            // getBoolean throws if status is absent, and false leaves every view untouched.
            if (jsonResponse.getBoolean("status")) {
                JSONObject agency = jsonResponse.getJSONObject("agency");
                JSONArray hosters = jsonResponse.getJSONArray("hosters");

                String agencyname = agency.getString("agency_name");

                activity.userName.setText(agencyname);
                activity.TotalHoster.setText(hosters.length() + " Hoster");

                activity.totalHostsValue.setText(String.valueOf(hosters.length()));

                int totalActiveHosts = 0;
                long totalEarnings = 0;

                ArrayList<HosterListModel> hosterList = new ArrayList<>();

                for (int q = 0; q < hosters.length(); q++) {
                    JSONObject hosterObj = hosters.getJSONObject(q);

                    // A hoster missing calendar or user throws here and ends the loop after the
                    // name and count texts were set, but before the totals and adapter.
                    JSONArray clander = hosterObj.getJSONArray("calendar");
                    JSONObject user = hosterObj.getJSONObject("user");

                    // The model keeps these same JSON instances, which the comparator and click
                    // handler read later.
                    HosterListModel hosterModel = new HosterListModel(clander, user);
                    hosterList.add(hosterModel);

                    // ✅ Per hoster active check
                    boolean isHostActive = false;

                    for (int i = 0; i < clander.length(); i++) {
                        JSONObject day = clander.optJSONObject(i);
                        if (day != null) {
                            // Example day {coin_earned: 120, active_hours: 0} adds 120 to the
                            // earnings but leaves the hoster inactive.
                            long coin = day.optLong("coin_earned", 0);
                            double activeHours = day.optDouble("active_hours", 0);

                            totalEarnings += coin;

                            // ✅ Active if any day has hours > 0
                            if (activeHours > 0) {
                                isHostActive = true;
                            }
                        }
                    }

                    if (isHostActive) {
                        totalActiveHosts++;
                    }
                }

                activity.activeHostsValue.setText(String.valueOf(totalActiveHosts));
                // Totals are computed before sorting, so the order does not affect them; grouping
                // follows the default locale, e.g. 1234567 as 1,234,567 in English.
                activity.totalEarningsValue.setText(NumberFormat.getIntegerInstance().format(totalEarnings));

                // ✅ sort
                Collections.sort(hosterList, new HosterComparator());

                // ✅ adapter set
                HosterListAdapter adapter = new HosterListAdapter(activity, hosterList, hosterModel -> {
                    // Runs on a row tap. Unlike the opt calls above, these getters throw on any
                    // missing key, which ends in the toast below.
                    try {

                        ArrayList<CalendarModel> calendarList = new ArrayList<>();
                        JSONArray clander = hosterModel.getClandar();
                        for (int i = 0; i < clander.length(); i++) {
                            JSONObject obj = clander.getJSONObject(i);

                            double activeHours = obj.getDouble("active_hours");
                            int coinEarned = obj.getInt("coin_earned");
                            String date = obj.getString("date");

                            calendarList.add(new CalendarModel(date, activeHours, coinEarned));
                        }

                        activity.showHosterDetailDialog(calendarList);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Unable to load hoster details", Toast.LENGTH_SHORT).show();
                    }
                });

                activity.hostersrec.setAdapter(adapter);
            }

        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    // Orders hosters by their best single day of coins, highest first
    static int compareHostersByCoins(HosterListModel a, HosterListModel b) {

        // Starting at 0 means an empty calendar, or one with only negative coins, counts as 0.
        int maxA = 0;
        int maxB = 0;

        try {
            JSONArray clanderA = a.getClandar();
            for (int i = 0; i < clanderA.length(); i++) {
                maxA = Math.max(maxA, clanderA.getJSONObject(i).optInt("coin_earned", 0));
            }

            JSONArray clanderB = b.getClandar();
            for (int i = 0; i < clanderB.length(); i++) {
                maxB = Math.max(maxB, clanderB.getJSONObject(i).optInt("coin_earned", 0));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Arguments are swapped for descending order: maxA 20 and maxB 30 give a positive result,
        // so b sorts first. An exception while reading a skips b's loop and leaves maxB at 0.
        return Integer.compare(maxB, maxA);
    }
}
