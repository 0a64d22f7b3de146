/*
 * Holds one share's user, photo and creation time as strings.
 */
package com.zalderio.live.post;

public class Share {
    public String uid;
    public String username;
    public String profile_photo;
    public String created_at;
}
