/*
 * Shows the name_baby_user_activity layout. It is opened for result with REQUEST_CODE_NAME_MAIN
 * and sets no result of its own.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.commom.IntentConstants;
import com.talvavan.lib.base.BaseFActivity;

public class NameBabyUserActivity extends BaseFActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, NameBabyUserActivity.class);
        activity.startActivityForResult(intent, IntentConstants.REQUEST_CODE_NAME_MAIN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_baby_user_activity);
    }
}
