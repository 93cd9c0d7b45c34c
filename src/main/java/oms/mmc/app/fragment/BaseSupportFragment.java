/*
 * Base fragment on SupportFragment that passes lifecycle and event calls to a BaseUIHelper it
 * owns, like BaseFragment. onCreate gives the helper the host activity. Resume, pause and hidden
 * changes report the simple class name to the helper's fragment resume and pause calls. onKeyDown
 * is the hook BaseSupportActivity calls on the latest registered fragment.
 */
package oms.mmc.app.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;

import oms.mmc.app.MMCApplication;
import oms.mmc.app.core.BaseUIHelper;
import oms.mmc.app.core.BaseUIInterface;
import oms.mmc.versionhelper.MMCVersionHelper;

public class BaseSupportFragment extends SupportFragment implements BaseUIInterface {
    /**
     * One helper per fragment; it sees the activity only from onCreate on.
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
        // Hide/show does not trigger onPause/onResume, so hidden=true counts as a pause and
        // hidden=false as a resume.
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
     * BaseSupportActivity calls this only for a fragment that passed itself to registerKeyEvent;
     * returning true stops the activity's default handling of the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * BaseSupportActivity never forwards key-up events, so this runs only if some other code calls
     * it.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Null before the view exists or after it is destroyed; otherwise the cast is unchecked
        // and a wrong type fails at the call site.
        if (getView() == null) {
            return null;
        }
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
