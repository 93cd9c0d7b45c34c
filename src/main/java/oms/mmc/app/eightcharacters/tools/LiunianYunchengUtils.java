/*
 * Turns a birth chart (Lunar) plus a target year into graded fortune texts for that year. Stem and
 * branch indices of the year and of the current ten-year period are mapped to five-element indices
 * 0-4, which pick a grade from YUNSHI_PINGJI under the chart's yongshen. The period grade and the
 * year grade then combine through ZUIZONG_PINGJI into a 0-6 value, which is narrowed to 0-2 to
 * choose which resource arrays to read. The public text getters index those string arrays with the
 * year's ten-god index, the age-based shensha index, the birth-year branch or the love-branch
 * checks. All state is static and read-only.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.res.Resources;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.numerology.DaYun;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.L;

public class LiunianYunchengUtils {
	/**
	 * Labels for grades 0-4. YUNSHI_PINGJI below holds these grades, indexed [yongshen][stem
	 * element][branch element], so all three indices must stay in 0-4.
	 */
	public static final String[] YUNSHI_PINGJI_STR = new String[] { "大吉", "吉", "平", "差","很差" };
	//运势评级
	//第一维：喜用神，行：天干五行，列：地支五行
	public static final int[][][] YUNSHI_PINGJI = new int[][][] {
		new int[][] { 
			new int[] { 0, 0, 0, 2, 0 }, new int[] { 0, 2, 2, 4, 2 }, new int[] { 0, 2, 2, 3, 2 }, new int[] { 2, 4, 3, 4, 3 }, new int[] { 0, 2, 2, 3, 1 } 
		},
		new int[][] { 
			new int[] { 4, 3, 2, 2, 4 }, new int[] { 3, 0, 0, 1, 1 }, new int[] { 2, 0, 1, 2, 2 }, new int[] { 2, 1, 2, 2, 2 }, new int[] { 4, 1, 2, 2, 3 } 
		},
		new int[][] { 
			new int[] { 1, 2, 0, 2, 3 }, new int[] { 2, 2, 1, 2, 3 }, new int[] { 0, 1, 0, 2, 3 }, new int[] { 2, 2, 2, 3, 4 }, new int[] { 3, 3, 3, 4, 4 } 
		},
		new int[][] { 
			new int[] { 2, 2, 4, 1, 3 }, new int[] { 2, 1, 3, 0, 2 }, new int[] { 4, 3, 4, 4, 3 }, new int[] { 1, 0, 4, 0, 1 }, new int[] { 3, 2, 3, 1, 2 } 
		},
		new int[][] { 
			new int[] { 2, 3, 2, 2, 0 }, new int[] { 3, 4, 4, 2, 3 }, new int[] { 2, 4, 3, 1, 1 }, new int[] { 2, 2, 1, 2, 0 }, new int[] { 0, 3, 1, 0, 0 } 
		} 
	};
	/**
	 * 十神 排盘
	 */
	static final int[][] TIANGAN_SHISHEN = new int[][]{
		/*甲*/{8, 9, 6, 7, 3, 2, 1, 0, 5, 4},
		/*乙*/{9, 8, 7, 6, 2, 3, 0, 1, 4, 5},
		/*丙*/{5, 4, 8, 9, 6, 7, 3, 2, 1, 0},
		/*丁*/{4, 5, 9, 8, 7, 6, 2, 3, 0, 1},
		/*戊*/{1, 0, 5, 4, 8, 9, 6, 7, 3, 2},
		/*己*/{0, 1, 4, 5, 9, 8, 7, 6, 2, 3},
		/*庚*/{3, 2, 1, 0, 5, 4, 8, 9, 6, 7},
		/*辛*/{2, 3, 0, 1, 4, 5, 9, 8, 7, 6},
		/*壬*/{6, 7, 3, 2, 1, 0, 5, 4, 8, 9},
		/*癸*/{7, 6, 2, 3, 0, 1, 4, 5, 9, 8},
	};
	
	/**
	 * 最总运势评级
	 */
	static final int[][] ZUIZONG_PINGJI = new int[][]{
		/*1,2,3,4,5*/
		/*1*/{0, 0, 1, 3, 2},
		/*2*/{0, 1, 3, 2, 4},
		/*3*/{1, 3, 2, 5, 6},
		/*4*/{3, 2, 4, 6, 6},
		/*5*/{2, 4, 5, 6, 6},
	};
	
	/**
	 * Labels for the raw 0-6 values of ZUIZONG_PINGJI, which is indexed [period grade][year
	 * grade]; getYindaoPingjia reads this array without the 0-2 narrowing.
	 */
	static final String[] YINDAO_PINGJIA = new String[]{
		"大吉", "吉", "平", "较好", "不好", "差", "很差"
	};
	
	/**
	 * 算岁数
	 * @param lunar
	 * @param year
	 * @return 虚岁
	 */
	public static int getXusui(Lunar lunar, int year){
		// Only the current calendar year guards the result: a chart whose lunar year lies in the
		// future gets age 1, whatever year is passed.
		int now = Calendar.getInstance().get(Calendar.YEAR);
		if(lunar.getLunarYear() > now){
			return 1;
		}else{
			// Counts the birth year as age 1, e.g. lunar year 1990 and year 2017 give 2017 - 1990
			// + 1 = 28.
			int xusui = year - lunar.getLunarYear() + 1;
			return xusui;
		}
	}
	
	/**
	 * 神煞索引
	 * @param xusui 虚岁
	 */
	public static int getShenshaIndex(int xusui){
		// Cycles every 12 ages, e.g. age 28 gives 27 % 12 = 3; an age below 1 yields zero or a
		// negative value, which getZhengtiLiuNianResource clamps to 0.
		return (xusui - 1) % 12;
	}
	
	/**
	 * Maps the ten stem indices to element indices 0-4 in consecutive pairs, e.g. stems 0 and 1
	 * both give 1.
	 */
	private static final int[] TIAGNGAN_WUXING = new int[]{1, 1, 3, 3, 4, 4, 0, 0, 2, 2};
	/**
	 * Maps the twelve branch indices to element indices 0-4; several branches share one, e.g. 1,
	 * 4, 7 and 10 all give 4.
	 */
	private static final int[] DIZHI_WUXING = new int[]{2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2};
	
	/**
	 * 获取当前大运的干支五行
	 * @param context
	 * @param lunar
	 * @param gender
	 * @param year
	 * @return 0-4
	 */
	public static int[] getDangqianDayunIndex(Context context, Lunar lunar, int gender, int year){
		// Each call builds a fresh DaYun from the chart and gender; nothing is cached between
		// calls.
		DaYun daYun = new DaYun(lunar, gender);
		int[] daYunYears = daYun.getDaYunYears();
		int dangqianIndex = 0;
		// Picks the period whose start year is at most year and whose next start is later; when no
		// entry matches, index 0 is kept, and when several match the last one wins.
		for(int i = 0; i < daYunYears.length; i++){
			if(i < daYunYears.length - 1){
				if(daYunYears[i] <= year && daYunYears[i + 1] > year){
					dangqianIndex = i;
				}
			}else{
				// The last period has no successor, so it is taken to cover its start year plus
				// nine, e.g. start 2015 covers 2015-2024 inclusive.
				if(daYunYears[i] <= year && daYunYears[i] + 9 >= year){
					dangqianIndex = i;
				}
			}
		}
		int[] ganzhi = new int[2];
		int[] daYunCyclicaYears = daYun.getDaYunCyclicaYears();
		// Returns element indices rather than raw stem and branch indices, ready for
		// YUNSHI_PINGJI's second and third dimensions.
		ganzhi[0] = TIAGNGAN_WUXING[Lunar.getTianGanIndex(daYunCyclicaYears[dangqianIndex])];
		ganzhi[1] = DIZHI_WUXING[Lunar.getDiZhiIndex(daYunCyclicaYears[dangqianIndex])];
		return ganzhi;
	}
	
	//当前流年干支五行
	public static int[] getDangQianLiuNianIndex(int year){
		int[] ganzhi = new int[2];
		int[] daqianLiunianIndex = dangQianLiuNianIndex(year);
		ganzhi[0] = TIAGNGAN_WUXING[daqianLiunianIndex[0]];
		ganzhi[1] = DIZHI_WUXING[daqianLiunianIndex[1]];
		return ganzhi;
	}
	//当前流年干支索引
	public static int[] dangQianLiuNianIndex(int year){
		int[] ganzhi = new int[2];
		int niangan = LunarUtils.getNiangan(year);
		int nianzhi = LunarUtils.getNianzhi(year);
		ganzhi[0] = niangan;
		ganzhi[1] = nianzhi;
		return ganzhi;
	}
	
	public static int getYongshen(Context activity, Lunar lunar){
		// The result is used as the first index of YUNSHI_PINGJI, so it must lie in 0-4.
		XiYongGuide xiyongshen = new XiYongGuide(lunar,activity);
		return xiyongshen.getXiyongshenIndex();
	}
	
	/**
	 * 流年十神
	 */
	public static int getLiunianShishenIndex(Lunar lunar, int year){
		int[] dangQianLiuNianIndex = dangQianLiuNianIndex(year);
		int rigan = getRigan(lunar);
		// Row is the chart's day stem, column the year's stem; the 0-9 result indexes the text
		// arrays in getZhengtiYuncheng, getShiyeResource and getCaifuResource, which therefore
		// need at least ten entries.
		return TIANGAN_SHISHEN[rigan][dangQianLiuNianIndex[0]];
	}
	
	public static int getNianzhi(Lunar lunar) {
		// Branch of the birth chart's year pillar, not of the target year; getJianKangResource
		// indexes its arrays with it.
		int cyclicalYear = lunar.getCyclicalYear();
		int dizhi = Lunar.getDiZhiIndex(cyclicalYear);
		return dizhi;
	}
	
	public static int getRigan(Lunar lunar) {
		int cyclicalDay = lunar.getCyclicalDay();
		int rigan = Lunar.getTianGanIndex(cyclicalDay);
		return rigan;
	}
	
	public static int getRizhi(Lunar lunar) {
		int cyclicalDay = lunar.getCyclicalDay();
		int rizhi = Lunar.getDiZhiIndex(cyclicalDay);
		return rizhi;
	}

	/**
	 * 获取大运运势评级
	 * @param activity
	 * @param lunar
	 * @param gender
	 * @param year
	 */
	public static int getDaYunYunshiPingjia(Context activity, Lunar lunar,
			int gender, int year) {
		int xiyongshen = getYongshen(activity,lunar);
		// The period is computed twice, once for the stem element and once for the branch element.
		int dayunGan = getDangqianDayunIndex(activity, lunar, gender, year)[0];//大运天干
		int dayunZhi = getDangqianDayunIndex(activity, lunar, gender, year)[1];//大运地支
		
		int pingji = YUNSHI_PINGJI[xiyongshen][dayunGan][dayunZhi];
		return pingji;
	}
	/**
	 * 获取流年运势评级
	 * @param activity
	 * @param lunar
	 * @param year
	 */
	public static int getLiuNianYunshiPingjia(Context activity, Lunar lunar, int year){
		return YUNSHI_PINGJI[getYongshen(activity,lunar)][getDangQianLiuNianIndex(year)[0]][getDangQianLiuNianIndex(year)[1]];
	}
	/**
	 * 最终结果评级
	 * @param activity
	 * @param lunar
	 * @param gender
	 * @param year
	 * @return 0-2
	 */
	public static int getZuiZongYunshiPingjia(Context activity, Lunar lunar,
			int gender, int year) {
		int dayunYunshiPingjia = getDaYunYunshiPingjia(activity, lunar, gender, year);
		int liunianyunshiPingjia = getLiuNianYunshiPingjia(activity, lunar, year);
		// Example: period grade 2 and year grade 3 give ZUIZONG_PINGJI[2][3] = 5, which the switch
		// narrows to 2.
		int zhongzongPingji = ZUIZONG_PINGJI[dayunYunshiPingjia][liunianyunshiPingjia];
		// Folds 0-6 into three levels: 0, 1 and 3 become 0, 2 becomes 1, and 4 to 6 become 2; the
		// level becomes the suffix of the resource array names.
		switch (zhongzongPingji) {
		case 0:
		case 1:
		case 3:
			zhongzongPingji = 0;
			break;
		case 4:
		case 5:
		case 6:
			zhongzongPingji = 2;
			break;
		default:
			zhongzongPingji = 1;
			break;
		}
		return zhongzongPingji;
	}
	/**
	 * 引导数组中的运势
	 * @param activity
	 * @param lunar
	 * @param gender
	 * @param year
	 */
	public static String getYindaoPingjia(Context activity, Lunar lunar,
			int gender, int year){
		int dayunYunshiPingjia = getDaYunYunshiPingjia(activity, lunar, gender, year);
		int liunianyunshiPingjia = getLiuNianYunshiPingjia(activity, lunar, year);
		int zhongzongPingji = ZUIZONG_PINGJI[dayunYunshiPingjia][liunianyunshiPingjia];
		// Returns the unnarrowed 0-6 label, so it can differ from the level used for the text
		// arrays, e.g. raw 3 narrows to level 0 but keeps its own label here.
		return YINDAO_PINGJIA[zhongzongPingji];
	}
	
	public static int ganqing_ShishenGender(Lunar lunar, int gender, int year){
		int liunianShishenIndex = getLiunianShishenIndex(lunar, year);
		int ganqingIndex = -1;
		// Gender 0 matches ten-god indices 0 and 1 and returns 0; gender 1 matches 2 and 3 and
		// returns 1; every other case returns -1, meaning no match.
		if(gender == 0){
			switch (liunianShishenIndex) {
			case 0:
			case 1:
				ganqingIndex = 0;
				break;
			default:
				break;
			}
		}else if(gender == 1){
			switch (liunianShishenIndex) {
			case 2:
			case 3:
				ganqingIndex = 1;
				break;
				
			default:
				break;
			}
		}
		return ganqingIndex;
	}
	
	public static int ganqing_BaziLiunianGuanxi(Lunar lunar, int year){
		
		// Compares the target year's branch with the chart's day branch; the first matching rule
		// wins, and -1 means none matched.
		int dangQianLiuNianIndex = dangQianLiuNianIndex(year)[1];
		int rizhi = getRizhi(lunar);
		
		int gxIndex = -1;
		// Branches six apart in either direction give 4, e.g. year branch 8 and day branch 2.
		if(rizhi == dangQianLiuNianIndex - 6 || dangQianLiuNianIndex == rizhi - 6){
			gxIndex = 4;
		}else if(dangQianLiuNianIndex == (rizhi - 4 < 0 ? rizhi + 8 : rizhi - 4) || rizhi == (dangQianLiuNianIndex - 4 < 0 ? dangQianLiuNianIndex + 8 : dangQianLiuNianIndex - 4)){
			gxIndex = 3;
		}else if((dangQianLiuNianIndex == 5 && rizhi == 8) || (dangQianLiuNianIndex == 0 && rizhi == 1) || (dangQianLiuNianIndex == 2 && rizhi == 11) || (dangQianLiuNianIndex == 3 && rizhi == 10) || (dangQianLiuNianIndex == 4 && rizhi == 9) || (dangQianLiuNianIndex == 6 && rizhi == 7) || (dangQianLiuNianIndex == 8 && rizhi == 5) || (dangQianLiuNianIndex == 1 && rizhi == 0) || (dangQianLiuNianIndex == 11 && rizhi == 2) || (dangQianLiuNianIndex == 10 && rizhi == 3) || (dangQianLiuNianIndex == 9 && rizhi == 4) || (dangQianLiuNianIndex == 7 && rizhi == 6)){
			gxIndex = 2;
		}else if((dangQianLiuNianIndex == 0 && rizhi == 7) || (dangQianLiuNianIndex == 1 && rizhi == 6) || (dangQianLiuNianIndex == 2 && rizhi == 5) || (dangQianLiuNianIndex == 3 && rizhi == 4) || (dangQianLiuNianIndex == 8 && rizhi == 11) || (dangQianLiuNianIndex == 9 && rizhi == 10) || (dangQianLiuNianIndex == 7 && rizhi == 0) || (dangQianLiuNianIndex == 6 && rizhi == 1) || (dangQianLiuNianIndex == 5 && rizhi == 2) || (dangQianLiuNianIndex == 4 && rizhi == 3) || (dangQianLiuNianIndex == 11 && rizhi == 8) || (dangQianLiuNianIndex == 10 && rizhi == 9)){
			gxIndex = 5;
		}else if((dangQianLiuNianIndex == 0 && rizhi == 9) || (dangQianLiuNianIndex == 6 && rizhi == 3) || (dangQianLiuNianIndex == 4 && rizhi == 1) || (dangQianLiuNianIndex == 10 && rizhi == 7) || (dangQianLiuNianIndex == 9 && rizhi == 0) || (dangQianLiuNianIndex == 3 && rizhi == 6) || (dangQianLiuNianIndex == 1 && rizhi == 4) || (dangQianLiuNianIndex == 7 && rizhi == 10)){
			gxIndex = 5;
		}
		
		return gxIndex;
	}
	
	public static int getLiunianTaohua(Lunar lunar, int year){
		
		int yuezhi = LunarUtils.getYuezhi(lunar);
		int rizhi = LunarUtils.getRizhi(lunar);
		int shizhi = LunarUtils.getShizhi(lunar);
		
		int dangQianLiuNianIndex = dangQianLiuNianIndex(year)[1];
		
		// The year's branch selects one branch from XIANCHI_TAOHUA; a hit on the chart's month,
		// day or hour branch returns 6, the entry read in getGanqingResource.
		int taohua = XianchiTaohuaUtils.XIANCHI_TAOHUA[dangQianLiuNianIndex];
		if(yuezhi == taohua || rizhi == taohua || shizhi == taohua){
			return 6;
		}
		return -1;
	}
	
	//主体运程
	public static String getZhengtiYuncheng( Context activity, Lunar lunar,
			int gender, int year){
		int zuiZongYunshiPingjia = getZuiZongYunshiPingjia(activity, lunar, gender, year);
		int liunianShishenIndex = getLiunianShishenIndex(lunar, year);
		// The 0-2 level selects the array eightcharacters_2017_liunianyunshi_<level>, and the
		// ten-god index picks the entry.
		int yunshiResource = getZhengtiYunchengResource(activity, zuiZongYunshiPingjia);
		String[] yunshi = activity.getResources().getStringArray(yunshiResource);
		return yunshi[liunianShishenIndex];
	}
	//流年神煞
	public static String getZhengtiLiuNianResource(Context activity, Lunar lunar,
			int gender, int year){
		int zuiZongYunshiPingjia = getZuiZongYunshiPingjia(activity, lunar, gender, year);
		int shenShaIndex = getShenshaIndex(getXusui(lunar, year));
		int yunshiResource = getZhengtiLiuNianResource(activity, zuiZongYunshiPingjia);
		String[] yunshi = activity.getResources().getStringArray(yunshiResource);
		// Clamps the index into 0-11, so a negative result from getShenshaIndex, e.g. -1, reads
		// entry 0.
		shenShaIndex = shenShaIndex < 0 ? 0 : shenShaIndex;
		shenShaIndex = shenShaIndex > 11 ? 11 : shenShaIndex;
		return yunshi[shenShaIndex];
	}
	//感情
	public static String getGanqingResource(Context activity, Lunar lunar,
			int gender, int year){
		// 7 is the fallback entry used when none of the three checks below matches; it is not a
		// computed grade.
		int zuiZongYunshiPingjia = 7;
		int yunshiResource = R.array.eightcharacters_2017_ganqing;
		String[] yunshi = activity.getResources().getStringArray(yunshiResource);
		// Checks run in a fixed order and the first non-negative index wins: gender and ten-god
		// give 0 or 1, branch relation 2 to 5, peach blossom 6.
		int ganqingShishenGender = ganqing_ShishenGender(lunar, gender, year);
		if(ganqingShishenGender != -1 ){
			return yunshi[ganqingShishenGender];
		}
		int ganqing_BaziLiunianGuanxi = ganqing_BaziLiunianGuanxi(lunar, year);
		if(ganqing_BaziLiunianGuanxi != -1 ){
			return yunshi[ganqing_BaziLiunianGuanxi];
		}
		int liunianTaohua = getLiunianTaohua(lunar, year);
		if(liunianTaohua != -1){
			return yunshi[liunianTaohua];
		}
		return yunshi[zuiZongYunshiPingjia];
	}
	
	//事业运势
	public static String getShiyeResource(Context activity, Lunar lunar,
			int gender, int year){
		int zuiZongYunshiPingjia = getZuiZongYunshiPingjia(activity, lunar, gender, year);
		int liunianShishenIndex = getLiunianShishenIndex(lunar, year);
		int yunshiResource = getShiyeYunshiResource(activity, zuiZongYunshiPingjia);
		String[] yunshi = activity.getResources().getStringArray(yunshiResource);
		return yunshi[liunianShishenIndex];
	}
	
	//财富
	public static String getCaifuResource(Context activity, Lunar lunar, int year){
		int liunianShishenIndex = getLiunianShishenIndex(lunar, year);
		// Ignores the grade and uses one fixed array indexed by the ten-god index.
		String[] yunshi = activity.getResources().getStringArray(R.array.eightcharacters_2017_caifu);
		return yunshi[liunianShishenIndex];
	}	
	
	//健康
	public static String getJianKangResource(Context activity, Lunar lunar, int year){
		int nianzhi = getNianzhi(lunar);
		String[] jiankangs;
		// Years 2017, 2018 and 2019 have their own arrays; any other year, earlier or later, uses
		// the 2016 array.
		if(year == 2017){
			jiankangs = activity.getResources().getStringArray(R.array.eightcharacters_2017_jiankang);
		}else if(2018 == year){
			jiankangs = activity.getResources().getStringArray(R.array.eightcharacters_2018_jiankang);
		}else if(2019 == year){
			jiankangs = activity.getResources().getStringArray(R.array.eightcharacters_2019_jiankang);
		}else{
			jiankangs = activity.getResources().getStringArray(R.array.eightcharacters_2016_jiankang);
		}
		// Indexed by the birth-year branch 0-11, so each array needs at least twelve entries.
		return jiankangs[nianzhi];
	}
	
	
	/****************** 加载资源 *****************************************************************/

	private static int getZhengtiYunchengResource(Context ac, int zhengti){
		Resources r;
		try {
			r = ac.getResources();
			// Looks the array up by name, e.g. level 2 gives eightcharacters_2017_liunianyunshi_2;
			// if the lookup throws, the error is logged and the _0 array is returned.
			int arrayId = r.getIdentifier("eightcharacters_2017_liunianyunshi_" + zhengti, "array", ac.getPackageName());
			return arrayId;
		} catch (Exception e) {
			L.e("info", "没有找到改资源", e);
		}
		return R.array.eightcharacters_2017_liunianyunshi_0;
		
	}
	
	private static int getZhengtiLiuNianResource(Context ac, int zhengti){
		Resources r;
		try {
			r = ac.getResources();
			// Same lookup for the liunianshensha_<level> arrays, falling back to _0 when the
			// lookup throws.
			int arrayId = r.getIdentifier("eightcharacters_2017_liunianshensha_" + zhengti, "array", ac.getPackageName());
			return arrayId;
		} catch (Exception e) {
			L.e("info", "没有找到改资源", e);
		}
		return R.array.eightcharacters_2017_liunianshensha_0;
		
	}
	
	private static int getShiyeYunshiResource(Context ac, int zhengti){
		Resources r;
		try {
			r = ac.getResources();
			// Same lookup for the shiye_<level> arrays.
			int arrayId = r.getIdentifier("eightcharacters_2017_shiye_" + zhengti, "array", ac.getPackageName());
			return arrayId;
		} catch (Exception e) {
			L.e("info", "没有找到改资源", e);
		}
		return R.array.eightcharacters_2017_shiye_0;
		
	}
}
