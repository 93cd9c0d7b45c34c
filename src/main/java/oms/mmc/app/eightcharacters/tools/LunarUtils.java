/*
 * Reads the stem and branch indices of a chart's year, month, day and hour pillars through
 * Lunar.getTianGanIndex and getDiZhiIndex, and maps them to five-element indices 0-4 with two
 * lookup tables. The int-year overloads first convert a solar year to a Lunar and then reuse the
 * Lunar versions, so callers can pass either a chart or a plain year.
 */
package oms.mmc.app.eightcharacters.tools;

import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;

public class LunarUtils {
	public static int getNiangan(Lunar lunar) {
		int cyclicalYear = lunar.getCyclicalYear();
		int tiangan = Lunar.getTianGanIndex(cyclicalYear);
		return tiangan;
	}
	
	public static int getNiangan(int year) {
		// Uses June 6 of the solar year, a date always past the lunar new year, so the pillar
		// belongs to that year rather than the one before.
		Lunar lunar = LunarCalendarConvert.solarToLundar(year, 6, 6);
		return getNiangan(lunar);
	}
	
	public static int getYuegan(Lunar lunar) {
		int cyclicalMonth = lunar.getCyclicalMonth();
		int tiangan = Lunar.getTianGanIndex(cyclicalMonth);
		return tiangan;
	}
	
	public static int getRigan(Lunar lunar) {
		int cyclicalDay = lunar.getCyclicalDay();
		int tiangan = Lunar.getTianGanIndex(cyclicalDay);
		return tiangan;
	}
	
	public static int getShigan(Lunar lunar) {
		int cyclicalTime = lunar.getCyclicalTime();
		int tiangan = Lunar.getTianGanIndex(cyclicalTime);
		return tiangan;
	}
	
	public static int getNianzhi(Lunar lunar) {
		int cyclicalYear = lunar.getCyclicalYear();
		int dizhi = Lunar.getDiZhiIndex(cyclicalYear);
		return dizhi;
	}
	
	public static int getNianzhi(int year) {
		// Same mid-year conversion as getNiangan(int), so stem and branch describe the same year.
		Lunar lunar = LunarCalendarConvert.solarToLundar(year, 6, 6);
		return getNianzhi(lunar);
	}
	
	public static int getYuezhi(Lunar lunar) {
		int cyclicalMonth = lunar.getCyclicalMonth();
		int dizhi = Lunar.getDiZhiIndex(cyclicalMonth);
		return dizhi;
	}
	
	public static int getRizhi(Lunar lunar) {
		int cyclicalDay = lunar.getCyclicalDay();
		int dizhi = Lunar.getDiZhiIndex(cyclicalDay);
		return dizhi;
	}
	
	public static int getShizhi(Lunar lunar) {
		int cyclicalTime = lunar.getCyclicalTime();
		int dizhi = Lunar.getDiZhiIndex(cyclicalTime);
		return dizhi;
	}

	/**
	 * Ten stems map pairwise to elements 0-4 and twelve branches to 0-4; the stem getters return
	 * 0-9 and the branch getters 0-11 to index them.
	 */
	private static final int[] TIAGNGAN_WUXING = new int[]{1, 1, 3, 3, 4, 4, 0, 0, 2, 2};
	private static final int[] DIZHI_WUXING = new int[]{2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2};
	/**
	 * 年干五行
	 */
	public static int getNianganWuxing(Lunar lunar){
		int niangan = getNiangan(lunar);
		return TIAGNGAN_WUXING[niangan];
	}
	/**
	 * 月干五行
	 */
	public static int getYueganWuxing(Lunar lunar){
		int yuegan = getYuegan(lunar);
		return TIAGNGAN_WUXING[yuegan];
	}
	/**
	 * 日干五行
	 */
	public static int getRiganWuxing(Lunar lunar){
		int rigan = getRigan(lunar);
		return TIAGNGAN_WUXING[rigan];
	}
	
	/**
	 * 时干五行
	 */
	public static int getShiganWuxing(Lunar lunar){
		int shigan = getShigan(lunar);
		return TIAGNGAN_WUXING[shigan];
	}
	
	/**
	 * 年支五行
	 */
	public static int getNianzhiWuxing(Lunar lunar){
		int nianzhi = getNianzhi(lunar);
		return DIZHI_WUXING[nianzhi];
	}
	/**
	 * 月支五行
	 */
	public static int getYuezhiWuxing(Lunar lunar){
		int yuezhi = getYuezhi(lunar);
		return DIZHI_WUXING[yuezhi];
	}
	/**
	 * 日支五行
	 */
	public static int getRizhiWuxing(Lunar lunar){
		int rizhi = getRizhi(lunar);
		return DIZHI_WUXING[rizhi];
	}
	
	/**
	 * 时支五行
	 */
	public static int getShizhiWuxing(Lunar lunar){
		int shizhi = getShizhi(lunar);
		return DIZHI_WUXING[shizhi];
	}
}
