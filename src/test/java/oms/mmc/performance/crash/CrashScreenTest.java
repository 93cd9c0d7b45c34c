/*
 * Runs the crash path end to end. The crash handler is installed over a recording default handler
 * and must pass the throwable on, start the upload screen and log a crash entry. That screen must
 * then PUT the log to a local mock server, empty the log and finish. Setup points the log host at
 * the server through the forward-domain table and empties the log; tear-down restores the default
 * handler and stops the server.
 */
package oms.mmc.performance.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.tencent.mmkv.MMKV;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import oms.mmc.fortunetelling.measuringtools.naming.R;
import oms.mmc.performance.PerformanceLogger;

@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Saved in setup and restored in tear-down, because the test replaces the process-wide default
     * handler.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void setUp() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        OkGo.getInstance().init(app);
        // the performance log goes to its host, which the forward-domain table points here
        String table = "{\"list\":[{\"forward_domains\":[\"https://data.service.example\"],\"target_domain\":\""
                + server.url("/").toString().replaceAll("/$", "") + "\"}]}";
        // The table sends requests meant for the forward domain to the mock server's base URL,
        // trimmed of its final slash.
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(table, MMCHostBean.MMCHostListData.class));
        PerformanceLogger.getInstance().clearLogs();
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void tearDown() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        server.shutdown();
    }

    @Test
    public void aCrashOpensTheCrashScreenWhichUploadsTheCrashLogAndCloses() throws Exception {
        AtomicReference<Throwable> passedOn = new AtomicReference<>();
        // Installed before init, so when the crash handler passes the throwable on it lands here,
        // where assertSame can see it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.set(e));
        // The static instance is cleared so this test's init call is not made on a handler created
        // earlier.
        CrashHandler.instance = null;
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        // One canned 200 reply is queued for the upload the crash screen will send.
        server.enqueue(new MockResponse().setBody("{\"status\":200}"));

        IllegalStateException crash = new IllegalStateException("名字列表为空");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, passedOn.get());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UploadErrorActivity.class.getName(), intent.getComponent().getClassName());
        JSONArray logs = new JSONArray(PerformanceLogger.getInstance().getLogs());
        assertEquals("crash", logs.getJSONObject(0).getString("log_type"));

        UploadErrorActivity activity = Robolectric.buildActivity(UploadErrorActivity.class, intent).setup().get();

        // a release build shows no details and closes the screen after a second
        assertEquals(View.GONE, activity.findViewById(R.id.ly_crash).getVisibility());
        // takeRequest blocks for up to 30 seconds and returns null on timeout, which assertNotNull
        // turns into a failure.
        RecordedRequest upload = server.takeRequest(30, TimeUnit.SECONDS);
        assertNotNull(upload);
        assertEquals("PUT", upload.getMethod());
        assertEquals("/upload/data", upload.getPath());
        JSONObject sent = new JSONObject(upload.getBody().readUtf8()).getJSONArray("data").getJSONObject(0);
        assertEquals("名字列表为空", sent.getJSONObject("attr").getString("crash_reason"));
        long deadline = System.currentTimeMillis() + 30_000;
        // Runs main-looper tasks every 10 ms until the log reads as an empty JSON array or the
        // 30-second deadline passes; the assert below tells which happened.
        while (!"[]".equals(PerformanceLogger.getInstance().getLogs()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("[]", PerformanceLogger.getInstance().getLogs());
        // Advancing the looper clock by one second runs the delayed close, after which the
        // activity reports finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }
}
