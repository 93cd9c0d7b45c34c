/*
 * Builds share content for the app and sends it either to a share dispatcher, which shows a share
 * panel, or straight to one platform through a share launcher. The public overloads only choose
 * which of title, text, url, bitmap, view or image resource to pass on. The three builder methods
 * fill a ShareContent, put default strings in place of an empty title, text or url, and then pick
 * the target. When the caller gives no listener, an inner listener counts successful shares and
 * recycles the shared bitmap. Every path casts the context to an Activity, so callers must pass
 * one.
 */
package oms.mmc.app.eightcharacters.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import cn.sharesdk.framework.Platform;

import com.velviria.core.share.ShareActionDispatcher;
import com.velviria.core.share.ShareLauncher;
import com.velviria.core.share.constant.MMCShareConstant;
import com.velviria.core.share.d.ShareContent;
import com.velviria.core.share.listener.MMCShareActionListener;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.eightcharacters.R;

/**
 * 分享的统一管理类
 */
public class BaZiShareController {

    /**
     * Resource-id variants pass the id as the only image source; bitmap, view, image path and
     * image url stay null.
     */
    public static void showShare(Context context, String title, String text, String url, int imageResID, MMCShareActionListener listener) {
        lingjiShare(context, title, text, url, null, null, null, imageResID, null, listener);
    }

    public static void share2WXmoments(Context context, String title, String text, String url, int imageResID, MMCShareActionListener listener) {
        lingjiShare2wxMoments(context, title, text, url, null, null, null, imageResID, null, listener);
    }

    public static void share2SpecialPlatform(Context context, String title, String text, String url, int imageResID, int platformType, MMCShareActionListener listener) {
        lingjiShare2SpecialPlatform(context, title, text, url, null, null, null, imageResID, null, platformType, listener);
    }

    /**
     * Bitmap variants pass 0 as the resource id, so resId is left unset on this path.
     */
    public static void showShare(Context context, String title, String text, String url, Bitmap bitmap, MMCShareActionListener listener) {
        lingjiShare(context, title, text, url, bitmap, null, null, 0, null, listener);
    }

    public static void share2WXmoments(Context context, String title, String text, String url, Bitmap bitmap, MMCShareActionListener listener) {
        lingjiShare2wxMoments(context, title, text, url, bitmap, null, null, 0, null, listener);
    }

    public static void share2SpecialPlatform(Context context, String title, String text, String url, Bitmap bitmap, int platformType, MMCShareActionListener listener) {
        lingjiShare2SpecialPlatform(context, title, text, url, bitmap, null, null, 0, null, platformType, listener);
    }

    /**
     * A null bitmap shares nothing; otherwise title and url take their defaults and the built-in
     * listener is used.
     */
    public static void showShare(Context context, Bitmap bitmap, String text) {
        if (bitmap != null)
            lingjiShare(context, null, text, null, bitmap, null, null, 0, null, null);
    }

    /**
     * A null view shares nothing; otherwise the view itself is the shared content.
     */
    public static void showShare(Context context, View view, String text) {
        if (view != null)
            lingjiShare(context, null, text, null, null, view, null, 0, null, null);
    }

    public static void showShare(Context context, View view) {
        if (view != null)
            lingjiShare(context, null, null, null, null, view, null, 0, null, null);
    }

    public static void showShare(Context context, View view, MMCShareActionListener listener) {
        if (view != null)
            lingjiShare(context, null, null, null, null, view, null, 0, null, listener);
    }

    public static void showShare(Context context, String text) {
        lingjiShare(context, null, text, null, null, null, null, 0, null, null);
    }

    /**
     * 分享默认数据
     */
    public static void showShare(Context context) {
        // The launcher icon is the only image here, and title, text and url all take their default
        // strings.
        lingjiShare(context, null, null, null, null, null, null, R.drawable.ic_launcher, null, null);
    }

