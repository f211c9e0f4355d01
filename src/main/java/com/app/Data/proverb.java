/*
 * Holds one proverb with its id and its meanings text.
 */
package com.app.Data;

public class proverb {
    public int PVID;
    public String Proverb, Meanings;

    public proverb(int pPVID, String pProverb, String pMeanings){
        this.PVID = pPVID;
        this.Proverb = pProverb;
        this.Meanings = pMeanings;
    }
}
