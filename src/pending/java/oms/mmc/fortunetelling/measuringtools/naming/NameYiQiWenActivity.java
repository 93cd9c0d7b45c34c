/*
 * Shows a web page in a WebView and links it to native payment, third-party login and WeChat
 * sharing. onCreate gets a PayVersionManager, sets up the WebView through initWebView and loads
 * the home page. A reload layout loads the same page again. onActivityResult sends request 132 to
 * the chrome client's file chooser callbacks and every other request to the pay manager. Pay
 * results and result code 1000 go to notifyStatus, which runs on the UI thread: 1 means success
 * and 0 means cancel or failure. The top-bar share button opens a popup, and its two buttons call
 * shareContent, which picks the share link and text from keywords in the current page URL.
 */
package oms.mmc.fortunetelling.measuringtools.naming;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.velviria.core.log.LogUtils;
import com.velviria.core.share.ShareExecutor;
import com.velviria.core.share.ShareManager;
import com.velviria.core.share.bean.ShareParams;
import com.umeng.message.PushAgent;

import org.json.JSONObject;

import java.io.File;

import oms.mmc.app.MMCApplication;
import oms.mmc.app.base.MMCBaseActivity;
import oms.mmc.fortunetelling_lib.measuringtools.naming.R;
import oms.mmc.liba_login.model.LoginParams;
import oms.mmc.naming.component.PayVersionManager;
import oms.mmc.naming.modul.Open;
import oms.mmc.naming.util.UploadWebChromeClient;
import oms.mmc.naming.util.WebViewController;
import oms.mmc.naming.widget.LoadingDialog;
import oms.mmc.pay.MMCPayController;
import oms.mmc.payment.PayCallback;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.SystemUtil;
import oms.mmc.util.ViewUtils;

public class NameYiQiWenActivity extends MMCBaseActivity implements View.OnClickListener, PayCallback {
    String pendingValue;
    String pendingText;
    private static final String TAG = NameYiQiWenActivity.class.getName();
    /**
     * Comes from the application's version manager registry. It gets onCreate, onActivityResult
     * and onDestroy from this activity and reports results back through the PayCallback methods
     * below.
     */
    PayVersionManager payManager;
    LoadingDialog loadingDialog;

    /**
     * Bound to the main looper in onCreate; sendLoginInfo posts the login JSON to it with what =
     * 0.
     */
    Handler handler;
    WebView webView;
    /**
     * Set in initWebView. onActivityResult reads chromeClient from it, so it must be set before
     * any file chooser result arrives.
     */
    private WebViewController webViewController;
    protected View reloadLayout;
    /**
     * Set to true when the user taps the reload layout.
     */
    boolean isLoading = false;
    /**
     * Built again on each showShareMenu call. onClick dismisses it, so the menu buttons only work
     * after showShareMenu has run.
     */
    PopupWindow sharePopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The top and bottom bars are requested before setContentView so the base activity can lay
        // them out around the content.
        requestTopView(true);
        requestBottomView(false);
        topBarView.prepare();
        topBarView.refresh();
        setContentView(R.layout.name_activity_yiqiwen);

