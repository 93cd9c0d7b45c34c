/*
 * Shows a xiyongshen analysis for the user case held in activity-scoped view models: a bazi grid,
 * a xiyongshen grid, an advice line, and the name's characters, with a tip under each once data
 * exists. onCreate reads the openAnalyzeGender argument, binds to the activity's
 * NameUserCaseViewModel and NameViewModel, and observes both. A user case runs loadUserCase, which
 * asks CoreNameService for xiyongshen data. Its callback fills both adapters, the advice text and
 * xiyongshenData, then redraws the names. Names drawn before that response have no tips and gain
 * them on the redraw.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.activity.MainActivity;
import com.talvavan.appqingmingjieming.ui.activity.NameWeixinActivity;
import com.talvavan.appqingmingjieming.ui.adapter.BaZiPanAdapter;
import com.talvavan.appqingmingjieming.ui.adapter.GridDividerDecoration;
import com.talvavan.appqingmingjieming.ui.adapter.XiYongShenAdapter;
import com.talvavan.appqingmingjieming.ui.dialog.XiYongShenTipDialog;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameUserCaseViewModel;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameViewModel;
import com.talvavan.lib.base.BaseSimpleFragment;
import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.name.bean.ApiXiyongshenBean;
import com.talvavan.lib.base.name.bean.NameBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.widget.FontTextView;
import com.talvavan.lib.base.widget.NamesViewVertical;
import com.talvavan.service.manager.ServiceManager;
import com.talvavan.service.name.corename.CoreNameService;
import com.talvavan.service.name.corename.DataCallBack;

import oms.mmc.tools.AnalyticsTool;

public class XiyongshenFragment extends BaseSimpleFragment {

    private RecyclerView baziRecycler;
    private RecyclerView xiyongshenRecycler;
    private FontTextView adviceText;
    private NamesViewVertical namesView;
    private Button baziButton;
    private Button masterButton;
    private BaZiPanAdapter baziAdapter;
    private XiYongShenAdapter xiyongshenAdapter;
    /**
     * Read from the arguments in onCreate and passed unchanged to getXiyongshen; it stays false
     * when the fragment has no arguments.
     */
    private boolean openAnalyzeGender;
    private NameUserCaseViewModel userCaseViewModel;
    private NameViewModel nameViewModel;
    private UserCaseBean userCase;
    private NameBean nameBean;
    /**
     * Null until the first xiyongshen response arrives; while it is null, buildElementTips returns
     * null and the names are drawn without tips.
     */
    private ApiXiyongshenBean.DataBean xiyongshenData;

    /**
     * Stores the flag in the arguments bundle rather than a field, so the framework restores it on
     * recreation and onCreate can read it back.
     */
    public static XiyongshenFragment newInstance(boolean openAnalyzeGender) {
        XiyongshenFragment fragment = new XiyongshenFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("openAnalyzeGender", openAnalyzeGender);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both observers are tied to the fragment's lifecycle, not the activity's. A user case change
     * re-requests xiyongshen data; a name change only redraws the names.
     */
    private void observeViewModels() {
        if (getActivity() != null) {
            userCaseViewModel.getUserCaseLiveData().observe(this, new Observer<UserCaseBean>() {

                @Override
                public void onChanged(UserCaseBean userCaseBean) {
                    // The delivered value is ignored; loadUserCase reads the current value from
                    // the view model instead.
                    loadUserCase();
                }
            });
            nameViewModel.getNameLiveData().observe(this, new Observer<NameBean>() {
                @Override
                public void onChanged(NameBean nameBean) {
                    refreshNamesView();
                }
            });
        }
    }

    /**
     * Does nothing while the view model holds no user case, so xiyongshen is requested only once a
     * case exists.
     */
    private void loadUserCase() {
        if (userCaseViewModel != null && userCaseViewModel.getUserCase() != null) {
            userCase = userCaseViewModel.getUserCase();
            loadXiyongshen();
        }
    }

    /**
     * Can run from an observer or a service callback before initView has assigned namesView; the
     * null check turns such calls into no-ops after caching nameBean.
     */
    private void refreshNamesView() {
        if (nameViewModel != null && nameViewModel.getNameValue() != null) {
            nameBean = nameViewModel.getNameValue();
            if (namesView == null) {
                return;
            }
            // Without xiyongshen data there are no tips, so the plain setNames overload is used.
            // Both branches pass the family-name character count first.
            if (buildElementTips(nameBean) == null) {
                namesView.setFamileNameSize(nameBean.getFamily_name().size());
                namesView.setNames(nameBean.getSpells(), nameBean.getNames(), nameBean.getElements());
            } else {
                namesView.setFamileNameSize(nameBean.getFamily_name().size());
                namesView.setNamesWithFamily(nameBean.getSpells(), nameBean.getNames(), nameBean.getElements(), buildElementTips(nameBean));
            }
        }
    }

    private void loadXiyongshen() {
        // A null service means no request is made and both grids stay empty.
        CoreNameService coreNameService = ServiceManager.getInstance().getCoreNameService();
        if (coreNameService != null) {
            coreNameService.getXiyongshen(this, userCase, this.openAnalyzeGender, new DataCallBack() {
                @Override
                public void get(Object data) {
                    // Any other payload, including null, is ignored and leaves the previous
                    // display in place.
                    if (data instanceof ApiXiyongshenBean) {
                        ApiXiyongshenBean xiyongshenBean = (ApiXiyongshenBean) data;
                        baziAdapter.bindData(xiyongshenBean);
                        xiyongshenAdapter.bindData(xiyongshenBean);
                        ApiXiyongshenBean.DataBean dataBean = xiyongshenBean.getData();
                        // Must be stored before refreshNamesView below, which reads it to build
                        // the per-character tips.
                        xiyongshenData = dataBean;
                        // The five texts fill the format arguments in the order yong, xi, chou,
                        // ji, xian. The result is parsed as HTML, so markup in the string resource
                        // is rendered.
                        adviceText.setText(Html.fromHtml(String.format(getString(R.string.name_tips3),
                                dataBean.getYongShenText(),
                                dataBean.getXiShenText(),
                                dataBean.getChouShenText(),
                                dataBean.getJiShenText(),
                                dataBean.getXianShenText())));
                        refreshNamesView();
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_xiyongshen;
    }

    @Override
    protected void initView() {
        // The activity check keeps the dialog from being built with a null context when the
        // fragment is detached.
        findViewById(R.id.tv_title_xiyongshen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (getActivity() != null) {
                    EventStats.track("V474_name_analysis_xiyongshen_explain|姓名解析_点击喜用神解析");
                    XiYongShenTipDialog tipDialog = new XiYongShenTipDialog(getActivity());
                    tipDialog.show();
                }
            }
        });
        baziRecycler = (RecyclerView) findViewById(R.id.rcy_bazipaipang);
        xiyongshenRecycler = (RecyclerView) findViewById(R.id.rcy_xiyongshen);
        adviceText = (FontTextView) findViewById(R.id.tv_advice);
        baziAdapter = new BaZiPanAdapter(getActivity());
        xiyongshenAdapter = new XiYongShenAdapter(getActivity());
        baziRecycler.addItemDecoration(new GridDividerDecoration(getActivity()));
        // Both grids use five columns with the same divider decoration.
        baziRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        baziRecycler.setAdapter(baziAdapter);

        xiyongshenRecycler.addItemDecoration(new GridDividerDecoration(getActivity()));
        xiyongshenRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        xiyongshenRecycler.setAdapter(xiyongshenAdapter);

        namesView = (NamesViewVertical) findViewById(R.id.diy_names);


        baziButton = (Button) findViewById(R.id.btn_bazi);
        masterButton = (Button) findViewById(R.id.btn_master);
        baziButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                AnalyticsTool.onEvent(getActivity(), "V100_jieming_tab", "获取更多八字分析内容");
                // Passes the current userCase, which is still null if the view model has not
                // supplied one yet.
                MainActivity.startMain(getActivity(), "bazi", userCase);
            }
        });
        masterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                NameWeixinActivity.launch(getActivity());
            }
        });
        // Hidden from the start; its click listener stays attached but cannot be reached unless
        // the button is made visible.
        masterButton.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        // Loads whatever the view models already hold. The observers handle later changes, and
        // LiveData also redelivers its current value when the fragment starts, so a load can run
        // twice.
        refreshData();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.openAnalyzeGender = getArguments().getBoolean("openAnalyzeGender");
        }
        if (getActivity() != null) {
            // Scoped to the host activity, so the user case and name are shared with anything else
            // in that activity that uses the same view model classes.
            this.userCaseViewModel = ViewModelProviders.of(getActivity()).get(NameUserCaseViewModel.class);
            this.nameViewModel = ViewModelProviders.of(getActivity()).get(NameViewModel.class);
            observeViewModels();
        }
        AnalyticsTool.onEvent(getActivity(), "V100_jieming_tab", "喜用神tab");
    }

    @Override
    public void onResume() {
        super.onResume();
        EventStats.track("V474_list_name_analysis_tab_xiyongshen|姓名分析_喜用神");
    }

    protected void refreshData() {
        loadUserCase();
        refreshNamesView();
    }

    /**
     * Returns null before any xiyongshen data exists; otherwise it returns one tip per element, in
     * element order, so three elements give a three-entry array.
     */
    private String[] buildElementTips(NameBean nameBean) {
        if (xiyongshenData == null) {
            return null;
        }
        String[] elementTips = new String[nameBean.getElements().length];
        for (int i = 0; i < nameBean.getElements().length; i++) {
            // Branches are tested in order and the first match wins: yong or xi use format a, xian
            // uses b, chou or ji use c. An element equal to both the xi and the ji text therefore
            // gets format a.
            if (nameBean.getElements()[i].equals(xiyongshenData.getYongShenText()) || nameBean.getElements()[i].equals(xiyongshenData.getXiShenText())) {
                elementTips[i] = String.format(getString(R.string.name_zixing_wuxing_tips_a), nameBean.getElements()[i]);
            } else if (nameBean.getElements()[i].equals(xiyongshenData.getXianShenText())) {
                elementTips[i] = String.format(getString(R.string.name_zixing_wuxing_tips_b), nameBean.getElements()[i]);
            } else if (nameBean.getElements()[i].equals(xiyongshenData.getChouShenText()) || nameBean.getElements()[i].equals(xiyongshenData.getJiShenText())) {
                elementTips[i] = String.format(getString(R.string.name_zixing_wuxing_tips_c), nameBean.getElements()[i]);
            } else {
                // An element matching none of the five texts gets an empty string, so the array
                // stays aligned with the names.
                elementTips[i] = "";
            }
        }
        return elementTips;
    }
}
