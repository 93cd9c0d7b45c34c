package com.talvavan.lib.base.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A server-configured "model" jump opens its module's screen through the route table. */
@RunWith(RobolectricTestRunner.class)
public class ModuleJumpTest {

    @Test
    public void theNameAnalysisModuleOpensItsInputScreen() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PluginAppController.getInstance().openModule(activity, "nameAnalysis", "");
        Intent started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            ShadowLooper.idleMainLooper();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull(started);
        assertEquals(AnalysisInputActivity.class.getName(), started.getComponent().getClassName());
    }
}
