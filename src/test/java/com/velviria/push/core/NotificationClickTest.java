package com.velviria.push.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;
import com.velviria.push.core.bizs.messagehandle.getui.GeTuiIntentService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NotificationClickTest {

    @Test
    public void pushWithAnInnerUrlActionOpensThatUrlThroughTheAgentsHandler() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] payload = new JSONObject()
                .put("action", "102")
                .put("actioncontent", "https://m.example.com/activity?id=7")
                .toString().getBytes(StandardCharsets.UTF_8);

        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();
        service.onReceiveMessageData(app, new GTTransmitMessage(payload));

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://m.example.com/activity?id=7", opened.getDataString());
    }
}
