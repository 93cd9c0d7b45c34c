/*
 * Shows the accumulated log text in a single full-screen overlay window that sits on top of other
 * apps and lets every touch pass through to what lies beneath. add() builds and attaches the
 * window once, using the global context from LogPickGlobalConfig. update() prepends a line and
 * either creates the window or refreshes its text. removeView() detaches the window and clears the
 * window fields, so the next update() or add() builds a fresh one. The log string survives
 * removal, so a re-added window shows the full history again.
 */
package com.velviria.lamandys.liba_datapick.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.example.liba_datapick.R;
import com.velviria.lamandys.liba_datapick.setting.LogPickGlobalConfig;

public class LogWindowView {
    private View mView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    private TextView mTextView;
    private String log = "";

    /**
     * Private so the only instance is the one held by SingletonInstance.
     */
    private LogWindowView() {

    }

    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance() first touches this class, which
     * makes creation lazy and thread-safe without locking.
     */
    private static class SingletonInstance {
        private static final LogWindowView INSTANCE = new LogWindowView();
    }

    public static LogWindowView getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public void add() {
        // All three fields are set together by add() and cleared together by removeView(), so
        // non-null here means the window is already attached; returning avoids adding a second
        // overlay.
        if (mWindowManager != null && mLayoutParams != null && mView != null) {
            return;
        }
        Context context = LogPickGlobalConfig.getConfig().getGlobalContext();
        //获取LayoutInflater对象
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        //由layout文件创建一个View对象
        mView = mLayoutInflater.inflate(R.layout.log_window_view, null);
        mTextView = mView.findViewById(R.id.tv_log);
        // The current log is loaded before attaching, so a window rebuilt after removeView()
        // starts with every earlier line.
        mTextView.setText(log);
        // Uses the application context so the window manager is not tied to any single Activity.
        mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();

        //设置window type
        if (Build.VERSION.SDK_INT < 26) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        /*
         * 设置Window flag
         * LayoutParams.FLAG_NOT_TOUCH_MODAL 不影响后面的事件
         * WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE 不可聚焦
         */
        mLayoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCHABLE;
        /*
         * 上面的 LayoutParams.FLAG_NOT_TOUCHABLE 效果形同“锁定”：
         * 悬浮窗不可触摸，不接受任何事件,同时不影响后面的事件响应。
         */
        mLayoutParams.gravity = Gravity.TOP;
        // Translucent pixel format lets the app underneath show through wherever the layout is not
        // opaque.
        mLayoutParams.format = PixelFormat.TRANSLUCENT;
        mLayoutParams.width = LayoutParams.MATCH_PARENT;
        mLayoutParams.height = LayoutParams.MATCH_PARENT;
        mWindowManager.addView(mView, mLayoutParams);
    }

    /**
     * Prepends newLog, so the newest line comes first: log "a" plus newLog "b" becomes "b\na".
     * With no window shown, it also calls add(), which shows the updated text.
     */
    public void update(String newLog) {
        if (mView == null || mLayoutParams == null || mWindowManager == null) {
            log = newLog + "\n" + log;
            add();
        } else {
            log = newLog + "\n" + log;
            mTextView.setText(log);
            // Reapplies the same params after the text changes; position and size stay as add()
            // set them.
            mWindowManager.updateViewLayout(mView, mLayoutParams);
        }
    }

    /**
     * Does nothing when no window is attached. mTextView and log are not cleared here.
     */
    public void removeView() {
        if (mWindowManager != null && mView != null) {
            mWindowManager.removeView(mView);
            mWindowManager = null;
            mLayoutParams = null;
            mView = null;
        }
    }

}
