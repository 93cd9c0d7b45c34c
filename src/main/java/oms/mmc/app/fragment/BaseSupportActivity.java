/*
 * Base activity on SupportActivity that passes lifecycle and event calls to a BaseUIHelper,
 * applies top bar edge insets whenever a content view is set, and sends key-down events to the
 * latest registered BaseSupportFragment. Fragments join and leave key routing through
 * registerKeyEvent and unregisterKeyEvent. onKeyDown asks the top fragment first and falls back to
 * default handling only when it returns false. replaceFragment loads the first fragment as the
 * root and replaces later ones through the current top fragment.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Stack;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import oms.mmc.app.MMCApplication;
import oms.mmc.app.core.BaseUIHelper;
import oms.mmc.app.core.BaseUIInterface;
import oms.mmc.tools.Umeng;
import oms.mmc.fast.base.util.WindowEdgeInsetsUtil;
import oms.mmc.versionhelper.MMCVersionHelper;

public class BaseSupportActivity extends SupportActivity implements BaseUIInterface {
    /**
     * Created on the first registration; the top is the last fragment registered.
     */
    private Stack<BaseSupportFragment> mFragmentStack;

    BaseUIHelper mActivityHelper = new BaseUIHelper();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivityHelper.onCreate(this);
        Umeng.umengPushStatistics(this);
    }

    /**
     * 是否使用Fragment，决定页面统计的方式
     */
    public boolean useFragment() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null root, so layout attributes on the root element are dropped and the
        // next overload gives it MATCH_PARENT both ways.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // All three setContentView overloads end here, so insets are applied whichever one a
        // subclass calls.
        setupTopBarEdgeInsets(view);
    }

    /**
     * 处理内容View顶部与状态栏的适配。
     * 子类可重写 {@link #getTopBarColor()} 提供顶栏背景色。
     */
    protected void setupTopBarEdgeInsets(View contentView) {
        WindowEdgeInsetsUtil.setupTopBarEdgeInsets(contentView, getTopBarColor());
    }

    /**
     * 子类重写以指定顶栏背景色（默认白色）。
     */
    protected int getTopBarColor() {
        return android.graphics.Color.WHITE;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With useFragment true only the helper's pause is called and fragments report their own
        // names; when false the activity's own name is reported first, as a fragment pause.
        if (useFragment()) {
            mActivityHelper.onPause();
        } else {
            // Local class name is relative to the package, so class com.app.ui.MainActivity in
            // package com.app gives "ui.MainActivity".
            mActivityHelper.onFragmentPause(getLocalClassName());
            mActivityHelper.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (useFragment()) {
            mActivityHelper.onResume();
        } else {
            mActivityHelper.onFragmentResume(getLocalClassName());
            mActivityHelper.onResume();
        }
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

    public void replaceFragmentNo(int containerId, ISupportFragment fragment) {
        // Same as replaceFragment but without adding to the back stack.
        replaceFragment(containerId, fragment, false);
    }

    public void replaceFragment(int containerId, ISupportFragment fragment) {
        replaceFragment(containerId, fragment, true);
    }

    public void replaceFragment(int containerId, ISupportFragment fragment, boolean addStack) {
        ISupportFragment pf = getTopFragment();
        // 还没有任何Fragment时作为根Fragment加载
        if (pf == null) {
            loadRootFragment(containerId, fragment, addStack, false);
        } else if (pf instanceof SupportFragment) {
            ((SupportFragment) pf).replaceFragment(fragment, addStack);
        }
    }

    public void registerKeyEvent(BaseSupportFragment fragment) {
        if (mFragmentStack == null) {
            mFragmentStack = new Stack<>();
        }
        // Registering the same fragment twice pushes it twice; Stack.remove takes out only the
        // first occurrence from the bottom, so one entry stays.
        mFragmentStack.push(fragment);
    }

    public void unregisterKeyEvent(BaseSupportFragment fragment) {
        if (mFragmentStack != null) {
            // Removal works wherever the fragment sits, so a fragment below the top can leave
            // without changing the order of the others.
            mFragmentStack.remove(fragment);
        }
    }

    protected boolean onFragmentKeyEvent(int keyCode, KeyEvent event) {
        // No stack yet or an empty one means nothing consumed, so default handling runs.
        if (mFragmentStack == null || mFragmentStack.isEmpty())
            return false;

        BaseSupportFragment topFragment = mFragmentStack.peek();
        if (topFragment == null) {
            return false;
        }
        // Only the top fragment is asked; fragments below it never see the key even when the top
        // declines it. Key-up events are not routed at all.
        return topFragment.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!onFragmentKeyEvent(keyCode, event)) {
            // When a fragment consumes the key, super is skipped, so default handling such as back
            // does not also run.
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public MMCApplication getMMCApplication() {
        return mActivityHelper.getMMCApplication();
    }

    @Override
    public MMCVersionHelper getVersionHelper() {
        return mActivityHelper.getVersionHelper();
    }

    @Override
    public Activity getActivity() {
        // The activity serves as its own BaseUIInterface activity.
        return this;
    }

}
