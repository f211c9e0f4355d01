/*
 * Holds one rule with its id, owning category id, name and content text.
 */
package com.app.Data;

public class rule {
    public int RuleID;
    public int CatID;
    public String RuleName, Content;

    public rule(int pRuleID, int pCatID, String pRuleName, String pContent){
        this.RuleID = pRuleID;
        this.CatID = pCatID;
        this.RuleName = pRuleName;
        this.Content = pContent;
    }
}
