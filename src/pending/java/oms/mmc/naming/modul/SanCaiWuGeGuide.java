/*
 * Scores and describes a name from its five stroke totals, held in mWuGe in FIELD_* order (zong,
 * tian, ren, di, wai). The tian, ren and di totals fold into a sancai index that looks up a
 * good/bad label through DataManager; each of the five totals also looks up its own label. Labels
 * map to penalty indexes into jiXiongScore and wuGeScoces, and the penalties are added to a base
 * of 100. Resource string arrays supply display names and element labels, picked by the last digit
 * of a total.
 */
package oms.mmc.naming.modul;

import android.content.Context;
import android.database.Cursor;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling_lib.measuringtools.naming.R;

public class SanCaiWuGeGuide {

	/**
	 * Positions in mWuGe and rows of wuGeScoces; the constructors and the five-argument setWuGe
	 * build the array in this order.
	 */
	public final static int FIELD_ZONGGE = 0;
	public final static int FIELD_TIANGE = 1;
	public final static int FIELD_RENFE = 2;
	public final static int FIELD_DIFE = 3;
	public final static int FIELD_WAIGE = 4;

	public final static String JIXIONG_DAJI = "大吉";
	public final static String JIXIONG_JI = "吉";
	public final static String JIXIONG_ZHONGJI = "中吉";
	public final static String JIXIONG_JIDUOXIONG = "吉多于凶";
	public final static String JIXIONG_JIXIONGBAN = "吉凶参半";
	public final static String JIXIONG_XIONGDUOJI = "凶多于吉";
	public final static String JIXIONG_DAXIONG = "大凶";

	/** 吉凶标示 */
	public final static String JIXIONG_BANJI = "半吉";
	public final static String JIXIONG_XIONG = "凶";
	/** 背景颜色标示 */
	public final static int[] WUXINGCOLOR = new int[] { R.drawable.name_bg_mu, R.drawable.name_bg_mu,
		R.drawable.name_bg_huo, R.drawable.name_bg_huo, R.drawable.name_bg_tu, R.drawable.name_bg_tu,
		R.drawable.name_bg_jing, R.drawable.name_bg_jing, R.drawable.name_bg_shui, R.drawable.name_bg_shui };

	public final static int[] JIEXIONGCOLOR = new int[] { R.drawable.name_bg_red, R.drawable.name_bg_red,
		R.drawable.name_bg_blue, R.drawable.name_bg_back, R.drawable.name_bg_back, R.drawable.name_bg_back,
		R.drawable.name_bg_back };
	public final static int[] JIEXIONGALLCOLOR = new int[] { R.drawable.name_bg_red, R.drawable.name_bg_red,
		R.drawable.name_bg_blue, R.drawable.name_bg_blue, R.drawable.name_bg_blue, R.drawable.name_bg_back,
		R.drawable.name_bg_back };

	/**
	 * Penalties per sancai level, indexed 0–6 in the order of JIXIONGSANCAI and of the map in
	 * getSanCaiTotal; the first two levels cost nothing.
	 */
	public final static int[] jiXiongScore = new int[] { 0, 0, -3, -6, -8, -10, -15 };

	/*
	 * @describe 三才吉凶排类
	 */
	public static String[] JIXIONGSANCAI = new String[] { JIXIONG_DAJI, "吉 ", JIXIONG_ZHONGJI, JIXIONG_JIDUOXIONG,
		JIXIONG_JIXIONGBAN, JIXIONG_XIONGDUOJI, JIXIONG_DAXIONG };

	/*
	 * 各个格局的分数结构
	 * {大吉，吉，半吉，凶，大凶}
	 */
	public final static int[][] wuGeScoces = { { 0, 0, -8, -15, -20 }, { 0, 0, 0, 0, 0 }, { 0, 0, -8, -15, -20 },
		{ 0, 0, -8, -15, -20 }, { 0, 0, -8, -15, -20 } };

	public final static int[] NV_XIONG_NUMBER = new int[] { 21, 23, 26, 28, 29, 33, 39 };
	/**
	 * Five stroke totals in FIELD_* order; replaced wholesale by the constructors and by the
	 * five-argument setWuGe.
	 */
	private int[] mWuGe = new int[5];
	private int sex;

	/**
	 * Filled by getWuGeScore with each total's level index 0–4, in FIELD_* order; all zeros until
	 * that runs.
	 */
	private int jixiong[] = new int[5];

	private Context mContext;
	private DataManager mDataManager;
	/**
	 * True when familyName has one element; getWuGeScore then leaves the waige penalty out.
	 */
	private boolean isSingleName;

