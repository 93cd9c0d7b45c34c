/*
 * Looks up a pair of stem indices from a sex-specific table, using rgan as the row, and tests
 * other stems against that pair. It can count matches among the chart's ngan, ygan and sgan, list
 * the years whose year stem hits the pair, or check a single year. All three methods choose the
 * table the same way, so sex must be 0 or 1.
 */
package oms.mmc.app.eightcharacters.tools;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.numerology.Lunar;

public class ZhengyuanTaohuaUtils {

	/**正缘桃花*/
	public static int[][] ZHENGYUAN_TAOHUA_MALE = new int[][]{
	        {4,5},//甲
	        {4,5},//乙
	        {6,7},//丙
	        {6,7},//丁
	        {8,9},//戊
	        {8,9},//己
	        {0,1},//庚
	        {0,1},//辛
	        {2,3},//壬
	        {2,3}//癸
	};
	
	public static int[][] ZHENGYUAN_TAOHUA_FEMALE = new int[][]{
	        {6,7},//甲
	        {6,7},//乙
	        {8,9},//丙
	        {8,9},//丁
	        {0,1},//戊
	        {0,1},//己
	        {2,3},//庚
	        {2,3},//辛
	        {4,5},//壬
	        {4,5}//癸
	};
	
	
	/**
	 * 正缘桃花有几个，以日干为主，
	 * @param lunar
	 * @param sex	0表示女士，1表示男士
	 * @return
	 */
	public static int getZhengyuanTaohuaCount(Lunar lunar,int sex) {
		int ngan = LunarUtils.getNiangan(lunar);
		int ygan = LunarUtils.getYuegan(lunar);
		int rgan = LunarUtils.getRigan(lunar);
		int sgan = LunarUtils.getShigan(lunar);
		int a = 0;
		int[] cargans = new int[0];
		// Any sex other than 0 or 1 keeps the empty array, so the loop never runs and the count is
		// 0.
		if (sex == 0) {
			cargans = ZHENGYUAN_TAOHUA_FEMALE[rgan];
		} else if(sex == 1) {
			cargans = ZHENGYUAN_TAOHUA_MALE[rgan];
		}
		int size = 0;
		// Each of the three stems is tested against both entries of the row. The two entries in a
		// row differ, so each stem adds at most one and the result is 0 to 3. Example: rgan 0 with
		// sex 1 gives {4,5}, and ngan 4, ygan 5, sgan 9 return 2. The day stem itself is never
		// compared.
		for (; a < cargans.length; a++) {
			int tt = cargans[a];
			if (ngan == tt) {
				size++;
			}
			if (ygan == tt) {
				size++;
			}
			if (sgan == tt) {
				size++;
			}
		}
		return size;
	}
	
	/**
	 * 获取流年的正缘桃花
	 * @param lunar
	 * @param sex	0表示女士，1表示男士
	 * @return
	 */
	public static List<Integer> getLiunianTaohua(Lunar lunar,int sex){
		int rgan = LunarUtils.getRigan(lunar);
		int[] cargans = new int[0];
		if (sex == 0) {
			cargans = ZHENGYUAN_TAOHUA_FEMALE[rgan];
		} else if(sex == 1) {
			cargans = ZHENGYUAN_TAOHUA_MALE[rgan];
		}
		List<Integer> tarr = new ArrayList<Integer>();
		// Scans a fixed range of years with an exclusive upper bound and keeps, in ascending
		// order, each year whose stem equals either entry. Reading cargans[0] and cargans[1]
		// requires sex 0 or 1.
		for (int i = 2014; i < 2050; i++) {
			int ngan = LunarUtils.getNiangan(i);
			if(ngan == cargans[0] || ngan == cargans[1]){
				tarr.add(i);
			}
		}
		return tarr;
	}
	
	public static boolean isHaveLiunianTaohua(Lunar lunar,int year,int sex){
		int rgan = LunarUtils.getRigan(lunar);
		int[] cargans = new int[0];
		if (sex == 0) {
			cargans = ZHENGYUAN_TAOHUA_FEMALE[rgan];
		} else if(sex == 1) {
			cargans = ZHENGYUAN_TAOHUA_MALE[rgan];
		}
		boolean have = false;
		// Applies the same test as getLiunianTaohua to one year, so the two methods agree for any
		// year in that method's range.
		int ngan = LunarUtils.getNiangan(year);
		if(ngan == cargans[0] || ngan == cargans[1]){
			have = true;
		}
		return have;
	}
}
