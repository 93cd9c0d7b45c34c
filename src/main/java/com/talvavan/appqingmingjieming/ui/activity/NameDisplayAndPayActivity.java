/*
 * Hosts the name-result screen for one user case: a ViewPager of tabs where each tab shows either
 * a name list or a pay page, chosen from unlock flags kept in a local archive. Loading runs from
 * the user case to the archive, then to the server pay-tab list, then to
 * TabPagerAdapter.refreshTabs, which rebuilds every tab fragment from those flags. Purchases go
 * through NameV3PayHelper. Its unlock callback and the results of child screens set a flag on the
 * archive, save it and rebuild the tabs. A broadcast receiver, the bottom banners and the tab
 * strip all move the pager between pages.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.pay.IPay;
import com.talvavan.appqingmingjieming.pay.NameV3PayHelper;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager;
import com.talvavan.appqingmingjieming.repository.singleton.PayManager;
import com.talvavan.appqingmingjieming.ui.dialog.MiniProgramGuideDialog;
import com.talvavan.appqingmingjieming.ui.dialog.NamePayGuideDialogFragment;
import com.talvavan.appqingmingjieming.ui.dialog.PayAgainDialog;
import com.talvavan.appqingmingjieming.ui.dialog.PayPackageDialog;
import com.talvavan.appqingmingjieming.ui.fragment.NameListNameFragment;
import com.talvavan.appqingmingjieming.ui.fragment.NamePayCommonFragment;
import com.talvavan.appqingmingjieming.ui.fragment.DaJiNamePayFragment;
import com.talvavan.appqingmingjieming.ui.fragment.NamePayFragment;
import com.talvavan.appqingmingjieming.ui.fragment.TianJiangPayFragment;
import com.talvavan.appqingmingjieming.ui.fragment.FuGuiPayFragment;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameUserCaseViewModel;
import com.talvavan.lib.base.BaseTalvavanActivity;
import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.name.bean.ApiPayTab;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.NameBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.utils.AppStateUtils;
import com.talvavan.lib.base.utils.RomUtils;
import com.talvavan.lib.base.widget.tablayout.WeTabLayout;
import com.talvavan.lib.base.widget.tablayout.WeTabSelectedListener;
import com.talvavan.pay.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oms.mmc.fastlist.helper.FastListHelper;
import oms.mmc.fastlist.view.TopBarView;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.util.AppSetupUtil;
import oms.mmc.util.MMCUtil;

/**
 * Serves as listener for NameListNameFragment and NamePayGuideDialogFragment and as the IPay
 * target, so payment requests, success notices and tab jumps from those parts arrive here.
 */
public class NameDisplayAndPayActivity extends BaseTalvavanActivity implements NameListNameFragment.OnListFragmentInteractionListener, IPay, NamePayGuideDialogFragment.OnGoToModeListener {

    //我的收藏跳回
    private boolean isBackToCollection = false;
    //标记返回

    private boolean isBackMark = false;
    //部分机型需两次回到页面才算标记成功
    private int isComeBackTwice = 0;

    //大吉敏模式标记使用
    private boolean isUsedDaJiMingMode = false;
    private boolean isUsedTuiJianJiMingMode = false;

    private ViewPager viewPager;
    private WeTabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;

    private UserCaseBean userCase;
    private NameUserCaseViewModel viewModel;

    /**
     * 进入页面时传入的模式
     */
    private String intentMode;
    /**
     * 进入这个 Activity 时，默认选中的 tab 的 code
     */
    private String payDefaultTab;

    private TabSwitchReceiver tabReceiver;
    /**
     * Full pay-tab list from the server, as last delivered to loadPayTabs. The adapter builds its
     * tabs and fragments from it, so it is null until that callback has run.
     */
    private ApiPayTab payTabs;
    /**
     * Subset of payTabs holding only entries with is_tab equal to 1, rebuilt on every successful
     * load.
     */
    private ApiPayTab visibleTabs;

    /**
     * Local archive for the user case. Its unlock flags decide whether each tab shows names or a
     * pay page, and every success handler writes to it and saves it back through archiveDb.
     */
    private BaseArchiveBean archive;

    private NameV3PayHelper payHelper;//支付代理
    private String currentPayType = "天降吉名";//当前支付的类型 默认为天降吉名
    /**
     * Code of the tab selected when the tabs load. onFail uses it to work out which pay page the
     * failed purchase came from.
     */
    private String currentPayCode;

    private ArchiveManager archiveDb;

    /**
     * Created on the first package request and reused afterwards.
     */
    private PayPackageDialog packageDialog;

    private PayAgainDialog payAgainDialog;//支付失败挽留弹窗

    /**
     * Both starters put the user case and mode into the extras under the keys parseArguments
     * reads, and start with request code 2. The caller later receives result code 11 from this
     * screen.
     */
    public static void start(Activity context, UserCaseBean userCaseId, String mode) {
        Intent intent = new Intent(context, NameDisplayAndPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userCase", userCaseId);
        bundle.putString("intentMode", mode);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 2);
    }

