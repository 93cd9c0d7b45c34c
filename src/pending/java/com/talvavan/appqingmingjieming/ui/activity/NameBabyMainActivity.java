/*
 * Main screen that shows BabyNameFragment, refreshes online configuration once prefetching
 * finishes, and needs a second back press before leaving.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.fragment.BabyNameFragment;
import com.talvavan.appqingmingjieming.utils.OnlineConfigUtils;
import com.talvavan.lib.base.BaseFActivity;

import oms.mmc.tools.OnlineData;

public class NameBabyMainActivity extends BaseFActivity {
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always shows the exit toast. A second
        // press 1500 ms later leaves, while one 2500 ms later shows the toast again and restarts
        // the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, R.string.name_tips_exit, Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_baby_activity_main);
        if (savedInstanceState == null)
            getSupportFragmentManager().m().s(R.id.container, BabyNameFragment.newInstance()).k();
        // Runs on every creation, including recreation, and updateConfig is called only from the
        // finish callback.
        OnlineData.getInstance().prefetchWithCallback(getApplicationContext(), "1001", new OnlineData.OnlineDataCallback() {
            @Override
            public void onFinish() {
                OnlineConfigUtils.updateConfig();
            }
        });
    }
}
