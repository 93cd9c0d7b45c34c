/*
 * Reports each step of a ShareSDK share: start, completion, error with its cause, or cancel. Each
 * callback receives its Platform.
 */
package com.velviria.core.share.listener;

import cn.sharesdk.framework.Platform;

/**
 * 分享过程的回调
 */
public interface MMCShareActionListener {

    void onStartShare(Platform platform);

    void onComplete(Platform platform);

    void onError(Platform platform, Throwable throwable);

    void onCancel(Platform platform);
}
