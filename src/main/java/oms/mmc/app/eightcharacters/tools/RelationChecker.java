/*
 * Classifies how pillars of two charts relate. Branch indices become letters, and each letter pair
 * is tested against fixed letter groups; stem and branch indices also go from GanZhiIndex to
 * RelationTable. The three pair-code methods share one ranking. They take a branch of the first
 * Lunar (day, year or time) and the month branch of the second. The first match in the order E,
 * then G or F, then H gives the digit after a fixed prefix. Group tests ignore letter order: they
 * only ask whether each letter of the pair occurs in a group string.
 */
package oms.mmc.app.eightcharacters.tools;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.numerology.Lunar;

public class RelationChecker {

	/**
	 * Index i maps to letter 'A'+i, so callers must pass indices 0 to 11 or the lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static String[] branchLetters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L" };
	static String[] numericPairs = { "06", "17", "28", "39", "410", "510" };
	static String[] groupC = { "AF", "BG", "CH", "DI", "EJ" };
	static String[] groupD = { "AE", "BF", "CG", "DH", "EI", "FJ", "GA", "HB", "IC", "JD" };
	static String[] groupE = { "AG", "BH", "CI", "DJ", "EK", "FL" };
	/**
	 * Each entry is a triple, so any two distinct indices from the same triple match; for example
	 * 11 and 3 give "LD", both found in "LDH".
	 */
	static String[] groupF = { "LDH", "CGK", "FJB", "IAE" };
	static String[] groupG = { "AB", "CL", "DK", "EJ", "FI", "GH" }; 
	static String[] groupH = { "AH", "BG", "CF", "DE", "IL", "JK" };
	
	/**
	 * Uses the first chart's day stem and the second chart's month branch, so the two arguments
	 * are not interchangeable.
	 */
	public static int getGanRelation(Lunar lunar, Lunar lunar1) {
		int baseDayStem = GanZhiIndex.getDayStem(lunar);
		int lunarMonthBranch = GanZhiIndex.getMonthBranch(lunar1);
		return RelationTable.getSeventhRelation(baseDayStem, lunarMonthBranch);
	}

	public static int getZhiRelation(Lunar lunar, Lunar lunar1) {
		int referenceStem = GanZhiIndex.getDayStem(lunar);
		int monthStem = GanZhiIndex.getMonthStem(lunar1);
		return RelationTable.getSixthRelation(referenceStem, monthStem);
	}

	public static int getZhiRelationSecond(Lunar lunar, Lunar lunar1) {
		return getZhiRelation(lunar, lunar1);
	}

	/**
	 * Example: day branch 0 and month branch 6 give "AG", which is in groupE, so the result is
	 * "00"; a pair in no group gives "03".
	 */
	public static String getPairCode(Lunar lunar, Lunar lunar1) {
		int someDiZhi = GanZhiIndex.getDayBranch(lunar);
		int targetDiZhi = GanZhiIndex.getMonthBranch(lunar1);
		int r = 0;
		StringBuilder sb = new StringBuilder();
		if (isInGroupE(someDiZhi, targetDiZhi)) {
			r = 0;
		} else if (isInGroupG(someDiZhi, targetDiZhi) || isInGroupF(someDiZhi, targetDiZhi)) {
			r = 1;
		} else if (isInGroupH(someDiZhi, targetDiZhi)) {
			r = 2;
		} else {
			r = 3;
		}
		// The leading "0" marks the day-branch code; the year and time variants start with "1" and
		// "2".
		sb.append("0").append(r);
		return sb.toString();
	}
 
	
	/**
	 * Reads from the application singleton's resources, so it needs a BaseApplication instance to
	 * exist.
	 */
	public static String getResourceString(int resourceId) {
		return BaseApplication.getInstance().getResources().getString(resourceId);
	}

	/**
	 * Example: year branch 1 and month branch 7 give "BH", found in groupE, hence "10".
	 */
	public static String getYearPairCode(Lunar lunar, Lunar lunar1) {
		int yearDiZhi = GanZhiIndex.getYearBranch(lunar);
		int targetDiZhi = GanZhiIndex.getMonthBranch(lunar1);
		int r = 0;
		StringBuilder sb = new StringBuilder("1");
		if (isInGroupE(yearDiZhi, targetDiZhi)) {
			r = 0;
		} else if (isInGroupG(yearDiZhi, targetDiZhi) || isInGroupF(yearDiZhi, targetDiZhi)) {
			r = 1;
		} else if (isInGroupH(yearDiZhi, targetDiZhi)) {
			r = 2;
		} else {
			r = 3;
		}
		sb.append(r);
		return sb.toString();
	}

