/*
 * Derives taohua readings from a Lunar chart: per-category counts with their text and share items,
 * a pattern code and type, zodiac and five-element texts, and sets of years. The years lie within
 * the ten years from the current calendar year. GanZhiIndex supplies stem and branch indices.
 * Pairs of them are tested against RelationChecker's letter groups by substring, or passed to
 * RelationTable, where results 4 and 5 count for sex 1 and 6 and 7 for sex 0. Year methods collect
 * into a TreeSet, so results are sorted and without repeats. computeTaohuaCounts, the category
 * string arrays and taohuaImages are read by the same index, so their orders must stay aligned.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.Peach;
import oms.mmc.numerology.DaYun;
import oms.mmc.numerology.Lunar;

/**
 * 综合排桃花
 */
public class TaohuaCalculator {
	// @formatter:off
	// 按生肖索引取行，每行六组生肖索引，-1 表示空
	static int[][][] taohuaTable = {
		{{1},{8,4},{2,5,9,10,11},   {0,7},     {3},      {6},     },   
		{{0},{5,9},{2,3,4,8,11},    {6,1},     {10},     {7},     },
		{{11},{6,10},{0,1,3,4,7,9}, {2},       {5},      {8},     },
		{{10},{11,7},{1,2,3,5,6,8}, {0,4},     {-1},     {9},     },
		{{9},{8,0},{1,2,5,6,7,11},  {3,4},     {-1},     {10},    },
		{{8},{9,1},{0,3,4,5,6,7,10},{-1},      {2},      {11},    },
		{{7},{2,8},{3,4,5,9,10,11}, {6},       {1},      {0},     },
		{{6},{11,3},{2,4,5,7,8,9},  {0},       {10},     {1},     },
		{{5},{0,4},{1,3,6,7,8,9,10},{-1},      {11},     {2},     },
		{{4},{5,1},{0,2,6,7,8,11}, {10,9},     {-1},     {3},     },
		{{3},{2,6},{0,5,8,10,11},  {9},        {7,1},    {4},     },
		{{2},{3,7},{0,1,4,6,8,9,10},{11},      {-1},     {5},     }
	};
	// @formatter:on
	
	static int[] taohuaImages = {
		R.drawable.eightcharacters_tianxi_taohua_normal,	                                 //天喜
		R.drawable.eightcharacters_hongluan_taohua_normal,	                                 //红鸾
		R.drawable.eightcharacters_qiangnei_taohua_normal,	                                 //墙内
		R.drawable.eightcharacters_xianchi_taohua_normal, 									 //咸池
		R.drawable.eightcharacters_muyu_taohua_normal, 										 //沐浴
		R.drawable.eightcharacters_zhengyuan_taohua_normal, 								 //正缘
		R.drawable.eightcharacters_hongyan_taohua_normal, 									 //红艳
		R.drawable.eightcharacters_yumen_taohua_normal,
		R.drawable.eightcharacters_qiangwai_taohua_normal, 									 //墙外
		};
		
	/**
	 * Uses a fixed target year rather than the current one, unlike getMatchingYears.
	 */
	public static int getCycleIndex(Lunar lunar, int gender){
		return getCycleIndex(lunar, gender, 2015);
	}

	/**
	 * Finds the luck period containing target: for each period but the last, ds[i] <= target <
	 * ds[i+1]; the last covers ds[i] through ds[i]+9. Example: ds {1990, 2000, 2010} gives 1 for
	 * target 2005 and 2 for 2019. Targets 2020 or 1985 match nothing and fall back to 0.
	 */
	private static int getCycleIndex(Lunar lunar, int gender, int target){
		DaYun da = new DaYun(lunar, gender);
		int[] ds = da.getDaYunYears();
		for(int i = 0; i < ds.length; i ++){
			if(i < ds.length - 1){
				if(ds[i] <= target && ds[i+1] > target){
					return i;
				}
			}else{
				if(ds[i] <= target && ds[i] + 9 >= target){
					return i;
				}
			}
		}
		
		return 0;
	}
	
