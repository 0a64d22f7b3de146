/*
 * Holds one live-room chat entry (text, sender identity and level, room, amount, timestamp and VIP
 * details) as plain fields read through getters, with only vip and vipData writable. vipData may
 * hold either a string or a structured value, and getVipData turns both into a string so callers
 * see one form.
 */
package com.zalderio.live.liveroom;

import com.google.gson.Gson;

public class LiveComment {
    private int amount;
    private String comment;
    private String created_at;
    private String gift_url;
    private int id;

    private String role;
    private String role_name;
    /**
     * These role, badge and tag fields are typed Object, so each can hold whatever value shape it
     * is given.
     */
    private Object role_badge;
    private Object badge;
    private String badge_image_url;
    private Object tag;
    private String tag_image_url;
    private Object role_tag;

    private String profile_photo;
    private int room_id;
    private String type;
    private int uid;
    private int user_level;
    private String username;
    private Object vip;
    private String accountType;
    // Kept as Object; the getter returns strings as-is and serializes anything else to JSON.
    private Object vipData;

    public int getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getGift_url() {
        return gift_url;
    }

    public int getId() {
        return id;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public int getRoom_id() {
        return room_id;
    }

    public String getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getUser_level() {
        return user_level;
    }

    public String getUsername() {
        return username;
    }

    public Object getVip() {
        return vip;
    }

    public void setVip(Object vip) {
        this.vip = vip;
    }

    public String getVipData() {
        // Returning null here keeps an absent value distinct, since Gson would turn null into the
        // text "null".
        if (vipData == null) return null;
        if (vipData instanceof String) return (String) vipData;
        // For example, a map holding tier=gold becomes {"tier":"gold"}; a new Gson is built on
        // each call.
        return new Gson().toJson(vipData);
    }

    /**
     * This setter takes only a String, so values stored through it come back unchanged; other
     * shapes can arrive only by filling the field directly, such as reflective deserialization.
     */
    public void setVipData(String vipData) {
        this.vipData = vipData;
    }
}