	public static String getTimePairCode(Lunar lunar, Lunar lunar1) {
		int timeDiZhi = GanZhiIndex.getTimeBranch(lunar);
		int targetDiZhi = GanZhiIndex.getMonthBranch(lunar1);
		int r = 0;
		StringBuilder sb = new StringBuilder("2");
		if (isInGroupE(timeDiZhi, targetDiZhi)) {
			r = 0;
		} else if (isInGroupG(timeDiZhi, targetDiZhi) || isInGroupF(timeDiZhi, targetDiZhi)) {
			r = 1;
		} else if (isInGroupH(timeDiZhi, targetDiZhi)) {
			r = 2;
		} else {
			r = 3;
		}
		sb.append(r);
		return sb.toString();
	}

	/**
	 * 由两个关系值组合出代码，再按性别追加一位
	 */
	public static String getCombinedCode(Lunar lunar, Lunar lunar1,int sex) {
		// Four relation pairs map to codes 10 to 13; otherwise the first value alone is used. The
		// sex digit is appended only for 0 or 1. Example: relations 9 and 3 with sex 1 give "101".
		int zhiRelation=getZhiRelation(lunar, lunar1);
		int ganRelation=getGanRelation(lunar, lunar1);
		StringBuilder sb=new StringBuilder();
		if(zhiRelation==9&&ganRelation==3){
			sb.append(10);
		}else if(zhiRelation==2&&ganRelation==6){
			sb.append(11);
		}else if(zhiRelation==6&&ganRelation==2){
			sb.append(12);
		}else if(zhiRelation==3&&ganRelation==9){
			sb.append(13);
		}else{
			sb.append(zhiRelation);
		}
		
		if(sex==1){
			sb.append(1);
		}else if(sex==0){
			sb.append(0);
		}
		return sb.toString();
	}

	/**
	 * Equal indices are rejected first, since a lone letter would match any group containing it.
	 * Argument order does not matter: 6 and 0 give "GA", whose letters are both in "AG".
	 */
	public static boolean isInGroupE(int first, int second) {
		if (first == second) {
			return false;
		}
		String combined = branchLetters[first] + branchLetters[second];
		for (int i = 0; i < groupE.length; i++) {
			if (containsAllLetters(groupE[i], combined)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isInGroupG(int first, int second) {
		if (first == second) {
			return false;
		}
		String combined = branchLetters[first] + branchLetters[second];
		for (int i = 0; i < groupG.length; i++) {
			if (containsAllLetters(groupG[i], combined)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isInGroupF(int first, int second) {
		if (first == second) {
			return false;
		}
		String combined = branchLetters[first] + branchLetters[second];
		for (int i = 0; i < groupF.length; i++) {
			if (containsAllLetters(groupF[i], combined)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isInGroupH(int first, int second) {
		String combined = branchLetters[first] + branchLetters[second];
		if (first == second) {
			return false;
		}
		for (int i = 0; i < groupH.length; i++) {
			if (containsAllLetters(groupH[i], combined)) {
				return true;
			}
		}
		return false;
	}
 

	/**
	 * 检查string1是否包含string2中的所有字符
	 * @param string1
	 * @param string2
	 * @return
	 */ 
	private static boolean containsAllLetters(String string1, String string2) {
		// Sets bit (ch - 'A') for each letter of string1, then fails on the first letter of
		// string2 whose bit is clear; order and repeats are ignored, and an empty string2 returns
		// true.
		int chemsum = 0;
		for (int i = 0; i < string1.length(); i++) {
			char ch = string1.charAt(i);
			chemsum = chemsum | (1 << (ch - 'A'));
		}
		for (int i = 0; i < string2.length(); i++) {
			char ch = string2.charAt(i);
			int curint = 1 << (ch - 'A');
			if ((chemsum & curint) == 0) {
				return false;
			}
		}
		return true;
	}
}
