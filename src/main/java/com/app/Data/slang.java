/*
 * Holds one slang term with its definition, usage example, etymology and synonyms, each kept as
 * the plain string read from the database.
 */
package com.app.Data;

public class slang {
    public int SlangID;
    public String Slang;
    public String Define;
    public String Example;
    public String Etymology;
    public String Synonyms;

    public slang(int pSlangID, String pSlang, String pDefine,String pExample,String pEtymology, String pSynonyms){
        this.SlangID = pSlangID;
        this.Slang = pSlang;
        this.Define = pDefine;
        this.Example = pExample;
        this.Etymology = pEtymology;
        this.Synonyms = pSynonyms;
    }
}
