/*
 * Shows text fetched for one year, 2018 or 2019 as picked by a two-button RadioGroup, for either a
 * default example contact or the current contact. The text stays behind a pay view until that year
 * is purchased. newInstance sets static fields that onCreate and the click handlers read, so it
 * must run before creation. onViewCreated registers a payment broadcast receiver, binds views and
 * checks the second button, which fires onCheckedChanged and then loadYearData. That method
 * requests data from BaziApi, fills the text views on response and calls updateVisibility, which
 * payment success, by callback or broadcast, reruns.
 */
package oms.mmc.app.eightcharacters.fragment.yunchengfazhan;

import oms.mmc.numerology.LunarCalendarConvert;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.lifecycle.tracker.ClickTracker;
import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.api.BaziApi;
import oms.mmc.app.eightcharacters.fragment2.BaseFragment;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.entity.PaiPanBean;
import oms.mmc.app.eightcharacters.listener.ScrollToFragmentListen;
import oms.mmc.app.eightcharacters.tools.BaZiUiUtils;
import oms.mmc.app.eightcharacters.tools.EightCharDateUtil;
import oms.mmc.app.eightcharacters.tools.FragmentScrollHelper;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.numerology.Lunar;

public class MeiNianYunChengFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, VisionListener {

    private TextView wholeTip1;
    private TextView wholeTip2;

    private TextView loveText;
    private TextView wealthText;
    private TextView careerText;
    private TextView healthText;

    private RadioGroup yearGroup;

    public enum YunCheng {

        YunCheng2018, YunCheng2017

    }

    private View contentView;
    /**
     * Written only by onCheckedChanged; the year used for loading, paying and visibility comes
     * from getSelectedYear, which reads the RadioGroup instead.
     */
    public int selectedYear = 2018;
    private ImageView buyAllImage;
    private View payView;
    private Button payButton;
    private NestedScrollView scrollView;
    private ImageView tjPicOne;
    private ImageView tjPicTwo;
    private ImageView tjPicThree;
    private ContactWrapper user;
    /**
     * Static, so every instance shares the listener last passed to newInstance; it must be
     * non-null before the navigation clicks or onPaySuccess run, since both call it without a
     * check.
     */
    private static ScrollToFragmentListen scrollListener;
    /**
     * Also static: when true, loadUser uses UserTools.createDefaultContact and onViewCreated hides
     * buyAllImage.
     */
    private static boolean showExample;
    private Lunar userLunar;
    /**
     * Set in onViewCreated and handed to unlockYearWithMonths when buyAllImage is clicked.
     */
    private Lunar fixedLunar;
    private PayReceiver payReceiver;
    private int gender;

    /**
     * Round-trips lunar 2019, month 1, day 15 through the solar calendar to obtain a Lunar object
     * for that date.
     */
    private void initFixedLunar() {
        Calendar calendar = LunarCalendarConvert.lundarToSolar(2019, 1, 15);
        fixedLunar = LunarCalendarConvert.solarToLundar(calendar);
    }

    /**
     * The first button maps to 2018; any other id, including -1 when no button is checked, maps to
     * 2019. Needs yearGroup, so it is only valid after onViewCreated.
     */
    private int getSelectedYear() {
        int year;
        int buttonId = yearGroup.getCheckedRadioButtonId();
        if (buttonId == R.id.baZiMeiNianRadioButtonFirst) {
            year = 2018;
        } else {
            year = 2019;
        }
        return year;
    }

    /**
     * Stores both values in static fields rather than in the fragment, so a later call overwrites
     * them for instances already created.
     */
    public static MeiNianYunChengFragment newInstance(ScrollToFragmentListen listen, boolean example) {
        scrollListener = listen;
        showExample = example;
        return new MeiNianYunChengFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUser();
    }

