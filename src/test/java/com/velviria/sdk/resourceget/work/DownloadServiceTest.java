package com.velviria.sdk.resourceget.work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velviria.sdk.resourceget.ResourceGetManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void queuedFontIsDownloadedAndCachedByTheService() throws Exception {
        byte[] font = new byte[20000];
        for (int i = 0; i < font.length; i++) {
            font[i] = (byte) (i * 31);
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(font)));
        String url = server.url("/fonts/kaiti.ttf").toString();

        ResourceGetManager.getManager().init(RuntimeEnvironment.getApplication());
        ResourceGetManager.getResourceListManager().addResources(Collections.singletonList(url));
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        service.onHandleWork(new Intent());

        CacheManager cache = ResourceGetManager.getCacheManager();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!cache.isCached(url) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(cache.isCached(url));
        File file = cache.getCachedFile(url);
        assertArrayEquals(font, Files.readAllBytes(file.toPath()));
        assertEquals("/fonts/kaiti.ttf", server.takeRequest().getPath());
    }
}
