package com.dorsanex.governmentschemesguide;

import android.view.View;

import com.dorsanex.governmentschemesguide.database.NewScheme;

class NewSchemeClickListener implements View.OnClickListener {
    final ViewNewSchemesActivity outer;
    final boolean openDirectly;
    final NewScheme scheme;

    NewSchemeClickListener(ViewNewSchemesActivity outer,boolean openDirectly,NewScheme scheme){
        this.outer=outer;
        this.openDirectly=openDirectly;
        this.scheme=scheme;
    }

    @Override
    public void onClick(View view){
        // openDirectly is the list's language flag, passed on with the clicked scheme.
        outer.openSchemeIntent(scheme,openDirectly);
    }
}
