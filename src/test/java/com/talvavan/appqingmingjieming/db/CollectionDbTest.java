/*
 * Stores and reads collected names through greenDAO under Robolectric. The first two tests write
 * rows through the DbManager session, then read them back with property queries. One test shows
 * that a second insertOrReplace with the same primary key overwrites the row instead of adding
 * one. The last test runs each open-helper's onUpgrade from version 1 to 2 on a database that
 * already holds a row. The first two tests use distinct collection and archive ids, so each query
 * counts only that test's own rows.
 */
package com.talvavan.appqingmingjieming.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.talvavan.appqingmingjieming.db.manager.DbManager;
import com.talvavan.appqingmingjieming.db.upgrade.DaoUpgradeHelper;
import com.talvavan.appqingmingjieming.repository.db.dao.CollectionDaoMaster;
import com.talvavan.appqingmingjieming.repository.db.dao.CollectionEntityDao;
import com.talvavan.appqingmingjieming.repository.db.dao.DaoMaster;
import com.talvavan.appqingmingjieming.repository.db.helper.NameHelper;
import com.talvavan.appqingmingjieming.repository.db.entity.CollectionEntity;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectionDbTest {

    /**
     * Builds a row with a null id, so greenDAO assigns the key when the row is inserted. The
     * fourth column is left as an empty string, and the arguments follow the order of the entity's
     * constructor.
     */
    private static CollectionEntity entity(String collectionId, String name, int score, long time, String archiveId) {
        return new CollectionEntity(null, collectionId, name, "", score, time, archiveId);
    }

    @Test
    public void collectedNamesAreStoredAndFoundByTheirProperties() {
        CollectionEntityDao dao = DbManager.getInstance(RuntimeEnvironment.getApplication())
                .getDaoSession().getCollectionEntityDao();
        dao.insertOrReplace(entity("c1", "李明轩", 92, 2L, "archive-1"));
        dao.insertOrReplace(entity("c2", "李子墨", 88, 1L, "archive-1"));

        // Ordering by score, highest first, puts the 92 row ahead of the 88 row. That is why index
        // 0 is the first name inserted, even though its time value (2) is the larger one.
        List<CollectionEntity> byScore = dao.queryBuilder()
                .where(CollectionEntityDao.Properties.ArchiveId.eq("archive-1"))
                .orderDesc(CollectionEntityDao.Properties.Score).list();
        assertEquals("李明轩", byScore.get(0).getName());
        List<CollectionEntity> found = dao.queryBuilder()
                .where(CollectionEntityDao.Properties.CollectionId.eq("c2")).list();
        assertEquals(1, found.size());
        assertEquals(88, found.get(0).getScore());
        // The id was null when the row was built, so a non-null id here shows that the insert
        // assigned a key.
        assertTrue(found.get(0).getId() != null);
    }

    @Test
    public void savingTheSameCollectionAgainReplacesTheRow() {
        CollectionEntityDao dao = DbManager.getInstance(RuntimeEnvironment.getApplication())
                .getDaoSession().getCollectionEntityDao();
        CollectionEntity first = entity("c9", "王一诺", 80, 1L, "archive-9");
        dao.insertOrReplace(first);
        // This is a new object with the same collection id and a new score. Only copying the first
        // row's id on the next line makes insertOrReplace target the same primary key. The query
        // then finds one row with score 95, not two rows. This relies on insertOrReplace having
        // written the generated key back into the first object.
        CollectionEntity again = entity("c9", "王一诺", 95, 3L, "archive-9");
        again.setId(first.getId());
        dao.insertOrReplace(again);

        List<CollectionEntity> rows = dao.queryBuilder()
                .where(CollectionEntityDao.Properties.CollectionId.eq("c9")).list();
        assertEquals(1, rows.size());
        assertEquals(95, rows.get(0).getScore());
    }

    @Test
    public void anUpgradeKeepsTheCollectedNames() {
        // A separate database file keeps this upgrade check apart from the database that DbManager
        // opens.
        NameHelper nameHelper = new NameHelper(RuntimeEnvironment.getApplication(), "upgrade-name.db");
        Database db = nameHelper.getWritableDb();
        new DaoMaster(db).newSession().getCollectionEntityDao().insert(entity("c5", "张思远", 90, 1L, "archive-5"));
        // Upgrading from 1 to 2 on a database that holds one row must leave exactly that one row.
        nameHelper.onUpgrade(db, 1, 2);
        assertEquals(1, new DaoMaster(db).newSession().getCollectionEntityDao().count());

        // The same check for the second helper, which is paired with CollectionDaoMaster instead
        // of DaoMaster.
        DaoUpgradeHelper upgradeHelper = new DaoUpgradeHelper(RuntimeEnvironment.getApplication(), "upgrade-collection.db");
        db = upgradeHelper.getWritableDb();
        new CollectionDaoMaster(db).newSession().getCollectionEntityDao().insert(entity("c6", "张思远", 90, 1L, "archive-6"));
        upgradeHelper.onUpgrade(db, 1, 2);
        assertEquals(1, new CollectionDaoMaster(db).newSession().getCollectionEntityDao().count());
    }
}
