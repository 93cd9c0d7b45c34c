package com.talvavan.lib.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.talvavan.lib.base.core.PluginAppController;
import com.velviria.talvavan.login.LoginTestServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import oms.mmc.util.DeviceIDUtil;
import oms.mmc.util.MMCAES;

/**
 * A server-set jump to the WeChat mini program: the app reports the page it opens, with the device,
 * to the mini-program report on a local server, before WeChat is asked to open it (native graphics:
 * the started program's sandbox, as in StartTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class MiniProgramManagerTest {

    private final LoginTestServer server = new LoginTestServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server.start(app);
    }

    @After
    public void tearDown() throws Exception {
        server.stop(app);
    }

    @Test
    public void aMiniProgramJumpReportsThePageItOpensWithTheDevice() throws Exception {
        String report = "POST /app_component/wechat_xcx/app/report_page_data";
        server.answer(report, 200, "{}");

        // the module's data: the program's original id, then ### and the page to open
        PluginAppController.getInstance().openModule(app, "miniprogram", "gh_1###pages/name/index?type=qiming&channel=home");
        LoginTestServer.waitFor(() -> server.request(report) != null);

        String ciphertext = LoginTestServer.form(server.request(report)).get("ciphertext");
        JSONObject sent = new JSONObject(MMCAES.decrypt("AES/CBC/PKCS7Padding", ciphertext, false));
        assertEquals("pages/name/index", sent.getString("page"));
        assertEquals("qiming", sent.getString("type"));
        assertEquals("home", sent.getString("channel"));
        assertEquals(DeviceIDUtil.getUniqueId(app), sent.getString("device_sn"));
        assertEquals("YOUR_WX_MINI_PROGRAM_ID", sent.getString("mini_program_id"));
        // nobody is logged in
        assertFalse(sent.has("user_id"));
    }
}
