/*
 * Carries the same five values as Admin under shorter names, in final fields, so an instance
 * cannot change after it is built.
 */
package com.zalderio.live.Verify.model;

public class Admin2 {
    private final String name;
    private final String code;
    private final int members;
    private final String profilePhoto;
    private final String uid;

    /**
     * Arguments come in the same order as Admin's constructor: name, code, members, photo, uid.
     */
    public Admin2(String name, String code, int members,
                 String profilePhoto, String uid) {
        this.name = name;
        this.code = code;
        this.members = members;
        this.profilePhoto = profilePhoto;
        this.uid = uid;
    }

    public String getCode() {
        return code;
    }

    public int getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }
    public String getUid() {return uid;}
}
