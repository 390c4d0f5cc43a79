/*
 * Opens the scheme's Hindi page in another app through an ACTION_VIEW intent, or shows a
 * noHindiWebsite toast when there is no separate Hindi page.
 */
package com.dorsanex.governmentschemesguide;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenHindiWebsiteClickListener implements View.OnClickListener {
    final ViewSchemeActivity schemeActivity;

    OpenHindiWebsiteClickListener(ViewSchemeActivity schemeActivity){
        this.schemeActivity=schemeActivity;
    }

    @Override
    public void onClick(View view){
        // An empty hindiUrl, or one identical to url, counts as no Hindi website, so this button
        // never opens the same page as the main website button.
        if(schemeActivity.hindiUrl.isEmpty() || schemeActivity.hindiUrl.equals(schemeActivity.url)){
            Toast toast=Toast.makeText(schemeActivity,schemeActivity.getString(R.string.noHindiWebsite),Toast.LENGTH_LONG);
            toast.show();
        }else{
            Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(schemeActivity.hindiUrl));
            schemeActivity.startActivity(intent);
        }
    }
}
