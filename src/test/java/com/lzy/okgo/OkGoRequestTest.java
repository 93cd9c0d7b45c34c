package com.lzy.okgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpErrorUtil;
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
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class OkGoRequestTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        OkGo.getInstance().init(app);
        CacheManager.getInstance().clear();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static class Recorder extends StringCallback {
        final AtomicReference<Response<String>> success = new AtomicReference<>();
        final AtomicReference<Response<String>> cached = new AtomicReference<>();
        final AtomicReference<Response<String>> error = new AtomicReference<>();
        volatile boolean finished;
        volatile boolean onMainThread = true;

        private void check() {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onSuccess(Response<String> response) {
            check();
            success.set(response);
        }

        @Override
        public void onCacheSuccess(Response<String> response) {
            check();
            cached.set(response);
        }

        @Override
        public void onError(Response<String> response) {
            check();
            error.set(response);
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    @Test
    public void getSendsItsParametersAndDeliversTheBodyOnTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("hello"));
        HttpParams params = new HttpParams();
        params.put("name", "张三");
        Recorder recorder = new Recorder();

        OkGo.<String>get(server.url("/api/get").toString()).params(params).execute(recorder);
        await(() -> recorder.finished);

        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("张三", request.getRequestUrl().queryParameter("name"));
        assertEquals("hello", recorder.success.get().body());
        assertTrue(recorder.onMainThread);
    }

    @Test
    public void serverErrorGoesToOnErrorWithTheMessageOfItsBody() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":1002,\"msg\":\"订单不存在\"}"));
        Recorder recorder = new Recorder();

        OkGo.<String>post(server.url("/api/order").toString()).params("id", "7").execute(recorder);
        await(() -> recorder.finished);

        Response<String> error = recorder.error.get();
        assertNotNull(error);
        assertEquals(null, recorder.success.get());
        assertEquals("id=7", server.takeRequest().getBody().readUtf8());
        HttpErrorUtil.ErrorInfo info = HttpErrorUtil.getErrorInfo(error);
        assertEquals(1002, info.getCode());
        assertEquals("订单不存在", info.getMsg());
    }

    @Test
    public void cachedResultAnswersTheSecondRequestWithoutTheNetwork() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"v\":1}"));
        String url = server.url("/api/params").toString();

        Recorder first = new Recorder();
        OkGo.<String>get(url).cacheKey(url).cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).execute(first);
        await(() -> first.finished);
        Recorder second = new Recorder();
        OkGo.<String>get(url).cacheKey(url).cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).execute(second);
        await(() -> second.finished);

        assertEquals("{\"v\":1}", first.success.get().body());
        assertEquals("{\"v\":1}", second.cached.get().body());
        assertTrue(second.cached.get().isFromCache());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void forwardDomainsComeFromTheStandbyHostWhenTheMainHostFailsAndRewriteUrls() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"500\",\"msg\":\"busy\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"data\":{\"list\":[{\"forward_domains\":"
                + "[\"api.old.example\"],\"target_domain\":\"api.new.example\"}]}}"));
        MMCHostManage manage = MMCHostManage.getInstance();
        manage.configLocalCheckApiHost(server.url("/main/api/forward_domain").toString(),
                server.url("/standby/api/forward_domain").toString());
        AtomicReference<Boolean> result = new AtomicReference<>();

        manage.refreshLocalHostData((isSuccess, data, msg) -> result.set(isSuccess));
        await(() -> result.get() != null);

        assertTrue(result.get());
        assertEquals("/main/api/forward_domain", server.takeRequest().getPath());
        assertEquals("/standby/api/forward_domain", server.takeRequest().getPath());
        assertEquals("https://api.new.example/v1/name", manage.checkMMCHost("https://api.old.example/v1/name"));
        assertEquals("https://other.example/v1", manage.checkMMCHost("https://other.example/v1"));
        manage.saveHostData(new MMCHostBean.MMCHostListData());
        assertFalse(manage.checkMMCHost("https://api.old.example/x").contains("new"));
    }
}
