package com.dorsanex.governmentschemesguide;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager tied to ViewAllSchemesActivity. Each generateDefaultLayoutParams() call
 * returns a separate RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT), never a cached
 * instance.
 */
class ViewAllSchemesLayoutManager extends LinearLayoutManager {
    final ViewAllSchemesActivity hostActivity;

    ViewAllSchemesLayoutManager(ViewAllSchemesActivity hostActivity,Context context){
        super(context);
        this.hostActivity=hostActivity;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams(){
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
