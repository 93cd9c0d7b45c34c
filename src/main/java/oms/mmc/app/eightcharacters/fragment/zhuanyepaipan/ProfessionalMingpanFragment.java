/*
 * Shows a professional birth-chart page: a header with the contact's name, gender, solar and lunar
 * dates and zodiac, plus pillar, luck-cycle, year and month grids whose TextViews are inherited
 * fields and lists. getFragmentView inflates rootView, and initView then binds every view from it
 * into those inherited fields and lists. bindSuanFaData fills the header from suanFaData, and
 * formatSiZhuText colors each pillar character by its five-element character. newInstance stores
 * the static scrollListener, which initUserInfo hands to the product guide list. A user-update
 * listener is registered in onCreate and removed in onDestroy; each update re-reads the current
 * contact and reruns initUserInfo.
 */
package oms.mmc.app.eightcharacters.fragment.zhuanyepaipan;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.listener.ScrollToFragmentListen;
import oms.mmc.app.eightcharacters.tools.FragmentScrollHelper;
import oms.mmc.app.eightcharacters.tools.GuideListController;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.DownGuideView;

/**
 * 命盘
 */
public class ProfessionalMingpanFragment extends BaZiPaipanBaseFragment
        implements UserTools.UpDataUserListener, NestedScrollView.OnScrollChangeListener, View.OnClickListener, VisionListener {

    private View rootView;
    private TextView nameTextView;
    private TextView genderTextView;
    private TextView solarTextView;
    private TextView lunarTextView;
    private TextView zodiacTextView;

    private NestedScrollView scrollView;

    /**
     * Static, so all instances share one listener, and each newInstance call replaces it for every
     * fragment.
     */
    private static ScrollToFragmentListen scrollListener;
    private RecyclerView productList;

    /**
     * The listener goes into the static field rather than into fragment arguments, and the
     * returned fragment carries no arguments.
     */
    public static ProfessionalMingpanFragment newInstance(ScrollToFragmentListen listener) {
        scrollListener = listener;
        return new ProfessionalMingpanFragment();
    }

    /**
     * Loads the current contact into the inherited contactWrapper first, so initUserInfo rebuilds
     * from the new contact.
     */
    private void refreshUserData() {
        contactWrapper = UserTools.getCurrentContact(getContext());
        initUserInfo();
    }


    @Override
    protected void bindSuanFaData() {
        super.bindSuanFaData();
        nameTextView.setText(suanFaData.getName());
        // A name of four or more characters limits the view to at most 3 ems wide, e.g. a
        // 4-character name gets setMaxEms(3). A shorter name gets 100, which in practice sets no
        // limit.
        if (suanFaData.getName().length() >= 4) {
            nameTextView.setMaxEms(3);
        } else {
            nameTextView.setMaxEms(100);
        }
        genderTextView.setText(suanFaData.getGenderText());
        solarTextView.setText(suanFaData.getSolarText());
        lunarTextView.setText(suanFaData.getLunarText());
        zodiacTextView.setText(suanFaData.getShengXiaoText());
    }
    /**
     * Stays null until getFragmentView runs, so onScrollChange and setUserVisibleHint check it
     * before use.
     */
    private DownGuideView downGuideView;
    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned here before initView runs, because every lookup there goes
        // through it.
        rootView = inflater.inflate(R.layout.eightcharacters_xiantian_mingpan_professional_fragment_layout, null);
        downGuideView = DownGuideUtils.addGulde(rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        nameTextView = rootView.findViewById(R.id.name_textView_xiantian_mingpan_professional);
        genderTextView = rootView.findViewById(R.id.sex_textView_xiantian_mingpan_professional);
        solarTextView = rootView.findViewById(R.id.gongli_textView_xiantian_mingpan_professional);
        lunarTextView = rootView.findViewById(R.id.nongli_textView_xiantian_mingpan_professional);
        zodiacTextView = rootView.findViewById(R.id.zodiac_textView_xiantian_mingpan_professional);

        qianZaoLabelTv = rootView.findViewById(R.id.qianzao_kunzao_textView_xiantian_mingpan_professional);

        shiShenHourTv = rootView.findViewById(R.id.shishen_1_textView_xiantian_mingpan_professional);
        shiShenDayTv = rootView.findViewById(R.id.shishen_2_textView_xiantian_mingpan_professional);
        shiShenMonthTv = rootView.findViewById(R.id.shishen_3_textView_xiantian_mingpan_professional);
        shiShenYearTv = rootView.findViewById(R.id.shishen_4_textView_xiantian_mingpan_professional);

        qianZaoHourTv = rootView.findViewById(R.id.bazi_1_textView_xiantian_mingpan_professional);
        qianZaoDayTv = rootView.findViewById(R.id.bazi_2_textView_xiantian_mingpan_professional);
        qianZaoMonthTv = rootView.findViewById(R.id.bazi_3_textView_xiantian_mingpan_professional);
        qianZaoYearTv = rootView.findViewById(R.id.bazi_4_textView_xiantian_mingpan_professional);

        zangGanHourTv = rootView.findViewById(R.id.zanggan_1_textView_xiantian_mingpan_professional);
        zangGanDayTv = rootView.findViewById(R.id.zanggan_2_textView_xiantian_mingpan_professional);
        zangGanMonthTv = rootView.findViewById(R.id.zanggan_3_textView_xiantian_mingpan_professional);
        zangGanYearTv = rootView.findViewById(R.id.zanggan_4_textView_xiantian_mingpan_professional);

        zhiShenHourTv = rootView.findViewById(R.id.zhishen_1_textView_xiantian_mingpan_professional);
        zhiShenDayTv = rootView.findViewById(R.id.zhishen_2_textView_xiantian_mingpan_professional);
        zhiShenMonthTv = rootView.findViewById(R.id.zhishen_3_textView_xiantian_mingpan_professional);
        zhiShenYearTv = rootView.findViewById(R.id.zhishen_4_textView_xiantian_mingpan_professional);

        naYinDayTv = rootView.findViewById(R.id.nayin_1_textView_xiantian_mingpan_professional);
        naYinMonthTv = rootView.findViewById(R.id.nayin_2_textView_xiantian_mingpan_professional);
        naYinYearTv = rootView.findViewById(R.id.nayin_3_textView_xiantian_mingpan_professional);
        // The fourth nayin id is bound to the label field, and the hour nayin field is bound
        // further down from the wangxiang id.
        naYinLabelTv = rootView.findViewById(R.id.nayin_4_textView_xiantian_mingpan_professional);

        diShiHourTv = rootView.findViewById(R.id.dishi_1_textView_xiantian_mingpan_professional);
        diShiDayTv = rootView.findViewById(R.id.dishi_2_textView_xiantian_mingpan_professional);
        diShiMonthTv = rootView.findViewById(R.id.dishi_3_textView_xiantian_mingpan_professional);
        diShiYearTv = rootView.findViewById(R.id.dishi_4_textView_xiantian_mingpan_professional);

        naYinHourTv = rootView.findViewById(R.id.wangxiang_xiu_qiusi_textView_xiantian_mingpan_professional);
        xiYongShenTv = rootView.findViewById(R.id.xiyong_shen_textView_xiantian_mingpan_professional);
        taiYuanTv = rootView.findViewById(R.id.taiyuan_textView_xiantian_mingpan_professional);
        riKongTv = rootView.findViewById(R.id.rikong_textView_xiantian_mingpan_professional);
        qiDaYunTv = rootView.findViewById(R.id.qi_dayun_textView_xiantian_mingpan_professional);


        scrollView = rootView.findViewById(R.id.baZiProfessionNestedScrollView);
        scrollView.setOnScrollChangeListener(this);
        rootView.findViewById(R.id.bazi_previous_page).setOnClickListener(this);
        rootView.findViewById(R.id.bazi_next_page).setOnClickListener(this);
        productList = rootView.findViewById(R.id.bazi_mingpan_product_list);


        kongWangHourTv = rootView.findViewById(R.id.kongwang_1_textView_xiantian_mingpan_professional);
        kongWangDayTv = rootView.findViewById(R.id.kongwang_2_textView_xiantian_mingpan_professional);
        kongWangMonthTv = rootView.findViewById(R.id.kongwang_3_textView_xiantian_mingpan_professional);
        kongWangYearTv = rootView.findViewById(R.id.kongwang_4_textView_xiantian_mingpan_professional);

        String packageName = getContext().getPackageName();
        // One pass over i = 1..12 builds the lists in index order: i 1–8 adds 8 luck-cycle age and
        // ganzhi views, i 1–10 adds 10 yearly key, value and shishen views, and every i adds a
        // monthly view, so the month list holds 12.
        for (int i = 1; i <= 12; i++) {
            if (i <= 8) {
                int ageViewId = getResources().getIdentifier("age_" + i + "_textView_xingtian_mingpan_professional", "id", packageName);
                int dayunViewId = getResources().getIdentifier("dayun_" + i + "_textView_xingtian_mingpan_professional", "id", packageName);
                daYunYearTvs.add((TextView) rootView.findViewById(ageViewId));
                daYunGanZhiTvs.add((TextView) rootView.findViewById(dayunViewId));
            }
            if (i <= 10) {
                int key = getResources().getIdentifier("tv_year_key_" + i, "id", getContext().getPackageName());
                int value = getResources().getIdentifier("tv_year_value_" + i, "id", getContext().getPackageName());
                int value2 = getResources().getIdentifier("tv_shinian_value_" + i, "id", getContext().getPackageName());
                liuNianYearTvs.add((TextView) rootView.findViewById(key));
                liuNianGanTvs.add((TextView) rootView.findViewById(value));
                liuNianShiShenTvs.add((TextView) rootView.findViewById(value2));
            }
            int key = getResources().getIdentifier("tv_month_value_" + i, "id", getContext().getPackageName());
            liuYueGanTvs.add((TextView) rootView.findViewById(key));

        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        // Previous-page and next-page clicks each tell the parent tabs to move, through
        // FragmentScrollHelper with this fragment. Any other id is only tracked.
        if (v.getId() == R.id.bazi_previous_page) {
            FragmentScrollHelper.notifyParentTabEnd(this);
        } else if (v.getId() == R.id.bazi_next_page) {
            FragmentScrollHelper.notifyParentTabStart(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate, so they are already in place while the base
        // class's onCreate runs.
        requestTopView(false);
        requestAds(false);
        super.onCreate(savedInstanceState);
        // This registration is removed in onDestroy.
        UserTools.addUpdataUserListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserTools.removeUpdataUserListener(this);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Once the scroll position passes the DownGuideUtils threshold, the guide is hidden, and
        // no code here makes it visible again.
        if (downGuideView != null && DownGuideUtils.isHideHeight(scrollY)){
            downGuideView.setVisibility(View.GONE);
        }
        // Every scroll is forwarded to the helper with a fixed offset of 62.
        FragmentScrollHelper.onScrollChangedWithOffset(this, v, scrollY, 62);
    }

    @Override
    public void onUpdataUser() {
        refreshUserData();
    }

    @Override
    public void onVisible(boolean b) {
        // 不需要处理 可见性
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Analytics fire only when the page becomes visible, but the guide is refreshed on every
        // call once it exists.
        super.setUserVisibleHint(isVisibleToUser);
        onVisible(isVisibleToUser);
        if (isVisibleToUser){
            MobclickAgent.onEvent(getContext(),"V308_professional_professional_Click");
        }
        if (downGuideView != null){
            downGuideView.refresh();
        }
    }

    @Override
    protected SpannableStringBuilder formatSiZhuText(String text, int index) {
        // Returns null when there is no chart data or the fragment has no context.
        SpannableStringBuilder ssb = null;
        if (suanFaData != null && getContext() != null) {
            String otherText = "";
            // Index 0–3 selects the hour, day, month or year five-element string. Any other index
            // leaves it empty, so the text gets no spans.
            if (index == 0) {
                otherText = suanFaData.getBaZiPan().getWuXing().getHour();
            } else if (index == 1) {
                otherText =  suanFaData.getBaZiPan().getWuXing().getDay();
            } else if (index == 2) {
                otherText = suanFaData.getBaZiPan().getWuXing().getMonth();
            } else if (index == 3) {
                otherText = suanFaData.getBaZiPan().getWuXing().getYear();
            }
            // Both strings swap '#' for a newline so that character i of the text lines up with
            // character i of the element string.
            text = text.replace("#", "\n");
            otherText = otherText.replace("#", "\n");
            ssb = new SpannableStringBuilder(text);
            // Each character i of the text is colored by element character i. For example, "甲#子"
            // with "木#水" becomes "甲\n子" and "木\n水": position 0 takes 木's color, position 2 takes
            // 水's color, and the newline is skipped. The element string must not be longer than
            // the text, or setSpan throws IndexOutOfBoundsException.
            for (int i = 0; i < otherText.length(); i++) {
                char wuXing = otherText.charAt(i);
                String wuXingText = String.valueOf(wuXing);
                if (!wuXingText.equals("\n")) {
                    Integer color = wuXingColorMap.get(wuXingText);
                    // An element character missing from wuXingColorMap falls back to #fba300.
                    if (color == null) {
                        color = Color.parseColor("#fba300");
                    }
                    ForegroundColorSpan span = new ForegroundColorSpan(color);
                    ssb.setSpan(span, i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return ssb;
    }

    @Override
    protected void initUserInfo() {
        super.initUserInfo();
        // Runs after the base initialization and needs an attached activity for the application
        // context. The guide list receives the static scrollListener that newInstance set last.
        GuideListController.getInstance(productList).setupGuideList(getActivity().getApplicationContext(), scrollListener);
    }
}
