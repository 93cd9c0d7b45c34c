/*
 * Abstract login page fragment that places a subclass's content view inside a shared layout
 * carrying a LoginTitleBar, and finishes the host activity on the back key.
 */
package com.velviria.talvavan.login.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.talvavan.login.R;

import oms.mmc.app.fragment.BaseFragment;

public abstract class BaseLoginFragment extends BaseFragment {
    public LoginTitleBar titleBar;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The activity is finished first, but the super result is still returned to the
            // caller.
            getActivity().finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @return 默认返回false
     */
    public boolean onBackPressed() {

        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass view is built before the base layout and then added so it fills the
        // container; titleBar stays null until this method has run.
        View createContentView = createContentView(inflater, container, savedInstanceState);
        View base = inflater.inflate(R.layout.talvavan_login_base_frag, null);
        titleBar = base.findViewById(R.id.talvavan_login_title);
        FrameLayout fl_container = base.findViewById(R.id.talvavan_login_frag_container);
        fl_container.addView(createContentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return base;
    }

    public abstract View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Empty hook that subclasses override when they need a restart callback.
     */
    public void onRestart() {

    }

    public LoginTitleBar getTitleBar() {
        return titleBar;
    }
}