    /**
     * Fills one ShareContent from the given pieces and hands it to the dispatcher, which shows the
     * share panel rather than a fixed platform.
     */
    private static void lingjiShare(Context context, String title, String text, String url, Bitmap bitmap, View view, String imagePath, int imageResID, String imageUrl, MMCShareActionListener listener) {
        ShareActionDispatcher.init(context);

        ShareContent shareParams = new ShareContent();
        // StringUtils.isEmpty picks the fallback, so both a null and an empty title become the app
        // name; text and url follow the same rule further down.
        shareParams.title = StringUtils.isEmpty(title) ? context.getString(R.string.eightcharacters_app_name) : title;
        shareParams.text = StringUtils.isEmpty(text) ? context.getString(R.string.eightcharacters_share_message_2) : text;
        // Each image source is copied only when it is given, so several can be set together and
        // the rest keep whatever ShareContent holds by default.
        if (bitmap != null) {
            shareParams.bitmap = bitmap;
        }

        if (view != null) {
            shareParams.view = view;
        }

        if (!StringUtils.isEmpty(imagePath)) {
            shareParams.imagePath = imagePath;
        }

        if (imageResID != 0) {
            shareParams.resId = imageResID;
        }

        if (!StringUtils.isEmpty(imageUrl)) {
            shareParams.imageUrl = imageUrl;
        }

        shareParams.url = StringUtils.isEmpty(url) ? context.getString(R.string.eightcharacters_share_message_3) : url;

        // Without a caller listener, the built-in one holds shareParams.bitmap, so the caller's
        // bitmap is recycled after a completed or cancelled share.
        if (listener == null) {
            ShareActionDispatcher.newInstance().share((Activity) context, shareParams, new ShareListener(context, shareParams.bitmap));
        } else {
            ShareActionDispatcher.newInstance().share((Activity) context, shareParams, listener);
        }
    }

    /**
     * @param context
     * @param bitmap  只分享图片（bitmap）
     */
    public static void shareOnlyPhoto(Context context, Bitmap bitmap) {
        // Returns at once on a null bitmap, before the dispatcher is set up.
        if (bitmap == null) {
            return;
        }
        ShareActionDispatcher.init(context);
        // Only the bitmap is set here, so unlike the other builders no default title, text or url
        // is added.
        ShareContent shareParams = new ShareContent();
        shareParams.bitmap = bitmap;

        ShareActionDispatcher.newInstance().share((Activity) context, shareParams, new ShareListener(context, shareParams.bitmap));
    }


    /**
     * Fills content exactly as lingjiShare does, but always sends it to WeChat Moments through a
     * new ShareLauncher instead of showing the panel.
     */
    private static void lingjiShare2wxMoments(Context context, String title, String text,
                                              String url, Bitmap bitmap, View view,
                                              String imagePath, int imageResID, String imageUrl,
                                              MMCShareActionListener listener) {
        ShareActionDispatcher.init(context);
        ShareContent shareParams = new ShareContent();
        shareParams.title = StringUtils.isEmpty(title) ? context.getString(R.string.eightcharacters_app_name) : title;
        shareParams.text = StringUtils.isEmpty(text) ? context.getString(R.string.eightcharacters_share_message_2) : text;
        if (bitmap != null) {
            shareParams.bitmap = bitmap;
        }

        if (view != null) {
            shareParams.view = view;
        }

        if (!StringUtils.isEmpty(imagePath)) {
            shareParams.imagePath = imagePath;
        }

        if (imageResID != 0) {
            shareParams.resId = imageResID;
        }

        if (!StringUtils.isEmpty(imageUrl)) {
            shareParams.imageUrl = imageUrl;
        }

        shareParams.url = StringUtils.isEmpty(url) ? context.getString(R.string.eightcharacters_share_message_3) : url;

        if (listener == null) {
            new ShareLauncher().startShare((Activity) context, MMCShareConstant.PlatformType.wechatMoments, new ShareListener(context, shareParams.bitmap), shareParams);
        } else {
            new ShareLauncher().startShare((Activity) context, MMCShareConstant.PlatformType.wechatMoments, listener, shareParams);
        }
    }

