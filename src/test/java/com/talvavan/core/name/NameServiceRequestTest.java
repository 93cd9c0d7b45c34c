/*
 * Drives three request adapters of the name service, for names, xiyongshen and archives, against a
 * MockWebServer and checks both the query each one sends and what it hands to its callback. Each
 * test queues canned answers, calls an adapter with a collecting callback, then polls the main
 * looper until the callback or a dialog appears before reading the recorded request. Encrypted
 * answers are built with encrypt, so the adapters' decryption is exercised end to end. setUp must
 * keep its order, because the forwarding table needs the running server's port and the adapters
 * need HTTP, pay and an activity ready.
 */
package com.talvavan.core.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.lib.base.R;
import com.talvavan.core.name.repository.requestadapter.NameHamcArchives;
import com.talvavan.core.name.repository.requestadapter.NameHamcXiyongshen;
import com.talvavan.core.name.repository.ui.TipsConfirmDialog;
import com.talvavan.lib.base.name.bean.ApiResultArchivesBean2;
import com.talvavan.lib.base.name.bean.ApiXiyongshenBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.pay.PayManager2;
import com.tencent.mmkv.MMKV;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.JsonResolveUtil;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import org.junit.After;
import org.junit.Before;
import com.talvavan.core.name.repository.requestadapter.NameHamcNames;
import com.talvavan.lib.base.name.bean.NamesApiBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The name service's request adapters against a local server: the app's host forwarding points the
 * naming API host at it, and pay is initialised in sandbox mode so the requests go over http.
 */
