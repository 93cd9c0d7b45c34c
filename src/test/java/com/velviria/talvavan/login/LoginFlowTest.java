/*
 * Drives the login library through MainActivity's Mine tab and LoginDisplayActivity pages, with a
 * LoginTestServer that each test primes with answers per "METHOD path" and that records every
 * request. Tests click views, idle the paused main looper, and poll with LoginTestServer.waitFor
 * for replies that arrive off the main thread. They check the header text, toasts, broadcasts,
 * started intents and the LoginMsgHandler singleton's saved token. Several tests save a token and
 * profile straight into LoginMsgHandler to begin logged in, and read credentials back by
 * decrypting the ciphertext form field with MMCAES.
 */
package com.velviria.talvavan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager;
import com.talvavan.appqingmingjieming.repository.db.control.CollectionManager;
import com.talvavan.appqingmingjieming.ui.activity.MainActivity;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.fragment.ForgetFragment;
import com.velviria.talvavan.login.fragment.ProfileFragment;
import com.velviria.talvavan.login.helper.AvatarUtil;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.http.JsonResolveUtil;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.ui.BindPhoneFragment;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;
import com.velviria.talvavan.login.ui.SendErrorFragment;
import com.velviria.talvavan.login.view.EditNickNameView;

import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import oms.mmc.util.MMCAES;

