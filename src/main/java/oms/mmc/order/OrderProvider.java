/*
 * Stores serialized OrderMap objects in the ordermap table, guarding each row with a CRC32
 * checksum of its bytes and with the map's own fingerprint. Writes go through
 * getOrderContentValue, which serializes the map with Java object serialization and computes the
 * checksum. Reads go through cursorToOrderMap, which rejects rows whose checksum or fingerprint
 * does not match, so such rows are silently left out of results. A shared instance holds the
 * OrderDBOpenHelper, and close() releases it so that the next getInstance builds a new one. The
 * instance methods take a Uri, but only insert uses it, to build its return value.
 */
package oms.mmc.order;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.L;
import oms.mmc.util.Util;

public class OrderProvider {

    private OrderDBOpenHelper mDBOpenHelper;

    public static final String AUTHORITIE = "oms.mmc.database.order.provider";
    public static final Uri ORDER_URI = Uri.parse("content://" + AUTHORITIE
            + "/order");

    /**
     * A new instance is built when none exists or close() has cleared the helper. Otherwise the
     * Context passed here is ignored and the first one stays in use.
     */
    public static OrderProvider getInstance(Context context) {
        synchronized (OrderProvider.class) {
            if (current == null || current.mDBOpenHelper == null)
                current = new OrderProvider(context);
            return current;
        }
    }

    public static void close() {
        synchronized (OrderProvider.class) {
            if (current != null) {
                if (current.mDBOpenHelper != null) {
                    // Clearing the helper makes getInstance build a fresh instance. Code still
                    // holding the old instance gets a NullPointerException on its next database
                    // call.
                    current.mDBOpenHelper.close();
                    current.mDBOpenHelper = null;
                }
            }
        }
    }

    /**
     * Read and written only under the class lock in getInstance and close.
     */
    private static OrderProvider current = null;

    private OrderProvider(Context context) {
        mDBOpenHelper = new OrderDBOpenHelper(context);
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String orderBy;
        // Without a sort order, rows come back ordered by ct ascending, oldest first.
        if (sortOrder == null) {
            orderBy = OrderDBOpenHelper.CREATE_TIME;
        } else {
            orderBy = sortOrder;
        }

        return mDBOpenHelper.getReadableDatabase().query(OrderDBOpenHelper.ORDER_TABLE,
                projection, selection, selectionArgs, null, null, orderBy);
    }

    public Uri insert(Uri uri, ContentValues values) {
        // insert returns -1 on failure, e.g. a duplicate order_id, so the result then ends in /-1.
        // A successful row id 5 gives ORDER_URI followed by /5.
        long id = mDBOpenHelper.getWritableDatabase().insert(OrderDBOpenHelper.ORDER_TABLE, null, values);
        Uri appendUri = Uri.withAppendedPath(uri, String.valueOf(id));
        return appendUri;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        count = mDBOpenHelper.getWritableDatabase().delete(OrderDBOpenHelper.ORDER_TABLE,
                selection, selectionArgs);
        return count;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mDBOpenHelper.getWritableDatabase().update(OrderDBOpenHelper.ORDER_TABLE
                , values, selection, selectionArgs);
    }

    public SQLiteDatabase getWritableDatabase() {
        return mDBOpenHelper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return mDBOpenHelper.getReadableDatabase();
    }

