/*
 * Hosts four fortune pages (daily, monthly, yearly and decade child fragments) in a tabbed pager
 * and controls a floating content layer above them. initView builds the adapter, tabs and badge,
 * and shows a 2.3 s loading overlay; it runs from onViewCreated and again from setUserVisibleHint
 * if initialized is still false. On each page selection the listener may offer to enable local
 * push, then decides from the current contact's example flag and purchase status whether the layer
 * and one of its children are shown, and records an analytics event. Outside callers use the
 * NotifyAction and ScrollToFragmentListen methods to switch tabs, refresh the current child, or
 * step selectedIndex one page forward or back.
 */
package oms.mmc.app.eightcharacters.fragment.yunchengfazhan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvavan.lib.base.tabs.TabPagerAdapter;
import com.talvavan.lib.base.utils.AppPrefs;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.lib.jieyizhuanqu.util.LoadingViewUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.lifecycle.tracker.ClickTracker;
import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.fragment2.UserInfoFragment;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.listener.NotifyAction;
import oms.mmc.app.eightcharacters.listener.ScrollToFragmentListen;
import oms.mmc.app.eightcharacters.f.PurchaseStatus;
import oms.mmc.app.eightcharacters.slidingmenu.CustomViewPager;
import oms.mmc.app.eightcharacters.tools.HotDotUtil;
import oms.mmc.app.eightcharacters.tools.TabLayoutUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import q.rorbin.badgeview.QBadgeView;

public class FortuneDevelopFragment extends UserInfoFragment implements NotifyAction, VisionListener, ScrollToFragmentListen {

    /**
     * Null until initView runs; onVisible checks it before asking for the current child page.
     */
    TabPagerAdapter pagerAdapter;
    /**
     * Set true only at the end of initView, so setUserVisibleHint builds the pages only while no
     * build has finished.
     */
    boolean initialized = false;
    public CustomViewPager viewPager;
    protected FrameLayout rootView;
    /**
     * 是否展示tab角标
     */
    protected boolean showBadge;
    /**
     * Tab titles from a string array resource; they label the pager tabs and are also passed to
     * saveShareImage when a child asks for a share image.
     */
    private String[] titles;
    /**
     * Each initView call creates all four page fragments anew and replaces these references.
     */
    private DailyFortuneFragment dayLuckFragment;
    private LiuYueYunChengFragment monthLuckFragment;
    private MeiNianYunChengFragment yearLuckFragment;
    private DayunLiunianFragment decadeLuckFragment;
    /**
     * Set by onUpdataUser; it lets setUserVisibleHint build the pages even when more than one
     * contact exists.
     */
    boolean userUpdated = false;

    public static FortuneDevelopFragment newInstance() {
        return new FortuneDevelopFragment();
    }

