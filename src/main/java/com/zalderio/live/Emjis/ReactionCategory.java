/*
 * Holds one reaction category parsed from the server. Id, name, image and total are fixed at
 * construction, and only the selected flag changes. It starts false and is used by
 * ReactionCategoryAdapter to highlight the chosen tab.
 */
package com.zalderio.live.Emjis;

public class ReactionCategory {
    private int id;
    private String name;
    private String image;
    private int totalReactions;
    private boolean isSelected;

    public ReactionCategory(int id, String name, String image, int totalReactions) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.totalReactions = totalReactions;
        this.isSelected = false;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getTotalReactions() {
        return totalReactions;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
