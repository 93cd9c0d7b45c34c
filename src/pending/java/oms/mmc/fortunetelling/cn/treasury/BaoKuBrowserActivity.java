/*
 * Shows one app's web page in a WebView above a panel with the app's icon, title, message and
 * install button. onCreate finishes at once unless the intent carries an AppInfo under "appinfo";
 * otherwise it wraps it in a single AppItem held by a private AppManager, fills the panel and
 * loads the intent's data URL. refresh redraws the panel from the item's state, and the install
 * button starts or cancels a download or launches the installed app depending on that state. The
 * manager is resumed, paused and destroyed along with the activity.
 */
package oms.mmc.fortunetelling.cn.treasury;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.BaseTitleActivity;
import oms.mmc.util.LogUtil;
import oms.mmc.util.TextUtil;
import oms.mmc.fortunetelling.cn.treasury.baoku.AppDataListener;
import oms.mmc.fortunetelling.cn.treasury.baoku.AppInfo;
import oms.mmc.fortunetelling.cn.treasury.baoku.AppItem;
import oms.mmc.fortunetelling.cn.treasury.baoku.AppLauncher;
import oms.mmc.fortunetelling.cn.treasury.baoku.AppManager;

/**
 * 寶庫內部頁面瀏覽器
 */
@TargetApi(7)
public class BaoKuBrowserActivity extends BaseTitleActivity implements View.OnClickListener, AppDataListener {
    ProgressBar progressBar;
	private WebView webView;

	// 下面是apps info
	ImageView iconView;
	private TextView titleView;
	private TextView messageView;
	private Button installButton;
	private TextView waitText;
	private View progressLayout;
	private ProgressBar downloadProgress;
	private TextView progressText;

	
	/**
	 * The only item this screen tracks, also the sole entry in the manager's list.
	 */
	private AppItem item;
	private AppManager manager;
	
	
	@Override
	protected final void setupTitleText(TextView titleView) {
		// The app title replaces the title text only when the view already shows non-empty text.
		String title = titleView.getText().toString();
		if (!TextUtil.isEmpty(title)) {
			titleView.setText(item.info.title);
		}
	}

	@Override
	public final void refresh() {
		// Returns without drawing while the item or its info is missing.
		if (item == null || item.info == null) {
			return;
		}
		
		AppInfo info = item.info;
		titleView.setText(info.title);
		String version = info.version;
		// Shows the formatted version when one exists, otherwise the description.
		String message = TextUtil.isEmpty(version) ? info.description : getString(
				R.string.china_baoku_message_format, version);
		// Every optional part is reset first, so each state below only turns on what it needs.
		messageView.setVisibility(View.GONE);
		waitText.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
		installButton.setEnabled(true);
		messageView.setText(message);
		
		// 状态
		if (item.updatable) {
			// States 0 to 4 all set their own label afterwards, so this one lasts only for other
			// state values.
			installButton.setText(R.string.china_baoku_state_update);
		}
		switch (item.state) {
		case 0: // 未安装
			installButton.setText(R.string.china_baoku_state_uninstall);
			messageView.setVisibility(View.VISIBLE);
			break;
		case 1: // 下载中
			installButton.setText(R.string.china_baoku_state_installing);
			progressLayout.setVisibility(View.VISIBLE);
			downloadProgress.setProgress(item.progress);
			// Pads the number to three characters, so 7 shows as "  7%".
			progressText.setText(String.format("%3d%%", item.progress));
			break;
		case 2: // 等待下载
			installButton.setText(R.string.china_baoku_state_installing);
			waitText.setVisibility(View.VISIBLE);
			break;
		case 3: // 已安装
			installButton.setText(item.updatable ? R.string.china_baoku_state_update : R.string.china_baoku_state_installed);
			messageView.setVisibility(View.VISIBLE);
			break;
		case 4: // 正在停止
			installButton.setText(R.string.china_baoku_state_uninstall);
			// While stopping, the button is disabled so no new action can start.
			installButton.setEnabled(false);
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(R.string.china_baoku_message_info_stopping);
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back steps through the page's web history before leaving the screen.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.baoku_item_install_btn:
			// Mirrors the list screen's actions; state 4 and any other value do nothing.
			if (item != null) {
				switch (item.state) {
				case 0:
					manager.startDownload(item);
					break;
				case 1:
				case 2:
					manager.cancelDownload(item);
					break;
				case 3:
					AppLauncher.launchApp(this, item.info.packageName);
					break;
				}
			}
			break;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Put here by BaoKuActivity.onItemClick.
		AppInfo info = getIntent().getParcelableExtra("appinfo");
		if (info == null) {
			LogUtil.warn("WebBrowserActivity", "app info is null!");
			finish();
			return;
		}
		item = new AppItem(info);
		manager = new AppManager(this, this);
		
		List<AppItem> items = new ArrayList<AppItem>();
		items.add(item);
		manager.setItems(items);
		manager.addAll(items);
		
		initWindow(false);
		setContentView(R.layout.china_baoku_activity_webbrowser);
		progressBar = (ProgressBar) findViewById(R.id.web_progressbar);
		webView = (WebView) findViewById(R.id.layout_webview);
		
		iconView = (ImageView) findViewById(R.id.baoku_item_icon_img);
		titleView = (TextView) findViewById(R.id.baoku_item_title_text);
		messageView = (TextView) findViewById(R.id.baoku_item_message_text);
		installButton = (Button) findViewById(R.id.baoku_item_install_btn);
		waitText = (TextView) findViewById(R.id.baoku_item_download_wait_text);
		progressLayout = findViewById(R.id.baoku_item_progress_layout);
		downloadProgress = (ProgressBar) findViewById(R.id.baoku_item_download_progressbar);
		progressText = (TextView) findViewById(R.id.baoku_item_download_progress_text);

		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setOnLongClickListener(new LongClickListener(this));
		installButton.setOnClickListener(this);
		// Needs the panel views found above, since it calls refresh.
		initAppInfo();
		
		// Settings
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// setLoadWithOverviewMode is reached through WebSettingsHelper, and only on API level
		// ECLAIR_MR1 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
			new WebSettingsHelper(this, settings).settings.setLoadWithOverviewMode(true);
		}
		// Replaces the LOAD_NO_CACHE mode set earlier, so cached pages are used when present.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		webView.setWebChromeClient(new BrowserChromeClient(this));
		webView.setWebViewClient(new BrowserWebClient(this));

		// The URL that BaoKuActivity parsed into the intent data.
		String url = getIntent().getData().toString();
		if (!TextUtil.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}
	
	/**
	 * Draws the panel, then shows the default icon while IconDownloadTask fetches iconUrl on a new
	 * thread.
	 */
	private void initAppInfo() {
		AppInfo info = item.info;
		refresh();
		String url = info.iconUrl;
		iconView.setImageResource(R.drawable.china_baoku_default_icon);
		new Thread(new IconDownloadTask(this, url)).start();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// manager stays null when onCreate finished early for lack of an AppInfo.
		if (manager != null) {
			manager.destroy();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		manager.resume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		manager.pause();
	}
}
