/*
 * Acts as the start screen. It makes sure a bundled database file exists in internal storage,
 * shows a fixed menu list with a banner and an interstitial ad, and opens a different screen for
 * each menu entry. On first run the database is copied out of the assets by
 * CopyFromAssetsToStorage and CopyStream. A tap stores the entry in selectedMenu. If an
 * interstitial has loaded it is shown and showMenuItem runs when it closes; otherwise showMenuItem
 * runs at once, so the choice reaches navigation through that shared field.
 */
package com.quarania.Afaan_Oromoo_German_Dictionary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.Data.MenuItem;
import com.app.Data.category12;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Activity_Main extends Activity {

	private ListView lstList;
	private ArrayList<MenuItem> data;
	private MenuItem selectedMenu;
	private AdView adView;
	private InterstitialAd mInterstitialAd;
	private category12 last;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		// Creates a directory named by appInfo.EXTERNAL_PATH under external storage if it is
		// absent. Start-up continues whatever mkdirs returns.
		File file = new File(Environment.getExternalStorageDirectory() + "/"+appInfo.EXTERNAL_PATH);
		if (!file.exists()) {
			file.mkdirs();
		}
		Context context = getApplicationContext();		
		// The database lives in the app's private files directory. The existence check below means
		// the copy happens only while that file is missing.
		String DestinationFile = context.getFilesDir().getPath() + File.separator + "EnglishIdioms_20160201.db";
		
		File f = new File(DestinationFile);
		
		// Copy the bundled database on first run
		if (!(f.exists())) {
			try {
				CopyFromAssetsToStorage(context, "css/css5/EnglishIdioms_20160201.db", DestinationFile);
			} catch (IOException e) {
				// A failed copy is logged and its partial file deleted, so the next start copies again.
				e.printStackTrace();
				f.delete();
			}
		}		

		
		// Order matters here: createMenu assigns lstList, and the listener below is attached to
		// it, so createMenu must run first.
		setupAd();	
		createMenu();
		//Action
		lstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedMenu = (MenuItem)lstList.getItemAtPosition(position);				
				// When an interstitial is ready, navigation is deferred to its onAdClosed
				// callback, and selectedMenu holds the tapped entry until then.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();					
				}
				else
					showMenuItem();				
			}
			
		});		
		// mInterstitialAd is assigned after the listener is set but still inside onCreate, so it
		// exists before any tap reaches onItemClick.
		initInterstitialAds();
	}
	
	/**
	 * Maps selectedMenu.menuID to a target activity and its extras. A null selection, or an id
	 * matching no branch, starts nothing.
	 */
	private void showMenuItem(){
		if(selectedMenu != null)
		{
			if (selectedMenu.menuID=="1")
			{				
				Intent myIntent = new Intent(Activity_Main.this, Activity_Category1.class);
				myIntent.putExtra("MenuID", "1");
				myIntent.putExtra("MenuName", "Popular English Idioms");
				startActivity(myIntent);					
			}
			else if (selectedMenu.menuID=="2")
			{				
				// Entries 2 and 3 open the same Activity_Category12 and differ only in the fixed
				// CatID and CatName they pass. MenuID is sent as the String "0" while CatID is an
				// int.
				Intent myIntent = new Intent(Activity_Main.this, Activity_Category12.class);
				myIntent.putExtra("MenuID", "0");	
				myIntent.putExtra("CatID", 888889);
				myIntent.putExtra("CatName", "Oromoo --> German Dictionarys");
				startActivity(myIntent);									
			}
			else if (selectedMenu.menuID=="3")
			{
				Intent myIntent = new Intent(Activity_Main.this, Activity_Category12.class);
				myIntent.putExtra("MenuID", "0");	
				myIntent.putExtra("CatID", 888888);
				myIntent.putExtra("CatName", "German --> Oromoo Dictionarys");
				startActivity(myIntent);				
			}
			else if (selectedMenu.menuID=="4")
			{				
				Intent myIntent = new Intent(Activity_Main.this, Activity_Proverbs.class);
				myIntent.putExtra("MenuID","4");
				myIntent.putExtra("MenuName","German --> Oromoo Dictionarys");
				startActivity(myIntent);				
			}
			else if (selectedMenu.menuID=="13")
			{				
				// Activity_Verbs is started with an int Type extra (3 here, 1 and 2 in the
				// branches below) rather than a MenuID.
				Intent myIntent = new Intent(Activity_Main.this, Activity_Verbs.class);
				myIntent.putExtra("MenuName", "Oromoo --> German Dictionary");
				myIntent.putExtra("Type", 3);
				startActivity(myIntent);
			}
			else if (selectedMenu.menuID=="14")
			{				
				Intent myIntent = new Intent(Activity_Main.this, Activity_Slangs.class);
				myIntent.putExtra("MenuID", "14");
				myIntent.putExtra("MenuName", "English --> Oromoo --> German Dictionary");
				startActivity(myIntent);
			}
			else if (selectedMenu.menuID=="10")
			{				
				Intent myIntent = new Intent(Activity_Main.this, Activity_Verbs.class);
				myIntent.putExtra("MenuName", "Oromoo --> German Dictionary ");
				myIntent.putExtra("Type", 1);
				startActivity(myIntent);
			}
			else if (selectedMenu.menuID=="11")
			{				
				Intent myIntent = new Intent(Activity_Main.this, Activity_Verbs.class);
				myIntent.putExtra("MenuName", "Most Common Irregular Verb");
				myIntent.putExtra("Type", 2);
				startActivity(myIntent);
			}
			else if (selectedMenu.menuID=="12")
			{				
				Intent myIntent = new Intent(Activity_Main.this, Activity_Words.class);
				myIntent.putExtra("MenuName", "Nous - Verbs - Adjectives - Adverbs");
				startActivity(myIntent);
			}
			else if (selectedMenu.menuID=="5")
			{				
				Intent myIntent = new Intent(Activity_Main.this, Activity_Category1.class);
				myIntent.putExtra("MenuID", "6");
				myIntent.putExtra("MenuName", "Idioms Quizzes");			
				startActivity(myIntent);					
			}
			else if (selectedMenu.menuID=="6")
			{				
				Intent myIntent = new Intent(Activity_Main.this, Activity_Category1.class);
				myIntent.putExtra("MenuID", "7");
				myIntent.putExtra("MenuName", "Phrasal Verb Quizzes");			
				startActivity(myIntent);					
			}
			else if (selectedMenu.menuID=="98")
			{
				// Opens this package's store listing through a market: URI. Starting it needs an
				// installed app that handles that scheme.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.quarania.Afaan_Oromoo_German_Dictionary"));
				startActivity(intent);
			}
			else if (selectedMenu.menuID=="99")
			{					
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://search?q=pub:Example+Publisher"));
				startActivity(intent);
			}
		}
	}	
	
	/**
	 * Creates the interstitial and makes its single load request, at onCreate. Its onAdClosed
	 * handler carries on the navigation that onItemClick postponed.
	 */
	private void initInterstitialAds(){
		mInterstitialAd = new InterstitialAd(this);		
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		
		AdRequest.Builder builder = new AdRequest.Builder();
		
		mInterstitialAd.setAdListener(new AdListener() {			
				@Override
				public void onAdLoaded() {
				}					
				@Override
				public void onAdClosed() {
					// Runs with the selectedMenu stored by the tap that showed the ad.
					showMenuItem();
				}			
		});			
		mInterstitialAd.loadAd(builder.build());
		
	}
	
	/**
	 * Both streams are closed even if the copy throws.
	 */
	private void CopyFromAssetsToStorage(
			Context context,
			String SourceFile,
			String DestinationFile) throws IOException {
		InputStream Stream = context.getAssets().open(SourceFile);
		OutputStream Output = new FileOutputStream(DestinationFile);
		try {
			CopyStream(Stream, Output);
			Output.flush();
		} finally {
			Output.close();
			Stream.close();
		}
	}
	
	private void CopyStream(InputStream Input, OutputStream Output) throws IOException {
		// Copies in 5 KB chunks until read reports end of stream with -1. For example, a 12 KB
		// asset is written as 5120, 5120 and 2048 bytes, then the loop stops.
		byte[] buffer = new byte[5 * 1024]; // 5KB
		int length = Input.read(buffer);
		while (length > 0) {
			Output.write(buffer, 0, length);
			length = Input.read(buffer);
		}
	}
	
	/**
	 * findViewById, setupData and setAdapter run in this order so the adapter receives the freshly
	 * built data list.
	 */
	private void createMenu()
	{			
		try {			
			lstList = (ListView)findViewById(R.id.lstList);
			setupData();
			MenuAdapter adapter = new MenuAdapter(this, R.layout.row_mainmenu, data);
			lstList.setAdapter(adapter);
		} catch (Exception e) {
		
		}
	}
	private void setupData()
	{
		// Entries are rebuilt on each call. Each MenuItem's first argument is the id showMenuItem
		// dispatches on, so a new entry needs a matching branch there.
		data = new ArrayList<MenuItem>();		
		data.add(new MenuItem("2", "Afaan Oromoo ----> German Dictionarys", "The largest dictionary of Afaan Orommo with German Language Meanings.Search For Over 11000 Afaan Oromoo Words with German Language Meanings.", R.drawable.dictionarys));
		data.add(new MenuItem("3", "Favorite Afaan Oromoo Words with German Meanings", "A list of Afaan Oromoo Words with German Meanings.", R.drawable.idiomfavorite));
		data.add(new MenuItem("4", "German ----> Afaan Oromoo Dictionarys", "The largest dictionary of German Language with Afaan Oromoo Language Meanings.Search For Over 11000 German Words with Afaan Oromoo Language Meanings.", R.drawable.proverbs));
		data.add(new MenuItem("14", "English ----> Afaan Oromoo ----> German Dictionary", "All in One Dictionary", R.drawable.slang));
		data.add(new MenuItem("98", "Rate me 5 star if you like this App", "Altokko App kana 'playstore' irratti urjii shan 'rate' haa goonu. Rate' gochuu keef wanti sirraa hir'atu hin jiru. ", R.drawable.rate));
		data.add(new MenuItem("99", "More Free Apps", "", R.drawable.freeapps));
	}
	
	
	private class MenuAdapter extends ArrayAdapter<MenuItem> {

		private ArrayList<MenuItem> items;

		public MenuAdapter(Context context, int textViewResourceId, ArrayList<MenuItem> items) {
			super(context, textViewResourceId, items);
			this.items = items;
			
		}
		
		
		/**
		 * Recycles convertView when one is given and otherwise inflates a row without a parent.
		 * Title, description and icon are then set from the MenuItem at that position.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.row_mainmenu, null);
			}
			MenuItem o = items.get(position);
			if (o != null) {
				TextView title = (TextView)v.findViewById(R.id.toptext);
				title.setText(o.text);							
				TextView desc = (TextView)v.findViewById(R.id.bottomtext);
				desc.setText(o.desc);
				ImageView icon = (ImageView)v.findViewById(R.id.icon);
				icon.setImageResource(o.iconResourceID);
			}
			return v;
		}
		

	}
		
	
	private void setupAd(){
		LinearLayout adViewContainer = (LinearLayout) findViewById(R.id.adViewContainerMain);		
		// The banner starts visible before the first request. Its listener hides it when loading
		// fails and shows it once an ad loads.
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
		// The banner is resumed after super.onResume, paused before super.onPause and destroyed
		// before super.onDestroy.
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
