/*
 * Builds career-analysis output for a chart held in a Lunar. Its main product is a short ID string
 * that encodes rizhu strength, guansha strength and guansha xiji, alongside resource texts, array
 * entries and zodiac drawables chosen by index. The strength and xiji codes come from shishen
 * categories looked up against the day stem through ShishenJieshuoUtils and ZhiShenUtil, with
 * hidden stems from XiYongData. Several text methods create a fresh XiYongGuide from the Lunar and
 * Context and use its xiyong string or index. Apart from the static tables, nothing is shared
 * between calls.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.factory.BaziFactory;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.L;

/**
 * 事业分析工具
 */

public class ShiyeFenxiUtils {

	/**
	 * 根据农历 来获取当前的的用神 返回值为五行index
	 */
	public static int getXiyongshenIndex(Context context, Lunar mChineseCalendar) {
		// Creates a new XiYongGuide on each call and returns its index unchanged.
		return new XiYongGuide(mChineseCalendar, context).getXiyongshenIndex();
	}
	
	/**
	 * Concatenates three integer codes in fixed order: rizhu (0 or 1), guansha (0 or 1) and
	 * guansha xiji (-1, 0 or 1). The ID is three characters, or four when the last code is -1;
	 * e.g. 1, 0, 1 gives "101" and 0, 1, -1 gives "01-1". Anything keyed by this ID must use the
	 * same order.
	 */
	public static String getShiyeChengjiuId(Lunar lunar, int xiyongWuxing){
		StringBuilder sb = new StringBuilder();
		
		// 01.判断日主是偏旺还是偏弱
		int rizhu = getRizhuWangRuo(lunar);
		
		// 02.判断官杀是偏旺 还是 偏弱
		int guansha = getGuanshaWangruo(lunar);
		
		// 03.判断官杀的喜忌
		int guanshaXiji = getGuanshaXiji(lunar, xiyongWuxing);
		
		sb.append(rizhu).append(guansha).append(guanshaXiji);
		
		return sb.toString();//返回ID
	}

	private static int getRizhuWangRuo(Lunar chineseCalendar) {
		int rizhuWangRuoScore = RiganWangruoUtils.getRizhuWangruoScore(chineseCalendar);
		
		// The threshold is inclusive: a score of exactly 60 gives 1, 59 gives 0.
		if(rizhuWangRuoScore >= 60){
			return 1;
		} else {
			return 0;
		}
	}