    /**
     * Fills content as the other builders do, then maps platformType to one launcher target. For
     * example, 4 goes to QQ, while 0 or 6 matches no branch and opens the dispatcher panel.
     */
    public static void lingjiShare2SpecialPlatform(Context context, String title, String text,
                                                   String url, Bitmap bitmap, View view,
                                                   String imagePath, int imageResID,
                                                   String imageUrl, int platformType,
                                                   MMCShareActionListener listener) {
        ShareActionDispatcher.init(context);
        ShareContent shareParams = new ShareContent();
        shareParams.title = StringUtils.isEmpty(title) ? context.getString(R.string.eightcharacters_app_name) : title;
        shareParams.text = StringUtils.isEmpty(text) ? context.getString(R.string.eightcharacters_share_message_2) : text;
        if (bitmap != null) {
            shareParams.bitmap = bitmap;
        }

        if (view != null) {
            shareParams.view = view;
        }

        if (!StringUtils.isEmpty(imagePath)) {
            shareParams.imagePath = imagePath;
        }

        if (imageResID != 0) {
            shareParams.resId = imageResID;
        }

        if (!StringUtils.isEmpty(imageUrl)) {
            shareParams.imageUrl = imageUrl;
        }

        shareParams.url = StringUtils.isEmpty(url) ? context.getString(R.string.eightcharacters_share_message_3) : url;

        // 1 微信，2 朋友圈，4 QQ，5 QQ空间，3 新浪微博，其他弹出分享面板
        if (platformType == 1) {
            // In each branch the built-in listener is used only when listener is null, so a caller
            // listener takes over the bitmap recycling.
            if (listener == null) {
                new ShareLauncher().startShare((Activity) context, MMCShareConstant.PlatformType.wechat, new ShareListener(context, shareParams.bitmap), shareParams);
            } else {
                new ShareLauncher().startShare((Activity) context, MMCShareConstant.PlatformType.wechat, listener, shareParams);
            }

        } else if (platformType == 2) {
            if (listener == null) {
                new ShareLauncher().startShare((Activity) context, MMCShareConstant.PlatformType.wechatMoments, new ShareListener(context, shareParams.bitmap), shareParams);

            } else {
                new ShareLauncher().startShare((Activity) context, MMCShareConstant.PlatformType.wechatMoments, listener, shareParams);
            }

        } else if (platformType == 4) {
            if (listener == null) {
                new ShareLauncher().startShare((Activity) context, MMCShareConstant.PlatformType.qq, new ShareListener(context, shareParams.bitmap), shareParams);

            } else {
                new ShareLauncher().startShare((Activity) context, MMCShareConstant.PlatformType.qq, listener, shareParams);
            }

        } else if (platformType == 5) {
            if (listener == null) {
                new ShareLauncher().startShare((Activity) context, MMCShareConstant.PlatformType.qzone, new ShareListener(context, shareParams.bitmap), shareParams);

            } else {
                new ShareLauncher().startShare((Activity) context, MMCShareConstant.PlatformType.qzone, listener, shareParams);
            }

        } else if (platformType == 3) {
            if (listener == null) {
                new ShareLauncher().startShare((Activity) context, MMCShareConstant.PlatformType.sina, new ShareListener(context, shareParams.bitmap), shareParams);

            } else {
                new ShareLauncher().startShare((Activity) context, MMCShareConstant.PlatformType.sina, listener, shareParams);
            }

        } else {
            // Any code other than 1 to 5, negative values included, falls through to the panel.
            if (listener == null) {
                ShareActionDispatcher.newInstance().share((Activity) context, shareParams, new ShareListener(context, shareParams.bitmap));
            } else {
                ShareActionDispatcher.newInstance().share((Activity) context, shareParams, listener);
            }
        }
    }

    /**
     * Default listener used when the caller passes none; it holds the context for analytics and
     * the bitmap it may recycle.
     */
    private static class ShareListener implements MMCShareActionListener {

        private Bitmap bitmap;
        private Context mContext;

        public ShareListener(Context context, Bitmap bitmap) {
            mContext = context;
            this.bitmap = bitmap;
        }

        @Override
        public void onComplete(Platform platform) {
            // 统计分享成功
            MobclickAgent.onEvent(mContext, "V308_Success_share");

            // Recycling frees the bitmap's pixels, so the caller must not draw or share the same
            // bitmap after a completed share; a null bitmap is skipped.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }

        @Override
        public void onError(Platform platform, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform) {
            // A cancelled share recycles the bitmap in the same way as a completed one.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }

        @Override
        public void onStartShare(Platform platform) {
        }
    }

}
