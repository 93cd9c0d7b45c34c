/*
 * Shows the analysis screen for one Chinese name: a header with its characters, pinyin,
 * five-element badges, score and type, a tab pager of analysis pages, a collect toggle and the
 * unlock and payment entry points. A caller packs the case and name into a Bundle through a static
 * start method, and onCreate binds the views, reads that Bundle and seeds two view models. The
 * view models' LiveData then drive the work. A case change leads to refreshTitle, which fetches
 * unlock records, rebuilds the archive and builds the tabs. A name change leads to loadScore,
 * which fills the header and asks the core name service for a score. A payment result arrives
 * through onActivityResult or the pay helper, sets unlock flags on archiveBean and rebuilds the
 * pager; a back press hands the bought service to the caller.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.binding.ActivityAnalysisBinding;
import com.talvavan.appqingmingjieming.pay.IPay;
import com.talvavan.appqingmingjieming.pay.NameV3PayHelper;
import com.talvavan.appqingmingjieming.pay.RecordOrderRepository;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager;
import com.talvavan.appqingmingjieming.repository.db.control.NameCollectProvider;
import com.talvavan.appqingmingjieming.ui.fragment.NameAnalysisZiXingFragment;
import com.talvavan.appqingmingjieming.ui.fragment.NameDetailPopularFragment;
import com.talvavan.appqingmingjieming.ui.fragment.NameListNameFragment;
import com.talvavan.appqingmingjieming.ui.fragment.NameSanCaiWuGeFragment;
import com.talvavan.appqingmingjieming.ui.fragment.NameYinLvZiXingFragment;
import com.talvavan.appqingmingjieming.ui.fragment.XiyongshenFragment;
import com.talvavan.appqingmingjieming.ui.fragment.ZodiacFragment;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameUserCaseViewModel;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameViewModel;
import com.talvavan.appqingmingjieming.utils.NameAnalysisButtonHelper;
import com.talvavan.appqingmingjieming.utils.OnlineConfigUtils;
import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.name.bean.ApiScoreBean;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.NameBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.utils.ToastUtils;
import com.talvavan.lib.base.widget.AppBarStateChangeListener;
import com.talvavan.lib.base.widget.FontTextView;
import com.talvavan.lib.base.widget.tablayout.WeTabLayout;
import com.talvavan.lib.base.widget.tablayout.WeTabSelectedListener;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.service.manager.ServiceManager;
import com.talvavan.service.name.corename.CoreNameService;
import com.talvavan.service.name.corename.DataCallBack;
import com.velviria.name.core.bean.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oms.mmc.fast.base.BaseFastActivity;
import oms.mmc.fastlist.helper.FastListHelper;
import oms.mmc.fastlist.view.TopBarView;
import oms.mmc.tools.AnalyticsTool;

/**
 * 姓名解析结果
 */
public class NameAnalysisActivity extends BaseFastActivity<ActivityAnalysisBinding> implements NameListNameFragment.OnListFragmentInteractionListener, NameAnalysisZiXingFragment.OnListFragmentInteractionListener, IPay {

    /**
     * Set in onCreate from online config. When true the pager has five pages and no three-talents
     * page, and tabTitlesWithoutSancai is used; when false it has six pages and uses tabTitles.
     */
    private boolean withoutSancai;

    /**
     * Inner (non-static) adapter: it reads withoutSancai, openGenderAnalysis, tabTitles and
     * pendingRefresh from the enclosing activity, so those must be set before it is constructed.
     */
    public class NameAnalysisPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private FragmentManager fragmentManager;
        /**
         * Number of upcoming getItemPosition calls that must still answer POSITION_NONE after a
         * data change.
         */
        private int pendingCount = 0;

