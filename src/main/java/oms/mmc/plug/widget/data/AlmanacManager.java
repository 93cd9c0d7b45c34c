/*
 * Builds localized almanac day records from HuangLi calculations and feast data, as a lazily
 * created singleton bound to the application context. initialize loads resources, the language
 * code and the region, then sets up the HuangLi factory, which reads its data from entries of an
 * asset zip, and the feast loader. getAlmanacData turns one date into a HuangLi and then into a
 * record via buildAlmanacData. getAlmanacMonth does this for each day of a month through
 * fillFestivals, which also merges region holiday tags and picks the single label shown under the
 * date. release nulls the factories and the singleton, so a reference kept past it must not be
 * used again.
 */
package oms.mmc.plug.widget.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarConverter;
import com.velviria.feast.core.Feast;
import com.velviria.feast.core.FeastDataLoader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import lib.common.base.log.Logger;
import lib.common.date.util.CalendarUtil;
import oms.mmc.c.almanac.pref.PreferenceHelper;
import oms.mmc.plug.widget.modul.R;
import oms.mmc.plug.widget.util.AssetZipReader;
import oms.mmc.plug.widget.util.DateUtil2;
import oms.mmc.plug.widget.util.LanguageHelper;
import oms.mmc.plug.widget.util.RandomUtil;

/**
 * 万年历数据管理
 */
