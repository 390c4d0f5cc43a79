/*
 * Refilters ViewAllSchemesActivity's list by ministry whenever a spinner item is picked. It
 * replaces schemeAdapter with a new SchemeAdapter and sets that on allSchemesRecyclerView.
 */
package com.dorsanex.governmentschemesguide;

import android.view.View;
import android.widget.AdapterView;

import com.dorsanex.governmentschemesguide.database.SchemeAdapter;

class ViewAllStateSelectionListener implements AdapterView.OnItemSelectedListener {
    final ViewAllSchemesActivity viewAllActivity;

    ViewAllStateSelectionListener(ViewAllSchemesActivity activity){
        viewAllActivity=activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l){
        // Position 0 loads all schemes. Any other position queries by ministryNamesEn[i], so that
        // array must line up index by index with the spinner's entries; for example, i=2 uses
        // ministryNamesEn[2].
        viewAllActivity.schemeAdapter=i==0?new SchemeAdapter(viewAllActivity.schemeRepository.getSchemes(),viewAllActivity):
                new SchemeAdapter(viewAllActivity.schemeRepository.getSchemesByMinistry(viewAllActivity.ministryNamesEn[i],false),viewAllActivity);
        viewAllActivity.allSchemesRecyclerView.setAdapter(viewAllActivity.schemeAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView){

    }
}
