/*
 * Holds one like's user, photo and creation time as strings.
 */
package com.zalderio.live.post;

public class Like {
    public String uid;
    public String username;
    public String profile_photo;
    public String created_at;
}
