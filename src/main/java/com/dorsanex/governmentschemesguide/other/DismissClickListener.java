/*
 * Closes the dialog without saving anything, so the rate prompt returns on the next counted
 * launch.
 */
package com.dorsanex.governmentschemesguide.other;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;
    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
