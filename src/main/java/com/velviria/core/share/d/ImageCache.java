/*
 * Reads cached images from a folder under the app's external files directory, using a file name
 * derived from the image URL. Creating an instance also starts a task on the AsyncTask pool that
 * sums the sizes of the folder's direct entries and deletes them once the total passes 10 MB.
 * Because of this, a getBitmap call may run while that cleanup is in progress.
 */
package com.velviria.core.share.d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;

public class ImageCache {

    private static final String TAG = "a";

    private Context context;

    public ImageCache(final Context context) {
        this.context = context.getApplicationContext();
        try {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    // Bytes to megabytes: 12,582,912 bytes / 1,048,576 = 12.0, which exceeds 10
                    // and triggers the clear.
                    float cacheSize = ((getDirSize(getCacheDirectory(context)) * 1.0f) / (1024 * 1024));
                    // 缓存超过 10MB 时清空目录
                    if (cacheSize > 10) {
                        String message = "清除" + getCacheDirectory(context) + "目录文件缓存.";
                        clearDir(getCacheDirectory(context));
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 文件夹下文件大小
     *
     * @param dir 目录
     * @return 目录大小
     */
    private long getDirSize(File dir) {
        long dirSize = 0;
        if (dir == null) {
            return 0;
        }
        String[] names = dir.list();
        if (names == null) {
            return 0;
        }

        for (int i = 0; i < names.length; i++) {
            // Only direct entries are counted; nested folders are not walked.
            dirSize += new File(dir, names[i]).length();
        }
        return dirSize;
    }

    /**
     * Static and synchronized, so clears started by several instances run one at a time.
     */
    private static synchronized void clearDir(File dir) {
        if (dir != null && dir.exists() && dir.isDirectory()) {
            // 遍历目录下所有的文件
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                new File(dir, files[i].getName()).delete(); // 删除子文件
            }
        }
    }

    private File getCacheDirectory(Context context) {
        File cacheDirectory = new File(context.getExternalFilesDir(null), "ling_cache_img");
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        return cacheDirectory;
    }

    public Bitmap getBitmap(String imgUrl) {
        // Turns the URL into a flat file name, e.g. "a:b/c.png" becomes "a&b_c.png"; BitmapFactory
        // returns null when no such file exists or it cannot be decoded.
        imgUrl = imgUrl.replace("/", "_").replace(":", "&");
        File cacheFile = new File(getCacheDirectory(context), imgUrl);
        Bitmap smallBitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
        return smallBitmap;
    }
}
