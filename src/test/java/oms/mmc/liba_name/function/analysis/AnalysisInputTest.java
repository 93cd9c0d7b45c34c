/*
 * Drives AnalysisInputActivity under Robolectric. screenWithName fills the birthday and the name
 * field, confirm clicks the confirm button and drains the main looper, and each test then reads
 * the next started intent or the dialog left in the fragment manager. Unlock status, free-use
 * counts, login data, the online app id and host mappings are process-wide singletons that tests
 * set directly; resetUnlock clears unlock and login data and stops the server after every test.
 * The two network tests map a domain to a local MockWebServer, whose responses answer the pay or
 * login requests, and poll for the results with LoginTestServer.waitFor.
 */
package oms.mmc.liba_name.function.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.lib.base.core.LoginMsgClickHandle;
import com.velviria.lamandys.liba_datapick.setting.LogPickSetting;
import com.velviria.talvavan.login.LoginTestServer;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.fragment.QuickLoginDialogFragment;
import com.velviria.talvavan.login.http.JsonResolveUtil;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.dialog.FreeFuncUseCountDialog;
import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity;
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity;
import oms.mmc.liba_name.view.InputUserInfoLayout;
import oms.mmc.liba_pay.common.FreeFuncType;
import oms.mmc.liba_pay.manager.ToolsCountManager;
import oms.mmc.liba_pay.manager.UnlockManager;
import oms.mmc.liba_pay.ui.CommonToolsPayFragment;
import oms.mmc.liba_pay.ui.NamePayActivity;
import oms.mmc.tools.OnlineData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Name analysis input: a whole name and a birthday lead to the analysis screen once the analysis is
 * unlocked; without unlock and with no free use left, the confirm step only offers the purchase, whose
 * pay screen shows the product, price and pay channels that the pay library's server (a local one here)
 * answers; a logged-out user is asked to log in first, in a dialog that closes once the login succeeds.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalysisInputTest {

    /**
     * One server per test instance. Only the purchase and login tests start it, but resetUnlock
     * calls shutdown after every test.
     */
    private final MockWebServer server = new MockWebServer();

    /** The click events go to the data-pick log, which the app's SDK set-up (SdkManager) starts. */
    @Before
    public void startDataPick() {
        LogPickSetting.getSetting().init(RuntimeEnvironment.getApplication(), "1001", "scqm");
    }

    /**
     * Unlock status and login data outlive the activity, so they are cleared here; otherwise one
     * test's unlock or login would carry into the next.
     */
    @After
    public void resetUnlock() throws Exception {
        UnlockManager.Companion.getInstance().resetAllUnlockStatus();
        LoginMsgHandler.getMsgHandler().clearLoginData(RuntimeEnvironment.getApplication());
        server.shutdown();
    }

    /**
     * Returns a set-up input screen with a birthday of 4 May 1990 at 08:00 and the given text in
     * the name field. The family-name argument of setDefaultInfo is left empty, so the whole name
     * comes from the name field.
     */
    private AnalysisInputActivity screenWithName(String wholeName) {
        AnalysisInputActivity activity = Robolectric.buildActivity(AnalysisInputActivity.class).setup().get();
        InputUserInfoLayout input = activity.findViewById(R.id.AnalysisInput_inputLayout);
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MAY, 4, 8, 0);
        input.setDefaultInfo("", birth.getTimeInMillis(), "1990-05-04");
        ((EditText) activity.findViewById(R.id.CommonUserInfo_etName)).setText(wholeName);
        return activity;
    }

    /**
     * The click's follow-up work is posted to the main looper; idling it makes any started
     * activity or shown dialog visible to the checks.
     */
    private static void confirm(AnalysisInputActivity activity) {
        activity.findViewById(R.id.AnalysisInput_tvConfirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * With analysis unlocked, confirm opens NameAnalysisActivity directly. For "李小明" the extras
     * carry the full name and a nameLength of 2, matching the two characters after the
     * one-character surname.
     */
    @Test
    public void unlockedAnalysisOpensWithTheWholeName() {
        UnlockManager.Companion.getInstance().setUnlockNameAnalysis(true);
        AnalysisInputActivity activity = screenWithName("李小明");
        confirm(activity);

        Intent analysis = shadowOf(activity).getNextStartedActivity();
        assertEquals(NameAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("李小明", analysis.getStringExtra("fullName"));
        assertEquals(2, analysis.getIntExtra("nameLength", -1));
        assertEquals("获取报告", ((TextView) activity.findViewById(R.id.AnalysisInput_tvConfirm)).getText().toString());
    }

    /**
     * A one-character name, the surname alone, starts no activity even with analysis unlocked.
     */
    @Test
    public void aSurnameAloneOpensNothing() {
        UnlockManager.Companion.getInstance().setUnlockNameAnalysis(true);
        AnalysisInputActivity activity = screenWithName("李");
        confirm(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Locked and with no free use left, confirm shows FreeFuncUseCountDialog instead of the
     * analysis. Its buy button is labelled for purchase, and clicking the tvBuyPopular option
     * starts nothing.
     */
    @Test
    public void lockedWithNoFreeUseOnlyOffersThePurchase() {
        // Free-use counts are keyed by the name-analysis function's API parameter; a count of 0
        // leaves no free use.
        ToolsCountManager.Companion.getInstance().putCount(FreeFuncType.FUNC_NAME_ANALYSIS.getParamsForApi(), 0);
        AnalysisInputActivity activity = screenWithName("李小明");
        confirm(activity);

        FreeFuncUseCountDialog dialog = (FreeFuncUseCountDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(FreeFuncUseCountDialog.class.getSimpleName());
        assertNotNull(dialog);
        assertEquals("立即购买", ((TextView) dialog.requireView().findViewById(R.id.FreeFuncCount_tvBuyVip)).getText().toString());
        dialog.requireView().findViewById(R.id.FreeFuncCount_tvBuyPopular).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Saves a token and user info so the user counts as logged in, then routes the pay center's
     * domain to the local server and taps buy in the free-use dialog. The pay screen is built from
     * the started intent. Queued bodies are served in request order: the product answers the first
     * request and the channel list the next, so the screen shows the price, the product name and
     * one channel row.
     */
    @Test
    public void aLoggedInUsersPurchaseOpensThePayScreenWithTheProductPriceAndChannelsOfThePayCenter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // login_time is the current time, so the 86400-second expire_in runs from now.
        String token = "{\"access_token\":\"at-1\",\"expire_in\":86400,\"refresh_token\":\"rt-1\",\"login_time\":"
                + System.currentTimeMillis() + "}";
        LoginMsgHandler.getMsgHandler().saveToken(app, token, JsonResolveUtil.convertToToken(token));
        LoginMsgHandler.getMsgHandler().saveUserInfo(app, "{}", new TalvavanUserInFo());
        // the app id of the online parameters, which the splash's request sets
        OnlineData.getInstance().setAppId("1001");
        // Served to the first request, which takeRequest later confirms is the product lookup.
        server.enqueue(new MockResponse().setBody("{\"id\":\"102430003\",\"name\":\"姓名分析\",\"amount\":28.8,"
                + "\"origin_amount\":36,\"currency\":\"CNY\",\"description\":\"姓名分析\",\"price_adjustment\":false}"));
        server.enqueue(new MockResponse().setBody("{\"list\":[{\"id\":\"3\",\"mark\":\"alipay_app\",\"name\":\"支付宝\"}]}"));
        server.start();
        // Maps the forward domain to the server's host and port. Requests addressed to that domain
        // reach the local server while keeping the domain in the Host header, as the final
        // assertion checks.
        String hosts = "{\"list\":[{\"forward_domains\":[\"https://api.paycenter.example\"],\"target_domain\":\"http://"
                + server.getHostName() + ":" + server.getPort() + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(hosts, MMCHostBean.MMCHostListData.class));
        ToolsCountManager.Companion.getInstance().putCount(FreeFuncType.FUNC_NAME_ANALYSIS.getParamsForApi(), 0);
        AnalysisInputActivity activity = screenWithName("李小明");
        confirm(activity);

        ((FreeFuncUseCountDialog) activity.getSupportFragmentManager().findFragmentByTag(FreeFuncUseCountDialog.class
                .getSimpleName())).requireView().findViewById(R.id.FreeFuncCount_tvBuyVip).performClick();
        // Robolectric only records the started intent, so the pay activity is built from it here.
        NamePayActivity pay = Robolectric.buildActivity(NamePayActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get();
        TextView price = pay.findViewById(oms.mmc.liba_pay.R.id.CommonToolsPay_tvPrice);
        // The price arrives from a network response, so waitFor polls until the price view has
        // text.
        LoginTestServer.waitFor(() -> price.length() > 0);

        assertEquals("¥28.8", price.getText().toString());
        assertEquals("姓名分析", ((TextView) pay.findViewById(oms.mmc.liba_pay.R.id.CommonToolsPay_tvProductName)).getText().toString());
        // the pay channels below the product, each in a row of the list
        ListView channels = pay.findViewById(oms.mmc.liba_pay.R.id.VipBuy_lvPayList);
        // Waits until the list has more than one child, then reads the channel name from the row
        // at index 1.
        LoginTestServer.waitFor(() -> channels.getChildCount() > 1);
        assertEquals("支付宝", ((TextView) channels.getChildAt(1).findViewById(com.talvavan.pay.R.id.pay_mode_name)).getText().toString());
        // takeRequest returns recorded requests in arrival order, waiting at most one second for
        // the first.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/order_app/products/102430003", request.getRequestUrl().encodedPath());
        assertEquals("api.paycenter.example", request.getHeader("Host"));
    }

    /**
     * Runs the same locked, no-free-use path with no saved token. Buy starts nothing and shows
     * QuickLoginDialogFragment instead. Entering a phone number and code, ticking the box and
     * confirming sends the login requests. The test then waits until the handler reports login and
     * the dialog is no longer added.
     */
    @Test
    public void aLoggedOutUsersPurchaseAsksForLoginAndTheLoginDialogClosesOnceLoggedIn() throws Exception {
        // the app's login actions, which its initializer sets once the consent is agreed
        LoginMsgHandler.getMsgHandler().setMsgClick(new LoginMsgClickHandle());
        // Answers by path rather than from a queue, so the replies do not depend on request order.
        // Quick-login paths get a token body, and every other path gets the user body.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().startsWith("/auth/user/quick")
                        ? "{\"data\":{\"access_token\":\"at-1\",\"expire_in\":86400,\"refresh_token\":\"rt-1\"}}"
                        : "{\"data\":{\"user_center_id\":\"u-7\",\"id\":\"u-7\",\"nickname\":\"小林\",\"gender\":1}}");
            }
        });
        server.start();
        String hosts = "{\"list\":[{\"forward_domains\":[\"https://api.service.example\"],\"target_domain\":\"http://"
                + server.getHostName() + ":" + server.getPort() + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(hosts, MMCHostBean.MMCHostListData.class));
        ToolsCountManager.Companion.getInstance().putCount(FreeFuncType.FUNC_NAME_ANALYSIS.getParamsForApi(), 0);
        AnalysisInputActivity activity = screenWithName("李小明");
        confirm(activity);
        ((FreeFuncUseCountDialog) activity.getSupportFragmentManager().findFragmentByTag(FreeFuncUseCountDialog.class
                .getSimpleName())).requireView().findViewById(R.id.FreeFuncCount_tvBuyVip).performClick();
        // Drains the looper so the login dialog is added before it is looked up.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());

        QuickLoginDialogFragment login = (QuickLoginDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(QuickLoginDialogFragment.class.getSimpleName());
        View view = login.requireView();
        ((EditText) view.findViewById(com.velviria.talvavan.login.R.id.talvavan_login_phone_number_et)).setText("13812345678");
        ((EditText) view.findViewById(com.velviria.talvavan.login.R.id.talvavan_login_virfy_number_et)).setText("123456");
        ((CheckBox) view.findViewById(com.velviria.talvavan.login.R.id.talvavan_quick_checkbox)).setChecked(true);
        view.findViewById(com.velviria.talvavan.login.R.id.talvavan_login_confirm_btn).performClick();
        // Login completes through network callbacks, so this polls for both the login state and
        // the dialog's removal.
        LoginTestServer.waitFor(() -> LoginMsgHandler.getMsgHandler().isLogin() && !login.isAdded());

        assertTrue(LoginMsgHandler.getMsgHandler().isLogin());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(QuickLoginDialogFragment.class.getSimpleName()));
    }

    /**
     * Only the fragment name is passed, with no pay parameters. The screen must finish itself
     * during setup rather than crash, and destroy must then run cleanly.
     */
    @Test
    public void aPayScreenOpenedWithoutPayParamsClosesWithoutACrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NamePayActivity.class)
                .putExtra(NamePayActivity.FRAGMENT_NAME, CommonToolsPayFragment.class.getName());
        ActivityController<NamePayActivity> pay = Robolectric.buildActivity(NamePayActivity.class, intent).setup();
        assertTrue(pay.get().isFinishing());
        pay.destroy();
    }

    /**
     * A pay screen started without extras must survive pause, stop, restart, start and resume and
     * end in RESUMED.
     */
    @Test
    public void aPayScreenWithoutAPayPageSurvivesLeavingAndComingBack() {
        ActivityController<NamePayActivity> pay = Robolectric.buildActivity(NamePayActivity.class).setup();
        pay.pause().stop().restart().start().resume();
        assertEquals(Lifecycle.State.RESUMED, pay.get().getLifecycle().getCurrentState());
    }
}
