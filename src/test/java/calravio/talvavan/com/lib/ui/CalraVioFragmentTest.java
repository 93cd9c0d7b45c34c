/*
 * Robolectric tests that run CalraVioFragment in a bare FragmentActivity against a local
 * MockWebServer. Before each test, the forward-domain table is saved so requests on that domain go
 * to the server. Each test queues one response and then waits on the main looper until the UI
 * reacts. One test checks the request and the list; the other checks the empty list and toast
 * after an HTTP 500.
 */
package calravio.talvavan.com.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import calravio.talvavan.com.lib.R;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The operating list (运营位): the fragment asks the operating API (a local server here, which the
 * forward-domain table points at) with a signed request, lists the slots and shows the floating
 * entry apart; a failed request ends the refresh and says why.
 */
@RunWith(RobolectricTestRunner.class)
public class CalraVioFragmentTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // MMKV and OkGo are set up on the test application before any request or host table is
        // used.
        OkGo.getInstance().init(app);
        // Clears the OkGo cache so no stored response from an earlier test is used.
        CacheManager.getInstance().clear();
        // The trailing slash is stripped from the server URL, so a URL on the forward domain keeps
        // its own path after the rewrite, e.g. /operating/v2/list.
        String table = "{\"list\":[{\"forward_domains\":[\"https://api.vendor.example\"],\"target_domain\":\""
                + server.url("/").toString().replaceAll("/$", "") + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(table, MMCHostBean.MMCHostListData.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 30 seconds, idling the main looper so posted callbacks run. On timeout it
     * returns without failing and leaves the assertions to fail. The final idle runs anything
     * posted after the last check.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One operating slot of the given type, with a single material whose title also names its
     * image and link.
     */
    private static String slot(int type, String title) {
        return "{\"type\":" + type + ",\"material\":[{\"title\":\"" + title + "\",\"img_url\":\"https://img.example/"
                + title + ".png\",\"content_type\":\"internal-url\",\"content\":\"https://m.example/" + title + "\"}]}";
    }

    private View show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CalraVioFragment fragment = new CalraVioFragment();
        // commitNow attaches the fragment at once, so getView is not null on return.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void listsTheSlotsOfTheLocationAndShowsTheFloatingEntryApart() throws Exception {
        // Three slots are served; the assertions below expect two list rows and the drag layout
        // visible, with type 9 the one shown apart.
        server.enqueue(new MockResponse().setBody("{\"data\":[" + slot(1, "banner") + "," + slot(9, "float") + ","
                + slot(3, "tools") + "]}"));

        View view = show();
        RecyclerView list = view.findViewById(R.id.recycleView);
        await(() -> list.getAdapter().getItemCount() > 0);

        // Waits up to 30 seconds for the request the fragment sent.
        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/operating/v2/list?"));
        assertEquals("calravio-tab", request.getRequestUrl().queryParameter("location"));
        // The request must carry an HMAC Authorization header.
        assertTrue(request.getHeader("Authorization"), request.getHeader("Authorization").startsWith("hmac username="));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.canDragLayout).getVisibility());
    }

    @Test
    public void aFailedRequestLeavesTheListEmptyAndTellsTheUser() throws Exception {
        // An HTTP 500 with a plain-text body makes the request fail.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("busy"));

        View view = show();
        // The toast is the sign that the failure was handled.
        await(() -> ShadowToast.getLatestToast() != null);

        RecyclerView list = view.findViewById(R.id.recycleView);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(ShadowToast.getLatestToast() != null);
    }
}
