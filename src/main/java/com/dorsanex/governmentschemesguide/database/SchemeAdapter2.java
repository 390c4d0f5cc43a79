/*
 * Shows scheme records as cards in a RecyclerView for ShareSchemesActivity. onCreateViewHolder
 * inflates the item layout, and the holder looks up its three views once. onBindViewHolder fills
 * in the title and ministry from the list and attaches a SchemeClickListener2. That listener reads
 * this adapter's package-visible list and activity to share the record that was tapped.
 */
package com.dorsanex.governmentschemesguide.database;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsanex.governmentschemesguide.R;
import com.dorsanex.governmentschemesguide.ShareSchemesActivity;

import java.util.List;

public class SchemeAdapter2 extends RecyclerView.Adapter<SchemeAdapter2.SchemeViewHolder> {

    /**
     * Held by reference, not copied, and package-visible so SchemeClickListener2 can read it at
     * tap time.
     */
    List<MySchemeRecord> schemes;
    ShareSchemesActivity activity;

    public SchemeAdapter2(List<MySchemeRecord> schemes, ShareSchemesActivity activity) {
        this.schemes = schemes;
        this.activity = activity;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(SchemeViewHolder holder, int i) {
        holder.titleView.setText(schemes.get(i).getTitle());
        holder.ministryView.setText(schemes.get(i).getMinistry());
        // Each bind creates a new listener that captures index i. A tap shares whatever record
        // sits at that index of the list when the tap happens.
        holder.card.setOnClickListener(new SchemeClickListener2(this, i));
    }

    @Override
    public int getItemCount() {
        return schemes.size();
    }

    @Override
    public SchemeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.imp_scheme_item, null, false);
        return new SchemeViewHolder(layout);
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
