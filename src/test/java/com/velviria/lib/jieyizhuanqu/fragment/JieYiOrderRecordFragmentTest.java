/*
 * Loads the jieyi order list and the result page against a MockWebServer. Each test queues JSON,
 * and OkGo's client rewrites every request to that server, keeping path and query. JieYiManager
 * gets a call model with fixed ids, so the request parameters can be checked. The tests poll the
 * main looper until the expected view state appears, and tearDown swaps OkGo back to a plain
 * client, so the rewrite does not leak into later tests.
 */
package com.velviria.lib.jieyizhuanqu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.talvavan.qumingdashi.NameApplication;
import com.tencent.mmkv.MMKV;
import com.velviria.lib.jieyizhuanqu.Interface.iml.JieYiCallModelAdapter;
import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.bean.JieYiClientData;
import com.velviria.lib.jieyizhuanqu.common.JieYiManager;
import com.velviria.lib.jieyizhuanqu.ui.activity.ResultTabActivity;

import org.junit.After;
import org.junit.Before;
import oms.mmc.app.eightcharacters.activity.BaziJieYiOrderActivity;
import oms.mmc.app.eightcharacters.tools.ParameterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The bazi tab's jieyi order record page against a local server: the HTTP client's host is pointed
 * at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NameApplication.class)
public class JieYiOrderRecordFragmentTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server and port.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        OkGo.getInstance().init(app).setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url().newBuilder().scheme("http")
                    .host(server.getHostName()).port(server.getPort()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build());
        // The order request reads the user id from this model; "u42" is what the first test
        // expects as user_id.
        JieYiManager.getInstance().init(app).setCallModel(new JieYiCallModelAdapter() {
            @Override
            public String getAppId() {
                return "bazi";
            }

            @Override
            public String getUseId() {
                return "u42";
            }

            @Override
            public String getChannel() {
                return "test";
            }

            @Override
            public String getProductId() {
                return "";
            }

            @Override
            public String getHomeUrlChannel() {
                return "test";
            }

            @Override
            public JieYiClientData getClientInfo() {
                return new JieYiClientData();
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // OkGo is a process-wide singleton, so its client is replaced here as well as the server
        // being shut down.
        OkGo.getInstance().setOkHttpClient(new OkHttpClient());
        server.shutdown();
    }

    /**
     * Same timeout behaviour as a poll of the main looper: it returns after 30 seconds without
     * failing, and the assertions that follow decide.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static JieYiOrderRecordFragment open(FragmentActivity activity) {
        JieYiOrderRecordFragment fragment = JieYiOrderRecordFragment.newInstance(true);
        // commitNow creates the fragment's view before returning, so callers can look up the list
        // at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * A first page shorter than per_page shows its rows with no load-more footer.
     */
    @Test
    public void shortFirstPageShowsTheOrdersAndEndsPaging() throws Exception {
        // per_page is 10 but only two orders come back, so the page is treated as the last one.
        server.enqueue(new MockResponse().setBody("{\"pager\":{\"per_page\":10},\"list\":["
                + "{\"order_id\":\"J1001\",\"ask_title\":\"今年能升职吗\",\"create_time\":\"2024-01-02 10:00\","
                + "\"info\":[{\"name\":\"张三\",\"gender\":\"男\",\"birthday\":\"1990-01-01\"}]},"
                + "{\"order_id\":\"J1002\",\"ask_title\":\"婚姻何时到来\",\"create_time\":\"2024-01-03 11:00\"}]}"));
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        JieYiOrderRecordFragment fragment = open(activity);

        RecyclerView list = fragment.getView().findViewById(R.id.bazi_jieyi_order_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        // The single queued response answered this first-page request, with current=1.
        RecordedRequest request = server.takeRequest();
        assertEquals("/bzjy/v3/orders", request.getRequestUrl().encodedPath());
        assertEquals("1", request.getRequestUrl().queryParameter("current"));
        assertEquals("u42", request.getRequestUrl().queryParameter("user_id"));

        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt(0)
        // would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        assertEquals("订单号：J1001", ((TextView) first.findViewById(R.id.question_orderid)).getText().toString());
        assertEquals("今年能升职吗", ((TextView) first.findViewById(R.id.question_title)).getText().toString());
        // The first order lists one person, so the second person's row stays hidden.
        assertEquals(View.GONE, first.findViewById(R.id.question_person_two).getVisibility());
    }

    /** Paged out and back, the page keeps its rows once: the first page is not appended again. */
    @Test
    public void recreatedViewShowsItsOrdersOnce() throws Exception {
        MockResponse page = new MockResponse().setBody("{\"pager\":{\"per_page\":10},\"list\":["
                + "{\"order_id\":\"J1001\",\"ask_title\":\"今年能升职吗\",\"create_time\":\"2024-01-02 10:00\"},"
                + "{\"order_id\":\"J1002\",\"ask_title\":\"婚姻何时到来\",\"create_time\":\"2024-01-03 11:00\"}]}");
        // Queued twice because recreating the view may request the first page again.
        server.enqueue(page);
        server.enqueue(page);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        JieYiOrderRecordFragment fragment = open(activity);
        RecyclerView list = fragment.getView().findViewById(R.id.bazi_jieyi_order_list);
        await(() -> list.getAdapter().getItemCount() == 2);

        // Detaching and attaching destroys the fragment's view and builds it again while the
        // fragment instance lives on.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Consumes the initial load; a second request within a second means the view reloaded.
        server.takeRequest();
        if (server.takeRequest(1, TimeUnit.SECONDS) != null) {
            // If it reloaded, wait for the count to move so that a duplicate append is seen before
            // the assertion.
            await(() -> list.getAdapter().getItemCount() != 2);
        }
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * An empty first page replaces the list with the empty layout and its button to the jieyi home.
     */
    /** Opened from the bazi person centre, the page asks for this app's orders with the logged-in user's id. */
    @Test
    public void theBaziOrdersScreenAsksForThisAppsOrders() throws Exception {
        // An empty list on the first page.
        server.enqueue(new MockResponse().setBody("{\"pager\":{\"per_page\":10},\"list\":[]}"));
        Robolectric.setupActivity(BaziJieYiOrderActivity.class);
        // Waits up to 30 seconds for the activity's own fragment to send its request.
        RecordedRequest request = server.takeRequest(30, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/bzjy/v3/orders", request.getRequestUrl().encodedPath());
        // The app id comes from ParameterUtil rather than the test's call model, tying the screen
        // to this app's orders.
        assertEquals(ParameterUtil.getAppId(), request.getRequestUrl().queryParameter("app_id"));
    }

    @Test
    public void emptyFirstPageShowsTheEmptyLayout() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"pager\":{\"per_page\":10},\"list\":[]}"));
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        JieYiOrderRecordFragment fragment = open(activity);

        // The button exists only after the empty layout is inflated, so its presence marks the
        // empty state.
        await(() -> fragment.getView().findViewById(R.id.btn_goto_jieyi) != null);
        assertNotNull(fragment.getView().findViewById(R.id.btn_goto_jieyi));
    }

    /**
     * An order without a result URL opens the result page, which reads the tested people and the
     * result tabs of a code-200 answer; empty tabs are skipped.
     */
    @Test
    public void resultPageShowsPeopleAndNonEmptyTabs() throws Exception {
        // Three tabs come back, and the last has no data; only the first two should become pages.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"ask_title\":\"今年能升职吗\","
                + "\"testing_people\":[{\"name\":\"张三\",\"gender\":\"男\",\"date_string\":\"1990年1月1日\"}],"
                + "\"testing_result\":[{\"tab_name\":\"总论\",\"data\":[{\"title\":\"事业\",\"score\":85}]},"
                + "{\"tab_name\":\"细论\",\"data\":[{\"title\":\"\",\"score\":0,\"description\":[\"宜守\"]}]},"
                + "{\"tab_name\":\"空\",\"data\":[]}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultTabActivity.class)
                .putExtra("orderId", "J1001").putExtra("questId", "Q7");
        ResultTabActivity activity = Robolectric.buildActivity(ResultTabActivity.class, intent).setup().get();

        // viewPager is assigned once the result has been parsed, so a non-null value means the
        // answer was applied.
        await(() -> activity.viewPager != null);
        // The order id from the intent extra becomes the last segment of the result path.
        assertEquals("/zxcs/v1/result/J1001", server.takeRequest().getRequestUrl().encodedPath());
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals("细论", activity.viewPager.getAdapter().getPageTitle(1).toString());
        TextView name = activity.findViewById(R.id.baZiLayoutUserInfo_user_one).findViewById(R.id.baZiUserInfoName);
        assertEquals("姓名：张三", name.getText().toString());
    }

    /** A text result whose description has two paragraphs shows each on its own line. */
    @Test
    public void resultPageShowsEachParagraphOnItsOwnLine() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"ask_title\":\"今年能升职吗\","
                + "\"testing_people\":[{\"name\":\"张三\",\"gender\":\"男\",\"date_string\":\"1990年1月1日\"}],"
                + "\"testing_result\":[{\"tab_name\":\"细论\","
                + "\"data\":[{\"title\":\"\",\"score\":0,\"description\":[\"宜守\",\"忌进\"]}]}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultTabActivity.class)
                .putExtra("orderId", "J1001").putExtra("questId", "Q7");
        ResultTabActivity activity = Robolectric.buildActivity(ResultTabActivity.class, intent).setup().get();

        await(() -> activity.findViewById(R.id.result_content) != null);
        TextView content = activity.findViewById(R.id.result_content);
        // Each paragraph starts with two ideographic spaces (U+3000), and the paragraphs are
        // joined by a newline.
        assertEquals("\u3000\u3000宜守\n\u3000\u3000忌进", content.getText().toString());
    }
}