        // The cast needs the manager registered under this key to be a PayVersionManager, or a
        // ClassCastException is thrown.
        payManager = (PayVersionManager) MMCApplication.from(this).getVersionManager(this, "yiqiwen_pay_version_manager");
        payManager.onCreate(savedInstanceState);
        payManager.setPayCallback(this);

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(NameYiQiWenActivity.this, R.style.Yqw_Dialog);
        }
        webView = (WebView) ViewUtils.findView(this, R.id.name_web_yqw);
        reloadLayout = findViewById(R.id.name_web_reload_layout);
        // Hidden at start; a tap on it reloads the home page and marks the view as loading.
        reloadLayout.setVisibility(View.GONE);
        reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoading = true;
                webView.loadUrl("https://app.example/h5/#hot?platform=6");
            }
        });
        // This local shadows the field. initWebView copies it into the field, which
        // onActivityResult needs later.
        WebViewController webViewController = new WebViewController(webView);
        initWebView(webViewController);
        // Created before the first load so that sendLoginInfo always has a handler to post to.
        handler = new YiQiHander(Looper.getMainLooper());
        webView.loadUrl("https://app.example/h5/#hot?platform=6");
    }


    private void initWebView(WebViewController webViewController) {
        this.webViewController = webViewController;
        YiQiWenChromeClient webViewCallBack = new YiQiWenChromeClient(this, this);
        YiQiWenWebViewClient webViewClient = new YiQiWenWebViewClient(this);

        // Stored on the controller so onActivityResult can later reach the file chooser callbacks
        // that this client holds.
        webViewController.chromeClient = webViewCallBack;

        WebViewController controller = webViewController;

        WebSettings settings = controller.webView.getSettings();
        // The user agent is read and written back unchanged.
        String userAgent = settings.getUserAgentString();
        settings.setUserAgentString(userAgent);
        settings.setSaveFormData(false);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // setDisplayZoomControls exists only from API 11, so it is guarded.
        if (Build.VERSION.SDK_INT >= 11) {
            settings.setDisplayZoomControls(false);
        }
        if (SystemUtil.isHighVersion()) {
            settings.setLoadWithOverviewMode(true);
        }
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setBuiltInZoomControls(true);
        // Debug builds skip the cache so page changes show at once; release builds use normal HTTP
        // caching.
        if (DebugConfig.isDebug) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // Mixed content mode exists from API 21. Compatibility mode lets an HTTPS page load some
        // HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        controller.webView.setWebChromeClient(webViewCallBack);
        controller.webView.setWebViewClient(webViewClient);
        controller.webView.setDownloadListener(controller.new AppDownloadListener());
        YiQiWenJsCallback webCallBack = new YiQiWenJsCallback(this);

        WebViewController controller1 = webViewController;
        // Page scripts reach the native bridge as window.lingjiWebApp, so renaming this breaks
        // every call the page makes.
        controller1.webView.addJavascriptInterface(controller1.new WebAppJsInterface(webCallBack), "lingjiWebApp");
    }

    @Override
    protected final void setupTitle(TextView titleTextView) {
        super.setupTitle(titleTextView);
        titleTextView.setText(R.string.yiqiwen_title);
    }

    @Override
    protected final void setupBackButton(Button backButton) {
        super.setupBackButton(backButton);

        // The back button becomes a share button: it gets a share icon, and the new listener
        // replaces its default back action.
        backButton.setBackgroundResource(R.drawable.name_yqw_share);
        backButton.setOnClickListener(new ShareButtonClickListener(this, backButton));
    }

    @Override
    protected final void setupRightButton(Button rightBtn) {
        super.setupRightButton(rightBtn);
        rightBtn.setOnClickListener(new RightButtonClickListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 132 is the file chooser. If the controller is null, even request 132 falls
        // through to the pay manager branch.
        if (webViewController != null && requestCode == 132) {
            WebViewController controller = webViewController;
            if (controller.chromeClient != null && controller.chromeClient instanceof UploadWebChromeClient) {
                UploadWebChromeClient imageClient = (UploadWebChromeClient) controller.chromeClient;
                LogUtils.debug("QMJM", "onActivityResult--->");
                if (requestCode == 132) {
                    // API 21 and above answer through filePathCallback with a Uri array. Older
                    // versions answer through uploadMessage with a single Uri.
                    if (Build.VERSION.SDK_INT >= 21) {
                        if (imageClient.filePathCallback != null && data != null) {
                            Uri[] uris = {data.getData()};
                            // The picked Uri is delivered only when isHighVersion is true, but the
                            // callback is cleared either way so the chooser can open again.
                            if (imageClient.filePathCallback != null && SystemUtil.isHighVersion()) {
                                imageClient.filePathCallback.onReceiveValue(uris);
                            }
                            imageClient.filePathCallback = null;
                        } else if (imageClient.filePathCallback != null) {
                            imageClient.filePathCallback.onReceiveValue(null);
                            imageClient.filePathCallback = null;
                        }
                    } else if (imageClient.uploadMessage != null && data != null) {
                        Uri uri = data.getData();
                        // content:// 地址先转换为文件地址，查询失败时不回传
                        chooseResult:
                        {
                            // A null Uri skips delivery, but uploadMessage is still cleared at the
                            // end of the block.
                            if (uri != null) {
                                String uriPath = uri.toString();
                                if (LogUtils.isDebug) {
                                    LogUtils.debug("QMJM", "uriPath:" + uriPath);
                                }
                                if (!uriPath.startsWith("file://")) {
                                    String[] projection = {"_data"};
                                    Cursor cursor;
                                    try {
                                        cursor = imageClient.context.getContentResolver().query(uri, projection, null, null, null);
                                    } catch (Exception e) {
                                        LogUtils.error(e.getMessage(), e);
                                        cursor = null;
                                    }
                                    // On a failed or thrown query, the user sees a toast and the
                                    // labeled break skips delivery. The callback is still cleared
                                    // below.
                                    if (cursor == null) {
                                        LogUtils.debug("QMJM", "actualimagecursor is null");
                                        Toast.makeText(imageClient.context, R.string.lingji_webview_upload_choose_error,
                                                Toast.LENGTH_SHORT).show();
                                        break chooseResult;
                                    }
                                    // getColumnIndexOrThrow throws IllegalArgumentException if the
                                    // provider has no "_data" column.
                                    int columnIndex = cursor.getColumnIndexOrThrow("_data");
                                    cursor.moveToFirst();
                                    String imagePath = cursor.getString(columnIndex);
                                    if (LogUtils.isDebug) {
                                        LogUtils.debug("QMJM", "查找到图片路径" + imagePath);
                                    }
                                    if (!cursor.isClosed()) {
                                        cursor.close();
                                    }
                                    uri = Uri.fromFile(new File(imagePath));
                                }
                                if (imageClient.uploadMessage != null && SystemUtil.isHighVersion()) {
                                    imageClient.uploadMessage.onReceiveValue(uri);
                                }
                            }
                        }
                        // Cleared on every path, whether success, failed query or null Uri, so the
                        // next chooser can use the field.
                        imageClient.uploadMessage = null;
                    } else if (imageClient.uploadMessage != null) {
                        imageClient.uploadMessage.onReceiveValue(null);
                        imageClient.uploadMessage = null;
                    }
                }
            }
        } else {
            if (payManager != null) {
                payManager.onActivityResult(requestCode, resultCode, data);
            }
            // Result code 1000 with data is reported to the page as status 0, the same as a
            // cancel.
            if (data != null) {
                if (resultCode == 1000) {
                    notifyStatus(0);
                }
            }
        }
    }

    /**
     * Results may come from non-UI threads, so the status update is posted through runOnUiThread.
     */
    private void notifyStatus(final int flag) {

        runOnUiThread(new NotifyStatusRunnable(this, flag));
    }

    void showShareMenu(Button button) {
        View view = LayoutInflater.from(this).inflate(R.layout.name_yiqiwen_sharemenu, null);
        ((Button) view.findViewById(R.id.yiqiwen_menu_wx)).setOnClickListener(this);
        ((Button) view.findViewById(R.id.yiqiwen_menu_wxmoment)).setOnClickListener(this);
        // -2 is WRAP_CONTENT, and focusable is true. The empty ColorDrawable background lets
        // outside touches dismiss the popup.
        sharePopup = new PopupWindow(view, -2, -2, true);
        sharePopup.setOutsideTouchable(true);
        sharePopup.setBackgroundDrawable(new ColorDrawable());
        // The popup is anchored below the button and shifted 100 px to the left.
        sharePopup.showAsDropDown(button, -100, 0);
    }

    void pay(String productId, String orderId, int amount, String extra) {
        MMCPayController.ServiceContent content = new MMCPayController.ServiceContent(1, "yiqiwen");
        // The product title and description are both the same fixed service name. amount and extra
        // pass through unchanged.
        payManager.pay(productId, orderId, content, "易起问", "易起问", amount, extra);
    }

    /**
     * 把第三方登录得到的用户信息拼成 JSON 交给 handler
     */
    void sendLoginInfo(Open open) {
        String registrationId = PushAgent.getInstance(this).getRegistrationId();
        StringBuilder builder = new StringBuilder();
        // Maps "m" to 1 and "f" to 0. Any other value, null included, gives 2.
        int sex = "m".equals(open.sex) ? 1 : "f".equals(open.sex) ? 0 : 2;
        // JSONObject.quote escapes and quotes each string field. language and privilege are always
        // empty, and where and channel are fixed values.
        String json = builder.append("{").append("\"openid\":" + JSONObject.quote(open.openId))
                .append(",\"nickname\":" + JSONObject.quote(open.nickname)).append(",\"sex\":" + sex)
                .append(",\"language\":\"\"")
                .append(",\"city\":" + JSONObject.quote(open.address))
                .append(",\"province\":" + JSONObject.quote(open.area))
                .append(",\"country\":" + JSONObject.quote(open.country))
                .append(",\"headimgurl\":" + JSONObject.quote(open.avatar))
                .append(",\"privilege\":[]").append(",\"unionid\":" + JSONObject.quote(open.unionid))
                .append(",\"token\":" + JSONObject.quote(registrationId)).append(",\"where\":6")
                .append(",\"channel\":\"qmjmanzhuoH5neiqian\"").append("}").toString();
        // Message.obtain reuses a pooled message instead of allocating a new one.
        Message message = Message.obtain();
        message.obj = json;
        message.what = 0;
        handler.sendMessage(message);
    }

    /**
     * The loading dialog shows before the platform lookup. If no platform matches platformName, no
     * login thread starts.
     */
    void login(String platformName) {
        if (loadingDialog != null) {
            loadingDialog.show();
            loadingDialog.messageView.setText(R.string.yqwlogining);
        }
        // ShareSDK must be initialized before getPlatform can resolve the name.
        ShareSDK.initSDK(this);
        LoginParams loginParams = new LoginParams();
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform != null) {
            loginParams.platformName = platform.getName();
            loginParams.listener = new LoginResultListener(this);
            // The login runs on a new thread, so its listener may be called off the UI thread.
            new Thread(new LoginRunnable(this, loginParams)).start();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret;
        // The back key first steps back through the page history. Only when no page is left does
        // the activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            ret = true;
        } else {
            ret = super.onKeyUp(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The pay manager is released after super.onDestroy; it is null-checked in case onCreate
        // did not reach its creation.
        if (payManager != null) {
            payManager.onDestroy();
        }
    }


    @Override
    public final void onPayCancel() {
        notifyStatus(0);

    }

    @Override
    public final void onPaySuccess(String ordernumber) {
        // 支付成功
        notifyStatus(1);
    }

    @Override
    public final void onPayFailed() {
        // 支付失败
        notifyStatus(0);
    }

    /**
     * Built on the main looper, so messages posted from the login thread are handled on the UI
     * thread.
     */
    class YiQiHander extends Handler {
        public YiQiHander(Looper mainLooper) {
            super(mainLooper);
        }

    }


    @Override
    public void onClick(View v) {
        // The popup is dismissed before sharing. The friends button passes true and the moments
        // button passes false.
        if (v.getId() == R.id.yiqiwen_menu_wx) {//微信好友
            Toast.makeText(this, "分享微信", Toast.LENGTH_SHORT).show();
            sharePopup.dismiss();
            shareContent(true);
            Log.e(TAG, "onClick: 分享微信  ");
        } else if (v.getId() == R.id.yiqiwen_menu_wxmoment) {//微信朋友圈
            Toast.makeText(this, "分享微信朋友圈", Toast.LENGTH_SHORT).show();
            sharePopup.dismiss();
            shareContent(false);
            Log.e(TAG, "onClick: 分享微信朋友圈  ");
        }


    }

    /**
     * 分享内容
     *
     * @param isWX 是否是分享到微信
     */
    private void shareContent(boolean isWX) {
        // The WebView must have a current URL, because url.contains would throw on null.
        ShareManager.init(this);
        ShareParams fsp = new ShareParams();
        fsp.title = getString(R.string.fslp_yiqiwen_sharename);
        fsp.imageResId = R.drawable.share_yiqiwen_icon;
        String url = webView.getUrl();
        String str[] = new String[2];
        // "hot" is checked first, so a URL with both "hot" and "askDetail" gets the home link. For
        // example, a URL containing "askMaster" but not "hot" gets the expert-category link and
        // its text.
        if (url.contains("hot")) {
            str[0] = "http://app.example/home/index/hot";
            str[1] = getString(R.string.lingji_yiqiwen_share_main);
        } else {
            if (url.contains("masterDetail")) {
                str[0] = "http://app.example/home/user/index";
                str[1] = getString(R.string.lingji_yiqiwen_share_mastermain);
            } else if (url.contains("askDetail")) {
                str[0] = "http://app.example/home/ask/index?ask_id=1";
                str[1] = getString(R.string.lingji_yiqiwen_share_ask);
            } else if (url.contains("askMaster")) {
                str[0] = "http://app.example/home/usercate";
                str[1] = getString(R.string.lingji_yiqiwen_share_askmater);
            } else {
                str[0] = "http://app.example/home/index/hot";
                str[1] = getString(R.string.lingji_yiqiwen_share_main);
            }
        }
        fsp.url = str[0];
        fsp.content = str[1];
        new StringBuilder().append(str[0]).append(str[1]);
        if (isWX) {
            ShareManager aspect = ShareManager.getInstance();
            // The callback is set on the shared ShareManager singleton, so each share replaces the
            // one set by the previous share.
            aspect.shareCallback = new WechatShareCallback(this);
            new ShareExecutor().share(this, Wechat.NAME, aspect, fsp);
        } else {
            ShareManager aspect = ShareManager.getInstance();
            aspect.shareCallback = new MomentsShareCallback(this);
            new ShareExecutor().share(this, WechatMoments.NAME, aspect, fsp);
        }
    }

}
