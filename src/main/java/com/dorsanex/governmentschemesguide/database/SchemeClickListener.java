/*
 * Opens the scheme behind a tapped row by passing the row's displayed title and its MySchemeRecord
 * to the host activity chosen by the adapter's mode.
 */
package com.dorsanex.governmentschemesguide.database;

import android.view.View;

class SchemeClickListener implements View.OnClickListener {

    final SchemeAdapter adapter;
    final SchemeAdapter.SchemeViewHolder holder;
    final int position;

    SchemeClickListener(SchemeAdapter adapter, SchemeAdapter.SchemeViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.mode == 0) {
            // The title is read from the bound TextView, so it is the resolved text, or empty if
            // the lookup failed during binding.
            adapter.mainActivity.openScheme(holder.titleView.getText().toString(), adapter.schemes.get(position));
        } else {
            adapter.viewAllActivity.openScheme(holder.titleView.getText().toString(), adapter.schemes.get(position));
        }
    }
}
