/*
 * Stores per-item purchase records in an app-private SharedPreferences file, one entry per item id
 * under a "pay_" key, with each record turned into a string by UserSaveRead's object
 * serialization. Both record kinds implement the Record marker so that they can share that
 * storage. getAllRecords and getRecord read these entries back. setRecord writes one entry and
 * then sends the ACTION_PAYRECORD_CHANGE broadcast, so listeners can re-read after a change.
 */
package oms.mmc.naming.modul;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oms.mmc.util.TextUtil;

/**
 * 用户购买功能统计
 */
public class UserPayRecord
{
    /**
     * Action of the Intent that setRecord broadcasts after each write; receivers must filter on
     * this exact string.
     */
    public static final String ACTION_PAYRECORD_CHANGE = "ACTION_PAYRECORD_CHANGE";
    private String sharedName = "Naming_pay";
    private SharedPreferences payData;
    private Context mContext;

    /**
     * Marker type for anything stored by setRecord; extending Serializable lets UserSaveRead write
     * any implementation with Java object serialization.
     */
    public interface Record extends Serializable
    {
    }

    /**
     * One item's purchase state as five independent flags; a whole instance is serialized as one
     * value under the item's "pay_" key, so any field change means a new setRecord call.
     */
    public static class PayRecord implements Record
    {
        /**
         * A fixed UID lets strings written earlier still deserialize after compatible edits to the
         * fields; changing it makes every stored record unreadable, and getAllRecords would then
         * skip them.
         */
        private static final long serialVersionUID = 1L;
        private boolean isBuyedShengXiaoXJ;
        private boolean isBugedSanCaiWuGe;
        private boolean isBuyedLucky;
        private boolean isBuyedOptional;
        private boolean isBuyedRecommend;

        public PayRecord()
        {
            isBuyedOptional = false;
            isBuyedRecommend = false;
            isBuyedLucky = false;
            isBugedSanCaiWuGe = false;
            isBuyedShengXiaoXJ = false;
        }

        public boolean isBugedSanCaiWuGe()
        {
            return isBugedSanCaiWuGe;
        }

        public boolean isBuyedLucky()
        {
            return isBuyedLucky;
        }

        public boolean isBuyedOptional()
        {
            return isBuyedOptional;
        }

        public boolean isBuyedRecommend()
        {
            return isBuyedRecommend;
        }

        public boolean isBuyedShengXiaoXJ()
        {
            return isBuyedShengXiaoXJ;
        }

        public void setBuyedLucky(boolean flag)
        {
            isBuyedLucky = flag;
        }

        public void setBuyedOptional(boolean flag)
        {
            isBuyedOptional = flag;
        }

        public void setBuyedRecommend(boolean flag)
        {
            isBuyedRecommend = flag;
        }

        public void setBuyedSanCaiWG(boolean flag)
        {
            isBugedSanCaiWuGe = flag;
        }

        public void setBuyedShengXiaoXJ(boolean flag)
        {
            isBuyedShengXiaoXJ = flag;
        }
    }

    /**
     * Holds no fields, so what a stored value carries is only its runtime type; it goes through
     * the same "pay_" keys as PayRecord.
     */
    public static class ExperienceRecord implements UserPayRecord.Record
    {
        private static final long serialVersionUID = 1L;

        public ExperienceRecord()
        {
        }
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; the context is kept so that setRecord can send its broadcast
     * later.
     */
    public UserPayRecord(Context context)
    {
        mContext = context;
        payData = mContext.getSharedPreferences(sharedName, 0);
    }

    /**
     * 取出所有不为空的购买记录。
     */
    public Map<Long, Record> getAllRecords()
    {
        // Only the key set is taken from this snapshot; each value is then read again by key
        // through getString.
        Set<String> records = payData.getAll().keySet();
        Iterator<String> iterator = records.iterator();
        Map<Long, Record> results = new HashMap<Long, Record>();
        Record record;
        while (iterator.hasNext())
        {
            String key = iterator.next();

            if (key.startsWith("pay_"))
            {
                // For key "pay_42" this gives "42"; "pay_abc" fails in the parse below and only
                // that key is skipped.
                String workId = key.substring((new String("pay_")).length());

                try
                {
                    // Any failure for one key (a non-numeric suffix, a non-string value, or a
                    // stored object that is not a Record, which fails at the assignment below) is
                    // caught so the loop goes on to the remaining keys.
                    long id = Long.parseLong(workId);
                    String recordstr = payData.getString(key, null);
                    if (!TextUtil.isEmpty(recordstr))
                    {
                        // The generic result is inferred as Record, so the cast happens here,
                        // inside the try.
                        record = UserSaveRead.stringToSerializable(recordstr);
                        results.put(Long.valueOf(id), record);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        return results;
    }

    /**
     * 取得某作品的购买记录。
     */
    public Record getRecord(long workId)
    {
        //先委托用户信息接口访问数据
        return UserSaveRead.stringToSerializable(payData.getString("pay_" + workId, null));
    }

    /**
     * 修改某作品的购买记录。
     */
    public void setRecord(long workId, Record pr)
    {
        //先委托用户信息接口访问数据
        String serString = UserSaveRead.serializableToString((Serializable)pr);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getRecord issued right after, or by a receiver of the broadcast, already sees the
        // new value.
        payData.edit().putString("pay_" + workId, serString).apply();
        // Sent only after the edit, so a receiver that re-reads gets the updated record.
        Intent intent = new Intent(ACTION_PAYRECORD_CHANGE);
        mContext.sendBroadcast(intent);
    }
}
