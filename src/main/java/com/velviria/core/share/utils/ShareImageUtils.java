/*
 * Manages images for sharing in a share_images folder inside the app cache. init clears files left
 * from earlier shares, and getShareImageDir creates the folder on demand for every save.
 * captureView renders a View into a bitmap; the save methods then write a bitmap or a decoded
 * drawable resource as a file, and they return null or false when writing fails.
 */
package com.velviria.core.share.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 分享图片的生成与保存(应用缓存目录下的 share_images)
 */
public class ShareImageUtils {

    /**
     * 清除上次分享留下的图片
     */
    public static void init(Context context) {
        // listFiles returns null when the folder cannot be read, so that case is skipped.
        File[] files = getShareImageDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                // Only plain files and empty folders are removed, because delete fails on a folder
                // that still has content.
                file.delete();
            }
        }
    }

    public static File getShareImageDir(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "share_images");
        // Creates the folder if it is missing; the result is not checked, so the File is returned
        // either way.
        dir.mkdirs();
        return dir;
    }

    /**
     * View 当前显示内容的截图
     */
    public static Bitmap captureView(View view) {
        // createBitmap rejects a zero size, so a view that is not laid out yet gives a blank 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 保存为 PNG, 失败时为 null
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The name is the current time in milliseconds; two saves in the same millisecond write to
        // the same file.
        File file = new File(getShareImageDir(context), System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按给定格式与质量保存到 file
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        try (OutputStream out = new FileOutputStream(file)) {
            // Returns what compress reports; an IOException while opening or closing the file
            // gives false instead.
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static File saveResource(Context context, int resId) {
        // If the resource cannot be decoded, the null bitmap makes saveBitmap return null.
        return saveBitmap(context, BitmapFactory.decodeResource(context.getResources(), resId));
    }
}
