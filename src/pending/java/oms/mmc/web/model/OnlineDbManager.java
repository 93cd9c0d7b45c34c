/*
 * Process-wide singleton owning one writable connection to OnlineDatabase. Instance methods insert
 * rows keyed by orderId, skipping ones already stored, and query rows filtered by userType plus an
 * optional calculation name and type, converting through UserModelOtherTrans. Static helpers take
 * an explicit SQLiteDatabase so the migration can use them inside onUpgrade, before any instance
 * exists. close() releases the connection and clears the singleton.
 */
package oms.mmc.web.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineDbManager
{
	private Context mContext;
	private OnlineDatabase mOnlineDatabase;
	private SQLiteDatabase mSQLiteDatabase;

	/**
	 * volatile makes the outer null check in getInstance see a fully constructed instance.
	 */
	private static volatile OnlineDbManager mInstance;
	private static final byte[] lock = new byte[0];
	private static final byte[] lock2 = new byte[0];

	/**
	 * Double-checked locking: the lock is taken only while the instance is still null, and the
	 * second check stops two threads from both constructing one.
	 */
	public static OnlineDbManager getInstance(Context context)
	{
		if (mInstance == null)
		{
			synchronized (lock)
			{
				if (mInstance == null)
				{
					mInstance = new OnlineDbManager(context);
				}
			}
		}
		return mInstance;
	}

	private OnlineDbManager(Context context)
	{
		// Only the application context is kept, so the singleton does not keep a passed-in
		// activity reachable.
		this.mContext = context.getApplicationContext();
		mOnlineDatabase = new OnlineDatabase(mContext);
		// Opening the writable database is what triggers onCreate or onUpgrade, so any migration
		// runs during the first getInstance call.
		mSQLiteDatabase = mOnlineDatabase.getWritableDatabase();
	}

	public static void close()
	{
		// Uses a separate lock from getInstance. After close, mInstance is cleared so the next
		// getInstance builds a new instance with an open connection.
		synchronized (lock2)
		{
			if (mInstance != null && mInstance.mOnlineDatabase != null)
			{
				mInstance.mOnlineDatabase.close();
				mInstance.mOnlineDatabase = null;
				mInstance.mContext = null;
			}
			mInstance = null;
		}
	}

	/**
	 * 一条数据插入数据库
	 * @param jsonStr
	 */
	public synchronized void insertUserData(String jsonStr)
	{
		// Nothing is stored when the JSON is empty, unparsable, has no orderId key (getString
		// throws and the catch swallows it), has an empty orderId, or repeats an existing one.
		if (TextUtils.isEmpty(jsonStr))
		{
			return;
		}
		try
		{
			JSONObject obj = new JSONObject(jsonStr);
			String orderId = obj.getString(OnlineDatabase.ORDERID);
			if (TextUtils.isEmpty(orderId))
			{
				return;
			}
			boolean issame = getUserExitsByOrderId(orderId);
			if (issame)
			{
				return;
			}
			ContentValues values = UserModelOtherTrans.getContentValuesFromJson(obj);
			if (values != null && values.size() > 0)
			{
				mSQLiteDatabase.insert(OnlineDatabase.TABLE_NAME, null, values);
			}
		}
		catch (Exception e)
		{
		}

	}

	/**
	 * 插入一条数据
	 * @param data
	 */
	public synchronized void insertUserData(UserModel data)
	{
		ContentValues values = UserModelOtherTrans.getContentValuesFromData(data);

		// The existence check and the insert both run under this instance's lock, so another
		// synchronized instance method cannot insert the same orderId in between.
		boolean issame = getUserExitsByOrderId(data.getOrderId());
		if (issame)
		{
			return;
		}

		if (values != null && values.size() > 0)
		{
			mSQLiteDatabase.insert(OnlineDatabase.TABLE_NAME, null, values);
		}
	}

	/**
	 * 插入一条数据
	 * @param values
	 */
	public synchronized void insertUserData(ContentValues values)
	{
		// Inserts without any orderId duplicate check.
		if (values != null && values.size() > 0)
		{
			mSQLiteDatabase.insert(OnlineDatabase.TABLE_NAME, null, values);
		}
	}

	/**
	 * 插入多条数据
	 * @param mSQLiteDatabase
	 * @param datas
	 */
	public static synchronized void insertUserData(SQLiteDatabase mSQLiteDatabase, List<UserModel> datas)
	{
		// Because all inserts share one transaction, rows added earlier in the loop are visible to
		// later existence checks, so two models with the same orderId yield one row.
		mSQLiteDatabase.beginTransaction();
		try
		{
			for (UserModel data : datas)
			{
				ContentValues values = UserModelOtherTrans.getContentValuesFromData(data);
				boolean issame = getUserExitsByOrderId(mSQLiteDatabase, data.getOrderId());
				if (issame)
				{
					continue;
				}
				if (null != values && values.size() > 0)
				{
					mSQLiteDatabase.insert(OnlineDatabase.TABLE_NAME, null, values);
				}
			}
			try
			{
				// Marks the transaction for commit; endTransaction in the finally block then
				// commits, or rolls back every insert if the loop threw first.
				mSQLiteDatabase.setTransactionSuccessful();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		finally
		{
			mSQLiteDatabase.endTransaction();
		}
	}

	/**
	 * 查询数据库，返回json
	 * @param usertype 用户类型，目前0单人1合婚
	 * @param calravioName 测算名称
	 * @param calravioType 测算类型
	 */
	public JSONObject getUserStrFromdb(int usertype, String calravioName, String calravioType)
	{
		// A null or empty calravioName or calravioType drops that filter, while usertype is always
		// filtered. The result has the form {"list":[...]}, and rows for which cursorToJson
		// returns null are left out.
		JSONObject obj = new JSONObject();
		String table = OnlineDatabase.TABLE_NAME;

		String[] columns = null;

		String where = null;
		String[] whereValue = null;

		if (!TextUtils.isEmpty(calravioName) && !TextUtils.isEmpty(calravioType))
		{
			where = OnlineDatabase.USERTYPE + "=? and " + OnlineDatabase.CESUANNAME + "=? and " + OnlineDatabase.CESUANTYPE + "=?";
			whereValue = new String[] { String.valueOf(usertype), calravioName, calravioType };
		}
		else if (!TextUtils.isEmpty(calravioName))
		{
			where = OnlineDatabase.USERTYPE + "=? and " + OnlineDatabase.CESUANNAME + "=?";
			whereValue = new String[] { String.valueOf(usertype), calravioName };
		}
		else if (!TextUtils.isEmpty(calravioType))
		{
			where = OnlineDatabase.USERTYPE + "=? and " + OnlineDatabase.CESUANTYPE + "=?";
			whereValue = new String[] { String.valueOf(usertype), calravioType };
		}
		else
		{
			where = OnlineDatabase.USERTYPE + "=?";
			whereValue = new String[] { String.valueOf(usertype) };
		}
		String groupBy = null;
		String having = null;
		String orderBy = null;

		Cursor cursor = mSQLiteDatabase.query(table, columns, where, whereValue, groupBy, having, orderBy);

		JSONArray array = new JSONArray();
		// moveToNext from the cursor's starting position before the first row visits every row,
		// and an empty result leaves the array empty.
		while (cursor.moveToNext())
		{
			JSONObject json = UserModelOtherTrans.cursorToJson(cursor);
			if (json == null)
			{
				continue;
			}
			array.put(json);
		}
		try
		{
			obj.put("list", array);
		}
		catch (JSONException e)
		{
		}
		finally
		{
			// Closing in finally releases the cursor even if putting the array fails.
			cursor.close();
		}

		return obj;
	}

	/**
	 * 查询数据库，返回List<UserModel>
	 * @param usertype 用户类型，目前0单人1合婚
	 * @param calravioName 测算名称
	 * @param calravioType 测算类型
	 */
	public List<UserModel> getUserDataFromdb(int usertype, String calravioName, String calravioType)
	{
		List<UserModel> results = new ArrayList<UserModel>();
		String table = OnlineDatabase.TABLE_NAME;

		String[] columns = null;

		String where = null;
		String[] whereValue = null;

		// Same filter choice as getUserStrFromdb; e.g. usertype 0, name "x" and an empty type give
		// "userType=? and calravioName=?" with arguments {"0","x"}.
		if (!TextUtils.isEmpty(calravioName) && !TextUtils.isEmpty(calravioType))
		{
			where = OnlineDatabase.USERTYPE + "=? and " + OnlineDatabase.CESUANNAME + "=? and " + OnlineDatabase.CESUANTYPE + "=?";
			whereValue = new String[] { String.valueOf(usertype), calravioName, calravioType };
		}
		else if (!TextUtils.isEmpty(calravioName))
		{
			where = OnlineDatabase.USERTYPE + "=? and " + OnlineDatabase.CESUANNAME + "=?";
			whereValue = new String[] { String.valueOf(usertype), calravioName };
		}
		else if (!TextUtils.isEmpty(calravioType))
		{
			where = OnlineDatabase.USERTYPE + "=? and " + OnlineDatabase.CESUANTYPE + "=?";
			whereValue = new String[] { String.valueOf(usertype), calravioType };
		}
		else
		{
			where = OnlineDatabase.USERTYPE + "=?";
			whereValue = new String[] { String.valueOf(usertype) };
		}
		String groupBy = null;
		String having = null;
		String orderBy = null;

		Cursor cursor = mSQLiteDatabase.query(table, columns, where, whereValue, groupBy, having, orderBy);

		while (cursor.moveToNext())
		{
			// Rows that cusorToUser cannot convert come back as null and are left out.
			UserModel user = UserModelOtherTrans.cusorToUser(cursor);
			if (user != null)
			{
				results.add(user);
			}
		}
		cursor.close();

		return results;
	}
	
	/**
	 * Table names are concatenated into the statement rather than bound, so each must be a plain
	 * table identifier; IF EXISTS makes a missing table a no-op.
	 */
	public static void dropTable(SQLiteDatabase db, String... tables)
	{
		for (String table : tables)
		{
			db.execSQL("DROP TABLE IF EXISTS " + table);
		}
	}

	/**
	 * 根据orderID判断数据库是否有该条数据
	 * @param mSQLiteDatabase
	 * @param orderId
	 * @return true 该条数据已存在 ，false 不存在
	 */
	public static boolean getUserExitsByOrderId(SQLiteDatabase mSQLiteDatabase, String orderId)
	{
		String table = OnlineDatabase.TABLE_NAME;
		String where = OnlineDatabase.ORDERID + "=?";
		String[] whereValue = { orderId };
		Cursor cursor = null;
		boolean isneed = false;
		cursor = mSQLiteDatabase.query(table, null, where, whereValue, null, null, null);
		isneed = cursor.moveToNext();
		cursor.close();
		return isneed;
	}

	/**
	 * 根据orderID判断数据库是否有该条数据
	 * @param orderId
	 * @return true 该条数据已存在 ，false 不存在
	 */
	public boolean getUserExitsByOrderId(String orderId)
	{
		String table = OnlineDatabase.TABLE_NAME;
		String where = OnlineDatabase.ORDERID + "=?";
		String[] whereValue = { orderId };
		Cursor cursor = null;
		boolean isneed = false;
		// Queries the instance's own connection; the result depends only on whether moveToNext
		// finds a first row.
		cursor = mSQLiteDatabase.query(table, null, where, whereValue, null, null, null);
		isneed = cursor.moveToNext();
		cursor.close();
		return isneed;
	}

	/**
	 * 根据orderID返回该条数据
	 * @param orderId
	 */
	public UserModel getUserByOrderId(String orderId)
	{
		String table = OnlineDatabase.TABLE_NAME;
		String where = OnlineDatabase.ORDERID + "=?";
		String[] whereValue = { orderId };

		// Only the first matching row is converted; null is returned when no row has this orderId.
		Cursor cursor = mSQLiteDatabase.query(table, null, where, whereValue, null, null, null);
		if (!cursor.moveToFirst())
		{
			cursor.close();
			return null;
		}
		UserModel user = UserModelOtherTrans.cusorToUser(cursor);
		cursor.close();
		return user;
	}
}
