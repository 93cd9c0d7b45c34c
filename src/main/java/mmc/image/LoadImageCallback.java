/*
 * Receives the outcome of ImageLoader.loadImageToBitmap: either a Bitmap, or a failure with no
 * detail.
 */
package mmc.image;

import android.graphics.Bitmap;

/**
 * 加载成 Bitmap 的结果
 */
public interface LoadImageCallback {

    void onSuccess(Bitmap bitmap);

    void onFail();
}
