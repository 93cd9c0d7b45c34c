/*
 * Contract for an image back end. It fills an ImageView from a URL, a drawable resource or a file,
 * optionally clipped round or with corners, or it hands a Bitmap to a LoadImageCallback.
 */
package mmc.image;

import android.app.Activity;
import android.widget.ImageView;

/**
 * 图片加载器
 */
public interface ImageLoader {

    /**
     * @param imgRes 占位图，0 为不用占位图
     */
    void loadUrlImage(Activity activity, ImageView imageView, String url, int imgRes);

    void loadDrawableResId(Activity activity, ImageView imageView, int resId);

    void loadFileImage(Activity activity, ImageView imageView, String filePath, int defImg);

    void clearMemoryCache(Activity activity);

    void loadUrlImageToRound(Activity activity, ImageView imageView, String url, int imgRes);

    void loadUrlImageToCorner(Activity activity, ImageView imageView, String url, int imgRes);

    /**
     * 指定圆角半径（dp），默认用默认半径
     */
    default void loadUrlImageToCorner(Activity activity, ImageView imageView, String url, int imgRes, int radius) {
        // The default ignores radius and calls the four-argument form, so a loader that doesn't
        // override this uses its own corner size.
        loadUrlImageToCorner(activity, imageView, url, imgRes);
    }

    void loadImageToBitmap(Activity activity, String url, LoadImageCallback loadCallback);

    /**
     * 只对下一次加载生效的设置，默认不支持
     */
    default void setLoadConfig(LoadConfig config) {
    }
}
