/*
 * Keeps a table of saved schemes, keyed by title, in the given database and mirrors its rows in an
 * in-memory list of MySchemeRecord. The constructor creates the table if needed and, when asked,
 * reads every row into the list. After that, addScheme and removeScheme change the table first and
 * touch the list only when the database call succeeded, while hasScheme asks the table directly.
 * The list is filled from the table only at construction, so a store built with loadSchemes false
 * starts with an empty list whatever rows exist.
 */
package com.dorsanex.governmentschemesguide.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class MySchemeStore {
    /**
     * Cache of the table's rows; getSchemes hands out this same list, so callers see later adds
     * and removals.
     */
    private List<MySchemeRecord> schemes;
    private SQLiteDatabase database;
    private boolean languageChanged;

    public MySchemeStore(SQLiteDatabase db, boolean loadSchemes) {
        database = db;
        schemes = new ArrayList<>();
        String tableCreationSql = "CREATE TABLE IF NOT EXISTS MySchemes(" +
                "TITLE TEXT PRIMARY KEY," +
                "MINISTRY TEXT," +
                "URL TEXT," +
                "ID TEXT," +
                "HURL TEXT" +
                ");";
        database.execSQL(tableCreationSql);
        if(loadSchemes) loadSchemes();
    }

    private void loadSchemes(){
        schemes = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from MySchemes", null);
        cursor.moveToFirst();
        String title;
        String ministry;
        String schemeUrl;
        String schemeId;
        String schemeHindiUrl;
        // On an empty table the cursor is already after the last row, so the loop adds nothing and
        // the list stays empty.
        while (!cursor.isAfterLast()) {
            title = cursor.getString(cursor.getColumnIndex("TITLE"));
            ministry = cursor.getString(cursor.getColumnIndex("MINISTRY"));
            schemeUrl = cursor.getString(cursor.getColumnIndex("URL"));
            schemeId = cursor.getString(cursor.getColumnIndex("ID"));
            schemeHindiUrl = cursor.getString(cursor.getColumnIndex("HURL"));
            schemes.add(new MySchemeRecord(title, ministry, schemeUrl, schemeId,schemeHindiUrl));
            cursor.moveToNext();
        }
        cursor.close();
    }

    private long insertScheme(String title, String ministry, String url,String id,String hurl){
        ContentValues contentValues = new ContentValues();
        contentValues.put("TITLE", title);
        contentValues.put("MINISTRY", ministry);
        contentValues.put("URL", url);
        contentValues.put("ID", id);
        contentValues.put("HURL", hurl);
        // SQLiteDatabase.insert returns -1 on failure, for example when TITLE repeats an existing
        // primary key, so adding the same title twice keeps only the first row.
        return database.insert("MySchemes", null, contentValues);
    }

    public List<MySchemeRecord> getSchemes(){
        return  schemes;
    }

    public void addScheme(String title, String ministry, String url,String id,String hurl){
        // The row is written first, then the same values are appended to the list, unless the
        // insert failed.
        if (insertScheme(title,ministry,url,id,hurl) != -1) {
            schemes.add(new MySchemeRecord(title,ministry,url,id,hurl));
        }
    }

    public void clearSchemes(boolean deleteTable){
        // This only re-runs CREATE TABLE IF NOT EXISTS. No table is dropped, and rows are deleted,
        // with the list, either way.
        if (deleteTable){
            String tableCreationSql = "CREATE TABLE IF NOT EXISTS MySchemes(" +
                    "TITLE TEXT PRIMARY KEY," +
                    "MINISTRY TEXT," +
                    "URL TEXT," +
                    "ID TEXT," +
                    "HURL TEXT" +
                    ");";
            database.execSQL(tableCreationSql);
        }
        database.execSQL("delete from MySchemes");
        schemes.clear();
    }

    public void setLanguageChanged(boolean languageChanged){
        this.languageChanged = languageChanged;
    }

    public boolean hasScheme(String title){
        String sql = "Select * from MySchemes where TITLE = ?";
        // String.valueOf turns a null title into the text "null", which is then matched literally.
        Cursor cursor = database.rawQuery(sql, new String[] {String.valueOf(title)});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }else {
            cursor.close();
            return true;
        }
    }

    public boolean removeScheme(String title){
        String table = "MySchemes";
        String whereClause = "TITLE = ? ";
        String[] whereArgs = new String[] {title};
        int result = database.delete(table, whereClause, whereArgs);
        // A title with no row returns false and leaves the list as it is.
        if (result == 0) return false;
        // Every list entry with the title is removed; the i-- steps back after each removal so the
        // element that shifts into slot i is still checked.
        for (int i=0;i<schemes.size();i++){
            if (schemes.get(i).getTitle().equals(title)){
                schemes.remove(i--);
            }
        }
        return true;
    }
}
