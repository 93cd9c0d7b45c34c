/*
 * Holds one almanac day: a HuangLi passed to the super constructor, plus display strings and spans
 * that AlmanacManager fills in. The fields are public and start null, except the festival list and
 * the picture id, so readers must allow for unset text.
 */
package oms.mmc.plug.widget.data;

import android.text.SpannableString;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.feast.core.Feast;

import java.util.ArrayList;
import java.util.List;

/**
 * 一天的万年历：黄历的序号加上 {@link AlmanacManager} 填好的文字
 */
public class AlmanacData extends HuangLi {

    /**
     * 月历格子显示的是农历日（没有节日、节气）
     */
    public boolean isLunarDay;
    /**
     * Starts as an empty list rather than null, so callers can iterate it without a check.
     */
    public List<Feast> festivalList = new ArrayList<Feast>();
    /**
     * 节日或节气的彩图 id，没有为 -1
     */
    public int caiTuId = -1;

    public String solarStr;
    public String monthStrEn;
    public String lunarDateStr;
    public String lunarDayStr;
    public String lunarMonthStr;
    public String lunarYearStr;
    public String lunarStr;
    public String cyclicalYearStr;
    public String cyclicalMonthStr;
    public String cyclicalDayStr;
    public String cyclicalTimeStr;
    public String weekCNStr;
    public String weekENStr;
    public String nayinwuxingStr;
    public String tianGanWuXingStr;
    public String diZhiWuXingStr;
    public String jieQiStr;
    public String xingXiuStr;
    public String jianChuStr;
    public String animalfwStr;
    public String animalzcStr;
    public String animalnsStr;
    public String xingshenStr;
    public String xishenfwStr;
    public String guishenfwStr;
    public String yinguishenfwStr;
    public String caishenfwStr;
    public String shengmenfwStr;
    /**
     * Spannable so the per-hour text can carry character styles, unlike the plain strings above.
     */
    public SpannableString shichenGanStr;
    public SpannableString shichenjixiongStr;
    public SpannableString shichenZhiStr;

    public AlmanacData(HuangLi li) {
        super(li);
    }
}
