/*
 * Feeds the receiver hand-built push feedback intents and inspects what the shadow notification
 * manager holds afterwards. The custom content's type decides whether a notification is posted.
 * The push message's action decides what it opens: a web address, or the app's launcher screen for
 * an unknown action type.
 */
package oms.mmc.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * XG push: a shown-notification feedback is handed, by the push type in its custom content, to the
 * push action, which posts the notification that opens what the message names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    /**
     * Builds a feedback intent with a fixed title and content. Its push message names notification
     * id 12 and an action of type 2 with a browser URL; callers either replace that message or
     * vary only the custom content.
     */
    private static Intent feedback(String customContent) {
        Intent intent = new Intent("com.tencent.android.tpush.action.FEEDBACK");
        intent.putExtra("TPUSH.FEEDBACK", 5);
        intent.putExtra("_title", "新消息");
        intent.putExtra("_content", "今日运势已更新");
        intent.putExtra("_custom_content", customContent);
        intent.putExtra("pushmessage", "{\"n_id\":12,\"action\":{\"action_type\":2,\"browser_url\":\"https://m.example/news\"}}");
        return intent;
    }

    @Test
    public void aShownFeedbackPostsTheNotificationThatOpensTheMessagesUrl() {
        Application app = RuntimeEnvironment.getApplication();

        new PushReceiver().onReceive(app, feedback("{\"type\":0,\"msgId\":77}"));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the n_id from the push message, so this id must match
        // the one set in feedback.
        Notification notification = shadowOf(nm).getNotification(12);
        assertNotNull(notification);
        // The pending intent's saved intent shows what a tap would open: a view of the message's
        // browser URL.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://m.example/news", opened.getDataString());
    }

    @Test
    public void aMessageOfAnUnknownActionTypePostsTheNotificationThatOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent feedback = feedback("{\"type\":0,\"msgId\":79}");
        // The replacement message gives id 13 and an action type with no browser URL, so the
        // notification must open the app's launch component instead.
        feedback.putExtra("pushmessage", "{\"n_id\":13,\"action\":{\"action_type\":4}}");

        new PushReceiver().onReceive(app, feedback);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(13);
        assertNotNull(notification);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertNotNull(opened);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                opened.getComponent());
    }

    @Test
    public void aPushTypeWithoutAnActionPostsNothing() {
        Application app = RuntimeEnvironment.getApplication();

        new PushReceiver().onReceive(app, feedback("{\"type\":5,\"msgId\":78}"));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification of any id is posted for type 5.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }
}
