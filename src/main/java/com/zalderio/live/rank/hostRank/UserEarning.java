package com.zalderio.live.rank.hostRank;

/**
 * One ranking row. is_vip is the raw VIP JSON string; total_earnings is a number in text form.
 */
public class UserEarning {
    private String uid;
    private String username;
    private String profile_photo;
    private String is_vip;
    private String total_earnings;

    public UserEarning(String uid, String username, String profile_photo, String is_vip, String total_earnings) {
        this.uid = uid;
        this.username = username;
        this.profile_photo = profile_photo;
        this.is_vip = is_vip;
        this.total_earnings = total_earnings;
    }

    public String getUsername() {
        return username;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public String isIs_vip() {
        return is_vip;
    }

    public String getTotal_earnings() {
        return total_earnings;
    }
}
