/*
 * Maps HehunEntity objects to rows of HEHUN_ENTITY for greenDAO. Each entity holds a male and a
 * female set of name, birthday, unix time, calendar type, time zone and default hour. The ordinals
 * in Properties set the column order used by createTable, by the two bindValues methods (ordinal
 * plus one) and by the readEntity methods (offset plus ordinal), so all four must change together.
 * Inserts bind the entity, then updateKeyAfterInsert writes the new row id into it. Loads read the
 * key with readKey and the fields with readEntity.
 */
package com.velviria.talvavan.plugin.talvavan_database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velviria.talvavan.plugin.talvavan_database.entity.HehunEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "HEHUN_ENTITY". */
public class HehunEntityDao extends AbstractDao<HehunEntity, Long> {

    /**
     * The SQL strings below write the table name out, so a rename must change both places.
     */
    public static final String TABLENAME = "HEHUN_ENTITY";

    /**
     * Properties of entity HehunEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key and maps to _id; the other columns take upper-case names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ContactId = new Property(1, String.class, "contactId", false, "CONTACT_ID");
        public final static Property MaleName = new Property(2, String.class, "maleName", false, "MALE_NAME");
        public final static Property MaleBirthday = new Property(3, String.class, "maleBirthday", false, "MALE_BIRTHDAY");
        public final static Property MaleUnixTime = new Property(4, long.class, "maleUnixTime", false, "MALE_UNIX_TIME");
        public final static Property MaleCalendarType = new Property(5, String.class, "maleCalendarType", false, "MALE_CALENDAR_TYPE");
        /**
         * maleTimeZone and femaleTimeZone are Integer, not int, so unlike the unix times they may
         * be null.
         */
        public final static Property MaleTimeZone = new Property(6, Integer.class, "maleTimeZone", false, "MALE_TIME_ZONE");
        public final static Property MaleDefaultHour = new Property(7, String.class, "maleDefaultHour", false, "MALE_DEFAULT_HOUR");
        public final static Property FemaleName = new Property(8, String.class, "femaleName", false, "FEMALE_NAME");
        public final static Property FemaleBirthday = new Property(9, String.class, "femaleBirthday", false, "FEMALE_BIRTHDAY");
        public final static Property FemaleUnixTime = new Property(10, long.class, "femaleUnixTime", false, "FEMALE_UNIX_TIME");
        public final static Property FemaleCalendarType = new Property(11, String.class, "femaleCalendarType", false, "FEMALE_CALENDAR_TYPE");
        public final static Property FemaleTimeZone = new Property(12, Integer.class, "femaleTimeZone", false, "FEMALE_TIME_ZONE");
        public final static Property FemaleDefaultHour = new Property(13, String.class, "femaleDefaultHour", false, "FEMALE_DEFAULT_HOUR");
        public final static Property IsExample = new Property(14, boolean.class, "isExample", false, "IS_EXAMPLE");
        public final static Property AppId = new Property(15, String.class, "appId", false, "APP_ID");
        public final static Property Extra = new Property(16, String.class, "extra", false, "EXTRA");
    }


    /**
     * config comes from the DaoConfig map that DaoMaster builds with registerDaoClass.
     */
    public HehunEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Each person's unix time and IS_EXAMPLE are NOT NULL because their fields are primitives;
        // the time zone columns have no such rule. CONTACT_ID UNIQUE rejects a second row with the
        // same non-null contactId, and _id as INTEGER PRIMARY KEY takes SQLite's row id.
        db.execSQL("CREATE TABLE " + constraint + "\"HEHUN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTACT_ID\" TEXT UNIQUE ," + // 1: contactId
                "\"MALE_NAME\" TEXT ," + // 2: maleName
                "\"MALE_BIRTHDAY\" TEXT ," + // 3: maleBirthday
                "\"MALE_UNIX_TIME\" INTEGER NOT NULL ," + // 4: maleUnixTime
                "\"MALE_CALENDAR_TYPE\" TEXT ," + // 5: maleCalendarType
                "\"MALE_TIME_ZONE\" INTEGER ," + // 6: maleTimeZone
                "\"MALE_DEFAULT_HOUR\" TEXT ," + // 7: maleDefaultHour
                "\"FEMALE_NAME\" TEXT ," + // 8: femaleName
                "\"FEMALE_BIRTHDAY\" TEXT ," + // 9: femaleBirthday
                "\"FEMALE_UNIX_TIME\" INTEGER NOT NULL ," + // 10: femaleUnixTime
                "\"FEMALE_CALENDAR_TYPE\" TEXT ," + // 11: femaleCalendarType
                "\"FEMALE_TIME_ZONE\" INTEGER ," + // 12: femaleTimeZone
                "\"FEMALE_DEFAULT_HOUR\" TEXT ," + // 13: femaleDefaultHour
                "\"IS_EXAMPLE\" INTEGER NOT NULL ," + // 14: isExample
                "\"APP_ID\" TEXT ," + // 15: appId
                "\"EXTRA\" TEXT );"); // 16: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEHUN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HehunEntity entity) {
        // Cleared first because a statement serves many entities; each null field after this stays
        // unbound and so is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving id unbound lets SQLite pick the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(2, contactId);
        }

        String maleName = entity.getMaleName();
        if (maleName != null) {
            stmt.bindString(3, maleName);
        }

        String maleBirthday = entity.getMaleBirthday();
        if (maleBirthday != null) {
            stmt.bindString(4, maleBirthday);
        }
        // The primitive long is bound unconditionally, matching the NOT NULL column.
        stmt.bindLong(5, entity.getMaleUnixTime());

        String maleCalendarType = entity.getMaleCalendarType();
        if (maleCalendarType != null) {
            stmt.bindString(6, maleCalendarType);
        }

        Integer maleTimeZone = entity.getMaleTimeZone();
        if (maleTimeZone != null) {
            // A non-null time zone is widened to long for binding; a null one leaves position 7 as
            // NULL.
            stmt.bindLong(7, maleTimeZone);
        }

        String maleDefaultHour = entity.getMaleDefaultHour();
        if (maleDefaultHour != null) {
            stmt.bindString(8, maleDefaultHour);
        }

        // Female fields start at position 9, one past ordinal 8, and mirror the male block in the
        // same order.
        String femaleName = entity.getFemaleName();
        if (femaleName != null) {
            stmt.bindString(9, femaleName);
        }

        String femaleBirthday = entity.getFemaleBirthday();
        if (femaleBirthday != null) {
            stmt.bindString(10, femaleBirthday);
        }
        stmt.bindLong(11, entity.getFemaleUnixTime());

        String femaleCalendarType = entity.getFemaleCalendarType();
        if (femaleCalendarType != null) {
            stmt.bindString(12, femaleCalendarType);
        }

        Integer femaleTimeZone = entity.getFemaleTimeZone();
        if (femaleTimeZone != null) {
            // Same null rule as the male time zone, at position 13.
            stmt.bindLong(13, femaleTimeZone);
        }

        String femaleDefaultHour = entity.getFemaleDefaultHour();
        if (femaleDefaultHour != null) {
            stmt.bindString(14, femaleDefaultHour);
        }
        // isExample goes in as 1 or 0.
        stmt.bindLong(15, entity.getIsExample() ? 1L : 0L);

        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(16, appId);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(17, extra);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HehunEntity entity) {
        // Twin of the DatabaseStatement version for a raw Android statement; its bind positions
        // must match that method field for field.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(2, contactId);
        }

        String maleName = entity.getMaleName();
        if (maleName != null) {
            stmt.bindString(3, maleName);
        }

        String maleBirthday = entity.getMaleBirthday();
        if (maleBirthday != null) {
            stmt.bindString(4, maleBirthday);
        }
        stmt.bindLong(5, entity.getMaleUnixTime());

        String maleCalendarType = entity.getMaleCalendarType();
        if (maleCalendarType != null) {
            stmt.bindString(6, maleCalendarType);
        }

        // Here too a null time zone leaves its slot NULL rather than 0, because clearBindings ran
        // first.
        Integer maleTimeZone = entity.getMaleTimeZone();
        if (maleTimeZone != null) {
            stmt.bindLong(7, maleTimeZone);
        }

        String maleDefaultHour = entity.getMaleDefaultHour();
        if (maleDefaultHour != null) {
            stmt.bindString(8, maleDefaultHour);
        }

        String femaleName = entity.getFemaleName();
        if (femaleName != null) {
            stmt.bindString(9, femaleName);
        }

        String femaleBirthday = entity.getFemaleBirthday();
        if (femaleBirthday != null) {
            stmt.bindString(10, femaleBirthday);
        }
        stmt.bindLong(11, entity.getFemaleUnixTime());

        String femaleCalendarType = entity.getFemaleCalendarType();
        if (femaleCalendarType != null) {
            stmt.bindString(12, femaleCalendarType);
        }

        Integer femaleTimeZone = entity.getFemaleTimeZone();
        if (femaleTimeZone != null) {
            stmt.bindLong(13, femaleTimeZone);
        }

        String femaleDefaultHour = entity.getFemaleDefaultHour();
        if (femaleDefaultHour != null) {
            stmt.bindString(14, femaleDefaultHour);
        }
        stmt.bindLong(15, entity.getIsExample() ? 1L : 0L);

        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(16, appId);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(17, extra);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes from the first column of this entity's block; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HehunEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, where offset is the start of this entity's
        // columns in the cursor (0 for a plain query). Example: with offset 4, femaleName (ordinal
        // 8) comes from column 12 and femaleTimeZone from column 16, which gives null if that
        // column is NULL.
        HehunEntity entity = new HehunEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // contactId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // maleName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // maleBirthday
            cursor.getLong(offset + 4), // maleUnixTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // maleCalendarType
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // maleTimeZone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // maleDefaultHour
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // femaleName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // femaleBirthday
            cursor.getLong(offset + 10), // femaleUnixTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // femaleCalendarType
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // femaleTimeZone
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // femaleDefaultHour
            cursor.getShort(offset + 14) != 0, // isExample
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // appId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // extra
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HehunEntity entity, int offset) {
        // Refills an existing instance in place, using the same column order as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContactId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMaleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMaleBirthday(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMaleUnixTime(cursor.getLong(offset + 4));
        entity.setMaleCalendarType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The null check is needed here, unlike for maleUnixTime, because the time zone column
        // allows NULL.
        entity.setMaleTimeZone(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMaleDefaultHour(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFemaleName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFemaleBirthday(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFemaleUnixTime(cursor.getLong(offset + 10));
        entity.setFemaleCalendarType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // femaleTimeZone keeps null the same way; the female unix time above has no check since
        // its column is NOT NULL.
        entity.setFemaleTimeZone(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setFemaleDefaultHour(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Any non-zero value in IS_EXAMPLE reads as true.
        entity.setIsExample(cursor.getShort(offset + 14) != 0);
        entity.setAppId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExtra(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(HehunEntity entity, long rowId) {
        // For this table the insert's rowId is the _id value, so the entity now carries its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HehunEntity entity) {
        // Tolerates a null entity and returns a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HehunEntity entity) {
        // Needs a non-null entity; false means no id has been set on it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because the entity has setters, as updateKeyAfterInsert and the in-place readEntity
        // require.
        return true;
    }

}
