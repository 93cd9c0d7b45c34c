/*
 * Builds a Bazi entity for one person from a birth timestamp and contact settings. getBazi
 * converts the timestamp to a Lunar once and passes it to private helpers. The helpers fill the
 * four pillars in year, month, day, hour order, the five-element values, the derived labels and
 * the decade and yearly tables. All stem and branch text is drawn by getTianganSpannableString and
 * getDizhiSpannableString, which look up the element index in the static tables to pick a color
 * and, optionally, an icon. One shared instance comes from getInstance and holds no per-call
 * state; geta2 is a separate public table builder that getBazi does not call.
 */
package oms.mmc.app.eightcharacters.factory;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.entity.Bazi;
import oms.mmc.app.eightcharacters.tools.BaZiKongWangUtils;
import oms.mmc.app.eightcharacters.tools.JiankangYangshengUtils;
import oms.mmc.app.eightcharacters.tools.LunarUtils;
import oms.mmc.app.eightcharacters.tools.MingGongUtils;
import oms.mmc.app.eightcharacters.tools.RiganWangruoUtils;
import oms.mmc.app.eightcharacters.tools.ShiShenJianChengUtils;
import oms.mmc.app.eightcharacters.tools.StringUtils;
import oms.mmc.app.eightcharacters.tools.XiYongGuide;
import oms.mmc.app.eightcharacters.tools.XiYongData;
import oms.mmc.app.eightcharacters.tools.ZhiShenJianChengUtils;
import oms.mmc.app.eightcharacters.tools.ZhiShenUtil;
import oms.mmc.numerology.DaYun;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;
import oms.mmc.numerology.ShiShen;

/**
 * Lookup tables are static and indexed by stem (0-9), branch (0-11) or element (0-4). An element
 * index from TIAGNGAN_WUXING or DIZHI_WUXING selects the matching entry in WUXING_COLOR_IDS and
 * WUXING_PHOTO_IDS.
 */
public class BaziFactory {

	/**
	 * 十天干属于五行的索引
	 */
	public static final int[] TIAGNGAN_WUXING = { 1, 1, 3, 3, 4, 4, 0, 0, 2, 2 };
	/**
	 * 五行
	 */
	public static final int[] WUXING = { 0, 1, 2, 3, 4 };

	/**
	 * 五行 相生
	 */
	public static final int[] WUXING_XIANGSHENG = { 2, 3, 1, 4, 0 };
	/**
	 * 五行 相剋
	 */
	public static final int[] WUXING_XIANGKE = { 1, 4, 3, 0, 2 };
	/**
	 * 喜用神 哪两个天干
	 */
	public static final int[][] XIYONG_TIANGAN = { { 6, 7 }, { 0, 1 }, { 8, 9 }, { 2, 3 }, { 4, 5 } };

	/**
	 * 地支  属于五行的索引
	 */
	private static final int[] DIZHI_WUXING = { 2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2 };

	/**
	 * 五行图片索引
	 */
	private static final int[] WUXING_PHOTO_IDS = { R.drawable.eightcharacters_gold_small,
			R.drawable.eightcharacters_wood_small, R.drawable.eightcharacters_water_small,
			R.drawable.eightcharacters_fire_small, R.drawable.eightcharacters_earth_small };

	/**
	 * 五行颜色索引
	 */
	private static final int[] WUXING_COLOR_IDS = { R.color.eightcharacters_color_gold,
			R.color.eightcharacters_color_wood, R.color.eightcharacters_color_water,
			R.color.eightcharacters_color_fire, R.color.eightcharacters_color_earth };

	/**
	 * 十二生肖图片
	 */
	private static final int[] ZODIAC_PHOTO_IDS = new int[] {
			R.drawable.eightcharacters_shu,   // 鼠
			R.drawable.eightcharacters_niu,   // 牛
			R.drawable.eightcharacters_hu,    // 虎
			R.drawable.eightcharacters_tu,    // 兔
			R.drawable.eightcharacters_long,  // 龙
			R.drawable.eightcharacters_she,   // 蛇
			R.drawable.eightcharacters_ma,    // 马
			R.drawable.eightcharacters_yang,  // 羊
			R.drawable.eightcharacters_hou,   // 猴
			R.drawable.eightcharacters_ji,    // 鸡
			R.drawable.eightcharacters_gou,   // 狗
			R.drawable.eightcharacters_zhu    // 猪
	};

