/*
 * Routes a share request into ShareLauncher with no preset platform, so the launcher always opens
 * its chooser dialog, and registers itself as the launcher's listener. Each callback it receives
 * is relayed to the caller's listener. Cancel, complete and start are posted to the main thread,
 * while errors are passed on directly on whatever thread reports them.
 */
package com.velviria.core.share;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;

import com.velviria.core.share.listener.MMCShareActionListener;
import com.velviria.core.share.d.ShareContent;
import com.velviria.core.share.utils.ShareImageUtils;
import com.mob.MobSDK;

public class ShareActionDispatcher implements MMCShareActionListener {

    public static ShareActionDispatcher newInstance() {
        return new ShareActionDispatcher();
    }

    public static void init(Context context) {
        // Sets up MobSDK with the app key and secret, then ShareImageUtils with the same context.
        MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        ShareImageUtils.init(context);
    }

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private MMCShareActionListener listener;
    private ShareLauncher launcher = new ShareLauncher();


    public void share(Activity activity, ShareContent shareContent, MMCShareActionListener listener) {
        // This overwrites the previous listener, so on a shared dispatcher only the listener from
        // the latest share call receives callbacks.
        this.listener = listener;
        launcher.startShare(activity, null, this, shareContent);
    }

    @Override
    public void onCancel(final Platform platform) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is checked when the posted task runs, not when it is posted.
                if (listener != null) {
                    listener.onCancel(platform);
                }
            }
        });
    }

    @Override
    public void onComplete(final Platform platform) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(platform);
                }
            }
        });
    }

    @Override
    public void onError(Platform platform, Throwable throwable) {
        String msg = "分享失败 --> throwable msg :: " + throwable.getMessage();
        if (listener != null) {
            listener.onError(platform, throwable);
        }
    }

    @Override
    public void onStartShare(final Platform platform) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStartShare(platform);
                }
            }
        });
    }
}
