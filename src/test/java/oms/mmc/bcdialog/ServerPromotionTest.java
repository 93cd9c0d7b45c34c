/*
 * Drives server-configured promotions against a local MockWebServer: a chain of popups shown by
 * BCDialogManager, and a floating BCDragView. setUp prepares the shared singletons:
 * ContextProvider's context, MMKV, OkGo and its cache. It then maps the ad domain to the local
 * server and builds a fresh activity. Recorder implements both listener interfaces and keeps
 * shown, clicked and dismissed data in call order. Each test enqueues one modal reply and waits
 * for the first onShow, or for the call to end. The clicks that follow then trigger the chain's
 * next step.
 */
package oms.mmc.bcdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import oms.mmc.bcdialog.config.DialogConfig;
import oms.mmc.bcdialog.listener.BCListener;
import oms.mmc.bcdialog.manager.BCDialogManager;
import oms.mmc.bcview.config.DragViewConfig;
import oms.mmc.bcview.drag.BCDragView;
import oms.mmc.bcview.listener.BCViewListener;
import oms.mmc.fast.base.util.ContextProvider;
import oms.mmc.fastdialog.check.BaseMultiDialogManager;
import oms.mmc.repository.dto.model.BCData;

/**
 * Server-configured promotions: popups and the floating button are fetched from the modal
 * endpoint (a local server here, which the forward-domain table points at), shown, and hand their
 * data, with its content type, to the click listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerPromotionTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * A new activity is built for each test, so dialogs from one test never sit over another's.
     */
    private FragmentActivity activity;

    /**
     * One recorder serves as both the popup listener and the floating-button listener. The lists
     * keep call order, so index 0 is the first event.
     */
    private static class Recorder implements BCListener, BCViewListener {
        final List<BCData> shown = new ArrayList<>();
        final List<BCData> clicked = new ArrayList<>();
        final List<BCData> dismissed = new ArrayList<>();

        @Override
        public void onShow(BCData data) {
            shown.add(data);
        }

        @Override
        public void onClick(BCData data) {
            clicked.add(data);
        }

        @Override
        public void onDismiss(BCData data) {
            dismissed.add(data);
        }

        /**
         * Titles in the order they were shown. The chain tests compare these against expected
         * sequences.
         */
        List<String> shownTitles() {
            List<String> titles = new ArrayList<>();
            for (BCData data : shown) {
                titles.add(data.getTitle());
            }
            return titles;
        }
    }

    @Before
    public void setUp() throws Exception {
        // The host table below embeds the server's address, so the server is started first.
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // the application's start sets this
        ContextProvider.getInstance().context = app;
        MMKV.initialize(app);
        OkGo.getInstance().init(app);
        // Emptying OkGo's cache store keeps entries written by an earlier test in this sandbox
        // from taking the place of this test's enqueued reply.
        CacheManager.getInstance().clear();
        String table = "{\"list\":[{\"forward_domains\":[\"https://api.adservice.example\"],\"target_domain\":\""
                + server.url("/").toString().replaceAll("/$", "") + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(table, MMCHostBean.MMCHostListData.class));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Pumps the main looper while the HTTP thread works. The last idle runs callbacks posted just
     * as the condition turned true or the time ran out.
     */
    private static void await(long timeoutMillis, BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One promotion entry. Its title is also used in the image URL and the track point, so every
     * entry stays distinct.
     */
    private static String item(String title, String contentType, String content) {
        return "{\"type\":\"0\",\"title\":\"" + title + "\",\"img\":\"https://img.example/" + title + ".png\","
                + "\"content_type\":\"" + contentType + "\",\"content\":\"" + content + "\",\"track_point\":\"tp_" + title + "\"}";
    }

    private void showHomePopups(boolean clickIntercept, Recorder recorder) throws InterruptedException {
        // Two entries. In the Java literal, \\\" becomes \" in the JSON, so the second entry's
        // content is the string {"modulename":"dajiming"}.
        server.enqueue(new MockResponse().setBody("{\"data\":{\"click_intercept\":" + clickIntercept + ",\"list\":["
                + item("first", "internal-url", "https://m.example/first") + ","
                + item("second", "model", "{\\\"modulename\\\":\\\"dajiming\\\"}") + "]}}"));
        DialogConfig config = new DialogConfig();
        config.setTitle("home");
        // The page id supplier's token is expected back as the request's access-token header.
        config.setPageIdSupplier(() -> "token-1");
        config.setListener(recorder);
        // The builder is registered with BaseMultiDialogManager under "home", the config's title.
        // Returning Unit.INSTANCE satisfies the Kotlin function type.
        BCDialogManager.showDialogs(activity, config, builder -> {
            BaseMultiDialogManager.Companion.register(activity, "home", () -> builder);
            return Unit.INSTANCE;
        }, null);
        // Returns once the first popup has been shown, or after 30 s.
        await(30_000, () -> !recorder.shown.isEmpty());
    }

    private static void clickLatestPopup(int viewId) {
        // Clicks inside the most recent dialog and then idles, so work posted by the click runs
        // before the caller asserts, such as showing the next popup.
        ShadowDialog.getLatestDialog().findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homePopupIsFetchedShownAndItsClickCarriesTheContentType() throws Exception {
        Recorder recorder = new Recorder();
        showHomePopups(false, recorder);

        // Waits up to 30 s. If no request arrived it returns null, and the next line fails.
        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        assertEquals("/calravio-ad/modal", request.getRequestUrl().encodedPath());
        assertEquals("0", request.getRequestUrl().queryParameter("channel"));
        assertEquals("home", request.getRequestUrl().queryParameter("timing"));
        assertEquals("token-1", request.getHeader("access-token"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("first"), recorder.shownTitles());

        // Tapping the popup body counts as a click, and the entry's content type and content reach
        // the listener unchanged.
        clickLatestPopup(R.id.vDialogBg);
        assertEquals("internal-url", recorder.clicked.get(0).getContentType());
        assertEquals("https://m.example/first", recorder.clicked.get(0).getContent());
        // the chain goes on with the next popup once the first is gone
        assertEquals(List.of("first", "second"), recorder.shownTitles());
        // The second popup's content type comes through as "model".
        clickLatestPopup(R.id.vDialogBg);
        assertEquals("model", recorder.clicked.get(1).getContentType());
    }

    @Test
    public void withClickInterceptAClickedPopupEndsTheChain() throws Exception {
        Recorder recorder = new Recorder();
        showHomePopups(true, recorder);

        clickLatestPopup(R.id.vDialogBg);
        assertEquals(1, recorder.clicked.size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("first"), recorder.shownTitles());
    }

    @Test
    public void closingAPopupShowsTheNextOneEvenWithClickIntercept() throws Exception {
        Recorder recorder = new Recorder();
        showHomePopups(true, recorder);

        clickLatestPopup(R.id.vDialogClose);
        assertEquals("first", recorder.dismissed.get(0).getTitle());
        assertTrue(recorder.clicked.isEmpty());
        assertEquals(List.of("first", "second"), recorder.shownTitles());
    }

    @Test
    public void floatingButtonShowsTheFirstEntryAndPassesItOnWhenTapped() throws Exception {
        // A single entry and no click_intercept. The floating view shows this first entry.
        server.enqueue(new MockResponse().setBody("{\"data\":{\"list\":["
                + item("float", "app", "com.example.TargetActivity") + "]}}"));
        Recorder recorder = new Recorder();
        BCDragView dragView = new BCDragView(activity);
        activity.setContentView(dragView);
        DragViewConfig config = new DragViewConfig();
        config.setPageId("homeFloatView");
        config.setKeyProvider(() -> "token-2");
        config.setListener(recorder);
        // The floating view loads its entry from the modal endpoint, with the page id sent as the
        // timing parameter.
        dragView.loadDragView(activity, config);
        await(30_000, () -> !recorder.shown.isEmpty());

        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        assertEquals("homeFloatView", request.getRequestUrl().queryParameter("timing"));
        assertEquals(View.VISIBLE, dragView.getVisibility());
        // Tapping the image hands the entry to onClick with its content type.
        dragView.findViewById(R.id.vBCViewImage).performClick();
        assertEquals("app", recorder.clicked.get(0).getContentType());
        assertEquals("com.example.TargetActivity", recorder.clicked.get(0).getContent());

        // Closing reports the entry as dismissed and hides the view.
        dragView.findViewById(R.id.vBCViewClose).performClick();
        assertEquals("float", recorder.dismissed.get(0).getTitle());
        assertEquals(View.GONE, dragView.getVisibility());
    }

    @Test
    public void noFloatingButtonWhenTheServerFails() throws Exception {
        // A 500 reply, to check that a failed fetch leaves the floating view hidden.
        server.enqueue(new MockResponse().setResponseCode(500));
        Recorder recorder = new Recorder();
        BCDragView dragView = new BCDragView(activity);
        activity.setContentView(dragView);
        DragViewConfig config = new DragViewConfig();
        config.setPageId("homeFloatView");
        config.setListener(recorder);
        dragView.loadDragView(activity, config);
        // the request goes out from the main thread; its failed answer is handed back to that thread
        // before the client lets go of the call
        await(30_000, () -> server.getRequestCount() > 0
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Nothing was shown: the view stays GONE and onShow was never called.
        assertEquals(View.GONE, dragView.getVisibility());
        assertTrue(recorder.shown.isEmpty());
    }
}