	/**
	 * gender picks which group of the animal's row is formatted, one line per index. Example: year
	 * 2000, animal 0 and gender 1 read {8,4} and give "2008    1996\n2004    1992" once the last
	 * newline is cut.
	 */
	public static String getTaohuaYears(Lunar lunar, int gender) {
		int[][] table = getAnimalRelationTable(lunar);
		int year = lunar.getSolarYear();
		int animalIndex = lunar.getAnimal();
		
		int[] types = table[gender];
		
		String tf = "";
		for(int i=0;i<types.length;i++){
			tf += formatYearText(year, animalIndex, types[i]);
		}
		// Every formatted entry ends in "\n", so this drops only the final newline.
		return tf.substring(0, tf.length()-1);
	}

	/**
	 * 格式化
	 * 
	 * @param nowYear
	 * @param nowAnimal
	 * @param th
	 * @return
	 */
	private static String formatYearText(int nowYear, int nowAnimal, int th) {
		// Turns an animal index into the two nearest years of that animal around nowYear, or just
		// nowYear when it is the same animal; -1 gives "空\n". Example: nowYear 2000, nowAnimal 5 and
		// th 2 give da 3 and "1997    2009\n".
		int da = Math.abs(nowAnimal - th);
		// -1 marks an empty slot in taohuaTable; it must be handled here, because for any
		// non-negative nowAnimal it would otherwise reach the nowAnimal > th branch.
		if(th == -1) return "空\n";
		if(nowAnimal > th){ //当前的生肖大于找到的生肖
			return nowYear - da + "    " + (nowYear - da + 12) + "\n";
		}else if(nowAnimal < th){
			return nowYear + da + "    " + (nowYear + da - 12) + "\n";
		}else if(nowAnimal == th){ //相等
			return nowYear + "\n";
		}
		return null;
	}
	
