/*
 * Renders the professional BaZi chart page: getFragmentView inflates the layout and keeps it in
 * rootView, and initView then looks up every chart view into fields and lists inherited from
 * BaZiPaipanBaseFragment, so it must run after the layout is inflated. bindSuanFaData and
 * formatSiZhuText turn the base class's suanFaData into progress bars, text and coloured pillar
 * strings with element icons. Scroll events drive the parent scroll helper, hide the down-guide
 * overlay and may raise a one-off tip dialog whose show count persists in shared preferences.
 * onCreate registers with UserTools, so a user change pushed through onUpdataUser reloads the
 * current contact and rebuilds the product guide list, and onDestroy unregisters.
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

import app.lifecycle.tracker.ClickTracker;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.dialog.LishiTipDialog;
import oms.mmc.app.eightcharacters.listener.ScrollToFragmentListen;
import oms.mmc.app.eightcharacters.tools.FragmentScrollHelper;
import oms.mmc.app.eightcharacters.tools.GuideListController;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.DownGuideView;

public class ProfessionalChartFragment extends BaZiPaipanBaseFragment implements View.OnClickListener, NestedScrollView.OnScrollChangeListener, UserTools.UpDataUserListener, VisionListener {

    /**
     * Static, so every instance shares the listener passed to the most recent newInstance call;
     * initUserInfo hands it to the guide list.
     */
    private static ScrollToFragmentListen scrollListener;
    private DownGuideView downGuideView;
    protected TextView mingGongTextView, riZhuWangRuoTextView;
    protected TextView goldProgressTextView;
    protected TextView woodProgressTextView;
    protected TextView waterProgressTextView;
    protected TextView fireProgressTextView;
    protected TextView earthProgressTextView;
    protected ProgressBar goldProgressBar;
    protected ProgressBar woodProgressBar;
    protected ProgressBar waterProgressBar;
    protected ProgressBar fireProgressBar;
    protected ProgressBar earthProgressBar;
    private View rootView;
    private NestedScrollView scrollView;
    private RecyclerView productRecyclerView;
    /**
     * -1 means the scroll content has not been measured yet; the first scroll event fills it and
     * it is not refreshed afterwards.
     */
    private int childMeasuredHeight = -1;
    /**
     * Per-instance guard so the tip dialog is shown at most once per fragment; the cross-session
     * limit lives in preferences.
     */
    private boolean dialogShown;
    private SharedPreferences preferences;

    /**
     * No arguments bundle is used: the listener is stored in the static field, so a recreated
     * fragment keeps whatever listener was set last.
     */
    public static ProfessionalChartFragment newInstance(ScrollToFragmentListen scrollToFragmentListen) {
        ProfessionalChartFragment fragment = new ProfessionalChartFragment();
        scrollListener = scrollToFragmentListen;
        return fragment;
    }

    @Override
    protected void bindSuanFaData() {
        // The base binding runs first; the five progress bars and labels filled next are only
        // valid after initView has found them.
        super.bindSuanFaData();
        mingGongTextView.setText(suanFaData.getMingGong());
        riZhuWangRuoTextView.setText(suanFaData.getRiZhuWangRuo());
        goldProgressBar.setProgress(suanFaData.getGoldProgress());
        woodProgressBar.setProgress(suanFaData.getWoodProgress());
        waterProgressBar.setProgress(suanFaData.getWaterProgress());
        fireProgressBar.setProgress(suanFaData.getFireProgress());
        earthProgressBar.setProgress(suanFaData.getEarthProgress());
        goldProgressTextView.setText(suanFaData.getGoldProgressStr());
        woodProgressTextView.setText(suanFaData.getWoodProgressStr());
        waterProgressTextView.setText(suanFaData.getWaterProgressStr());
        fireProgressTextView.setText(suanFaData.getFireProgressStr());
        earthProgressTextView.setText(suanFaData.getEarthProgressStr());
    }


    /**
     * Re-reads the current contact before initUserInfo so the rebuilt display and guide list
     * reflect the updated user.
     */
    public void reloadUserData() {
        contactWrapper = UserTools.getCurrentContact(appContext);
        initUserInfo();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied against
        // the container; rootView is kept because initView finds every child through it.
        rootView = inflater.inflate(R.layout.eightcharacters_xiantian_mingpan_graphic_fragment_layout, null);
        // The guide view may be null, which is why scroll and visibility handling check it first.
        downGuideView = DownGuideUtils.addGulde(rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        // 干支
        qianZaoLabelTv = rootView.findViewById(R.id.qianzao_kunzao_textView_xiantian_mingpan_graphic);
        shiShenHourTv = rootView.findViewById(R.id.shishen_1_textView_xingtian_mingpan_graphic);
        shiShenDayTv = rootView.findViewById(R.id.shishen_2_textView_xingtian_mingpan_graphic);
        shiShenMonthTv = rootView.findViewById(R.id.shishen_3_textView_xingtian_mingpan_graphic);
        shiShenYearTv = rootView.findViewById(R.id.shishen_4_textView_xingtian_mingpan_graphic);
        qianZaoHourTv = rootView.findViewById(R.id.bazi_1_textView_xingtian_mingpan_graphic);
        qianZaoDayTv = rootView.findViewById(R.id.bazi_2_textView_xingtian_mingpan_graphic);
        qianZaoMonthTv = rootView.findViewById(R.id.bazi_3_textView_xingtian_mingpan_graphic);
        qianZaoYearTv = rootView.findViewById(R.id.bazi_4_textView_xingtian_mingpan_graphic);
        zangGanHourTv = rootView.findViewById(R.id.zanggan_1_textView_xingtian_mingpan_graphic);
        zangGanDayTv = rootView.findViewById(R.id.zanggan_2_textView_xingtian_mingpan_graphic);
        zangGanMonthTv = rootView.findViewById(R.id.zanggan_3_textView_xingtian_mingpan_graphic);
        zangGanYearTv = rootView.findViewById(R.id.zanggan_4_textView_xingtian_mingpan_graphic);
        zhiShenHourTv = rootView.findViewById(R.id.zhishen_1_textView_xingtian_mingpan_graphic);
        zhiShenDayTv = rootView.findViewById(R.id.zhishen_2_textView_xingtian_mingpan_graphic);
        zhiShenMonthTv = rootView.findViewById(R.id.zhishen_3_textView_xingtian_mingpan_graphic);
        zhiShenYearTv = rootView.findViewById(R.id.zhishen_4_textView_xingtian_mingpan_graphic);
        naYinDayTv = rootView.findViewById(R.id.nayin_1_textView_xingtian_mingpan_graphic);
        naYinMonthTv = rootView.findViewById(R.id.nayin_2_textView_xingtian_mingpan_graphic);
        naYinYearTv = rootView.findViewById(R.id.nayin_3_textView_xingtian_mingpan_graphic);
        naYinLabelTv = rootView.findViewById(R.id.nayin_4_textView_xingtian_mingpan_graphic);
        naYinDayTv.setOnClickListener(this);

        diShiHourTv = rootView.findViewById(R.id.dishi_1_textView_xingtian_mingpan_graphic);
        diShiDayTv = rootView.findViewById(R.id.dishi_2_textView_xingtian_mingpan_graphic);
        diShiMonthTv = rootView.findViewById(R.id.dishi_3_textView_xingtian_mingpan_graphic);
        diShiYearTv = rootView.findViewById(R.id.dishi_4_textView_xingtian_mingpan_graphic);

        goldProgressBar = rootView.findViewById(R.id.gold_progressBar_xingtian_mingpan_graphic);
        woodProgressBar = rootView.findViewById(R.id.wood_progressBar_xingtian_mingpan_graphic);
        waterProgressBar = rootView.findViewById(R.id.water_progressBar_xingtian_mingpan_graphic);
        fireProgressBar = rootView.findViewById(R.id.fire_progressBar_xingtian_mingpan_graphic);
        earthProgressBar = rootView.findViewById(R.id.earth_progressBar_xingtian_mingpan_graphic);

        goldProgressTextView = rootView.findViewById(R.id.gold_progress_textView_xingtian_mingpan_graphic);
        woodProgressTextView = rootView.findViewById(R.id.wood_progress_textView_xingtian_mingpan_graphic);
        waterProgressTextView = rootView.findViewById(R.id.water_progress_textView_xingtian_mingpan_graphic);
        fireProgressTextView = rootView.findViewById(R.id.fire_progress_textView_xingtian_mingpan_graphic);
        earthProgressTextView = rootView.findViewById(R.id.earth_progress_textView_xingtian_mingpan_graphic);

        naYinHourTv = rootView.findViewById(R.id.wangxiang_xiu_qiusi_textView_xingtian_mingpan_graphic);

        riZhuWangRuoTextView = rootView.findViewById(R.id.rizhu_wangruo_textView_xingtian_mingpan_graphic);

        xiYongShenTv = rootView.findViewById(R.id.xiyong_shen_textView_xingtian_mingpan_graphic);
        taiYuanTv = rootView.findViewById(R.id.taiyuan_textView_xingtian_mingpan_graphic);

        mingGongTextView = rootView.findViewById(R.id.minggong_textView_xingtian_mingpan_graphic);
        mingGongTextView.setOnClickListener(this);

        riKongTv = rootView.findViewById(R.id.rikong_textView_xingtian_mingpan_graphic);


        qiDaYunTv = rootView.findViewById(R.id.qi_dayun_textView_xingtian_mingpan_graphic);

        scrollView = rootView.findViewById(R.id.baZiPersonAnalyzeProfessionXianTianNestedScrollView);
        scrollView.setOnScrollChangeListener(this);

        // Only forward navigation is wired here: the previous-page arrow is hidden and the
        // next-page arrow is dispatched in onClick.
        rootView.findViewById(R.id.bazi_previous_page).setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.bazi_next_page).setOnClickListener(this);

        productRecyclerView = rootView.findViewById(R.id.bazi_mingpan_product_list);

        kongWangHourTv = rootView.findViewById(R.id.kongwang_1_textView_xingtian_mingpan_graphic);
        kongWangDayTv = rootView.findViewById(R.id.kongwang_2_textView_xingtian_mingpan_graphic);
        kongWangMonthTv = rootView.findViewById(R.id.kongwang_3_textView_xingtian_mingpan_graphic);
        kongWangYearTv = rootView.findViewById(R.id.kongwang_4_textView_xingtian_mingpan_graphic);

        String packageName = getContext().getPackageName();
        // One pass covers three list sizes: 8 age/dayun views, 10 liunian views and 12 month
        // views; each is appended in suffix order, so list position k holds the view whose id ends
        // in k+1.
        for (int i = 1; i <= 12; i++) {
            if (i <= 8) {
                // ex: <TextView      android:id="@+id/age_8_textView_xingtian_mingpan_graphic" />
                int textViewAgeId = getResources().getIdentifier("age_" + i + "_textView_xingtian_mingpan_graphic", "id", packageName);
                // ex: <TextView      android:id="@+id/dayun_8_textView_xingtian_mingpan_graphic" />
                int textViewDaYunId = getResources().getIdentifier("dayun_" + i + "_textView_xingtian_mingpan_graphic", "id", packageName);
                daYunYearTvs.add((TextView) rootView.findViewById(textViewAgeId));
                daYunGanZhiTvs.add((TextView) rootView.findViewById(textViewDaYunId));
            }
            if (i <= 10) {
                // ex: <TextView      android:id="@+id/tv_year_key_1" />
                int textViewYearKey = this.getResources().getIdentifier("tv_year_key_" + i, "id", getContext().getPackageName());
                // ex: <TextView      android:id="@+id/tv_year_value_1" />
                int textViewYearValue = this.getResources().getIdentifier("tv_year_value_" + i, "id", getContext().getPackageName());
                // ex: <TextView      android:id="@+id/tv_shinian_value_1" />
                int textViewShiNianValue = this.getResources().getIdentifier("tv_shinian_value_" + i, "id", getContext().getPackageName());
                liuNianYearTvs.add((TextView) rootView.findViewById(textViewYearKey));
                liuNianGanTvs.add((TextView) rootView.findViewById(textViewYearValue));
                liuNianShiShenTvs.add((TextView) rootView.findViewById(textViewShiNianValue));
            }
            // ex: <TextView      android:id="@+id/tv_month_value_1" />
            int textViewMonthValue = this.getResources().getIdentifier("tv_month_value_" + i, "id", getContext().getPackageName());
            liuYueGanTvs.add((TextView) rootView.findViewById(textViewMonthValue));
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is tracked before dispatch, including clicks on views with no branch below.
        ClickTracker.trackClick(v);
        if (v.getId() == R.id.bazi_next_page) {
            FragmentScrollHelper.notifyParentTabStart(this);
        } else if (v.getId() == R.id.minggong_textView_xingtian_mingpan_graphic) {
            // The dialog is shown before its content is chosen, for both the minggong and rikong
            // cases.
            introductionDialog.show();
            introductionDialog.showIntroduction(5);
        } else if (v.getId() == R.id.rikong_textView_xingtian_mingpan_graphic) {
            introductionDialog.show();
            introductionDialog.showIntroduction(6);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both requests are made before super.onCreate, so the base class's creation already sees
        // them disabled.
        requestTopView(false);
        requestAds(false);
        super.onCreate(savedInstanceState);
        // Backs the persistent counter that limits the example tip dialog in onScrollChange.
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        // Registration is paired with removal in onDestroy so UserTools stops calling back into a
        // destroyed fragment.
        UserTools.addUpdataUserListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserTools.removeUpdataUserListener(this);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Forwarded on every scroll event, before any of the dialog or guide checks.
        FragmentScrollHelper.onScrollChangedWithOffset(this, v, scrollY, 37);
        if (childMeasuredHeight == -1) {
            childMeasuredHeight = v.getChildAt(0).getMeasuredHeight();
        }
        // Fires only while scrolling down past 40% of the content height: with a measured height
        // of 2500 px the threshold is 2500 / 2.5 = 1000, so scrollY must exceed 1000 and be larger
        // than oldScrollY.
        if (scrollY - oldScrollY > 0 && scrollY > (childMeasuredHeight / 2.5) && !dialogShown) {
            // Restricted to the example contact when it is the only contact; otherwise the
            // condition above is re-checked on every later scroll since dialogShown stays false.
            if (UserTools.isExample(appContext) && UserTools.getContactCount(getContext()) == 1) {
                int dialogTimes = preferences.getInt("shili_dialog_show_times", 0);
                // Stored count starts at 0, so across app sessions the dialog appears at most
                // twice: counts 0 and 1 pass, 2 stops it.
                if (dialogTimes < 2) {
                    new LishiTipDialog(getActivity()).show();
                    // Prefix increment stores the new count; apply writes it asynchronously.
                    preferences.edit().putInt("shili_dialog_show_times", ++dialogTimes).apply();
                    dialogShown = true;
                }
            }
        }
        if (downGuideView != null) {
            // The guide is only hidden here and never made visible again by scrolling back up.
            if (DownGuideUtils.isHideHeight(scrollY)) {
                downGuideView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUpdataUser() {
        // A user update may arrive while the fragment is detached; reloading then would reach
        // initUserInfo, which needs getActivity().
        if (!isAdded()) {
            return;
        }
        reloadUserData();
    }

    @Override
    public void onVisible(boolean isVisible) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onVisible is empty in this class, so the call only matters to a subclass override.
        onVisible(isVisibleToUser);
        if (isVisibleToUser) {
            // The analytics event is sent only when the page becomes visible, not when it is
            // hidden.
            MobclickAgent.onEvent(getContext(), "V308_professional_chart_Click");
        }
        if (downGuideView != null) {
            // Refreshed on every visibility change; downGuideView is null until getFragmentView
            // has run.
            downGuideView.refresh();
        }
    }

    @Override
    protected void initUserInfo() {
        super.initUserInfo();
        // Runs after the base user setup and depends on productRecyclerView from initView and on
        // the static scrollListener.
        GuideListController.getInstance(productRecyclerView)
                .setupGuideList(getActivity().getApplicationContext(), scrollListener);
    }

    @Override
    protected SpannableStringBuilder formatSiZhuText(String text, int index) {
        // Stays null, and is returned as null, when suanFaData or the context is missing.
        SpannableStringBuilder spannableStringBuilder = null;
        if (suanFaData != null && getContext() != null) {
            String wuxing;
            // Index selects the pillar's element string: 0 hour, 1 day, 2 month, 3 year.
            if (index == 0) {
                wuxing = suanFaData.getBaZiPan().getWuXing().getHour();
            } else if (index == 1) {
                wuxing = suanFaData.getBaZiPan().getWuXing().getDay();
            } else if (index == 2) {
                wuxing = suanFaData.getBaZiPan().getWuXing().getMonth();
            } else if (index == 3) {
                wuxing = suanFaData.getBaZiPan().getWuXing().getYear();
            } else {
                wuxing = "";
            }
            // Both strings get a trailing '#' and every '#' becomes "#\n": text "甲子" with elements
            // "木水" becomes "甲子#\n" and "木水#\n", so position 0 is coloured as wood, position 1 as
            // water, position 2 shows the water icon and position 3 is skipped.
            wuxing += "#";
            text += "#";
            text = text.replaceAll("#", "#\n");
            wuxing = wuxing.replaceAll("#", "#\n");
            spannableStringBuilder = new SpannableStringBuilder(text);
            // Each '#' gets the icon of the element before it; other characters are coloured by element.
            for (int i = 0; i < wuxing.length(); i++) {
                String wx = String.valueOf(wuxing.charAt(i));
                if (wx.equals("\n")) {
                    continue;
                }
                if (wx.equals("#")) {
                    // The icon comes from the element character just before the '#', which in the
                    // trace above is '水'.
                    Integer resId = wuXingIconMap.get(String.valueOf(wuxing.charAt(i - 1)));
                    if (resId == null) {
                        resId = R.drawable.eightcharacters_gold_small;
                    }
                    // Spans are placed at the element string's index in text, so the two strings
                    // must line up character for character after expansion.
                    spannableStringBuilder.setSpan(new ImageSpan(getContext(), resId), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    Integer wxColor = wuXingColorMap.get(wx);
                    if (wxColor == null) {
                        // Characters missing from wuXingColorMap fall back to this fixed colour,
                        // just as unknown icons fall back to the gold drawable.
                        wxColor = Color.parseColor("#fba300");
                    }
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(wxColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Public, static and mutable, filled once when the class loads; keys are the single-character
     * element names used in formatSiZhuText.
     */
    public static HashMap<String, Integer> wuXingIconMap = new HashMap<>();

    static {
        wuXingIconMap.put("金", R.drawable.eightcharacters_gold_small);
        wuXingIconMap.put("木", R.drawable.eightcharacters_wood_small);
        wuXingIconMap.put("水", R.drawable.eightcharacters_water_small);
        wuXingIconMap.put("火", R.drawable.eightcharacters_fire_small);
        wuXingIconMap.put("土", R.drawable.eightcharacters_earth_small);
    }
}
