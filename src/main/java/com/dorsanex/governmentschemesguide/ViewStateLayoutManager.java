package com.dorsanex.governmentschemesguide;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager tied to ViewStateSchemesActivity. Each call to
 * generateDefaultLayoutParams() gives back a new RecyclerView.LayoutParams(MATCH_PARENT,
 * WRAP_CONTENT) instead of a shared one.
 */
class ViewStateLayoutManager extends LinearLayoutManager {
    final ViewStateSchemesActivity hostActivity;

    ViewStateLayoutManager(ViewStateSchemesActivity hostActivity,Context context){
        super(context);
        this.hostActivity=hostActivity;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams(){
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
