// Stand-in for com.opensource.svgaplayer.entities.SVGAVideoSpriteEntity (SVGAPlayer-Android 2.6): one
// layer (sprite) of an animation, named by the image key it draws.
package com.opensource.svgaplayer.entities;

public class SVGAVideoSpriteEntity {
    private final String imageKey;

    public SVGAVideoSpriteEntity(String imageKey) {
        this.imageKey = imageKey;
    }

    public String getImageKey() {
        return imageKey;
    }
}
