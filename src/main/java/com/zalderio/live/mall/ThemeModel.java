/*
 * Holds the data for one theme: ThemeMallFragment's parser fills it one field at a time, and
 * ThemeMallAdapter reads it for display and purchase.
 */
package com.zalderio.live.mall;

public class ThemeModel {

    /**
     * Sent as theme_id, id and avatar_id in the purchase request and saved with the owned theme.
     */
    private int id;
    private String name;
    /**
     * Raw URL. The adapter formats it for detection, video and image loading, but passes this raw
     * form to the SVGA loader and the owned-theme store.
     */
    private String dataUrl;
    private boolean isDefault;
    private String createdAt;
    private String updatedAt;
    private String uploadedBy;
    /**
     * The fragment always calls setDiamonds and setValidity with its parsed value, which falls
     * back to the same 2000 and 30. These initial values apply only to a model whose setters are
     * never called.
     */
    private int diamonds = 2000; // Default fallback
    private int validity = 30;   // Default fallback (in days)

    public ThemeModel() {
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getDataUrl() { return dataUrl; }
    public void setDataUrl(String dataUrl) { this.dataUrl = dataUrl; }

    public boolean isDefault() { return isDefault; }
    public void setDefault(boolean isDefault) { this.isDefault = isDefault; }

    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    public String getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(String updatedAt) { this.updatedAt = updatedAt; }

    public String getUploadedBy() { return uploadedBy; }
    public void setUploadedBy(String uploadedBy) { this.uploadedBy = uploadedBy; }

    public int getDiamonds() { return diamonds; }
    public void setDiamonds(int diamonds) { this.diamonds = diamonds; }

    public int getValidity() { return validity; }
    public void setValidity(int validity) { this.validity = validity; }
}
