/*
 * Shows one chart page of a birth-chart reading: an inflated layout whose text views, five element
 * progress bars and lists of luck-cycle views are bound in initView and filled from
 * baziPaipanBean. setupSuanFaData lets the base class fill the shared views, then adds this page's
 * extra fields. getTextFromAnalysis colours each character and adds an icon to each analysis line.
 * The fragment registers with UserTools in onCreate and unregisters in onDestroy; a user change in
 * between reloads the current contact and reruns initData. Scrolling feeds ScrollChangeHelper,
 * hides the down guide and can show a sample dialog, capped by a counter in default
 * SharedPreferences.
 */
package oms.mmc.app.eightcharacters.fragment.zhuanyepaipan;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.dialog.BaZiShiLiDialog;
import oms.mmc.app.eightcharacters.listener.ScrollToFragmentListen;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.MingPanBottomTool;
import oms.mmc.app.eightcharacters.tools.ScrollChangeHelper;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.DownGuideView;

/**
 * Implementing these interfaces makes the fragment its own click, scroll, user-update and
 * visibility callback; the visibility callback, onVisible, has an empty body here.
 */
public class XiantianMingpanGraphicFragment extends BasePaiPanFragment implements View.OnClickListener, NestedScrollView.OnScrollChangeListener, UserTools.UpDataUserListener, VisionListener{

    private DownGuideView mDownGuideView;
    private View mRootView;

    protected TextView mMinggongTv, mRizhuWangruoTv;

    protected TextView mWoodProgressTv, mFireProgressTv, mEarthProgressTv, mGoldProgressTv, mWaterProgressTv;

    private NestedScrollView nestedScrollView;
    /**
     * The value -1 means the scroll content has not been measured yet; the first scroll event
     * stores the first child's measured height, and it is kept for the fragment's lifetime.
     */
    private int nestedScrollViewChildHeight = -1;

    protected ProgressBar mWoodProgressBar, mFireProgressBar, mEarthProgressBar, mGoldProgressBar, mWaterProgressBar;

    /**
     * Static, so every instance shares it and the last getInstance call wins; initData passes it
     * to MingPanBottomTool.
     */
    private static ScrollToFragmentListen sf;

    //八字命盘产品列表
    private RecyclerView baziMingpanProductList;

    /**
     * Maps each element character to its small icon drawable; getTextFromAnalysis reads it to
     * place an icon over each "#" marker.
     */
    public static HashMap<String, Integer> img = new HashMap<>();

    static {
        img.put("金", R.drawable.eightcharacters_gold_small);
        img.put("木", R.drawable.eightcharacters_wood_small);
        img.put("水", R.drawable.eightcharacters_water_small);
        img.put("火", R.drawable.eightcharacters_fire_small);
        img.put("土", R.drawable.eightcharacters_earth_small);
    }

    /**
     * Stores the listener in the static field rather than in an arguments bundle, then returns a
     * new fragment.
     */
    public static XiantianMingpanGraphicFragment getInstance(ScrollToFragmentListen f) {
        sf=f;
        XiantianMingpanGraphicFragment fragment = new XiantianMingpanGraphicFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTopView(false);
        requestAds(false);
        super.onCreate(savedInstanceState);
        // The preferences hold the count of sample dialogs already shown, read and written in
        // onScrollChange.
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Paired with the removal in onDestroy, so onUpdataUser can be called any time between the
        // two.
        UserTools.addUpdataUserListener(this);
    }

    private SharedPreferences sp;

