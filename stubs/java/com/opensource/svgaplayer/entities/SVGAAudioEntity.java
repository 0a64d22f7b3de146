// Stand-in for com.opensource.svgaplayer.entities.SVGAAudioEntity (SVGAPlayer-Android 2.6): a sound
// that an animation carries (the stand-in plays none).
package com.opensource.svgaplayer.entities;

public class SVGAAudioEntity {
    private final String audioKey;

    public SVGAAudioEntity(String audioKey) {
        this.audioKey = audioKey;
    }

    public String getAudioKey() {
        return audioKey;
    }
}
