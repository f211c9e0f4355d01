/*
 * Holds one idiom with its definition, example and favorite flag, as filled by the lookup by iID.
 */
package com.app.Data;

public class idiom {
    public int iID;
    public String idiom;
    public String define;
    public String ex;
    public String Favorite;

    public idiom(int piID, String pIdiom, String pDefine, String pEx, String pFavorite){
        this.iID = piID;
        this.idiom = pIdiom;
        this.define = pDefine;
        this.ex = pEx;
        this.Favorite = pFavorite;
    }

    /**
     * Leaves every string field null; only iID is set.
     */
    public idiom(int piID){
        this.iID = piID;
    }
}
