/*
 * Plain data holder for one scheme's title, ministry and URL, each kept in an En and a Hi variant.
 * SchemeLoader fills it through the six-argument constructor, and callers read it back through the
 * getters.
 */
package com.dorsanex.governmentschemesguide.database;

import android.support.annotation.Keep;

@Keep
public class NewScheme {

    private String titleEn;
    private String titleHi;
    private String ministryEn;
    private String ministryHi;
    private String urlEn;
    private String urlHi;

    /**
     * The no-argument constructor leaves every field null until the setters run.
     */
    public NewScheme() {}

    /**
     * Argument order matches the line order SchemeLoader reads: title, ministry, then URL, each
     * with En before Hi.
     */
    public NewScheme(String titleEn, String titleHi, String ministryEn, String ministryHi, String urlEn, String urlHi) {
        this.titleEn = titleEn;
        this.titleHi = titleHi;
        this.ministryEn = ministryEn;
        this.ministryHi = ministryHi;
        this.urlEn = urlEn;
        this.urlHi = urlHi;
    }

    public String getMinistryEn() {
        return ministryEn;
    }

    public String getMinistryHi() {
        return ministryHi;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTitleHi() {
        return titleHi;
    }

    public String getUrlEn() {
        return urlEn;
    }

    public String getUrlHi() {
        return urlHi;
    }

    public void setMinistryEn(String ministryEn) {
        this.ministryEn = ministryEn;
    }

    public void setMinistryHi(String ministryHi) {
        this.ministryHi = ministryHi;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setTitleHi(String titleHi) {
        this.titleHi = titleHi;
    }

    public void setUrlEn(String urlEn) {
        this.urlEn = urlEn;
    }

    public void setUrlHi(String urlHi) {
        this.urlHi = urlHi;
    }
}