	/**
	 * 在当前时间的十年内，有谁是你的桃花
	 * @param lunar
	 * @param sex
	 * @return
	 */
	public static Set<Integer> getMatchingYears(Lunar lunar, int sex){
		// Five independent rules below each add years from the current year through the next nine,
		// and the TreeSet merges years found by more than one rule.
		Set<Integer> ts = new TreeSet<Integer>();
		DaYun da = new DaYun(lunar, sex);
		int[] dags = da.getDaYunCyclicaYears();
		//获取命中走的大运
		int cidx = getCycleIndex(lunar, sex, Calendar.getInstance().get(Calendar.YEAR));
		
		// The luck period is chosen by the current year, and its cyclic value n is split into the
		// period's stem and branch.
		int n = dags[cidx];
		
		int cycleStem = Lunar.getTianGanIndex(n); //当前大运天干
		int cycleBranch = Lunar.getDiZhiIndex(n);
		
		int yearStem = GanZhiIndex.getYearStem(lunar);
		int monthStem = GanZhiIndex.getMonthStem(lunar);
		int dayStem = GanZhiIndex.getDayStem(lunar);
		int timeStem = GanZhiIndex.getTimeStem(lunar);
		
		
		int yearBranch = GanZhiIndex.getYearBranch(lunar);
		int monthBranch = GanZhiIndex.getMonthBranch(lunar);
		int dayBranch = GanZhiIndex.getDayBranch(lunar);
		int timeBranch = GanZhiIndex.getTimeBranch(lunar);
		
		int year = Calendar.getInstance().get(Calendar.YEAR);
		
		// Rule one applies when the period stem pairs with any natal stem. A year then qualifies
		// if its branch pairs with any natal branch or with the period branch, by groupG substring
		// or a groupF triple.
		if(matchesPairC(cycleStem, yearStem) || matchesPairC(cycleStem, monthStem) || matchesPairC(cycleStem, dayStem) || matchesPairC(cycleStem, timeStem)){
			for(int i=0;i< 10; i ++){
				int y =  year + i;
				int branch = GanZhiIndex.getYearBranchFromSolar(y);
				if(matchesPairG(branch, yearBranch) || RelationChecker.isInGroupF(branch, yearBranch)
						|| matchesPairG(branch, monthBranch) || RelationChecker.isInGroupF(branch, monthBranch)
						|| matchesPairG(branch, dayBranch) || RelationChecker.isInGroupF(branch, dayBranch)
						|| matchesPairG(branch, timeBranch) || RelationChecker.isInGroupF(branch, timeBranch)){
					ts.add(y);
				}
				// This check sits outside the natal-branch test, so either condition alone adds
				// the year.
				if(matchesPairG(branch, cycleBranch) || RelationChecker.isInGroupF(branch, cycleBranch)){
					ts.add(y);
				}
			}
		}
		
		// Rule two: when the period branch pairs with any natal branch, a year qualifies if its
		// stem pairs with the period stem.
		if(matchesPairG(cycleBranch, yearBranch) || RelationChecker.isInGroupF(cycleBranch, yearBranch)
				|| matchesPairG(cycleBranch, monthBranch) || RelationChecker.isInGroupF(cycleBranch, monthBranch)
				|| matchesPairG(cycleBranch, dayBranch) || RelationChecker.isInGroupF(cycleBranch, dayBranch)
				|| matchesPairG(cycleBranch, timeBranch) || RelationChecker.isInGroupF(cycleBranch, timeBranch)){
			for(int i=0;i< 10; i ++){
				int y =  year + i;
				int stem = GanZhiIndex.getYearStemFromSolar(y);
				if(matchesPairC(cycleStem, stem)){
					ts.add(y);
				}
			}
		}
		
		// Rule three: the year's stem must pair with a natal stem and its branch with the period
		// branch.
		for(int i=0;i< 10; i ++){
			int y =  year + i;
			int stem = GanZhiIndex.getYearStemFromSolar(y); 
				if(matchesPairC(yearStem, stem) || matchesPairC(monthStem, stem) || matchesPairC(dayStem, stem) || matchesPairC(timeStem, stem)){
					int branch = GanZhiIndex.getYearBranchFromSolar(y);
					if(matchesPairG(branch, cycleBranch) || RelationChecker.isInGroupF(branch, cycleBranch)){
						ts.add(y);
					}
				}
		}
		
		// Rule four mirrors rule two from the year's side; matchesPairC takes the year stem first
		// here, and because it matches by substring the order changes the result.
		for(int i=0;i< 10; i ++){
			int y =  year + i;
			int branch = GanZhiIndex.getYearBranchFromSolar(y); 
			if(matchesPairG(branch, yearBranch) || RelationChecker.isInGroupF(branch, yearBranch)
					|| matchesPairG(branch, monthBranch) || RelationChecker.isInGroupF(branch, monthBranch)
					|| matchesPairG(branch, dayBranch) || RelationChecker.isInGroupF(branch, dayBranch)
					|| matchesPairG(branch, timeBranch) || RelationChecker.isInGroupF(branch, timeBranch)){
				int stem = GanZhiIndex.getYearStemFromSolar(y);
				if(matchesPairC(stem, cycleStem)){
					ts.add(y);
				}
			}
		}
		
		// Rule five needs no pairing: sex 1 keeps years whose stem relates to the day stem as 4 or
		// 5, sex 0 as 6 or 7, and any other sex adds nothing.
		for(int i=0;i< 10; i ++){
			int y =  year + i;
			int relation = RelationTable.getFirstRelation(dayStem, GanZhiIndex.getYearStemFromSolar(y));
			if(sex == 1 ? relation == 4 || relation == 5 : sex == 0 && (relation == 6 || relation == 7)){
				ts.add(y);
			}
		}
		return ts;
	}
	