public class AlmanacManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully initialized
     * manager.
     */
    private static volatile AlmanacManager instance;

    private HuangLiFactory huangLiFactory;
    private FeastDataLoader feastCalendar;
    /**
     * Holds the application context, so the singleton does not keep an Activity alive.
     */
    private Context context;

    /**
     * Ids accepted as caiTuId in buildAlmanacData; an id missing from this set leaves caiTuId at
     * -1. The set starts empty in initialize.
     */
    private HashSet<Integer> festivalIds;
    private int region = -1;
    /**
     * Region index from preferences; the feast loader receives values above 2 as 3.
     */
    private int countryIndex = -1;

    // 缓存
    private Resources resources;
    private LunarNames lunarNames;

    // --- Constructor & initialization ---
    private AlmanacManager(Context context) {
        this.context = context.getApplicationContext();
        initialize();
    }

    /**
     * Looks up the stem name and the branch name by the indices Lunar derives from the cycle
     * number and joins them with '#'. The other cyclical strings are built by
     * Lunar.getCyclicalString instead.
     */
    private String getCyclicalDayString(Context context, int cyclicalDay) {
        String[] tianGanStrArray = context.getResources().getStringArray(R.array.oms_mmc_tian_gan);
        String[] diZhiStrArray = context.getResources().getStringArray(R.array.oms_mmc_di_zhi);
        int tianGanIndex = Lunar.getTianGanIndex(cyclicalDay);
        int diZhiIndex = Lunar.getDiZhiIndex(cyclicalDay);
        return tianGanStrArray[tianGanIndex] + '#' + diZhiStrArray[diZhiIndex];
    }

    /**
     * Produces one stem string per double hour of the date. Slots 0 to 11 use hours 0, 2, … 22 and
     * slot 12 uses hour 23, each at minute 18; for example, slot 5 is 10:18. solarMonth is the
     * zero-based Calendar month. Seconds and milliseconds come from the current time because only
     * the listed fields are set.
     */
    public static String[] getShiChenGanZhis(Context context, int solarYear, int solarMonth, int solarDay) {
        Calendar calendar = Calendar.getInstance();
        String[] time = new String[13];
        for (int i = 0; i < 13; i++) {
            int hours = i == 12 ? 23 : i * 2;
            int mins = 18;
            calendar.set(solarYear, solarMonth, solarDay, hours, mins);
            time[i] = Lunar.getTianGanString(LunarConverter.solarToLunar(calendar).getCyclicalTime());
        }
        return time;
    }

    /**
     * Only the first caller's context is used; later contexts are ignored until release clears the
     * instance.
     */
    static AlmanacManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AlmanacManager.class) {
                if (instance == null) {
                    instance = new AlmanacManager(context);
                    logDebug("[instance] code=" + instance.region);
                }
            }
        }
        return instance;
    }

    private String getString(int resId) {
        return resources.getString(resId);
    }

    private String getFormattedString(int resId, Object... formatArgs) {
        return resources.getString(resId, formatArgs);
    }

    private String[] getStringArray2(int resId) {
        return resources.getStringArray(resId);
    }

    /**
     * Must complete before any builder method runs, since getString, lunarNames and both factories
     * read the fields set here.
     */
    private synchronized void initialize() {
        resources = context.getResources();
        region = LanguageHelper.getLanguageCode(context);
        countryIndex = PreferenceHelper.getRegion(context);

        lunarNames = new LunarNames(context);
        huangLiFactory = HuangLiFactory.getInstance(region, new HuangLiFactory.IOCallBack() {
            @Override
            public InputStream onObtainInputStream(String s) {
                // Each data name the factory asks for is read from the matching entry inside the
                // data_hl.dt asset; any exception hands null back to the factory.
                InputStream in = null;
                try {
                    in = AssetZipReader.openZipEntry(context, "data_hl.dt", s);
                } catch (Exception e) {
                }
                return in;
            }
        });
        feastCalendar = FeastDataLoader.getInstance(region, countryIndex > 2 ? 3 : countryIndex);
        festivalIds = new HashSet<Integer>();
    }

    /**
     * Builds the record, then decides lunarDayStr, the one label shown for the day. For regions
     * above 2 the library festivals are dropped and replaced by the tags in festivalTags that
     * contain either formatted date. The date text is stripped from the tag to leave the name, and
     * a random id below 999 is attached. A festival beats a solar term only when its festivalType
     * is 2; with no festival, a solar term beats the lunar day.
     */
    private AlmanacData fillFestivals(HuangLi li, QueryConfig config, FeastDataLoader.FeastOptions options, String[] lunarDays, List<String> festivalTags) {
        AlmanacData data = buildAlmanacData(li.solar, li, config, options);
        data.isLunarDay = false;

        String jieQiStr = null;
        int jieqi = li.jieqi;
        if (jieqi != -1) {
            jieQiStr = Lunar.getJieQiString(jieqi, lunarNames);
        }

        // 根据地区设置，决定是否清空节日列表
        if (PreferenceHelper.getRegion(context) > 2) {
            data.festivalList.clear();
        }
        // A tag matches when it contains either of these two formats, and both formats are removed
        // when the tag becomes a name.
        String time2015 = DateUtil2.formatWeekdayMonthDay(li.solar);
        String time2016 = DateUtil2.formatMonthDayWeekday(li.solar);
        Logger.debug("[feast date tag] time2015:" + time2015 + " time2016:" + time2016);
        for (String tag : festivalTags) {
            if (tag.contains(time2015) || tag.contains(time2016)) {
                int randomInt = RandomUtil.nextRandomInt(999);
                String name = tag.replace(time2015, "").replace(time2016, "");
                Feast feast = new Feast(randomInt, 9, 2, 0, name);
                data.festivalList.add(feast);
            }
        }
        if (data.festivalList.size() > 0) {
            //目前显示一个节日
            Feast feast = data.festivalList.get(0);
            // Only the first festival becomes the label; any others stay in festivalList.
            data.lunarDayStr = feast.name;
            // 没有节气或节日类型为 2 时显示节日，否则显示节气
            if (!TextUtils.isEmpty(jieQiStr)) {
                if (2 != feast.festivalType) {
                    data.lunarDayStr = jieQiStr;
                }
            }
        } else { // 本日没有节假日，显示节气或农历日
            if (TextUtils.isEmpty(jieQiStr)) {
                data.isLunarDay = true;
                int lunarDay = data.lunarDay;
                String lunarDayStr;
                // The first day of a lunar month shows the month name instead of the day name.
                if (lunarDay == 1) {
                    int lunarMonth = data.lunarMonth;
                    lunarMonth = lunarMonth - 1;
                    // data.lunarMonth up to 12 indexes the regular month array at lunarMonth - 1.
                    // Leap months (13 and up) index the leap-month array at lunarMonth - 13.
                    if (lunarMonth < 12) {
                        lunarDayStr = getStringArray2(R.array.oms_mmc_lunar_month)[lunarMonth];
                    } else {
                        lunarDayStr = getStringArray2(R.array.oms_mmc_leap_month)[lunarMonth - 12];
                    }
                } else {
                    // Lunar day numbers start at 1, so day 15 reads lunarDays[14].
                    lunarDayStr = lunarDays[lunarDay - 1];
                }
                data.lunarDayStr = lunarDayStr;
            } else {
                data.lunarDayStr = jieQiStr;
            }
        }
        return data;
    }

    // --- Logging ---
    private static void logDebug(Object message) {
        // Writes at info level under a fixed prefix.
        Logger.info("[data] [almanac] " + message);
    }

    // --- Data generation ---

    /**
     * 创建日历数据对象
     *
     * @param solar   阳历对象
     * @param li      黄历对象
     * @param config  黄历请求配置
     * @param options 节假日请求配置
     * @return {@link AlmanacData}
     */
    public AlmanacData buildAlmanacData(Calendar solar, HuangLi li, QueryConfig config, FeastDataLoader.FeastOptions options) {
        // Fills every display string of a record from the HuangLi values. The optional sections
        // below are filled only when their flag in config.settings is on, so disabled sections
        // keep whatever the AlmanacData constructor gives them. These two arrays are
        // space-separated lists indexed by xingxiu and jianchu.
        String[] jianchuStrArray = getString(R.string.almanac_jianchu).split(" ");
        String[] xingxiuStrArray = getString(R.string.almanac_xingxiu).split(" ");

        // 获得日历
        AlmanacData data = new AlmanacData(li);

        int solarYear = data.solarYear;
        int solarMonth = data.solarMonth;

        // Indexes for the rigan and rizhi five-element arrays below; for example, cyclicalDay 23
        // gives 3 and 11.
        int hjqiindex = data.cyclicalDay % 10;
        int gzriindex = data.cyclicalDay % 12;

        // solarMonth is zero-based, hence the +1 for display and the direct index into the English
        // month names.
        data.solarStr = getFormattedString(R.string.almanac_calendar_year_month, solarYear, solarMonth + 1);
        data.monthStrEn = getStringArray2(R.array.almanac_month_en)[solarMonth];

        data.lunarDateStr = Lunar.getLunarDateString(data.lunar);
        data.lunarDayStr = Lunar.getLunarDayString(data.lunarDay, lunarNames);
        data.lunarMonthStr = Lunar.getLunarMonthString(data.lunarMonth, lunarNames);
        data.lunarYearStr = Lunar.getLunarYearString(data.lunarYear);
        data.cyclicalYearStr = Lunar.getCyclicalString(data.cyclicalYear, lunarNames);
        data.cyclicalMonthStr = Lunar.getCyclicalString(data.cyclicalMonth, lunarNames);
        data.cyclicalDayStr = getCyclicalDayString(context, data.cyclicalDay);
        data.cyclicalTimeStr = Lunar.getCyclicalString(data.cyclicalTime, lunarNames);

        // Takes the zodiac animal from cyclicalYear % 12, then adds the year word and the month
        // name; 大 follows for a 30-day month and 小 otherwise.
        String lyear = Lunar.getAnimal(data.cyclicalYear % 12, lunarNames) + getString(R.string.alc_base_year) + data.lunarMonthStr;
        data.lunarStr = (data.maxLunarDays == 30 ? lyear + "大" : lyear + "小");

        // 星期
        data.weekCNStr = getStringArray2(R.array.almanac_week_cn)[data.week - 1];
        data.weekENStr = getStringArray2(R.array.almanac_week_en)[data.week - 1];

        // 五行
        data.nayinwuxingStr = Lunar.getNaYingWuXingFromCyclica(data.cyclicalDay, lunarNames);
        data.tianGanWuXingStr = getStringArray2(R.array.oms_mmc_rigan_wuxing)[hjqiindex];
        data.diZhiWuXingStr = getStringArray2(R.array.oms_mmc_rizhi_wuxing)[gzriindex];

        //节日
        List<Feast> festivalList = feastCalendar.getFeasts(data, options);
        data.festivalList = festivalList;
        int caiTuId = -1;
        // caiTuId takes the first festival's id only when festivalIds holds it.
        if (festivalList.size() > 0) {
            caiTuId = data.festivalList.get(0).id;
            if (!festivalIds.contains(caiTuId)) {
                caiTuId = -1;
            }
        }
        // 节气
        if (!TextUtils.isEmpty(data.fujiu)) {
            data.jieQiStr = data.fujiu;
        } else {
            data.jieQiStr = "";
        }
        int jieqi = data.jieqi;
        if (jieqi != -1) {
            String jieqiStr = Lunar.getJieQiString(jieqi, lunarNames);
            Calendar jCal;
            // Even term numbers read their time from jieInMonth and odd ones from qiInMonth.
            if (jieqi % 2 == 0) {
                jCal = data.jieInMonth;
            } else {
                jCal = data.qiInMonth;
            }
            int time = jCal.get(Calendar.HOUR_OF_DAY);
            int min = jCal.get(Calendar.MINUTE);

            jieqiStr = jieqiStr + '(' + getFormattedString(R.string.almanac_jieqi_time, time, min) + ')';

            if (!"".equals(data.jieQiStr)) {
                data.jieQiStr = data.jieQiStr + '\n';
            }
            data.jieQiStr = data.jieQiStr + jieqiStr;

            if (caiTuId == -1) {

                // Without a festival id, a solar term may supply one as jieqi + 900; for example,
                // term 3 checks 903.
                int newId = jieqi + 900;
                if (festivalIds.contains(newId)) {
                    caiTuId = newId;
                }
            }
        }

        data.caiTuId = caiTuId;
        // isHoliday is set only here, so it follows caiTuId rather than festivalList.
        if (caiTuId != -1) {
            data.isHoliday = true;
        }

        //星宿
        HuangLiFactory.Settings settings = config.settings;
        if (settings.xingXiu) {
            // 星宿
            data.xingXiuStr = xingxiuStrArray[data.xingxiu];
            // 建除十二神
            data.jianChuStr = jianchuStrArray[data.jianchu];
        }

        //正冲
        if (settings.chongSha) {
            String[] animals = getStringArray2(R.array.oms_mmc_animals);
            String[] fanwei = getStringArray2(R.array.almanac_chongsha_fanwei);
            data.animalfwStr = fanwei[data.animalfw];
            data.animalzcStr = getFormattedString(R.string.almanac_zhengchong, animals[data.animal], fanwei[data.animalfw], animals[data.animalzc], data.animalns);
            data.animalnsStr = data.animalns + "";
        }

        // 值日星神
        if (settings.xingShen) {
            data.xingshenStr = getStringArray2(R.array.almanac_zhirixingshen)[data.xingshen];
        }

        //方位
        if (settings.fangWei) {
            String[] fanweis = getStringArray2(R.array.almanac_fanwei);
            data.xishenfwStr = fanweis[data.xishenfw];
            data.guishenfwStr = fanweis[data.guishenfw];
            data.yinguishenfwStr = fanweis[data.yinguishenfw];
            data.caishenfwStr = fanweis[data.caishenfw];
            data.shengmenfwStr = fanweis[data.shengmenfw];
        }

        // 十二时辰当日吉凶
        if (settings.shiChen) {
            // The current double hour is highlighted only when solar falls on today's date.
            Calendar today = Calendar.getInstance();
            boolean isToday = false;
            if (CalendarUtil.isSameDay(today, solar)) {
                isToday = true;
            }

            String xiong = getString(R.string.almanac_xiong);
            String ji = getString(R.string.almanac_ji);
            StringBuilder jixiong = new StringBuilder();
            // Each slot adds the bad word for -1 or the good word for 1 and nothing for other
            // values, followed by a space except after the last slot.
            int[] ss = data.shichenxiongji;
            for (int i = 0; i < ss.length; i++) {
                if (ss[i] == -1) {
                    jixiong.append(xiong);
                } else if (ss[i] == 1) {
                    jixiong.append(ji);
                }
                if (i != ss.length - 1) {
                    jixiong.append(" ");
                }
            }
            // All 13 strings are joined with a trailing space each; the substring below drops the
            // last three characters of the joined text.
            String[] ganzhi = getShiChenGanZhis(context, data.solarYear, data.solarMonth, data.solarDay);
            StringBuffer temp = new StringBuffer();
            for (String gz : ganzhi) {
                temp.append(gz).append(" ");
            }
            if (isToday) {
                int hour = today.get(Calendar.HOUR_OF_DAY);
                int hourindex = Lunar.getLunarTime(hour);
                // An index of 12 is folded to 0 so that it highlights the first slot. Each span
                // covers the one character at hourindex * 2, which lines up with a slot when every
                // slot is one character plus a space. The colour is opaque blue in ARGB.
                if (hourindex == 12) hourindex = 0;
                SpannableString ganSpan = new SpannableString(new SpannableString(temp.toString().substring(0, temp.length() - 3)));
                ganSpan.setSpan(new ForegroundColorSpan(0xff0000ff), hourindex * 2, hourindex * 2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                data.shichenGanStr = ganSpan;

                SpannableString jixiongSpan = new SpannableString(jixiong);
                jixiongSpan.setSpan(new ForegroundColorSpan(0xff0000ff), hourindex * 2, hourindex * 2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                data.shichenjixiongStr = jixiongSpan;

                SpannableString zhiSpan = new SpannableString(getString(R.string.almanac_huangli_sier_shichen));
                zhiSpan.setSpan(new ForegroundColorSpan(0xff0000ff), hourindex * 2, hourindex * 2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                data.shichenZhiStr = zhiSpan;
            } else {
                data.shichenGanStr = new SpannableString(new SpannableString(temp.toString().substring(0, temp.length() - 3)));
                data.shichenjixiongStr = new SpannableString(jixiong);
                data.shichenZhiStr = new SpannableString(getString(R.string.almanac_huangli_sier_shichen));
            }


        }

        // 宜忌
        if (settings.yiJi) {
            // Enum values from the library are replaced by localized text chosen by ordinal;
            // values that are already text are left as they are.
            Object yidata = data.yidata;
            if (yidata instanceof HuangLiFactory.YIJI) {
                HuangLiFactory.YIJI yijiEnum = (HuangLiFactory.YIJI) yidata;
                data.yidata = getStringArray2(R.array.alc_data_yiji_auto)[yijiEnum.ordinal()];
            }
            yidata = data.jidata;
            if (yidata instanceof HuangLiFactory.YIJI) {
                HuangLiFactory.YIJI yijiEnum = (HuangLiFactory.YIJI) yidata;
                data.jidata = getStringArray2(R.array.alc_data_yiji_auto)[yijiEnum.ordinal()];
            }

            // 宜的内容不在 alc_yiji_ji_items 中时，追加扩展文字
            String[] yijiItems = context.getResources().getStringArray(R.array.alc_yiji_ji_items);
            boolean isOtherItem = true;
            for (String item : yijiItems) {
                // Compares the yi text replaced above.
                if (item.equals(data.yidata)) {
                    isOtherItem = false;
                }
            }
            if (isOtherItem) {
                Object yidataExt = data.yidataExt;
                if (yidataExt != null) {
                    // yidataExt is cast without a type check, so it must be a YI_EXT whenever it
                    // is non-null.
                    HuangLiFactory.YI_EXT yiExt = (HuangLiFactory.YI_EXT) yidataExt;
                    data.yidata = data.yidata + getStringArray2(R.array.alc_data_yiji_ext)[yiExt.ordinal()];
                }
            }
        }
        return data;
    }

    /**
     * 获得指定阳历日期的万年历数据
     *
     * @param solar   阳历日历
     * @param config  万年历配置
     * @param options 节假日有关配置
     * @return {@link AlmanacData}
     */
    public AlmanacData getAlmanacData(Calendar solar, QueryConfig config, FeastDataLoader.FeastOptions options) {
        // Works on a copy, so the caller's Calendar is not changed; only the hour field is reset
        // to 0.
        Calendar cal = Calendar.getInstance();
        cal.clear();
        long timeInMillis = solar.getTimeInMillis();
        cal.setTimeInMillis(timeInMillis);
        cal.set(Calendar.HOUR_OF_DAY, 0);       //处理为零点

        HuangLi li = huangLiFactory.getHuangLi(cal, config.settings);
        return buildAlmanacData(cal, li, config, options);
    }

    /**
     * 获取某月的日历数据
     *
     * @param monthSolar 包含该月的日历对象
     * @param config     万年历配置
     * @param options    节假日有关配置
     * @return {@link AlmanacData}的列表
     */
    public List<AlmanacData> getAlmanacMonth(Calendar monthSolar, QueryConfig config, FeastDataLoader.FeastOptions options) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        long timeInMillis = monthSolar.getTimeInMillis();
        cal.setTimeInMillis(timeInMillis);
        // monthSolar is copied the same way as in getAlmanacData; the factory decides which days
        // of the month come back.
        String[] lunarDays = getStringArray2(R.array.oms_mmc_lunar_day);
        List<AlmanacData> datas = new ArrayList<AlmanacData>();

        // 查找节日库
        List<HuangLi> lis = huangLiFactory.getMonthHuangLi(cal, config.settings);
        // Holiday tags are loaded once for the month's year and shared by every day; for regions
        // below 3 the list is empty.
        List<String> festivalTags = FeastDateLoader.loadFeastDates(context, cal.get(Calendar.YEAR));
        for (HuangLi li : lis) {
            Logger.debug("huangli->month:" + li.toString());
            AlmanacData data = fillFestivals(li, config, options, lunarDays, festivalTags);

            datas.add(data);
        }
        return datas;
    }

    /**
     * Synchronized with initialize. Afterwards this object's factories are null, so callers must
     * obtain a new manager through getInstance.
     */
    public synchronized void release() {
        festivalIds.clear();
        festivalIds = null;

        huangLiFactory.release();
        huangLiFactory = null;

        feastCalendar.release();
        feastCalendar = null;

        instance = null;
    }

    // --- Inner classes ---

    public static class QueryConfig {
        /**
         * 黄历配置
         */
        public HuangLiFactory.Settings settings;
        public boolean forceCache;

        public QueryConfig(HuangLiFactory.Settings settings) {
            this.settings = settings;
        }
    }
}
