/*
 * An AppCompat activity that hands application access, version helper lookup, lifecycle
 * notifications and event reporting to a BaseUIHelper delegate, and registers with AnalyticsTool
 * when created. Each lifecycle override calls super first and then the delegate. On resume and
 * pause it also reports the activity's local class name as a page, unless a subclass makes
 * isLogDisabled return true.
 */
package oms.mmc.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import oms.mmc.app.core.BaseUIHelper;
import oms.mmc.app.core.BaseUIInterface;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.versionhelper.MMCVersionHelper;

public class BaseActionBarActivity extends AppCompatActivity implements BaseUIInterface {

    /**
     * Delegate owned by this activity; it is given the activity only in onCreate.
     */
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
        // When page logging is disabled only the name report is skipped; the delegate's own
        // onResume still runs.
        if (!isLogDisabled()) {
            uiDelegate.onFragmentResume(getLocalClassName());
        }
        uiDelegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isLogDisabled()) {
            uiDelegate.onFragmentPause(getLocalClassName());
        }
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

    /**
     * Hook for subclasses; the default of false keeps page-name reporting on.
     */
    public boolean isLogDisabled() {
        return false;
    }
}