    /**
     * Like start, but also passes the code of the tab to select once the pay tabs load. Codes that
     * are not among the built tabs fall back as indexOfCode describes.
     */
    public static void startWithPayTab(Activity context, UserCaseBean userCase,
                                       String payDefaultTab, String mode) {
        Intent intent = new Intent(context, NameDisplayAndPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userCase", userCase);
        bundle.putString("payDefaultTab", payDefaultTab);
        bundle.putString("intentMode", mode);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 2);
    }

    /**
     * Order matters here. Arguments are parsed first because every later step uses userCase. The
     * pager adapter is built in initView before initViewModel, because the view model observer
     * eventually calls pagerAdapter.refreshTabs. Without a user case the screen stays empty and no
     * receiver is registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_activity_diaplay_and_pay);
        FastListHelper.init(this);
        initTopBar();
        //根据 savedInstance 或者 arguments，设置必要参数
        parseArguments(savedInstanceState);

        //数据处理的对象
        archiveDb = ArchiveManager.getInstance();

        // 没有用户数据时不继续初始化
        if (userCase == null) {
            return;
        }
        initView();
        initViewModel();
        initPayHelper();

        // Registered only when a user case exists; onDestroy unregisters only when tabReceiver was
        // set, which matches this.
        registerTabReceiver();

        AnalyticsTool.onEvent(getActivity(), "V105_result_page_show");
    }

    /**
     * Listens for four plain action strings, and TabSwitchReceiver maps each one to a pager page.
     */
    private void registerTabReceiver() {
        tabReceiver = new TabSwitchReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("xiaojiming");
        filter.addAction("dajiming");
        filter.addAction("tuijianjiming");
        filter.addAction("tianjiangjiming");
        registerReceiver(tabReceiver, filter);
    }
    // 支付处理
    private void initPayHelper() {
        // Replaces any earlier helper. TabSwitchReceiver calls this again on each broadcast, so
        // the helper in use is always the newest one.
        payHelper = new NameV3PayHelper(this, new NameV3PayHelper.UnlockCallBack() {
            @Override
            public void refreshView(String code, String orderId) {
                // Maps the paid item code to a tab code. "天降吉名" unlocks the tianjiangjiming tab
                // and "预产期_天降吉名" unlocks the qiming_yuchanqi_tianjiang tab. Any other code is
                // handled as the full package, which unlocks all three paid flags.
                if ("天降吉名".equals(code)) {
                    paySuccessByCode("tianjiangjiming");
                } else if ("预产期_天降吉名".equals(code)){
                    paySuccessByCode("qiming_yuchanqi_tianjiang");
                } else {
                    payPackageSuccess();
                }
                MiniProgramGuideDialog.showIfConfigured(getActivity());
            }

            @Override
            public void onFail() {
                // Builds a new fragment for the tab of currentPayCode only to learn the failed
                // page's type and pay point id; this fragment is not added to the pager. If
                // currentPayCode is still null, indexOfCode returns 0 and the first tab is used.
                Fragment fg = pagerAdapter.createFragmentAt(pagerAdapter.indexOfCode(currentPayCode));
                // Only pay pages derived from NamePayCommonFragment get the retry dialog; for a
                // name list fragment the failure handling ends here without any message.
                if (fg instanceof NamePayCommonFragment){
                    if (fg instanceof DaJiNamePayFragment) {
                        EventStats.track("V474_name_list_daji_wanliu_lose" +
                                "|名字列表-大吉名挽留支付失败");
                    } else if (fg instanceof FuGuiPayFragment){
                        EventStats.track("V474_name_list_tuijian_wanliu_pay_lose" +
                                "|名字列表-推荐吉名挽留支付失败");
                    }else if (fg instanceof TianJiangPayFragment){
                        EventStats.track("V474_name_lis_tianjiang_wanliu_pay_lose" +
                                "|名字列表-天降吉名挽留支付失败");
                    }
                    String pointId = ((NamePayCommonFragment) fg).getPayPointId();
                    // The retry button repeats the purchase that matches the page type captured in
                    // fg.
                    payAgainDialog = new PayAgainDialog(getActivity(), new PayAgainDialog.PayAgainCallback() {
                        @Override
                        public void onPayAgain(int payPage) {
                            if (fg instanceof DaJiNamePayFragment){
                                retryDaJiPay();
                            } else if (fg instanceof FuGuiPayFragment){
                                retryTuiJianPay();
                            } else if (fg instanceof TianJiangPayFragment){
                                payTianJiang();
                            }
                        }
                    }, pointId);
                    payAgainDialog.show();
                }
            }
        });
    }

