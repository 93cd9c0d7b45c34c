/*
 * Lets file inputs on the page open a picker through a host callback, and keeps one pending
 * ValueCallback until the host forwards the matching activity result back here.
 */
package oms.mmc.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页的 ChromeClient：网页选文件时由界面打开系统的选择器，选择结果经 onActivityResult 交回网页
 */
public class MMCWebChromeClient extends WebChromeClient {

    /**
     * The host must pass results carrying this request code to onActivityResult; results with any
     * other code are ignored.
     */
    public static final int REQUEST_CODE_FILE_CHOOSER = 0x3AF;

    /**
     * 由界面代为打开 Activity 并接收结果
     */
    public interface WebViewEventCallBack {
        void startActivityForResult(Intent intent, int requestCode);
    }

    protected final Activity mActivity;
    protected final WebViewEventCallBack mCallBack;
    private ValueCallback<Uri[]> mFilePathCallback;

    public MMCWebChromeClient(Activity activity, WebViewEventCallBack callBack) {
        mActivity = activity;
        mCallBack = callBack;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (mCallBack == null) {
            // Without a host callback, false tells WebView that no chooser was shown.
            return false;
        }
        // An earlier request that was never answered is closed with null before the new one
        // replaces it.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;
        mCallBack.startActivityForResult(fileChooserParams.createIntent(), REQUEST_CODE_FILE_CHOOSER);
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || mFilePathCallback == null) {
            return;
        }
        mFilePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        // Cleared so that each callback is answered exactly once; parseResult gives null when the
        // user cancels.
        mFilePathCallback = null;
    }
}