	/**
	 * 地势索引：按日干、地支查表
	 */
	private static final int[][] DIZHI = { { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0 },
			{ 6, 5, 4, 3, 2, 1, 0, 11, 10, 9, 8, 7 }, { 10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 },
			{ 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11, 10 }, { 10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 },
			{ 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11, 10 }, { 7, 8, 9, 10, 11, 0, 1, 2, 3, 4, 5, 6 },
			{ 0, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1 }, { 4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3 },
			{ 3, 2, 1, 0, 11, 10, 9, 8, 7, 6, 5, 4 } };

	/**
	 * 各月 旺相休囚死 的五行索引
	 */
	private static final int[][] WANGXIANG_XIU_QIUSI = { { 1, 3, 2, 0, 4 }, { 1, 3, 2, 0, 4 },
			{ 4, 0, 3, 1, 2 }, { 3, 4, 1, 2, 0 }, { 3, 4, 1, 2, 0 }, { 4, 0, 3, 1, 2 }, { 0, 2, 4, 3, 1 },
			{ 0, 2, 4, 3, 1 }, { 4, 0, 3, 1, 2 }, { 2, 1, 0, 4, 3 }, { 2, 1, 0, 4, 3 }, { 4, 0, 3, 1, 2 } };

	/**
	 * Set lazily by getInstance under the class lock and never reset afterwards.
	 */
	static BaziFactory current = null;

	/**
	 * Private so that instances are only created through getInstance.
	 */
	private BaziFactory() {
	}

	/**
	 * The null check and the creation both run under the BaziFactory.class lock, so concurrent
	 * first calls all receive the same instance; every later call still takes the lock.
	 */
	public static BaziFactory getInstance() {
		synchronized (BaziFactory.class) {
			if (current == null) {
				current = new BaziFactory();
			}
			return current;
		}
	}

	/**
	 * 根据PersonInfo 获取 Bazi
	 *
	 * @param context
	 * @param personName
	 * @param personSex
	 * @param personBirthday
	 * @param needPhoto
	 * @param cw
	 * @return
	 */

	public static Bazi getBaziFromPersonInfo(Context context, String personName, int personSex, long personBirthday,
			boolean needPhoto, ContactWrapper cw) {
		// Static shortcut that forwards unchanged to the shared instance's getBazi.
		return BaziFactory.getInstance().getBazi(context, personName, personSex, personBirthday, needPhoto, cw);
	}

