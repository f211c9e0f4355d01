/*
 * Checks the main menu's first start and what its rows do when tapped. setup() runs the activity's
 * start-up path. After it, the test expects a non-empty database file in the app's files
 * directory, a directory at appInfo.EXTERNAL_PATH on external storage, and six menu rows. Row
 * clicks are checked through the shadow's record of started intents rather than by launching the
 * screens.
 */
package com.quarania.Afaan_Oromoo_German_Dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Test
	public void firstStartCopiesTheDatabaseAndListsTheMenu() {
		Activity_Main main = Screens.main();
		assertTrue(new File(main.getFilesDir(), "EnglishIdioms_20160201.db").length() > 0);
		assertTrue(new File(Environment.getExternalStorageDirectory(), appInfo.EXTERNAL_PATH).isDirectory());
		assertEquals(6, Screens.count(main));
		assertEquals("Afaan Oromoo ----> German Dictionarys", Screens.text(Screens.row(main, 0), R.id.toptext));
		assertEquals("More Free Apps", Screens.text(Screens.row(main, 5), R.id.toptext));
	}

	@Test
	public void menuRowsOpenTheirScreens() {
		Activity_Main main = Screens.main();
		ListView list = main.findViewById(R.id.lstList);
		// Row 0 must open Activity_Category12 with CatID 888889; the 0 default makes a missing
		// extra fail the check.
		shadowOf(list).performItemClick(0);
		// Each call takes the next recorded intent, so every click is checked against its own
		// intent.
		Intent dictionary = shadowOf(main).getNextStartedActivity();
		assertEquals(Activity_Category12.class.getName(), dictionary.getComponent().getClassName());
		assertEquals(888889, dictionary.getIntExtra("CatID", 0));

		shadowOf(list).performItemClick(4);
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// Row 4 opens a market: details link for this package.
		assertEquals("market://details?id=com.quarania.Afaan_Oromoo_German_Dictionary", rate.getDataString());

		shadowOf(list).performItemClick(5);
		Intent more = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		// Only the prefix of the publisher search link is checked.
		assertTrue(more.getDataString().startsWith("market://search?q=pub:"));
	}
}
