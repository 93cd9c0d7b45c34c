/*
 * Sends real requests through the shared MMCHttpClient to a local MockWebServer and records each
 * listener callback, in order, into a list. Callbacks arrive on the main looper, so await pumps it
 * until onFinish. Method 0 puts params in the query string, and method 1 puts them in the form
 * body. A 400 whose body holds code and msg turns into a single onError with those values, with no
 * response or success callbacks.
 */
package com.velviria.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velviria.base.http.error.HttpError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MMCHttpClientTest {

    /**
     * Polls for up to 30 seconds and returns quietly on timeout; the assertions that follow then
     * report the missing events.
     */
    private static void await(List<String> events) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!events.contains("finish") && System.currentTimeMillis() < deadline) {
            // Runs callbacks that the client posted to the main thread; the 10 ms sleep gives the
            // network thread time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void getSendsItsParamsInTheQueryAndAServerErrorComesBackFromTheBody() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("ok"));
        // MockWebServer serves queued responses in order, so this error answers the second
        // request.
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"code\":4001,\"msg\":\"签名错误\"}"));
        server.start();
        // Both tests use the same instance returned for the application.
        MMCHttpClient client = MMCHttpClient.getInstance(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        HttpListener<String> listener = new HttpListener<String>() {
            @Override
            public void onError(HttpError error) {
                events.add("error " + error.getCode() + " " + error.getMsg());
            }

            @Override
            public void onResponse(HttpResponse response) {
                events.add("response " + response.statusCode);
            }

            @Override
            public void onSuccess(String data) {
                events.add("success " + data);
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        };

        // The int param 2 is sent as the text "2", and params keep the order they were added in.
        client.request(new HttpRequest.Builder(server.url("/v3/time").toString())
                .setMethod(0).addParam("appid", "1001").addParam("type", 2).build(), listener);
        await(events);
        // takeRequest returns requests in arrival order, so this is the first (GET) call.
        assertEquals("/v3/time?appid=1001&type=2", server.takeRequest().getPath());
        assertEquals(List.of("response 200", "success ok", "finish"), events);

        events.clear();
        // Method 1 carries its params in the body, which is checked below instead of the path.
        client.request(new HttpRequest.Builder(server.url("/v3/order").toString())
                .setMethod(1).addParam("ordersn", "A1").setRetryPolicy(5000, 0, 1f).build(), listener);
        await(events);
        assertTrue(server.takeRequest().getBody().readUtf8().startsWith("ordersn=A1"));
        // The server's own code and msg come from the error body; neither onResponse nor onSuccess
        // is called.
        assertEquals(List.of("error 4001 签名错误", "finish"), events);
        server.shutdown();
    }

    @Test
    public void getEncodesParamValuesInTheQuery() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("ok"));
        server.start();
        List<String> events = new ArrayList<>();
        MMCHttpClient.getInstance(RuntimeEnvironment.getApplication()).request(
                new HttpRequest.Builder(server.url("/v3/time").toString())
                        .setMethod(0).addParam("mmc_device_name", "Pixel 7 & Pro").build(),
                new HttpListener<String>() {
                    @Override
                    public void onError(HttpError error) {
                    }

                    @Override
                    public void onResponse(HttpResponse response) {
                    }

                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFinish() {
                        events.add("finish");
                    }
                });
        await(events);
        // The space is encoded as '+' and '&' as %26, so the value stays one parameter rather than
        // splitting into two.
        assertEquals("/v3/time?mmc_device_name=Pixel+7+%26+Pro", server.takeRequest().getPath());
        server.shutdown();
    }
}
