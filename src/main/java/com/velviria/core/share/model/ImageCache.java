/*
 * Keeps downloaded bitmaps as PNG files in a "ling_cache_img" folder under the app's external
 * files directory. Construction starts a background pass that measures the folder and empties it
 * once it exceeds 10 MB. saveImage, getCacheImage and isImageExist map each name to a file in the
 * same way, so a name saved once can be found again by the other two. Callers must pass non-null
 * names to saveImage and getCacheImage; only isImageExist checks for empty input.
 */
package com.velviria.core.share.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import oms.mmc.util.L;

/**
 * PackageName : com.velviria.core.share.model
 */
public class ImageCache {

    private static final String TAG = ImageCache.class.getSimpleName();
    private Context context;
    public ImageCache(Context context) {
        // Keeps the application context, so an Activity passed in is not held alive by the cache.
        this.context = context.getApplicationContext();
        try {
            // The size check runs on the shared AsyncTask pool so the constructor does not block
            // the caller. Any exception from submitting the task is ignored.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    File cacheDir = getImageCacheDir(context);
                    // 1048576 is 1024 × 1024, so sizeMb is in MB. For example, 12,582,912 bytes gives
                    // 12.0, which is over 10, so the directory is cleared.
                    float sizeMb = (float) cacheDirSize(cacheDir) / 1048576f;
                    if (sizeMb > 10) {
                        L.i(TAG, "清除" + getImageCacheDir(context) + "目录文件缓存.");
                        delete(getImageCacheDir(context));
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 缓存的文件夹的大小信息
     */
    private long cacheDirSize(File file) {
        if (file == null) {
            return 0;
        } else {
            // Only direct children are summed, so files inside subfolders are not counted. list
            // returns null when the path is not a readable directory, and the size then counts as
            // 0.
            String[] pathStr = file.list();
            if (pathStr == null) {
                return 0;
            }
            long length = 0;
            for (int i = 0; i < pathStr.length; i++) {
                File tempFile = new File(file, pathStr[i]);
                length = length + tempFile.length();
            }
            return length;
        }
    }

    /**
     * 获取缓存的文件夹路径
     */
    private File getImageCacheDir(Context context) {
        // Called on every access, so the folder is recreated if it was removed in the meantime.
        File file = new File(context.getExternalFilesDir(null), "ling_cache_img");
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    /**
     * 将Bitmap图片缓存在本地指定文件夹下
     *
     * @param fileName 文件名的标示
     * @param bitmap   要缓存的Bitmap
     */
    public boolean saveImage(String fileName, Bitmap bitmap) {
        fileName = fileName.replace("/", "_").replace(":", "&");
        File file = new File(getImageCacheDir(context), fileName);
        // An existing file counts as success and is not rewritten, so the first bitmap saved under
        // a name is the one that is kept.
        if (file.exists()) {

            return true;
        }
        FileOutputStream fileOutputStream = null;
        boolean compress = false;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 85 has no effect on the output.
                compress = bitmap.compress(Bitmap.CompressFormat.PNG, 85, fileOutputStream);

                // The finally block still runs after this return, so the stream is flushed and
                // closed before the caller sees the result.
                return compress;

            } catch (FileNotFoundException e) {
                L.i(TAG, "缓存图片的文件夹路径不存在");
            }
        } finally {

            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    L.i(TAG, "写入缓存图片的文件输出流关闭错误");
                    e.printStackTrace();
                }
                // Removes a partly written file when compress returned false or threw, so
                // isImageExist does not later report a broken image as cached.
                if (!compress) {
                    file.delete();
                }
            }
        }
        // Reached only when the output file could not be opened.
        return false;
    }

    /**
     * 返回指定目录下的文件
     */
    public Bitmap getCacheImage(String fileName) {
        fileName = fileName.replace("/", "_").replace(":", "&");
        File file = new File(getImageCacheDir(context), fileName);
        // decodeFile returns null when the file is missing or cannot be decoded, so callers get
        // null on a cache miss.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        return bitmap;
    }

    public boolean isImageExist(String fileName) {
        if (TextUtils.isEmpty(fileName)) return false;
        fileName = fileName.replace("/", "_").replace(":", "&");
        File file = new File(getImageCacheDir(context), fileName);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 删除指定路径下的文件
     */
    private static synchronized void delete(File file) {
        // Only the folder's direct files are deleted and the folder itself stays; for a plain file
        // this does nothing. Being static and synchronized, it serializes clears started by
        // several instances.
        if (null != file && file.exists()) {
            if (file.isDirectory()) {
                String pathStr[] = file.list();
                for (int i = 0; i < pathStr.length; i++) {
                    File tempFile = new File(file, pathStr[i]);
                    tempFile.delete();
                }
                L.i(TAG, "删除完成");
                return;
            }
        }
    }
}
