/*
 * On start-up, initializes feedback and, when pushEnabled is true, compares the stored version
 * code with the installed one. On a first run or a changed code it saves the new code and marks a
 * version change. When pushEnabled is false it clears the push flag and the change mark.
 */
package oms.mmc.fu.core;

import android.content.pm.PackageInfo;

import oms.mmc.app.MMCApplication;
import oms.mmc.example.feedbacklib.core.FeedbackAgent;
import oms.mmc.fu.core.util.AppInfoHelper;
import oms.mmc.fu.core.util.FuPrefs;

public abstract class DaDeApplication extends MMCApplication {
	public static boolean debugMode = false;
	private static String channelId = "";
	public static boolean pushEnabled = false;
	public static boolean upgradeEnabled = false;

	@Override
	public void onCreate() {
		super.onCreate();
		FeedbackAgent.init(this, channelId);
		if (pushEnabled) {
			int lastCode = FuPrefs.getVersionCode(this);
			PackageInfo info = AppInfoHelper.getPackageInfo(this);
			// If package info is unavailable, -1 is saved as the version. For example, stored 12
			// with installed 13 saves 13 and marks a change, while equal codes leave the change
			// mark as it was.
			int newCode = (info != null) ? info.versionCode : -1;
			if (lastCode < 0) {
				// 没有记录过版本号，记录当前版本
				FuPrefs.saveVersionCode(this, newCode);
				FuPrefs.setVersionChanged(this, true);
			} else if (lastCode != newCode) {
				// 版本号发生了变化
				FuPrefs.saveVersionCode(this, newCode);
				FuPrefs.setVersionChanged(this, true);
			}
		} else {
			FuPrefs.setPushFlag(this, false);
			FuPrefs.setVersionChanged(this, false);
		}
	}

}
