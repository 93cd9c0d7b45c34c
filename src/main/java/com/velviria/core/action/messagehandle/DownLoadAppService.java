/*
 * Runs on IntentService's worker thread, one intent at a time, for an app described in the
 * PUSH_APP_URL_DATA extra. If ActionUtil says no download is needed, it opens that app and stops.
 * Otherwise it streams the APK from the URL into the app's external files folder and installs it
 * once the whole file is written. Any failure is logged and the partial file is deleted.
 */
package com.velviria.core.action.messagehandle;

import android.app.IntentService;
import android.content.Intent;

import com.velviria.core.action.model.AppInfo;
import com.velviria.core.action.util.ActionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import oms.mmc.util.L;

/**
 * 下载推送中的app并安装(本机已安装同版本或更新版本时直接启动)
 */
public class DownLoadAppService extends IntentService {

    public DownLoadAppService() {
        super("DownLoadAppService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // parseAppInfo returns null for extra text it cannot use, and that ends the work here.
        AppInfo info = AppInfo.parseAppInfo(intent.getStringExtra("PUSH_APP_URL_DATA"));
        if (info == null) {
            return;
        }
        if (!ActionUtil.needDown(this, info)) {
            ActionUtil.openApp(this, info);
            return;
        }
        // The name combines package and version; for example, package "a.b" at version "2" gives
        // "a.b_2.apk", so a different version never reuses the file.
        File apk = new File(getExternalFilesDir(null), info.packname + "_" + info.version + ".apk");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(info.url).openConnection();
            // Both streams close before disconnect runs in finally, and before install sees the
            // file.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                connection.disconnect();
            }
            // Reached only after the copy loop ends without an exception, so the installer gets a
            // complete file.
            ActionUtil.install(this, apk);
        } catch (Exception e) {
            L.e(e.getMessage(), e);
            // Removes a truncated or empty APK so no partial download stays on disk.
            apk.delete();
        }
    }
}
