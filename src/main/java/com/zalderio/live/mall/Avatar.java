/*
 * Mutable bean for one avatar frame, created empty and then filled field by field through its
 * setters.
 */
package com.zalderio.live.mall;

/**
 * One avatar frame from avatar_json, filled by FrameMallFragment through the setters.
 */
public class Avatar {
    /**
     * Stays 0 until setId is called.
     */
    private int id;
    private String name;
    private String dataUrl;
    /**
     * Diamonds and validity are kept as strings, so any arithmetic or date handling falls to the
     * caller.
     */
    private String diamonds;
    private String validity;
    private String uploadedBy;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }
}
