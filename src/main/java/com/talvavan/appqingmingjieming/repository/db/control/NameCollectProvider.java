/*
 * Keeps favourite name records in the collect table of CollectDbHelper's database, as
 * Java-serialized UserInfo objects stored as text. Every overridden ContentProvider entry point
 * returns a fixed value, and all table access goes through the public methods. Those methods work
 * only on an instance built with the Context constructor; the no-argument constructor leaves
 * dbHelper and context null. A record counts as a duplicate when its family-plus-given name and
 * birthDay.dateTime match a stored one. Each save or remove that changes a row notifies observers
 * of CONTENT_URI, and every method opens and closes the database itself.
 */
package com.talvavan.appqingmingjieming.repository.db.control;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.velviria.name.core.bean.UserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NameCollectProvider extends ContentProvider {

    /**
     * Observers registered on this URI are notified after each successful insert or delete.
     */
    public static final Uri CONTENT_URI = Uri
            .parse("content://oms.mmc.fortunetelling.naming/collect");
    private SQLiteOpenHelper dbHelper;
    private Context context;

    public NameCollectProvider() {
    }

    public NameCollectProvider(Context context) {
        this.context = context;
        dbHelper = CollectDbHelper.getInstance(context);
    }

    /**
     * Sets info's save time to the current time before writing, so the caller's object carries the
     * same value later used as the delete key.
     */
    private ContentValues toContentValues(UserInfo info) {
        ContentValues cv = new ContentValues();
        long time = System.currentTimeMillis();
        info.setSaveTime(time);
        cv.put("datetime", info.getSaveTime());
        cv.put("userid", info.getID());
        cv.put("content", serialize(info));
        return cv;
    }

    /**
     * deserialize returns a generic type, so a stored object of another class fails only at the
     * assignment with ClassCastException. The fallback reads the row again and, if it holds the
     * lib.base UserInfo type, copies only the family name, given name and save time, leaving
     * birthDay at its default. Returns null when the row cannot be read.
     */
    private UserInfo cursorToUserInfo(Cursor c) {
        UserInfo info = null;
        String cont = c
                .getString(c.getColumnIndex("content"));
        try {
            info = deserialize(cont);
        } catch (ClassCastException e) {
            Serializable stored = deserialize(cont);
            // A row that the name module's collect provider wrote holds its own record type.
            com.talvavan.lib.base.bean.UserInfo info1 = stored instanceof com.talvavan.lib.base.bean.UserInfo
                    ? (com.talvavan.lib.base.bean.UserInfo) stored : null;
            if (info1 != null) {
                info = new UserInfo();
                info.name.familyName = info1.name.familyName;
                info.name.givenName = info1.name.givenName;
                info.setSaveTime(info1.getSaveTime());
            }
        }
        return info;
    }

    /**
     * Every ContentProvider entry point returns a fixed value and does not touch the collect
     * table.
     */
    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projections, String selection, String[] args,
                        String order) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Needs the context field from the Context constructor; it is null with the no-argument
     * constructor.
     */
    private void notifyChange2() {
        context.getContentResolver().notifyChange(CONTENT_URI, null, false);
    }

    /**
     * 序列化
     */
    private String serialize(Serializable object) {
        String serStr = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            serStr = baos.toString("ISO-8859-1");
            oos.close();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return serStr;
    }

    /**
     * 反序列化
     */
    private <S extends Serializable> S deserialize(String str) {
        if (str == null) {
            return null;
        }
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {
            bais = new ByteArrayInputStream(str.getBytes("ISO-8859-1"));
            ois = new ObjectInputStream(bais);
            S object = (S) ois.readObject();
            bais.close();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns -1 without writing when an equal name and birthday are already stored. Otherwise it
     * returns the new row id, or -1 if the insert fails, and notifies only on success.
     */
    public long saveCollect(UserInfo info) {
        long nRetID = -1;
        if (isCollected(info)) {
            return nRetID;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        nRetID = db.insert("collect", null, toContentValues(info));
        if (nRetID != -1) {
            notifyChange2();
        }
        db.close();
        return nRetID;
    }

    /**
     * Uses the stored match's save time when one is found, else the given info's own save time.
     * Every row with that datetime is deleted, and observers are notified only if at least one row
     * went.
     */
    public void removeCollect(UserInfo info) {
        UserInfo removeInfo = findCollect(info);
        if (removeInfo == null) {
            removeInfo = info;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int flag = db.delete("collect",
                "datetime=?",
                new String[]{
                        String.valueOf(removeInfo.getSaveTime())
                });
        if (flag > 0) {
            notifyChange2();
        }
        db.close();
    }

    /**
     * Inserting at index 0 reverses the cursor order, so the row read last comes first. Rows that
     * cannot be deserialized are skipped.
     */
    public List<UserInfo> getCollects() {
        List<UserInfo> list = new ArrayList<UserInfo>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cs = db.query("collect", null, null,
                null, null, null, null);
        cs.moveToFirst();
        while (!cs.isAfterLast()) {
            UserInfo info = cursorToUserInfo(cs);
            if (info != null) {
                list.add(0, info);
            }
            cs.moveToNext();
        }
        cs.close();
        db.close();
        return list;
    }

    /**
     * The key joins String.valueOf of both name parts, so a null part becomes "null"; for example,
     * family "Li" with a null given name gives "Linull". The first stored entry with that key and
     * an equal birthDay.dateTime wins; otherwise the result is null.
     */
    public UserInfo findCollect(UserInfo info) {
        List<UserInfo> list = getCollects();
        String name = String.valueOf(info.name.familyName) + String.valueOf(info.name.givenName);
        for (UserInfo stored : list) {
            String storedName = String.valueOf(stored.name.familyName) + String.valueOf(stored.name.givenName);
            if (storedName.equals(name)) {
                if (stored.birthDay.dateTime == info.birthDay.dateTime) {
                    return stored;
                } else {
                    continue;
                }
            } else {
                continue;
            }
        }
        return null;
    }

    /**
     * Applies the same name-and-birthday match as findCollect but returns only whether one exists.
     * It loads and deserializes the whole table on each call.
     */
    public boolean isCollected(UserInfo info) {
        List<UserInfo> list = getCollects();
        String name = String.valueOf(info.name.familyName) + String.valueOf(info.name.givenName);
        for (UserInfo stored : list) {
            String storedName = String.valueOf(stored.name.familyName) + String.valueOf(stored.name.givenName);
            if (storedName.equals(name)) {
                if (stored.birthDay.dateTime == info.birthDay.dateTime) {
                    return true;
                } else {
                    continue;
                }
            } else {
                continue;
            }
        }
        return false;
    }

}
