/*
 * Refilters the state-schemes list whenever a spinner item is chosen. It builds a new
 * SchemeAdapter3 from schemeRepository and sets it on schemesRecyclerView.
 */
package com.dorsanex.governmentschemesguide;

import android.view.View;
import android.widget.AdapterView;

import com.dorsanex.governmentschemesguide.database.SchemeAdapter3;

class StateSelectionListener implements AdapterView.OnItemSelectedListener {
    final ViewStateSchemesActivity stateActivity;

    StateSelectionListener(ViewStateSchemesActivity stateActivity){
        this.stateActivity=stateActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView,View view,int i,long l){
        // Position 0 lists every scheme. Any other position queries by stateNames[i], the English
        // name at the same index as the shown label; for example, i=3 queries "Bihar".
        stateActivity.schemeAdapter=i==0?new SchemeAdapter3(stateActivity.schemeRepository.getSchemes(),stateActivity):
                new SchemeAdapter3(stateActivity.schemeRepository.getSchemesByState(stateActivity.stateNames[i],false),stateActivity);
        stateActivity.schemesRecyclerView.setAdapter(stateActivity.schemeAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView){

    }
}
