/*
 * Shows the monthly fortune reading for one chosen year and month, and swaps between a payment
 * panel and the reading text depending on purchase state. onCreate loads the contact;
 * onViewCreated binds the views and registers a pay-success receiver. It then checks a year
 * button, which makes the year listener check a month, and the month listener then runs
 * refreshSelectedDate and updateViewState. updateViewState either shows the pay layout or calls
 * loadFortuneData, which fills five text sections from the server reply. selectedYear,
 * selectedLunar and userInfo are shared by these paths, and the host must be a BaZiMainActivity
 * because purchase status is read from it.
 */
package oms.mmc.app.eightcharacters.fragment.yunchengfazhan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import app.lifecycle.tracker.ClickTracker;
import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.activity.BaiziExableActivity;
import oms.mmc.app.eightcharacters.activity.NotificationActivity;
import oms.mmc.app.eightcharacters.adapter.QuestionAdapter;
import oms.mmc.app.eightcharacters.api.BaziApi;
import oms.mmc.app.eightcharacters.fragment2.BaseFragment;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.entity.PaiPanBean;
import oms.mmc.app.eightcharacters.listener.ScrollToFragmentListen;
import oms.mmc.app.eightcharacters.listener.SendToWebListen;
import oms.mmc.app.eightcharacters.f.PurchaseStatus;
import oms.mmc.app.eightcharacters.tools.BaZiUiUtils;
import oms.mmc.app.eightcharacters.tools.EightCharDateUtil;
import oms.mmc.app.eightcharacters.tools.FragmentScrollHelper;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.MultiLineRadioGroup;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;
import oms.mmc.util.LogUtil;

/**
 * Acts as its own click listener, listener for both the year RadioGroup and the month
 * MultiLineRadioGroup, pay listener handed to baZiManager, and the second argument of
 * QuestionAdapter.
 */
