// Stand-in for com.denzcoskun.imageslider.models.SlideModel (ImageSlideshow 0.1): one slide, an image
// URL or drawable resource with an optional title and scale type.
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public class SlideModel {
    private String imageUrl;
    private Integer imagePath = 0;
    private String title;
    private ScaleTypes scaleType;

    public SlideModel(String imageUrl, String title, ScaleTypes scaleType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.scaleType = scaleType;
    }

    public SlideModel(Integer imagePath, String title, ScaleTypes scaleType) {
        this.imagePath = imagePath;
        this.title = title;
        this.scaleType = scaleType;
    }

    public SlideModel(String imageUrl, ScaleTypes scaleType) {
        this.imageUrl = imageUrl;
        this.scaleType = scaleType;
    }

    public SlideModel(Integer imagePath, ScaleTypes scaleType) {
        this.imagePath = imagePath;
        this.scaleType = scaleType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public ScaleTypes getScaleType() {
        return scaleType;
    }
}
