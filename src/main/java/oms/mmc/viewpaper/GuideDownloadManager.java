/*
 * Queues APK downloads and runs them one at a time on a background HandlerThread, reporting each
 * state change to the main thread as a Message. Each message's arg1 is the task state (0 prepare,
 * 1 start, 2 progress, 3 finish, 4 stopping, 5 stopped, 6 error), its arg2 is an error code, and
 * its Bundle carries a snapshot of the task. addTask and enqueueTask put tasks on a shared
 * ConcurrentLinkedQueue and call processNextTask, which starts, reuses or quits the worker. The
 * worker resumes partial files with an HTTP Range header, verifies the finished APK and posts the
 * result. handleMessage passes results to dispatchProgress, which updates the notification, calls
 * listeners and starts installation.
 */
package oms.mmc.viewpaper;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.Response;
import okhttp3.ResponseBody;

import oms.mmc.fortunetelling.measuringtools.viewpage.R;
import oms.mmc.os.AsyncTask;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.util.NetworkUtil;
import oms.mmc.viewpaper.notification.NotificationHelper;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 下载APK类
 */
public class GuideDownloadManager implements Handler.Callback {
	// 通知栏刷新的最小进度间隔(百分比)
	private static final int NOTIFY_PROGRESS_DELTA = 7;
	// 工作线程，实际处理下载事务
	private DownloadThread downloadThread;
	// 进度监听
	private HashSet<OnProgressLinstener> listeners;
	// 所有待下载文件就存在这里
	private ConcurrentLinkedQueue<DownloadTask> taskQueue;
	// 主线程消息处理，分发进度给监听者
	private Handler handler;

	/**
	 * Last percentage pushed to the notification during state 2; it is reset to 0 at state 1 so
	 * throttling restarts for each task.
	 */
	private int lastNotifyPercent = 0;
	// 通知栏
	private Notification notification;

	final NotificationManager notificationManager;
	/**
	 * Read chunk size of 100 KiB; each successful read produces one progress message, so this also
	 * sets how often messages are sent.
	 */
	private static final int BUFFER_SIZE = 100 * 1024;
	final Context context;
	// 缓存文件夹
	private static final String CACHE_DIR = "ling_cache_app";


	/**
	 * Packs a task into a Message tagged 123, the only value handleMessage forwards. The Bundle
	 * copies primitives and strings at call time, so the main thread sees the values as of sending
	 * even while the worker keeps changing the same task object.
	 */
	private Message buildMessage(int error, DownloadTask task) {
		Message message = new Message();
		message.what = 123;

		message.arg1 = task.state;
		message.arg2 = error;

		Bundle bundle = new Bundle();

		bundle.putInt("percent", task.percent);
		bundle.putLong("size", task.size);
		bundle.putLong("progress", task.progress);
		bundle.putString("url", task.url);
		bundle.putString("name", task.name);
		bundle.putString("title", task.title);
		bundle.putString("version", task.version);
		bundle.putInt("id", task.id);

		message.setData(bundle);

		return message;
	}

	/**
	 * 消息map封装 组合bundle
	 */
	private Message buildStatusMessage(DownloadTask task) {
		// Plain state reports use error code 0; getErrorMessage maps 0 to null.
		return buildMessage(0, task);
	}

	/**
	 * 通知栏
	 */
	private Notification buildNotification(Message message) {
		// One Notification instance and its RemoteViews are created lazily and reused for every
		// task and state; each call only rewrites the parts relevant to the state in arg1.
		Bundle bundle = message.getData();
		String name = bundle.getString("name");
		String title = bundle.getString("title");
		int percent = bundle.getInt("percent");
		int id = bundle.getInt("id");

		if (notification == null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				String CHANNEL_ID = "com.oms.download";// 渠道ID
				notification = NotificationHelper.createNotification(context, CHANNEL_ID);
			} else {
				notification = new Notification();
			}
			notification.contentView = new RemoteViews(context.getPackageName(), R.layout.guide_push_download_notify_layout);
		}
		int icon_v = context.getApplicationInfo().icon;
		notification.contentView.setImageViewResource(R.id.notify_icon_img, icon_v);

