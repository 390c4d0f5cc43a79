/*
 * Opens the scheme's main url in another app through an ACTION_VIEW intent, or shows a noWebsite
 * toast when url is empty.
 */
package com.dorsanex.governmentschemesguide;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenWebsiteClickListener implements View.OnClickListener {
    final ViewSchemeActivity schemeActivity;

    OpenWebsiteClickListener(ViewSchemeActivity schemeActivity){
        this.schemeActivity=schemeActivity;
    }

    @Override
    public void onClick(View view){
        // Only the empty string is caught here; any other text goes straight to Uri.parse and
        // startActivity.
        if(schemeActivity.url.isEmpty()){
            Toast toast=Toast.makeText(schemeActivity,schemeActivity.getString(R.string.noWebsite),Toast.LENGTH_LONG);
            toast.show();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeActivity.url));
            schemeActivity.startActivity(intent);
        }
    }
}