@RunWith(RobolectricTestRunner.class)
public class NameServiceRequestTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which tearDown
     * shuts down.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Host for the adapters, which take a FragmentActivity, and for the tip dialog the
     * empty-answer test looks for.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // Must start before its host name and port are read into the forwarding table below.
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MMCHttp.getInstance().init(app).setOkHttpClient(new OkHttpClient());
        // Maps the naming API host onto the local server's host and port, so the adapters' own
        // URLs reach this server.
        String hosts = "{\"list\":[{\"forward_domains\":[\"api.platform.example\"],\"target_domain\":\""
                + server.getHostName() + ":" + server.getPort() + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(hosts, MMCHostBean.MMCHostListData.class));
        // The user name given here reappears in the hmac Authorization header checked in the
        // xiyongshen test.
        PayManager2.init(true, "test-user", "test-secret", null);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Surname 李, given name 明 and gender 1; the requests below send these as family_name, name 李明
     * and gender male.
     */
    private static UserCaseBean maleCase() {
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

    /**
     * The answer's data field as the server sends it: AES/CBC without padding, zero-filled, Base64.
     */
    private static String encrypt(String json) throws Exception {
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        // Rounds the length up to a multiple of 16, the block size NoPadding requires, filling
        // with zero bytes: 20 bytes become (20 + 15) / 16 * 16 = 32, and 32 bytes stay 32.
        byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("abcdefghijklmnop".getBytes(), "AES"),
                new IvParameterSpec("abcdefghijklmnop".getBytes()));
        return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls for up to 30 seconds, idling the main looper each round so callbacks the adapters
        // post there can run; on timeout it returns without failing and the assertions that follow
        // report it.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Names of a tier: the case's surname, birth hour, gender and the tier's module are asked for. */
    @Test
    public void aTiersNamesAreFetchedForTheCase() throws Exception {
        String bean = "{\"name\":[{\"hanzi\":\"李明轩\",\"pinyin\":\"li ming xuan\",\"wuxing\":\"木水土\"}]}";
        server.enqueue(new MockResponse().setBody("{\"data\":\"" + encrypt(bean) + "\"}"));
        List<Object> results = new ArrayList<>();

        UserCaseBean userCase = maleCase();
        // Double size is sent as is_single=0, asserted below.
        userCase.setSize(UserCaseBean.Size.Double);
        new NameHamcNames(activity).fetchNames(userCase, "dajiming", results::add, true);
        waitFor(() -> !results.isEmpty());

        // Reached only after the callback has arrived, so the request is already recorded and
        // takeRequest does not wait.
        RecordedRequest request = server.takeRequest();
        assertEquals("/algorithm/v2/qiming", request.getRequestUrl().encodedPath());
        assertEquals("李", request.getRequestUrl().queryParameter("family_name"));
        // The birth set in maleCase, 12 May 2020 at 08:00, is sent as the date plus the hour only.
        assertEquals("2020-05-12 08", request.getRequestUrl().queryParameter("birthday"));
        assertEquals("male", request.getRequestUrl().queryParameter("gender"));
        assertEquals("dajiming", request.getRequestUrl().queryParameter("module"));
        assertEquals("0", request.getRequestUrl().queryParameter("is_single"));
        // The hanzi read back equals the one in the encrypted body, so the adapter decrypted and
        // parsed the answer.
        assertEquals("李明轩", ((NamesApiBean) results.get(0)).getName().get(0).getHanzi());
    }

    @Test
    public void xiyongshenIsFetchedSignedAndDecrypted() throws Exception {
        String bean = "{\"data\":{\"yongShenText\":\"木\",\"xiShenText\":\"水\",\"gender\":1}}";
        server.enqueue(new MockResponse().setBody("{\"data\":\"" + encrypt(bean) + "\"}"));
        List<Object> results = new ArrayList<>();

        new NameHamcXiyongshen(activity).fetchXiyongshen(maleCase(), results::add, true);
        waitFor(() -> !results.isEmpty());

        RecordedRequest request = server.takeRequest();
        assertEquals("/algorithm/v2/bazi/base", request.getRequestUrl().encodedPath());
        assertEquals("李明", request.getRequestUrl().queryParameter("name"));
        assertEquals("male", request.getRequestUrl().queryParameter("gender"));
        assertEquals("baseinfo,bazipaipan,wuxing,xiyongshen", request.getRequestUrl().queryParameter("filter"));
        // Only the start of the header is checked: the username is the one given to
        // PayManager2.init in setUp.
        assertTrue(request.getHeader("Authorization").startsWith("hmac username=\"test-user\""));
        ApiXiyongshenBean.DataBean data = ((ApiXiyongshenBean) results.get(0)).getData();
        assertEquals("木", data.getYongShenText());
        assertEquals("水", data.getXiShenText());
    }

    @Test
    public void anEmptyAnswerShowsTheNoDataTipInsteadOfCallingBack() throws Exception {
        // An empty data string, so there is nothing to decrypt.
        server.enqueue(new MockResponse().setBody("{\"data\":\"\"}"));
        List<Object> results = new ArrayList<>();

        new NameHamcXiyongshen(activity).fetchXiyongshen(maleCase(), results::add, true);
        // Waits for the dialog rather than the callback, which in this case is never called.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipsConfirmDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TipsConfirmDialog);
        assertEquals("很抱歉，没有相关的数据…",
                ((TextView) dialog.findViewById(R.id.naming_tv_tips)).getText().toString());
        // Once the tip is shown, the callback must not have been called at all.
        assertTrue(results.isEmpty());
    }

    /** The archive sync after login names the user by the access token; a visitor's names none. */
    @Test
    public void theArchiveSyncNamesTheLoggedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginMsgHandler login = LoginMsgHandler.getMsgHandler();
        String token = "{\"access_token\":\"at-1\",\"expire_in\":86400,\"refresh_token\":\"rt-1\",\"login_time\":"
                + System.currentTimeMillis() + "}";
        // Stores a token and an empty user profile so the first sync runs as a logged-in user.
        login.saveToken(app, token, JsonResolveUtil.convertToToken(token));
        login.saveUserInfo(app, "{}", new TalvavanUserInFo());
        // Answers are served in queue order: the first sync gets the success, the second, sent
        // after logout, the 401.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":{\"id\":\"1\"}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":401,\"msg\":\"请先登录\"}"));
        List<Object> results = new ArrayList<>();

        new NameHamcArchives(activity).fetchArchives(results::add);
        waitFor(() -> !results.isEmpty());
        // Logs out between the two syncs, so the second request goes out as a visitor.
        login.clearLoginData(app);
        new NameHamcArchives(activity).fetchArchives(results::add);
        // The second callback is awaited by count, because its value is null and would not show up
        // as a non-empty list.
        waitFor(() -> results.size() > 1);

        RecordedRequest synced = server.takeRequest();
        assertEquals("/qmjm/v2/archives/sync", synced.getRequestUrl().encodedPath());
        assertEquals("at-1", synced.getHeader("access_token"));
        assertTrue(results.get(0) instanceof ApiResultArchivesBean2);
        // The second recorded request is the visitor's, sent without an access_token header, and
        // its 401 answer reaches the callback as null.
        assertNull(server.takeRequest().getHeader("access_token"));
        assertNull(results.get(1));
    }
}