	/**
	 * 在当前时间的十年内，与日柱相应的年份
	 * @param lunar
	 * @param sex
	 * @return
	 */
	public static Set<Integer> getDayPillarMatchingYears(Lunar lunar, int sex){
		// Looks only at the day branch, against groupG, groupE and groupF, then applies the same
		// sex-based stem rule as the last step of getMatchingYears.
		Set<Integer> ts = new TreeSet<Integer>();
		int dayBranch = GanZhiIndex.getDayBranch(lunar);
		int year = Calendar.getInstance().get(Calendar.YEAR);
		for(int i=0;i< 10; i ++){
			int y =  year + i;
			int branch = GanZhiIndex.getYearBranchFromSolar(y);
			if(matchesPairG(branch, dayBranch) || matchesPairE(branch, dayBranch) || RelationChecker.isInGroupF(branch, dayBranch)){
				ts.add(y);
			}
		}
		int dayStem = GanZhiIndex.getDayStem(lunar);
		for(int i=0;i< 10; i ++){
			int y =  year + i;
			int relation = RelationTable.getFirstRelation(dayStem, GanZhiIndex.getYearStemFromSolar(y));
			if(sex == 1 ? relation == 4 || relation == 5 : sex == 0 && (relation == 6 || relation == 7)){
				ts.add(y);
			}
		}
		return ts;
	}
	
	/**
	 * 当前时间的十年内，不在给定集合中的年份
	 * @param years
	 * @return
	 */
	public static List<Integer> getNonMatchingYears(Set<Integer> years){
		// Scans the whole set for each of the ten years, so the list is ascending; an empty set
		// yields all ten years, and set entries outside the window are ignored.
		List<Integer> list = new ArrayList<Integer>(0);
		int year = Calendar.getInstance().get(Calendar.YEAR);
		for(int i=0;i< 10; i ++){
			boolean found = false;
			Iterator<Integer> iterator = years.iterator();
			while(iterator.hasNext()){
				if(iterator.next().intValue() == year + i){
					found = true;
					break;
				}
			}
			if(!found){
				list.add(Integer.valueOf(year + i));
			}
		}
		return list;
	}
	
	/** 
	 * 两个索引是否同在 groupE 的某一组中
	 * @param ldz
	 * @param dz
	 * @return 
	 */
	public static boolean matchesPairE(int ldz, int dz) {
		// Matches by substring, so argument order counts: 0 and 6 give "AG", found in groupE,
		// while 6 and 0 give "GA", which is not. RelationChecker.isInGroupE accepts both orders.
		if(ldz == dz) return false;
		String f = RelationChecker.branchLetters[ldz] + RelationChecker.branchLetters[dz]; 
		for(int i=0;i<RelationChecker.groupE.length;i++){
			if(containsText(RelationChecker.groupE[i], f)) return true;
		}
		return false;
	}
	
	/**
	 * Tests each of the six pairs among the four branches in one order only, earlier pillar first,
	 * and stops at the first hit.
	 */
	public static boolean hasPairE(Lunar lunar) { 
		int year = GanZhiIndex.getYearBranch(lunar);
		int month = GanZhiIndex.getMonthBranch(lunar);
		int day = GanZhiIndex.getDayBranch(lunar);
		int hour = GanZhiIndex.getTimeBranch(lunar);
		
		if(matchesPairE(year, month)) return true;
		if(matchesPairE(year, day)) return true;
		if(matchesPairE(year, hour)) return true;
		
		if(matchesPairE(month, day)) return true;
		if(matchesPairE(month, hour)) return true;
		
		if(matchesPairE(day, hour)) return true;
		return false;
	}

	/**
	 * Order-sensitive too: 0 and 1 give "AB" and match, while 1 and 0 give "BA" and do not.
	 */
	public static boolean matchesPairG(int ldz, int dz) {
		if(ldz == dz) return false;
		String f = RelationChecker.branchLetters[ldz] + RelationChecker.branchLetters[dz]; 
		for(int i=0;i<RelationChecker.groupG.length;i++){
			if(containsText(RelationChecker.groupG[i], f)) return true;
		}
		return false;
	}
	
