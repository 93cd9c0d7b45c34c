package oms.mmc.fast.base.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Holds the application context for the helpers that have none at hand. Declared in the manifest,
 * so the system creates it, and with it sets the context, before the Application's onCreate.
 */
public class ContextProvider extends ContentProvider {

    public static ContextProvider instance = new ContextProvider();

    public Context context;

    public static ContextProvider getInstance() {
        return instance;
    }

    @Override
    public boolean onCreate() {
        instance.context = getContext().getApplicationContext();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
