/*
 * Holds one quiz question with its category id, expected answer and explanation; QuizID links it
 * to its detail rows.
 */
package com.app.Data;

/**
 * Content holds the question text.
 */
public class quiz {
    public int QuizID;
    public int CatID;
    public String Content;
    public String Answer;
    public String Explanation;

    public quiz(int pQuizID, int pCatID, String pContent, String pAnswer, String pExplanation){
        this.QuizID = pQuizID;
        this.CatID = pCatID;
        this.Content = pContent;
        this.Answer = pAnswer;
        this.Explanation = pExplanation;
    }
}