	public SanCaiWuGeGuide(Context context) {
		this.mDataManager = DataManager.initInstantiate(context);
		this.mContext = context;
	}

	public SanCaiWuGeGuide(Context context, NameGuide.NameNature nameNature, UserInfo userInfo) {
		this(context);
		mWuGe = new int[] { nameNature.getZongGe(), nameNature.getTianGe(), nameNature.getRenGe(), nameNature.getDiGe(), nameNature.getWaiGe() };
		sex = userInfo.sex;
		isSingleName = userInfo.name.familyName.length == 1;
	}

	public SanCaiWuGeGuide(Context context, int[] wugeScro) {
		this(context);
		// Keeps the caller's array itself; it needs at least five entries in FIELD_* order for the
		// score and title methods.
		this.mWuGe = wugeScro;
	}

	/*
	 * @param 天格，人格，地格
	 * 
	 * @describe 取得三才编号
	 */
	public static int getSanCaiIndex(int tianGe, int renge, int diGe) {
		int index = 0;
		// Each total is reduced to its last-digit slot (n + 9) % 10, halved to 0–4, and used as a
		// base-5 digit in the order tian, di, ren; the +1 gives 1 to 125. Example: tian 8, ren 12,
		// di 8 give 3 + 3*5 + 0*25 = 18, so index 19.
		int[] sanCai = new int[] { tianGe, diGe, renge };
		for (int i = 0; i < 3; i++) {
			index += (int) (((((sanCai[i] + 9) % 10)) / 2) * java.lang.Math.pow(5, i));
		}
		return index + 1;
	}

	public static int getSanCaiScore(int jixiongIndex) {
		// jixiongIndex must be 0–6 or the array access throws.
		return jiXiongScore[jixiongIndex];
	}

	/*
	 * @describe 获得三才格局对应的分数
	 */
	public static int getSanCaiScore(int type, int wuGe) {
		// type is a FIELD_* row and wuGe a level column 0–4; the FIELD_TIANGE row is all zeros, so
		// tiange never lowers a score.
		return wuGeScoces[type][wuGe];
	}

	/*
	 * @describe 获得三才、五行格局的分数
	 */
	public static int getSanCaiWuGeScore(int fristWord, int zongGe, int tianGe, int renGe, int diGe) {
		// Starts at 100 and adds only zero or negative penalties; waige is not included. Example:
		// sancai level 4 (-8) plus a renge 凶 (-15) gives 77.
		int sanCaiScore = getSanCaiScore(fristWord) + 100;
		sanCaiScore += getSanCaiScore(FIELD_ZONGGE, zongGe);
		sanCaiScore += getSanCaiScore(FIELD_TIANGE, tianGe);
		sanCaiScore += getSanCaiScore(FIELD_RENFE, renGe);
		sanCaiScore += getSanCaiScore(FIELD_DIFE, diGe);
		return sanCaiScore;
	}

	/*
	 * @describe 获得大吉的三才组合
	 */
	public ArrayList<Integer> getDaJiSanCais() {
		return getJiXiongSanCais(new String[] { JIXIONG_DAJI });
	}

	/*
	 * @describe 获得大吉五格组合
	 */
	public ArrayList<Integer> getDaJiWuGes() {
		return getJiXiongWuGes(new String[] { "大吉" });
	}

	/*
	 * @describe 获得吉的三才组合
	 */
	public ArrayList<Integer> getJiSanCais() {
		return getJiXiongSanCais(new String[] { JIXIONG_DAJI, JIXIONG_JI });
	}

	/*
	 * @describe 获得所有吉格组合
	 */
	public ArrayList<Integer> getJiWuGes() {
		return getJiXiongWuGes(new String[] { JIXIONG_DAJI, JIXIONG_JI });
	}

	public int[] getJiXiong() {
		return jixiong;
	}

	public ArrayList<Integer> getJiXiongSanCais(String[] jixiong) {
		// Each call builds a fresh inner SanCaiWuGeData bound to the shared DataManager.
		DataManager.SanCaiWuGeData sancaiwugeData = mDataManager.new SanCaiWuGeData();
		return sancaiwugeData.getJiXiongSanCais(jixiong);
	}

	/*
	 * @param String[] eg:{JIXIONG_DAJI,JIXIONG_BANJI}
	 */
	public ArrayList<Integer> getJiXiongWuGes(String[] jixiong) {
		DataManager.SanCaiWuGeData sancaiwugeData = mDataManager.new SanCaiWuGeData();
		return sancaiwugeData.getJiXiongWuGes(jixiong);
	}

