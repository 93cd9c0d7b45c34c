/*
 * Shows a URL inside an in-app WebView with JavaScript, zoom and wide viewport enabled. launch
 * passes the address as the intent data and falls back to AppUtils.openUrl when the activity
 * cannot be started. onCreate reads that data plus optional extras for the title, ad display and
 * top-bar layout. Back steps through page history before closing.
 */
package oms.mmc.fortunetelling.independent.ziwei.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import oms.mmc.app.BaseTitleActivity;
import oms.mmc.fortunetelling.fate.ziwei.R;
import oms.mmc.util.AppUtils;
import oms.mmc.util.CommonUtils;
import oms.mmc.util.Logger;
import oms.mmc.widget.MMCTopBarView;

@TargetApi(7)
public class WebBrowserActivity extends BaseTitleActivity
{

	/**
	 * 默认启动WebBrowse
	 * @param activity
	 * @param url
	 */
	public static void launch(Context activity, String url)
	{
		Intent intent = new Intent(activity, WebBrowserActivity.class);
		// NEW_TASK lets a non-activity Context start this activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		String web_tietle = null;
		// Always stores null under "web_tietle", so an activity opened through launch keeps its
		// default title.
		intent.putExtra("web_tietle", web_tietle);
		try
		{
			activity.startActivity(intent);
		} catch (Exception e)
		{
			Logger.error("是否忘记在manifest里声明 <activity name=\"oms.mmc.app.WebBrowserActivity\" />", e);
			AppUtils.openUrl(activity, url);
		}
	}

	private WebView webView;
	ProgressBar progressBar;

	@Override
	protected final void setupTopBarView(MMCTopBarView view)
	{
		// -1 means no custom layout was passed, so the default top bar stays.
		int resId = getIntent().getIntExtra("topbarview_layout", -1);
		if (resId != -1)
		{
			view.setLayout(resId);
		}
	}

	@Override
	protected final void setupRightButton(Button button)
	{
		button.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed()
	{
		// Back goes to the previous page while WebView history exists; otherwise it closes the
		// activity.
		if (webView.canGoBack())
			webView.goBack();
		else
			finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setShowAd(getIntent().getBooleanExtra("isshowad", false));
		setContentView(R.layout.oms_mmc_webbrowser);
		Intent intentGet = getIntent();

		String title = intentGet.getStringExtra("web_tietle");
		if(title != null){
			titleBarHelper.topBarView.getTopTextView().setText(title);
		}
		progressBar = (ProgressBar) findViewById(R.id.web_progressbar);
		webView = (WebView) findViewById(R.id.layout_webview);

		final WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		if (Build.VERSION.SDK_INT >= 7)
			new WebSettingsHolder(this, settings).settings.setLoadWithOverviewMode(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.setWebChromeClient(new BrowserChromeClient(this));
		webView.setWebViewClient(new BrowserWebViewClient(this));
		// Relies on the intent data being set, as launch does. The URL is loaded only when it is
		// non-empty.
		String url = getIntent().getData().toString();
		if (!CommonUtils.isEmpty(url))
			webView.loadUrl(url);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}
}
