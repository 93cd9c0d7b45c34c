package com.velviria.talvavan.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.pay.PayManager2;
import com.tencent.mmkv.MMKV;
import com.velviria.talvavan.login.core.DefaultLoginMsgClickImpl;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import oms.mmc.tools.OnlineData;

/**
 * The user centre, played by a local server: the app's host-forwarding setting points the sandbox
 * API host at it, and the login module starts in sandbox mode with the pay-centre signing keys, as
 * the application does at start.
 */
public class LoginTestServer {

    public final MockWebServer server = new MockWebServer();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, MockResponse> routes = new ConcurrentHashMap<>();

    public void start(Application app) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                MockResponse answer = routes.get(request.getMethod() + " " + request.getRequestUrl().encodedPath());
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        MMKV.initialize(app);
        OkGo.getInstance().init(app);
        MMCHttp.getInstance().init(app).setOkHttpClient(new OkHttpClient());
        String hosts = "{\"list\":[{\"forward_domains\":[\"sandbox-api.service.example\"],\"target_domain\":\""
                + server.getHostName() + ":" + server.getPort() + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(hosts, MMCHostBean.MMCHostListData.class));
        OnlineData.getInstance().setAppId("1001");
        PayManager2.init(true, "test-user", "test-secret", null);
        LoginMsgHandler.getMsgHandler().init(app, true);
        LoginMsgHandler.getMsgHandler().clearLoginData(app);
        LoginMsgHandler.getMsgHandler().setMsgClick(new DefaultLoginMsgClickImpl());
    }

    public void stop() throws Exception {
        server.shutdown();
    }

    public void answer(String methodAndPath, int code, String body) {
        routes.put(methodAndPath, new MockResponse().setResponseCode(code).setBody(body));
    }

    public RecordedRequest request(String methodAndPath) {
        for (RecordedRequest request : requests) {
            if (methodAndPath.equals(request.getMethod() + " " + request.getRequestUrl().encodedPath())) {
                return request;
            }
        }
        return null;
    }

    public static Map<String, String> form(RecordedRequest request) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return form;
    }

    /**
     * Runs the main looper until the condition holds or 10 s pass.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
