/*
 * Shows one list of entries, chosen by the CatID extra, and narrows it as the user types. The full
 * list is loaded once into data in onCreate. Every search change builds a new filtered list from
 * data and swaps in a new adapter, so deleting characters widens the result again. A tap opens
 * Activity_Detail_Text with the entry and the extras needed to come back here. The ad banner
 * follows the activity's pause, resume and destroy.
 */
package com.quarania.Afaan_Oromoo_German_Dictionary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.Data.category12;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Lists the dictionary entries for the CatID extra: 888889 every entry, 888888 the favourites,
 * any other number that category; a tap opens the entry.
 */
public class Activity_Category12 extends Activity {

	private TextView txtTitle;
	private ListView lstList;
	private EditText txtSearch;
	private ArrayList<category12> data;
	private AdView adView;
	/**
	 * Kept from the CatID extra so showDetail can hand it on as KeyBack_CatID.
	 */
	private int catID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_proverbs);
		txtSearch=(EditText)findViewById(R.id.txtSearch);
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		appInfo.connectData(this);
		txtTitle.setText(this.getIntent().getExtras().getString("CatName"));
		// Read with getInt, so the caller must have put the extra as an int.
		catID = this.getIntent().getExtras().getInt("CatID");
		// Example: CatID 4 is neither of the two special numbers, so it loads
		// getIdioms_ByCategory("4").
		if (catID == 888889)
			data = appInfo.db.getIdioms_All();
		else if (catID == 888888)
			data = appInfo.db.getIdioms_Favorite();
		else
			data = appInfo.db.getIdioms_ByCategory(Integer.toString(catID));
		lstList = (ListView)findViewById(R.id.lstList);
		// false shows data itself, with no copy and no filtering.
		loadData(false);

		lstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showDetail((category12)lstList.getItemAtPosition(position));
			}
		});
		txtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Fires after every edit, including the setText("") in clear_click, and filters
				// the whole of data again each time.
				loadData(true);
			}
		});
		loadAd();
	}

	/**
	 * The KeyBack_ extras let the entry's return button open this list again.
	 */
	private void showDetail(category12 pItem) {
		Intent myIntent = new Intent(this, Activity_Detail_Text.class);
		myIntent.putExtra("Idiom", pItem.Category2Name);
		myIntent.putExtra("Favorite", pItem.Favorite);
		myIntent.putExtra("iID", pItem.Category2ID);
		myIntent.putExtra("KeyBack_CatID", catID);
		// CatName and MenuID are passed on exactly as this screen received them, so the way back
		// can rebuild the same list.
		myIntent.putExtra("KeyBack_CatName", this.getIntent().getExtras().getString("CatName"));
		myIntent.putExtra("KeyBack_MenuID", this.getIntent().getExtras().getString("MenuID"));
		startActivity(myIntent);
	}

	private void loadData(boolean pFilterRequire) {
		// true filters on the current search text; false uses data directly.
		ArrayList<category12> items = pFilterRequire ? filterData(txtSearch.getText().toString()) : data;
		lstList.setAdapter(new CategoryAdapter(this, R.layout.activity_category12_row, items));
	}

	private class CategoryAdapter extends ArrayAdapter<category12> {

		private ArrayList<category12> items;

		public CategoryAdapter(Context context, int textViewResourceId, ArrayList<category12> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.activity_category12_row, null);
			}
			category12 o = items.get(position);
			if (o != null) {
				TextView title = (TextView)v.findViewById(R.id.toptext);
				// Only Category2Name is wrapped in bold, coloured HTML; Content is parsed as HTML
				// as it stands.
				title.setText(Html.fromHtml("<b><font color='#296ea7'>"+o.Category2Name+"</font></b>"));
				TextView desc = (TextView)v.findViewById(R.id.bottomtext);
				desc.setText(Html.fromHtml(o.Content));
				ImageView icon = (ImageView)v.findViewById(R.id.imgFavorite);
				// Set on every bind, because a recycled row may still show another entry's star.
				icon.setImageResource(o.getFavoriteImageID());
			}
			return v;
		}
	}

	/** Entries whose word holds the search text, case ignored. */
	private ArrayList<category12> filterData(String pCondition){
		ArrayList<category12> tmp = new ArrayList<category12>();
		for (category12 i : data) {
			// Example: the search "AA" becomes "aa" and keeps "haadha" but not "obboleessa"; an
			// empty search is contained in every name and so keeps every entry.
			if(i.Category2Name.toLowerCase().contains(pCondition.toLowerCase())){
				tmp.add(i);
			}
		}
		return tmp;
	}

	private void loadAd(){
		LinearLayout adViewContainer = (LinearLayout) findViewById(R.id.adViewContainerMain);
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			    adView.setVisibility(View.VISIBLE);
			}

			@Override
			 public void onAdFailedToLoad(int errorCode) {
			    // Hides the banner so that a failed load leaves no empty space.
			    adView.setVisibility(View.GONE);
			}
		});

		adView.setVisibility(View.VISIBLE);
		adViewContainer.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * setText("") already fires afterTextChanged, which loads the full list through the filter;
	 * loadData(false) then sets data itself as the adapter.
	 */
	public void clear_click(View view) {
		txtSearch.setText("");
		loadData(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// adView is set only by loadAd at the end of onCreate, hence the null checks in these
		// lifecycle methods.
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
