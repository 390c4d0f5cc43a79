/*
 * Lists schemes from a MySchemeStore built on MainActivity's shared database. shareScheme sends a
 * chosen scheme as plain text through the system share chooser. The message is built from
 * localized strings, the scheme's title and its URL.
 */
package com.dorsanex.governmentschemesguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorsanex.governmentschemesguide.database.MySchemeRecord;
import com.dorsanex.governmentschemesguide.database.MySchemeStore;
import com.dorsanex.governmentschemesguide.database.SchemeAdapter2;

public class ShareSchemesActivity extends AppCompatActivity {

	private RecyclerView mySchemesRecyclerView;
	private LinearLayoutManager mySchemesLayoutManager;
	private SchemeAdapter2 mySchemesAdapter;
	private MySchemeStore favouriteStore;

	private void initDatabase(){
		// Depends on MainActivity having already opened the static database.
		favouriteStore = new MySchemeStore(MainActivity.database, true);
	}

	private void setupRecycler(){
		mySchemesRecyclerView = findViewById(R.id.mySchemesRecyclerView);
		mySchemesLayoutManager = new ShareSchemesLayoutManager(this, this);
		mySchemesRecyclerView.setLayoutManager(mySchemesLayoutManager);
		mySchemesAdapter = new SchemeAdapter2(favouriteStore.getSchemes(), this);
		mySchemesRecyclerView.setAdapter(mySchemesAdapter);
	}

	public void shareScheme(MySchemeRecord msr){
		Intent shareIntent = new Intent(Intent.ACTION_SEND);

		// For example: "<checkOut> <getTitle()>.\n<overHere>:\n<getUrl()>\n\n<viewOther>", using the
		// localized strings of the current locale.
		String shareBody = getString(R.string.checkOut) + " " + msr.getTitle() + "." + "\n" + getString(R.string.overHere) +":"+ "\n" + msr.getUrl() + "\n" + "\n" + getString(R.string.viewOther);

		// The plain-text type limits the chooser to apps that accept text.
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

		// createChooser shows the app picker every time, with a localized title.
		startActivity(Intent.createChooser(shareIntent, getString(R.string.shareScheme)));
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_schemes);

		getSupportActionBar().setTitle(R.string.shareStringsTitle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		initDatabase();
		// Must run before setupRecycler, which reads favouriteStore.
		setupRecycler();
	}
}
