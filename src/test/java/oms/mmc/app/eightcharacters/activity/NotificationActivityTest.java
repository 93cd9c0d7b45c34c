package oms.mmc.app.eightcharacters.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.JsonResolveUtil;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.web.WebIntentParams;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    /** The login lives in the handler for the process: it goes with the test. */
    @After
    public void logOut() {
        LoginMsgHandler.getMsgHandler().clearLoginData(RuntimeEnvironment.getApplication());
    }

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

    /**
     * A logged-in user's question page loads its address in the bazi web page.
     */
    @Test
    public void aLoggedInUsersQuestionPageLoadsItsAddress() {
        LoginMsgHandler handler = LoginMsgHandler.getMsgHandler();
        String token = "{\"access_token\":\"at-1\",\"expire_in\":86400,\"refresh_token\":\"rt-1\",\"login_time\":"
                + System.currentTimeMillis() + "}";
        TalvavanUserInFo user = new TalvavanUserInFo();
        user.setUserId("u-1");
        handler.saveToken(RuntimeEnvironment.getApplication(), token, JsonResolveUtil.convertToToken(token));
        handler.saveUserInfo(RuntimeEnvironment.getApplication(), "{}", user);
        Activity activity = Robolectric.setupActivity(Activity.class);
        NotificationActivity.openWebPage(activity, "https://example.org/qa/1", false);

        WebBrowserActivity page = Robolectric.buildActivity(WebBrowserActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = page.findViewById(oms.mmc.R.id.web_view);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded != null && loaded.startsWith("https://example.org/qa/1"));
    }

    /**
     * A question page opened with no one logged in (so with no login token) loads its address
     * too; the page asks for a login itself when it needs one.
     */
    @Test
    public void aLoggedOutUsersQuestionPageLoadsItsAddress() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        NotificationActivity.openWebPage(activity, "https://example.org/qa/1", false);

        WebBrowserActivity page = Robolectric.buildActivity(WebBrowserActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = page.findViewById(oms.mmc.R.id.web_view);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded != null && loaded.startsWith("https://example.org/qa/1"));
    }
}
