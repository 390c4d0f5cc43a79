/*
 * Reacts to the language spinner in SettingsActivity. Position 0 switches the app to English and
 * position 1 to Hindi, and each switch is recorded with settingsDatabase.setLanguageChanged(true).
 */
package com.dorsanex.governmentschemesguide;

import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

class SettingsLanguageListener implements AdapterView.OnItemSelectedListener {
    final SettingsActivity settingsActivity;

    SettingsLanguageListener(SettingsActivity settingsActivity){
        this.settingsActivity=settingsActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l){
        // selectedIndex counts calls and must pass 1 before anything happens. Starting from 0, the
        // first call is skipped, which is the one a Spinner makes for its initial selection.
        settingsActivity.selectedIndex+=1;
        if (settingsActivity.selectedIndex>1){
            String lang = Locale.getDefault().getLanguage();
            // The choice is compared with the default locale, so picking the language already in
            // use does nothing; for example, i=1 while lang is "hi" skips both branches.
            if ((i == 0) && !lang.toLowerCase().equals("en")) {
                settingsActivity.applyLanguage("en");
                settingsActivity.settingsDatabase.setLanguageChanged(true);
            }else if(i == 1 && !lang.toLowerCase().equals("hi")){
                settingsActivity.settingsDatabase.setLanguageChanged(true);
                settingsActivity.applyLanguage("hi");
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView){

    }
}