	/*
	 * @describe 属相字段中分析的三才分析
	 */
	public String[] getSanCaiAnaly() {
		DataManager.SanCaiWuGeData sancaiwugeData = mDataManager.new SanCaiWuGeData();
		int index = getSanCaiIndex(mWuGe[FIELD_TIANGE], mWuGe[FIELD_RENFE], mWuGe[FIELD_DIFE]);
		String wuXing = "";
		int[] sanCaiWuGe = new int[] { mWuGe[FIELD_TIANGE], mWuGe[FIELD_RENFE], mWuGe[FIELD_DIFE] };
		for (int i = 0; i < 3; i++) {
			// Takes the second character of each element label from getWuGeWuXing for tian, ren
			// and di to form a three-character key; a label shorter than two characters throws.
			wuXing += getWuGeWuXing(sanCaiWuGe[i])[0].substring(1, 2);
		}
		// This one key is looked up as 金金水 instead.
		if (wuXing.equals("金金火")) {
			wuXing = "金金水";
		}
		return sancaiwugeData.getSanCaiWuGeAnaly(wuXing);
	}

	/*
	 * @param 名字的信息
	 * 
	 * @describe 获取三才分数
	 */
	public int getSanCaiSorce(DictionaryGuide.WordInfo[] firstName, DictionaryGuide.WordInfo[] lastName) {
		NameGuide.NameNature na = new NameGuide.NameNature(firstName, lastName);
		int score = 100;
		String query = "select * from sancai where ID=" + getSanCaiIndex(na.getTianGe(), na.getRenGe(), na.getDiGe());
		Cursor cursor = mDataManager.getSQLiteDatabase().rawQuery(query, null);
		// Works from the given names, not mWuGe. Each row whose label equals a JIXIONGSANCAI entry
		// adds that level's penalty; no row or no match leaves 100.
		while (cursor.moveToNext()) {
			String jixiong = cursor.getString(cursor.getColumnIndex("jixiong"));
			for (int i = 0; i < JIXIONGSANCAI.length; i++) {
				if (JIXIONGSANCAI[i].equals(jixiong)) {
					score += jiXiongScore[i];
					break;
				}
			}
		}
		cursor.close();
		return score;
	}

	public List<Map<String, String>> getSanCaiTitleElement() {
		String[] stringArray = mContext.getResources().getStringArray(R.array.naming_sancai);
		int[] waiGe = new int[] { mWuGe[FIELD_TIANGE], mWuGe[FIELD_RENFE], mWuGe[FIELD_DIFE] };
		String[] wuxingString = new String[3];
		List<Map<String, String>> mlist = new ArrayList<Map<String, String>>();
		// One map per naming_sancai entry, paired by position with tian, ren, di; keys hold the
		// name, the element label and its digit as a string. More than three entries make waiGe[i]
		// throw.
		for (int i = 0; i < stringArray.length; i++) {
			Map<String, String> map = new HashMap<String, String>();
			wuxingString[i] = getWuGeWuXing(waiGe[i])[0];
			map.put("sancai", stringArray[i]);
			map.put("wuxing", getWuGeWuXing(waiGe[i])[0]);
			map.put("wuxingbg", getWuGeWuXing(waiGe[i])[1]);
			mlist.add(map);
		}
		return mlist;
	}

	/*
	 * @describe 获得三才分数
	 */
	public int getSanCaiTotal() {
		// Level order here matches the jiXiongScore indexes.
		Map<String, Integer> wugeMap = new HashMap<String, Integer>();
		wugeMap.put(JIXIONG_DAJI, 0);
		wugeMap.put(JIXIONG_JI, 1);
		wugeMap.put(JIXIONG_ZHONGJI, 2);
		wugeMap.put(JIXIONG_JIDUOXIONG, 3);
		wugeMap.put(JIXIONG_JIXIONGBAN, 4);
		wugeMap.put(JIXIONG_XIONGDUOJI, 5);
		wugeMap.put(JIXIONG_DAXIONG, 6);

		int sanCaiIndex = getSanCaiIndex(mWuGe[FIELD_TIANGE], mWuGe[FIELD_RENFE], mWuGe[FIELD_DIFE]);
		DataManager.SanCaiWuGeData data = mDataManager.new SanCaiWuGeData();
		String jixiong = data.getSanCaiJiXiong(String.valueOf(sanCaiIndex));
		// A label outside these seven keys makes get return null and the unboxing throw
		// NullPointerException. Only the penalty (0 to -15) is returned, not a score out of 100.
		int jixiongScore = wugeMap.get(jixiong);
		return jiXiongScore[jixiongScore];
	}

