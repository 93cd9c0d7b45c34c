/*
 * Base fragment that passes its lifecycle and event calls to a BaseUIHelper it owns. onCreate
 * gives the helper the host activity. onResume, onPause and onHiddenChanged report the fragment's
 * name to the helper's fragment resume and pause calls. The onEvent overloads and the application
 * and version getters pass straight through to the same helper.
 */
package oms.mmc.app.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import oms.mmc.app.MMCApplication;
import oms.mmc.app.core.BaseUIHelper;
import oms.mmc.app.core.BaseUIInterface;
import oms.mmc.versionhelper.MMCVersionHelper;

public class BaseFragment extends Fragment implements BaseUIInterface {
    /**
     * One helper per fragment instance; it receives the activity only in onCreate, so calls routed
     * to it earlier reach a helper that has not seen the activity.
     */
    BaseUIHelper mActivityHelper = new BaseUIHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityHelper.onCreate(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with hide/show stay resumed, so onResume/onPause do not fire;
        // hidden=true is reported as a pause and hidden=false as a resume instead.
        if (hidden) {
            mActivityHelper.onFragmentPause(getFragmentName());
        } else {
            mActivityHelper.onFragmentResume(getFragmentName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mActivityHelper.onFragmentPause(getFragmentName());
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivityHelper.onFragmentResume(getFragmentName());
    }

    public String getFragmentName() {
        // Simple class name only, so a subclass HomeFragment reports "HomeFragment"; subclasses
        // may override to report a different name.
        return getClass().getSimpleName();
    }

    @Override
    public void onEvent(Object event) {
        mActivityHelper.onEvent(event);
    }

    @Override
    public void onEvent(Object event, HashMap<String, String> map) {
        mActivityHelper.onEvent(event, map);
    }

    @Override
    public void onEvent(Object event, String value) {
        mActivityHelper.onEvent(event, value);
    }

    /**
     * Fragment has no key callbacks of its own; these return false (not consumed) and run only if
     * a host forwards key events here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Null before the view is created or after it is destroyed.
        if (getView() == null) {
            return null;
        }
        // Unchecked cast to the caller's type, so asking for the wrong view type fails with
        // ClassCastException at the call site.
        return (T) getView().findViewById(id);
    }

    @Override
    public MMCApplication getMMCApplication() {
        return mActivityHelper.getMMCApplication();
    }

    @Override
    public MMCVersionHelper getVersionHelper() {
        return mActivityHelper.getVersionHelper();
    }
}
