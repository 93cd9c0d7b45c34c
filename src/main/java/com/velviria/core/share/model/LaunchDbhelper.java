/*
 * Declares the launch database's name, version, table schema and column-name constants used by
 * LaunchDbManager. onCreate and onUpgrade both step through upgradeTo one version at a time. Each
 * known version step drops the table and recreates it from createSql, so an upgrade discards all
 * stored rows.
 */
package com.velviria.core.share.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LaunchDbhelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "Mmc_Launch_Database.db";
    public static final String TABLE_NAME = "launch_main_data";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade with the old and new numbers on the
     * next open.
     */
    public static final int DB_VERSION = 2;

    public static final String DATA_ID = "data_id";
    public static final String TITLE = "title";
    public static final String SHOW_TIME = "show_time";  // 显示时间
    public static final String BEGIN_TIME = "begin_time";  // 开始时间
    public static final String END_TIME = "end_time";  // 结束时间
    public static final String CURRENT_TIME = "current_time";  // 当前的时间
    public static final String ACTION = "action";  // 点击事件
    public static final String ACTIONCONTENT = "actioncontent";  // 点击事件后的内容
    public static final String IMG_URL = "img_url";  // 图片的地址
    public static final String GUIDE_TYPE = "guide_type";  // 引导类型
    public static final String HOUR_BEGIN_TIME = "hour_begin_time";  // 小时显示的开始时间
    public static final String HOUR_END_TIME = "hour_end_time";  // 小时显示的结束时间

    //设置数据库的表
    public static final String createSql = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + DATA_ID + " INTEGER,"
            + TITLE + " TEXT,"
            + SHOW_TIME + " INTEGER,"

            + BEGIN_TIME + " TEXT,"
            + END_TIME + " TEXT,"
            + CURRENT_TIME + " TEXT,"
            + ACTION + " INTEGER,"
            + ACTIONCONTENT + " TEXT,"
            + IMG_URL + " TEXT,"
            + GUIDE_TYPE + " INTEGER,"
            + HOUR_BEGIN_TIME + " TEXT,"
            + HOUR_END_TIME + " TEXT);";


    public LaunchDbhelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A new database is treated as an upgrade from version 1, so the loop runs only
        // upgradeTo(2), which builds the table.
        onUpgrade(db, 1, DB_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Applies each step from oldVersion + 1 to newVersion in turn; for example, going from 1
        // to 2 runs upgradeTo(2) once.
        for (int i = oldVersion + 1; i <= newVersion; ++i) {
            upgradeTo(db, i);
        }
    }

    private void upgradeTo(SQLiteDatabase db, int version) {
        // A version with no case here does nothing, so a higher DB_VERSION needs a matching case.
        switch (version) {
            case 1:
                //创建新的表
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
                db.execSQL(createSql);
                break;
            case 2:
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
                db.execSQL(createSql);
                break;
        }
    }
}
