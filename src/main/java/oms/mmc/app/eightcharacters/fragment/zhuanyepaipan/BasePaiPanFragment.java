/*
 * Shows an eight-character chart for the current contact and links its luck-period (dayun) row to
 * its yearly (liunian) and monthly rows. onViewCreated runs initView, initClicks and initData in
 * that order: subclasses bind the TextView fields and fill the cell lists, clicks are tagged, then
 * the contact's data is requested from the network. The callback stores baziPaipanBean, fills the
 * fixed cells through setupSuanFaData and selects dayun 0, which in turn selects liunian 0. Later
 * clicks go through MyClickListener, which shares baziPaipanBean, yearIndex and selectColor with
 * the selection methods.
 */
package oms.mmc.app.eightcharacters.fragment.zhuanyepaipan;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.dialog.BaziIntroductionDialog;
import oms.mmc.app.eightcharacters.entity.bean.BaZiSuanFaResponseInfoBean;
import oms.mmc.app.eightcharacters.net.BaZiSuanFaRepository;
import oms.mmc.app.eightcharacters.tools.BaZiDateUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.fragment.BaseMMCFragment;

/**
 * 排盘公共Fragment
 */
public abstract class BasePaiPanFragment extends BaseMMCFragment implements View.OnClickListener {
    /*****
     * 五行颜色
     */
    public static HashMap<String, Integer> wuxingColor = new HashMap<>();

    static {
        // Five-element names mapped to parsed ARGB ints, filled once when the class loads; the map
        // is public, static and mutable.
        wuxingColor.put("金", Color.parseColor("#fba300"));
        wuxingColor.put("木", Color.parseColor("#3dae00"));
        wuxingColor.put("水", Color.parseColor("#0371f9"));
        wuxingColor.put("火", Color.parseColor("#e80000"));
        wuxingColor.put("土", Color.parseColor("#7d3b01"));
    }

    /************
     * 显示传入参数start
     */
    protected ContactWrapper contactWrapper;         //用户信息
    /**
     * Stays null until the callback delivers a non-null bean; the setup and selection methods
     * return early while it is null.
     */
    protected BaZiSuanFaResponseInfoBean.SuanFaDataBean baziPaipanBean;
    protected Context context;
    /**
     * Highlight background for selected cells, chosen from gender in initData; if gender is
     * neither 1 nor 0 it stays 0, which is a transparent color.
     */
    protected int selectColor;

    /************
     * 显示传入参数end
     */

    //大运点击监听
    protected MyClickListener myChangeDaYunClickListener;
    /**
     * Sets which branch MyClickListener.onClick takes: dayun clicks go to changeDaYunIndex.
     */
    private final int CLICK_TYPE_DAYUN = 0;
    //流年点击监听
    protected MyClickListener myChangeLiuNianClickListener;
    /**
     * Liunian clicks go to changeLiuNianIndex.
     */
    private final int CLICK_TYPE_LIUNIAN = 1;

    /**********
     * 属性常量Start
     */

    //起大运
    protected TextView mQidayunTv;
    protected final ArrayList<TextView> mDaYunYearTvList = new ArrayList<>(8);
    protected final ArrayList<TextView> mDaYunTgdzYearTvList = new ArrayList<>(8);
    protected final ArrayList<TextView> mDaYunYearKeyTvList = new ArrayList<>(10);
    protected final ArrayList<TextView> mDaYunYearValueTvList = new ArrayList<>(10);
    protected final ArrayList<TextView> mDaYunYearShiShenValueTvList = new ArrayList<>(10);
    /**
     * Month cells for the selected liunian; cells past the available months are blanked.
     */
    protected final ArrayList<TextView> mDaYunMonthValueTvList = new ArrayList<>(12);

    ///////////////////////////////对象Start
    //八字介绍弹框
    protected BaziIntroductionDialog mBaziIntroductionDialog;

