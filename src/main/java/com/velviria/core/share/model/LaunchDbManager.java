/*
 * Process-wide access to the launch-record table, opened through one LaunchDbhelper that is kept
 * writable. Single inserts first call checkCount to trim the table, and batch inserts and deletes
 * run inside one transaction. queryBestData loads rows of one guide type and picks a row whose
 * date window and daily hour window both contain the current moment. close releases the helper,
 * and the next getInstance call then builds a fresh manager.
 */
package com.velviria.core.share.model;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velviria.core.share.constants.Constants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class LaunchDbManager {
    private SQLiteDatabase db;
    private LaunchDbhelper helper;
    private static LaunchDbManager current = null;

    private LaunchDbManager(Context context) {
        super();
        // Swaps an Activity for its application context, so the singleton does not keep that
        // Activity alive.
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        helper = new LaunchDbhelper(context);
        // Opening may create or upgrade the schema through LaunchDbhelper's onCreate or onUpgrade.
        db = helper.getWritableDatabase();
    }

    public static LaunchDbManager getInstance(Context context) {
        synchronized (LaunchDbManager.class) {
            // helper is null after close(), so a closed manager is replaced with a new one rather
            // than handed back.
            if (current == null || current.helper == null) {
                current = new LaunchDbManager(context);
            }
        }
        return current;
    }


    public static void close() {
        synchronized (LaunchDbManager.class) {
            if (current != null && current.helper != null) {
                current.helper.close();
                current.helper = null;
            }
        }
    }

    public void checkCount(){
        int count = queryCount();
        // At 20 or more rows, up to ten rows are removed by data_id; for example, 20 rows drop to
        // 10, and the insert that follows leaves 11.
        if (count>=20) {
            List<Long> longs = queryFirstTen();
            delete(longs);
        }
    }

    public void insert(JSONObject jsonObject) {
        checkCount();
        ContentValues values = getContentValuesFromJson(jsonObject);
        if (values != null && values.size() > 0) {
            db.insert(LaunchDbhelper.TABLE_NAME, null, values);
        }
    }
    public void insert(LaunchData launchData) {
        checkCount();
        ContentValues values = getContentValuesFromData(launchData);
        if (values != null && values.size() > 0) {
            db.insert(LaunchDbhelper.TABLE_NAME, null, values);
        }
    }

    public void insert(List<LaunchData> datas){
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every row in the batch. The checkCount deletions inside the loop also run within this
        // transaction.
        db.beginTransaction();
        try {
            for (LaunchData data : datas) {
                insert(data);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    public int queryCount(){
        Cursor cursor = db.rawQuery("SELECT count(*) FROM " + LaunchDbhelper.TABLE_NAME, null);
        // count(*) yields a single row holding the number of records
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return count;
    }

    public LaunchData queryById(long id) {
        LaunchData launchData = null;
        Cursor cursor = db.query(LaunchDbhelper.TABLE_NAME, null, LaunchDbhelper.DATA_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);
        // When several rows share the data_id, the last row read is returned.
        while (cursor.moveToNext()) {
            launchData = cusorToData(cursor);
        }
        cursor.close();
        return launchData;
    }

    public LaunchData queryBestData(int guide_type) {
        List<LaunchData> dataList = queryByType(guide_type);
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }
        long nowTime = System.currentTimeMillis();
        long simpleNow = getMillisInOneDay(nowTime);
        LaunchData launchData = null;

        // Scans from the last row read back to the first and stops at the first row that matches
        // and has a showTime above 0.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            LaunchData data = dataList.get(i);
            // Stored times are in seconds and are converted to milliseconds here; the strict
            // comparisons exclude the exact start and end instants.
            long begin_time = data.beginTime * 1000;
            long end_time = data.endTime * 1000;
            // Only the time of day of the hour bounds counts. For a 09:00–18:00 window, the bounds
            // are 32,400,000 and 64,800,000 ms, and a current time of 14:30 (52,200,000) falls
            // inside.
            long hour_begin_time = getMillisInOneDay(data.hourBeginTime * 1000);
            long hour_end_time = getMillisInOneDay(data.hourEndTime * 1000);
            if ((nowTime >begin_time) && (nowTime< end_time) && (simpleNow >hour_begin_time) && (simpleNow< hour_end_time)) {
                if (data.showTime>0) {
                    launchData = data;
                    break;
                }

            }
        }
        return launchData;
    }

    /**
     * Returns the milliseconds elapsed since local midnight in the default time zone. For example,
     * 14:30:00 gives 14 × 3,600,000 + 30 × 60,000 = 52,200,000.
     */
    private long getMillisInOneDay(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return time - cal.getTimeInMillis();
    }

    public List<LaunchData> queryByType(int guide_type) {
        List<LaunchData> datas = new ArrayList<>();
        Cursor cursor = db.query(LaunchDbhelper.TABLE_NAME, null, LaunchDbhelper.GUIDE_TYPE + " = ?", new String[]{String.valueOf(guide_type)}, null, null, null);
        while (cursor.moveToNext()) {
            LaunchData launchData = cusorToData(cursor);
            if (launchData != null) {
                datas.add(launchData);
            }
        }
        cursor.close();
        return datas;
    }

    /**
     * The limit "0,10" means offset 0 and at most 10 rows, with no ordering clause, so the rows
     * come back in the order SQLite returns them. Each value is a data_id, not _id.
     */
    public List<Long> queryFirstTen() {
        List<Long> datas = new ArrayList<>(10);
        Cursor cursor = db.query(LaunchDbhelper.TABLE_NAME, new String[]{LaunchDbhelper.DATA_ID}, null, null, null, null, null, "0,10");
        while (cursor.moveToNext()) {
            datas.add(cursor.getLong(0));
        }
        cursor.close();
        return datas;
    }


    /**
     * Deletes every row carrying this data_id, so one call can remove more than one row.
     */
    public void delete(long id) {
        db.delete(LaunchDbhelper.TABLE_NAME, LaunchDbhelper.DATA_ID + " = ?", new String[]{String.valueOf(id)});
    }

    public void delete(List<Long> ids) {
        db.beginTransaction();
        try {
            for (Long id : ids) {
                delete(id);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteType(int guide_type){
        db.beginTransaction();
        try {
            // Removes every row of the given guide type; the transaction makes the delete
            // all-or-nothing.
            db.delete(LaunchDbhelper.TABLE_NAME, LaunchDbhelper.GUIDE_TYPE + " = ?", new String[]{String.valueOf(guide_type)});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Reads columns by position, in the order createSql declares them: index 0 is _id, and 1
     * through 12 are data_id through hour_end_time. This holds only for queries that request all
     * columns.
     */
    public LaunchData cusorToData(Cursor cursor) {
        if (cursor != null) {
            LaunchData data = new LaunchData();
            data.dataId = cursor.getLong(1);
            data.title = cursor.getString(2);
            data.showTime = cursor.getInt(3);

            data.beginTime = cursor.getLong(4);
            data.endTime = cursor.getLong(5);
            data.currentTime = cursor.getLong(6);
            data.action = cursor.getInt(7);
            data.actionContent = cursor.getString(8);
            data.imgUrl = cursor.getString(9);
            data.guideType = cursor.getInt(10);
            data.hourBeginTime = cursor.getLong(11);
            data.hourEndTime = cursor.getLong(12);

            return data;

        } else {
            return null;
        }

    }

    public ContentValues getContentValuesFromData(LaunchData launchData) {
        // The keys are LaunchDbhelper's column names; _id is left out, so SQLite assigns it.
        ContentValues values = new ContentValues(12);

        values.put(LaunchDbhelper.DATA_ID, launchData.dataId);
        values.put(LaunchDbhelper.TITLE, launchData.title);
        values.put(LaunchDbhelper.SHOW_TIME, launchData.showTime);


        values.put(LaunchDbhelper.BEGIN_TIME, launchData.beginTime);
        values.put(LaunchDbhelper.END_TIME, launchData.endTime);
        values.put(LaunchDbhelper.CURRENT_TIME, launchData.currentTime);
        values.put(LaunchDbhelper.ACTION, launchData.action);
        values.put(LaunchDbhelper.ACTIONCONTENT, launchData.actionContent);
        values.put(LaunchDbhelper.IMG_URL, launchData.imgUrl);
        values.put(LaunchDbhelper.GUIDE_TYPE, launchData.guideType);
        values.put(LaunchDbhelper.HOUR_BEGIN_TIME, launchData.hourBeginTime);
        values.put(LaunchDbhelper.HOUR_END_TIME, launchData.hourEndTime);


        return values;
    }

    public ContentValues getContentValuesFromJson(JSONObject jsonObject) {
        ContentValues values = new ContentValues(12);

        // The opt getters return 0 or an empty string for missing keys, so an absent field is
        // stored as zero or empty text instead of causing an error.
        values.put(LaunchDbhelper.DATA_ID, jsonObject.optLong("id"));
        values.put(LaunchDbhelper.TITLE, jsonObject.optString("title"));
        values.put(LaunchDbhelper.SHOW_TIME, jsonObject.optInt(Constants.MMC_LAUNCH_SHOW_TIME));


        values.put(LaunchDbhelper.BEGIN_TIME, jsonObject.optString("begin_time"));
        values.put(LaunchDbhelper.END_TIME, jsonObject.optString("end_time"));
        // Records the insertion time in seconds from the device clock rather than any value from
        // the JSON.
        values.put(LaunchDbhelper.CURRENT_TIME, String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000));
        values.put(LaunchDbhelper.ACTION, jsonObject.optInt(Constants.MMC_LAUNCH_ACTION));
        values.put(LaunchDbhelper.ACTIONCONTENT, jsonObject.optString(Constants.MMC_LAUNCH_ACTION_CONTENT));
        values.put(LaunchDbhelper.IMG_URL, jsonObject.optString("img"));
        values.put(LaunchDbhelper.GUIDE_TYPE, jsonObject.optInt("guide_type"));
        values.put(LaunchDbhelper.HOUR_BEGIN_TIME, jsonObject.optString("hour_begin_time",""));
        values.put(LaunchDbhelper.HOUR_END_TIME, jsonObject.optString("hour_end_time",""));
        return values;
    }
}
