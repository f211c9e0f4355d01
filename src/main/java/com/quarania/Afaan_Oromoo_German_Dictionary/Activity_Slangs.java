/*
 * Loads the full slang list once in onCreate and rebuilds the adapter from it on each change of
 * the search text, matching on the Slang column only. Each row puts Slang in the bold title and
 * joins Define, Example, Etymology and Synonyms into the description. field drops any column that
 * is null or blank, together with its label. No item click listener is set. An ad banner is added
 * at the end of onCreate and follows the activity's lifecycle.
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

import com.app.Data.slang;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Lists every slang row loaded at start and filters it in memory on Slang as the search text
 * changes.
 */
public class Activity_Slangs extends Activity {

	private TextView txtTitle;
	private ListView lstList;
	private EditText txtSearch;
	private ArrayList<slang> data;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Uses the same layout as Activity_Category12, which supplies txtSearch, lstList and the
		// ad container.
		setContentView(R.layout.activity_proverbs);
		txtSearch=(EditText)findViewById(R.id.txtSearch);
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		// Must come before getSlangs_list, which reads the shared appInfo.db.
		appInfo.connectData(this);
		txtTitle.setText(this.getIntent().getExtras().getString("MenuName"));
		data=appInfo.db.getSlangs_list();
		lstList = (ListView)findViewById(R.id.lstList);
		loadData(false);

		txtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Also fires for the setText("") in clear_click; filtering always starts again
				// from the full data list.
				loadData(true);
			}
		});
		loadAd();
	}

	private void loadData(boolean pFilterRequire) {
		ArrayList<slang> items = pFilterRequire ? filterData(txtSearch.getText().toString()) : data;
		lstList.setAdapter(new SlangAdapter(this, R.layout.activity_verbs_rows, items));
	}

	private class SlangAdapter extends ArrayAdapter<slang> {

		private ArrayList<slang> items;

		public SlangAdapter(Context context, int textViewResourceId, ArrayList<slang> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.activity_verbs_rows, null);
			}
			slang o = items.get(position);
			if (o != null) {
				TextView title = (TextView)v.findViewById(R.id.toptext);
				// field("", …) turns a null Slang into an empty title rather than the Java string
				// "null".
				title.setText(Html.fromHtml("<b><font color='#296ea7'>"+field("", o.Slang)+"</font></b>"));
				TextView desc = (TextView)v.findViewById(R.id.bottomtext);
				// Example: Define "x", Example "y" and blank Etymology and Synonyms give
				// "x<br><b>Example:</b> y"; if Define is blank, the text starts with a line break.
				desc.setText(Html.fromHtml(field("", o.Define) + field("<br><b>Example:</b> ", o.Example)
						+ field("<br><b>Etymology:</b> ", o.Etymology) + field("<br><b>Synonyms:</b> ", o.Synonyms)));
			}
			return v;
		}
	}

	/** The label and the text, or nothing where the column holds no text. */
	private static String field(String pLabel, String pText) {
		// trim() makes a whitespace-only column count as empty as well:
		// field("<br><b>Synonyms:</b> ", "  ") returns "".
		return (pText == null || pText.trim().isEmpty()) ? "" : pLabel + pText;
	}

	private ArrayList<slang> filterData(String pCondition){
		ArrayList<slang> tmp = new ArrayList<slang>();
		for (slang i : data) {
			// Goes through field so that a null Slang becomes "", which only the empty search
			// matches.
			if(field("", i.Slang).toLowerCase().contains(pCondition.toLowerCase())){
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
			    // GONE rather than INVISIBLE, so a failed banner takes no space.
			    adView.setVisibility(View.GONE);
			}
		});

		adView.setVisibility(View.VISIBLE);
		adViewContainer.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	public void clear_click(View view) {
		// The setText above already reloads the full list through afterTextChanged;
		// loadData(false) then sets data itself.
		txtSearch.setText("");
		loadData(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// adView is set only in loadAd, so the lifecycle methods check it for null.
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
