/*
 * Immutable preset holding a filter's label, symbol and preview colour together with its enabled
 * flag and adjustment amounts; VideoFilterAdapter draws the first three and passes the whole
 * preset to its selection listener.
 */
package com.zalderio.live.liveroom.VideoRoom;

final class VideoFilterPreset {
    final String name;
    final String symbol;
    final int previewColor;
    /**
     * Only read by the code that receives the selected preset; the adapter draws every preset the
     * same way whatever this flag is.
     */
    final boolean enabled;
    final int contrast;
    final float lightening;
    final float smoothness;
    final float redness;
    final float sharpness;

    public VideoFilterPreset(String name, String symbol, int previewColor, boolean enabled,
            int contrast, float lightening, float smoothness, float redness, float sharpness) {
        this.name = name;
        this.symbol = symbol;
        this.previewColor = previewColor;
        this.enabled = enabled;
        this.contrast = contrast;
        this.lightening = lightening;
        this.smoothness = smoothness;
        this.redness = redness;
        this.sharpness = sharpness;
    }
}
