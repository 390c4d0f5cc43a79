/*
 * Click handler for the settings screen's policy button. It builds a view intent from the privacy
 * policy address in the string resources and starts it through the activity it was given.
 */
package com.dorsanex.governmentschemesguide;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ViewPolicyClickListener implements View.OnClickListener {
    /**
     * This is the activity the resource string is read from and the intent is started on, so the
     * listener cannot work without it.
     */
    final SettingsActivity settingsActivity;

    ViewPolicyClickListener(SettingsActivity settingsActivity){
        this.settingsActivity=settingsActivity;
    }

    @Override
    public void onClick(View view){
        // Opens the app's privacy policy page in any app handling ACTION_VIEW.
        Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(settingsActivity.getString(R.string.privacyPolicyUrl)));
        settingsActivity.startActivity(intent);
    }
}
