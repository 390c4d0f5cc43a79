/*
 * Immutable holder for one state scheme, set once by the constructor and read back through
 * getters.
 */
package com.dorsanex.governmentschemesguide.database;

/**
 * One row of the StateSchemes table: title, state, url, id and Hindi url.
 */
public class SchemeItem {
    private String title;
    private String state;
    private String url;
    private String id;
    private String hindiUrl;

    /**
     * Arguments go in the order title, state, url, id, Hindi url. Every one is a String, so
     * mixed-up positions compile without complaint.
     */
    public SchemeItem(String title, String state, String url, String id, String hindiUrl) {
        this.title = title;
        this.state = state;
        this.url = url;
        this.id = id;
        this.hindiUrl = hindiUrl;
    }

    public String getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getHindiUrl() {
        return hindiUrl;
    }
}
