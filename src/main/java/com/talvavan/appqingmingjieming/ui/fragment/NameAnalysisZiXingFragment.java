/*
 * Shows the character-nature analysis for the name held in a view model shared across the
 * activity. onCreate gets that view model and the gender flag from the arguments, and initView
 * sets up the list adapter. initListeners then subscribes to user-case changes and also runs one
 * load right away. Each load asks the core name service for the "ZiXing" analysis. Its callback
 * builds a tip line whose value part is tinted red, passes the items to the adapter, and, when a
 * host listener is attached, turns the family and given name characters into a NameBean for the
 * host.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.adapter.NameZixingAdapter;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameUserCaseViewModel;
import com.talvavan.lib.base.BaseSimpleFragment;
import com.talvavan.lib.base.name.bean.ApiZixingBean;
import com.talvavan.lib.base.name.bean.NameBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.utils.ChineseTextFilter;
import com.talvavan.lib.base.widget.FontTextView;
import com.talvavan.service.manager.ServiceManager;
import com.talvavan.service.name.corename.CoreNameService;
import com.talvavan.service.name.corename.DataCallBack;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.MMCUtil;

/**
 * 字性内涵
 */
public class NameAnalysisZiXingFragment extends BaseSimpleFragment {
    /**
     * Host activity, set in onAttach and cleared in onDetach; the load callback checks it for null
     * because a result can arrive after detach.
     */
    private OnListFragmentInteractionListener listener;

    /**
     * Obtained in onCreate with the activity as scope, so other fragments of the same activity see
     * the same user case.
     */
    private NameUserCaseViewModel viewModel;
    private UserCaseBean userCase;

    private NameZixingAdapter adapter;

    private FontTextView tipValueView;
    private RecyclerView nameRecyclerView;
    private FontTextView teacherTipView;
    //是否开启分析性别
    private boolean analyzeGender;

    /**
     * The posted value is not used directly; loadAnalysis reads viewModel.getUserCase() again, so
     * every change simply triggers a fresh request.
     */
    private final Observer<UserCaseBean> userCaseObserver = new Observer<UserCaseBean>() {
        @Override
        public void onChanged(UserCaseBean userCaseBean) {
            loadAnalysis();
        }
    };

    /**
     * Stores the flag under "openAnalyzeGender", which onCreate reads back into analyzeGender; a
     * fragment created without these arguments keeps it false.
     */
    public static NameAnalysisZiXingFragment newInstance(boolean openAnalyzedGender) {
        NameAnalysisZiXingFragment fragment = new NameAnalysisZiXingFragment();
        Bundle args = new Bundle();
        args.putBoolean("openAnalyzeGender", openAnalyzedGender);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_zixing;
    }

    @Override
    protected void initView() {

        tipValueView = findViewById(R.id.tv_tip_value);
        nameRecyclerView = findViewById(R.id.rcy_name_zixing);
        teacherTipView = findViewById(R.id.tv_tips_teacher);
        // The adapter must exist before initListeners starts a load, because the load callback
        // calls setItems on it.
        adapter = new NameZixingAdapter(getActivity());
        nameRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        nameRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void initListeners() {
        observeUserCase();
        // Requests once immediately as well as observing; loadAnalysis returns without a request
        // while no user case is set.
        loadAnalysis();
        // Html.fromHtml turns the markup in the string resource into styled text.
        teacherTipView.setText(Html.fromHtml(getString(R.string.name_zixing_teacher_tips)));
    }

    /**
     * 监听用户档案变化
     */
    private void observeUserCase() {

        if (getActivity() != null) {
            // Uses this fragment as lifecycle owner with a single observer instance, so the
            // observer lives as long as the fragment.
            viewModel.getUserCaseLiveData().observe(this, userCaseObserver);
        }

    }

    /**
     * 分析数据
     */
    protected void loadAnalysis() {
        // Exits early when onCreate had no activity to get the view model from, or when no user
        // case has been set yet.
        if (viewModel == null || viewModel.getUserCase() == null) {
            return;
        }
        userCase = viewModel.getUserCase();
        CoreNameService coreNameService = ServiceManager.getInstance().getCoreNameService();
        if (coreNameService == null) {
            return;
        }
        // The "ZiXing" key selects this analysis type, and analyzeGender is forwarded unchanged.
        coreNameService.getNameAnalysis(getActivity(), userCase, "ZiXing", analyzeGender, new DataCallBack() {
            @Override
            public void get(Object data) {
                // Drops the result once the activity is finishing, because the views updated below
                // belong to it.
                if (MMCUtil.isFinishing(getActivity())) {
                    return;
                }

                // Results of any other type are ignored and leave the views as they were.
                if (data instanceof ApiZixingBean) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                    ApiZixingBean apiZixingBean = (ApiZixingBean) data;
                    // The tip text is appended without styling, and the tip value follows it.
                    spannableStringBuilder.append(apiZixingBean.getZiXing().getTips().getTip_text());

                    SpannableString spannableString = new SpannableString(apiZixingBean.getZiXing().getTips().getTip_value());
                    // The red span covers the whole value, so text "Score: " and value "90"
                    // display as "Score: 90" with only "90" in red.
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.nameTypeRed));
                    spannableString.setSpan(foregroundColorSpan, 0, apiZixingBean.getZiXing().getTips().getTip_value().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    spannableStringBuilder.append(spannableString);

                    tipValueView.setText(spannableStringBuilder);
                    adapter.setItems(apiZixingBean.getZiXing().getData());

                    //补充名字 和五行 字性
                    if (listener != null) {
                        // Each character maps zi to name and word to spell. Its wuxing string goes
                        // through keepChineseOnly, so only the Chinese characters are stored as
                        // the element.
                        NameBean nameBean = new NameBean();
                        List<NameBean.Word> familyName = new ArrayList<>();
                        for (ApiZixingBean.ZiXingBean.CommonInfoBean.FamilynameBean familynameBean : apiZixingBean.getZiXing().getCommonInfo().getFamilyname()) {
                            NameBean.Word word = new NameBean.Word();
                            word.setName(familynameBean.getZi());
                            word.setSpell(familynameBean.getWord());
                            word.setElement(ChineseTextFilter.keepChineseOnly(familynameBean.getWuxing()));
                            familyName.add(word);
                        }
                        nameBean.setFamily_name(familyName);


                        List<NameBean.Word> givenName = new ArrayList<>();
                        for (ApiZixingBean.ZiXingBean.CommonInfoBean.GivennameBean givennameBean : apiZixingBean.getZiXing().getCommonInfo().getGivenname()) {
                            NameBean.Word word = new NameBean.Word();
                            word.setName(givennameBean.getZi());
                            word.setSpell(givennameBean.getWord());
                            word.setElement(ChineseTextFilter.keepChineseOnly(givennameBean.getWuxing()));
                            givenName.add(word);
                        }

                        nameBean.setGiven_name(givenName);

                        // The host receives the rebuilt name only after the tip and list views
                        // have been updated.
                        listener.setupName(nameBean);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the interface fails at once instead of
        // silently dropping setupName calls.
        if (context instanceof OnListFragmentInteractionListener) {
            listener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // getActivity() is non-null here only while attached; without it viewModel stays null
            // and every load exits early.
            viewModel = ViewModelProviders.of(getActivity()).get(NameUserCaseViewModel.class);
        }

        if (getArguments() != null) {
            analyzeGender = getArguments().getBoolean("openAnalyzeGender");
        }

        EventStats.track("V474_list_name_analysis_tab_ziyi|姓名分析_字义内涵");
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnListFragmentInteractionListener {
        void setupName(NameBean nameBean);
    }
}
