/*
 * Application startup hooks: initializes MMKV, times startup only for users who have agreed to
 * privacy, and registers CoreNameServiceImpl with ServiceManager when the app starts.
 */
package com.talvavan.qumingdashi;

import android.content.Context;

import com.talvavan.core.name.adapter.CoreNameServiceImpl;
import com.talvavan.lib.base.BaseApplication;
import com.talvavan.lib.base.utils.UserPreferences;
import com.talvavan.service.manager.ServiceManager;
import com.tencent.mmkv.MMKV;

import oms.mmc.performance.startup.AppStartupMonitor;

public class NameApplication extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        // MMKV is initialized first, before the privacy flag is read and before the base class
        // attaches.
        MMKV.initialize(base);
        if (UserPreferences.getInstance().isPrivacyAgreed()) {
            // The start time is marked here and reported in onCreate, both under the same privacy
            // check.
            AppStartupMonitor.getInstance().markStartTime(base);
        }
        super.attachBaseContext(base);
    }

    @Override
    public void onAppStart() {
        super.onAppStart();
        ServiceManager.getInstance().setCoreNameService(new CoreNameServiceImpl());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (UserPreferences.getInstance().isPrivacyAgreed()) {
            AppStartupMonitor.getInstance().reportStartupTime();
        }
    }
}
