/*
 * Holds one day's almanac values: solar, lunar and cyclical dates, week data, holiday flags, solar
 * terms, lucky and unlucky spirits, directions, the nine-star grid, hour ratings and a list of
 * festivals. Callers read them through getters, most of which are declared by HuangLiInterface.
 * The constructor and every field except lunarDay have package access and there are no setters, so
 * code in this package writes the values after construction. Festival is the sortable entry kept
 * in festivalList, and it can convert itself to JSON.
 */
package oms.mmc.app.eightcharacters.tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import oms.mmc.numerology.Lunar;

import org.json.JSONException;
import org.json.JSONObject;

public class HuangLi implements HuangLiInterface {

	/**
	 * 日历数据
	 */
	public static class Festival implements Comparable<Festival> {
		/** 节日级别 */
		public int level;
		/** 节日类型 */
		public int festivalType;

		/** 节日活动id */
		public int id;
		/** 日期type */
		public int dateType;
		/** 事件名称 */
		public String name;

		/**
		 * The constructor takes id before level, although the fields are declared with level
		 * first, so callers must pass the arguments in this order.
		 */
		public Festival(int id, int level, int festivalType, int dateType, String name) {
			this.id = id;
			this.level = level;
			this.name = name;
			this.festivalType = festivalType;
			this.dateType = dateType;
		}

		/**
		 * Builds a JSON object holding the five fields under their own names; putOpt leaves out
		 * the name key when name is null. If putOpt throws, the object built so far is still
		 * returned.
		 */
		public JSONObject toJson() {
			JSONObject json = new JSONObject();
			try {
				json.putOpt("id", id);
				json.putOpt("level", level);
				json.putOpt("name", name);
				json.putOpt("festivalType", festivalType);
				json.putOpt("dateType", dateType);
			} catch (JSONException e) {
			}
			return json;
		}

		/**
		 * Orders by level ascending and, when levels tie, by festivalType descending. Levels 1 and
		 * 2 put the level 1 entry first, while two level 1 entries of types 3 and 5 put type 5
		 * first.
		 */
		@Override
		public int compareTo(Festival f) {
			// 节日等级小的在前
			int del = level - f.level;
			if (del == 0) {
				del = festivalType - f.festivalType;
				// 同级时节日类型大的排在前
				return -del;
			} else {
				return del;
			}
		}

		@Override
		public String toString() {
			return "Festival [level=" + level + ", festivalType="
					+ festivalType + ", dateType=" + dateType + ", id=" + id
					+ ", name=" + name + "]";
		}

	}

	/**
	 * getFestivalList returns this same list, so a caller that adds to, removes from or sorts it
	 * changes this object's festivals.
	 */
	List<Festival> festivalList=null;

	List<Festival> festivalListS=null;

	/** 对应该阴历日 */
	Calendar calendar;

	Lunar lunar;

	/** 五行索引 */
	int indexWuXing;

	/** 二十八星宿 */
	int indexXingXiu;

	/** 建、除、黑道 */
	int indexJianChu;

	/** 生肖 */
	int animal;

	/** 正宗黄历生肖 */
	int zhengCongAnimal;
	
	int zhiRiXingShen;

	/** 西历年 */
	int solarYear;

	/** 西历月 */
	int solarMonth;

	/** 西历日 */
	int solarDay;

	/** 农历年 */
	int lunarYear;

	/** 农历月 */
	int lunarMonth;

	/** 农历日 */
	public int lunarDay;

	/** 农历时辰 */
	int lunarTime;

	/** 干支年 */
	int cyclicalYear;

	/** 干支月 */
	int cyclicalMonth;

	/** 干支日 */
	int cyclicalDay;

	/** 干支时辰 */
	int cyclicalTime;

	/** 是否是农历闰月 */
	boolean isLeapMonth;

	/** 农历月天数 */
	int lunarMaxDay;

	/** 星期几 */
	int week;

	/** 该月第几周 */
	int weekOfMonth;

	/** 是否周末 */
	boolean weekEnd;

	/** 是否假日 */
	boolean isHoliday;

	/** 是否法定公共节假日 */
	boolean isPublicHoliday = false;

	/** 是否调休 */
	boolean isDiaoXiu = false;

	/** 是否节气 */
	int indexJieQi = -1;

	/** 中气日期 */
	Calendar zhongQi;

	/** 节气日期 */
	Calendar jieQi;

	/** 胎神 */
	String taiShen;

	/** 吉神宜趋 */
	String jiShen;

	/** 凶煞宜避 */
	String xiongShen;

