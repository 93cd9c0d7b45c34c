/*
 * A process-wide singleton that holds no state. Each method passes its arguments, in the same
 * order, to the matching ImageLoaderManager call.
 */
package mmc.image;

import android.app.Activity;
import android.widget.ImageView;

/**
 * 图片加载入口，经 ImageLoaderManager 交给当前的图片加载器
 */
public class MMCImageLoader {

    private static final MMCImageLoader INSTANCE = new MMCImageLoader();

    public static MMCImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * The private constructor leaves INSTANCE as the only object.
     */
    private MMCImageLoader() {
    }

    /**
     * Asks ImageLoaderManager on every call instead of caching, so it returns whatever loader the
     * manager holds at that moment.
     */
    public ImageLoader getmImageLoader() {
        return ImageLoaderManager.getInstance().getImageLoader();
    }

    public void loadUrlImage(Activity activity, String url, ImageView imageView, int defRes) {
        ImageLoaderManager.getInstance().loadUrlImage2(activity, url, imageView, defRes);
    }

    public void loadUrlImageToRound(Activity activity, String url, ImageView imageView, int defRes) {
        ImageLoaderManager.getInstance().loadRoundImage(activity, url, imageView, defRes);
    }

    public void loadImageToBitmap(Activity activity, String url, LoadImageCallback callback) {
        ImageLoaderManager.getInstance().loadBitmap(activity, url, callback);
    }
}
