/*
 * Checks the vaccination and nutrition repositories against a MockWebServer: each test queues
 * answers, calls a repository with callbacks that collect into lists, waits until a callback has
 * run, then asserts on the parsed data and on the recorded request. setUp starts the server,
 * initialises MMKV and the HTTP client, saves host-forwarding data that maps a forwarded domain to
 * the server's host and port, and initialises pay. tearDown shuts the server down. The vaccination
 * test reuses the same two lists over three calls, so its later waits and indexes depend on what
 * the earlier calls added.
 */
package com.velviria.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.pay.PayManager2;
import com.tencent.mmkv.MMKV;
import com.velviria.name.nutrition.bean.NutritionData;
import com.velviria.name.nutrition.repository.NutritionRepository;
import com.velviria.name.vaccines.bean.VaccinesData;
import com.velviria.name.vaccines.repository.VaccinesRepository;
import com.velviria.talvavan.login.LoginTestServer;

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
 * The baby vaccination and nutrition guides read from a local server, which the app's host
 * forwarding puts in place of the analysis host; pay runs in sandbox mode, so the requests are
 * signed and go over http.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyGuideRepositoryTest {

    /**
     * With no dispatcher set, queued responses are served in order, one per request.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MMCHttp.getInstance().init(app).setOkHttpClient(new OkHttpClient());
        // Host list in the shape MMCHostListData parses: one entry whose forward_domains go to
        // target_domain, here the server's host:port with no scheme.
        String hosts = "{\"list\":[{\"forward_domains\":[\"api.platform.example\"],\"target_domain\":\""
                + server.getHostName() + ":" + server.getPort() + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(hosts, MMCHostBean.MMCHostListData.class));
        // Sandbox flag true with this user and secret; the Authorization header asserted below
        // must start with an hmac username of this same user.
        PayManager2.init(true, "test-user", "test-secret", null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void vaccinationScheduleIsReadAndAFailureIsToldApartFromAnEmptyAnswer() throws Exception {
        // Code 200 with a one-stage list holding one vaccine.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":[{\"age_stage\":\"出生当天\","
                + "\"vaccines\":[{\"name\":\"乙肝疫苗\",\"step\":\"第一针\",\"effect\":\"预防乙型肝炎\",\"cost\":\"免费\"}]}]}"));
        List<List<VaccinesData>> schedules = new ArrayList<>();
        List<Boolean> empty = new ArrayList<>();
        VaccinesRepository.INSTANCE.getVaccinesData(data -> {
            schedules.add(data);
            return Unit.INSTANCE;
        }, failed -> {
            empty.add(failed);
            return Unit.INSTANCE;
        });
        // Either callback ends the wait, so a result on the wrong branch still stops it and then
        // fails the asserts below.
        LoginTestServer.waitFor(() -> !schedules.isEmpty() || !empty.isEmpty());
        assertEquals(1, schedules.size());
        assertEquals("出生当天", schedules.get(0).get(0).getAge_stage());
        assertEquals("乙肝疫苗", schedules.get(0).get(0).getVaccines().get(0).getName());
        // Only one request has been made so far, so this is the vaccines call just checked.
        RecordedRequest request = server.takeRequest();
        assertEquals("/qmjm/baby/vaccines", request.getRequestUrl().encodedPath());
        assertTrue(request.getHeader("Authorization").startsWith("hmac username=\"test-user\""));

        // Code 200 but no data field: the failure callback must get false, which sets an empty
        // answer apart from a failed request.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\"}"));
        VaccinesRepository.INSTANCE.getVaccinesData(data -> {
            schedules.add(data);
            return Unit.INSTANCE;
        }, failed -> {
            empty.add(failed);
            return Unit.INSTANCE;
        });
        // empty had no entries after the first call, so this waits for the second call's callback.
        LoginTestServer.waitFor(() -> !empty.isEmpty());
        assertEquals(Boolean.FALSE, empty.get(0));

        // An HTTP 500 must reach the failure callback with true.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        VaccinesRepository.INSTANCE.getVaccinesData(data -> {
            schedules.add(data);
            return Unit.INSTANCE;
        }, failed -> {
            empty.add(failed);
            return Unit.INSTANCE;
        });
        // Index 1 is this third call's entry, after the false from the second.
        LoginTestServer.waitFor(() -> empty.size() > 1);
        assertEquals(Boolean.TRUE, empty.get(1));
        // Still one schedule, so neither later call reached the success callback.
        assertEquals(1, schedules.size());
    }

    @Test
    public void nutritionGuideIsRead() throws Exception {
        // An empty age_group list and an empty guide_table object, which must still parse to a
        // non-null table.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":{\"age_group\":[],\"guide_table\":{}}}"));
        List<NutritionData> guides = new ArrayList<>();
        // No failure callback is given, so only the success path is exercised here.
        NutritionRepository.INSTANCE.getNutritionData(data -> {
            guides.add(data);
            return Unit.INSTANCE;
        }, null);
        LoginTestServer.waitFor(() -> !guides.isEmpty());
        assertEquals(1, guides.size());
        assertNotNull(guides.get(0).getGuide_table());
        assertEquals("/qmjm/baby/nutrition_guide", server.takeRequest().getRequestUrl().encodedPath());
    }
}
