/*
 * Bridge object whose @JavascriptInterface methods page JavaScript can call. Each bridge method
 * logs a tag line when Logger.enabled is set, wraps its arguments and this instance in a dedicated
 * Runnable, and posts it to a main-looper Handler. The actual work therefore runs later on the UI
 * thread. Overloads with the same name but different argument counts are routed to separate
 * runnables, which split the plain actions from their callback variants. The controller and the
 * callback are kept in fields for those runnables.
 */
package oms.mmc.naming.util;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.velviria.core.log.Logger;

import java.io.Serializable;

/**
 * 灵机的JS调用接口
 */
public class WebViewController$WebAppJsInterface implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Final and package-private, set once in the constructor. The runnables receive this whole
     * instance rather than the fields themselves.
     */
    final WebViewController controller;
    LingJiJsInterfaceCallBack mLingJiJsInterfaceCallBack;
    /**
     * Bound to the main looper at construction, so posted work runs on the UI thread no matter
     * which thread built this object.
     */
    private Handler mHandler;

    public WebViewController$WebAppJsInterface(WebViewController controller, LingJiJsInterfaceCallBack mLingJiJsInterfaceCallBack) {
        this.controller = controller;
        this.mLingJiJsInterfaceCallBack = mLingJiJsInterfaceCallBack;
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * WebView calls bridge methods on a background thread of its own, not the UI thread. Each
     * method therefore only logs and posts, then returns before the posted work has run.
     */
    @JavascriptInterface
    public void MMCGoto(final String url) {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------内置模块跳转");
        runOnUiThread(new GotoRunnable(this, url));
    }

    /**
     * JavaScript picks the overload by how many arguments it passes, so calling with two strings
     * reaches the callback runnable instead of the plain one.
     */
    @JavascriptInterface
    public void MMCGoto(String url, String callback) {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------需要回调的内置模块跳转");
        runOnUiThread(new GotoWithCallbackRunnable(this, url, callback));
    }

    @JavascriptInterface
    public void MMCShare(String imgsrc) {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------分享");

        runOnUiThread(new ShareRunnable(this, imgsrc));

    }

    @JavascriptInterface
    public void MMCLogin() {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------登录");

        runOnUiThread(new LoginRunnable(this));
    }

    /**
     * Logs the same message as MMCLogin, so the log alone cannot tell these two calls apart. Both
     * strings are passed on unchanged.
     */
    @JavascriptInterface
    public void MMCLoginAuth(String params, String callback) {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------登录");
        runOnUiThread(new LoginAuthRunnable(this, params, callback));
    }

    @JavascriptInterface
    public void MMCRegist() {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------注册");

        runOnUiThread(new RegistRunnable(this));

    }

    /**
     * Both IDs go to the runnable exactly as received; this method does not check them for null or
     * empty values.
     */
    @JavascriptInterface
    public void MMCOnlinePay(String orderId, String proNo) {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------支付");
        runOnUiThread(new OnlinePayRunnable(this, orderId, proNo));

    }

    @JavascriptInterface
    public String getAppInfo() {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------获取当前的应用的信息");
        return null;
    }

    @JavascriptInterface
    public String getDeviceInfo() {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------获取设备信息");
        return null;
    }

    @JavascriptInterface
    public String getUserInfo() {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------获取用户信息");
        return null;
    }

    @JavascriptInterface
    public void MMCOpenWindow(String url) {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------打开新的窗口");
        runOnUiThread(new OpenWindowRunnable(this, url));

    }

    /**
     * Takes no arguments; the one-string overload below posts a different runnable.
     */
    @JavascriptInterface
    public void MMCCloseWindow() {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------关闭窗口");
        runOnUiThread(new CloseWindowRunnable(this));

    }

    /**
     * The two-string overload of MMCOpenWindow, chosen when JavaScript passes a callback as well
     * as the URL.
     */
    @JavascriptInterface
    public void MMCOpenWindow(String url, String callback) {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------需要回调的打开新的窗口");
        runOnUiThread(new OpenWindowWithCallbackRunnable(this, url, callback));

    }

    /**
     * The single string is passed on as given, even though the log line describes this as the
     * callback variant.
     */
    @JavascriptInterface
    public void MMCCloseWindow(String url) {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------需要回调的关闭新的窗口");
        runOnUiThread(new CloseWindowWithCallbackRunnable(this, url));

    }

    /**
     * The two-argument overload of MMCShare; both strings go to a runnable separate from the
     * one-argument share.
     */
    @JavascriptInterface
    public void MMCShare(String url, String imgsrc) {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------需要回调的分享");
        runOnUiThread(new ShareWithCallbackRunnable(this, url, imgsrc));

    }

    @JavascriptInterface
    public void MMCLogin(String callback) {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------需要回调的登录");
        runOnUiThread(new LoginWithCallbackRunnable(this, callback));

    }

    @JavascriptInterface
    public void MMCRegist(String callback) {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------需要回调的注册");
        runOnUiThread(new RegistWithCallbackRunnable(this, callback));

    }

    @JavascriptInterface
    public void MMCDailySign(String callback) {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------签到");
        runOnUiThread(new DailySignRunnable(this, callback));

    }

    @JavascriptInterface
    public void MMCGetTenYearsGift() {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------MMCGetTenYearsGift");
        runOnUiThread(new GetTenYearsGiftRunnable(this));

    }

    @JavascriptInterface
    public void MMCComment() {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------评论");
        runOnUiThread(new CommentRunnable(this));

    }

    /**
     * Only the message is given here; the two-argument overload also passes the time string, which
     * is not parsed in this class.
     */
    @JavascriptInterface
    public void MMCLocalNotification(String msg) {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------设置本地提醒");
        runOnUiThread(new LocalNotificationRunnable(this, msg));

    }

    @JavascriptInterface
    public void MMCLocalNotification(String msg, String time) {
        if (Logger.enabled)
            Logger.log("QMJM", "------js-java------需要回调的设置本地提醒");
        runOnUiThread(new LocalNotificationWithCallbackRunnable(this, msg, time));

    }

    /**
     * The full URL is written to the log when logging is enabled.
     */
    @JavascriptInterface
    public void openPlug(String url) {
        if (Logger.enabled)
            Logger.log("QMJM", "打开插件:" + url);
        runOnUiThread(new OpenPlugRunnable(this, url));
    }

    @JavascriptInterface
    public void showTopBar(boolean bShow) {
        if (Logger.enabled)
            Logger.log("QMJM", "showTopBar:" + bShow);
        runOnUiThread(new ShowTopBarRunnable(this, bShow));
    }

    /**
     * Both showShare overloads log their first string as the share content, and each posts its own
     * runnable.
     */
    @JavascriptInterface
    public void showShare(final String path, final boolean imgShow) {
        if (Logger.enabled)
            Logger.log("QMJM", "分享内容:" + path);

        runOnUiThread(new ShowShareWithFlagRunnable(this, path, imgShow));

    }

    @JavascriptInterface
    public void showShare(String flag) {

        if (Logger.enabled)
            Logger.log("QMJM", "分享内容:" + flag);

        runOnUiThread(new ShowShareRunnable(this, flag));
    }

    @JavascriptInterface
    public void showResultBottom() {
        if (Logger.enabled) {
            Logger.log("QMJM", "showResultBottom");
        }
        runOnUiThread(new ShowResultBottomRunnable(this));
    }

    @JavascriptInterface
    public void showShareButton() {
        if (Logger.enabled) {
            Logger.log("QMJM", "showShareButton");
        }
        runOnUiThread(new ShowShareButtonRunnable(this));

    }

    /**
     * 设置顶部标题
     * 
     * @param title 标题
     */
    @JavascriptInterface
    public void setTopTitle(String title) {
        // The title is logged and then passed on as given, null included.
        if (Logger.enabled) {
            Logger.log("QMJM", "setTopTitle:" + title);
        }
        runOnUiThread(new SetTopTitleRunnable(this, title));
    }

    /**
     * 设置当前页面全屏显示
     * 
     * @param flag true 全屏 false不全屏
     */
    @JavascriptInterface
    public void showFullScreen(final boolean flag) {
        if (Logger.enabled) {
            Logger.log("QMJM", "showFullScreen:" + flag);
        }
        runOnUiThread(new ShowFullScreenRunnable(this, flag));
    }

    /**
     * 自定义toast，参数为：文字，时长
     */
    @JavascriptInterface
    public void toast(final String msg, final int time) {

        // The duration goes to the runnable unchanged; this method sets no unit or bound for it.
        if (Logger.enabled) {
            Logger.log("QMJM", "toast:" + msg + "  duration:" + time);
        }
        runOnUiThread(new ToastRunnable(this, msg, time));

    }

    /**
     * Handler.post always queues the runnable instead of running it inline, even when called on
     * the main thread. Bridge calls therefore run in the order they were posted, after the current
     * UI message finishes.
     */
    void runOnUiThread(Runnable r) {
        mHandler.post(r);
    }

}
