/*
 * Immutable holder for one scheme. The constructor sets all five strings once and only getters
 * read them back, so one record can pass unchanged from a list to an ad callback and on into
 * intent extras.
 */
package com.dorsanex.governmentschemesguide.database;

/**
 * One row of the Schemes or MySchemes table: title, ministry, url, id and Hindi url.
 */
public class MySchemeRecord {
    private String title;
    private String ministry;
    private String url;
    private String id;
    private String hindiUrl;

    /**
     * Arguments go in the order title, ministry, url, id, Hindi url. Every one is a String, so
     * swapping the two urls still compiles.
     */
    public MySchemeRecord(String title, String ministry, String url, String id, String hindiUrl) {
        this.title = title;
        this.ministry = ministry;
        this.url = url;
        this.id = id;
        this.hindiUrl = hindiUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getMinistry() {
        return ministry;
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
