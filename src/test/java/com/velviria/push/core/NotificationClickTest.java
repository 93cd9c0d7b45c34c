package com.velviria.push.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talvavan.lib.base.R;
import com.talvavan.lib.base.core.AppInitializer;
import com.umeng.message.entity.UMessage;
import com.velviria.push.core.bizs.messagehandle.umeng.UmNotificationHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.web.WebIntentParams;

/**
 * A tapped push notification, after the program's start has registered its push channel (Umeng) and
 * its message handler (native graphics: the started program's sandbox, as in StartTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotificationClickTest {

    @Test
    public void aNotificationWithAnInnerUrlOpensItInTheAppsBrowser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what agreeing to the consent starts
        AppInitializer.init(app, false);
        UMessage tapped = new UMessage(new JSONObject()
                .put("body", new JSONObject().put("title", "本周好名"))
                .put("extra", new JSONObject().put("action", "102").put("actioncontent", "https://m.example.com/activity?id=7")));

        // Umeng hands a tapped notification with a custom action to the click handler that the start registered
        new UmNotificationHandler().dealWithCustomAction(app, tapped);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), opened.getComponent().getClassName());
        WebIntentParams params = opened.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals("https://m.example.com/activity?id=7", params.getUrl());
        assertEquals(app.getString(R.string.app_name), params.getTitle());
    }
}
