/*
 * Hosts BaziOrderFragment in a bare FragmentActivity, with OkGo's client swapped for one whose
 * interceptor redirects every request to the local MockWebServer while keeping path and query.
 * Replies are queued with enqueue and handed out in request order, so each test scripts its pages
 * up front. await pumps the main looper until the adapter reaches the expected size. After that,
 * the list is measured and laid out by hand, so that rows exist as child views. tearDown swaps the
 * shared OkGo singleton back to a plain client because it outlives each test.
 */
package oms.mmc.app.eightcharacters.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import com.talvavan.qumingdashi.NameApplication;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import oms.mmc.app.eightcharacters.R;

/**
 * The bazi order list against a local server: the HTTP client's host is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NameApplication.class)
public class BaziOrderFragmentTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // Scheme, host and port are replaced while path and query are kept. Whatever base URL the
        // fragment uses, the request reaches the local server with its page parameter intact.
        OkGo.getInstance().init(app).setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url().newBuilder().scheme("http")
                    .host(server.getHostName()).port(server.getPort()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build());
    }

    @After
    public void tearDown() throws Exception {
        // Later tests in this sandbox get a plain client, not one bound to this server.
        OkGo.getInstance().setOkHttpClient(new OkHttpClient());
        server.shutdown();
    }

    /**
     * Idling the looper runs the callbacks that network replies post. The sleep gives the HTTP
     * threads time to answer. On timeout it simply returns, and the assertion that follows reports
     * the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Builds a one-order page. When current is below total_page, another page exists, e.g. page(1,
     * 2, …) leaves page 2 to be loaded.
     */
    private static String page(int current, int total, String orderId, String subject) {
        return "{\"list\":[{\"orderId\":\"" + orderId + "\",\"subject\":\"" + subject + "\",\"payTime\":\"2024-01-02 10:00\"}],"
                + "\"pager\":{\"current\":" + current + ",\"total_page\":" + total + "}}";
    }

    /**
     * The first page shows at once; reaching its end loads the next page, and the last page ends
     * the paging.
     */
    @Test
    public void ordersPageInUntilTheServersLastPage() throws Exception {
        // The two replies are consumed in order: the first request gets page 1 of 2, the second
        // gets page 2 of 2.
        server.enqueue(new MockResponse().setBody(page(1, 2, "A1001", "八字详批")));
        server.enqueue(new MockResponse().setBody(page(2, 2, "A1002", "流年运程")));
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        BaziOrderFragment fragment = new BaziOrderFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getRecyclerView();
        // Three items: two order rows plus the footer row that is read as child 2 below.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());

        // takeRequest returns requests in arrival order, so the first one must be the request for
        // page 1.
        RecordedRequest first = server.takeRequest();
        assertEquals("/v3/bazi/list", first.getRequestUrl().encodedPath());
        assertEquals("1", first.getRequestUrl().queryParameter("page"));
        assertEquals("2", server.takeRequest().getRequestUrl().queryParameter("page"));

        // Without a measure and a layout pass the RecyclerView has no child views, and getChildAt
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView orderId = list.getChildAt(0).findViewById(R.id.question_orderid);
        assertEquals("订单号：A1001", orderId.getText().toString());
        TextView footer = (TextView) list.getChildAt(2);
        // Once the page with current equal to total_page has loaded, the footer shows the
        // no-more-items text.
        assertEquals(activity.getString(R.string.fast_load_more_nothing), footer.getText().toString());
    }

    /**
     * A row rebound to an order without subject or pay time shows them blank, not the previous
     * order's.
     */
    @Test
    public void reboundRowClearsTheFieldsTheNextOrderLacks() throws Exception {
        // total_page is 1, so no second request is made. The second order has an empty subject and
        // an empty pay time.
        server.enqueue(new MockResponse().setBody("{\"list\":[{\"orderId\":\"A1001\",\"subject\":\"八字详批\",\"payTime\":\"2024-01-02 10:00\"},"
                + "{\"orderId\":\"A1002\",\"subject\":\"\",\"payTime\":\"\"}],\"pager\":{\"current\":1,\"total_page\":1}}"));
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        BaziOrderFragment fragment = new BaziOrderFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getRecyclerView();
        await(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The holder laid out for position 0 is bound by hand to position 1, as recycling would
        // do. This shows that the fields missing from the second order are overwritten, not left
        // stale. The raw Adapter cast lets a plain ViewHolder be passed.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(row, 1);

        assertEquals("订单号：A1002", ((TextView) row.itemView.findViewById(R.id.question_orderid)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.question_title)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.question_ordertime)).getText().toString());
    }
}
