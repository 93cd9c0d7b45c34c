/*
 * Both tests save contact "c1" and make it the default person before opening MiangeActivity, and
 * the @After step deletes it, clears the default and shuts the server down. The first opens on tab
 * 2 and checks the header name, the pager's tab and height, and the sex and birthday lines. The
 * second forwards a host to a mock server whose chart reply is held on a latch until the page is
 * destroyed. It then releases the reply and idles the main looper for a while; the test passes if
 * the reply was sent and no exception came out of that late work.
 */
package oms.mmc.app.eightcharacters.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.lib.base.utils.AppPrefs;
import com.velviria.talvavan.plugin.talvavan_database.control.impl.ContactControl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.slidingmenu.CustomViewPager;
import oms.mmc.app.eightcharacters.tools.ContactRequestBuilder;

@RunWith(RobolectricTestRunner.class)
public class MiangeActivityTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void forgetThePerson() throws Exception {
        server.shutdown();
        ContactControl.getInstance(RuntimeEnvironment.getApplication()).deleteContact("c1");
        AppPrefs.getInstance().setDefaultContactId("");
    }

    /**
     * The personal analysis opens on the tab its "type" extra names (2, wealth) and heads it with
     * the person being analysed, not the example.
     */
    @Test
    public void analysisOpensOnTheRequestedTabForTheCurrentPerson() {
        Context context = RuntimeEnvironment.getApplication();
        // The birthday "19900515103000" reads as year, month, day, hour, minute and second, which
        // the assertions check as 1990年5月15日 and 10时; gender 1 shows as 男.
        ContactControl.getInstance(context).saveContact(ContactRequestBuilder.createContactWrapper("c1", "张三", 1,
                "solar", "19900515103000", 0L, "no", 8, false, "bzpp", ""));
        AppPrefs.getInstance().setDefaultContactId("c1");

        Intent intent = new Intent(context, MiangeActivity.class).putExtra("type", 2);
        MiangeActivity activity = Robolectric.buildActivity(MiangeActivity.class, intent).setup().get();
        // Runs tasks that setup posted, so the header and tabs are filled before they are read.
        ShadowLooper.idleMainLooper();

        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
        CustomViewPager pager = activity.findViewById(R.id.baZiPersonAnalyzeViewPager);
        assertEquals(2, pager.getCurrentItem());
        // the person's card scrolls away above the tabs, so the pages get the screen below them
        assertTrue(pager.getHeight() > activity.getWindow().getDecorView().getHeight() / 2);
        assertEquals("性别：男", ((TextView) activity.findViewById(R.id.baZiUserInfoSex)).getText().toString());
        String birthday = ((TextView) activity.findViewById(R.id.baZiUserInfoBirthday)).getText().toString();
        // The actual text is the failure message; only its start and end are checked, so the
        // middle part may vary.
        assertTrue(birthday, birthday.startsWith("生日：1990年5月15日") && birthday.endsWith("10时"));
    }

    /**
     * The person leaves the analysis on its 婚恋建议 tab before the chart server's answer comes
     * back: the answer that comes after is dropped, and the app goes on.
     */
    @Test
    public void anAnswerThatComesAfterTheMarriagePageIsLeftIsDropped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContactControl.getInstance(context).saveContact(ContactRequestBuilder.createContactWrapper("c1", "张三", 1,
                "solar", "19900515103000", 0L, "no", 8, false, "bzpp", ""));
        AppPrefs.getInstance().setDefaultContactId("c1");
        // The chart is encrypted as the test server sends it: AES/CBC with PKCS5 padding, with the
        // same 16 bytes used as both key and IV.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = "abcdefghijklmnop".getBytes(StandardCharsets.UTF_8);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        // the other analysis pages ask for the same chart: their sections are there, empty
        String chart = "{\"hun_lian_jian_yi\":{\"hun_lian_jian_yi\":{\"ai_qing_fen_xi\":[\"情深\"],\"xi_yong_shen\":\"木\"}},"
                + "\"xing_ge_fen_xi\":{},\"cai_yun_fen_xi\":{},\"jian_kang_yang_sheng\":{},\"shi_ye_fa_zhan\":{}}";
        // NO_WRAP keeps line breaks out of the Base64 text, since it is placed inside a JSON
        // string.
        String data = Base64.encodeToString(cipher.doFinal(chart.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        CountDownLatch left = new CountDownLatch(1);
        AtomicInteger answered = new AtomicInteger();
        // The dispatcher runs on the server's thread, so blocking there delays only the chart
        // reply, not the test thread.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Only the chart path is answered; every other request gets a 404 at once.
                if (!"/algorithm/v1/bazi/paipan".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setResponseCode(404);
                }
                // Holds the reply until the test has destroyed the page, so the answer is sure to
                // arrive after the page is left.
                left.await();
                answered.incrementAndGet();
                // The reply body is {"data": base64 text}, the chart section keys being inside the
                // encrypted text.
                return new MockResponse().setBody(new Gson().toJson(Collections.singletonMap("data", data)));
            }
        });
        server.start();
        // Requests to the forwarded host go to this server over plain http on its own port.
        String hosts = "{\"list\":[{\"forward_domains\":[\"https://api.fortune.example\"],\"target_domain\":\"http://"
                + server.getHostName() + ":" + server.getPort() + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(hosts, MMCHostBean.MMCHostListData.class));

        Intent intent = new Intent(context, MiangeActivity.class).putExtra("type", 3);
        // setup runs the page through create, start and resume; tab 3 is the marriage page, whose
        // loading sends the chart request.
        ActivityController<MiangeActivity> page = Robolectric.buildActivity(MiangeActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        // The page is destroyed while its request is still held by the dispatcher.
        page.pause().stop().destroy();
        left.countDown();
        // Waits up to 10 s for the dispatcher to send the reply; the loop has no body step, only
        // the sleep.
        for (long deadline = System.currentTimeMillis() + 10_000;
                answered.get() == 0 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
        }
        // Fifty passes of 20 ms, about one second, let the late reply's callbacks run against the
        // destroyed page; an exception there fails the test.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // Proves the reply really went out, so the test's passing means the late answer was
        // handled rather than never sent.
        assertTrue(answered.get() > 0);
    }
}
