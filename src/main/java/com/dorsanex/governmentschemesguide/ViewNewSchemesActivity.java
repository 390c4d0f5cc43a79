/*
 * Shows newly added schemes from the Firestore collection "newSchemes", ordered by ministryEn,
 * through a FirestoreRecyclerAdapter that binds each NewScheme document to a card. The language is
 * chosen once at creation: Hindi fields when the default locale is "hi", English otherwise. Taps
 * go to NewSchemeClickListener, and openSchemeIntent starts ViewSchemeActivity. The adapter
 * listens for data only between onResume and onPause. onCreate also writes the scheme read by
 * SchemeLoader into the same collection.
 */
package com.dorsanex.governmentschemesguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.dorsanex.governmentschemesguide.database.NewScheme;
import com.dorsanex.governmentschemesguide.loader.SchemeLoader;

import java.util.Locale;

public class ViewNewSchemesActivity extends AppCompatActivity {
	private FirebaseFirestore firestore;
	private FirestoreRecyclerAdapter newSchemesAdapter;

	/**
	 * Caches the card, title and ministry views of one imp_scheme_item row so binding does not
	 * look them up again.
	 */
	static public class SchemeViewHolder extends RecyclerView.ViewHolder {
		CardView card;
		TextView titleView;
		TextView ministryView;

		SchemeViewHolder(View v){
			super(v);
			card = v.findViewById(R.id.impSchemeRootCardView);
			titleView = v.findViewById(R.id.schemeTitleView);
			ministryView = v.findViewById(R.id.ministryNameView);
		}
	}

	/**
	 * Title and ministry follow the language flag, while both URLs are always passed. The id "n1"
	 * does not start with "s", so ViewSchemeActivity treats it as a normal URL scheme.
	 */
	void openSchemeIntent(NewScheme scheme, boolean indianLanguage){
		Intent intent = new Intent(this, ViewSchemeActivity.class);
		if(indianLanguage){
			intent.putExtra("title", scheme.getTitleHi());
			intent.putExtra("ministry", scheme.getMinistryHi());
		}
		else {
			intent.putExtra("title", scheme.getTitleEn());
			intent.putExtra("ministry", scheme.getMinistryEn());
		}
		intent.putExtra("url", scheme.getUrlEn());
		intent.putExtra("id", "n" + Integer.toString(1));
		intent.putExtra("hUrl", scheme.getUrlHi());

		startActivity(intent);
	}

	private void addScheme(){
		NewScheme scheme = SchemeLoader.readNewScheme(this);
		// Using the English title as the document id means set() replaces any document with that
		// id, so repeat runs update one document instead of adding copies.
		firestore.collection("newSchemes").document(scheme.getTitleEn()).set(scheme);
	}

	public void setupList(boolean indianLanguage){
		Toast.makeText(this, R.string.view_new_schemes_loading, Toast.LENGTH_LONG).show();
		try{
			Query query = firestore.collection("newSchemes");
			// Firestore leaves out documents that lack a ministryEn field when ordering by it.
			query = query.orderBy("ministryEn");

			FirestoreRecyclerOptions.Builder<NewScheme> builder = new FirestoreRecyclerOptions.Builder<NewScheme>()
					.setQuery(query, NewScheme.class);
			FirestoreRecyclerOptions<NewScheme> options = builder.build();

			newSchemesAdapter = new FirestoreRecyclerAdapter<NewScheme, SchemeViewHolder>(options){
				@Override
				public void onBindViewHolder(SchemeViewHolder holder, int position, NewScheme scheme) {
					if(indianLanguage){
						holder.titleView.setText(scheme.getTitleHi());
						holder.ministryView.setText(scheme.getMinistryHi());
					}
					else{
						holder.titleView.setText(scheme.getTitleEn());
						holder.ministryView.setText(scheme.getMinistryEn());
					}

					// A new listener is set on every bind because holders are reused for different
					// schemes.
					holder.card.setOnClickListener(new NewSchemeClickListener(ViewNewSchemesActivity.this, indianLanguage, scheme));
				}

				@Override
				public SchemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
					LayoutInflater inflater = LayoutInflater.from(parent.getContext());
					View cardView =
							inflater.inflate(R.layout.imp_scheme_item, parent, false);
					return new SchemeViewHolder(cardView);
				}
			};

			RecyclerView recyclerView = findViewById(R.id.newSchemesRecyclerView);
			recyclerView.setLayoutManager(new ViewNewSchemesLayoutManager(this, this));
			recyclerView.setAdapter(newSchemesAdapter);
		}
		catch (Exception ex){
			// fromHtml lets the string resource carry markup.
			Toast.makeText(this, Html.fromHtml(getString(R.string.pleaseCheckInternet)), Toast.LENGTH_LONG).show();
			ex.printStackTrace();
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
		setContentView(R.layout.activity_view_new_schemes);

		getSupportActionBar().setTitle(R.string.view_new_schemes);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		firestore = FirebaseFirestore.getInstance();
		// The language is fixed here. A locale change only shows up after the activity is
		// recreated.
		setupList(Locale.getDefault().getLanguage().equalsIgnoreCase("hi"));
		addScheme();
	}

	@Override
	public void onPause(){
		// Listening stops while paused. onResume, which runs after onCreate, starts it again, so
		// data arrives only while the screen is in front.
		newSchemesAdapter.stopListening();
		super.onPause();
	}

	@Override
	public void onResume(){
		super.onResume();
		newSchemesAdapter.startListening();
	}
}
