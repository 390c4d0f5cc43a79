package com.dorsanex.governmentschemesguide;

import android.view.View;

import com.dorsanex.governmentschemesguide.database.NewScheme;

class NewSchemeClickListener implements View.OnClickListener {
    final ViewNewSchemesActivity$1 activityRef;
    final NewScheme scheme;

    NewSchemeClickListener(ViewNewSchemesActivity$1 activityRef,NewScheme scheme){
        this.activityRef=activityRef;
        this.scheme=scheme;
    }

    @Override
    public void onClick(View view){
        // openDirectly is read from activityRef when the click happens and passed on with the
        // clicked scheme.
        activityRef.outer.openSchemeIntent(scheme,activityRef.openDirectly);
    }
}
