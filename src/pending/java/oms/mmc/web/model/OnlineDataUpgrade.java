/*
 * Moves data from the legacy "person" and "record" tables into the new_online table, which must
 * already exist. Each person becomes one userType 0 row for every non-empty order id stored under
 * the ten per-calculation keys. Each record that pairs a male with a female becomes one userType 1
 * row if it carries an order id. All rows are inserted together through
 * OnlineDbManager.insertUserData in one transaction, and only then are the ordermap, record and
 * person tables dropped.
 */
package oms.mmc.web.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.user.UsersProvider;
import oms.mmc.util.Util;

public class OnlineDataUpgrade
{
	/**
	 * Reads every legacy row before anything is dropped. If an insert throws, the exception leaves
	 * this method before dropTable, so the old tables stay in place.
	 */
	public static void upgrade(SQLiteDatabase db)
	{
		List<PersonMap> personlist = getUsers(db);
		List<UserModel> datalist = new ArrayList<UserModel>();
		for (PersonMap person : personlist)
		{
			// Template holding the fields this person shares; each order id found below gets its
			// own copy, built through the constructor from these values.
			UserModel data = new UserModel();
			data.setUserType(0);
			data.setName(person.getName());
			data.setGender(person.getGender());
			// Integer division by 1000 drops the remainder, e.g. 1234567 becomes 1234.
			data.setBirthday(person.getDateTime() / 1000);
			// The flag is stored as 1 or 0 because the target column is INTEGER.
			data.setIsUnHour(person.getBoolean("isWeiZhi") ? 1 : 0);

			// A missing key yields the null default, and TextUtils.isEmpty treats null as empty,
			// so no row is created for it.
			String jsonurl1 = person.getString("ONLINE_BAZI_JINPI ", null);
			String jsonurl2 = person.getString("ONLINE_QIUZHI_BAODIAN", null);
			String jsonurl3 = person.getString("ONLINE_ZHUANSHI_SHU", null);
			String jsonurl4 = person.getString("ONLINE_XINGMING_MINGYUN", null);
			String jsonurl5 = person.getString("ONLINE_YINYUAN_CESHI", null);
			String jsonurl6 = person.getString("ONLINE_WEILAI_HUNYIN", null);
			String jsonurl7 = person.getString("ONLINE_SHINIAN_DAYUN", null);
			String jsonurl8 = person.getString("ONLINE_LIUNIAN", null);
			String jsonurl9 = person.getString("ONLINE_JIUXING", null);
			String jsonurl10 = person.getString("ONLINE_XINGDONG_BAOBEI", null);

			if (!TextUtils.isEmpty(jsonurl1))
			{
				// One person can produce up to ten rows, one per non-empty key, all with identical
				// personal fields and differing only in orderId and calravioName.
				UserModel ucm1 = new UserModel(data.getUserType(), data.getName(), data.getBirthday(), data.getGender(), data.getIsUnHour());
				ucm1.setOrderId(jsonurl1);
				ucm1.setCalravioName("bazijingpi" + "_default ");
				datalist.add(ucm1);
			}
			if (!TextUtils.isEmpty(jsonurl2))
			{
				UserModel ucm2 = new UserModel(data.getUserType(), data.getName(), data.getBirthday(), data.getGender(), data.getIsUnHour());
				ucm2.setOrderId(jsonurl2);
				ucm2.setCalravioName("zeye" + "_default");
				datalist.add(ucm2);
			}
			if (!TextUtils.isEmpty(jsonurl3))
			{
				UserModel ucm3 = new UserModel(data.getUserType(), data.getName(), data.getBirthday(), data.getGender(), data.getIsUnHour());
				ucm3.setOrderId(jsonurl3);
				ucm3.setCalravioName("lunhuishu" + "_default");
				datalist.add(ucm3);
			}
			if (!TextUtils.isEmpty(jsonurl4))
			{
				UserModel ucm4 = new UserModel(data.getUserType(), data.getName(), data.getBirthday(), data.getGender(), data.getIsUnHour());
				ucm4.setOrderId(jsonurl4);
				ucm4.setCalravioName("xiangpi" + "_default");
				datalist.add(ucm4);
			}
			if (!TextUtils.isEmpty(jsonurl5))
			{
				UserModel ucm5 = new UserModel(data.getUserType(), data.getName(), data.getBirthday(), data.getGender(), data.getIsUnHour());
				ucm5.setOrderId(jsonurl5);
				ucm5.setCalravioName("ganqingyunshi" + "_default");
				datalist.add(ucm5);
			}
			if (!TextUtils.isEmpty(jsonurl6))
			{
				UserModel ucm6 = new UserModel(data.getUserType(), data.getName(), data.getBirthday(), data.getGender(), data.getIsUnHour());
				ucm6.setOrderId(jsonurl6);
				ucm6.setCalravioName("toushihunyin" + "_default");
				datalist.add(ucm6);
			}
			if (!TextUtils.isEmpty(jsonurl7))
			{
				UserModel ucm7 = new UserModel(data.getUserType(), data.getName(), data.getBirthday(), data.getGender(), data.getIsUnHour());
				ucm7.setOrderId(jsonurl7);
				ucm7.setCalravioName("baziyunshi" + "_default");
				datalist.add(ucm7);
			}
			if (!TextUtils.isEmpty(jsonurl8))
			{
				UserModel ucm8 = new UserModel(data.getUserType(), data.getName(), data.getBirthday(), data.getGender(), data.getIsUnHour());
				ucm8.setOrderId(jsonurl8);
				ucm8.setCalravioName("liunian" + "_default");
				datalist.add(ucm8);
			}
			if (!TextUtils.isEmpty(jsonurl9))
			{
				UserModel ucm9 = new UserModel(data.getUserType(), data.getName(), data.getBirthday(), data.getGender(), data.getIsUnHour());
				ucm9.setOrderId(jsonurl9);
				ucm9.setCalravioName("jiuxing" + "_default");
				datalist.add(ucm9);
			}
			if (!TextUtils.isEmpty(jsonurl10))
			{
				UserModel ucm10 = new UserModel(data.getUserType(), data.getName(), data.getBirthday(), data.getGender(), data.getIsUnHour());
				ucm10.setOrderId(jsonurl10);
				ucm10.setCalravioName("xindongbaobei" + "_default");
				datalist.add(ucm10);
			}
		}

		// Records whose CRC, id or person lookups fail were already filtered out as null inside
		// getRecords.
		List<RecordMap> recordlist = getRecords(db);
		for (RecordMap rm : recordlist)
		{
			List<PersonMap> person = rm.getPersons();
			PersonMap male = null;
			PersonMap female = null;
			// Gender 0 is taken as female and any other value as male; if two persons share a
			// gender, the later one in the list replaces the earlier.
			for (PersonMap p : person)
			{
				if (p.getGender() == 0)
				{
					female = p;
				}
				else
				{
					male = p;
				}
			}
			// A record lacking either side produces no row at all.
			if (male == null || female == null)
			{
				continue;
			}

			UserModel udm = new UserModel();
			udm.setUserType(1);
			udm.setMaleName(male.getName());
			udm.setFemaleName(female.getName());
			udm.setMaleBirthday(male.getDateTime() / 1000);
			udm.setFemaleBirthday(female.getDateTime() / 1000);
			int maleIswz = male.getBoolean("isWeiZhi") ? 1 : 0;
			int femaleIswz = female.getBoolean("isWeiZhi") ? 1 : 0;
			udm.setMaleIsUnHour(maleIswz);
			udm.setFemaleIsUnHour(femaleIswz);

			String jsonurl11 = rm.getString("ONLINE_BZAI_HEHUN", null);

			if (!TextUtils.isEmpty(jsonurl11))
			{
				udm.setOrderId(jsonurl11);
				udm.setCalravioName("hehun" + "_default");
				datalist.add(udm);
			}
		}

		// Rows whose orderId already exists in new_online are skipped inside insertUserData, so a
		// rerun adds no duplicates.
		OnlineDbManager.insertUserData(db, datalist);
		OnlineDbManager.dropTable(db, "ordermap", "record", "person");
	}

