/*
 * Reads and writes an SQLite database of learning content through SQLiteOpenHelper, turning query
 * rows into the plain data objects of this package. Every method follows the same path: open a
 * database handle, run one SQL statement, build one object per cursor row, then close the cursor
 * and the handle before returning. Columns are read by position, so each SELECT list is ordered to
 * match the constructor of the object it builds, and missing fields are padded with constants such
 * as '' or a fixed MenuID. The only write is bookmark, which sets the Favorite flag that the idiom
 * queries read back.
 */
package com.app.Data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class dataProvider extends SQLiteOpenHelper {

    /**
     * Hands name, factory and version to SQLiteOpenHelper; no database is opened until a method
     * below asks for a readable or writable handle.
     */
    public dataProvider(Context context, String name, SQLiteDatabase.CursorFactory factory,int version) {
        super(context,name,factory,version);
    }

    /**
     * Neither this nor onUpgrade creates or migrates tables, so every query here relies on the
     * tables already existing in the named database file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    /**
     * Lists idiom categories with their idiom counts: the INNER JOIN drops categories that have no
     * idioms, MenuID is fixed at 0, and the count is cast to text to fit category1.Content, so a
     * category holding three idioms yields Content "3".
     */
    public ArrayList<category1> getCategories_Idioms() {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT c.[CatID],0,c.[CatName],CAST(COUNT(i.iID) AS text) " +
                "FROM Categories c " +
                "INNER JOIN Idioms i ON i.[CatID]=c.[CatID] " +
                "GROUP BY c.[CatID]" ;
        ArrayList<category1> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) { myWords.add(new category1(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3))); }
        // The cursor reads through the database handle, so it is closed before the handle is.
        cursor.close();
        db.close();
        return myWords;
    }

    /**
     * Returns every idiom sorted by its text; Category1 holds CatID read as a string and Category2
     * is always empty from the '' column.
     */
    public ArrayList<category12> getIdioms_All() {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT CatID,'',iID,Idiom,Define,Favorite FROM Idioms ORDER BY Idiom" ;
        ArrayList<category12> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) { myWords.add(new category12(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3),cursor.getString(4),cursor.getString(5))); }
        cursor.close();
        db.close();
        return myWords;
    }

    /**
     * No ORDER BY, so proverbs come back in whatever order SQLite yields them.
     */
    public ArrayList<proverb> getProverbs_All() {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT PVID,Proverb,Meanings FROM Proverbs" ;
        ArrayList<proverb> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) { myWords.add(new proverb(cursor.getInt(0), cursor.getString(1), cursor.getString(2))); }
        cursor.close();
        db.close();
        return myWords;
    }

    /**
     * Same row shape as getIdioms_All but keeps only rows whose Favorite is the string '1', the
     * value bookmark writes for a bookmarked idiom.
     */
    public ArrayList<category12> getIdioms_Favorite() {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT CatID,'',iID,Idiom,Define,Favorite FROM Idioms WHERE Favorite='1' ORDER BY Idiom" ;
        ArrayList<category12> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) { myWords.add(new category12(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3),cursor.getString(4),cursor.getString(5))); }
        cursor.close();
        db.close();
        return myWords;
    }

    /**
     * Idioms of one category, bound through the placeholder and not sorted; an unknown CatID gives
     * an empty list.
     */
    public ArrayList<category12> getIdioms_ByCategory(String pCatID) {
        String sql = "SELECT CatID,'',iID,Idiom,Define,Favorite FROM Idioms WHERE CatID=?" ;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<category12> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, new String[]{pCatID});

        while (cursor.moveToNext()) { myWords.add(new category12(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3),cursor.getString(4),cursor.getString(5))); }
        cursor.close();
        db.close();
        return myWords;
    }

    /**
     * Looks up one idiom by iID, including its Ex field; the list holds one entry when the id
     * matches and is empty otherwise.
     */
    public ArrayList<idiom> getIdiom_ByID(String piID) {
        String sql = "SELECT iID,Idiom,Define,Ex,Favorite FROM Idioms WHERE iID=?" ;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<idiom> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, new String[]{piID});

        while (cursor.moveToNext()) { myWords.add(new idiom(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),cursor.getString(4))); }
        cursor.close();
        db.close();
        return myWords;
    }

    public ArrayList<category1> getCategories1_List(String pMenuID) {
        String sql = "SELECT CatID,MenuID,CatName,Content FROM Categories WHERE MenuID=?" ;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<category1> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, new String[]{pMenuID});

        while (cursor.moveToNext()) { myWords.add(new category1(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3))); }
        cursor.close();
        db.close();
        return myWords;
    }

    /**
     * Returns null when no category has the given CatID, so callers must check before use.
     */
    public category1 getCategories1(String CatID) {
        String sql = "SELECT CatID,MenuID,CatName,Content FROM Categories WHERE CatID=?" ;
        SQLiteDatabase db = this.getReadableDatabase();
        category1 myWords = null;
        Cursor cursor = db.rawQuery(sql, new String[]{CatID});

        // keeps the last matching row
        while (cursor.moveToNext()) { myWords= new category1(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3)); }
        cursor.close();
        db.close();
        return myWords;
    }

    /**
     * Lists verbs of one Type as category1 objects: VerbID becomes Category1ID, the verb text the
     * name, and MenuID is 1011 for every row; Type is an int appended to the SQL text.
     */
    public ArrayList<category1> getVerb_list(int Type) {
        String sql = "SELECT VerbID,1011 AS MenuID,Verb,Content FROM Verbs WHERE Type=" + Type;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<category1> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) { myWords.add(new category1(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3))); }
        cursor.close();
        db.close();
        return myWords;
    }

    public ArrayList<slang> getSlangs_list() {
        String sql = "SELECT SlangID,Slang,Define,Example,Etymology,Synonyms FROM Slangs" ;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<slang> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) { myWords.add(new slang(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),
                                                                cursor.getString(4),cursor.getString(5))); }
        cursor.close();
        db.close();
        return myWords;
    }

    /**
     * Lists all Words rows as category1 objects with MenuID fixed at 12 and an empty name, so only
     * WordID and Content come from the table.
     */
    public ArrayList<category1> getWords_list() {
        String sql = "SELECT WordID,12 AS MenuID, '' AS CatName, Content FROM Words" ;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<category1> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) { myWords.add(new category1(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3))); }
        cursor.close();
        db.close();
        return myWords;
    }

    /**
     * The same pCatID fills all three placeholders in order: the header row's CatID column, the
     * category filter and the rules filter. The header row carries RuleID 0, the category's
     * Content in RuleName and an empty Content; UNION also drops any row that exactly duplicates
     * another.
     */
    public ArrayList<rule> getRule_List(String pCatID) {
        // first row is the category's own content, followed by its rules
        String sql = "SELECT 0 AS RuleID,? AS CatID,Content AS RuleName,'' AS Content FROM Categories WHERE CatID=? UNION " +
                     "SELECT RuleID,CatID,RuleName,Content FROM Rules WHERE CatID=?" ;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<rule> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, new String[]{pCatID, pCatID, pCatID});

        while (cursor.moveToNext()) { myWords.add(new rule(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3))); }
        cursor.close();
        db.close();
        return myWords;
    }

    /**
     * Fetches one rule by RuleID; the list is empty when no rule matches.
     */
    public ArrayList<rule> getRule(String pRuleID) {
        String sql = "SELECT RuleID,CatID,RuleName,Content FROM Rules WHERE RuleID=?" ;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<rule> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, new String[]{pRuleID});

        while (cursor.moveToNext()) { myWords.add(new rule(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3))); }
        cursor.close();
        db.close();
        return myWords;
    }

    /**
     * Returns the quizzes of one category with answer and explanation; their detail rows are
     * fetched separately by QuizID through getQuizDetail.
     */
    public ArrayList<quiz> getQuiz(String pCatID) {
        String sql = "SELECT QuizID,CatID,Content,Answer,Explanation FROM Quizzes WHERE CatID=?" ;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<quiz> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, new String[]{pCatID});
        while (cursor.moveToNext()) { myWords.add(new quiz(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3),cursor.getString(4))); }
        cursor.close();
        db.close();
        return myWords;
    }

    public ArrayList<quizdetail> getQuizDetail(String pQuizID) {
        String sql = "SELECT QuizDetailID,QuizID,Content,Code FROM QuizDetail WHERE QuizID=?" ;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<quizdetail> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, new String[]{pQuizID});
        while (cursor.moveToNext()) { myWords.add(new quizdetail(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3))); }
        cursor.close();
        db.close();
        return myWords;
    }

    /**
     * Returns Phrases rows filed under CatID 99. CatID is selected twice, so each object gets
     * Category2 "99" and Category2ID 99, an empty Category1, the phrase as content and NormalAudio
     * as URL.
     */
    public ArrayList<conversation> getAllPhrasesByLetter() {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT '' AS category1, CatID AS category2, CatID AS id, Phrase AS content, NormalAudio AS url " +
                "FROM Phrases WHERE CatID=99" ;
        ArrayList<conversation> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) { myWords.add(new conversation(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3),cursor.getString(4))); }
        cursor.close();
        db.close();
        return myWords;
    }

    /**
     * Uses the column mapping of getAllPhrasesByLetter; the CatID<>99 filter means passing 99
     * yields an empty list.
     */
    public ArrayList<conversation> getAllPhrasesByID(int pCategoryID) {
        String sql = "SELECT '' AS category1, CatID AS category2, CatID AS id, Phrase AS content, NormalAudio AS url " +
                "FROM Phrases WHERE CatID<>99 AND CatID="+pCategoryID;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<conversation> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) { myWords.add(new conversation(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3),cursor.getString(4))); }
        cursor.close();
        db.close();
        return myWords;
    }


    /**
     * Words counterpart of getAllPhrasesByLetter: the CatID 99 rows, with Word as content and
     * AudioURL as URL.
     */
    public ArrayList<conversation> getAllWordsByLetter() {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT '' AS category1, CatID AS category2, CatID AS id, Word AS content, AudioURL AS url " +
                "FROM Words WHERE CatID=99" ;
        ArrayList<conversation> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) { myWords.add(new conversation(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3),cursor.getString(4))); }
        cursor.close();
        db.close();
        return myWords;
    }


    /**
     * Excludes CatID 99, so getAllWordsByCategory(99) returns nothing; the int id is appended to
     * the SQL text.
     */
    public ArrayList<conversation> getAllWordsByCategory(int pCategoryID) {
        String sql = "SELECT '' AS category1, CatID AS category2, CatID AS id, Word AS content, AudioURL AS url " +
                "FROM Words WHERE CatID<>99 AND CatID="+pCategoryID;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<conversation> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) { myWords.add(new conversation(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3),cursor.getString(4))); }
        cursor.close();
        db.close();
        return myWords;
    }


    /**
     * Returns the lines of one conversation in seq order; seq fills Category2ID, so the id on each
     * object is the line's sequence number, not the category.
     */
    public ArrayList<conversation> getConversation(int pCategory2ID) {
        String sql = "SELECT  '' AS category1, category2, seq AS id, content, url " +
                "FROM Conversation WHERE category2="+pCategory2ID+" ORDER BY category2,seq" ;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<conversation> myWords = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) { myWords.add(new conversation(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3),cursor.getString(4))); }
        cursor.close();
        db.close();
        return myWords;
    }

    /**
     * Sets Favorite to the string '1' when pBookmarked is true and '0' otherwise for the idiom
     * with this iID, the quoted values category12 and getIdioms_Favorite compare against; an
     * unmatched id updates no rows.
     */
    public void bookmark(int pCategory2ID, boolean pBookmarked) {
        String sql = "UPDATE Idioms SET Favorite=" + (pBookmarked ? "'1'" : "'0'") + " WHERE iID=" + pCategory2ID;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(sql);
        db.close();
    }

}
