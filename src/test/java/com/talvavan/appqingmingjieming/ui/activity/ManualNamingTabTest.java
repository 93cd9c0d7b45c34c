package com.talvavan.appqingmingjieming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.utils.OnlineConfigUtils;
import com.talvavan.lib.base.core.AppInitializer;
import com.talvavan.lib.base.utils.UserPreferences;
import com.talvavan.lib.base.web.WebFragment;
import com.talvavan.qumingdashi.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Tab 3 (人工起名) opens the masters' naming page at the address that the online parameters give (here their default). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManualNamingTabTest {

    @Test
    public void theManualNamingTabLoadsTheOnlineConfiguredPage() {
        // A later launch: consent was given before, so the splash goes straight on to the main screen.
        UserPreferences.getInstance().setPrivacyAgreed(true);
        AppInitializer.init(RuntimeEnvironment.getApplication(), false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();

        ((ViewPager2) main.findViewById(R.id.vViewPager)).setCurrentItem(3, false);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("f3");
        assertTrue(tab instanceof WebFragment);
        WebView web = findWebView(tab.getView());
        assertNotNull(web);
        String loaded = Shadows.shadowOf(web).getLastLoadedUrl();
        assertEquals(OnlineConfigUtils.getMainTabShopBtn().getOpenUrls().get(0), loaded);
    }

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
