/*
 * Process-wide entry point that checks the Activity is still usable and then delegates each load
 * to an ImageLoader. The loader is a GlideImageLoader created on first use unless one was set with
 * setImageLoader. Each load method returns without doing anything when the Activity is null,
 * finishing or destroyed.
 */
package mmc.image;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

/**
 * 图片加载管理类
 */
public class ImageLoaderManager {
    /**
     * The holder class creates the instance when it is first used, on the first getInstance call.
     */
    public static final ImageLoaderManager getInstance() {
        return SingletonHolder.instance;
    }

    private ImageLoader imageLoader;

    public ImageLoader getImageLoader() {
        // Created lazily, so a loader passed to setImageLoader before the first use replaces the
        // default completely.
        if (null == imageLoader) imageLoader = new GlideImageLoader();
        return imageLoader;
    }

    public boolean isContextInvalid(Context context) {
        if (context == null) return true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }
            // isDestroyed needs API 17 and is checked only there; on older versions just finishing
            // is detected. Contexts that are not Activities always count as valid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    public void loadBitmap(Activity activity, String url, LoadImageCallback loadCallback) {
        if (isContextInvalid(activity)) return;
        getImageLoader().loadImageToBitmap(activity, url, loadCallback);
    }

    public void loadRoundImage(Activity context, String url, ImageView imageView, int defDrawable){
        if (isContextInvalid(context)) return;
        getImageLoader().loadUrlImageToRound(context,imageView,url,defDrawable);
    }

    public void loadUrlImage2(Activity activity, String url, ImageView imageView, int defRes) {
        if (isContextInvalid(activity)) return;
        getImageLoader().loadUrlImage(activity, imageView, url, defRes);
    }

    public void displayImage(Activity activity, String url, ImageView imageView, int defRes) {
        if (isContextInvalid(activity)) return;
        getImageLoader().loadUrlImage(activity, imageView, url, defRes);
    }

    private static class SingletonHolder {
        private static final ImageLoaderManager instance = new ImageLoaderManager();
    }

    public ImageLoaderManager setImageLoader(ImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    private ImageLoaderManager() {
    }
}
