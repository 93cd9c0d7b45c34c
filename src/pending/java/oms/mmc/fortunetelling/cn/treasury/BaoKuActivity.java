/*
 * Shows a paged list of apps in a ListView, fetching pages on a background LoadThread and applying
 * results on the main thread through a Handler whose messages this activity handles itself. The
 * first page is requested from onCreate, later pages when the list is scrolled to its last row
 * while paging state allows more, and reload resets that state to start over. Tapping a row opens
 * the app's description in BaoKuBrowserActivity, while posted state changes start a download and
 * install task, cancel a download, or launch the installed app. Lifecycle callbacks pause, resume
 * and finally stop the icon loader, the load thread and the app manager.
 */
package oms.mmc.fortunetelling.cn.treasury;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import oms.mmc.app.BaseTitleActivity;
import oms.mmc.util.LogUtil;
import oms.mmc.util.TextUtil;
import oms.mmc.fortunetelling.cn.treasury.baoku.AppInfo;
import oms.mmc.fortunetelling.cn.treasury.baoku.AppItem;
import oms.mmc.fortunetelling.cn.treasury.baoku.AppDataListener;
import oms.mmc.fortunetelling.cn.treasury.baoku.AppLauncher;
import oms.mmc.fortunetelling.cn.treasury.baoku.AppManager;
import oms.mmc.fortunetelling.cn.treasury.baoku.BaoKuManager;
import oms.mmc.fortunetelling.cn.treasury.baoku.IconLoader;

/**
 * 寶庫
 */
public class BaoKuActivity extends BaseTitleActivity implements Handler.Callback, AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, AppDataListener {
	
	/**
	 * Full-screen progress, hidden by the first MSG_LOADED.
	 */
	View progressLayout;
	/**
	 * Footer row shown while a further page loads; once pageState reports no more pages it is
	 * removed from the list.
	 */
	private View footerView;
	/**
	 * Shown whenever a load finishes with the app manager holding no items.
	 */
	View emptyLayout;
	private ListView listView;
	private AppListAdapter adapter;

	BaoKuManager pageState;
	AppManager appManager;
	IconLoader iconLoader;
	
	/**
	 * True in any non-idle scroll state; onScroll calls made while the list is idle never start a
	 * load.
	 */
	boolean scrolling = false;
	/**
	 * Set before a load message is sent and cleared on MSG_LOADED, so onScroll cannot queue a
	 * second page while one is in flight.
	 */
	boolean loading = false;
	
	/**
	 * Bound to the thread that creates the activity, the main thread, so every case in
	 * handleMessage may touch views.
	 */
	Handler handler = new Handler(this);
	/**
	 * Created by the first load message and reused after that; onDestroy quits it and clears the
	 * field.
	 */
	private LoadThread loadThread;
	
	@Override
	protected final void setupTitleText(TextView titleView) {
		titleView.setText(R.string.china_baoku_app_name);
	}

	@Override
	protected final void setupTitleButton(Button backBtn) {
		backBtn.setOnClickListener(new InstallClickListener(this));
	}
	
	/**
	 * Any exception from the adapter is logged and swallowed, so a failed redraw cannot end the
	 * activity.
	 */
	@Override
	public final void refresh() {
		try {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			LogUtil.error("BaoKuActivity", "", e);
		}
	}

	/**
	 * 通知某个应用的状态发生变化
	 */
	void postStateChanged(AppItem item) {
		// Goes through the handler so the state switch in handleMessage runs on the main thread
		// whichever thread calls this.
		handler.obtainMessage(MSG_STATECHANGED, item).sendToTarget();
	}

	/**
	 * 从第一页重新加载列表数据
	 */
	void reload() {
		loading = true;
		handler.sendEmptyMessage(MSG_RELOAD);
	}
	
