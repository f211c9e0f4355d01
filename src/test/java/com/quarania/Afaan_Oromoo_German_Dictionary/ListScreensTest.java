/*
 * Drives the app's list screens under Robolectric and checks what their lists hold. Each test
 * reaches a screen either by tapping a main menu row through Screens.tap or by starting it
 * straight from an Intent with extras. It then reads row counts and row text through the list's
 * adapter. The search tests type into the search box, expect the list to narrow, then call the
 * screen's clear_click handler and expect the full count back.
 */
package com.quarania.Afaan_Oromoo_German_Dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
	/**
	 * Reads the screen's txtTitle view; a screen without a TextView under that id fails the test
	 * with an exception.
	 */
	private static String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.txtTitle)).getText().toString();
	}

	@Test
	public void germanScreenListsSearchesAndClears() {
		// Menu row 2 opens the German screen, which the test later casts to Activity_Proverbs.
		Activity screen = Screens.tap(Screens.main(), 2);
		assertEquals(5, Screens.count(screen));
		((EditText) screen.findViewById(R.id.txtSearch)).setText("HAUS");
		assertEquals(1, Screens.count(screen));
		assertEquals("Haus", Screens.text(Screens.row(screen, 0), R.id.toptext));
		((Activity_Proverbs) screen).clear_click(null);
		assertEquals(5, Screens.count(screen));
	}

	@Test
	public void englishScreenListsSearchesAndClearsWithoutNulls() {
		Activity screen = Screens.tap(Screens.main(), 3);
		assertEquals("English --> Oromoo --> German Dictionary", title(screen));
		assertEquals(4, Screens.count(screen));
		// No row of the four may show the literal text "null" in its bottom line.
		for (int i = 0; i < 4; i++) {
			assertFalse(Screens.text(Screens.row(screen, i), R.id.bottomtext).contains("null"));
		}
		((EditText) screen.findViewById(R.id.txtSearch)).setText("FRI");
		assertEquals(1, Screens.count(screen));
		// The single match joins the translation and an example line with a newline.
		assertEquals("hiriyaa – Freund\nExample: Hiriyaan koo dhufe. – Mein Freund ist gekommen.",
				Screens.text(Screens.row(screen, 0), R.id.bottomtext));
		((Activity_Slangs) screen).clear_click(null);
		assertEquals(4, Screens.count(screen));
	}

	@Test
	public void categoryScreenListsCategoriesAndOpensTheirEntries() {
		// MenuID goes in as the string "1", and MenuName becomes the screen title.
		Activity screen = Screens.start(new Intent(Screens.main(), Activity_Category1.class)
				.putExtra("MenuID", "1").putExtra("MenuName", "Popular English Idioms"));
		assertEquals("Popular English Idioms", title(screen));
		assertEquals(3, Screens.count(screen));
		// Tapping the first category opens its entry screen, titled "Maatii", with 3 rows.
		Activity entries = Screens.tap(screen, 0);
		assertEquals("Maatii", title(entries));
		assertEquals(3, Screens.count(entries));
	}

	@Test
	public void verbAndWordScreensListTheirRows() {
		Activity_Main main = Screens.main();
		Activity verbs = Screens.start(new Intent(main, Activity_Verbs.class)
				.putExtra("MenuName", "Most Common Irregular Verb").putExtra("Type", 2));
		assertEquals("Most Common Irregular Verb", title(verbs));
		assertEquals(2, Screens.count(verbs));
		assertEquals("nyaachuu", Screens.text(Screens.row(verbs, 0), R.id.toptext));

		// Only MenuName is given to the word screen.
		Activity words = Screens.start(new Intent(main, Activity_Words.class)
				.putExtra("MenuName", "Nous - Verbs - Adjectives - Adverbs"));
		assertEquals(6, Screens.count(words));
		assertEquals("gaarii – gut (good)", Screens.text(Screens.row(words, 0), R.id.bottomtext));
	}
}
