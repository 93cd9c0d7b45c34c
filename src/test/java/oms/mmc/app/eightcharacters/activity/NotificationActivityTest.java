package oms.mmc.app.eightcharacters.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.web.WebIntentParams;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    /**
     * A question from the bazi home opens its article in the bazi web page, with the bazi app's
     * web parameters.
     */
    @Test
    public void questionOpensItsArticleInTheWebPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        NotificationActivity.openWebPage(activity, "https://example.org/qa/1", false);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), next.getComponent().getClassName());
        WebIntentParams params = next.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals("https://example.org/qa/1", params.getUrl());
        assertEquals("cn_bazipaipan", params.getChannel());
        assertEquals("10036", params.getAppId());
    }
}
