/*
 * Holds one live room's fields as parsed from the rooms API, for display and for launching a room
 * screen. The constructor sets every field except countryCode, which is only set through its
 * setter and stays null until setCountryCode is called. Identifiers are ints, while the join
 * count, seat count and creation time are kept as the strings the server sent.
 */
package com.zalderio.live.hometab;

public class LiveRoomModel {
    private int id, uid;
    /**
     * Holds the server's integer unchanged; nothing in this class interprets it.
     */
    private int isFake;
    private String title, category, type, channelName;
    private String status;
    /**
     * Kept as text, so callers show it as received rather than formatting a number.
     */
    private String join_userCount;
    private String createdAt;
    private String thumbnails;
    private String token;
    private String cohostsit;     // sit size (cohost seats)
    private String country;
    private String roomthem;      // room theme
    /**
     * Not a constructor argument; HomeApiClient fills it through setCountryCode right after
     * construction.
     */
    private String countryCode;
    private String dataurl;

    /**
     * The parameter named fake fills isFake. Parameter order does not follow field order (for
     * example, token comes before status and type), so callers must match positions exactly.
     */
    public LiveRoomModel(int id,
                         int uid,
                         int fake,
                         String title,
                         String category,
                         String channelName,
                         String thumbnails,
                         String token,
                         String status,
                         String type,
                         String join_userCount,
                         String createdAt,
                         String cohostsit,
                         String country,
                         String roomthem,
                         String dataurl) {

        this.id = id;
        this.uid = uid;
        this.isFake = fake;
        this.title = title;
        this.category = category;
        this.channelName = channelName;
        this.thumbnails = thumbnails;
        this.token = token;
        this.status = status;
        this.type = type;
        this.join_userCount = join_userCount;
        this.createdAt = createdAt;
        this.cohostsit = cohostsit;
        this.country = country;
        this.roomthem = roomthem;
        this.dataurl = dataurl;
    }

    public String getCategory() {
        return category;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCohostsit() {
        return cohostsit;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Null unless setCountryCode was called, so callers that build rooms themselves must set it.
     */
    public String getCountryCode() {
        return countryCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Returned exactly as stored; this class does not check or parse it.
     */
    public String getDataurl() {
        return dataurl;
    }

    public int getId() {
        return id;
    }

    public int getIsFake() {
        return isFake;
    }

    public String getJoin_userCount() {
        return join_userCount;
    }

    public String getRoomthem() {
        return roomthem;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCohostsit(String cohostsit) {
        this.cohostsit = cohostsit;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDataurl(String dataurl) {
        this.dataurl = dataurl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFake(int isFake) {
        this.isFake = isFake;
    }

    public void setJoin_userCount(String join_userCount) {
        this.join_userCount = join_userCount;
    }

    public void setRoomthem(String roomthem) {
        this.roomthem = roomthem;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