/**
 * Log in, profile and log out from the Mine tab, with the program started past its consent
 * and its servers answered by a local server. Native graphics, as in StartTest, keeps the started
 * program's process-wide state in that test's sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginFlowTest {

    /**
     * The token answer shared by the login and refresh tests; "at-1" is the value later expected
     * as the access token.
     */
    private static final String TOKEN = "{\"data\":{\"access_token\":\"at-1\",\"expire_in\":86400,\"refresh_token\":\"rt-1\"}}";
    /**
     * The profile answer; tests look for its nickname 小林 in the Mine header, and copies with the
     * name replaced stand for an edited profile.
     */
    private static final String USER = "{\"data\":{\"user_center_id\":\"u-7\",\"id\":\"u-7\",\"nickname\":\"小林\","
            + "\"birthday\":631152000,\"gender\":1,\"phone\":\"13800138000\"}}";

    private final LoginTestServer server = new LoginTestServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets a freshly started server, which tearDown stops again with the same
        // application.
        server.start(app);
    }

    @After
    public void tearDown() throws Exception {
        server.stop(app);
    }

    private static MainActivity openMine() {
        // setup() runs create, start and resume; the click then switches to the Mine tab, and
        // idling the paused looper lets the posted work of that switch run before any view is
        // read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.talvavan.appqingmingjieming.R.id.vBCNavigationTab5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static CharSequence mineHeader(MainActivity main) {
        // Shows the account's nickname once logged in and the name_login string while logged out,
        // as the first and third tests check.
        return ((TextView) main.findViewById(com.talvavan.appqingmingjieming.R.id.tv_nickname)).getText();
    }

    /** Taps the Mine header and opens the screen that it starts. */
    private static ActivityController<LoginDisplayActivity> tapMineHeader(MainActivity main) {
        // Robolectric only records the started intent, so the page is built from that intent; with
        // a saved account it opens ProfileFragment, as the nickname test asserts.
        main.findViewById(com.talvavan.appqingmingjieming.R.id.iv_avatar).performClick();
        return Robolectric.buildActivity(LoginDisplayActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Types an account and password into the login page's account tab. */
    private static View passwordLogin(LoginDisplayActivity login) {
        ((ViewGroup) login.findViewById(R.id.talvavan_login_tab)).getChildAt(1).performClick();
        ((EditText) login.findViewById(R.id.talvavan_login_phone_number_et)).setText("lin@example.com");
        ((EditText) login.findViewById(R.id.talvavan_login_password_et)).setText("abc123");
        // The confirm button is returned unclicked so that the consent test can press it before
        // ticking the checkbox.
        return login.findViewById(R.id.talvavan_login_confirm_btn);
    }

    /**
     * Primes the login and profile answers, ticks the consent box (without it no /auth/ request is
     * sent) and logs in, returning once the Mine header shows 小林.
     */
    private LoginDisplayActivity logInFromMine(MainActivity main) throws Exception {
        server.answer("POST /auth/user/password", 200, TOKEN);
        server.answer("GET /auth/user/info", 200, USER);
        LoginDisplayActivity login = tapMineHeader(main).get();
        View confirm = passwordLogin(login);
        ((CheckBox) login.findViewById(R.id.talvavan_quick_checkbox)).setChecked(true);
        confirm.performClick();
        LoginTestServer.waitFor(() -> "小林".contentEquals(mineHeader(main)));
        return login;
    }

    private long collectionRequests() {
        // startsWith matches the path with any query string, so every collection request counts
        // whatever its parameters.
        return server.requests.stream().filter(r -> r.getPath().startsWith("/qmjm/v2/archives/collection")).count();
    }

    /** A finger on the middle of the view, as the screen passes it to whatever takes the tap there. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates, e.g. a view at (40, 300) of size 200 x 60 gives (140,
        // 330).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        // Sending the down and up events through the root lets the view hierarchy decide which
        // view takes the tap there, as a real finger would.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idles the main looper so that click handlers posted by the touch run before the caller
        // looks for the dialog they open.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean loginBroadcast(List<Intent> intents, int type) {
        for (Intent intent : intents) {
            // In these tests type 1 goes with a finished login and type 2 with a logout.
            if ("mmc.talvavan.login.action".equals(intent.getAction())
                    && intent.getIntExtra("talvavan_login_type", 0) == type) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loggingInFromTheMineTabShowsTheAccountAndSyncsItsData() throws Exception {
        MainActivity main = openMine();
        // Logged out, the Mine header shows the login prompt string, not a name.
        assertEquals(app.getString(com.talvavan.appqingmingjieming.R.string.name_login), mineHeader(main).toString());
        // the debug entry for opening any address stays hidden
        assertFalse(main.findViewById(com.talvavan.appqingmingjieming.R.id.ziwei_input_url).isShown());
        assertFalse(main.findViewById(com.talvavan.appqingmingjieming.R.id.ziwei_goto_web).isShown());

        LoginDisplayActivity login = logInFromMine(main);

        assertEquals("小林", mineHeader(main).toString());
        assertTrue(login.isFinishing());
        RecordedRequest request = server.request("POST /auth/user/password");
        // The login request carries an hmac Authorization header.
        assertTrue(request.getHeader("Authorization").startsWith("hmac username=\"YOUR_APP_ID\""));
        Map<String, String> form = LoginTestServer.form(request);
        // The account and password travel inside the encrypted ciphertext field, which decrypts to
        // JSON.
        JSONObject secret = new JSONObject(MMCAES.decrypt("AES/CBC/PKCS7Padding", form.get("ciphertext"), false));
        assertEquals("lin@example.com", secret.getString("account"));
        assertEquals("abc123", secret.getString("password"));
        // The profile request carries the access token from the login answer, so the token is
        // stored before the profile is fetched.
        assertEquals("at-1", server.request("GET /auth/user/info").getHeader("access_token"));
        // the Mine page syncs the account's archives and collected names, the two requests side by side
        LoginTestServer.waitFor(() -> server.request("GET /qmjm/v2/archives/collection") != null
                && server.request("POST /qmjm/v2/archives/sync") != null);
        // Both sync requests were seen, so the assertions repeat the awaited condition.
        assertNotNull(server.request("POST /qmjm/v2/archives/sync"));
        assertNotNull(server.request("GET /qmjm/v2/archives/collection"));
    }

    @Test
    public void aNicknameChangedInTheProfileShowsOnTheMineTab() throws Exception {
        LoginMsgHandler handler = LoginMsgHandler.getMsgHandler();
        // login_time is now and expire_in is a day, so the saved token counts as valid and the
        // Mine tab opens already logged in.
        String token = "{\"access_token\":\"at-1\",\"expire_in\":86400,\"refresh_token\":\"rt-1\",\"login_time\":"
                + System.currentTimeMillis() + "}";
        handler.saveToken(app, token, JsonResolveUtil.convertToToken(token));
        handler.saveUserInfo(app, new JSONObject(USER).getString("data"),
                JsonResolveUtil.convertToTalvavanUser(new JSONObject(USER).getString("data")));
        server.answer("GET /auth/user/info", 200, USER);
        MainActivity main = openMine();
        assertEquals("小林", mineHeader(main).toString());

        // Logged in, the header opens the profile page, not the login form.
        ActivityController<LoginDisplayActivity> profile = tapMineHeader(main);
        assertEquals(ProfileFragment.class.getName(),
                profile.getIntent().getStringExtra(LoginDisplayActivity.EXTRA_FRAGMENT_CLASS));
        TextView nickname = profile.get().findViewById(R.id.talvavan_profile_nick_name_tv);
        // The profile shows the saved account and asks the server for it behind a waiting dialog; that
        // answer (小林) is in before the server is given the new name, so 林林 can only come after the edit.
        Dialog loading = ShadowDialog.getLatestDialog();
        LoginTestServer.waitFor(() -> server.request("GET /auth/user/info") != null && !loading.isShowing());
        assertFalse(loading.isShowing());
        assertEquals("小林", nickname.getText().toString());
        // Queued only after the first profile answer is shown, so the next fetch returns the
        // edited nickname 林林.
        server.answer("PUT /auth/user/info", 200, "{\"data\":{}}");
        server.answer("GET /auth/user/info", 200, USER.replace("小林", "林林"));
        // The nickname is tapped through a touch event rather than performClick on the view.
        tap(nickname);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The nickname editor sits inside the AlertDialog's custom frame, as its first child.
        EditNickNameView editor = (EditNickNameView) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        editor.setName("林林");
        // Confirming sends the PUT and then refetches the profile, which now answers with 林林.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginTestServer.waitFor(() -> "林林".contentEquals(nickname.getText()));

        // The new nickname travels inside the encrypted ciphertext field.
        String sent = LoginTestServer.form(server.request("PUT /auth/user/info")).get("ciphertext");
        assertEquals("林林", new JSONObject(MMCAES.decrypt("AES/CBC/PKCS7Padding", sent, false)).getString("nickname"));
        profile.get().onBackPressed();
        // Leaving the profile and idling resumes MainActivity, whose header then shows the edited
        // name.
        profile.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("林林", mineHeader(main).toString());
    }

    @Test
    public void loggingOutInTheProfileForgetsTheAccountAndClearsItsLocalNames() throws Exception {
        // These answers let the login's record, installation, binding and collection requests
        // succeed, so one record (family name 林) and one collected name (林一) reach the local
        // stores.
        server.answer("POST /qmjm/v2/archives/sync", 200, "{\"code\":200,\"msg\":\"ok\"}");
        server.answer("GET /order_app/records", 200, "{\"list\":[{\"id\":\"r1\",\"family_name\":\"林\",\"gender\":\"male\","
                + "\"birthday\":\"20200512080000\",\"updated_at\":\"2024-05-01 10:00:00\",\"services\":{\"list\":[]}}],"
                + "\"meta\":{\"page\":{\"current\":1,\"total_page\":1}}}");
        server.answer("POST /order_app/installations", 200, "{\"id\":\"i-1\"}");
        server.answer("POST /order_app/bind/account", 200, "{}");
        server.answer("GET /qmjm/v2/archives/collection", 200, "{\"code\":200,\"data\":[{\"id\":5,\"archives_id\":1,"
                + "\"name\":\"林一\",\"complete_name\":\"林一\",\"score\":95,\"gender\":1,\"birthday\":\"2020-05-12\"}]}");
        MainActivity main = openMine();
        logInFromMine(main);
        // The binding request and both filled local stores show that the login's sync has finished
        // before logging out.
        LoginTestServer.waitFor(() -> server.request("POST /order_app/bind/account") != null
                && !CollectionManager.getInstance().isNoHaveData() && !ArchiveManager.getInstance().getAllContacts().isEmpty());
        assertFalse(CollectionManager.getInstance().isNoHaveData());
        assertFalse(ArchiveManager.getInstance().getAllContacts().isEmpty());

        // logged out, the device has no collected names on the server
        server.answer("GET /qmjm/v2/archives/collection", 200, "{\"code\":200,\"data\":[]}");
        // The count before logging out, so the wait below needs a collection request made after
        // the quit.
        long asked = collectionRequests();
        LoginDisplayActivity profile = tapMineHeader(main).get();
        profile.findViewById(R.id.talvavan_profile_quit_btn).performClick();
        // the local names go once the device's (empty) collection has been answered
        LoginTestServer.waitFor(() -> collectionRequests() > asked && CollectionManager.getInstance().isNoHaveData()
                && ArchiveManager.getInstance().getAllContacts().isEmpty());

        assertTrue(profile.isFinishing());
        assertTrue(loginBroadcast(shadowOf(app).getBroadcastIntents(), 2));
        assertFalse(LoginMsgHandler.getMsgHandler().isLoggedIn());
        // Logging out leaves an empty saved token string, not the old JSON.
        assertEquals("", LoginMsgHandler.getMsgHandler().getSavedTokenJson(app));
        assertEquals(app.getString(com.talvavan.appqingmingjieming.R.string.name_login), mineHeader(main).toString());
        assertTrue(CollectionManager.getInstance().isNoHaveData());
        assertTrue(ArchiveManager.getInstance().getAllContacts().isEmpty());
    }

    @Test
    public void loginNeedsConsentAndARejectedOrBlockedAccountStaysLoggedOut() throws Exception {
        // A 400 with a wrong-password code, whose message is expected as a toast.
        server.answer("POST /auth/user/password", 400, "{\"code\":304001,\"msg\":\"账号或密码错误\"}");
        LoginDisplayActivity login = tapMineHeader(openMine()).get();
        View confirm = passwordLogin(login);

        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With consent unticked, no request under /auth/ is sent and the consent tip is shown
        // instead.
        assertTrue(server.requests.stream().noneMatch(r -> r.getPath().startsWith("/auth/")));
        assertEquals(app.getString(R.string.lingji_login_fragment_tip), ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.talvavan_quick_checkbox)).setChecked(true);
        confirm.performClick();
        LoginTestServer.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginMsgHandler.getMsgHandler().isLoggedIn());
        // After a rejected login the page stays open and no account is saved.
        assertFalse(login.isFinishing());

        // With this code the login is not completed; the app opens the SendErrorFragment page and
        // sends no login broadcast.
        server.answer("POST /auth/user/password", 400, "{\"code\":304025,\"msg\":\"账号已冻结\"}");
        confirm.performClick();
        LoginTestServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent appeal = shadowOf(app).getNextStartedActivity();
        assertEquals(SendErrorFragment.class.getName(), appeal.getStringExtra(LoginDisplayActivity.EXTRA_FRAGMENT_CLASS));
        assertFalse(loginBroadcast(shadowOf(app).getBroadcastIntents(), 1));
    }

    @Test
    public void aTokenWithoutItsFieldsIsNotSavedAndAnIncompleteProfileIsAskedFor() throws Exception {
        // A token answer with only access_token, lacking expire_in and refresh_token.
        server.answer("POST /auth/user/password", 200, "{\"data\":{\"access_token\":\"at-1\"}}");
        LoginDisplayActivity login = tapMineHeader(openMine()).get();
        View confirm = passwordLogin(login);
        ((CheckBox) login.findViewById(R.id.talvavan_quick_checkbox)).setChecked(true);
        confirm.performClick();
        LoginTestServer.waitFor(() -> app.getString(R.string.talvavan_login_hint_login_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.talvavan_login_hint_login_fail), ShadowToast.getTextOfLatestToast());
        // The partial token is not stored, and the profile is never requested.
        assertNull(LoginMsgHandler.getMsgHandler().getTokenModel());
        assertNull(server.request("GET /auth/user/info"));

        server.answer("POST /auth/user/password", 200, TOKEN);
        // An empty nickname counts as an incomplete profile.
        server.answer("GET /auth/user/info", 200, "{\"data\":{\"user_center_id\":\"u-8\",\"id\":\"u-8\",\"nickname\":\"\"}}");
        confirm.performClick();
        LoginTestServer.waitFor(() -> loginBroadcast(shadowOf(app).getBroadcastIntents(), 1));
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertNotNull(profile);
        assertEquals(ProfileFragment.class.getName(), profile.getStringExtra(LoginDisplayActivity.EXTRA_FRAGMENT_CLASS));
        // ext_data true on the started ProfileFragment page marks it as opened to fill in the
        // profile.
        assertTrue(profile.getBooleanExtra("ext_data", false));
    }

    @Test
    public void anExpiredTokenIsRefreshedOnceAndAFailedRefreshAsksForLoginAgain() throws Exception {
        LoginMsgHandler handler = LoginMsgHandler.getMsgHandler();
        // login_time is 3,600,001 ms back with expire_in 7200, a token the handler counts as
        // invalid, as the next assertion checks.
        String expired = "{\"access_token\":\"old\",\"expire_in\":7200,\"refresh_token\":\"rt-0\",\"login_time\":"
                + (System.currentTimeMillis() - 3_600_001L) + "}";
        handler.saveToken(app, expired, JsonResolveUtil.convertToToken(expired));
        handler.saveUserInfo(app, "{}", new TalvavanUserInFo());
        assertFalse(handler.isTokenValid());
        server.answer("POST /auth/token", 200, TOKEN);
        List<Boolean> results = new ArrayList<>();

        // The refresh sends the old access token as a header and the refresh token in the form,
        // then reports true and stores at-1.
        handler.refreshTokenIfNeeded(app, results::add);
        LoginTestServer.waitFor(() -> !results.isEmpty());
        assertEquals(Boolean.TRUE, results.get(0));
        RecordedRequest refresh = server.request("POST /auth/token");
        assertEquals("old", refresh.getHeader("access_token"));
        assertEquals("rt-0", LoginTestServer.form(refresh).get("refresh_token"));
        assertEquals("at-1", handler.getAccessToken2());
        assertTrue(handler.isTokenValid());
        // With the token now valid, no further result has arrived by the time the main looper is
        // idle, so results still holds one entry.
        handler.refreshTokenIfNeeded(app, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());

        // The expired token is saved again so that the next call has to refresh, this time against
        // a 401 answer.
        handler.saveToken(app, expired, JsonResolveUtil.convertToToken(expired));
        server.answer("POST /auth/token", 401, "{\"code\":401,\"msg\":\"expired\"}");
        handler.refreshTokenIfNeeded(app, results::add);
        LoginTestServer.waitFor(() -> results.size() > 1);
        assertEquals(Boolean.FALSE, results.get(1));
        // A failed refresh reports false and leaves the old access token stored.
        assertEquals("old", handler.getAccessToken2());
    }

    /** A pasted new password with a symbol and more than 18 letters and digits keeps its first 18 letters and digits. */
    @Test
    public void aLongPastedPasswordWithASymbolKeepsItsFirst18LettersAndDigits() {
        Intent intent = new Intent(app, LoginDisplayActivity.class)
                .putExtra(LoginDisplayActivity.EXTRA_FRAGMENT_CLASS, ForgetFragment.class.getName());
        // ForgetFragment's page is opened straight from an intent, without going through the Mine
        // tab.
        LoginDisplayActivity page = Robolectric.buildActivity(LoginDisplayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText password = page.findViewById(R.id.talvavan_login_password_layout1).findViewById(R.id.talvavan_login_password_et);

        // The symbol is dropped and the 21 letters cut to 18: "abc!defghijklmnopqrstu" becomes
        // "abcdefghijklmnopqr".
        password.setText("abc!defghijklmnopqrstu");
        assertEquals("abcdefghijklmnopqr", password.getText().toString());
    }

    /** A registration takes a short numeric code as the code and holds the password to the password rule. */
    @Test
    public void registeringSendsAFourDigitCodeAndRefusesAShortPassword() throws Exception {
        server.answer("POST /auth/user", 200, TOKEN);
        Intent intent = new Intent(app, LoginDisplayActivity.class)
                .putExtra(LoginDisplayActivity.EXTRA_FRAGMENT_CLASS, ForgetFragment.class.getName());
        LoginDisplayActivity page = Robolectric.buildActivity(LoginDisplayActivity.class, intent).setup().get();
        List<String> answers = new ArrayList<>();
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                answers.add(response.body());
            }
        };
        // The helper is called directly, with the page as its context.
        LoginUIHelper helper = new LoginUIHelper();

        // "abc" fails the password rule, so the password_9 hint is shown and no registration
        // request is sent.
        helper.registerWithVerifyCode(page, "lin@example.com", "4821", "abc", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.talvavan_login_hint_password_9), ShadowToast.getTextOfLatestToast());
        assertNull(server.request("POST /auth/user"));

        helper.registerWithVerifyCode(page, "lin@example.com", "4821", "abc123", callback);
        LoginTestServer.waitFor(() -> !answers.isEmpty());
        Map<String, String> form = LoginTestServer.form(server.request("POST /auth/user"));
        // The code goes as a plain form field, while email and password go inside the encrypted
        // ciphertext.
        assertEquals("4821", form.get("code"));
        JSONObject secret = new JSONObject(MMCAES.decrypt("AES/CBC/PKCS7Padding", form.get("ciphertext"), false));
        assertEquals("lin@example.com", secret.getString("email"));
        assertEquals("abc123", secret.getString("password"));
    }

    /** Binding an email: once the server asks for a picture code, a second tap on send asks for the code again. */
    @Test
    public void bindingAnEmailSendsTheCodeAgainAfterThePictureCodeIsAskedFor() throws Exception {
        // First answer: this code asks for a picture code, which makes the page fetch a uuid and
        // then the picture.
        server.answer("POST /auth/email", 400, "{\"code\":304072,\"msg\":\"请输入图形验证码\"}");
        server.answer("GET /auth/uuid", 200, "{\"data\":{\"uuid\":\"pic-1\"}}");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 60 x 24 PNG, base64-encoded in a data URL, so that the page can decode it into an
        // image.
        Bitmap.createBitmap(60, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.answer("GET /auth/verify/code", 200, "{\"data\":{\"image\":\"data:image/png;base64,"
                + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}}");
        Intent intent = new Intent(app, LoginDisplayActivity.class)
                .putExtra(LoginDisplayActivity.EXTRA_FRAGMENT_CLASS, BindPhoneFragment.class.getName())
                .putExtra("type", "email");
        LoginDisplayActivity page = Robolectric.buildActivity(LoginDisplayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View pictureRow = page.findViewById(R.id.talvavan_login_pic_layout);
        View send = page.findViewById(R.id.talvavan_login_virfy_number_btn);

        ((EditText) page.findViewById(R.id.talvavan_login_phone_number_et)).setText("lin@example.com");
        send.performClick();
        // A visible picture-code row shows that the picture-code answer was handled.
        LoginTestServer.waitFor(() -> pictureRow.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pictureRow.getVisibility());

        // The next email request succeeds, and the password_7 hint confirms that the code was
        // sent.
        server.answer("POST /auth/email", 200, "{\"data\":{}}");
        ((EditText) page.findViewById(R.id.talvavan_login_picture_number_et)).setText("k7p2");
        send.performClick();
        String sent = app.getString(R.string.talvavan_login_hint_password_7);
        LoginTestServer.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent, ShadowToast.getTextOfLatestToast());
        // Requests are recorded in arrival order, so the last one is the second send.
        RecordedRequest last = server.requests.get(server.requests.size() - 1);
        assertEquals("/auth/email", last.getRequestUrl().encodedPath());
        String email = LoginTestServer.form(last).get("ciphertext");
        assertEquals("lin@example.com", new JSONObject(MMCAES.decrypt("AES/CBC/PKCS7Padding", email, false)).getString("email"));
    }

    /**
     * Viewing the profile, a new avatar is uploaded; the quit button still logs out, on either profile page.
     */
    @Test
    public void theQuitButtonStillLogsOutAfterANewAvatarIsUploaded() throws Exception {
        server.answer("GET /auth/user/info", 200, USER);
        server.answer("POST /auth/user/avatar", 200, "{\"data\":{}}");
        File picture = new File(app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LoginMsgHandler handler = LoginMsgHandler.getMsgHandler();
        // Runs the same steps on both ProfileFragment classes, the one in the ui package and the
        // imported one.
        for (Class<?> page : new Class<?>[] {com.velviria.talvavan.login.ui.ProfileFragment.class, ProfileFragment.class}) {
            String token = "{\"access_token\":\"at-1\",\"expire_in\":86400,\"refresh_token\":\"rt-1\",\"login_time\":"
                    + System.currentTimeMillis() + "}";
            // Saved again on every pass, because the previous pass ended by logging out.
            handler.saveToken(app, token, JsonResolveUtil.convertToToken(token));
            handler.saveUserInfo(app, new JSONObject(USER).getString("data"),
                    JsonResolveUtil.convertToTalvavanUser(new JSONObject(USER).getString("data")));
            Intent intent = new Intent(app, LoginDisplayActivity.class)
                    .putExtra(LoginDisplayActivity.EXTRA_FRAGMENT_CLASS, page.getName())
                    .putExtra("ext_data", false);
            // The request count before opening, so the wait only looks at requests this page made.
            int asked = server.requests.size();
            LoginDisplayActivity profile = Robolectric.buildActivity(LoginDisplayActivity.class, intent).setup().get();
            // the page asks for the profile as it opens
            LoginTestServer.waitFor(() -> paths(asked).contains("/auth/user/info"));
            int opened = server.requests.size();

            ((AvatarUtil.IReceivedChangedImg) profile.getSupportFragmentManager().getFragments().get(0))
                    .onReceivedChangedImg(picture.getPath());
            // once the upload is answered, the page asks for the profile again
            LoginTestServer.waitFor(() -> {
                List<String> paths = paths(opened);
                // A profile request after the upload, not just anywhere in the list, shows the
                // refetch that follows the upload.
                int upload = paths.indexOf("/auth/user/avatar");
                return upload >= 0 && paths.subList(upload + 1, paths.size()).contains("/auth/user/info");
            });
            profile.findViewById(R.id.talvavan_profile_quit_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The page class name in the message tells which of the two pages failed.
            assertFalse(page.getName(), handler.isLoggedIn());
            assertTrue(page.getName(), profile.isFinishing());
        }
    }

    /** The paths the server was asked for, from the given request on. */
    private List<String> paths(int from) {
        List<String> paths = new ArrayList<>();
        // encodedPath leaves out the query string, so the paths compare with plain strings such as
        // "/auth/user/info".
        for (RecordedRequest request : server.requests.subList(from, server.requests.size())) {
            paths.add(request.getRequestUrl().encodedPath());
        }
        return paths;
    }
}
