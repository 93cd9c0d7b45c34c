/*
 * Routes Umeng analytics calls for an activity and for a fragment's page lifecycle, and exposes
 * the activity's application cast to MMCApplication. onCreate stores the activity that every later
 * Umeng call and the application lookups use, so it must run before the other methods.
 */
package oms.mmc.app.core;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import oms.mmc.app.MMCApplication;
import oms.mmc.tools.Umeng;
import oms.mmc.versionhelper.MMCVersionHelper;

public class BaseUIHelper implements BaseUIInterface {
    private Activity mActivity;

    public void onCreate(Activity activity) {
        mActivity = activity;
    }

    public void onResume() {
        Umeng.onResume(mActivity);
    }

    public void onFragmentResume(String tag) {
        Umeng.onPageStart(tag);
    }

    public void onPause() {
        Umeng.onPause(mActivity);
    }

    public void onFragmentPause(String tag) {
        Umeng.onPageEnd(tag);
    }

    @Override
    public void onEvent(Object activity) {
        // Each onEvent overload passes Umeng.getObjectString of its argument, not the argument
        // itself, together with the stored activity.
        Umeng.onEvent(mActivity, Umeng.getObjectString(activity));
    }

    @Override
    public void onEvent(Object activity, HashMap<String, String> data) {
        Umeng.onEvent(mActivity, Umeng.getObjectString(activity), data);
    }

    @Override
    public void onEvent(Object activity, String key) {
        Umeng.onEvent(mActivity, Umeng.getObjectString(activity), key);
    }

    @Override
    public MMCApplication getMMCApplication() {
        // Returns null rather than throwing when the application context is some other type;
        // getVersionHelper relies on this null to return null as well.
        Context context = mActivity.getApplicationContext();
        if (context instanceof MMCApplication) {
            return (MMCApplication) context;
        }
        return null;
    }

    @Override
    public MMCVersionHelper getVersionHelper() {
        MMCApplication application = getMMCApplication();
        return application == null ? null : application.getVersionHelper();
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }
}
