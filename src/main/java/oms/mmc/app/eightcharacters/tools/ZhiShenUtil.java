/*
 * Performs the same lookup as ZhiShenJianChengUtils with an identical ZHISHEN table, but takes
 * names from oms_mmc_shishen instead. sbg selects the row and each banggans entry a column.
 * Results are either joined into a string passed through StringUtils.getString or returned as raw
 * indices.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.app.eightcharacters.R;

/**
 * 八字十神工具类
 */
public class ZhiShenUtil {

	/**
	 * Row and column indices both run from 0 to 9. Example: ZHISHEN[2][0] is 9.
	 */
	final static int[][] ZHISHEN = {{0, 1, 3, 2, 5, 4, 7, 6, 9, 8}, {1, 0, 2, 3, 4, 5, 6, 7, 8, 9}, {9, 8, 0, 1, 3, 2, 5, 4, 7, 6}, {8, 9, 1, 0, 2, 3, 4, 5, 6, 7}, {7, 6, 9, 8, 0, 1, 3, 2, 5, 4},
		{6, 7, 8, 9, 1, 0, 2, 3, 4, 5}, {5, 4, 7, 6, 9, 8, 0, 1, 3, 2}, {4, 5, 6, 7, 8, 9, 1, 0, 2, 3}, {3, 2, 5, 4, 7, 6, 9, 8, 0, 1}, {2, 3, 4, 5, 6, 7, 8, 9, 1, 0}};

	public static String getZhiShen(Context context, int sbg, int[] banggans) {
		Resources res = context.getResources();
		return getZhiShen(res, sbg, banggans);
	}

	public static String getZhiShen(Resources res, int sbg, int[] banggans) {
		String zs = "";
		int j = 0;
		for (; j < banggans.length; j++) {
			int bg = banggans[j];
			zs += res.getStringArray(R.array.oms_mmc_shishen)[ZHISHEN[sbg][bg]];
		}
		zs = StringUtils.getString(zs);
		return zs;
	}

	public static int[] getZhiShen(int sbg, int[] banggans) {
		// The output keeps the order and length of banggans, and an empty input gives an empty
		// array.
		int[] zs = new int[banggans.length];
		int j = 0;
		for (; j < banggans.length; j++) {
			int bg = banggans[j];
			zs[j] = ZHISHEN[sbg][bg];
		}
		return zs;
	}

	/**
	 * 正官
	 */
	public static final int ZHENGUAN = 6;
	/**
	 * 七杀
	 */
	public static final int QISHA = 7;

	public static final int ZHENCAI = 4;

	public static final int PAINCAI = 5;

}
