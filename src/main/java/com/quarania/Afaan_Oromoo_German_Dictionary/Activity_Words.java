package com.quarania.Afaan_Oromoo_German_Dictionary;

import com.app.Data.category1;

import java.util.ArrayList;

/**
 * Lists every word under the MenuName title; a tap does nothing.
 */
public class Activity_Words extends Activity_Category1 {

	@Override
	protected ArrayList<category1> getData() {
		return appInfo.db.getWords_list();
	}

	/**
	 * Left empty, so tapping a word opens nothing, unlike the base class.
	 */
	@Override
	protected void showCategory(category1 pCategory) {
	}
}
