// Stand-in for com.denzcoskun.imageslider.constants.ScaleTypes (ImageSlideshow 0.1): how a slide's
// image is scaled.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    FIT
}
