/*
 * Displays one scheme described by the extras title, ministry, url, id and hUrl. An id starting
 * with "s" makes it an "imp" scheme, whose HTML comes from a string resource. Any other id makes
 * it "normal", and the URL is loaded in a WebView or handed to an external viewer for PDF and DOC
 * files. The activity opens its own handle to the same database file for the bookmark checkbox and
 * closes it in onDestroy. onCreate reads the extras, opens the database, loads the content and
 * sets up the buttons, in that order.
 */
package com.dorsanex.governmentschemesguide;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import com.dorsanex.governmentschemesguide.database.MySchemeStore;

import java.util.Locale;

public class ViewSchemeActivity extends AppCompatActivity {

	String title;
	String ministry;
	String url;
	String id;
	String hindiUrl;
	private String schemeType;
	SQLiteDatabase database;
	MySchemeStore schemeStore;

	/**
	 * Set from the store in setupButtons.
	 */
	boolean starred;

	private void setupButtons(){

		//VIEW MORE DETAILS BUTTON
		Button viewMoreDetails = findViewById(R.id.viewMoreDetailsButton);
		viewMoreDetails.setOnClickListener(new OpenWebsiteClickListener(this));

		//VIEW MORE DETAILS IN HINDI BUTTON
		Button viewMoreDetailsHindi = findViewById(R.id.viewMoreDetailsHindiButton);
		viewMoreDetailsHindi.setOnClickListener(new OpenHindiWebsiteClickListener(this));

		//BOOKMARK SCHEME CHECKBOX
		CheckBox starCheckBox = findViewById(R.id.viewSchemeStarCheckbox);
		// Bookmarks are looked up by title, so the checkbox is checked when the store already
		// holds this title.
		starCheckBox.setChecked(schemeStore.hasScheme(title));
		starred = starCheckBox.isChecked();
		// Attaching the listener after setChecked keeps the initial state from firing it.
		starCheckBox.setOnCheckedChangeListener(new BookmarkCheckListener(this));
	}

	private void initDatabase(){
		// This is a separate handle from MainActivity.database, and it is closed in onDestroy.
		database = this.openOrCreateDatabase("ImpSchemesDatabase", Context.MODE_PRIVATE, null);
		schemeStore = new MySchemeStore(database, false);
	}

	private void loadContent () {
		//includes flow of control of opening intents for PDFs and Docs
		WebView webView = findViewById(R.id.viewSchemeWebView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webSettings.setDomStorageEnabled(true);
		NestedScrollView rootView = findViewById(R.id.rootViewSchemeView);
		// The duration is given directly in milliseconds.
		Snackbar s = Snackbar.make(rootView,
				Html.fromHtml(getString(R.string.loadingScheme)), 6000);
		s.show();
		// After an external viewer is started, no page is loaded into the WebView.
		webView.setWebViewClient(new SchemeWebViewClient(this, rootView));
		String lang = Locale.getDefault().getLanguage();

		// Checks run in order: an English ".pdf" url, a Hindi ".pdf" hindiUrl, any ".doc" url,
		// then a Hindi ".doc" hindiUrl. Anything else loads in the WebView. For example, lang "en"
		// with url ending ".PDF" opens externally because the url is lowercased first.
		if (schemeType.equals("normal")) {
			if(url.toLowerCase().endsWith(".pdf") && lang.equalsIgnoreCase("en")){
				//VIEW PDF AS ATTACHMENT FOR ENGLISH PDF
				Intent viewPdfIntent =
						new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(viewPdfIntent);
			}
			else if(hindiUrl.toLowerCase().endsWith(".pdf") && lang.equalsIgnoreCase("hi")){
				//VIEW PDF AS ATTACHMENT FOR HINDI PDF
				Intent viewPdfIntent =
						new Intent(Intent.ACTION_VIEW, Uri.parse(hindiUrl));
				startActivity(viewPdfIntent);
			}
			else if(lang.equalsIgnoreCase("hi") && hindiUrl.endsWith(".pdf")){
				Intent viewPdfIntent =
						new Intent(Intent.ACTION_VIEW, Uri.parse(hindiUrl));
				startActivity(viewPdfIntent);
			}
			else if(url.toLowerCase().endsWith(".doc")){
				//VIEW IN DOC
				Intent viewDocIntent =
						new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(viewDocIntent);
			}
			else if(lang.equalsIgnoreCase("hi") && hindiUrl.endsWith(".doc")) {
					Intent viewDocIntent =
							new Intent(Intent.ACTION_VIEW, Uri.parse(hindiUrl));
					startActivity(viewDocIntent);
			}

			else switch (lang) {
				case "en": webView.loadUrl(url); break;
				case "hi":
					// For example, hindiUrl "" or "-" (shorter than 3 characters), or one equal to
					// url, loads the English page instead.
					if (hindiUrl.isEmpty() || (hindiUrl.length() < 3) || hindiUrl.equalsIgnoreCase(url)) {
						webView.loadUrl(url);
					} else{
						webView.loadUrl(hindiUrl);
					}
					break;
				// For any language other than "en" or "hi", nothing is loaded.
				default: {}
			}
		} else {
			//load imp_scheme
			String packageName = getPackageName();
			int resId;
			// For example, id "s12" becomes "12" and looks up string "id12". replace removes every
			// "s", not just the first.
			if(id.contains("s")){
				String temp = id.replace("s", "");
				resId = getResources().getIdentifier("id" + temp, "string", packageName);
			}
			else{
				resId = getResources().getIdentifier("id" + id, "string", packageName);
			}
			// getIdentifier returns 0 when no such string exists, and getString then throws
			// Resources.NotFoundException.
			String HTML_STRING = getString(resId);
			String mimeType = "text/html";
			String encoding = "utf-8";
			webView.loadDataWithBaseURL(null, HTML_STRING, mimeType, encoding, null);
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
		setContentView(R.layout.activity_view_scheme);

		//READ FROM INTENT
		Intent schemeIntent = getIntent();
		if(schemeIntent != null) {
			title = schemeIntent.getStringExtra("title");
			ministry = schemeIntent.getStringExtra("ministry");
			url = schemeIntent.getStringExtra("url");
			id = schemeIntent.getStringExtra("id");
			hindiUrl = schemeIntent.getStringExtra("hUrl");
		}
		// Only the "s" prefix decides the type; "n1" from ViewNewSchemesActivity counts as
		// "normal".
		schemeType = id.startsWith("s") ? "imp" : "normal";

		getSupportActionBar().setTitle(title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		initDatabase();
		loadContent();
		setupButtons();
	}

	//handle on destroy
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the handle opened in initDatabase.
		database.close();
	}
}