    /**
     * Each top bar item is a list of an icon or text followed by its click listener, wrapped as
     * the only entry of that side's item list.
     */
    private void initTopBar() {
        TopBarView topBarContainer = findViewById(R.id.toolbar);

        List<Object> leftContentList = new ArrayList<>();
        leftContentList.add(R.mipmap.top_back);
        leftContentList.add((View.OnClickListener) this::onBackClick);
        topBarContainer.setLeftItems(Collections.singletonList(leftContentList));
        List<Object> rightContentList = new ArrayList<>();
        rightContentList.add(getString(R.string.name_my_collections));
        rightContentList.add((View.OnClickListener) this::onCollectionClick);
        topBarContainer.setRightItems(Collections.singletonList(rightContentList));
    }

    /**
     * Saved state is used only when it holds a user case; otherwise the launch extras are used. If
     * neither exists the activity finishes, and userCase stays null so onCreate stops early.
     */
    private void parseArguments(Bundle savedInstanceState) {
        Bundle arguments = savedInstanceState;
        if (arguments == null || !arguments.containsKey("userCase")) {
            if (getIntent().getExtras() != null) {
                arguments = getIntent().getExtras();
            }
        }
        if (arguments == null) {
            finish();
            return;
        }
        userCase = (UserCaseBean) arguments.getSerializable("userCase");
        payDefaultTab = arguments.getString("payDefaultTab");
        intentMode = arguments.getString("intentMode");
    }

    private void reloadArchive() {
        loadArchive();
    }

    /**
     * Hands the parsed user case to the view model, then observes it. Each user case the observer
     * receives replaces the field and reloads the archive and tabs.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(NameUserCaseViewModel.class);
        if (userCase != null) {
            viewModel.saveUserCase(userCase);
        }
        observeUserCase();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Sets a flag so that onResume rebuilds every tab when the user comes back from the collection
     * screen.
     */
    private void onCollectionClick(View v) {
        EventStats.track("V474_name_list_collect|名字列表_我的收藏");
        isBackToCollection = true;
        QimingCollectionActivity.start(getActivity());
    }

