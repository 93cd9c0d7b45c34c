/*
 * Hosts the sample fortune section: a tabbed ViewPager holding DailyFortuneFragment,
 * LiuYueYunChengFragment, MeiNianYunChengFragment and DayunLiunianFragment, each created with this
 * fragment as its callback. When a tab is selected, the fragment may offer to turn on local push.
 * It then uses the current contact's PurchaseStatus to decide whether to show the floating paid
 * overlay for that tab, and logs an analytics event. Callbacks from the parent and from the
 * children can switch tabs, preselect a year or month in the shown child, step the inherited
 * selectedIndex forward or back, or pass visibility down. initView needs rootView already
 * inflated, and viewInitialized records that it has finished.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.lifecycle.tracker.ClickTracker;
import com.google.android.material.tabs.TabLayout;
import com.talvavan.lib.base.tabs.TabPagerAdapter;
import com.talvavan.lib.base.utils.AppPrefs;
import com.velviria.lib.jieyizhuanqu.util.LoadingViewUtil;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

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

/**
 * 运程发展（示例版）
 */
public class YunChengDevelopExampleFragment extends UserInfoFragment implements NotifyAction, VisionListener, ScrollToFragmentListen {
    protected FrameLayout rootView;
    TabPagerAdapter pagerAdapter;
    public CustomViewPager viewPager;
    private String[] titles;
    /**
     * Set at the end of initView. setUserVisibleHint rebuilds only while this is still false.
     */
    boolean viewInitialized = false;
    /**
     * Set by onUpdataUser. It lets setUserVisibleHint rebuild even when more than one contact
     * exists, provided no build has finished yet.
     */
    boolean needRefresh = false;
    protected boolean showBadge;

