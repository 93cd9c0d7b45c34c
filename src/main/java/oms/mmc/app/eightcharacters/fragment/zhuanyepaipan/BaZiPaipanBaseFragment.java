/*
 * Shows a Bazi chart for the current contact and lets the user drill down from 大运 to 流年 to 流月.
 * Once the view is created, initView builds the introduction dialog, bindClickListeners tags the
 * 大运 and 流年 views with their positions, and initUserInfo reads the contact's birthday and gender
 * and requests the chart from BaZiSuanFaRequest. When a non-null result arrives, it is kept in
 * suanFaData. bindSuanFaData then fills the four-pillar rows and the 大运 row, and
 * onDaYunSelected(0) fills 流年 and 流月. Subclasses supply the view references and formatSiZhuText,
 * and the selection methods share currentDaYunIndex and genderBgColor.
 */
package oms.mmc.app.eightcharacters.fragment.zhuanyepaipan;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.api.BaZiSuanFaRequest;
import oms.mmc.app.eightcharacters.dialog.BaziIntroductionDialog;
import oms.mmc.app.eightcharacters.entity.bean.BaZiSuanFaResponseInfoBean;
import oms.mmc.app.eightcharacters.tools.EightCharDateUtil;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.fragment.BaseMMCFragment;

/**
 * 首页-排盘结果 基类 (大运 / 流年 / 流月 的显示内容未找到合适的称谓, 暂且命名为选择 / selection)
 */
public abstract class BaZiPaipanBaseFragment extends BaseMMCFragment implements View.OnClickListener {
    /**
     * Maps each of the five element characters to a color int parsed once in the static block
     * below. Because the map is static and public, every instance shares the same map.
     */
    public static HashMap<String, Integer> wuXingColorMap = new HashMap<>();

    static {
        wuXingColorMap.put("金", Color.parseColor("#fba300"));
        wuXingColorMap.put("木", Color.parseColor("#3dae00"));
        wuXingColorMap.put("水", Color.parseColor("#0371f9"));
        wuXingColorMap.put("火", Color.parseColor("#e80000"));
        wuXingColorMap.put("土", Color.parseColor("#7d3b01"));
    }

    /**
     * Holds the chart from the last non-null callback and stays null until then. bindSuanFaData,
     * onDaYunSelected, onLiuNianSelected and showLiuYue all return early while it is null.
     */
    protected BaZiSuanFaResponseInfoBean.SuanFaDataBean suanFaData;

    /**
     * 乾造/坤造
     */
    protected TextView qianZaoYearTv, qianZaoMonthTv, qianZaoDayTv, qianZaoHourTv;
    /**
     * 乾造 (乾造 - 男; 坤造 - 女)
     */
    protected TextView qianZaoLabelTv;
    /**
     * 藏干
     */
    protected TextView zangGanYearTv, zangGanMonthTv, zangGanDayTv, zangGanHourTv;
    /**
     * 十神
     */
    protected TextView shiShenYearTv, shiShenMonthTv, shiShenDayTv, shiShenHourTv;
    /**
     * 纳音
     */
    protected TextView naYinYearTv, naYinMonthTv, naYinDayTv, naYinHourTv;
    protected TextView naYinLabelTv;
    /**
     * 地势
     */
    protected TextView diShiYearTv, diShiMonthTv, diShiDayTv, diShiHourTv;

    /**
     * 空亡
     */
    protected TextView kongWangYearTv, kongWangMonthTv, kongWangDayTv, kongWangHourTv;

    /**
     * 星神
     */
    protected TextView zhiShenYearTv, zhiShenMonthTv, zhiShenDayTv, zhiShenHourTv;

    /**
     * 用神
     */
    protected TextView xiYongShenTv;
    /**
     * 胎元月将
     */
    protected TextView taiYuanTv;
    /**
     * 旬空
     */
    protected TextView riKongTv;

    /**
     * 起大运
     */
    protected TextView qiDaYunTv;

    /**
     * These are the type flags that SelectionClickListener compares against 0 and 1, so they must
     * stay in step with its branches.
     */
    private final int firstTabIndex = 0;
    private final int secondTabIndex = 1;

    /**
     * 大运年份布局 [大运年龄]
     */
    protected final ArrayList<TextView> daYunYearTvs = new ArrayList<>(8);

    /**
     * 大运干支布局 [大运干支]
     */
    protected final ArrayList<TextView> daYunGanZhiTvs = new ArrayList<>(8);

