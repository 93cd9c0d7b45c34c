/*
 * A single shared instance makes a saved image or video file show in the system gallery. Before
 * Android 10 it hands the path to the media scanner. From Android 10 it inserts a MediaStore row
 * under Pictures or Movies and copies the file's bytes into that row.
 */
package com.talvavan.lib.base.utils;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把保存好的文件放进系统相册
 */
public class DownLoadUtils {

    private static final DownLoadUtils INSTANCE = new DownLoadUtils();

    public static DownLoadUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Android 10 起应用目录里的文件不会被扫描，所以复制一份到共享相册；之前的版本交给媒体扫描
     *
     * @param type image 或 video
     */
    public void refreshMinApi29(Context context, String path, String type) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The scan runs asynchronously and no callback is passed, so this returns before the
            // file is indexed.
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
            return;
        }
        // Any type other than "video", null included, is treated as an image.
        boolean video = "video".equals(type);
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // If the row cannot be created, nothing is copied and nothing is reported.
        if (uri == null) {
            return;
        }
        // The source file stays where it is; the gallery gets a copy. Copying is done in 8 KB
        // chunks.
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On a failed copy the inserted row is removed, so no empty gallery entry is left.
            context.getContentResolver().delete(uri, null, null);
        }
    }
}
