/*
 * Tests the name-analysis pay screen and the paid report reached through the order list, against a
 * MockWebServer. setUp installs an OkHttp client whose interceptor sends every request over http
 * to the server's host and port, sets the online app id and initialises pay in sandbox mode.
 * tearDown restores a plain client for later tests in the same process. Report bodies are built as
 * JSON, encrypted with AES/CBC and wrapped in a base64 data field. The first test flips a shared
 * paid flag, so one dispatcher serves the unpaid report first and then the paid report and the
 * order.
 */
package com.velviria.name.nameanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.MMCHttp;
import com.talvavan.appqingmingjieming.ui.activity.OrderTypesActivity;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.pay.PayManager2;
import com.talvavan.service.manager.ServiceManager;
import com.talvavan.service.name.nameanalyisis.NameAnalysisService;
import com.tencent.mmkv.MMKV;
import com.velviria.name.nameanalysis.ui.activity.NameAnalysisPayActivity;
import com.velviria.name.nameanalysis.ui.activity.NameAnalysisResultActivity;
import com.velviria.talvavan.login.LoginTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import oms.mmc.tools.OnlineData;

/**
 * The in-depth name report's pay screen and, once its order is paid, the report from 我的订单 against a
 * local server: the test's HTTP client sends the analysis and order hosts' https requests to it over
 * plain http.
 */
