/*
 * Activity base that hides the soft keyboard when a touch starts outside the focused EditText, and
 * applies a light status bar from a resource flag when created. The private helpers repeat those
 * of BaseTalvavanActivity, because private members there cannot be reached from this subclass.
 */
package com.talvavan.lib.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class BaseFActivity extends BaseTalvavanActivity {

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides only while the input method is active; flag 0 asks for no special hide
            // behaviour.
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
            // Window coordinates match those of the touch event the activity receives. With the
            // field at left 100, top 200, 300 wide and 50 high, a touch at x 50, y 220 is outside
            // and returns true, while x 150, y 220 is inside.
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

    @Override
    public void setStatusBar() {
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
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so views still
        // receive the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
    }
}
