/*
 * Static helpers for promo dialogs: installing a downloaded APK, turning a drawable into a bitmap,
 * checking network state, deciding whether an app needs downloading and launching it, and
 * measuring or clearing a cache folder. needDown compares the installed version code with the
 * integer that AppInfo.parseAppInfo builds, and openApp starts an installed package by name. The
 * methods keep no shared state.
 */
package com.velviria.core.action.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velviria.core.action.model.AppInfo;

import java.io.File;

import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;

/**
 * 运营弹窗的工具类
 */
public class ActionUtil {

    /**
     * 安装软件
     *
     * @param apkFile 软件路径
     */
    public static void install(Context context, File apkFile) {
        // A missing file reports a length of 0, so any of these checks stops the call before an
        // intent is built.
        if (apkFile == null || apkFile.length() <= 0 || !apkFile.exists() || !apkFile.isFile()) {
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A content uri through the app's FileProvider, read by the installer with the granted permission.
            intent.setDataAndType(MMCUtil.getUriFromFile(context, apkFile), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NEW_TASK lets the call start an activity from a context that is not an Activity,
            // such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * BitmapDrawable 转换成 Bitmap
     *
     * @param drawable
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, such as plain colours, report -1, so a 1x1 bitmap is
        // used to keep createBitmap from failing on a zero or negative size.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 获取网络连接对象
     *
     * @param context
     * @return
     */
    public static NetworkInfo getActiveNetwork(Context context) {
        if (null == context) {
            return null;
        }

        // getActiveNetwork returns null both for a null context and when the connectivity service
        // is missing, so hasNetWorkStatus treats either case as no network.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connectivity) {
            return null;
        }

        return connectivity.getActiveNetworkInfo();
    }

    /**
     * 网络链接状态
     *
     * @param context 上下文
     * @param isWifi  是否判断wifi
     * @return
     */
    public static boolean hasNetWorkStatus(Context context, boolean isWifi) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null) {
            return false;
        } else if (!isWifi) {
            // Without the Wi-Fi check, any available connection type, mobile data included, counts
            // as connected.
            return info.isAvailable();
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI && info.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param context 上下文
     * @param data    软件信息
     * @return 是否需要下载
     */
    public static boolean needDown(Context context, AppInfo data) {
        PackageManager localPackageManager = context.getPackageManager();
        int version = -1;
        try {
            // An app that is not installed makes getPackageInfo throw, which is read as needing a
            // download.
            version = localPackageManager.getPackageInfo(data.packname, PackageManager.GET_ACTIVITIES).versionCode;
        } catch (Exception e) {
            L.i("actionTestLog", "手机上面不存在这个软件，需要下载安装!");
            return true;
        }
        // Compares version codes as integers, e.g. installed 122 against a parsed "1.2.3" (123)
        // gives true, so a download is needed.
        return version < data.version;
    }

    /**
     * @param context 上下文
     * @param data    软件信息
     * @return 启动软件组件
     */
    public static void openApp(Context context, AppInfo data) {
        PackageManager pm = context.getPackageManager();
        Intent startIntent = pm.getLaunchIntentForPackage(data.packname);
        // No launch intent means the package is missing or has no launcher activity, so nothing is
        // started.
        if (startIntent == null) {
            return;
        }
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(startIntent);
        } catch (Exception e) {
        }
    }

    /**
     * 共享文件夹的缓存控制
     * 图片文件夹的缓存管理
     */

    /**
     * 计算文件夹下文件大小,单位:M
     * 统计缓冲的图片的大小
     *
     * @param files
     * @return
     */
    public static long calDirSize(File files) {
        long dirSize = 0;

        if (files != null && files.exists() && files.isDirectory()) {
            String[] children = files.list();

            if (children != null && children.length > 0) {
                for (String child : children) {
                    // Only the direct children's lengths are added, with no descent into
                    // subfolders.
                    dirSize += new File(files, child).length();
                }
                // Integer division rounds down to whole megabytes, e.g. 1,572,864 bytes gives 1
                // and anything under 1,048,576 bytes gives 0.
                dirSize = dirSize / 1024 / 1024;
            }
        }

        return dirSize;
    }

    /**
     * 删除文件下的文件信息
     * 清除缓冲的数据
     *
     * @param files 需要删除的缓存的文件的路径
     */
    public synchronized static void deleteFiles(File files) {
        if (files != null && files.exists() && files.isDirectory()) {
            String[] children = files.list();

            if (children != null && children.length > 0) {
                for (String child : children) {
                    // The result of delete is ignored, so files that fail to delete stay, and
                    // non-empty subfolders are not removed.
                    new File(files, child).delete();
                }
            }
        }
    }

    /**
     * 根据图片的地址，返回当前弹窗图片的名称
     * 指定了可以缓存的图片的名称
     *
     * @param url 图片的地址
     * @return 图片的名字
     */
    public static String getImageName(String url) {
        return url.replace("/", "_").replace(":", "&");
    }

}
