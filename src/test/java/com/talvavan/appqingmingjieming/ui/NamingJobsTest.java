/*
 * Runs the app's main flows end to end under Robolectric with a paused main looper: splash and
 * consent, creating a naming case, the tier list, the dashboard, name analysis, and the history of
 * one's own name. A single MockWebServer answers every host in HOSTS through the forwarding table
 * and picks each answer by path in answer(). What is posted to it is kept in records and analysed,
 * so later GETs list it back. follow() turns each started intent into a real activity and keeps
 * its controller in started, so backTo() and tearDown() can drive the lifecycles. Volatile flags
 * let a test make the chart fail once or hold back the popularity answer.
 */
package com.talvavan.appqingmingjieming.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.repository.HomeRepository;
import com.talvavan.appqingmingjieming.repository.db.control.NameCollectProvider;
import com.talvavan.appqingmingjieming.ui.activity.MainActivity;
import com.talvavan.appqingmingjieming.ui.activity.NameAnalysisActivity;
import com.talvavan.appqingmingjieming.ui.activity.NameAnalysisRecordActivity;
import com.talvavan.appqingmingjieming.ui.activity.NameDisplayAndPayActivity;
import com.talvavan.core.name.repository.ui.NetworkTipsDialog;
import com.talvavan.lib.base.utils.UserPreferences;
import com.talvavan.qumingdashi.ui.SplashActivity;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.ContactDbCotroller;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Unit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import oms.mmc.widget.LunarDateTimeView;

