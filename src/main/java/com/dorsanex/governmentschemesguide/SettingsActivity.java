/*
 * Lets the user pick the app language and open the policy view. SettingsLanguageListener handles
 * spinner selections. applyLanguage stores the chosen code under "Language" in "CommonPrefs",
 * updates the resources and restarts MainActivity, whose loadSavedLanguage reads that same key.
 * The store is built on MainActivity's static database, so MainActivity must have opened it first.
 */
package com.dorsanex.governmentschemesguide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.dorsanex.governmentschemesguide.database.MySchemeStore;

import java.util.Locale;

public class SettingsActivity extends AppCompatActivity {

	int selectedIndex;
	MySchemeStore settingsDatabase;

	String[] languageNames = new String[2];

	/**
	 * Saves the code first so the MainActivity started below finds it in its prefs. finish() then
	 * drops this screen from the back stack.
	 */
	void applyLanguage(String language){
		saveLanguage(language);

		Locale locale = new Locale(language);
		Resources resources = getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		Configuration configuration = resources.getConfiguration();
		configuration.locale = locale;
		resources.updateConfiguration(configuration, displayMetrics);

		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	private void setupLanguageSpinner() {
		// LANGUAGE SPINNER
		Spinner languageSpinner = findViewById(R.id.languageSpinner);
		ArrayAdapter<String> languageSpinnerAdapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, languageNames);
		languageSpinnerAdapter.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
		languageSpinner.setAdapter(languageSpinnerAdapter);
		// LANGUAGE DEFAULT
		String lang = Locale.getDefault().getLanguage().toLowerCase();
		// The spinner shows English (index 0) when the current locale is "en", and Hindi (index 1)
		// for any other language, for example "hi". The selection is set before the listener is
		// attached.
		languageSpinner.setSelection(lang.equals("en") ? 0 : 1);
		languageSpinner.setOnItemSelectedListener(new SettingsLanguageListener(this));
	}

	public void saveLanguage(String language){
		SharedPreferences preferences =
			getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("Language", language);
		// commit writes synchronously and returns a success flag, which is ignored here.
		editor.commit();
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		// METADATA INITIALIZATIONS
		languageNames = new String[] {"English", "हिंदी"};
		selectedIndex = 0;
		settingsDatabase = new MySchemeStore(MainActivity.database, false);

		//DRAW APP BAR
		getSupportActionBar().setTitle(R.string.settingsTitle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// LANGUAGE SECTION IMMEDIATELY BELOW APP BAR
		// -> LANGUAGE SPINNER
		// -> SIMPLE ADAPTER FOR INITIALIZING LANGUAGE SPINNER
		// -> ON ITEM LISTENER (ON ITEM SELECT EVENT)
		setupLanguageSpinner();

		Button viewButton = findViewById(R.id.viewPolicyButton);
		viewButton.setOnClickListener(new ViewPolicyClickListener(this));
	}
}
