/*
 * Drives the app from the splash screen into the main screen, turns its pager to the fourth tab
 * and examines the WebView that tab hosts. One test compares the loaded address with the first
 * open URL of the online main-tab shop button setting. The other calls the page's JavaScript
 * bridge to pay and follows the started Intent into the pay screen. Both go through
 * openManualNamingTab, which leaves the main activity in a field so the pay test can read the
 * Intent that the activity starts.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.utils.OnlineConfigUtils;
import com.talvavan.lib.base.core.AppInitializer;
import com.talvavan.lib.base.utils.UserPreferences;
import com.talvavan.lib.base.web.WebFragment;
import com.talvavan.qumingdashi.ui.SplashActivity;

import oms.mmc.pay.MMCPayActivity;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.web.MMCJsCallJava;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Tab 3 (人工起名) opens the masters' naming page at the address that the online parameters give (here their
 * default); the page pays through the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManualNamingTabTest {

    /**
     * Set by openManualNamingTab, so that method must run before anything reads the next started
     * activity from here.
     */
    private MainActivity main;

    /** Starts as on a later launch (consent given before) and opens tab 3; returns its page. */
    private WebView openManualNamingTab() {
        // Consent is stored and the initializer is run before the splash screen is built, so the
        // splash starts on its already-consented path.
        UserPreferences.getInstance().setPrivacyAgreed(true);
        AppInitializer.init(RuntimeEnvironment.getApplication(), false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs three seconds of main-looper time so the splash's pending work can start the next
        // activity; without it getNextStartedActivity below would find nothing.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();

        ((ViewPager2) main.findViewById(R.id.vViewPager)).setCurrentItem(3, false);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("f3");
        assertTrue(tab instanceof WebFragment);
        // The WebView may sit anywhere in the fragment's view tree, so the tree is searched rather
        // than cast.
        WebView web = findWebView(tab.getView());
        assertNotNull(web);
        return web;
    }

    @Test
    public void theManualNamingTabLoadsTheOnlineConfiguredPage() {
        WebView web = openManualNamingTab();
        String loaded = Shadows.shadowOf(web).getLastLoadedUrl();
        assertEquals(OnlineConfigUtils.getMainTabShopBtn().getOpenUrls().get(0), loaded);
    }

    /**
     * The page's pay call opens the pay screen with the page's order in the pay parameters it
     * reads; the screen stays open and shows what is bought.
     */
    @Test
    public void thePagesPayCallOpensThePayScreenWithItsOrder() {
        WebView web = openManualNamingTab();
        // The bridge is fetched by the name under which the page registered it, and the cast fails
        // if a different object sits under that name.
        MMCJsCallJava bridge = (MMCJsCallJava) Shadows.shadowOf(web).getJavascriptInterface("lingjiWebApp");

        // The first argument is the order JSON the page passes, and the second names the page's
        // JavaScript callback.
        bridge.MMCOnlinePay("{\"productid\":\"100360030\",\"serverid\":\"s-8\",\"productcontent\":\"大师起名\","
                + "\"order_id\":\"web-1\"}", "payBack");

        Intent pay = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MMCPayActivity.class.getName(), pay.getComponent().getClassName());
        // The extra is read under the key the pay screen reads its parameters from.
        PayIntentParams params = pay.getParcelableExtra("com_velviria_pay_intent_params");
        assertEquals("100360030", params.productid);
        assertEquals("web-1", params.onLineOrderId);
        // the order that the pay step adds carries the page's data
        assertTrue(params.serviceContent.getContent().contains("web-1"));
        MMCPayActivity screen = Robolectric.buildActivity(MMCPayActivity.class, pay).setup().get();
        assertFalse(screen.isFinishing());
        TextView product = screen.findViewById(oms.mmc.R.id.com_velviria_pay_duct_name);
        assertTrue(product.getText().toString(), product.getText().toString().endsWith("大师起名"));
    }

    /**
     * Depth-first search that returns the view itself if it is a WebView, otherwise the first
     * WebView among the children in index order. It returns null for a null view or a tree that
     * has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
