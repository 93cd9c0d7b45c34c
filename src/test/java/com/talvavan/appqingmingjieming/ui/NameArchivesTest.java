/*
 * Drives NameArchivesActivity against a local MockWebServer that the order host is forwarded to.
 * It checks how the loaded archives are ordered and how a row is deleted through its long-press
 * menu. setUp starts the server first, because the forwarding table needs the server's host name
 * and port. MMKV, the HTTP client and the pay manager are all initialised before any screen is
 * built. Each test polls the main looper until the adapter holds the expected number of items,
 * because the response arrives on another thread.
 */
package com.talvavan.appqingmingjieming.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.activity.NameArchivesActivity;
import com.talvavan.appqingmingjieming.ui.adapter.NameArchivesRcyAdapter;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.pay.PayManager2;
import com.tencent.mmkv.MMKV;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.ContactDbCotroller;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * "我的档案": the archive list loads the user's naming records from the order server and lists the
 * ones with a paid tier first, each with the tiers its services unlock.
 */
@RunWith(RobolectricTestRunner.class)
public class NameArchivesTest {

    /**
     * One server per test instance. It is started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMCHttp.getInstance().init(RuntimeEnvironment.getApplication()).setOkHttpClient(new OkHttpClient());
        // Maps the order host to this server's host:port, so requests the app builds for that host
        // get the responses the tests provide.
        String hosts = "{\"list\":[{\"forward_domains\":[\"test.orders.shop.example\"],\"target_domain\":\""
                + server.getHostName() + ":" + server.getPort() + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(hosts, MMCHostBean.MMCHostListData.class));
        PayManager2.init(true, "test-user", "test-secret", null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // The contact database outlives the test; leave no archives behind for other tests.
        ContactDbCotroller.getInstance(RuntimeEnvironment.getApplication()).deleteAllOrder();
    }

    /**
     * Builds one record as JSON. The services argument is spliced in raw between the list
     * brackets. An empty string gives a record with no services; one service object gives a record
     * with one service.
     */
    private static String record(String id, String family, String gender, String services) {
        return "{\"id\":\"" + id + "\",\"family_name\":\"" + family + "\",\"gender\":\"" + gender
                + "\",\"birthday\":\"200001011230\",\"updated_at\":\"2024-05-01 10:00:00\",\"services\":{\"list\":["
                + services + "]}}";
    }

    @Test
    public void archivesAreLoadedWithPaidOnesFirst() throws Exception {
        // r1 has no services and comes first in the response, while r2 carries a zixuanqiming
        // service. The assertions below expect r2 first, which shows the screen reorders the list
        // rather than keeping the server's order.
        server.enqueue(new MockResponse().setBody("{\"list\":[" + record("r1", "李", "female", "") + ","
                + record("r2", "王", "male", "{\"name\":\"zixuanqiming\",\"record_id\":\"r2\"}")
                + "],\"meta\":{\"page\":{\"current\":1,\"total_page\":1}}}"));

        NameArchivesActivity activity = Robolectric.buildActivity(NameArchivesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        NameArchivesRcyAdapter adapter = (NameArchivesRcyAdapter) list.getAdapter();
        // Polls for up to 30 seconds. Each pass advances the main looper's clock by 100 ms so that
        // posted work runs, then sleeps briefly so the network thread can deliver.
        long deadline = System.currentTimeMillis() + 30_000;
        while (adapter.getItems().size() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        // takeRequest also waits up to 30 seconds and returns the first request received, which
        // must be the record list.
        assertEquals("/order_app/records", server.takeRequest(30, java.util.concurrent.TimeUnit.SECONDS).getRequestUrl().encodedPath());
        List<BaseArchiveBean> archives = adapter.getItems();
        assertEquals(2, archives.size());
        assertEquals("王", archives.get(0).getFamily_name());
        // The record with a paid service shows a dajiming unlock of 1, and the record without one
        // shows 0.
        assertEquals(1, archives.get(0).getUnlock().getDajiming());
        assertEquals("李", archives.get(1).getFamily_name());
        assertEquals(0, archives.get(1).getUnlock().getDajiming());
    }

    @Test
    public void anArchiveIsDeletedAfterTheScreenTurns() throws Exception {
        // A dispatcher is used instead of a queue, because the list is fetched again after
        // recreate and a DELETE follows. Every non-DELETE request gets the same two unpaid
        // records.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("DELETE".equals(request.getMethod())) {
                    return new MockResponse().setBody("{\"deleted\":1}");
                }
                return new MockResponse().setBody("{\"list\":[" + record("r1", "李", "female", "") + ","
                        + record("r2", "王", "male", "") + "],\"meta\":{\"page\":{\"current\":1,\"total_page\":1}}}");
            }
        });

        ActivityController<NameArchivesActivity> controller = Robolectric.buildActivity(NameArchivesActivity.class).setup();
        // Waits for the first instance to load before recreating it, so the rotation happens on a
        // populated screen.
        waitForItems(controller.get(), 2);
        NameArchivesActivity turned = controller.recreate().get();
        NameArchivesRcyAdapter adapter = waitForItems(turned, 2);
        // Both records are unpaid, so their order isn't asserted. The row index of the record to
        // delete is looked up instead.
        int li = adapter.getItems().get(0).getFamily_name().equals("李") ? 0 : 1;

        // Long press on 李's row, then 删除 and its confirmation, as the user does
        RecyclerView list = turned.findViewById(R.id.list);
        // Measuring and laying out gives the RecyclerView real child views; without this,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(li).itemView.performLongClick();
        // The long press opens a popup with a delete entry, and clicking that entry opens a second
        // popup with the confirmation. That is why each lookup reads the latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_delete).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_delete_sure).performClick();
        long deadline = System.currentTimeMillis() + 30_000;
        // Waits until the adapter shrinks to one item, then checks that the remaining item is the
        // other record.
        while (adapter.getItems().size() > 1 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertEquals(1, adapter.getItems().size());
        assertEquals("王", adapter.getItems().get(0).getFamily_name());
    }

    /**
     * Polls the same way as above, then fails through assertEquals if the count wasn't reached
     * within 30 seconds. It returns the adapter so the caller can keep watching it.
     */
    private static NameArchivesRcyAdapter waitForItems(NameArchivesActivity activity, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.list);
        NameArchivesRcyAdapter adapter = (NameArchivesRcyAdapter) list.getAdapter();
        long deadline = System.currentTimeMillis() + 30_000;
        while (adapter.getItems().size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(count, adapter.getItems().size());
        return adapter;
    }
}
