/*
 * Holds one row of a category-style list: an id, a menu id, a display name and a content string.
 */
package com.app.Data;

public class category1 {
    public int Category1ID, MenuID;
    public String Category1Name, Content;

    public category1(int pCategory1ID, int pMenuID, String pCategory1Name, String pContent){
        this.Category1ID = pCategory1ID;
        this.MenuID = pMenuID;
        this.Category1Name = pCategory1Name;
        this.Content = pContent;
    }
}
