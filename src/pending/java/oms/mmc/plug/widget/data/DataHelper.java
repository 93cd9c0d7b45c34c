/*
 * Static helpers that format almanac strings, look up values in library tables and resource
 * arrays, make the light background of a bitmap see-through, and read the holiday dates for the
 * chosen region from an asset file.
 */
package oms.mmc.plug.widget.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.core.log.LG;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.plug.widget.modul.R;
import oms.mmc.plug.widget.pref.PreferenceUtils;
import oms.mmc.plug.widget.util.LanguageUtils;

public class DataHelper implements CommonData {

	/**
	 * Both arguments are reduced mod 12; a negative argument keeps its sign and would index
	 * outside the table. If month index i is not found in row j, k stays 0 and the first names are
	 * used.
	 */
	public static String getZhiShiXingShen(Context context, int yearZhi, int monthZhi) {
		int i = monthZhi % 12;
		int j = yearZhi % 12;
		int k = 0;
		_i: for (int a = 0; a < HuangLiFactory.DATA_XINGSHEN[j].length; a++) {
			if (HuangLiFactory.DATA_XINGSHEN[j][a] == i) {
				k = a;
				break _i;
			}
		}

		String[] ns = getStringArray(context, R.array.almanac_zhirixingshen);
		String[] ss = getStringArray(context, R.array.almanac_zhirixingshen_dao);
		String n = ns[k];
		String s = ss[k];
		// The two resource arrays are read in parallel by index k and joined with no separator.
		return n + s;
	}

	/**
	 * Recycles resBitmap, so the caller must not use it after this call. Returns a new ARGB_8888
	 * bitmap of the same size.
	 */
	public static Bitmap processBitmap(Context ctx, Bitmap resBitmap) {
		// 去除背景，变为透明色，然后生成一份bitmap
		int[] dataPixel = null;
		int tmpW = resBitmap.getWidth();
		int tmpH = resBitmap.getHeight();
		int pix_cnt = tmpW * tmpH; // resBitmap像素个数
		dataPixel = new int[pix_cnt];
		resBitmap.getPixels(dataPixel, 0, tmpW, 0, 0, tmpW, tmpH);

		Bitmap destBitmap = Bitmap.createBitmap(tmpW, tmpH, Bitmap.Config.ARGB_8888);
		// 回收原位图
		resBitmap.recycle();
		resBitmap = null;

		int[] desDataPixel = new int[pix_cnt];

		int i = 0;
		int d;
		int r, g, b, a;
		for (i = 0; i < pix_cnt; i++) {
			d = dataPixel[i];
			r = Color.red(d);
			g = Color.green(d);
			b = Color.blue(d);
			a = Color.alpha(d);

			if (r > 200 && g > 200 && b >= 95) { // 偏亮的背景色按蓝色分量变为半透明
				// Alpha falls as blue rises: b=95 gives 160*255/160=255 (opaque), b=175 gives
				// 80*255/160=127, b=255 gives 0 (fully clear).
				desDataPixel[i] = Color.argb((255 - b) * 255 / 160, r, g, b);
			} else { // 保持原有颜色不变
				desDataPixel[i] = Color.argb(a, r, g, b);
			}
		}

		destBitmap.setPixels(desDataPixel, 0, destBitmap.getWidth(), 0, 0, destBitmap.getWidth(), destBitmap.getHeight());
		return destBitmap;
	}

	/**
	 * Null or empty input gives "", and each '#' becomes a space.
	 */
	public static String optString(String json) {
		if (TextUtils.isEmpty(json)) {
			return "";
		}

		if (json.contains("#")) {
			json = json.replaceAll("#", " ");
		}

		return json;
	}

	public static String optStringWithSpace(String json) {
		// Removes every space, so the '#' separators and any spaces already in the text all
		// vanish.
		return optString(json).replaceAll(" ", "");
	}

	public static String optContentStr(Context context, String json) {
		String defString = " ";
		int type = LanguageUtils.getLanguageCode(context);
		// Language code 4 joins items with a comma and a space; every other code uses a single
		// space.
		if (4 == type) {
			defString = ", ";
		}

		if (TextUtils.isEmpty(json)) {
			return "";
		}

		if (json.contains("#")) {
			json = json.replaceAll("#", defString);
		}

		return json;
	}

	/**
	 * Returns null, not an empty array, for null or empty input, so callers must check. As with
	 * String.split, trailing empty items are dropped.
	 */
	public static String[] spiltString(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}

		return json.split("#");
	}

	private static final String[] getStringArray(Context context, int resId) {
		return context.getResources().getStringArray(resId);
	}

	/**
	 * Reads asset h<year>.txt, where a line containing "###" opens a section; only lines after the
	 * tag whose text holds the user's region label are kept. With lines "### A", "x", "### B", "y"
	 * and label B, the result is ["y"].
	 */
	public static List<String> getCountryFeast(Context context, int year) {

		List<String> dates = new ArrayList<String>();

		try {
			int country = PreferenceUtils.getRegion(context);
			// Regions below 3 skip the file and get an empty list.
			if (!(year > 2016 && year < 2015) && country >= 3) {
				String[] array = context.getResources().getStringArray(R.array.alc_setting_region);
				String filePath = "h" + year + ".txt";
				LG.i("[feast date] filePath：" + filePath);
				InputStream is = context.getAssets().open(filePath);

				if (is == null)
					LG.i("[feast date] is null");

				LG.i("[feast date] country:" + array[country]);

				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				try {
				String date = null;
				boolean getPoint = false;
				while ((date = reader.readLine()) != null) {
					if (date.contains("###")) {
						LG.i("[feast date] Tag" + date);
						if (date.contains(array[country])) {
							// 标签行本身不加入结果
							getPoint = true;
							continue;
						} else {
							// A tag for another region stops collection, and because getPoint is
							// then false that tag line is not added either.
							getPoint = false;
						}
					}

					if (getPoint) {
						dates.add(date);
						LG.i("[feast date]" + date);
					}

				}
				} finally {
					reader.close();
				}

			} else {
				LG.i("[feast date] 不在时间范围内~");
			}

		} catch (Exception e) {
			// Any failure, such as a missing asset or a region beyond the label array, is
			// swallowed, and whatever lines were already collected are returned.
			e.printStackTrace();
		}

		return dates;

	}

}