    /**
     * Rows that fail verification in cursorToOrderMap are skipped. An empty table yields an empty
     * list and a debug log.
     */
    public static List<OrderMap> getAllOrderMaps(Context context) {
        List<OrderMap> orderMapList = new ArrayList<>();
        OrderProvider orderProvider = OrderProvider.getInstance(context);
        Cursor cursor = orderProvider.query(OrderProvider.ORDER_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                OrderMap orderMap = cursorToOrderMap(cursor);
                if (orderMap != null)
                    orderMapList.add(orderMap);
                cursor.moveToNext();
            }
        } else {
            L.d("cursor 没有数据!");
        }
        cursor.close();
        return orderMapList;
    }

    /**
     * Only the first matching row is read; the unique order_id allows at most one. Returns null
     * when there is no row or the row fails verification.
     */
    public static OrderMap getOrderMap(Context context, String orderId) {
        OrderMap orderMap = null;
        OrderProvider orderProvider = OrderProvider.getInstance(context);
        Cursor cursor = orderProvider.query(OrderProvider.ORDER_URI, null,
                OrderDBOpenHelper.ORDER_ID + "=?", new String[]{orderId}, null);
        if (cursor.moveToFirst()) {
            orderMap = cursorToOrderMap(cursor);
        } else {
            L.d("cursor 没有数据!");
        }
        cursor.close();
        return orderMap;
    }

    /**
     * Same loop as getAllOrderMaps, limited to rows whose appid column equals appId.
     */
    public static List<OrderMap> getOrderMapListByAppId(Context context, String appId) {
        List<OrderMap> orderMapList = new ArrayList<>();
        OrderProvider orderProvider = OrderProvider.getInstance(context);
        Cursor cursor = orderProvider.query(OrderProvider.ORDER_URI, null,
                OrderDBOpenHelper.ORDER_APPID + "=?", new String[]{appId}, null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                OrderMap orderMap = cursorToOrderMap(cursor);
                if (orderMap != null)
                    orderMapList.add(orderMap);
                cursor.moveToNext();
            }
        } else {
            L.d("cursor 没有数据!");
        }
        cursor.close();
        return orderMapList;
    }

    /**
     * Matches against the order_fp column, which holds the fingerprint the map carried when it was
     * written.
     */
    public static List<OrderMap> getOrderMapListByFingerPring(Context context, String fingerPrint) {
        List<OrderMap> orderMapList = new ArrayList<>();
        OrderProvider orderProvider = OrderProvider.getInstance(context);
        Cursor cursor = orderProvider.query(OrderProvider.ORDER_URI, null,
                OrderDBOpenHelper.ORDER_ORDER_FINGERPRINT + "=?", new String[]{fingerPrint}, null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                OrderMap orderMap = cursorToOrderMap(cursor);
                if (orderMap != null)
                    orderMapList.add(orderMap);
                cursor.moveToNext();
            }
        } else {
            L.d("cursor 没有数据!");
        }
        cursor.close();
        return orderMapList;
    }

    /**
     * Both timestamps are set to the current time. values is null only when computing the checksum
     * threw.
     */
    public static Uri addOrder(Context context, OrderMap orderMap) {
        if (orderMap == null) {
            throw new NullPointerException("OrderMap不能为空!");
        }
        OrderProvider orderProvider = OrderProvider.getInstance(context);
        ContentValues values = getOrderContentValue(orderMap.getOrderId(), orderMap
                , orderMap.getFingerPrint(), orderMap.getAppId()
                , System.currentTimeMillis(), System.currentTimeMillis());
        if (values == null) {
            throw new NullPointerException("OrderMap数据异常!");
        }
        return orderProvider.insert(OrderProvider.ORDER_URI, values);
    }

    public static void addOrderList(Context context, List<OrderMap> orderMapList) {
        if (orderMapList == null || orderMapList.isEmpty())
            return;
        OrderProvider orderProvider = OrderProvider.getInstance(context);
        SQLiteDatabase database = orderProvider.getWritableDatabase();
        // All inserts share one transaction. Entries whose values are null are skipped, and a
        // single failed insert such as a duplicate order_id returns -1 without stopping the rest.
        database.beginTransaction();
        for (OrderMap orderMap : orderMapList) {
            // currentTimeMillis is read per entry, so timestamps within one batch can differ.
            ContentValues values = getOrderContentValue(orderMap.getOrderId()
                    , orderMap
                    , orderMap.getFingerPrint(), orderMap.getAppId()
                    , System.currentTimeMillis(), System.currentTimeMillis());
            if (values == null) continue;
            database.insert(OrderDBOpenHelper.ORDER_TABLE, null, values);
        }
        try {
            database.setTransactionSuccessful();
        } catch (Exception ignored) {
        }
        database.endTransaction();
    }

    /**
     * Returns the number of rows deleted, 0 when none matched.
     */
    public static int removeOrderByOrderId(Context context, String orderId) {
        OrderProvider orderProvider = OrderProvider.getInstance(context);
        return orderProvider.delete(OrderProvider.ORDER_URI,
                OrderDBOpenHelper.ORDER_ID + "=?", new String[]{orderId});
    }

    public static int removeOrderByFingerPrint(Context context, String fingerPrint) {
        OrderProvider orderProvider = OrderProvider.getInstance(context);
        return orderProvider.delete(OrderProvider.ORDER_URI,
                OrderDBOpenHelper.ORDER_ORDER_FINGERPRINT + "=?", new String[]{fingerPrint});
    }

    public static int removeOrderByAppId(Context context, String id) {
        OrderProvider orderProvider = OrderProvider.getInstance(context);
        return orderProvider.delete(OrderProvider.ORDER_URI,
                OrderDBOpenHelper.ORDER_APPID + "=?", new String[]{id});
    }

    /**
     * The CRC32 of the serialized bytes goes into data_fp, so cursorToOrderMap can detect bytes
     * that changed after writing. Returns null when the checksum throws IOException.
     */
    public static ContentValues getOrderContentValue(String orderId, OrderMap orderMap,
                                                     String orderFingerPrint, String appId, long createTime, long updateTime) {
        ContentValues values = new ContentValues();

        byte[] dbData = orderMapToDatas(orderMap);
        String checkSumData;
        try {
            checkSumData = oms.mmc.encryption.CRC32.getCheckSumData(dbData);
        } catch (IOException e) {
            L.e(e.getMessage(), e);
            return null;
        }
        values.put(OrderDBOpenHelper.ORDER_ID, orderId);
        values.put(OrderDBOpenHelper.ORDER_DATA, dbData);
        values.put(OrderDBOpenHelper.ORDER_DBVERSION, OrderDBOpenHelper.DB_VERSION);
        values.put(OrderDBOpenHelper.ORDER_DATA_FINGERPRINT, checkSumData);
        values.put(OrderDBOpenHelper.ORDER_ORDER_FINGERPRINT, orderFingerPrint);
        values.put(OrderDBOpenHelper.ORDER_APPID, appId);
        values.put(OrderDBOpenHelper.CREATE_TIME, createTime);
        values.put(OrderDBOpenHelper.UPDATE_TIME, updateTime);
        return values;
    }

    /**
     * Returns null when the bytes cannot be read or do not hold an OrderMap. The instanceof test
     * avoids a ClassCastException, and errors are logged rather than thrown.
     */
    public static OrderMap datasToOrderMap(byte[] datas) {
        ByteArrayInputStream bis = new ByteArrayInputStream(datas);
        ObjectInputStream ois;
        try {
            ois = new ObjectInputStream(bis);
            Object object = ois.readObject();
            if (object == null) return null;
            return object instanceof OrderMap ? (OrderMap) object : null;
        } catch (StreamCorruptedException e) {
            L.e(e.getMessage(), e);
        } catch (IOException e) {
            L.e(e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            L.e(e.getMessage(), e);
        }

        return null;
    }

    /**
     * Returns null when writing fails. For example, a field that is not Serializable raises
     * NotSerializableException, which is an IOException.
     */
    public static byte[] orderMapToDatas(OrderMap orderMap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(bos);
            oos.writeObject(orderMap);
            oos.flush();
            oos.close();
            return bos.toByteArray();
        } catch (IOException e) {
            L.e(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Runs three checks in order: stored checksum against recomputed checksum, then
     * deserialization, then the map's fingerprint against the order_fp column. Example: a map
     * fingerprint "abc" with column "abd" gives null.
     */
    public static OrderMap cursorToOrderMap(Cursor cursor) {
        byte[] dbData = cursor.getBlob(cursor.getColumnIndex(OrderDBOpenHelper.ORDER_DATA));
        String dbCheckSum = cursor.getString(cursor.getColumnIndex(OrderDBOpenHelper.ORDER_DATA_FINGERPRINT));
        String dbOrderCheckSum = cursor.getString(cursor.getColumnIndex(OrderDBOpenHelper.ORDER_ORDER_FINGERPRINT));

        String checkSum;
        try {
            checkSum = oms.mmc.encryption.CRC32.getCheckSumData(dbData);
        } catch (IOException e) {
            L.e(e.getMessage(), e);
            checkSum = null;
        }
        // A missing stored checksum, a failed recomputation or any mismatch rejects the row before
        // deserialization is tried.
        if (Util.isEmpty(dbCheckSum) || Util.isEmpty(checkSum)
                || !dbCheckSum.equals(checkSum)) {
            L.e("数据检验失败:db data:" + checkSum + "  data:" + dbCheckSum);
            return null;
        }
        OrderMap map = datasToOrderMap(dbData);
        if (map == null) {
            return null;
        }
        String fingerPrint = map.getFingerPrint();
        // A map with no fingerprint is accepted whatever the order_fp column holds.
        if (fingerPrint != null) {
            if (fingerPrint.equals(dbOrderCheckSum)) {
                return map;
            } else {
                L.e("订单指纹校验失败! map fp:" + fingerPrint + "  order fp:" + dbOrderCheckSum);
            }
        } else {
            return map;
        }
        return null;
    }

    public String getType(Uri uri) {
        return null;
    }

}
