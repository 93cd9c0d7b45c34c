/*
 * Serves canned responses keyed by HTTP method and encoded path, records every request in arrival
 * order, and lets tests find or count them by the same key. start must run before the code under
 * test sends anything. It starts the MockWebServer, initializes MMKV and MMCHttp, and saves
 * host-forwarding data that maps three https domains to the local server's address. A route with
 * no answers gets 404, and a null body given to answer gets 500.
 */
package com.talvavan.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.tencent.mmkv.MMKV;

import oms.mmc.tools.OnlineData;

import java.util.ArrayList;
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

/**
 * The order, pricing and billing servers of the pay module, played by one local server. The app's
 * own host-forwarding setting (MMCHostManage) points the hosts that BaseApplication.initPay sets up
 * at it.
 */
class PayTestServer {

    final MockWebServer server = new MockWebServer();
    /**
     * Copy-on-write because the dispatcher adds to it on server threads while tests read it on the
     * main thread.
     */
    final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, List<MockResponse>> routes = new ConcurrentHashMap<>();

    void start(Application app) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String key = request.getMethod() + " " + request.getRequestUrl().encodedPath();
                List<MockResponse> answers = routes.get(key);
                // A method and path that no test answered gets 404, so calls a test did not expect
                // show up as plain failures.
                if (answers == null || answers.isEmpty()) {
                    return new MockResponse().setResponseCode(404);
                }
                // Answers are removed while more than one is left, so the last one keeps
                // repeating: for answers a and b, the server replies a, then b, b, b.
                return answers.size() > 1 ? answers.remove(0) : answers.get(0);
            }
        });
        server.start();
        MMKV.initialize(app);
        // MMCHttp gets a plain OkHttpClient here; the forwarding data saved next then points the
        // three domains at this server.
        MMCHttp.getInstance().init(app).setOkHttpClient(new OkHttpClient());
        String target = "http://" + server.getHostName() + ":" + server.getPort();
        // Each domain listed in forward_domains is mapped to target_domain, which is the local
        // server's http address and port.
        String hosts = "{\"list\":[{\"forward_domains\":[\"https://orders.shop.example\",\"https://pricing.shop.example\","
                + "\"https://billing.shop.example\"],\"target_domain\":\"" + target + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(hosts, MMCHostBean.MMCHostListData.class));
        // Set at start from the online config fetch; the checkout reads its online switches.
        OnlineData.getInstance().setAppId("1001");
    }

    void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Answers a method and path with the given bodies in turn; the last one repeats.
     */
    void answer(String methodAndPath, String... bodies) {
        List<MockResponse> list = new ArrayList<>();
        for (String body : bodies) {
            // A null body is recorded as a 500 response, so the caller's request fails.
            list.add(body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body));
        }
        // Replaces any earlier answers for the same key; the list is copy-on-write because
        // dispatch removes from it on a server thread.
        routes.put(methodAndPath, new CopyOnWriteArrayList<>(list));
    }

    /**
     * Returns the first matching request in arrival order, or null if none has arrived yet.
     */
    RecordedRequest request(String methodAndPath) {
        for (RecordedRequest request : requests) {
            if (methodAndPath.equals(request.getMethod() + " " + request.getRequestUrl().encodedPath())) {
                return request;
            }
        }
        return null;
    }

    int count(String methodAndPath) {
        int count = 0;
        for (RecordedRequest request : requests) {
            if (methodAndPath.equals(request.getMethod() + " " + request.getRequestUrl().encodedPath())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Runs the main looper, including delayed posts, until the condition holds or 30 s pass.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each pass moves the looper clock on by 200 ms so delayed posts such as polling
            // retries run, then sleeps 20 ms of real time so network threads can make progress.
            // Nothing is thrown when the deadline passes; the caller's asserts fail instead.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
