/*
 * Stores and looks up collected names in the table defined by NameCellectDB, keeping each record
 * as a Java-serialized object in a text column. Profile beans are converted to UserInfo, stamped
 * with a save time and inserted. Every lookup rereads all rows, deserializes them and compares
 * family plus given name, and for some checks the birthday time as well. Deletion finds the stored
 * record to recover its save time, then removes rows by that time. Successful inserts and deletes
 * update an in-memory list of full names and notify observers of URI.
 */
package com.talvavan.lib.base.db.control;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.talvavan.lib.base.BaseApplication;
import com.talvavan.lib.base.bean.UserInfo;
import com.talvavan.lib.base.bean.UserNameArchiveBean;
import com.talvavan.lib.base.db.NameCellectDB;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>起名-收藏内容提供者</p>
 * <pre>
 *
 *     用于数据库操作
 * </pre>
 */
public class NameCollectProvider extends ContentProvider {
    /**
     * Assigned only by getInstance; the no-argument constructor does not set it.
     */
    public static NameCollectProvider instance;
    private SQLiteOpenHelper mHelper;
    private static final String AUTHOR = "oms.mmc.fortunetelling.naming";
    public static final Uri URI = Uri.parse("content://" + AUTHOR + "/" + NameCellectDB.TABLE_NAME);
    /**
     * Concatenated family and given names of stored records, which isCollected(String) checks
     * without touching the database; filled by the Context constructor and kept in step by inserts
     * and deletes.
     */
    private List<String> fullNameList;
    private Context mContext;

    public static NameCollectProvider getInstance() {
        if (instance == null) {
            synchronized (NameCollectProvider.class) {
                if (instance == null) {
                    instance = new NameCollectProvider(BaseApplication.getApplication());
                }
            }
        }
        return instance;
    }

    public NameCollectProvider(Context context) {
        this.mContext = context;
        this.mHelper = NameCellectDB.getInstance(mContext);
        this.fullNameList = new ArrayList<>();
        // Seeds the name list from every stored row, so the database is opened and read during
        // construction.
        List<UserInfo> infos = getAllCollect();
        for (UserInfo info : infos) {
            String name = new String(info.name.familyName).concat(new String(info.name.givenName));
            fullNameList.add(name);
        }
    }

    /**
     * Leaves mHelper, mContext and fullNameList null, and the record methods below use those
     * fields.
     */
    public NameCollectProvider() {
    }

    /**
     * Returns the converted record; its id is the new row id, or -1 when the same name and
     * birthday are already stored or the insert failed.
     */
    public UserInfo addCollect(UserNameArchiveBean userCase, String xingPinYin, String xingWuXing, String source) {
        UserInfo userInfo = coverUserCaesToUserInfo(userCase);
        userInfo.setXingPinYin(xingPinYin);
        userInfo.setXingWuXing(xingWuXing);
        userInfo.setCollectSource(source);
        long saveId = addCollect(userInfo);
        userInfo.id = (int) saveId;
        return userInfo;
    }