	public static boolean hasPairG(Lunar lunar) { 
		int year = GanZhiIndex.getYearBranch(lunar);
		int month = GanZhiIndex.getMonthBranch(lunar);
		int day = GanZhiIndex.getDayBranch(lunar);
		int hour = GanZhiIndex.getTimeBranch(lunar);
		
		if(matchesPairG(year, month)) return true;
		if(matchesPairG(year, day)) return true;
		if(matchesPairG(year, hour)) return true;
		
		if(matchesPairG(month, day)) return true;
		if(matchesPairG(month, hour)) return true;
		
		if(matchesPairG(day, hour)) return true;
		return false;
	}

	private static boolean hasPositive(int[] couArray) {
		for(int i=0;i<couArray.length;i++){
			if(couArray[i] > 0) return true;
		}
		return false;
	} 
	
	/** 
	 * 两个索引是否同在 groupC 的某一组中
	 * @param ldz
	 * @param gz
	 * @return 
	 */
	public static boolean matchesPairC(int ldz, int gz) {
		// Stem indices are turned into letters through the branch letter table; groupC uses only
		// letters A to J.
		if(ldz == gz) return false;
		
		String a = RelationChecker.branchLetters[ldz] + RelationChecker.branchLetters[gz]; 
		for(int i=0;i<RelationChecker.groupC.length;i++){
			if(containsText(RelationChecker.groupC[i], a)) return true;
		}
		return false;
	}
	
	/**
	 * Compares only the year, month and time stems, giving three pairs; the day stem is left out
	 * here, unlike in hasPairD.
	 */
	public static boolean hasPairC(Lunar lunar) { 
		int positionA = GanZhiIndex.getYearStem(lunar);
		int positionB = GanZhiIndex.getMonthStem(lunar);
		int positionC = GanZhiIndex.getTimeStem(lunar);
		
		if(matchesPairC(positionA, positionB)) return true;
		if(matchesPairC(positionA, positionC)) return true;
		if(matchesPairC(positionB, positionC)) return true;
		return false;
	}
	
	
	/**
	 * Example: 0 and 4 give "AE" and match groupD, while 4 and 0 give "EA" and do not.
	 */
	public static boolean matchesPairD(int g1, int g2) {
		if(g1 == g2) return false; 
		String a = RelationChecker.branchLetters[g1] + RelationChecker.branchLetters[g2]; 
		for(int i=0;i<RelationChecker.groupD.length;i++){
			if(containsText(RelationChecker.groupD[i], a)) return true;
		}
		return false;
	}
	
	public static boolean hasPairD(Lunar lunar) { 
		int yearStem = GanZhiIndex.getYearStem(lunar);
		int monthStem = GanZhiIndex.getMonthStem(lunar);
		
		int dayStem = GanZhiIndex.getDayStem(lunar);
		int timeStem = GanZhiIndex.getTimeStem(lunar);
		
		if(matchesPairD(yearStem, monthStem)) return true;
		if(matchesPairD(yearStem, dayStem)) return true;
		if(matchesPairD(yearStem, timeStem)) return true;
		
		if(matchesPairD(monthStem, dayStem)) return true;
		if(matchesPairD(monthStem, timeStem)) return true;
		if(matchesPairD(dayStem, timeStem)) return true;
		return false;
	} 

