/*
 * Runs the resource download service against a local MockWebServer in a Chinese (China)
 * configuration. setUp maps the font domain onto the server through the host table, so requests
 * for font URLs reach the server. Each test waits until the download manager's folder lies inside
 * the app cache, queues work (through the splash screen or the resource list), and calls
 * onHandleWork directly in place of the system. It then polls the cache manager until the URL is
 * cached and compares the file's bytes with those the server sent.
 */
package com.velviria.sdk.resourceget.work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Intent;

import com.google.gson.Gson;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.lzy.okserver.OkDownload;
import com.talvavan.qumingdashi.ui.SplashActivity;
import com.velviria.sdk.resourceget.ResourceGetManager;
import com.velviria.talvavan.login.LoginTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The font that the splash screen asks for on a Chinese (China) device is downloaded by the download
 * service and cached; the font host is a local server here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DownloadServiceTest {

    /**
     * The splash screen is expected to request this URL; its host is reached only through the
     * rewrite table saved in setUp.
     */
    private static final String FONT = "https://fonts.example/image/DFKaiGB-W5.otf";

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        String table = "{\"list\":[{\"forward_domains\":[\"https://fonts.example\"],\"target_domain\":\""
                + server.url("/").toString().replaceAll("/$", "") + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(table, MMCHostBean.MMCHostListData.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theSplashScreensFontIsDownloadedAndCachedByTheService() throws Exception {
        byte[] font = new byte[20000];
        // Each byte is i * 31 cut down to a byte, so neighbouring bytes differ, and a truncated or
        // shifted file fails the array comparison.
        for (int i = 0; i < font.length; i++) {
            font[i] = (byte) (i * 31);
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(font)));
        // the application's start prepares the download manager off the main thread
        String folder = RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath();
        // String.valueOf turns a null folder into "null", which never starts with an absolute
        // path, so the wait keeps polling until the folder has been set.
        LoginTestServer.waitFor(() -> String.valueOf(OkDownload.getInstance().getFolder()).startsWith(folder));

        Robolectric.buildActivity(SplashActivity.class).create();
        JobScheduler jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        // Exactly one pending job shows that creating the splash screen queued the download as a
        // single piece of scheduled work.
        assertEquals(1, jobs.getAllPendingJobs().size());
        // the system runs the queued work
        Robolectric.buildService(DownloadService.class).create().get().onHandleWork(new Intent());

        CacheManager cache = ResourceGetManager.getCacheManager();
        // The download finishes off the calling thread, so the cache is polled rather than checked
        // right after onHandleWork.
        LoginTestServer.waitFor(() -> cache.isCached(FONT));
        assertTrue(cache.isCached(FONT));
        File file = cache.getCachedFile(FONT);
        assertArrayEquals(font, Files.readAllBytes(file.toPath()));
        // The first recorded request keeps the font's original path, which shows that only the
        // scheme and host were rewritten.
        assertEquals("/image/DFKaiGB-W5.otf", server.takeRequest().getPath());
    }

    @Test
    public void aFileIsStillFetchedWhenTheServiceEndsAfterItsWork() throws Exception {
        // This font is queued straight through the resource list, with no splash screen.
        String url = "https://fonts.example/image/FZKai-Z03.ttf";
        byte[] font = new byte[20000];
        for (int i = 0; i < font.length; i++) {
            font[i] = (byte) (i * 17);
        }
        // the file comes at an ordinary network pace (about a second)
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body arrives in pieces of at most 4096 bytes, each 250 ms apart, so 20000
                // bytes take five pieces, about 1.25 s in all.
                return new MockResponse().setBody(new Buffer().write(font)).throttleBody(4096, 250, TimeUnit.MILLISECONDS);
            }
        });
        String folder = RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath();
        LoginTestServer.waitFor(() -> String.valueOf(OkDownload.getInstance().getFolder()).startsWith(folder));
        ResourceGetManager.getResourceListManager().addResources(Collections.singletonList(url));

        // the system runs the queued work, then ends the service once the work returns
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        service.get().onHandleWork(new Intent());
        // The service is destroyed right after its work returns, so the file can only arrive if
        // the download keeps running after the service has ended.
        service.destroy();

        CacheManager cache = ResourceGetManager.getCacheManager();
        LoginTestServer.waitFor(() -> cache.isCached(url));
        assertTrue(cache.isCached(url));
        assertArrayEquals(font, Files.readAllBytes(cache.getCachedFile(url).toPath()));
    }
}
