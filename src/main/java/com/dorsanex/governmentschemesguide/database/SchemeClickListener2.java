/*
 * Handles a tap on a scheme card by passing the record at its bound index in the adapter's list to
 * the activity's shareScheme.
 */
package com.dorsanex.governmentschemesguide.database;

import android.view.View;

class SchemeClickListener2 implements View.OnClickListener {

    final int position;
    final SchemeAdapter2 adapter;

    SchemeClickListener2(SchemeAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.shareScheme(adapter.schemes.get(position));
    }
}
