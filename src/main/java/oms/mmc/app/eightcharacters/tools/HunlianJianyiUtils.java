/*
 * Derives marriage and romance readings from a person's Lunar birth chart and turns them into
 * display strings, resource look-ups and year lists. The chart's pillars come from LunarUtils, and
 * ShishenJieshuoUtils turns them into shishen indices relative to the day stem. The pairwise stem
 * and branch tests near the end of the class compare short codes from LiuYueYunChengUtils tables.
 * The nine peach-blossom counters, PEACH_PHOTO_IDS and the peach string arrays share one index
 * order. The year methods scan a ten-year window that starts at the calendar year read when each
 * method runs.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.Peach;
import oms.mmc.numerology.DaYun;
import oms.mmc.numerology.Lunar;

public class HunlianJianyiUtils {

	/**
	 * 生肖婚配表，按生肖顺序排列：鼠,牛,虎,兔,龙,蛇,马,羊,猴,鸡,犬,猪<br/>
	 * 每项第一个数组为六合生肖，-1 表示没有
	 */
	static int[][][] SHENGXIAO_PIPEI = {
			{ { 1 }, { 8, 4 }, { 2, 5, 9, 10, 11 }, { 0, 7 }, { 3 }, { 6 } },
			{ { 0 }, { 5, 9 }, { 2, 3, 4, 8, 11 }, { 6, 1 }, { 10 }, { 7 } },
			{ { 11 }, { 6, 10 }, { 0, 1, 3, 4, 7, 9 }, { 2 }, { 5 }, { 8 } },
			{ { 10 }, { 11, 7 }, { 1, 2, 3, 5, 6, 8 }, { 0, 4 }, { -1 }, { 9 } },
			{ { 9 }, { 8, 0 }, { 1, 2, 5, 6, 7, 11 }, { 3, 4 }, { -1 }, { 10 } },
			{ { 8 }, { 9, 1 }, { 0, 3, 4, 5, 6, 7, 10 }, { -1 }, { 2 }, { 11 } },
			{ { 7 }, { 2, 8 }, { 3, 4, 5, 9, 10, 11 }, { 6 }, { 1 }, { 0 } },
			{ { 6 }, { 11, 3 }, { 2, 4, 5, 7, 8, 9 }, { 0 }, { 10 }, { 1 } },
			{ { 5 }, { 0, 4 }, { 1, 3, 6, 7, 8, 9, 10 }, { -1 }, { 11 }, { 2 } },
			{ { 4 }, { 5, 1 }, { 0, 2, 6, 7, 8, 11 }, { 10, 9 }, { -1 }, { 3 } },
			{ { 3 }, { 2, 6 }, { 0, 5, 8, 10, 11 }, { 9 }, { 7, 1 }, { 4 } },
			{ { 2 }, { 3, 7 }, { 0, 1, 4, 6, 8, 9, 10 }, { 11 }, { -1 }, { 5 } } };

	/**
	 * Drawables indexed in the same order as the counts built by getPersonPeachCounts, so index i
	 * here, in the count array and in the peach string arrays all describe one kind of peach
	 * blossom.
	 */
	static int[] PEACH_PHOTO_IDS = {
			R.drawable.eightcharacters_tianxi_taohua_normal,
			R.drawable.eightcharacters_hongluan_taohua_normal,
			R.drawable.eightcharacters_qiangnei_taohua_normal,
			R.drawable.eightcharacters_xianchi_taohua_normal,
			R.drawable.eightcharacters_muyu_taohua_normal,
			R.drawable.eightcharacters_zhengyuan_taohua_normal,
			R.drawable.eightcharacters_hongyan_taohua_normal,
			R.drawable.eightcharacters_yumen_taohua_normal,
			R.drawable.eightcharacters_qiangwai_taohua_normal };

	/**
	 * 得到五行婚配建议
	 * @param context
	 * @param lunar
	 * @return
	 */
	public static String getWuxingPipei(Context context, Lunar lunar) {
		// The guide is rebuilt from the chart on each call, and its xiyong five-element text fills
		// the single placeholder of the format resource.
		XiYongGuide guide = new XiYongGuide(lunar, context);
		return String.format(
				context.getString(R.string.eightcharacters_wuxing_pipei),
				guide.getXiYongWuXingStr());
	}

	/**
	 * 得到五行婚配建议的ID
	 * @param context
	 * @param lunar
	 * @return
	 */
	public static String getWuxingPipeiId(Context context, Lunar lunar, int sex) {
		// The id is the sex digit followed by the xiyong index, so sex 1 with index 3 gives "13";
		// it reads only the sex and the index from the chart.
		XiYongGuide guide = new XiYongGuide(lunar, context);
		return sex + "" + guide.getXiyongshenIndex();
	}

	/**
	 * 得到五行婚配建议
	 * @param context
	 * @param lunar
	 * @param sex
	 * @return
	 */
	public static String getWuxingPipeiMessage(Context context, Lunar lunar,
			int sex) {
		// The xiyong index picks an entry from the sex-specific advice array, so it must lie
		// within that array's bounds or the lookup throws.
		XiYongGuide guide = new XiYongGuide(lunar, context);
		int xiYongShenIndex = guide.getXiyongshenIndex();
		// Sex 0 reads the female array and sex 1 the male array; any other value falls through to
		// null.
		if (sex == 0) {
			return context
					.getResources()
					.getStringArray(R.array.eightcharacters_hunpei_jianyi_female)[xiYongShenIndex];
		} else if (sex == 1) {
			return context
					.getResources()
					.getStringArray(R.array.eightcharacters_hunpei_jianyi_male)[xiYongShenIndex];
		}
		return null;
	}

	/**
	 * 得到年柱地支和六合的生肖
	 * @param context
	 * @param lunar
	 * @return
	 */
	public static String getShiheShengxiao(Context context, Lunar lunar) {
		// Finds a solar year whose zodiac animal is the person's liuhe partner, taken from group 0
		// of the table row for the person's animal. It then names that animal through the animals
		// resource array.
		String shiheShengxiaoStr = context
				.getString(R.string.eightcharacters_shihe_shengxiao);

		int animalIndex = lunar.getAnimal();
		int solarYear = lunar.getSolarYear();
		int shiheAnim = SHENGXIAO_PIPEI[animalIndex][0][0];
		// The gap between the two animal indices is added to or subtracted from the birth year,
		// which moves it to a year with the partner animal. For example, animal 2 has partner 11
		// in the table, so the gap is 9 and the year moves up by 9; equal indices leave the year
		// unchanged.
		int diff = Math.abs(animalIndex - shiheAnim);
		if (animalIndex > shiheAnim) {
			solarYear -= diff;
		} else if (animalIndex < shiheAnim) {
			solarYear += diff;
		} else if (animalIndex != shiheAnim) {
			solarYear = 0;
		}
		// The shifted year is converted back to an animal index by Lunar rather than using
		// shiheAnim directly.
		int result = Lunar.getAnimalIndex(solarYear);
		return String.format(shiheShengxiaoStr, context
				.getResources().getStringArray(R.array.oms_mmc_animals)[result]);
	}

	/**
	 * 得到生肖婚配数组
	 * @param lunar
	 * @return
	 */
	private static int[][] getShengxiaoPiPei(Lunar lunar) {
		// The row is chosen by the chart's animal index, which must be 0 to 11 to match the twelve
		// table rows.
		int animalIndex = lunar.getAnimal();
		return SHENGXIAO_PIPEI[animalIndex];
	}

	/**
	 * 得到爱情分析
	 * @param context
	 * @param lunar
	 * @return
	 */
	public static String getAiqingFenxi(Context context, Lunar lunar) {
		// The day's cyclical number is reduced to its heavenly stem, and that stem index selects
		// one love-analysis text from the resource array.
		int cyclicalDay = lunar.getCyclicalDay();
		int tianganIndex = Lunar.getTianGanIndex(cyclicalDay);
		return context.getResources().getStringArray(
				R.array.eightcharacters_rigan_aiqing_fenxi)[tianganIndex];
	}

	/**
	 * Lists the solar years for one match group, where index 0 to 5 selects a group from the
	 * person's animal row. Each partner animal adds one newline-terminated line, and the final
	 * newline is removed before returning.
	 */
	public static String getHuipeiDengji(Lunar lunar, int index) {
		int[][] pipeiNianfen = getShengxiaoPiPei(lunar);
		int nianfen = lunar.getSolarYear();
		int animalIndex = lunar.getAnimal();

		// Every group in the table has at least one entry, so the joined string is never empty and
		// the trailing substring cannot go negative.
		int[] pipeis = pipeiNianfen[index];

		String pipeiString = "";
		for (int i = 0; i < pipeis.length; i++) {
			pipeiString += getHunpeiNianfen(nianfen, animalIndex, pipeis[i]);
		}
		// 去掉末尾的换行符
		return pipeiString.substring(0, pipeiString.length() - 1);
	}

	/**
	 * Builds one line for a partner animal, holding two years twelve apart that carry that animal,
	 * or the birth year alone when the animal is the person's own. A -1 entry gives the empty
	 * marker line.
	 */
	private static String getHunpeiNianfen(int nianfen, int animalIndex,
			int pipeiAnimalIndex) {
		// The gap is computed before the -1 test; it is only used on the two year branches below.
		int diff = Math.abs(animalIndex - pipeiAnimalIndex);

		if (pipeiAnimalIndex == -1) {
			return "空\n";
		} else if (animalIndex > pipeiAnimalIndex) {
			// The partner's index is lower, so the year is moved back by the gap, and the year
			// twelve later is shown next to it. For example, year 2000, animal 4 and partner 0
			// give a gap of 4 and the line "1996    2008".
			int year = nianfen - diff;
			return year + "    " + (year + 12) + "\n";
		} else if (animalIndex < pipeiAnimalIndex) {
			// The partner's index is higher, so the year is moved forward by the gap, and the year
			// twelve earlier is shown next to it. For example, year 2000, animal 4 and partner 8
			// give "2004    1992".
			int year = nianfen + diff;
			return year + "    " + (year - 12) + "\n";
		} else if (animalIndex == pipeiAnimalIndex) {
			return nianfen + "\n";
		}
		return null;
	}

	/**
	 * 得到命格桃花分析
	 * @param context
	 * @param lunar
	 * @param sex
	 * @return
	 */
	public static String getMinggeTaohuaStr(Context context, Lunar lunar,
			int sex) {
		// The base message is kept only when at least one peach blossom is present; otherwise it
		// is replaced below.
		String taohuaStr = context
				.getString(R.string.eightcharacters_mingdai_taohua_message);
		String duo = context.getString(R.string.eightcharacters_duo);
		int peachCounts[] = getPersonPeachCounts(lunar, sex);
		String[] peachTypes = context.getResources().getStringArray(
				R.array.eightcharacters_taohua_fenlei);
		for (int i = 0; i < peachCounts.length; i++) {
			if (peachCounts[i] > 0) {
				// Each present kind appends its name, its count, the unit word and a full-width
				// comma, so the last character is always a separator.
				taohuaStr += peachTypes[i] + peachCounts[i] + duo + "，";
			}
		}
		if (!isHaveTaohua(peachCounts)) {
			// With no peach blossoms the whole text becomes the none message plus an ASCII comma,
			// so the substring below removes that comma instead of a full-width one.
			taohuaStr = context.getString(R.string.eightcharacters_wu_taohua)
					+ ",";
		}
		return taohuaStr.substring(0, taohuaStr.length() - 1);
	}

	/**
	 * 获得个人命格中有的桃花<br />
	 * 里面已经饱含了每个桃花的名字，照片ID，介绍
	 * 
	 * @param context
	 * @param lunar
	 * @param sex
	 * @return 个人拥有的桃花列表
	 */
	public static List<Peach> gettPersonPeaches(Context context, Lunar lunar,
			int sex) {

		// Returns one Peach for each kind whose count is above zero, in the fixed index order, and
		// an empty list when there are none.
		List<Peach> peaches = new ArrayList<Peach>();

		int peachCounts[] = getPersonPeachCounts(lunar, sex);
		String[] peachTypes = context.getResources().getStringArray(
				R.array.eightcharacters_taohua_fenlei);
		String[] peachIntroductions = context
				.getResources()
				.getStringArray(R.array.eightcharacters_taohua_leixiang);

		// The bound is fixed at 9, so both string arrays need at least nine entries, and
		// PEACH_PHOTO_IDS and the count array hold exactly nine.
		for (int i = 0; i < 9; i++) {
			if (peachCounts[i] > 0) {
				Peach peach = new Peach();
				peach.setName(peachTypes[i]);
				peach.setIntroduction(peachIntroductions[i]);
				peach.setPhotoId(PEACH_PHOTO_IDS[i]);
				peaches.add(peach);
			}
		}

		return peaches;
	}

	/**
	 * Returns true as soon as any count is positive; an empty array gives false.
	 */
	private static boolean isHaveTaohua(int[] peachCounts) {
		for (int i = 0; i < peachCounts.length; i++) {
			if (peachCounts[i] > 0) {
				return true;
			}
		}
		return false;
	}

	private static int[] getPersonPeachCounts(Lunar lunar, int sex) {
		// The slot order here defines the index order that PEACH_PHOTO_IDS and the peach resource
		// arrays follow. Only slot 5 depends on sex.
		int peachCounts[] = new int[9];
		peachCounts[0] = TianxiTaohuaUtils.getTianxiTaohuaCount(lunar);
		peachCounts[1] = HongluanTaohuaUtils.getHongluanTaohuaCount(lunar);
		peachCounts[2] = QiangneiTaohuaUtils.getQiangneiTaohuaCount(lunar);
		peachCounts[3] = XianchiTaohuaUtils.getQiangneiTaohuaCount(lunar);
		peachCounts[4] = MuyuTaohuaUtils.getMuyuTaohuaCount(lunar);
		peachCounts[5] = ZhengyuanTaohuaUtils.getZhengyuanTaohuaCount(lunar,
				sex);
		peachCounts[6] = HongyanTaohuaUtils.getHongyanTaohuaCount(lunar);
		peachCounts[7] = YumenTaohuaUtils.getYumenTaohuaCount(lunar);
		peachCounts[8] = QiangwaiTaohuaUtils.getQiangwaihuaCount(lunar);
		return peachCounts;
	}

	/**
	 * 获得十神格式id,用户判断是否有有桃花出现
	 * 
	 * @param lunar
	 * @param sex
	 * @return
	 */
	public static String getShiShenGeshuId(Lunar lunar, int sex) {

		// Reads all eight pillar stems and branches; the day stem is the reference for every
		// shishen index below, so it is not counted itself.
		int yearTG = LunarUtils.getNiangan(lunar);
		int monthTG = LunarUtils.getYuegan(lunar);
		int dayTG = LunarUtils.getRigan(lunar);
		int dayDZ = LunarUtils.getRizhi(lunar);
		int timeTG = LunarUtils.getShigan(lunar);
		int timeDZ = LunarUtils.getShizhi(lunar);
		int yearDZ = LunarUtils.getNianzhi(lunar);
		int monthDZ = LunarUtils.getYuezhi(lunar);

		int yearTGShishen = ShishenJieshuoUtils.getNianganShishenIndex(dayTG,
				yearTG);
		int yearDZShishen = ShishenJieshuoUtils.getNianzhiShishenIndex(dayTG,
				yearDZ);
		int monthTGShishen = ShishenJieshuoUtils.getYueganShishenIndex(dayTG,
				monthTG);
		int monthDZShishen = ShishenJieshuoUtils.getYuezhiShishenIndex(dayTG,
				monthDZ);
		int dayDZShishen = ShishenJieshuoUtils.getRizhiShishenIndex(dayTG,
				dayDZ);
		int timeTGShishen = ShishenJieshuoUtils.getShiganShishenIndex(dayTG,
				timeTG);
		int timeDZShishen = ShishenJieshuoUtils.getShizhiShishenIndex(dayTG,
				timeDZ);

		// Counts how many of the seven other pillar positions carry a shishen matching the sex
		// rule.
		int peachCount = 0;

		// A male chart counts indices 4 and 5, while a female chart counts 6 and 7. Any other sex
		// value leaves the count at zero.
		if (sex == 1) {
			// 男方：统计十神为4或5的柱数
			if (yearTGShishen == 4 || yearTGShishen == 5) {
				peachCount++;
			}
			if (yearDZShishen == 4 || yearDZShishen == 5) {
				peachCount++;
			}
			if (monthTGShishen == 4 || monthTGShishen == 5) {
				peachCount++;
			}
			if (monthDZShishen == 4 || monthDZShishen == 5) {
				peachCount++;
			}
			if (dayDZShishen == 4 || dayDZShishen == 5) {
				peachCount++;
			}
			if (timeTGShishen == 4 || timeTGShishen == 5) {
				peachCount++;
			}
			if (timeDZShishen == 4 || timeDZShishen == 5) {
				peachCount++;
			}
		} else if (sex == 0) {
			// 女方：统计十神为6或7的柱数
			if (yearTGShishen == 6 || yearTGShishen == 7) {
				peachCount++;
			}
			if (yearDZShishen == 6 || yearDZShishen == 7) {
				peachCount++;
			}
			if (monthTGShishen == 6 || monthTGShishen == 7) {
				peachCount++;
			}
			if (monthDZShishen == 6 || monthDZShishen == 7) {
				peachCount++;
			}
			if (dayDZShishen == 6 || dayDZShishen == 7) {
				peachCount++;
			}
			if (timeTGShishen == 6 || timeTGShishen == 7) {
				peachCount++;
			}
			if (timeDZShishen == 6 || timeDZShishen == 7) {
				peachCount++;
			}
		} else {
			peachCount = 0; // 当作无桃花看待
		}
		// 生成字符串
		StringBuilder idStr = new StringBuilder();
		if (peachCount == 0) {
			idStr.append(0);
			idStr.append(sex);
		} else if (peachCount > 0 && peachCount < 3) {
			idStr.append(2);
			idStr.append(sex);
		} else if (peachCount >= 3) {
			idStr.append(3);
			idStr.append(sex);
		}
		return idStr.toString();
	}

	/**
	 * 该方法用于返回0——4代表的意思<br/>
	 * 0代表天干五合<br/>
	 * 1代表天干相冲<br/>
	 * 2代表地支六合<br/>
	 * 3代表地支六冲<br/>
	 * 4代表没有
	 * @param lunar
	 * @return 0——4代表的意思
	 */
	public static int getShiShenOnTianganOrDizhi(Lunar lunar, int sex) {
		// Uses the same per-position shishen indices and sex rule as getShiShenGeshuId, but it
		// tallies stems and branches separately.
		int yearTG = LunarUtils.getNiangan(lunar);
		int monthTG = LunarUtils.getYuegan(lunar);
		int dayTG = LunarUtils.getRigan(lunar);
		int dayDZ = LunarUtils.getRizhi(lunar);
		int timeTG = LunarUtils.getShigan(lunar);
		int timeDZ = LunarUtils.getShizhi(lunar);
		int yearDZ = LunarUtils.getNianzhi(lunar);
		int monthDZ = LunarUtils.getYuezhi(lunar);

		int yearTGShishen = ShishenJieshuoUtils.getNianganShishenIndex(dayTG,
				yearTG);
		int yearDZShishen = ShishenJieshuoUtils.getNianzhiShishenIndex(dayTG,
				yearDZ);
		int monthTGShishen = ShishenJieshuoUtils.getYueganShishenIndex(dayTG,
				monthTG);
		int monthDZShishen = ShishenJieshuoUtils.getYuezhiShishenIndex(dayTG,
				monthDZ);
		int dayDZShishen = ShishenJieshuoUtils.getRizhiShishenIndex(dayTG,
				dayDZ);
		int timeTGShishen = ShishenJieshuoUtils.getShiganShishenIndex(dayTG,
				timeTG);
		int timeDZShishen = ShishenJieshuoUtils.getShizhiShishenIndex(dayTG,
				timeDZ);

		// Only the year, month and hour stems are tallied, and all four branches are tallied.
		int tianganCount = 0; // 初始为0

		int dizhiCount = 0; // 初始化为0

		if (sex == 1) {
			// 男方：统计十神为4或5的天干与地支
			if (yearTGShishen == 4 || yearTGShishen == 5) {
				tianganCount++;
			}
			if (monthTGShishen == 4 || monthTGShishen == 5) {
				tianganCount++;
			}
			if (timeTGShishen == 4 || timeTGShishen == 5) {
				tianganCount++;
			}

			if (yearDZShishen == 4 || yearDZShishen == 5) {
				dizhiCount++;
			}
			if (monthDZShishen == 4 || monthDZShishen == 5) {
				dizhiCount++;
			}
			if (dayDZShishen == 4 || dayDZShishen == 5) {
				dizhiCount++;
			}
			if (timeDZShishen == 4 || timeDZShishen == 5) {
				dizhiCount++;
			}
		} else if (sex == 0) {
			// 女方：统计十神为6或7的天干与地支
			if (yearTGShishen == 6 || yearTGShishen == 7) {
				tianganCount++;
			}
			if (monthTGShishen == 6 || monthTGShishen == 7) {
				tianganCount++;
			}
			if (timeTGShishen == 6 || timeTGShishen == 7) {
				tianganCount++;
			}

			if (yearDZShishen == 6 || yearDZShishen == 7) {
				dizhiCount++;
			}
			if (monthDZShishen == 6 || monthDZShishen == 7) {
				dizhiCount++;
			}
			if (dayDZShishen == 6 || dayDZShishen == 7) {
				dizhiCount++;
			}
			if (timeDZShishen == 6 || timeDZShishen == 7) {
				dizhiCount++;
			}
		}

		// The stem test comes first, so a chart with any matching stem returns 0, 1 or 4 and never
		// reaches the branch tests, even when its branches would form a liuhe.
		if (tianganCount > 0) { // 判断天干合的返回
			if (isTianganWuhe(lunar)) { // 天干五合
				return 0;
			} else if (isTianganXiangchong(lunar)) {// 天干冲
				return 1;
			} else {
				return 4;
			}
		}

		// Reached only when no stem matched. If there are no matching branches, or the branches
		// neither combine nor clash, the method returns 4.
		if (dizhiCount > 0) { // 先判断地支六合，然后判断地支六冲，如果以上都不符合，就返回4 （4代表没有）

			if (isDizhiLiuhe(lunar)) {
				return 2; // 地支六合
			} else if (isDizhiLiuchong(lunar)) {
				return 3; // 地支六冲
			}
		}

		return 4;// 代表没有

	}

	/**
	 * 判断该命局中年干、月干、时干之间是否有五合
	 * @param lunar
	 * @return
	 */
	public static boolean isTianganWuhe(Lunar lunar) {
		// The five-combination test pairs only the year, month and hour stems, three pairs in all,
		// and leaves out the day stem.
		int niangan = LunarUtils.getNiangan(lunar);
		int yuegan = LunarUtils.getYuegan(lunar);
		int shigan = LunarUtils.getShigan(lunar);
		return isTianganWuhe(niangan, yuegan)
				|| isTianganWuhe(niangan, shigan)
				|| isTianganWuhe(yuegan, shigan);
	}

	/**
	 * 判断两个天干是否五合
	 * @param indexTG1
	 * @param indexTG2
	 * @return
	 */
	public static boolean isTianganWuhe(int indexTG1, int indexTG2) {
		// A stem is never paired with itself, so equal indices are rejected before any lookup.
		if (indexTG1 == indexTG2) {
			return false;
		}

		// Both indices are mapped through the same code table used for branches, and the two codes
		// are joined in argument order. The pair matches if that joined text occurs inside any
		// entry of the five-combination table.
		String abcTG = LiuYueYunChengUtils.TIANGAN_DIZHI_INDEX_TO_ABC[indexTG1]
				+ LiuYueYunChengUtils.TIANGAN_DIZHI_INDEX_TO_ABC[indexTG2];
		for (int i = 0; i < LiuYueYunChengUtils.TIANGAN_WUHE_ABC.length; i++) {
			if (strContainABC(LiuYueYunChengUtils.TIANGAN_WUHE_ABC[i], abcTG)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * @param str
	 *            要判断的字符串
	 * @param abc
	 *            两个ABC字符
	 * @return str是否包含abc
	 */
	private static boolean strContainABC(String str, String abc) {
		// This is a plain substring test, so a match depends on the order of the two codes as
		// joined by the caller.
		if (str.contains(abc)) {
			return true;
		}
		return false;
	}

	/**
	 * 判断该命局中天干是否有相冲
	 * @param lunar
	 * @return
	 */
	public static boolean isTianganXiangchong(Lunar lunar) {
		// Unlike the five-combination check, the clash check includes the day stem and tests all
		// six pairs of the four stems.
		int niangan = LunarUtils.getNiangan(lunar);
		int yuegan = LunarUtils.getYuegan(lunar);
		int rigan = LunarUtils.getRigan(lunar);
		int shigan = LunarUtils.getShigan(lunar);
		return isTianganXiangchong(niangan, yuegan)
				|| isTianganXiangchong(niangan, rigan)
				|| isTianganXiangchong(niangan, shigan)
				|| isTianganXiangchong(yuegan, rigan)
				|| isTianganXiangchong(yuegan, shigan)
				|| isTianganXiangchong(rigan, shigan);
	}

	/**
	 * 判断两个天干是否相冲
	 * @param indexTG1
	 * @param indexTG2
	 * @return
	 */
	public static boolean isTianganXiangchong(int indexTG1, int indexTG2) {
		// Equal stems are rejected, and the joined codes are then searched in the clash table in
		// the same way as the five-combination test.
		if (indexTG1 == indexTG2) {
			return false;
		}

		String abcTG = LiuYueYunChengUtils.TIANGAN_DIZHI_INDEX_TO_ABC[indexTG1]
				+ LiuYueYunChengUtils.TIANGAN_DIZHI_INDEX_TO_ABC[indexTG2];
		for (int i = 0; i < LiuYueYunChengUtils.TIANGAN_XIANGCHONG_ABC.length; i++) {
			if (strContainABC(LiuYueYunChengUtils.TIANGAN_XIANGCHONG_ABC[i],
					abcTG)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断该命局中地支是否有六合
	 * @param lunar
	 * @return
	 */
	public static boolean isDizhiLiuhe(Lunar lunar) {
		// Tests all six pairs of the year, month, day and hour branches, and stops at the first
		// pair that forms a liuhe.
		int nianzhi = LunarUtils.getNianzhi(lunar);
		int yuezhi = LunarUtils.getYuezhi(lunar);
		int rizhi = LunarUtils.getRizhi(lunar);
		int shizhi = LunarUtils.getShizhi(lunar);
		return isDizhiLiuhe(nianzhi, yuezhi) || isDizhiLiuhe(nianzhi, rizhi)
				|| isDizhiLiuhe(nianzhi, shizhi)
				|| isDizhiLiuhe(yuezhi, rizhi) || isDizhiLiuhe(yuezhi, shizhi)
				|| isDizhiLiuhe(rizhi, shizhi);
	}

	/**
	 * 判断两个地支是否六合
	 * @param indexDZ1
	 * @param indexDZ2
	 * @return
	 */
	public static boolean isDizhiLiuhe(int indexDZ1, int indexDZ2) {
		// Equal branches are rejected, and the joined codes are then searched as substrings in
		// each liuhe table entry.
		if (indexDZ1 == indexDZ2) {
			return false;
		}

		String abcDZ = LiuYueYunChengUtils.TIANGAN_DIZHI_INDEX_TO_ABC[indexDZ1]
				+ LiuYueYunChengUtils.TIANGAN_DIZHI_INDEX_TO_ABC[indexDZ2];
		for (int i = 0; i < LiuYueYunChengUtils.DIZHI_LIUHE_ABC.length; i++) {
			if (strContainABC(LiuYueYunChengUtils.DIZHI_LIUHE_ABC[i], abcDZ)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断该地支是否有六冲
	 * @param lunar
	 * @return
	 */
	public static boolean isDizhiLiuchong(Lunar lunar) {
		// Tests the same six branch pairs as isDizhiLiuhe, but against the clash table.
		int nianzhi = LunarUtils.getNianzhi(lunar);
		int yuezhi = LunarUtils.getYuezhi(lunar);
		int rizhi = LunarUtils.getRizhi(lunar);
		int shizhi = LunarUtils.getShizhi(lunar);
		return isDizhiLiuchong(nianzhi, yuezhi) || isDizhiLiuchong(nianzhi, rizhi)
				|| isDizhiLiuchong(nianzhi, shizhi) || isDizhiLiuchong(yuezhi, rizhi)
				|| isDizhiLiuchong(yuezhi, shizhi) || isDizhiLiuchong(rizhi, shizhi);
	}

	/**
	 * 判断两个地支是否六冲
	 * @param indexDZ1
	 * @param indexDZ2
	 * @return
	 */
	public static boolean isDizhiLiuchong(int indexDZ1, int indexDZ2) {
		// Equal branches are rejected before the joined codes are searched in the clash table.
		if (indexDZ1 == indexDZ2) {
			return false;
		}

		String abcDZ = LiuYueYunChengUtils.TIANGAN_DIZHI_INDEX_TO_ABC[indexDZ1]
				+ LiuYueYunChengUtils.TIANGAN_DIZHI_INDEX_TO_ABC[indexDZ2];
		for (int i = 0; i < LiuYueYunChengUtils.DIZHI_LIUCHONG_ABC.length; i++) {
			if (strContainABC(LiuYueYunChengUtils.DIZHI_LIUCHONG_ABC[i], abcDZ)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 这个方法用于获得恋爱较好年份<br/>
	 * 逻辑如下<br/>
	 * 遍历从今年起的十年<br/>
	 * 1：流年地支与自己日支有六合，三合，六冲的所有年份<br/>
	 * 2：流年天干对日干的十神符合性别条件的年份<br/>
	 * @param lunar
	 * @param sex
	 * @see HunlianJianyiUtils#getLianaiJiehunYibanNianfen(Set)
	 * @return
	 */
	public static Set<Integer> getLianaiJiaohaoNianfen(Lunar lunar, int sex) {

		// The TreeSet drops years added twice by the two passes and returns them in ascending
		// order.
		Set<Integer> nianfenSet = new TreeSet<Integer>(); // TreeSet自带排序功能

		int rizhi = LunarUtils.getRizhi(lunar);

		// The window is the current calendar year plus the next nine, so the result changes when
		// the year turns.
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);

		for (int i = 0; i < 10; i++) {
			int solarYear = currentYear + i;
			int nianzhi = LunarUtils.getNianzhi(solarYear);
			// A year qualifies when its branch forms a liuhe, a clash or a three-combination with
			// the day branch. A clash counts as a good year here.
			if (isDizhiLiuhe(nianzhi, rizhi)
					|| isDizhiLiuchong(nianzhi, rizhi)
					|| LiuYueYunChengUtils.isDizhiSanHe(nianzhi, rizhi)) {
				nianfenSet.add(solarYear);
			}
		}

		int rigan = LunarUtils.getRigan(lunar);

		// The second pass adds years whose stem gives a shishen index of 4 or 5 relative to the
		// day stem for a male chart, or 6 or 7 for a female chart. Other sex values add nothing in
		// this pass.
		for (int i = 0; i < 10; i++) {
			int solarYear = currentYear + i;
			int nianigan = ShishenJieshuoUtils.getNianganShishenIndex(rigan,
					LunarUtils.getNiangan(solarYear));

			if (sex == 1) {
				if (nianigan == 4 || nianigan == 5) {
					nianfenSet.add(solarYear);
				}
			} else if (sex == 0) {
				if (nianigan == 6 || nianigan == 7) {
					nianfenSet.add(solarYear);
				}
			}
		}

		return nianfenSet;
	}

	/**
	 * 这个方法用于获得恋爱与婚姻一般年份<br/>
	 * 逻辑如下<br/>
	 * 遍历从今年起的十年<br/>
	 * 返回恋爱较好年份之外的年份
	 * @param nidejiaohaonianfen
	 *            使用{@link #getLianaiJiaohaoNianfen(Lunar, int)}方法返回的数据
	 * @return
	 */
	public static List<Integer> getLianaiJiehunYibanNianfen(
			Set<Integer> nidejiaohaonianfen) {

		// Returns, in ascending order, the years of the ten-year window that are absent from the
		// given set. An empty set returns all ten years.
		List<Integer> nianfenList = new ArrayList<Integer>(0);

		// The current year is read again here, so the window matches the one used to build the set
		// only if both calls fall in the same calendar year.
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);

		for (int i = 0; i < 10; i++) {
			boolean fit = false;
			for (int yearLJ : nidejiaohaonianfen) {
				if (yearLJ == (currentYear + i)) { // 如果正好是好的，就跳过本次循环
					fit = true;
					break;
				}
			}
			if (!fit) {
				nianfenList.add(currentYear + i);
			}
		}
		return nianfenList;
	}

	/**
	 * 这个方法用于获得婚姻较好年份<br/>
	 * 结合当前大运干支、命局四柱干支与从今年起十年的流年干支，<br/>
	 * 取天干五合、地支六合三合所对应的年份，<br/>
	 * 以及流年天干对日干的十神符合性别条件的年份
	 * @param lunar
	 * @param sex
	 * @return
	 */
	public static Set<Integer> getJiehunJiaohaoNianfen(Lunar lunar, int sex) {

		Set<Integer> nianfenSet = new TreeSet<Integer>(); // TreeSet自带排序功能

		// The current luck period is chosen by getDayunBeginIndex, and its cyclical number is
		// split into the stem and branch used by every rule below.
		int[] daYunCyclicalYears = new DaYun(lunar, sex).getDaYunCyclicaYears();
		int dayunBeginIndex = getDayunBeginIndex(lunar, sex);
		int dayunYear = daYunCyclicalYears[dayunBeginIndex]; // 大运的干支

		int dayunGan = Lunar.getTianGanIndex(dayunYear);
		int dayunZhi = Lunar.getDiZhiIndex(dayunYear);

		int yearTG = LunarUtils.getNiangan(lunar);
		int monthTG = LunarUtils.getYuegan(lunar);
		int dayTG = LunarUtils.getRigan(lunar);
		int dayDZ = LunarUtils.getRizhi(lunar);
		int timeTG = LunarUtils.getShigan(lunar);
		int timeDZ = LunarUtils.getShizhi(lunar);
		int yearDZ = LunarUtils.getNianzhi(lunar);
		int monthDZ = LunarUtils.getYuezhi(lunar);

		int currentYear = Calendar.getInstance().get(Calendar.YEAR);

		// Rule one: if the period's stem combines with any chart stem, any window year whose
		// branch forms a liuhe or three-combination with a chart branch or with the period's
		// branch is added.
		if (isTianganWuhe(dayunGan, yearTG) || isTianganWuhe(dayunGan, monthTG)
				|| isTianganWuhe(dayunGan, dayTG)
				|| isTianganWuhe(dayunGan, timeTG)) {
			for (int i = 0; i < 10; i++) {
				int solarYear = currentYear + i;
				int nianzhi = LunarUtils.getNianzhi(solarYear);
				if (isDizhiLiuhe(nianzhi, yearDZ)
						|| LiuYueYunChengUtils.isDizhiSanHe(nianzhi, yearDZ)
						|| isDizhiLiuhe(nianzhi, monthDZ)
						|| LiuYueYunChengUtils.isDizhiSanHe(nianzhi, monthDZ)
						|| isDizhiLiuhe(nianzhi, dayDZ)
						|| LiuYueYunChengUtils.isDizhiSanHe(nianzhi, dayDZ)
						|| isDizhiLiuhe(nianzhi, timeDZ)
						|| LiuYueYunChengUtils.isDizhiSanHe(nianzhi, timeDZ)) {
					nianfenSet.add(solarYear);
				}

				if (isDizhiLiuhe(nianzhi, dayunZhi)
						|| LiuYueYunChengUtils.isDizhiSanHe(nianzhi, dayunZhi)) {
					nianfenSet.add(solarYear);
				}
			}
		}

		// Rule two: if the period's branch forms a liuhe or three-combination with any chart
		// branch, any window year whose stem combines with the period's stem is added.
		if (isDizhiLiuhe(dayunZhi, yearDZ)
				|| LiuYueYunChengUtils.isDizhiSanHe(dayunZhi, yearDZ)
				|| isDizhiLiuhe(dayunZhi, monthDZ)
				|| LiuYueYunChengUtils.isDizhiSanHe(dayunZhi, monthDZ)
				|| isDizhiLiuhe(dayunZhi, dayDZ)
				|| LiuYueYunChengUtils.isDizhiSanHe(dayunZhi, dayDZ)
				|| isDizhiLiuhe(dayunZhi, timeDZ)
				|| LiuYueYunChengUtils.isDizhiSanHe(dayunZhi, timeDZ)) {

			for (int i = 0; i < 10; i++) {
				int solarYear = currentYear + i;
				int nianTG = LunarUtils.getNiangan(solarYear);
				if (isTianganWuhe(dayunGan, nianTG)) {
					nianfenSet.add(solarYear);
				}
			}

		}

		// Rule three: any year whose stem combines with a chart stem, and whose branch also forms
		// a liuhe or three-combination with the period's branch, is added.
		for (int i = 0; i < 10; i++) {
			int solarYear = currentYear + i;
			int nianTG = LunarUtils.getNiangan(solarYear);

			if (isTianganWuhe(yearTG, nianTG) || isTianganWuhe(monthTG, nianTG)
					|| isTianganWuhe(dayTG, nianTG)
					|| isTianganWuhe(timeTG, nianTG)) {
				int nianDZ = LunarUtils.getNianzhi(solarYear);
				if (isDizhiLiuhe(nianDZ, dayunZhi)
						|| LiuYueYunChengUtils.isDizhiSanHe(nianDZ, dayunZhi)) {
					nianfenSet.add(solarYear);
				}
			}
		}

		// Rule four: any year whose branch links with a chart branch, and whose stem combines with
		// the period's stem, is added. The stem arguments are passed in the opposite order to rule
		// two, so the joined codes differ between the two rules.
		for (int i = 0; i < 10; i++) {
			int solarYear = currentYear + i;
			int nianDZ = LunarUtils.getNianzhi(solarYear);
			if (isDizhiLiuhe(nianDZ, yearDZ)
					|| LiuYueYunChengUtils.isDizhiSanHe(nianDZ, yearDZ)
					|| isDizhiLiuhe(nianDZ, monthDZ)
					|| LiuYueYunChengUtils.isDizhiSanHe(nianDZ, monthDZ)
					|| isDizhiLiuhe(nianDZ, dayDZ)
					|| LiuYueYunChengUtils.isDizhiSanHe(nianDZ, dayDZ)
					|| isDizhiLiuhe(nianDZ, timeDZ)
					|| LiuYueYunChengUtils.isDizhiSanHe(nianDZ, timeDZ)) {
				int nianTG = LunarUtils.getNiangan(solarYear);
				if (isTianganWuhe(nianTG, dayunGan)) {
					nianfenSet.add(solarYear);
				}
			}
		}

		// Rule five repeats the sex-based shishen pass of getLianaiJiaohaoNianfen, using the
		// chart's day stem.
		for (int i = 0; i < 10; i++) {
			int solarYear = currentYear + i;
			int nianigan = ShishenJieshuoUtils.getNianganShishenIndex(dayTG,
					LunarUtils.getNiangan(solarYear));

			if (sex == 1) {
				if (nianigan == 4 || nianigan == 5) {
					nianfenSet.add(solarYear);
				}
			} else if (sex == 0) {
				if (nianigan == 6 || nianigan == 7) {
					nianfenSet.add(solarYear);
				}
			}
		}

		return nianfenSet;
	}

	/**
	 * 取得大运开始编号 从0开始
	 * @param lunar
	 * @param sex
	 * @return
	 */
	public static int getDayunBeginIndex(Lunar lunar, int sex) {
		// Finds the index of the luck period that contains the current year, using the period
		// start years from DaYun.
		int[] daYunYears = new DaYun(lunar, sex).getDaYunYears();

		int currentYear = Calendar.getInstance().get(Calendar.YEAR);

		for (int i = 0; i < daYunYears.length; i++) {
			// For each period except the last, the span runs from its start year up to the year
			// before the next start. For starts 1990, 2000 and 2010 with current year 2005, index
			// 1 is returned.
			if (i < daYunYears.length - 1) {
				if (daYunYears[i] <= currentYear && daYunYears[i + 1] > currentYear) {
					return i;
				}
			} else {
				// The last period has no successor, so it is treated as covering its start year
				// plus nine years, inclusive.
				if (daYunYears[i] <= currentYear && daYunYears[i] + 9 >= currentYear) {
					return i;
				}
			}
		}
		// Falls back to 0 when the current year is before the first start or more than nine years
		// past the last start.
		return 0;
	}

}
