/*
 * Lists every proverb fetched once from appInfo.db and narrows the list as the user types in a
 * search box, with a clear button and a banner ad. Each text change rebuilds the adapter from
 * filterData, which scans the full data list kept from onCreate. So filtering never queries the
 * database again, and successive filters do not compound.
 */
package com.quarania.Afaan_Oromoo_German_Dictionary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.Data.proverb;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Activity_Proverbs extends Activity {

	private TextView txtTitle;
	private ListView lstList;
	private EditText txtSearch;
	private ArrayList<proverb> data;
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_proverbs);
		txtSearch=(EditText)findViewById(R.id.txtSearch);		
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		// connectData runs before getProverbs_All reads appInfo.db. The title comes from the
		// MenuName extra, so the intent must carry extras.
		appInfo.connectData(this);	
		txtTitle.setText(this.getIntent().getExtras().getString("MenuName"));
		data=appInfo.db.getProverbs_All();
		lstList = (ListView)findViewById(R.id.lstList);
		loadData(false);
		
		// Only afterTextChanged acts. Every edit, including one made from code, reloads the list.
		txtSearch.addTextChangedListener(new TextWatcher() {
		
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {			
			}				
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {			
			}			
			@Override
			public void afterTextChanged(Editable s) {
				loadData(true);
			}
		});	
		loadAd();
	}
	
	
	/**
	 * true filters by the current search text and false shows the full data list. Each call sets a
	 * new adapter rather than updating the old one.
	 */
	private void loadData(boolean pFilterRequire) {
		if(pFilterRequire)
		{
			try {
				CategoryAdapter adapter = new CategoryAdapter(this, R.layout.activity_category12_row, filterData(txtSearch.getText().toString()));
				lstList.setAdapter(adapter);
			} catch (Exception e) {
			
			}
		}
		else
		{
			CategoryAdapter adapter = new CategoryAdapter(this, R.layout.activity_category12_row, data);
			lstList.setAdapter(adapter);
		}
	}
	
	private class CategoryAdapter extends ArrayAdapter<proverb> {

		private ArrayList<proverb> items;

		public CategoryAdapter(Context context, int textViewResourceId, ArrayList<proverb> items) {
			super(context, textViewResourceId, items);
			this.items = items;
			
		}
		
		
		/**
		 * Reuses convertView when given one. The proverb is shown in bold blue above its meanings,
		 * and Meanings is parsed as HTML so stored markup renders.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.activity_verbs_rows, null);
			}
			proverb o = items.get(position);
			if (o != null) {
				TextView title = (TextView)v.findViewById(R.id.toptext);
				title.setText(Html.fromHtml("<b><font color='#296ea7'>"+o.Proverb+"</font></b>"));							
				TextView desc = (TextView)v.findViewById(R.id.bottomtext);
				desc.setText(Html.fromHtml("<b>Meanings:</b><br>"+o.Meanings));
			}
			return v;
		}
		

	}	
	
	/**
	 * Returns data itself for blank input and otherwise a new list in the original order. For
	 * example, the query "Water" keeps an entry whose Proverb is "Still water runs deep", because
	 * both sides are lower-cased before contains.
	 */
	private ArrayList<proverb> filterData(String pCondition){
		ArrayList<proverb> tmp = null;
		// Blank or whitespace-only input shows the whole list.
		if(pCondition.trim().equals(""))
			tmp = data;
		else
		{
			tmp = new ArrayList<proverb>();			
			for (proverb i : data) {
				// Case-insensitive substring match on Proverb only.
				if(i.Proverb.toLowerCase().contains(pCondition.toLowerCase())){
					tmp.add(i);
				}
			}
		}
		return tmp;
	}
	

	private void loadAd(){
		LinearLayout adViewContainer = (LinearLayout) findViewById(R.id.adViewContainerMain);		
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");		
		// The banner starts visible before the first request. It hides when loading fails and
		// shows once an ad loads.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			    adView.setVisibility(View.VISIBLE);
			}
			
			@Override
			 public void onAdFailedToLoad(int errorCode) {
			    adView.setVisibility(View.GONE);
			}
		});

		adView.setVisibility(View.VISIBLE);
		adViewContainer.addView(adView);					
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
	public void clear_click(View view) {
		// setText("") already fires afterTextChanged, which reloads the list through filterData's
		// blank case. loadData(false) then sets the full list once more, giving the same rows.
		txtSearch.setText("");
		loadData(false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The ad is resumed after super.onResume, and below it is paused and destroyed before the
		// matching super calls.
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

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
