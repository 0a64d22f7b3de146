/*
 * Immutable holder for one co-host request: the constructor sets all four strings and only getters
 * follow, so a row's values never change after creation.
 */
package com.zalderio.live.liveroom.cohost;

/**
 * One pending co-host request shown by CohostAdapter (accept / reject).
 */
public class CohostRequestModel {
    private String uid;
    private String username;
    private String profilePhoto;
    /**
     * The level is kept as text, so any number formatting is left to the caller.
     */
    private String userLevel;

    public CohostRequestModel(String uid, String username, String profilePhoto, String userLevel) {
        this.uid = uid;
        this.username = username;
        this.profilePhoto = profilePhoto;
        this.userLevel = userLevel;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getUserLevel() {
        return userLevel;
    }
}
