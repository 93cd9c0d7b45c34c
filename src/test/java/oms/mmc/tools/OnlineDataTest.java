/*
 * Checks OnlineData against a local MockWebServer that answers the parameter API. setUp nulls the
 * OnlineData singleton by reflection, starts the server, initialises AppSetupUtil and OkGo, clears
 * CacheManager, and saves a host table whose target_domain is the server's address. The request
 * helper asks for one key and idles the Robolectric main looper until the callback answers, so
 * each test reads its answers in order.
 */
package oms.mmc.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import oms.mmc.util.AppSetupUtil;

/**
 * Online parameters: a requested key is answered from the parameter API of the app id (a local
 * server here, which the forward-domain table points at); while the API fails the caller gets its
 * default and the next request asks again; once loaded, the stored answer serves later reads.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineDataTest {

    /**
     * JUnit builds a new instance for each test, so each case gets its own server, started in
     * setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Each case starts from a process that hasn't loaded the parameters yet.
        Field instance = OnlineData.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Passing null as the target works only for a static field.
        instance.set(null, null);
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AppSetupUtil.init(app);
        OkGo.getInstance().init(app);
        CacheManager.getInstance().clear();
        String table = "{\"list\":[{\"forward_domains\":[\"https://generalapi.example\"],\"target_domain\":\""
                + server.url("/").toString().replaceAll("/$", "") + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(table, MMCHostBean.MMCHostListData.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Passes answers::add as the callback, then waits up to 30 seconds for the first answer,
     * idling the main looper every 10 ms; the assert fails if none came or if more than one had
     * arrived by then.
     */
    private static String request(String key, String defaultValue) throws InterruptedException {
        List<String> answers = new ArrayList<>();
        OnlineData.getInstance().requestParam(key, defaultValue, answers::add);
        long deadline = System.currentTimeMillis() + 30_000;
        while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
            // Robolectric's paused main looper runs posted callbacks only when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, answers.size());
        return answers.get(0);
    }

    @Test
    public void aRequestedKeyIsAnsweredFromTheParameterApiAndKeptForLaterReads() throws Exception {
        OnlineData.getInstance().setAppId("1001");
        // Atomic because the dispatcher runs on the server's thread while the test flips the flag.
        AtomicBoolean failing = new AtomicBoolean(true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (failing.get()) {
                    return new MockResponse().setResponseCode(500);
                }
                return new MockResponse().setBody("{\"V470_CN_Main\":\"1\",\"is_vivo_pay_before_login\":\"true\"}");
            }
        });

        assertEquals("0", request("V470_CN_Main", "0"));

        failing.set(false);
        assertEquals("1", request("V470_CN_Main", "0"));
        // takeRequest gives the earliest recorded request, which is the one answered with 500; its
        // query carries the id from setAppId.
        RecordedRequest recorded = server.takeRequest(30, TimeUnit.SECONDS);
        assertEquals("/v2/app/parameter?appid=1001", recorded.getPath());

        // getParam answers synchronously, giving a second key from the same body and the default
        // for an absent key.
        assertEquals("true", OnlineData.getInstance().getParam("is_vivo_pay_before_login", "false"));
        assertEquals("fallback", OnlineData.getInstance().getParam("missing_key", "fallback"));
    }

    @Test
    public void aKeyRequestedWhileThePrefetchRunsIsAnsweredWhenItEnds() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"V470_CN_Main\":\"old\"}");
            }
        });
        // The key is requested right after prefetch. The served "old" must come back, not the
        // default "new", and the path carries prefetch's id 1002.
        OnlineData.getInstance().prefetch(RuntimeEnvironment.getApplication(), "1002");

        assertEquals("old", request("V470_CN_Main", "new"));
        assertEquals("/v2/app/parameter?appid=1002", server.takeRequest(30, TimeUnit.SECONDS).getPath());
    }
}
