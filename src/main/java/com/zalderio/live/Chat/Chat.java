/*
 * Gson model for one row of the chat list, mapping snake_case JSON keys from the get_chat_list
 * reply to fields through @SerializedName. ChatFragment also builds and mutates instances through
 * the setters when a message arrives over the socket. Fields carry no validation, so absent string
 * keys stay null and absent numeric keys stay 0.
 */
package com.zalderio.live.Chat;

import com.google.gson.annotations.SerializedName;

public class Chat {

    /**
     * Identity of the other party in the conversation; ChatFragment matches rows on it and passes
     * it to ChatInbox.
     */
    @SerializedName("uid")
    private String uid;

    @SerializedName("username")
    private String username;

    @SerializedName("frame")
    private String frame;

    @SerializedName("profile_image")
    private String profileImage;

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * Kept as a String exactly as the JSON supplies it.
     */
    @SerializedName("is_vip")
    private String isVip;

    @SerializedName("last_message")
    private String lastMessage;

    @SerializedName("last_message_type")
    private String lastMessageType;

    @SerializedName("last_message_media_url")
    private String lastMessageMediaUrl;

    /**
     * Stored as the raw created_at text from the payload; nothing here parses it.
     */
    @SerializedName("last_message_time")
    private String lastMessageTime;

    /**
     * Ints default to 0 when the key is absent; processReceivedMessage also uses 0 for a missing
     * id.
     */
    @SerializedName("message_id")
    private int messageId;

    @SerializedName("status")
    private int status;


    /**
     * Raised by one locally for each incoming message addressed to the current user, until the
     * next full list reply replaces the object.
     */
    @SerializedName("unread_count")
    private int unreadCount;

    // ==================== GETTERS ====================

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getFrame() {
        return frame;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastMessageType() {
        return lastMessageType;
    }

    public String getLastMessageMediaUrl() {
        return lastMessageMediaUrl;
    }

    public String getLastMessageTime() {
        return lastMessageTime;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getStatus() {
        return status;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    // ==================== SETTERS ====================

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageType(String lastMessageType) {
        this.lastMessageType = lastMessageType;
    }

    public void setLastMessageMediaUrl(String lastMessageMediaUrl) {
        this.lastMessageMediaUrl = lastMessageMediaUrl;
    }

    public void setLastMessageTime(String lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
