/*
 * Lists every central scheme from the shared database, with a ministry spinner handled by
 * ViewAllStateSelectionListener. Opening a scheme works as in MainActivity: the interstitial is
 * shown if it has loaded; otherwise ViewSchemeActivity starts with the same five extras. The
 * interstitial is requested once in onCreate.
 */
package com.dorsanex.governmentschemesguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dorsanex.governmentschemesguide.database.MySchemeRecord;
import com.dorsanex.governmentschemesguide.database.SchemeAdapter;
import com.dorsanex.governmentschemesguide.database.SchemeDatabase;

public class ViewAllSchemesActivity extends AppCompatActivity {

	SchemeDatabase schemeRepository;
	SchemeAdapter schemeAdapter;
	RecyclerView allSchemesRecyclerView;
	private LinearLayoutManager allSchemesLayoutManager;

	//AD
	private final String interstitialAdId = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	InterstitialAd interstitialAd;

	/**
	 * Both arrays are replaced in onCreate by 18-entry arrays built in matching order, so a
	 * position in one matches the same position in the other.
	 */
	public String[] ministryNames = new String[14];
	public String[] ministryNamesEn = new String[14];

	private void initDatabase(){
		// Unlike MainActivity, both flags are passed as false here. The database must already be
		// open.
		schemeRepository = new SchemeDatabase(MainActivity.database, false, false);
	}

	private void setupRecycler(){
		allSchemesRecyclerView = findViewById(R.id.allSchemesRecyclerView);
		allSchemesLayoutManager = new ViewAllSchemesLayoutManager(this, this);
		allSchemesRecyclerView.setLayoutManager(allSchemesLayoutManager);
		schemeAdapter = new SchemeAdapter(schemeRepository.getSchemes(), this);
		allSchemesRecyclerView.setAdapter(schemeAdapter);
	}

	private void setupMinistrySpinner(){
		Spinner ministrySpinner = findViewById(R.id.allMinistrySpinner);
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, ministryNames);
		adapter.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
		ministrySpinner.setAdapter(adapter);
		ministrySpinner.setOnItemSelectedListener(
				new ViewAllStateSelectionListener(this));
	}

	public void openScheme(String title, MySchemeRecord msr){
		// While the ad is still loading, or if it failed to load, the scheme opens directly.
		if(interstitialAd.isLoaded()){
			interstitialAd.setAdListener(new ViewAllSchemeAdShowCallback(this, title, msr));
			interstitialAd.show();
		}
		else{
			Intent viewSchemeIntent = new Intent(this, ViewSchemeActivity.class);
			// The keys match those read in ViewSchemeActivity.onCreate.
			viewSchemeIntent.putExtra("title", title);
			viewSchemeIntent.putExtra("ministry", msr.getMinistry());
			viewSchemeIntent.putExtra("url", msr.getUrl());
			viewSchemeIntent.putExtra("id", msr.getId());
			viewSchemeIntent.putExtra("hUrl", msr.getHindiUrl());
			startActivity(viewSchemeIntent);
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_all_schemes);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(interstitialAdId);
		AdRequest interstitialAdRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialAdRequest);

		// Resource m15 sits at index 11, ahead of m12, and m14 comes last. The English list below
		// must keep this order.
		ministryNames = new String[] {
				getString(R.string.m1),
				getString(R.string.m2),
				getString(R.string.m3),
				getString(R.string.m4),
				getString(R.string.m5),
				getString(R.string.m6),
				getString(R.string.m7),
				getString(R.string.m8),
				getString(R.string.m9),
				getString(R.string.m10),
				getString(R.string.m11),
				getString(R.string.m15),
				getString(R.string.m12),
				getString(R.string.m13),
				getString(R.string.m16),
				getString(R.string.m17),
				getString(R.string.m18),
				getString(R.string.m14)};

		ministryNamesEn = new String[] {
				"All Ministries",
				"Ministry of Finance",
				"Ministry of Agriculture & Farmers Welfare",
				"Ministry of Women and Child Development",
				"Ministry of Communications",
				"Ministry of Commerce and Industry",
				"Ministry of Social Justice and Empowerment",
				"Ministry of External Affairs",
				"Ministry of New and Renewable Energy",
				"Ministry of Rural Development",
				"Ministry of Human Resource Development",
				"Ministry of Science and Technology",
				"Ministry of Scientific & Industrial Research",
				"Ministry of Micro Small and Medium Enterprises",
				"Ministry of Housing and Urban Affairs",
				"Ministry of Labour and Employment",
				"Ministry of Skill Development and Entrepreneurship",
				"Other"};

		getSupportActionBar().setTitle(R.string.view_central_schemes_title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Must come before setupRecycler, which reads schemeRepository.
		initDatabase();
		setupRecycler();
		setupMinistrySpinner();
	}
}
