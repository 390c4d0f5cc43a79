// Stand-in for Google Mobile Ads' InterstitialAd: no ad server is reached, so no ad is ever
// filled, isLoaded() stays false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        // Always false here, whereas Google's returns true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
