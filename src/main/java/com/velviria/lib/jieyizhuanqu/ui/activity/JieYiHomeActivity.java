/*
 * Sets up the home screen: it turns off ads and ad sizing, then adds a JieYiHomeFragment created
 * with true into jieyi_home_container.
 */
package com.velviria.lib.jieyizhuanqu.ui.activity;

import android.os.Bundle;

import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.fragment.JieYiHomeFragment;
import com.velviria.lib.jieyizhuanqu.ui.base.JieYiBaseActivity;

/**
 * 解疑专区主页
 */
public class JieYiHomeActivity extends JieYiBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jieyi_activity_home);
        requestAds(false);
        requestAdsSize(false);
        addFragment(R.id.jieyi_home_container, JieYiHomeFragment.newInstance(true));
    }
}
