/*
 * Tests MMCHostManage's domain table against a local MockWebServer. The main and standby lookup
 * URLs both point at the server, and the main one answers with a failure code. The test checks
 * that the standby is then asked and that its table rewrites URLs on the forward domain. It also
 * checks that other URLs are left alone and that saving empty data drops the rewrite.
 */
package com.lzy.okgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class OkGoRequestTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // OkGo needs the application and MMKV set up before MMCHostManage sends requests.
        OkGo.getInstance().init(app);
        CacheManager.getInstance().clear();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        // Polls for up to 30 seconds, idling the main looper so the refresh callback can run; on
        // timeout the assertions fail instead.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forwardDomainsComeFromTheStandbyHostWhenTheMainHostFailsAndRewriteUrls() throws Exception {
        // The main lookup answers HTTP 200 but with code "500" in the body, which the manager
        // treats as a failure.
        server.enqueue(new MockResponse().setBody("{\"code\":\"500\",\"msg\":\"busy\"}"));
        // The standby answer maps the bare host api.old.example to api.new.example.
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"data\":{\"list\":[{\"forward_domains\":"
                + "[\"api.old.example\"],\"target_domain\":\"api.new.example\"}]}}"));
        MMCHostManage manage = MMCHostManage.getInstance();
        manage.configLocalCheckApiHost(server.url("/main/api/forward_domain").toString(),
                server.url("/standby/api/forward_domain").toString());
        AtomicReference<Boolean> result = new AtomicReference<>();

        // The callback stores only isSuccess; null means it has not run yet.
        manage.refreshLocalHostData((isSuccess, data, msg) -> result.set(isSuccess));
        await(() -> result.get() != null);

        assertTrue(result.get());
        // Requests reach the server in order: main first, then standby.
        assertEquals("/main/api/forward_domain", server.takeRequest().getPath());
        assertEquals("/standby/api/forward_domain", server.takeRequest().getPath());
        // Only the host changes; the scheme and path stay as they were.
        assertEquals("https://api.new.example/v1/name", manage.checkMMCHost("https://api.old.example/v1/name"));
        assertEquals("https://other.example/v1", manage.checkMMCHost("https://other.example/v1"));
        // Saving empty data replaces the table, so the old host is no longer rewritten.
        manage.saveHostData(new MMCHostBean.MMCHostListData());
        assertFalse(manage.checkMMCHost("https://api.old.example/x").contains("new"));
    }
}
