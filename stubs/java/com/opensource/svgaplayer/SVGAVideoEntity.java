// Stand-in for com.opensource.svgaplayer.SVGAVideoEntity (SVGAPlayer-Android 2.6): a decoded animation.
// The stand-in SVGAParser fills in what it can read of the file: size, frame rate, frame count, layer
// and image keys, images, sounds; nothing is rendered from it. The `$com_opensource_svgaplayer`
// accessors are the Java names of the library's Kotlin `internal` properties.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import com.opensource.svgaplayer.entities.SVGAAudioEntity;
import com.opensource.svgaplayer.entities.SVGAVideoSpriteEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SVGAVideoEntity {
    double width;
    double height;
    int fps = 20;
    int frames;
    final List<SVGAVideoSpriteEntity> spriteList = new ArrayList<>();
    final List<SVGAAudioEntity> audioList = new ArrayList<>();
    final HashMap<String, Bitmap> imageMap = new HashMap<>();

    SVGAVideoEntity() {
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    public List<SVGAVideoSpriteEntity> getSpriteList$com_opensource_svgaplayer() {
        return spriteList;
    }

    public List<SVGAAudioEntity> getAudioList$com_opensource_svgaplayer() {
        return audioList;
    }

    public HashMap<String, Bitmap> getImageMap$com_opensource_svgaplayer() {
        return imageMap;
    }
}
