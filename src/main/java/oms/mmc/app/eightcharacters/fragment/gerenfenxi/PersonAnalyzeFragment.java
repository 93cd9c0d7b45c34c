/*
 * Extends UserInfoFragment to host five analysis pages in a tabbed pager and keep their pay state
 * in step with the current contact's orders. Setup runs from onViewCreated, or on first visibility
 * from setUserVisibleHint, and shows a timed loading overlay while the pages are created and added
 * in a fixed order. On each page selection the listener rebuilds a PurchaseStatus, passes it to
 * the four pay-gated pages and logs an analytics event labelled by position. The NotifyAction and
 * VisionListener callbacks move the pager from outside, step selectedIndex forward or back within
 * the adapter's range, and forward visibility to the current page.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi;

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
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.fragment2.UserInfoFragment;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.f.PurchaseStatus;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.caiyunfenxi.view.CaiYunFenXiFragment;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.hunlianjianyi.view.HunLianJianYiFragment;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.xinggefenxi.View.XingGeFenXiFragment;
import oms.mmc.app.eightcharacters.listener.NotifyAction;
import oms.mmc.app.eightcharacters.slidingmenu.CustomViewPager;
import oms.mmc.app.eightcharacters.tools.TabLayoutUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;

public class PersonAnalyzeFragment extends UserInfoFragment implements NotifyAction, VisionListener {
    public CustomViewPager viewPager;
    private TabLayout tabLayout;

    private XingGeFenXiFragment personalityView;
    private CaiYunFenXiFragment fortuneView;
    private HunLianJianYiFragment marriageView;
    private CareerAnalysisFragment adviceView;
    private HealthAnalysisFragment healthView;
    private FrameLayout rootLayout;
    private String[] titles;
    private TabPagerAdapter pagerAdapter;
    /**
     * Set once setupContent has run, so the visible-hint path does not build the pages a second
     * time.
     */
    boolean hasLoaded = false;

    private void setupContent() {
        showLoadingAnimation();
        setupViewPager();
        hasLoaded = true;
    }

    private void showLoadingAnimation() {
        // The stub replaces itself when inflated, so this lookup works once per inflated layout.
        final View loadingBgView = ((ViewStub) rootLayout.findViewById(R.id.loadingBg)).inflate();
        final View loadingView = LoadingViewUtil.addLoadingView(getContext(), rootLayout);
        // Both overlay views are removed together after 2300 ms, on the main thread because view
        // changes must happen there.
        Observable.timer(2300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LoadingViewUtil.removeLoadingView(rootLayout, loadingView);
                        rootLayout.removeView(loadingBgView);
                    }
                });
    }

    /**
     * Maps a page position to the label logged with the event; the cases follow the order pages
     * are added in setupViewPager, and position 4 or any other value falls to the default label.
     * Any exception, such as a detached fragment with no activity, is caught and printed so
     * logging never breaks the caller.
     */
    private void sendAnalyticsEvent(String event, int position) {
        try {
            String text;
            switch (position) {
                case 0:
                    text = "性格分析";
                    break;
                case 1:
                    text = "健康养生";
                    break;
                case 2:
                    text = "财运分析";
                    break;
                case 3:
                    text = "婚恋建议";
                    break;
                default:
                    text = "事业发展";
                    break;
            }
            MobclickAgent.onEvent(getActivity().getApplicationContext(), event, text);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupViewPager() {
        // 初始化所有的view 进行切换
        personalityView = XingGeFenXiFragment.newInstance();
        fortuneView = CaiYunFenXiFragment.newInstance();
        marriageView = HunLianJianYiFragment.newInstance();
        adviceView = CareerAnalysisFragment.newInstance();
        healthView = HealthAnalysisFragment.newInstance();

        // Titles are paired with pages by position, so the array's order must match the
        // addFragment order below.
        titles = getResources().getStringArray(R.array.bazi_person_analyze_fragment_title);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.setTitles(titles);
        pagerAdapter.addFragment(personalityView);
        pagerAdapter.addFragment(healthView);
        pagerAdapter.addFragment(fortuneView);
        pagerAdapter.addFragment(marriageView);
        pagerAdapter.addFragment(adviceView);
        // Views are looked up once per created view; later calls reuse them.
        if(viewPager==null) {
            viewPager = (CustomViewPager) rootLayout.findViewById(R.id.baZiPersonAnalyzeViewPager);
            tabLayout = (TabLayout) rootLayout.findViewById(R.id.baZiPersonAnalyzeTabLayout);
        }

        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 covers all five pages, so every page stays created while swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // selectedIndex is inherited and also read by the stepping callbacks further down,
                // so it is kept in sync here; the host activity's pager is then stopped from
                // scrolling.
                selectedIndex = position;
                ((BaZiMainActivity) getActivity()).getViewPager().setScrollable(false);
                // When UserTools.isExample is true, every pay view is reset with null and the
                // early return skips the tracking event.
                if (UserTools.isExample(getContext())) {
                    fortuneView.updatePayButton(null);
                    marriageView.updatePayButton(null);
                    adviceView.updatePayLayout(null);
                    healthView.updatePayLayout(null);
                    return;
                }
                // Page 0 hides the inherited contentLayout; other pages show it and rebuild
                // PurchaseStatus, which queries the contact's orders on every selection.
                if (position == 0) {
                    contentLayout.setVisibility(View.GONE);
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                    ContactWrapper contact = UserTools.getCurrentContact(getContext());

                    PurchaseStatus purchaseStatus = new PurchaseStatus(contact);
                        // Position 1 updates fortuneView only when neither hasGroupZeroFirst nor
                        // hasGroupZeroSecond holds, position 2 updates marriageView when any
                        // group-one flag is set and otherwise calls showContentChild, and higher
                        // positions do the same with hasAnyBasicPurchase for the two layout-based
                        // views. The four calls after this branch run for every non-zero position,
                        // so each page ends up with the current status whichever branch ran.
                        if (position == 1) {
                            if (!purchaseStatus.hasGroupZeroFirst() && !purchaseStatus.hasGroupZeroSecond()) {
                                getActivity().getIntent().getIntExtra("type", -1);
                                fortuneView.updatePayButton(purchaseStatus);
                            }
                        } else if (position == 2) {
                            if (purchaseStatus.hasGroupOneSecond() || purchaseStatus.hasGroupOneFourth() ||
                                    purchaseStatus.hasGroupOneThird() || purchaseStatus.hasGroupOneFirst()) {
                                marriageView.updatePayButton(purchaseStatus);
                            } else {
                                showContentChild(position);
                            }
                        } else {
                            if (purchaseStatus.hasAnyBasicPurchase()) {
                                adviceView.updatePayLayout(purchaseStatus);
                                healthView.updatePayLayout(purchaseStatus);
                            } else {
                                showContentChild(position);
                            }
                        }

                        // 调用各自fragment进行ui更新
                        adviceView.updatePayLayout(purchaseStatus);
                        healthView.updatePayLayout(purchaseStatus);
                        marriageView.updatePayButton(purchaseStatus);
                        fortuneView.updatePayButton(purchaseStatus);
                }
                // Runs for page 0 as well, but not in the example case.
                sendAnalyticsEvent(WebConfig.TrackingEvents.personalAnalysisSecondClick, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is attached before these calls, so moving to a non-zero "type" extra from
        // the intent fires onPageSelected and applies pay state for that page.
        viewPager.setCurrentItem(0);
        viewPager.setCurrentItem(getActivity().getIntent().getIntExtra("type", 0));
        // The tabs are linked after the adapter is set so they are built from it.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabLayoutUtils.setUpIndicatorWidth(tabLayout, 10, 10);
    }

    @Override
    public void notifyCurrentItemCheck(CustomViewPager viewPager) {
        if (context==null){
            return;
        }
        if (preferences.getBoolean("is_haoping_success", false) || UserTools.isExample(context)) {
            if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
                XingGeFenXiFragment fragment = (XingGeFenXiFragment) pagerAdapter.getFragment(0);
            }
        }
        // The add-person control is refreshed only when there is more than one contact.
        if (UserTools.getContactCount(getContext()) > 1) {
            updateAddPersonVisibility();
        }
        if (viewPager != null && this.viewPager != null) {
            if (this.viewPager.getCurrentItem() == 4) {
                viewPager.setScrollable(false);
            }
            MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_Analysis_Click");
        }


    }

    @Override
    public void notifyToDoSomething(int position, String tag) {
        if (position >= viewPager.getChildCount()) {
            return;
        }
        viewPager.setCurrentItem(position);
    }
    @Override
    public void notifyToTakePhoto(Bitmap bitmap, boolean isInit, int pager, int types) {
        saveShareImage(bitmap, isInit, pager, titles, types);
    }


    @Override
    protected View getCurrentView() {
        return rootLayout;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the layout root's own layout parameters are not applied.
        rootLayout = (FrameLayout)  inflater.inflate(R.layout.bazi_person_analyze, null);
        // Clearing viewPager makes setupViewPager look up the pager and tabs in this new layout
        // instead of reusing views from a previous one.
        viewPager = null;

        return rootLayout;
    }

    @Override
    public void onUpdataUser() {
        initUserInfo(rootLayout);
        updateAddPersonVisibility();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentLayout must be set before setupContent, since selecting a page during setup
        // toggles its visibility.
        contentLayout = (FrameLayout) view.findViewById(R.id.bazi_person_float_Ft);
        setupContent();
    }

    @Override
    public void onVisible(boolean visible) {
        if (pagerAdapter != null) {
            VisionListener pagerFragment = (VisionListener) pagerAdapter.getCurrentFragment();
            if (pagerFragment != null) {
                pagerFragment.onVisible(visible);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisible(isVisibleToUser);
        // Builds the pages on first visibility only if the root view exists and there is more than
        // one contact.
        if (isVisibleToUser && !hasLoaded && rootLayout != null && UserTools.getContactCount(getContext()) > 1){
            setupContent();
        }
    }

    @Override
    public void onPageScrolled2(int position, int type) {
        if (pagerAdapter == null || pagerAdapter.getCount() <= position)
            return;

        viewPager.setCurrentItem(position);
        String trackingEvent;
        switch (type) {
            case 1:
                trackingEvent = WebConfig.TrackingEvents.personalAnalysisScrollSwitch;
                break;
            case 2:
                trackingEvent = WebConfig.TrackingEvents.personalAnalysisPageSwitch;
                break;
            default:
                return;
        }
        sendAnalyticsEvent(trackingEvent, selectedIndex);
    }

    @Override
    public void onPageSelected2(int type) {
        if (selectedIndex >= pagerAdapter.getCount() - 1) {
            selectedIndex = pagerAdapter.getCount() - 1;
            return;
        }
        selectedIndex++;
        viewPager.setCurrentItem(selectedIndex);
        String trackingEvent;
        switch (type) {
            case 1:
                trackingEvent = WebConfig.TrackingEvents.personalAnalysisScrollSwitch;
                break;
            case 2:
                trackingEvent = WebConfig.TrackingEvents.personalAnalysisPageSwitch;
                break;
            default:
                return;
        }
        sendAnalyticsEvent(trackingEvent, selectedIndex);
    }

    @Override
    public void onPageScrollStateChanged2(int type) {
        if (selectedIndex <= 0) {
            selectedIndex = 0;
            return;
        }
        selectedIndex--;
        viewPager.setCurrentItem(selectedIndex);
        String trackingEvent;
        switch (type) {
            case 1:
                trackingEvent = WebConfig.TrackingEvents.personalAnalysisScrollSwitch;
                break;
            case 2:
                trackingEvent = WebConfig.TrackingEvents.personalAnalysisPageSwitch;
                break;
            default:
                return;
        }
        sendAnalyticsEvent(trackingEvent, selectedIndex);
    }
}
