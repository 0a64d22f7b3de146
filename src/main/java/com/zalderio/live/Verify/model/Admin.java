/*
 * Holds one row of admin data: owner name, agency code, member count, photo and owner uid. The
 * constructor sets them once and the class has only getters.
 */
package com.zalderio.live.Verify.model;

public class Admin {
    private String ownerName;
    private String agencyCode;
    private int memberCount;
    private String profilePhoto;
    private String ownerUid;

    /**
     * Four of the five arguments are Strings, so a call that swaps them still compiles. The order
     * is name, code, count, photo, uid.
     */
    public Admin(String ownerName, String agencyCode, int memberCount,
                     String profilePhoto, String ownerUid) {
        this.ownerName = ownerName;
        this.agencyCode = agencyCode;
        this.memberCount = memberCount;
        this.profilePhoto = profilePhoto;
        this.ownerUid = ownerUid;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerUid() {
        return ownerUid;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }
}
