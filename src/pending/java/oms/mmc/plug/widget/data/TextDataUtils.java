/*
 * Picks localized week-day labels and the "yi" and "ji" captions from app resources by a numeric
 * code.
 */
package oms.mmc.plug.widget.data;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.plug.widget.helper.DateHelper;
import oms.mmc.plug.widget.modul.R;

public class TextDataUtils {
	/** 获取周标签 **/
	public static String[] getWeekDay(Context context, int headDay) {
		Resources res = context.getResources();
		String[] str;
		// Head day 0 or 1 takes the _s label set; every other value takes the _e set.
		if (headDay == 0 || headDay == 1) {
			str = DateHelper.getWidgetWeekDaysLable_s(context, res);
		} else {
			str = DateHelper.getWidgetWeekDaysLable_e(context, res);
		}
		return str;
	}

	/** 解析宜 **/
	public static String getYi(Context context, int type) {
		String yi = "";
		Resources res = context.getResources();
		// Codes 0 to 3 each pick one resource; any other code returns "".
		if (type == 0) {
			yi = res.getString(R.string.alc_data_yi_cn_s);
		} else if (type == 1) {
			yi = res.getString(R.string.alc_data_yi_cn_h);
		} else if (type == 2) {
			yi = res.getString(R.string.alc_data_yi_cn_t);
		} else if (type == 3) {
			yi = res.getString(R.string.alc_data_yi_cn_e);
		}
		return yi;
	}

	/** 解析忌 **/
	public static String getJi(Context context, int type) {
		String yi = "";
		Resources res = context.getResources();
		// Uses the same 0 to 3 mapping as getYi, with the matching ji resources; other codes
		// return "".
		if (type == 0) {
			yi = res.getString(R.string.alc_data_ji_cn_s);
		} else if (type == 1) {
			yi = res.getString(R.string.alc_data_ji_cn_h);
		} else if (type == 2) {
			yi = res.getString(R.string.alc_data_ji_cn_t);
		} else if (type == 3) {
			yi = res.getString(R.string.alc_data_ji_cn_e);
		}
		return yi;
	}
}
