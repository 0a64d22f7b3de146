package com.zalderio.live.game;

/**
 * One active web game from game/all: id, display name, icon URL and launch link.
 */
public class GameCatalogItem {
    private final int id;
    private final String name;
    private final String image;
    private final String link;

    public GameCatalogItem(int id, String name, String image, String link) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.link = link;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
