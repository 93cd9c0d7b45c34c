/*
 * Turns a birth chart into five-element figures and health text. The Str methods pass WuxingUtils
 * proportion strings straight through, the int methods parse those same strings into whole
 * numbers, and the health methods pick entries from string-array resources by an element index.
 * That index comes from the day stem and is kept in the static wuxingIndex, which only
 * getJiankangFenxiSimple sets. getYihuanJibing, getYifaZhengzhuang, getBaochiJiankang and
 * getJuzhuFangwei read wuxingIndex and ignore their lunar argument, so call getJiankangFenxiSimple
 * for the same chart first.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.numerology.Lunar;

public class JiankangYangshengUtils {

	/**
	 * 模块名：得到金属性的百分比字符串
	 */
	public static String getGoldProgressStr(Lunar lunar){
		return WuxingUtils.getGoldProportionStr(lunar);
	}
	
	/**
	 * 模块名：得到木属性的百分比字符串
	 */
	public static String getWoodProgressStr(Lunar lunar){
		return WuxingUtils.getWoodProportionStr(lunar);
	}
	
	/**
	 * 模块名：得到水属性的百分比字符串
	 */
	public static String getWaterProgressStr(Lunar lunar){
		return WuxingUtils.getWaterProportionStr(lunar);
	}
	
	/**
	 * 模块名：得到火属性的百分比字符串
	 */
	public static String getFireProgressStr(Lunar lunar){
		return WuxingUtils.getFireProportionStr(lunar);
	}
	
	/**
	 * 模块名：得到土属性的百分比字符串
	 */
	public static String getEarthProgressStr(Lunar lunar){
		return WuxingUtils.getEarthProportionStr(lunar);
	}
	
	
	/**
	 * 模块名：得到金属性的百分比
	 */
	public static int getGoldProgress(Lunar lunar){
		return getProgressByProportion(WuxingUtils.getGoldProportionStr(lunar));
	}
	
	/**
	 * 模块名：得到木属性的百分比
	 */
	public static int getWoodProgress(Lunar lunar){
		return getProgressByProportion(WuxingUtils.getWoodProportionStr(lunar));
	}
	
	/**
	 * 模块名：得到水属性的百分比
	 */
	public static int getWaterProgress(Lunar lunar){
		return getProgressByProportion(WuxingUtils.getWaterProportionStr(lunar));
	}
	
	/**
	 * 模块名：得到火属性的百分比
	 */
	public static int getFireProgress(Lunar lunar){
		return getProgressByProportion(WuxingUtils.getFireProportionStr(lunar));
	}
	
	/**
	 * 模块名：得到土属性的百分比
	 */
	public static int getEarthProgress(Lunar lunar){
		return getProgressByProportion(WuxingUtils.getEarthProportionStr(lunar));
	}
	
	
	/**
	 * Reads only the first two characters as an integer, so the string must begin with two digits;
	 * a string starting "42" yields 42, and a shorter or non-numeric start throws.
	 */
	private static int getProgressByProportion(String proportionStr){
		return Integer.parseInt(proportionStr.substring(0, 2));
	}
	
	/**
	 * 模块名：得到用神id
	 * @param context
	 * @param lunar
	 * @return int
	 */
	public static int getWuxingIndex(Context context,Lunar lunar){
		// Builds a new XiYongGuide on every call, so nothing is cached between calls.
		return new XiYongGuide(lunar, context).getXiyongshenIndex();
	}
	
	/**
	 * 模块名：得到日干五行ID
	 * @param lunar
	 * @return int
	 */
	public static int getRiGanWuXingID(Lunar lunar){
		// Halving the stem index pairs the ten stems into five groups: 0–1, 2–3, 4–5, 6–7 and 8–9.
		int tian = Lunar.getTianGanIndex(lunar.getCyclicalDay())/2;
		// Groups 0, 1, 2 and 3 map to 1, 3, 4 and 0, and group 4 keeps this default of 2. For stem
		// 5, tian is 2 and the id is 4.
		int id = 2;
		if(tian==0){
			id = 1;
		}else if(tian==1){
			id = 3;
		}else if(tian==2){
			id = 4;
		}else if(tian==3){
			id = 0;
		}
		return id;
	}
	
	/**
	 * Shared by every caller and thread; it holds the index from the last getJiankangFenxiSimple
	 * call, or 0 before any call.
	 */
	private static int wuxingIndex=0;
	/**
	 * 模块名：得到精简版的健康分析内容
	 * @param context
	 * @param lunar
	 * @return string
	 */
	public static String getJiankangFenxiSimple(Context context,Lunar lunar){
		wuxingIndex = getRiGanWuXingID(lunar);
		
		String[] names = context.getResources().getStringArray(R.array.oms_mmc_wuxing);
		String wuxingName = names[wuxingIndex];
		String format = context.getResources().getString(R.string.eightcharacters_jiankang_yangsheng_message);
		String message = String.format(format, wuxingName);
		return message;
	}
	
	/**
	 * 模块名：易患疾病
	 * @param context
	 * @param lunar
	 * @return SpannableStringBuilder
	 */
	public static SpannableStringBuilder getYihuanJibing(Context context, Lunar lunar){
		Resources res = context.getResources();
		String format = context.getString(R.string.eightcharacters_yihuan_jibing);
		String content = res.getStringArray(R.array.eightcharacters_yihuan_jibings)[wuxingIndex];
		String string = String.format(format, content);
		SpannableStringBuilder sb = new SpannableStringBuilder(string);
		// Colors characters 0 to 3, so the formatted string must be at least four characters long
		// or setSpan throws.
		sb.setSpan(new ForegroundColorSpan(res.getColor(R.color.eightcharacters_color_title_main)), 0, 4, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sb;
	}
	
	public static SpannableStringBuilder getYifaZhengzhuang(Context context,Lunar lunar){
		Resources res = context.getResources();
		String format = context.getString(R.string.eightcharacters_yifa_zhengzhuang);
		String content = res.getStringArray(R.array.eightcharacters_yifa_zhengzhuangs)[wuxingIndex];
		String string = String.format(format, content);
		SpannableStringBuilder sb = new SpannableStringBuilder(string);
		sb.setSpan(new ForegroundColorSpan(res.getColor(R.color.eightcharacters_color_title_main)),0 , 4, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sb;
	}
	
	public static String getBaochiJiankang(Context context,Lunar lunar){
		Resources res = context.getResources();
		return res.getStringArray(R.array.eightcharacters_baochi_jiankangs)[wuxingIndex];
	}
	
	public static String getJuzhuFangwei(Context context,Lunar lunar){
		Resources res = context.getResources();
		return res.getStringArray(R.array.eightcharacters_juzhu_fangweis)[wuxingIndex];
	}
	
}
