/*
 * Holds one co-host's identity, display data, role and speaking flag, plus the SurfaceView and
 * ready flag that VideoCohostAdapter fills on first bind so the same video view survives row
 * recycling.
 */
package com.zalderio.live.liveroom.VideoCohost;

import android.view.SurfaceView;

public class VideoCohostModel {

    /**
     * A decimal integer string: the adapter parses it for the Agora canvas and matches it in
     * removeCohost.
     */
    private String uid;
    private String username;
    private String profilePhoto;
    private String role;
    private boolean isSpeaking;

    /**
     * Null until VideoCohostAdapter first binds this model, then reused for every later bind.
     */
    private SurfaceView surfaceView;
    private boolean isVideoReady;

    public VideoCohostModel(String uid,
                            String username,
                            String profilePhoto,
                            String role,
                            boolean isSpeaking) {

        this.uid = uid;
        this.username = username;
        this.profilePhoto = profilePhoto;
        this.role =role;
        this.isSpeaking = isSpeaking;

        // A new model starts with no engine canvas; the adapter sets this flag once it has
        // registered the surface.
        this.isVideoReady = false;
    }

    // ===== GETTERS =====

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getProfilePhoto() {return profilePhoto;}
    public String getRole() {return role;}

    public boolean isSpeaking() {
        return isSpeaking;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public boolean isVideoReady() {
        return isVideoReady;
    }

    // ===== SETTERS =====

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
    public void setProfilePhoto(String profilePhoto){this.profilePhoto=profilePhoto;}
    public void setRole(String role) {this.role = role;}
    public void setSpeaking(boolean speaking) {
        isSpeaking = speaking;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setVideoReady(boolean videoReady) {
        isVideoReady = videoReady;
    }
}
