/*
 * Maps HehunOrderEntity objects to rows of the HEHUN_ORDER_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls these overrides as it inserts, loads and refreshes entities. Writes go
 * from an entity through bindValues, which fills statement placeholders 1 to 11 in column order.
 * Reads go from a cursor through readEntity, which pulls columns offset+0 to offset+10 in that
 * same order. Properties, createTable, both bindValues overloads and both readEntity overloads
 * share one column order, so a column change has to be made in all of them together. The key lives
 * in _id and is written back into the entity after an insert.
 */
package com.velviria.talvavan.plugin.talvavan_database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velviria.talvavan.plugin.talvavan_database.entity.HehunOrderEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "HEHUN_ORDER_ENTITY". */
public class HehunOrderEntityDao extends AbstractDao<HehunOrderEntity, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable; changing only
     * this constant leaves that SQL pointing at the old table.
     */
    public static final String TABLENAME = "HEHUN_ORDER_ENTITY";

    /**
     * Properties of entity HehunOrderEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which is also the cursor offset used
         * by readEntity and one less than the placeholder index used by bindValues; Id is the only
         * property flagged as primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public final static Property ContactId = new Property(2, String.class, "contactId", false, "CONTACT_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Service = new Property(5, String.class, "service", false, "SERVICE");
        public final static Property ExtendInfo = new Property(6, String.class, "extendInfo", false, "EXTEND_INFO");
        /**
         * CreateDate and PurchaseDate use primitive long to match their NOT NULL INTEGER columns,
         * and both bindValues overloads bind them unconditionally.
         */
        public final static Property CreateDate = new Property(7, long.class, "createDate", false, "CREATE_DATE");
        public final static Property PurchaseDate = new Property(8, long.class, "purchaseDate", false, "PURCHASE_DATE");
        public final static Property AppId = new Property(9, String.class, "appId", false, "APP_ID");
        public final static Property Extra = new Property(10, String.class, "extra", false, "EXTRA");
    }


    public HehunOrderEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "HEHUN_ORDER_ENTITY"
        // (...), so running it against a database that already has the table does nothing; with
        // false an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id stops SQLite from reusing the id of a deleted row; only the two
        // date columns are NOT NULL, and every TEXT column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HEHUN_ORDER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" TEXT ," + // 1: orderId
                "\"CONTACT_ID\" TEXT ," + // 2: contactId
                "\"TITLE\" TEXT ," + // 3: title
                "\"CONTENT\" TEXT ," + // 4: content
                "\"SERVICE\" TEXT ," + // 5: service
                "\"EXTEND_INFO\" TEXT ," + // 6: extendInfo
                "\"CREATE_DATE\" INTEGER NOT NULL ," + // 7: createDate
                "\"PURCHASE_DATE\" INTEGER NOT NULL ," + // 8: purchaseDate
                "\"APP_ID\" TEXT ," + // 9: appId
                "\"EXTRA\" TEXT );"); // 10: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing; with false it
        // raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEHUN_ORDER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HehunOrderEntity entity) {
        // Earlier bindings are cleared first because a skipped null field is left unbound; without
        // this, a reused statement would keep the previous entity's value in that slot instead of
        // writing NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves placeholder 1 unbound, so NULL is inserted and SQLite assigns the row
        // id, which updateKeyAfterInsert then stores in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }

        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(3, contactId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String service = entity.getService();
        if (service != null) {
            stmt.bindString(6, service);
        }

        String extendInfo = entity.getExtendInfo();
        if (extendInfo != null) {
            stmt.bindString(7, extendInfo);
        }
        // The dates are primitives and are bound with no null check, at placeholders 8 and 9,
        // which are ordinals 7 and 8 plus one.
        stmt.bindLong(8, entity.getCreateDate());
        stmt.bindLong(9, entity.getPurchaseDate());

        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(10, appId);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(11, extra);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HehunOrderEntity entity) {
        // Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; the
        // two must stay identical, or rows would differ depending on which statement type greenDAO
        // hands in.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }

        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(3, contactId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String service = entity.getService();
        if (service != null) {
            stmt.bindString(6, service);
        }

        String extendInfo = entity.getExtendInfo();
        if (extendInfo != null) {
            stmt.bindString(7, extendInfo);
        }
        stmt.bindLong(8, entity.getCreateDate());
        stmt.bindLong(9, entity.getPurchaseDate());

        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(10, appId);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(11, extra);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; offset shifts the block when other
        // columns come before it, so with offset 3 the id is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HehunOrderEntity readEntity(Cursor cursor, int offset) {
        // Values are passed by position in constructor order, starting at offset; each nullable
        // column is tested with isNull so a NULL column gives the entity a null field.
        HehunOrderEntity entity = new HehunOrderEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contactId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // service
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // extendInfo
            cursor.getLong(offset + 7), // createDate
            cursor.getLong(offset + 8), // purchaseDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // appId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // extra
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HehunOrderEntity entity, int offset) {
        // Refills an existing instance in place, using the same offsets and null handling as the
        // constructor form, so a held entity can be reloaded without creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContactId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setService(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExtendInfo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The date columns are read without isNull because the table declares them NOT NULL.
        entity.setCreateDate(cursor.getLong(offset + 7));
        entity.setPurchaseDate(cursor.getLong(offset + 8));
        entity.setAppId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExtra(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(HehunOrderEntity entity, long rowId) {
        // Example: inserting an entity with a null id into a table whose largest id so far is 41
        // gives rowId 42, which is set on the entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HehunOrderEntity entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HehunOrderEntity entity) {
        // Unlike getKey this dereferences the entity, so the caller must pass a non-null entity;
        // an entity with no id yet reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows entities to be updated and refreshed in place, which the
        // readEntity overload taking an existing instance supports.
        return true;
    }

}
