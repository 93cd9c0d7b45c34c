/*
 * Shares images with other apps through ACTION_SEND intents shown in a system chooser. Each
 * goSharePhoto and goSystemSharePhoto overload funnels into the File overload of goSharePhoto: a
 * path is wrapped in a File, a Bitmap is first saved to a randomly named file in the share image
 * directory, and a View is first drawn into a new Bitmap. getUriFromFile turns each file into a
 * URI, going through a FileProvider from Android 7.0 on. goShareSina sends to one fixed activity
 * component instead and also accepts http addresses. A true result means only that the chooser was
 * started, not that anything was shared.
 */
package com.velviria.core.share.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.velviria.core.share.R;

import java.io.File;
import java.util.UUID;

/**
 * 分享
 */
public class ShareUtils {


    /**
     * 根据文件获取Uri
     */
    public static Uri getUriFromFile(Context context, File file) {
        // The authority is the app's package name plus a fixed suffix, e.g.
        // "com.example.app.mmc.sdk.share.provider"; it must match a FileProvider declared in the
        // manifest, or FileProvider throws IllegalArgumentException.
        return getUriFromFile(context, context.getPackageName() + ".mmc.sdk.share.provider", file);
    }

    /**
     * 根据文件获取Uri，7.0及以上使用FileProvider
     */
    public static Uri getUriFromFile(Context context, String authority, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUrl7After(context, authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * 7.0以后通过FileProvider获取文件Uri
     */
    private static Uri getUrl7After(Context context, String authority, File file) {
        // The file must sit under a path configured for this provider, otherwise getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, authority, file);
    }

    /**
     * 系统分享图片
     */
    public static boolean goSharePhoto(Context context, File file, String title, String text, String kDescription) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, getUriFromFile(context, file));
        intent.setType("image/*");
        // text serves both as the subject and as the chooser title, while kDescription fills the
        // body extras.
        intent.putExtra(Intent.EXTRA_SUBJECT, text);
        intent.putExtra(Intent.EXTRA_TEXT, kDescription);
        // The description is copied into two further extra keys so receivers that look up those
        // keys get it too.
        intent.putExtra("Kdescription", kDescription);
        intent.putExtra("sms_body", kDescription);

        // NEW_TASK lets a non-Activity context start the activity; it is set again on the chooser
        // because the chooser is the intent actually launched.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(Intent.createChooser(intent, text).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            Log.w("ShareUtils", "没有找到可分享的应用", e);
            Toast.makeText(context, R.string.oms_mmc_share_nofound, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * 分享图片到新浪微博，path可以是网络地址或本地文件路径
     */
    public static boolean goShareSina(Context context, String path, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Any path starting with "http" (so "https" too) is passed on as a parsed URI; anything
        // else is treated as a local path and converted like a File. A null path throws here,
        // before the try.
        intent.putExtra(Intent.EXTRA_STREAM,
                path.startsWith("http") ? Uri.parse(path) : getUriFromFile(context, new File(path)));
        intent.setComponent(new ComponentName("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity"));
        intent.setType("image/*");
        // Here title is the subject and chooser title, and text fills the body extras, unlike the
        // File overload of goSharePhoto.
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra("Kdescription", text);
        intent.putExtra("sms_body", text);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            Log.w("ShareUtils", "没有找到可分享的应用", e);
            Toast.makeText(context, R.string.oms_mmc_share_nofound, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * 分享
     */
    public static boolean goSharePhoto(Context context, String path, String title, String text, String kDescription) {
        // The file is not checked for existence, so a missing file still opens the chooser.
        File file = new File(path);
        return goSharePhoto(context, file, title, text, kDescription);
    }

    /**
     * 存储在缓存文件夹
     */
    public static boolean goSharePhoto(Context context, Bitmap bitmap, Bitmap.CompressFormat compressFormat,
                                       int quality, String title, String text, String kDescription) {
        File fileDir = ShareImageUtils.getShareImageDir(context);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // A random UUID name gives each call its own file, so shares never overwrite each other;
        // nothing in this class deletes these files.
        File file = new File(fileDir, UUID.randomUUID().toString() + ".png");
        return goSharePhoto(context, bitmap, file, compressFormat, quality, title, text, kDescription);
    }

    /**
     * 保存分享
     */
    public static boolean goSharePhoto(Context context, Bitmap bitmap, File file, Bitmap.CompressFormat compressFormat,
                                       int quality, String title, String text, String kDescription) {
        boolean bitmapState = ShareImageUtils.saveBitmap(bitmap, file, compressFormat, quality);
        // If saving fails, false is returned without the toast that the chooser path shows.
        if (bitmapState) {
            return goSharePhoto(context, file, title, text, kDescription);
        }
        return false;
    }

    /**
     * 截屏分享
     */
    public static boolean goSharePhoto(Context context, View view, Bitmap.CompressFormat compressFormat,
                                       int quality, Bitmap.Config config, String title, String text, String kDescription) {
        // The view must be laid out: a zero width or height makes createBitmap throw
        // IllegalArgumentException, which is not caught here.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        boolean bitmapState = goSharePhoto(context, bitmap, compressFormat, quality, title, text, kDescription);
        // The bitmap is created in this method and the chooser only gets the saved file's URI, so
        // it is recycled once the share call returns.
        bitmap.recycle();
        return bitmapState;
    }

    /**
     * 系统分享，存储在缓存文件夹
     */
    public static boolean goSystemSharePhoto(Context context, Bitmap bitmap, Bitmap.CompressFormat compressFormat,
                                             int quality, String title, String text, String kDescription) {
        // Same steps as the Bitmap overload of goSharePhoto, but exceptions from creating the
        // directory or saving the bitmap are logged and turned into false instead of propagating.
        try {
            File fileDir = ShareImageUtils.getShareImageDir(context);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            File file = new File(fileDir, UUID.randomUUID().toString() + ".png");
            return goSharePhoto(context, bitmap, file, compressFormat, quality, title, text, kDescription);
        } catch (Exception e) {
            Log.w("ShareUtils", "goSystemSharePhoto failed", e);
        }
        return false;
    }
}
