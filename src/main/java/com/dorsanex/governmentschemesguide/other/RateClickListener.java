/*
 * Click handler for the rating prompt's rate button. It builds a market details link from the
 * running package's name, starts it, then dismisses the prompt.
 */
package com.dorsanex.governmentschemesguide.other;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store, then closes the dialog.
 */
final class RateClickListener implements View.OnClickListener {
    final Context context;
    final Dialog dialog;
    RateClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        // The dismiss runs only after startActivity returns, so if the start throws, the prompt
        // stays on screen.
        dialog.dismiss();
    }
}
