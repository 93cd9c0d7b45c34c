/*
 * Drives PayActivity end to end through PayTestServer, starting it from the intent that
 * PayParams.startPay sends. Every test reads the channel list of app 10036 first, and open()
 * treats the list view getting an adapter as the page being ready. Each test then answers the
 * product, installation, order, charge and order-read routes it needs, and checks the page, the
 * recorded requests and the result the activity sets. Failure paths are set up by giving answer a
 * null body, which the server turns into a 500, or by a charge whose parameters cannot be parsed.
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
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The generic checkout: PayParams.startPay opens PayActivity, which prices the products, lists the
 * channels and orders what is paid for; leaving it or a failed payment reports the order unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private final PayTestServer pay = new PayTestServer();

    @Before
    public void setUp() throws Exception {
        pay.start(RuntimeEnvironment.getApplication());
        // One channel is enough for the list to fill; without this route the adapter never appears
        // and open() would wait out its full 30 seconds.
        pay.answer("GET /order_app/apps/10036/channels",
                "{\"list\":[{\"id\":\"3\",\"mark\":\"alipay_app\",\"name\":\"支付宝\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        pay.stop();
    }

    /**
     * Only the id is set; name and prices come from the product route that each test answers for
     * that id.
     */
    private static PayParams.Products product(String id) {
        PayParams.Products product = new PayParams.Products();
        product.setId(id);
        return product;
    }

    /**
     * The intent that PayParams.startPay sends from the caller, as the bazi reports build it.
     */
    private static Intent startPayIntent(PayParams params) {
        // A plain activity that has been set up acts as the caller, so its shadow records the
        // startActivityForResult call that startPay makes.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PayParams.startPay(caller, params);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // The same request code 567 is later handed to PayManager2.onRequestResult, so both ends
        // of the checkout must agree on it.
        assertEquals(567, started.requestCode);
        return started.intent;
    }

    private static ActivityController<PayActivity> open(Intent intent) throws InterruptedException {
        // setup() takes the page through create, start and resume; the channels arrive from a
        // network thread, so waiting for the adapter keeps later clicks from running before the
        // list exists.
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, intent).setup();
        android.widget.ListView channels = controller.get().findViewById(R.id.pay_list_view);
        PayTestServer.waitFor(() -> channels.getAdapter() != null);
        return controller;
    }

    @Test
    public void baziReportCheckoutPricesTheProductsOfTheContact() throws Exception {
        // Both product ids are joined with a hyphen into one path, so a single GET prices the
        // whole list; the last assert checks that exact path was requested.
        pay.answer("GET /order_app/products/100360011-100360012",
                "{\"id\":\"100360011\",\"name\":\"八字详批\",\"amount\":38,\"origin_amount\":58,\"currency\":\"CNY\"}");
        JsonObject month = new JsonObject();
        month.addProperty("month", "2024-03");
        PayParams.Products yearly = product("100360012");
        yearly.setParameters(month);
        RecordModel contact = new RecordModel();
        contact.setName("张三");
        PayParams params = PayParams.genPayParams(RuntimeEnvironment.getApplication(), "10036", "bazi", "contact",
                contact, Arrays.asList(product("100360011"), yearly));

        Intent intent = startPayIntent(params);
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        PayParams sent = (PayParams) intent.getSerializableExtra("com_velviria_pay_intent_params");
        // The intent carries the products only as their serialized string, and the month parameter
        // of the second product must survive in it.
        assertNull(sent.getProducts());
        assertTrue(sent.getProductString().contains("\"month\":\"2024-03\""));

        PayActivity activity = open(intent).get();
        TextView name = activity.findViewById(R.id.pay_info_name);
        TextView price = activity.findViewById(R.id.pay_info_price);
        assertEquals("八字详批", name.getText().toString());
        // The expected text holds 58, the origin_amount of the answer, rather than the amount 38.
        assertTrue(price.getText().toString().contains("¥58"));
        assertNotNull(pay.request("GET /order_app/products/100360011-100360012"));
    }

    @Test
    public void payingOrdersTheProductForTheRecordWithoutCoupons() throws Exception {
        pay.answer("GET /order_app/products/100360001",
                "{\"id\":\"100360001\",\"name\":\"大吉名\",\"amount\":50,\"origin_amount\":50,\"currency\":\"CNY\"}");
        pay.answer("POST /order_app/installations", "{\"id\":\"inst-1\"}");
        pay.answer("POST /order_app/orders", "{\"order_id\":\"ord-9\",\"status\":\"unpaid\",\"amount\":50,\"pay_module\":{\"title\":\"起名\"}}");
        // The charge fails with a 500, so the flow stops after the order has been created and no
        // payment can begin.
        pay.answer("GET /api/v1/charge", (String) null);
        PayParams params = PayParams.genPayParams(RuntimeEnvironment.getApplication(), "10036", "qiming", "rec-7",
                Collections.singletonList(product("100360001")));

        // Coupons stay off because nothing in these params turns them on; the order body and the
        // coupon request count below confirm that.
        PayActivity activity = open(startPayIntent(params)).get();
        // No caller in the app turns coupons on: the row stays hidden and none are asked for.
        assertEquals(View.GONE, activity.findViewById(R.id.pay_coupon_lay).getVisibility());

        // The click posts the order and only then asks for the charge, so once the charge request
        // is seen, the order request has already been recorded.
        activity.findViewById(R.id.pay_confirm_btn).performClick();
        PayTestServer.waitFor(() -> pay.request("GET /api/v1/charge") != null);
        // The form body is URL-decoded so its fields can be matched as plain key=value text.
        String order = URLDecoder.decode(pay.request("POST /order_app/orders").getBody().readUtf8(), "UTF-8");
        assertTrue(order.contains("record_id=rec-7"));
        assertFalse(order.contains("coupon_id"));
        assertEquals(0, pay.count("GET /order_app/coupons"));
        assertEquals("ord-9", pay.request("GET /api/v1/charge").getRequestUrl().queryParameter("order_id"));
        // Without a charge the payment never starts, and the page does not report the order paid.
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void leavingTheCheckoutReportsTheOrderUnpaid() throws Exception {
        pay.answer("GET /order_app/products/100360001",
                "{\"id\":\"100360001\",\"name\":\"大吉名\",\"amount\":50,\"origin_amount\":50,\"currency\":\"CNY\"}");
        PayParams params = PayParams.genPayParams(RuntimeEnvironment.getApplication(), "10036", "qiming", "rec-7",
                Collections.singletonList(product("100360001")));
        PayActivity activity = open(startPayIntent(params)).get();

        // Back press asks for confirmation through a ConfirmDialog instead of closing the page at
        // once.
        activity.onBackPressed();
        ConfirmDialog dialog = (ConfirmDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Idling the main looper lets the dialog lay out, so the width read below is measured and
        // not zero.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the question is drawn across the dialog's 300dp, not squeezed to the close icon's width
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(300 * density), dialog.findViewById(R.id.tv_content).getWidth());
        // Confirming the dialog is what finishes the page with its result.
        dialog.findViewById(R.id.tv_sure).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // Extra pay_status must be 4; the same intent, passed back with request code 567, must
        // reach onPayFail and never onPaySuccess.
        assertEquals(4, result.getIntExtra("pay_status", 0));
        AtomicReference<String> outcome = new AtomicReference<>();
        PayManager2.onRequestResult(567, Activity.RESULT_OK, result, new TalvavanPayListener() {
            @Override
            public void onPaySuccess(PayOrderModel orderModel) {
                outcome.set("paid");
            }

            @Override
            public void onPayFail(PayOrderModel orderModel) {
                outcome.set("unpaid");
            }
        });
        assertEquals("unpaid", outcome.get());
    }

    @Test
    public void aPaymentThatFailsIsCheckedWithTheServerAndStaysUnpaid() throws Exception {
        pay.answer("GET /order_app/products/100360001",
                "{\"id\":\"100360001\",\"name\":\"大吉名\",\"amount\":50,\"origin_amount\":50,\"currency\":\"CNY\"}");
        pay.answer("POST /order_app/installations", "{\"id\":\"inst-1\"}");
        pay.answer("POST /order_app/orders", "{\"order_id\":\"ord-5\",\"status\":\"unpaid\",\"pay_module\":{\"title\":\"起名\"}}");
        // The charge parameters cannot be parsed, so the payment cannot start and the page falls
        // back to reading the order from the server.
        pay.answer("GET /api/v1/charge", "{\"parameters\":\"not json\"}");
        // Every read of the order answers unpaid, so the failure dialog shows and no result is
        // set.
        pay.answer("GET /order_app/orders/ord-5", "{\"order_id\":\"ord-5\",\"status\":\"unpaid\",\"pay_module\":{\"title\":\"起名\"}}");
        PayParams params = PayParams.genPayParams(RuntimeEnvironment.getApplication(), "10036", "qiming", "rec-7",
                Collections.singletonList(product("100360001")));
        PayActivity activity = open(startPayIntent(params)).get();

        activity.findViewById(R.id.pay_confirm_btn).performClick();
        // Order reads run on delayed main-looper posts that waitFor keeps advancing; the wait
        // lasts until there have been at least four reads and the failure dialog is showing.
        PayTestServer.waitFor(() -> pay.count("GET /order_app/orders/ord-5") >= 4
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        ConfirmDialog failDialog = (ConfirmDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(failDialog.isShowing());
        assertEquals("支付未完成，如已扣款请联系客服",
                ((TextView) failDialog.findViewById(R.id.tv_content)).getText().toString());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void aPaymentWhoseOrderCannotBeReadBackShowsTheFailure() throws Exception {
        pay.answer("GET /order_app/products/100360001",
                "{\"id\":\"100360001\",\"name\":\"大吉名\",\"amount\":50,\"origin_amount\":50,\"currency\":\"CNY\"}");
        pay.answer("POST /order_app/installations", "{\"id\":\"inst-1\"}");
        pay.answer("POST /order_app/orders", "{\"order_id\":\"ord-6\",\"status\":\"unpaid\",\"pay_module\":{\"title\":\"起名\"}}");
        pay.answer("GET /api/v1/charge", "{\"parameters\":\"not json\"}");
        // Here every read of the order fails with a 500; the page is still expected to show a
        // dialog after the reads and set no result.
        pay.answer("GET /order_app/orders/ord-6", (String) null);
        PayParams params = PayParams.genPayParams(RuntimeEnvironment.getApplication(), "10036", "qiming", "rec-7",
                Collections.singletonList(product("100360001")));
        PayActivity activity = open(startPayIntent(params)).get();

        activity.findViewById(R.id.pay_confirm_btn).performClick();
        PayTestServer.waitFor(() -> pay.count("GET /order_app/orders/ord-6") >= 4
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
