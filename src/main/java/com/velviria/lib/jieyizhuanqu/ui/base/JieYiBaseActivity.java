/*
 * Base activity that turns off ad requests and ad size requests as it is created. It gives empty
 * onBindView and onInitData from JieYiBaseUiInterface, which subclasses may override.
 */
package com.velviria.lib.jieyizhuanqu.ui.base;

import android.os.Bundle;
import android.view.View;

import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseUiInterface;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;

public class JieYiBaseActivity extends BaseMMCFragmentActivity implements JieYiBaseUiInterface {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestAds(false);
        requestAdsSize(false);
    }

    @Override
    public void onBindView(View view) {

    }

    @Override
    public void onInitData() {

    }
}
