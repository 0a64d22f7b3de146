/*
 * Model of one post as parsed by MypostsFragment; the like, comment and share lists start empty,
 * so parsing can append to them without null checks.
 */
package com.zalderio.live.post;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Post {
    public String id;
    public String uid;
    public String text;
    public String image_url;
    public String created_at;

    public String username;
    public String profile_photo;
    public int user_level;      // user_level from server

    public boolean user_liked;  // true if current user liked
    public int likes_count;
    public int comments_count;
    public int shares_count;

    public List<Like> likes = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Share> shares = new ArrayList<>();

    /**
     * roleData receives the raw JSON of the post; post_data starts as an empty object but parsing
     * may set it to null.
     */
    public JSONObject roleData = new JSONObject();
    public JSONObject post_data = new JSONObject();
}
