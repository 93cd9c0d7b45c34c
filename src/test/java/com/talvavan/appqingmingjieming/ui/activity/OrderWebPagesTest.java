package com.talvavan.appqingmingjieming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.dialog.YiQiWenLoginDialog;
import com.talvavan.appqingmingjieming.utils.OnlineConfigUtils;
import com.talvavan.lib.base.core.AppInitializer;
import com.talvavan.lib.base.web.NameWebBrowserActivity;
import com.talvavan.pay.PayActivity;
import com.talvavan.pay.model.PayParams;

import oms.mmc.web.MMCJsCallJava;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * 我的订单: the shop orders open in the in-app browser at the online-configured page (here the
 * default), where the page pays through the app's pay screen, and "my questions" asks a logged-out user to
 * log in first. Runs after consent, as the program does (AppInitializer), in the sandbox of the other
 * started-app tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderWebPagesTest {

    @Test
    public void shopOrdersOpenInTheBrowserAndMyQuestionsAsksToLogInFirst() {
        AppInitializer.init(RuntimeEnvironment.getApplication(), false);
        OrderTypesActivity activity = Robolectric.setupActivity(OrderTypesActivity.class);

        activity.findViewById(R.id.tv_order_master).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(NameWebBrowserActivity.class.getName(), page.getComponent().getClassName());
        NameWebBrowserActivity browser = Robolectric.buildActivity(NameWebBrowserActivity.class, page).setup().get();
        WebView web = browser.findViewById(R.id.web_view);
        assertEquals(OnlineConfigUtils.getMyOrderMasterBtn().getOpenUrls().get(0), shadowOf(web).getLastLoadedUrl());
        assertEquals("圣品订单页", ((TextView) browser.findViewById(R.id.vTopBarTitle)).getText().toString());
        // The page's pay call opens the app's pay screen with the page's order in the PayParams it reads.
        ((MMCJsCallJava) shadowOf(web).getJavascriptInterface("lingjiWebApp"))
                .MMCOnlinePay("{\"productid\":\"100360001\",\"order_id\":\"web-1\"}", "payBack");
        Intent pay = shadowOf(browser).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("web-1", ((PayParams) pay.getSerializableExtra("com_velviria_pay_intent_params")).getOrderId());
        assertFalse(Robolectric.buildActivity(PayActivity.class, pay).setup().get().isFinishing());

        activity.findViewById(R.id.tv_yiqiwen_question).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ZiweiHomeFragment") instanceof YiQiWenLoginDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
