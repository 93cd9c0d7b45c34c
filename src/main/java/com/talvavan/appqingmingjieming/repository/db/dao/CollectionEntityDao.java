/*
 * Maps CollectionEntity objects to rows of one SQLite table through greenDAO. The static methods
 * create or drop the table, the bindValues overloads write an entity's seven fields into
 * statements, and the readEntity overloads rebuild or refill entities from cursor columns. The
 * Properties ordinals fix the column order, so bind index n+1 and cursor column offset+n refer to
 * the same field. After an insert, the library calls updateKeyAfterInsert so the generated row id
 * lands back on the entity.
 */
package com.talvavan.appqingmingjieming.repository.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talvavan.appqingmingjieming.repository.db.entity.CollectionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "MMC_COLLECTIONS_TABLE". */
public class CollectionEntityDao extends AbstractDao<CollectionEntity, Long> {

    public static final String TABLENAME = "MMC_COLLECTIONS_TABLE";

    /**
     * Properties of entity CollectionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 must match the column order in createTable, the bind indexes (ordinal +
         * 1) and the cursor offsets (offset + ordinal). The last argument is the real column name
         * used by query builders.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CollectionId = new Property(1, String.class, "collectionId", false, "MMC_COLLECTION_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "MMC_NAME");
        public final static Property NameJson = new Property(3, String.class, "nameJson", false, "MMC_NAME_JSON");
        public final static Property Score = new Property(4, int.class, "score", false, "MMC_SCORE");
        public final static Property Time = new Property(5, long.class, "time", false, "MMC_TIME");
        public final static Property ArchiveId = new Property(6, String.class, "archiveId", false, "MMC_ARCHIVE_ID");
    }


    public CollectionEntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing; with false it fails if the table is already there.
        // MMC_COLLECTION_ID is UNIQUE, so inserting a second entity with the same collectionId
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MMC_COLLECTIONS_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MMC_COLLECTION_ID\" TEXT NOT NULL UNIQUE ," + // 1: collectionId
                "\"MMC_NAME\" TEXT NOT NULL ," + // 2: name
                "\"MMC_NAME_JSON\" TEXT NOT NULL ," + // 3: nameJson
                "\"MMC_SCORE\" INTEGER NOT NULL ," + // 4: score
                "\"MMC_TIME\" INTEGER NOT NULL ," + // 5: time
                "\"MMC_ARCHIVE_ID\" TEXT NOT NULL );"); // 6: archiveId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MMC_COLLECTIONS_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectionEntity entity) {
        // Clearing first stops a reused statement from keeping a previous id. With a null id, slot
        // 1 stays NULL and AUTOINCREMENT assigns the next row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // SQLiteStatement.bindString rejects null, so each string field must be set before saving,
        // matching the NOT NULL columns.
        stmt.bindString(2, entity.getCollectionId());
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, entity.getNameJson());
        stmt.bindLong(5, entity.getScore());
        stmt.bindLong(6, entity.getTime());
        stmt.bindString(7, entity.getArchiveId());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectionEntity entity) {
        // Same bindings as the SQLiteStatement overload above, made through greenDAO's statement
        // wrapper; the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getCollectionId());
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, entity.getNameJson());
        stmt.bindLong(5, entity.getScore());
        stmt.bindLong(6, entity.getTime());
        stmt.bindString(7, entity.getArchiveId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CollectionEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+6. For example, with offset 3 the id comes from column 3
        // and archiveId from column 9.
        CollectionEntity entity = new CollectionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // collectionId
            cursor.getString(offset + 2), // name
            cursor.getString(offset + 3), // nameJson
            cursor.getInt(offset + 4), // score
            cursor.getLong(offset + 5), // time
            cursor.getString(offset + 6) // archiveId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CollectionEntity entity, int offset) {
        // Refills an existing object in place instead of creating one, with the same column
        // mapping as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCollectionId(cursor.getString(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setNameJson(cursor.getString(offset + 3));
        entity.setScore(cursor.getInt(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setArchiveId(cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CollectionEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CollectionEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectionEntity entity) {
        // Unlike getKey, this expects a non-null entity; an entity without an id counts as not yet
        // stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares entities of this type changeable through their setters, which
        // the in-place readEntity overload relies on.
        return true;
    }
    
}
