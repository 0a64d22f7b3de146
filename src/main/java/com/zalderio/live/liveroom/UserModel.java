package com.zalderio.live.liveroom;

public class UserModel {
    String uid;
    String frameUrl;
    boolean frameLoaded = false;  // Cache loaded status
}
