/*
 * Holds a name and an enabled flag that are set once in the constructor; the class has getters and
 * no setters.
 */
package com.zalderio.live.svip;

public class Privilege {
    private String name;
    private boolean enabled;

    public Privilege(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