		notification.when = System.currentTimeMillis();
		notification.contentView.setTextViewText(R.id.notify_title_text, title);
		// Both optional sections are hidden first, so each state below re-shows only the section
		// it needs.
		notification.contentView.setViewVisibility(R.id.notify_top_layout, View.GONE);
		notification.contentView.setViewVisibility(R.id.notify_message_text, View.GONE);

		switch (message.arg1) {
		// Start and progress look the same: an ongoing, non-clearable bar out of 100. "%3d%%" pads
		// to three digits, so 7 becomes "  7%".
		case 1:
			notification.icon = android.R.drawable.stat_sys_download;
			notification.contentView.setViewVisibility(R.id.notify_top_layout, View.VISIBLE);
			notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
			notification.contentView.setProgressBar(R.id.notify_progressbar, 100, percent, false);
			notification.contentView.setTextViewText(R.id.notify_percent_text, String.format("%3d%%", percent));
			break;
		case 2:
			notification.icon = android.R.drawable.stat_sys_download;
			notification.contentView.setViewVisibility(R.id.notify_top_layout, View.VISIBLE);
			notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
			notification.contentView.setProgressBar(R.id.notify_progressbar, 100, percent, false);
			notification.contentView.setTextViewText(R.id.notify_percent_text, String.format("%3d%%", percent));
			break;
		// The finished state removes notifications instead of drawing one: it cancels this id,
		// drops the channel on API 26+ and cancels the rest.
		case 3:
			notificationManager.cancel(id);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				notificationManager.deleteNotificationChannel("com.oms.download");// 注销通知栏渠道
			}
			notificationManager.cancelAll();
			break;
		case 4:
			notification.icon = android.R.drawable.stat_sys_download_done;
			notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
			notification.contentView.setViewVisibility(R.id.notify_message_text, View.VISIBLE);
			String stoppingText = context.getString(R.string.oms_mmc_push_message_info_stopping);
			notification.contentView.setTextViewText(R.id.notify_message_text, stoppingText);
			break;
		case 5:
			notification.icon = android.R.drawable.stat_sys_download_done;
			// Auto-cancel lets the user dismiss the stopped notification by tapping it, unlike the
			// ongoing states above.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.contentView.setViewVisibility(R.id.notify_message_text, View.VISIBLE);
			String messageText = context.getString(R.string.oms_mmc_push_message_info_stoped);
			notification.contentView.setTextViewText(R.id.notify_message_text, messageText);
			break;
		case 6:
			notification.icon = android.R.drawable.stat_sys_download_done;
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.contentView.setViewVisibility(R.id.notify_message_text, View.VISIBLE);

