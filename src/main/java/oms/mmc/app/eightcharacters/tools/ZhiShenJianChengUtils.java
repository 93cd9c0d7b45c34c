/*
 * Maps pairs of stem indices to positions in the oms_mmc_shishen_jian string array through the
 * 10×10 ZHISHEN table. sbg picks the row and each entry of banggans picks the column. Results come
 * back as one joined string passed through StringUtils.getString, as a three-slot array of single
 * characters, or as the raw table values. The Context overloads only fetch Resources and delegate.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.app.eightcharacters.R;

public class ZhiShenJianChengUtils {

	/**
	 * Every row is a permutation of 0 to 9, so each value selects exactly one array entry.
	 * Example: ZHISHEN[0][2] is 3, which selects entry 3. Both indices must lie in 0 to 9.
	 */
	final static int[][] ZHISHEN = {{0, 1, 3, 2, 5, 4, 7, 6, 9, 8},
			{1, 0, 2, 3, 4, 5, 6, 7, 8, 9},
			{9, 8, 0, 1, 3, 2, 5, 4, 7, 6},
			{8, 9, 1, 0, 2, 3, 4, 5, 6, 7},
			{7, 6, 9, 8, 0, 1, 3, 2, 5, 4},
			{6, 7, 8, 9, 1, 0, 2, 3, 4, 5},
			{5, 4, 7, 6, 9, 8, 0, 1, 3, 2},
			{4, 5, 6, 7, 8, 9, 1, 0, 2, 3},
			{3, 2, 5, 4, 7, 6, 9, 8, 0, 1},
			{2, 3, 4, 5, 6, 7, 8, 9, 1, 0}};

	public static String getZhiShen(Context context, int sbg, int[] banggans) {
		Resources res = context.getResources();
		return getZhiShen(res, sbg, banggans);
	}
	
	public static String[] getFuXing(Context context, int sbg, int[] banggans){
		Resources res = context.getResources();
		return getFuXing(res,sbg,banggans);
	}

	public static String getZhiShen(Resources res, int sbg, int[] banggans) {
		String zs = "";
		int j = 0;
		for (; j < banggans.length; j++) {
			int bg = banggans[j];
			zs += res.getStringArray(R.array.oms_mmc_shishen_jian)[ZHISHEN[sbg][bg]];
		}
		zs = StringUtils.getString(zs);
		return zs;
	}
	/***
	 * 输出副星字符串数组
	 * **/
	public static String[] getFuXing(Resources res, int sbg, int[] banggans){
		String zs = "";
		int j = 0;
		for (; j < banggans.length; j++) {
			int bg = banggans[j];
			zs += res.getStringArray(R.array.oms_mmc_shishen_jian)[ZHISHEN[sbg][bg]];
		}
		// Splits the joined text into one character per slot, padding with empty strings when the
		// length is 1 or 2. Any other length, including the empty result from an empty banggans,
		// leaves all three slots null.
		String[] zss = new String[3];
		if(zs.length() == 3){
			zss[0] = zs.substring(0, 1);
			zss[1] = zs.substring(1, 2);
			zss[2] = zs.substring(2, 3);
		}else if(zs.length() == 2){
			zss[0] = zs.substring(0, 1);
			zss[1] = zs.substring(1, 2);
			zss[2] = "";
		}else if(zs.length() == 1){
			zss[0] = zs.substring(0, 1);
			zss[1] = "";
			zss[2] = "";
		}
		return zss;
	}
	

	public static int[] getZhiShen(int sbg, int[] banggans) {
		int[] zs = new int[banggans.length];
		int j = 0;
		for (; j < banggans.length; j++) {
			int bg = banggans[j];
			zs[j] = ZHISHEN[sbg][bg];
		}
		return zs;
	}

	/**
	 * These values lie in the table's 0 to 9 range, so they can equal values returned by the int
	 * getZhiShen.
	 */
	public static final int ZHENGUAN = 6;
	
	public static final int QISHA = 7;
	
	public static final int ZHENCAI = 4;
	
	public static final int PAINCAI = 5;
	
	

}
