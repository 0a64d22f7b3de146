/*
 * Holds one chat message, mapped by Gson from snake_case JSON fields, plus a constructor for an
 * outgoing message that starts with status 0 and cp 0. Getters replace nulls with defaults: type
 * becomes "text", text, URL, MIME and creation time become empty strings, size becomes 0 and audio
 * duration "0:00". It also turns the status number into a display label and checks media against a
 * size limit.
 */
package com.zalderio.live.Chat;

import com.google.gson.annotations.SerializedName;

public class ChatMessage {
    @SerializedName("id")
    private int id;

    @SerializedName("sender_id")
    private int senderId;

    @SerializedName("receiver_id")
    private int receiverId;

    @SerializedName("type")
    private String type; // "text", "image", "video", "audio"

    @SerializedName("text")
    private String text;

    @SerializedName("media_url")
    private String mediaUrl;

    @SerializedName("media_mime")
    private String mediaMime;

    /**
     * Boxed so a missing JSON value stays null until getMediaSize turns it into 0.
     */
    @SerializedName("media_size")
    private Integer mediaSize;

    @SerializedName("audio_duration")
    private String audioDuration;

    @SerializedName("status") // 0 = sending, 1 = delivered, 2 = seen
    private int status;

    @SerializedName("cp")
    private int cp;

    @SerializedName("created_at")
    private String createdAt;

    // Constructors
    public ChatMessage() {}

    public ChatMessage(int senderId, int receiverId, String type, String text, String mediaUrl, String mediaMime, Integer mediaSize) {
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.type = type;
        this.text = text;
        this.mediaUrl = mediaUrl;
        this.mediaMime = mediaMime;
        this.mediaSize = mediaSize;
        this.status = 0; // Default to sending
        this.cp = 0;
    }

    // Getters for all fields
    public int getId() { return id; }
    public int getSenderId() { return senderId; }
    public int getReceiverId() { return receiverId; }
    public String getType() { return type != null ? type : "text"; }
    public String getText() { return text != null ? text : ""; }
    public String getMediaUrl() { return mediaUrl != null ? mediaUrl : ""; }
    public String getMediaMime() { return mediaMime != null ? mediaMime : ""; }
    public Integer getMediaSize() { return mediaSize != null ? mediaSize : 0; }
    public String getAudioDuration() { return audioDuration != null ? audioDuration : "0:00"; }
    public int getStatus() { return status; }
    public int getCp() { return cp; }
    public String getCreatedAt() { return createdAt != null ? createdAt : ""; }

    // Setters
    public void setId(int id) { this.id = id; }
    public void setSenderId(int senderId) { this.senderId = senderId; }
    public void setReceiverId(int receiverId) { this.receiverId = receiverId; }
    public void setType(String type) { this.type = type; }
    public void setText(String text) { this.text = text; }
    public void setMediaUrl(String mediaUrl) { this.mediaUrl = mediaUrl; }
    public void setMediaMime(String mediaMime) { this.mediaMime = mediaMime; }
    public void setMediaSize(Integer mediaSize) { this.mediaSize = mediaSize; }
    public void setAudioDuration(String audioDuration) { this.audioDuration = audioDuration; }
    public void setStatus(int status) { this.status = status; }
    public void setCp(int cp) { this.cp = cp; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    /**
     * Get readable status text
     */
    public String getStatusText() {
        // Values outside 0 to 2 show an ellipsis.
        switch (status) {
            case 0: return "\u2197\ufe0f Sending";
            case 1: return "✓ Delivered";
            case 2: return "✓✓ Seen";
            default: return "...";
        }
    }

    /**
     * Check if media size is allowed
     */
    public boolean isMediaSizeAllowed() {
        // Reads the raw field, so only an explicit "text" in any letter case skips the check; a
        // null type falls through to the size test.
        if ("text".equalsIgnoreCase(type)) return true;

        Integer mediaSize = getMediaSize();
        // The limit is 25 × 1024 × 1024 = 26,214,400 bytes, and a missing size counts as 0 and
        // passes.
        return mediaSize <= 25 * 1024 * 1024;
    }
}
