/*
 * Prepares the widget plug-in at application start and offers helpers for opening and rating
 * related apps. A shared instance keeps the context from its first creation. init sets the log
 * tag. In the main process only, it then applies the resource locale and hands the context to the
 * almanac and feast libraries. In every process it enables each manifest-declared receiver and
 * starts the UIT agent.
 */
package oms.mmc.plug.widget;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.core.log.LG;
import com.velviria.core.uit.UITAgent;
import com.velviria.feast.core.FeastFactory;

import java.util.List;
import java.util.Locale;

import oms.mmc.plug.widget.modul.R;
import oms.mmc.plug.widget.util.AlcUtil;
import oms.mmc.plug.widget.util.LanguageUtils;
import oms.mmc.plug.widget.util.LaunchHelper;

public class WidgetConfig {

    private Context mContext;
    /**
     * Shared instance set by getIntance; the context from the first call is kept, and later
     * context arguments are ignored.
     */
    private static WidgetConfig CURRENT;

    /**
     * 首次安装时展开动画的标记
     * key
     */
    static final String ANIMATION_FIRST_SETUP = "animation_first_setup";


    public static WidgetConfig getIntance(Context context) {
        if (CURRENT == null) {
            synchronized (WidgetConfig.class) {
                if (CURRENT == null) {
                    CURRENT = new WidgetConfig(context);
                }
            }
        }
        return CURRENT;
    }


    public WidgetConfig(Context context) {
        mContext = context;
    }


    /**
     * Scans the running processes for pID; if none matches, the package name is returned
     * unchanged.
     */
    public static String getProcessName(Context context, int pID) {
        String processName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : list) {
            if (pID == processInfo.pid) {
                processName = processInfo.processName;
            }
        }
        return processName;
    }

    public static boolean isMainProcess(Context context) {
        String packageName = context.getApplicationContext().getPackageName();
        int pid = android.os.Process.myPid();

        String processName = getProcessName(context, pid);
        // Case-insensitive comparison: only the process named like the package counts as main, and
        // other processes of the app have different names.
        return packageName.equalsIgnoreCase(processName);
    }

    public void init() {
        LG.setAppTag("ALC");
        if (isMainProcess(mContext)) {
            onInitApplication(mContext);
        }

        onSetupComponentEnable();

        UITAgent.start(mContext);
    }

    protected void onInitApplication(Context context) {
        onConfigLocale();
        HuangLiFactory.setAndroidContext(mContext);
        FeastFactory.setAndroidContext(mContext);
    }

    /**
     * 配置默认的语言环境
     */
    protected void onConfigLocale() {
        Locale configLocale = LanguageUtils.getResLocal(mContext);
        // 应用程序启动时，更新语言环境
        Configuration config = new Configuration();
        config.locale = configLocale;
        // Only the locale is set on a fresh Configuration, and no new display metrics are passed.
        mContext.getResources().updateConfiguration(config, null);
    }

    /**
     * 开启所有静态注册的Receiver
     */
    protected void onSetupComponentEnable() {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo packageInfo;
        try {
            // GET_RECEIVERS is required; without it packageInfo.receivers is not filled and no
            // receiver gets enabled.
            packageInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_RECEIVERS);
            ActivityInfo[] receivers = packageInfo.receivers;
            if (receivers != null) {
                for (ActivityInfo receiver : receivers) {
                    LG.d("[application] onSetupComponentEnable, name=" + receiver.name);
                    // DONT_KILL_APP lets the enabled state change without the system stopping the
                    // running app.
                    pm.setComponentEnabledSetting(new ComponentName(mContext, receiver.name),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing own package is only printed, so init still goes on to start the UIT agent.
            e.printStackTrace();
        }
    }

    public void openShuli(Context context) {
        Intent shuLiIntent = LaunchHelper.getShuLiIntent(context);

        // Needed when context is not an Activity, such as an application or widget context, which
        // cannot start an activity outside a new task.
        shuLiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(shuLiIntent);
    }

    public void installOrPingFenShuli(Context context) {
        // A resource value of "cn" selects the in-country market; any other value opens Google
        // Play.
        if(context.getString(R.string.alc_version).equals("cn")){
            AlcUtil.goMark(context,"oms.mmc.app.almanac_inland");
        }else{
            AlcUtil.goGooglePlay(context, "oms.mmc.fortunetelling.gmpay.almanac2");
        }
    }

    public void pingFenSelf(Context context) {
        if(context.getString(R.string.alc_version).equals("cn")){
            AlcUtil.goMark(context);
        }else{
            AlcUtil.goGooglePlay(context);
        }
    }
}
