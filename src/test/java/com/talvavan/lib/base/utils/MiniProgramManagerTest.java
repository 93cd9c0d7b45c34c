package com.talvavan.lib.base.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The mini-program jumps take their target from the distribution config on the (sandbox) server,
 * which the app's host forwarding points at a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramManagerTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MMCHttp.getInstance().init(app).setOkHttpClient(new OkHttpClient());
        String hosts = "{\"list\":[{\"forward_domains\":[\"sandbox-api.example\"],\"target_domain\":\""
                + server.getHostName() + ":" + server.getPort() + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(hosts, MMCHostBean.MMCHostListData.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theServerConfigNamesTheMiddlePageThatJumpsGoThrough() throws Exception {
        String extra = "{\\\"is_jump_by_h5\\\":1,\\\"middle_h5_url\\\":\\\"https://h5.example/middle\\\"}";
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"id\":\"1\",\"name\":\"起名\","
                + "\"wx_app_id\":\"wx123\",\"mini_program_id\":\"m1\",\"ori_mini_program_id\":\"gh_1\",\"extra\":\"" + extra + "\"}}"));
        Application app = RuntimeEnvironment.getApplication();
        List<String> opened = new ArrayList<>();
        MiniProgramManager manager = MiniProgramManager.getInstance();

        manager.initConfig(true, (context, url) -> {
            opened.add(url);
            return Unit.INSTANCE;
        });
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            opened.clear();
            manager.openMiniProgram(app, "pages/name", true);
        } while (!opened.contains("https://h5.example/middle") && System.currentTimeMillis() < deadline);

        RecordedRequest request = server.takeRequest();
        assertEquals("/cs-app/resources/distribute", request.getRequestUrl().encodedPath());
        assertEquals("YOUR_APP_ID", request.getRequestUrl().queryParameter("app_id"));
        assertEquals("https://h5.example/middle", opened.get(0));
    }
}
