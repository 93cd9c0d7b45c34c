package com.velviria.push.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.talvavan.lib.base.R;
import com.talvavan.lib.base.core.AppInitializer;
import com.umeng.message.entity.UMessage;
import com.velviria.core.action.messagehandle.DownLoadAppService;
import com.velviria.push.core.bizs.messagehandle.umeng.UmNotificationHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.web.WebIntentParams;

/**
 * A tapped push notification, after the program's start has registered its push channel (Umeng) and
 * its message handler (native graphics: the started program's sandbox, as in StartTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotificationClickTest {

    @Test
    public void aNotificationWithAnInnerUrlOpensItInTheAppsBrowser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what agreeing to the consent starts
        AppInitializer.init(app, false);
        UMessage tapped = new UMessage(new JSONObject()
                .put("body", new JSONObject().put("title", "本周好名"))
                .put("extra", new JSONObject().put("action", "102").put("actioncontent", "https://m.example.com/activity?id=7")));

        // Umeng hands a tapped notification with a custom action to the click handler that the start registered
        new UmNotificationHandler().dealWithCustomAction(app, tapped);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), opened.getComponent().getClassName());
        WebIntentParams params = opened.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals("https://m.example.com/activity?id=7", params.getUrl());
        assertEquals(app.getString(R.string.app_name), params.getTitle());
    }

    @Test
    public void aNotificationOfAnAppDownloadsItAndOpensTheInstallerOnTheDownloadedPackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.init(app, false);
        byte[] apk = new byte[4096];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 7);
        }
        // as on a device, the app's external files folder lies inside the external storage
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
        server.start();
        try {
            String appInfo = new JSONObject().put("title", "好名字").put("desc", "取名工具").put("url", server.url("/apps/name7.apk").toString())
                    .put("packname", "com.example.name7").put("version", "1.2").toString();
            UMessage tapped = new UMessage(new JSONObject()
                    .put("body", new JSONObject().put("title", "新应用"))
                    .put("extra", new JSONObject().put("action", "106").put("actioncontent", appInfo)));

            new UmNotificationHandler().dealWithCustomAction(app, tapped);
            Intent download = shadowOf(app).getNextStartedService();
            assertEquals(DownLoadAppService.class.getName(), download.getComponent().getClassName());
            // the system runs the download service, which hands the package to the installer
            Robolectric.buildService(DownLoadAppService.class, download).create().startCommand(0, 1);
            long deadline = System.currentTimeMillis() + 30_000;
            while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }

            Intent installer = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            assertEquals("application/vnd.android.package-archive", installer.getType());
            // another app (the installer) may only be handed a content uri that it is allowed to read
            Uri uri = installer.getData();
            assertEquals("content", uri.getScheme());
            assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // the app's provider resolves it to the downloaded package
            try (Cursor file = app.getContentResolver().query(uri, null, null, null, null)) {
                assertTrue(file.moveToFirst());
                assertEquals("com.example.name7_12.apk", file.getString(file.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
                assertEquals(apk.length, file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)));
            }
        } finally {
            server.shutdown();
        }
    }
}
