/*
 * Shows bazi-based xiyongshen analysis for the user case and draws the displayed name with a tip
 * for each element. Two activity-scoped view models feed it. A change of user case triggers
 * request(), which asks BaZiSuanFaRepository for "xiyongshen", "baseinfo" and "bazipaipan" data,
 * fills two five-column grids and an advice text, and keeps the result in mXiYongShen. A change of
 * NameBean redraws mDiyNames, and tips appear only once mXiYongShen is set, so the name may first
 * be drawn plain and then again with tips when the request answers.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.activity.MainActivity;
import com.talvavan.appqingmingjieming.ui.activity.NameWeixinActivity;
import com.talvavan.appqingmingjieming.ui.adapter.DividerGridItemDecoration;
import com.talvavan.appqingmingjieming.ui.adapter.NameBaziPaipanRcyAdapter;
import com.talvavan.appqingmingjieming.ui.adapter.NameXiYongShenRcyAdapter;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameDisplayViewModel;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameUserCaseViewModel;
import com.talvavan.lib.base.BaseViewModelFragment;
import com.talvavan.lib.base.event.EventHandle;
import com.talvavan.lib.base.name.bean.NameBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.widget.FontTextView;
import com.talvavan.lib.base.widget.NamesViewVertical;

import java.text.SimpleDateFormat;
import java.util.Locale;

import oms.mmc.app.eightcharacters.entity.bean.BaZiSuanFaResponseInfoBean;
import oms.mmc.app.eightcharacters.net.BaZiSuanFaRepository;
import oms.mmc.tools.Umeng;

public class NameAnalysisXiyongshenFragment extends BaseViewModelFragment {
    private RecyclerView mRcyBazipaipang;
    private RecyclerView mRcyXiyongshen;
    private FontTextView mTvAdvice;
    private NameBaziPaipanRcyAdapter mBaziPaipanRcyAdapter;
    private NameXiYongShenRcyAdapter mXiYongShenRcyAdapter;
    private NamesViewVertical mDiyNames;
    private Button mBtnBazi;
    private Button mBtnMaster;
    private NameUserCaseViewModel mViewModel;
    private UserCaseBean mUserCaseBean;
    private NameDisplayViewModel mNameDisplayViewModel;
    /**
     * Null until the first request callback; while null, buildElementTips returns null and names
     * are drawn without tips.
     */
    private BaZiSuanFaResponseInfoBean.SuanFaDataBean mXiYongShen;
    private NameBean mNameDisplayBean;
    private boolean mIsMale;
    private TextView mTvTitleXingmingfenxi;

    public static NameAnalysisXiyongshenFragment newInstance(boolean openAnalyzeGender) {
        NameAnalysisXiyongshenFragment fragment = new NameAnalysisXiyongshenFragment();
        Bundle args = new Bundle();
        args.putBoolean("openAnalyzeGender", openAnalyzeGender);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIsMale = getArguments().getBoolean("openAnalyzeGender");
        }
        if (getActivity() != null) {
            mViewModel = ViewModelProviders.of(getActivity()).get(NameUserCaseViewModel.class);
            mNameDisplayViewModel = ViewModelProviders.of(getActivity()).get(NameDisplayViewModel.class);
            // Observers are registered here with the fragment as owner, so they are removed when it
            // is destroyed; initNameDisplayMsg returns early while mDiyNames is null.
            observeViewModel();
        }
        Umeng.onEvent(getActivity(), "V100_jieming_tab", "\u559c\u7528\u795etab");
    }

    /**
     * Each LiveData change reruns one half of loadDataAfterViewModel: a user case change sends a
     * new request, while a name change only redraws the names.
     */
    private void observeViewModel() {
        if (getActivity() != null) {
            mViewModel.getUserCaseLiveData().observe(this, new Observer<UserCaseBean>() {
                @Override
                public void onChanged(UserCaseBean userCaseBean) {
                    initUserCaseMsg();
                }
            });
            mNameDisplayViewModel.getNameBeanMutableLiveData().observe(this, new Observer<NameBean>() {
                @Override
                public void onChanged(NameBean nameBean) {
                    initNameDisplayMsg();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventHandle.onEvent("V474_list_name_analysis_tab_xiyongshen|\u59d3\u540d\u5206\u6790_\u559c\u7528\u795e");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_xiyongshen;
    }

    @Override
    protected void initView() {
        mRcyBazipaipang = (RecyclerView) findViewById(R.id.rcy_bazipaipang);
        mRcyXiyongshen = (RecyclerView) findViewById(R.id.rcy_xiyongshen);
        mTvAdvice = (FontTextView) findViewById(R.id.tv_advice);
        // The grid adapters created here are the instances the request callback fills, so the view
        // must be built before any callback arrives. Both grids use five columns and the same
        // divider decoration.
        mBaziPaipanRcyAdapter = new NameBaziPaipanRcyAdapter(getActivity());
        mXiYongShenRcyAdapter = new NameXiYongShenRcyAdapter(getActivity());
        mRcyBazipaipang.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        mRcyBazipaipang.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mRcyBazipaipang.setAdapter(mBaziPaipanRcyAdapter);
        mRcyXiyongshen.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        mRcyXiyongshen.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mRcyXiyongshen.setAdapter(mXiYongShenRcyAdapter);
        mDiyNames = (NamesViewVertical) findViewById(R.id.diy_names);
        mBtnBazi = (Button) findViewById(R.id.btn_bazi);
        mBtnMaster = (Button) findViewById(R.id.btn_master);
        mBtnBazi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Umeng.onEvent(getActivity(), "V100_jieming_tab", "\u83b7\u53d6\u66f4\u591a\u516b\u5b57\u5206\u6790\u5185\u5bb9");
                // Passes the user case last stored by initUserCaseMsg to the main screen along
                // with the "bazi" mode string.
                MainActivity.startMain(getActivity(), "bazi", mUserCaseBean);
            }
        });
        mBtnMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NameWeixinActivity.launch(getActivity());
            }
        });
        mBtnMaster.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        // Runs both init steps once after initView, picking up values that the view models already
        // hold.
        loadDataAfterViewModel();
    }

    @Override
    protected void loadDataAfterViewModel() {
        initUserCaseMsg();
        initNameDisplayMsg();
    }

    private void initUserCaseMsg() {
        // Without a user case no request is made; the observer retries when one is set.
        if (mViewModel != null && mViewModel.getUserCase() != null) {
            mUserCaseBean = mViewModel.getUserCase();
            request();
        }
    }

    private void initNameDisplayMsg() {
        if (mNameDisplayViewModel != null && mNameDisplayViewModel.getNameDisplay() != null) {
            mNameDisplayBean = mNameDisplayViewModel.getNameDisplay();
            // If the view is not inflated yet, the bean is kept, and drawing waits until loadData
            // calls this again after initView.
            if (mDiyNames == null) {
                return;
            }

            // Null only while mXiYongShen is unset. In the other branch the tips are built a
            // second time for setNamesWithFamily.
            if (buildElementTips(mNameDisplayBean) == null) {
                mDiyNames.setFamileNameSize(mNameDisplayBean.getFamily_name().size());
                mDiyNames.setNames(mNameDisplayBean.getSpells(), mNameDisplayBean.getNames(), mNameDisplayBean.getElements());
            } else {
                mDiyNames.setFamileNameSize(mNameDisplayBean.getFamily_name().size());
                mDiyNames.setNamesWithFamily(mNameDisplayBean.getSpells(), mNameDisplayBean.getNames(), mNameDisplayBean.getElements(), buildElementTips(mNameDisplayBean));
            }


        }
    }

    // Builds a tip per name element depending on its role among the favourable and unfavourable elements
    private String[] buildElementTips(NameBean nameBean) {
        if (mXiYongShen == null) return null;
        String[] elements = nameBean.getElements();
        String[] elementTips = new String[elements.length];

        // Tips are index-aligned with elements, and the first matching branch wins. For example,
        // with three elements where only the second equals getXianShenText, the result is {"",
        // tips_b formatted with that element, ""}. An element equal to both the yongshen and
        // jishen text gets tips_a.
        for (int i = 0; i < elements.length; i++) {
            if (elements[i].equals(mXiYongShen.getYongShenText()) || elements[i].equals(mXiYongShen.getXiShenText())) {
                elementTips[i] = String.format(getString(R.string.name_zixing_wuxing_tips_a), elements[i]);
            } else if (elements[i].equals(mXiYongShen.getXianShenText())) {
                elementTips[i] = String.format(getString(R.string.name_zixing_wuxing_tips_b), elements[i]);
            } else if (elements[i].equals(mXiYongShen.getChouShenText()) || elements[i].equals(mXiYongShen.getJiShenText())) {
                elementTips[i] = String.format(getString(R.string.name_zixing_wuxing_tips_c), elements[i]);
            } else {
                elementTips[i] = "";
            }
        }
        return elementTips;
    }

    private void request() {
        // Only the family name is sent as the name.
        String name = mUserCaseBean.getName().getFamilyName();
        // getDateTime is parsed as a long, which throws NumberFormatException if it is not
        // numeric, and DateFormat.format treats the Number as epoch milliseconds. The pattern
        // keeps date and hour only, so minutes are dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault());
        String birth = format.format(Long.valueOf(mUserCaseBean.getBirthday().getDateTime()));


        // All three data types are requested in a single call, and the one response feeds the
        // grids, the advice text and the tips.
        BaZiSuanFaRepository.DataOptions options = new BaZiSuanFaRepository.DataOptions();
        options.addDataType("xiyongshen");
        options.addDataType("baseinfo");
        options.addDataType("bazipaipan");

        BaZiSuanFaRepository.requestBaZiBase(name, birth, mUserCaseBean.getGender().getIndex(), options, data -> {

            // The adapters are updated even when the fragment is detached; the text and the name
            // redraw below run only while an activity is attached.
            mBaziPaipanRcyAdapter.setData(data);
            mXiYongShenRcyAdapter.setData(data);
            // Stored before initNameDisplayMsg below so that buildElementTips can produce tips.
            mXiYongShen = data;
            if (getActivity() != null) {
                // name_tips3 receives five arguments in the order yongshen, xishen, choushen,
                // jishen, xianshen, so its placeholders must follow that order. The formatted
                // result is then parsed as HTML.
                mTvAdvice.setText(Html.fromHtml(String.format(getActivity().getResources().getString(R.string.name_tips3), data.getYongShenText(), data.getXiShenText(), data.getChouShenText(), data.getJiShenText(), data.getXianShenText())));
                initNameDisplayMsg();
            }
            return null;
        });
    }
}
