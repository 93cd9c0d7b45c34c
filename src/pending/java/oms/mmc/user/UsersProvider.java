/*
 * Stores people and calculation records in the UserDBOpenHelper database behind content-style
 * URIs, which a UriMatcher maps to the person table or the record table. One shared instance,
 * created by getInstance and reset by close, owns the helper. Its query, insert, delete and update
 * methods turn a URI plus an optional selection into SQL. The static helpers on top serialize a
 * PersonMap into a blob and stamp it with a CRC32 fingerprint; on reading they recompute the
 * checksum and drop rows that no longer match. Each record carries its own checked blob and is
 * rebuilt by reloading every person it lists from the person table.
 */
package oms.mmc.user;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import oms.mmc.encryption.CRC32;
import oms.mmc.util.L;
import oms.mmc.util.Util;

/**
 * 用户管理工具存储系统数据库操作提供者
 */
public class UsersProvider {
    /**
     * Used only to build URIs and match patterns. This class is not a ContentProvider: the URIs
     * are matched in-process by sURIMatcher.
     */
    public final static String AUTHORITIE = "oms.mmc.database.user.provider"; // user database authorite
    public final static Uri PERSON_URI = Uri.parse("content://" + AUTHORITIE + "/" + UserDBOpenHelper.PERSON_TABLE);

    public final static Uri RECORD_URI = Uri.parse("content://" + AUTHORITIE + "/" + UserDBOpenHelper.RECORD_TABLE);

    private final static int PERSON_MATCHER_ALL = 0;
    private final static int PERSON_MATCHER_ALL_ID = 1;
    private final static int PERSON_MATCHER_MALE = 2;
    private final static int PERSON_MATCHER_FEMALE = 3;

    private final static int RECORD_MATCHER_ALL = 4;
    private final static int RECORD_MATCHER_ALL_ID = 5;

    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURIMatcher.addURI(AUTHORITIE, "person", PERSON_MATCHER_ALL);
        sURIMatcher.addURI(AUTHORITIE, "person/male", PERSON_MATCHER_MALE);
        sURIMatcher.addURI(AUTHORITIE, "person/female", PERSON_MATCHER_FEMALE);
        // For example, person/abc has the path segments [person, abc], so the ID routes read the
        // id from segment 1.
        sURIMatcher.addURI(AUTHORITIE, "person/*", PERSON_MATCHER_ALL_ID);