    @Override
    public View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not applied; the
        // guide view that addGulde adds is kept so it can be refreshed or hidden later.
        mRootView = inflater.inflate(R.layout.eightcharacters_xiantian_mingpan_graphic_fragment_layout, null);
        mDownGuideView = DownGuideUtils.addGulde(mRootView);
        return mRootView;
    }

    @Override
    protected void initView() {
        // Most fields bound here are not declared in this class; they are inherited fields that
        // the base class fills in setupSuanFaData.
        mQianzaoKunzaoTv = mRootView.findViewById(R.id.qianzao_kunzao_textView_xiantian_mingpan_graphic);

        mShishenTv1 = mRootView.findViewById(R.id.shishen_1_textView_xingtian_mingpan_graphic);
        mShishenTv2 = mRootView.findViewById(R.id.shishen_2_textView_xingtian_mingpan_graphic);
        mShishenTv3 = mRootView.findViewById(R.id.shishen_3_textView_xingtian_mingpan_graphic);
        mShishenTv4 = mRootView.findViewById(R.id.shishen_4_textView_xingtian_mingpan_graphic);

        mQianzaoKunzaoTv1 = mRootView.findViewById(R.id.bazi_1_textView_xingtian_mingpan_graphic);
        mQianzaoKunzaoTv2 = mRootView.findViewById(R.id.bazi_2_textView_xingtian_mingpan_graphic);
        mQianzaoKunzaoTv3 = mRootView.findViewById(R.id.bazi_3_textView_xingtian_mingpan_graphic);
        mQianzaoKunzaoTv4 = mRootView.findViewById(R.id.bazi_4_textView_xingtian_mingpan_graphic);

        mZangganTv1 = mRootView.findViewById(R.id.zanggan_1_textView_xingtian_mingpan_graphic);
        mZangganTv2 = mRootView.findViewById(R.id.zanggan_2_textView_xingtian_mingpan_graphic);
        mZangganTv3 = mRootView.findViewById(R.id.zanggan_3_textView_xingtian_mingpan_graphic);
        mZangganTv4 = mRootView.findViewById(R.id.zanggan_4_textView_xingtian_mingpan_graphic);

        mZhishenTv1 = mRootView.findViewById(R.id.zhishen_1_textView_xingtian_mingpan_graphic);
        mZhishenTv2 = mRootView.findViewById(R.id.zhishen_2_textView_xingtian_mingpan_graphic);
        mZhishenTv3 = mRootView.findViewById(R.id.zhishen_3_textView_xingtian_mingpan_graphic);
        mZhishenTv4 = mRootView.findViewById(R.id.zhishen_4_textView_xingtian_mingpan_graphic);

        mNayinTv1 = mRootView.findViewById(R.id.nayin_1_textView_xingtian_mingpan_graphic);
        mNayinTv2 = mRootView.findViewById(R.id.nayin_2_textView_xingtian_mingpan_graphic);
        mNayinTv3 = mRootView.findViewById(R.id.nayin_3_textView_xingtian_mingpan_graphic);
        mNayinTv4 = mRootView.findViewById(R.id.nayin_4_textView_xingtian_mingpan_graphic);
        mNayinTv1.setOnClickListener(this);

        mDishiTv1 = mRootView.findViewById(R.id.dishi_1_textView_xingtian_mingpan_graphic);
        mDishiTv2 = mRootView.findViewById(R.id.dishi_2_textView_xingtian_mingpan_graphic);
        mDishiTv3 = mRootView.findViewById(R.id.dishi_3_textView_xingtian_mingpan_graphic);
        mDishiTv4 = mRootView.findViewById(R.id.dishi_4_textView_xingtian_mingpan_graphic);

        mGoldProgressBar = mRootView.findViewById(R.id.gold_progressBar_xingtian_mingpan_graphic);
        mWoodProgressBar = mRootView.findViewById(R.id.wood_progressBar_xingtian_mingpan_graphic);
        mWaterProgressBar = mRootView.findViewById(R.id.water_progressBar_xingtian_mingpan_graphic);
        mFireProgressBar = mRootView.findViewById(R.id.fire_progressBar_xingtian_mingpan_graphic);
        mEarthProgressBar = mRootView.findViewById(R.id.earth_progressBar_xingtian_mingpan_graphic);

        mGoldProgressTv = mRootView.findViewById(R.id.gold_progress_textView_xingtian_mingpan_graphic);
        mWoodProgressTv = mRootView.findViewById(R.id.wood_progress_textView_xingtian_mingpan_graphic);
        mWaterProgressTv = mRootView.findViewById(R.id.water_progress_textView_xingtian_mingpan_graphic);
        mFireProgressTv = mRootView.findViewById(R.id.fire_progress_textView_xingtian_mingpan_graphic);
        mEarthProgressTv = mRootView.findViewById(R.id.earth_progress_textView_xingtian_mingpan_graphic);

        mWangxiangxiuqiusiTv = mRootView.findViewById(R.id.wangxiang_xiu_qiusi_textView_xingtian_mingpan_graphic);
        mRizhuWangruoTv = mRootView.findViewById(R.id.rizhu_wangruo_textView_xingtian_mingpan_graphic);
        mXiyongshenTv = mRootView.findViewById(R.id.xiyong_shen_textView_xingtian_mingpan_graphic);
        mYongshenTv = mRootView.findViewById(R.id.vYongShenTv);
        mTaiyuanTv = mRootView.findViewById(R.id.taiyuan_textView_xingtian_mingpan_graphic);
        mMinggongTv = mRootView.findViewById(R.id.minggong_textView_xingtian_mingpan_graphic);
        mMinggongTv.setOnClickListener(this);
        mRikongTv = mRootView.findViewById(R.id.rikong_textView_xingtian_mingpan_graphic);
        mQidayunTv = mRootView.findViewById(R.id.qi_dayun_textView_xingtian_mingpan_graphic);

        nestedScrollView = mRootView.findViewById(R.id.baZiPersonAnalyzeProfessionXianTianNestedScrollView);
        nestedScrollView.setOnScrollChangeListener(this);

        // Only the next-page control is wired to onClick; the previous-page control is hidden.
        mRootView.findViewById(R.id.bazi_previous_page).setVisibility(View.INVISIBLE);
        mRootView.findViewById(R.id.bazi_next_page).setOnClickListener(this);

        baziMingpanProductList = mRootView.findViewById(R.id.bazi_mingpan_product_list);

        // The inherited fields numbered 4 to 7 take the views whose ids are numbered 1 to 4.
        mKongWangTv4 = mRootView.findViewById(R.id.kongwang_1_textView_xingtian_mingpan_graphic);
        mKongWangTv5 = mRootView.findViewById(R.id.kongwang_2_textView_xingtian_mingpan_graphic);
        mKongWangTv6 = mRootView.findViewById(R.id.kongwang_3_textView_xingtian_mingpan_graphic);
        mKongWangTv7 = mRootView.findViewById(R.id.kongwang_4_textView_xingtian_mingpan_graphic);

        String packageName = getContext().getPackageName();
        // One loop fills the lists by id name: suffixes 1 to 8 give eight age and eight luck-cycle
        // views, 1 to 10 give ten year key, value and ten-god views, and 1 to 12 give twelve month
        // views. List index 0 matches suffix 1. The lists are appended to, so entries pile up if
        // this runs again.
        for (int i = 1; i <= 12; i++) {

            if (i <= 8) {
                String idDayunAgeStr = "age_" + i + "_textView_xingtian_mingpan_graphic";
                String idStr = "dayun_" + i + "_textView_xingtian_mingpan_graphic";
                int idAge = getResources().getIdentifier(idDayunAgeStr, "id", packageName);
                int id_dayun = getResources().getIdentifier(idStr, "id", packageName);

                mDaYunYearTvList.add((TextView)mRootView.findViewById(idAge));
                mDaYunTgdzYearTvList.add((TextView)mRootView.findViewById(id_dayun));
            }

            if (i <= 10) {
                int tvYearKeyId = this.getResources().getIdentifier("tv_year_key_" + i, "id", this.getContext().getPackageName());
                int tvYearValueId = this.getResources().getIdentifier("tv_year_value_" + i, "id", this.getContext().getPackageName());
                int tvShinianId = this.getResources().getIdentifier("tv_shinian_value_" + i, "id", this.getContext().getPackageName());

                mDaYunYearKeyTvList.add(((TextView) mRootView.findViewById(tvYearKeyId)));
                mDaYunYearValueTvList.add(((TextView) mRootView.findViewById(tvYearValueId)));
                mDaYunYearShiShenValueTvList.add(((TextView) mRootView.findViewById(tvShinianId)));
            }

            int tvMonthId = this.getResources().getIdentifier("tv_month_value_" + i, "id", getContext().getPackageName());

            mDaYunMonthValueTvList.add((TextView) mRootView.findViewById(tvMonthId));

        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Calling super first lets the base class load its data before the product list at the
        // bottom is bound with the application context and the shared listener; refreshData reruns
        // this whole step.
        MingPanBottomTool.getInstance(baziMingpanProductList).setData(getActivity().getApplicationContext(),sf);
    }

    @Override
    protected void setupSuanFaData() {
        super.setupSuanFaData();

        // Runs after the base class has filled the common views and adds this page's life-palace
        // text, day-master strength text, and the five element bars with their labels.
        mMinggongTv.setText(baziPaipanBean.getMingGong());

        mRizhuWangruoTv.setText(baziPaipanBean.getRiZhuWangRuo());

        mGoldProgressBar.setProgress(baziPaipanBean.getGoldProgress());
        mWoodProgressBar.setProgress(baziPaipanBean.getWoodProgress());
        mWaterProgressBar.setProgress(baziPaipanBean.getWaterProgress());
        mFireProgressBar.setProgress(baziPaipanBean.getFireProgress());
        mEarthProgressBar.setProgress(baziPaipanBean.getEarthProgress());

        mGoldProgressTv.setText(baziPaipanBean.getGoldProgressStr());
        mWoodProgressTv.setText(baziPaipanBean.getWoodProgressStr());
        mWaterProgressTv.setText(baziPaipanBean.getWaterProgressStr());
        mFireProgressTv.setText(baziPaipanBean.getFireProgressStr());
        mEarthProgressTv.setText(baziPaipanBean.getEarthProgressStr());
    }

    @Override
    protected SpannableStringBuilder getTextFromAnalysis(String anStr, int position) {
        SpannableStringBuilder builder = null;
        if (baziPaipanBean != null && getContext() != null) {
            String wuxingStr = "";
            if (position == 0) {
                wuxingStr = baziPaipanBean.getBaZiPan().getWuXing().getHour();
            } else if (position == 1) {
                wuxingStr = baziPaipanBean.getBaZiPan().getWuXing().getDay();
            } else if (position == 2) {
                wuxingStr = baziPaipanBean.getBaZiPan().getWuXing().getMonth();
            } else if (position == 3) {
                wuxingStr = baziPaipanBean.getBaZiPan().getWuXing().getYear();
            }

            wuxingStr = wuxingStr + "#";
            anStr = anStr + "#";

            anStr = anStr.replaceAll("#", "#\n");
            wuxingStr = wuxingStr.replaceAll("#", "#\n");
            builder = new SpannableStringBuilder(anStr);

            for (int i = 0; i < wuxingStr.length(); i++) {
                String ss = String.valueOf(wuxingStr.charAt(i));
                if (!ss.equals("\n")) {
                    if (ss.equals("#")) {
                        Integer resId = img.get(String.valueOf(wuxingStr.charAt(i - 1)));
                        if (resId == null) {
                            // An element character missing from the map falls back to the gold
                            // icon.
                            resId = R.drawable.eightcharacters_gold_small;
                        }
                        ImageSpan span = new ImageSpan(getContext(), resId);
                        builder.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        Integer wxColor = wuxingColor.get(ss);
                        if (wxColor == null) {
                            // A character with no entry in wuxingColor is drawn in a fixed orange
                            // instead.
                            wxColor = Color.parseColor("#fba300");
                        }
                        builder.setSpan(new ForegroundColorSpan(wxColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return builder;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Sends the analytics event only when the page becomes visible. The guide refresh runs on
        // every hint change, and the null check covers calls that come before the view exists.
        super.setUserVisibleHint(isVisibleToUser);
        onVisible(isVisibleToUser);
        if (isVisibleToUser) {
            MobclickAgent.onEvent(getContext(), "V308_professional_chart_Click");
        }
        if (mDownGuideView != null) {
            mDownGuideView.refresh();
        }
    }

    @Override
    public void onVisible(boolean isVisible) {
    }

    public void refreshData(){
        // Reloads the current contact before rerunning initData so the page is rebuilt for the
        // newly selected user.
        contactWrapper = UserTools.getCurrentContact(context);
        initData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bazi_next_page) {
            // The next-page control hands page switching to ScrollChangeHelper. The two text views
            // below open the shared introduction dialog, on topic 5 for one and topic 6 for the
            // other.
            ScrollChangeHelper.setBaseNextPage(this);
        } else if (v.getId() == R.id.minggong_textView_xingtian_mingpan_graphic) {
            mBaziIntroductionDialog.show();
            mBaziIntroductionDialog.showIntroduction(5);
        } else if(v.getId() == R.id.rikong_textView_xingtian_mingpan_graphic)
        {
            mBaziIntroductionDialog.show();
            mBaziIntroductionDialog.showIntroduction(6);
        }
    }
    /**
     * Per-instance guard so one fragment shows the sample dialog at most once; the stored counter
     * caps it across instances.
     */
    private boolean isShowTipDialog;
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Every scroll event goes to the helper with the current scrollY, whatever its direction.
        ScrollChangeHelper.setTopAndBottom(this, v, scrollY, 37);

        if(nestedScrollViewChildHeight == -1)
        {
            View content = v.getChildAt(0);
            nestedScrollViewChildHeight = content.getMeasuredHeight();
        }

        // Only downward scrolls count. The threshold is the content height divided by 2.5: content
        // 5000 px tall triggers past 2000 px. The dialog also needs an example user and exactly
        // one local contact. A stored count of 0 shows it and saves 1, a count of 1 shows it and
        // saves 2, and after that it never shows again.
        if(scrollY - oldScrollY > 0)
        {
            if(scrollY > nestedScrollViewChildHeight/2.5 && !isShowTipDialog)
            {
                if(UserTools.isExample(context))
                {
                    //本地个人信息条数
                    int personCounts = UserTools.getContactCount(getContext());
                    if(personCounts == 1)
                    {
                        int showTimes = sp.getInt("shili_dialog_show_times",0);
                        if(showTimes < 2)
                        {
                            BaZiShiLiDialog dialog = new BaZiShiLiDialog(getActivity());
                            dialog.show();
                            sp.edit().putInt("shili_dialog_show_times",showTimes + 1).apply();
                            isShowTipDialog = true;
                        }
                    }
                }
            }
        }

        if(mDownGuideView != null)
        {
            // Once the helper reports that the hide height has been passed, the guide is set to
            // GONE; nothing here makes it visible again.
            if(DownGuideUtils.isHideHeight(scrollY))
            {
                mDownGuideView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUpdataUser() {
        // The listener stays registered while the fragment is detached, and initData calls
        // getActivity(), so updates are ignored until the fragment is added.
        if(!isAdded())
        {
            return;
        }
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate so UserTools stops calling this fragment after
        // it is destroyed.
        UserTools.removeUpdataUserListener(this);
    }
}
