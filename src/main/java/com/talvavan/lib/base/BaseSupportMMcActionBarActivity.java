/*
 * Base activity that passes its create, pause, resume and event reporting to one BaseUIHelper held
 * in coreDelegate. It also reports its creation to AnalyticsTool. Unless isPageTrackingOff returns
 * true, pause and resume first report the page under its local class name, then make the
 * delegate's general call. Subclasses turn that per-page step off by overriding isPageTrackingOff.
 */
package com.talvavan.lib.base;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportActivity;

import oms.mmc.app.MMCApplication;
import oms.mmc.app.core.BaseUIInterface;

public class BaseSupportMMcActionBarActivity extends SupportActivity implements BaseUIInterface {


    /**
     * Each activity instance has its own helper, which receives this activity in onCreate before
     * other lifecycle calls reach it.
     */
    oms.mmc.app.core.BaseUIHelper coreDelegate = new oms.mmc.app.core.BaseUIHelper();

    public MMCApplication getMMCApplication() {
        return coreDelegate.getMMCApplication();
    }

    public oms.mmc.versionhelper.MMCVersionHelper getVersionHelper() {
        return coreDelegate.getVersionHelper();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the helper is given an activity whose base setup has
        // already run.
        coreDelegate.onCreate(this);
        oms.mmc.tools.AnalyticsTool.onActivityCreate(this);
    }

    public void onEvent(Object event) {
        coreDelegate.onEvent(event);
    }

    protected void onPause() {
        super.onPause();
        if (this.isPageTrackingOff()) {
            coreDelegate.onPause();
        } else {
            // The page-level pause is reported before the general pause, mirroring onResume, where
            // the page resume also comes before the general resume.
            coreDelegate.onFragmentPause(this.getLocalClassName());
            coreDelegate.onPause();
        }

    }

    protected void onResume() {
        super.onResume();
        if (this.isPageTrackingOff()) {
            coreDelegate.onResume();
        } else {
            coreDelegate.onFragmentResume(this.getLocalClassName());
            coreDelegate.onResume();
        }

    }

    public void onEvent(Object event, HashMap<String, String> map) {
        coreDelegate.onEvent(event, map);
    }

    public void onEvent(Object event, String value) {
        coreDelegate.onEvent(event, value);
    }

    /**
     * The default false keeps per-page reporting on; returning true makes onPause and onResume
     * skip the onFragmentPause and onFragmentResume calls.
     */
    public boolean isPageTrackingOff() {
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
