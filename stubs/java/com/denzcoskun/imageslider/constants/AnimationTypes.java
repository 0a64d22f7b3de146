// Stand-in for com.denzcoskun.imageslider.constants.AnimationTypes (ImageSlideshow 0.1): the page
// transition of the slider (the stand-in changes slides without animation).
package com.denzcoskun.imageslider.constants;

public enum AnimationTypes {
    ZOOM_IN,
    ZOOM_OUT,
    DEPTH_SLIDE,
    CUBE_IN,
    CUBE_OUT,
    FLIP_HORIZONTAL,
    FLIP_VERTICAL,
    FOREGROUND_TO_BACKGROUND,
    BACKGROUND_TO_FOREGROUND,
    ROTATE_UP,
    ROTATE_DOWN,
    GATE,
    TOSS,
    FIDGET_SPINNER
}
