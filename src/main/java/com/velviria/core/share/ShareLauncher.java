/*
 * Prepares an image file for a share off the main thread, then either shares straight to a given
 * platform or opens the share chooser dialog. startShare builds a ShareDialog and runs ShareTask.
 * The task's background step picks an image path from the content, and its main-thread step uses
 * that path. With a platform type, SharePlatformHelper shares at once and platform results are
 * mapped onto MMCShareActionListener. Without one, the dialog is filled and shown, with a fallback
 * click handler that sends the decoded image through a system share intent.
 */
package com.velviria.core.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import app.lifecycle.tracker.ClickTracker;

import com.velviria.core.share.constant.MMCShareConstant;
import com.velviria.core.share.listener.MMCShareActionListener;
import com.velviria.core.share.d.ShareContent;
import com.velviria.core.share.d.ShareItem;
import com.velviria.core.share.ui.ShareDialog;
import com.velviria.core.share.utils.SharePlatformHelper;
import com.velviria.core.share.utils.ShareImageUtils;
import com.velviria.core.share.utils.ShareIntentUtils;

import java.io.File;
import java.util.HashMap;

import oms.mmc.tools.AnalyticsTool;
import oms.mmc.util.MMCUtil;

public class ShareLauncher {

    // Falls back to the saved app logo when no other image source yields a file.
    private static String getSharePicturePath(Context context, ShareContent content) {
        if (content == null) {
            return null;
        }
        // The logo is saved on every call, before any other source is checked, so this save runs
        // even when another source is returned.
        File logoFile = ShareImageUtils.saveResource(context, R.drawable.logo);
        String defalutPath = logoFile != null ? logoFile.getAbsolutePath() : null;
        // Sources are tried in a fixed order: explicit path, captured view, supplied bitmap, then
        // drawable resource id. A source whose save returns null falls through to the next one.
        if (!TextUtils.isEmpty(content.imagePath)) {
            // Returned as given; whether the file exists is not checked here.
            return content.imagePath;
        }
        if (content.view != null) {
            try {
                Bitmap bitmap = ShareImageUtils.captureView(content.view);
                File saveFile = ShareImageUtils.saveBitmap(context, bitmap);
                if (saveFile != null) {
                    return saveFile.getAbsolutePath();
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // A failed capture or save returns the logo at once, without trying bitmap or
                // resId.
                return defalutPath;
            }
        }
        if (content.bitmap != null) {
            Bitmap bitmap = content.bitmap;
            File saveFile = ShareImageUtils.saveBitmap(context, bitmap);
            if (saveFile != null) {
                return saveFile.getAbsolutePath();
            }
        }
        // Zero means no resource was set.
        if (content.resId != 0) {
            File saveFile = ShareImageUtils.saveResource(context, content.resId);
            if (saveFile != null) {
                return saveFile.getAbsolutePath();
            }
        }
        return defalutPath;
    }

    public void startShare(final Activity activity,
            MMCShareConstant.PlatformType type,
            MMCShareActionListener listener,
            ShareContent shareContent) {
        final ShareDialog shareDialog = new ShareDialog(activity);
        // The empty array is ignored by doInBackground, which reads the content passed to the
        // constructor.
        new ShareTask(activity, type, shareDialog, listener, shareContent)
                .execute(new ShareContent[0]);
    }

    public static class ShareTask extends AsyncTask<ShareContent, Integer, String> {

        private Activity activity;
        private ShareContent shareParams;
        private ShareDialog dialog;
        private MMCShareConstant.PlatformType platformType;
        private MMCShareActionListener listener;

        ShareTask(Activity activity, MMCShareConstant.PlatformType type,
                ShareDialog dialog, MMCShareActionListener listener,
                ShareContent shareParams) {
            this.activity = activity;
            this.platformType = type;
            this.shareParams = shareParams;
            this.dialog = dialog;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {

        }


        @Override
        protected String doInBackground(ShareContent... originals) {
            // Runs on a worker thread. The result is null when content is null, or when no source,
            // logo included, produced a file.
            String picturePath = getSharePicturePath(activity, shareParams);
            return picturePath;
        }

        @Override
        protected void onPostExecute(final String path) {
            // The result arrives on the main thread, possibly after the activity has gone, and in
            // that case sharing or showing the dialog is skipped.
            if (MMCUtil.isActivityFinished(activity)) {
                return;
            }
            // A preset platform skips the chooser. ShareActionDispatcher always passes null, so
            // its requests always reach the dialog branch.
            if (platformType != null) {
                SharePlatformHelper helper = new SharePlatformHelper();
                ShareItem shareItem = new ShareItem();
                shareItem.setPlatform(platformType);
                Platform platform = helper.handleSharePlatformOnClick(activity,
                        shareItem, path, shareParams, new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int action,
                                    HashMap<String, Object> hashMap) {
                                if (listener != null) {
                                    listener.onComplete(platform);
                                }
                            }

                            @Override
                            public void onError(Platform platform, int action, Throwable throwable) {
                                if (listener != null) {
                                    listener.onError(platform, throwable);
                                }
                            }

                            @Override
                            public void onCancel(Platform platform, int action) {
                                if (listener != null) {
                                    listener.onCancel(platform);
                                }
                            }
                        });
                // onStartShare fires only when the helper returned a platform, after
                // handleSharePlatformOnClick has returned.
                if (platform != null && listener != null) {
                    listener.onStartShare(platform);
                }
            } else {
                View.OnClickListener l = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackViewClick(v);
                        // The image is decoded at click time from the path chosen in the
                        // background. It is sent as PNG at quality 90 with the content's title and
                        // text, or with nulls when there is no content.
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        boolean showError = ShareIntentUtils.shareBitmap(activity, bitmap, Bitmap.CompressFormat.PNG, 90
                                , "", shareParams == null ? null : shareParams.shareTitle, shareParams == null ? null : shareParams.shareText);
                        // The analytics event is recorded only when shareBitmap returns true.
                        if (showError) {
                            AnalyticsTool.onEvent(activity, "share_more_click");
                        }
                    }
                };
                dialog.setShareData(path, shareParams, listener, l);
                dialog.show();

            }

        }
    }
}
