/*
 * Turns every broadcast receiver declared by the app on or off at once. setReceiversEnabled reads
 * the receivers from the package manager and passes them to applyComponentEnabledState. That
 * method applies one state to each receiver without killing the app.
 */
package oms.mmc.plug.widget.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ReceiverToggle {
	
	public static void enableReceivers(Context context) {
		setReceiversEnabled(context, true);
	}

	public static void setReceiversEnabled(Context context, boolean enable) {
		PackageManager pm = context.getPackageManager();
		try {
			String packageName = context.getPackageName();
			// GET_RECEIVERS is needed for pis.receivers to be filled in.
			PackageInfo pis = pm.getPackageInfo(packageName, PackageManager.GET_RECEIVERS);
			if (pis != null) {
				ActivityInfo[] ais = pis.receivers;
				int flag;
				if (enable)
					flag = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
				else
					flag = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
				// DONT_KILL_APP keeps the running process alive while the new states take effect.
				applyComponentEnabledState(context, pm, ais, flag, PackageManager.DONT_KILL_APP);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void applyComponentEnabledState(Context context, PackageManager pm, ActivityInfo[] activityInfos, int flag, int dontKillApp) {
		for (ActivityInfo info : activityInfos)
			pm.setComponentEnabledSetting(new ComponentName(context, info.name), flag, dontKillApp);
	}
}
