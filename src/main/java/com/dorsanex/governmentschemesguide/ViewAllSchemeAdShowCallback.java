/*
 * Opens the chosen scheme only after the interstitial ad shown from ViewAllSchemesActivity is
 * closed. The title and record are held until this callback fires, and a new ad starts loading
 * before ViewSchemeActivity is started.
 */
package com.dorsanex.governmentschemesguide;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.dorsanex.governmentschemesguide.database.MySchemeRecord;

class ViewAllSchemeAdShowCallback extends AdListener {
    final ViewAllSchemesActivity viewAllActivity;
    final String schemeTitle;
    final MySchemeRecord scheme;

    ViewAllSchemeAdShowCallback(ViewAllSchemesActivity activity,String schemeTitle,MySchemeRecord scheme){
        this.viewAllActivity=activity;
        this.schemeTitle=schemeTitle;
        this.scheme=scheme;
    }

    @Override
    public void onAdClosed(){
        // Same flow as the MainActivity callback: the parent call, then a fresh AdRequest for
        // interstitialAd, then ViewSchemeActivity opens with the five standard extras.
        super.onAdClosed();
        viewAllActivity.interstitialAd.loadAd(new AdRequest.Builder().build());

        // Here "ministry" carries getMinistry(), while ViewStateSchemesActivity puts the state
        // name under the same key.
        Intent intent = new Intent(viewAllActivity, ViewSchemeActivity.class);
        intent.putExtra("title", schemeTitle);
        intent.putExtra("ministry", scheme.getMinistry());
        intent.putExtra("url", scheme.getUrl());
        intent.putExtra("id", scheme.getId());
        intent.putExtra("hUrl", scheme.getHindiUrl());
        viewAllActivity.startActivity(intent);
    }
}