	/**
	 * Uses String.contains, so the target must appear as a contiguous run in the same order.
	 */
	private static boolean containsText(String letters, String targetString) {
		if(letters.contains(targetString)) return true;
		return false;
	}
	
	
	/**
	 * 桃花信息 桃花信息文字描述
	 * @param context 
	 * @param lunar
	 * @param sex
	 * @return
	 */
	public static String getTaohuaDescription(Context context, Lunar lunar, int sex) {
		String text = context.getString(R.string.eightcharacters_mingdai_taohua_message);
		String unit = context.getString(R.string.eightcharacters_duo);
		int[] couArray = computeTaohuaCounts(lunar, sex);
		String[] strArray = context.getResources().getStringArray(R.array.eightcharacters_taohua_fenlei);
		
		// Appends name, count and unit plus "，" for each positive count. Example: counts 1 at
		// index 0 and 2 at index 2 append strArray[0]+"1"+unit+"，" and strArray[2]+"2"+unit+"，".
		for(int i=0;i<couArray.length;i++){
			if(couArray[i] > 0){
				text += strArray[i] + couArray[i] + unit + "，";
			}
		}
		
		// With no positive count the whole text is replaced, and the added "," gives the final cut
		// below a character to remove.
		if(!hasPositive(couArray)) text = context.getString(R.string.eightcharacters_wu_taohua) + ",";
		
		// Removes the trailing separator left by either path.
		return text.substring(0, text.length() - 1);
	}
	
	/**
	 * Nine counts in a fixed order, read by index in getTaohuaDescription and getTaohuaPeaches;
	 * only the sixth one depends on sex.
	 */
	private static int[] computeTaohuaCounts(Lunar lunar, int sex) {
		return new int[]{
				TianxiTaohuaUtils.getTianxiTaohuaCount(lunar),          //天喜
			    HongluanTaohuaUtils.getHongluanTaohuaCount(lunar),     			//红鸾
			    GanCounter.countStemBranchMatches(lunar),//墙内
			    XianchiTaohuaUtils.getQiangneiTaohuaCount(lunar),   			//咸池
			    ElementCounter.countElementMatches(lunar),//沐浴
			    ZhengyuanTaohuaUtils.getZhengyuanTaohuaCount(lunar, sex),			//正缘
			    HongyanTaohuaUtils.getHongyanTaohuaCount(lunar),                //红艳
			    YumenTaohuaUtils.getYumenTaohuaCount(lunar),
			    LunarCycleChecker.matchesCycle(lunar),  //墙外
		};
	}
		
	/**
     * 按本人生肖取对应的关系表
     * @param lunar
     * @return
     */
	private static int[][] getAnimalRelationTable(Lunar lunar) {
		// Returns the table row itself, not a copy, so writing to it would change taohuaTable for
		// every later caller.
		int animal = lunar.getAnimal();
		return taohuaTable[animal];
	}
	
	
	/**
	 * 桃花格局
	 * @param lunar
	 * @param sex
	 * @return
	 */
	public static String getPatternCode(Lunar lunar, int sex){
		// left starts at 1 so that left - 1 is the number of matches; a sex other than 0 or 1
		// drops it to 0.
		int left = 1;
		
		int yearStem = GanZhiIndex.getYearStem(lunar);
		int monthStem = GanZhiIndex.getMonthStem(lunar);
		int dayStem = GanZhiIndex.getDayStem(lunar);
		int timeStem = GanZhiIndex.getTimeStem(lunar);
		int yearBranch = GanZhiIndex.getYearBranch(lunar);
		
		int monthBranch =  GanZhiIndex.getMonthBranch(lunar);
		int dayBranch =  GanZhiIndex.getDayBranch(lunar);
		int timeBranch =  GanZhiIndex.getTimeBranch(lunar);
		
		
		int zhDe = RelationTable.getFirstRelation(dayStem, yearStem);
		int zhRd = RelationTable.getSixthRelation(dayStem, monthStem);
		int zhTg = RelationTable.getFourthRelation(dayStem, timeStem);
		int ghDe = RelationTable.getSecondRelation(dayStem, yearBranch);
		int ghRd = RelationTable.getSeventhRelation(dayStem, monthBranch);
		int ghTg = RelationTable.getThirdRelation(dayStem, dayBranch);
		int ghTd = RelationTable.getFifthRelation(dayStem, timeBranch);
		
		// Seven relations of the day stem are checked, each from its own RelationTable method for
		// its pillar position.
		if (sex == 1) {
			if (zhDe == 4 || zhDe == 5)
				left++;
			if (zhRd == 4 || zhRd == 5)
				left++;
			if (zhTg == 4 || zhTg == 5)
				left++;
			if (ghDe == 4 || ghDe == 5)
				left++;
			if (ghRd == 4 || ghRd == 5)
				left++;
			if (ghTg == 4 || ghTg == 5)
				left++;
			if (ghTd == 4 || ghTd == 5)
				left++;
		} else if (sex == 0) {
			if (zhDe == 6 || zhDe == 7)
				left++;
			if (zhRd == 6 || zhRd == 7)
				left++;
			if (zhTg == 6 || zhTg == 7)
				left++;
			if (ghDe == 6 || ghDe == 7)
				left++;
			if (ghRd == 6 || ghRd == 7)
				left++;
			if (ghTg == 6 || ghTg == 7)
				left++;
			if (ghTd == 6 || ghTd == 7)
				left++;
		} else 
			left--;
		
		StringBuilder builder = new StringBuilder();
		// Buckets the match count: none gives "0", one or two give "2", three or more give "3",
		// each followed by sex. Example: sex 1 with three matches makes left 4, giving "31"; sex 2
		// skips counting and gives "02".
		if(left - 1 <= 0){
			builder.append(0);
			builder.append(sex); 
		}else if(left - 1 > 0 && left - 1 < 3){
			builder.append(2);
			builder.append(sex);
		}else if(left - 1 >= 3){
			builder.append(3); 
			builder.append(sex);
		}
		
		return builder.toString();
	}
	
