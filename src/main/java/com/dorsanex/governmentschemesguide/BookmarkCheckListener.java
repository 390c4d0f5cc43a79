/*
 * Keeps a scheme's bookmark in step with a checkbox. When the new checked state differs from
 * ViewSchemeActivity.starred, it adds or removes the scheme in schemeStore, updates starred and
 * shows a toast. A state equal to starred does nothing, so setting the box to its current value
 * stores nothing twice.
 */
package com.dorsanex.governmentschemesguide;

import android.widget.CompoundButton;
import android.widget.Toast;

class BookmarkCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ViewSchemeActivity schemeActivity;

    BookmarkCheckListener(ViewSchemeActivity schemeActivity){
        this.schemeActivity=schemeActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton,boolean isStarred){
        if(isStarred && isStarred != schemeActivity.starred) {
            schemeActivity.schemeStore.addScheme(schemeActivity.title, schemeActivity.ministry, schemeActivity.url, schemeActivity.id, schemeActivity.hindiUrl);
            schemeActivity.starred = isStarred;
            Toast toast = Toast.makeText(schemeActivity, schemeActivity.getString(R.string.addedScheme), Toast.LENGTH_LONG);
            toast.show();
        }else if(!isStarred && isStarred != schemeActivity.starred) {
            // Removal goes by title alone, while adding passes all five scheme fields.
            schemeActivity.schemeStore.removeScheme(schemeActivity.title);
            schemeActivity.starred = isStarred;
            Toast toast = Toast.makeText(schemeActivity, schemeActivity.getString(R.string.removedScheme), Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
