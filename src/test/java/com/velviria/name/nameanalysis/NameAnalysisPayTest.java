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

import com.lzy.okgo.MMCHttp;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.pay.PayManager2;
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
 * The in-depth name report's pay screen against a local server: the test's HTTP client sends the
 * analysis host's https requests to it over plain http.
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
        server.shutdown();
        // The next test in this process gets a client that sends requests where they are addressed.
        MMCHttp.getInstance().setOkHttpClient(new OkHttpClient());
    }

    private static String encrypt(String json) throws Exception {
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("abcdefghijklmnop".getBytes(), "AES"),
                new IvParameterSpec("abcdefghijklmnop".getBytes()));
        return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
    }

    private static UserCaseBean userCase() {
        UserCaseBean userCase = new UserCaseBean();
        userCase.setFamilyName("李");
        userCase.setGivenName("明");
        userCase.setGender(1);
        Calendar birth = Calendar.getInstance();
        birth.set(2020, Calendar.MAY, 12, 8, 0, 0);
        userCase.setBirthday(birth.getTimeInMillis(), UserCaseBean.Birthday.DateType.Solar,
                UserCaseBean.Birthday.AccurateTime.Known);
        return userCase;
    }

    private static ActivityController<NameAnalysisPayActivity> openPayScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameAnalysisPayActivity.class);
        intent.putExtra("recordId", "r-1");
        intent.putExtra("userCase", userCase());
        return Robolectric.buildActivity(NameAnalysisPayActivity.class, intent).setup();
    }

    /** The report as the server sends it; each module has one detail with two paragraphs. */
    private static String report() throws Exception {
        String module = "{\"title\":\"t\",\"index\":0,\"data\":{\"head\":\"h\",\"description\":["
                + "{\"title\":\"d\",\"subtitle\":\"s\",\"content\":[\"一\",\"二\"]}]}}";
        String report = "{\"xing_ming_ji_xiong_ping_ding\":{\"title\":\"吉\",\"level\":\"大吉\",\"xi_yong_shen_dec\":\"木\","
                + "\"we_chat\":\"\",\"explain\":[],\"ping_yu\":{\"title\":\"评\",\"content\":\"好\"},\"info\":{\"shi_shen\":{\"year\":\"\",\"month\":\"\",\"day\":\"\",\"hour\":\"\"},"
                + "\"word\":[{\"zi\":\"李\",\"word\":\"li\",\"wuxing\":\"木\",\"bi_hua\":7},{\"zi\":\"明\",\"word\":\"ming\",\"wuxing\":\"火\",\"bi_hua\":8}]}},"
                + "\"love\":" + module + ",\"shi_ye\":" + module + ",\"tou_zi\":" + module + ",\"gui_ren\":" + module + ",\"ji_yu\":" + module + ","
                + "\"wu_ge_info\":[],"
                + "\"yunshi\":{\"self\":{\"username\":\"李明\",\"gender\":\"男\",\"solar_text\":\"2020年5月12日\",\"lunar_text\":\"庚子年四月二十\","
                + "\"ba_zi\":[\"庚子\",\"辛巳\",\"丁卯\",\"甲辰\"]}}}";
        return "{\"data\":\"" + encrypt(report) + "\"}";
    }

    @Test
    public void thePayScreenShowsTheAnalysedNameAndItsBaZi() throws Exception {
        server.enqueue(new MockResponse().setBody(report()));

        Activity activity = openPayScreen().get();
        LoginTestServer.waitFor(() -> "李明".contentEquals(((TextView) activity.findViewById(R.id.NameAnalysisPay_tvNameValue)).getText()));

        assertEquals("李明", ((TextView) activity.findViewById(R.id.NameAnalysisPay_tvNameValue)).getText().toString());
        assertEquals("庚子、辛巳、丁卯、甲辰", ((TextView) activity.findViewById(R.id.NameAnalysisPay_tvBaziValue)).getText().toString());
        TextView pay = activity.findViewById(R.id.NameAnalysisPay_tvPay);
        assertTrue(pay.isShown() && pay.length() > 0);
        RecordedRequest request = server.takeRequest();
        assertEquals("/qmjm/xmxg/analyse", request.getRequestUrl().encodedPath());
        assertEquals("明", request.getRequestUrl().queryParameter("given_name"));
    }

    @Test
    public void thePaidReportListsEachModuleWithItsDetails() throws Exception {
        String body = report();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().startsWith("/qmjm/xmxg/analyse") ? new MockResponse().setBody(body)
                        : new MockResponse().setResponseCode(404);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameAnalysisResultActivity.class);
        intent.putExtra("userCase", userCase());
        Activity activity = Robolectric.buildActivity(NameAnalysisResultActivity.class, intent).setup().get();
        ViewGroup modules = activity.findViewById(R.id.NameAnalysisResult_llModuleAnalysisContainer);
        LoginTestServer.waitFor(() -> modules.getChildCount() == 5);

        assertEquals(5, modules.getChildCount());
        ViewGroup details = modules.getChildAt(0).findViewById(R.id.ModuleAnalysis_llDetail);
        assertEquals(1, details.getChildCount());
    }

    @Test
    public void anUnpaidReportClosesThePayScreenWithTheServerMessage() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"code\":40001,\"msg\":\"该名字已解析\"}"));

        Activity activity = openPayScreen().get();
        LoginTestServer.waitFor(() -> activity.findViewById(R.id.NameAnalysisPay_clPay).getVisibility() == View.GONE);

        assertEquals(View.GONE, activity.findViewById(R.id.NameAnalysisPay_clPay).getVisibility());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("该名字已解析", ((TextView) dialog.findViewById(R.id.NameAnalysisError_tvTips)).getText().toString());
        assertEquals("去解析", ((TextView) dialog.findViewById(R.id.NameAnalysisError_tvGoJieXi)).getText().toString());
        dialog.findViewById(R.id.NameAnalysisError_tvGoJieXi).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
