/*
 * Installs a process-wide uncaught-exception handler. In release builds it reports the crash to
 * Umeng and then kills the process; when L.Debug is set it logs the crash and hands it to the
 * previously installed handler. init creates the single instance, whose constructor captures the
 * earlier default handler and registers itself, and then stores the context that the reporting
 * calls use.
 */
package oms.mmc.app.core;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.L;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler mInstance;

    private static CrashHandler getInstance() {
        synchronized (CrashHandler.class) {
            if (mInstance == null) {
                mInstance = new CrashHandler();
            }
        }
        return mInstance;
    }

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
        // The earlier handler is captured before being replaced so that crashes can still be
        // forwarded to it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
            return;
        }
        // 正式环境使用
        if (!L.Debug) {
            // Tells Umeng the process is about to end before the process kills itself.
            MobclickAgent.onKillProcess(mContext);
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return true;
        }

        // 线上环境才会上传友盟
        if (!L.Debug) {
            MobclickAgent.reportError(mContext, ex);
            L.e("程序异常退出", ex);
            ex.printStackTrace();
        } else {
            // 本地环境只打印日志
            Log.e("MMCDebug", "程序异常退出", ex);
        }

        return true;
    }

    public static void init(Context application) {
        CrashHandler.getInstance().setContext(application);
    }
}
