/*
 * Checks dataProvider's queries against the database file that Activity_Main copies. copyDatabase
 * builds and sets up Activity_Main so the copy exists, then opens it through appInfo.connectData
 * and keeps the shared handle. The expected counts and texts are those of the shipped data, so
 * they change whenever that database does.
 */
package com.app.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quarania.Afaan_Oromoo_German_Dictionary.Activity_Main;
import com.quarania.Afaan_Oromoo_German_Dictionary.appInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** dataProvider on the database that Activity_Main copies on its first start. */
@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {
	private dataProvider db;

	@Before
	public void copyDatabase() {
		// setup() runs the activity through onCreate, where the copy is made; connectData must
		// follow it.
		appInfo.connectData(Robolectric.buildActivity(Activity_Main.class).setup().get());
		db = appInfo.db;
	}

	@Test
	public void ruleListPutsTheCategoryHeaderFirst() {
		ArrayList<rule> rules = db.getRule_List("4");
		assertEquals(3, rules.size());
		// The first row is a header for category 4 itself, with RuleID 0, placed before that
		// category's rules.
		assertEquals(0, rules.get(0).RuleID);
		assertEquals(4, rules.get(0).CatID);
		assertEquals("Wörter-Quiz (word quiz)", rules.get(0).RuleName);
		assertEquals("Maqaa", rules.get(1).RuleName);
		assertEquals("Ibsa", db.getRule("2").get(0).RuleName);
	}

	@Test
	public void favouritesHoldOnlyTheEntriesMarkedOne() {
		assertEquals(2, db.getIdioms_Favorite().size());
		// Marking entry 5 raises the favourites from 2 to 3; clearing 4 and 5 then leaves 3 - 2 =
		// 1, the entry haadha. Favorite is stored as the strings "1" and "0".
		db.bookmark(5, true);
		assertEquals("1", db.getIdiom_ByID("5").get(0).Favorite);
		assertEquals(3, db.getIdioms_Favorite().size());
		db.bookmark(4, false);
		db.bookmark(5, false);
		assertEquals("0", db.getIdiom_ByID("5").get(0).Favorite);
		ArrayList<category12> favourites = db.getIdioms_Favorite();
		assertEquals(1, favourites.size());
		assertEquals("haadha", favourites.get(0).Category2Name);
		// An unknown ID gives an empty list here, while getCategories1("404") below gives null.
		assertEquals(0, db.getIdiom_ByID("404").size());
	}

	@Test
	public void lettersKeepCategory99ApartFromTheNumberedCategories() {
		assertEquals(2, db.getAllPhrasesByLetter().size());
		assertEquals(2, db.getAllPhrasesByID(1).size());
		// Category 99 rows show up in the letter lists but under no category ID.
		assertEquals(0, db.getAllPhrasesByID(99).size());
		assertEquals(3, db.getAllWordsByLetter().size());
		assertEquals(2, db.getAllWordsByCategory(1).size());
		assertEquals(0, db.getAllWordsByCategory(99).size());
		assertEquals("gaarii", db.getAllWordsByLetter().get(0).Content);
	}

	@Test
	public void conversationComesInItsOrder() {
		ArrayList<conversation> lines = db.getConversation(1);
		assertEquals(3, lines.size());
		for (int i = 0; i < 3; i++) {
			assertEquals(i + 1, lines.get(i).Category2ID);
		}
		assertEquals("Akkam jirta? – Wie geht es dir?", lines.get(0).Content);
	}

	@Test
	public void categoryCountsAndQuizzesAnswerFromTheShippedDatabase() {
		ArrayList<category1> counted = db.getCategories_Idioms();
		assertEquals(3, counted.size());
		assertEquals("3", counted.get(0).Content);
		assertEquals(6, db.getCategories1("4").MenuID);
		assertNull(db.getCategories1("404"));
		ArrayList<quiz> quizzes = db.getQuiz("4");
		assertEquals(2, quizzes.size());
		ArrayList<quizdetail> options = db.getQuizDetail(Integer.toString(quizzes.get(0).QuizID));
		assertEquals(2, options.size());
		// The quiz's Answer must equal the Code of its second option.
		assertEquals(quizzes.get(0).Answer, options.get(1).Code);
	}
}
