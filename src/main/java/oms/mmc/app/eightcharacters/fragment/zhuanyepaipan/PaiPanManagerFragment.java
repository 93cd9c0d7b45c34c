/*
 * Hosts four professional chart pages (graphic chart, professional chart, life palace and ten-gods
 * detail) in a tabbed pager. initView runs from onActivityCreated and again from
 * setUserVisibleHint if initialized is still false and the view exists. It shows a 2 s loading
 * overlay, builds the adapter and tabs, and opens the tab given by the activity intent's "type"
 * extra. Outside callers can switch tabs, step selectedIndex one page forward or back, and request
 * share images; page changes send analytics events.
 */
package oms.mmc.app.eightcharacters.fragment.zhuanyepaipan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvavan.lib.base.tabs.TabPagerAdapter;
import com.velviria.lib.jieyizhuanqu.util.LoadingViewUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.fragment2.UserInfoFragment;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.listener.NotifyAction;
import oms.mmc.app.eightcharacters.listener.ScrollToFragmentListen;
import oms.mmc.app.eightcharacters.slidingmenu.CustomViewPager;
import oms.mmc.app.eightcharacters.tools.TabLayoutUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;

/**
 * 专业排盘fragment
 */
public class PaiPanManagerFragment extends UserInfoFragment implements NotifyAction, VisionListener, ScrollToFragmentListen {
    private FrameLayout rootView;
    TabPagerAdapter pagerAdapter;
    public CustomViewPager viewPager;
    private TabLayout tabLayout;
    private String[] titles;

    /**
     * Both the add-person layout and its divider line get the same visibility: hidden when another
     * contact exists, shown otherwise.
     */
    private void updateAddPersonLayout(boolean hasOtherContact) {
        rootView.findViewById(R.id.baZiAddPersonLayout).setVisibility(hasOtherContact ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.baZiAddPersonLine).setVisibility(!hasOtherContact ? View.VISIBLE : View.GONE);
    }

    /**
     * Kept as fields so the timer callback removes the views made by the most recent
     * showLoadingView call.
     */
    private View loadingBgView;
    private View loadingView;

