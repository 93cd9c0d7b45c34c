/*
 * Provides one shared SQLite helper for the local NameCollect database. getInstance creates it
 * lazily from the application context under a class lock. onCreate builds the collect and
 * tianjianjiming tables with the same four columns: an autoincrement id, a text user id, an
 * integer datetime and a text content.
 */
package oms.mmc.naming.modul;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NameCellectDB extends SQLiteOpenHelper {

//数据库名字
public static final String DBNAME = "NameCollect";
//表名
public static final String TABLE_NAME = "collect";
//字段名ID
public static final String COUM_ID = "_id";
//用户ID
public static final String COUM_USERID = "userid";
//数据库版本号
public static final int VERSION = 1;
//内容
public static final String COUM_TEXT = "content";
//时间
public static final String COUM_DATA = "datetime";
//创建静态实例
private static NameCellectDB instance = null;

public static final String TABLE_TEMP_NAME = "temptable";
public static final String TABLE_NAME_TIANJIAN = "tianjianjiming";

/**
 * 私有化构造方法
 *
 * @param context
 */
private NameCellectDB(Context context) {
    // A null CursorFactory selects the default SQLite cursors, and VERSION is the number
    // SQLiteOpenHelper compares with the stored one to decide whether onUpgrade runs.
    super(context, DBNAME, null, VERSION);
}

/**
 * 创建方法
 *
 * @param context
 */

public static NameCellectDB getInstance(Context context) {
    if (instance == null) {
        synchronized (NameCellectDB.class){
            if (instance == null) {
                // Only the application context is kept, so the shared instance does not hold a
                // short-lived caller context. The second null check stops two threads that both
                // passed the first check from each creating an instance.
                instance = new NameCellectDB(context.getApplicationContext());
            }
        }
    }
    return instance;
}

/**
 * 创建收藏数据库
 */
@Override
public void onCreate(SQLiteDatabase db) {
    String sql = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + " (" + COUM_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT," + COUM_USERID + " TEXT," +
            COUM_DATA + " INTEGER," + COUM_TEXT + " TEXT" + ");";
    String sql2 = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME_TIANJIAN + " (" + COUM_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT," + COUM_USERID + " TEXT," +
            COUM_DATA + " INTEGER," + COUM_TEXT + " TEXT" + ");";
    // onCreate runs only when the database file is first created, and IF NOT EXISTS makes each
    // statement do nothing when its table already exists.
    db.execSQL(sql);
    db.execSQL(sql2);
}

/**
 * 版本更新方法
 */
@Override
public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

}
}
