package com.app.Data;

/**
 * Conten holds the question text read from the Content column.
 */
public class quiz {
    public int QuizID;
    public int CatID;
    public String Conten;
    public String Answer;
    public String Explanation;

    public quiz(int pQuizID, int pCatID, String pConten, String pAnswer, String pExplanation){
        this.QuizID = pQuizID;
        this.CatID = pCatID;
        this.Conten = pConten;
        this.Answer = pAnswer;
        this.Explanation = pExplanation;
    }
}
