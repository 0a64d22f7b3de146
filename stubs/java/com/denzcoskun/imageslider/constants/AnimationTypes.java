// Stand-in for com.denzcoskun.imageslider.constants.AnimationTypes (ImageSlideshow 0.1): the page
// transition of the slider (the stand-in changes slides without animation).
package com.denzcoskun.imageslider.constants;

public enum AnimationTypes {
    FOREGROUND_TO_BACKGROUND
}
