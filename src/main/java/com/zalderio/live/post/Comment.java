/*
 * Holds one comment's author, text and creation time as strings.
 */
package com.zalderio.live.post;

public class Comment {
    public String uid;
    public String username;
    public String profile_photo;
    public String comment;
    public String created_at;
}
