/*
 * Finds the 紅鸞 branch for a chart by looking up its year branch in HONGLUAN_TAOHUA. It then either
 * counts how many of the four pillar branches equal that branch, or lists the years 2014 through
 * 2049 whose year branch equals it. Both paths index the table with LunarUtils.getNianzhi, so that
 * value must be 0 to 11.
 */
package oms.mmc.app.eightcharacters.tools;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.numerology.Lunar;

public class HongluanTaohuaUtils {
	/**
	 * 紅鸞：按年支查对应地支
	 */
	public static int[] HONGLUAN_TAOHUA = new int[]{3,2,1,0,11,10,9,8,7,6,5,4};
	/**
	 * 模块名：得到桃花准确数量
	 * @param lunar
	 * @return int
	 */
	public static int getHongluanTaohuaCount(Lunar lunar){
		int count = 0;
		int nianzhi = LunarUtils.getNianzhi(lunar);
		int yuezhi = LunarUtils.getYuezhi(lunar);
		int rizhi = LunarUtils.getRizhi(lunar);
		int shizhi = LunarUtils.getShizhi(lunar);
		
		// The table runs from 3 down to 0 and then from 11 down to 4, so year branch 5 maps to 10.
		int hongluan = HongluanTaohuaUtils.HONGLUAN_TAOHUA[nianzhi];
		
		count += (nianzhi == hongluan) ? 1 : 0;
		count += (yuezhi == hongluan) ? 1 : 0;
		count += (rizhi == hongluan) ? 1 : 0;
		count += (shizhi == hongluan) ? 1 : 0;
		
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
		int nianzhi = LunarUtils.getNianzhi(lunar);
		int hongluan = HongluanTaohuaUtils.HONGLUAN_TAOHUA[nianzhi];

		int liunian = LunarUtils.getNianzhi(year);
		if(liunian == hongluan ){
			return true;
		}
		
		return false;
	}

}