	/**
	 * 根据PersonInfo 获取 Bazi
	 *
	 * @param context
	 * @param personName
	 * @param sex
	 * @param personBirthday
	 * @param needPhoto
	 * @param cw
	 * @return
	 */
	public Bazi getBazi(Context context, String personName, int sex, long personBirthday, boolean needPhoto,
			ContactWrapper cw) {

		// The Calendar uses the default time zone, so the same millisecond value can map to a
		// different day or hour, and so to different pillars, on devices set to other zones.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(personBirthday);

		// This single Lunar feeds almost every helper below; cal is also kept for getNongliStr and
		// getMinggong, which need the solar calendar.
		Lunar lunar = LunarCalendarConvert.solarToLundar(cal);

		Bazi bazi = new Bazi();

		bazi.setName(personName);
		// 性别
		if (sex == 0) {
			// Only 0 (female) and 1 (male) are mapped; any other value leaves the sex label unset,
			// while the raw value is still passed on to DaYun further down.
			bazi.setSex(context.getString(R.string.eightcharacters_female));
		} else if (sex == 1) {
			bazi.setSex(context.getString(R.string.eightcharacters_male));
		}
		// 出生年份
		int lunarYear = lunar.getLunarYear();
		// The stored birth year is the lunar year, which can differ from the solar year for births
		// early in the solar year.
		bazi.setBirthYear(lunarYear);
		// 公历
		String gongli = StringUtils.getGongliStr2(context, personBirthday, cw);
		bazi.setGongli(gongli);
		// 农历
		boolean lunarTime = WebConfig.YesNoFormatter.isYes(cw.getDefaultHour());
		// cw is dereferenced here and in getGongliStr2, so it must not be null; its default-hour
		// flag decides whether the lunar string is built with a time part.
		String nongli = LunarCalendarConvert.getNongliStr(context, cal, lunarTime);
		bazi.setNongli(nongli);
		// 生肖
		int nianzhi = lunar.getAnimal();
		// getAnimal must return 0-11, because it indexes the twelve-entry ZODIAC_PHOTO_IDS and
		// also selects the zodiac name.
		int snxPhotoId = ZODIAC_PHOTO_IDS[nianzhi];
		bazi.setZodiacPhotoId(snxPhotoId);
		String snx = Lunar.getAnimal(context, nianzhi);
		bazi.setZodiac(snx);

		/**
		 * 设置 天干 地支
		 */
		// 十神
		bazi.setShishens(getShishens(context, lunar));
		// 干支
		bazi.setQianzaoKunzaos(getQianzaoKunzaos(context, lunar, needPhoto));
		// 藏干
		bazi.setZanggans(getZanggans(context, lunar));
		// 值神
		bazi.setZhishens(getZhishens(context, lunar));
		// 纳音
		bazi.setNayins(getNayins(context, lunar));
		// 地势
		bazi.setDishis(getDishis(context, lunar));

		/**
		 * 设置 健康养生
		 */

		bazi.setGoldProgress(JiankangYangshengUtils.getGoldProgress(lunar));
		bazi.setWoodProgress(JiankangYangshengUtils.getWoodProgress(lunar));
		bazi.setWaterProgress(JiankangYangshengUtils.getWaterProgress(lunar));
		bazi.setFireProgress(JiankangYangshengUtils.getFireProgress(lunar));
		bazi.setEarthProgress(JiankangYangshengUtils.getEarthProgress(lunar));
		bazi.setGoldProgressStr(JiankangYangshengUtils.getGoldProgressStr(lunar));
		bazi.setWoodProgressStr(JiankangYangshengUtils.getWoodProgressStr(lunar));
		bazi.setWaterProgressStr(JiankangYangshengUtils.getWaterProgressStr(lunar));
		bazi.setFireProgressStr(JiankangYangshengUtils.getFireProgressStr(lunar));
		bazi.setEarthProgressStr(JiankangYangshengUtils.getEarthProgressStr(lunar));

		/**
		 * 设置 推算杂例
		 */
		bazi.setXiyongShen(getXiYongShen(context, lunar));// 八字中所蕴含的天地为我方所用的喜用神
		bazi.setTaiyuan(getTaiyuan(context, lunar));// 胎元
		bazi.setMinggong(getMinggong(context, cal));// 命宫
		bazi.setNiankong(getNianKong(context, lunar));
		bazi.setYuekong(getYueKong(context, lunar));
		bazi.setRikong(getRikong(context, lunar));
		bazi.setShikong(getShiKong(context, lunar));
		// DaYun receives the raw sex value, so a value outside 0/1 still reaches the start-age
		// calculation.
		bazi.setQidayun(getQidayun(context, lunar, sex));
		bazi.setWangxiangxiuqiusi(getWangxiangxiuqiusi(context, lunar));
		bazi.setRizhuWangruo(RiganWangruoUtils.getRizhuWangruoStr(context, lunar));

		// getDayunAges, getDayunCyclicaYears, geta1 and geta3 each build their own DaYun from the
		// same lunar and sex. Row i of the geta1 and geta3 tables therefore lines up with
		// dayunAges[i].
		bazi.setDayunAges(getDayunAges(context, lunar, sex));
		bazi.setDayunCyclicaYears(getDayunCyclicaYears(context, lunar, sex));// 大运年庚支
		bazi.setQianzaoKunzaos10Year(geta1(context, cal, lunar, sex, needPhoto));
		bazi.setDayunShishen(geta3(context, cal, lunar, sex, needPhoto));
		return bazi;
	}

	/**
	 * 大运年龄
	 *
	 * @param context
	 * @param lunar
	 * @param sex
	 * @return
	 */
	private int[] getDayunAges(Context context, Lunar lunar, int sex) {
		// Copies only the first eight decade start values, so DaYun.getDaYunYears must return at
		// least eight entries or the loop throws ArrayIndexOutOfBoundsException.
		int[] dayunAges = new int[8];
		lunar.getSolarYear();

		DaYun dayun = new DaYun(lunar, sex);
		int[] years = dayun.getDaYunYears();

		for (int i = 0; i < 8; i++) {
			dayunAges[i] = years[i];
		}
		return dayunAges;
	}

	/**
	 * 大运年庚支
	 *
	 * @param context
	 * @param lunar
	 * @param sex
	 * @return
	 */
	private SpannableStringBuilder[] getDayunCyclicaYears(Context context, Lunar lunar, int sex) {
		// The loop runs over cyclicas.length against a fixed size of eight, so DaYun is expected
		// to return at most eight values; fewer leave trailing null entries.
		SpannableStringBuilder[] dayunCyclicaYears = new SpannableStringBuilder[8];
		DaYun dayun = new DaYun(lunar, sex);
		int[] cyclicas = dayun.getDaYunCyclicaYears();
		for (int i = 0; i < cyclicas.length; i++) {
			// Each cyclical value is split into a stem and a branch index, rendered as the stem
			// above the branch with colors only and no icons.
			int tianGan = Lunar.getTianGanIndex(cyclicas[i]);
			int diZhi = Lunar.getDiZhiIndex(cyclicas[i]);
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
			spannableStringBuilder.append(getTianganSpannableString(context, tianGan, false));
			spannableStringBuilder.append("\n");
			spannableStringBuilder.append(getDizhiSpannableString(context, diZhi, false));
			dayunCyclicaYears[i] = spannableStringBuilder;
		}

		return dayunCyclicaYears;
	}

