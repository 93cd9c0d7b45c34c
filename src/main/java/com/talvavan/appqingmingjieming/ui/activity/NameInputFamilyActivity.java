/*
 * Lets the base activity host NameNewInputFamilyFragment, which getFragmentClass names. The screen
 * ends in one of two ways: goNamePay returns the user case to the caller, while onPayDisplay just
 * closes the screen.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvavan.appqingmingjieming.commom.IntentConstants;
import com.talvavan.appqingmingjieming.ui.fragment.NameNewInputFamilyFragment;
import com.talvavan.lib.base.name.bean.UserCaseBean;

import oms.mmc.fast.base.BaseCommonActivity;
import oms.mmc.fastlist.helper.FastListHelper;

public class NameInputFamilyActivity extends BaseCommonActivity implements NameNewInputFamilyFragment.OnFragmentInteractionListener {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, NameInputFamilyActivity.class);
        Bundle b = new Bundle();
        intent.putExtras(b);
        activity.startActivityForResult(intent, IntentConstants.REQUEST_CODE_NAME_MAIN);
    }

    @Override
    public Class<?> getFragmentClass() {
        return NameNewInputFamilyFragment.class;
    }

    @Override
    public void goNamePay(UserCaseBean userCaseBean) {
        // Returned as a Serializable under "userCase" with RESULT_CODE_NAME_USER_ADD.
        Intent i = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("userCase", userCaseBean);
        i.putExtras(b);
        setResult(IntentConstants.RESULT_CODE_NAME_USER_ADD, i);
        finish();
    }

    @Override
    public void onPayDisplay() {
        // No result is set here, so the caller receives the default RESULT_CANCELED with no data.
        NameInputFamilyActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FastListHelper.setupActivity(this);
    }
}
