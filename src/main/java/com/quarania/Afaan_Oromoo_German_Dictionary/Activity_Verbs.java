package com.quarania.Afaan_Oromoo_German_Dictionary;

import com.app.Data.category1;

import java.util.ArrayList;

/**
 * Lists the verbs of the Type extra (1, 2 or 3) under the MenuName title; a tap does nothing.
 */
public class Activity_Verbs extends Activity_Category1 {

	@Override
	protected ArrayList<category1> getData() {
		// Type is read with getInt, so a missing extra asks for type 0.
		return appInfo.db.getVerb_list(this.getIntent().getExtras().getInt("Type"));
	}

	@Override
	protected void showCategory(category1 pCategory) {
	}
}
