package oms.mmc.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient that opens the system file picker for a page's file input and hands the picked
 * files back to the page.
 */
public class MMCWebChromeClient extends WebChromeClient {

    public static final int REQUEST_CODE_FILE_CHOOSER = 0x1f1;

    /**
     * Starts the picker on behalf of the page, from the activity or fragment that gets the result.
     */
    public interface WebViewEventCallBack {
        void startActivityForResult(Intent intent, int requestCode);
    }

    protected Activity mActivity;
    protected WebViewEventCallBack mCallBack;
    private ValueCallback<Uri[]> mFilePathCallback;

    public MMCWebChromeClient(Activity activity, WebViewEventCallBack callBack) {
        mActivity = activity;
        mCallBack = callBack;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (mCallBack == null) {
            return false;
        }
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
        mFilePathCallback = null;
    }
}
