/*
 * Runs the app's home screen. On creation it applies the saved language, sets up the toolbar and
 * navigation drawer, and loads a banner ad and an interstitial ad. It then opens the SQLite
 * database and fills the list of important schemes from it. The other screens read the static
 * database handle opened here, so they depend on this activity having been created first.
 * openScheme shows the interstitial if it has loaded; otherwise it starts ViewSchemeActivity with
 * the scheme's details. Drawer and options-menu items start the other screens.
 */
package com.dorsanex.governmentschemesguide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.dorsanex.governmentschemesguide.database.MySchemeRecord;
import com.dorsanex.governmentschemesguide.database.SchemeAdapter;
import com.dorsanex.governmentschemesguide.database.SchemeDatabase;
import com.dorsanex.governmentschemesguide.other.AppRater;

import java.util.Locale;

public class MainActivity extends AppCompatActivity
	implements NavigationView.OnNavigationItemSelectedListener {

	AdView adView;
	private Locale locale;

	/**
	 * Localized ministry names, filled in onCreate. ministryNamesEn holds the English names at the
	 * same eight positions, from "All Ministries" at index 0 to "Other" at index 7.
	 */
	public String[] ministryNames = new String[8];
	public String[] ministryNamesEn = new String[8];
	private int ministryIndex;
	/**
	 * Set by isFirstLaunch in onCreate before initDatabase runs, because it is passed into
	 * SchemeDatabase there.
	 */
	private boolean firstLaunch;

	private SchemeDatabase schemeRepository;
	/**
	 * Static handle shared across screens: SettingsActivity, ShareSchemesActivity and
	 * ViewAllSchemesActivity build their stores on it instead of opening the database themselves.
	 */
	public static SQLiteDatabase database;

	private RecyclerView importantSchemesRecyclerView;
	private RecyclerView.LayoutManager importantLayoutManager;
	private SchemeAdapter importantSchemesAdapter;

	//AD RELATED
	private final String appAdId = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
	private final String interstitialAdId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * Loaded once in onCreate; openScheme checks isLoaded before each use.
	 */
	InterstitialAd interstitialAd;

	/**
	 * Reads int key "1" from private prefs "MyPrefsFile", defaulting to -1 when absent. A stored 1
	 * returns false and writes nothing. A missing key, or any value below 1, returns true. A value
	 * above 1 returns false. Every case except 1 then stores 1, so the next call on the same
	 * install returns false.
	 */
	private boolean isFirstLaunch(){
		boolean result = false;
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

		int number = settings.getInt("1", -1);

		if(1 == number){
			return false;
		}
		else if(number == -1 || 1 > number){
			result = true;
		}

		// Marking the flag here means only the first call ever sees true.
		settings.edit().putInt("1", 1).apply();

		return result;
	}

	private void initDatabase(){
		// A recreated activity closes the handle it replaces; screens read the field when they start.
		if (database != null) database.close();
		// Creates the database file if it does not exist yet.
		database = this.openOrCreateDatabase("ImpSchemesDatabase", Context.MODE_PRIVATE, null);
		// firstLaunch must already be computed when this runs, which the order of calls in
		// onCreate guarantees.
		schemeRepository = new SchemeDatabase(database, true, firstLaunch);
	}

	private void setupImportantSchemes(){
		importantSchemesRecyclerView = findViewById(R.id.importantSchemesRecyclerView);
		importantLayoutManager = new MainSchemesLayoutManager(this, this);
		importantSchemesRecyclerView.setLayoutManager(importantLayoutManager);
		// schemeRepository must be set by initDatabase before this line runs.
		importantSchemesAdapter = new SchemeAdapter(schemeRepository.getSchemes(), this);
		importantSchemesRecyclerView.setAdapter(importantSchemesAdapter);
	}

	public void setLocale(String lang) {
		// An empty code, which is the default when no language was saved, leaves the system locale
		// unchanged.
		if(lang.equalsIgnoreCase("")) {return;}

		locale = new Locale(lang);
		// Changes what Locale.getDefault() returns. SettingsActivity, ViewNewSchemesActivity and
		// ViewSchemeActivity read that value to pick a language.
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// Updates the base context's resources so that getString and layout inflation resolve to
		// the chosen language.
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	}

	public void openScheme(String title, MySchemeRecord msr){
		if(interstitialAd.isLoaded()){
			// The listener is set before show() and is handed the same title and record.
			interstitialAd.setAdListener(new SchemeAdShowCallback(this, title, msr));
			interstitialAd.show();
		}
		else{
			Intent viewSchemeIntent = new Intent(this, ViewSchemeActivity.class);
			// These five keys must match what ViewSchemeActivity reads. An id starting with "s"
			// makes it render bundled HTML instead of a URL.
			viewSchemeIntent.putExtra("title", title);
			viewSchemeIntent.putExtra("ministry", msr.getMinistry());
			viewSchemeIntent.putExtra("url", msr.getUrl());
			viewSchemeIntent.putExtra("id", msr.getId());
			viewSchemeIntent.putExtra("hUrl", msr.getHindiUrl());
			startActivity(viewSchemeIntent);
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		Intent intent;
		int id = item.getItemId();

		if (id == R.id.nav_important) {
			//Already within MainActivity; no action needed
		} else if (id == R.id.nav_view_central) {
			//SHOW ALL CENTRAL SCHEMES
			intent = new Intent(this, ViewAllSchemesActivity.class);
			startActivity(intent);
		} else if (id == R.id.nav_view_state) {
			//SHOW ALL STATE SCHEMES
			intent = new Intent(this, ViewStateSchemesActivity.class);
			startActivity(intent);
		} else if (id == R.id.nav_view_new) {
			//LIST OF NEWLY ADDED SCHEMES
			intent = new Intent(this, ViewNewSchemesActivity.class);
			startActivity(intent);
		} else if (id == R.id.nav_settings) {
			//SETTINGS
			intent = new Intent(this, SettingsActivity.class);
			startActivity(intent);
		} else if (id == R.id.nav_share) {
			//SHARE BEST SCHEMES
			intent = new Intent(this, ShareSchemesActivity.class);
			startActivity(intent);
		}

		// Every branch ends here. Returning true marks the item as selected.
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	public void loadSavedLanguage(){
		SharedPreferences preferences = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
		String lang = preferences.getString("Language", "");

		setLocale(lang);
	}

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// Back closes an open drawer first, and leaves the screen only when the drawer is already
		// shut.
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView so the layout and strings are inflated in
		// the saved language.
		loadSavedLanguage();
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		//INITIALIZE TOOLBAR
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		//SETTING UP INITIALIZATION VARIABLES
		MobileAds.initialize(this, appAdId);
		//ARE YOU A FIRST TIME USER?
		firstLaunch = isFirstLaunch();

		ministryNames[0] = getString(R.string.m1);
		ministryNames[1] = getString(R.string.m2);
		ministryNames[2] = getString(R.string.m3);
		ministryNames[3] = getString(R.string.m4);
		ministryNames[4] = getString(R.string.m5);
		ministryNames[5] = getString(R.string.m6);
		ministryNames[6] = getString(R.string.m7);
		ministryNames[7] = getString(R.string.m14);

		ministryNamesEn[0] = "All Ministries";
		ministryNamesEn[1] = "Ministry of Finance";
		ministryNamesEn[2] = "Ministry of Agriculture & Farmers Welfare";
		ministryNamesEn[3] = "Ministry of Women and Child Development";
		ministryNamesEn[4] = "Ministry of Communications";
		ministryNamesEn[5] = "Ministry of Commerce and Industry";
		ministryNamesEn[6] = "Ministry of Social Justice and Empowerment";
		ministryNamesEn[7] = "Other";

		ministryIndex = 0;

		getSupportActionBar().setTitle(R.string.app_name);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_background));

		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);

		//INTERSTITIAL AD
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(interstitialAdId);
		AdRequest interstitialAdRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialAdRequest);

		//BANNER AD
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdShowCallback(this, adRequest));

		//DATABASE FUNCTIONS
		initDatabase();

		//IMPORTANT SCHEMES
		setupImportantSchemes();

		AppRater.appLaunched(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// The shared database is not closed here; the next initDatabase closes it.
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			Intent intent = new Intent(this, SettingsActivity.class);
			startActivity(intent);
		}

		// The superclass result is returned even after starting settings.
		return super.onOptionsItemSelected(item);
	}
}
