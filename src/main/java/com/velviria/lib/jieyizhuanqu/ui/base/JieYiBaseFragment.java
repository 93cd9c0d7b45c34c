/*
 * Abstract base fragment that stores its host Activity when attached and turns off ad requests at
 * creation. It offers view lookup, click binding and short toast helpers that delegate to
 * JieYiUtil.
 */
package com.velviria.lib.jieyizhuanqu.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.velviria.lib.jieyizhuanqu.util.JieYiUtil;

import oms.mmc.app.fragment.BaseMMCFragment;

public abstract class JieYiBaseFragment extends BaseMMCFragment {
    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Prefers the context passed in. If that is not an Activity, it falls back to
        // getActivity(), and leaves the field unchanged when that returns null.
        if (context != null && context instanceof Activity) {
            activity = (Activity) context;
        } else {
            if (getActivity() == null) return;
            activity = getActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestAds(false);
        requestAdsSize(false);
    }

    protected <T extends View> T findView(View view, @IdRes int id) {
        return JieYiUtil.findView(view, id);
    }

    protected <T extends View> T findViewWithClick(View view, @IdRes int id, View.OnClickListener listener) {
        return JieYiUtil.findViewAndBindClick(view, id, listener);
    }

    protected void showToast(@StringRes int id) {
        // Reads the activity field set in onAttach, so it is usable only after attachment.
        JieYiUtil.showToast(activity.getBaseContext(), id, Toast.LENGTH_SHORT);
    }
}