    public long addCollect(UserInfo info) {
        // The duplicate check uses full name and birthday time, so the same name with a different
        // birthday is stored as a new row.
        if (isCollected(info)) {
            return -1L;
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        long insertId = db.insert(NameCellectDB.TABLE_NAME, null, getContentValues(info));
        if (insertId != -1L) {
            final String name = new String(info.name.familyName).concat(new String(info.name.givenName));
            // Only a successful insert adds the name, so a failed insert leaves the list
            // unchanged.
            fullNameList.add(name);
            notifyChange();
        }
        db.close();
        return insertId;
    }

    public boolean isCollected(String name) {
        return fullNameList.contains(name);
    }

    public boolean isCollected(UserNameArchiveBean userCase) {
        UserInfo info = coverUserCaesToUserInfo(userCase);
        return isCollected(info);
    }

    public boolean isCollected(UserInfo info) {
        if (info == null) {
            return false;
        }
        List<UserInfo> all = getAllCollect();
        // A record with a missing or empty family or given name is never reported as collected.
        if ((info.name == null || info.name.familyName == null || info.name.givenName == null ||
                info.name.familyName.length <= 0 || info.name.givenName.length <= 0)) {
            return false;
        }
        // Example: family "Li" and given "Ming" give "LiMing"; a stored row matches only if it
        // builds the same string and its birthday time is equal.
        String fullName = (String.valueOf(info.name.familyName) + String.valueOf(info.name.givenName));
        for (UserInfo one : all) {
            String name = (String.valueOf(one.name.familyName) + String.valueOf(one.name.givenName));
            if (name.equals(fullName) && one.birthDay.dateTime == info.birthDay.dateTime) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same match rule as isCollected(UserInfo) but returns the stored copy, which carries
     * the save time set at insert.
     */
    public UserInfo getCollectedUserInfo(UserInfo userInfo) {
        List<UserInfo> all = getAllCollect();
        String fullName = (String.valueOf(userInfo.name.familyName) + String.valueOf(userInfo.name.givenName));
        for (UserInfo one : all) {
            String name = (String.valueOf(one.name.familyName) + String.valueOf(one.name.givenName));
            if (name.equals(fullName) && (one.birthDay.dateTime == userInfo.birthDay.dateTime)) {
                return one;
            }
        }
        return null;
    }

    /**
     * Matches on full name alone; when several rows share that name, the one read last from the
     * cursor wins because getAllCollect reverses the order.
     */
    public UserInfo getCollectedUserInfo(String name) {
        List<UserInfo> all = getAllCollect();
        for (UserInfo one : all) {
            String userName = (String.valueOf(one.name.familyName) + String.valueOf(one.name.givenName));
            if (userName.equals(name)) {
                return one;
            }
        }
        return null;
    }

    /**
     * Each row is inserted at index 0, so the list runs in reverse of cursor order; rows that come
     * back null are skipped.
     */
    public List<UserInfo> getAllCollect() {
        List<UserInfo> list = new ArrayList<>();
        SQLiteDatabase db = this.mHelper.getReadableDatabase();
        Cursor c = db.query(NameCellectDB.TABLE_NAME, null, null, null, null, null, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            UserInfo info = getInfo(c);
            if (info != null) {
                list.add(0, info);
            }
            c.moveToNext();
        }
        c.close();
        db.close();
        return list;
    }

    private UserInfo getInfo(Cursor c) {
        String s = c.getString(c.getColumnIndex(NameCellectDB.COUM_TEXT));
        try {
            // The generic cast inside stringToSerializable is unchecked, so a row holding another
            // class fails only here, at the assignment to UserInfo.
            UserInfo info = stringToSerializable(s);
            return info;
        } catch (ClassCastException exception) {
            // The string is deserialized again because the first result was lost with the
            // exception; only the names and the save time are copied across.
            Serializable stored = stringToSerializable(s);
            // A row that the app's other collect provider wrote holds its own record type.
            if (stored instanceof com.velviria.name.core.bean.UserInfo) {
                com.velviria.name.core.bean.UserInfo coreInfo = (com.velviria.name.core.bean.UserInfo) stored;
                UserInfo userInfo = new UserInfo();
                userInfo.name.familyName = coreInfo.name.familyName;
                userInfo.name.givenName = coreInfo.name.givenName;
                userInfo.setSaveTime(coreInfo.getSaveTime());
                return userInfo;
            }
        }
        // Reached only when the row holds an object of neither record type; null or unreadable
        // text already returns null above.
        return null;
    }

    public void deleteCollect(UserInfo info) {
        // The caller's object may lack the save time assigned at insert, so the stored copy is
        // used whenever one matches by name and birthday.
        UserInfo collectedUserInfo = getCollectedUserInfo(info);
        if (collectedUserInfo != null) {
            info = collectedUserInfo;
        }
        realDeleteUserInfo(info);
    }

    /**
     * The value is compared against the full name.
     */
    public void deleteCollect(String fullName) {
        UserInfo userInfo = getCollectedUserInfo(fullName);
        if (userInfo != null) {
            realDeleteUserInfo(userInfo);
        }
    }

    private void realDeleteUserInfo(UserInfo info) {
        if (info == null) {
            return;
        }
        SQLiteDatabase db = this.mHelper.getWritableDatabase();
        // Rows are keyed by save time in milliseconds, so every row sharing that exact time is
        // removed.
        String where = "datetime=?";
        int deletedCount = db.delete(NameCellectDB.TABLE_NAME, where, new String[]{String.valueOf(info.getSaveTime())});
        if (deletedCount > 0) {
            final String name = new String(info.name.familyName).concat(new String(info.name.givenName));
            // Removes one occurrence of the full name, matching the single add made by its insert.
            fullNameList.remove(name);
            notifyChange();
        }
        db.close();
    }

    private ContentValues getContentValues(UserInfo info) {
        ContentValues val = new ContentValues();
        // Stamping the caller's object first makes the datetime column and the serialized copy
        // hold the same time, which realDeleteUserInfo later matches on.
        info.setSaveTime(System.currentTimeMillis());
        val.put(NameCellectDB.COUM_DATA, info.getSaveTime());
        val.put(NameCellectDB.COUM_USERID, info.getID());
        String infoString = serializableToString(info);
        val.put(NameCellectDB.COUM_TEXT, infoString);
        return val;
    }

    private void notifyChange() {
        // Observers registered on URI are told of the change; false requests no network sync.
        mContext.getContentResolver().notifyChange(URI, null, false);
    }

    /**
     * Compares against a caller-supplied list by full name only, without the birthday or any
     * database access.
     */
    public boolean isCollected(UserInfo userInfo, List<UserInfo> userInfoList) {
        String fullName = String.valueOf(userInfo.name.familyName) + String.valueOf(userInfo.name.givenName);
        for (UserInfo one : userInfoList) {
            String userName = String.valueOf(one.name.familyName) + String.valueOf(one.name.givenName);
            if (fullName.equals(userName)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private <S extends Serializable> S stringToSerializable(String str) {
        if (str == null) {
            return null;
        }
        ByteArrayInputStream bais;
        ObjectInputStream ois;
        try {
            // ISO-8859-1 maps each byte 0–255 to one char and back, so the serialized bytes
            // survive storage in a TEXT column unchanged.
            bais = new ByteArrayInputStream(str.getBytes("iso-8859-1"));
            ois = new ObjectInputStream(bais);
            S obj = (S) ois.readObject();
            bais.close();
            ois.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String serializableToString(Serializable o) {
        String str = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(o);
            // Uses the same one-char-per-byte charset as stringToSerializable so the round trip
            // restores the exact bytes.
            str = new String(baos.toByteArray(), "iso-8859-1");
            oos.close();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * 将用户档案实体转换为用户收藏实体
     *
     * @param userCase 档案类
     */
    private UserInfo coverUserCaesToUserInfo(UserNameArchiveBean userCase) {
        // Builds a non-sample record with a fixed fingerprint label, an empty English name and
        // name type 0.
        UserInfo userInfo = new UserInfo();
        userInfo.setID(userCase.getId());
        userInfo.setSample(false);
        userInfo.setFingerPrint("起名大改版");
        userInfo.birthDay.dateTime = userCase.getBirthday();
        userInfo.birthDay.dateType = userCase.getBirthdayType().getType();
        userInfo.sex = userCase.getGenderType().getType();
        userInfo.name.englishName = "";
        userInfo.nameType = 0;
        userInfo.name.familyName = userCase.getFamilyName().toCharArray();
        userInfo.name.givenName = userCase.getRealName().toCharArray();
        // The default-hour flag is set when the profile does not mark its birth hour as confirmed.
        userInfo.setDefaultHour(!userCase.isSureHour());
        return userInfo;
    }

    /**
     * The ContentProvider callbacks return empty results; records are read and written only
     * through the public methods above.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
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
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
