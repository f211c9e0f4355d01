/*
 * Shows one entry, looked up by the integer id in the launching intent, as list rows that put the
 * term in bold blue above its definition and example, with a favourite toggle and a banner ad.
 * onCreate reads the intent extras, calls appInfo.connectData, fetches the rows through
 * appInfo.db, then builds the adapter and starts the ad. favorite_click writes the bookmark flag
 * back through the same database object. returnMain_Click opens Activity_Category12 from the
 * back-navigation extras the intent also carried.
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
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.Data.idiom;
import com.app.Data.rule;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Activity_Detail_Text extends Activity {

	private TextView txtTitle;
	private ListView lstList;
	private ImageView imgFavorite;
	private ArrayList<idiom> data;
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity__detail__text);
		// connectData runs before any appInfo.db access in this class, including getIdiom_ByID
		// below.
		appInfo.connectData(this);	
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		// getExtras() is used without a null check, so the activity must be started with extras
		// holding Idiom, Favorite and an int iID, plus the KeyBack_ keys that returnMain_Click
		// reads.
		txtTitle.setText(this.getIntent().getExtras().getString("Idiom"));
		imgFavorite=(ImageView)findViewById(R.id.imgFavorite);
		// The tag "1" or "0" stores the favourite state on the view itself, and favorite_click
		// reads it back from there. Any Favorite value other than "1" (case ignored) counts as not
		// favourite, and a missing Favorite key makes equalsIgnoreCase throw.
		if(this.getIntent().getExtras().getString("Favorite").equalsIgnoreCase("1")){
			imgFavorite.setTag("1");
			imgFavorite.setImageResource(R.drawable.favorite);
		}else{
			imgFavorite.setTag("0");
			imgFavorite.setImageResource(R.drawable.infavorite);
		}
		// The lookup takes the id as a String, so the int extra is converted first, e.g. 42
		// becomes "42".
		data=appInfo.db.getIdiom_ByID(Integer.toString(this.getIntent().getExtras().getInt("iID")));		
		lstList = (ListView)findViewById(R.id.lstList);
		loadData();
		loadAd();
	}
	
	/**
	 * Flips the state stored in the clicked view's tag, swaps the icon to match and saves it with
	 * bookmark(iID, flag). The view must be an ImageButton whose tag is "1" or "0", as onCreate
	 * sets them.
	 */
	public void favorite_click(View v) {
		String mTag = v.getTag().toString();
	    if (mTag.equalsIgnoreCase("1")) {
	    	((ImageButton)v).setImageResource(R.drawable.infavorite);	        
	        v.setTag("0");
	        appInfo.db.bookmark(this.getIntent().getExtras().getInt("iID"), false);
	    } else {       
	    	((ImageButton)v).setImageResource(R.drawable.favorite);
	        v.setTag("1");
	        appInfo.db.bookmark(this.getIntent().getExtras().getInt("iID"), true);
	    }
	}
	
	private void loadData() {	
		
		try {
			CategoryAdapter adapter = new CategoryAdapter(this, R.layout.activity_detail_text_row, data);
			lstList.setAdapter(adapter);
		} catch (Exception e) {
		
		}
	}
	
	private class CategoryAdapter extends ArrayAdapter<idiom> {

		private ArrayList<idiom> items;

		public CategoryAdapter(Context context, int textViewResourceId, ArrayList<idiom> items) {
			super(context, textViewResourceId, items);
			this.items = items;
			
		}
		
		
		/**
		 * Reuses the recycled row when the list passes one and inflates a new row only when
		 * convertView is null. A null item leaves a reused row showing its previous text.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.activity_detail_text_row, null);
			}
			idiom o = items.get(position);
			if (o != null) {
				TextView txtTitle = (TextView)v.findViewById(R.id.toptext);
				txtTitle.setText(Html.fromHtml("<b><font color='#296ea7'>"+o.idiom+"</font></b>"));							
				TextView txtDesc = (TextView)v.findViewById(R.id.bottomtext);				
				// The definition and example are both parsed as HTML, so markup stored in them is
				// rendered, with one blank line between them.
				txtDesc.setText(Html.fromHtml(o.define+"<br><br>"+o.ex));								
			}
			return v;
		}
	}	
	
	private void showCategoryDetail(rule pRule) {
		
	}
	
	private void loadAd(){
		LinearLayout adViewContainer = (LinearLayout) findViewById(R.id.adViewContainerMain);		
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");		
		// The banner hides on load failure so it takes no space, and shows again when a later load
		// succeeds.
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
	
	public void returnMain_Click(View view) {
		// Rebuilds the CatID (int), CatName and MenuID (Strings) extras that Activity_Main starts
		// Activity_Category12 with, taking them from the KeyBack_ extras so the same list reopens.
		Intent myIntent = new Intent(this, Activity_Category12.class);
		myIntent.putExtra("CatID", this.getIntent().getExtras().getInt("KeyBack_CatID"));
		myIntent.putExtra("CatName", this.getIntent().getExtras().getString("KeyBack_CatName"));
		myIntent.putExtra("MenuID", this.getIntent().getExtras().getString("KeyBack_MenuID"));
		startActivity(myIntent);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The ad is resumed after super.onResume and paused before super.onPause, in mirrored
		// order.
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
		// The banner is destroyed before the activity's own teardown in super.onDestroy.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
