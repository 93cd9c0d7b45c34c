/*
 * Drives MMCV3Pay.pay and OrderApi.pollOrderStatus against PayTestServer, with a fresh activity as
 * the context. The tests show this order: a payment first reads the app's channels and fails
 * before any order if none matches the pay way. Next it posts a signed order that carries the
 * installation id, asks for a charge on the chosen channel and opens the charge URL it returns.
 * Results reach the test through PayCallback or the polling callback while waitFor runs the main
 * looper. The polling tests count how many order reads happen before the single delivery.
 */
package com.talvavan.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.order.OrderApi;
import com.talvavan.pay.singlepay.MMCV3Pay;
import com.talvavan.pay.singlepay.PayCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Paying for a name tier: MMCV3Pay creates the order, picks the channel and requests the charge
 * through OrderApi, then polls the order status.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {

    private final PayTestServer pay = new PayTestServer();
    /**
     * The activity is rebuilt for each test, so the intents it has started belong to that test
     * alone.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        pay.start(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        pay.stop();
    }

    /**
     * Params for product 100360001 on record rec-1 in module qiming; the order body is expected to
     * carry those same values.
     */
    private PayParams tierParams() {
        PayParams.Products product = new PayParams.Products();
        product.setId("100360001");
        RecordModel record = new RecordModel();
        record.setId("rec-1");
        return PayParams.genPayParams(activity, "10036", "qiming", "archive", record, Collections.singletonList(product));
    }

    @Test
    public void tierPaymentSubmitsASignedOrderAndOpensTheWeChatCharge() throws Exception {
        // Two channels are listed; WEIXIN must pick wechat_h5, whose id 7 the charge request is
        // checked for below.
        pay.answer("GET /order_app/apps/10036/channels",
                "{\"list\":[{\"id\":\"3\",\"mark\":\"alipay_app\"},{\"id\":\"7\",\"mark\":\"wechat_h5\"}]}");
        pay.answer("POST /order_app/installations", "{\"id\":\"inst-1\"}");
        pay.answer("POST /order_app/orders", "{\"order_id\":\"ord-1\",\"status\":\"unpaid\",\"amount\":18.8}");
        pay.answer("GET /api/v1/charge", "{\"charge_url\":\"https://wx.pay.example/h5?order=ord-1\"}");
        AtomicReference<String> result = new AtomicReference<>();

        MMCV3Pay.getInstance().pay(activity, tierParams(), MMCV3Pay.PayWay.WEIXIN, new PayCallback() {
            @Override
            public void onSuccess(String orderId) {
                result.set("success " + orderId);
            }

            @Override
            public void onFail(String message) {
                result.set("fail " + message);
            }

            @Override
            public void onCancel() {
                result.set("cancel");
            }
        });
        // The wait ends either when an activity starts or when the callback fires, so an early
        // failure shows up as a null intent instead of a 30-second timeout.
        PayTestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || result.get() != null);

        Intent charge = shadowOf(activity).getNextStartedActivity();
        assertNotNull(charge);
        assertEquals(Intent.ACTION_VIEW, charge.getAction());
        assertEquals("https://wx.pay.example/h5?order=ord-1", charge.getDataString());
        // The charge page is only opened: the order is not reported as paid.
        assertNull(result.get());

        RecordedRequest order = pay.request("POST /order_app/orders");
        String body = URLDecoder.decode(order.getBody().readUtf8(), "UTF-8");
        assertTrue(body.contains("installation_id=inst-1"));
        assertTrue(body.contains("record_id=rec-1"));
        assertTrue(body.contains("module=qiming"));
        assertTrue(body.contains("\"id\":\"100360001\""));
        assertTrue(order.getHeader("Authorization").startsWith("hmac username=\"YOUR_APP_ID\",algorithm=\"hmac-sha1\""));
        // Host keeps the original order domain although PayTestServer's forwarding sent the
        // request to the local server.
        assertEquals("orders.shop.example", order.getHeader("Host"));

        RecordedRequest chargeRequest = pay.request("GET /api/v1/charge");
        assertEquals("ord-1", chargeRequest.getRequestUrl().queryParameter("order_id"));
        assertEquals("7", chargeRequest.getRequestUrl().queryParameter("channel_id"));
    }

    @Test
    public void aFailedChargeIsReportedAndNothingIsOpened() throws Exception {
        pay.answer("GET /order_app/apps/10036/channels", "{\"list\":[{\"id\":\"3\",\"mark\":\"alipay_app\"}]}");
        pay.answer("POST /order_app/installations", "{\"id\":\"inst-1\"}");
        pay.answer("POST /order_app/orders", "{\"order_id\":\"ord-2\",\"status\":\"unpaid\"}");
        // The charge route answers 500, so the flow must call onFail with the charge error text,
        // never onSuccess, and must not open any page.
        pay.answer("GET /api/v1/charge", (String) null);
        AtomicReference<String> failure = new AtomicReference<>();
        AtomicInteger successes = new AtomicInteger();

        MMCV3Pay.getInstance().pay(activity, tierParams(), MMCV3Pay.PayWay.ALIPAY, new PayCallback() {
            @Override
            public void onSuccess(String orderId) {
                successes.incrementAndGet();
            }

            @Override
            public void onFail(String message) {
                failure.set(message);
            }

            @Override
            public void onCancel() {
            }
        });
        PayTestServer.waitFor(() -> failure.get() != null);

        assertEquals("获取支付信息失败", failure.get());
        assertEquals(0, successes.get());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPayWayWithoutAChannelFailsBeforeAnyOrderIsMade() throws Exception {
        // Only an alipay_app channel is listed, so WEIXIN finds no channel and must fail with the
        // channel error before any order is posted.
        pay.answer("GET /order_app/apps/10036/channels", "{\"list\":[{\"id\":\"3\",\"mark\":\"alipay_app\"}]}");
        AtomicReference<String> failure = new AtomicReference<>();

        MMCV3Pay.getInstance().pay(activity, tierParams(), MMCV3Pay.PayWay.WEIXIN, new PayCallback() {
            @Override
            public void onSuccess(String orderId) {
            }

            @Override
            public void onFail(String message) {
                failure.set(message);
            }

            @Override
            public void onCancel() {
            }
        });
        PayTestServer.waitFor(() -> failure.get() != null);

        assertEquals("获取支付方式失败", failure.get());
        assertEquals(0, pay.count("POST /order_app/orders"));
    }

    @Test
    public void pollingStopsAtTheFirstPaidAnswer() throws Exception {
        // The answers come in turn as unpaid, then a 500 error, then paid; the failed read counts
        // as one more try and does not end the polling.
        pay.answer("GET /order_app/orders/ord-3",
                "{\"order_id\":\"ord-3\",\"status\":\"unpaid\"}",
                null,
                "{\"order_id\":\"ord-3\",\"status\":\"paid\"}");
        AtomicReference<PayOrderModel> result = new AtomicReference<>();
        AtomicInteger calls = new AtomicInteger();

        OrderApi.pollOrderStatus(activity, "poll", new Handler(Looper.getMainLooper()), "ord-3", 0, data -> {
            calls.incrementAndGet();
            result.set(data);
        });
        PayTestServer.waitFor(() -> calls.get() > 0);

        // The callback fires once, when the third read answers paid, and no read follows it.
        assertEquals(1, calls.get());
        assertTrue(result.get().isPay());
        assertEquals(3, pay.count("GET /order_app/orders/ord-3"));
    }

    @Test
    public void anOrderThatStaysUnpaidIsDeliveredUnpaidAfterFourTries() throws Exception {
        // A single body repeats on every read, so the order never turns paid; polling stops after
        // four reads and delivers the last unpaid order once.
        pay.answer("GET /order_app/orders/ord-4", "{\"order_id\":\"ord-4\",\"status\":\"unpaid\"}");
        AtomicReference<PayOrderModel> result = new AtomicReference<>();
        AtomicInteger calls = new AtomicInteger();

        OrderApi.pollOrderStatus(activity, "poll", new Handler(Looper.getMainLooper()), "ord-4", 0, data -> {
            calls.incrementAndGet();
            result.set(data);
        });
        PayTestServer.waitFor(() -> calls.get() > 0);

        assertEquals(1, calls.get());
        assertFalse(result.get().isPay());
        assertEquals(4, pay.count("GET /order_app/orders/ord-4"));
    }
}
