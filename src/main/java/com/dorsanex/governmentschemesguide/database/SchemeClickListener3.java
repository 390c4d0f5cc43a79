/*
 * Opens the tapped state scheme in the activity, passing the title text currently shown on the
 * card and the list item at the position captured when the card was bound.
 */
package com.dorsanex.governmentschemesguide.database;

import android.view.View;

class SchemeClickListener3 implements View.OnClickListener {
    final SchemeAdapter3 adapter;
    final SchemeAdapter3.SchemeViewHolder holder;
    final int position;
    SchemeClickListener3(SchemeAdapter3 adapter, SchemeAdapter3.SchemeViewHolder holder, int pos){
        this.adapter = adapter;
        this.holder = holder;
        this.position = pos;
    }
    @Override
    public void onClick(View v) {
        adapter.activity.openScheme(holder.titleView.getText().toString(),adapter.schemes.get(position));
    }
}
