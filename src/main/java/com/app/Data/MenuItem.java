package com.app.Data;

/**
 * One row of the main menu; menuID picks the screen that a tap opens.
 */
public class MenuItem {
    public String menuID, text, desc;
    public int iconResourceID;

    /**
     * Each argument goes into the public field of the same name, with no checks.
     */
    public MenuItem(String pMenuID, String pText, String pDesc, int pIconResourceID){
        this.menuID = pMenuID;
        this.text = pText;
        this.desc = pDesc;
        this.iconResourceID = pIconResourceID;
    }
}
