/*
 * Rebuilds a fixed table of state scheme entries each time it is constructed and keeps them in an
 * in-memory list of SchemeItem. The constructor creates the table if missing, deletes all its
 * rows, inserts the built-in entries and then rereads the table, so after construction the list
 * matches the table and any rows written earlier are gone. getSchemesByState runs a fresh query
 * for each call and returns a new list, independent of the cached one, while loadSchemes replaces
 * the cached list from the table.
 */
package com.dorsanex.governmentschemesguide.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class StateSchemeStore {
    private List<SchemeItem> schemes;
    private SQLiteDatabase database;

    public StateSchemeStore(SQLiteDatabase db) {
        database = db;
        schemes = new ArrayList<>();
        String tableCreationSql = "CREATE TABLE IF NOT EXISTS StateSchemes(" +
                "TITLE TEXT PRIMARY KEY," +
                "STATE TEXT," +
                "URL TEXT," +
                "ID TEXT," +
                "HURL TEXT" +
                ");";
        database.execSQL(tableCreationSql);
        // Clearing before inserting keeps later constructions from hitting the TITLE primary key,
        // since the same titles are written every time.
        clearSchemes();
        addDefaultSchemes();
        // addDefaultSchemes already appended each entry to the list; rereading replaces that list,
        // so it holds only rows the insert actually stored.
        loadSchemes();
    }

    private void addScheme(String title, String state, String url,String id,String hurl){
        // The item is appended even if the insert fails, because the insert result is not checked.
        insertScheme(title,state,url,id,hurl);
        schemes.add(new SchemeItem(title,state,url,id,hurl));
    }

    private void insertScheme(String title, String state, String url,String id,String hurl){
        ContentValues contentValues = new ContentValues();
        contentValues.put("TITLE", title);
        contentValues.put("STATE", state);
        contentValues.put("URL", url);
        contentValues.put("ID", id);
        contentValues.put("HURL", hurl);
        // The return value of insert, -1 on failure such as a repeated TITLE, is dropped.
        database.insert("StateSchemes", null, contentValues);
    }

    /**
     * Fifteen entries with ids 40 to 54; titles must stay distinct because TITLE is the primary
     * key. Most entries have an empty HURL.
     */
    private void addDefaultSchemes(){
        addScheme("Centrally Sponsored Agriculture Schemes",
                "Andaman and Nicobar",
                "http://agri.and.nic.in/centrally_sponsored_schemes.htm",
                "40","");
        addScheme("Andhra Pradesh Girl Child Protection Scheme",
                "Andhra Pradesh",
                "http://www.nari.nic.in/schemes/girl-child-protection-scheme-andhra-pradesh",
                "41","http://www.nari.nic.in/hi/schemes/girl-child-protection-scheme-andhra-pradesh");
        addScheme("Government of Bihar Schemes",
                "Bihar",
                "http://gov.bih.nic.in/Welfare.htm",
                "42","");
        addScheme("Chandigarh's Child Protection Programme",
                "Chandigarh",
                "http://chandigarh.gov.in/ccpp.htm",
                "43","");
        addScheme("Goa Schemes",
                "Goa",
                "http://goaditc.gov.in/schemes.html",
                "44","");
        addScheme("Gujarat Special Component Plan Schemes",
                "Gujarat",
                "https://sje.gujarat.gov.in/showpage.aspx?contentid=1547&lang=Gujarati",
                "45","");
        addScheme("Contributory Pension Scheme",
                "Himachal Pradesh",
                "https://himachal.nic.in/WriteReadData/finance/pension/PFRDA.pdf",
                "46","");
        addScheme("Integrated Housing and Slum Development Programme",
                "Himachal Pradesh",
                "http://ud-hp.in/ihsdp.html",
                "47","");
        addScheme("Command Area Development Kashmir",
                "Jammu and Kashmir",
                "http://cadkashmir.nic.in/",
                "48","");
        addScheme("Social Welfare Schemes",
                "Jammu and Kashmir",
                "http://jksocialwelfare.nic.in/welfareSchemes.pdf",
                "49","");
        addScheme("Schemes for Students",
                "Madhya Pradesh",
                "http://educationportal.mp.gov.in/",
                "50","");
        addScheme("Odisha Housing and Urban Development Programmes",
                "Odisha",
                "http://www.urbanodisha.gov.in/Schemes.aspx",
                "51","");
        addScheme("Family Welfare Programme",
                "Punjab",
                "http://pbhealth.gov.in/fw.html",
                "52","");
        addScheme("Panchayat Union School Renovation Programme",
                "Tamil Nadu",
                "https://tnrd.gov.in/schemes/st_schoolrenovation.html",
                "53","");
        addScheme("Welfare Schemes for Scheduled Castes in Tripura",
                "Tripura",
                "http://www.tripurascobcrm.nic.in/plan.htm",
                "54","");
    }

    private void clearSchemes(){
        database.execSQL("delete from StateSchemes");
    }

    /**
     * Returns the cached list itself, not a copy.
     */
    public List<SchemeItem> getSchemes(){
        return  schemes;
    }

    /**
     * When isAllSchemes is true, the state argument is ignored and every row is returned;
     * otherwise only rows whose STATE equals it exactly are returned. For example, "Himachal
     * Pradesh" yields the two entries with ids 46 and 47.
     */
    public List<SchemeItem> getSchemesByState(String state,boolean isAllSchemes){
        List<SchemeItem> stateSchemes = new ArrayList<>();
        Cursor cursor;
        if (isAllSchemes){
            cursor = database.rawQuery("select * from StateSchemes", null);
        }else {
            // String.valueOf makes a null state the literal text "null", which matches no built-in
            // row.
            cursor = database.rawQuery("select * from StateSchemes where STATE=?", new String[] {String.valueOf(state)});
        }
        cursor.moveToFirst();
        String title;
        String sState;
        String schemeUrl;
        String schemeId;
        String schemeHindiUrl;
        // An empty result leaves the cursor after the last row at once, so an empty list is
        // returned.
        while (!cursor.isAfterLast()) {
            title = cursor.getString(cursor.getColumnIndex("TITLE"));
            sState = cursor.getString(cursor.getColumnIndex("STATE"));
            schemeUrl = cursor.getString(cursor.getColumnIndex("URL"));
            schemeId = cursor.getString(cursor.getColumnIndex("ID"));
            schemeHindiUrl = cursor.getString(cursor.getColumnIndex("HURL"));
            stateSchemes.add(new SchemeItem(title, sState, schemeUrl, schemeId,schemeHindiUrl));
            cursor.moveToNext();
        }
        cursor.close();
        return stateSchemes;
    }

    public void loadSchemes(){
        // A new list is built rather than clearing the old one, so lists handed out earlier by
        // getSchemes keep their old contents.
        schemes = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from StateSchemes", null);
        cursor.moveToFirst();
        String title;
        String sState;
        String schemeUrl;
        String schemeId;
        String schemeHindiUrl;
        while (!cursor.isAfterLast()) {
            title = cursor.getString(cursor.getColumnIndex("TITLE"));
            sState = cursor.getString(cursor.getColumnIndex("STATE"));
            schemeUrl = cursor.getString(cursor.getColumnIndex("URL"));
            schemeId = cursor.getString(cursor.getColumnIndex("ID"));
            schemeHindiUrl = cursor.getString(cursor.getColumnIndex("HURL"));
            schemes.add(new SchemeItem(title, sState, schemeUrl, schemeId, schemeHindiUrl));
            cursor.moveToNext();
        }
        cursor.close();
    }
}
