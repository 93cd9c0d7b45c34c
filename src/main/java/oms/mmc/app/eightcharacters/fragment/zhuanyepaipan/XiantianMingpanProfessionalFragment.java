/*
 * Shows the professional birth chart page: after the view is inflated, it binds the chart widgets,
 * including the luck-cycle, yearly and monthly rows found by generated resource names. It fills
 * the personal header from the shared chart bean and colors each pillar's text by its element. The
 * bottom product list and the previous/next page buttons are wired up here as well. Scroll
 * position drives a download guide overlay and the shared top/bottom behaviour. When the current
 * user changes, the contact is reloaded and the data is rebuilt.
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

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.listener.ScrollToFragmentListen;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.MingPanBottomTool;
import oms.mmc.app.eightcharacters.tools.ScrollChangeHelper;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.DownGuideView;

public class XiantianMingpanProfessionalFragment extends BasePaiPanFragment implements UserTools.UpDataUserListener, NestedScrollView.OnScrollChangeListener, View.OnClickListener,VisionListener {
    /**
     * Set only in getFragmentView; initView looks up every widget through it, so the view must be
     * inflated before initView runs.
     */
    private View mRootView;
    private TextView mName;
    private TextView mSex;
    private TextView mGongliBirthday;
    private TextView mNongliBirthday;
    private TextView mZodiacTv;

    /**
     * Passed through to the bottom product list in initData; stays null if the fragment is created
     * without getInstance.
     */
    private ScrollToFragmentListen scrollToFragmentListener;
    private RecyclerView baziMingpanProductList;
    private NestedScrollView nestedScrollView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both flags are set before super.onCreate is called.
        requestTopView(false);
        requestAds(false);
        super.onCreate(savedInstanceState);
        // Registration is paired with removal in onDestroy, so onUpdataUser can fire for the whole
        // time between the two.
        UserTools.addUpdataUserListener(this);
    }

    /**
     * Stays null until getFragmentView runs, which is why setUserVisibleHint and onScrollChange
     * check it before use.
     */
    private DownGuideView mDownGuideView;
    @Override
    public View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the root is returned to the caller rather than attached here.
        mRootView = inflater.inflate(R.layout.eightcharacters_xiantian_mingpan_professional_fragment_layout, null);
        mDownGuideView = DownGuideUtils.addGulde(mRootView);
        return mRootView;
    }

    /**
     * The listener is kept on the new instance only. initData hands this instance's listener
     * to the bottom product list.
     */
    public static XiantianMingpanProfessionalFragment getInstance(ScrollToFragmentListen listener) {
        XiantianMingpanProfessionalFragment fragment = new XiantianMingpanProfessionalFragment();
        fragment.scrollToFragmentListener = listener;
        return fragment;
    }

    @Override
    protected void initView() {
        mName = mRootView.findViewById(R.id.name_textView_xiantian_mingpan_professional);
        mSex = mRootView.findViewById(R.id.sex_textView_xiantian_mingpan_professional);
        mGongliBirthday = mRootView.findViewById(R.id.gongli_textView_xiantian_mingpan_professional);
        mNongliBirthday = mRootView.findViewById(R.id.nongli_textView_xiantian_mingpan_professional);
        mZodiacTv = mRootView.findViewById(R.id.zodiac_textView_xiantian_mingpan_professional);

        // Fields filled here that are not declared in this class are inherited from the
        // superclass, which then writes the chart values into them.
        mQianzaoKunzaoTv = mRootView.findViewById(R.id.qianzao_kunzao_textView_xiantian_mingpan_professional);
        mShishenTv1 = mRootView.findViewById(R.id.shishen_1_textView_xiantian_mingpan_professional);
        mShishenTv2 = mRootView.findViewById(R.id.shishen_2_textView_xiantian_mingpan_professional);
        mShishenTv3 = mRootView.findViewById(R.id.shishen_3_textView_xiantian_mingpan_professional);
        mShishenTv4 = mRootView.findViewById(R.id.shishen_4_textView_xiantian_mingpan_professional);

        mQianzaoKunzaoTv1 = mRootView.findViewById(R.id.bazi_1_textView_xiantian_mingpan_professional);
        mQianzaoKunzaoTv2 = mRootView.findViewById(R.id.bazi_2_textView_xiantian_mingpan_professional);
        mQianzaoKunzaoTv3 = mRootView.findViewById(R.id.bazi_3_textView_xiantian_mingpan_professional);
        mQianzaoKunzaoTv4 = mRootView.findViewById(R.id.bazi_4_textView_xiantian_mingpan_professional);

        mZangganTv1 = mRootView.findViewById(R.id.zanggan_1_textView_xiantian_mingpan_professional);
        mZangganTv2 = mRootView.findViewById(R.id.zanggan_2_textView_xiantian_mingpan_professional);
        mZangganTv3 = mRootView.findViewById(R.id.zanggan_3_textView_xiantian_mingpan_professional);
        mZangganTv4 = mRootView.findViewById(R.id.zanggan_4_textView_xiantian_mingpan_professional);

        mZhishenTv1 = mRootView.findViewById(R.id.zhishen_1_textView_xiantian_mingpan_professional);
        mZhishenTv2 = mRootView.findViewById(R.id.zhishen_2_textView_xiantian_mingpan_professional);
        mZhishenTv3 = mRootView.findViewById(R.id.zhishen_3_textView_xiantian_mingpan_professional);
        mZhishenTv4 = mRootView.findViewById(R.id.zhishen_4_textView_xiantian_mingpan_professional);

        mNayinTv1 = mRootView.findViewById(R.id.nayin_1_textView_xiantian_mingpan_professional);
        mNayinTv2 = mRootView.findViewById(R.id.nayin_2_textView_xiantian_mingpan_professional);
        mNayinTv3 = mRootView.findViewById(R.id.nayin_3_textView_xiantian_mingpan_professional);
        mNayinTv4 = mRootView.findViewById(R.id.nayin_4_textView_xiantian_mingpan_professional);

        mDishiTv1 = mRootView.findViewById(R.id.dishi_1_textView_xiantian_mingpan_professional);
        mDishiTv2 = mRootView.findViewById(R.id.dishi_2_textView_xiantian_mingpan_professional);
        mDishiTv3 = mRootView.findViewById(R.id.dishi_3_textView_xiantian_mingpan_professional);
        mDishiTv4 = mRootView.findViewById(R.id.dishi_4_textView_xiantian_mingpan_professional);

        mWangxiangxiuqiusiTv = mRootView.findViewById(R.id.wangxiang_xiu_qiusi_textView_xiantian_mingpan_professional);
        mXiyongshenTv = mRootView.findViewById(R.id.xiyong_shen_textView_xiantian_mingpan_professional);
        mYongshenTv = mRootView.findViewById(R.id.vYongShenTv);
        mTaiyuanTv = mRootView.findViewById(R.id.taiyuan_textView_xiantian_mingpan_professional);
        mRikongTv = mRootView.findViewById(R.id.rikong_textView_xiantian_mingpan_professional);
        mQidayunTv = mRootView.findViewById(R.id.qi_dayun_textView_xiantian_mingpan_professional);

        nestedScrollView = mRootView.findViewById(R.id.baZiProfessionNestedScrollView);
        nestedScrollView.setOnScrollChangeListener(this);
        mRootView.findViewById(R.id.bazi_previous_page).setOnClickListener(this);
        mRootView.findViewById(R.id.bazi_next_page).setOnClickListener(this);

        baziMingpanProductList = mRootView.findViewById(R.id.bazi_mingpan_product_list);

        // The layout ids kongwang_1 to kongwang_4 go into mKongWangTv4 to mKongWangTv7, in that
        // order.
        mKongWangTv4 = mRootView.findViewById(R.id.kongwang_1_textView_xiantian_mingpan_professional);
        mKongWangTv5 = mRootView.findViewById(R.id.kongwang_2_textView_xiantian_mingpan_professional);
        mKongWangTv6 = mRootView.findViewById(R.id.kongwang_3_textView_xiantian_mingpan_professional);

        mKongWangTv7 = mRootView.findViewById(R.id.kongwang_4_textView_xiantian_mingpan_professional);

        // One loop over suffixes 1 to 12 fills lists of different lengths. Suffixes 1 to 8 add the
        // age and luck-cycle rows (8 each), suffixes 1 to 10 add the year key, year value and year
        // ten-god rows (10 each), and all 12 add a month row. List index 0 always holds suffix 1.
        String packageName = getContext().getPackageName();
        for (int dayunYearTvId = 1; dayunYearTvId <= 12; dayunYearTvId++) {
            if(dayunYearTvId <= 8){
                int dayunYearTvIdResource = getResources().getIdentifier("age_" + dayunYearTvId + "_textView_xingtian_mingpan_professional", "id", packageName);
                int dayunTvIdResource = getResources().getIdentifier("dayun_" + dayunYearTvId + "_textView_xingtian_mingpan_professional", "id", packageName);
                mDaYunYearTvList.add((TextView) mRootView.findViewById(dayunYearTvIdResource));
                mDaYunTgdzYearTvList.add((TextView) mRootView.findViewById(dayunTvIdResource));
            }
            if(dayunYearTvId <= 10){
                int keyTvIdResource = getResources().getIdentifier("tv_year_key_" + dayunYearTvId, "id", getContext().getPackageName());
                int valueTvIdResource = getResources().getIdentifier("tv_year_value_" + dayunYearTvId, "id", getContext().getPackageName());
                int shiShenTvIdResource = getResources().getIdentifier("tv_shinian_value_" + dayunYearTvId, "id", getContext().getPackageName());
                mDaYunYearKeyTvList.add((TextView) mRootView.findViewById(keyTvIdResource));
                mDaYunYearValueTvList.add((TextView) mRootView.findViewById(valueTvIdResource));
                mDaYunYearShiShenValueTvList.add((TextView) mRootView.findViewById(shiShenTvIdResource));
            }
            int monthTvIdResource = getResources().getIdentifier("tv_month_value_" + dayunYearTvId, "id", getContext().getPackageName());
            mDaYunMonthValueTvList.add((TextView) mRootView.findViewById(monthTvIdResource));
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Runs on every initData call, including refreshes after a user change, so the product
        // list is set up again each time with the application context.
        MingPanBottomTool.getInstance(baziMingpanProductList).setData(getActivity().getApplicationContext(), scrollToFragmentListener);
    }

    @Override
    protected void setupSuanFaData() {
        super.setupSuanFaData();
        mName.setText(baziPaipanBean.getName());
        //名字达到4字及以上时，限制显示宽度
        if(baziPaipanBean.getName().length()>=4){
            mName.setMaxEms(3);
        }else {
            mName.setMaxEms(100);
        }
        mSex.setText(baziPaipanBean.getGenderText());
        mGongliBirthday.setText(baziPaipanBean.getSolarText());
        mNongliBirthday.setText(baziPaipanBean.getLunarText());
        mZodiacTv.setText(baziPaipanBean.getShengXiaoText());
    }

    @Override
    protected SpannableStringBuilder getTextFromAnalysis(String lunarStr, int type) {
        SpannableStringBuilder str = null;
        if (baziPaipanBean != null && getContext() != null) {
            String wx = "";
            // Type 0 to 3 selects the hour, day, month or year pillar. Any other type leaves wx
            // empty, so the text comes back without color spans.
            switch (type) {
                case 0:
                    wx = baziPaipanBean.getBaZiPan().getWuXing().getHour();
                    break;
                case 1:
                    wx = baziPaipanBean.getBaZiPan().getWuXing().getDay();
                    break;
                case 2:
                    wx = baziPaipanBean.getBaZiPan().getWuXing().getMonth();
                    break;
                case 3:
                    wx = baziPaipanBean.getBaZiPan().getWuXing().getYear();
                    break;
            }
            // Both strings get the same '#' to newline swap, so their indices stay aligned. wx
            // must not be longer than lunarStr, or setSpan is given a range past the end of the
            // text.
            lunarStr = lunarStr.replace("#", "\n");
            wx = wx.replace("#", "\n");
            str = new SpannableStringBuilder(lunarStr);
            //设置字体颜色
            for (int i = 0; i < wx.length(); i++) {
                String text = String.valueOf(wx.charAt(i));
                if (text.equals("\n")) continue;
                Integer color = wuxingColor.get(text);
                if (color == null) {
                    // A character with no entry in wuxingColor falls back to this fixed orange
                    // instead of being left uncolored.
                    color = Color.parseColor("#fba300");
                }
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                str.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return str;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onVisible is forwarded on every hint change, whether showing or hiding, before the
        // analytics event is sent.
        onVisible(isVisibleToUser);
        if (isVisibleToUser){
            MobclickAgent.onEvent(getContext(),"V308_professional_professional_Click");
        }
        // This can be called before the view exists, so the guide is refreshed only once it has
        // been created.
        if(mDownGuideView != null){mDownGuideView.refresh();}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserTools.removeUpdataUserListener(this);
    }

    @Override
    public void onUpdataUser() {
        // Reloads the current contact and then reruns initData, so the chart and the bottom list
        // reflect the new user.
        refreshDatas();
    }

    private void refreshDatas() {
        contactWrapper = UserTools.getCurrentContact(getContext());
        initData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bazi_previous_page) {
            // The page changes are handled by ScrollChangeHelper, which is given this fragment.
            ScrollChangeHelper.setBasePerviousPage(this);
        } else if (view.getId() == R.id.bazi_next_page) {
            ScrollChangeHelper.setBaseNextPage(this);
        }
    }
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The guide is hidden once DownGuideUtils reports the scroll height is past its threshold;
        // this method never shows it again. The shared top/bottom handling runs on every scroll
        // event, whether or not the guide was hidden.
        if(mDownGuideView != null && DownGuideUtils.isHideHeight(scrollY)){mDownGuideView.setVisibility(View.GONE);}
        ScrollChangeHelper.setTopAndBottom(this, v, scrollY, 62);
    }

    /**
     * Left empty, so both the VisionListener callback and the call from setUserVisibleHint do
     * nothing here.
     */
    @Override
    public void onVisible(boolean currentIsVisibleToUser) {

    }
}
