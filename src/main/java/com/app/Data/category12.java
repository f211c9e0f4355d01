/*
 * Holds one idiom list row and picks, once at construction, the drawable that shows whether the
 * idiom is a favorite.
 */
package com.app.Data;

import com.quarania.Afaan_Oromoo_German_Dictionary.R;

public class category12 {
    public String Category1, Category2, Category2Name, Content, Favorite;
    public int Category2ID;
    private int FavoriteImageID;

    public category12(String pCategory1, String pCategory2, int pCategory2ID, String pCat2Name, String pContent, String pFavorite){
        this.Category1 = pCategory1;
        this.Category2 = pCategory2;
        this.Category2ID = pCategory2ID;
        this.Category2Name = pCat2Name;
        this.Content = pContent;
        this.Favorite = pFavorite;

        // Only the string "1" (case ignored) marks a favorite; any other value, such as "0",
        // selects the infavorite drawable, and a null pFavorite throws NullPointerException.
        if (Favorite.equalsIgnoreCase("1"))
            FavoriteImageID = R.drawable.favorite;
        else
            FavoriteImageID = R.drawable.infavorite;

    }

    public int getFavoriteImageID(){
        return FavoriteImageID;
    }
}
