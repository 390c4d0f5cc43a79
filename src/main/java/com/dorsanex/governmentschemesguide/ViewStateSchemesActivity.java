/*
 * Lists state government schemes in a RecyclerView and lets a spinner narrow the list to one
 * state. onCreate fills two parallel name arrays, then builds the repository, the list and the
 * spinner in that order. The list needs schemeRepository, and the spinner's StateSelectionListener
 * reads stateNames and replaces schemeAdapter. openScheme starts ViewSchemeActivity for a given
 * title and scheme, passing the scheme's details as intent extras.
 */
package com.dorsanex.governmentschemesguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dorsanex.governmentschemesguide.database.SchemeAdapter3;
import com.dorsanex.governmentschemesguide.database.SchemeItem;
import com.dorsanex.governmentschemesguide.database.StateSchemeStore;

public class ViewStateSchemesActivity extends AppCompatActivity{
    RecyclerView schemesRecyclerView;
    private LinearLayoutManager layoutManager;
    SchemeAdapter3 schemeAdapter;
    /**
     * StateSelectionListener also reads this, so it must be set before the spinner reports a
     * selection.
     */
    StateSchemeStore schemeRepository;

    /**
     * These are the spinner labels shown to the user; entry i pairs with stateNames[i]. Both
     * 14-slot starting arrays are replaced in onCreate.
     */
    public String[] localizedStateNames=new String[14];
    public String[] stateNames=new String[14];

    private void initRepository(){
        // This uses the static MainActivity.database, which must already be set when this screen
        // opens.
        schemeRepository=new StateSchemeStore(MainActivity.database);
    }

    private void initRecyclerView(){
        schemesRecyclerView=findViewById(R.id.allSchemesRecyclerView);
        layoutManager=new ViewStateLayoutManager(this,this);
        schemesRecyclerView.setLayoutManager(layoutManager);

        // The list starts unfiltered, matching spinner position 0.
        schemeAdapter=new SchemeAdapter3(schemeRepository.getSchemes(),this);
        schemesRecyclerView.setAdapter(schemeAdapter);
    }

    private void initStateSpinner(){
        Spinner stSpinner=findViewById(R.id.stateSpinner);
        ArrayAdapter<String> adapter=new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,localizedStateNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stSpinner.setAdapter(adapter);
        stSpinner.setOnItemSelectedListener(new StateSelectionListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_state_schemes);

        localizedStateNames= new String[]{
                getString(R.string.st1),getString(R.string.st2),getString(R.string.st3),getString(R.string.st4),
                getString(R.string.st5),getString(R.string.st6),getString(R.string.st7),getString(R.string.st8),
                getString(R.string.st9),getString(R.string.st10),getString(R.string.st11),getString(R.string.st12),
                getString(R.string.st13),getString(R.string.st14)};

        // These English names are the query keys. Their order must match the st1 to st14 labels,
        // and index 0 stands for no filter.
        stateNames=new String[]{
                "All States","Andaman and Nicobar","Andhra Pradesh","Bihar","Chandigarh","Goa","Gujarat",
                "Himachal Pradesh","Jammu and Kashmir","Madhya Pradesh","Odisha","Punjab","Tamil Nadu","Tripura"};

        getSupportActionBar().setTitle(R.string.view_state_schemes_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The order matters: the adapter reads schemeRepository, and the spinner listener replaces
        // the adapter set up here.
        initRepository();
        initRecyclerView();
        initStateSpinner();
    }

    public void openScheme(String title,SchemeItem scheme){
        Intent intent=new Intent(ViewStateSchemesActivity.this,ViewSchemeActivity.class);
        intent.putExtra("title",title);
        // The state goes under the "ministry" key, the same key the ministry-based launches fill
        // with getMinistry().
        intent.putExtra("ministry",scheme.getState());
        intent.putExtra("url",scheme.getUrl());
        intent.putExtra("id",scheme.getId());
        intent.putExtra("hUrl",scheme.getHindiUrl());
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp(){
        // finish() simply returns to the previous screen, and returning true marks the up action
        // as handled.
        finish();
        return true;
    }
}
