/*
 * Runs the naming flow end to end against a MockWebServer that the shop, billing and platform
 * hosts are redirected to. A surname and birthday entered on the first main tab start the tier
 * screen, whose second pager page is the 大吉名 pay page. Its pay button creates an order tied to the
 * stored record and then requests a charge. The server answers that charge with an error, so the
 * test expects the retry dialog, no activity result, and one channel-3 charge request per attempt.
 * The second half installs one more package and checks that the button still picks alipay_app out
 * of two channels. Two short tests recreate a host activity and check that each pay dialog is gone
 * afterwards.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.adapter.NamePayWayRcyAdapter;
import com.talvavan.appqingmingjieming.ui.dialog.NameListGuidePayDialog;
import com.talvavan.appqingmingjieming.ui.dialog.PayAgainDialog;
import com.talvavan.appqingmingjieming.ui.dialog.PayStayDialog;
import com.talvavan.appqingmingjieming.ui.fragment.DaJiNamePayFragment;
import com.talvavan.lib.base.core.AppInitializer;
import com.talvavan.lib.base.name.bean.NameListConfigDialogDataBean;
import com.talvavan.lib.base.utils.UserPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import oms.mmc.widget.LunarDateTimeView;

/**
 * From the start: a new naming case opens the name tiers, and the 大吉名 pay page's button
 * orders that tier for the case with 支付宝, the only channel offered or the second of two; a charge
 * that can't be had leaves it unpaid and offers another try, by channel. Runs after consent, as the
 * program does (AppInitializer), in the sandbox of the other started-app tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NameTierPayTest {

    /**
     * Answers every redirected host; the test sets its dispatcher and starts it, and tearDown
     * shuts it down after each test.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Each request is kept as "METHOD path?query". Entries are appended on the server's thread and
     * read on the test thread, hence the copy-on-write list. A request with no query ends in
     * "?null", which the prefix checks here ignore.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Decoded form of the last order POST; null until the pay button has placed an order.
     */
    private String order;
    /**
     * Kept so the second half can destroy the first tier screen before opening another one.
     */
    private ActivityController<NameDisplayAndPayActivity> screen;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The order, billing and naming servers: records are stored, the charge is refused. */
    private MockResponse answer(RecordedRequest request) throws Exception {
        // The switch key is method plus encoded path without the query. For example, a GET of
        // /order_app/orders/ord-1?x=1 matches the "GET /order_app/orders/ord-1" case.
        String call = request.getMethod() + " " + request.getRequestUrl().encodedPath();
        requests.add(call + "?" + request.getRequestUrl().query());
        switch (call) {
            case "POST /order_app/records":
                // The form is decoded, and the attributes value is cut off at the next "&" and
                // echoed back with id rec-1, which the later order must carry as record_id. A body
                // without attributes starts the cut at index 10 (-1 plus 11).
                String form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
                String attributes = form.substring(form.indexOf("attributes=") + "attributes=".length()).split("&")[0];
                return new MockResponse().setBody(new JSONObject(attributes).put("id", "rec-1").toString());
            case "GET /qmjm/v2/pay":
                // Only 大吉名 and 推荐吉名 carry a pay_id, and 大吉名 is the second entry, which is why
                // openDaJi turns the pager to item 1.
                return new MockResponse().setBody("{\"code\":200,\"data\":["
                        + "{\"name\":\"小吉名\",\"code\":\"xiaojiming\",\"field\":\"ji\",\"is_tab\":1},"
                        + "{\"name\":\"大吉名\",\"code\":\"dajiming\",\"field\":\"daji\",\"pay_id\":\"100360001\",\"is_tab\":1},"
                        + "{\"name\":\"推荐吉名\",\"code\":\"tuijianjiming\",\"field\":\"tuijian\",\"pay_id\":\"100360002\",\"is_tab\":1}]}");
            case "GET /order_app/products/100360001":
                // still on its way when turning to 大吉名 builds the 推荐吉名 page beside it (and drops that page's first copy)
                return new MockResponse().setHeadersDelay(500, TimeUnit.MILLISECONDS)
                        .setBody("{\"id\":\"100360001\",\"name\":\"大吉名\",\"amount\":38,\"origin_amount\":58}");
            case "GET /order_app/apps/10036/channels":
                // wechat_app has id 5 and alipay_app has id 3; the charges are matched on
                // channel_id=3.
                return new MockResponse().setBody("{\"list\":[{\"id\":\"5\",\"mark\":\"wechat_app\",\"name\":\"微信\"},"
                        + "{\"id\":\"3\",\"mark\":\"alipay_app\",\"name\":\"支付宝\"}]}");
            case "POST /order_app/installations":
                return new MockResponse().setBody("{\"id\":\"inst-1\"}");
            case "POST /order_app/orders":
                // Keeps the order form for the record_id and product id checks; the order comes
                // back unpaid.
                order = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
                return new MockResponse().setBody("{\"order_id\":\"ord-1\",\"status\":\"unpaid\",\"amount\":38,"
                        + "\"pay_module\":{\"title\":\"起名\"}}");
            case "GET /order_app/orders/ord-1":
                // Later status reads also see unpaid, so the screen never reaches a paid state.
                return new MockResponse().setBody("{\"order_id\":\"ord-1\",\"status\":\"unpaid\",\"pay_module\":{\"title\":\"起名\"}}");
            default:
                // Every other call, including the charge requests under /api/v1/charge, gets a
                // 500: this is the refused charge the test expects.
                return new MockResponse().setResponseCode(500);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 30 seconds. Each round runs 200 ms of main-looper time and then sleeps
        // 20 ms of real time so responses from network threads can arrive. A timeout returns
        // silently, so the callers check the outcome themselves.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /** Opens the tier screen on its 大吉名 page once that page has its channels. */
    private Fragment openDaJi(Intent tiers) throws InterruptedException {
        // setup() runs the activity through create, start, resume and visible; the controller is
        // kept for the later destroy.
        screen = Robolectric.buildActivity(NameDisplayAndPayActivity.class, tiers).setup();
        NameDisplayAndPayActivity activity = screen.get();
        // the tier pages are built from the answer to the tier list
        ViewPager pager = activity.findViewById(R.id.container);
        // Page 1 exists only after the tier list has been answered and the adapter holds more than
        // one page.
        waitFor(() -> requests.stream().anyMatch(r -> r.startsWith("GET /qmjm/v2/pay")) && pager.getAdapter().getCount() > 1);
        pager.setCurrentItem(1, false);
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the container id and item
        // id; with default ids, item 1 is the 大吉名 page.
        Fragment daJi = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":1");
        assertTrue(daJi instanceof DaJiNamePayFragment);
        RecyclerView channels = daJi.getView().findViewById(R.id.CommonPay_lvPayWay);
        // The channel list gets its adapter only once channels load, and the assert below turns a
        // timeout into a named failure.
        waitFor(() -> channels.getAdapter() != null);
        assertTrue("no pay channels shown", channels.getAdapter() != null);
        return daJi;
    }

    private long charges(String channel) {
        // Counts charge requests whose path and query contain the given text. For example,
        // "channel_id=3" counts alipay_app charges and "channel_id=" counts all of them.
        return requests.stream().filter(r -> r.startsWith("GET /api/v1/charge") && r.contains(channel)).count();
    }

    @Test
    public void theTierPayButtonOrdersTheTierWithAlipayAndStaysUnpaid() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return answer(request);
                } catch (Exception e) {
                    // Any exception while answering, such as a malformed records form, becomes a
                    // 400 instead of escaping onto the server's thread.
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        // Started before the hosts are saved, because its host name and port form the redirect
        // target.
        server.start();
        UserPreferences.getInstance().setPrivacyAgreed(true);
        AppInitializer.init(RuntimeEnvironment.getApplication(), false);
        // The tiers are cached for two hours: this test reads its own server's.
        CacheManager.getInstance().clear();
        String hosts = "{\"list\":[{\"forward_domains\":[\"https://orders.shop.example\",\"https://billing.shop.example\","
                + "\"https://api.platform.example\"],\"target_domain\":\"http://" + server.getHostName() + ":" + server.getPort() + "\"}]}";
        // MMCHostManage maps each listed forward domain to this server's http address, so order,
        // billing and platform calls all reach answer().
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(hosts, MMCHostBean.MMCHostListData.class));

        // 起好名: a new case for the surname 李
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main pager tags its tab fragments "f" plus position; "f0" is the naming input page.
        View input = main.getSupportFragmentManager().findFragmentByTag("f0").getView();
        ((EditText) input.findViewById(R.id.vFirstNameEdt)).setText("李");
        input.findViewById(R.id.vBirthdayEdt).performClick();
        // The birthday field opens a PopupWindow whose content is the date picker. The date is set
        // as a solar date, and the picker's last child is clicked to accept it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LunarDateTimeView picker = (LunarDateTimeView) popup.getContentView();
        picker.updateDate(LunarDateTimeView.TYPE_SOLAR, 2024, 3, 1, 10);
        picker.getChildAt(picker.getChildCount() - 1).performClick();
        input.findViewById(R.id.vSaveBtn).performClick();
        // peek leaves the Intent queued for getNextStartedActivity below; the wait also needs a
        // component so the class check can be made.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && shadowOf(main).peekNextStartedActivity().getComponent() != null);
        Intent tiers = shadowOf(main).getNextStartedActivity();
        assertEquals(NameDisplayAndPayActivity.class.getName(), tiers.getComponent().getClassName());

        // WeChat isn't installed: 支付宝 is the only channel offered (the second one's index threw)
        Fragment daJi = openDaJi(tiers);
        // The click places the order and then the charge, and the refused charge is what brings up
        // PayAgainDialog.
        daJi.getView().findViewById(R.id.btn_pay_package).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayAgainDialog);

        // The order must reference the record id echoed by the records answer and the 大吉名 product;
        // the form text serves as the failure message.
        assertTrue(order, order.contains("record_id=rec-1") && order.contains("\"id\":\"100360001\""));
        // One charge on channel 3; the dialog is still up and no result is set, so the screen has
        // not reported success.
        assertEquals(1, charges("channel_id=3"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(daJi.getActivity()).getResultIntent());

        // The offer's 支付宝支付 tries 支付宝 again, though it is the only channel offered.
        ShadowDialog.getLatestDialog().findViewById(R.id.name_pay_again_alipay).performClick();
        // Waits for a second charge on any channel, then requires both charges to be on channel 3.
        waitFor(() -> charges("channel_id=") == 2);
        assertEquals(2, charges("channel_id=3"));

        // Back, then with WeChat installed both channels are offered, and the button chooses 支付宝.
        screen.pause().stop().destroy();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Once this package is in Robolectric's package manager, the test expects the pay page to
        // list both channels.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        daJi = openDaJi(tiers);
        NamePayWayRcyAdapter offered = (NamePayWayRcyAdapter) ((RecyclerView) daJi.getView().findViewById(R.id.CommonPay_lvPayWay)).getAdapter();
        assertEquals(2, offered.getItemCount());
        daJi.getView().findViewById(R.id.btn_pay_package).performClick();
        waitFor(() -> charges("channel_id=") == 3);
        // selectedIndex must point at the alipay_app entry although wechat_app is listed first,
        // and the third charge is again on channel 3.
        assertEquals("alipay_app", offered.getItem(((DaJiNamePayFragment) daJi).selectedIndex).getMark());
        assertEquals(3, charges("channel_id=3"));
    }

    /** Rebuilt by the system on a turn of the screen, the pay dialogs have lost their callbacks: they close. */
    @Test
    public void theStayOfferClosesWhenTheScreenTurns() {
        // A plain FragmentActivity hosts the dialog so that only the dialog's own behaviour is
        // tested.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        new PayStayDialog(2, () -> Unit.INSTANCE).showDialog(host.get());
        // Idling commits the show transaction before recreate() rebuilds the activity as on a
        // configuration change.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity turned = host.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt activity must hold no fragment under the dialog's tag.
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("PayStayDialog"));
    }

    @Test
    public void theNameListPayGuideClosesWhenTheScreenTurns() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        NameListGuidePayDialog guide = new NameListGuidePayDialog();
        // Empty texts and the 大吉名 pay id; only the tag and the recreation matter to this test.
        guide.setDataConfig(new NameListConfigDialogDataBean("", "", 1, true, null, null, null, "100360001"));
        guide.show(host.get().getSupportFragmentManager(), "NameListGuidePayDialog");
        shadowOf(Looper.getMainLooper()).idle();
        // The steps follow the previous test: recreate after the show has committed, idle again,
        // then look the dialog up by the tag it was shown with.
        FragmentActivity turned = host.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("NameListGuidePayDialog"));
    }
}