@RunWith(RobolectricTestRunner.class)
public class NameAnalysisPayTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        HttpUrl local = server.url("/");
        MMCHttp.getInstance().init(app).setOkHttpClient(new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder().scheme("http").host(local.host()).port(local.port()).build())
                        .build()))
                .build());
        OnlineData.getInstance().setAppId("1001");
        PayManager2.init(true, "test-user", "test-secret", null);
    }

    @After
    public void tearDown() throws Exception {
        // Shut down before the client is reset, so nothing of this test reaches the next one's
        // server.
        server.shutdown();
        // The next test in this process gets a client that sends requests where they are addressed.
        MMCHttp.getInstance().setOkHttpClient(new OkHttpClient());
    }

    /**
     * Returns the base64 of the AES/CBC ciphertext; the same 16 ASCII bytes serve as key and IV.
     */
    private static String encrypt(String json) throws Exception {
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        // NoPadding needs a multiple of 16 bytes, so the plaintext is padded with zero bytes: 20
        // bytes become (20+15)/16*16 = 32, and 32 stay 32.
        byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("abcdefghijklmnop".getBytes(), "AES"),
                new IvParameterSpec("abcdefghijklmnop".getBytes()));
        return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
    }

    /**
     * Born 1995-08-20 10:00 on the solar calendar with a known time; the analyse request must
     * carry the birthday as 199508201000. Calendar.set leaves the current milliseconds, which do
     * not change that minute-level value.
     */
    private static UserCaseBean userCase() {
        UserCaseBean userCase = new UserCaseBean();
        userCase.setFamilyName("李");
        userCase.setGivenName("明华");
        userCase.setGender(1);
        Calendar birth = Calendar.getInstance();
        birth.set(1995, Calendar.AUGUST, 20, 10, 0, 0);
        userCase.setBirthday(birth.getTimeInMillis(), UserCaseBean.Birthday.DateType.Solar,
                UserCaseBean.Birthday.AccurateTime.Known);
        return userCase;
    }

    /**
     * recordId r-1 is the id the order and the record in the first test refer to.
     */
    private static ActivityController<NameAnalysisPayActivity> openPayScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameAnalysisPayActivity.class);
        intent.putExtra("recordId", "r-1");
        intent.putExtra("userCase", userCase());
        return Robolectric.buildActivity(NameAnalysisPayActivity.class, intent).setup();
    }

    /**
     * The report as the server sends it: unpaid without its paid modules, paid with each module, which
     * has one detail with two paragraphs.
     */
    private static String report(boolean paid) throws Exception {
        // One module has one description with two paragraphs; the paid report adds five of them
        // (love, shi_ye, tou_zi, gui_ren, ji_yu), which is the five module views the first test
        // waits for.
        String module = "{\"title\":\"t\",\"index\":0,\"data\":{\"head\":\"h\",\"description\":["
                + "{\"title\":\"d\",\"subtitle\":\"s\",\"content\":[\"一\",\"二\"]}]}}";
        String report = "{\"xing_ming_ji_xiong_ping_ding\":{\"title\":\"吉\",\"level\":\"大吉\",\"xi_yong_shen_dec\":\"木\","
                + "\"we_chat\":\"\",\"explain\":[],\"ping_yu\":{\"title\":\"评\",\"content\":\"好\"},\"info\":{\"shi_shen\":{\"year\":\"\",\"month\":\"\",\"day\":\"\",\"hour\":\"\"},"
                + "\"word\":[{\"zi\":\"李\",\"word\":\"li\",\"wuxing\":\"火\",\"bi_hua\":7},{\"zi\":\"明\",\"word\":\"ming\",\"wuxing\":\"火\",\"bi_hua\":8},"
                + "{\"zi\":\"华\",\"word\":\"hua\",\"wuxing\":\"木\",\"bi_hua\":14}]}},"
                + (paid ? "\"love\":" + module + ",\"shi_ye\":" + module + ",\"tou_zi\":" + module + ",\"gui_ren\":" + module
                + ",\"ji_yu\":" + module + "," : "")
                + "\"wu_ge_info\":[],"
                + "\"yunshi\":{\"self\":{\"username\":\"李明华\",\"gender\":\"男\",\"solar_text\":\"1995年8月20日\",\"lunar_text\":\"乙亥年七月二十五\","
                + "\"ba_zi\":[\"乙亥\",\"甲申\",\"癸未\",\"丁巳\"]}}}";
        // The encrypted report is the string value of data.
        return "{\"data\":\"" + encrypt(report) + "\"}";
    }

    /** A page of the order server's list. */
    private static String page(String item) {
        // A single page, current 1 of 1; an empty item gives an empty list.
        return "{\"list\":[" + item + "],\"meta\":{\"page\":{\"current\":1,\"total_page\":1}}}";
    }

    /** The screen that the given one started. */
    private static Activity follow(Activity from) throws Exception {
        // Consumes the started intent and builds and sets up the activity of its class.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    @Test
    public void unpaidThePayScreenOffersTheReportAndItsPaidOrderOpensTheWholeReportFromMyOrders() throws Exception {
        // An array so the dispatcher's anonymous class can read a value the test changes later.
        boolean[] paid = {false};
        String unpaidReport = report(false);
        String paidReport = report(true);
        String order = "{\"order_id\":\"o-1\",\"status\":\"paid\",\"subject\":\"姓名详批\",\"record_id\":\"r-1\","
                + "\"created_at\":\"2024-05-01 10:00:00\",\"products\":{\"list\":[{\"id\":\"100360024\"}]}}";
        String record = "{\"id\":\"r-1\",\"family_name\":\"李\",\"given_name\":\"明华\",\"gender\":\"male\","
                + "\"birthday\":\"19950820100000\",\"calendar_type\":\"solar\",\"default_hour\":\"no\"}";
        // Written on the server's dispatcher thread and read on the test thread.
        List<String> asked = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // Records each analyse call's given name and birthday, so the test can check what
                // the pay and result screens asked for.
                if (path.equals("/qmjm/xmxg/analyse")) {
                    asked.add(request.getRequestUrl().queryParameter("given_name") + " "
                            + request.getRequestUrl().queryParameter("birthday"));
                    return new MockResponse().setBody(paid[0] ? paidReport : unpaidReport);
                }
                // Orders are empty until paid is set; records are served every time; any other
                // path gets 404.
                return path.equals("/order_app/orders") ? new MockResponse().setBody(page(paid[0] ? order : ""))
                        : path.equals("/order_app/records") ? new MockResponse().setBody(page(record))
                        : new MockResponse().setResponseCode(404);
            }
        });

        // Unpaid: the report comes without its paid modules, and the pay screen shows the name and its
        // bazi with the pay button.
        Activity activity = openPayScreen().get();
        // Waits for the name, which the screen shows only after the unpaid report has been
        // decrypted.
        LoginTestServer.waitFor(() -> "李明华".contentEquals(((TextView) activity.findViewById(R.id.NameAnalysisPay_tvNameValue)).getText()));

        assertEquals("李明华", ((TextView) activity.findViewById(R.id.NameAnalysisPay_tvNameValue)).getText().toString());
        // The four bazi pillars of the report, joined by 、.
        assertEquals("乙亥、甲申、癸未、丁巳", ((TextView) activity.findViewById(R.id.NameAnalysisPay_tvBaziValue)).getText().toString());
        TextView pay = activity.findViewById(R.id.NameAnalysisPay_tvPay);
        assertTrue(pay.isShown() && pay.length() > 0);
        // The first analyse call carried the given name and the birthday down to the minute.
        assertEquals("明华 199508201000", asked.get(0));

        // Paid: 我的订单 → 姓名分析订单 lists the order, and tapping it opens the whole report of its record
        // (which the main screen loads when it starts).
        paid[0] = true;
        NameAnalysisService service = ServiceManager.getInstance().getNameAnalysisService();
        // Reloads the records so that r-1, which the order refers to, is known before the order
        // list opens.
        service.refreshAnalysisRecordList(RuntimeEnvironment.getApplication());
        LoginTestServer.waitFor(() -> service.getRecordModelById("r-1") != null);
        Activity orderTypes = Robolectric.buildActivity(OrderTypesActivity.class).setup().get();
        // The name-analysis entry of the order types starts the order list, which follow then
        // builds.
        orderTypes.findViewById(R.id.tv_order_name_analysis).performClick();
        Activity orders = follow(orderTypes);
        RecyclerView list = orders.findViewById(R.id.list);
        // Waits for exactly one bound item; a view type of 0 or more shows the row is an order.
        LoginTestServer.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) >= 0);
        // Without a measure and layout pass the list has no child views to click; 1080×1920 gives
        // room for the row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // Tapping the order starts the result screen, which asks for the report again; now that
        // paid is set, it gets the full report.
        Activity result = follow(orders);
        ViewGroup modules = result.findViewById(R.id.NameAnalysisResult_llModuleAnalysisContainer);
        // One child per paid module, five in all.
        LoginTestServer.waitFor(() -> modules.getChildCount() == 5);

        assertTrue(result instanceof NameAnalysisResultActivity);
        assertEquals("明华 199508201000", asked.get(asked.size() - 1));
        assertEquals(5, modules.getChildCount());
        ViewGroup details = modules.getChildAt(0).findViewById(R.id.ModuleAnalysis_llDetail);
        // One detail view for the one description in each module.
        assertEquals(1, details.getChildCount());
    }

    @Test
    public void aRefusedReportClosesThePayScreenWithTheServerMessage() throws Exception {
        // No dispatcher is set in this test, so this queued 400 answers the first request, the
        // analyse call.
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"code\":40001,\"msg\":\"该名字已解析\"}"));

        Activity activity = openPayScreen().get();
        // A refused report hides the pay area.
        LoginTestServer.waitFor(() -> activity.findViewById(R.id.NameAnalysisPay_clPay).getVisibility() == View.GONE);

        assertEquals(View.GONE, activity.findViewById(R.id.NameAnalysisPay_clPay).getVisibility());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("该名字已解析", ((TextView) dialog.findViewById(R.id.NameAnalysisError_tvTips)).getText().toString());
        assertEquals("去解析", ((TextView) dialog.findViewById(R.id.NameAnalysisError_tvGoJieXi)).getText().toString());
        // Tapping 去解析 must finish the pay screen with RESULT_OK.
        dialog.findViewById(R.id.NameAnalysisError_tvGoJieXi).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
