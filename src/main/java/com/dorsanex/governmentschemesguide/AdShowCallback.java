package com.dorsanex.governmentschemesguide;

/**
 * Keeps the activity and the d_2 instance so that a() can hand that instance to
 * mainActivity.adView.
 */
class AdShowCallback extends com.google.android.gms.ads.b_2 {
    final com.google.android.gms.ads.d_2 interstitialAd;
    final MainActivity mainActivity;

    AdShowCallback(MainActivity mainActivity,com.google.android.gms.ads.d_2 interstitialAd){
        this.mainActivity=mainActivity;
        this.interstitialAd=interstitialAd;
    }

    @Override
    public void a(){
        mainActivity.adView.a(interstitialAd);
    }
}
