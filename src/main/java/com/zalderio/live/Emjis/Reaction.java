package com.zalderio.live.Emjis;

public class Reaction {
    private int id;
    private String name;
    private String url;

    public Reaction(int id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