    ////////////////////////////显示控件Start
    //速查
    protected TextView mXiyongshenTv;
    protected TextView mYongshenTv;
    protected TextView mTaiyuanTv;
    protected TextView mRikongTv;
    //八字-干支
    protected TextView mQianzaoKunzaoTv1;
    protected TextView mQianzaoKunzaoTv2, mQianzaoKunzaoTv3, mQianzaoKunzaoTv4;
    protected TextView mZangganTv1, mZangganTv2, mZangganTv3, mZangganTv4;
    protected TextView mShishenTv1, mShishenTv2, mShishenTv3, mShishenTv4;
    protected TextView mZhishenTv1, mZhishenTv2, mZhishenTv3, mZhishenTv4;
    //纳音
    protected TextView mNayinTv1, mNayinTv2, mNayinTv3, mNayinTv4;
    //地势
    protected TextView mDishiTv1, mDishiTv2, mDishiTv3, mDishiTv4;
    //空亡
    protected TextView mKongWangTv4, mKongWangTv5, mKongWangTv6, mKongWangTv7;
    //综述
    protected TextView mWangxiangxiuqiusiTv;
    /**
     * Selected dayun. It is written by selectDaYunOfValueChange and read by
     * selectLiuNianOfValueChange to find whose years and months to show.
     */
    protected int yearIndex = 0;
    /**
     * Gender label view; initData writes it, so a subclass must bind it in initView.
     */
    protected TextView mQianzaoKunzaoTv;