/**
 * The naming jobs from the start, as a new user goes through them: consent, a naming case from tab 0,
 * its tier list and dashboard, a name's analysis, and the analysis of one's own name from tab 1.
 * The servers are a local one that the forward-domain table points the release hosts at; it keeps
 * the records posted to it. Native graphics, as the start command, gives these tests their own
 * sandbox, so what the start sets up process-wide reaches no other test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class NamingJobsTest {

    /**
     * Each host becomes one forwarding entry to the local server, so the app's base URLs all reach
     * answer().
     */
    private static final String[] HOSTS = {"generalapi.example", "api.platform.example", "orders.shop.example",
            "api.adservice.example", "gateway.partner.example"};

    private final MockWebServer server = new MockWebServer();
    /**
     * Records posted to /order_app/records, kept as JSON strings. A record's id is its index (r0,
     * r1, and so on), and a GET returns the whole list.
     */
    private final List<String> records = new ArrayList<>();
    /**
     * Name analyses posted to /qmjm/record/names, listed back on a GET to the same path.
     */
    private final List<String> analysed = new ArrayList<>();
    /**
     * The birthday query value of each chart request that succeeded, in arrival order.
     */
    private final List<String> chartBirthdays = new ArrayList<>();
    /**
     * Controllers of every activity opened by openMainScreen() or follow(), in opening order.
     * tearDown ends those still alive.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** When set, the next chart request fails, once. */
    private volatile boolean failChart;
    /** When set, the name-popularity answer waits until it is counted down. */
    private volatile CountDownLatch popularHeld;
    /**
     * Set on the server's thread once the popularity request has arrived. The test waits on it
     * before going back.
     */
    private volatile boolean popularAsked;

    @Before
    public void setUp() throws Exception {
        // Runs on the server's threads. It may hold the popularity answer on the latch, then
        // builds the body and answers 404 when the body is null.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Holds only while a latch is set. The wait is capped at 30 seconds, so a test
                // that never counts down can't block the server forever.
                if (request.getPath().startsWith("/qmjm/jieming/zhangsan") && popularHeld != null) {
                    popularAsked = true;
                    popularHeld.await(30, TimeUnit.SECONDS);
                }
                String body = answer(request);
                MockResponse response = body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
                // names take a while to work out: still on their way when the tier screen drops a page's first copy
                return request.getPath().startsWith("/algorithm/v2/qiming") ? response.setHeadersDelay(500, TimeUnit.MILLISECONDS) : response;
            }
        });
        // Started after the dispatcher is set and before the table is built, because the table
        // needs the server's port.
        server.start();
        StringBuilder table = new StringBuilder();
        for (String host : HOSTS) {
            table.append(table.length() == 0 ? "" : ",").append("{\"forward_domains\":[\"https://").append(host)
                    .append("\"],\"target_domain\":\"http://127.0.0.1:").append(server.getPort()).append("\"}");
        }
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson("{\"list\":[" + table + "]}",
                MMCHostBean.MMCHostListData.class));
    }

    @After
    public void tearDown() throws Exception {
        // Closed screens let go of the settlements that the process keeps for the next test.
        for (ActivityController<? extends Activity> controller : started) {
            // Only screens still alive are taken through pause, stop and destroy. Screens already
            // destroyed by backTo or by a test are left alone.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        server.shutdown();
        // The contact database outlives the test; leave no archives behind.
        ContactDbCotroller.getInstance(RuntimeEnvironment.getApplication()).deleteAllOrder();
    }

    /** The answer's data field as the naming API sends it: AES/CBC without padding, zero-filled, Base64. */
    private static String encrypted(String json) {
        try {
            byte[] plain = json.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("abcdefghijklmnop".getBytes(), "AES"),
                    new IvParameterSpec("abcdefghijklmnop".getBytes()));
            // NoPadding needs whole 16-byte blocks. The length is rounded up and copyOf zero-fills
            // the tail, e.g. 20 bytes become (20+15)/16*16 = 32.
            byte[] data = cipher.doFinal(Arrays.copyOf(plain, (plain.length + 15) / 16 * 16));
            return "{\"data\":\"" + Base64.getEncoder().encodeToString(data) + "\"}";
        } catch (Exception e) {
            // Turns the checked cipher exceptions into an unchecked one, so the helper can be
            // called while the answers' strings are built.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads one field of a form-encoded body. The body is cloned so that reading it leaves the
     * recorded copy intact. The text is split on &, and the first pair starting with key= is
     * URL-decoded. Returns null if no pair matches.
     */
    private static String formValue(RecordedRequest request, String key) {
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            if (pair.startsWith(key + "=")) {
                return URLDecoder.decode(pair.substring(key.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * Synchronized because requests can arrive on more than one server thread, and this method
     * adds to the shared lists.
     */
    private synchronized String answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        boolean post = "POST".equals(request.getMethod());
        // One set of four pillars, reused for every chart table.
        String pillar = "{\"year\":\"庚#子\",\"month\":\"辛#巳\",\"day\":\"甲#子\",\"hour\":\"戊#辰\"}";
        String common = "\"commonInfo\":{\"familyname\":[{\"zi\":\"王\",\"word\":\"wang\",\"wuxing\":\"土\"}],"
                + "\"givenname\":[{\"zi\":\"一\",\"word\":\"yi\",\"wuxing\":\"土\"}]}";
        switch (path) {
            case "/order_app/records":
                // A posted record gets the next index as its id and a fixed updated_at before it
                // is stored. The reply carries that same id back.
                if (post) {
                    JsonObject record = JsonParser.parseString(formValue(request, "attributes")).getAsJsonObject();
                    record.addProperty("id", "r" + records.size());
                    record.addProperty("updated_at", "2024-05-01 10:00:00");
                    records.add(record.toString());
                    return "{\"id\":\"r" + (records.size() - 1) + "\"}";
                }
                // The list's toString joins the stored JSON strings with commas inside brackets,
                // which forms a JSON array.
                return "{\"list\":" + records + ",\"meta\":{\"page\":{\"current\":1,\"total_page\":1}}}";
            case "/qmjm/v2/pay":
                // Two tiers: xiaojiming at index 0 and dajiming at index 1. Only dajiming has a
                // pay_id.
                return "{\"data\":[{\"name\":\"小吉名\",\"code\":\"xiaojiming\",\"field\":\"ji\",\"is_tab\":1},"
                        + "{\"name\":\"大吉名\",\"code\":\"dajiming\",\"field\":\"daji\",\"pay_id\":\"p1\",\"is_tab\":1}]}";
            case "/algorithm/v2/qiming":
                // Twelve identical name entries, encrypted the same way as every algorithm answer.
                return encrypted("{\"qiMingBasicModel\":{\"name\":\"王\",\"family_pinyin\":\"wang\",\"family_wuxing\":\"土\"},"
                        + "\"name\":[" + String.join(",", java.util.Collections.nCopies(12,
                        "{\"hanzi\":\"一\",\"pinyin\":\"yi\",\"wuxing\":\"土\"}")) + "]}");
            case "/algorithm/v2/bazi/base":
                // The same path answers two callers, told apart by the Host header. The partner
                // gateway gets the five-element progress answer; any other host gets the full
                // chart.
                if ("gateway.partner.example".equals(request.getHeader("Host"))) {
                    // The flag is cleared before null is returned, so exactly one gateway request
                    // fails with a 404 and the next one succeeds.
                    if (failChart) {
                        failChart = false;
                        return null;
                    }
                    // Recorded only on success, so the tests read the birthday of the chart that
                    // was actually answered.
                    chartBirthdays.add(request.getRequestUrl().queryParameter("birthday"));
                    return encrypted("{\"data\":{\"goldProgress\":20,\"woodProgress\":30,\"waterProgress\":10,"
                            + "\"fireProgress\":25,\"earthProgress\":15}}");
                }
                return encrypted("{\"data\":{\"yongShenText\":\"木\",\"xiShenText\":\"水\",\"woodProgressStr\":\"30%\","
                        + "\"baZiPan\":{\"shiShen\":" + pillar + ",\"qianZao\":" + pillar + ",\"zangGan\":" + pillar
                        + ",\"zhiShen\":" + pillar.replace("#", "星#").replace("\",", "星\",").replace("\"}", "星\"}")
                        + ",\"naYin\":" + pillar + ",\"diShi\":" + pillar + "}}}");
            case "/algorithm/v1/jieming":
                return encrypted("{\"ZiLiao\":{" + common + ",\"score\":{\"scoreValue\":90}},\"ZiXing\":{" + common
                        + ",\"tips\":{\"tip_text\":\"字形\",\"tip_value\":\"吉\"},\"data\":[]},\"ShengXiao\":{" + common
                        + ",\"tips\":{\"shengXiaoInfo\":\"鼠\"},\"data\":{\"shengXiaoXi\":\"宜\",\"ziweiTv\":\"紫微\"}}}");
            case "/qmjm/baobaoqiming/jiexi":
                return "{\"code\":200,\"msg\":\"ok\",\"data\":{\"ziXingYinYi\":{\"yinLvContent\":{\"dec\":{\"pinYi\":[\"wang\",\"yi\"],"
                        + "\"yinDiaoZuHeContent\":{\"dec\":{\"yinDiao\":[\"阳平\",\"阴平\"],\"analyzeContent\":{\"dec\":[\"平仄相间\"]}}},"
                        + "\"shengMuZuHeContent\":{\"dec\":{\"shengMu\":[[\"w\",\"ang\"],[\"y\",\"i\"]],\"faYin\":[\"唇音\",\"舌面音\"],"
                        + "\"analyzeContent\":{\"dec\":[\"声母不同\"]}}},\"yunMuZuHeContent\":{\"dec\":{\"yunMu\":[[\"w\",\"ang\"],[\"y\",\"i\"]],"
                        + "\"faYin\":[\"后鼻韵\",\"单韵母\"],\"analyzeContent\":{\"dec\":[\"韵母不同\"]}}},\"analyzeContent\":{\"dec\":\"音律和谐\"}}}}}}";
            case "/qmjm/jieming/zhangsan":
                return "{\"code\":200,\"msg\":\"ok\",\"data\":{\"fashionAnalysis\":{\"special\":{\"contents\":[\"独特\"]},"
                        + "\"euphony\":{\"contents\":[\"悦耳\"]},\"fashion\":{\"contents\":[\"流行\"]},\"gender\":{\"contents\":[\"中性\"]},"
                        + "\"yearGraph\":[{\"title\":\"王一\",\"labels\":[\"2000\"],\"values\":[1]}]},"
                        + "\"nameRepeatGraph\":[{\"title\":\"年龄分布\",\"labels\":[\"2010年后\"],\"values\":[1]}]}}";
            // Two ad blocks. The banner's one item has content with modulename dajiming, which the
            // dashboard test expects to open the tier list on that tier.
            case "/calravio-ad/ad":
                return "{\"data\":[{\"flag\":\"home_user_message\",\"layout_type\":6,\"calravioList\":[]},"
                        + "{\"flag\":\"home_banner\",\"layout_type\":6,\"calravioList\":[{\"title\":\"dajiming\","
                        + "\"width\":300,\"height\":100,\"content\":\"{\\\"modulename\\\":\\\"dajiming\\\"}\"}]}]}";
            case "/qmjm/record/names":
                // A posted analysis is stored from the form fields archive_id, family_name,
                // given_name and score, with fixed pinyin and wuxing. A GET lists every stored
                // analysis on one page.
                if (post) {
                    analysed.add("{\"archive_id\":\"" + formValue(request, "archive_id") + "\",\"family_name\":\""
                            + formValue(request, "family_name") + "\",\"given_name\":\"" + formValue(request, "given_name")
                            + "\",\"score\":" + formValue(request, "score") + ",\"pinyin\":\"wang|yi\",\"wuxing\":\"土|土\"}");
                    return "{}";
                }
                return "{\"data\":{\"data\":" + analysed + ",\"totalPage\":1}}";
            default:
                // Any other path gets null, which the dispatcher answers with 404.
                return null;
        }
    }

    /**
     * Polls for up to 30 seconds, advancing the paused main looper by 50 ms on each pass. It
     * returns on timeout without failing, so callers assert afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The screen that the given one started last, once it has been started, opened as Android would. */
    private Activity follow(Activity from) throws InterruptedException {
        // An array, so the lambda can hand back the intent it found.
        Intent[] next = new Intent[1];
        // The storage request asked at the start is recorded as a started screen too.
        waitFor(() -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            // Each call to getNextStartedActivity takes the next recorded intent off the list.
            // Intents with no component are passed over and polling continues.
            return next[0] != null && next[0].getComponent() != null;
        });
        assertNotNull("a screen is started from " + from.getClass().getSimpleName(), next[0]);
        try {
            // The class is looked up from the intent's component name and set up with that intent,
            // so the new screen sees the extras it was started with.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Leaves a screen and comes back to the one below, as Back does. */
    private void backTo(Activity top, Activity below) {
        // The top screen is destroyed before the one below is restarted and resumed. The
        // one-second idle lets work posted by either screen run.
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == top) {
                controller.pause().stop().destroy();
            }
        }
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == below) {
                controller.pause().stop().restart().start().resume();
            }
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** First launch: consent is agreed to, storage allowed, and the main screen opens. */
    private MainActivity openMainScreen() throws InterruptedException {
        // The splash shows a consent dialog, and agreeing asks for permissions. These are granted
        // and reported back with result 0 (granted) before the splash starts the main screen.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        started.add(controller);
        Activity splash = controller.get();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.vPrivacy_Agree_Tv).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Granting in the shadow application as well as calling onRequestPermissionsResult keeps
        // later permission checks in line with the reported result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        ShadowLooper.idleMainLooper();
        return (MainActivity) follow(splash);
    }

    private static void pickBirthday(int year, int month, int day, int hour) {
        // The picker is the latest popup's content view, and its last child is clicked as the
        // confirm control.
        LunarDateTimeView picker = (LunarDateTimeView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        // Sets the solar date and hour directly instead of scrolling through the wheels.
        picker.updateDate(LunarDateTimeView.TYPE_SOLAR, year, month, day, hour);
        picker.getChildAt(picker.getChildCount() - 1).performClick();
    }

    /** 王, 女, 2020-05-12 08:00 from tab 0; the case is posted and its tier list opens. */
    private Activity createCase(MainActivity main, boolean single) throws InterruptedException {
        ((TextView) main.findViewById(R.id.vFirstNameEdt)).setText("王");
        main.findViewById(R.id.radio_btn_female).performClick();
        // A single-name case is chosen through the name-count dialog. Otherwise the form's own
        // default count is kept.
        if (single) {
            main.findViewById(R.id.vSecondNameCountEdt).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.vSingleNameRb).performClick();
        }
        main.findViewById(R.id.vBirthdayEdt).performClick();
        pickBirthday(2020, 5, 12, 8);
        main.findViewById(R.id.vSaveBtn).performClick();
        // Saving starts the tier list, which follow() opens and returns.
        Activity list = follow(main);
        assertTrue(list instanceof NameDisplayAndPayActivity);
        return list;
    }

    /**
     * Depth-first search for the first shown view matching both id and type; an id of 0 or a null
     * type matches anything. A view that isn't shown can't match, and neither can its children,
     * because isShown also checks the parents.
     */
    private static View find(View view, int id, Class<?> type) {
        if ((id == 0 || view.getId() == id) && (type == null || type.isInstance(view)) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theDashboardShowsTheNewCaseAndItsBannerOpensTheListOnThatTier() throws Exception {
        MainActivity main = openMainScreen();
        Activity list = createCase(main, true);
        // Coming back from the tier list resumes main, whose tab 0 then loads the new case's
        // dashboard.
        backTo(list, main);

        // Tab 0 is now the case's dashboard, with the case and its five elements.
        waitFor(() -> main.findViewById(R.id.vGuideWoodValueTv) != null);
        assertEquals("女", ((TextView) main.findViewById(R.id.vUserGender)).getText().toString());
        assertEquals("30%", ((TextView) main.findViewById(R.id.vGuideWoodValueTv)).getText().toString());
        // The chart is asked for the hour entered, whatever the device's time zone.
        assertEquals("2020-05-12 08", chartBirthdays.get(chartBirthdays.size() - 1));
        // The top bar's entries (我的档案, 添加姓名) take their height.
        assertTrue(((ViewGroup) main.findViewById(R.id.vTopBarLeft)).getChildAt(0).getHeight() > 0);

        RecyclerView blocks = main.findViewById(R.id.vRecyclerView);
        // Position 1 holds the ad block. Scrolling there creates its views, so find can reach the
        // banner image.
        blocks.scrollToPosition(1);
        waitFor(() -> find(blocks, R.id.vAdBlockContentImage, null) != null);
        find(blocks, R.id.vAdBlockContentImage, null).performClick();
        Activity tier = follow(main);
        ViewPager pager = tier.findViewById(R.id.container);
        // Page 1 is the dajiming tier, the second entry in the /qmjm/v2/pay answer.
        waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aDashboardWhoseChartFailedShowsItsBannerAndTheCaseOnTheNextLoad() throws Exception {
        MainActivity main = openMainScreen();
        Activity list = createCase(main, true);
        // Set only after the case is created, so the chart request made on the way back to main is
        // the one that fails.
        failChart = true;
        backTo(list, main);

        // Waits until the failed request has cleared the flag and the banner block is shown. This
        // proves the banner appears even though the chart failed.
        waitFor(() -> !failChart && main.findViewById(R.id.vRecyclerView) != null
                && find(main.findViewById(R.id.vRecyclerView), R.id.vAdBlockContentImage, null) != null);
        assertNotNull(find(main.findViewById(R.id.vRecyclerView), R.id.vAdBlockContentImage, null));
        // Reloading tab 0 sends another chart request, which now succeeds and fills in the wood
        // value.
        main.refreshFragment(0);
        waitFor(() -> main.findViewById(R.id.vGuideWoodValueTv) != null);
        assertEquals("30%", ((TextView) main.findViewById(R.id.vGuideWoodValueTv)).getText().toString());
    }

    @Test
    public void ratingTheAppFromTheFreeListCountsAfterAStayInTheMarket() throws Exception {
        MainActivity main = openMainScreen();
        Activity list = createCase(main, false);
        RecyclerView names = list.findViewById(R.id.list);
        // Once its names are in, the free list ends with the row that asks for a rating.
        waitFor(() -> {
            // Scrolling to the last item on each pass brings the rating row into view once the
            // names have loaded.
            names.scrollToPosition(names.getAdapter().getItemCount() - 1);
            return list.findViewById(R.id.vNameListComment) != null;
        });

        list.findViewById(R.id.vNameListComment).performClick();
        Intent market = shadowOf(list).getNextStartedActivity();
        assertTrue(market.getDataString().startsWith("market://details"));
        // The tier list's controller is the last one added to started, because follow() opened it
        // last.
        ActivityController<? extends Activity> controller = started.get(started.size() - 1);
        controller.pause().stop();
        // A rating counts after six seconds away, on the device's clock.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        // Coming back after the clock has moved on makes the screen toast success and store the
        // commented flag.
        controller.restart().start().resume();
        ShadowLooper.idleMainLooper();

        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserPreferences.getInstance().isCommented());
    }

    @Test
    public void theTierListStillListsTheCaseAfterTheScreenTurns() throws Exception {
        MainActivity main = openMainScreen();
        Activity list = createCase(main, true);
        waitFor(() -> list.findViewById(R.id.btn_analysis) != null);
        ActivityController<? extends Activity> controller = null;
        // Picks the tier list's controller out of those opened.
        for (ActivityController<? extends Activity> c : started) {
            controller = c.get() == list ? c : controller;
        }
        // recreate rebuilds the activity as a rotation would, and the new instance must show the
        // case's names again.
        Activity turned = controller.recreate().get();
        waitFor(() -> turned.findViewById(R.id.btn_analysis) != null);
        assertNotNull(turned.findViewById(R.id.btn_analysis));
    }

    @Test
    public void aListedNameOpensItsAnalysisWhoseTabsMoveThePages() throws Exception {
        MainActivity main = openMainScreen();
        Activity list = createCase(main, true);
        // the first load lists the names, with no retry asked for
        waitFor(() -> list.findViewById(R.id.btn_analysis) != null);
        // A NetworkTipsDialog as the latest dialog would mean the first load had asked for a
        // retry.
        assertFalse("the first load asks for a retry", ShadowDialog.getLatestDialog() instanceof NetworkTipsDialog);
        list.findViewById(R.id.btn_analysis).performClick();

        Activity analysis = follow(list);
        assertTrue(analysis instanceof NameAnalysisActivity);
        ViewPager pager = analysis.findViewById(R.id.container);
        // One page per title in the tab array that has no sancai entry.
        String[] titles = analysis.getResources().getStringArray(R.array.name_analysis_tabs_title_without_sancai);
        assertEquals(titles.length, pager.getAdapter().getCount());
        // On the default screen the pages take a height under the tabs, and the first one is seen.
        assertTrue(pager.getHeight() > 0);
        assertTrue(pager.getChildAt(0).getGlobalVisibleRect(new Rect()));
        // The tab layout's first child holds one view per tab, so clicking its third child selects
        // page 2.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) analysis.findViewById(R.id.tl_top)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void theSoundTabShowsEachTableUnderItsOwnTitle() throws Exception {
        MainActivity main = openMainScreen();
        Activity list = createCase(main, true);
        waitFor(() -> list.findViewById(R.id.btn_analysis) != null);
        list.findViewById(R.id.btn_analysis).performClick();
        Activity analysis = follow(list);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) analysis.findViewById(R.id.tl_top)).getChildAt(0);
        // Tab 3 is the sound tab. The wait lasts until the ShenMu table has a holder at position
        // 2, which headerOf reads.
        tabs.getChildAt(3).performClick();
        View page = analysis.getWindow().getDecorView();
        waitFor(() -> find(page, R.id.rv_ShenMu, null) != null
                && ((RecyclerView) find(page, R.id.rv_ShenMu, null)).findViewHolderForAdapterPosition(2) != null);

        // The header row's last cell names the table: tones under 音律分析, initials under 发音点评.
        assertEquals("音律", headerOf((RecyclerView) find(page, R.id.rv_yinlvZiXing, null)));
        assertEquals("声母音律", headerOf((RecyclerView) find(page, R.id.rv_ShenMu, null)));
    }

    /**
     * Returns the text of the row at adapter position 2, which these assertions treat as the
     * table's header cell.
     */
    private static String headerOf(RecyclerView table) {
        return ((TextView) table.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_bazipan_content))
                .getText().toString();
    }

    @Test
    public void analysingOnesOwnNameIsRecordedAndListedInTheHistory() throws Exception {
        MainActivity main = openMainScreen();
        // Tab 1 holds the form for analysing one's own name.
        main.selectTab(1);
        ShadowLooper.idleMainLooper();
        ((TextView) main.findViewById(R.id.InputUserInfo_etFamilyName)).setText("王");
        ((TextView) main.findViewById(R.id.InputUserInfo_etName)).setText("一");
        main.findViewById(R.id.InputUserInfo_rbMale).performClick();
        main.findViewById(R.id.InputUserInfo_tvBirthday).performClick();
        pickBirthday(1990, 3, 15, 14);
        // btn_save is found by search because the window can hold more than one; the first shown
        // one is clicked.
        find(main.getWindow().getDecorView(), R.id.btn_save, null).performClick();
        Activity analysis = follow(main);
        assertTrue(analysis instanceof NameAnalysisActivity);
        // Opening the analysis posts one record to /qmjm/record/names, and exactly one must
        // arrive.
        waitFor(() -> !analysed.isEmpty());
        assertEquals(1, analysed.size());
        backTo(analysis, main);

        // The history screen lists that record back from a GET to the same path.
        find(main.getWindow().getDecorView(), R.id.InputAnalysis_tvJieMingRecord, null).performClick();
        Activity history = follow(main);
        assertTrue(history instanceof NameAnalysisRecordActivity);
        RecyclerView rows = (RecyclerView) find(history.getWindow().getDecorView(), R.id.vRecyclerView, null);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aSecondAlgorithmCheckAfterAnOldRecordStillChoosesTheOldAlgorithm() throws Exception {
        MainActivity main = openMainScreen();
        // the record list is asked of the pay centre's host
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson("{\"list\":[{\"forward_domains\":"
                + "[\"https://api.paycenter.example\"],\"target_domain\":\"http://127.0.0.1:" + server.getPort() + "\"}]}",
                MMCHostBean.MMCHostListData.class));
        // a case saved before the online cutoff (2022-02-21)
        records.add("{\"id\":\"r0\",\"family_name\":\"王\",\"created_at\":\"2021-06-01 10:00:00\"}");
        // Each callback adds its decision. Both calls, the second included, must answer true.
        List<Boolean> decisions = new ArrayList<>();

        HomeRepository.INSTANCE.requestIsOldSuanFa(main, old -> {
            decisions.add(old);
            return Unit.INSTANCE;
        });
        waitFor(() -> decisions.size() == 1);
        // The second check starts only after the first has answered, so the two don't overlap.
        HomeRepository.INSTANCE.requestIsOldSuanFa(main, old -> {
            decisions.add(old);
            return Unit.INSTANCE;
        });
        waitFor(() -> decisions.size() == 2);

        assertEquals(List.of(true, true), decisions);
    }

    @Test
    public void aPopularityAnswerThatComesAfterTheAnalysisClosedIsLeftUnshown() throws Exception {
        // Set before any screen opens, so the dispatcher holds the popularity answer as soon as it
        // is asked for.
        popularHeld = new CountDownLatch(1);
        MainActivity main = openMainScreen();
        Activity list = createCase(main, true);
        waitFor(() -> list.findViewById(R.id.btn_analysis) != null);
        list.findViewById(R.id.btn_analysis).performClick();
        Activity analysis = follow(list);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) analysis.findViewById(R.id.tl_top)).getChildAt(0);
        // Clicking the last tab is what sends the popularity request.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        waitFor(() -> popularAsked);
        assertTrue(popularAsked);

        // Back before the answer is in; it then comes to a tab that has no view any more.
        backTo(analysis, list);
        // Released only after the analysis is destroyed. Two seconds of idling give the late
        // answer time to arrive and be handled.
        popularHeld.countDown();
        long end = System.currentTimeMillis() + 2_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Passing means the late answer was handled without throwing and the screen stayed
        // destroyed.
        assertTrue(analysis.isDestroyed());
    }

    @Test
    public void aClosedTierListNoLongerWatchesTheCollectedNames() throws Exception {
        MainActivity main = openMainScreen();
        Activity list = createCase(main, true);
        waitFor(() -> list.findViewById(R.id.btn_analysis) != null);
        ShadowContentResolver resolver = shadowOf(list.getContentResolver());
        // While it is open, the tier list has an observer registered on the collection URI.
        assertFalse(resolver.getContentObservers(NameCollectProvider.CONTENT_URI).isEmpty());

        backTo(list, main);
        // Destroying the tier list through backTo must remove that observer.
        assertTrue(resolver.getContentObservers(NameCollectProvider.CONTENT_URI).isEmpty());
    }
}