	private static int getGuanshaWangruo(Lunar chineseCalendar) {
		
		//获得四柱的天干与地支
		int niangan = LunarUtils.getNiangan(chineseCalendar);
		int yuegan = LunarUtils.getYuegan(chineseCalendar);
		// rigan is the reference row for every shishen lookup below; the day stem itself is never
		// classified, so only the year, month and hour stems enter the counts.
		int rigan = LunarUtils.getRigan(chineseCalendar);
		int shigan = LunarUtils.getShigan(chineseCalendar);
		int nianzhi = LunarUtils.getNianzhi(chineseCalendar);
		int yuezhi = LunarUtils.getYuezhi(chineseCalendar);
		int rizhi = LunarUtils.getRizhi(chineseCalendar);
		int shizhi = LunarUtils.getShizhi(chineseCalendar);
		
		//四柱的天干十神
		int niangan_shishen = ShishenJieshuoUtils.getNianganShishenIndex(rigan, niangan);
		int yuegan_shishen = ShishenJieshuoUtils.getYueganShishenIndex(rigan, yuegan);
		int shigan_shishen = ShishenJieshuoUtils.getShiganShishenIndex(rigan, shigan);
		
		
		//四柱的地支藏干
		int[] nianzhi_zanggan = XiYongData.ZHI_CANG_GAN[nianzhi];
		// Each branch selects its hidden-stem array. The loops below count every element of the
		// arrays getZhiShen returns, so one branch can add several matches.
		int[] yuezhi_zanggan = XiYongData.ZHI_CANG_GAN[yuezhi];
		int[] rizhi_zanggan = XiYongData.ZHI_CANG_GAN[rizhi];
		int[] shizhi_zanggan = XiYongData.ZHI_CANG_GAN[shizhi];
		
		//四柱藏干的十神
		int[] nianzhi_shishen = ZhiShenUtil.getZhiShen(rigan, nianzhi_zanggan);
		int[] yuezhi_shishen = ZhiShenUtil.getZhiShen(rigan, yuezhi_zanggan);
		int[] rizhi_shishen = ZhiShenUtil.getZhiShen(rigan, rizhi_zanggan);
		int[] shizhi_shishen = ZhiShenUtil.getZhiShen(rigan, shizhi_zanggan);
		
		//统计所有的官杀数量
		int guansha_count = 0;
		// The total covers the hidden-stem categories of all four branches plus the three visible
		// stems. Example: two matches in hidden stems and two among the stems give 4, which alone
		// returns 1.
		for(int j = 0; j < nianzhi_shishen.length; j++){
			int s = nianzhi_shishen[j];
			if(shishenIszhenguanQisha(s)){ guansha_count++; }
		}
		for(int j = 0; j < yuezhi_shishen.length; j++){
			int s = yuezhi_shishen[j];
			if(shishenIszhenguanQisha(s)){ guansha_count++; }
		}
		for(int j = 0; j < rizhi_shishen.length; j++){
			int s = rizhi_shishen[j];
			if(shishenIszhenguanQisha(s)){ guansha_count++; }
		}
		for(int j = 0; j < shizhi_shishen.length; j++){
			int s = shizhi_shishen[j];
			if(shishenIszhenguanQisha(s)){ guansha_count++; }
		}
		if(shishenIszhenguanQisha(niangan_shishen)){ guansha_count++; }
		if(shishenIszhenguanQisha(yuegan_shishen)){ guansha_count++; }
		if(shishenIszhenguanQisha(shigan_shishen)){ guansha_count++; }
		
		
		// 判断官杀数量
		if (guansha_count >= 4){
			return 1;
		}
		
		
		//1.统计天干透出 正官与七杀的个数
		int tiangan_zhengguan_count = 0;
		int tiangan_qisha_count = 0;
		if(shishenIsZhenguan(niangan_shishen)){ tiangan_zhengguan_count++; }
		if(shishenIsZhenguan(yuegan_shishen)){ tiangan_zhengguan_count++; }
		if(shishenIsZhenguan(shigan_shishen)){ tiangan_zhengguan_count++; }
		if(shishenIsQisha(niangan_shishen)){ tiangan_qisha_count++; }
		if(shishenIsQisha(yuegan_shishen)){ tiangan_qisha_count++; }
		if(shishenIsQisha(shigan_shishen)){ tiangan_qisha_count++; }
		
		// Reached only when the total is under 4; two visible ZHENGUAN, or two visible QISHA,
		// suffice, but one of each does not.
		if(tiangan_zhengguan_count >=2 || tiangan_qisha_count >= 2){ return 1; }
		
		//2.判断地支藏干与同柱天干是否同为正官或同为七杀
		for(int j = 0; j < nianzhi_shishen.length; j++){
			// A pillar also counts as strong when its visible stem and one of its own hidden stems
			// share ZHENGUAN or share QISHA. The day pillar has no visible-stem category and is
			// skipped here, although its hidden stems did count toward the total.
			int s = nianzhi_shishen[j]; //藏干中的十神
			if(shishenIsZhenguan(s) && shishenIsZhenguan(niangan_shishen)){ return 1; }
			if(shishenIsQisha(s) && shishenIsQisha(niangan_shishen)){ return 1; }
		}
		for(int j = 0; j < yuezhi_shishen.length; j++){
			int s = yuezhi_shishen[j];
			if(shishenIsZhenguan(s) && shishenIsZhenguan(yuegan_shishen)){ return 1; }
			if(shishenIsQisha(s) && shishenIsQisha(yuegan_shishen)){ return 1; }
		}
		for(int j = 0; j < shizhi_shishen.length; j++){
			int s = shizhi_shishen[j];
			if(shishenIsZhenguan(s) && shishenIsZhenguan(shigan_shishen)){ return 1; }
			if(shishenIsQisha(s) && shishenIsQisha(shigan_shishen)){ return 1; }
		}
		
		//以上条件均不满足 则判断官杀偏弱
		return 0;
	}