	/**
	 * 生日胎元
	 *
	 * @param context
	 * @return
	 */
	private String getTaiyuan(Context context, Lunar lunar) {
		// The birth-month pillar is the input, and its stem and branch are shifted separately.
		int tiangan = Lunar.getTianGanIndex(lunar.getCyclicalMonth()); // 求月的岁干支
		int dizhi = Lunar.getDiZhiIndex(lunar.getCyclicalMonth());

		int taiyuan_tiangan = 0;
		int taiyuan_dizhi = 0;
		// The stem moves one step forward, wrapping 9 to 0, which is the same as (tiangan + 1) %
		// 10.
		if (tiangan == 9) {
			taiyuan_tiangan = 0;
		} else {
			taiyuan_tiangan = tiangan + 1;
		}
		// The branch moves three steps forward modulo 12: 9, 10 and 11 wrap to 0, 1 and 2, and
		// smaller values simply add 3. For example, month stem 9 and branch 11 give stem 0 and
		// branch 2.
		if (dizhi == 11) {
			taiyuan_dizhi = 2;
		} else if (dizhi == 10) {
			taiyuan_dizhi = 1;
		} else if (dizhi == 9) {
			taiyuan_dizhi = 0;
		} else {
			taiyuan_dizhi = dizhi + 3;
		}

		// The resource arrays must hold 10 stems and 12 branches in index order for these lookups
		// to be valid.
		String[] tiangans = context.getResources().getStringArray(R.array.oms_mmc_tian_gan);
		String[] dizhis = context.getResources().getStringArray(R.array.oms_mmc_di_zhi);
		StringBuilder taiyuan = new StringBuilder();
		taiyuan.append(tiangans[taiyuan_tiangan]);
		taiyuan.append(dizhis[taiyuan_dizhi]);

		return taiyuan.toString();
	}

	/**
	 * 天干 喜用神
	 *
	 * @param lunar
	 * @return
	 */
	private String getXiYongShen(Context context, Lunar lunar) {
		// 天干 喜用神
		XiYongGuide xygt = new XiYongGuide(lunar, context);
		// All five-element favorable-god logic lives in XiYongGuide; only its text is kept.
		return xygt.getXiYongWuXingStr();
	}

	/**
	 * 命宫
	 *
	 * @param cal
	 * @return
	 */
	private String getMinggong(Context context, Calendar cal) {

		// Uses the solar Calendar, not the Lunar, as input.
		return MingGongUtils.getMingGong(context, cal);
	}

	/**
	 * 日空
	 *
	 * @param lunar
	 * @return
	 */
	private String getRikong(Context context, Lunar lunar) {
		// Day pillar void branches. The year, month and hour versions below differ only in which
		// cyclical value supplies the stem and branch.
		String rikong = BaZiKongWangUtils.getKongWang(context, Lunar.getTianGanIndex(lunar.getCyclicalDay()),
				Lunar.getDiZhiIndex(lunar.getCyclicalDay()));
		return rikong;
	}

	/**
	 * 年空
	 *
	 * @param lunar
	 * @return
	 */
	private String getNianKong(Context context, Lunar lunar) {
		// Same void-branch lookup, for the year pillar.
		String niankong = BaZiKongWangUtils.getKongWang(context, Lunar.getTianGanIndex(lunar.getCyclicalYear()),
				Lunar.getDiZhiIndex(lunar.getCyclicalYear()));
		return niankong;
	}

	/**
	 * 月空
	 *
	 * @param lunar
	 * @return
	 */
	private String getYueKong(Context context, Lunar lunar) {
		// Same void-branch lookup, for the month pillar.
		String yuekong = BaZiKongWangUtils.getKongWang(context, Lunar.getTianGanIndex(lunar.getCyclicalMonth()),
				Lunar.getDiZhiIndex(lunar.getCyclicalMonth()));
		return yuekong;
	}