	/**
	 * 判断桃花的情况
	 * @param lunar
	 * @param sex
	 * @return 0 到 4 的类型
	 */
	public static int getTaohuaType(Lunar lunar, int sex){
		int yearStem = GanZhiIndex.getYearStem(lunar);
		
		int monthStem = GanZhiIndex.getMonthStem(lunar);
		int dayStem = GanZhiIndex.getDayStem(lunar);
		
		int timeStem = GanZhiIndex.getTimeStem(lunar);
		
		int yearBranch = GanZhiIndex.getYearBranch(lunar);
		int monthBranch = GanZhiIndex.getMonthBranch(lunar);
		int dayBranch = GanZhiIndex.getDayBranch(lunar);
		int timeBranch = GanZhiIndex.getTimeBranch(lunar);
		
		int yearStemRelation = RelationTable.getFirstRelation(dayStem, yearStem);
		int monthStemRelation = RelationTable.getSixthRelation(dayStem, monthStem);
		int timeStemRelation = RelationTable.getFourthRelation(dayStem, timeStem);
		
		int yearBranchRelation = RelationTable.getSecondRelation(dayStem, yearBranch);
		int monthBranchRelation = RelationTable.getSeventhRelation(dayStem, monthBranch);
		int dayBranchRelation = RelationTable.getThirdRelation(dayStem, dayBranch);
		int timeBranchRelation = RelationTable.getFifthRelation(dayStem, timeBranch);
		
		// hs counts matches over three stems and hd over four branches; for any sex other than 0
		// or 1 both stay 0 and the result is 4.
		int hs = 0;
		int hd = 0;
		if (sex == 1) { 
			if (yearStemRelation == 4 || yearStemRelation == 5) hs ++;
			if (monthStemRelation == 4 || monthStemRelation == 5) hs++;
			if (timeStemRelation == 4 || timeStemRelation == 5) hs++;
			
			if (yearBranchRelation == 4 || yearBranchRelation == 5) hd++;
			if (monthBranchRelation == 4 || monthBranchRelation == 5) hd++;
			if (dayBranchRelation == 4 || dayBranchRelation == 5) hd++;
			if (timeBranchRelation == 4 || timeBranchRelation == 5) hd++;
		} else if (sex == 0) {
			if (yearStemRelation == 6 || yearStemRelation == 7) hs ++;
			if (monthStemRelation == 6 || monthStemRelation == 7) hs++;
			if (timeStemRelation == 6 || timeStemRelation == 7) hs++;
			
			if (yearBranchRelation == 6 || yearBranchRelation == 7) hd++;
			if (monthBranchRelation == 6 || monthBranchRelation == 7) hd++;
			if (dayBranchRelation == 6 || dayBranchRelation == 7) hd++;
			if (timeBranchRelation == 6 || timeBranchRelation == 7) hd++;
		}
		
		// Stem matches take precedence: once hs is positive the branch checks are never reached,
		// so a stem match without a C or D pair returns 4 even if a G pair exists.
		if(hs > 0){
			if(hasPairC(lunar)) return 0;
			if(hasPairD(lunar)) return 1;
			return 4;
		} 
		if(hd > 0){
			if(hasPairG(lunar)) return 2;
			if(hasPairE(lunar)) return 3;
			return 4;
		}
		return 4;
	}
	
