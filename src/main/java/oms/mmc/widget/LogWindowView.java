/*
 * Keeps one floating overlay window that shows an accumulating text log above other apps. update
 * may be called from any thread; it moves the work to the main thread, prepends the line, and
 * either refreshes the existing overlay or creates it through add. removeView detaches the overlay
 * and clears its references but keeps the text, so a later update rebuilds it with the whole
 * history.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import oms.mmc.R;

public class LogWindowView {
    /**
     * Holds the newest line first and grows on every update, since each one prepends to it.
     */
    private String log = "";
    private WindowManager mWindowManager;
    private View mView;
    private TextView mTextView;
    /**
     * The handler is bound to the main looper, so posted updates reach the UI whichever thread
     * first calls getInstance.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private WindowManager.LayoutParams mLayoutParams;

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * makes that happen once.
     */
    private static class SingletonInstance {
        private static final LogWindowView INSTANCE = new LogWindowView();
    }

    private LogWindowView() {
    }

    public static LogWindowView getInstance() {
        return SingletonInstance.INSTANCE;
    }


    public void add(Context context) {
        // 悬浮窗已添加时不再重复添加
        if (mWindowManager != null && mLayoutParams != null && mView != null) {
            return;
        }
        mView = LayoutInflater.from(context).inflate(R.layout.log_window_view, null);
        mTextView = (TextView) mView.findViewById(R.id.tv_log);
        mTextView.setText(this.log);
        mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();

        // From Android 8.0 only TYPE_APPLICATION_OVERLAY is accepted for app overlays, and both
        // types need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0+
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 设置window的flag
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE//不可聚焦
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE//触摸无效
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;//触摸范围外的事件交由后面的窗口处理
        // 设置窗口的位置
        mLayoutParams.gravity = Gravity.TOP;
        // 设置背景透明
        mLayoutParams.format = PixelFormat.TRANSLUCENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        //最后将infoView添加到windowManager中
        mWindowManager.addView(mView, mLayoutParams);
    }


    public void update(final Context context, final String str) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Uses the application context, which outlives the caller's context when the
                    // posted task runs later.
                    realUpdate(context.getApplicationContext(), str);

                }
            });
        } else {
            realUpdate(context, str);
        }
    }

    private void realUpdate(Context context, String str) {
        // E.g. with log "a\n" and str "b", log becomes "b\na\n".
        this.log = str + "\n" + this.log;
        if (mView == null || mLayoutParams == null || mWindowManager == null) {
            // add already sets the text from log, so no separate refresh is needed.
            add(context);
            return;
        }
        mTextView.setText(this.log);
        mWindowManager.updateViewLayout(mView, mLayoutParams);
    }

    public void removeView() {
        if (mWindowManager == null || mView == null) {
            return;
        }
        // Nulling these fields lets realUpdate treat the overlay as absent and re-add it on the
        // next update.
        mWindowManager.removeView(mView);
        mWindowManager = null;
        mLayoutParams = null;
        mView = null;
    }
}
