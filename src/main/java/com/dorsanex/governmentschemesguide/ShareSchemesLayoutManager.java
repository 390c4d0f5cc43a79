package com.dorsanex.governmentschemesguide;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager tied to ShareSchemesActivity. generateDefaultLayoutParams() builds a new
 * RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT) on every call instead of reusing one.
 */
class ShareSchemesLayoutManager extends LinearLayoutManager {
    final ShareSchemesActivity hostActivity;

    ShareSchemesLayoutManager(ShareSchemesActivity activity, Context context){
        super(context);
        hostActivity=activity;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams(){
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
