// Stand-in for com.opensource.svgaplayer.SVGADynamicEntity (SVGAPlayer-Android 2.6): text that replaces
// a layer of the animation, by its key. The stand-in drawable shows the first text given.
package com.opensource.svgaplayer;

import android.text.TextPaint;

import java.util.LinkedHashMap;
import java.util.Map;

public class SVGADynamicEntity {
    final Map<String, String> dynamicText = new LinkedHashMap<>();
    final Map<String, TextPaint> dynamicTextPaint = new LinkedHashMap<>();

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        dynamicText.put(forKey, text);
        dynamicTextPaint.put(forKey, textPaint);
    }
}
