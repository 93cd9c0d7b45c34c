/*
 * Shows a list of generated names for one service code (payService) in a RecyclerView, and offers
 * a button and a floating view that lead to the next code's tab or a package purchase. newInstance
 * packs the arguments, onCreate unpacks them, and initView builds the adapter and bottom button
 * from them. initListeners clears the list and asks CoreNameService for names, and the answer
 * lands in handleNames, which caps the list per service code. Adapter callbacks change the name
 * size or the gender flag and call initListeners again, so every toggle sends a fresh request. The
 * hosting context must implement OnListFragmentInteractionListener.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;
import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.repository.singleton.PayContinueManager;
import com.talvavan.appqingmingjieming.ui.activity.MainActivity;
import com.talvavan.appqingmingjieming.ui.adapter.NamesListRcyAdapter;
import com.talvavan.appqingmingjieming.utils.FloatViewHelper;
import com.talvavan.appqingmingjieming.utils.NameBeanConverter;
import com.talvavan.appqingmingjieming.view.CanDragLayout;
import com.talvavan.lib.base.BaseFragment;
import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.name.bean.ApiPayTab;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.NameBean;
import com.talvavan.lib.base.name.bean.NamesApiBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.utils.AppMetaUtils;
import com.talvavan.lib.base.utils.UserPreferences;
import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.pay.ToastUtil;
import com.talvavan.service.manager.ServiceManager;
import com.talvavan.service.name.corename.CoreNameService;
import com.lzy.okgo.cache.CacheMode;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import oms.mmc.bcdialog.config.DialogConfig;
import oms.mmc.repository.ad.AdApi;
import oms.mmc.repository.dto.model.AdBlockModel;
import oms.mmc.repository.dto.model.AdContentModel;
import oms.mmc.repository.dto.model.AdDataModel;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.tools.OnlineData;

public class NameListNameFragment extends BaseFragment {
    /**
     * Read in onCreate from the "limitNamesSize" argument, which newInstance does not put, so
     * Bundle.getInt gives 0 unless a caller adds that key; the value 5 picks a different analytics
     * event.
     */
    private int limitNamesSize = 0;
    /**
     * Set in onAttach and cleared in onDetach; every use checks it for null so clicks after detach
     * do nothing.
     */
    private OnListFragmentInteractionListener listener;
    private NamesListRcyAdapter adapter;
    private String requestField;
    private UserCaseBean userCase;
    private BaseArchiveBean.UnlockBean mUnlockBean;
    private String bottomBtnText;
    private FontButton btnPayPackage;
    private String payService;
    private boolean openAnalyzeGender = true;//分析性别参数，默认为true，点击女性时为false，点击男性时为true，然后重新请求

    /**
     * Stores the tab bean's code as payService and its field as requestField; openAnalyzeGender is
     * not stored, so onCreate falls back to true.
     */
    public static NameListNameFragment newInstance(UserCaseBean userCaseBean, ApiPayTab.DataBean bean,
                                                   BaseArchiveBean.UnlockBean mUnlockBean, String intentMode, boolean isPayAllTypes) {
        NameListNameFragment fragment = new NameListNameFragment();
        Bundle args = new Bundle();
        args.putSerializable("userCase", userCaseBean);
        args.putString("payService", bean.getCode());
        args.putString("requestField", bean.getField());
        args.putString("intentMode", intentMode);
        args.putSerializable("mUnlockBean", mUnlockBean);
        args.putBoolean("isPayAllTypes", isPayAllTypes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_list_names;
    }

    /**
     * When true, initDragLayout hides the floating purchase view.
     */
    private boolean isPayAllTypes;

    @Override
    protected void initView() {
        RecyclerView mRvLists = (RecyclerView) findViewById(R.id.list);
        mRvLists.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each callback changes one request input (size on userCase, or the gender flag) and then
        // calls initListeners, which discards the current list and requests again with the new
        // input.
        adapter = new NamesListRcyAdapter(getActivity(), payService, listener, new NamesListRcyAdapter.CallBackListener() {
            @Override
            public void onClickLeft() {
                userCase.setSize(UserCaseBean.Size.Single);
                initListeners();
            }

            @Override
            public void onClickRight() {
                userCase.setSize(UserCaseBean.Size.Double);
                initListeners();
            }

            @Override
            public void onClickMale() {
                openAnalyzeGender = true;
                initListeners();
            }

            @Override
            public void onClickFemale() {
                openAnalyzeGender = false;
                initListeners();
            }
        }, mUnlockBean);
        // Limit and userCase are handed over right after the adapter is created, before any names
        // arrive.
        adapter.setNameLimit(limitNamesSize);
        mRvLists.setAdapter(adapter);
        adapter.setUserCase(userCase);
        //购买起名包 View
        btnPayPackage = (FontButton) findViewById(R.id.btn_pay_package);
        // Each service code forwards to the next one's tab: xiaojiming to dajiming, dajiming to
        // tuijianjiming, tuijianjiming to tianjiangjiming, and tianjiangjiming leaves for the bazi
        // screen; an unknown code does nothing.
        btnPayPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                if (listener != null) {
                    if ("xiaojiming".equals(payService)) {
                        EventStats.track("");
                        selectDajiming();
                    } else if ("dajiming".equals(payService)) {
                        selectTuijian();
                    } else if ("tuijianjiming".equals(payService)) {
                        selectTianjiang();
                    } else if ("tianjiangjiming".equals(payService)) {
                        openBazi();
                    }
                }
            }
        });

        // Visible by default; for the first three codes it is hidden when mUnlockBean reports the
        // next code as 1, so mUnlockBean must be non-null for those codes.
        btnPayPackage.setVisibility(View.VISIBLE);
        if ("xiaojiming".equals(payService)) {
            btnPayPackage.setText("");
            if (mUnlockBean.getDajiming() == 1) {
                btnPayPackage.setVisibility(View.GONE);
            }
        } else if ("dajiming".equals(payService)) {
            btnPayPackage.setText("解锁95分以上吉名");
            if (mUnlockBean.getTuijianjiming() == 1) {
                btnPayPackage.setVisibility(View.GONE);
            }
        } else if ("tuijianjiming".equals(payService)) {
            btnPayPackage.setText("");
            if (mUnlockBean.getTianjiangjiming() == 1) {
                btnPayPackage.setVisibility(View.GONE);
            }
        } else if ("tianjiangjiming".equals(payService)) {
            btnPayPackage.setText("了解更多八字分析");
        }
        initDragLayout();
    }

    /**
     * When checkLoginBeforePay returns true, payment is skipped and PayContinueManager is set
     * disabled with order number "package" instead; otherwise the host's payPackage runs.
     */
    private void startPayPackage() {
        if (listener != null) {
            //当前未登陆
            if (checkLoginBeforePay()) {
                PayContinueManager.obtainInstance().setEnabled(false);
                PayContinueManager.obtainInstance().setOrderNo("package");
                return;
            }
            listener.payPackage();
        }
    }

    private void selectTab(String tab) {
        if (listener != null) {
            listener.onSelectTab(tab);
        }
    }

    private void selectDajiming() {
        selectTab("dajiming");
    }

    private void selectTuijian() {
        selectTab("tuijianjiming");
    }

    private void selectTianjiang() {
        selectTab("tianjiangjiming");
    }

    /**
     * Starts MainActivity with the "bazi" mode and this userCase, then finishes the current
     * activity; does nothing if the fragment is detached.
     */
    private void openBazi() {
        if (getActivity() != null) {
            MainActivity.startMain(getActivity(), "bazi", userCase);
            getActivity().finish();
        }
    }

    @Override
    protected void initListeners() {
        // Clearing first keeps results from an earlier size or gender from mixing with the new
        // ones.
        adapter.clear();
        adapter.showLoading();
        requestNames();
    }

    /**
     * If no CoreNameService is registered nothing is requested and the loading state stays on
     * screen.
     */
    private void requestNames() {
        CoreNameService coreNameService = ServiceManager.getInstance().getCoreNameService();
        if (coreNameService != null) {
            coreNameService.getNames(this, userCase, requestField, data -> {
                handleNames(data);
            }, openAnalyzeGender);
        }
    }

    /**
     * Outcomes: null data or a null name list shows the error state; data of another type returns
     * silently, leaving the loading state; an empty name list shows the empty state; otherwise
     * names are built and added.
     */
    private void handleNames(Object data) {
        if (data != null) {
            if (!(data instanceof NamesApiBean)) {
                return;
            }
            NamesApiBean namesApiBean = (NamesApiBean) data;
            if (namesApiBean.getName() != null && namesApiBean.getName().isEmpty()) {
                adapter.showEmpty();
                return;
            }
            if (namesApiBean.getName() != null) {
                int pageSize = 20;
                if ("xiaojiming".equals(payService)) {
                    //普通版：一位：20个 两位：10个
                    if (userCase.getSize().getIndex() == 1 || UserPreferences.getInstance().isCommented()) {
                        pageSize = 20;
                    } else {
                        pageSize = 10;
                    }
                    List<NameBean> beans = NameBeanConverter.buildNameBeans(namesApiBean, requestField, pageSize);
                    adapter.addItems(beans);
                } else if ("dajiming".equals(payService)) {
                    //大吉名 200个 当  一位时 展示（21-200）
                    List<NameBean> beans = NameBeanConverter.buildNameBeans(namesApiBean, requestField, 200);
                    // With size index 1 the first 20 are removed, so 200 built names leave 180
                    // (names 21 to 200); a list of 20 or fewer is kept whole.
                    if (userCase.getSize().getIndex() == 1) {
                        if (beans.size() > 20) {
                            beans.subList(0, 20).clear();
                        }
                    }
                    adapter.addItems(beans);
                } else if ("tuijianjiming".equals(payService)) {
                    // tuijianjiming caps at 400 names and tianjiangjiming below at 300; any other
                    // code adds nothing but still reaches loadHomeBanner.
                    List<NameBean> beans = NameBeanConverter.buildNameBeans(namesApiBean, requestField, 400);
                    adapter.addItems(beans);
                } else if ("tianjiangjiming".equals(payService)) {
                    List<NameBean> beans = NameBeanConverter.buildNameBeans(namesApiBean, requestField, 300);
                    adapter.addItems(beans);
                }
                // Ads are fetched only after a successful, non-empty name result.
                loadHomeBanner();
                return;
            }
        }
        adapter.showError();
    }

    /**
     * Runs only for xiaojiming; fetches ads without cache, passing the debug flag and its inverse,
     * then looks for blocks flagged "home_banner".
     */
    private void loadHomeBanner() {
        if ("xiaojiming".equals(payService)) {
            AdApi.fetchAd(DialogConfig.debugMode, "",
                    LoginMsgHandler.getInstance().getAccessToken2(), !DialogConfig.debugMode, CacheMode.NO_CACHE, new Function1<AdDataModel, Unit>() {
                        @Override
                        public Unit invoke(AdDataModel adDataModel) {
                            if (adDataModel != null) {
                                List<AdBlockModel> blocks = adDataModel.getData();
                                if (blocks != null) {
                                    for (int i = 0; i < blocks.size(); i++) {
                                        if (blocks.get(i).getFlag().equals("home_banner")) {
                                            List<AdContentModel> adContentModels = blocks.get(i).getAdList();
                                            if (!adContentModels.isEmpty()) {
                                                // Drops the first ad of the block in place, and the
                                                // remaining list goes to the adapter; if several
                                                // blocks match, setAdContents is called once for
                                                // each.
                                                adContentModels.remove(0);
                                            }
                                            adapter.setAdContents(adContentModels);
                                        }
                                    }
                                }
                            }
                            return null;
                        }
                    });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the callback
        // interface, so later code can rely on listener being set while attached.
        if (context instanceof OnListFragmentInteractionListener) {
            listener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    public interface OnListFragmentInteractionListener {
        void goToMark();

        void showPayPackageDialog();

        void onAnalysis(NameBean bean, boolean isLock);

        void onSelectTab(String tab);

        void payPackage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Every value has a fallback when the key is missing: null for the objects and
            // strings, 0 for the limit, true for the gender flag and false for isPayAllTypes.
            userCase = (UserCaseBean) getArguments().getSerializable("userCase");
            payService = getArguments().getString("payService");
            requestField = getArguments().getString("requestField");
            limitNamesSize = getArguments().getInt("limitNamesSize");
            mUnlockBean = (BaseArchiveBean.UnlockBean) getArguments().getSerializable("mUnlockBean");
            openAnalyzeGender = getArguments().getBoolean("openAnalyzeGender", true);
            isPayAllTypes = getArguments().getBoolean("isPayAllTypes");
        }
        // Remote parameter with an empty-string default.
        bottomBtnText = OnlineData.getInstance().getParamWithContext(getActivity(), "qiming_pay_fragment_bottom_btn", "");
        // A limit of 5 logs the tab event with an empty label; any other value logs the list event
        // labelled with payService.
        if (limitNamesSize == 5) {
            AnalyticsTool.onEvent(getActivity(), "V100_jieming_tab", "");
        } else {
            AnalyticsTool.onEvent(getActivity(), "V100_name_list", payService);
        }

        if ("xiaojiming".equals(payService)) {
            EventStats.track("");
        } else if ("dajiming".equals(payService)) {
            EventStats.track("");
        } else if ("tuijianjiming".equals(payService)) {
            EventStats.track("");
        } else if ("tianjiangjiming".equals(payService)) {
            // Only the tianjiangjiming branch passes a non-empty event name.
            EventStats.track("V474_name_lis_tianjiang_all|名字列表_天降吉名页进入总人数");
        }
    }

    @Override
    public void onDestroy() {
        // The adapter is released before super.onDestroy; the null check covers a fragment
        // destroyed before initView ran.
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Resets the gender flag to its default so a later attach requests with true unless the
        // arguments say otherwise.
        openAnalyzeGender = true;
    }

    /**
     * 初始化可拖拽
     */
    private void initDragLayout() {
        // Sets up the floating view through FloatViewHelper, then hides it when isPayAllTypes is
        // set; tapping it runs startPayPackage, which still checks login.
        CanDragLayout layout = (CanDragLayout) findViewById(R.id.dragLayout);
        ImageView imgClose = (ImageView) findViewById(R.id.can_drag_content);
        FloatViewHelper.showFloatView(getActivity(), layout, imgClose);
        layout.setVisibility(isPayAllTypes ? View.GONE : View.VISIBLE);

        layout.setOnDragLayoutClickListener(() -> {
            startPayPackage();
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Logs a per-code event on every resume, not only on first display.
        if ("xiaojiming".equals(payService)) {
            EventStats.track("");
        } else if ("dajiming".equals(payService)) {
            EventStats.track("");
        } else if ("tuijianjiming".equals(payService)) {
            EventStats.track("");
        } else if ("tianjiangjiming".equals(payService)) {
            EventStats.track("");
        }
    }

    /**
     * 付费前，检测登录
     */
    public boolean checkLoginBeforePay(){
        if (!LoginMsgHandler.getInstance().isLoggedIn()) {//未登陆
            if (AppMetaUtils.isVivoChannel(getContext())){
                LoginMsgHandler.getInstance().getMsgClick().goLogin(getContext());
                ToastUtil.showToast(getContext(), "");
                return true;
            }
            return false;
        }
        return false;
    }
}
