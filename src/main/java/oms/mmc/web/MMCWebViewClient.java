/*
 * Decides what happens when a WebView is about to load a URL. WeChat QR links, APK downloads,
 * wtai: dial links and non-http schemes are handed to other apps. Google Play links with an id=
 * open the store only when that package is not installed. Any other http or https URL returns
 * false, so the WebView loads it itself.
 */
package oms.mmc.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.PackageUtil;

public class MMCWebViewClient extends WebViewClient {
    public static final String TAG = "MMCWebViewClient";
    private Context mContext;

    public MMCWebViewClient(Context context) {
        mContext = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handle(view, url);
    }

    /**
     * The checks run in order, so a wtai: URL ending in .apk goes to the browser. Returning true
     * means the URL was handled here and the WebView will not load it. When an activity cannot be
     * started, false is returned and the WebView tries the URL itself.
     */
    public boolean handle(WebView view, String url) {
        if (L.Debug) L.i(TAG, "shouldOverrideUrlLoading 地址 -------------> " + url);

        if (url.startsWith("http://weixin.qq.com/r/")) {
            return MMCUtil.openWeixin(mContext, url, false);
        } else if (url.endsWith(".apk")) {
            return MMCUtil.goSystemBrowser(mContext, url);
        } else if (url.startsWith("wtai:")) {
            String tel = url.replace("wtai://wp/mc;", "tel:");
            Intent dialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(tel));
            dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                mContext.startActivity(dialIntent);
            } catch (Exception e) {
                return false;
            }
        } else if (!url.startsWith("http")) {
            Intent intentURL = new Intent(Intent.ACTION_VIEW);
            intentURL.setData(Uri.parse(url));
            intentURL.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                mContext.startActivity(intentURL);
            } catch (Exception e) {
                return false;
            }
        } else {
            if (!url.contains("https://play.google.com") || !url.contains("id=")) {
                return false;
            }
            // Takes the text between the first and second id=, so details?id=com.a.b&hl=zh gives
            // com.a.b&hl=zh, with the query tail still attached.
            String id = url.split("id=")[1];
            if (PackageUtil.getPackageInfo(mContext, id) == null) {
                MMCUtil.goGooglePlay(mContext, id);
            }
        }
        return true;
    }
}
