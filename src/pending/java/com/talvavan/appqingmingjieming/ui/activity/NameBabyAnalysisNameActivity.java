/*
 * Hosts BabyNameAnalysisFragment for a user case passed in as a Serializable under "userCase", and
 * is started for result with request code 14. Results from activities it launches go to the
 * fragment first, then to the activity's own handling, through the field set in onCreate.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.fragment.BabyNameAnalysisFragment;
import com.talvavan.lib.base.BaseFActivity;
import com.talvavan.lib.base.name.bean.UserCaseBean;

public class NameBabyAnalysisNameActivity extends BaseFActivity {
    private BabyNameAnalysisFragment analysisFragment;

    public static void start(Activity activity,UserCaseBean userCaseBean) {
        Intent intent = new Intent(activity, NameBabyAnalysisNameActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("userCase", userCaseBean);
        intent.putExtras(b);
        activity.startActivityForResult(intent, 14);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The null check covers recreation with no fragment in the container, where
        // findFragmentById returns null.
        if (analysisFragment != null)
            analysisFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_baby_activity_analysis);
        // The fragment is attached only on first creation; a recreated activity takes the restored one.
        if (savedInstanceState == null) {
            analysisFragment = BabyNameAnalysisFragment.newInstance(false);
            getSupportFragmentManager().m().s(R.id.container, analysisFragment).k();
        } else {
            analysisFragment = (BabyNameAnalysisFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }
}
