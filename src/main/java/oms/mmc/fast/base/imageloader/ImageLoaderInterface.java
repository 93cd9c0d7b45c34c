package oms.mmc.fast.base.imageloader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageLoaderInterface {

    /**
     * 加载图片
     *
     * @param activity 上下文
     * @param url      图片链接或本地地址
     * @param target   ImageView
     */
    void loadImage(Activity activity, Object url, ImageView target, int placeholder);

    /**
     * 加载图片为圆角
     *
     * @param activity 上下文
     * @param url      图片链接或本地地址
     * @param target   ImageView
     */
    void loadImageToRound(Activity activity, Object url, ImageView target, int placeholder);

    /**
     * 加载图片
     *
     * @param activity 上下文
     * @param url      图片链接或本地地址
     * @param target   ImageView
     */
    void loadImageThumbnail(Activity activity, Object url, ImageView target, int placeholder, float thumbnail);

    /**
     * Gif图片加载
     *
     * @param activity 上下文
     * @param url      图片链接或本地地址
     * @param target   ImageView
     */
    void loadGif(Activity activity, Object url, ImageView target, int placeholder);

    /**
     * An omitted placeholder resolves to 0 through loadImageOrGifDefaults.
     */
    void loadImageOrGif(Activity activity, Object url, ImageView target, int placeholder/* = 0*/);

    /**
     * 立即加载图片
     *
     * @param view 需要添加图片的view
     */
    void loadImageImmediate(Activity activity, Object url, ImageView target, FrameLayout view, int placeholder /*= 0*/);

    /**
     * 预加载
     *
     * @param activity 上下文
     * @param url      图片链接或本地地址
     */
    void preloadImage(Activity activity, Object url);

    /**
     * 获取Drawable的图片资源
     *
     * @param activity 上下文
     * @param url      图片链接或本地地址
     * @param call     回调
     */
    void getCacheImageAsDrawable(Activity activity, Object url, Function1<? super Drawable, Unit> call);

    /**
     * Static helpers that fill omitted arguments from a bit mask, then call the loader.
     */
    final class ImageLoaderDefaultsKt {

        /**
         * 立即加载图片
         *
         * @param view 需要添加图片的view
         */
        public static void loadImageImmediateDefaults(@NotNull ImageLoaderInterface loader, @NotNull Activity activity, @NotNull Object url, @Nullable ImageView target, FrameLayout view, int placeholder, int defaultMask, @Nullable Object superCall) {
            // Only plain calls with default arguments are supported; a non-null superCall is
            // rejected.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadImageImmediate");
            }

            // Bits follow argument order: 8 is the fourth parameter (view) and 16 the fifth
            // (placeholder). For example, mask 24 resets both.
            if ((defaultMask & 8) != 0) {
                view = null;
            }

            if ((defaultMask & 16) != 0) {
                placeholder = 0;
            }

            // Any other bits are ignored; activity, url and target are always passed as given.
            loader.loadImageImmediate(activity, url, target, view, placeholder);
        }

        public static void loadImageOrGifDefaults(@NotNull ImageLoaderInterface loader, @NotNull Activity activity, @NotNull Object url, ImageView target, int placeholder, int defaultMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadImageOrGif");
            }

            // Here placeholder is the fourth parameter, so it takes bit 8; for example, mask 8
            // loads with placeholder 0.
            if ((defaultMask & 8) != 0) {
                placeholder = 0;
            }

            loader.loadImageOrGif(activity, url, target, placeholder);
        }

    }

}
