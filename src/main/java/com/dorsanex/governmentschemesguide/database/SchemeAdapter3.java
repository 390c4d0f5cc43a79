/*
 * Binds a list of SchemeItem into cards for ViewStateSchemesActivity, showing a localized title
 * and state name for each item and forwarding card taps through SchemeClickListener3 to the
 * activity's openScheme.
 */
package com.dorsanex.governmentschemesguide.database;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsanex.governmentschemesguide.R;
import com.dorsanex.governmentschemesguide.ViewStateSchemesActivity;

import java.util.Arrays;
import java.util.List;

public class SchemeAdapter3 extends RecyclerView.Adapter<SchemeAdapter3.SchemeViewHolder> {
    /**
     * The list being shown; SchemeClickListener3 reads it directly when a card is tapped.
     */
    List<SchemeItem> schemes;
    ViewStateSchemesActivity activity;
    private String packageName;
    public SchemeAdapter3(List<SchemeItem> schemes, ViewStateSchemesActivity activity){
        this.schemes = schemes;
        this.activity = activity;
        packageName = activity.getPackageName();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return schemes.size();
    }

    @Override
    public SchemeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.imp_scheme_item,null,false);
        return new SchemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SchemeViewHolder schemeViewHolder, int i) {
        String id = schemes.get(i).getId();
        // Scheme titles are string resources named "ts" + scheme id
        int resourceId = activity.getResources().getIdentifier("ts" + id,"string",packageName);
        schemeViewHolder.titleView.setText(activity.getString(resourceId));
        // stateNames and localizedStateNames are parallel arrays: the item's state is found in the
        // first and the entry at the same index is shown. A state missing from stateNames gives
        // index -1, and the array read throws.
        int index = Arrays.asList(activity.stateNames).indexOf(schemes.get(i).getState());
        schemeViewHolder.ministryView.setText(activity.localizedStateNames[index]);
        // The listener keeps the position as it was at bind time.
        schemeViewHolder.card.setOnClickListener(new SchemeClickListener3(this,schemeViewHolder,i));
    }

    public static class SchemeViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        TextView titleView;
        TextView ministryView;
        SchemeViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.impSchemeRootCardView);
            titleView = itemView.findViewById(R.id.schemeTitleView);
            ministryView = itemView.findViewById(R.id.ministryNameView);
        }
    }
}
