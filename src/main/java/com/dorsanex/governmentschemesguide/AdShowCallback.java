package com.dorsanex.governmentschemesguide;

/**
 * Keeps the activity and the AdRequest instance so that onAdClosed() can hand that instance to
 * mainActivity.adView.
 */
class AdShowCallback extends com.google.android.gms.ads.AdListener {
    final com.google.android.gms.ads.AdRequest interstitialAd;
    final MainActivity mainActivity;

    AdShowCallback(MainActivity mainActivity,com.google.android.gms.ads.AdRequest interstitialAd){
        this.mainActivity=mainActivity;
        this.interstitialAd=interstitialAd;
    }

    @Override
    public void onAdClosed(){
        mainActivity.adView.loadAd(interstitialAd);
    }
}
