/*
 * Defines the SQLite file that holds people and their calculation records, and builds its two
 * tables. UsersProvider reads and writes rows through this helper using the column-name constants
 * declared here. The SQLiteOpenHelper base opens the file when it is first needed. It calls
 * onCreate for a new file, or onUpgrade when the stored version is below DB_VERSION. Table
 * creation and both upgrade paths take their CREATE statements from the same static builders, so
 * every path yields the same layout.
 */
package oms.mmc.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 卜算管理器 数据库操作对象
 */
public class UserDBOpenHelper extends SQLiteOpenHelper {
    /**
     * 数据库名称
     */
    private final static String DB_NAME = "oms_mmc_namemap.dat";

    /**
     * 数据库版本
     */
    public final static int DB_VERSION = 4;

    /**
     * usr personal info table.
     */
    public final static String PERSON_TABLE = "person";

    /**
     * person record list table.
     */
    public final static String RECORD_LIST_TABLE = "record_list";

    /**
     * person record
     */
    public final static String RECORD_TABLE = "record";

    /**
     * 数据ID
     */
    public final static String ID = "_id";

    /**
     * 个人信息工具表字段
     */
    public final static String PERSON_ID = "person_id";

    /**
     * person info
     */
    public final static String PERSON_DATA = "data";

    /**
     * person date
     */
    public final static String PERSON_DATE = "date";

    /**
     * person data fingerprint(指纹，也叫唯一性)<br>
     * (CRC32)
     */
    public final static String PERSON_DATA_FINGERPRINT = "data_fp";

    /**
     * table version
     */
    public final static String PERSON_DBVERSION = "version";

    /**
     * user name
     */
    public final static String PERSON_NAME = "name";

    /**
     * person type
     */
    public final static String PERSON_TYPE = "type";

    /**
     * Person's gender
     */
    public final static String PERSON_GENDER = "gender";

    /**
     * person belong appid
     */
    public final static String PERSON_APPID = "appid";

    /**
     * person create time
     */
    public final static String PERSON_CREATE_TIME = "person_ct";

    /**
     * person update time
     */
    public final static String PERSON_UPDATE_TIME = "person_ut";

    /**
     * 一次计算实体字段
     */
    public final static String RECORD_ID = "record_id";

    /**
     * Record creation time. addRecord(ctx, identifier, persons) fills it from
     * System.currentTimeMillis(), so it holds epoch milliseconds. It is the default sort column
     * for record queries.
     */
    public final static String RECORD_CREATE_TIME = "record_ct";

    public final static String RECORD_UPDATE_TIME = "record_ut";

    /**
     * Same column name as PERSON_DATA_FINGERPRINT: both tables keep the CRC32 string of their data
     * blob here, and the provider compares it when it reads a row back.
     */
    public final static String RECORD_DATA_FINGERPRINT = "data_fp";

    /**
     * Shares the name "data" with PERSON_DATA, so person rows and record rows both keep their
     * serialized payload in a column called data.
     */
    public final static String RECORD_DATA = "data";

    /**
     * The context is passed to SQLiteOpenHelper, which creates or opens the file on the first
     * getReadableDatabase or getWritableDatabase call, not here.
     */
    public UserDBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates the person and record tables. onUpgrade still drops record_list in case an older
        // file has one.
        createPerson(db);
        createRecord(db);
    }

    /**
     * create person table　创建用户表
     */
    protected void createPerson(SQLiteDatabase db) {
        db.execSQL(getPersonSql(PERSON_TABLE));
    }

    /**
     * create record table　创建计算记录表
     */
    protected void createRecord(SQLiteDatabase db) {
        db.execSQL(getRecordSql(RECORD_TABLE));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A file older than version 3 loses every table, person rows included, and is rebuilt. For
        // example, an upgrade from 2 to 4 ends with empty person and record tables.
        if (oldVersion < 3) { // 升级
            db.execSQL("DROP TABLE IF EXISTS " + PERSON_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + RECORD_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + RECORD_LIST_TABLE);
            onCreate(db);
        } else if (oldVersion == 3) {
            // From version 3 the person table is kept as it is and only the record tables are
            // rebuilt, so saved people survive and all records are lost. A file already at version
            // 4 reaches neither branch.
            updateVersion3(db);
        }
    }

    /**
     * The drop must come before createRecord because getRecordSql uses IF NOT EXISTS. Without the
     * drop, an existing record table with the earlier layout would be left in place.
     */
    private void updateVersion3(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + RECORD_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + RECORD_LIST_TABLE);
        createRecord(db);
    }

    /**
     * 获取用户表的建表语句
     *
     * @param personTabel 表名
     * @return create table sql
     */
    public static String getPersonSql(String personTabel) {
        final StringBuilder sb = new StringBuilder();
        // The table name is concatenated directly into the SQL. The callers here pass
        // PERSON_TABLE.
        sb.append("CREATE TABLE IF NOT EXISTS ").append(personTabel).append(" (");
        sb.append(ID)
                .append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append(PERSON_ID)
                .append(" VARCHAR(50) NOT NULL,");
        sb.append(PERSON_NAME)
                .append(" VARCHAR(50),");
        sb.append(PERSON_GENDER)
                .append(" INTEGER DEFAULT 1,");
        sb.append(PERSON_DATE)
                .append(" BIGINT,");
        sb.append(PERSON_TYPE)
                .append(" INTEGER DEFAULT 0,");
        sb.append(PERSON_DATA)
                .append(" BLOB NOT NULL,");
        sb.append(PERSON_DATA_FINGERPRINT)
                .append(" TEXT NOT NULL,");
        sb.append(PERSON_DBVERSION)
                .append(" INTEGER,");
        sb.append(PERSON_APPID)
                .append(" TEXT,");
        sb.append(PERSON_CREATE_TIME)
                .append(" BIGINT,");
        sb.append(PERSON_UPDATE_TIME)
                .append(" BIGINT,");
        // Two unique constraints: no two rows may share a person_id, and no two rows may share a
        // fingerprint. A person whose serialized bytes have the same CRC32 as a stored one is
        // therefore rejected even under a new id.
        sb.append("CONSTRAINT \"UNIQUES_PERSON_ID\" UNIQUE (\"")
                .append(PERSON_ID)
                .append("\"),");
        sb.append("CONSTRAINT \"UNIQUES_PERSON_FINGERPRINT\" UNIQUE (\"")
                .append(PERSON_DATA_FINGERPRINT)
                .append("\")");
        sb.append(");");
        return sb.toString();
    }

    /**
     * 获取计算记录表的建表语句
     *
     * @param recordTabel 表名
     * @return create table sql
     */
    public static String getRecordSql(String recordTabel) {
        final StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(recordTabel).append(" (");
        sb.append(ID)
                .append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append(RECORD_ID)
                .append(" VARCHAR(50),");
        sb.append(RECORD_CREATE_TIME)
                .append(" BIGINT,");
        sb.append(RECORD_UPDATE_TIME)
                .append(" BIGINT,");
        sb.append(RECORD_DATA)
                .append(" BLOB NOT NULL,");
        sb.append(RECORD_DATA_FINGERPRINT)
                .append(" TEXT NOT NULL,");
        // record_id is nullable but unique. SQLite treats each NULL as distinct, so several rows
        // without an id can coexist, while a repeated non-null id makes the insert fail.
        sb.append("CONSTRAINT \"UNIQUES_RECORD_ID\" UNIQUE (\"")
                .append(RECORD_ID)
                .append("\")");
        sb.append(");");
        return sb.toString();
    }

}
