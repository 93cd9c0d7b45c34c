/*
 * Hosts NameInputAnalysisFragment in the name_activity_archives layout and hands the user case the
 * fragment produces back to the calling activity.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.commom.IntentConstants;
import com.talvavan.appqingmingjieming.ui.fragment.NameInputAnalysisFragment;
import com.talvavan.lib.base.BaseFActivity;
import com.talvavan.lib.base.name.bean.UserCaseBean;

public class NameInputAnalysisActivity extends BaseFActivity implements NameInputAnalysisFragment.OnFragmentInteractionListener {

    @Override
    public void goNameAnalysis(UserCaseBean userCaseBean, boolean isSaved) {
        // The bean travels as a Serializable under "userCase" with
        // RESULT_CODE_NAME_USERANALYSIS_ADD, and finish delivers it.
        Intent i = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("userCase", userCaseBean);
        i.putExtras(b);
        setResult(IntentConstants.RESULT_CODE_NAME_USERANALYSIS_ADD, i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_activity_archives);
        // Runs only on first creation; after recreation the fragment manager restores the earlier
        // fragment, which a new one would otherwise replace, losing its state.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.container, NameInputAnalysisFragment.newInstance()).commit();
    }
}
