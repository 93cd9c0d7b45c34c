/*
 * Measures app launch time in the app's main process only. markStartTime stores a timestamp in the
 * shared startTime field, and reportStartupTime later turns it into elapsed milliseconds. The
 * report drops values over 10000 ms, and logs and uploads the rest when the remote "mmc_qpm_open"
 * value contains "start". Both methods compare the current process name with the package name, so
 * other processes are ignored. If markStartTime never ran, startTime stays 0 and the huge duration
 * is dropped by the 10-second check.
 */
package oms.mmc.performance.startup;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import oms.mmc.performance.DeviceInfo;
import oms.mmc.performance.PerformanceLogger;
import oms.mmc.tools.OnlineData;

public class AppStartupMonitor {

    /**
     * Lazy holder idiom: the single instance is created when InstanceHolder is first loaded, which
     * happens on the first getInstance call.
     */
    public static AppStartupMonitor getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final AppStartupMonitor instance = new AppStartupMonitor();
    }

    private long startTime;

    private AppStartupMonitor() {}

    /**
     * Scans the running app processes for the one with this pid and returns its name; returns null
     * when the list is null or no entry matches.
     */
    private String getProcessName(Context context, int pid)  {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public void reportStartupTime() {
        Context context = DeviceInfo.getInstance().getContext();
        if (context == null) {
            return;
        }
        String processName = getProcessName(context, android.os.Process.myPid());
        if (processName != null && processName.equalsIgnoreCase(context.getPackageName())) {
            // For example, a mark at 1000 ms and a report at 3500 ms give 2500.
            long duration = System.currentTimeMillis() - startTime;
            String durationStr = "----启动时间：" + duration;
            // 超过10秒的启动时间视为异常，不上报
            if (duration > 10000) {
                return;
            }
            OnlineData onlineData = OnlineData.getInstance();
            String startLogString = onlineData.getParamWithContext(DeviceInfo.getInstance().getContext(), "mmc_qpm_open", "start、net、crash");
            if(startLogString.contains("start")){
                PerformanceLogger.getInstance().addLog(PerformanceLogger.getInstance().buildStartLog(duration));
                PerformanceLogger.getInstance().upload();
            }
            // User info is collected only while it has not been saved, and this runs whether or
            // not the start log was sent.
            if (!PerformanceLogger.getInstance().isUserSaved()) {
                PerformanceLogger.getInstance().collectUser();
            }
        }
    }

    public void markStartTime(Context context) {
        if (context == null) {
            return;
        }
        String processName = getProcessName(context, android.os.Process.myPid());
        if (processName != null && processName.equalsIgnoreCase(context.getPackageName())) {
            startTime = System.currentTimeMillis();
        }
    }

}
