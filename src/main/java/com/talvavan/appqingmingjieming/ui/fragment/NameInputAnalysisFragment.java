/*
 * Collects the name, gender and birth time for a name analysis. initView shows the given-name
 * input, hides the layout's top bar and routes the save button and record link to onClick.
 * initListeners prepares a UserCaseBean, either with defaults or with values copied from a parsed
 * local record, and fills the input layout from it. Save reads the layout's current input and
 * passes it to the host through goNameAnalysis, while the record link opens the record list
 * activity. onAttach throws if the host does not implement OnFragmentInteractionListener.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.activity.NameAnalysisRecordActivity;
import com.talvavan.appqingmingjieming.view.InputUserInfoLayout;
import com.talvavan.lib.base.BaseFragment;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.utils.GsonUtils;
import com.talvavan.lib.base.widget.FontButton;

import java.util.Calendar;

import oms.mmc.tools.AnalyticsTool;

/**
 * 姓名分析--- 输入信息
 */
public class NameInputAnalysisFragment extends BaseFragment implements View.OnClickListener {


    private InputUserInfoLayout inputLayout;
    private OnFragmentInteractionListener listener;
    private FontButton saveButton;
    /**
     * Created in initListeners if absent and replaced with the layout's input on each save.
     */
    private UserCaseBean userCase;

    public NameInputAnalysisFragment() {
        // Required empty public constructor
    }

    private void openRecordPage() {
        Intent intent = new Intent(getActivity(), NameAnalysisRecordActivity.class);
        startActivity(intent);
    }

    public static NameInputAnalysisFragment newInstance() {
        NameInputAnalysisFragment fragment = new NameInputAnalysisFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTool.onEvent(getActivity(), "V100_jieming_input", "姓名分析输入页面");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_input_analysis;
    }

    @Override
    protected void initView() {
        inputLayout = findViewById(R.id.InputAnalysis_userInfoLayout);
        inputLayout.showGivenNameInput();
        View topBar = findViewById(R.id.vTopBarView);
        topBar.setVisibility(View.GONE);
        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
        View tvRecord = findViewById(R.id.InputAnalysis_tvJieMingRecord);
        tvRecord.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        if (userCase == null) {
            userCase = new UserCaseBean();
        }

        UserCaseBean localCase = null;
        String str = "";
        // A local record is parsed only when str is non-empty; otherwise localCase stays null and
        // the defaults below apply.
        if (!TextUtils.isEmpty(str)) {
            localCase = GsonUtils.fromJson(str, UserCaseBean.class);
        }
        if (localCase == null) {
            // Defaults are empty names, a two-character size, male gender, and a solar birthday
            // with the time marked known.
            userCase.setFamilyName("");
            userCase.setGivenName("");
            userCase.setSize(UserCaseBean.Size.Double);
            userCase.setGender(UserCaseBean.Gender.Male);
            Calendar calendar = Calendar.getInstance();
            // Zeroing the millis first matters because set(y, m, d, h, min, s) leaves milliseconds
            // unchanged; at 14:37:52.481 the result is 14:00:00.000 on the same day.
            calendar.setTimeInMillis(0);
            calendar.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH), Calendar.getInstance().get(Calendar.HOUR_OF_DAY), 0, 0);
            userCase.setBirthday(calendar.getTimeInMillis(), UserCaseBean.Birthday.DateType.Solar, UserCaseBean.Birthday.AccurateTime.Known);
        } else {
            // Record and archive ids are copied too, so the case stays tied to the same stored
            // entry.
            userCase.setRecordId(localCase.getRecordId());
            userCase.setArchiveId(localCase.getArchiveId());
            userCase.setFamilyName(localCase.getName().getFamilyName());
            userCase.setGivenName(localCase.getName().getGivenName());
            userCase.setSize(localCase.getSize());
            userCase.setGender(localCase.getGender());
            userCase.setBirthday(localCase.getBirthday());
        }

        //填充用户信息
        inputLayout.fillUserInfo(userCase.getName().getFamilyName().trim(), userCase.getName().getGivenName().trim(),
                userCase.getGender().getIndex(), userCase.getBirthday().getDateTime(), userCase.getBirthday().getDateString(getContext()));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        int id = v.getId();
        if (id == R.id.btn_save) {
            EventStats.track("V474_name_analysis_baocun|姓名解析_保存");
            userCase = inputLayout.getUserInputInfo();
            // Forwards only when the layout produced a case and a host is attached; goResult is
            // always true from this button.
            if (userCase != null && listener != null) {
                listener.goNameAnalysis(userCase, true);
            }
        } else if (id == R.id.InputAnalysis_tvJieMingRecord) {
            openRecordPage();
        }
    }

    public interface OnFragmentInteractionListener {
        void goNameAnalysis(UserCaseBean userCase, boolean goResult);
    }
}
