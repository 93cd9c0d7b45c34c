/*
 * Opens NameOrderAIActivity with type qiming against a local MockWebServer that both the order
 * host and the pay-centre host forward to. It checks which orders are listed, the single row shown
 * after a failed request, and the page asked for on load-more. Responses are queued in the order
 * the screen requests them. openList waits for a request and a settled first row, then lays the
 * list out so its rows exist as child views. page() decrypts a request's ciphertext parameter to
 * read the page number the screen sent.
 */
package com.talvavan.appqingmingjieming.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.activity.NameOrderAIActivity;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import oms.mmc.util.MMCAES;

/**
 * Mine → my orders: the naming-order list asks the order server for paid "qiming" orders and
 * shows them, keeping name-analysis orders (product 100360024) for the other list.
 */
@RunWith(RobolectricTestRunner.class)
public class NameOrdersTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMCHttp.getInstance().init(RuntimeEnvironment.getApplication()).setOkHttpClient(new OkHttpClient());
        // Both forwarding entries give a scheme and host, and both point at this server's http
        // address.
        String hosts = "{\"list\":[{\"forward_domains\":[\"https://orders.shop.example\",\"https://api.paycenter.example\"],\"target_domain\":\"http://"
                + server.getHostName() + ":" + server.getPort() + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(hosts, MMCHostBean.MMCHostListData.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds one paid order with a single product. The product id decides whether the order
     * belongs in this list, as the first test shows.
     */
    private static String order(String id, String subject, String productId) {
        return "{\"order_id\":\"" + id + "\",\"status\":\"paid\",\"subject\":\"" + subject
                + "\",\"created_at\":\"2024-05-01 10:00:00\",\"products\":{\"list\":[{\"id\":\"" + productId + "\"}]}}";
    }

    /**
     * Opens the screen with the type extra. It then loops until the server has seen a request and
     * the first row's view type is no longer -8, or until 30 seconds pass. The break ends the loop
     * on timeout, so the assertions report the state instead of hanging.
     */
    private RecyclerView openList(String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameOrderAIActivity.class).putExtra("type", type);
        ActivityController<NameOrderAIActivity> controller = Robolectric.buildActivity(NameOrderAIActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.list);
        long deadline = System.currentTimeMillis() + 30_000;
        while (server.getRequestCount() == 0 || list.getAdapter().getItemViewType(0) == -8) {
            if (System.currentTimeMillis() > deadline) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A final idle runs whatever the response posted after the loop's last check.
        shadowOf(Looper.getMainLooper()).idle();
        // Measures and lays out at 1080x1920 so the adapter's rows become child views that
        // getChildAt can reach.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void namingOrdersListShowsPaidNamingOrdersWithoutAnalysisOrders() throws Exception {
        // Two paid orders, one for product 100360001 and one for product 100360024. Only the first
        // is expected in the list.
        server.enqueue(new MockResponse().setBody("{\"list\":[" + order("ord-1", "大吉名", "100360001") + ","
                + order("ord-2", "姓名分析", "100360024") + "],\"meta\":{\"page\":{\"current\":1,\"total_page\":1}}}"));

        RecyclerView list = openList("qiming");

        RecordedRequest request = server.takeRequest(30, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/order_app/orders", request.getRequestUrl().encodedPath());
        assertEquals(1, list.getAdapter().getItemCount());
        TextView subject = list.getChildAt(0).findViewById(R.id.tv_title);
        assertNotNull(subject);
        // Only the end of the title is compared, so any text the row puts before the subject
        // doesn't affect the check.
        assertTrue(subject.getText().toString().endsWith("大吉名"));
    }

    @Test
    public void aFailedOrderRequestShowsTheErrorRow() throws Exception {
        // A 500 with no body. The list then holds one row, of view type -1024.
        server.enqueue(new MockResponse().setResponseCode(500));

        RecyclerView list = openList("qiming");

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(-1024, list.getAdapter().getItemViewType(0));
    }

    @Test
    public void loadingMoreAsksForTheNextPage() throws Exception {
        StringBuilder firstPage = new StringBuilder();
        // Thirty orders on page 1 of 3, followed by an empty page 2. Scrolling to the end
        // therefore has another page to ask for.
        for (int i = 0; i < 30; i++) {
            firstPage.append(i == 0 ? "" : ",").append(order("ord-" + i, "大吉名", "100360001"));
        }
        server.enqueue(new MockResponse().setBody("{\"list\":[" + firstPage + "],\"meta\":{\"page\":{\"current\":1,\"total_page\":3}}}"));
        server.enqueue(new MockResponse().setBody("{\"list\":[],\"meta\":{\"page\":{\"current\":2,\"total_page\":3}}}"));

        RecyclerView list = openList("qiming");
        assertEquals("1", page(server.takeRequest(30, java.util.concurrent.TimeUnit.SECONDS)));
        // Scrolling far past the end reaches the last row, which makes the screen ask for the next
        // page. The idle lets that request go out.
        list.scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest next = server.takeRequest(30, java.util.concurrent.TimeUnit.SECONDS);
        assertNotNull(next);
        assertEquals("2", page(next));
    }

    /**
     * The ciphertext query parameter carries the request's parameters. MMCAES.decrypt with the
     * given transformation turns it into JSON, and the page field is returned as a string, e.g.
     * "2" for the load-more request.
     */
    private static String page(RecordedRequest request) throws Exception {
        String ciphertext = request.getRequestUrl().queryParameter("ciphertext");
        return new JSONObject(MMCAES.decrypt("AES/CBC/PKCS7Padding", ciphertext, false)).getString("page");
    }
}
