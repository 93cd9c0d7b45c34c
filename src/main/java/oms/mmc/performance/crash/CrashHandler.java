/*
 * Catches uncaught Java exceptions across the process, logs them through PerformanceLogger and
 * opens UploadErrorActivity, then passes the exception to the previously installed default
 * handler. Creating the singleton installs it as the default handler. init must supply a Context
 * before any crash, because the crash path builds an Intent and starts an activity with it. A
 * string of the current hour plus the exception message is stored under a preference key, so the
 * same message within the same hour is not logged again.
 */
package oms.mmc.performance.crash;

import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.app.core.AppInitializer;
import oms.mmc.performance.PerformanceLogger;
import oms.mmc.util.AppSetupUtil;

import org.json.JSONObject;

/**
 * 描    述：java平台的异常处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;
    private Context context;
    /**
     * Captured before this handler replaces it, so each crash can still reach the earlier
     * handling.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private final String crashKey = "QPM_CRASH_KEY";

    private CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static CrashHandler getInstance() {
        // Locks on AppInitializer's class object, so concurrent first calls construct and install
        // the handler only once.
        synchronized (AppInitializer.class) {
            if (instance == null) {
                instance = new CrashHandler();
            }
        }
        return instance;
    }

    private boolean isDuplicateCrash(Throwable e) {
        if(e == null||context==null){
            return true;
        }
        String crashInformation =  new SimpleDateFormat("yyyy-MM-dd:HH").format(new Date()) + e.getLocalizedMessage();
        String crashLog = AppSetupUtil.getString(context,crashKey,"");
        if(crashLog.equals(crashInformation)){
            return true;
        }
        AppSetupUtil.putString(context,crashKey,crashInformation);
        JSONObject jsonArray = PerformanceLogger.getInstance().buildCrashLog(e);
        PerformanceLogger.getInstance().addLog(jsonArray);
        String logs = "---"+PerformanceLogger.getInstance().getLogs();
        return true;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public void init(Context context) {
        setContext(context);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (isDuplicateCrash(ex) || defaultHandler == null) {
            Intent intent = new Intent(context, UploadErrorActivity.class);
            intent.putExtra("data", ex);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
