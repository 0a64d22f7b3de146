/*
 * Wraps one hoster's raw calendar array and user object without copying; the adapter reads the
 * fields directly, while the comparator and click handler use the getters.
 */
package com.zalderio.live.agency;

import org.json.JSONArray;
import org.json.JSONObject;

public class HosterListModel {
    JSONArray clandar;
    JSONObject user;

    public HosterListModel(JSONArray clander,JSONObject user)
    {
        this.clandar=clander;
        this.user=user;
    }

    public JSONArray getClandar() {
        return clandar;
    }

    public JSONObject getUser() {
        return user;
    }

    public void setClandar(JSONArray clandar) {
        this.clandar = clandar;
    }

    public void setUser(JSONObject user) {
        this.user = user;
    }
}