	/**
	 * Scans the whole person table; rows for which cursorToPersonMap returns null are left out
	 * rather than failing the scan.
	 */
	public static List<PersonMap> getUsers(SQLiteDatabase db)
	{
		List<PersonMap> results = new ArrayList<PersonMap>();
		String table = "person";

		Cursor cursor = db.query(table, null, null, null, null, null, null);
		if (cursor.moveToFirst())
		{
			while (!cursor.isAfterLast())
			{
				PersonMap person = UsersProvider.cursorToPersonMap(cursor);
				if (person != null)
				{
					results.add(person);
				}

				cursor.moveToNext();
			}
		}
		cursor.close();

		return results;
	}

	public static List<RecordMap> getRecords(SQLiteDatabase db)
	{
		List<RecordMap> results = new ArrayList<RecordMap>();
		String table = "record";

		Cursor cursor = db.query(table, null, null, null, null, null, null);
		if (cursor.moveToFirst())
		{
			while (!cursor.isAfterLast())
			{
				RecordMap record = onlineCursorToRecord(db, cursor);
				if (record != null)
				{
					results.add(record);
				}

				cursor.moveToNext();
			}
		}
		cursor.close();

		return results;
	}

	/**
	 * Reads columns by position: 1 as the expected record id, 4 as the data blob and 5 as its
	 * stored CRC32. The CRC is recomputed over the blob, and an empty or mismatching value rejects
	 * the row with null. The parsed record must report the same id as column 1. Every referenced
	 * person must exist, because a single missing person discards the whole record.
	 */
	public static RecordMap onlineCursorToRecord(SQLiteDatabase db, Cursor cursor)
	{
		String uuid = cursor.getString(1);
		byte[] datas = cursor.getBlob(4);
		String crc32 = cursor.getString(5);
		String getcrc32 = UsersProvider.getDatasCrc32(datas);
		if (Util.isEmpty(getcrc32) || Util.isEmpty(crc32) || !getcrc32.equals(crc32))
		{
			return null;
		}
		else
		{
			RecordMap map = new RecordMap();
			map.setData(datas);
			if (!uuid.equals(map.getRecordId()))
			{
				return null;
			}

			List<String> personIds = map.getPersonIDs();
			List<PersonMap> person = new ArrayList<PersonMap>();
			for (String id : personIds)
			{
				PersonMap p = getUserByID(db, id);
				if (p != null)
				{
					person.add(p);
				}
				else
				{
					return null;
				}
			}
			map.addPersons(person);

			return map;
		}
	}

	/**
	 * Returns only the first matching person row, or null when there is none.
	 */
	private static PersonMap getUserByID(SQLiteDatabase mSQLiteDatabase, String id)
	{
		String table = "person";
		String where = "person_id" + "=?";
		String[] whereValue = { id };

		PersonMap person = null;
		Cursor cursor = mSQLiteDatabase.query(table, null, where, whereValue, null, null, null);
		if (cursor.moveToFirst())
		{
			person = UsersProvider.cursorToPersonMap(cursor);
		}
		cursor.close();

		return person;
	}
}