	private static int getGuanshaXiji(Lunar chineseCalendar, int xiyongWuxing) {
		
		//获得日干
		int rigan = LunarUtils.getRigan(chineseCalendar);
		
		int[] wuxingXiangke = BaziFactory.WUXING_XIANGKE;
		int xiyongfu_wuxing = 0;//喜用忌神的五行index
		// Searches WUXING_XIANGKE for xiyongWuxing and takes the WUXING entry at the same
		// position. If several positions match, the last one wins; if none match, xiyongfu_wuxing
		// stays 0.
		for (int i = 0; i < wuxingXiangke.length; i++) {
			if(xiyongWuxing == wuxingXiangke[i]){
				xiyongfu_wuxing = BaziFactory.WUXING[i];
			}
		}

		L.i("喜用神五行：" + xiyongWuxing + " 喜用忌神：" + xiyongfu_wuxing);
		
		// Both elements index XIYONG_TIANGAN to get their stems. Each stem is classified against
		// the day stem with the year-stem getter, which is the same TIANGAN_SHISHEN lookup as any
		// stem pillar.
		int[] xiyongshen_tiangan_wuxing = BaziFactory.XIYONG_TIANGAN[xiyongWuxing];
		int[] xiyongfushen_tiangan_wuxing = BaziFactory.XIYONG_TIANGAN[xiyongfu_wuxing];
		
		// flag starts at -1 and becomes 1 if any stem of xiyongWuxing is ZHENGUAN or QISHA. The
		// second loop runs afterwards, so a match there overrides it to 0. The result stays -1
		// only when neither element yields such a stem.
		int flag = -1;
		for (int j = 0; j < xiyongshen_tiangan_wuxing.length; j++) {
			int xiyong_gan = xiyongshen_tiangan_wuxing[j];
			int gan_shishen = ShishenJieshuoUtils.getNianganShishenIndex(rigan, xiyong_gan);
			boolean shishenIszhenguanQisha = shishenIszhenguanQisha(gan_shishen);
			if(shishenIszhenguanQisha){ flag = 1; }
		}
		
		for (int j = 0; j < xiyongfushen_tiangan_wuxing.length; j++) {
			int xiyongfu_gan = xiyongfushen_tiangan_wuxing[j];
			int gan_shishen = ShishenJieshuoUtils.getNianganShishenIndex(rigan, xiyongfu_gan);
			boolean shishenIszhenguanQisha = shishenIszhenguanQisha(gan_shishen);
			if(shishenIszhenguanQisha){ flag = 0; }
		}
		return flag;
	}

	public static String getShiyeFenxiMessage(Context context, Lunar lunar) {
		String xiyongDesc = context.getString(R.string.eightcharacters_shiye_fazhan_message);
		String wuxingRes = new XiYongGuide(lunar, context).getXiYongWuXingStr();
		// The same element text is passed twice to fill two placeholders; String.format ignores
		// surplus arguments if the resource has fewer.
		return String.format(xiyongDesc, wuxingRes, wuxingRes);
	}
	
	public static String getWuxingHangye(Context context, Lunar lunar) {
		String xiyongDesc = context.getString(R.string.eightcharacters_wuxing_hangye);
		String wuxingRes = new XiYongGuide(lunar, context).getXiYongWuXingStr();
		return String.format(xiyongDesc, wuxingRes);
	}
	
	public static String getWuxingHangyeMessage(Context context, Lunar lunar) {
		XiYongGuide xiyongGuide = new XiYongGuide(lunar, context);
		int wuxingIndex = xiyongGuide.getXiyongshenIndex();
		
		Resources r = context.getResources();
		// The xiyong index selects the entry directly, so the array needs an entry for every index
		// XiYongGuide can return.
		return r.getStringArray(R.array.eightcharacters_wuxing_hangye)[wuxingIndex];
	}
	
	public static String getShiyeFangxiang(Context context, Lunar lunar) {
		XiYongGuide xiyongGuide = new XiYongGuide(lunar, context);
		int wuxingIndex = xiyongGuide.getXiyongshenIndex();
		
		Resources r = context.getResources();
		return r.getStringArray(R.array.eightcharacters_shiye_fangxiang)[wuxingIndex];
	}

