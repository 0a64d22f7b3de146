package com.zalderio.live.Notification;

/**
 * One notification row; fields are filled from the socket JSON by InappNotification.
 */
public class NotificationModel {
    public int id;
    public String uid;
    public String sender_uid;
    public String title;
    public String message;
    public String type;
    public String image;
    public String action_type;
    public String action_value;
    public int is_read;
    public int is_seen;
    public String created_at;
}