    /**
     * Fills user, gender and userLunar; called from onCreate and again from onUpdataUser to pick
     * up a changed contact.
     */
    private void loadUser() {
        if (showExample) {
            user = UserTools.createDefaultContact();
        } else {
            user = UserTools.getCurrentContact(getContext());
        }
        gender = user.getGender();
        Date mSolar = EightCharDateUtil.parseGmt8Date(user.getBirthday());
        // The Calendar is fixed to GMT+8, so the solar-to-lunar conversion reads the birthday
        // instant's date fields in that zone.
        Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        mCalendar.setTimeInMillis(mSolar.getTime());
        userLunar = LunarCalendarConvert.solarToLundar(mCalendar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bazi_yuncheng_meinian, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must run before any buyAllImage click, because that click passes fixedLunar on.
        initFixedLunar();

        // Registered on the Activity; an earlier one is unregistered here and the last one in
        // onDestroy. A PAY_YUNSHI_SUCCESS broadcast refreshes the paid/locked views.
        if (payReceiver != null) {
            getActivity().unregisterReceiver(payReceiver);
        }
        payReceiver = new PayReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PAY_YUNSHI_SUCCESS");
        getActivity().registerReceiver(payReceiver, intentFilter);

        wholeTip1 = view.findViewById(R.id.baZiMeiNianZhengTiYunShiTip1);
        wholeTip2 = view.findViewById(R.id.baZiMeiNianZhengTiYunShiTip2);

        loveText = view.findViewById(R.id.baZiMeiNianGanQingYunShi);
        careerText = view.findViewById(R.id.baZiMeiNianShiYeYunShi);
        wealthText = view.findViewById(R.id.baZiMeiNianCaiFuYunShi);
        healthText = view.findViewById(R.id.baZiMeiNianJianKangYunShi);
        view.findViewById(R.id.bazi_previous_page).setOnClickListener(this);
        view.findViewById(R.id.bazi_next_page).setOnClickListener(this);

        scrollView = view.findViewById(R.id.baZiYunChengNestedScrollView);
        scrollView.setOnScrollChangeListener(this);

        payButton = view.findViewById(R.id.fufei_lock_btn);
        payButton.setOnClickListener(this);
        contentView = view.findViewById(R.id.baZiYunChengContentView);
        payView = view.findViewById(R.id.baZiMeiNianYunChengFuFeiView);

        buyAllImage = view.findViewById(R.id.bazi_buy_yunshi_all);
        buyAllImage.setOnClickListener(this);
        tjPicOne = view.findViewById(R.id.bazi_yuncheng_tj_pic_one);
        tjPicTwo = view.findViewById(R.id.bazi_yuncheng_tj_pic_two);
        tjPicThree = view.findViewById(R.id.bazi_yuncheng_tj_pic_three);
        tjPicOne.setOnClickListener(this);
        tjPicTwo.setOnClickListener(this);
        tjPicThree.setOnClickListener(this);
        view.findViewById(R.id.every_year).setOnClickListener(this);
        view.findViewById(R.id.ten_year).setOnClickListener(this);
        view.findViewById(R.id.every_month).setOnClickListener(this);

        yearGroup = view.findViewById(R.id.baZiMeiNianRadioGroup);
        yearGroup.setOnCheckedChangeListener(this);
        // Checking child 1 fires onCheckedChanged, which loads 2019 data; user has already been
        // set by onCreate at this point.
        RadioButton button = (RadioButton) yearGroup.getChildAt(1);
        button.setChecked(true);
        BaZiUiUtils.attachToFragmentLayout(this, R.id.bazi_person_float_Ft, payButton);

        downGuideView = DownGuideUtils.addGulde(view);

        // The first four characters of the birthday must be a year, or parseInt throws
        // NumberFormatException. A birth year after 2018, such as "2020…", keeps 2019 checked and
        // hides the 2018 button; otherwise that button is shown.
        if (Integer.parseInt(user.getBirthday().substring(0, 4)) > 2018) {
            RadioButton nianButton = (RadioButton) yearGroup.getChildAt(1);
            nianButton.setChecked(true);
            getActivity().findViewById(R.id.baZiMeiNianRadioButtonFirst).setVisibility(View.GONE);
        } else {
            getActivity().findViewById(R.id.baZiMeiNianRadioButtonFirst).setVisibility(View.VISIBLE);
        }

        // Purchase status decides whether buyAllImage shows; example mode then hides it
        // regardless.
        BaZiUiUtils.updateExampleVisibility(((BaZiMainActivity) getActivity()).getPurchaseStatus(), buyAllImage);
        if (showExample) {
            buyAllImage.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the selected year into the bazi_meinian_pay_btn format string, for example 2019 when
     * the second button is checked.
     */
    private void updatePayButton() {
        if (getSelectedYear() == 2018) {
            payButton.setText(String.format(getString(R.string.bazi_meinian_pay_btn), 2018));
        } else {
            payButton.setText(String.format(getString(R.string.bazi_meinian_pay_btn), 2019));
        }
    }

    /**
     * Content shows and the pay view hides when the selected year is purchased or the contact is
     * an example; otherwise the reverse. payButton is toggled only while userVisible is set, so a
     * hidden fragment leaves its button as it was.
     */
    private void updateVisibility() {
        boolean isExample = user.getIsExample();

        if (((BaZiMainActivity) getActivity()).getPurchaseStatus().hasYearPurchased(getSelectedYear()) || isExample) {
            contentView.setVisibility(View.VISIBLE);
            payView.setVisibility(View.GONE);
            if (userVisible) {
                payButton.setVisibility(View.GONE);
            }
        } else {
            contentView.setVisibility(View.GONE);
            payView.setVisibility(View.VISIBLE);
            if (userVisible) {
                payButton.setVisibility(View.VISIBLE);
            }
        }

        if (isExample) {
            contentView.setVisibility(View.VISIBLE);
            payView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        ClickTracker.trackCheckedChanged(group, checkId);
        if (checkId == R.id.baZiMeiNianRadioButtonFirst) {
            loadYearData(2018);
            selectedYear = 2018;
            RadioButton button = getActivity().findViewById(checkId);
            button.setTextColor(Color.WHITE);
            RadioButton otherButton = getActivity().findViewById(R.id.baZiMeiNianRadioButtonSecond);
            otherButton.setTextColor(Color.BLACK);
        } else {
            RadioButton button = getActivity().findViewById(R.id.baZiMeiNianRadioButtonSecond);
            button.setTextColor(Color.WHITE);
            RadioButton otherButton = getActivity().findViewById(R.id.baZiMeiNianRadioButtonFirst);
            otherButton.setTextColor(Color.BLACK);
            selectedYear = 2019;
            loadYearData(2019);
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (v.getId() == R.id.bazi_previous_page) {
            FragmentScrollHelper.notifyParentTabEnd(this);
        } else if (v.getId() == R.id.bazi_next_page) {
            FragmentScrollHelper.notifyParentTabStart(this);
        } else if (v == payButton) {
            // Lazily fetches baZiManager and registers this fragment as the pay listener so
            // onPaySuccess is called back. It then unlocks the year the RadioGroup shows, for
            // user.
            if (baZiManager == null) {
                baZiManager = getBaZiManager();
            }
            int year = getSelectedYear();
            baZiManager.setVersionPayListener(this);
            baZiManager.unlockYearPlan(year, user);
            MobclickAgent.onEvent(BaseApplication.getInstance(), year == 2017 ? WebConfig.TrackingEvents.button2017 : WebConfig.TrackingEvents.button2018);
        } else if (v == tjPicOne || v.getId() == R.id.every_month) {
            // Each image and its matching text link go to the same target, 1, 2 or 3, through
            // scrollListener.
            scrollListener.changeFragmentListen(1);
        } else if (v == tjPicTwo || v.getId() == R.id.every_year) {
            scrollListener.changeFragmentListen(2);
        } else if (v == tjPicThree || v.getId() == R.id.ten_year) {
            scrollListener.changeFragmentListen(3);
        } else if (v == buyAllImage) {
            if (baZiManager == null) {
                baZiManager = getBaZiManager();
            }
            baZiManager.setVersionPayListener(this);
            // Unlocks with fixedLunar and the fixed year "2019", independent of the selected radio
            // button.
            baZiManager.unlockYearWithMonths(user, fixedLunar, "2019");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception while unregistering, for example when getActivity returns null or the
        // receiver is no longer registered, is caught and dropped so teardown continues.
        try {
            if (payReceiver != null) {
                getActivity().unregisterReceiver(payReceiver);
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * As an inner class it reaches this fragment's views. Because it is registered without a
     * Handler, onReceive runs on the main thread, where updateVisibility can touch views.
     */
    private class PayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateVisibility();
        }
    }

    @Override
    public void onPaySuccess(String type) {
        // Sends codes 1, 0, 3 and 2 to scrollListener in that order, then refreshes this
        // fragment's locked state.
        scrollListener.notifyToDoSomething(1);
        scrollListener.notifyToDoSomething(0);
        scrollListener.notifyToDoSomething(3);
        scrollListener.notifyToDoSomething(2);
        updateVisibility();
    }

    @Override
    public void onUpdataUser() {
        // Reloads the contact and its data, then repeats the birth-year rule from onViewCreated.
        // The data is loaded explicitly because setChecked on a button that is already checked
        // fires no change event.
        loadUser();
        loadYearData(getSelectedYear());

        BaZiUiUtils.updateExampleVisibility(((BaZiMainActivity) getActivity()).getPurchaseStatus(), buyAllImage);
        if (Integer.parseInt(user.getBirthday().substring(0, 4)) > 2018) {
            RadioButton nianButton = (RadioButton) yearGroup.getChildAt(1);
            nianButton.setChecked(true);
            getActivity().findViewById(R.id.baZiMeiNianRadioButtonFirst).setVisibility(View.GONE);
        } else {
            getActivity().findViewById(R.id.baZiMeiNianRadioButtonFirst).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onVisible(boolean visible) {

    }

    public void refreshBuyButton() {
        BaZiUiUtils.updateExampleVisibility(((BaZiMainActivity) getActivity()).getPurchaseStatus(), buyAllImage);
    }

    public void loadYearData(final int year) {
        // Gender 0 sends "male" and anything else "female". Year 2019 goes as the string "2019",
        // with section "All". updatePayButton and updateVisibility run at once, before the request
        // returns, since they depend only on the radio group and purchase status.
        updatePayButton();
        String item = user.getGender() == 0 ? "male" : "female";
        BaziApi.getPaipan(user.getName(), user.getBirthday(), item, year + "", "All", new StringCallback() {

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                // Cached responses take the same onSuccess path, so a cached result fills the
                // views just as a network result does.
                onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String message = "获取" + year + "年的数据错误";
                // Uses the application instance, which does not depend on this fragment still
                // being attached.
                Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // A null bean leaves the views unchanged. Otherwise the first liu_nian_yun_cheng
                // entry must hold at least five yun_cheng items, each with a non-empty fen_xi
                // list. Items 0 to 4 fill wholeTip1, love, career, wealth and health in that
                // order, and a shorter list throws IndexOutOfBoundsException.
                PaiPanBean bean = BaZiUiUtils.parsePaiPanResponse(response);
                if (bean == null) return;

                wholeTip1.setText(bean.getLiu_nian_yun_cheng().get(0).getYun_cheng().get(0).getFen_xi().get(0));
                loveText.setText(bean.getLiu_nian_yun_cheng().get(0).getYun_cheng().get(1).getFen_xi().get(0));
                careerText.setText(bean.getLiu_nian_yun_cheng().get(0).getYun_cheng().get(2).getFen_xi().get(0));
                wealthText.setText(bean.getLiu_nian_yun_cheng().get(0).getYun_cheng().get(3).getFen_xi().get(0));
                healthText.setText(bean.getLiu_nian_yun_cheng().get(0).getYun_cheng().get(4).getFen_xi().get(0));
            }
        });

        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards visibility to onVisible, which is empty here, and logs an analytics event each
        // time the fragment becomes visible.
        super.setUserVisibleHint(isVisibleToUser);
        onVisible(isVisibleToUser);
        if (isVisibleToUser) {
            MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_Fortune_year_Click");
        }
    }

    public void selectYear(int year) {
        // Takes a button index clamped to 0..1, so 5 becomes 1 and -3 becomes 0. Does nothing
        // before onViewCreated binds yearGroup. When checking changes the selection,
        // onCheckedChanged has already loaded that year, so the explicit load that follows starts
        // a second request for it.
        if (year < 0) {
            year = 0;
        }
        if (year > 1) {
            year = 1;
        }
        if (yearGroup != null) {
            RadioButton yearButton = (RadioButton) yearGroup.getChildAt(year);
            yearButton.setChecked(true);
            loadYearData(getSelectedYear());
        }
    }
}
