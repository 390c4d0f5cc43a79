package com.dorsanex.governmentschemesguide;

import android.content.Intent;

import com.dorsanex.governmentschemesguide.database.MySchemeRecord;

class ViewAllSchemeAdShowCallback extends com.google.android.gms.ads.b_2 {
    final ViewAllSchemesActivity viewAllActivity;
    final String schemeTitle;
    final MySchemeRecord scheme;

    ViewAllSchemeAdShowCallback(ViewAllSchemesActivity activity,String schemeTitle,MySchemeRecord scheme){
        this.viewAllActivity=activity;
        this.schemeTitle=schemeTitle;
        this.scheme=scheme;
    }

    @Override
    public void a(){
        // Same flow as the MainActivity callback: the parent call, then a fresh d_2.a_2 result for
        // interstitialAd, then ViewSchemeActivity opens with the five standard extras.
        super.a();
        viewAllActivity.interstitialAd.a(new com.google.android.gms.ads.d_2.a_2().a());

        Intent intent = new Intent(viewAllActivity, ViewSchemeActivity.class);
        intent.putExtra("title", schemeTitle);
        intent.putExtra("ministry", scheme.getMinistry());
        intent.putExtra("url", scheme.getUrl());
        intent.putExtra("id", scheme.getId());
        intent.putExtra("hUrl", scheme.getHindiUrl());
        viewAllActivity.startActivity(intent);
    }
}