	/**
	 * 时空
	 *
	 * @param lunar
	 * @return
	 */
	private String getShiKong(Context context, Lunar lunar) {
		// Same void-branch lookup, for the hour pillar.
		String shikong = BaZiKongWangUtils.getKongWang(context, Lunar.getTianGanIndex(lunar.getCyclicalTime()),
				Lunar.getDiZhiIndex(lunar.getCyclicalTime()));
		return shikong;
	}

	/**
	 * 起大运
	 *
	 * @param context
	 * @param lunar
	 * @param sex
	 * @return
	 */
	private String getQidayun(Context context, Lunar lunar, int sex) {
		DaYun dayun = new DaYun(lunar, sex);
		int qiYunYear = dayun.getQiYunYear();
		int qiYunMonth = dayun.getQiYunMonth();
		// The message format string receives the years first and the months second, so the
		// placeholders in the resource must follow that order.
		String QDY = String.format(context.getString(R.string.eightcharacters_qi_dayun_message), qiYunYear, qiYunMonth);
		return QDY;
	}

	/**
	 * 旺相休囚死
	 *
	 * @param lunar
	 * @return
	 */
	private String getWangxiangxiuqiusi(Context context, Lunar lunar) {
		// The lunar month number is used as the row key. Values above 12 are reduced by 12 (for
		// example 14 becomes 2), and the result must fall in 1-12 to index the twelve rows.
		int month_dizhi = lunar.getLunarMonth();
		if (month_dizhi > 12) {
			month_dizhi = month_dizhi - 12;
		}
		// Row index is month minus one, so month 1 selects {1, 3, 2, 0, 4}.
		int[] result = WANGXIANG_XIU_QIUSI[month_dizhi - 1];
		String[] state_wuxing_str = context.getResources().getStringArray(R.array.eightcharacters_bazi_wangxiangxiuqiusi_wuxing);

		String state_wuxing = "";
		// The five names are joined with no separator, in row order. For month 1 this yields
		// string-array entries 1, 3, 2, 0 and 4 in sequence.
		for (int i : result) {
			state_wuxing += state_wuxing_str[i];
		}
		return state_wuxing;
	}

	/**
	 * 十神
	 *
	 * @param context
	 * @param lunar
	 * @return
	 */
	private String[] getShishens(Context context, Lunar lunar) {
		String[] shishens = new String[4];

		int niangan = LunarUtils.getNiangan(lunar);
		int yuegan = LunarUtils.getYuegan(lunar);
		int rigan = LunarUtils.getRigan(lunar);
		int shigan = LunarUtils.getShigan(lunar);
		// Each stem's ten-god label is taken relative to the day stem. The day position itself
		// gets the fixed day-master label instead of a comparison with itself.
		shishens[0] = ShiShen.getShiShen(context, rigan, niangan);
		shishens[1] = ShiShen.getShiShen(context, rigan, yuegan);
		shishens[2] = context.getString(R.string.eightcharacters_riyuan);
		shishens[3] = ShiShen.getShiShen(context, rigan, shigan);
		return shishens;
	}

	/**
	 * 干支
	 *
	 * @param lunar
	 * @param needPhoto
	 * @return
	 */
	private SpannableStringBuilder[] getQianzaoKunzaos(Context context, Lunar lunar, boolean needPhoto) {
		SpannableStringBuilder[] qianzaoKunzaos = new SpannableStringBuilder[4];

		// Index 0-3 selects the year, month, day and hour pillar in getQianzaoKunzaoSSB.
		for (int i = 0; i < 4; i++) {
			qianzaoKunzaos[i] = getQianzaoKunzaoSSB(context, lunar, needPhoto, i);
		}

		return qianzaoKunzaos;
	}

	/**
	 * 藏干
	 *
	 * @param context
	 * @param lunar
	 * @return
	 */
	private SpannableStringBuilder[] getZanggans(Context context, Lunar lunar) {

		int nianzhi = LunarUtils.getNianzhi(lunar);
		int yuezhi = LunarUtils.getYuezhi(lunar);
		int rizhi = LunarUtils.getRizhi(lunar);
		int shizhi = LunarUtils.getShizhi(lunar);

		int[] dizhis = { nianzhi, yuezhi, rizhi, shizhi };

		SpannableStringBuilder[] spannableStringBuilders = new SpannableStringBuilder[4];

		for (int i = 0; i < 4; i++) {
			// ZHI_CANG_GAN is indexed by branch 0-11, and a row may hold one or more hidden stems.
			// These are concatenated without separators, each colored by its own element.
			int[] zanggans = XiYongData.ZHI_CANG_GAN[dizhis[i]];
			SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder();
			for (int j = 0; j < zanggans.length; j++) {
				mSpannableStringBuilder.append(getTianganSpannableString(context, zanggans[j], false));
			}
			spannableStringBuilders[i] = mSpannableStringBuilder;
		}

		return spannableStringBuilders;
	}

