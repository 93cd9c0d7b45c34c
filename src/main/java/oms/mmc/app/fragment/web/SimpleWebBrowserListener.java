/*
 * Routes each URL the WebView is about to load by its prefix or suffix. WeChat QR links go to
 * WeChat, ".apk" links go to the system browser, "wtai:" phone links go to a dialer intent, Play
 * Store detail links go to Google Play, and other http(s) pages load in place. Any other scheme is
 * sent out as a browsable VIEW intent. Several branches fall back to loading the URL in the same
 * WebView when the outside handler cannot be reached.
 */
package oms.mmc.app.fragment.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;

/**
 * WebBrowser的一个事件监听，包含了基本的调用浏览器，微信等
 * 
 * 
 */
public class SimpleWebBrowserListener implements OnWebBrowserListener {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		String toURL = url;

		// 获得当前的activity
		Context context = view.getContext();

		// The WeChat test must come before the generic "http" branch, which would otherwise catch
		// these links too.
		if (toURL.startsWith("http://weixin.qq.com/r/")) {
			// 当是微信的二维码扫描的时候，进入微信
			if (!MMCUtil.openWeixin(context, toURL, false)) {
				// 当加不载微信的时候只好使用webview加载
				view.loadUrl(toURL);
			}
		} else if (toURL.endsWith(".apk")) {
			// 进入系统Web的下载的功能
			if (!MMCUtil.goSystemBrowser(context, toURL)) {
				view.loadUrl(toURL);
			}
		} else if (toURL.startsWith("wtai:")) {
			// 调用电话的方法
			toURL = toURL.replace("wtai://wp/mc;", "tel:");
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(toURL));
			intent.addCategory(Intent.CATEGORY_BROWSABLE);

			try {
				context.startActivity(intent);
			} catch (Exception e) {
				L.w(e.getMessage(), e);
				view.loadUrl(toURL);
			}
		} else if (toURL.startsWith("http")) {
			if (toURL.contains("https://play.google.com") && toURL.contains("id=")) {
				// The text after the first "id=", up to any later "id=", is passed on as the app
				// id; "...details?id=a.b" gives "a.b".
				MMCUtil.goGooglePlay(context, toURL.split("id=")[1]);
			} else {
				view.loadUrl(toURL);
			}
		} else {
			//直接调起该URL跳转
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(toURL));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            try {
            	context.startActivity(intent);
            } catch (Exception e) {
            	L.w(e.getMessage(), e);
            }
		}
		// True is returned on every branch, including those that loaded the URL into the view
		// themselves.
		return true;
	}

	@Override
	public boolean onProgressChanged(WebView view, int progress) {
		return false;
	}

	@Override
	public boolean onFinish() {
		return false;
	}
}
