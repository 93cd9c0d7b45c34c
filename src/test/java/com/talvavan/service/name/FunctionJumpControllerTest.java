/*
 * Each test passes openModule a plain activity and an AdClickModel carrying content, a name and a
 * type string, then inspects the next started intent or the latest toast. Before each test, MMKV
 * is initialised and ContextProvider is given the application, so the singletons have storage and
 * a context.
 */
package com.talvavan.service.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.talvavan.lib.base.ui.WebActivity;
import com.talvavan.service.name.controller.FunctionJumpController;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fast.base.util.ContextProvider;
import oms.mmc.repository.dto.model.AdClickModel;
import oms.mmc.web.WebIntentParams;

/**
 * Server-configured slots open through FunctionJumpController: the slot's content type decides
 * whether its content is a web address, an activity of the app or something this version can't open.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionJumpControllerTest {

    private Activity activity;

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ContextProvider.getInstance().context = RuntimeEnvironment.getApplication();
        // A bare Activity is enough to act as the launching context and to record started intents.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void anInternalUrlSlotOpensTheWebPageWithItsAddress() {
        FunctionJumpController.getInstance().openModule(activity,
                new AdClickModel("https://h5.example/baby/tools", "slot", "internal-url"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The web parameters travel as a Parcelable under this key; the app spell is fixed for
        // this app whatever the slot.
        WebIntentParams params = next.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals("https://h5.example/baby/tools", params.getUrl());
        assertEquals("qmjm", params.getAppSpell());
    }

    @Test
    public void anAppSlotOpensTheNamedActivityAndIgnoresClassesTheAppLacks() {
        // For the "app" type, the content is a fully qualified class name that is started
        // directly.
        FunctionJumpController.getInstance().openModule(activity,
                new AdClickModel("com.talvavan.lib.base.ui.WebActivity", "slot", "app"));
        assertEquals(WebActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        FunctionJumpController.getInstance().openModule(activity,
                new AdClickModel("com.example.Missing", "slot", "app"));
        // getNextStartedActivity removes what it returns, so null here means the missing class
        // started nothing, and openModule did not throw.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnknownSlotTypeTellsTheUserThisVersionCantOpenIt() {
        FunctionJumpController.getInstance().openModule(activity,
                new AdClickModel("anything", "slot", "mini-game"));
        // The toast may be posted to the main looper, so it is run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("当前版本不支持此功能", ShadowToast.getTextOfLatestToast());
    }
}
