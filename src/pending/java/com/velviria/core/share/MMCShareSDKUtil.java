/*
 * Entry point for sharing through the Mob ShareSDK. Each public share method saves the caller's
 * listener in one field and passes this object as the listener to a MultiPlatformShare call,
 * either opening the channel-choice dialog (no platform) or going straight to one platform. Events
 * coming back are relayed to the saved listener: start, complete and cancel are posted to the main
 * thread, while errors are forwarded on whatever thread reports them. Because the listener field
 * is overwritten by each call, a new share on the same instance redirects events from any share
 * still in progress.
 */
package com.velviria.core.share;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.sharesdk.framework.Platform;

import com.velviria.core.share.constant.MMCShareConstant;
import com.velviria.core.share.listener.MMCShareActionListener;
import com.velviria.core.share.model.MMCShareParams;
import com.velviria.core.share.utils.ShareBitmapUtil;
import com.mob.MobSDK;

public class MMCShareSDKUtil implements MMCShareActionListener {
    private static final String TAG = "MMCShareSDKUtil";

    /**
     * Bound to the main looper, so relayed callbacks run on the UI thread whichever thread the SDK
     * calls back on.
     */
    private Handler mHandler;
    private MMCShareActionListener shareActionListener;
    private MultiPlatformShare mMultiPlatformShare;

    public static MMCShareSDKUtil getInstance() {
        // Returns a new object on every call; no instance is kept or shared between callers.
        return new MMCShareSDKUtil();
    }

    public MMCShareSDKUtil() {
        mHandler = new Handler(Looper.getMainLooper());
        mMultiPlatformShare = new MultiPlatformShare();
    }


    /**
     * 初始化sdk
     *
     * @param context 一般传 application 的上下文即可
     */
    public static void initSDK(Context context) {
        // initSDK must run before any share so the ShareSDK platforms are set up.
        MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        // The cache is cleared after MobSDK.init, so images written by earlier sessions do not
        // build up.
        ShareBitmapUtil.clearShareCache(context);/*在初始化MobSDK之后，清理之前生成的图片文件*/
    }


    /**
     * 弹出选择分享渠道的对话框
     *
     * @param activity            上下文
     * @param shareParams         分享内容
     * @param onShareActionResult 结果回调
     */
    public void showShareDialog(Activity activity, MMCShareParams shareParams, MMCShareActionListener onShareActionResult) {
        shareActionListener = onShareActionResult;
        // Passing a null platform makes MultiPlatformShare show the choice dialog, not share
        // directly.
        mMultiPlatformShare.showShare(activity, null, this, shareParams);
    }

    /**
     * 分享到微信好友
     *
     * @param activity            上下文
     * @param shareParams         分享内容
     * @param onShareActionResult 结果回调
     */
    public void share2Wechat(Activity activity,
                             MMCShareParams shareParams,
                             MMCShareActionListener onShareActionResult) {
        shareActionListener = onShareActionResult;
        // Each direct-share method makes its own MultiPlatformShare, unlike showShareDialog, which
        // reuses the one made in the constructor.
        new MultiPlatformShare().showShare(activity, MMCShareConstant.PlatformType.wechat, this, shareParams);
    }

    /**
     * 分享到微信朋友圈
     *
     * @param activity            上下文
     * @param shareParams         分享内容
     * @param onShareActionResult 结果回调
     */
    public void share2WechatMoments(Activity activity,
                                    MMCShareParams shareParams,
                                    MMCShareActionListener onShareActionResult) {
        shareActionListener = onShareActionResult;
        new MultiPlatformShare().showShare(activity, MMCShareConstant.PlatformType.wechatMoments, this, shareParams);
    }

    /**
     * 分享到QQ
     *
     * @param activity            上下文
     * @param shareParams         分享内容
     * @param onShareActionResult 结果回调
     */
    public void share2QQ(Activity activity,
                         MMCShareParams shareParams,
                         MMCShareActionListener onShareActionResult) {
        shareActionListener = onShareActionResult;
        new MultiPlatformShare().showShare(activity, MMCShareConstant.PlatformType.qq, this, shareParams);
    }

    /**
     * 分享到QQ空间
     *
     * @param activity            上下文
     * @param shareParams         分享内容
     * @param onShareActionResult 结果回调
     */
    public void share2QZone(Activity activity,
                            MMCShareParams shareParams,
                            MMCShareActionListener onShareActionResult) {
        shareActionListener = onShareActionResult;
        new MultiPlatformShare().showShare(activity, MMCShareConstant.PlatformType.qzone, this, shareParams);
    }

    /**
     * 分享到SinaWeibo
     *
     * @param activity            上下文
     * @param shareParams         分享内容
     * @param onShareActionResult 结果回调
     */
    public void share2SinaWeibo(Activity activity,
                                MMCShareParams shareParams,
                                MMCShareActionListener onShareActionResult) {
        shareActionListener = onShareActionResult;
        new MultiPlatformShare().showShare(activity, MMCShareConstant.PlatformType.sina, this, shareParams);
    }

    /**
     * 分享到脸书
     *
     * @param activity            上下文
     * @param shareParams         分享内容
     * @param onShareActionResult 结果回调
     */
    public void share2FaceBook(Activity activity,
                               MMCShareParams shareParams,
                               MMCShareActionListener onShareActionResult) {
        shareActionListener = onShareActionResult;
        new MultiPlatformShare().showShare(activity, MMCShareConstant.PlatformType.fackBook, this, shareParams);
    }

    /**
     * 分享到LINE
     *
     * @param activity            上下文
     * @param shareParams         分享内容
     * @param onShareActionResult 结果回调
     */
    public void share2Line(Activity activity,
                           MMCShareParams shareParams,
                           MMCShareActionListener onShareActionResult) {
        shareActionListener = onShareActionResult;
        new MultiPlatformShare().showShare(activity, MMCShareConstant.PlatformType.line, this, shareParams);
    }

    /**
     * 分享到推特
     *
     * @param activity            上下文
     * @param shareParams         分享内容
     * @param onShareActionResult 结果回调
     */
    public void share2Twitter(Activity activity,
                              MMCShareParams shareParams,
                              MMCShareActionListener onShareActionResult) {
        shareActionListener = onShareActionResult;
        new MultiPlatformShare().showShare(activity, MMCShareConstant.PlatformType.twitter, this, shareParams);
    }

    @Override
    public void onStartShare(final Platform platform) {
        // The null check runs inside the posted task, so it uses whatever listener is stored when
        // the task runs on the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (shareActionListener != null) {
                    shareActionListener.onStartShare(platform);
                }
            }
        });
    }

    @Override
    public void onComplete(final Platform platform) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (shareActionListener != null) {
                    shareActionListener.onComplete(platform);
                }
            }
        });

    }

    @Override
    public void onError(Platform platform, Throwable throwable) {
        // Unlike the other events, the error is logged and forwarded at once, without posting to
        // the main handler.
        Log.i(TAG, "分享失败 --> throwable msg :: " + throwable.getMessage());
        if (shareActionListener != null) {
            shareActionListener.onError(platform, throwable);
        }
    }

    @Override
    public void onCancel(final Platform platform) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (shareActionListener != null) {
                    shareActionListener.onCancel(platform);
                }
            }
        });
    }
}