        sURIMatcher.addURI(AUTHORITIE, "record", RECORD_MATCHER_ALL);
        sURIMatcher.addURI(AUTHORITIE, "record/*", RECORD_MATCHER_ALL_ID);
    }

    private UserDBOpenHelper mDBOpenHelper;

    /**
     * Identity projection map for the person table. SQLiteQueryBuilder rejects any requested
     * column missing from the map, so _id cannot be selected through person URIs, and a null
     * projection returns exactly these eleven columns.
     */
    private final static HashMap<String, String> mPersonProjectionMap = new HashMap<String, String>();

    static {
        mPersonProjectionMap.put(UserDBOpenHelper.PERSON_ID, UserDBOpenHelper.PERSON_ID);
        mPersonProjectionMap.put(UserDBOpenHelper.PERSON_DATA, UserDBOpenHelper.PERSON_DATA);
        mPersonProjectionMap.put(UserDBOpenHelper.PERSON_DATE, UserDBOpenHelper.PERSON_DATE);
        mPersonProjectionMap.put(UserDBOpenHelper.PERSON_DATA_FINGERPRINT, UserDBOpenHelper.PERSON_DATA_FINGERPRINT);
        mPersonProjectionMap.put(UserDBOpenHelper.PERSON_DBVERSION, UserDBOpenHelper.PERSON_DBVERSION);
        mPersonProjectionMap.put(UserDBOpenHelper.PERSON_NAME, UserDBOpenHelper.PERSON_NAME);
        mPersonProjectionMap.put(UserDBOpenHelper.PERSON_TYPE, UserDBOpenHelper.PERSON_TYPE);
        mPersonProjectionMap.put(UserDBOpenHelper.PERSON_GENDER, UserDBOpenHelper.PERSON_GENDER);
        mPersonProjectionMap.put(UserDBOpenHelper.PERSON_APPID, UserDBOpenHelper.PERSON_APPID);
        mPersonProjectionMap.put(UserDBOpenHelper.PERSON_UPDATE_TIME, UserDBOpenHelper.PERSON_UPDATE_TIME);
        mPersonProjectionMap.put(UserDBOpenHelper.PERSON_CREATE_TIME, UserDBOpenHelper.PERSON_CREATE_TIME);
    }

    /**
     * Record columns plus every person column. The person entries also cover data and data_fp,
     * which the record table shares by name.
     */
    private final static HashMap<String, String> mRecordProjectionMap = new HashMap<String, String>();

    static {
        mRecordProjectionMap.put(UserDBOpenHelper.RECORD_ID, UserDBOpenHelper.RECORD_ID);
        mRecordProjectionMap.put(UserDBOpenHelper.RECORD_UPDATE_TIME, UserDBOpenHelper.RECORD_UPDATE_TIME);
        mRecordProjectionMap.put(UserDBOpenHelper.RECORD_CREATE_TIME, UserDBOpenHelper.RECORD_CREATE_TIME);
        mRecordProjectionMap.putAll(mPersonProjectionMap);
    }

    /**
     * The shared instance. getInstance builds a new one after close() has cleared the helper.
     */
    private static UsersProvider current = null;

    /**
     * Synchronized on the class so that concurrent callers receive one instance. The helper keeps
     * the context from the call that created it until close() runs.
     */
    public static UsersProvider getInstance(Context ctx) {
        synchronized (UsersProvider.class) {
            if (current == null || current.mDBOpenHelper == null) {
                current = new UsersProvider(ctx);
            }
            return current;
        }
    }

    /**
     * Closing the helper also closes any SQLiteDatabase it handed out. Clearing the field makes
     * the next getInstance call create a fresh helper.
     */
    public static void close() {
        synchronized (UsersProvider.class) {
            if (current != null && current.mDBOpenHelper != null) {
                current.mDBOpenHelper.close();
                current.mDBOpenHelper = null;
            }
        }
    }

    private UsersProvider(Context ctx) {
        mDBOpenHelper = new UserDBOpenHelper(ctx);
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String orderBy = null;

        // Each route sets the table, an optional fixed WHERE piece and a default order.
        // SQLiteQueryBuilder ANDs the caller's selection with the fixed piece.
        switch (sURIMatcher.match(uri)) {
            case PERSON_MATCHER_ALL:
                qb.setProjectionMap(mPersonProjectionMap);
                qb.setTables(UserDBOpenHelper.PERSON_TABLE);
                orderBy = UserDBOpenHelper.PERSON_CREATE_TIME;
                break;
            case PERSON_MATCHER_ALL_ID:
                qb.setProjectionMap(mPersonProjectionMap);
                qb.setTables(UserDBOpenHelper.PERSON_TABLE);
                qb.appendWhere(UserDBOpenHelper.PERSON_ID + "=");
                // appendWhereEscapeString quotes and escapes the segment, so person/abc produces
                // WHERE person_id='abc'. This route sets no default order; person_id is unique, so
                // at most one row matches.
                qb.appendWhereEscapeString(uri.getPathSegments().get(1));
                break;
            case PERSON_MATCHER_MALE:
                qb.setProjectionMap(mPersonProjectionMap);
                qb.setTables(UserDBOpenHelper.PERSON_TABLE);
                // Gender 1 is selected by the male route and 0 by the female route, matching the
                // column default of 1 in UserDBOpenHelper.
                qb.appendWhere(UserDBOpenHelper.PERSON_GENDER + "=1");
                orderBy = UserDBOpenHelper.PERSON_CREATE_TIME;
                break;
            case PERSON_MATCHER_FEMALE:
                qb.setProjectionMap(mPersonProjectionMap);
                qb.setTables(UserDBOpenHelper.PERSON_TABLE);
                qb.appendWhere(UserDBOpenHelper.PERSON_GENDER + "=0");
                orderBy = UserDBOpenHelper.PERSON_CREATE_TIME;
                break;
            case RECORD_MATCHER_ALL:
                // The record routes set no projection map, so any record column, _id included, can
                // be requested.
                qb.setTables(UserDBOpenHelper.RECORD_TABLE);
                orderBy = UserDBOpenHelper.RECORD_CREATE_TIME;
                break;
            case RECORD_MATCHER_ALL_ID:
                qb.setTables(UserDBOpenHelper.RECORD_TABLE);
                qb.appendWhere(UserDBOpenHelper.RECORD_ID + "=");
                qb.appendWhereEscapeString(uri.getPathSegments().get(1));
                orderBy = UserDBOpenHelper.RECORD_CREATE_TIME;
                break;
            default:
                break;
        }

        // The caller's sort order wins when given. Otherwise rows come back by creation time, in
        // ascending order because no direction is specified.
        if (sortOrder == null) {
            sortOrder = orderBy;
        }

        SQLiteDatabase db = mDBOpenHelper.getReadableDatabase();

        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        return c;
    }

    public String getType(Uri uri) {
        return null;
    }

    public Uri insert(Uri uri, ContentValues initialValues) {
        String table = null;
        switch (sURIMatcher.match(uri)) {
            case PERSON_MATCHER_ALL:
            case PERSON_MATCHER_ALL_ID:
            case PERSON_MATCHER_MALE:
            case PERSON_MATCHER_FEMALE:
                table = UserDBOpenHelper.PERSON_TABLE;
                break;
            case RECORD_MATCHER_ALL:
            case RECORD_MATCHER_ALL_ID:
                table = UserDBOpenHelper.RECORD_TABLE;
                break;
            default:
                break;
        }

        SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();

        // SQLiteDatabase.insert returns -1 when the row cannot be written, for example on a
        // unique-constraint clash. The returned URI then ends in /-1, the same suffix the static
        // insert helper uses for unbuildable values.
        long rowId = db.insert(table, null, initialValues);
        return Uri.withAppendedPath(uri, String.valueOf(rowId));
    }

    public int delete(Uri uri, String where, String[] whereArgs) {
        String table = null;
        switch (sURIMatcher.match(uri)) {
            case PERSON_MATCHER_ALL:
            case PERSON_MATCHER_ALL_ID:
            case PERSON_MATCHER_MALE:
            case PERSON_MATCHER_FEMALE:
                // For person/<id>, the id segment becomes WHERE person_id=? only when the caller
                // passed no where. The bare person URI has no second segment, so a null where
                // there deletes every person row.
                String idData = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : null;
                if (where == null && null != idData) {
                    where = UserDBOpenHelper.PERSON_ID + "=?";
                    whereArgs = new String[]{idData};
                }
                table = UserDBOpenHelper.PERSON_TABLE;
                break;
            // A bare record URI passes the caller's condition through unchanged; removeRecord
            // relies on this to supply its own record_id match.
            case RECORD_MATCHER_ALL:
                table = UserDBOpenHelper.RECORD_TABLE;
                break;
            case RECORD_MATCHER_ALL_ID:
                idData = uri.getPathSegments().get(1);
                if (where == null && null != idData) {
                    where = UserDBOpenHelper.RECORD_ID + "=?";
                    whereArgs = new String[]{idData};
                }
                table = UserDBOpenHelper.RECORD_TABLE;
                break;
            default:
                break;
        }

        SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
        return db.delete(table, where, whereArgs);
    }

    /**
     * Mirrors delete. An ID route turns its second segment into a person_id or record_id condition
     * only when no where was given; the bare routes apply the caller's condition as it is.
     */
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        String table = null;
        switch (sURIMatcher.match(uri)) {
            case PERSON_MATCHER_ALL:
                table = UserDBOpenHelper.PERSON_TABLE;
                break;
            case PERSON_MATCHER_ALL_ID:
            case PERSON_MATCHER_MALE:
            case PERSON_MATCHER_FEMALE:
                String idData = uri.getPathSegments().get(1);
                if (where == null && null != idData) {
                    where = UserDBOpenHelper.PERSON_ID + "=?";
                    whereArgs = new String[]{idData};
                }
                table = UserDBOpenHelper.PERSON_TABLE;
                break;
            case RECORD_MATCHER_ALL:
                table = UserDBOpenHelper.RECORD_TABLE;
                break;
            case RECORD_MATCHER_ALL_ID:
                idData = uri.getPathSegments().get(1);
                if (where == null && null != idData) {
                    where = UserDBOpenHelper.RECORD_ID + "=?";
                    whereArgs = new String[]{idData};
                }
                table = UserDBOpenHelper.RECORD_TABLE;
                break;
            default:
                break;
        }

        SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
        return db.update(table, values, where, whereArgs);
    }

    /**
     * Raw database access, used by addRecord and updateRecord to run several statements inside one
     * transaction.
     */
    public SQLiteDatabase getWritableDatabase() {
        return mDBOpenHelper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return mDBOpenHelper.getReadableDatabase();
    }

    /**
     * 添加一个测试人物信息
     *
     * @param ctx
     * @param map
     * @return
     */
    private static Uri insert(Context ctx, Uri uri, PersonMap map) {
        // Builds the row before touching the database. If no fingerprint can be computed, nothing
        // is written and a URI ending in -1 is returned, the same shape as a failed database
        // insert.
        ContentValues values = getPersonMapContentValues(map);
        if (values == null) {
            L.e("values == null,add person is wrong!!!");
            return Uri.withAppendedPath(uri, "-1");
        }
        Uri rowId = getInstance(ctx).insert(uri, values);
        return rowId;
    }

    /**
     * 添加一个测试人物信息
     *
     * @param ctx
     * @param map
     * @return
     */
    public static Uri addPerson(Context ctx, PersonMap map) {
        return insert(ctx, PERSON_URI, map);
    }

    /**
     * add person
     *
     * @param ctx
     * @param name      person name
     * @param gender    person gender
     * @param date      person date (long type)
     * @param type      表明是一组还是独立的数据 0 为默认情况,就是 自是独立的数据<br>
     *                  1|..|N 为 多个用户共用数据<br>
     *                  -1 为 添加用户时，会默认是 系统用户，本身用户不能显示
     * @param belongApp person belong appid .
     * @return
     */
    public static Uri addPerson(Context ctx, String name, int gender, long date, int type, String belongApp) {
        // The map built here is both serialized into the data blob and copied into the searchable
        // columns by getPersonMapContentValues.
        PersonMap map = PersonMap.newInstance(name, gender, date, type, belongApp);
        return addPerson(ctx, map);
    }

    /**
     * Get all the info about user personal and the copy of these
     *
     * @param ctx
     * @return
     */
    private static List<PersonMap> getUsers(Context ctx, Uri uri, String selection, String[] selectionArgs) {
        // Returns an empty list, never null, when nothing matches. Rows that fail the checksum
        // come back as null from cursorToPersonMap and are left out, so the list can be shorter
        // than the row count.
        List<PersonMap> lst = new ArrayList<PersonMap>();
        Cursor cursor = getInstance(ctx).query(uri, null, selection, selectionArgs, null);
        if (!cursor.moveToFirst()) {
            L.i("cursor \u6ca1\u6709\u6570\u636e!!!");
            cursor.close();
            return lst;
        }

        while (!cursor.isAfterLast()) {
            PersonMap data = cursorToPersonMap(cursor);
            if (data != null) {
                lst.add(data);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return lst;
    }

    /**
     * Get all the info about user personal and the copy of these
     *
     * @param ctx
     * @return
     */
    public static List<PersonMap> getPersons(Context ctx) {
        Uri uri = PERSON_URI;
        return getUsers(ctx, uri, null, null);
    }

    /**
     * get the person by date
     *
     * @param ctx
     * @param date person's date
     * @return
     */
    public static List<PersonMap> getPersonsByDate(Context ctx, long date) {
        Uri uri = PERSON_URI;
        // The date is bound as a string. SQLite applies the column's numeric affinity to the bound
        // value, so for example date 0 still matches rows storing the integer 0.
        String selection = UserDBOpenHelper.PERSON_DATE + "=?";
        String[] selectionArgs = new String[]{String.valueOf(date)};
        return getUsers(ctx, uri, selection, selectionArgs);
    }

    /**
     * Get the person by name
     *
     * @param ctx
     * @param name
     * @return
     */
    public static List<PersonMap> getPersonsByName(Context ctx, String name) {
        Uri uri = PERSON_URI;
        String selection = UserDBOpenHelper.PERSON_NAME + "=?";
        String[] selectionArgs = new String[]{name};
        return getUsers(ctx, uri, selection, selectionArgs);
    }

    /**
     * Get the person by gender
     *
     * @param ctx
     * @param gender person gender (1 is male, 0 is female)
     * @return
     */
    public static List<PersonMap> getPersonsByGender(Context ctx, int gender) {
        Uri uri = PERSON_URI;
        String selection = UserDBOpenHelper.PERSON_GENDER + "=?";
        String[] selectionArgs = new String[]{String.valueOf(gender)};
        return getUsers(ctx, uri, selection, selectionArgs);
    }

    /**
     * Get the person by {@link PersonMap#getID()}
     *
     * @param ctx
     * @param id
     * @return
     */
    public static PersonMap getPersonByID(Context ctx, String id) {
        // The id is appended to give person/<id>, which goes through the escaped person_id route.
        // Only the first row is read. The result is null when no row exists or when its checksum
        // fails.
        Uri uri = Uri.withAppendedPath(PERSON_URI, id);
        Cursor cursor = getInstance(ctx).query(uri, null, null, null, null);
        if (!cursor.moveToFirst()) {
            L.d("cursor \u6ca1\u6709\u6570\u636e!!!");
            cursor.close();
            return null;
        }

        PersonMap data = cursorToPersonMap(cursor);
        cursor.close();
        return data;
    }

    /**
     * Remove the person from database<br>
     * but not remove person data from record<br>
     * only remove person table data
     *
     * @param ctx
     * @param map person data(from database get it)
     * @return
     */
    public static int removePerson(Context ctx, PersonMap map) {
        // Removes the person row alone. Any record that lists this id will afterwards load as
        // null, because cursorToRecord rejects records with a missing person.
        Uri uri = Uri.withAppendedPath(PERSON_URI, map.getID());
        return getInstance(ctx).delete(uri, null, null);
    }

    /**
     * remove the person by {@link PersonMap#getID()}
     *
     * @param ctx
     * @param id  person's id
     * @return
     */
    public static int removePerson(Context ctx, String id) {
        Uri uri = Uri.withAppendedPath(PERSON_URI, id);
        return getInstance(ctx).delete(uri, null, null);
    }

    /**
     * Update person info by {@link Uri}
     *
     * @param map
     * @return return a update data size
     */
    private static int update(Context ctx, PersonMap map, Uri uri) {
        // The new time is set on the map before the values are built, so person_ut receives it.
        // PERSON_URI carries no id, so the explicit person_id condition selects the row. The
        // method returns -1 when no fingerprint could be made.
        map.setUpdateTime(System.currentTimeMillis());
        ContentValues values = getPersonMapContentValues(map);
        if (values == null) {
            return -1;
        }
        String where = UserDBOpenHelper.PERSON_ID + "=?";
        String[] whereArgs = new String[]{map.getID()};
        int size = getInstance(ctx).update(uri, values, where, whereArgs);
        return size;
    }

    /**
     * Update single person info (must not update muti person data!!!)<br>
     * must specify you want to update which person(condition is
     * {@link PersonMap#getID()},not id)
     *
     * @param map
     * @return return a update data size
     */
    public static int updatePerson(Context ctx, PersonMap map) {
        Uri uri = PERSON_URI;
        return update(ctx, map, uri);
    }

    /**
     * get CRC32 checksum of bytes
     *
     * @param datas
     * @return checksum, or null on failure
     */
    public static String getDatasCrc32(byte[] datas) {
        String v = null;
        try {
            // An IOException is logged and becomes null instead of propagating.
            // getPersonMapContentValues treats that null as an unbuildable row.
            v = CRC32.getCheckSumData(datas);
        } catch (IOException e) {
            L.e(e.getMessage(), e);
        }
        return v;
    }

    public static ContentValues getPersonMapContentValues(PersonMap map) {
        // The blob and its fingerprint come from the same bytes, so a later read can recompute the
        // CRC32 over the stored blob and compare it with data_fp.
        byte[] datas = personMapToDatas(map);
        String crc32 = getDatasCrc32(datas);
        if (crc32 == null) {
            return null;
        }
        // cursorToPersonMap rebuilds a person from the blob alone, so these column copies serve
        // selection and sorting.
        ContentValues v = new ContentValues();
        v.put(UserDBOpenHelper.PERSON_ID, map.getID());
        v.put(UserDBOpenHelper.PERSON_NAME, map.getName());
        v.put(UserDBOpenHelper.PERSON_GENDER, map.getGender());
        v.put(UserDBOpenHelper.PERSON_DATE, map.getDateTime());
        v.put(UserDBOpenHelper.PERSON_TYPE, map.getType());
        v.put(UserDBOpenHelper.PERSON_DBVERSION, map.getVersion());
        v.put(UserDBOpenHelper.PERSON_APPID, map.getAppId());
        v.put(UserDBOpenHelper.PERSON_CREATE_TIME, map.getCreateTime());
        v.put(UserDBOpenHelper.PERSON_UPDATE_TIME, map.getUpdateTime());
        v.put(UserDBOpenHelper.PERSON_DATA, datas);
        v.put(UserDBOpenHelper.PERSON_DATA_FINGERPRINT, crc32);
        return v;
    }

    /**
     * 获得对象序列化后的数据
     *
     * @param map
     * @return
     */
    public static byte[] personMapToDatas(PersonMap map) {
        byte[] data = null;
        ObjectOutputStream os = null;
        ByteArrayOutputStream bao = null;
        try {
            // close() flushes the object stream into the buffer before toByteArray reads it. Any
            // IOException, such as a field that is not Serializable, yields null.
            bao = new ByteArrayOutputStream();
            os = new ObjectOutputStream(bao);
            os.writeObject(map);
            os.flush();
            os.close();
            data = bao.toByteArray();
        } catch (IOException e) {
            L.e(e.getMessage(), e);
            return null;
        }
        return data;
    }

    /**
     * 将序列化的数据还原为对象
     *
     * @param datas
     * @return
     */
    public static PersonMap datasToPersonMap(byte[] datas) {
        // Returns null when the stream is corrupt, when a class cannot be found, or when the
        // object read is not a PersonMap. Only a successful cast returns a map.
        PersonMap map = null;
        ByteArrayInputStream bai = null;
        bai = new ByteArrayInputStream(datas);
        ObjectInputStream oi = null;
        try {
            oi = new ObjectInputStream(bai);
            Object obj = oi.readObject();
            if (obj == null) {
                return null;
            }
            if (obj instanceof PersonMap) {
                map = (PersonMap) obj;
            }
        } catch (StreamCorruptedException e) {
            L.e(e.getMessage(), e);
        } catch (IOException e) {
            L.e(e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            L.e(e.getMessage(), e);
        }
        return map;
    }

    /**
     * parser from cursor(single value) to PersonMap
     *
     * @param cursor
     * @return
     */
    public static PersonMap cursorToPersonMap(Cursor cursor) {
        // getColumnIndex needs data and data_fp to be present in the cursor. A null projection on
        // a person URI supplies both.
        byte[] datas = cursor.getBlob(cursor.getColumnIndex(UserDBOpenHelper.PERSON_DATA));
        String dFPrint = cursor.getString(cursor.getColumnIndex(UserDBOpenHelper.PERSON_DATA_FINGERPRINT));
        String crc32 = getDatasCrc32(datas);
        // Both strings must be non-empty and equal. For example, if a blob is changed after it was
        // written, its CRC32 changes, the comparison fails, and the row is logged and returned as
        // null.
        if (!Util.isEmpty(dFPrint) && !Util.isEmpty(crc32) && dFPrint.equals(crc32)) {
            return datasToPersonMap(datas);
        } else {
            L.e("\u6570\u636e\u68c0\u9a8c\u5931\u8d25:db data:" + crc32 + "  data:" + dFPrint);
            return null;
        }
    }

    /**
     * 添加计算记录配置信息
     *
     * @param ctx
     * @param data
     */
    public static void addRecord(Context ctx, RecordMap data) {
        Collection<PersonMap> personMaps = data.getPersons();
        // The person inserts and the record insert share one transaction, so they become visible
        // together when endTransaction commits.
        SQLiteDatabase db = getInstance(ctx).getWritableDatabase();
        db.beginTransaction();
        // 添加用户数据
        for (PersonMap map : personMaps) {// 添加用户对象
            try {
                // insertOrThrow with an empty catch skips people already stored. A repeated
                // person_id or an identical blob fingerprint violates a unique constraint, only
                // that statement is undone, and the loop continues with the existing row left
                // unchanged.
                db.insertOrThrow(UserDBOpenHelper.PERSON_TABLE, null, getPersonMapContentValues(map));
            } catch (Exception e) {
            }
        }

        // 添加记录
        db.insert(UserDBOpenHelper.RECORD_TABLE, null, getRecordContentValues(data));

        // The record row above uses insert, so a record_id clash returns -1 without an exception.
        // The transaction is still marked successful and the person rows are committed.
        try {
            db.setTransactionSuccessful();
        } catch (Exception e) {
            L.e(e.getMessage(), e);
        }
        // endTransaction commits only if setTransactionSuccessful ran; otherwise every statement
        // since beginTransaction is rolled back.
        db.endTransaction();
    }

    /**
     * @param ctx
     * @param identifier 一次排盘相关的人物数据标识(并不是记录)
     * @param personMaps
     */
    public static void addRecord(Context ctx, String identifier, List<PersonMap> personMaps) {
        // Both timestamps take the same System.currentTimeMillis() value, so a new record starts
        // with equal record_ct and record_ut.
        long createTime = System.currentTimeMillis();
        long updateTime = createTime;
        RecordMap data = new RecordMap(identifier, personMaps, createTime, updateTime);
        addRecord(ctx, data);
    }

    /**
     * 更新一次排盘记录数据
     *
     * @param ctx
     * @param data
     */
    public static void updateRecord(Context ctx, RecordMap data) {
        // Same person pass as addRecord. People newly added to the record are stored, and people
        // already in the table are kept as they are rather than updated.
        Collection<PersonMap> personMaps = data.getPersons();
        SQLiteDatabase db = getInstance(ctx).getWritableDatabase();
        db.beginTransaction();
        // 添加用户数据
        for (PersonMap map : personMaps) {
            // 添加用户对象
            try {
                db.insertOrThrow(UserDBOpenHelper.PERSON_TABLE, null, getPersonMapContentValues(map));
            } catch (Exception e) {
            }
        }

        // 更新记录
        ContentValues v = getRecordContentValues(data);
        String where = UserDBOpenHelper.RECORD_ID + "=?";
        String[] whereArgs = new String[]{data.getRecordId()};
        // Matches the row by record_id. If no row has that id, zero rows change and no record is
        // created.
        db.update(UserDBOpenHelper.RECORD_TABLE, v, where, whereArgs);

        try {
            db.setTransactionSuccessful();
        } catch (Exception e) {
            L.e(e.getMessage(), e);
        }
        db.endTransaction();
    }

    /**
     * remove the record information
     *
     * @param ctx
     * @param data get the data from Application database
     */
    public static void removeRecord(Context ctx, RecordMap data) {
        removeRecord(ctx, data.getRecordId());
    }

    /**
     * remove the record information
     *
     * @param recordId
     */
    public static void removeRecord(Context ctx, String recordId) {
        // Uses the bare record URI with an explicit condition, so every row with this record_id is
        // deleted. The unique constraint allows at most one.
        getInstance(ctx).delete(RECORD_URI, UserDBOpenHelper.RECORD_ID + "=?", new String[]{recordId});
    }

    /**
     * return all record
     *
     * @param ctx
     * @return
     */
    public static List<RecordMap> getRecords(Context ctx) {
        List<RecordMap> data = new ArrayList<RecordMap>();
        Uri uri = RECORD_URI;
        // For every row, cursorToRecord runs one extra person query per listed person while this
        // cursor stays open.
        Cursor cursor = getInstance(ctx).query(uri, null, null, null, null);
        if (!cursor.moveToFirst()) {
            L.d("cursor \u6ca1\u6709\u6570\u636e!");
            cursor.close();
            return data;
        }

        while (!cursor.isAfterLast()) {
            RecordMap d = cursorToRecord(ctx, cursor);
            if (d != null) {
                data.add(d);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return data;
    }

    /**
     * return record by identifier
     *
     * @param ctx
     * @param identifier
     * @return
     */
    public static RecordMap getRecordById(Context ctx, String identifier) {
        // record/<identifier> goes to the escaped record_id route, which also orders by creation
        // time.
        Uri uri = Uri.withAppendedPath(RECORD_URI, identifier);
        Cursor cursor = getInstance(ctx).query(uri, null, null, null, null);
        if (!cursor.moveToFirst()) {
            L.d("cursor \u6ca1\u6709\u6570\u636e!");
            cursor.close();
            return null;
        }
        RecordMap data = cursorToRecord(ctx, cursor);
        cursor.close();
        return data;
    }

    public static ContentValues getRecordContentValues(RecordMap map) {
        ContentValues v = new ContentValues();
        v.put(UserDBOpenHelper.RECORD_ID, map.getRecordId());
        v.put(UserDBOpenHelper.RECORD_CREATE_TIME, map.getCreateTime());
        v.put(UserDBOpenHelper.RECORD_UPDATE_TIME, map.getUpdateTime());
        byte[] datas = map.getData();
        // The fingerprint covers exactly the bytes stored in data, which is what cursorToRecord
        // recomputes and compares on reading.
        String crc32 = getDatasCrc32(datas);
        v.put(UserDBOpenHelper.RECORD_DATA, datas);
        v.put(UserDBOpenHelper.RECORD_DATA_FINGERPRINT, crc32);
        return v;
    }

    public static RecordMap cursorToRecord(Context ctx, Cursor cursor) {
        String identifier = cursor.getString(cursor.getColumnIndex(UserDBOpenHelper.RECORD_ID));
        String fp = cursor.getString(cursor.getColumnIndex(UserDBOpenHelper.RECORD_DATA_FINGERPRINT));
        byte[] datas = cursor.getBlob(cursor.getColumnIndex(UserDBOpenHelper.RECORD_DATA));
        String crc32 = getDatasCrc32(datas);
        RecordMap rMap = null;
        // The blob must pass the CRC32 check before setData receives it. A row whose checksum
        // fails is logged and yields null.
        if (!Util.isEmpty(crc32) && !Util.isEmpty(fp) && crc32.equals(fp)) {
            rMap = new RecordMap();
            rMap.setData(datas);
        } else {
            L.e("\u6570\u636e\u68c0\u9a8c\u5931\u8d25:db data:" + fp + "  data:" + crc32);
            return null;
        }
        // The record_id column must equal the id carried inside the blob, so a row whose column
        // and payload disagree is dropped.
        if (!identifier.equals(rMap.getRecordId())) {
            L.e("\u6570\u636eID\u4e0d\u4e00\u7f6e! db:" + identifier + "  data:" + rMap.getRecordId());
            return null;
        }

        // Persons are reloaded by id from the person table. If any one is missing or fails its own
        // checksum, the whole record is discarded. For example, a record listing ids a and b loads
        // as null after removePerson(ctx, "b").
        List<String> ids = rMap.getPersonIDs();
        List<PersonMap> persons = new ArrayList<PersonMap>();
        for (String id : ids) {
            PersonMap person = getPersonByID(ctx, id);
            if (person == null) {
                L.d("\u7528\u6237\u4e0d\u5b58\u5728:" + id);
                return null;
            } else {
                persons.add(person);
            }
        }
        rMap.addPersons(persons);
        return rMap;
    }

}
