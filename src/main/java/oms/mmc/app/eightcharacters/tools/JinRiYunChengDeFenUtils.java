/*
 * Scores today's fortune for a chart from the ten-god relation between the user's day stem and
 * today's day stem. getYunShiDayZhengTiScore fills the static mUserGanZhi and mTodayGanZhi,
 * refreshing todayCal on the way, and then averages the career, money and love scores. The public
 * yunShiDay*Score methods read that static state, so calling them first throws a
 * NullPointerException. Each score comes from a ten-entry table indexed by the ten-god index, and
 * getYunChengScore shifts it when the flag is 1.
 */
package oms.mmc.app.eightcharacters.tools;

import java.util.Calendar;

import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;
import oms.mmc.numerology.ShiShen;

public class JinRiYunChengDeFenUtils {
	/**
	 * In both arrays, row 0 holds the four stems and row 1 the four branches, in year, month, day,
	 * hour order.
	 */
	private static int[][] mUserGanZhi;
	private static int[][] mTodayGanZhi;
	private static final int[][] yunShiAiQingShiShenScore = {{ 55, 50, 80, 85, 95, 90, 75, 70, 65, 60 }, //男
		{ 75, 70, 60, 65, 55, 50, 95, 90, 85, 80 } };	//女
private static  final int[] yunShiCaiYunShiShenScore = { 55, 50, 60, 65, 95, 90, 85, 80, 75, 70 }; 
private static final int[]	 yunShiShiYeShiShenScore = { 65, 60, 50, 55, 85, 80, 95, 90, 75, 70 };
/**
 * Set when the class loads and refreshed by getTodayLunar. getWeekDay and getShiShenWeek read
 * this instance.
 */
private static Calendar todayCal = Calendar.getInstance();
	
	
	
	/**
	 * 得到十神周
	 * @return
	 */
	private static int[] getShiShenWeek() {
		// DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so adding 5 mod 7 gives Monday 0 through
		// Sunday 6; Monday (2) becomes 0 and Sunday (1) becomes 6.
		int todayWeek = (todayCal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		final int todayGan = mTodayGanZhi[0][2];
		// Steps back from today's stem to this week's Monday, adding 10 so the result stays
		// non-negative; stem 2 on a Wednesday (2) gives 0.
		final int mondayGan = (todayGan - todayWeek + 10) % 10;
		int[] shiShenWeek = new int[7];
		for (int i = 0; i < 7; i++)
			shiShenWeek[i] = ShiShen.getShiShenIndex(
					mUserGanZhi[0][2],
					(mondayGan + i + 10) % 10);
		return shiShenWeek;
	}

	/**
	 * 获取今日干支
	 * @return
	 */
	private static int[][] getTodayGanZhi() {
		int result[] = new int[4];
		Lunar today = getTodayLunar();
		result[0] = today.getCyclicalYear();
		result[1] = today.getCyclicalMonth();
		result[2] = today.getCyclicalDay();
		result[3] = today.getCyclicalTime();

		int ganZhi[][] = new int[2][4];
		for (int i = 0; i < 4; i++) {
			ganZhi[0][i] = Lunar.getTianGanIndex(result[i]);
			ganZhi[1][i] = Lunar.getDiZhiIndex(result[i]);
		}

		return ganZhi;
	}
	private static Lunar getTodayLunar(){
		todayCal = Calendar.getInstance();
		return LunarCalendarConvert.solarToLundar(todayCal);
		}
	
	/**
	 * 获取用户的干支结构
	 * @param lunar
	 * @return
	 */
	private static int[][] getUserGanZhi(Lunar lunar) {
		int[] result = new int[] {lunar.getCyclicalYear(),lunar.getCyclicalMonth(), lunar.getCyclicalDay(), lunar.getCyclicalTime() };
		int ganZhi[][] = new int[2][4];
		for (int i = 0; i < 4; i++) {
			ganZhi[0][i] = Lunar.getTianGanIndex(result[i]);
			ganZhi[1][i] = Lunar.getDiZhiIndex(result[i]);
		}

		return ganZhi;
	}
	/*
	 * 分析今日事业运程
	 */
	public static int yunShiDayEnterpriseScore(int tiaoZhengFlag) {
		int day[] = getShiShenWeek();
		int result =yunShiShiYeShiShenScore[day[getWeekDay()]]; 
		if(tiaoZhengFlag==1){
			return getYunChengScore(result, 3);
		}
		return result;
	}
	
	/*
	 * 分析今日财运运程
	 */
	public static int yunShiDayMoneyScore(int tiaoZhengFlag) {
		
		int day[] = getShiShenWeek();
		int result = yunShiCaiYunShiShenScore[day[getWeekDay()]]; 
		if(tiaoZhengFlag==1){
			return getYunChengScore(result, 1);
		}
		return result;
		}

	
	/**
	 * 分析今日爱情运程
	 */
	public static int yunShiDayLoveScore(int sex,int tiaoZhengFlag) {
		 // Input 1 becomes row 0 and input 0 becomes row 1. Values above 1 fall to row 1 below,
		 // while negative values are left as they are and index out of bounds.
		 sex = (sex == 1 ) ? 0 : ( sex == 0) ? 1 : sex; ///把sex转化成数组中的角标
		if(sex>1){
			sex = 1;
		}
		int day[] = getShiShenWeek();
		int result =  yunShiAiQingShiShenScore[sex ][day[getWeekDay()]] ;
		if(tiaoZhengFlag==1){
			return getYunChengScore(result, 2);
		}
		return result;
		
		}
	
	public static int getYunShiDayZhengTiScore(Lunar lunar,int sex){
		mUserGanZhi = getUserGanZhi(lunar);
		mTodayGanZhi = getTodayGanZhi();
		if(sex>1){
			sex=1;
		}
		// Integer division truncates: scores of 92, 85 and 90 sum to 267, which averages to 89.
		int average = (yunShiDayMoneyScore(1) +yunShiDayEnterpriseScore(1)+yunShiDayLoveScore(sex,1))/3;
		return average;
	}
	
	/**
	 * 获得今天是一周的第几天, 周一=0,周二=1, ... ,周日=6
	 * 
	 * @return
	 */
	public static int getWeekDay() {
		int todayWeek = (todayCal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		return todayWeek;
	}
	
	/**
	 * 运程的调整分数
	 * @param result 运程的分数
	 * @param flag 调整某种运程的标志 1、财云、2、爱情运、3、事业运
	 * @return
	 */
	private static int getYunChengScore(int result,int flag){
		Lunar lunar = Lunar.getInstance();
		int lunarDay = lunar.getLunarDay();
		// prefix is 0 to 4, so an adjusted score moves by at most 4 points. Lunar day 17 gives
		// prefix 2, so money gets +2 and love gets −2, and with last digit 7 career gets −2.
		final int prefix = lunarDay% 5;
		int last = lunarDay%10;
		final int ou = lunarDay%2;
		int r = 0;
		if (flag == 1) {
			if (ou == 1) {
				r = result + prefix;
			} else {
				r = result - prefix;
			}

		} else if (flag == 2) {
			if (ou == 1) {
				r = result - prefix;
			} else {
				r = result + prefix;
			}
		} else if(flag == 3){
			if (last < 5) {
				r = result + prefix;
			} else {
				r = result - prefix;
			}
		}else{
			r = result;
		}
		return r;
	}

}