	/**
	 * 值神
	 *
	 * @param context
	 * @param lunar
	 * @return
	 */
	private String[] getZhishens(Context context, Lunar lunar) {
		String[] str = new String[4];

		// The day stem is taken from the cyclical day value directly; the four branches below also
		// come from the cyclical values rather than through LunarUtils.
		int rigan = Lunar.getTianGanIndex(lunar.getCyclicalDay());

		int[] nianzhi_zanggans = XiYongData.ZHI_CANG_GAN[Lunar.getDiZhiIndex(lunar.getCyclicalYear())];

		int[] yuezhi_zanggans = XiYongData.ZHI_CANG_GAN[Lunar.getDiZhiIndex(lunar.getCyclicalMonth())];

		int[] rizhi_zanggans = XiYongData.ZHI_CANG_GAN[Lunar.getDiZhiIndex(lunar.getCyclicalDay())];

		int[] shizhi_zanggans = XiYongData.ZHI_CANG_GAN[Lunar.getDiZhiIndex(lunar.getCyclicalTime())];

		// Each pillar's hidden stems are judged against the same day stem, giving one label per
		// pillar in year, month, day, hour order.
		str[0] = ZhiShenUtil.getZhiShen(context, rigan, nianzhi_zanggans);

		str[1] = ZhiShenUtil.getZhiShen(context, rigan, yuezhi_zanggans);

		str[2] = ZhiShenUtil.getZhiShen(context, rigan, rizhi_zanggans);

		str[3] = ZhiShenUtil.getZhiShen(context, rigan, shizhi_zanggans);

		return str;
	}

	/**
	 * 纳音
	 *
	 * @param context
	 * @param lunar
	 *
	 * @return
	 */
	private String[] getNayins(Context context, Lunar lunar) {
		String[] str = new String[4];
		// The sound element is looked up from the full cyclical value, so stem and branch together
		// decide it rather than either alone.
		String mnianNayin = Lunar.getNaYingWuXingFromCyclica(context, lunar.getCyclicalYear());
		String myueNayin = Lunar.getNaYingWuXingFromCyclica(context, lunar.getCyclicalMonth());
		String mriNayin = Lunar.getNaYingWuXingFromCyclica(context, lunar.getCyclicalDay());
		String mshiNayin = Lunar.getNaYingWuXingFromCyclica(context, lunar.getCyclicalTime());
		str[0] = mnianNayin;
		str[1] = myueNayin;
		str[2] = mriNayin;
		str[3] = mshiNayin;
		return str;
	}

	/**
	 * 地势
	 *
	 * @param context
	 * @param lunar
	 * @return
	 */
	private String[] getDishis(Context context, Lunar lunar) {
		// 反馈结果 :地势
		String[] str = new String[4];
		String[] dishis_str = context.getResources().getStringArray(R.array.eightcharacters_dishis);

		int rigan = LunarUtils.getRigan(lunar);
		int nianzhi = LunarUtils.getNianzhi(lunar);
		int yuezhi = LunarUtils.getYuezhi(lunar);
		int rizhi = LunarUtils.getRizhi(lunar);
		int shizhi = LunarUtils.getShizhi(lunar);

		int[] dizhis = { nianzhi, yuezhi, rizhi, shizhi };

		for (int i = 0; i < dizhis.length; i++) {
			int dizhi = dizhis[i];
			// Row is the day stem (0-9), column is the pillar branch (0-11), and the value indexes
			// dishis_str. For example, day stem 2 with branch 3 gives DIZHI[2][3] = 1, so
			// dishis_str[1]. Rows 2 and 4 are equal, as are rows 3 and 5.
			int dishi = DIZHI[rigan][dizhi];
			str[i] = dishis_str[dishi];
		}

		return str;
	}

