/*
 * Builds ShareContent objects and hands them to ShareActionDispatcher. Blank title, text and
 * comment are filled from string resources, and the default listener recycles the shared bitmap
 * once sharing completes or is cancelled. Every path calls ShareActionDispatcher.init before
 * newInstance and casts the Context to Activity, so callers must pass an Activity. With the
 * default listener, the caller must not use the bitmap after sharing.
 */
package oms.mmc.app.eightcharacters.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import cn.sharesdk.framework.Platform;

import com.velviria.core.share.ShareActionDispatcher;
import com.velviria.core.share.d.ShareContent;
import com.velviria.core.share.listener.MMCShareActionListener;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.eightcharacters.R;

/**
 * 分享辅助类
 */
public class ShareHelper {

    private static void shareWithListener(Context context, String title, String text,
                                          String cmtText, Bitmap bitmap, View content,
                                          String url, int iconRes, String urlTitle,
                                          final MMCShareActionListener listener) {
        //初始化分享工具
        ShareActionDispatcher.init(context);

        ShareContent shareContent = new ShareContent();
        // When StringUtils.isEmpty reports the title, text or comment empty, it falls back to the
        // app name or a share-message resource; bitmap, view, url, icon and urlTitle are set only
        // when given.
        shareContent.title = StringUtils.isEmpty(title)?context.getString(R.string.eightcharacters_app_name):title;
        shareContent.text = StringUtils.isEmpty(text)?context.getString(R.string.eightcharacters_share_message_2):text;

        if (bitmap != null) shareContent.bitmap = bitmap;             // 图片\截图\图文分享的图片
        if (content != null) shareContent.view = content;           // 截屏分享，View
        if (!StringUtils.isEmpty(url)) shareContent.url = url;              // 链接地址
        if (iconRes != 0) shareContent.iconRes = iconRes;        // 图标
        if (!StringUtils.isEmpty(urlTitle)) shareContent.urlTitle = urlTitle;         // 标题
        shareContent.comment = StringUtils.isEmpty(cmtText)?context.getString(R.string.eightcharacters_share_message_3):cmtText;           // 评论

        ShareActionDispatcher sad = ShareActionDispatcher.newInstance();
        //如果listener 空的话就用内部的回收
        if (listener == null) {
            // The cast throws ClassCastException for a non-Activity context. Without a listener,
            // the attached bitmap, which may be null, is recycled after a completed or cancelled
            // share.
            sad.share((Activity) context, shareContent, new BitmapRecycleShareListener(context, shareContent.bitmap));
        } else {
            sad.share((Activity) context, shareContent, listener);
        }
    }

    /**
     * 分享图像
     */
    public static void shareBitmap(Context context,Bitmap bitmap){
        // A null bitmap returns before the dispatcher is initialised.
        if (bitmap==null){
            return;
        }
        //初始化分享工具
        ShareActionDispatcher.init(context);
        ShareContent shareContent = new ShareContent();
        shareContent.bitmap = bitmap;
        ShareActionDispatcher sad = ShareActionDispatcher.newInstance();
        sad.share((Activity) context,shareContent,new BitmapRecycleShareListener(context, shareContent.bitmap));
    }

    /**
     * 默认分享应用
     */
    public static void shareAppDefault(Context context) {
        // Only the app icon is set. Title, text and comment come from resources, and the default
        // listener is handed a null bitmap, so there is nothing to recycle.
        shareWithListener(context, null, null, null, null, null, null, R.drawable.eightcharacters_icon, null, null);
    }


    /**
     * 分享结束后回收Bitmap的监听
     */
    private static class BitmapRecycleShareListener implements MMCShareActionListener {

        private Context context;
        private Bitmap bitmap;

        public BitmapRecycleShareListener(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }

        @Override
        public void onStartShare(Platform platform) {

        }

        @Override
        public void onComplete(Platform platform) {
            // Logs the success event before recycling, so it fires even when no bitmap was
            // attached.
            MobclickAgent.onEvent(context, "V308_Success_share");
            if (null != bitmap) {
                bitmap.recycle();
            }

        }

        @Override
        public void onError(Platform platform, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform) {
            // Cancel recycles as well, so the bitmap is unusable whether the user shares or backs
            // out.
            if (null != bitmap) {
                bitmap.recycle();
            }
        }
    }

}
