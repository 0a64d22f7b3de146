// Stand-in for io.agora.rtc2.video.BeautyOptions (Agora RTC SDK 4.x): the beauty filter settings (the
// stand-in engine applies none).
package io.agora.rtc2.video;

public class BeautyOptions {
    public int lighteningContrastLevel;
    public float lighteningLevel;
    public float smoothnessLevel;
    public float rednessLevel;
    public float sharpnessLevel;
}
