/*
 * Handles start intents either by queuing a download on a lazily made DownloadHelper or by opening
 * an app by package name, falling back to installing an APK from a given path; binding returns a
 * ServiceBinder. On destroy it releases the helper's receiver, tasks and notifications only when
 * nothing is downloading or pending.
 */
package oms.mmc.fortunetelling.cn.treasury;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;

import oms.mmc.util.TextUtil;
import oms.mmc.fortunetelling.cn.treasury.baoku.AppLauncher;
import oms.mmc.fortunetelling.cn.treasury.baoku.DownloadBinder;
import oms.mmc.fortunetelling.cn.treasury.baoku.DownloadHelper;

public class BaoKuService extends Service {
	private DownloadHelper downloader;
	
	@Override
	public IBinder onBind(Intent intent) {
		return new ServiceBinder(this);
	}

	/**
	 * 获取下载者
	 */
	protected final DownloadHelper getDownloader() {
		// Stays null until first use, so onDestroy has nothing to release if no download was ever
		// requested.
		if (downloader == null) {
			downloader = new DownloadHelper(this);
		}
		return downloader;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		// The intent can be null when the system restarts the service; that case is ignored.
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		// Download requests carry url, name (the package), title and version extras.
		if (action != null && action.equals(ACTION_DOWNLOAD)) {
			String url = intent.getStringExtra("url");
			String pkg = intent.getStringExtra("name");
			String title = intent.getStringExtra("title");
			String version = intent.getStringExtra("version");
			getDownloader().download(url, pkg, title, version);
		} else {
			String pkg = intent.getStringExtra("package");
			if (!TextUtil.isEmpty(pkg)) {
				// An installed package gets its launch intent; otherwise an existing file at
				// "path" gets an install intent, and with neither nothing starts.
				Intent in = AppLauncher.getLaunchIntent(this, pkg);
				if (in == null) {
					String path = intent.getStringExtra("path");
					if (!TextUtil.isEmpty(path)) {
						File file = new File(path);
						if (file.exists()) {
							in = AppLauncher.getInstallIntent(file);
						}
					}
				}
				if (in != null) {
					startActivity(in);
				}
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (downloader != null) {
			DownloadHelper helper = downloader;
			// 没有正在进行或等待中的下载任务时才释放
			if ((helper.isDownloading() ? 1 : 0) + helper.pendingTasks.size() <= 0) {
				helper.context.unregisterReceiver(helper.receiver);
				helper.taskMap.clear();
				helper.pendingTasks.clear();
				helper.notificationManager.cancelAll();
				// The binder's current task, if any, is only flagged as cancelled.
				if (helper.binder != null && DownloadBinder.getCurrentTask(helper.binder) != null) {
					DownloadBinder.getCurrentTask(helper.binder).cancelled = true;
				}
			}
		}
	}

	/**
	 * Intent action that selects the download branch of onStart.
	 */
	public static final String ACTION_DOWNLOAD ="oms.mmc.fortunetelling.cn.treasury.action.download";
}
