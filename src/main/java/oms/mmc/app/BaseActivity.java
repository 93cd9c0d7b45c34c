/*
 * The plain Activity version of the same delegate pattern: application, version helper, lifecycle
 * and event calls go to a BaseUIHelper, and AnalyticsTool is told of creation. Super runs before
 * the delegate in every lifecycle override. Page-name reporting on resume and pause always happens
 * here, with no switch to turn it off.
 */
package oms.mmc.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

import oms.mmc.app.core.BaseUIHelper;
import oms.mmc.app.core.BaseUIInterface;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.versionhelper.MMCVersionHelper;

public class BaseActivity extends Activity implements BaseUIInterface {

    BaseUIHelper uiDelegate = new BaseUIHelper();

    @Override
    public MMCApplication getMMCApplication() {
        return uiDelegate.getMMCApplication();
    }

    @Override
    public MMCVersionHelper getVersionHelper() {
        return uiDelegate.getVersionHelper();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiDelegate.onCreate(this);
        AnalyticsTool.onActivityCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The local class name is reported as the page before the delegate's general resume
        // handling.
        uiDelegate.onFragmentResume(getLocalClassName());
        uiDelegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause mirrors resume: the page name first, then the delegate's onPause.
        uiDelegate.onFragmentPause(getLocalClassName());
        uiDelegate.onPause();
    }

    @Override
    public void onEvent(Object key) {
        uiDelegate.onEvent(key);
    }

    @Override
    public void onEvent(Object key, String value) {
        uiDelegate.onEvent(key, value);
    }

    @Override
    public void onEvent(Object key, HashMap<String, String> params) {
        uiDelegate.onEvent(key, params);
    }
}