	public static String getShiyeYunshi(Context context, Lunar lunar) {
		int riganIndex = LunarUtils.getRigan(lunar);
		
		Resources r = context.getResources();
		// Indexed by day stem, so the yunshi array needs an entry for every index
		// LunarUtils.getRigan can return.
		return r.getStringArray(R.array.eightcharacters_shiye_yunshi)[riganIndex];
	}
	
	//-------------------------------------------------------//
	
	static int[] ZODIAC_PHOTO_IDS = new int[]{
			          R.drawable.eightcharacters_shu,                //鼠
			          R.drawable.eightcharacters_niu,                //牛
			          R.drawable.eightcharacters_hu,                 //虎
			          R.drawable.eightcharacters_tu,                 //兔
			          R.drawable.eightcharacters_long,               //龙
			          R.drawable.eightcharacters_she,                //蛇
			          R.drawable.eightcharacters_ma,                 //马
			          R.drawable.eightcharacters_yang,               //羊
			          R.drawable.eightcharacters_hou,                //猴
			          R.drawable.eightcharacters_ji,                 //鸡
			          R.drawable.eightcharacters_gou,                //狗
			          R.drawable.eightcharacters_zhu,                //猪
			};
	/** 每个生肖本身及其两个三合生肖 */
	static int[][] SANHE_ZODIAC = new int[][]{
		{0,  4,  8},
		{1,  5,  9},
		{2,  6, 10},
		{3,  7, 11},
		{4,  0,  8},
		{5,  1,  9},
		{6,  2, 10},
		{7,  3, 11},
		{8,  0,  4},
		{9,  1,  5},
		{10, 2,  6},
		{11, 3,  7},
	};
	
	/**
	 * 获取推荐 3个 的生肖（照片）
	 */
	public static int[] getSanheZodiacs(Context context, Lunar lunar) {
		int[] zodiacs = new int[3];
		int lunarZodiac = lunar.getAnimal();
		// Row lunarZodiac starts with the animal itself, followed by the two animals whose indices
		// differ from it by 4 and 8 modulo 12. Example: animal 5 gives 5, 1, 9, mapped in that
		// order to drawable ids. lunar.getAnimal() must be 0..11 to index the table.
		int[] sanhe = SANHE_ZODIAC[lunarZodiac];
		
		for (int i = 0; i < sanhe.length; i++) {
			int zodiac = sanhe[i];
			int zodiacRes = ZODIAC_PHOTO_IDS[zodiac];
			zodiacs[i] = zodiacRes;
		}
		
		return zodiacs;
	}
	
	/**
	 * 获得推荐3个 生肖（字符串）
	 */
	public static String[] getSanheZodiacStrs(Context context,Lunar lunar){
		String[] zodiacs = new String[3];
		int lunarZodiac = lunar.getAnimal();
		int[] sanhe = SANHE_ZODIAC[lunarZodiac];
		for (int i = 0; i < sanhe.length; i++) {
			String strZodiac = Lunar.getAnimal(context, sanhe[i]);
			// Position 0 is always the chart's own animal, wrapped by the nide_shengxiao format;
			// positions 1 and 2 get the plain names of the other two.
			if(i == 0){
				zodiacs[i] = String.format(context.getString(R.string.eightcharacters_nide_shengxiao), strZodiac);
			}else{
				zodiacs[i] = strZodiac;
			}
		}
		return zodiacs;
	}

	/** 当前点 十神是否为七杀 */
	private static boolean shishenIsQisha(int s){
		return s == ZhiShenUtil.QISHA;
	}
	/** 当前点 十神是否为正官 */
	private static boolean shishenIsZhenguan(int s){
		return s == ZhiShenUtil.ZHENGUAN;
	}
	/** 当前点 十神是否为 正官或七杀 */
	private static boolean shishenIszhenguanQisha(int s){
		// Used for the overall guansha tally, where either category counts. The separate ZHENGUAN
		// and QISHA checks drive the pairing rules.
		return s == ZhiShenUtil.ZHENGUAN || s == ZhiShenUtil.QISHA;
	}
}
