/*
 * Registry that maps string keys to manager classes and builds a fresh manager on demand. The
 * setters register a class under a fixed key. getVersionManager looks the class up, creates it
 * through its no-argument constructor and hands it the Context, and the typed getters cast the
 * result.
 */
package oms.mmc.versionhelper;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The version helper.
 */
public class MMCVersionHelper {

	Map<String, Class<? extends BaseVersionManager>> mVersionManagerMap = new HashMap<String, Class<? extends BaseVersionManager>>();
	public static final String UI_VERSION_MANAGER_KEY = "ui_version_manager_key";
	public static final String MAIN_UI_VERSION_MANAGER_KEY = "main_ui_version_manager_key";
	public static final String PAY_VERSION_MANAGER_KEY = "pay_version_manager_key";
	public static final String PAY_VERSION_MANAGER_KEY_WEB = "pay_version_manager_key_web";

	public BaseVersionManager getVersionManager(Context context, String key) {
		Class<? extends BaseVersionManager> mVManager = mVersionManagerMap.get(key);
		if (mVManager == null) {
			return null;
		}
		try {
			// Each call builds a new instance. A class without an accessible no-argument
			// constructor lands in the catch blocks and yields null.
			BaseVersionManager manager = mVManager.newInstance();
			// Activity-bound subclasses throw IllegalArgumentException here for other contexts,
			// and that exception is not caught.
			manager.setConext(context);
			return manager;
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void putVersionManager(String key, Class<? extends BaseVersionManager> cls) {
		mVersionManagerMap.put(key, cls);
	}

	public void setUIVersionManager(Class<? extends BaseUIVersionManager> cls) {
		putVersionManager(UI_VERSION_MANAGER_KEY, cls);
	}

	public void setMainUIVersionManager(Class<? extends BaseMainUIVersionManager> cls) {
		putVersionManager(MAIN_UI_VERSION_MANAGER_KEY, cls);
	}

	public void setPayVersionManager(Class<? extends BasePayVersionManager> cls) {
		putVersionManager(PAY_VERSION_MANAGER_KEY, cls);
	}

	public BaseUIVersionManager getUIVersionManager(Activity activity) {
		// Returns null when nothing is registered under the key. A class put under this key with
		// putVersionManager that is not a BaseUIVersionManager fails this cast.
		return (BaseUIVersionManager) getVersionManager(activity, UI_VERSION_MANAGER_KEY);
	}

	public BaseMainUIVersionManager getMainUIVersionManager(Activity activity) {
		return (BaseMainUIVersionManager) getVersionManager(activity, MAIN_UI_VERSION_MANAGER_KEY);
	}

	public BasePayVersionManager getPayVersionManager(Activity activity) {
		return (BasePayVersionManager) getVersionManager(activity, PAY_VERSION_MANAGER_KEY);
	}
}
