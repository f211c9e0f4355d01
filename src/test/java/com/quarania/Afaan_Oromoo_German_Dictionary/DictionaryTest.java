/*
 * Walks the dictionary screens from the main menu: menu row 0 opens every entry, row 1 opens the
 * favourites, and a list row opens an entry. mark reads which drawable resource a row's star was
 * created from, so favourite state is checked without looking at pixels. The star test changes the
 * shared database and checks it through a fresh favourites list each time.
 */
package com.quarania.Afaan_Oromoo_German_Dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
	private static int mark(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.imgFavorite)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void dictionaryListsEveryEntryAToZAndSearches() {
		Activity list = Screens.tap(Screens.main(), 0);
		assertEquals(9, Screens.count(list));
		assertEquals("aannan", Screens.text(Screens.row(list, 0), R.id.toptext));
		assertEquals("obboleessa", Screens.text(Screens.row(list, 8), R.id.toptext));
		assertEquals(R.drawable.favorite, mark(Screens.row(list, 3)));
		assertEquals(R.drawable.infavorite, mark(Screens.row(list, 1)));

		((EditText) list.findViewById(R.id.txtSearch)).setText("AA");
		// AA is lowercased to aa, so five of the nine names match; clear_click brings back all
		// nine.
		assertEquals(5, Screens.count(list));
		((Activity_Category12) list).clear_click(null);
		assertEquals(9, Screens.count(list));
	}

	@Test
	public void favouritesListOnlyTheMarkedEntries() {
		Activity list = Screens.tap(Screens.main(), 1);
		assertEquals(2, Screens.count(list));
		assertEquals("bishaan", Screens.text(Screens.row(list, 0), R.id.toptext));
		assertEquals("haadha", Screens.text(Screens.row(list, 1), R.id.toptext));
	}

	@Test
	public void entryShowsItsMeaningAndItsStarIsStored() {
		Activity_Main main = Screens.main();
		Activity list = Screens.tap(main, 0);
		Activity detail = Screens.tap(list, 1);
		assertEquals("abbaa", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
		String meaning = Screens.text(Screens.row(detail, 0), R.id.bottomtext);
		assertTrue(meaning, meaning.contains("Vater") && meaning.contains("Mein Vater ist bei der Arbeit."));

		View star = detail.findViewById(R.id.imgFavorite);
		star.performClick();
		// Each tap on the star flips the stored mark, so the favourites go from 2 to 3 and back to
		// 2.
		assertEquals(3, Screens.count(Screens.tap(main, 1)));
		star.performClick();
		assertEquals(2, Screens.count(Screens.tap(main, 1)));

		((Activity_Detail_Text) detail).returnMain_Click(null);
		// The intent that returnMain_Click started is taken from the shadow; starting it must
		// rebuild the nine-entry list from the KeyBack extras.
		Intent back = shadowOf(detail).getNextStartedActivity();
		assertEquals(9, Screens.count(Screens.start(back)));
	}
}
