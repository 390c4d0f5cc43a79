package com.dorsanex.governmentschemesguide;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager tied to MainActivity. Each call to generateDefaultLayoutParams() returns a
 * new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT), so callers never share one instance.
 */
class MainSchemesLayoutManager extends LinearLayoutManager {
    final MainActivity mainActivity;

    MainSchemesLayoutManager(MainActivity mainActivity, Context context){
        super(context);
        this.mainActivity=mainActivity;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams(){
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