        public NameAnalysisPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
            // Builds the full page list at once, so tabTitles or tabTitlesWithoutSancai must
            // already be loaded (initView does this before creating the adapter).
            loadFragments();
        }

        /**
         * Maps a pager position to a new fragment for the current layout. With the three-talents
         * page, positions 0 to 5 are XiyongshenFragment, NameAnalysisZiXingFragment,
         * ZodiacFragment, NameSanCaiWuGeFragment, NameYinLvZiXingFragment and
         * NameDetailPopularFragment. Without it, position 3 becomes NameYinLvZiXingFragment and 4
         * becomes NameDetailPopularFragment. The first three pages take openGenderAnalysis at
         * build time, so a later change to that flag reaches only newly built pages.
         */
        private Fragment buildFragment(int position) {
            if (!withoutSancai) {
                if (position == 0) {
                    return XiyongshenFragment.newInstance(openGenderAnalysis);
                } else if (position == 1) {
                    return NameAnalysisZiXingFragment.newInstance(openGenderAnalysis);
                } else if (position == 2) {
                    return ZodiacFragment.newInstance(openGenderAnalysis);
                } else if (position == 3) {
                    return NameSanCaiWuGeFragment.Companion.newInstance();
                } else if (position == 4) {
                    return NameYinLvZiXingFragment.Companion.newInstance();
                } else if (position == 5) {
                    return NameDetailPopularFragment.Companion.create();
                }
            } else {
                if (position == 0) {
                    return XiyongshenFragment.newInstance(openGenderAnalysis);
                } else if (position == 1) {
                    return NameAnalysisZiXingFragment.newInstance(openGenderAnalysis);
                } else if (position == 2) {
                    return ZodiacFragment.newInstance(openGenderAnalysis);
                } else if (position == 3) {
                    return NameYinLvZiXingFragment.Companion.newInstance();
                } else if (position == 4) {
                    return NameDetailPopularFragment.Companion.create();
                }
            }
            // Any position past the layout's last page falls back to a plain ZodiacFragment.
            return new ZodiacFragment();
        }


        /**
         * Recreates the page list, then notifies, which makes every current page report
         * POSITION_NONE so ViewPager tears pages down and instantiates them again.
         */
        private void refreshAdapter() {
            loadFragments();
            notifyDataSetChanged();
        }

        /**
         * Builds one fragment per tab title, so the page count always equals the length of the
         * title array in use. For example, a six-title array with withoutSancai false gives six
         * pages.
         */
        private void loadFragments() {
            fragments = new ArrayList<>();

            if (!withoutSancai) {
                for (int i = 0; i < tabTitles.length; i++) {
                    fragments.add(buildFragment(i));
                }
            } else {
                for (int i = 0; i < tabTitlesWithoutSancai.length; i++) {
                    fragments.add(buildFragment(i));
                }
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        /**
         * After notifyDataSetChanged, the first pendingCount calls return POSITION_NONE, one per
         * page, so ViewPager drops each page. Later calls fall back to the default answer, which
         * keeps pages in place.
         */
        @Override
        public int getItemPosition(Object object) {
            if (pendingCount > 0) {
                pendingCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        /**
         * If the page's pendingRefresh flag is set, the fragment FragmentPagerAdapter found or
         * created is swapped for a freshly built one under the same tag in a single transaction,
         * and the flag is cleared so the swap happens once. pendingRefresh is indexed by position,
         * so it needs an entry for every page.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (pendingRefresh[position]) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(fragment);

                fragment = buildFragment(position);
                long itemId = getItemId(position);
                // The tag matches the one FragmentPagerAdapter uses for its own fragments, so a
                // later super.instantiateItem for this position finds the replacement and not the
                // removed fragment.
                String fragmentName = makeFragmentName(container.getId(), itemId);
                transaction.add(container.getId(), fragment, fragmentName);
                transaction.attach(fragment);
                // commit is asynchronous: the new fragment is returned at once, but it joins the
                // FragmentManager only when the transaction runs.
                transaction.commit();
                pendingRefresh[position] = false;
            }
            return fragment;
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        /**
         * Arms pendingCount with the current page count before the superclass asks ViewPager to
         * re-query positions, so each existing page answers POSITION_NONE once.
         */
        @Override
        public void notifyDataSetChanged() {
            pendingCount = getCount();
            super.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the list helper before any views are looked up below.
        FastListHelper.setup(this);

        // Registers the collect observer first. The observer field is assigned when the instance
        // is constructed, so it exists here, and onDestroy unregisters the same object.
        initCollectProvider();

        // 判断是否隐藏三才五格tab
        withoutSancai = OnlineConfigUtils.isSancaiTabHidden();

        // 初始化View
        familyNameLayout = findViewById(R.id.vFamilyNameLayout2);
        givenNameLayout = findViewById(R.id.vGivenNameLayout2);

        nameHorizontalLayout = findViewById(R.id.vNameHorizontalLayout);
        scoreAndTypeLayout = findViewById(R.id.vNameScoreAndType_layout);

        familyPinyinView1 = findViewById(R.id.vFamilyNamePinYin1);
        familyPinyinView2 = findViewById(R.id.vFamilyNamePinYin2);
        givenPinyinView1 = findViewById(R.id.vGivenNamePinYin1);
        givenPinyinView2 = findViewById(R.id.vGivenNamePinYin2);

        familyWuxingView1 = findViewById(R.id.vWuxingFamilyName1);
        familyWuxingView2 = findViewById(R.id.vWuxingFamilyName2);
        givenWuxingView1 = findViewById(R.id.vWuxingGivenName1);
        givenWuxingView2 = findViewById(R.id.vWuxingGivenName2);

        familyNameView1 = findViewById(R.id.vFamilyName1);
        familyNameView2 = findViewById(R.id.vFamilyName2);
        givenNameView1 = findViewById(R.id.vGivenName1);
        givenNameView2 = findViewById(R.id.vGivenName2);

        // Bound before readArguments, which sets this icon's background from the stored collect
        // state.
        collectIcon = findViewById(R.id.vAnalysisNameCollection_iv);
        collectIcon.setOnClickListener(this::onCollectClick);

        typeView = findViewById(R.id.tv_type);
        scoreView = findViewById(R.id.vAnalysisNameScore);
        nextButton = findViewById(R.id.tv_bottom);
        teacherButton = findViewById(R.id.vAnalysisTeacherBtn);
        teacherIcon = findViewById(R.id.vAnalysisTeacherIcon);
        teacherTipView = findViewById(R.id.vAnalysisTeacherTip_tv);
        nextButton.setOnClickListener(v -> onNextClick(v));

        // Must be assigned before readArguments, which loads the case's archive through it.
        archiveRecordControl = ArchiveManager.getInstance();

        // 付款帮助类
        initPayHelper();
        // 标题栏
        initTopBar();
        // 读取姓名信息
        readArguments(savedInstanceState);
        // 初始化ViewModel
        initViewModels();

        EventStats.track("V474_list_name_analysis_enter|姓名分析页总数");

    }

    /**
     * collectProvider backs every isCollected, save and remove call. The observer is not for
     * descendant URIs (false), so only changes reported on CONTENT_URI itself trigger it.
     */
    private void initCollectProvider() {
        collectProvider = new NameCollectProvider(getActivity());
        getContentResolver().registerContentObserver(NameCollectProvider.CONTENT_URI, false, collectObserver);
    }

    @Override
    protected void onDestroy() {
        getContentResolver().unregisterContentObserver(collectObserver);
        super.onDestroy();
    }

    /**
     * Runs on the thread that created this Handler, which is the thread that constructs the
     * activity. On each change it replaces userInfoList with a fresh list read from the provider.
     */
    private ContentObserver collectObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            if (userInfoList != null) userInfoList.clear();
            userInfoList = collectProvider.getCollects();
        }
    };

    private NameUserCaseViewModel userCaseViewModel;
    private NameViewModel nameViewModel;

    private TextView nextButton;
    private ConstraintLayout teacherButton;
    private AppCompatImageView teacherIcon;
    private FontTextView teacherTipView;

    private UserCaseBean userCase;
    private NameBean nameBean;
    private BaseArchiveBean archiveBean;

    private boolean isFromInputAnalysis;
    /**
     * Set from the archive's unlock state after each record fetch, and forced to true when a
     * payment result arrives in onActivityResult.
     */
    private boolean paid = true;
    /**
     * Starts true, but readArguments always overwrites it from the Bundle, where a missing key
     * reads as false, and then from the case's gender index.
     */
    private boolean openGenderAnalysis = true;
    private String payDefaultTab;
    private String intentMode;

    private TopBarView topBar;
    private WeTabLayout tabLayout;
    private ViewPager viewPager;
    private ConstraintLayout topView;
    private NameAnalysisPagerAdapter pagerAdapter;

    private String[] tabTitles;
    private String[] tabTitlesWithoutSancai;

    private ArchiveManager archiveRecordControl;
    /**
     * Field initializer, so the key is whatever this instance's toString returns; it is fixed per
     * activity instance and sent with every unlock-record fetch.
     */
    private String payKey = toString();
    private int payType = 1;
    private NameV3PayHelper payHelper;

    private AppBarStateChangeListener appBarListener;
    private TextView titleView;
    private AppCompatImageView collectIcon;

    private FontTextView scoreView;
    private FontTextView typeView;
    private ConstraintLayout scoreAndTypeLayout;
    private ConstraintLayout nameHorizontalLayout;

    /**
     * Records which service was bought on this screen; -1 means none. onActivityResult sets it and
     * onBackPressedSupport reads it and resets it.
     */
    private int selectedPayIndex = -1;
    /**
     * One flag per pager position, six entries to cover the larger layout; a true entry makes
     * instantiateItem rebuild that page.
     */
    private boolean[] pendingRefresh = new boolean[]{false, false, false, false, false, false};

    private UserInfo userInfo;
    private NameCollectProvider collectProvider;
    private List<UserInfo> userInfoList;
    /**
     * Mirrors the collect icon; onCollectToggle reads it to choose between removing and saving.
     */
    private boolean collected = true;

    @Override
    protected ActivityAnalysisBinding createBinding() {
        return ActivityAnalysisBinding.inflate(getLayoutInflater());
    }

    /**
     * Rebuilds the tab titles, the top margin, a new pager adapter and the tab bindings.
     * fetchUnlockRecord calls it after each successful record fetch, so each fetch replaces the
     * adapter and resets the tabs.
     */
    @Override
    public void initView() {
        tabTitles = getResources().getStringArray(R.array.name_analysis_tabs_title);
        tabTitlesWithoutSancai = getResources().getStringArray(R.array.name_analysis_tabs_title_without_sancai);

        tabLayout = findViewById(R.id.tl_top);
        viewPager = findViewById(R.id.container);

        topView = findViewById(R.id.top_view);
        CollapsingToolbarLayout.LayoutParams mParams = (CollapsingToolbarLayout.LayoutParams) topView.getLayoutParams();
        // Pushes the content below the top bar by its measured height, or by 0 when topBar is not
        // yet bound.
        mParams.setMargins(0, topBar != null ? topBar.getMeasuredHeight() : 0, 0, 0);
        topView.setLayoutParams(mParams);
        pagerAdapter = new NameAnalysisPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setTabLayoutIds(R.layout.design_layout_tab_text1);
        // The title list passed to the tab layout must match the adapter's page list, so both
        // branches key off the same withoutSancai flag used in loadFragments.
        if (!withoutSancai) {
            for (int i = 0; i < tabTitles.length; i++) {
                tabLayout.setViewPager(viewPager, Arrays.asList(tabTitles));
            }
        } else {
            for (int i = 0; i < tabTitlesWithoutSancai.length; i++) {
                tabLayout.setViewPager(viewPager, Arrays.asList(tabTitlesWithoutSancai));
            }

        }
        tabLayout.setIndicatorResId(R.drawable.name_analysis_tab_indicator);
        tabLayout.setTabSelectedListener(new WeTabSelectedListener() {
            @Override
            public void onPreTabSelected(View view, int position) {

            }

            @Override
            public void onTabSelected(View view, int position) {
                // Besides moving the pager, this is the only place currentTab changes. The bottom
                // button text depends on whether the selected tab is the last page: with six
                // pages, position 5 gets the wrap-around text.
                if (position <= pagerAdapter.getCount()) {
                    selectTab(position);
                    currentTab = position;
                    if (currentTab == pagerAdapter.getCount() - 1) {
                        nextButton.setText("没有下一项了，返回第一项");
                    } else {
                        nextButton.setText("查看下一项分析");
                    }
                }

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes the pager instead of tapping a
                // tab.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        payHelper.onActivityResult(requestCode, resultCode, data);
        boolean isPay = false;

        if (requestCode == 2 && resultCode == 11) {
            isPay = true;

            // Marked as paid before the data checks, so a result with no data or no payService
            // still sets paid even though it returns early.
            paid = isPay;
            if (data == null) return;
            String payService = data.getStringExtra("payService");
            if (payService == null) return;
            // Each service string sets its unlock flags and the index that onBackPressedSupport
            // maps back to a string. "allpay" opens all three and gives index 4, which is reported
            // back as "paypackage". An unknown string changes no flag or index, but the archive is
            // still saved and the pager still refreshed.
            switch (payService) {
                case "dajiming":
                    archiveBean.getUnlock().setDajiming(1);
                    selectedPayIndex = 1;
                    break;
                case "tianjiangjiming":
                    archiveBean.getUnlock().setTianjiangjiming(1);
                    selectedPayIndex = 3;
                    break;
                case "qiming_yuchanqi_tianjiang":
                    archiveBean.getUnlock().setTianjiangjiming(1);
                    selectedPayIndex = 7;
                    break;
                case "tuijianjiming":
                    archiveBean.getUnlock().setTuijianjiming(1);
                    selectedPayIndex = 2;
                    break;
                case "yuchanqi_daji":
                    archiveBean.getUnlock().setDajiming(1);
                    selectedPayIndex = 5;
                    break;
                case "yuchanqi_tuijian":
                    archiveBean.getUnlock().setTuijianjiming(1);
                    selectedPayIndex = 6;
                    break;
                case "allpay":
                    archiveBean.getUnlock().setDajiming(1);
                    archiveBean.getUnlock().setTuijianjiming(1);
                    archiveBean.getUnlock().setTianjiangjiming(1);
                    selectedPayIndex = 4;
                    break;
            }
            // Persists the new unlock flags so a later getContact or toArchiveBean read sees them.
            archiveRecordControl.saveArchive(archiveBean);
            // Clears every rebuild flag, in the size of the current layout, before refreshing, so
            // instantiateItem does no tag swap during this refresh.
            if (!withoutSancai) {
                pendingRefresh = new boolean[]{false, false, false, false, false, false};

            } else {
                pendingRefresh = new boolean[]{false, false, false, false, false};
            }
            pagerAdapter.refreshAdapter();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Sets result code 13 only when an archive with unlock data exists. With selectedPayIndex
        // still -1 the intent carries no payService extra. The index is reset on every back press,
        // so a purchase is reported once.
        if (archiveBean != null) {
            Intent intent = new Intent();
            if (archiveBean.getUnlock() != null) {
                switch (selectedPayIndex) {
                    case 1:
                        intent.putExtra("payService", "dajiming");
                        break;
                    case 2:
                        intent.putExtra("payService", "tuijianjiming");
                        break;
                    case 3:
                        intent.putExtra("payService", "tianjiangjiming");
                        break;
                    case 4:
                        intent.putExtra("payService", "paypackage");
                        break;
                    case 5:
                        intent.putExtra("payService", "yuchanqi_daji");
                        break;
                    case 6:
                        intent.putExtra("payService", "yuchanqi_tuijian");
                        break;
                    case 7:
                        intent.putExtra("payService", "qiming_yuchanqi_tianjiang");
                        break;
                }
                setResult(13, intent);
            }
        }
        selectedPayIndex = -1;

        super.onBackPressedSupport();
    }

    private void initPayHelper() {
        // On payment success, re-fetches unlock records with isRefresh true, which opens all
        // unlock flags, rebuilds the pager and opens NameDisplayAndPayActivity. Nothing runs when
        // userCase is null. Failure is ignored.
        payHelper = new NameV3PayHelper(this, new NameV3PayHelper.UnlockCallBack() {
            @Override
            public void refreshView(String key, String payType) {
                // 支付成功回调
                if (userCase != null) {
                    fetchUnlockRecord(true, openGenderAnalysis);
                }

            }

            @Override
            public void onFail() {
                // 支付失败回调
            }
        });
    }

    /**
     * Index of the selected pager page. Only the tab-selected listener updates it; onNextClick
     * reads it.
     */
    private int currentTab = 0;

    private void initTopBar() {
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        topBar = findViewById(R.id.tv_title);
        // The top bar takes one left-button config as a list: the icon resource first, then its
        // click listener.
        List<Object> configs = new ArrayList<>();
        configs.add(R.mipmap.top_back);
        configs.add((View.OnClickListener) v -> onBackClick(v));
        topBar.setLeftButtons(Collections.singletonList(configs));
        titleView = topBar.findViewById(R.id.vTopBarTitle);
        ViewGroup.LayoutParams params = titleView.getLayoutParams();
        // The title wraps its content and scrolls horizontally, so a long name stays on one line
        // next to its gender icon.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        titleView.setLayoutParams(params);
        titleView.setHorizontallyScrolling(true);
        titleView.setCompoundDrawablePadding(5);

        // 根据 appBarLayout 的折叠状态切换标题
        appBarListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Collapsed shows the full name with an icon chosen from the gender index, where 0
                // gives the female icon and any other index the male one. Expanded and the
                // in-between state show the default title with no icon.
                if (userCase == null) return;
                if (state == State.COLLAPSED) {  //折叠状态
                    titleView.setText(userCase.getName().getNames());
                    if (userCase.getGender().getIndex() == 0) {
                        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.name_ic_gender_female, 0);
                    } else {
                        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.name_ic_gender_male, 0);
                    }

                } else if (state == State.EXPANDED) { //展开状态
                    titleView.setText(R.string.name_analysis);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                } else {//其他
                    titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    titleView.setText(R.string.name_analysis);
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(appBarListener);
    }

    /**
     * Like the other start methods, this only launches when context is an Activity, with request
     * code 1 so the caller receives the result code 13 set on back press. It is the only one that
     * passes openAnalyzeGender. The others leave it unset, so it reads as false unless the gender
     * index overrides it.
     */
    public static void startWithNameBean(Context context, UserCaseBean userCase, NameBean nameBean, Boolean isCollection,
                                         String payDefaultTab, String intentMode, boolean openAnalyzeGender) {
        Intent starter = new Intent(context, NameAnalysisActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userCase", userCase);
        bundle.putSerializable("nameDisplay", nameBean);
        bundle.putBoolean("Collection", isCollection);
        bundle.putString("payDefaultTab", payDefaultTab);
        bundle.putString("intentMode", intentMode);
        bundle.putBoolean("openAnalyzeGender", openAnalyzeGender);
        starter.putExtras(bundle);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(starter, 1);
        }
    }

    public static void startFromInputAnalysis(Context context, UserCaseBean userCase, NameBean nameBean, Boolean isCollection, boolean isFromInputAnalysis, String payDefaultTab, String intentMode) {
        Intent starter = new Intent(context, NameAnalysisActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userCase", userCase);
        bundle.putSerializable("nameDisplay", nameBean);
        bundle.putBoolean("Collection", isCollection);
        bundle.putBoolean("isFromInputAnalysis", isFromInputAnalysis);
        bundle.putString("payDefaultTab", payDefaultTab);
        bundle.putString("intentMode", intentMode);
        starter.putExtras(bundle);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(starter, 1);
        }
    }

    /**
     * Passes no name, so nameBean stays null and loadScore does nothing until setupName or
     * onAnalysis supplies one.
     */
    public static void startCollectionCase(Context context, UserCaseBean userCase, Boolean isCollection, String payDefaultTab, String intentMode) {
        Intent starter = new Intent(context, NameAnalysisActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userCase", userCase);
        bundle.putBoolean("Collection", isCollection);
        bundle.putString("payDefaultTab", payDefaultTab);
        bundle.putString("intentMode", intentMode);
        starter.putExtras(bundle);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(starter, 1);
        }
    }

    /**
     * Delegates with a null name and the input-analysis flag, so a collected case can still record
     * an analysis once a name arrives.
     */
    public static void startCollectionCaseFromInput(Context context, UserCaseBean userCase, Boolean isCollection,
                                                    boolean isFromInputAnalysis, String payDefaultTab, String intentMode) {
        startFromInputAnalysis(context, userCase, null, isCollection, isFromInputAnalysis, payDefaultTab, intentMode);
    }

    private void readArguments(Bundle savedInstanceState) {
        // Intent extras win over saved state; with neither, the activity finishes and no field
        // below is set.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : savedInstanceState;
        if (bundle == null) {
            finish();
            return;
        }
        userCase = (UserCaseBean) bundle.getSerializable("userCase");
        nameBean = (NameBean) bundle.getSerializable("nameDisplay");
        payDefaultTab = bundle.getString("payDefaultTab");
        intentMode = bundle.getString("intentMode");
        openGenderAnalysis = bundle.getBoolean("openAnalyzeGender");
        isFromInputAnalysis = bundle.getBoolean("isFromInputAnalysis");

        if (userCase != null) {

            // A known gender index overrides the Bundle flag: 1 turns gender analysis on, 0 turns
            // it off, and any other index keeps the Bundle value.
            if (userCase.getGender().getIndex() == 1) {
                openGenderAnalysis = true;
            } else if (userCase.getGender().getIndex() == 0) {
                openGenderAnalysis = false;
            }

            // Builds the record the collect provider uses for lookups and saves. The ID comes from
            // the archive, sex is the gender index, and the default-hour flag is set when the
            // accurate-time index is 0.
            userInfo = new UserInfo();
            userInfo.setID(userCase.getArchiveId());
            userInfo.setSample(false);
            userInfo.setFingerPrint("起名大改版");
            userInfo.birthDay.dateTime = userCase.getBirthday().getDateTime();
            userInfo.birthDay.dateType = userCase.getBirthday().getDateType().getIndex();
            userInfo.sex = userCase.getGender().getIndex();

            userInfo.name.englishName = "";
            userInfo.nameType = 0;
            userInfo.name.familyName = userCase.getName().getFamilyNameChar();
            userInfo.name.givenName = userCase.getName().getGivenNameChar();

            userInfo.setDefaultHour(userCase.getBirthday().getAccurateTime().getIndex() == 0);
            collected = isCollected(userInfo);
            collectIcon.setBackgroundResource(collected ? R.drawable.name_collected : R.drawable.name_uncollect);

            if (userCase != null) {
                // Loads the locally stored archive for this case, so the teacher banner can be
                // bound before any network fetch finishes.
                archiveBean = archiveRecordControl.toArchiveBean(archiveRecordControl.getContact(userCase.getArchiveId()));
            }
            showTeacherBanner();
        }

    }

    /**
     * Called for each new case from the view model. It updates the collapsed title right away,
     * then starts the unlock-record fetch. Here the male icon needs both a non-zero gender index
     * and gender analysis on; otherwise the female icon shows.
     */
    private void refreshTitle() {
        if (userCase == null) return;
        if (appBarListener.getState() == AppBarStateChangeListener.State.COLLAPSED) {  //折叠状态
            titleView.setText(userCase.getName().getNames());
            if (userCase.getGender().getIndex() != 0 && openGenderAnalysis) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.name_ic_gender_male, 0);
            } else {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.name_ic_gender_female, 0);
            }
        }

        loadUnlockState(openGenderAnalysis);


    }

    /**
     * Both view models are scoped to this activity, so the fragments can share the same case and
     * name. Values are pushed only when present, and observers are attached afterwards.
     */
    private void initViewModels() {
        // 用户contact数据
        userCaseViewModel = ViewModelProviders.of(this).get(NameUserCaseViewModel.class);
        if (userCase != null) {
            userCaseViewModel.saveUserCase(userCase);
        }

        // 用户名字数据
        nameViewModel = ViewModelProviders.of(this).get(NameViewModel.class);
        if (nameBean != null) {
            nameViewModel.setNameValue(nameBean);
        }


        // viewModel数据监听
        observeViewModels();
    }

    /**
     * Spells and elements are per character, family characters first, then given ones. With a
     * one-character family name the given characters start at index 1; with a two-character one,
     * at 2. For example, a one-character family and two-character given name use spells 0, 1 and
     * 2. The arrays must have that many entries. Names longer than two characters show only their
     * first two.
     */
    private void fillNameText() {
        if (userCase.getName().getFamilyName().length() <= 1) {
            // Hides the second-character slot of the family name. A one-character family name
            // takes its text from userCase, not from nameBean.
            familyNameLayout.setVisibility(View.GONE);
            familyNameView1.setText(userCase.getName().getFamilyName());
            familyPinyinView1.setText(nameBean.getSpells()[0]);
            setWuxingBackground(familyWuxingView1, nameBean.getElements()[0]);
        } else {
            familyNameView1.setText(nameBean.getFamily_name().get(0).getName());
            familyNameView2.setText(nameBean.getFamily_name().get(1).getName());
            familyPinyinView1.setText(nameBean.getSpells()[0]);
            familyPinyinView2.setText(nameBean.getSpells()[1]);
            setWuxingBackground(familyWuxingView1, nameBean.getElements()[0]);
            setWuxingBackground(familyWuxingView2, nameBean.getElements()[1]);
        }

        if (userCase.getName().getGivenName().length() <= 1) {
            givenNameLayout.setVisibility(View.GONE);
            givenNameView1.setText(userCase.getName().getGivenName());
            if (userCase.getName().getFamilyName().length() <= 1) {
                givenPinyinView1.setText(nameBean.getSpells()[1]);
                setWuxingBackground(givenWuxingView1, nameBean.getElements()[1]);

            } else {
                givenPinyinView1.setText(nameBean.getSpells()[2]);
                setWuxingBackground(givenWuxingView1, nameBean.getElements()[2]);

            }
        } else {
            givenNameView1.setText(nameBean.getGiven_name().get(0).getName());
            givenNameView2.setText(nameBean.getGiven_name().get(1).getName());

            if (userCase.getName().getFamilyName().length() <= 1) {
                givenPinyinView1.setText(nameBean.getSpells()[1]);
                givenPinyinView2.setText(nameBean.getSpells()[2]);
                setWuxingBackground(givenWuxingView1, nameBean.getElements()[1]);
                setWuxingBackground(givenWuxingView2, nameBean.getElements()[2]);

            } else {
                givenPinyinView1.setText(nameBean.getSpells()[2]);
                givenPinyinView2.setText(nameBean.getSpells()[3]);
                setWuxingBackground(givenWuxingView1, nameBean.getElements()[2]);
                setWuxingBackground(givenWuxingView2, nameBean.getElements()[3]);
            }

        }

    }

    /**
     * Skips when the case or name is missing or the name has no characters. Otherwise it fills the
     * header, requests the score asynchronously and refreshes the collect icon at once, without
     * waiting for the score.
     */
    private void loadScore() {

        if (userCase == null || nameBean == null || nameBean.size() == 0) return;

        fillNameText();

        // 请求分析数据
        CoreNameService nameService = ServiceManager.getInstance().getCoreNameService();
        if (nameService != null) {
            nameService.getNameAnalysis(getActivity(), this.userCase, "Score", openGenderAnalysis, new DataCallBack() {
                @Override
                public void get(Object obj) {
                    if (obj instanceof ApiScoreBean) {
                        int scoreValue;
                        String score = String.valueOf(((ApiScoreBean) obj).getZiLiao().getScore().getScoreValue());
                        // Falls back to 80 when the score text is empty.
                        if (!TextUtils.isEmpty(score)) {
                            scoreValue = Integer.parseInt(score);
                        } else {
                            scoreValue = 80;
                        }

                        // Because && binds tighter than ||, "collection" satisfies this first
                        // test, so a collection case gets only these adjustments. For example, 95
                        // becomes 85 and 75 becomes 85.
                        if (payDefaultTab != null && payDefaultTab.equals("xiaojiming") || "collection".equals(payDefaultTab)) {
                            if (scoreValue >= 90 && scoreValue <= 99) {
                                scoreValue = scoreValue - 10;
                            } else if (scoreValue >= 70 && scoreValue <= 79) {
                                scoreValue = scoreValue + 10;
                            }
                        } else if (payDefaultTab != null && payDefaultTab.equals("jingxuanjiming") || "collection".equals(payDefaultTab)) {
                            if (scoreValue >= 80 && scoreValue <= 89) {
                                scoreValue = scoreValue + 10;
                            } else if (scoreValue >= 70 && scoreValue <= 79) {
                                scoreValue = scoreValue + 20;
                            } else if (scoreValue >= 100) {
                                scoreValue = scoreValue - 10;
                            }
                        } else if (payDefaultTab != null && payDefaultTab.equals("gaofenjiming") || "collection".equals(payDefaultTab)) {
                            if (scoreValue >= 90 && scoreValue <= 99) {
                                scoreValue = scoreValue + 10;
                            } else if (scoreValue >= 80 && scoreValue <= 89) {
                                scoreValue = scoreValue + 20;
                            } else if (scoreValue >= 70 && scoreValue <= 79) {
                                scoreValue = scoreValue + 30;
                            }
                        } else if (payDefaultTab != null && payDefaultTab.equals("tuijianjiming") || "collection".equals(payDefaultTab)) {
                            // For "tuijianjiming" every score becomes 120.
                            scoreValue = 120;
                        }
                        // In name-analysis mode or for a collection case, the score-and-type row
                        // is hidden and the name row's margins change to 12 above and 45 below, in
                        // pixels. The type text below is still set.
                        if ("jieming".equals(intentMode) || "collection".equals(payDefaultTab)) {
                            scoreAndTypeLayout.setVisibility(View.GONE);
                            ConstraintLayout.LayoutParams layoutParams =
                                    (ConstraintLayout.LayoutParams) nameHorizontalLayout.getLayoutParams();
                            layoutParams.setMargins(0, 12, 0, 45);
                            nameHorizontalLayout.setLayoutParams(layoutParams);
                        } else {
                            scoreAndTypeLayout.setVisibility(View.VISIBLE);
                        }
                        // The type is derived from the adjusted score, and that adjusted score is
                        // also the one recorded.
                        nameBean.setType(NameBean.Type.getTypeByScore(scoreValue));
                        typeView.setText(nameBean.getType().getScoreValue());
                        recordAnalysis(scoreValue);

                    }
                }
            });
        }

        refreshCollectState();
    }

    private boolean recordSaved = false;

    /**
     * Records only for input-analysis launches, and at most once per activity instance. The flag
     * is set only after a core name service was found. It needs archiveBean, so it must run after
     * an archive has been loaded or defaulted.
     */
    private void recordAnalysis(int score) {
        if (!isFromInputAnalysis) return;
        if (recordSaved) return;

        String familyName = userCase.getName().getFamilyName();
        String givenName = userCase.getName().getGivenName();
        String birthday = userCase.getBirthday().getApiFormat();
        String pinyin = joinWithPipe(nameBean.getSpells());
        String fiveElements = joinWithPipe(nameBean.getElements());
        String contactId = archiveBean.getId();

        CoreNameService nameService = ServiceManager.getInstance().getCoreNameService();
        if (nameService != null) {
            nameService.addNameAnalysisRecord(
                    contactId, familyName, givenName,
                    userCase.getGender().getIndex(), birthday, fiveElements, pinyin, score);
            recordSaved = true;
        }
    }

    /**
     * Joins the values with "|" between them and none at either end. For example, {"a", "b", "c"}
     * gives "a|b|c", one value gives that value, and an empty array gives "".
     */
    private String joinWithPipe(String[] values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            builder.append(values[i]);
            if (i < values.length - 1) {
                builder.append("|");
            }
        }
        return builder.toString();
    }

    /**
     * Sets the badge background for the five element characters. Any other value keeps the current
     * background but still shows the text.
     */
    private void setWuxingBackground(FontTextView fontTextView, String wuxing) {
        if ("金".equals(wuxing)) {
            fontTextView.setBackgroundResource(R.drawable.name_wuxing_jin);
        } else if ("木".equals(wuxing)) {
            fontTextView.setBackgroundResource(R.drawable.name_wuxing_mu);
        } else if ("水".equals(wuxing)) {
            fontTextView.setBackgroundResource(R.drawable.name_wuxing_shui);
        } else if ("火".equals(wuxing)) {
            fontTextView.setBackgroundResource(R.drawable.name_wuxing_huo);
        } else if ("土".equals(wuxing)) {
            fontTextView.setBackgroundResource(R.drawable.name_wuxing_tu);
        }
        fontTextView.setText(wuxing);
    }

    private void loadUnlockState(boolean gender) {
        fetchUnlockRecord(false, gender);
    }

    /**
     * On an empty or missing result it shows a toast and stops, so the tabs are never built for
     * this fetch. Otherwise it reloads all contacts from the result and rebuilds archiveBean for
     * the case. When no archive is found, a default one is made with only the first two levels
     * unlocked.
     */
    private void fetchUnlockRecord(boolean isRefresh, boolean gender) {

        RecordOrderRepository.getInstance().fetchRecordList(getActivity(), payKey, payType, new OnDataCallBack<ResultModel<RecordModel>>() {
            @Override
            public void onCallBack(ResultModel<RecordModel> result) {

                if (result == null || result.getList() == null || result.getList().isEmpty()) {
                    Toast.makeText(getActivity(), "数据加载失败，请重新打开界面", Toast.LENGTH_LONG).show();
                    return;
                }
                archiveRecordControl.clearContacts();
                archiveRecordControl.convertRecords(result);
                // Reads userCase without a null check, so this callback relies on a case having
                // been set before the fetch began.
                if (userCase.getArchiveId() != null) {
                    archiveBean = archiveRecordControl.toArchiveBean(archiveRecordControl.getContact(userCase.getArchiveId()));
                }
                if (archiveBean == null) {
                    archiveBean = new BaseArchiveBean();
                    BaseArchiveBean.UnlockBean unlockBean = new BaseArchiveBean.UnlockBean();
                    unlockBean.setYibanming(1);
                    unlockBean.setXiaojiming(1);
                    unlockBean.setDajiming(0);
                    unlockBean.setTuijianjiming(0);
                    unlockBean.setTianjiangjiming(0);
                    archiveBean.setUnlock(unlockBean);
                }

                showTeacherBanner();

                refreshCollectState();

                // Builds the tabs and pager only after an archive exists, so the pages always see
                // an unlock state.
                initView();
                paid = archiveBean.getUnlock().isPay();

                // The refresh path follows a successful payment: all three paid levels are opened,
                // the pager is rebuilt with no tag swaps, and the name display and pay screen is
                // opened in "jieming" mode.
                if (isRefresh) {
                    if (archiveBean != null) {
                        archiveBean.getUnlock().setDajiming(1);
                        archiveBean.getUnlock().setTuijianjiming(1);
                        archiveBean.getUnlock().setTianjiangjiming(1);
                        if (!withoutSancai) {
                            pendingRefresh = new boolean[]{false, false, false, false, false, false};
                        } else {
                            pendingRefresh = new boolean[]{false, false, false, false, false};
                        }
                        pagerAdapter.refreshAdapter();
                    }

                    NameDisplayAndPayActivity.start(getActivity(), userCase, "jieming");
                }
            }
        });
    }

    public void onDajimingClick() {
        finishWithResult("dajiming");
    }

    @Override
    public void payPackageSuccess() {
    }


    /**
     * The case observer drives refreshTitle and the unlock fetch. The name observer drives
     * loadScore. Both run only while this activity's lifecycle is active.
     */
    private void observeViewModels() {

        // 监听contact变化
        userCaseViewModel.getUserCaseLiveData().observe(this, new Observer<UserCaseBean>() {
            @Override
            public void onChanged(UserCaseBean userCaseBean) {
                userCase = userCaseBean;
                refreshTitle();
            }
        });

        // 监听名字变化
        nameViewModel.getNameLiveData().observe(this, new Observer<NameBean>() {
            @Override
            public void onChanged(NameBean nameBean) {
                NameAnalysisActivity.this.nameBean = nameBean;
                loadScore();
            }
        });

    }

    @Override
    public void payTianJiang() {
        if (payHelper != null) {
            payHelper.payJixiang(userCase);
        }
    }

    public void onTianjiangClick() {

        finishWithResult("tianjiangjiming");

    }

    public void onTuijianClick() {

        finishWithResult("tuijianjiming");

    }

    /**
     * Only in "jieming" or "collection" mode does this open the display-and-pay screen on the
     * requested tab, with "nameAnalysis" as the source. In every mode it then broadcasts an Intent
     * whose action is the mode string, for example "tianjiangjiming", and finishes.
     */
    private void finishWithResult(String mode) {
        if ("jieming".equals(intentMode) || "collection".equals(intentMode)) {
            NameDisplayAndPayActivity.startWithPayTab(this, this.userCase, mode, "nameAnalysis");

        }

        sendBroadcast(new Intent(mode));
        finish();

    }


    @Override
    public void onSelectTab(String tab) {
        AnalyticsTool.onEvent(getActivity(), "V100_jieming_tab", "解名_" + tab);
    }


    @Override
    public void paySuccessByCode(String code) {
    }

    @Override
    public void showPayPackageDialog() {

    }

    @Override
    public void payPackage() {
        if (payHelper != null) {
            payHelper.payPackage(userCase);
        }
    }

    /**
     * Pushes the clicked given name into the case view model, which triggers refreshTitle and a
     * new unlock fetch. The name is pushed only if one was already shown. Then the collect
     * record's characters are updated so the icon matches the new name, and the pager jumps to
     * page 1, the NameAnalysisZiXingFragment page in both layouts.
     */
    @Override
    public void onAnalysis(NameBean clickName, boolean gender) {
        if (userCaseViewModel != null && userCase != null) {
            userCase.setGivenName(clickName.getGivenNamesString());
            userCaseViewModel.saveUserCase(userCase);
        }
        if (nameBean != null && nameViewModel != null) {
            nameViewModel.setNameValue(clickName);
        }
        // 收藏
        if (userInfo != null) {
            userInfo.name.familyName = clickName.getFamilyNamesString().toCharArray();
            userInfo.name.givenName = clickName.getGivenNamesString().toCharArray();
            refreshCollectState();
        }

        selectTab(1);
    }

    @Override
    public void goToMark() {

    }

    /**
     * Needs the case, the name, the icon and the collect record all present; otherwise the icon
     * and the collected flag keep their last state.
     */
    private void refreshCollectState() {
        if (userCase == null || nameBean == null
                || collectIcon == null
                || userInfo == null) {
            return;
        }
        if (isCollected(userInfo)) {
            collectIcon.setBackgroundResource(R.drawable.name_collected);
            collected = true;
        } else {
            collectIcon.setBackgroundResource(R.drawable.name_uncollect);
            collected = false;
        }
    }

    public boolean isCollected(UserInfo userInfo) {
        return collectProvider.isCollected(userInfo);
    }

    /**
     * Does nothing until initView has bound the pager.
     */
    private void selectTab(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }


    private ConstraintLayout familyNameLayout;
    private ConstraintLayout givenNameLayout;
    private FontTextView familyNameView1;
    private FontTextView familyNameView2;
    private FontTextView givenNameView1;
    private FontTextView givenNameView2;

    private AppCompatTextView familyPinyinView1;
    private AppCompatTextView familyPinyinView2;
    private AppCompatTextView givenPinyinView1;
    private AppCompatTextView givenPinyinView2;

    private FontTextView familyWuxingView1;
    private FontTextView familyWuxingView2;
    private FontTextView givenWuxingView1;
    private FontTextView givenWuxingView2;

    @Override
    public void setupName(NameBean name) {
        // Accepts only the first name offered; later calls are ignored once a name is set.
        if (this.nameBean == null) {
            this.nameBean = name;
            if (nameBean != null && nameViewModel != null) {
                nameViewModel.setNameValue(nameBean);
            }
        }

    }


    // 收藏或取消收藏
    private void onCollectClick(View v) {
        onCollectToggle();
    }

    // 底部下一项按钮
    private void onNextClick(View v) {
        // On the last page the button wraps to page 0. Otherwise it advances one page and tracks
        // an event chosen by currentTab as read after selectTab. The two tables differ because the
        // three-talents page exists only in the six-page layout.
        if (currentTab == pagerAdapter.getCount() - 1) {
            selectTab(0);
            EventStats.track("V474_list_name_analysis_chongming_dibu_back|姓名分析_重名分析_底部返回按钮");
        } else {
            selectTab(currentTab + 1);
            if (withoutSancai) {
                if (currentTab == 0) {
                    EventStats.track("V474_list_name_analysis_xiyongshen_dibu_next|姓名分析_喜用神_底部下一项按钮");
                } else if (currentTab == 1) {
                    EventStats.track("V474_list_name_analysis_ziyi_dibu_next|姓名分析_字义内涵_底部下一项按钮");
                } else if (currentTab == 2) {
                    EventStats.track("V474_list_name_analysis_yinlv_dibu_next|姓名分析_音律字型_底部下一项按钮");
                } else if (currentTab == 3) {
                    EventStats.track("V474_list_name_analysis_shengxiao_dibu_next|姓名分析_生肖喜忌_底部下一项按钮");
                }
            } else {
                if (currentTab == 0) {
                    EventStats.track("V474_list_name_analysis_xiyongshen_dibu_next|姓名分析_喜用神_底部下一项按钮");
                } else if (currentTab == 1) {
                    EventStats.track("V474_list_name_analysis_ziyi_dibu_next|姓名分析_字义内涵_底部下一项按钮");
                } else if (currentTab == 2) {
                    EventStats.track("V474_list_name_analysis_yinlv_dibu_next|姓名分析_音律字型_底部下一项按钮");
                } else if (currentTab == 3) {
                    EventStats.track("V474_list_name_analysis_sancaidibu_next|姓名分析_三才分析_底部下一项按钮");
                } else if (currentTab == 4) {
                    EventStats.track("V474_list_name_analysis_shengxiao_dibu_next|姓名分析_生肖喜忌_底部下一项按钮");
                }
            }
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Does nothing without a collect record; otherwise it flips between save and remove according
     * to the collected flag.
     */
    private void onCollectToggle() {
        if (userInfo == null) return;
        if (collected) {
            cancelCollect(userInfo);
        } else {
            collectName(userInfo);
        }
    }

    /**
     * The icon and the flag change before the provider call. The provider's change notification
     * then reaches collectObserver, which reloads the collect list.
     */
    public void collectName(UserInfo userInfo) {
        collectIcon.setBackgroundResource(R.drawable.name_collected);
        collected = true;
        collectProvider.saveCollect(userInfo);
        ToastUtils.showToast(this, R.string.name_collected_success);
        EventStats.track("V474_name_analysis_collect|姓名解析_收藏");
    }

    public void cancelCollect(UserInfo userInfo) {
        collectIcon.setBackgroundResource(R.drawable.name_uncollect);
        collected = false;
        collectProvider.removeCollect(userInfo);
        ToastUtils.showToast(this, R.string.name_cancel_collect);
    }

    /**
     * Binds the unlock buttons only once an archive with unlock data exists. The tracking id
     * passed along depends on whether intentMode is "jieming".
     */
    private void showTeacherBanner() {
        if (archiveBean != null && archiveBean.getUnlock() != null) {
            String clickAgreementId = "jieming".equals(intentMode) ? "V474_name_analysis_xiyong_dajibanner|姓名分析-喜用神200大吉" : "V474_list_name_analysis_xiyongshen_daji_banner|姓名分析-喜用神-大吉banner";
            NameAnalysisButtonHelper.bindUnlockButtons(getActivity(), archiveBean, teacherButton, teacherIcon, teacherTipView, this.userCase, clickAgreementId, intentMode);
        }

    }

}
