/*
 * Holds one entry effect record with fields named after the effect JSON keys, such as thumnal and
 * uploaded_by. Getters and setters read and write the fields directly, with no checks.
 */
package com.zalderio.live.mall;

public class EffectModel {

    private String created_at;
    private int diamonds;
    private int id;
    private String name;
    private String svga;
    private String thumnal;
    private String uploaded_by;
    private int validity;

    /**
     * Positional arguments: diamonds, id and validity are all ints, so swapping two of them still
     * compiles.
     */
    public EffectModel(String created_at, int diamonds, int id, String name, String svga, String thumnal, String uploaded_by, int validity) {
        this.created_at = created_at;
        this.diamonds = diamonds;
        this.id = id;
        this.name = name;
        this.svga = svga;
        this.thumnal = thumnal;
        this.uploaded_by = uploaded_by;
        this.validity = validity;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSvga() {
        return svga;
    }

    public String getThumnal() {
        return thumnal;
    }

    public String getUploaded_by() {
        return uploaded_by;
    }

    public int getValidity() {
        return validity;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public void setThumnal(String thumnal) {
        this.thumnal = thumnal;
    }

    public void setUploaded_by(String uploaded_by) {
        this.uploaded_by = uploaded_by;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    /**
     * Leaves the strings null and the ints 0 until the setters fill them.
     */
    public EffectModel() {
    }
}
