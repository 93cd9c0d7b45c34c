/*
 * Lazily created singleton holding device and app attributes used to stamp performance logs. init
 * fills them from the context and utility classes. Until init runs, the strings keep their empty
 * or "none" defaults. init also reads the online parameter "mmc_qpm_open" and, depending on its
 * text, starts the crash and ANR handlers.
 */
package oms.mmc.performance;

import android.content.Context;

import oms.mmc.performance.anr.AnrHandler;
import oms.mmc.performance.crash.CrashHandler;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.AppNameUtils;
import oms.mmc.util.DeviceIdUtil;
import oms.mmc.util.NetworkUtil;

public class DeviceInfo {
    private static DeviceInfo instance;

    private DeviceInfo() {
    }

    /**
     * Created on the first call and then reused for the process.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    private Context context;
    public String appId = "";
    public String appName = "";
    public String appVersion = "";
    public String uniqueId = "";
    public String operator = "none";
    public String network = "none";
    public String channel = "";

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannel() {
        return channel;
    }

    public Context getContext() {
        return context;
    }

    public String getNetwork() {
        return network;
    }

    public String getOperator() {
        return operator;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void init(Context context, String appId, String appName) {
        this.context = context;
        this.appId = appId;
        this.appName = appName;
        this.appVersion = AppNameUtils.getVersionName(context);
        this.uniqueId = DeviceIdUtil.getUniqueId(context);
        this.operator = NetworkUtil.getOperatorName(context);
        this.network = NetworkUtil.getNetworkType(context);
        this.channel = AnalyticsTool.getChannel(context);

        // Matching is by substring. With the default value only "crash" matches, so only the crash
        // handler starts. A value containing "anr" also starts the ANR watcher. The separator is
        // never parsed, so any text containing either word counts.
        String type = OnlineData.getInstance().getParamWithContext(context, "mmc_qpm_open", "start、net、crash");
        if (type.contains("crash")) {
            CrashHandler.getInstance().init(context);
        }
        if (type.contains("anr")) {
            AnrHandler.getInstance().start();
        }
    }
}
