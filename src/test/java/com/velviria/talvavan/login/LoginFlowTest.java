package com.velviria.talvavan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.fragment.LoginFragment;
import com.velviria.talvavan.login.fragment.ProfileFragment;
import com.velviria.talvavan.login.http.JsonResolveUtil;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;
import com.velviria.talvavan.login.ui.SendErrorFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import oms.mmc.util.MMCAES;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private static final String TOKEN = "{\"data\":{\"access_token\":\"at-1\",\"expire_in\":86400,\"refresh_token\":\"rt-1\"}}";
    private static final String USER = "{\"data\":{\"user_center_id\":\"u-7\",\"id\":\"u-7\",\"nickname\":\"小林\","
            + "\"birthday\":631152000,\"gender\":1,\"phone\":\"13800138000\"}}";

    private final LoginTestServer server = new LoginTestServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server.start(app);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private LoginDisplayActivity openPasswordLogin() {
        LoginMsgHandler.getMsgHandler().getMsgClick().goOldLogin(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        LoginDisplayActivity activity = Robolectric.buildActivity(LoginDisplayActivity.class, intent).setup().get();
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View root = fragment.requireView();
        // the second tab of the login way switches to account and password
        ((ViewGroup) root.findViewById(R.id.talvavan_login_tab)).getChildAt(1).performClick();
        ((EditText) root.findViewById(R.id.talvavan_login_phone_number_et)).setText("lin@example.com");
        ((EditText) root.findViewById(R.id.talvavan_login_password_et)).setText("abc123");
        return activity;
    }

    private static boolean loginBroadcast(List<Intent> intents, int type) {
        for (Intent intent : intents) {
            if ("mmc.talvavan.login.action".equals(intent.getAction())
                    && intent.getIntExtra("talvavan_login_type", 0) == type) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void passwordLoginSavesTokenAndUserAndAnnouncesTheLogin() throws Exception {
        server.answer("POST /auth/user/password", 200, TOKEN);
        server.answer("GET /auth/user/info", 200, USER);
        LoginDisplayActivity activity = openPasswordLogin();
        ((CheckBox) activity.findViewById(R.id.talvavan_quick_checkbox)).setChecked(true);

        activity.findViewById(R.id.talvavan_login_confirm_btn).performClick();
        LoginTestServer.waitFor(() -> loginBroadcast(shadowOf(app).getBroadcastIntents(), 1));

        RecordedRequest login = server.request("POST /auth/user/password");
        assertTrue(login.getHeader("Authorization").startsWith("hmac username=\"test-user\""));
        Map<String, String> form = LoginTestServer.form(login);
        JSONObject secret = new JSONObject(MMCAES.decrypt("AES/CBC/PKCS7Padding", form.get("ciphertext"), false));
        assertEquals("lin@example.com", secret.getString("account"));
        assertEquals("abc123", secret.getString("password"));
        assertEquals("at-1", server.request("GET /auth/user/info").getHeader("access_token"));

        LoginMsgHandler handler = LoginMsgHandler.getMsgHandler();
        assertTrue(handler.isLoggedIn());
        assertEquals("小林", handler.getUserInfo().getNickName());
        assertTrue(loginBroadcast(shadowOf(app).getBroadcastIntents(), 1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginNeedsConsentAndARejectedOrBlockedAccountStaysLoggedOut() throws Exception {
        server.answer("POST /auth/user/password", 400, "{\"code\":304001,\"msg\":\"账号或密码错误\"}");
        LoginDisplayActivity activity = openPasswordLogin();
        View confirm = activity.findViewById(R.id.talvavan_login_confirm_btn);

        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.requests.isEmpty());
        assertEquals(app.getString(R.string.lingji_login_fragment_tip), ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.talvavan_quick_checkbox)).setChecked(true);
        confirm.performClick();
        LoginTestServer.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginMsgHandler.getMsgHandler().isLoggedIn());
        assertFalse(activity.isFinishing());

        server.answer("POST /auth/user/password", 400, "{\"code\":304025,\"msg\":\"账号已冻结\"}");
        confirm.performClick();
        LoginTestServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent appeal = shadowOf(app).getNextStartedActivity();
        assertEquals(SendErrorFragment.class.getName(), appeal.getStringExtra(LoginDisplayActivity.EXTRA_FRAGMENT_CLASS));
        assertFalse(loginBroadcast(shadowOf(app).getBroadcastIntents(), 1));
    }

    @Test
    public void aTokenWithoutItsFieldsIsNotSavedAndAnIncompleteProfileIsAskedFor() throws Exception {
        server.answer("POST /auth/user/password", 200, "{\"data\":{\"access_token\":\"at-1\"}}");
        LoginDisplayActivity activity = openPasswordLogin();
        ((CheckBox) activity.findViewById(R.id.talvavan_quick_checkbox)).setChecked(true);
        activity.findViewById(R.id.talvavan_login_confirm_btn).performClick();
        LoginTestServer.waitFor(() -> app.getString(R.string.talvavan_login_hint_login_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.talvavan_login_hint_login_fail), ShadowToast.getTextOfLatestToast());
        assertNull(LoginMsgHandler.getMsgHandler().getTokenModel());
        assertNull(server.request("GET /auth/user/info"));

        server.answer("POST /auth/user/password", 200, TOKEN);
        server.answer("GET /auth/user/info", 200, "{\"data\":{\"user_center_id\":\"u-8\",\"id\":\"u-8\",\"nickname\":\"\"}}");
        activity.findViewById(R.id.talvavan_login_confirm_btn).performClick();
        LoginTestServer.waitFor(() -> loginBroadcast(shadowOf(app).getBroadcastIntents(), 1));
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertNotNull(profile);
        assertEquals(ProfileFragment.class.getName(), profile.getStringExtra(LoginDisplayActivity.EXTRA_FRAGMENT_CLASS));
        assertTrue(profile.getBooleanExtra("ext_data", false));
    }

    @Test
    public void anExpiredTokenIsRefreshedOnceAndAFailedRefreshAsksForLoginAgain() throws Exception {
        LoginMsgHandler handler = LoginMsgHandler.getMsgHandler();
        String expired = "{\"access_token\":\"old\",\"expire_in\":7200,\"refresh_token\":\"rt-0\",\"login_time\":"
                + (System.currentTimeMillis() - 3_600_001L) + "}";
        handler.saveToken(app, expired, JsonResolveUtil.convertToToken(expired));
        handler.saveUserInfo(app, "{}", new TalvavanUserInFo());
        assertFalse(handler.isTokenValid());
        server.answer("POST /auth/token", 200, TOKEN);
        List<Boolean> results = new ArrayList<>();

        handler.refreshTokenIfNeeded(app, results::add);
        LoginTestServer.waitFor(() -> !results.isEmpty());
        assertEquals(Boolean.TRUE, results.get(0));
        RecordedRequest refresh = server.request("POST /auth/token");
        assertEquals("old", refresh.getHeader("access_token"));
        assertEquals("rt-0", LoginTestServer.form(refresh).get("refresh_token"));
        assertEquals("at-1", handler.getAccessToken2());
        assertTrue(handler.isTokenValid());
        handler.refreshTokenIfNeeded(app, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());

        handler.saveToken(app, expired, JsonResolveUtil.convertToToken(expired));
        server.answer("POST /auth/token", 401, "{\"code\":401,\"msg\":\"expired\"}");
        handler.refreshTokenIfNeeded(app, results::add);
        LoginTestServer.waitFor(() -> results.size() > 1);
        assertEquals(Boolean.FALSE, results.get(1));
        assertEquals("old", handler.getAccessToken2());
    }

    @Test
    public void logoutAnnouncesItAndForgetsTheAccount() throws Exception {
        LoginMsgHandler handler = LoginMsgHandler.getMsgHandler();
        String token = "{\"access_token\":\"at-1\",\"expire_in\":86400,\"refresh_token\":\"rt-1\",\"login_time\":"
                + System.currentTimeMillis() + "}";
        handler.saveToken(app, token, JsonResolveUtil.convertToToken(token));
        handler.saveUserInfo(app, "{}", new TalvavanUserInFo());
        assertTrue(handler.isLoggedIn());

        handler.logout(app);
        assertTrue(loginBroadcast(shadowOf(app).getBroadcastIntents(), 2));
        assertFalse(handler.isLoggedIn());
        assertEquals("", handler.getSavedTokenJson(app));
    }
}