	/*
	 * @describe 获得三才五格的分数
	 */
	public int getSanCaiWuGeScore() {
		int zongScore = getSanCaiTotal();
		// Example: a 中吉 sancai (-3) and a 半吉 zongge (-8), other totals 大吉 or 吉: 100 - 3 - 8 = 89.
		int score = zongScore + 100;
		score += getWuGeScore();
		return score;
	}

	/*
	 * @param 格局类型
	 */
	public int getWiGe(int wuGeType) {
		return mWuGe[wuGeType];
	}

	/**
	 * Returns the internal array, so writing to it changes this object.
	 */
	public int[] getWuGe() {
		return mWuGe;
	}

	/*
	 * @param 格局类型
	 * 
	 * @describe 取得五格分析结果
	 */
	public Spanned getWuGeAnaly(int wuGeType) {
		DataManager.SanCaiWuGeData sancaiwugeData = mDataManager.new SanCaiWuGeData();
		// The total is passed as a decimal string key.
		return sancaiwugeData.getWuGeAnaly(mWuGe[wuGeType] + "");
	}

	public int getWuGeScore() {
		int score = 0;
		int[] wuge = new int[] { mWuGe[0], mWuGe[1], mWuGe[2], mWuGe[3], mWuGe[4] };
		Map<String, Integer> wugeMap = new HashMap<String, Integer>();
		wugeMap.put(JIXIONG_DAJI, 0);
		wugeMap.put(JIXIONG_JI, 1);
		// A five-level scale for single totals, separate from the seven sancai levels; its values
		// are wuGeScoces columns.
		wugeMap.put(JIXIONG_BANJI, 2);
		wugeMap.put(JIXIONG_XIONG, 3);
		wugeMap.put(JIXIONG_DAXIONG, 4);
		for (int i = 0; i < 5; i++) {
			DataManager.SanCaiWuGeData data = mDataManager.new SanCaiWuGeData();
			String jixiong = data.getWuGeJiXiong(wuge[i] + "");
			int wuGeFenShu = wugeMap.get(jixiong);
			// Recorded before the waige skip, so jixiong[4] is filled even when its penalty is
			// left out.
			this.jixiong[i] = wuGeFenShu;
			if (isSingleName && i == 4) {
				continue;
			}
			// Example: a 凶 renge adds wuGeScoces[2][3] = -15.
			score += wuGeScoces[i][wuGeFenShu];

		}
		return score;
	}

	/**
	 * 得到标题显示信息
	 * 
	 * @param i
	 * @return 数组按顺序名称、格数、五行、五行序号
	 */
	public String[] getWuGeTitleElement(int i) {
		// The same i indexes the naming_wuge names and mWuGe, so they line up only if the resource
		// lists names in FIELD_* order.
		String[] stringArray = mContext.getResources().getStringArray(R.array.naming_wuge);
		String[] wuxingStr = new String[4];
		wuxingStr[0] = stringArray[i];
		wuxingStr[1] = String.valueOf(mWuGe[i]);
		String[] wuGeWuXing = getWuGeWuXing(mWuGe[i]);
		wuxingStr[2] = wuGeWuXing[0];
		wuxingStr[3] = wuGeWuXing[1];
		return wuxingStr;
	}

	/*
	 * @param 姓名笔画
	 */
	public String[] getWuGeWuXing(int wuGeType) {
		String[] wuXing = mContext.getResources().getStringArray(R.array.naming_sancaiwuxing);

		// Maps a total to its last digit shifted down one: 1 gives 0, 10 gives 9, 12 gives 1; the
		// resource needs ten entries. The digit is also returned as a string.
		int wuXingNumber = (((wuGeType + 9)) % 10);
		String[] strings = new String[] { wuXing[wuXingNumber], String.valueOf(wuXingNumber) };
		return strings;
	}

	/*
	 * @param eg:<br>( FIELD_ZONGGE, 1 ) <br>( FIELD_TIANGE, 1 ) <br>( FIELD_RENFE, 1 ) <br>( FIELD_DIFE, 1 )<br>
	 * ( FIELD_WAIGE, 1)
	 * 
	 * @describe 设置五格
	 */
	public void setWuGe(int wugeType, int wugeNumber) {
		// Writes into the current array, so anyone holding the getWuGe result sees the change.
		mWuGe[wugeType] = wugeNumber;
	}

	/*
	 * @param 五个格（挨个排列起来） {1,2,3,4,5}
	 */
	public void setWuGe(int zongGe, int tianGe, int renge, int diGe, int waiGe) {
		// Replaces the array, so arrays handed out earlier by getWuGe no longer track this object.
		this.mWuGe = new int[] { zongGe, tianGe, renge, diGe, waiGe };

	}

}