    /**
     * 流年年份布局 [流年年份, 流年年龄]
     */
    protected final ArrayList<TextView> liuNianYearTvs = new ArrayList<>(10);

    /**
     * 流年流日干布局 [流年流日干]
     */
    protected final ArrayList<TextView> liuNianGanTvs = new ArrayList<>(10);

    /**
     * 流年流日偏枝十神布局 [流年流日偏枝十神]
     */
    protected final ArrayList<TextView> liuNianShiShenTvs = new ArrayList<>(10);

    /**
     * 流月逐月月干地支颜色布局 [流月逐月月干地支颜色]
     */
    protected final ArrayList<TextView> liuYueGanTvs = new ArrayList<>(12);

    /**
     * 当前选中的 大运 索引 - 用以显示相关的流年
     */
    protected int currentDaYunIndex = 0;

    /**
     * 性别显示属性
     */
    protected int genderBgColor;

    /**
     * 干支介绍列表弹框
     */
    protected BaziIntroductionDialog introductionDialog;

    /**
     * 大运点击监听 ( 大运或流年 )
     */
    protected SelectionClickListener daYunClickListener;
    /**
     * Both listeners are created in onCreate, so bindClickListeners, which runs later in
     * onViewCreated, attaches non-null listeners.
     */
    protected SelectionClickListener liuNianClickListener;

    /**
     * 大运/流年 点击事件回调
     */
    public class SelectionClickListener implements View.OnClickListener {
        /**
         * A value of 0 routes clicks to onDaYunSelected and 1 routes them to onLiuNianSelected;
         * any other value makes a click only tracked.
         */
        private final int type;

        public SelectionClickListener(int flag) {
            type = flag;
        }

        @Override
        public void onClick(View v) {
            ClickTracker.trackClick(v);
            // The tag is the position set by bindClickListeners. An untagged view gives a null
            // tag, and unboxing it in the cast throws NullPointerException.
            int index = (int) v.getTag();
            if (type == 0) {
                onDaYunSelected(index);
            } else if (type == 1) {
                onLiuNianSelected(index);
            }
        }
    }

