package com.zalderio.live.agency;

import unnamed.rn1;
import unnamed.tn1;

/**
 * Holds the calendar and user entries as received. The setters replace the references without
 * copying.
 */
public class HosterListModel {
    rn1 clandar;
    tn1 user;

    public HosterListModel(rn1 clander,tn1 user)
    {
        this.clandar=clander;
        this.user=user;
    }

    public rn1 getClandar() {
        return clandar;
    }

    public tn1 getUser() {
        return user;
    }

    public void setClandar(rn1 clandar) {
        this.clandar = clandar;
    }

    public void setUser(tn1 user) {
        this.user = user;
    }
}
