package com.talvavan.lib.base.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.activity.QimingCollectionActivity;
import com.velviria.talvavan.login.LoginTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;

import oms.mmc.app.eightcharacters.activity.PaipanActvity;
import oms.mmc.bcview.drag.BCDragView;

/**
 * A module jump set on the server opens its screen through the route table: here the floating button
 * of the collection page, fetched from the promotion endpoint of a local server, with the program
 * started past its consent (native graphics: the started program's sandbox, as in StartTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ModuleJumpTest {

    private final LoginTestServer server = new LoginTestServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server.start(app);
        // ARouter keeps the application it was first started with (an app has one, a test JVM starts
        // many): BaseApplication started it with this test's application.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }

    @After
    public void tearDown() throws Exception {
        server.stop(app);
    }

    @Test
    public void theFloatingButtonsJumpOpensTheProfessionalChartOnTheTabItNames() throws Exception {
        server.answer("GET /calravio-ad/modal", 200, "{\"data\":{\"list\":[{\"type\":\"0\",\"title\":\"专业排盘\","
                + "\"img\":\"https://img.example/paipan.png\",\"content_type\":\"model\","
                + "\"content\":\"{\\\"modulename\\\":\\\"bz_zhuanye_paipan\\\",\\\"data\\\":\\\"2\\\"}\"}]}}");
        QimingCollectionActivity page = Robolectric.buildActivity(QimingCollectionActivity.class).setup().get();
        BCDragView button = page.findViewById(R.id.vCollectBCDragView);
        LoginTestServer.waitFor(() -> button.getVisibility() == View.VISIBLE);

        button.findViewById(R.id.vBCViewImage).performClick();
        LoginTestServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PaipanActvity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("type", 0));
    }
}
