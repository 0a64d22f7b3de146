/*
 * Holds one level's data in public fields set once by the constructor: id, name, coin text, image
 * and five boolean flags. LevelAdapter reads the name, coin and image. The coin is text rather
 * than a number so it can hold a hyphenated range.
 */
package com.zalderio.live.userlevel;

public class LevelModel {
    public int id;
    public String name;
    public String coin;
    public String image;
    public boolean liveStreaming;
    public boolean freeCall;
    public boolean cashOut;
    public boolean uploadPost;
    public boolean uploadVideo;

    public LevelModel(int id, String name, String coin, String image,
                      boolean liveStreaming, boolean freeCall,
                      boolean cashOut, boolean uploadPost, boolean uploadVideo) {
        this.id = id;
        this.name = name;
        this.coin = coin;
        this.image = image;
        this.liveStreaming = liveStreaming;
        this.freeCall = freeCall;
        this.cashOut = cashOut;
        this.uploadPost = uploadPost;
        this.uploadVideo = uploadVideo;
    }
}
