/*
 * Click handler for one row of the new-schemes list. It keeps the scheme bound to that row and, on
 * a click, hands it to ViewNewSchemesActivity.openSchemeIntent.
 */
package com.dorsanex.governmentschemesguide;

import android.view.View;

import com.dorsanex.governmentschemesguide.database.NewScheme;

class NewSchemeClickListener implements View.OnClickListener {
    final ViewNewSchemesActivity newSchemesActivity;
    final boolean indianLanguage;
    final NewScheme scheme;

    NewSchemeClickListener(ViewNewSchemesActivity newSchemesActivity,boolean indianLanguage,NewScheme scheme){
        this.newSchemesActivity=newSchemesActivity;
        this.indianLanguage=indianLanguage;
        this.scheme=scheme;
    }

    @Override
    public void onClick(View view){
        // indianLanguage is the list's language flag, passed on with the clicked scheme.
        newSchemesActivity.openSchemeIntent(scheme,indianLanguage);
    }
}
