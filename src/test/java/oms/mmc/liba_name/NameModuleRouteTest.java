/*
 * Checks the ARouter routes and the name service that open the name features' first screens.
 * destination() resolves a path to its target class without starting anything. The service test
 * takes the NameService from ServiceManager, confirms its type, and reads the intents it starts
 * from Robolectric's shadow of a plain activity.
 */
package oms.mmc.liba_name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvavan.lib.base.core.ARouterUrl;
import com.talvavan.service.manager.ServiceManager;
import com.talvavan.service.name.liba_name.NameService;

import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity;
import oms.mmc.liba_name.function.ceming.ui.AiTestNameActivity;
import oms.mmc.liba_name.function.guoxue.ui.GuoXueGoodNameActivity;
import oms.mmc.liba_name.function.nickname.ui.NickNameInputActivity;
import oms.mmc.liba_name.function.repeat.NameRepeatInputActivity;
import oms.mmc.liba_name.impl.NameServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The name modules' screens open from the main program: the paths that server-set module jumps
 * navigate to lead to the features' first screens, and the name service found under
 * "/liba_name/main" opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class NameModuleRouteTest {

    /**
     * ARouter's LogisticsCenter.completion looks the built path up in the route table and sets the
     * destination class on the postcard; nothing is launched.
     */
    private static Class<?> destination(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard.getDestination();
    }

    /**
     * Each module-jump constant in ARouterUrl must resolve to that feature's input or main screen.
     */
    @Test
    public void moduleJumpPathsLeadToTheNameScreens() {
        assertEquals(AnalysisInputActivity.class, destination(ARouterUrl.ANALYSIS_INPUT_MAIN));
        assertEquals(GuoXueGoodNameActivity.class, destination(ARouterUrl.GUOXUE_NAME_MAIN));
        assertEquals(NickNameInputActivity.class, destination(ARouterUrl.NICKNAME_INPUT_MAIN));
        assertEquals(NameRepeatInputActivity.class, destination(ARouterUrl.REPEAT_INPUT_MAIN));
        assertEquals(AiTestNameActivity.class, destination(ARouterUrl.AI_TEST_NAME_MAIN));
    }

    /**
     * goGuoXueGoodName passes a non-empty family name as the "familyName" extra and leaves the
     * extra out for an empty string. goAnalysisInputMain opens the analysis input screen.
     */
    @Test
    public void nameServiceHandsTheFamilyNameToGuoXueOnlyWhenGiven() {
        NameService service = ServiceManager.getInstance().getNameService();
        assertTrue(service instanceof NameServiceImpl);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        service.goGuoXueGoodName(activity, "李");
        // getNextStartedActivity takes the recorded intents one at a time in start order, so each
        // later call sees the next start.
        Intent withName = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuoXueGoodNameActivity.class.getName(), withName.getComponent().getClassName());
        assertEquals("李", withName.getStringExtra("familyName"));

        service.goGuoXueGoodName(activity, "");
        assertFalse(shadowOf(activity).getNextStartedActivity().hasExtra("familyName"));

        service.goAnalysisInputMain(activity);
        assertEquals(AnalysisInputActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