    /**
     * Tab titles come from a string resource array, not from the server tab list, while the pages
     * come from the adapter; the two line up only by position.
     */
    private void initView() {
        tabLayout = findViewById(R.id.tl_top);
        viewPager = findViewById(R.id.container);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        String[] resArray = getResources().getStringArray(R.array.name_display_and_pay_title);
        List<String> tabNames = Arrays.asList(resArray);
        tabLayout.setTabLayoutIds(R.layout.design_layout_tab_text1);
        tabLayout.setViewPager(viewPager, tabNames);
        tabLayout.setIndicatorResId(R.drawable.name_display_and_pay_tab_indicator);
        tabLayout.setCurrentTab(0);
        // Tapping a tab moves the pager through selectTab, and swiping the pager moves the tab
        // strip back through the page listener below, so both stay on the same index.
        tabLayout.setTabSelectedListener(new WeTabSelectedListener() {
            @Override
            public void onPreTabSelected(View view, int position) {
            }

            @Override
            public void onTabSelected(View view, int position) {
                if (position > pagerAdapter.getCount()) return;
                selectTab(position);
                String key = "";
                // Only positions 1 to 3 are tracked; position 0 returns without an event.
                if (position == 1) {
                    key = "V474_name_list_xiaoji_bottom_tab_daji|名字列表_小吉名_顶部_tab_大吉名";
                }else if (position == 2) {
                    key = "V474_name_list_xiaoji_bottom_tab_fugui|名字列表_小吉名_顶部_tab_富贵吉名";
                }else if (position == 3) {
                    key = "V474_name_list_xiaoji_bottom_tab_tianjiang|名字列表_小吉名_顶部_tab_天降吉名";
                } else {
                    return;
                }
                EventStats.track(key);

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Result 11 is the code this screen reports to its caller; a back press reports it without a
     * payService extra.
     */
    @Override
    public void onBackPressed() {
        setResult(11, new Intent());
        super.onBackPressed();
    }

    private void observeUserCase() {
        if (getActivity() == null) return;
        viewModel.getUserCaseLiveData().observe(this, new Observer<UserCaseBean>() {
            @Override
            public void onChanged(UserCaseBean userCaseBean) {
                userCase = userCaseBean;
                reloadArchive();
            }
        });
    }

    /**
     * 非付费会员跳转支付
     */
    @Override
    public void payPackage() {
        // Does nothing before initPayHelper has run. The package result comes back through the
        // helper's refreshView callback.
        if (payHelper != null) {
            currentPayType = "套餐";
            payHelper.payPackage(userCase);
        }
    }

    @Override
    public void goToTuiJianJiMing() {
        if (pagerAdapter == null || tabLayout == null) {
            return;
        }
        // If tuijianjiming is not among the built tabs, indexOfCode falls back to position 2.
        int index = pagerAdapter.indexOfCode("tuijianjiming");
        tabLayout.setCurrentTab(index);
    }

    @Override
    public void goToTianJiangJiMing() {
        if (pagerAdapter == null || tabLayout == null) {
            return;
        }
        // If tianjiangjiming is not among the built tabs, indexOfCode falls back to position 3.
        int index = pagerAdapter.indexOfCode("tianjiangjiming");
        tabLayout.setCurrentTab(index);
    }

    /**
     * 大吉名支付
     */
    private void retryDaJiPay() {
        // Used only by the retry dialog. Unlike payTianJiang and payPackage, it leaves
        // currentPayType unchanged.
        if (payHelper != null) {
            payHelper.payZixuan(userCase);
        }
    }

    /**
     * 推荐名支付
     */
    private void retryTuiJianPay() {
        if (payHelper != null) {
            payHelper.payTuijian(userCase);
        }
    }

    @Override
    public void payTianJiang() {
        // payHelper is created only after onCreate has a user case, so this null check also covers
        // the isYuChanQi call below.
        if (payHelper != null) {
            currentPayType = "天降吉名";
            payHelper.payJixiang(userCase);

            if (userCase.isYuChanQi()) {
                MobclickAgent.onEvent(getActivity(), "yuchan_tianjiang_topay_click");
            }
        }
    }

    /**
     * Unlocks all three paid flags at once, saves the archive and rebuilds every tab so that
     * locked pay pages become name lists. The archive must already be loaded.
     */
    @Override
    public void payPackageSuccess() {
        Intent intent = new Intent();
        intent.putExtra("payService", "allpay");
        setResult(11, intent);
        AnalyticsTool.onEventWithLabel(getActivity(), "V100_name_list", "购买套餐成功解锁");

        archive.getUnlock().setDajiming(1);
        archive.getUnlock().setTuijianjiming(1);
        archive.getUnlock().setTianjiangjiming(1);
        archiveDb.saveArchive(archive);
        pagerAdapter.refreshTabs();
    }

    /**
     * Cases without a break fall through. The plain codes dajiming, tuijianjiming and
     * tianjiangjiming record their event and then share the unlock step of the pre-birth code
     * below them. For example, "dajiming" tracks an event, sets the dajiming flag and rebuilds the
     * tabs; "yuchanqi_daji" does the same without the event. jingxuanjiming sets the dajiming flag
     * and gaofenjiming sets the tuijianjiming flag.
     */
    @Override
    public void paySuccessByCode(String code) {
        // 把支付信息传给前一页
        Intent intent = new Intent();
        intent.putExtra("payService", code);
        setResult(11, intent);
        switch (code) {
            case "dajiming":
                EventStats.track("V474_name_list_daji_pay_succed|名字列表-大吉名成功");
            case "yuchanqi_daji":
                archive.getUnlock().setDajiming(1);
                pagerAdapter.refreshTabs();
                break;
            case "tuijianjiming":
                EventStats.track("V474_name_list_fugui_zhifu_succed|名字列表_富贵吉名支付成功");
            case "yuchanqi_tuijian":
                archive.getUnlock().setTuijianjiming(1);
                pagerAdapter.refreshTabs();
                break;
            case "tianjiangjiming":
                EventStats.track("V474_name_lis_tianjiang_pay_succed|名字列表-天降吉名支付成功");
            case "qiming_yuchanqi_tianjiang":
                archive.getUnlock().setTianjiangjiming(1);
                pagerAdapter.refreshTabs();
                break;
            case "jingxuanjiming":
                EventStats.track("V474_name_list_daji_pay_succed|名字列表-大吉名成功");
                archive.getUnlock().setDajiming(1);
                pagerAdapter.refreshTabs();
                break;
            case "gaofenjiming":
                EventStats.track("V474_name_list_fugui_zhifu_succed|名字列表_富贵吉名支付成功");
                archive.getUnlock().setTuijianjiming(1);
                pagerAdapter.refreshTabs();
                break;
        }
        // Runs even when no case matched, so an unknown code still sets the result and saves the
        // archive without changing any flag.
        archiveDb.saveArchive(archive);
    }

    /**
     * userCase and payTabs must already be set; payTabs is filled by loadPayTabs.
     */
    @Override
    public void showPayPackageDialog() {
        if (userCase.isYuChanQi()) {
            MobclickAgent.onEvent(getActivity(), "yuchan_taocan_click");
        } else {
            MobclickAgent.onEvent(this, "V100_taocanxinao", "taocan_xinao");
        }
        // The dialog is built from the full server tab list on first use and only shown again
        // after that, so a tab list reloaded later does not reach it.
        if (packageDialog == null) {
            packageDialog = PayPackageDialog.newInstance(this, payTabs.getData());
        } else {
            packageDialog.showDialog(this);
        }
        AnalyticsTool.onEventWithLabel(getActivity(), "V100_name_list", "购买套餐");
    }

    /**
     * Request code 1 with result 13 carries a payService extra from a child screen. "paypackage"
     * unlocks everything, any other value is handled as a tab code, and a missing extra only
     * rebuilds the tabs. The result is then also passed to the pay helper and to each fragment the
     * adapter holds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 13 && data != null) {
            String payService = data.getStringExtra("payService");
            if (payService != null) {
                if (payService.equals("paypackage")) {
                    payPackageSuccess();
                } else {
                    paySuccessByCode(payService);
                }
            } else {
                if (pagerAdapter != null) {
                    pagerAdapter.refreshTabs();
                }
            }
        }
        // 交给支付代理处理
        if (payHelper != null) {
            payHelper.onActivityResult(requestCode, resultCode, data);
        }

        if (pagerAdapter != null) {
            for (Fragment fragment : pagerAdapter.getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Keeps three parallel lists, titles, codes and fragments, indexed by page position and
     * rebuilt together. FragmentPagerAdapter normally keeps fragments by tag and reattaches them,
     * so this adapter adds logic that replaces pages after a refresh instead of reusing them.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;
        private List<String> titles;
        private List<String> codes;
        private List<Fragment> fragments;

        /**
         * One flag per page position, 0 to 3. refreshTabs sets these flags, and instantiateItem
         * clears each one once that page has been swapped for a new fragment.
         */
        private boolean[] pendingRefresh = {false, false, false, false};
        /**
         * Number of upcoming getItemPosition calls that still answer POSITION_NONE.
         */
        private int pendingRefreshCount = 0;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
            titles = new ArrayList<>();
            codes = new ArrayList<>();
            fragments = new ArrayList<>();
        }

        /**
         * Finds the server tab whose code sits at the given position and builds a fresh fragment
         * for it. Returns null if no server tab has that code.
         */
        private Fragment createFragmentAt(int index) {
            for (ApiPayTab.DataBean tab : payTabs.getData()) {
                if (tab.getCode().equals(codes.get(index))) {
                    return createFragment(tab);
                }
            }
            return null;
        }

        /**
         * Chooses between the name list and a pay page from the archive's unlock flags, and a flag
         * of 1 gives NameListNameFragment. Several codes share a flag. dajiming, yuchanqi_daji and
         * jingxuanjiming read the dajiming flag; tuijianjiming, yuchanqi_tuijian and gaofenjiming
         * read tuijianjiming; tianjiangjiming and qiming_yuchanqi_tianjiang read tianjiangjiming.
         */
        private Fragment createFragment(ApiPayTab.DataBean tab) {
            switch (tab.getCode()) {
                case "xiaojiming":
                    // The free tab has no flag and shows the name list.
                    return NameListNameFragment.newInstance(userCase, tab, archive.getUnlock(), intentMode, archive.getUnlock().isPayAllNameTypes());
                case "dajiming":
                    if (archive.getUnlock().getDajiming() == 1) {
                        return NameListNameFragment.newInstance(userCase, tab, archive.getUnlock(), intentMode, archive.getUnlock().isPayAllNameTypes());
                    } else {
                        return DaJiNamePayFragment.newInstance(userCase, tab.getPay_id(), tab.getCode(),
                                archive.getUnlock().isPayAllNameTypes());
                    }
                case "tuijianjiming":
                    if (archive.getUnlock().getTuijianjiming() == 1) {
                        return NameListNameFragment.newInstance(userCase, tab, archive.getUnlock(), intentMode, archive.getUnlock().isPayAllNameTypes());
                    } else {
                        return FuGuiPayFragment.newInstance(userCase, tab.getPay_id(), tab.getCode(), archive.getUnlock().isPayAllNameTypes());
                    }
                case "tianjiangjiming":
                    if (archive.getUnlock().getTianjiangjiming() == 1) {
                        return NameListNameFragment.newInstance(userCase, tab, archive.getUnlock(), intentMode, archive.getUnlock().isPayAllNameTypes());
                    } else {
                        return TianJiangPayFragment.newInstance(userCase, tab.getPay_id(), tab.getCode(), archive.getUnlock().isPayAllNameTypes());
                    }
                // While locked, the pre-birth daji and tuijian codes show the generic
                // NamePayFragment rather than a dedicated pay page.
                case "yuchanqi_daji":
                    if (archive.getUnlock().getDajiming() == 1) {
                        return NameListNameFragment.newInstance(userCase, tab, archive.getUnlock(), intentMode, archive.getUnlock().isPayAllNameTypes());
                    } else {
                        return createGuideFragment(tab, archive.getUnlock().isPay());
                    }
                case "yuchanqi_tuijian":
                    if (archive.getUnlock().getTuijianjiming() == 1) {
                        return NameListNameFragment.newInstance(userCase, tab, archive.getUnlock(), intentMode, archive.getUnlock().isPayAllNameTypes());
                    } else {
                        return createGuideFragment(tab, archive.getUnlock().isPay());
                    }
                case "jingxuanjiming":
                    if (archive.getUnlock().getDajiming() == 1) {
                        return NameListNameFragment.newInstance(userCase, tab, archive.getUnlock(), intentMode, archive.getUnlock().isPayAllNameTypes());
                    } else {
                        return DaJiNamePayFragment.newInstance(userCase, tab.getPay_id(), tab.getCode(),
                                archive.getUnlock().isPayAllNameTypes());
                    }
                case "gaofenjiming":
                    if (archive.getUnlock().getTuijianjiming() == 1) {
                        return NameListNameFragment.newInstance(userCase, tab, archive.getUnlock(), intentMode, archive.getUnlock().isPayAllNameTypes());
                    } else {
                        return FuGuiPayFragment.newInstance(userCase, tab.getPay_id(), tab.getCode(), archive.getUnlock().isPayAllNameTypes());
                    }
                case "qiming_yuchanqi_tianjiang":
                    if (archive.getUnlock().getTianjiangjiming() == 1) {
                        return NameListNameFragment.newInstance(userCase, tab, archive.getUnlock(), intentMode, archive.getUnlock().isPayAllNameTypes());
                    } else {
                        return TianJiangPayFragment.newInstance(userCase, tab.getPay_id(), tab.getCode(), archive.getUnlock().isPayAllNameTypes());
                    }
                // Unknown codes also get NamePayFragment, built with the archive's isPay value.
                default: {
                    return createGuideFragment(tab, archive.getUnlock().isPay());
                }
            }
        }

        private Fragment createGuideFragment(ApiPayTab.DataBean tab, boolean payAllNameTypes) {
            return NamePayFragment.newInstance(tab, payAllNameTypes);
        }

        public List<String> getTitles() {
            return titles;
        }

        public List<Fragment> getFragments() {
            return fragments;
        }

        /**
         * Returns the first position whose code matches. When the code is not among the tabs,
         * dajiming, tuijianjiming and tianjiangjiming map to 1, 2 and 3, and any other code maps
         * to 0. A null code throws inside the try and also gives 0. For example, when
         * payDefaultTab is absent from the launch extras, the first tab is selected. A fallback
         * position can be at or past getCount, and loadPayTabs checks for this.
         */
        private int indexOfCode(String code) {
            try {
                for (int i = 0; i < codes.size(); i++) {
                    if (code.equals(codes.get(i))) {
                        return i;
                    }
                }
                if (code.equals("dajiming")) {
                    return 1;
                }
                if (code.equals("tuijianjiming")) {
                    return 2;
                }
                if (code.equals("tianjiangjiming")) {
                    return 3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Call this after the archive flags or payTabs change. It marks all four positions for
         * replacement, rebuilds the three lists with new fragments, then notifies the pager.
         */
        private void refreshTabs() {
            pendingRefresh = new boolean[]{true, true, true, true};
            rebuildTabs();
            notifyDataSetChanged();
        }

        /**
         * Replaces the lists instead of clearing them, so a caller still holding a list from
         * getTitles or getFragments keeps the old one.
         */
        private void rebuildTabs() {
            titles = new ArrayList<>();
            codes = new ArrayList<>();
            fragments = new ArrayList<>();
            for (ApiPayTab.DataBean tab : payTabs.getData()) {
                if (tab.getIs_tab() == 1
                        && (tab.getCode().equals("xiaojiming") || tab.getCode().equals("dajiming"))
                        || tab.getCode().equals("tuijianjiming")
                        || tab.getCode().equals("tianjiangjiming")) {
                    // Only tabs that pass the code and is_tab check above become pages, in server
                    // order. Titles, codes and fragments are appended together so they stay
                    // aligned by position.
                    titles.add(tab.getName());
                    codes.add(tab.getCode());
                    fragments.add(createFragment(tab));
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTitles().get(position);
        }

        @Override
        public void notifyDataSetChanged() {
            // Arms getItemPosition so that each current page is reported as gone once, which makes
            // the pager destroy and re-create every page.
            pendingRefreshCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // After that many calls it falls back to the default answer, so later data-set checks
            // keep pages in place.
            if (pendingRefreshCount > 0) {
                pendingRefreshCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass reattaches any fragment already stored under this page's tag. A page
            // marked in pendingRefresh therefore has that fragment removed and a newly built one
            // added under the same tag, in a single transaction. commitAllowingStateLoss lets this
            // run even after the activity state has been saved.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (pendingRefresh[position]) {
                // 需要刷新的位置换成新建的 Fragment
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(fragment);
                fragment = createFragmentAt(position);
                long fragId = getItemId(position);
                String tag = makeFragmentName(container.getId(), fragId);
                ft.add(container.getId(), fragment, tag);
                ft.attach(fragment);
                ft.commitAllowingStateLoss();
                pendingRefresh[position] = false;
            }
            // Writing the live page back keeps getItem and getFragments pointing at the fragment
            // that is actually shown.
            fragments.set(position, fragment);
            return fragment;
        }

        /**
         * Uses the same tag format FragmentPagerAdapter uses, so its own lookup in later
         * instantiateItem calls finds the replacement.
         */
        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }
    }

    // 加载本地档案
    private void loadArchive() {
        // Stores the current user case, then reads the contact by its archive id and converts it
        // to an archive bean.
        ArchiveManager.getInstance().saveUserCase(userCase);
        archive = archiveDb.toArchiveBean(archiveDb.getContact(userCase.getArchiveId()));
        // When there is no archive the pay tabs are never requested, so the pager stays empty.
        if (archive == null) {
            Toast.makeText(getActivity(), "档案数据有误，请重新进入", Toast.LENGTH_LONG).show();
            return;
        }
        // The pre-birth flag is copied from the user case each time, not taken from stored data.
        archive.setYuChanQi(userCase.isYuChanQi());
        loadPayTabs();
    }

    /**
     * 获取可供购买的 tab 并刷新页面
     */
    private void loadPayTabs() {
        // Runs on every user case update, so the tab list and the pager are rebuilt each time.
        PayManager.getInstance().requestPayTab(this, new PayManager.CallBack2() {
            @Override
            public void Success(ApiPayTab data) {
                payTabs = data;
                // visibleTabs is filled by hand with a success code and message and holds only
                // entries with is_tab equal to 1.
                visibleTabs = new ApiPayTab();
                List<ApiPayTab.DataBean> tabs = new ArrayList<>();
                for (ApiPayTab.DataBean tab : payTabs.getData()) {
                    if (tab.getIs_tab() == 1) {
                        tabs.add(tab);
                    }
                }
                visibleTabs.setCode(200);
                visibleTabs.setMsg("处理成功");
                visibleTabs.setData(tabs);
                // Must run before the default tab lookup, because indexOfCode and getCount read
                // the lists that refreshTabs rebuilds.
                pagerAdapter.refreshTabs();
                List<ApiPayTab.DataBean> dataBeans = payTabs.getData();
                if (dataBeans != null && dataBeans.size() > 0) {
                    // Example: payDefaultTab "tianjiangjiming" absent from codes, with three built
                    // tabs, gives index 3. That fails 3 < 3, so neither currentPayCode nor the tab
                    // changes. A null payDefaultTab gives 0 and selects the first tab.
                    int tabIndex = pagerAdapter.indexOfCode(payDefaultTab);
                    if (tabIndex < pagerAdapter.getCount()) {
                        currentPayCode = pagerAdapter.codes.get(tabIndex);
                        tabLayout.setCurrentTab(tabIndex);
                    }
                }
            }
        });
    }

    /**
     * 评价回来,判断一下标记是否有效
     */
    private void handleMarkResult() {
        if (viewPager != null) {
            // The mark is evaluated only on the first page and only when AppStateUtils.isEnabled()
            // is false. Otherwise it is dropped, because onResume clears isBackMark after this
            // call.
            if (AppStateUtils.isEnabled() || viewPager.getCurrentItem() != 0) {
                return;
            }
        }

        if (!AppStateUtils.isFlagSet()) {
            return;
        }

        // The state is reset before checkUsageTime decides. A true answer rebuilds the tabs; a
        // false one also calls setFlagV(false) and shows a failure toast.
        AppStateUtils.resetState();
        if (AppStateUtils.checkUsageTime()) {
            ToastUtil.showToast(this, "评价成功");
            pagerAdapter.refreshTabs();
        } else {
            AppStateUtils.setFlagV(false);
            ToastUtil.showToast(this, "评价失败");
        }
    }

    /**
     * 跳转去评价
     */
    @Override
    public void goToMark() {
        // Sets isBackMark so that onResume evaluates the result on return, then resets
        // AppStateUtils state before opening the market.
        isBackMark = true;
        AppStateUtils.finishAndReset();
        MMCUtil.goToMarket(this);
    }

    @Override
    public void onAnalysis(NameBean nameBean, boolean isMan) {

        String type = "";
        String key = "";
        // Maps the current page position, not a tab code, to the code and label that are sent
        // along. Positions above 3 keep empty strings.
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == 0) {
            key = "xiaojiming";
            type = "小吉名";
        } else if (currentItem == 1) {
            key = "jingxuanjiming";
            type = "大吉名";
        } else if (currentItem == 2) {
            key = "gaofenjiming";
            type = "富贵吉名";
        } else if (currentItem == 3) {
            key = "tuijianjiming";
            type = "天降吉名";
        }
        //仅打点
        AnalyticsTool.onEventWithLabel(getActivity(), "V105_name_analysis_page_show ", type);
        // Writes the chosen given name onto the shared user case before the analysis screen opens.
        userCase.setGivenName(nameBean.getGivenNamesString());
        NameAnalysisActivity.startWithNameBean(this, userCase,
                nameBean, true, key, intentMode, isMan);
    }

    /**
     * 点击底部 banner 切换 tab
     *
     * @param key tab 的 code
     */
    @Override
    public void onSelectTab(String key) {
        AnalyticsTool.onEventWithLabel(getActivity(), "V100_name_list", "小吉_" + key);
        // The three paid codes use fixed positions 1 to 3 and record a tracking event. Other keys
        // go through indexOfCode, which returns 0 when the key is not found.
        int index = 0;
        if ("dajiming".equals(key)) {
            index = 1;
            EventStats.track("V474_name_list_xiaoji_daji_banner|名字列表_小吉名_底部大吉起名banner");
        } else if ("tuijianjiming".equals(key)) {
            index = 2;
            EventStats.track("V474_name_list_xiaoji_fugui_banner|名字列表_小吉名_底部富贵起名banner");
        } else if ("tianjiangjiming".equals(key)) {
            index = 3;
            EventStats.track("V474_name_list_xiaoji_tianjiang_banner|名字列表_小吉名_底部天降起名banner");
        } else {
            index = pagerAdapter.indexOfCode(key);
        }
        selectTab(index);
    }

    private void selectTab(int index) {
        // Ignored until initView has run.
        if (viewPager == null) return;
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Counts pauses only on MIUI and only while a mark is pending; onResume acts when the
        // count reaches 2.
        if (isBackMark && RomUtils.isMiui()) {
            isComeBackTwice++;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trace on MIUI: goToMark opens the market and the pause makes the count 1, and the next
        // resume does nothing. After one more pause the count is 2, and the following resume
        // evaluates the mark and resets both fields. Other systems evaluate on the first resume.
        if (isBackMark) {
            if (RomUtils.isMiui()) {
                if (isComeBackTwice == 2) {
                    handleMarkResult();
                    isBackMark = false;
                    isComeBackTwice = 0;
                }
            } else {
                handleMarkResult();
                isBackMark = false;
            }
        }
        // A return from the collection screen rebuilds every tab.
        if (isBackToCollection) {
            isBackToCollection = false;
            if (pagerAdapter != null) {
                pagerAdapter.refreshTabs();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only NamePayFragment pages are told about the restart.
        List<Fragment> fragments = pagerAdapter.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof NamePayFragment) {
                ((NamePayFragment) fragment).onRestart();
            }
        }
    }

    /**
     * 收到切换 tab 的广播后切到对应页面
     */
    private class TabSwitchReceiver extends BroadcastReceiver {
        /**
         * Ignores actions with no name and actions that arrive while finishing. For cases that are
         * not pre-birth the page comes from indexOfCode; for pre-birth cases the fixed positions
         * 1, 2 and 3 are used.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null || isFinishing()) return;
            // Recreates the pay helper on each broadcast, replacing the previous one.
            initPayHelper();
            if ("xiaojiming".equals(action)) {
                int index = !userCase.isYuChanQi() ?
                        pagerAdapter.indexOfCode("dajiming") : 1;
                if (viewPager == null) return;
                viewPager.setCurrentItem(index);

            } else if ("dajiming".equals(action)) {
                int index = !userCase.isYuChanQi() ?
                        pagerAdapter.indexOfCode("dajiming") : 1;
                if (viewPager == null) return;
                viewPager.setCurrentItem(index);

            } else if ("tuijianjiming".equals(action)) {
                int index = !userCase.isYuChanQi() ?
                        pagerAdapter.indexOfCode("tuijianjiming") : 2;
                if (viewPager == null) return;
                viewPager.setCurrentItem(index);

            } else if ("tianjiangjiming".equals(action)) {
                int index = !userCase.isYuChanQi() ?
                        pagerAdapter.indexOfCode("tianjiangjiming") : 3;
                if (viewPager == null) return;
                viewPager.setCurrentItem(index);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers the early return in onCreate, where no receiver was registered because there was
        // no user case.
        if (tabReceiver != null) {
            unregisterReceiver(tabReceiver);
        }

        if (isUsedDaJiMingMode) {
            int openTime = (int) AppSetupUtil.get(this, "openDaJiMingModeTime", 1);
            openTime += 1;
            AppSetupUtil.put(this, "openDaJiMingModeTime", openTime);
            isUsedDaJiMingMode = false;
        }
        if (isUsedTuiJianJiMingMode) {
            int openTime = (int) AppSetupUtil.get(this, "openTuiJianJiMingModeTime", 1);
            openTime += 1;
            AppSetupUtil.put(this, "openTuiJianJiMingModeTime", openTime);
            isUsedTuiJianJiMingMode = false;
        }
    }
}
