/*
 * Declares getters for one day's data, with no behaviour of its own. They cover solar and lunar
 * year, month, day and time, cyclical indices, two Calendar values, a Lunar object, strings, a
 * festival list, and flags for holidays and weekends. Implementations decide every value and
 * range.
 */
package oms.mmc.app.eightcharacters.tools;

import java.util.Calendar;
import java.util.List;

import oms.mmc.numerology.Lunar;

public interface HuangLiInterface {
	public String getXiongShen();
	public String getJiShen();
	public String getFuJiu();
	public String getTaiShen();
	public boolean isHoliday();
	public boolean isPublicHoliday();
	public boolean isWeekEnd();
	
	/**
	 * The element type is left open, so callers must know what an implementation puts in the list.
	 */
	public List<?> getFestivalList();
	
	public int getWeek();
	public int getWeekOfMonth();
	
	public int getSolarYear();
	public int getSolarMonth();
	public int getSolarDay();
	public int getLunarYear();
	public int getLunarMonth();
	public int getLunarDay();
	public int getLunarTime();
	
	public Calendar getJieQi();
	public Calendar getZhongQi();
	
	/**
	 * Returns a two-dimensional int table whose shape is set by the implementation.
	 */
	public int[][] getJiuGongFeiXing();
	public int getZhengCongAnimal();
	
	public int getCyclicalYear();
	public int getCyclicalMonth();
	public int getCyclicalDay();
	public int getCyclicalTime();
	
	public Lunar getLunar();
	
	public int getChongshaNiansui();
	public int getChongshaFangwei();
	
	public int getIndexWuXing();
	public int getIndexXingXiu();
	public int getIndexJieQi();
	public int getIndexJianChu();
	
	public String getYiStr();
	public String getJiStr();
	
	public int getAnimal();
	
	public boolean isDiaoXiu();
}
