package com.dorsanex.governmentschemesguide;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager tied to ViewNewSchemesActivity. generateDefaultLayoutParams() creates a new
 * RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT) on each call instead of sharing one.
 */
class ViewNewSchemesLayoutManager extends LinearLayoutManager {
    final ViewNewSchemesActivity hostActivity;

    ViewNewSchemesLayoutManager(ViewNewSchemesActivity activity, Context context){
        super(context);
        hostActivity=activity;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams(){
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