			// arg2 holds the negative error code set by the worker, and getErrorMessage turns it
			// into a localized string.
			messageText = getErrorMessage(message.arg2);
			String errorText = "错误信息:" + messageText;
			notification.contentView.setTextViewText(R.id.notify_message_text, messageText);
			break;
		}

		return notification;
	}

	/**
	 * 是否有任务正在下载
	 */
	 private boolean isDownloading() {
		// Reads the worker's volatile currentTask from whichever thread calls it; a task that has
		// been flagged cancelled no longer counts as downloading.
		return downloadThread != null && downloadThread.currentTask != null && !downloadThread.currentTask.cancelled;
	}

	/**
	 * 判断字串为空
	 */
	public static boolean isEmpty(String str) {
		return (str == null) || (str.equals(""));
	}

	/**
	 * 进度监听
	 */
	private void dispatchProgress(Message message) {
		// Runs on the main thread through handleMessage. It reads the snapshot Bundle, updates or
		// clears the notification under the task id, and then calls the matching method on every
		// listener.
		if (message == null || message.getData() == null)
			return;
		Bundle data = message.getData();
		String url = data.getString("url");
		String name = data.getString("name");
		long size = data.getLong("size");
		long progress = data.getLong("progress");
		int percent = data.getInt("percent");
		int id = data.getInt("id");

		Iterator<OnProgressLinstener> iterator = listeners.iterator();
		switch (message.arg1) {
		case 0:
			while (iterator.hasNext()) {
				OnProgressLinstener listener = iterator.next();
				listener.onProgressPrepare(url, name);
			}

			break;
		case 1:
			Notification notification = buildNotification(message);
			// The channel is checked before every notify because the finish path deletes it, and a
			// later task would otherwise post to a missing channel on API 26+.
			NotificationHelper.createChannelSimple(notificationManager, "com.oms.download", "系统下载");//检查通知渠道
			notificationManager.notify(id, notification);
			lastNotifyPercent = 0;
			while (iterator.hasNext()) {
				OnProgressLinstener listener = iterator.next();
				listener.onProgressStart(url, name, size, progress, percent);
			}

			break;
		case 2:
			// Throttles notification redraws without throttling listeners. For example, with
			// lastNotifyPercent at 0, a percent of 5 is skipped, 7 is posted and stored, 13 is
			// skipped, and 14 is posted; 100 is always posted.
			if (percent - this.lastNotifyPercent >= NOTIFY_PROGRESS_DELTA || percent == 100) {
				this.lastNotifyPercent = percent;
				Notification progressNotification = buildNotification(message);
				NotificationHelper.createChannelSimple(notificationManager, "com.oms.download", "系统下载");//检查通知渠道
				notificationManager.notify(id, progressNotification);
			}

			while (iterator.hasNext()) {
				OnProgressLinstener listener = iterator.next();
				listener.onProgressUpdate(url, name, size, progress, percent);
			}



			break;

		case 3:
			// "path" is added only by the worker for state 3. If it is absent, or the file has
			// since disappeared, the method returns without installing or telling listeners.
			String path = data.getString("path");
			if (isEmpty(path))
				return;
			File file = new File(path);
			if (!file.exists())
				return;

			// Clears all download notifications before launching the installer.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				notificationManager.deleteNotificationChannel("com.oms.download");// 注销通知栏渠道
			}
			notificationManager.cancelAll();

			//安装文件
			installApk(this.context, file);

			while (iterator.hasNext()) {
				 OnProgressLinstener listener = iterator.next();
				listener.onProgressFinish(url, name, file);
			}

			break;
		case 6:
			Notification errorNotification = buildNotification(message);
			NotificationHelper.createChannelSimple(notificationManager, "com.oms.download", "系统下载");//检查通知渠道
			this.notificationManager.notify(id, errorNotification);

			while (iterator.hasNext()) {
				OnProgressLinstener listener = iterator.next();
				listener.onProgressError(url, name);
			}

			break;
		case 4:

			Notification stoppingNotification = buildNotification(message);
			NotificationHelper.createChannelSimple(notificationManager, "com.oms.download", "系统下载");//检查通知渠道
			notificationManager.notify(id, stoppingNotification);

			while (iterator.hasNext()) {
				OnProgressLinstener listener = iterator.next();
				listener.onProgressStopping(url, name);
			}

			break;
		case 5:
			// A stopped task only loses its notification; listeners still get the final size and
			// progress.
			notificationManager.cancel(id);

			while (iterator.hasNext()) {
				OnProgressLinstener listener = iterator.next();
				listener.onProgressStopped(url, name, size, progress);
			}

			break;
		}
	}

	/**
	 * 进行下一个任务下载
	 */
	private synchronized void processNextTask() {
		// Synchronized because it is called from the main thread through enqueueTask and from the
		// worker thread after each task, and both can create or replace downloadThread. When
		// offline, queued work messages are removed but the tasks stay in taskQueue. When the
		// queue is empty, the worker's looper is quit and the field cleared, so the next task
		// starts a new thread.
		if (!NetworkUtil.isNetworkAvailable(this.context, false)) {
			cancelPendingWork();
			return;
		} else if (isDownloading()) {
			return;
		} else if (!this.taskQueue.isEmpty()) {
			scheduleNextWork();
		} else {
			cancelPendingWork();
			downloadThread.quit();
			downloadThread = null;
		}

	}

	/**
	 * Decides what happens after a failure. With a network the failure is final and it returns
	 * false. Without one, the task is re-enqueued (state 0, prepare sent); processNextTask then
	 * sees no network, so the task waits in the queue until a later processNextTask call.
	 */
	private boolean shouldRetry(DownloadTask task) {
		if (NetworkUtil.isNetworkAvailable(this.context, false)) {
			return false;
		} else {
			enqueueTask(task);
			return true;
		}
	}

	/**
	 * An empty URL is ignored silently. The duplicate check compares URLs only against tasks still
	 * waiting in the queue, because the task being downloaded has already been polled out. The
	 * toast shown depends on whether a match was found.
	 */
	public void addTask(String url, String name, String title, String version) {
		if (isEmpty(url)) {
			return;
		} else {
			Iterator<DownloadTask> iterator = this.taskQueue.iterator();
			DownloadTask task = null;
			while (iterator.hasNext()) {
				task = iterator.next();
				if (url.equals(task.url)) {
					String message = context.getString(R.string.oms_mmc_push_download_tip_task_exist);
					Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
					return;
				}


			}
			task = new DownloadTask(url, name, title, version);
			String message = context.getString(R.string.oms_mmc_push_download_tip_task_added, title);
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			enqueueTask(task);
		}
	}

	/**
	 * Sets the prepare state and reports it before scheduling, so listeners get onProgressPrepare
	 * ahead of any start message.
	 */
	private void enqueueTask(DownloadTask task) {
		task.state = 0;
		this.taskQueue.offer(task);
		Message message = buildStatusMessage(task);
		handler.sendMessage(message);
		processNextTask();
	}

	/**
	 * The thread is started before scheduleNext because HandlerThread.getLooper returns a looper
	 * only once the thread is running, and blocks until the looper is ready.
	 */
	private void scheduleNextWork() {
		if (downloadThread == null) {
			downloadThread = new DownloadThread();
			downloadThread.start();
		}

		downloadThread.scheduleNext();
	}

	private void cancelPendingWork() {
		if (downloadThread == null) {
			downloadThread = new DownloadThread();
			downloadThread.start();
		}
		downloadThread.cancelPending();
	}

	/**
	 * The Handler binds to the calling thread's looper, so the manager must be built on a thread
	 * that has one (normally the main thread). Cache cleanup runs asynchronously and does not
	 * delay construction.
	 */
	public GuideDownloadManager(Context context) {
		this.context = context;
		cleanCache(context);

		taskQueue = new ConcurrentLinkedQueue();
		listeners = new HashSet();
		handler = new Handler(this);

		notificationManager = (NotificationManager) context.getSystemService("notification");
	}

	public static class DownloadTask implements Cloneable {
		/**
		 * Also serves as the notification id for this task; the value is offset by 1000 from the
		 * random int.
		 */
		public int id = new Random(System.currentTimeMillis()).nextInt() + 1000;
		public long progress = 0L;
		public int percent;
		public long size = 0L;

		public String name;
		public String title;
		public int state;
		public String url;
		public String version;

		/**
		 * Volatile because the worker's read loop checks it on every chunk while other threads may
		 * set it; handleMessage resets it to false each time a task is polled.
		 */
		volatile boolean cancelled = false;
		int retryCount = 0;// 下载失败的次数

		private DownloadTask(String url, String name, String title, String version) {
			this.url = url;
			this.name = name;
			this.title = title;
			this.version = version;
		}

		@Override
		protected DownloadTask clone() {
			try {
				return (DownloadTask) super.clone();
			} catch (CloneNotSupportedException e) {
			}
			return null;
		}
	}


	public static String buildApkFileName(String name, String version) {
		StringBuilder builder = new StringBuilder();
		builder.append(name);
		if (!isEmpty(version)) {
			builder.append("@");
			builder.append(version);
		}

		builder.append(".");
		builder.append("apk");
		return builder.toString();
	}

	/**
	 * All callbacks arrive on the thread of the manager's Handler, driven by the state codes in
	 * dispatchProgress.
	 */
	public interface OnProgressLinstener {
		void onProgressError(String url, String name);

		void onProgressFinish(String url, String name, File file);

		void onProgressPrepare(String url, String name);

		void onProgressStart(String url, String name, long size, long progress, int percent);

		void onProgressStopped(String url, String name, long size, long progress);

		void onProgressStopping(String url, String name);

		void onProgressUpdate(String url, String name, long size, long progress, int percent);
	}


	/**
	 * 下载apk 线程
	 */
	private class DownloadThread extends HandlerThread implements Handler.Callback {
		/**
		 * Non-null only while handleMessage is downloading a task; isDownloading reads it from
		 * other threads, hence volatile.
		 */
		private volatile DownloadTask currentTask = null;
		/**
		 * Created on first use rather than in the constructor, because the looper exists only
		 * after start().
		 */
		private Handler handler;

		public DownloadThread() {
			super("DownloadThread");
		}

		/**
		 * Removes queued "what 0" work requests; a download already running is not interrupted.
		 */
		public void cancelPending() {
			if (this.handler == null) {
				this.handler = new Handler(getLooper(), this);
			}
			this.handler.removeMessages(0);

		}

		/**
		 * Does nothing while a task is in progress, because handleMessage calls processNextTask
		 * itself when that task ends.
		 */
		public void scheduleNext() {
			if (this.handler == null) {
				this.handler = new Handler(getLooper(), this);
			}
			if (this.currentTask != null) {
				return;
			}
			this.handler.sendEmptyMessage(0);

		}

		@Override
		public boolean handleMessage(Message message) {
			// Each "what 0" message handles at most one task. After the download ends, currentTask
			// is cleared before processNextTask so that isDownloading is false and scheduleNext is
			// not skipped, which keeps the queue draining one task at a time.
			this.currentTask = taskQueue.poll();
			if (this.currentTask != null) {
				this.currentTask.cancelled = false;
				downloadTask(this.currentTask);
				this.currentTask = null;
			}
			processNextTask();
			return true;
		}

		/**
		 * Runs synchronously on the worker thread and reports every outcome through messages
		 * rather than a return value. A fully downloaded APK already in the cache directory is
		 * reported as finished at once, with no network request.
		 */
		private void downloadTask(DownloadTask task) {
			// 取到咱定义好的文件名
			String apkName = buildApkFileName(task.name, task.version);

			// 缓存文件夹
			File cacheFile = new File(getCacheDirectory(context), "cache");
			// Partial downloads live in a "cache" subfolder, while finished APKs sit directly in
			// the cache directory.
			if (!cacheFile.exists())
				cacheFile.mkdirs();
			// 创建存放下载好的应用的文件夹
			File downFile = new File(getCacheDirectory(context).getAbsolutePath());
			if (!downFile.exists()) {
				downFile.mkdirs();
			}

			// 存放下载好的应用
			File apkFile = new File(downFile, apkName);
			if (apkFile.exists()) {
				task.state = 3;
				Message message = buildStatusMessage(task);
				Bundle bundle = message.getData();
				bundle.putString("path", apkFile.getAbsolutePath());
				GuideDownloadManager.this.handler.sendMessage(message);
				return;
			}

			// 正在下载的文件
			File cacheApkFile = new File(cacheFile, apkName + ".temp");
			try {
				String url = task.url;
				// A missing URL is reported as error code -1 without any request.
				if (GuideDownloadManager.isEmpty(url)) {
					LogUtil.log(GuideDownloadManager.class.getSimpleName(), "请求下载地址失败!");
					task.state = 6;
					GuideDownloadManager.this.handler.sendMessage(buildMessage(-1, task));
					return;
				} else {
					String content = "应用名%s,下载地址:" + task.name
						+ url;
				}

				// Newlines are removed and the URL is trimmed before it is used.
				String apkUrl = url.replace("\n", "").trim();
				task.state = 1;// 1 为开始下载
				GuideDownloadManager.this.handler.sendMessage(buildStatusMessage(task));

				GetRequest request = OkGo.get(apkUrl).tag(GuideDownloadManager.class.getSimpleName());

				/**
				 * 加入断点 断点的意思 是下次 从缓存文件中开始下载
				 */
				if (cacheApkFile.exists() && cacheApkFile.length() > 0) {
					String content = "缓冲文件存在" + cacheApkFile.length();
					task.progress = cacheApkFile.length();// 给下载好的 进度赋值
					request.headers("Range", "bytes=" + task.progress + "-");
				}

				//开始下载
				Response response = request.execute();
				// Any non-2xx response becomes an IOException and goes through
				// handleDownloadError.
				if (!response.isSuccessful()) {
					response.close();
					throw new IOException("HTTP " + response.code());
				}
				// Only a 206 reply honors the Range header. For a full 200 body, progress is reset
				// to 0 so writeResponse overwrites the temp file instead of appending to it.
				if (response.code() != 206) {
					task.progress = 0L;
				}
				writeResponse(response, task, cacheApkFile, apkFile);
			} catch (ConnectTimeoutException e) {
				LogUtil.logError(GuideDownloadManager.class.getSimpleName(),
					String.format("请求下载文件-->超时%s发现ConnectTimeoutException, 错误次数:%d", task.title, task.retryCount), e);
				task.state = 6;
				GuideDownloadManager.this.handler.sendMessage(buildMessage(-4, task));
			} catch (IOException e) {
				handleDownloadError(e, task);
			} catch (Exception e) {
				handleDownloadError(e, task);
			}
		}

		//下载遇到错误，无网络时重新加入队列
		private void handleDownloadError(Exception e, DownloadTask task) {
			// A cancelled task is reported as stopped rather than as an error, and its retry count
			// is not increased.
			if (task.cancelled) {
				task.state = 5;
				GuideDownloadManager.this.handler.sendMessage(buildStatusMessage(task));
				return;
			}
			task.retryCount += 1;
			LogUtil.logError(GuideDownloadManager.class.getSimpleName(),
				String.format("请求下载文件%s发现IOExcetion, 错误次数:%d", task.title, task.retryCount), e);
			// shouldRetry runs first because re-enqueueing resets the state to 0 and posts a
			// prepare message. The state is then set to 6, so listeners see prepare followed by
			// error -2 (offline, re-queued) or -3 (final).
			boolean shouldRetry = shouldRetry(task);
			task.state = 6;
			if (shouldRetry) {
				GuideDownloadManager.this.handler.sendMessage(buildMessage(-2, task));
			} else {
				GuideDownloadManager.this.handler.sendMessage(buildMessage(-3, task));
			}
		}

		/**
		 * 下载流
		 */
		private void writeResponse(Response response, DownloadTask task, File cacheApkFile, File apkFile) {
			ResponseBody body =response.body();

			InputStream input = null;
			FileOutputStream output = null;
			try {
				// Total size is the bytes still to come plus the bytes already on disk. For
				// example, 7,000,000 remaining plus 3,000,000 resumed gives 10,000,000.
				task.size = (body.contentLength() + task.progress);

				// Opens in append mode only when resuming; otherwise the temp file is truncated.
				output = new FileOutputStream(cacheApkFile, task.progress > 0);
				input = body.byteStream();

				byte[] buffer = new byte[BUFFER_SIZE];
				int count = -1;
				// The cancelled flag is checked before each read, so a cancel stops the download
				// within one buffer.
				while (!task.cancelled && -1 != (count = input.read(buffer))) {
					try {
						output.write(buffer, 0, count);
					} catch (IOException exception) {
						// 写入失败，按空间不足处理
						task.state = 6;
						Message message = buildMessage(-5, task);
						GuideDownloadManager.this.handler.sendMessage(message);
						break;
					}
					task.progress = task.progress + count;
					// Multiplying in long before dividing keeps the precision. For example,
					// 2,500,000 × 100 / 10,000,000 gives 25.
					task.percent = (int) (task.progress * 100L / task.size);
					task.state = 2;
					Message message = buildStatusMessage(task);
					GuideDownloadManager.this.handler.sendMessage(message);
				}

				// Once the byte count reaches the expected size, the temp file is renamed to the
				// final APK name. PackageManager then parses the archive: a null result means it
				// is not a valid package, so the file is deleted and error -6 is sent.
				if (task.progress >= task.size) {
					cacheApkFile.renameTo(apkFile);
					//检查文件的完成性
					PackageInfo packageInfo = null;
					PackageManager packageManager = GuideDownloadManager.this.context.getPackageManager();
					try {
						packageInfo = packageManager.getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
					} catch (Exception exception) {
					}
					if (packageInfo != null) {
						task.state = 3;
						Message message = buildStatusMessage(task);
						Bundle bundle = message.getData();
						bundle.putString("path", apkFile.getAbsolutePath());
						GuideDownloadManager.this.handler.sendMessage(message);
					} else {
						apkFile.delete();
						task.state = 6;
						Message message = buildMessage(-6, task);
						GuideDownloadManager.this.handler.sendMessage(message);
					}
				} else if (task.cancelled) {
					task.state = 5;
					Message message = buildStatusMessage(task);
					GuideDownloadManager.this.handler.sendMessage(message);
				}
			} catch (IOException e) {
				handleDownloadError(e, task);
			} catch (Exception e) {
				handleDownloadError(e, task);
			} finally {
				// Output, input and body are each closed independently, so a failure closing one
				// does not skip the others.
				if (output != null) {
					try {
						output.close();
					} catch (IOException ignored) {
					}
				}
				if (input != null) {
					try {
						input.close();
					} catch (IOException ignored) {
					}
				}
				if (body != null) {
					body.close();
				}

			}

		}

	}

	/**
	 * NEW_TASK is needed because the intent may be started from a non-Activity context. Flag 3 is
	 * FLAG_GRANT_READ_URI_PERMISSION plus FLAG_GRANT_WRITE_URI_PERMISSION, which let the installer
	 * open the file URI.
	 */
	public Intent createInstallIntent(File file) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(MMCUtil.getFileUri(context,file),
			"application/vnd.android.package-archive");
		intent.addFlags(3);
		return intent;
	}

	/**
	 * 清除永久文件夹，apk缓存 超过100m,那么就删除
	 */
	public void cleanCache(final Context context) {
		context.getApplicationContext();
		try {
			AsyncTask.EXECUTOR.execute(new Runnable() {
				@Override
				public void run() {
					float c;
					if ((c = (float) getDirectorySize(getCacheDirectory(context))
						/ 1048576.0F) > 100.0F) {
						String str = "清除" + getCacheDirectory(context) + "目录文件缓存.";
						clearDirectory(getCacheDirectory(context));
					}
				}
			});
		} catch (Exception ignored) {
		}
	}

	/**
	 * 缓存文件夹下文件
	 *
	 * @return size
	 */
	private long getDirectorySize(File file) {
		// Sums File.length of the direct entries only; files inside the "cache" subfolder are not
		// added up.
		long size = 0L;
		if (file == null)
			return size;

		String[] fileList = file.list();
		if (fileList == null)
			return size;
		for (int i = 0; i < fileList.length; i++)
			size += new File(file, fileList[i]).length();
		return size;
	}

	/**
	 * 清楚文件夹下的所有缓存文件
	 */
	private static synchronized void clearDirectory(File file) {
		// Deletes only direct entries; File.delete does not remove a directory that still has
		// files in it.
		if ((file == null) || (!file.exists()) || (!file.isDirectory()))
			return;
		String[] fileNames = file.list();
		for (int i = 0; i < fileNames.length; i++) {
			new File(file, fileNames[i]).delete();
		}
	}

	/**
	 * 安装文件，一般固定写法
	 */
	public void installApk(Context context, File file) {
		context.startActivity(createInstallIntent(file));
	}


	/**
	 * 永久文件夹
	 */
	private File getCacheDirectory(Context context) {
		// Uses the app-specific external files directory and creates the folder whenever it is
		// missing, so callers can write into it directly.
		File directory = new File(context.getExternalFilesDir(null), CACHE_DIR);
		if (!directory.exists())
			directory.mkdirs();
		return directory;
	}


	/**
	 * Translates the worker's negative error codes into localized text; any other code, including
	 * 0, yields null.
	 */
	private String getErrorMessage(int errorCode) {
		String str = null;
		switch (errorCode) {
		default:
			return str;
		case -1:
			str = this.context
				.getString(R.string.oms_mmc_push_message_error_timeout);
			break;
		case -2:
			str = this.context
				.getString(R.string.oms_mmc_push_message_error_nonetwork);
			break;
		case -3:
			str = this.context
				.getString(R.string.oms_mmc_push_message_error_networkabort);
			break;
		case -4:
			str = this.context
				.getString(R.string.oms_mmc_push_message_error_timeout);
			break;
		case -5:
			str = this.context
				.getString(R.string.oms_mmc_push_message_error_nospace);
			break;
		case -6:
			str = this.context
				.getString(R.string.oms_mmc_push_message_error_package);
			break;
		}
		return str;
	}


	@Override
	public boolean handleMessage(Message message) {
		// Only messages tagged 123 by buildMessage are forwarded; every message is reported as
		// handled.
		if (message.what == 123) {
			dispatchProgress(message);
		}
		return true;
	}

}