	/** 宜 */
	String yiStr;

	/** 忌 */
	String jiStr;

	/** 冲煞方位 */
	int chongshaFangwei;

	/** 冲煞年岁 */
	int chongshaNiansui;

	/** 喜神方位 */
	int xiShenFanWei = -1;

	/** 贵神方位 */
	int guiShenFanWei = -1;

	/** 财神方位 */
	int caiShenFanWei = -1;

	/** 神门方位 */
	int shenMenFanWei = -1;

	/** 九宫飞星 */
	int[][] jiuGongFeiXing;
	
	/** 凶吉日说明 */
	String fuJiu = "";

	/** 十二时辰凶吉 */
	int[] shiChenXiongJi;

	/**
	 * 构造
	 */
	HuangLi() {
		// Both lists start empty, so getFestivalList does not return null on a new instance.
		festivalList = new ArrayList<Festival>();
		festivalListS = new ArrayList<Festival>();
	}

	/**
	 * @return 公历
	 */
	public Calendar getCalendar() {
		// Returns the stored Calendar itself, so changing it through this reference changes this
		// object's date; the value is null until package code sets it.
		return calendar;
	}

	/**
	 * @return 农历
	 */
	@Override
	public Lunar getLunar() {
		return lunar;
	}

	
	/**
	 * @description 凶吉日说明 
	 * @return 凶吉 
	 */
	@Override
	public String getFuJiu() {
		// Defaults to the empty string rather than null when no explanation has been set.
		return fuJiu;
	}

	/**
	 * @return 喜神方位
	 */
	public int getXiShenFanWei() {
		// This getter and the three direction getters below return -1 until package code assigns a
		// direction.
		return xiShenFanWei;
	}

	/**
	 * @return 贵神方位
	 */
	public int getGuiShenFanWei() {
		return guiShenFanWei;
	}

	/**
	 * @return 财神方位
	 */
	public int getCaiShenFanWei() {
		return caiShenFanWei;
	}

	/**
	 * @return 神门方位
	 */
	public int getShenMenFanWei() {
		return shenMenFanWei;
	}

	/**
	 * @return 五行索引
	 */
	@Override
	public int getIndexWuXing() {
		return indexWuXing;
	}

	/**
	 * @return 二十八星宿
	 */
	@Override
	public int getIndexXingXiu() {
		return indexXingXiu;
	}

	/**
	 * @return 建、除、黑道
	 */
	@Override
	public int getIndexJianChu() {
		return indexJianChu;
	}

	/**
	 * @return 十二生肖
	 */
	@Override
	public int getAnimal() {
		return animal;
	}

	/**
	 * @return 正宗十二生肖
	 */
	@Override
	public int getZhengCongAnimal() {
		return zhengCongAnimal;
	}

	/**
	 * @return 公历年
	 */
	@Override
	public int getSolarYear() {
		return solarYear;
	}

	/**
	 * @return 公历月
	 */
	@Override
	public int getSolarMonth() {
		return solarMonth;
	}

	/**
	 * @return 公历日
	 */
	@Override
	public int getSolarDay() {
		return solarDay;
	}

	/**
	 * @return 农历年
	 */
	@Override
	public int getLunarYear() {
		return lunarYear;
	}

	/**
	 * @return 农历月
	 */
	@Override
	public int getLunarMonth() {
		return lunarMonth;
	}

	/**
	 * @return 农历日
	 */
	@Override
	public int getLunarDay() {
		return lunarDay;
	}

	/**
	 * @return 农历时辰
	 */
	@Override
	public int getLunarTime() {
		return lunarTime;
	}

	/**
	 * @return 干支年
	 */
	@Override
	public int getCyclicalYear() {
		return cyclicalYear;
	}

	/**
	 * @return 干支月
	 */
	@Override
	public int getCyclicalMonth() {
		return cyclicalMonth;
	}

	/**
	 * @return 干支日
	 */
	@Override
	public int getCyclicalDay() {
		return cyclicalDay;
	}

	/**
	 * @return 干支时辰
	 */
	@Override
	public int getCyclicalTime() {
		return cyclicalTime;
	}

	/**
	 * @return 星期
	 */
	@Override
	public int getWeek() {
		return week;
	}

	/**
	 * @return 该月第几周
	 */
	@Override
	public int getWeekOfMonth() {
		return weekOfMonth;
	}

	/**
	 * @return 是否是周末
	 */
	@Override
	public boolean isWeekEnd() {
		return weekEnd;
	}