    /**
     * 上下文引用
     */
    protected Context appContext;
    protected ContactWrapper contactWrapper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the application context. getContext() must be non-null here, which holds while the
        // fragment is attached in onCreate.
        appContext = getContext().getApplicationContext();
        daYunClickListener = new SelectionClickListener(firstTabIndex);
        liuNianClickListener = new SelectionClickListener(secondTabIndex);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the dialog exists before any click can show it, the views are tagged
        // before data arrives, and the chart request is sent last.
        initView();
        bindClickListeners();
        initUserInfo();
    }

    /**
     * Takes '#'-separated pairs and puts all first characters on one line and all second
     * characters on the next, e.g. "甲子#乙丑" gives "甲乙\n子丑". Each piece needs at least two
     * characters or charAt throws StringIndexOutOfBoundsException. An empty input splits into one
     * empty piece and so throws as well.
     */
    public String splitGanZhi(String ganZhi) {
        String[] ganZhis = ganZhi.split("#");
        StringBuilder tianGan = new StringBuilder();
        for (String item : ganZhis) {
            tianGan.append(item.charAt(0));
        }
        tianGan.append("\n");
        for (String item : ganZhis) {
            tianGan.append(item.charAt(1));
        }
        return tianGan.toString();
    }

    /**
     * 初始化view
     */
    protected void initView() {
        introductionDialog = new BaziIntroductionDialog(getActivity());
    }

    /**
     * 初始化点击事件
     */
    protected void bindClickListeners() {
        // Loops to 12 but guards each list by its own size, so only views already in the lists get
        // a tag and listener; views added after this call stay unbound. For each index below
        // daYunYearTvs.size(), daYunGanZhiTvs must hold a view too, and likewise liuNianGanTvs and
        // liuNianShiShenTvs against liuNianYearTvs.
        for (int i = 0; i < 12; i++) {
            if (i < daYunYearTvs.size()) {
                daYunYearTvs.get(i).setTag(i);
                daYunYearTvs.get(i).setOnClickListener(daYunClickListener);
                daYunGanZhiTvs.get(i).setTag(i);
                daYunGanZhiTvs.get(i).setOnClickListener(daYunClickListener);
            }

            if (i < liuNianYearTvs.size()) {
                liuNianYearTvs.get(i).setTag(i);
                liuNianYearTvs.get(i).setOnClickListener(liuNianClickListener);
                liuNianGanTvs.get(i).setTag(i);
                liuNianGanTvs.get(i).setOnClickListener(liuNianClickListener);
                liuNianShiShenTvs.get(i).setTag(i);
                liuNianShiShenTvs.get(i).setOnClickListener(liuNianClickListener);
            }
        }
    }

    /**
     * 获取当前用户信息并排盘
     */
    protected void initUserInfo() {
        // The contact's birthday is parsed as a GMT+8 date into epoch milliseconds, which
        // loadSuanFa formats back in GMT+8.
        contactWrapper = UserTools.getCurrentContact(getContext());
        introductionDialog = new BaziIntroductionDialog(getActivity());
        long birthTime = EightCharDateUtil.parseGmt8Date(contactWrapper.getBirthday()).getTime();
        int gender = contactWrapper.getGender();
        String name = contactWrapper.getName();

        // 1 - 男, 0 - 女
        if (gender == 1) {
            qianZaoLabelTv.setText(R.string.eightcharacters_qianzao);
            genderBgColor = getResources().getColor(R.color.eightcharacters_color_bg_item_man);
        } else if (gender == 0) {
            qianZaoLabelTv.setText(R.string.eightcharacters_kunzao);
            genderBgColor = getResources().getColor(R.color.eightcharacters_color_bg_item_woman);
        }

        // The result is applied only inside the callback set up in loadSuanFa; nothing is bound
        // here.
        loadSuanFa(name, gender, birthTime);
    }

    /**
     * 绑定 / 展示排盘数据到相应的view中
     */
    protected void bindSuanFaData() {
        if (suanFaData == null) {
            return;
        }

        // The second argument passed to formatSiZhuText marks the pillar: hour 0, day 1, month 2,
        // year 3.
        qianZaoHourTv.setText(formatSiZhuText(suanFaData.getBaZiPan().getQianZao().getHour(), 0));
        qianZaoDayTv.setText(formatSiZhuText(suanFaData.getBaZiPan().getQianZao().getDay(), 1));
        qianZaoMonthTv.setText(formatSiZhuText(suanFaData.getBaZiPan().getQianZao().getMonth(), 2));
        qianZaoYearTv.setText(formatSiZhuText(suanFaData.getBaZiPan().getQianZao().getYear(), 3));

        // The int argument is the introduction type shown when a cell is clicked, and -1 installs
        // no click handler. Only the 星神 row passes true, so its values are split onto two lines by
        // splitGanZhi, while the other rows just drop '#'.
        setSiZhuRow(zangGanYearTv, zangGanMonthTv, zangGanDayTv, zangGanHourTv, suanFaData.getBaZiPan().getZangGan(), 1, false);
        setSiZhuRow(shiShenYearTv, shiShenMonthTv, shiShenDayTv, shiShenHourTv, suanFaData.getBaZiPan().getShiShen(), 0, false);
        setSiZhuRow(zhiShenYearTv, zhiShenMonthTv, zhiShenDayTv, zhiShenHourTv, suanFaData.getBaZiPan().getZhiShen(), -1, true);
        setSiZhuRow(naYinLabelTv, naYinYearTv, naYinMonthTv, naYinDayTv, suanFaData.getBaZiPan().getNaYin(), 2, false);
        setSiZhuRow(diShiYearTv, diShiMonthTv, diShiDayTv, diShiHourTv, suanFaData.getBaZiPan().getDiShi(), 3, false);
        setSiZhuRow(kongWangYearTv, kongWangMonthTv, kongWangDayTv, kongWangHourTv, suanFaData.getBaZiPan().getKongWang(), -1, false);

        xiYongShenTv.setText(suanFaData.getXiYongShenText());
        naYinHourTv.setText(suanFaData.getWangXiangXiuQiuSi());
        taiYuanTv.setText(suanFaData.getTaiYuan());
        riKongTv.setText(suanFaData.getRiKong());
        qiDaYunTv.setText(suanFaData.getmQidayunTv());

        // Both views get the fragment itself as listener, so their clicks go through onClick below
        // rather than through per-cell lambdas.
        taiYuanTv.setOnClickListener(this);
        riKongTv.setOnClickListener(this);

        // Fills at most as many 大运 slots as there are views, so extra 大运 entries are skipped. Line
        // breaks are stripped from the start year, and the two-character 干支 is stacked, e.g. "甲子"
        // becomes "甲\n子"; tgdz must have at least two characters.
        for (int i = 0; i < suanFaData.getDaYun().size(); i++) {
            if (i < daYunYearTvs.size()) {
                String startYear = String.valueOf(suanFaData.getDaYun().get(i).getStartYear()).replace("\n", "");
                daYunYearTvs.get(i).setText(startYear);

                String ganzhi = suanFaData.getDaYun().get(i).getTgdz();
                String ganZhiFormat = (ganzhi.charAt(0) + "\n" + ganzhi.charAt(1));
                daYunGanZhiTvs.get(i).setText(ganZhiFormat);
            }
        }
    }

    /**
     * 抽象方法-格式化四柱文本内容
     *
     * @return 返回格式化的文本内容
     */
    abstract SpannableStringBuilder formatSiZhuText(String ganZhi, int index);

    /**
     * 设置一行四柱的文本, index 不小于 0 时点击弹出对应的介绍
     */
    private void setSiZhuRow(TextView place1Tv, TextView place2Tv, TextView place3Tv, TextView place4Tv,
                             BaZiSuanFaResponseInfoBean.CommonSiZhuInfoBean siZhuInfoBean, int index, boolean isZhiShen) {
        place1Tv.setText(formatGanZhi(siZhuInfoBean.getYear(), isZhiShen));
        place2Tv.setText(formatGanZhi(siZhuInfoBean.getMonth(), isZhiShen));
        place3Tv.setText(formatGanZhi(siZhuInfoBean.getDay(), isZhiShen));
        place4Tv.setText(formatGanZhi(siZhuInfoBean.getHour(), isZhiShen));
        // Every lambda captures the same index, so all four cells in a row open the same
        // introduction type regardless of pillar.
        if (index >= 0) {
            place1Tv.setOnClickListener((v) -> {
                onGanZhiClicked(index, v);
            });
            place2Tv.setOnClickListener((v) -> {
                onGanZhiClicked(index, v);
            });
            place3Tv.setOnClickListener((v) -> {
                onGanZhiClicked(index, v);
            });
            place4Tv.setOnClickListener((v) -> {
                onGanZhiClicked(index, v);
            });
        }
    }

    private String formatGanZhi(String ganZhi, boolean isZhiShen) {
        if (isZhiShen) {
            return splitGanZhi(ganZhi);
        }
        // Non-星神 values are joined by removing every '#', e.g. "甲#乙" becomes "甲乙". replaceAll
        // treats '#' as a regex, where it matches literally.
        return ganZhi.replaceAll("#", "");
    }

    /**
     * 拉取排盘数据
     */
    private void loadSuanFa(String name, int gender, long birthTime) {
        // The birth time is sent at hour precision, written in GMT+8 as the birthday was read, so the
        // hour stays the one entered in any device zone. Minutes are dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String post = format.format(birthTime);
        BaZiSuanFaRequest.fetchBaZiSuanFa(name, post, gender, null, new Function1<BaZiSuanFaResponseInfoBean.SuanFaDataBean, Unit>() {
            @Override
            public Unit invoke(BaZiSuanFaResponseInfoBean.SuanFaDataBean suanFaDataBean) {
                // A null result is ignored, which leaves any earlier chart and its views as they
                // were.
                if (suanFaDataBean != null) {
                    // The result is stored before binding because bindSuanFaData and
                    // onDaYunSelected read suanFaData. Selecting index 0 then highlights the first
                    // 大运 and fills its 流年 and 流月.
                    BaZiPaipanBaseFragment.this.suanFaData = suanFaDataBean;
                    BaZiPaipanBaseFragment.this.bindSuanFaData();
                    BaZiPaipanBaseFragment.this.onDaYunSelected(0);
                }
                return null;
            }
        });
    }

    /**
     * 干支点击事件
     */
    private void onGanZhiClicked(int type, View view) {
        showIntroDialog(view, type);
    }

    /**
     * 显示干支介绍dialog
     */
    private void showIntroDialog(View textView, int type) {
        // Uses whichever dialog was built last, which is the one from initUserInfo since it runs
        // after initView.
        introductionDialog.show();
        introductionDialog.showIntroduction(type);
    }

    /**
     * 大运点击事件
     */
    private void onDaYunSelected(int index) {
        if (suanFaData == null) {
            return;
        }
        // The order is required: showLiuNian sets currentDaYunIndex, and showLiuYue, reached
        // through onLiuNianSelected(0), reads it to pick the 流月 list.
        selectDaYun(index);
        showLiuNian(index);
        onLiuNianSelected(0);
    }

    /**
     * 流年点击事件
     */
    private void onLiuNianSelected(int index) {
        if (suanFaData == null) {
            return;
        }
        // selectLiuNian highlights the chosen column, then showLiuYue reads the 流月 for that 流年
        // under currentDaYunIndex, so a 大运 must have been shown first.
        selectLiuNian(index);
        showLiuYue(index);
    }

    /**
     * 选中大运
     */
    private void selectDaYun(int index) {
        // An out-of-range index falls back to 0, e.g. index 9 with 8 views highlights the first
        // 大运. With an empty list, get(0) throws IndexOutOfBoundsException.
        if (index < 0 || index >= daYunGanZhiTvs.size()) {
            index = 0;
        }

        // 先选中大运
        for (int i = 0; i < daYunGanZhiTvs.size(); i++) {
            resetTextStyle(daYunGanZhiTvs.get(i));
        }
        highlightText(daYunGanZhiTvs.get(index));
    }

    /**
     * 展示流年
     */
    private void showLiuNian(int index) {
        // Records the 大运 for showLiuYue before filling anything. The first loop reads liuNian by
        // view position, so the 大运 needs at least as many 流年 entries as liuNianYearTvs has views.
        // Year text is the year and age on two lines, e.g. 2020 and 5 give "2020\n5". The second
        // loop fills only positions that both lists cover.
        currentDaYunIndex = index;
        List<BaZiSuanFaResponseInfoBean.DaYunInfoLiuNianBean> liuNian = suanFaData.getDaYun().get(index).getLiuNian();
        for (int j = 0; j < liuNianYearTvs.size(); j++) {
            String liuNianYear = liuNian.get(j).getLiuNianYear() + "\n" + liuNian.get(j).getAge();
            liuNianYearTvs.get(j).setText(liuNianYear);
        }
        for (int j = 0; j < liuNian.size(); j++) {
            if (j < liuNianGanTvs.size()) {
                liuNianGanTvs.get(j).setText(liuNian.get(j).getTgdz());
            }
            if (j < liuNianShiShenTvs.size()) {
                liuNianShiShenTvs.get(j).setText(liuNian.get(j).getShiShen());
            }
        }
    }

    /**
     * 选中流年
     */
    private void selectLiuNian(int index) {
        // Uses the same fallback to 0 as selectDaYun. liuNianShiShenTvs must hold at least as many
        // views as liuNianGanTvs because both are indexed together.
        if (index < 0 || index >= liuNianGanTvs.size()) {
            index = 0;
        }

        // 先选中流年
        for (int i = 0; i < liuNianGanTvs.size(); i++) {
            resetTextStyle(liuNianGanTvs.get(i));
            resetTextStyle(liuNianShiShenTvs.get(i));
        }
        highlightText(liuNianGanTvs.get(index));
        highlightText(liuNianShiShenTvs.get(index));
    }

    /**
     * 重置文字样式
     *
     * @param textView 重置样式的TextView
     */
    private void resetTextStyle(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.oms_mmc_black));
        textView.setBackgroundColor(getResources().getColor(R.color.eightcharacters_color_backgroud));
    }

    /**
     * 高亮文字样式
     *
     * @param textView 高亮的TextView
     */
    private void highlightText(TextView textView) {
        // Highlighting swaps the roles: the reset background color becomes the text color, and
        // genderBgColor fills the background.
        textView.setTextColor(getResources().getColor(R.color.eightcharacters_color_backgroud));
        textView.setBackgroundColor(genderBgColor);
    }

    /**
     * 显示流月
     */
    public void showLiuYue(int index) {
        // Returns unless currentDaYunIndex lies in 0..11.
        if (suanFaData == null || currentDaYunIndex < 0 || currentDaYunIndex > 11) {
            return;
        }

        // index picks the 流年 within the current 大运 and must lie inside that 流年 list, or get
        // throws.
        List<BaZiSuanFaResponseInfoBean.DaYunInfoLiuNianLiuYueBean> liuYue = suanFaData.getDaYun().get(currentDaYunIndex).getLiuNian().get(index).getLiuYue();

        // Slots beyond the 流月 list are set to empty text, so a shorter month list leaves no stale
        // months from an earlier selection.
        for (int i = 0; i < liuYueGanTvs.size(); i++) {
            if (i < liuYue.size()) {
                String ganzhi = liuYue.get(i).getTgdz();
                liuYueGanTvs.get(i).setText(ganzhi);
            } else {
                liuYueGanTvs.get(i).setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Opens introduction type 4 when the click comes from the 胎元 view id.
        if (v.getId() == R.id.taiyuan_textView_xingtian_mingpan_graphic) {
            introductionDialog.show();
            introductionDialog.showIntroduction(4);
        }
    }
}
