package com.app.Data;

/**
 * One option of a quiz, linked by QuizID; Code comes from the table as text.
 */
public class quizdetail {
    public int QuizDetailID;
    public int QuizID;
    public String Conten;
    public String Code;

    public quizdetail(int pQuizDetailID, int pQuizID, String pConten, String pCode){
        this.QuizDetailID = pQuizDetailID;
        this.QuizID = pQuizID;
        this.Conten = pConten;
        this.Code = pCode;
    }
}
