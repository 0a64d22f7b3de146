/*
 * Mutable state for one audio seat. It holds the seat number, the status text, the occupant uid,
 * lock, mute and speaking flags, the occupant's metadata JSON and a role, plus display extras such
 * as coins, a reaction URL and the last speak time. isOccupied derives occupancy from the status
 * and uid. AudioAdminPolicy combines it with getRole to find seated admins.
 */
package com.zalderio.live.liveroom.AudioCohost;

import org.json.JSONObject;

public class AudioCohostModel {

    private String seat_number;
    /**
     * Only the value "empty" (any case) is interpreted here, by isOccupied; other values pass
     * through untouched.
     */
    private String status;
    private String uid;
    private boolean is_locked;
    private boolean is_muted;
    private JSONObject userMetaData;
    /**
     * Set by the constructor; it is separate from the speaking field, which starts false and
     * changes only through setSpeaking.
     */
    private boolean is_spking;
    private int totalCoins = 0;
    private boolean speaking = false;
    private boolean showReaction = false;
    private String reactionUrl = "";
    /**
     * Starts at 0 and is changed only by setLastSpeakTime; this class does not fix its unit.
     */
    private long lastSpeakTime = 0;

    private boolean fromHost;
    /**
     * Read by AudioAdminPolicy, where "host", "admin" or "administrator" in any case marks the
     * occupant as an admin.
     */
    private String role;

    /**
     * totalCoins, speaking, showReaction, reactionUrl and lastSpeakTime are not parameters and
     * keep their field defaults.
     */
    public AudioCohostModel(String seat_number, String status, String uid, boolean is_locked, boolean is_muted, JSONObject userMetaData, boolean is_spking, boolean fromHost, String role) {
        this.seat_number = seat_number;
        this.status = status;
        this.uid = uid;
        this.is_locked = is_locked;
        this.is_muted = is_muted;
        this.userMetaData = userMetaData;
        this.is_spking = is_spking;
        this.fromHost = fromHost;
        this.role = role;
    }

    public long getLastSpeakTime() {
        return lastSpeakTime;
    }

    public String getReactionUrl() {
        return reactionUrl;
    }

    public String getRole() {
        return role;
    }

    public String getSeat_number() {
        return seat_number;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalCoins() {
        return totalCoins;
    }

    public String getUid() {
        return uid;
    }

    public JSONObject getUserMetaData() {
        return userMetaData;
    }

    public boolean isFromHost() {
        return fromHost;
    }

    public boolean isIs_locked() {
        return is_locked;
    }

    public boolean isIs_muted() {
        return is_muted;
    }

    public boolean isIs_spking() {
        return is_spking;
    }

    /**
     * A null status still counts as occupied, because equalsIgnoreCase(null) is false. Example:
     * status "active" with uid " null " gives false; status null with uid "42" gives true.
     */
    public boolean isOccupied() {
        return !"empty".equalsIgnoreCase(status) && uid != null && !uid.trim().isEmpty() && !"null".equalsIgnoreCase(uid.trim());
    }

    public boolean isShowReaction() {
        return showReaction;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void setFromHost(boolean fromHost) {
        this.fromHost = fromHost;
    }

    public void setIs_locked(boolean is_locked) {
        this.is_locked = is_locked;
    }

    public void setIs_muted(boolean is_muted) {
        this.is_muted = is_muted;
    }

    public void setIs_spking(boolean is_spking) {
        this.is_spking = is_spking;
    }

    public void setLastSpeakTime(long lastSpeakTime) {
        this.lastSpeakTime = lastSpeakTime;
    }

    public void setReactionUrl(String reactionUrl) {
        this.reactionUrl = reactionUrl;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSeat_number(String seat_number) {
        this.seat_number = seat_number;
    }

    public void setShowReaction(boolean showReaction) {
        this.showReaction = showReaction;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalCoins(int totalCoins) {
        this.totalCoins = totalCoins;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserMetaData(JSONObject userMetaData) {
        this.userMetaData = userMetaData;
    }
}
