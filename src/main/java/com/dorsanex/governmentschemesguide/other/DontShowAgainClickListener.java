/*
 * Sets dontshowagain in the rate preferences and closes the dialog; with a null editor only the
 * dialog closes.
 */
package com.dorsanex.governmentschemesguide.other;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class DontShowAgainClickListener implements View.OnClickListener {
    final SharedPreferences.Editor editor;
    final Dialog dialog;
    DontShowAgainClickListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            // commit writes synchronously, so the flag is saved before the next launch checks it.
            editor.commit();
        }
        dialog.dismiss();
    }
}