	/**
	 * 开始加载列表数据。<br>
	 * 不判断，直接加载。
	 */
	private void startLoading() {
		loading = true;
		handler.sendEmptyMessage(MSG_LOAD);
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_LOAD:
		case MSG_RELOAD: {
			// Load and reload share this path: start the worker if needed, then signal it.
			if (loadThread == null) {
				loadThread = new LoadThread(this);
				loadThread.start();
			}
			// Paging state is reset before the worker is signalled, so the request it serves
			// starts from scratch.
			if (msg.what == MSG_RELOAD) {
				// 重置分页状态
				BaoKuManager state = pageState;
				state.loading = false;
				state.hasMore = true;
				state.page = -1;
			}
			LoadThread thread = loadThread;
			// The worker's handler is bound to its looper on first need; each load or reload sends
			// it one empty message with what 0.
			if (thread.handler == null) {
				thread.handler = new Handler(thread.obtainLooper(), thread);
			}
			thread.handler.sendEmptyMessage(0);
			break;
		}
		case MSG_LOADED: {
			// A null result adds nothing, but the views below are still updated and loading is
			// still cleared.
			if (msg.obj != null) {
				@SuppressWarnings("unchecked")
				List<AppItem> items = (List<AppItem>) msg.obj;
				if (items != null) {
					appManager.addAll(items);
				}
			}
			progressLayout.setVisibility(View.GONE);
			footerView.setVisibility(View.GONE);
			if (!pageState.hasMore) {
				listView.removeFooterView(footerView);
			}
			// The empty view depends on the total held items, not on this page's size.
			if (appManager.items.size() <= 0) {
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.GONE);
			}
			// Clearing this lets the next scroll to the end request another page.
			loading = false;
			adapter.notifyDataSetChanged();
			break;
		}
		case MSG_STATECHANGED:
			AppItem item = (AppItem) msg.obj;
			if (item != null) {
				// Only states 0 to 3 act; any other value is ignored.
				switch (item.state) {
				case 0: // 未安装
					appManager.startDownload(item);
					// The install task runs on its own thread, off the main thread.
					InstallTask task = new InstallTask(this, item);
					new Thread(task).start();
					break;
				case 1: // 下载中
				case 2: // 等待下载
					appManager.cancelDownload(item);
					break;
				case 3: // 已安装
					AppLauncher.launchApp(this, item.info.packageName);
					break;
				}
			}
			break;
		}
		return true;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// totalItemCount counts the footer too: with 20 apps it is 21, so this holds once position
		// 20, the footer, is visible.
		if (view.getLastVisiblePosition() >= totalItemCount - 1) {
			if (scrolling && pageState.hasMore && !pageState.loading && !loading) {
				footerView.setVisibility(View.VISIBLE);
				startLoading();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != SCROLL_STATE_IDLE) {
			scrolling = true;
		} else {
			scrolling = false;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Icon loading and the app manager run only while the screen is in the foreground.
		iconLoader.paused = false;
		appManager.resume();
	}

	/**
	 * 当前Activity不可见时，暂停加载
	 */
	@Override
	protected void onPause() {
		super.onPause();
		iconLoader.paused = true;
		appManager.pause();
	}

	/**
	 * 当页面销毁的时候，需要将在监听的数据，全部释放
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		IconLoader loader = iconLoader;
		// Stops the icon loader for good: flag it, shut its executor down if not already, drop its
		// pending recycle task and clear its cache.
		loader.stopped = true;
		if (!loader.executor.isShutdown()) {
			loader.executor.shutdown();
		}
		loader.handler.removeCallbacks(loader.recycleTask);
		loader.clearCache();
		if (loadThread != null) {
			loadThread.quit();
		}
		loadThread = null;
		appManager.destroy();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initWindow(false);
		setContentView(R.layout.china_baoku_activity_main);
		
		// The adapter gets appManager.items, the list MSG_LOADED appends to.
		appManager = new AppManager(this, this);
		adapter = new AppListAdapter(this, this, appManager.items);
		
		iconLoader = new IconLoader(R.drawable.china_baoku_default_icon);
		
		pageState = new BaoKuManager("1");
		
		listView = (ListView) findViewById(R.id.baoku_listview);
		progressLayout = findViewById(R.id.progress_layout);
		footerView = LayoutInflater.from(this).inflate(R.layout.china_baoku_list_footer_layout, null);
		emptyLayout = findViewById(R.id.baoku_empty_layout);
		
		findViewById(R.id.baoku_reload_btn).setOnClickListener(new ReloadClickListener(this));
		
		// 首次加载
		listView.addFooterView(footerView);
		// Only the full-screen progress shows for the first page; the footer stays hidden until
		// onScroll asks for a later one.
		progressLayout.setVisibility(View.VISIBLE);
		footerView.setVisibility(View.GONE);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		// The footer was added before this call, which older Android versions require.
		listView.setAdapter(adapter);
		// 开始加载
		startLoading();
	}

	@Override
	public void onBackPressed() {
		// Optional transition animation ids; both must be present, and the API level at least
		// ECLAIR, for the transition to be applied.
		int in_id = getIntent().getIntExtra("animal_in", -1);
		int out_id = getIntent().getIntExtra("animal_out", -1);
		finish();
		if (in_id != -1 && out_id != -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
			overridePendingTransition(in_id, out_id);
		}
	}
	
	@Override
	@SuppressLint("NewApi")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Before ECLAIR the framework never calls onBackPressed, so the back key is routed to it
		// here; repeat count 0 ignores auto-repeats of a held key.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
			handled = true;
			
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppInfo info = adapter.getAppItem(position).info;
		// Without a description URL only a toast naming the app appears; otherwise the URL becomes
		// the intent data and the AppInfo the "appinfo" extra that BaoKuBrowserActivity reads.
		if (TextUtil.isEmpty(info.url)) {
			Toast.makeText(this, new StringBuilder("没有找到该简介:").append(info.title), Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(this, BaoKuBrowserActivity.class);
			intent.setData(Uri.parse(info.url));
			intent.putExtra("appinfo", info);
			startActivity(intent);
		}
	}
	
	/**
	 * Handler message codes; they only need to be distinct.
	 */
	private static final int MSG_LOAD = 2;
	private static final int MSG_RELOAD = 4;
	private static final int MSG_LOADED = 1;
	private static final int MSG_STATECHANGED = 3;

}
