/*
 * Background service that, on each create or start, opens the private "settings" preferences and
 * the DataStore singleton, then runs DownBaokuInfoTask on a new thread. The static helpers take
 * the service instance to reach its DataStore and editor. saveFirstNewApp tries apps in order,
 * from a list or from ten cached entries, and stops at the first one that saveAppInfo accepts;
 * saveAppInfo writes that app's download details into "settings". settingsEditor is set only in
 * onCreate.
 */
package oms.mmc.fortunetelling.cn.treasury.wdjextend_lib.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.List;

import oms.mmc.fortunetelling.cn.treasury.baoku.AppInfo;
import oms.mmc.fortunetelling.cn.treasury.baoku.AppItem;
import oms.mmc.fortunetelling.cn.treasury.baoku.BaoKuManager;
import oms.mmc.fortunetelling.cn.treasury.common.data.local.store.DataStore;
import oms.mmc.fortunetelling.cn.treasury.wdjextend_lib.util.InstallChecker;

public class DownBaokuInfoService extends Service {

	SharedPreferences settings;
	SharedPreferences.Editor settingsEditor;
	DataStore js;
	BaoKuManager baokuManager;// 宝库管理
	/**
	 * One Runnable instance is shared by every thread started in onCreate and onStart.
	 */
	Runnable worker = new DownBaokuInfoTask(this);
	private Thread workerThread;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
		settingsEditor = settings.edit();

		js = DataStore.getInstance(getApplicationContext());
		baokuManager = new BaoKuManager("1");

		workerThread = new Thread(worker);
		workerThread.start();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
		js = DataStore.getInstance(getApplicationContext());
		baokuManager = new BaoKuManager("1");
		if (workerThread != null) {
			workerThread = null;
		}
		// A new thread starts on every start command; clearing the reference above does not stop
		// the previous thread.
		workerThread = new Thread(worker);
		workerThread.start();
	}

	/**
	 * 加载AppInfo.
	 * 
	 * @param index
	 *            指定加载的下标.
	 * @return 返回AppInfo.
	 */
	private AppInfo loadAppInfo(int index) {
		AppInfo appInfo = new AppInfo();
		appInfo.id = js.get("p_id" + index);
		appInfo.pluginName = js.get("p_pluginName" + index);
		appInfo.introduceLink = js.get("p_introduceLink" + index);
		appInfo.iconUrl = js.get("p_iconUrl" + index);
		// Keys join a field prefix and the index, so index 3 reads "p_id3", "p_versionCode3" and
		// so on; the version text must parse as a long or Long.valueOf throws.
		appInfo.versionCode = Long.valueOf(js.get("p_versionCode" + index));
		appInfo.versionName = js.get("p_versionName" + index);
		appInfo.packageName = js.get("p_packageName" + index);
		appInfo.packageUrl = js.get("p_packageUrl" + index);
		// This key carries an extra "1", so index 0 reads "p_introduction10" and index 9 reads
		// "p_introduction19", the key that hasCachedAppInfo checks.
		appInfo.introduction = js.get("p_introduction1" + index);
		return appInfo;

	}

	/**
	 * 依次尝试存储AppInfo，存储成功一条即停止；列表为空时改用本地缓存中的前10条.
	 * 到第10条时清除前10条应用的记录.
	 */
	static void saveFirstNewApp(DownBaokuInfoService service, List list) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				AppInfo appInfo = ((AppItem) list.get(i)).appInfo;
				// From the tenth item on (i = 9, 10, ...), before each save attempt, the DataStore
				// records under the package names of items 0 to 9 are removed. A list of 12 clears
				// them at i = 9, 10 and 11; a list under 10 items never clears.
				if (i > 8) {
					for (int j = 0; j < 10; j++) {
						service.js.remove(((AppItem) list.get(j)).appInfo.packageName);
					}
				}
				if (service.saveAppInfo(appInfo)) {
					return;
				}
			}
			return;
		}
		for (int i = 0; i < 10; i++) {
			if (i > 8) {
				for (int j = 0; j < 10; j++) {
					service.js.remove(service.loadAppInfo(j).packageName);
				}
			}
			if (service.saveAppInfo(service.loadAppInfo(i))) {
				break;
			}
		}
	}

	/**
	 * 存储AppInfo,如果未安装并未加入过.
	 * 
	 * @return 返回是否已存储.
	 */
	private boolean saveAppInfo(AppInfo appInfo) {
		boolean downflag = false;
		String packagename = js.get(appInfo.packageName);
		/*
		 * 判断app是否安装，如果已经安装就不下载返回。
		 */
		if (InstallChecker.isInstalled(getApplicationContext(), appInfo.packageName)
				|| packagename != null) {
			return false;
		}
		{
			String url = BaoKuManager.getDownloadUrl(appInfo.id);
			String taskname = appInfo.packageName;
			String title = appInfo.pluginName;
			String version = String.valueOf(appInfo.versionCode);
			settingsEditor.putString("url", url);
			settingsEditor.putString("taskname", taskname);
			settingsEditor.putString("title", title);
			settingsEditor.putString("version", version);

			settingsEditor.putString("des", appInfo.introduction);
			settingsEditor.commit();
			downflag = true;
		}
		return downflag;
	}

	/**
	 * 本地缓存中是否已有第10条AppInfo.
	 */
	static boolean hasCachedAppInfo(DownBaokuInfoService service) {
		return service.js.get("p_introduction19") != null;
	}

}
