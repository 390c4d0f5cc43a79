/*
 * Counts app launches in the "apprater" preferences and, from the fifth launch on, shows a dialog
 * with rate, remind-later and never-again buttons on each launch until the never-again flag is
 * set. The first-launch time is recorded once, and the same editor is passed to the dialog so the
 * never-again choice can be written later.
 */
package com.dorsanex.governmentschemesguide.other;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsanex.governmentschemesguide.R;

public class AppRater {
    public static void appLaunched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once dontshowagain is set, nothing is counted or shown again.
        if (prefs.getBoolean("dontshowagain", false)) { return ; }
        SharedPreferences.Editor editor = prefs.edit();
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }
        if (launch_count >= 5) {
            // With an offset of zero, the time test passes whenever the clock is not behind the
            // stored first launch, so the count alone decides. Launches 1 to 4 store counts 1 to
            // 4, and launch 5 shows the dialog.
            if (System.currentTimeMillis() >= (date_firstLaunch + 0L)) showRateDialog(context, editor);
        }
        editor.commit();
    }

    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("Rate Government Schemes and Yojanas");
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(context);
        textView.setText(R.string.rateText);
        textView.setWidth(240);
        textView.setPadding(4, 0, 4, 10);
        linearLayout.addView(textView);
        Button rateButton = new Button(context);
        rateButton.setText(R.string.rateButton);
        rateButton.setOnClickListener(new RateClickListener(context, dialog));
        linearLayout.addView(rateButton);
        Button remindButton = new Button(context);
        remindButton.setText(R.string.remindLater);
        remindButton.setOnClickListener(new DismissClickListener(dialog));
        linearLayout.addView(remindButton);
        Button rejectButton = new Button(context);
        rejectButton.setText(R.string.doNotRate);
        rejectButton.setOnClickListener(new DontShowAgainClickListener(editor, dialog));
        linearLayout.addView(rejectButton);
        dialog.setContentView(linearLayout);
        dialog.show();
    }
}
