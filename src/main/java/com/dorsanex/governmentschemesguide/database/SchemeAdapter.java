/*
 * Binds a list of MySchemeRecord items to card rows in a RecyclerView for either of two host
 * activities, chosen by the constructor. The mode field records which host was given, and
 * onBindViewHolder and SchemeClickListener both branch on it to reach that host's resources,
 * ministry name arrays and openScheme. Each bound row gets its title from a string resource named
 * "t" plus the record id. It maps the record's ministry through the host's ministryNamesEn to the
 * entry at the same index in ministryNames, and it gets a click listener that carries the row
 * position.
 */
package com.dorsanex.governmentschemesguide.database;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsanex.governmentschemesguide.MainActivity;
import com.dorsanex.governmentschemesguide.R;
import com.dorsanex.governmentschemesguide.ViewAllSchemesActivity;

import java.util.Arrays;
import java.util.List;

public class SchemeAdapter extends RecyclerView.Adapter<SchemeAdapter.SchemeViewHolder>
{
    List<MySchemeRecord> schemes;
    MainActivity mainActivity;
    ViewAllSchemesActivity viewAllActivity;
    int mode; // 0 - main activity, 1 - viewAll activity
    /**
     * Cached from the host so that each bind can look up string resources by name.
     */
    private String packageName;

    /**
     * Only mainActivity is set and viewAllActivity stays null, so this instance relies on mode
     * staying 0.
     */
    public SchemeAdapter(List<MySchemeRecord> schemes, MainActivity mainActivity)
    {
        this.schemes = schemes;
        this.mainActivity = mainActivity;
        this.mode = 0;
        this.packageName = mainActivity.getPackageName();
    }

    /**
     * Only viewAllActivity is set and mainActivity stays null, so this instance relies on mode
     * staying 1.
     */
    public SchemeAdapter(List<MySchemeRecord> schemes, ViewAllSchemesActivity viewAllActivity) {
        this.schemes = schemes;
        this.viewAllActivity = viewAllActivity;
        this.mode = 1;
        this.packageName = viewAllActivity.getPackageName();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
     }

    @Override
    public void onBindViewHolder(SchemeViewHolder schemeViewHolder, int i) {
        // For example, an id of "12" is looked up as the string resource "t12". getIdentifier
        // returns 0 when no such resource exists, and getString then throws, which the catch below
        // absorbs.
        String titleKey = schemes.get(i).getId();

        int titleId;
        int ministryNameIndex;
        // Cleared first, so a failed lookup leaves no text of the holder's previous item.
        schemeViewHolder.titleView.setText("");
        schemeViewHolder.ministryView.setText("");
        try {
            if (mode == 0) {
                titleId = mainActivity.getResources().getIdentifier("t" + titleKey, "string", packageName);
                schemeViewHolder.titleView.setText(mainActivity.getString(titleId));
                // indexOf returns -1 when the ministry is absent from ministryNamesEn, and
                // indexing ministryNames with -1 throws, so the ministry text stays empty.
                ministryNameIndex = Arrays.asList(mainActivity.ministryNamesEn).indexOf(schemes.get(i).getMinistry()); //ind of mapping
                schemeViewHolder.ministryView.setText(mainActivity.ministryNames[ministryNameIndex]);
            } else {
                titleId = viewAllActivity.getResources().getIdentifier("t" + titleKey, "string", packageName);
                schemeViewHolder.titleView.setText(viewAllActivity.getString(titleId));
                ministryNameIndex = Arrays.asList(viewAllActivity.ministryNamesEn).indexOf(schemes.get(i).getMinistry()); //ind of mapping
                schemeViewHolder.ministryView.setText(viewAllActivity.ministryNames[ministryNameIndex]);
            }
        } catch (Exception ex) {
        }

        // A fresh listener is attached on every bind because holders are reused, so the captured
        // position matches the row now shown.
        schemeViewHolder.rootCardView.setOnClickListener(new SchemeClickListener(this, schemeViewHolder, i));

    }

    @Override
    public SchemeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root's layout params from the XML are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.imp_scheme_item, null, false);
        return new SchemeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return schemes.size();
    }

    /**
     * Looks up its three views once per inflated row, so binding does not repeat findViewById.
     */
    public static class SchemeViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView ministryView;
        CardView rootCardView;

        SchemeViewHolder(View itemView) {
            super(itemView);
            rootCardView = itemView.findViewById(R.id.impSchemeRootCardView);
            titleView = itemView.findViewById(R.id.schemeTitleView);
            ministryView = itemView.findViewById(R.id.ministryNameView);
        }
    }
}
