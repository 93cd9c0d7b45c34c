/*
 * Activity base built on an AppCompat support action bar. onCreate turns on the home-as-up button
 * and may switch to a light status bar. The home item then finishes the activity, both title
 * setters write to the action bar, and touches that start outside the focused EditText hide the
 * soft keyboard. initToolbar lets a subclass install a Toolbar from its layout as the action bar.
 */
package com.talvavan.lib.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.app.BaseActionBarActivity;

/**
 * <p>描述：Activity的基类。（继承{@link BaseActionBarActivity}）</p>
 * 包名：com.talvavan.lib.base
 * <br>
 */
public class BaseTalvavanActivity extends BaseActionBarActivity {

    private Toolbar toolbar;

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im.isActive()) {
                im.hideSoftInputFromWindow(token, 0);
            }
        }
    }

    /**
     * 判断触摸点是否落在EditText之外
     */
    private boolean isOutsideEditText(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 点击的是EditText,不允许隐藏键盘
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    public Toolbar initToolbar(@IdRes int toolbarId){
        // Call this after setContentView, since the id is looked up in the current layout.
        this.toolbar = findViewById(toolbarId);
        setSupportActionBar(this.toolbar);
        return this.toolbar;
    }

    public void setActionBarHomeEnabled(boolean enabled) {
        // May be null when the theme has no action bar and no toolbar is installed yet, as during
        // onCreate; the call then does nothing.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(enabled);
            actionBar.setDisplayShowHomeEnabled(enabled);
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public void setStatusBar() {
        // Gated by a boolean resource. On Android 6 and later dark status-bar icons are requested,
        // which replaces any other system UI flags; on Android 5.x, where that flag does not
        // exist, the bar is painted gray instead.
        if (this.getResources().getBoolean(R.bool.talvavan_login_status_text)) {
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.GRAY);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked, and the event always continues to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarHomeEnabled(true);
        setStatusBar();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sets only the action bar title; super is not called, so without an action bar the title
        // change is dropped.
        ActionBar bar = getSupportActionBar();
        if(bar != null) {
            bar.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.trackMenuItem(this, item);
        // Home finishes the activity, and the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(@StringRes int title) {
        ActionBar bar = getSupportActionBar();
        if(bar != null) {
            bar.setTitle(title);
        }
    }
}
