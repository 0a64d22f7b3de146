package com.zalderio.live.Chat.Support;

public class SupportMessage {

    private int id;
    private String title;
    private String message;
    private String url;
    private String image;
    private String created_at;

    public SupportMessage(int id, String title, String message, String url, String image, String created_at) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.url = url;
        this.image = image;
        this.created_at = created_at;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getCreated_at() {
        return created_at;
    }
}
