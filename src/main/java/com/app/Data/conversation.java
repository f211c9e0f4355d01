/*
 * Holds one audio-backed text line: two category labels, a numeric id, the text content and the
 * URL of its audio.
 */
package com.app.Data;

public class conversation {
    public String Category1, Category2, Content, AudioURL;
    public int Category2ID;

    public conversation(String pCategory1, String pCategory2, int pCategory2ID, String pContent, String pAudioURL){
        this.Category1 = pCategory1;
        this.Category2 = pCategory2;
        this.Category2ID = pCategory2ID;
        this.Content = pContent;
        this.AudioURL = pAudioURL;
    }
}