	/**
	 * 干支
	 *
	 * @param context
	 * @param lunar
	 * @param needPhoto
	 * @param i
	 * @return
	 */
	private SpannableStringBuilder getQianzaoKunzaoSSB(Context context, Lunar lunar, boolean needPhoto, int i) {
		SpannableStringBuilder ssbuilder = new SpannableStringBuilder();
		int nianGan = 0;
		int nianZhi = 0;
		// Despite the variable names, i chooses any of the four pillars; an i outside 0-3 falls
		// through with stem 0 and branch 0.
		if (i == 0) {
			nianGan = LunarUtils.getNiangan(lunar);
			nianZhi = LunarUtils.getNianzhi(lunar);
		} else if (i == 1) {
			nianGan = LunarUtils.getYuegan(lunar);
			nianZhi = LunarUtils.getYuezhi(lunar);
		} else if (i == 2) {
			nianGan = LunarUtils.getRigan(lunar);
			nianZhi = LunarUtils.getRizhi(lunar);
		} else if (i == 3) {
			nianGan = LunarUtils.getShigan(lunar);
			nianZhi = LunarUtils.getShizhi(lunar);
		}

		// needPhoto is passed straight through to both renderers, which decide whether an icon is
		// attached.
		if (needPhoto) {
			ssbuilder.append(getTianganSpannableString(context, nianGan, needPhoto));
			ssbuilder.append("\n");
			ssbuilder.append(getDizhiSpannableString(context, nianZhi, needPhoto));
		} else {
			ssbuilder.append(getTianganSpannableString(context, nianGan, needPhoto));
			ssbuilder.append("\n");
			ssbuilder.append(getDizhiSpannableString(context, nianZhi, needPhoto));
		}
		return ssbuilder;
	}

	/**
	 * 干支图片
	 *
	 * @param context
	 * @param nianGan
	 *
	 * @param withImage
	 *            true显示图片，false，不显示图片
	 * @return
	 */
	private SpannableString getTianganSpannableString(Context context, int nianGan, boolean withImage) {

		// nianGan must be 0-9, since it indexes TIAGNGAN_WUXING as well as the stem name lookup.
		String tianganStr = Lunar.getTianGanString(context, nianGan);
		int wuxing = TIAGNGAN_WUXING[nianGan];
		SpannableString ss;
		if (withImage) {
			// The extra trailing space is the character the ImageSpan draws the element icon over.
			// The color span covers only the stem text before it.
			ss = new SpannableString(tianganStr + " ");

			int colorId = WUXING_COLOR_IDS[wuxing];
			int photoId = WUXING_PHOTO_IDS[wuxing];
			// 文字颜色
			ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), 0, tianganStr.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// 五行图片
			ss.setSpan(new ImageSpan(context, photoId), tianganStr.length(), tianganStr.length() + 1,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			// Without an icon no trailing space is added, so the text length equals the stem name
			// length.
			ss = new SpannableString(tianganStr);
			int colorId = WUXING_COLOR_IDS[wuxing];

			// 文字颜色
			ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), 0, tianganStr.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}

	/**
	 * 地支图片
	 *
	 * @param context
	 * @param nianZhi
	 *
	 * @param withImage
	 *            true显示图片，false，不显示图片
	 * @return
	 */
	private SpannableString getDizhiSpannableString(Context context, int nianZhi, boolean withImage) {

		// nianZhi must be 0-11 to index DIZHI_WUXING.
		String dizhiStr = Lunar.getDiZhiString(context, nianZhi);

		int wuxing = DIZHI_WUXING[nianZhi];
		SpannableString ss;
		if (withImage) {
			// Here the color span runs to ss.length(), so it also covers the space that carries
			// the icon, unlike the stem version.
			ss = new SpannableString(dizhiStr + " ");
			int colorId = WUXING_COLOR_IDS[wuxing];

			int photoId = WUXING_PHOTO_IDS[wuxing];
			// 文字颜色
			ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), 0, ss.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// 五行图片
			ss.setSpan(new ImageSpan(context, photoId), dizhiStr.length(), dizhiStr.length() + 1,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			// Plain colored branch text with no trailing space.
			ss = new SpannableString(dizhiStr);
			int colorId = WUXING_COLOR_IDS[wuxing];

			// 文字颜色
			ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), 0, dizhiStr.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}

