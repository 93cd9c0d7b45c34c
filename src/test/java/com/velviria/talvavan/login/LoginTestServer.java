/*
 * Runs a local MockWebServer whose dispatcher records every request and answers from a route table
 * keyed by "METHOD path", falling back to 404. start redirects five release hosts to that server
 * through the host-forwarding table, marks privacy as agreed and initialises the app. Tests call
 * start first and register replies with answer. They then inspect traffic with request and form,
 * and call stop to shut the server down and clear the login again. waitFor drives the paused main
 * looper while background network work finishes.
 */
package com.velviria.talvavan.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.lib.base.core.AppInitializer;
import com.talvavan.lib.base.utils.UserPreferences;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's servers for the account jobs (user centre, naming API, order server, promotions, the
 * mini-program report), played by a local server that answers by method and path: the app's own
 * host-forwarding setting points their release hosts at it, and the program is started past the
 * consent as the consent dialog starts it.
 */
public class LoginTestServer {

    /**
     * One server per instance; start must run before any route can be reached, and stop shuts it
     * down.
     */
    public final MockWebServer server = new MockWebServer();
    /**
     * Copy-on-write because the dispatcher appends on the server's thread while the test thread
     * iterates in request().
     */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Concurrent map because answer() can register routes from the test thread while the
     * dispatcher reads them on the server thread.
     */
    private final Map<String, MockResponse> routes = new ConcurrentHashMap<>();

    public void start(Application app) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // The key uses only the encoded path, so a query string is ignored: "GET /a?x=1"
                // matches a route registered as "GET /a".
                MockResponse answer = routes.get(request.getMethod() + " " + request.getRequestUrl().encodedPath());
                // Unregistered routes get a plain 404 at once instead of leaving the client
                // waiting.
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        String local = server.url("/").toString().replaceAll("/$", "");
        List<String> table = new ArrayList<>();
        for (String host : new String[]{"https://api.service.example", "https://api.platform.example",
                "https://orders.shop.example", "https://api.adservice.example", "https://api.example"}) {
            // Each entry forwards one release host to the local server, giving five entries joined
            // into one list.
            table.add("{\"forward_domains\":[\"" + host + "\"],\"target_domain\":\"" + local + "\"}");
        }
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson("{\"list\":[" + String.join(",", table) + "]}",
                MMCHostBean.MMCHostListData.class));
        // The flag is set before init, so init takes the path it takes after the user has agreed.
        UserPreferences.getInstance().setPrivacyAgreed(true);
        AppInitializer.init(app, false);
        // the login handler outlives the test's application
        LoginMsgHandler.getMsgHandler().clearLoginData(app);
    }

    public void stop(Application app) throws Exception {
        server.shutdown();
        LoginMsgHandler.getMsgHandler().clearLoginData(app);
    }

    public void answer(String methodAndPath, int code, String body) {
        // A second call with the same key replaces the first, and the one MockResponse is served
        // to every matching request.
        routes.put(methodAndPath, new MockResponse().setResponseCode(code).setBody(body));
    }

    public RecordedRequest request(String methodAndPath) {
        // Returns the earliest recorded match in arrival order, or null if no such request has
        // come in.
        for (RecordedRequest request : requests) {
            if (methodAndPath.equals(request.getMethod() + " " + request.getRequestUrl().encodedPath())) {
                return request;
            }
        }
        return null;
    }

    public static Map<String, String> form(RecordedRequest request) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        // readUtf8 drains the recorded body buffer, so form can be called only once per request;
        // an empty body yields one "" pair, mapped "" to "".
        for (String pair : request.getBody().readUtf8().split("&")) {
            // Limit 2 keeps any later '=' inside the value: "a=b=c" maps "a" to "b=c", and a pair
            // with no '=' maps to "".
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return form;
    }

    /**
     * Runs the main looper until the condition holds or 30 s pass.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // On timeout the loop just ends without failing, so callers must assert the condition
        // themselves afterwards.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // idle runs the tasks queued on the paused main looper; the sleep gives OkHttp's
            // background threads time to move.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle flushes callbacks posted by the same work that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
