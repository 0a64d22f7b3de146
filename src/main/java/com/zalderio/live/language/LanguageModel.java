/*
 * Pairs a language code with its display name; both are set once in the constructor and only read
 * afterwards.
 */
package com.zalderio.live.language;

public class LanguageModel {
    private String code;
    private String name;

    public LanguageModel(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