	/**
	 * 大运表
	 *
	 * @param context
	 * @param cal
	 * @param lunar
	 * @param sex
	 * @param needPhoto
	 * @return
	 */
	public SpannableStringBuilder[][] geta1(Context context, Calendar cal, Lunar lunar, int sex, boolean needPhoto) {

		// Builds an 8 x 10 grid. Row i starts at dayunAges[i], and column j adds j, so each row
		// covers ten consecutive values. For example, if dayunAges[2] is 25, cell [2][3] uses 28.
		int[] dayunAges = getDayunAges(context, lunar, sex);
		SpannableStringBuilder[][] dayuns = new SpannableStringBuilder[8][10];
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 10; j++) {
				int tiangan = 0;
				int dizhi = 0;
				int age = dayunAges[i] + j;

				// The value is handed to Lunar.getCyclicalYear, and the %10 and %12 keep the stem
				// and branch inside the lookup table bounds whatever that call returns.
				int cyclicaYear = Lunar.getCyclicalYear(age);
				tiangan = Lunar.getTianGanIndex(cyclicaYear)%10;
				dizhi = Lunar.getDiZhiIndex(cyclicaYear)%12;

				SpannableStringBuilder ssbuilder = new SpannableStringBuilder();
				ssbuilder.append(getTianganSpannableString(context, tiangan, needPhoto));
				ssbuilder.append("\n");
				ssbuilder.append(getDizhiSpannableString(context, dizhi, needPhoto));
				dayuns[i][j] = ssbuilder;
			}
		}
		return dayuns;
	}

	/**
	 * 太岁表
	 *
	 * @param context
	 * @param year
	 * @return
	 */
	public SpannableStringBuilder[] geta2(Context context, int year) {
		SpannableStringBuilder[] taisuis = new SpannableStringBuilder[12];
		for (int i = 0; i < 12; i++) {
			// Fetches the day of solar term i*2 before the year is adjusted, so the term lookup
			// always uses the caller's year.
			int date = Lunar.getSolarTermDay(year, i * 2);
			// Only for i == 0 is the year raised by one for the cyclical formula. It is restored
			// at the end of that iteration, so i = 1..11 use the original year.
			if (i == 0) {
				year = year + 1;
			}
			int cy;
			// A term day after the 10th adds 12, otherwise 13. For example, year 2000, i = 1 and
			// day 12 give (100*12 + 1 + 12) % 60 = 13; for i = 0 the raised year 2001 with day 12
			// gives 1224 % 60 = 24.
			if (10 < date) {
				cy = ((year - 1900) * 12 + i + 12) % 60;
			} else {
				cy = ((year - 1900) * 12 + i + 13) % 60;
			}
			// Stem and branch are taken from the 0-59 cyclical value and reduced into table range,
			// then shown without icons.
			int tiangan = Lunar.getTianGanIndex(cy)%10;
			int dizhi = Lunar.getDiZhiIndex(cy)%12;

			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
			spannableStringBuilder.append(getTianganSpannableString(context, tiangan, false));
			spannableStringBuilder.append("\n");
			spannableStringBuilder.append(getDizhiSpannableString(context, dizhi, false));
			taisuis[i] = spannableStringBuilder;
			if (i == 0) {
				year = year - 1;
			}
		}
		return taisuis;
	}

	/**
	 * geta3 流年十神表
	 *
	 * @param context
	 * @param cal
	 * @param lunar
	 * @param sex
	 * @param needPhoto
	 * @return
	 */
	public String[][] geta3(Context context, Calendar cal, Lunar lunar, int sex, boolean needPhoto) {
		// Uses the same 8 x 10 layout and per-cell value (dayunAges[i] + j) as geta1, so cells of
		// the two tables correspond one to one.
		String[][] liunianShishens = new String[8][10];

		int[] dayunAges = getDayunAges(context, lunar, sex);

		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 10; j++) {
				int age = dayunAges[i] + j;

				// The cell's branch comes from the cyclical value of that cell, kept within 0-11
				// so it can index ZHI_CANG_GAN.
				int dizhiIndex = Lunar.getDiZhiIndex(Lunar.getCyclicalYear(age)) % 12;

				int[] zanggans = XiYongData.ZHI_CANG_GAN[dizhiIndex];

				// Compares the cell branch's hidden stems with the person's day stem. getFuXing
				// must return at least two entries, and the second must be non-null for equals
				// below.
				String[] fuxings = ZhiShenJianChengUtils.getFuXing(context, LunarUtils.getRigan(lunar), zanggans);
				String cellText = "";

				// When the second entry is empty the first is used, otherwise the second. Either
				// way the cell is the ten-god label of that value's stem followed by the chosen
				// branch label.
				if (fuxings[1].equals("")) {
					String tian = ShiShenJianChengUtils.getShiShen(context, LunarUtils.getRigan(lunar), Lunar.getTianGanIndex(Lunar.getCyclicalYear(age))%10);
					cellText = tian + fuxings[0];
				} else {
					String tian = ShiShenJianChengUtils.getShiShen(context, LunarUtils.getRigan(lunar), Lunar.getTianGanIndex(Lunar.getCyclicalYear(age))%10);
					cellText = tian + fuxings[1];
				}

				liunianShishens[i][j] = cellText;
			}
		}
		return liunianShishens;
	}
}
