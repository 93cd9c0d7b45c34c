/*
 * Shows the ten-year luck periods for the current contact, with eight pairs of stem-branch and
 * starting-age labels and a per-period text list. bindViews wires the views first.
 * updateVisibility then picks the contact and shows the locked panel or the content based on
 * purchase status or an example contact. Each updateVisibility call ends by requesting chart data
 * from the server, and the callback fills the labels and list. The unlock button and buy image
 * start payment through the shared manager. Payment success, through the pay listener or a
 * "PAY_YUNSHI_SUCCESS" broadcast, runs updateVisibility again, which also reloads the data.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.lib.base.utils.AppPrefs;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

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
import oms.mmc.app.eightcharacters.tools.FragmentScrollHelper;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;
import oms.mmc.versionhelper.VersionPayListener;

/**
 * 十年和逐年大运
 */
public class DayunLiunianFragment extends BaseFragment implements VersionPayListener,
        UserTools.UpDataUserListener, NestedScrollView.OnScrollChangeListener,
        View.OnClickListener, VisionListener {

    /**
     * Static and written only by newInstance, so the value from the latest newInstance call
     * applies to every instance. When true, the default contact is used and the buy image is
     * hidden.
     */
    private static boolean exampleMode; //是否是例子
    /**
     * Also static and set by newInstance; onPaySuccess calls it with indices 0 to 3, so it must be
     * set before any payment completes.
     */
    private static ScrollToFragmentListen scrollListener;
    /**
     * Built in onViewCreated by initLunar and passed to unlockYearWithMonths; it is null until
     * onViewCreated has run.
     */
    private Lunar lunarDate;
    /**
     * Registered in onViewCreated and unregistered in onDestroy; its only job is to call
     * updateVisibility.
     */
    private PayReceiver payReceiver;
    private TextView dayunAge8Text;
    private View lockLayout;
    private NestedScrollView contentScroll;
    private Button unlockButton;
    private TextView dayunAge1Text;
    private TextView dayunAge2Text;
    private TextView dayunAge3Text;
    private TextView dayunAge4Text;
    private TextView dayunAge5Text;
    private TextView dayunAge6Text;
    private TextView dayunAge7Text;
    private TextView dayunYear8Text;
    private TextView dayunYear1Text;
    private TextView dayunYear2Text;
    private TextView dayunYear3Text;
    private TextView dayunYear4Text;
    private TextView dayunYear5Text;
    private TextView dayunYear6Text;
    private TextView dayunYear7Text;
    private ImageView buyImage;
    /**
     * Assigned in updateVisibility; requestPaiPan and both unlock paths read it, so
     * updateVisibility must run before any of them.
     */
    private ContactWrapper contact;
    /**
     * Child i shows period i. Each child must hold a ViewGroup at index 0 whose children 0 and 1
     * are the title and content TextViews, because onSuccess casts them blindly.
     */
    private LinearLayout contentList;

    public static DayunLiunianFragment newInstance(boolean mode, ScrollToFragmentListen listen) {
        exampleMode = mode;
        scrollListener = listen;
        return new DayunLiunianFragment();
    }

    /**
     * Must run before updateVisibility, which uses lockLayout, unlockButton and contentList;
     * onCreateView keeps that order.
     */
    private void bindViews(View layout) {
        dayunYear1Text = layout
                .findViewById(R.id.dayun_year_1_textView_dayun_liunian);
        dayunYear2Text = layout
                .findViewById(R.id.dayun_year_2_textView_dayun_liunian);
        dayunYear3Text = layout
                .findViewById(R.id.dayun_year_3_textView_dayun_liunian);
        dayunYear4Text = layout
                .findViewById(R.id.dayun_year_4_textView_dayun_liunian);
        dayunYear5Text = layout
                .findViewById(R.id.dayun_year_5_textView_dayun_liunian);
        dayunYear6Text = layout
                .findViewById(R.id.dayun_year_6_textView_dayun_liunian);
        dayunYear7Text = layout
                .findViewById(R.id.dayun_year_7_textView_dayun_liunian);
        dayunYear8Text = layout
                .findViewById(R.id.dayun_year_8_textView_dayun_liunian);
        dayunAge1Text = layout
                .findViewById(R.id.dayun_age_1_textView_dayun_liunian);
        dayunAge2Text = layout
                .findViewById(R.id.dayun_age_2_textView_dayun_liunian);
        dayunAge3Text = layout
                .findViewById(R.id.dayun_age_3_textView_dayun_liunian);
        dayunAge4Text = layout
                .findViewById(R.id.dayun_age_4_textView_dayun_liunian);
        dayunAge5Text = layout
                .findViewById(R.id.dayun_age_5_textView_dayun_liunian);
        dayunAge6Text = layout
                .findViewById(R.id.dayun_age_6_textView_dayun_liunian);
        dayunAge7Text = layout
                .findViewById(R.id.dayun_age_7_textView_dayun_liunian);
        dayunAge8Text = layout
                .findViewById(R.id.dayun_age_8_textView_dayun_liunian);

        buyImage = layout.findViewById(R.id.bazi_buy_yunshi_all);
        buyImage.setOnClickListener(this);
        contentScroll = layout.findViewById(R.id.layout_content);
        contentScroll.setOnScrollChangeListener(this);

        lockLayout = layout.findViewById(R.id.fufei_layout);
        layout.findViewById(R.id.bazi_previous_page).setOnClickListener(this);

        // 隐藏下一页按钮
        View footBtn = layout.findViewById(R.id.bazi_next_page);
        // INVISIBLE hides the button but keeps its space in the layout, whereas GONE would
        // collapse it.
        footBtn.setVisibility(View.INVISIBLE);

        // 解锁按钮
        unlockButton = layout.findViewById(R.id.fufei_lock_btn);
        // Uses its own listener rather than the fragment's onClick, so this button's clicks never
        // reach the switch in onClick.
        unlockButton.setOnClickListener(unlockClickListener);

        // 内容列表
        contentList = layout.findViewById(R.id.lv_fragment_content_list);

        final TextView hiddenText = layout.findViewById(R.id.yindao_or_end_text);
        hiddenText.setText(R.string.eightcharacters_dayun_yindao);

        // onViewCreated and onUpdataUser apply purchase-based visibility to buyImage again and
        // then repeat this hide, so example mode always ends hidden.
        if (exampleMode)
            buyImage.setVisibility(View.GONE);
    }

    /**
     * Runs at the end of every updateVisibility call, that is on view creation, payment success,
     * the pay broadcast and user updates. Each run increments the watch counter, logs out, resets
     * login flags and sends a new chart request.
     */
    private void initUser() {
        AppPrefs.getInstance().incrementWatchTimes();
        UserTools.logout(getActivity());
        UserTools.resetLoginFlags(getActivity());
        requestPaiPan();
    }

    private void requestPaiPan() {
        // A gender of 0 maps to "male"; any other value maps to "female".
        String gender = contact.getGender() == 0 ? "male" : "female";
        // The year argument is the fixed "2019" and the scope is "All"; the callback below writes
        // straight into this fragment's views.
        BaziApi.getPaipan(contact.getName(), contact.getBirthday(),gender, "2019",
                "All", new StringCallback() {
                    @Override
                    public void onCacheSuccess(Response<String> serverResponse) {
                        super.onCacheSuccess(serverResponse);
                        onSuccess(serverResponse);
                    }

                    @Override
                    public void onError(Response<String> serverResponse) {
                        super.onError(serverResponse);
                        // Skips the toast once the fragment is detached and has no context.
                        if (getContext() == null) return;
                        Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Response<String> serverResponse) {
                        // A null result means the response could not be parsed; the views then
                        // keep whatever text they had.
                        PaiPanBean paiPanBean = BaZiUiUtils.parsePaiPanResponse(serverResponse);
                        if (paiPanBean == null) {
                            return;
                        }
                        // Indices 0 to 7 are fixed to the eight labels, so the period list needs
                        // at least eight entries.
                        dayunYear1Text.setText(paiPanBean.getShi_nian_da_yun().get(0).getTgdz());
                        dayunYear2Text.setText(paiPanBean.getShi_nian_da_yun().get(1).getTgdz());
                        dayunYear3Text.setText(paiPanBean.getShi_nian_da_yun().get(2).getTgdz());
                        dayunYear4Text.setText(paiPanBean.getShi_nian_da_yun().get(3).getTgdz());
                        dayunYear5Text.setText(paiPanBean.getShi_nian_da_yun().get(4).getTgdz());
                        dayunYear6Text.setText(paiPanBean.getShi_nian_da_yun().get(5).getTgdz());
                        dayunYear7Text.setText(paiPanBean.getShi_nian_da_yun().get(6).getTgdz());
                        dayunYear8Text.setText(paiPanBean.getShi_nian_da_yun().get(7).getTgdz());

                        // Appending "" makes the starting value a String, because setText(int)
                        // would treat a bare int as a string resource id.
                        dayunAge1Text.setText(paiPanBean.getShi_nian_da_yun().get(0).getKai_shi_nian()+"");
                        dayunAge2Text.setText(paiPanBean.getShi_nian_da_yun().get(1).getKai_shi_nian()+"");
                        dayunAge3Text.setText(paiPanBean.getShi_nian_da_yun().get(2).getKai_shi_nian()+"");
                        dayunAge4Text.setText(paiPanBean.getShi_nian_da_yun().get(3).getKai_shi_nian()+"");
                        dayunAge5Text.setText(paiPanBean.getShi_nian_da_yun().get(4).getKai_shi_nian()+"");
                        dayunAge6Text.setText(paiPanBean.getShi_nian_da_yun().get(5).getKai_shi_nian()+"");
                        dayunAge7Text.setText(paiPanBean.getShi_nian_da_yun().get(6).getKai_shi_nian()+"");
                        dayunAge8Text.setText(paiPanBean.getShi_nian_da_yun().get(7).getKai_shi_nian()+"");

                        // Runs once per period, so contentList must have at least as many children
                        // as the list has entries.
                        for (int i = 0; i < paiPanBean.getShi_nian_da_yun().size(); i++) {
                            ViewGroup item = (ViewGroup) contentList.getChildAt(i);
                            ViewGroup linearLayout = (ViewGroup) item.getChildAt(0);

                            TextView titleText = (TextView) linearLayout.getChildAt(0);
                            TextView contentText = (TextView) linearLayout.getChildAt(1);

                            titleText.setText(paiPanBean.getShi_nian_da_yun().get(i).getBiao_ti());
                            StringBuffer contentString = new StringBuffer();
                            // Each paragraph gets four leading tabs and a trailing blank line. For
                            // example, entries "A" and "B" give "\t\t\t\tA\n\n\t\t\t\tB\n\n".
                            for (int j = 0; j < paiPanBean.getShi_nian_da_yun().get(i).getDa_yun_ge().size(); j++) {
                                contentString.append("\t\t\t\t" + paiPanBean.getShi_nian_da_yun().get(i).getDa_yun_ge().get(j) + "\n\n");
                            }
                            contentText.setText(contentString.toString());

                        }

                    }
                });
    }

    private void initLunar() {
        // Converts lunar 2019 month 1 day 15 to a solar Calendar and back to get a full Lunar
        // object for that date.
        lunarDate = LunarCalendarConvert.solarToLundar(LunarCalendarConvert.lundarToSolar(2019, 1, 15));
    }

    private View.OnClickListener unlockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.trackClick(v);
            switch (v.getId()) {
                case R.id.fufei_lock_btn:
                    // The manager is fetched on first use and reused afterwards.
                    if (baZiManager == null) {
                        baZiManager = getBaZiManager();
                    }
                    // Registers this fragment so the manager reports back through onPaySuccess.
                    baZiManager.setVersionPayListener(DayunLiunianFragment.this);
                    baZiManager.unlockDayunLiulian(contact);
                    MobclickAgent.onEvent(BaseApplication.getInstance(), WebConfig.TrackingEvents.tenYearLuck);
                    break;
            }
        }
    };

    /**
     * Casts the host to BaZiMainActivity, so the fragment must be hosted by that activity.
     */
    public void refreshBuyState() {
        final BaZiMainActivity activity = ((BaZiMainActivity) getActivity());
        BaZiUiUtils.updateExampleVisibility(activity.getPurchaseStatus(), buyImage);
    }

    public void updateVisibility() {
        contact = exampleMode ? UserTools.createDefaultContact()
                : UserTools.getCurrentContact(getActivity());
        boolean isExample = contact.getIsExample();
        // Content is unlocked when group six has been purchased or when the contact is an example.
        boolean accessState = ((BaZiMainActivity) getActivity()).getPurchaseStatus().hasGroupSixPurchased() || isExample;
        if (accessState) {
            lockLayout.setVisibility(View.GONE);
            // The unlock button is only shown or hidden while userVisible is true. The lock panel
            // and content list follow accessState regardless.
            if (userVisible)
                unlockButton.setVisibility(View.GONE);
            contentList.setVisibility(View.VISIBLE);
        } else {
            lockLayout.setVisibility(View.VISIBLE);
            if (userVisible)
                unlockButton.setVisibility(View.VISIBLE);
            contentList.setVisibility(View.GONE);
        }
        initUser();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        switch (v.getId()) {
            case R.id.bazi_previous_page:
                // The previous-page button hands control to the parent tab.
                FragmentScrollHelper.notifyParentTabEnd(this);
                break;
            case R.id.bazi_buy_yunshi_all:
                if (baZiManager == null) {
                    baZiManager = getBaZiManager();
                }
                baZiManager.setVersionPayListener(this);
                // Starts the year-with-months purchase for the fixed year "2019", using the lunar
                // date from initLunar.
                baZiManager.unlockYearWithMonths(contact, lunarDate, "2019");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // With a null parent, the root view's layout_ attributes from the XML are not applied at
        // inflation.
        View layout = layoutInflater.inflate(
                R.layout.eightcharacters_dayun_liunian_2017_activity_layout,
                null);
        bindViews(layout);
        // Sets lock state and triggers the first data request as soon as the view exists.
        updateVisibility();

        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (payReceiver != null)
                getActivity().unregisterReceiver(payReceiver);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onPaySuccess(String fromWhere) {
        // Notifies the listener with indices 0 to 3 in order, then refreshes this fragment's own
        // lock state and data.
        scrollListener.notifyToDoSomething(0);
        scrollListener.notifyToDoSomething(1);
        scrollListener.notifyToDoSomething(2);
        scrollListener.notifyToDoSomething(3);
        updateVisibility();
    }

    @Override
    public void onUpdataUser() {
        // Refreshes access and data, then reapplies purchase-based buy-image visibility, keeping
        // it hidden in example mode.
        updateVisibility();
        final BaZiMainActivity activity = ((BaZiMainActivity) getActivity());
        BaZiUiUtils.updateExampleVisibility(activity.getPurchaseStatus(), buyImage);
        if (exampleMode)
            buyImage.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs here so lunarDate exists before the buy image can be clicked.
        initLunar();

        payReceiver = new PayReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PAY_YUNSHI_SUCCESS");
        // Any broadcast with this action re-runs updateVisibility, so purchases made elsewhere
        // also unlock this page.
        getActivity().registerReceiver(payReceiver, intentFilter);

        super.onViewCreated(view, savedInstanceState);
        downGuideView = DownGuideUtils.addGulde(view);
        // Attaches the unlock button to the bazi_person_float_Ft container of this fragment.
        BaZiUiUtils.attachToFragmentLayout(this, R.id.bazi_person_float_Ft,
                unlockButton);

        final BaZiMainActivity activity = ((BaZiMainActivity) getActivity());
        BaZiUiUtils.updateExampleVisibility(activity.getPurchaseStatus(), buyImage);
        if (exampleMode)
            buyImage.setVisibility(View.GONE);
    }

    @Override
    public void onVisible(boolean isVisible) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Logs an analytics event each time the page becomes visible to the user.
        onVisible(isVisibleToUser);
        if (isVisibleToUser)
            MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_Fortune_Tenyear_Click");
    }

    /**
     * An inner, non-static class, so it can call the enclosing fragment's updateVisibility.
     */
    private class PayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateVisibility();
        }
    }
}
