/*
 * Mutable, Serializable record of one gift: id, name, coin price, category and two image URLs.
 * Being Serializable lets GiftCategoryFragment pass an ArrayList of them through Bundle arguments.
 */
package com.zalderio.live.gift;

import java.io.Serializable;

public class Gift implements Serializable {

    private int id;
    private String name;
    /**
     * Filled from the constructor's sample_png_url argument. GiftAdapter shows it first and falls
     * back to image_url when it is null, blank or the text null.
     */
    private String sampole_png_url;
    private String image_url;
    /**
     * Coin price, which the adapter shows as plain text in the gift's cell.
     */
    private int coin;
    private String category_name;

    public Gift(int id, String name, String sample_png_url, String image_url, int coin, String category_name) {
        this.id = id;
        this.name = name;
        this.sampole_png_url = sample_png_url;
        this.image_url = image_url;
        this.coin = coin;
        this.category_name = category_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getCoin() {
        return coin;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getName() {
        return name;
    }

    public String getSampole_png_url() {
        return sampole_png_url;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSampole_png_url(String sampole_png_url) {
        this.sampole_png_url = sampole_png_url;
    }
}
