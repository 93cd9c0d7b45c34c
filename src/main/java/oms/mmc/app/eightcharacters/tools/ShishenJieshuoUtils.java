/*
 * Maps a day stem and a target stem or branch to a shishen category index in 0..9 through two
 * lookup tables. Callers get either that index directly or a string picked by it from a
 * string-array resource. Each text lookup has a Context overload that only forwards
 * context.getResources() to the Resources version. Single-pillar text methods index a per-pillar
 * array. The pillar lunming methods merge the stem and branch categories into one index into a
 * shared array. Both tables are indexed [rigan][target], so a day stem outside 0..9, or a stem
 * outside 0..9 or branch outside 0..11, throws ArrayIndexOutOfBoundsException.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.numerology.Lunar;

public class ShishenJieshuoUtils {
	/**
	 * Rows are day stems and columns are target stems, both 0..9 in the order of the row comments.
	 * Each row is a permutation of 0..9 with 0 on the diagonal, so a stem compared with itself
	 * yields category 0. Example: row 0, column 2 gives 3.
	 */
	static final int[][] TIANGAN_SHISHEN = new int[][]{
		{ 0, 1, 3, 2, 5, 4, 7, 6, 9, 8 },//甲
		{ 1, 0, 2, 3, 4, 5, 6, 7, 8, 9 },//乙
		{ 9, 8, 0, 1, 3, 2, 5, 4, 7, 6 },//丙
		{ 8, 9, 1, 0, 2, 3, 4, 5, 6, 7 },//丁
		{ 7, 6, 9, 8, 0, 1, 3, 2, 5, 4 },//戊
		{ 6, 7, 8, 9, 1, 0, 2, 3, 4, 5 },//己
		{ 5, 4, 7, 6, 9, 8, 0, 1, 3, 2 },//庚
		{ 4, 5, 6, 7, 8, 9, 1, 0, 2, 3 },//辛
		{ 3, 2, 5, 4, 7, 6, 9, 8, 0, 1 },//壬
		{ 2, 3, 4, 5, 6, 7, 8, 9, 1, 0 } };//癸
	
	/**
	 * Rows are day stems 0..9, columns are branches 0..11, and values are categories 0..9. Twelve
	 * columns share ten values, so some categories repeat within a row; row 0 holds 4 and 5 twice
	 * each. Example: row 0, column 0 gives 8.
	 */
	static final int[][] DIZHI_SHISHEN = new int[][]{
		{ 8, 4, 0, 1, 5, 3, 2, 4, 7, 6, 5, 9 },//甲
		{ 9, 5, 1, 0, 4, 2, 3, 5, 6, 7, 4, 8 },//乙
		{ 6, 2, 9, 8, 3, 0, 1, 2, 5, 4, 3, 7 },//丙
		{ 7, 3, 8, 9, 2, 1, 0, 3, 4, 5, 2, 6 },//丁
		{ 4, 1, 7, 6, 0, 9, 8, 1, 3, 2, 0, 5 },//戊
		{ 5, 0, 6, 7, 1, 8, 9, 0, 2, 3, 1, 4 },//己
		{ 2, 8, 5, 4, 9, 7, 6, 8, 0, 1, 9, 3 },//庚
		{ 3, 9, 4, 5, 8, 6, 7, 9, 1, 0, 8, 2 },//辛
		{ 1, 6, 3, 2, 7, 5, 4, 6, 9, 8, 7, 0 },//壬
		{ 0, 7, 2, 3, 6, 4, 5, 7, 8, 9, 6, 1 } };//癸

	public static String getNianganShishenStr(Context context, int rigan, int targetGan){
		return getNianganShishenStr(context.getResources(), rigan, targetGan);
	}
	/**
	 * The resource array needs an entry for every value the table can return, that is at least ten
	 * strings, or indexing it throws ArrayIndexOutOfBoundsException.
	 */
	public static String getNianganShishenStr(Resources resources, int rigan, int targetGan){
		String[] shishenStrs = resources.getStringArray(R.array.oms_mmc_shishen_jieshuo_niangan);

		int index = TIANGAN_SHISHEN[rigan][targetGan];
		return shishenStrs[index];
	}

	public static String getNianzhiShishenStr(Context context, int rigan, int targetZhi){
		return getNianzhiShishenStr(context.getResources(), rigan, targetZhi);
	}

	/**
	 * Same lookup as the stem version but through DIZHI_SHISHEN, so targetZhi may range 0..11
	 * while the resulting index stays within 0..9.
	 */
	public static String getNianzhiShishenStr(Resources resources, int rigan, int targetZhi){
		String[] shishenStrs = resources.getStringArray(R.array.oms_mmc_shishen_jieshuo_nianzhi);

		int index = DIZHI_SHISHEN[rigan][targetZhi];
		return shishenStrs[index];
	}

	public static String getYueganShishenStr(Context context, int rigan, int targetGan){
		return getYueganShishenStr(context.getResources(), rigan, targetGan);
	}

	/**
	 * The pillar text methods differ only in which resource array they read; the row is always the
	 * day stem, so every category is relative to it.
	 */
	public static String getYueganShishenStr(Resources resources, int rigan, int targetGan){
		String[] shishenStrs = resources.getStringArray(R.array.oms_mmc_shishen_jieshuo_yuegan);

		int index = TIANGAN_SHISHEN[rigan][targetGan];
		return shishenStrs[index];
	}

	public static String getYuezhiShishenStr(Context context, int rigan, int targetZhi){
		return getYuezhiShishenStr(context.getResources(), rigan, targetZhi);
	}

	public static String getYuezhiShishenStr(Resources resources, int rigan, int targetZhi){
		String[] shishenStrs = resources.getStringArray(R.array.oms_mmc_shishen_jieshuo_yuezhi);

		int index = DIZHI_SHISHEN[rigan][targetZhi];
		return shishenStrs[index];
	}

	public static String getRizhiShishenStr(Context context, int rigan, int targetZhi){ return getRizhiShishenStr(context.getResources(), rigan, targetZhi); }
	public static String getRizhiShishenStr(Resources resources, int rigan, int targetZhi){
		String[] shishenStrs = resources.getStringArray(R.array.oms_mmc_shishen_jieshuo_rizhi);

		int index = DIZHI_SHISHEN[rigan][targetZhi];
		return shishenStrs[index];
	}

	public static String getShiganShishenStr(Context context, int rigan, int targetGan){
		return getShiganShishenStr(context.getResources(), rigan, targetGan);
	}

	public static String getShiganShishenStr(Resources resources, int rigan, int targetGan){
		String[] shishenStrs = resources.getStringArray(R.array.oms_mmc_shishen_jieshuo_shigan);
		int index = TIANGAN_SHISHEN[rigan][targetGan];
		return shishenStrs[index];
	}

	public static String getShizhiShishenStr(Context context, int rigan, int targetZhi){
		return getShizhiShishenStr(context.getResources(), rigan, targetZhi);
	}

	public static String getShizhiShishenStr(Resources resources, int rigan, int targetZhi){
		String[] shishenStrs = resources.getStringArray(R.array.oms_mmc_shishen_jieshuo_shizhi);
		int index = DIZHI_SHISHEN[rigan][targetZhi];
		return shishenStrs[index];
	}


	public static String getNianzhuLunmingStr(Context context, Lunar lunar){
		return getNianzhuLunmingStr(context.getResources(), lunar);
	}
	/**
	 * Takes the day stem and the year stem and branch from the Lunar cyclical values, looks up
	 * both categories and combines them as stemCategory * 10 + branchCategory. Both parts are
	 * 0..9, so the index spans 0..99 and the lunming array needs 100 entries.
	 */
	public static String getNianzhuLunmingStr(Resources resources, Lunar lunar){
		int rigan = Lunar.getTianGanIndex(lunar.getCyclicalDay());
		int niangan = Lunar.getTianGanIndex(lunar.getCyclicalYear());
		int nianzhi = Lunar.getDiZhiIndex(lunar.getCyclicalYear());
		
		String[] shishenStrs = resources.getStringArray(R.array.oms_mmc_shishen_jieshuo_ganzhi_lunming);
		
		int nianganShishenIndex = TIANGAN_SHISHEN[rigan][niangan];
		int nianzhiShishenIndex = DIZHI_SHISHEN[rigan][nianzhi];
		
		// Example: day stem 0, year stem 2 and year branch 0 give categories 3 and 8, so index 38;
		// the factor 10 keeps every category pair at a distinct slot.
		int index = nianganShishenIndex * 10 + nianzhiShishenIndex;
		return shishenStrs[index];
	}
	
	
	
	
	public static String getYuezhuLunmingStr(Context context, Lunar lunar){
		return getYuezhuLunmingStr(context.getResources(), lunar);
	}
	/**
	 * Same combination as the year pillar but from the cyclical month. It reads the same lunming
	 * array, so equal category pairs from different pillars yield the same text.
	 */
	public static String getYuezhuLunmingStr(Resources resources, Lunar lunar){
		int rigan = Lunar.getTianGanIndex(lunar.getCyclicalDay());
		int yuegan = Lunar.getTianGanIndex(lunar.getCyclicalMonth());
		int yuezhi = Lunar.getDiZhiIndex(lunar.getCyclicalMonth());
		String[] shishenStrs = resources.getStringArray(R.array.oms_mmc_shishen_jieshuo_ganzhi_lunming);
		
		int yueganShishenIndex = TIANGAN_SHISHEN[rigan][yuegan];
		int yuezhiShishenIndex = DIZHI_SHISHEN[rigan][yuezhi];
		int index = yueganShishenIndex * 10 + yuezhiShishenIndex;
		return shishenStrs[index];
	}
	
	
	
	public static String getShizhuLunmingStr(Context context, Lunar lunar){
		return getShizhuLunmingStr(context.getResources(), lunar);
	}
	/**
	 * Hour-pillar version built from getCyclicalTime; order matters, since categories 0 and 9 give
	 * index 9 while 9 and 0 give 90.
	 */
	public static String getShizhuLunmingStr(Resources resources, Lunar lunar){
		int rigan = Lunar.getTianGanIndex(lunar.getCyclicalDay());//日干
		int shigan = Lunar.getTianGanIndex(lunar.getCyclicalTime());//时干
		int shizhi = Lunar.getDiZhiIndex(lunar.getCyclicalTime());//时支
		String[] shishenStrs = resources.getStringArray(R.array.oms_mmc_shishen_jieshuo_ganzhi_lunming);
		
		int shiganIndex = TIANGAN_SHISHEN[rigan][shigan];
		int shizhiIndex = DIZHI_SHISHEN[rigan][shizhi];
		int index = shiganIndex * 10 + shizhiIndex;
		return shishenStrs[index];
	}
	
	
	
	
	
	/**
	 * The index getters return the raw table value without touching resources. The year, month and
	 * hour stem variants are identical apart from their names.
	 */
	public static int getNianganShishenIndex(int rigan, int targetGan){
		return TIANGAN_SHISHEN[rigan][targetGan];
	}
	
	public static int getYueganShishenIndex(int rigan, int targetGan){
		return TIANGAN_SHISHEN[rigan][targetGan];
	}
	
	public static int getShiganShishenIndex(int rigan, int targetGan){
		return TIANGAN_SHISHEN[rigan][targetGan];
	}
	
	
	/**
	 * The four branch variants below are likewise identical, reading DIZHI_SHISHEN with targetZhi
	 * 0..11.
	 */
	public static int getRizhiShishenIndex(int rigan, int targetZhi){
		return DIZHI_SHISHEN[rigan][targetZhi];
	}
	
	public static int getYuezhiShishenIndex(int rigan, int targetZhi){
		return DIZHI_SHISHEN[rigan][targetZhi];
	}
	
	public static int getNianzhiShishenIndex(int rigan, int targetZhi){
		return DIZHI_SHISHEN[rigan][targetZhi];
	}
	
	public static int getShizhiShishenIndex(int rigan, int targetZhi){
		return DIZHI_SHISHEN[rigan][targetZhi];
	}

}