    ///////////////////////////////对象End
    /**********
     * 属性常量End
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //抽取Context
        super.onCreate(savedInstanceState);
        // The application context is kept so it does not hold the host activity; getContext() must
        // be non-null at this point.
        context = getContext().getApplicationContext();
        // The two listener instances differ only by click type, so one of them can be shared by
        // every cell of a row.
        myChangeDaYunClickListener = new MyClickListener(CLICK_TYPE_DAYUN);
        myChangeLiuNianClickListener = new MyClickListener(CLICK_TYPE_LIUNIAN);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the cell lists must be filled before initClicks tags them, and
        // initData writes into bound views.
        initView();
        initClicks();
        initData();
    }

    protected void initView() {
        //八字介绍弹框
        mBaziIntroductionDialog = new BaziIntroductionDialog(getActivity());
    }

    protected void initClicks() {
        // The fixed bound of 12 and the per-list size checks mean only the first min(12, size)
        // cells get a tag. The tag is the position that MyClickListener.onClick reads back.
        for (int i = 0; i < 12; i++) {
            if (i < mDaYunYearTvList.size()) {
                mDaYunYearTvList.get(i).setTag(i);
                mDaYunYearTvList.get(i).setOnClickListener(myChangeDaYunClickListener);
                mDaYunTgdzYearTvList.get(i).setTag(i);
                mDaYunTgdzYearTvList.get(i).setOnClickListener(myChangeDaYunClickListener);
            }
            if (i < mDaYunYearKeyTvList.size()) {
                mDaYunYearKeyTvList.get(i).setTag(i);
                mDaYunYearKeyTvList.get(i).setOnClickListener(myChangeLiuNianClickListener);
                mDaYunYearValueTvList.get(i).setTag(i);
                mDaYunYearValueTvList.get(i).setOnClickListener(myChangeLiuNianClickListener);
                mDaYunYearShiShenValueTvList.get(i).setTag(i);
                mDaYunYearShiShenValueTvList.get(i).setOnClickListener(myChangeLiuNianClickListener);
            }
        }


    }

    protected void initData() {
        // The contact is read fresh, and the dialog built in initView is replaced by a new
        // instance.
        contactWrapper = UserTools.getCurrentContact(getContext());
        mBaziIntroductionDialog = new BaziIntroductionDialog(getActivity());//八字介绍弹框
        // The birthday is parsed to epoch millis and later formatted back at hour precision, so
        // minutes are dropped; for example 10:45 is sent as hour 10.
        long birthday = BaZiDateUtils.getDateParse(contactWrapper.getBirthday()).getTime();
        int gender = contactWrapper.getGender();
        String name = contactWrapper.getName();
        // Gender 1 selects the qianzao label and the man color, and 0 selects kunzao and the woman
        // color. Any other value leaves both unchanged.
        if (gender == 1) {
            mQianzaoKunzaoTv.setText(R.string.eightcharacters_qianzao);
            selectColor = getResources().getColor(R.color.eightcharacters_color_bg_item_man);

        } else if (gender == 0) {
            mQianzaoKunzaoTv.setText(R.string.eightcharacters_kunzao);
            selectColor = getResources().getColor(R.color.eightcharacters_color_bg_item_woman);
        }
        getBaziDataFromNet(name, gender, birthday);
    }


    /*
     * 从网络获取八字数据
     */
    private void getBaziDataFromNet(String username, int sex, long birthday) {
        // The date is sent as "yyyy-MM-dd HH" using the default locale. The callback returns null
        // in place of Unit.
        BaZiSuanFaRepository.requestBaZiBase(username, new SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault()).format(birthday), sex, null, new Function1<BaZiSuanFaResponseInfoBean.SuanFaDataBean, Unit>() {
            @Override
            public Unit invoke(BaZiSuanFaResponseInfoBean.SuanFaDataBean suanFaDataBean) {
                // A null response is ignored, so the chart stays empty and no selection is made.
                if (suanFaDataBean != null) {
                    baziPaipanBean = suanFaDataBean;
                    setupSuanFaData();
                    //都是根据当前选择大运值的索引进行设置
                    changeDaYunIndex(0);
                }
                return null;
            }
        });
    }

    /*
     * 设置界面数据
     */
    protected void setupSuanFaData() {
        if (baziPaipanBean == null) return;

        //-----干支---
        /////乾造
        mQianzaoKunzaoTv1.setText(getTextFromAnalysis(baziPaipanBean.getBaZiPan().getQianZao().getHour(), 0));
        mQianzaoKunzaoTv2.setText(getTextFromAnalysis(baziPaipanBean.getBaZiPan().getQianZao().getDay(), 1));
        mQianzaoKunzaoTv3.setText(getTextFromAnalysis(baziPaipanBean.getBaZiPan().getQianZao().getMonth(), 2));
        mQianzaoKunzaoTv4.setText(getTextFromAnalysis(baziPaipanBean.getBaZiPan().getQianZao().getYear(), 3));
        /////藏干
        setCommonSiZhuInfo(mZangganTv4, mZangganTv3, mZangganTv2, mZangganTv1, baziPaipanBean.getBaZiPan().getZangGan(), 1, false);
        /////十神
        setCommonSiZhuInfo(mShishenTv4, mShishenTv3, mShishenTv2, mShishenTv1, baziPaipanBean.getBaZiPan().getShiShen(), 0, false);
        /////值神
        setCommonSiZhuInfo(mZhishenTv4, mZhishenTv3, mZhishenTv2, mZhishenTv1, baziPaipanBean.getBaZiPan().getZhiShen(), -1, true);

        //-----天干地支---
        /////纳音
        setCommonSiZhuInfo(mNayinTv4, mNayinTv3, mNayinTv2, mNayinTv1, baziPaipanBean.getBaZiPan().getNaYin(), 2, false);
        /////地势（十二长生）
        setCommonSiZhuInfo(mDishiTv4, mDishiTv3, mDishiTv2, mDishiTv1, baziPaipanBean.getBaZiPan().getDiShi(), 3, false);
        //-----空亡---
        setCommonSiZhuInfo(mKongWangTv7, mKongWangTv6, mKongWangTv5, mKongWangTv4, baziPaipanBean.getBaZiPan().getKongWang(), -1, false);

        //速查
        mXiyongshenTv.setText(baziPaipanBean.getXiShenText());
        mYongshenTv.setText(baziPaipanBean.getYongShenText());
        mTaiyuanTv.setText(baziPaipanBean.getTaiYuan());
        mRikongTv.setText(baziPaipanBean.getRiKong());
        // 起大运时间
        mQidayunTv.setText(baziPaipanBean.getmQidayunTv());

        // Both views get this fragment as listener, but onClick reacts only to the taiyuan id.
        mTaiyuanTv.setOnClickListener(this);
        mRikongTv.setOnClickListener(this);
        //大运
        for (int i = 0; i < baziPaipanBean.getDaYun().size(); i++) {
            //年
            if (i < mDaYunYearTvList.size()) {
                // Only as many dayun as there are bound year cells are shown; extra dayun entries
                // are skipped.
                mDaYunYearTvList.get(i).setText(String.valueOf(baziPaipanBean.getDaYun().get(i).getStartYear()).replace("\n", ""));
                String tgdz = baziPaipanBean.getDaYun().get(i).getTgdz();
                // The two-character gan-zhi is stacked vertically, for example "甲子" becomes
                // "甲\n子". It needs at least two characters.
                String dz = tgdz.charAt(0) + "\n" + tgdz.charAt(1);
                mDaYunTgdzYearTvList.get(i).setText(dz);
            }
        }
    }

    /**
     * Fills one row across the four pillars. When type >= 0, one lambda shared by the four cells
     * opens the dialog with that type; with -1, any earlier listeners are left as they were.
     */
    private void setCommonSiZhuInfo(TextView yearTv, TextView monthTv, TextView dayTv, TextView hourTv, BaZiSuanFaResponseInfoBean.CommonSiZhuInfoBean siZhuBean, int type, boolean isZhiShen) {
        yearTv.setText(getContentOfSiZhu(siZhuBean.getYear(), isZhiShen));
        monthTv.setText(getContentOfSiZhu(siZhuBean.getMonth(), isZhiShen));
        dayTv.setText(getContentOfSiZhu(siZhuBean.getDay(), isZhiShen));
        hourTv.setText(getContentOfSiZhu(siZhuBean.getHour(), isZhiShen));
        if (type >= 0) {
            View.OnClickListener listener = view -> handleSiZhuClick(view, type);
            yearTv.setOnClickListener(listener);
            monthTv.setOnClickListener(listener);
            dayTv.setOnClickListener(listener);
            hourTv.setOnClickListener(listener);
        }
    }

    private String getContentOfSiZhu(String originStr, boolean isZhiShen) {
        if (isZhiShen) return getZhiShen(originStr);
        // '#' separators are removed, for example "a#b" becomes "ab".
        return originStr.replaceAll("#", "");
    }

    /**
     * Splits on '#' and writes the first characters of every part on the first line and the second
     * characters on the second line; for example "AB#CD" becomes "AC\nBD". Every part, including
     * the one produced by an empty input, needs at least two characters or charAt throws.
     */
    public String getZhiShen(String strZhiShen) {
        StringBuilder sb = new StringBuilder();
        String[] strings = strZhiShen.split("#");
        for (String string : strings) {
            sb.append(string.charAt(0));
        }
        sb.append("\n");
        for (String string : strings) {
            sb.append(string.charAt(1));
        }
        return sb.toString();
    }

    /**
     * 处理八字四柱信息点击事件
     *
     * @param view 点击的控件
     * @param type type
     *             0.表示十神
     *             1.表示藏干
     *             2.表示纳音
     *             3.表示地势
     */
    private void handleSiZhuClick(View view, int type) {
        // The dialog is shown before its content is switched to the chosen introduction.
        mBaziIntroductionDialog.show();
        mBaziIntroductionDialog.showIntroduction(type);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.taiyuan_textView_xingtian_mingpan_graphic) {
            mBaziIntroductionDialog.show();
            // Type 4 is used for taiyuan, outside the 0-3 range used by the pillar rows.
            mBaziIntroductionDialog.showIntroduction(4);
        }
    }


    //---------------------大运/流年变化关联Start-----------------
    /*
     * 改变大运index
     * @param index 对应的大运Key点击的索引
     */
    private void changeDaYunIndex(int index) {
        // Highlights the dayun, refills its liunian cells, then resets the liunian selection to 0
        // so the months follow the new dayun.
        if (baziPaipanBean == null) return;

        //选取指定大运的UI显示模式
        selectDaYunOfUiChange(index);
        //选取指定大运值的显示模式
        selectDaYunOfValueChange(index);

        // Without this, the month cells would still show a year of the previously selected dayun.
        changeLiuNianIndex(0);
    }

    /*
     * 改变流年index
     * @param index 对应的流年点击的索引
     */
    private void changeLiuNianIndex(int index) {
        // The highlight and the month values both follow the same liunian index.
        if (baziPaipanBean == null) return;

        //选取指定流年的UI显示模式
        selectLiuNianOfUiChange(index);
        //选取指定流年值显示模式
        selectLiuNianOfValueChange(index);
    }

    //-----------------大运Start-----------------

    /*
     * 选择指定的大运显示
     * @param index 对应的大运的Key点击的索引
     */
    private void selectDaYunOfUiChange(int index) {
        // An out-of-range index falls back to 0, but only for this highlight.
        if (index < 0 || index >= mDaYunTgdzYearTvList.size()) index = 0;

        // Every cell is reset before one is highlighted, so exactly one dayun cell shows
        // selectColor.
        for (int i = 0; i < mDaYunTgdzYearTvList.size(); i++) {
            setTvNormal(mDaYunTgdzYearTvList.get(i));
        }
        setTvSelected(mDaYunTgdzYearTvList.get(index));
    }


    private void selectLiuNianOfUiChange(int index) {
        // The same fallback to 0 applies to the liunian highlight.
        if (index < 0 || index >= mDaYunYearValueTvList.size()) index = 0;


        //流年值样式重置
        for (int i = 0; i < mDaYunYearValueTvList.size(); i++) {
            setTvNormal(mDaYunYearValueTvList.get(i));
            // Assumes the shishen list is at least as long as the value list.
            setTvNormal(mDaYunYearShiShenValueTvList.get(i));

        }
        //仅设置用户点击的流年的样式
        setTvSelected(mDaYunYearValueTvList.get(index));
        setTvSelected(mDaYunYearShiShenValueTvList.get(index));
    }

    /*
     * 选取指定大运的值显示
     * @param index 大运Index
     */
    private void selectDaYunOfValueChange(int index) {
        // yearIndex is stored first so that the changeLiuNianIndex call that follows reads the new
        // dayun.
        yearIndex = index;
        //流年，选取指定流年KeyValue的显示
        List<BaZiSuanFaResponseInfoBean.DaYunInfoLiuNianBean> liuNianInfo = baziPaipanBean.getDaYun().get(index).getLiuNian();
        //流年key处理
        for (int i = 0; i < mDaYunYearKeyTvList.size() && i < liuNianInfo.size(); i++) {
            String yearKeyValue;
            yearKeyValue = liuNianInfo.get(i).getLiuNianYear() + "\n" + liuNianInfo.get(i).getAge();
            mDaYunYearKeyTvList.get(i).setText(yearKeyValue);
        }
        for (int i = 0; i < liuNianInfo.size(); i++) {

            //流年值处理
            if (i < mDaYunYearValueTvList.size())
                mDaYunYearValueTvList.get(i).setText(liuNianInfo.get(i).getTgdz());
            // Each list is bounded separately, so a shorter shishen list just receives fewer
            // values.
            if (i < mDaYunYearShiShenValueTvList.size())
                mDaYunYearShiShenValueTvList.get(i).setText(liuNianInfo.get(i).getShiShen());
        }
    }


    /*
     * 选取指定流年的值显示
     * @param index 流年Index
     */
    public void selectLiuNianOfValueChange(int index) {
        // Only dayun indices 0-11 are accepted here.
        if (baziPaipanBean == null || yearIndex < 0 || yearIndex > 11) return;

        // The months of liunian index within the selected dayun; index is not range-checked here.
        List<BaZiSuanFaResponseInfoBean.DaYunInfoLiuNianLiuYueBean> liuYueInfo = baziPaipanBean.getDaYun().
                get(yearIndex).getLiuNian().get(index).getLiuYue();

        // Missing months are blanked; for example, with 10 months and 12 cells, the last two cells
        // get "".
        for (int i = 0; i < mDaYunMonthValueTvList.size(); i++) {
            if (i < liuYueInfo.size()) {
                String tgdz = liuYueInfo.get(i).getTgdz();

                mDaYunMonthValueTvList.get(i).setText(tgdz);
            } else {
                mDaYunMonthValueTvList.get(i).setText("");
            }
        }
    }
    //---------------------大运/流年变化关联End-----------------


    abstract SpannableStringBuilder getTextFromAnalysis(String analysisText, int index);


    //设置TextView为正常的样式
    private void setTvNormal(TextView tv) {
        // The network callback can arrive after the fragment is detached, and the colors come from
        // the activity's resources, so the method returns when there is none.
        if (isDetached()) return;

        if (getActivity() == null) return;
        tv.setTextColor(getActivity().getResources().getColor(R.color.oms_mmc_black));
        tv.setBackgroundColor(getActivity().getResources().getColor(R.color.eightcharacters_color_backgroud));
    }

    //设置TextView为选中的样式
    private void setTvSelected(TextView tv) {
        if (isDetached()) return;
        if (getActivity() == null) return;
        tv.setTextColor(getActivity().getResources().getColor(R.color.eightcharacters_color_backgroud));
        // Selected cells use the background color as text on the gender color.
        tv.setBackgroundColor(selectColor);
    }

    //---------------------大运/流年变化关联Start-----------------
    //点击处理
    public class MyClickListener implements View.OnClickListener {
        private final int clickType;        //点击事件类型

        public MyClickListener(int type) {
            this.clickType = type;
        }

        @Override
        public void onClick(View v) {
            // Unboxes the Integer set by initClicks; a cell clicked without a tag would throw
            // here.
            int index = (int) v.getTag();
            // Routes by the type given at construction, so the same handler serves both rows.
            if (clickType == CLICK_TYPE_DAYUN) {
                changeDaYunIndex(index);
            } else if (clickType == CLICK_TYPE_LIUNIAN) {
                changeLiuNianIndex(index);
            }
        }
    }
    //---------------------大运/流年变化关联End-----------------
}
