/*
 * Holds one user's uid, profile image, XP count, name and frame, with a getter and a setter for
 * each field. The fields are package-private, so classes in this package can also read and write
 * them directly without the accessors.
 */
package com.zalderio.live.profilesection;

public class VFFFM {

    String uid;
    String profile_image;
    int userXp;
    String name, frame;

    public VFFFM(String uid, String profile_image, int userXp, String name, String frame) {
        this.uid = uid;
        this.profile_image = profile_image;
        this.userXp = userXp;
        this.name = name;
        this.frame = frame;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getUserXp() {
        return userXp;
    }

    public void setUserXp(int userXp) {
        this.userXp = userXp;
    }
}
