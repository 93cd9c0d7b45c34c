/*
 * Finds the 红艳 branch by looking up a chart's day stem in HONGYAN_TAOHUA. It then counts how many
 * of the four pillar branches match that branch, or lists the years 2014 through 2049 whose year
 * branch matches it. The stem from LunarUtils.getRigan indexes a ten-entry table, so it must be 0
 * to 9.
 */
package oms.mmc.app.eightcharacters.tools;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.numerology.Lunar;

public class HongyanTaohuaUtils {
	/**
	 * 红艳：按日干查对应地支
	 */
	public static int[] HONGYAN_TAOHUA = new int[]{6,8,6,8,6,4,9,10,0,8};
	
	/**
	 * 模块名：得到桃花准确数量
	 * @param lunar
	 * @return int
	 */
	public static int getHongyanTaohuaCount(Lunar lunar){
		int count = 0;
		int rigan = LunarUtils.getRigan(lunar);
		int nianzhi = LunarUtils.getNianzhi(lunar);
		int yuezhi = LunarUtils.getYuezhi(lunar);
		int rizhi = LunarUtils.getRizhi(lunar);
		int shizhi = LunarUtils.getShizhi(lunar);
		
		// Stems 0, 2 and 4 all map to 6, and stems 1, 3 and 9 all map to 8, so several day stems
		// share one target branch.
		int hongyan = HongyanTaohuaUtils.HONGYAN_TAOHUA[rigan];
		count += (nianzhi == hongyan) ? 1 : 0;
		count += (yuezhi == hongyan) ? 1 : 0;
		count += (rizhi == hongyan) ? 1 : 0;
		count += (shizhi == hongyan) ? 1 : 0;
		return count;
	}
	
	
	/**
	 * 模块名：得到流年和四柱错会可交集的数据到那年
	 * @param lunar
	 * @return 有桃花的年份
	 */
	public static List<Integer> getLiunianTaohua(Lunar lunar){
		List<Integer> years = new ArrayList<Integer>();
		for(int i = 2014; i < 2050; i++){
			if(isHaveLiunianTaohua(lunar, i)){
				years.add(i);
			}
		}
		return years;
	}
	
	/**
	 * 模块名：该年 是否有桃花
	 * @param lunar 
	 * @param year
	 * @return 该年是否有桃花
	 */
	public static boolean isHaveLiunianTaohua(Lunar lunar,int year){
		int rigan = LunarUtils.getRigan(lunar);
		int hongyan = HongyanTaohuaUtils.HONGYAN_TAOHUA[rigan];
		int liunian = LunarUtils.getNianzhi(year);
		if(liunian == hongyan){
			return true;
		}
		return false;
	}
}
