/*
 * Holds one detail row of a quiz, tied to that quiz by QuizID, with content text and a code
 * string.
 */
package com.app.Data;

public class quizdetail {
    public int QuizDetailID;
    public int QuizID;
    public String Content;
    public String Code;

    public quizdetail(int pQuizDetailID, int pQuizID, String pContent, String pCode){
        this.QuizDetailID = pQuizDetailID;
        this.QuizID = pQuizID;
        this.Content = pContent;
        this.Code = pCode;
    }
}
