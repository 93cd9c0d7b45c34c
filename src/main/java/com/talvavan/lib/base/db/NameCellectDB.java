/*
 * Defines and creates the single SQLite table that stores collected names. The table has an
 * autoincrement id, a user id as text, a save time as an integer and a whole record serialized as
 * text. One helper per process is shared through getInstance and is built on the application
 * context.
 */
package com.talvavan.lib.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NameCellectDB extends SQLiteOpenHelper {
    public static final int VERSION = 1;
    public static final String DBNAME = "NameCollect";
    public static final String TABLE_NAME = "collect";
    public static final String COUM_ID = "_id";
    public static final String COUM_USERID = "userid";

    /**
     * Holds the save time in milliseconds; the provider deletes rows by matching this column.
     */
    public static final String COUM_DATA = "datetime";
    /**
     * Holds the whole record serialized to a string; the user id and save time columns are copied
     * out of that record at insert.
     */
    public static final String COUM_TEXT = "content";

    private NameCellectDB(Context context) {
        super(context, DBNAME, null, VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE IF NOT EXISTS ");
        builder.append(TABLE_NAME);
        builder.append(" (");
        builder.append(COUM_ID);
        builder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        builder.append(COUM_USERID);
        builder.append(" TEXT,");
        builder.append(COUM_DATA);
        builder.append(" INTEGER,");
        builder.append(COUM_TEXT);
        builder.append(" TEXT");
        builder.append(");");
        db.execSQL(builder.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static NameCellectDB instance;

    public static NameCellectDB getInstance(Context context) {
        if (instance == null) {
            synchronized (NameCellectDB.class) {
                if (instance == null) {
                    // The application context is kept so the shared helper does not hold on to a
                    // caller's short-lived context.
                    instance = new NameCellectDB(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
