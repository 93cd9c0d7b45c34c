/*
 * Opens the "NameCollect" SQLite database at version 1 through one shared helper. On first
 * creation it makes the single collect table that NameCollectProvider reads and writes.
 */
package com.talvavan.appqingmingjieming.repository.db.control;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CollectDbHelper extends SQLiteOpenHelper {

    private static CollectDbHelper instance;

    private CollectDbHelper(Context context) {
        super(context, "NameCollect", null, 1);
    }

    /**
     * Double-checked locking, so only one helper is built. It holds the application context, so
     * the caller's Context is not retained.
     */
    public static CollectDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CollectDbHelper.class) {
                if (instance == null) {
                    instance = new CollectDbHelper(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // datetime stores a save time in milliseconds and doubles as the delete key; content holds
        // a serialized record as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS collect (_id INTEGER PRIMARY KEY AUTOINCREMENT,userid TEXT,datetime INTEGER,content TEXT);");
    }

    /**
     * The version passed to super is 1, so this runs only if that number is raised.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