    /**
     * Inflates the loadingBg ViewStub as a background overlay and adds the loading view on top; a
     * 2300 ms RxJava timer then removes both on the main thread, so the overlay lasts for that
     * time whatever the pages are doing.
     */
    protected void showLoading() {
        //显示loading蒙层
        final View loadingBgView = ((ViewStub) rootView.findViewById(R.id.loadingBg)).inflate();
        //显示loading动画
        final View loadingView = LoadingViewUtil.addLoadingView(getContext(), rootView);
        //延时后关闭loading效果
        io.reactivex.Observable.timer(2300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        LoadingViewUtil.removeLoadingView(rootView, loadingView);
                        rootView.removeView(loadingBgView);
                    }
                });
    }

    @Override
    protected View getCurrentView() {
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the cast requires the layout's root element
        // to be a FrameLayout.
        rootView = (FrameLayout) inflater.inflate(R.layout.bazi_person_analyze, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // contentLayout is assigned only after initView, but the page listener reads it when a
        // page is selected, so the value is in place by the time it is used.
        contentLayout = (FrameLayout) view.findViewById(R.id.bazi_person_float_Ft);
    }

    @Override
    public void onVisible(boolean isVisible) {
        if (pagerAdapter != null) {
            // The cast requires every page in the adapter to implement VisionListener; a null
            // current page is skipped.
            VisionListener visionListener = (VisionListener) pagerAdapter.getCurrentFragment();
            if (visionListener != null) {
                visionListener.onVisible(isVisible);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any exception while forwarding visibility or building the pages is printed and
        // swallowed, so it does not reach the fragment framework.
        try {
            onVisible(isVisibleToUser);
            // Builds the pages once the fragment becomes visible and is not yet initialized, but
            // only if there is at most one contact or the user has been updated.
            if (isVisibleToUser && !initialized
                    && (UserTools.getContactCount(getContext()) <= 1
                    || userUpdated)) {
                initView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUpdataUser() {
        userUpdated = true;
        initUserInfo(rootView);
        updateAddPersonVisibility();
        //首个tab或例子用户时不显示浮层
        if (viewPager.getCurrentItem() == 0 || UserTools.getCurrentContact(getContext()).getIsExample()) {
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);

    }

    /**
     * 上报友盟事件
     */
    protected void trackEvent(String eventId, int pos) {
        try {
            String keyString;
            switch (pos) {
                case 0:
                    keyString = "每日运程";
                    break;
                case 1:
                    keyString = "每月运程";
                    break;
                case 2:
                    keyString = "每年运程";
                    break;
                default:
                    keyString = "十年大运";
            }
            MobclickAgent.onEvent(getActivity().getApplicationContext(), eventId, keyString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must run after rootView is inflated, because it inflates the loading stub and looks up the
     * pager and tab layout in it.
     */
    protected void initView() {
        //初始化tab布局
        showLoading();
        titles = getResources().getStringArray(R.array.bazi_yuncheng_develop_fragment_title);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        //设置标题
        pagerAdapter.setTitles(titles);
        dayLuckFragment = DailyFortuneFragment.newInstance(this, false);
        monthLuckFragment = LiuYueYunChengFragment.newInstance(false, this);
        yearLuckFragment = MeiNianYunChengFragment.newInstance(this, false);
        decadeLuckFragment = DayunLiunianFragment.newInstance(false, this);

        //添加界面
        pagerAdapter.addFragment(dayLuckFragment);
        pagerAdapter.addFragment(monthLuckFragment);
        pagerAdapter.addFragment(yearLuckFragment);
        pagerAdapter.addFragment(decadeLuckFragment);
        viewPager = (CustomViewPager) rootView.findViewById(R.id.baZiPersonAnalyzeViewPager);

        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 with four pages keeps every page alive, so switching tabs never recreates a
        // child fragment.
        viewPager.setOffscreenPageLimit(4);
        // Created on every build but bound to a tab only when showBadge is true; the listener may
        // still call hide on it.
        QBadgeView badge = new QBadgeView(getActivity());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Opening the third tab while the hot-dot flag is on hides the badge and clears
                // the flag, so it does not come back.
                if (position == 2 && HotDotUtil.isShowYunChengHotDot(getContext())) {
                    badge.hide(true);
                    HotDotUtil.closeYunChengHotDot(getActivity());
                }
                // selectedIndex follows the real selection so that onPageSelected2 and
                // onPageScrollStateChanged2 step from the right page.
                selectedIndex = position;
                ((BaZiMainActivity) getActivity()).getViewPager().setScrollable(false);

                // The push prompt can appear on every page change while local push is off and the
                // prefs allow it; only the confirm button turns push on, and cancel just records
                // the click.
                if (!AppPrefs.getInstance().isLocalPushEnable() && AppPrefs.getInstance().shouldShowPushDialog()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setNegativeButton(R.string.eightcharacters_delete_dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClickTracker.onDialogClick(dialog, which);
                        }
                    });
                    builder.setPositiveButton(R.string.eightcharacters_delete_dialog_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClickTracker.onDialogClick(dialog, which);
                            AppPrefs.getInstance().setLocalPushEnable(true);
                        }
                    });
                    builder.setMessage(R.string.bazi_haoping_text1);
                    builder.show();
                }
                // For an example contact the layer's children are hidden and the method returns
                // early, so no analytics event is sent for that selection.
                if (UserTools.isExample(getContext())) {
                    hideContentChildren();
                    return;
                } else if (position == 0) {
                    // The first tab hides the whole layer as well as its children.
                    contentLayout.setVisibility(View.GONE);
                    hideContentChildren();
                } else {
                    // Tabs 1 to 3 show the layer, then pick between hiding all children and
                    // showing this tab's child from the contact's purchase status.
                    ContactWrapper contactWrapper = UserTools.getCurrentContact(getContext());
                    PurchaseStatus purchaseStatus = new PurchaseStatus(contactWrapper);
                    contentLayout.setVisibility(View.VISIBLE);
                    if (position == 1) {
                        //月
                        LiuYueYunChengFragment fragment = (LiuYueYunChengFragment) pagerAdapter.getFragment(position);
                        // The monthly page's selectedYear chooses which purchase check applies:
                        // 2018 uses the 2018 check, and any other year, for example 2020, falls to
                        // the 2019 check.
                        if (fragment.selectedYear == 2018) {
                            if (purchaseStatus.hasAnyMonthPurchasedIn2018()) {
                                hideContentChildren();
                            } else {
                                showContentChild(position);
                            }
                        } else {
                            if (purchaseStatus.hasAnyMonthPurchasedIn2019()) {
                                hideContentChildren();
                            } else {
                                showContentChild(position);
                            }
                        }

                    } else if (position == 2) {
                        //年
                        MeiNianYunChengFragment fragment = (MeiNianYunChengFragment) pagerAdapter.getFragment(position);
                        // Same rule for the yearly page: 2018 checks the 2018 purchase and any
                        // other selected year checks 2019.
                        if (fragment.selectedYear == 2018) {
                            if (purchaseStatus.hasYearPurchased(2018)) {
                                hideContentChildren();
                            } else {
                                showContentChild(position);
                            }
                        } else {
                            if (purchaseStatus.hasYearPurchased(2019)) {
                                hideContentChildren();
                            } else {
                                showContentChild(position);
                            }
                        }
                    } else if (position == 3) {
                        //十年大运
                        if (purchaseStatus.hasGroupSixPurchased()) {
                            hideContentChildren();
                        } else {
                            showContentChild(position);
                        }
                    }
                }
                // Sent for every non-example selection, including the first tab.
                trackEvent(WebConfig.TrackingEvents.fortuneSecondClick, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.baZiPersonAnalyzeTabLayout);
        // Called after setAdapter so the tabs are built from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //调整间距
        TabLayoutUtils.setUpIndicatorWidth(tabLayout, 18, 18);

        showBadge = HotDotUtil.isShowYunChengHotDot(getActivity());
        if (showBadge) {
            // tabLayout's child 0 is its tab strip, and its child 2 is the third tab, the same
            // index the selection listener treats as the badge tab.
            badge.bindTarget(((ViewGroup) tabLayout.getChildAt(0)).getChildAt(2)).setBadgeNumber(-1);
            // Tapping the badged tab clears the hot-dot flag, just as selecting that page does.
            badge.getTargetView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onViewClick(v);
                    badge.hide(true);
                    HotDotUtil.closeYunChengHotDot(getActivity());
                }
            });
        }
        initialized = true;
    }

    @Override
    public void notifyCurrentItemCheck(CustomViewPager pager) {
        // The add-person area is refreshed only when there is more than one contact.
        if (UserTools.getContactCount(getContext()) > 1) {
            updateAddPersonVisibility();
        }
        //上一个界面是否禁用滑动?
        if (pager != null) {
            if (viewPager != null) {
                // With the inner pager on the decade tab, the outer pager's scrolling is turned
                // off; the click event is logged whenever both pagers exist.
                if (viewPager.getCurrentItem() == 3)
                    pager.setScrollable(false);
                MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_Fortune_Click");
            }
        }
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
        // Switches tab, then refreshes whichever page is now current by its type; the yearly page
        // always reloads 2019 data.
        if (tabIndex < viewPager.getChildCount()) {
            viewPager.setCurrentItem(tabIndex);
            Fragment item = pagerAdapter.getCurrentFragment();
            if (item instanceof LiuYueYunChengFragment) {
                LiuYueYunChengFragment liuYueYunChengFragment = (LiuYueYunChengFragment) item;
                liuYueYunChengFragment.refreshBuyAllImage();
                liuYueYunChengFragment.updateViewState();
            } else if (item instanceof MeiNianYunChengFragment) {
                MeiNianYunChengFragment meiNianYunChengFragment = ((MeiNianYunChengFragment) pagerAdapter.getCurrentFragment());
                meiNianYunChengFragment.refreshBuyButton();
                meiNianYunChengFragment.loadYearData(2019);
            } else if (item instanceof DayunLiunianFragment) {
                DayunLiunianFragment decadeFrag = ((DayunLiunianFragment) pagerAdapter.getCurrentFragment());
                decadeFrag.refreshBuyState();
                decadeFrag.updateVisibility();
            } else if (item instanceof DailyFortuneFragment) {
                ((DailyFortuneFragment) pagerAdapter.getCurrentFragment()).hideBuyButton();
                ((DailyFortuneFragment) pagerAdapter.getCurrentFragment()).refreshExampleVisibility();
            }
        }
    }

    /**
     * 通知fragment tab选中进行刷新
     */
    @Override
    public void notifyToDoSomething(int tabIndex, String date) {
        if (tabIndex < viewPager.getChildCount()) {
            /**切换到指定tab*/
            viewPager.setCurrentItem(tabIndex);
            // An empty date only switches the tab and refreshes nothing.
            if (TextUtils.isEmpty(date)) {
                return;
            }
            /**首先要是当前已经显示的fragment,再进行刷新*/
            Fragment item = pagerAdapter.getCurrentFragment();

            int year = 0;
            int month = 0;
            if (item instanceof LiuYueYunChengFragment) {
                if (!TextUtils.isEmpty(date) && date.length() == 6) {
                    // The monthly page expects a six-character yyyyMM date: "201903" gives year 1
                    // (an offset from 2018) and month 3; any other length leaves both at 0.
                    year = Integer.valueOf(date.substring(0, 4)) - 2018;
                    month = Integer.valueOf(date.substring(4, 6));
                }

                ((LiuYueYunChengFragment) item).selectYearMonth(year, month);
            } else if (item instanceof MeiNianYunChengFragment) {
                // "2019" selects index 1 on the yearly page; any other date selects 0.
                year = "2019".equals(date) ? 1 : 0;
                ((MeiNianYunChengFragment) item).selectYear(year);
            }
        }
    }

    @Override
    public void notifyToTakePhoto(Bitmap bitmap, boolean isWater, int sharePlat, int position) {
        // titles is null until initView runs, so the share image gets tab labels only after the
        // pages are built.
        saveShareImage(bitmap, isWater, sharePlat, titles, position);
    }

    @Override
    public void onPageSelected2(int position) {
        // Moves one page forward; on the last page it clamps selectedIndex and returns without an
        // event. With four pages, index 3 stays 3, while index 1 moves to 2.
        if (selectedIndex >= pagerAdapter.getCount() - 1) {
            selectedIndex = pagerAdapter.getCount() - 1;
            return;
        }
        selectedIndex++;
        viewPager.setCurrentItem(selectedIndex);
        // The argument picks the event: 1 logs a scroll switch, 2 a page switch, and other values
        // log nothing.
        if (position == 1)
            trackEvent(WebConfig.TrackingEvents.fortuneAnalysisScrollSwitch, selectedIndex);
        else if (position == 2)
            trackEvent(WebConfig.TrackingEvents.fortuneAnalysisPageSwitch, selectedIndex);
    }

    @Override
    public void onPageScrollStateChanged2(int position) {
        // Moves one page back; at index 0 or below it resets to 0 and returns without an event.
        if (selectedIndex <= 0) {
            selectedIndex = 0;
            return;
        }
        selectedIndex--;
        viewPager.setCurrentItem(selectedIndex);
        if (position == 1) {
            trackEvent(WebConfig.TrackingEvents.fortuneAnalysisScrollSwitch, selectedIndex);
        } else if (position == 2) {
            trackEvent(WebConfig.TrackingEvents.fortuneAnalysisPageSwitch, selectedIndex);
        }
    }
}