	/**
	 * 生肖相合的文字
	 * @return
	 */
	public static String getZodiacHarmonyText(Context context, Lunar lunar){
		String format = context.getString(R.string.eightcharacters_shihe_shengxiao);
		int animal = lunar.getAnimal();
		int year = lunar.getSolarYear();
		
		int dz = taohuaTable[animal][0][0]; //关系表第一组的生肖
		// Shifts the birth year by the animal difference so it lands on a year of the first
		// group's animal. Example: animal 0 with dz 1 moves the year forward by one.
		// Lunar.getAnimalIndex then turns that year back into the index for the name array.
		int da = Math.abs(animal - dz);
		if(animal > dz){ //当前的生肖大于找到的生肖
			year -= da;
		}else if(animal < dz){
			year += da;
		}else{
			if(animal == dz){ //相等
			}else{ 
				year = 0;
			}
		}
		
		year = Lunar.getAnimalIndex(year);
		String[] str = context.getResources().getStringArray(R.array.oms_mmc_animals);
		return String.format(format, str[year]);
	}
	
	/**
	 * 五行婚配的文字
	 * @param context
	 * @return
	 */
	public static String getWuxingMatchText(Context context, Lunar lunar){
		// Fills the resource template with XiYongGuide's element string for this chart.
		XiYongGuide hp = new XiYongGuide(lunar, context);
		String sc = hp.getXiYongWuXingStr();
		String format = context.getString(R.string.eightcharacters_wuxing_pipei);
		return String.format(format, sc);
	}
	
	/**
	 * 获取组合桃花指数的代码
	 * @param context
	 * @param lunar
	 * @param sex
	 * @return
	 */ 
	public static String getTaohuaCode(Context context, Lunar lunar, int sex){
		// Concatenates the sex digit and XiYongGuide's index, so sex 1 with index 3 gives "13".
		XiYongGuide hp = new XiYongGuide(lunar, context);
		String xiyongshenIndex = String.valueOf(hp.getXiyongshenIndex());
		return sex + ""+ xiyongshenIndex;
	}

	/**
	 * 把桃花信息添加到分享的桃花里
	 * @param context
	 * @param lunar
	 * @param sex
	 */
	public static List<Peach> getTaohuaPeaches(Context context, Lunar lunar, int sex) {
		List<Peach> ps = new ArrayList<Peach>();
		int[] couArray = computeTaohuaCounts(lunar, sex);
		String[] strArray = context.getResources().getStringArray(R.array.eightcharacters_taohua_fenlei);
		String[] leixiangs = context.getResources().getStringArray(R.array.eightcharacters_taohua_leixiang);
		
		// The fixed bound of 9 relies on the counts, both string arrays and taohuaImages having at
		// least nine entries; each positive category yields one Peach, in category order.
		for(int i=0;i<9;i++){
			if(couArray[i] > 0){
				Peach peach = new Peach();
				peach.setName(strArray[i]);
				peach.setIntroduction(leixiangs[i]);
				peach.setPhotoId(taohuaImages[i]);
				ps.add(peach);
			}
		}
		
		return ps;
	}
}