public class LiuYueYunChengFragment
        extends BaseFragment
        implements View.OnClickListener,
        MultiLineRadioGroup.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener,
        VisionListener,
        SendToWebListen {
    private Lunar selectedLunar;    // 所选年月对应的农历日期
    private int gender;  // 性别
    /**
     * Contact whose chart is shown; it must be loaded before onViewCreated, which reads its
     * birthday, and it is sent to getPaipan and to every unlock call.
     */
    private ContactWrapper userInfo;
    private TextView overallText;
    private TextView emotionText;
    private TextView wealthText;
    private TextView relationText;
    private TextView childrenText;
    private TextView titleText;
    private NestedScrollView scrollView;
    private MultiLineRadioGroup monthGroup;
    private RadioGroup yearGroup;
    private Lunar birthLunar;
    /**
     * Every assignment in this class sets 2018 or 2019; the value is sent as the year string to
     * getPaipan and is compared when a reply arrives.
     */
    public int selectedYear = 2018;
    private PaySuccessReceiver payReceiver;
    private View payLayout;
    private View mainLayout;
    private ImageView buyAllImage;
    private TextView buyNowText;
    /**
     * When true, loadUserInfo uses the default contact and the purchase buttons are hidden;
     * onCreate restores it from the arguments.
     */
    private boolean exampleMode;
    private View firstRadioView;
    private RadioButton secondRadioButton;
    private TextView exampleText;
    private RecyclerView questionList;
    private QuestionAdapter questionAdapter;
    private Button liuyuePayButton;
    private Button payButton;
    private RadioButton firstRadioButton;
    private ScrollToFragmentListen scrollListener;

    /**
     * Index j stands for month j + 1, so getSelectedMonth depends on this order matching the
     * layout's twelve buttons.
     */
    private int[] monthRadioIds = {
            R.id.radio_liuyue_1,
            R.id.radio_liuyue_2,
            R.id.radio_liuyue_3,
            R.id.radio_liuyue_4,
            R.id.radio_liuyue_5,
            R.id.radio_liuyue_6,
            R.id.radio_liuyue_7,
            R.id.radio_liuyue_8,
            R.id.radio_liuyue_9,
            R.id.radio_liuyue_10,
            R.id.radio_liuyue_11,
            R.id.radio_liuyue_12
    };

    /**
     * 刷新用户选择的时间,会更新日期变量以及界面元素的状态
     */
    private void refreshSelectedDate() {
        // The first year button gives 2018 and any other gives 2019, the same split
        // getSelectedYearIndex expresses as 0 or 1.
        selectedYear = yearGroup.getCheckedRadioButtonId() == R.id.baZiMeiYueRadioButtonFirst ? 2018 : 2019;
        // With no month checked (-1), January is used so a date can still be built.
        int month = getSelectedMonth() == -1 ? 1 : getSelectedMonth();
        int day = selectedYear == 2018 ? 1 : 15;
        // Converting lunar to solar and back yields the Lunar passed to the unlock calls; for
        // example, 2019, month 3, day 15 becomes the Lunar for that day.
        selectedLunar = LunarCalendarConvert.solarToLundar(LunarCalendarConvert.lundarToSolar(selectedYear, month, day));
        updateViewState();
    }

    /**
     * The listener is stored only in the field, so a fragment rebuilt from its arguments has a
     * null scrollListener, and onPaySuccess then skips its notifications.
     */
    public static LiuYueYunChengFragment newInstance(boolean flag, ScrollToFragmentListen listen) {
        // Each instance keeps its own values; the flag is also kept in the arguments so it
        // survives recreation.
        LiuYueYunChengFragment fragment = new LiuYueYunChengFragment();
        Bundle args = new Bundle();
        args.putBoolean("exampleMode", flag);
        fragment.setArguments(args);
        fragment.exampleMode = flag;
        fragment.scrollListener = listen;
        return fragment;
    }

    private void initData() {

    }

    private void loadUserInfo() {
        // Runs from onCreate, so getContext is already attached when the current contact is read.
        userInfo = exampleMode ? UserTools.createDefaultContact() : UserTools.getCurrentContact(getContext());

        gender = userInfo.getGender();
        // The birthday is parsed as a GMT+8 date and placed in a GMT+8 calendar, so the lunar
        // conversion sees the same calendar day as the stored string.
        long time = EightCharDateUtil.parseGmt8Date(userInfo.getBirthday()).getTime();
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        instance.setTimeInMillis(time);
        birthLunar = LunarCalendarConvert.solarToLundar(instance);
    }

    /**
     * Returns 1 to 12 for a checked month button, or -1 when nothing is checked or the checked id
     * is not in the table; checking radio_liuyue_4 gives 4.
     */
    private int getSelectedMonth() {
        int checkedRadioId = monthGroup.getCheckedRadioButtonId();
        for (int j = 0, jMax = monthRadioIds.length; j < jMax; j++) {
            if (checkedRadioId == monthRadioIds[j]) {
                return j + 1;
            }
        }
        return -1;
    }

    /**
     * This 0 or 1 index is the year argument passed to isMonthPurchased.
     */
    private int getSelectedYearIndex() {
        return yearGroup.getCheckedRadioButtonId() == R.id.baZiMeiYueRadioButtonFirst ? 0 : 1;
    }

    private void loadFortuneData() {
        // A gender value of 0 is sent as "male", and any other value as "female".
        String gender = userInfo.getGender() == 0 ? "male" : "female";
        // Month and year are captured at request time so the callback can tell whether the
        // selection has moved on.
        final int requestMonth = getSelectedMonth();
        final int requestYear = selectedYear;
        // Requests the full chart ("All") for the selected year; the reading for the chosen month
        // is then picked out of it.
        BaziApi.getPaipan(userInfo.getName(), userInfo.getBirthday(), gender, "" + selectedYear, "All", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // For example, if month 3 is requested and month 5 is tapped before the reply, 3
                // != 5 and the reply is dropped, while the month 5 request fills the views; a
                // request made with nothing checked (-1) is always dropped.
                if (requestMonth < 1 || requestMonth != getSelectedMonth() || requestYear != selectedYear) {
                    return;
                }
                // A reply that cannot be parsed leaves the views with their previous text.
                PaiPanBean yuncheng = BaZiUiUtils.parsePaiPanResponse(response);
                if (yuncheng == null) {
                    return;
                }

                String s = "月份：" + (getSelectedMonth() - 1) + ",年份为：" + yuncheng.getLiu_yue_yun_cheng().get(0).getNian_fen() +
                        "," + selectedYear;

                // A response is used only while the month and year it was requested for are still
                // selected.
                overallText.setText(yuncheng.getLiu_yue_yun_cheng().get(0).getYun_cheng().get(getSelectedMonth() - 1).getZhong_ti_yun_cheng().get(0));

                // Each section reads the first year entry, then index month - 1 of yun_cheng, then
                // the first string; month 5 reads index 4.
                wealthText.setText(yuncheng.getLiu_yue_yun_cheng().get(0).getYun_cheng().get(getSelectedMonth() - 1).getCai_yun_fen_xi().get(0));
                emotionText.setText(yuncheng.getLiu_yue_yun_cheng().get(0).getYun_cheng().get(getSelectedMonth() - 1).getGan_qing_hun_yin_qing_kuang().get(0));
                relationText.setText(yuncheng.getLiu_yue_yun_cheng().get(0).getYun_cheng().get(getSelectedMonth() - 1).getZhang_bei_shang_si_guan_xi().get(0));
                childrenText.setText(yuncheng.getLiu_yue_yun_cheng().get(0).getYun_cheng().get(getSelectedMonth() - 1).getZi_nv_xia_shu_guan_xi().get(0));
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // Cached replies go through the same onSuccess checks, so a later network reply
                // for the same selection fills the views again.
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                // Only the superclass handling runs, and the text views keep whatever they showed
                // before.
                super.onError(response);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ClickTracker.trackCheckedChanged(group, checkedId);
        // Switching years picks a default month: the current lunar month for the first year, or 1
        // for the second year.
        int yearPosition = yearGroup.getCheckedRadioButtonId() == R.id.baZiMeiYueRadioButtonFirst ? 0 : 1;
        int thisMonth = Lunar.getInstance().getLunarMonth();
        thisMonth = yearPosition == 0 ? thisMonth : 1;
        // The month becomes a 0-based index, with values above 12 reduced by 13; for example, 5
        // becomes 4 and 14 becomes 1.
        thisMonth = thisMonth > 12 ? thisMonth - 13 : thisMonth - 1;
        // If the target month is already checked, clearing it first makes the check below a real
        // change, so the month listener runs again for the new year.
        if (getSelectedMonth() == thisMonth + 1) {
            monthGroup.clearCheck();
        }

        // Buttons sit in two rows of six: index 7 gives row 1, column 1, which is month 8.
        int monthPosition = thisMonth > 5 ? 1 : 0;
        thisMonth = thisMonth > 5 ? thisMonth - 6 : thisMonth;
        LinearLayout monthRow = (LinearLayout) monthGroup.getChildAt(monthPosition);
        RadioButton monthButton = (RadioButton) monthRow.getChildAt(thisMonth);
        monthButton.setChecked(true);
        // When the check above changes the month, refreshSelectedDate has already set the same
        // value from yearGroup.
        selectedYear = (checkedId == R.id.baZiMeiYueRadioButtonFirst ? 2018 : 2019);
    }

    @Override
    public void onCheckedChanged(MultiLineRadioGroup group, @IdRes int checkedId) {
        // Recomputes the date and the layout, then logs the month number as the event label.
        refreshSelectedDate();
        MobclickAgent.onEvent(getContext().getApplicationContext(), "yctab_myycdj" , getSelectedMonth() + "月份点击数" );
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (v == payButton) {
            // baZiManager is fetched lazily, and this fragment is set as its pay listener before
            // each unlock call.
            if (baZiManager == null) {
                baZiManager = getBaZiManager();
            }
            baZiManager.setVersionPayListener(this);
            baZiManager.unlockAllMonths(userInfo, selectedLunar);
        } else if (v.getId() == R.id.bazi_previous_page) {
            // Page navigation returns early, so only purchase clicks reach the analytics event at
            // the end.
            FragmentScrollHelper.notifyParentTabEnd(this);
            return;
        } else if (v.getId() == R.id.bazi_next_page) {
            FragmentScrollHelper.notifyParentTabStart(this);
            return;
        } else if (v == liuyuePayButton) {
            if (baZiManager == null) {
                baZiManager = getBaZiManager();
            }
            baZiManager.setVersionPayListener(this);
            // The currently checked month and selectedLunar identify which month plan to unlock.
            int month = getSelectedMonth();
            baZiManager.unlockMonthPlan(month, userInfo, selectedLunar);
            MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_Fortune_month_unlock_Click");
            return;
        } else if (v == buyNowText) {
            // Sets selectedYear to 2019 without touching yearGroup, and builds day 15 of the
            // checked month (January if none) for the all-months unlock.
            selectedYear = 2019;
            int month = getSelectedMonth() == -1 ? 1 : getSelectedMonth();
            Lunar lunar = LunarCalendarConvert.solarToLundar(LunarCalendarConvert.lundarToSolar(selectedYear, month, 15));
            if (baZiManager == null) {
                baZiManager = getBaZiManager();
            }
            baZiManager.setVersionPayListener(this);
            baZiManager.unlockAllMonths(userInfo, lunar);
        } else if (v == buyAllImage) {
            // Always unlocks 2019, starting from lunar 2019-1-15, and returns before the purchase
            // analytics event.
            Lunar lunar = LunarCalendarConvert.solarToLundar(LunarCalendarConvert.lundarToSolar(2019, 1, 15));
            if (baZiManager == null) {
                baZiManager = getBaZiManager();
            }
            baZiManager.setVersionPayListener(this);
            baZiManager.unlockYearWithMonths(userInfo, lunar, "2019");
            return;
        } else if (v == exampleText) {
            Intent intent = new Intent(getContext(), BaiziExableActivity.class);
            getContext().startActivity(intent);
            return;
        } else {
            // Of the remaining views, only the possible-question entry opens a web page; other
            // clicks do nothing.
            if (v.getId() == R.id.bazi_possible_question) {
                NotificationActivity.openWebPage(getContext(), "https://h5.ask.example/scIndex", false);
            }
            return;
        }
        // 只有一键购买相关的点击计入统计
        MobclickAgent.onEvent(getContext().getApplicationContext(), "yctab_yjqbckdj");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores exampleMode after recreation, before loadUserInfo uses it.
        if (getArguments() != null) {
            exampleMode = getArguments().getBoolean("exampleMode");
        }
        // Loading here ensures userInfo exists before onViewCreated parses the birthday.
        loadUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bazi_meiyue_yuncheng, null);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws IllegalArgumentException; any
        // exception here is swallowed so onDestroy completes.
        try {
            if (payReceiver != null) {
                getActivity().unregisterReceiver(payReceiver);
            }
        } catch (Exception e) {
            String s1 = e.getMessage();
        }

    }

    @Override
    public void onPaySuccess(String productId) {
        // Four codes are sent to the listener in this fixed order, then the layout is re-evaluated
        // for the new purchase.
        if (scrollListener != null) {
            scrollListener.notifyToDoSomething(3);
            scrollListener.notifyToDoSomething(0);
            scrollListener.notifyToDoSomething(2);
            scrollListener.notifyToDoSomething(1);
        }
        updateViewState();
        // Buy-now stays visible until the host reports all months valid.
        if (BaZiUiUtils.isAllMonthsValid(((BaZiMainActivity) this.getActivity()).getPurchaseStatus())) {
            buyNowText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUpdataUser() {
        // The contact is reloaded first so refreshSelectedDate and the birth-year check use the
        // new user.
        loadUserInfo();
        refreshSelectedDate();
        PurchaseStatus purchaseStatus = ((BaZiMainActivity) getActivity()).getPurchaseStatus();
        BaZiUiUtils.updateExampleVisibility(purchaseStatus, buyAllImage);
        // Expects the birthday string to start with a four-digit year; a shorter or non-numeric
        // start throws.
        int year = Integer.parseInt(userInfo.getBirthday().substring(0, 4));
        // Users born after 2018 get the second year checked, and the first year button is hidden
        // by looking it up in the activity's view hierarchy.
        if (year > 2018) {
            ((RadioButton) yearGroup.getChildAt(1)).setChecked(true);
            getActivity().findViewById(R.id.baZiMeiYueRadioButtonFirst).setVisibility(View.GONE);
        } else {
            getActivity().findViewById(R.id.baZiMeiYueRadioButtonFirst).setVisibility(View.VISIBLE);
        }
        // The visibility ends as GONE if the package is complete or all months are valid; for
        // example, an incomplete package with all months valid is first made visible and then
        // hidden.
        if (purchaseStatus.hasCompletePackage()) {
            buyNowText.setVisibility(View.GONE);
        } else {
            buyNowText.setVisibility(View.VISIBLE);
        }
        if (BaZiUiUtils.isAllMonthsValid(purchaseStatus)) {
            buyNowText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The receiver is registered on the activity; an earlier one is released here and the last
        // one in onDestroy.
        if (payReceiver != null) {
            try {
                getActivity().unregisterReceiver(payReceiver);
            } catch (Exception e) {
                String s1 = e.getMessage();
            }
        }
        // The receiver listens for "PAY_YUNSHI_SUCCESS" and re-runs updateViewState when it
        // arrives.
        payReceiver = new PaySuccessReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_YUNSHI_SUCCESS");
        getActivity().registerReceiver(payReceiver, filter);
        titleText = view.findViewById(R.id.bazi_meiyue_title_tv);
        scrollView = view.findViewById(R.id.baZiMeiYueNestedScrollView);
        payButton = view.findViewById(R.id.baZiMeiYueYiJianPayButton);
        payButton.setOnClickListener(this);
        view.findViewById(R.id.bazi_previous_page).setOnClickListener(this);
        view.findViewById(R.id.bazi_next_page).setOnClickListener(this);

        overallText = view.findViewById(R.id.liuyue_yuncheng_zongti);
        emotionText = view.findViewById(R.id.liuyue_yuncheng_ganqing);
        wealthText = view.findViewById(R.id.liuyue_yuncheng_caiyun);
        relationText = view.findViewById(R.id.liuyue_yuncheng_zhangbei);
        childrenText = view.findViewById(R.id.liuyue_yuncheng_jianshu_zinv);

        buyNowText = view.findViewById(R.id.bazi_yunchen_buy_now);

        buyAllImage = view.findViewById(R.id.bazi_buy_yunshi_all);
        buyAllImage.setOnClickListener(this);

        secondRadioButton = view.findViewById(R.id.baZiMeiYueRadioButtonSecond);
        firstRadioButton = view.findViewById(R.id.baZiMeiYueRadioButtonFirst);

        view.findViewById(R.id.bazi_possible_question).setOnClickListener(this);
        scrollView.setOnScrollChangeListener(this);
        buyNowText.setOnClickListener(this);
        payLayout = view.findViewById(R.id.pay_layout_liuyue_yuncheng);
        mainLayout = view.findViewById(R.id.main_layout_liuyue_yuncheng);
        exampleText = view.findViewById(R.id.yuncheng_example);
        liuyuePayButton = view.findViewById(R.id.pay_button_liuyue_yuncheng);
        liuyuePayButton.setOnClickListener(this);
        exampleText.setOnClickListener(this);
        // Both group listeners are set before the first year button is checked, so that check can
        // reach onCheckedChanged and trigger the first selection and load.
        monthGroup = view.findViewById(R.id.radiogroup);
        monthGroup.setOnCheckedChangeListener(this);
        yearGroup = view.findViewById(R.id.baZiMeiYueRadioGroup);
        yearGroup.setOnCheckedChangeListener(this);
        ((RadioButton) yearGroup.getChildAt(0)).setChecked(true);
        BaZiUiUtils.attachToFragmentLayout(this, R.id.bazi_person_float_Ft, payButton);
        downGuideView = DownGuideUtils.addGulde(view);
        questionList = view.findViewById(R.id.question_list);
        // The question grid has two columns and starts with an empty list.
        questionList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        questionAdapter = new QuestionAdapter(new ArrayList<>(), this);
        questionList.setAdapter(questionAdapter);
        PurchaseStatus purchaseStatusCheck = ((BaZiMainActivity) getActivity()).getPurchaseStatus();
        // Buy-now is hidden from the start once 2019 has been bought.
        if (purchaseStatusCheck.hasYearPurchased(2019)) {
            buyNowText.setVisibility(View.GONE);
        }
        BaZiUiUtils.updateExampleVisibility(purchaseStatusCheck, buyAllImage);
        String string = "解析出来的年份为：" + userInfo.getBirthday().substring(0, 4);
        int year = Integer.parseInt(userInfo.getBirthday().substring(0, 4));
        // Checking the second year fires the year listener again, which picks index 0 and so
        // selects January of 2019.
        if (year > 2018) {
            ((RadioButton) yearGroup.getChildAt(1)).setChecked(true);
            firstRadioView = view.findViewById(R.id.baZiMeiYueRadioButtonFirst);
            firstRadioView.setVisibility(View.GONE);
        }


        // The sample chart shows no purchase entries; for a real, non-example contact, buy-now is
        // hidden once all months are valid.
        if (exampleMode) {
            exampleText.setVisibility(View.GONE);
            buyAllImage.setVisibility(View.GONE);
            buyNowText.setVisibility(View.GONE);
        } else {
            if (!UserTools.getCurrentContact(getContext()).getIsExample() && !exampleMode) {
                if (BaZiUiUtils.isAllMonthsValid(purchaseStatusCheck)) {
                    buyNowText.setVisibility(View.GONE);
                }
            }
        }

        // A complete package hides buy-now regardless of the branches above.
        if (purchaseStatusCheck.hasCompletePackage()) {
            buyNowText.setVisibility(View.GONE);
        }
        // The example link ends hidden in every case.
        exampleText.setVisibility(View.GONE);
    }

    @Override
    public void onVisible(boolean visible) {

    }


    /**
     * Re-reads purchase status from the host so the buy-all image can be updated from outside the
     * fragment.
     */
    public void refreshBuyAllImage() {
        BaZiUiUtils.updateExampleVisibility(((BaZiMainActivity) getActivity()).getPurchaseStatus(), buyAllImage);
    }

    @Override
    public void sendToWebListen(String url, String desc) {
        NotificationActivity.openWebPage(getContext(), url, false);
    }

    /**
     * As an inner class it calls updateViewState on the fragment that registered it.
     */
    private class PaySuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateViewState();
        }
    }

    @Override
    public void setUserVisibleHint(boolean userVisible) {
        // Logs an analytics event each time the page becomes visible to the user.
        super.setUserVisibleHint(userVisible);
        onVisible(userVisible);
        if (userVisible) {
            MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_Fortune_month_Click");
        }
    }

    /**
     * 根据购买状态更新界面当中的付费与内容布局
     */
    public void updateViewState() {
        // Example contacts, or a purchased selected month, show the reading and start a fetch;
        // otherwise the pay layout and title are shown.
        boolean example = userInfo.getIsExample();
        PurchaseStatus purchaseStatus = ((BaZiMainActivity) getActivity()).getPurchaseStatus();
        if (!example && !purchaseStatus.isMonthPurchased(getSelectedYearIndex(), getSelectedMonth())) {
            mainLayout.setVisibility(View.GONE);
            payLayout.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
        } else {
            loadFortuneData();
            mainLayout.setVisibility(View.VISIBLE);
            payLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        }

        // 所选年份中是否已有任一月份被购买
        boolean b = false;
        // Checks months 1 to 12 of the selected year and stops at the first purchased one.
        for (int i = 1; i < 13; i++) {
            if (purchaseStatus.isMonthPurchased(getSelectedYearIndex(), i)) {
                b = true;
                break;
            }
        }
        // While visible, the one-tap pay button shows only if no month of this year is bought and
        // the contact is not an example.
        if (userVisible) {
            payButton.setVisibility(b == true || example == true ? View.GONE : View.VISIBLE);
        }

        // Example mode also hides the floating view found in the host activity.
        if (exampleMode || example) {
            payButton.setVisibility(View.GONE);
            getActivity().findViewById(R.id.bazi_person_float_Ft).setVisibility(View.GONE);
        }
    }

    /**
     * year is a 0 or 1 index and month is 1 to 12; out-of-range values are clamped first.
     */
    public void selectYearMonth(int year, int month) {
        if (year < 0) year = 0;
        if (year > 1) year = 1;
        if (month < 0) month = 0;
        if (month > 12) month = 12;
        // Month 9 gives row 1, column 2. Month 0 gives column -1, for which getChildAt returns
        // null, so the cast call throws and the exception is caught and logged.
        int rowIndex = month > 6 ? 1 : 0;
        int columnIndex = (month - 1) % 6;
        // The null checks allow calls before the views exist. Checking the year first runs its own
        // default-month pick, which the month check then overrides.
        if (yearGroup != null) ((RadioButton) yearGroup.getChildAt(year)).setChecked(true);
        if (monthGroup != null) {
            try {
                ((RadioButton)
                        ((LinearLayout) monthGroup.getChildAt(rowIndex)).getChildAt(columnIndex)).setChecked(true);
            } catch (Exception e) {
                LogUtil.log("错误日志", e.getMessage());
            }

        }
        LogUtil.log("日志", "年份指示器：" + getSelectedYearIndex());
        // The explicit fetch runs even when no view changed, so the reading is requested again for
        // the current selection.
        loadFortuneData();
    }
}