    /**
     * Inflates the loading-background stub and adds a loading view over rootView, then removes
     * both 2300 ms later on the main thread. Inflating replaces the stub in the hierarchy, so this
     * can run only once per inflated rootView: a second lookup finds no stub.
     */
    protected void showLoadingAnimation() {
        View loadingBg = ((ViewStub)rootView.findViewById(R.id.loadingBg)).inflate();
        final View loadingView = LoadingViewUtil.addLoadingView(getContext(), rootView);
        Observable.timer(2300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        LoadingViewUtil.removeLoadingView(rootView, loadingView);
                        rootView.removeView(loadingBg);
                    }
                });
    }


    /**
     * Turns a tab position into an analytics label. Positions 0 to 3 pick the daily, monthly,
     * yearly and ten-year labels. Any other position falls into the default, which shares the
     * position-3 label. Any exception, for example from getActivity() returning null after detach,
     * is caught and printed, so a logging failure does not reach the caller.
     */
    protected void sendFortuneEvent(String event, int position) {
        try {
            String label;
            switch (position) {
                default:
                case 3:
                    label = "十年大运";
                    break;
                case 0:
                    label = "每日运程";
                    break;
                case 1:
                    label = "每月运程";
                    break;
                case 2:
                    label = "每年运程";
                    break;
            }
            MobclickAgent.onEvent(getActivity().getApplicationContext(), event, label);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeFragmentListen(int index) {
        viewPager.setCurrentItem(index);
    }

    protected void initView() {
        showLoadingAnimation();
        titles = getResources().getStringArray(R.array.bazi_yuncheng_develop_fragment_title);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.setTitles(titles);
        // The order in which fragments are added fixes tab indices 0 to 3. onPageSelected,
        // notifyCurrentItemCheck and the badge code all test those indices as numbers.
        pagerAdapter.addFragment(DailyFortuneFragment.newInstance(this, true));
        pagerAdapter.addFragment(LiuYueYunChengFragment.newInstance(true, this));
        pagerAdapter.addFragment(MeiNianYunChengFragment.newInstance(this,true));
        pagerAdapter.addFragment(DayunLiunianFragment.newInstance(true, this));
        viewPager = (CustomViewPager) rootView.findViewById(R.id.baZiPersonAnalyzeViewPager);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps every page's fragment attached while the user moves between tabs.
        viewPager.setOffscreenPageLimit(4);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {



            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the inherited selectedIndex equal to the tab actually shown, so
                // onPageSelected2 and onPageScrollStateChanged2 step from the right place.
                selectedIndex = i;
                ((BaZiMainActivity) getActivity()).getViewPager().setScrollable(false);
                // The push prompt appears only when local push is off and AppPrefs allows the
                // dialog. Both buttons are tracked, but only the positive button turns push on.
                if (!AppPrefs.getInstance().isLocalPushEnable()) {
                    //未开启通知
                    if (AppPrefs.getInstance().shouldShowPushDialog()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setNegativeButton(R.string.eightcharacters_delete_dialog_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ClickTracker.trackDialogClick(dialog, which);
                            }
                        });

                        builder.setPositiveButton(R.string.eightcharacters_delete_dialog_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ClickTracker.trackDialogClick(dialog, which);
                                AppPrefs.getInstance().setLocalPushEnable(true);
                            }
                        });
                        builder.setMessage(R.string.bazi_haoping_text1);
                        builder.show();
                    }
                }

                // For the sample contact, the content children are hidden and the method returns
                // early, so no fortuneSecondClick event is logged.
                if (UserTools.isExample(getContext())) {
                    hideContentChildren();
                    return;
                } else {
                    // Tab 0 never shows the paid overlay. For tabs 1 and 2, the purchase check
                    // follows the year the child has selected: exactly the first hard-coded year
                    // checks that year, and any other year checks the second hard-coded year. Tab
                    // 3 checks a single group purchase.
                    if (i == 0) {
                        contentLayout.setVisibility(View.GONE);
                        hideContentChildren();
                    } else {
                        ContactWrapper contactWrapper = UserTools.getCurrentContact(getContext());
                        PurchaseStatus purchaseStatus = new PurchaseStatus(contactWrapper);
                        // The overlay container is hidden first, and showContentChild then decides
                        // which child to present for the unpaid case.
                        contentLayout.setVisibility(View.GONE);

                        if (i == 1) {// 流月运程
                            LiuYueYunChengFragment fragment = (LiuYueYunChengFragment) pagerAdapter.getFragment(i);
                            if (fragment.selectedYear == 2018) {
                                if (purchaseStatus.hasAnyMonthPurchasedIn2018()) {
                                    hideContentChildren();
                                } else {
                                    showContentChild(i);
                                }
                            } else {
                                if (purchaseStatus.hasAnyMonthPurchasedIn2019()) {
                                    hideContentChildren();
                                } else {
                                    showContentChild(i);
                                }
                            }
                        } else if (i == 2) {// 每年运程
                            MeiNianYunChengFragment fragment = (MeiNianYunChengFragment) pagerAdapter.getFragment(i);
                            if (fragment.selectedYear == 2018) {
                                if (purchaseStatus.hasYearPurchased(2018)) {
                                    hideContentChildren();
                                } else {
                                    showContentChild(i);
                                }
                            } else {
                                if (purchaseStatus.hasYearPurchased(2019)) {
                                    hideContentChildren();
                                } else {
                                    showContentChild(i);
                                }
                            }
                        } else if (i == 3) {// 大运流年
                            if (purchaseStatus.hasGroupSixPurchased()) {
                                hideContentChildren();
                            } else {
                                showContentChild(i);
                            }
                        }
                    }
                }

                // Logged for every non-sample contact on each tab selection, including tab 0.
                sendFortuneEvent(WebConfig.TrackingEvents.fortuneSecondClick, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.baZiPersonAnalyzeTabLayout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //调整标签边距以及判断是否显示小红点
        TabLayoutUtils.setUpIndicatorWidth(tabLayout, 18, 18);
        // The badge binds to child 2 of the tab strip, which is the MeiNianYunChengFragment tab by
        // the order added above. Tapping it hides the badge and records through HotDotUtil that
        // the dot was closed.
        showBadge = HotDotUtil.isShowYunChengHotDot(getActivity());
        if (showBadge) {
            final QBadgeView badge = new QBadgeView(getActivity());
            ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
            View theViewPagerBar = viewGroup.getChildAt(2);
            badge.bindTarget(theViewPagerBar).setBadgeNumber(-1);
            badge.getTargetView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackViewClick(v);
                    badge.hide(true);
                    HotDotUtil.closeYunChengHotDot(getActivity());
                }
            });
        }

        viewInitialized = true;
    }

    @Override
    public void notifyCurrentItemCheck(CustomViewPager customViewPager) {
        // The add-person view is refreshed only when more than one contact exists. When the last
        // tab (index 3) is shown, swiping on the passed-in pager is turned off.
        if (UserTools.getContactCount(getContext()) > 1) {
            updateAddPersonVisibility();
        }
        if (customViewPager != null && viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem == 3) {
                customViewPager.setScrollable(false);
            }
            MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_Fortune_Click");

        }
    }

    @Override
    public void notifyToDoSomething(int position) {
        // Positions at or above the number of attached page views are ignored. With all four pages
        // kept alive, positions 0 to 3 pass.
        if (position >= viewPager.getChildCount()) {
            return;
        }
        viewPager.setCurrentItem(position);

        // After the switch, the shown child gets default selections: year index 0 and month 0 for
        // LiuYueYunChengFragment, and year index 1 for MeiNianYunChengFragment.
        Fragment fragment = pagerAdapter.getCurrentFragment();
        if (fragment instanceof LiuYueYunChengFragment) {
            ((LiuYueYunChengFragment) fragment).selectYearMonth(0, 0);
        } else if (fragment instanceof MeiNianYunChengFragment) {
            ((MeiNianYunChengFragment) fragment).selectYear(1);
        }
    }

    @Override
    public void notifyToDoSomething(int position, String where) {
        if (position >= viewPager.getChildCount()) {
            return;
        }
        viewPager.setCurrentItem(position);
        // An empty where switches the tab but keeps whatever the child had already selected.
        if (TextUtils.isEmpty(where)) {
            return;
        }
        Fragment fragment = pagerAdapter.getCurrentFragment();
        if (fragment instanceof LiuYueYunChengFragment) {
            int yearIndex = 0;
            int month = 0;
            // A six-character where is split into a four-digit year and a two-digit month. The
            // year index is the year minus the first hard-coded year, so that year gives 0 and the
            // next year gives 1. Any other length falls back to index 0 and month 0. A non-numeric
            // part makes Integer.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(where) && where.length() == 6) {
                yearIndex = Integer.valueOf(where.substring(0, 4)) - 2018;
                month = Integer.valueOf(where.substring(4, 6));
            }
            ((LiuYueYunChengFragment) fragment).selectYearMonth(yearIndex, month);
        } else if (fragment instanceof MeiNianYunChengFragment) {
            // Only the exact text of the second year selects index 1. Any other non-empty value
            // selects 0.
            int yearIndex = "2019".equals(where) ? 1 : 0;
            ((MeiNianYunChengFragment) fragment).selectYear(yearIndex);

        }
    }

    @Override
    public void notifyToTakePhoto(Bitmap bitmap, boolean isViewPower, int module, int position) {
        // Passes the tab titles along so the shared image can be matched with the tab at position.
        saveShareImage(bitmap, isViewPower, module, titles, position);
    }

    @Override
    protected View getCurrentView() {
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the view itself. The
        // layout root must be a FrameLayout for the cast.
        rootView = (FrameLayout) inflater.inflate(R.layout.bazi_person_analyze, container, false);
        return rootView;
    }

    @Override
    public void onUpdataUser() {
        // needRefresh only has an effect while viewInitialized is still false; after the first
        // build, no later hint rebuilds the view.
        needRefresh = true;
        initUserInfo(rootView);
        updateAddPersonVisibility();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // contentLayout is the overlay container that onPageSelected hides and shows; it comes
        // from the same view that initView has just built.
        contentLayout = (FrameLayout) view.findViewById(R.id.bazi_person_float_Ft);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            onVisible(isVisibleToUser);
            // The first visible hint builds the view only if initView has not finished and there
            // is at most one contact or a user update is pending. Exceptions, such as a missing
            // context, are caught and printed.
            if (isVisibleToUser && (!viewInitialized)) {
                if (UserTools.getContactCount(getContext()) <= 1 || needRefresh) {
                    initView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisible(boolean isVisibleToUser) {
        if (pagerAdapter != null) {
            // The current child must implement VisionListener, otherwise this cast throws
            // ClassCastException; that exception is caught in setUserVisibleHint.
            VisionListener vl = (VisionListener) pagerAdapter.getCurrentFragment();
            if (vl != null) {
                vl.onVisible(isVisibleToUser);
            }
        }
    }

    @Override
    public void onPageSelected2(int type) {

        // Moves one tab forward. At the last index (count minus 1) it clamps and returns without
        // moving or logging. With four pages, selectedIndex 1 becomes 2. setCurrentItem also fires
        // onPageSelected, which sets selectedIndex again and logs its own event.
        if (selectedIndex >= pagerAdapter.getCount() - 1) {// 防止越界
            selectedIndex = pagerAdapter.getCount() - 1;
            return;
        }

        selectedIndex++;
        viewPager.setCurrentItem(selectedIndex);

        String event;
        // Type 1 logs a scroll switch and type 2 a page switch. Any other type still moves the
        // page but logs nothing here.
        switch (type) {
            case 1:
                event = WebConfig.TrackingEvents.fortuneAnalysisScrollSwitch;
                break;
            case 2:
                event = WebConfig.TrackingEvents.fortuneAnalysisPageSwitch;
                break;
            default:
                return;
        }

        sendFortuneEvent(event, selectedIndex);
    }

    @Override
    public void onPageScrollStateChanged2(int type) {

        // The backward counterpart of onPageSelected2. At index 0 it clamps and returns. From
        // index 2 it moves to 1 and logs the event for the new position.
        if (selectedIndex <= 0) {// 防止越界
            selectedIndex = 0;
            return;
        }

        selectedIndex--;
        viewPager.setCurrentItem(selectedIndex);

        String event;
        switch (type) {
            case 1:
                event = WebConfig.TrackingEvents.fortuneAnalysisScrollSwitch;
                break;
            case 2:
                event = WebConfig.TrackingEvents.fortuneAnalysisPageSwitch;
                break;
            default:
                return;
        }

        sendFortuneEvent(event, selectedIndex);
    }
}
