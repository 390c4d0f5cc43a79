package com.dorsanex.governmentschemesguide;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Keeps the activity and the AdRequest instance so that onAdClosed() can hand that instance to
 * mainActivity.adView.
 */
class AdShowCallback extends AdListener {
    final AdRequest adRequest;
    final MainActivity mainActivity;

    AdShowCallback(MainActivity mainActivity,AdRequest adRequest){
        this.mainActivity=mainActivity;
        this.adRequest=adRequest;
    }

    @Override
    public void onAdClosed(){
        mainActivity.adView.loadAd(adRequest);
    }
}
