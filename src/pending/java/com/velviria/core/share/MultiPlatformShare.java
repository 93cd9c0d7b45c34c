/*
 * Prepares an image for sharing in the background, then either shares straight to a chosen
 * platform or shows a dialog for the user to pick one. showShare creates the dialog and starts
 * MyImageTask. Its doInBackground resolves a local image file path through getImagePath, and
 * onPostExecute, back on the UI thread, hands that path either to SharePlatformHelper or to
 * MMCShareDialog. Result events are passed to the MMCShareActionListener supplied to showShare.
 */
package com.velviria.core.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.velviria.core.share.constant.MMCShareConstant;
import com.velviria.core.share.listener.MMCShareActionListener;
import com.velviria.core.share.model.MMCShareParams;
import com.velviria.core.share.model.MMCSharePlatform;
import com.velviria.core.share.ui.MMCShareDialog;
import com.velviria.core.share.utils.ShareBitmapUtil;
import com.velviria.core.share.utils.SharePlatformHelper;
import com.velviria.core.share.utils.ShareUtils;

import java.io.File;
import java.util.HashMap;

import oms.mmc.tools.Umeng;
import oms.mmc.util.MMCUtil;

/**
 * 多平台分享<br>
 */
public class MultiPlatformShare {

    public void showShare(Activity activity,
                          MMCShareConstant.PlatformType platform,
                          MMCShareActionListener shareActionResult,
                          MMCShareParams shareParams) {
        // The dialog is built on the calling thread, before the task starts, and is only shown
        // later if no platform was given.
        MMCShareDialog mMMCShareDialog = new MMCShareDialog(activity);
        new MyImageTask(activity, platform, mMMCShareDialog, shareActionResult, shareParams).execute();
    }

    /**
     * Static nested class, so the task holds no implicit reference to the MultiPlatformShare that
     * started it.
     */
    public static class MyImageTask extends AsyncTask<MMCShareParams, Integer, String> {
        private Activity activity;
        private MMCShareParams shareParams;
        private MMCShareDialog mMMCShareDialog;
        private MMCShareActionListener platformActionListener;
        private MMCShareConstant.PlatformType platformToShare;

        MyImageTask(Activity activity, MMCShareConstant.PlatformType platformToShare,
                    MMCShareDialog mMMCShareDialog, MMCShareActionListener platformActionListener, MMCShareParams shareParams) {
            this.activity = activity;
            this.platformToShare = platformToShare;
            this.shareParams = shareParams;
            this.mMMCShareDialog = mMMCShareDialog;
            this.platformActionListener = platformActionListener;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(MMCShareParams... params) {
            // The varargs are ignored: execute() is called with no arguments, and the share params
            // come from the constructor field instead.
            return getImagePath(activity, shareParams);
        }

        @Override
        protected void onPostExecute(final String path) {
            // The activity may have finished while the image was prepared, so no dialog or share
            // is started for it.
            if (MMCUtil.isFinishing(activity)) {
                return;
            }

            if (this.platformToShare != null) {/*
                 * 判断是否需要直接开始分享
                 * 这是提供了外部接口，如果调用 showShare 时直接指定了分享平台，那么就直接跳到对应平台进行分享
                 * 而不显示分享弹窗。
                 *
                 * 而如果没有指定平台，则先弹窗给用户进行选择
                 */
                SharePlatformHelper helper = new SharePlatformHelper();
                MMCSharePlatform platform = new MMCSharePlatform();
                platform.setPlatformType(platformToShare);
                // The PlatformActionListener adapter turns ShareSDK's (platform, action code,
                // data) callbacks into the simpler listener calls, dropping the code and result
                // map.
                Platform sharedPlatform = helper.handleSharePlatformOnClick(activity, platform, path, shareParams,
                        new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                if (platformActionListener != null) {
                                    platformActionListener.onComplete(platform);
                                }
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                if (platformActionListener != null) {
                                    platformActionListener.onError(platform, throwable);
                                }
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                if (platformActionListener != null) {
                                    platformActionListener.onCancel(platform);
                                }
                            }
                        });
                // onStartShare fires only when the helper returns a platform, so a failed hand-off
                // reports no start.
                if (sharedPlatform != null && platformActionListener != null) {   //分享执行正常
                    platformActionListener.onStartShare(sharedPlatform);
                }
            } else {
                View.OnClickListener mSystemShareListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The image is decoded only when the system-share option is clicked,
                        // reading the file prepared in the background.
                        Bitmap analyticBitmap = BitmapFactory.decodeFile(path);
                        // PNG with quality 90 is passed on; the title and content are null when no
                        // share params were given.
                        if (!ShareUtils.goSystemSharePhoto(activity, analyticBitmap, Bitmap.CompressFormat.PNG, 90, "",
                                shareParams == null ? null : shareParams.title, shareParams == null ? null : shareParams.content)) {
                            Log.i("MultiPlatformShare", "系統分享失敗");
                        } else {
                            Umeng.onEvent(activity, "share_more_click");
                        }
                    }
                };
                /**
                 * 设置 bitmap 和分享平台的监听器
                 * 设置之后就显示平台选择框
                 */
                mMMCShareDialog.setShareParams(path, shareParams, platformActionListener, mSystemShareListener);
                // The dialog is shown only after its params and listeners are set, so a click
                // never reaches it unset.
                mMMCShareDialog.show();
            }
        }
    }


    /**
     * 获取 图片 路径，优先级 imagePath > view > bitmap > imageResID
     *
     * @param context     上下文
     * @param shareParams 分享内容
     * @return 获取 图片 路径
     */
    private static String getImagePath(Context context, MMCShareParams shareParams) {
        // With no share params there is no image source, so the path is null and the logo fallback
        // is not created.
        if (shareParams == null) {
            return null;
        }
        // The bundled logo file is resolved before the source checks, so it is prepared on every
        // call, even when an earlier source wins.
        String targetPath = ShareBitmapUtil.getResIDFile(context, R.drawable.logo).getAbsolutePath();
        if (!TextUtils.isEmpty(shareParams.imagePath)) {/*priority - 1*/
            return shareParams.imagePath;
        }
        if (shareParams.view != null) {/*priority - 2*/
            try {
                Bitmap analyticBitmap = ShareBitmapUtil.getViewBitmap(shareParams.view);
                File outputImage = ShareBitmapUtil.getBitmapFile(context, analyticBitmap);
                // A null file from rendering the view falls through to the bitmap and resource
                // sources.
                if (outputImage != null) {
                    return outputImage.getAbsolutePath();
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // A failure while rendering the view skips the remaining sources and returns the
                // logo at once.
                return targetPath;
            }
        }
        if (shareParams.bitmap != null) {/*priority - 3*/
            File outputImage = ShareBitmapUtil.getBitmapFile(context, shareParams.bitmap);
            if (outputImage != null) {
                return outputImage.getAbsolutePath();
            }
        }
        // A resource ID of 0 counts as unset.
        if (shareParams.imageResID != 0) {/*priority - 4*/
            File file = ShareBitmapUtil.getResIDFile(context, shareParams.imageResID);
            if (file != null) {
                return file.getAbsolutePath();
            }
        }
        // Used when every source is empty or produced no file.
        return targetPath;
    }

}
