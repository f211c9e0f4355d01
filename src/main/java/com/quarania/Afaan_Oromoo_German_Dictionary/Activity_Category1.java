/*
 * Builds a titled list screen: onCreate opens the database handle in appInfo, fills the list from
 * getData, draws each row through CategoryAdapter and sends taps to showCategory, then adds an ad
 * banner. getData and showCategory are the two hooks a subclass overrides to change the rows and
 * the tap. Both run only after appInfo.connectData, which getData needs because it reads
 * appInfo.db. The ad view is created last and is then paused, resumed and destroyed along with the
 * activity.
 */
package com.quarania.Afaan_Oromoo_German_Dictionary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.Data.category1;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Lists the categories of the MenuID extra under the MenuName title; a tap opens the entries of
 * that category. Activity_Verbs and Activity_Words list their own rows the same way.
 */
public class Activity_Category1 extends Activity {

	private TextView txtTitle;
	private ListView lstList;
	private ArrayList<category1> data;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android refuses window
		// features once the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_category1);
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		// Must run before getData, which reads appInfo.db; each onCreate replaces that shared
		// handle with a new one.
		appInfo.connectData(this);
		txtTitle.setText(this.getIntent().getExtras().getString("MenuName"));
		data = getData();
		lstList = (ListView)findViewById(R.id.lstList);
		lstList.setAdapter(new CategoryAdapter(this, R.layout.activity_verbs_rows, data));
		lstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItemAtPosition returns the adapter's item, so the cast gets back the
				// category1 shown in the tapped row.
				showCategory((category1)lstList.getItemAtPosition(position));
			}
		});
		loadAd();
	}

	protected ArrayList<category1> getData() {
		// MenuID is read as a String extra and passed to the query unchanged.
		return appInfo.db.getCategories1_List(this.getIntent().getExtras().getString("MenuID"));
	}

	protected void showCategory(category1 pCategory) {
		Intent myIntent = new Intent(this, Activity_Category12.class);
		myIntent.putExtra("CatID", pCategory.Category1ID);
		myIntent.putExtra("CatName", pCategory.Category1Name);
		// MenuID goes on as a String, the type Activity_Category12 reads back with getString, even
		// though the field here is an int.
		myIntent.putExtra("MenuID", Integer.toString(pCategory.MenuID));
		startActivity(myIntent);
	}

	private class CategoryAdapter extends ArrayAdapter<category1> {

		private ArrayList<category1> items;

		public CategoryAdapter(Context context, int textViewResourceId, ArrayList<category1> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		/**
		 * Reuses a recycled row when the list offers one and inflates activity_verbs_rows only
		 * otherwise; both texts are set on every call, because a recycled row still shows its
		 * previous item. Content is parsed as HTML, so any tags in it show up as formatting.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.activity_verbs_rows, null);
			}
			category1 o = items.get(position);
			if (o != null) {
				TextView title = (TextView)v.findViewById(R.id.toptext);
				title.setText(Html.fromHtml("<b><font color='#296ea7'>"+o.Category1Name+"</font></b>"));
				TextView desc = (TextView)v.findViewById(R.id.bottomtext);
				desc.setText(Html.fromHtml(o.Content));
			}
			return v;
		}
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
			    // GONE rather than INVISIBLE, so a failed banner takes up no space in the layout.
			    adView.setVisibility(View.GONE);
			}
		});

		adView.setVisibility(View.VISIBLE);
		adViewContainer.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onResume() {
		super.onResume();
		// adView is set only by loadAd at the end of onCreate, hence the null checks here and in
		// onPause and onDestroy.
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