	/**
	 * @return 是否是假日
	 */
	@Override
	public boolean isHoliday() {
		return isHoliday;
	}

	/**
	 * @return 节气索引，没有返回-1
	 */
	@Override
	public int getIndexJieQi() {
		return indexJieQi;
	}

	/**
	 * @return 中气日期
	 */
	@Override
	public Calendar getZhongQi() {
		// Both solar-term dates are null until package code sets them.
		return zhongQi;
	}

	/**
	 * @return 对应的节气日
	 */
	@Override
	public Calendar getJieQi() {
		return jieQi;
	}

	/**
	 * @return 胎神
	 */
	@Override
	public String getTaiShen() {
		return taiShen;
	}

	/**
	 * @return 吉神宜趋
	 */
	@Override
	public String getJiShen() {
		return jiShen;
	}

	/**
	 * @return 凶神
	 */
	@Override
	public String getXiongShen() {
		return xiongShen;
	}

	/**
	 * @return 宜
	 */
	@Override
	public String getYiStr() {
		return yiStr;
	}

	/**
	 * @return 忌
	 */
	@Override
	public String getJiStr() {
		return jiStr;
	}

	/**
	 * @return 相关节日
	 */
	@Override
	public List<Festival> getFestivalList() {
		return festivalList;
	}


	/**
	 * @return 九宫飞星
	 */
	@Override
	public int[][] getJiuGongFeiXing() {
		// Returns the stored array, which is null until it is assigned; a caller can change its
		// entries in place.
		return jiuGongFeiXing;
	}

	/**
	 * @return 十二时辰凶吉
	 */
	public int[] getShiChenXiongJi() {
		return shiChenXiongJi;
	}

	/**
	 * @return 是否是调休
	 */
	@Override
	public boolean isDiaoXiu() {
		// Defaults to false, as isPublicHoliday does.
		return isDiaoXiu;
	}

	/**
	 * @return 是否是法定节假日
	 */
	@Override
	public boolean isPublicHoliday() {
		return isPublicHoliday;
	}

	@Override
	public String toString() {
		// Prints every field except festivalListS, passing the two arrays through Arrays.toString.
		return "HuangLi [festivalList=" + festivalList + ", calendar="
				+ calendar + ", lunar=" + lunar + ", indexWuXing="
				+ indexWuXing + ", indexXingXiu=" + indexXingXiu
				+ ", indexJianChu=" + indexJianChu + ", animal=" + animal
				+ ", zhengCongAnimal=" + zhengCongAnimal + ", zhiRiXingShen="
				+ zhiRiXingShen + ", solarYear=" + solarYear + ", solarMonth="
				+ solarMonth + ", solarDay=" + solarDay + ", lunarYear="
				+ lunarYear + ", lunarMonth=" + lunarMonth + ", lunarDay="
				+ lunarDay + ", lunarTime=" + lunarTime + ", cyclicalYear="
				+ cyclicalYear + ", cyclicalMonth=" + cyclicalMonth
				+ ", cyclicalDay=" + cyclicalDay + ", cyclicalTime="
				+ cyclicalTime + ", isLeapMonth=" + isLeapMonth
				+ ", lunarMaxDay=" + lunarMaxDay + ", week=" + week
				+ ", weekOfMonth=" + weekOfMonth + ", weekEnd=" + weekEnd
				+ ", isHoliday=" + isHoliday + ", isPublicHoliday="
				+ isPublicHoliday + ", isDiaoXiu=" + isDiaoXiu
				+ ", indexJieQi=" + indexJieQi + ", zhongQi=" + zhongQi
				+ ", jieQi=" + jieQi + ", taiShen=" + taiShen + ", jiShen="
				+ jiShen + ", xiongShen=" + xiongShen + ", yiStr=" + yiStr
				+ ", jiStr=" + jiStr + ", xiShenFanWei=" + xiShenFanWei
				+ ", guiShenFanWei=" + guiShenFanWei + ", caiShenFanWei="
				+ caiShenFanWei + ", shenMenFanWei=" + shenMenFanWei
				+ ", jiuGongFeiXing=" + Arrays.toString(jiuGongFeiXing)
				+ ", fuJiu=" + fuJiu + ", shiChenXiongJi="
				+ Arrays.toString(shiChenXiongJi) + "]";
	}

	/**
	 * Both chongsha values default to 0 rather than the -1 used by the other direction fields.
	 */
	@Override
	public int getChongshaFangwei() {
		return chongshaFangwei;
	}

	@Override
	public int getChongshaNiansui() {
		return chongshaNiansui;
	}
	
}
