/*
 * SQLiteOpenHelper for the online database file at version 2, holding the single table new_online.
 * A fresh install routes onCreate into onUpgrade with old version 0, which only creates the table.
 * Upgrading from version 1 creates the table and then runs the legacy migration, which reads and
 * drops the old tables in this same file.
 */
package oms.mmc.web.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import oms.mmc.order.OrderDBOpenHelper;
import oms.mmc.user.UserDBOpenHelper;

/**
 * 新在线db
 */
public class OnlineDatabase extends SQLiteOpenHelper
{
	private static final String DB_NAME = "com_velviria_online.dat";
	/**
	 * Raising this value makes the helper call onUpgrade with the stored version; onUpgrade acts
	 * only when the old version is 0 or 1, and any other value leaves the schema unchanged.
	 */
	private static final int DB_VERSION = 2;

	public static final String TABLE_NAME = "new_online";
	public static final String ID = "_id"; // ID
	public static final String USERTYPE = "userType";
	public static final String NAME = "name"; // 名字
	public static final String FAMILYNAME = "familyName"; // 姓
	public static final String BIRTHDAY = "birthday"; // 生日
	public static final String GENDER = "gender"; // 性别
	public static final String EMAIL = "email"; // 邮箱
	public static final String ORDERID = "orderId"; // 订单ID
	public static final String CESUANNAME = "calravioName"; // 测算名称
	public static final String MALENAME = "maleName"; // 乾造
	public static final String MALEBIRTHDAY = "maleBirthday"; // 乾造
	public static final String FEMALENAME = "femaleName"; // 坤造
	public static final String FEMALEBIRTHDAY = "femaleBirthday"; // 坤造
	public static final String ISUNHOUR = "isUnHour"; // 未知时辰
	public static final String MALEISUNHOUR = "maleIsUnHour"; // 未知时辰
	public static final String FEMALEISUNHOUR = "femaleIsUnHour"; // 未知时辰
	public static final String CESUANTYPE = "calravioType"; // 测算类型

	public OnlineDatabase(Context context)
	{
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// Passing 0 as the old version reuses the table-creation branch of onUpgrade.
		onUpgrade(db, 0, DB_VERSION);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		if (oldVersion == 0)
		{
			newcesuanTable(db); // 建立新在线测算的表
		}
		// 建立新表，并迁移旧在线算命的数据
		else if (oldVersion == 1)
		{
			// The table has to exist before upgrade runs, because the migration inserts into it
			// and checks it for duplicate order ids.
			newcesuanTable(db);
			upgrade(db);
		}
	}

	public static String getCalravioSql(String tablename)
	{
		StringBuilder builder = new StringBuilder();
		// IF NOT EXISTS lets this statement run again against a file that already has the table
		// without failing.
		builder.append("CREATE TABLE IF NOT EXISTS " + tablename + " (");
		builder.append(ID + " INTEGER PRIMARY KEY AUTOINCREMENT,");
		builder.append(USERTYPE + " INTEGER DEFAULT 0,");
		builder.append(NAME + " TEXT,");
		builder.append(FAMILYNAME + " TEXT,");
		builder.append(BIRTHDAY + " INTEGER DEFAULT 0,");
		builder.append(GENDER + " INTEGER DEFAULT 0,");
		builder.append(EMAIL + " TEXT,");
		builder.append(ORDERID + " TEXT,");
		builder.append(CESUANNAME + " TEXT,");
		builder.append(MALENAME + " TEXT,");
		builder.append(MALEBIRTHDAY + " INTEGER DEFAULT 0,");
		builder.append(FEMALENAME + " TEXT,");
		builder.append(FEMALEBIRTHDAY + " INTEGER DEFAULT 0,");
		builder.append(ISUNHOUR + " INTEGER DEFAULT 0,");
		builder.append(MALEISUNHOUR + " INTEGER DEFAULT 0,");
		builder.append(FEMALEISUNHOUR + " INTEGER DEFAULT 0,");
		builder.append(CESUANTYPE + " TEXT");
		builder.append(");");

		return builder.toString();
	}
	private void newcesuanTable(SQLiteDatabase db)
	{
		String calravioSql = getCalravioSql(TABLE_NAME);
		db.execSQL(calravioSql);
	}

	/**
	 * 升级数据库
	 * @param db
	 */
	private void upgrade(SQLiteDatabase db)
	{
		OnlineDataUpgrade.upgrade(db);
	}
	
	/**
	 * 创建旧算命的表
	 * @param db
	 */
	@SuppressWarnings("unused")
	private void init(SQLiteDatabase db)
	{
		// Builds the person, record and ordermap tables, the same names that OnlineDataUpgrade
		// reads and then drops.
		String person_table_sql = UserDBOpenHelper.getPersonSql("person");
		String record_table_sql = UserDBOpenHelper.getRecordSql("record");
		String order_table_sql = OrderDBOpenHelper.getOrderSql("ordermap");
		db.execSQL(person_table_sql);
		db.execSQL(record_table_sql);
		db.execSQL(order_table_sql);
	}

}
