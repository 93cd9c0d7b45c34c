/*
 * Fetches the ji or xi zodiac text through DataManager for a zodiac index kept 0-based here and
 * passed 1-based as a string, so index 0 is looked up as "1".
 */
package oms.mmc.naming.modul;

import android.content.Context;
import android.text.Spanned;

public class ShengXiaoGuide {

	private int shengXiaoIndex = 0;

	public ShengXiaoGuide(int shengXiaoIndex) {
		this.shengXiaoIndex = shengXiaoIndex;
	}

	/**
	 * 取得生肖分析
	 *
	 * @param context
	 * @param sort : ji 或 xi
	 */
	private Spanned getShengXiaoXiJi(Context context, String sort) {
		// Each call goes through initInstantiate and builds a new ShengXiaoData.
		int shengXiaoJi = shengXiaoIndex + 1;
		DataManager dm = DataManager.initInstantiate(context);
		DataManager.ShengXiaoData sxData = dm.new ShengXiaoData();

		return sxData.getShengXiaoXiJi(sort, "" + shengXiaoJi);
	}


	/**
	 * 生肖分析（ji）
	 * @param context
	 */
	public Spanned getShengXiaoJi(Context context) {
		return getShengXiaoXiJi(context, "ji");
	}

	/**
	 * 生肖分析（xi）
	 * @param context
	 */
	public Spanned getShengXiaoXi(Context context) {
		return getShengXiaoXiJi(context, "xi");
	}

}
