package com.dorsanex.governmentschemesguide;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.dorsanex.governmentschemesguide.database.MySchemeRecord;

class SchemeAdShowCallback extends AdListener {
    final MainActivity mainActivity;
    final MySchemeRecord scheme;
    final String schemeTitle;

    SchemeAdShowCallback(MainActivity mainActivity,String schemeTitle,MySchemeRecord scheme){
        this.mainActivity=mainActivity;
        this.schemeTitle=schemeTitle;
        this.scheme=scheme;
    }

    @Override
    public void onAdClosed(){
        // The parent runs first, then interstitialAd loads a fresh AdRequest before the scheme
        // screen opens. The extras use the same keys as the other ViewSchemeActivity launches.
        super.onAdClosed();
        mainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
        Intent intent = new Intent(mainActivity, ViewSchemeActivity.class);
        intent.putExtra("title", schemeTitle);
        intent.putExtra("ministry", scheme.getMinistry());
        intent.putExtra("url", scheme.getUrl());
        intent.putExtra("id", scheme.getId());
        intent.putExtra("hUrl", scheme.getHindiUrl());
        mainActivity.startActivity(intent);
    }
}