    /**
     * Inflates the loadingBg stub and adds the loading view, then removes both on the main thread
     * after 2000 ms.
     */
    private void showLoadingView() {
        loadingBgView = ((ViewStub) rootView.findViewById(R.id.loadingBg)).inflate();
        loadingView = LoadingViewUtil.addLoadingView(getContext(), rootView);
        //延时后关闭loading效果
        io.reactivex.Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        LoadingViewUtil.removeLoadingView(rootView, loadingView);
                        rootView.removeView(loadingBgView);
                    }
                });
    }

    /**
     * Set at the end of initView; setUserVisibleHint checks it so the pages are not built twice
     * through that path.
     */
    boolean initialized = false;

    /**
     * 上报友盟事件
     */
    private void trackEvent(String eventId, int pos) {
        try {
            String keyString;
            switch (pos) {
                case 0:
                    keyString = "图文命盘";
                    break;
                case 1:
                    keyString = "专业命盘";
                    break;
                case 2:
                    keyString = "八字命宫";
                    break;
                default:
                    keyString = "十神详解";
            }
            MobclickAgent.onEvent(getActivity().getApplicationContext(), eventId, keyString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        showLoadingView();
        titles = getResources().getStringArray(R.array.bazi_person_analyze_profession_fragment_title);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        //设置标题
        pagerAdapter.setTitles(titles);

        // Insertion order sets the tab indexes that trackEvent labels and the intent's "type"
        // extra refer to.
        pagerAdapter.addFragment(ProfessionalChartFragment.newInstance(this));
        pagerAdapter.addFragment(ProfessionalMingpanFragment.newInstance(this));
        pagerAdapter.addFragment(ProfessionalMingGongFragment.newInstance(this));
        pagerAdapter.addFragment(ShiShenDetailFragment.newInstance(this));

        // viewPager and tabLayout are looked up together, whenever the layout is new.
        if (viewPager == null || rootView.findViewById(R.id.baZiPersonAnalyzeViewPager) != viewPager) {
            viewPager = (CustomViewPager) rootView.findViewById(R.id.baZiPersonAnalyzeViewPager);
            tabLayout = (TabLayout) rootView.findViewById(R.id.baZiPersonAnalyzeTabLayout);
        }
        // The listener is added before setAdapter, so the initial setCurrentItem below already
        // updates selectedIndex and sends the event.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedIndex = position;
                trackEvent(WebConfig.TrackingEvents.chartSecondClick, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 with four pages keeps every page alive across tab switches.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabLayoutUtils.setUpIndicatorWidth(tabLayout, 15, 15);
        initialized = true;
        // A "type" of 2 opens the third tab and fires onPageSelected(2); the default 0 matches the
        // current item, so no selection event fires.
        viewPager.setCurrentItem(getActivity().getIntent().getIntExtra("type", 0));
    }

    @Override
    public void notifyCurrentItemCheck(CustomViewPager pager) {
        // Only logs the click event; the pager argument is not used.
        MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_professional_Click");
    }

    @Override
    protected View getCurrentView() {
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params have no parent to be
        // resolved against; the root must be a FrameLayout.
        rootView = (FrameLayout) inflater.inflate(R.layout.bazi_person_analyze, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here, once the activity exists, because initView reads the activity's intent.
        initView();
    }

    @Override
    public void changeFragmentListen(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * 根据tab下标进行刷新
     */
    @Override
    public void notifyToDoSomething(int tabIndex) {

    }

    /**
     * 通知fragment tab选中进行刷新
     */
    @Override
    public void notifyToDoSomething(int tabIndex, String date) {
        // Only switches the tab; the date is not used.
        if (tabIndex < viewPager.getChildCount()) {
            /**切换到指定tab*/
            viewPager.setCurrentItem(tabIndex);
        }
    }

    @Override
    public void notifyToTakePhoto(Bitmap bitmap, boolean isWater, int sharePlat, int position) {
        saveShareImage(bitmap, isWater, sharePlat, titles, position);
    }

    @Override
    public void onVisible(boolean isVisible) {
        if (pagerAdapter != null) {
            // The cast requires every page to implement VisionListener.
            VisionListener visionListener = (VisionListener) pagerAdapter.getCurrentFragment();
            if (visionListener != null)
                visionListener.onVisible(isVisible);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisible(isVisibleToUser);
        // The rootView check keeps initView from running before onCreateView has inflated the
        // layout.
        if (isVisibleToUser && !initialized && rootView != null) {
            initView();
        }
    }

    @Override
    public void onUpdataUser() {
        // More than one contact counts as having another contact, which hides the add-person area.
        updateAddPersonLayout(UserTools.getContactCount(getContext()) > 1);
        initUserInfo(rootView);
    }

    @Override
    public void onPageSelected2(int position) {
        // Moves one page forward and clamps at the last page; argument 1 logs a scroll switch and
        // 2 a page switch.
        if (selectedIndex >= pagerAdapter.getCount() - 1) {
            selectedIndex = pagerAdapter.getCount() - 1;
            return;
        }
        selectedIndex++;
        viewPager.setCurrentItem(selectedIndex);
        if (position == 1)
            trackEvent(WebConfig.TrackingEvents.baziChartScrollSwitch, selectedIndex);
        else if (position == 2)
            trackEvent(WebConfig.TrackingEvents.baziChartPageSwitch, selectedIndex);
    }

    @Override
    public void onPageScrollStateChanged2(int position) {
        // Moves one page back; at 0 or below it resets to 0 and sends no event.
        if (selectedIndex <= 0) {
            selectedIndex = 0;
            return;
        }
        selectedIndex--;
        viewPager.setCurrentItem(selectedIndex);
        if (position == 1) {
            trackEvent(WebConfig.TrackingEvents.baziChartScrollSwitch, selectedIndex);
        } else if (position == 2) {
            trackEvent(WebConfig.TrackingEvents.baziChartPageSwitch, selectedIndex);
        }
    }
}
