/*
 * Creates the single ordermap table in the local SQLite file at schema version 1 and exposes its
 * column names as constants for OrderProvider's queries and inserts. onUpgrade has no body, so
 * raising DB_VERSION would not change the table.
 */
package oms.mmc.order;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class OrderDBOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "oms_mmc_ordermap" + ".dat";
    /**
     * OrderProvider also writes this value into each row's version column.
     */
    public static final int DB_VERSION = 1;
    public static final String ORDER_TABLE = "ordermap";
    public static final String ID = BaseColumns._ID;
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_DATA = "mapdata";
    public static final String ORDER_DATA_FINGERPRINT = "data_fp";
    public static final String ORDER_DBVERSION = "version";
    public static final String ORDER_ORDER_FINGERPRINT = "order_fp";
    public static final String ORDER_APPID = "appid";
    public static final String CREATE_TIME = "ct";
    public static final String UPDATE_TIME = "ut";

    public OrderDBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(getOrderSql(ORDER_TABLE));
    }

    /**
     * The table name is a parameter, so the same schema can build a table under another name. IF
     * NOT EXISTS leaves an existing table untouched.
     */
    public static String getOrderSql(String tableName) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS ");
        sql.append(tableName);
        sql.append(" (");
        sql.append(ID);
        sql.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(ORDER_ID);
        sql.append(" VARCHAR(50),");
        sql.append(ORDER_DATA);
        // mapdata and data_fp are NOT NULL, so a row missing either one is rejected by SQLite.
        sql.append(" BLOB NOT NULL,");
        sql.append(ORDER_ORDER_FINGERPRINT);
        sql.append(" TEXT,");
        sql.append(ORDER_DATA_FINGERPRINT);
        sql.append(" TEXT NOT NULL,");
        sql.append(ORDER_DBVERSION);
        sql.append(" INTEGER,");
        sql.append(ORDER_APPID);
        sql.append(" TEXT,");
        sql.append(CREATE_TIME);
        sql.append(" BIGINT,");
        sql.append(UPDATE_TIME);
        sql.append(" BIGINT,");
        // The unique constraint makes a second row with the same order_id fail, and
        // SQLiteDatabase.insert then returns -1 rather than throwing. SQLite still allows several
        // NULL order_ids.
        sql.append("CONSTRAINT \"UNIQUES_ORDER_ID\" UNIQUE (\"order_id\")");
        sql.append(");");
        return sql.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
