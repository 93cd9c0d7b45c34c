package oms.mmc.liba_name.function.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

import com.velviria.lamandys.liba_datapick.setting.LogPickSetting;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.dialog.FreeFuncUseCountDialog;
import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity;
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity;
import oms.mmc.liba_name.view.InputUserInfoLayout;
import oms.mmc.liba_pay.common.FreeFuncType;
import oms.mmc.liba_pay.manager.ToolsCountManager;
import oms.mmc.liba_pay.manager.UnlockManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Name analysis input: a whole name and a birthday lead to the analysis screen once the analysis is
 * unlocked; without unlock and with no free use left, the confirm step only offers the purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalysisInputTest {

    /** The click events go to the data-pick log, which the app's SDK set-up (SdkManager) starts. */
    @Before
    public void startDataPick() {
        LogPickSetting.getSetting().init(RuntimeEnvironment.getApplication(), "1001", "scqm");
    }

    @After
    public void resetUnlock() {
        UnlockManager.Companion.getInstance().resetAllUnlockStatus();
    }

    private AnalysisInputActivity screenWithName(String wholeName) {
        AnalysisInputActivity activity = Robolectric.buildActivity(AnalysisInputActivity.class).setup().get();
        InputUserInfoLayout input = activity.findViewById(R.id.AnalysisInput_inputLayout);
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MAY, 4, 8, 0);
        input.setDefaultInfo("", birth.getTimeInMillis(), "1990-05-04");
        ((EditText) activity.findViewById(R.id.CommonUserInfo_etName)).setText(wholeName);
        return activity;
    }

    private static void confirm(AnalysisInputActivity activity) {
        activity.findViewById(R.id.AnalysisInput_tvConfirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void unlockedAnalysisOpensWithTheWholeName() {
        UnlockManager.Companion.getInstance().setUnlockNameAnalysis(true);
        AnalysisInputActivity activity = screenWithName("李小明");
        confirm(activity);

        Intent analysis = shadowOf(activity).getNextStartedActivity();
        assertEquals(NameAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("李小明", analysis.getStringExtra("fullName"));
        assertEquals(2, analysis.getIntExtra("nameLength", -1));
        assertEquals("获取报告", ((TextView) activity.findViewById(R.id.AnalysisInput_tvConfirm)).getText().toString());
    }

    @Test
    public void aSurnameAloneOpensNothing() {
        UnlockManager.Companion.getInstance().setUnlockNameAnalysis(true);
        AnalysisInputActivity activity = screenWithName("李");
        confirm(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lockedWithNoFreeUseOnlyOffersThePurchase() {
        ToolsCountManager.Companion.getInstance().putCount(FreeFuncType.FUNC_NAME_ANALYSIS.getParamsForApi(), 0);
        AnalysisInputActivity activity = screenWithName("李小明");
        confirm(activity);

        FreeFuncUseCountDialog dialog = (FreeFuncUseCountDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(FreeFuncUseCountDialog.class.getSimpleName());
        assertNotNull(dialog);
        assertEquals("立即购买", ((TextView) dialog.requireView().findViewById(R.id.FreeFuncCount_tvBuyVip)).getText().toString());
        dialog.requireView().findViewById(R.id.FreeFuncCount_tvBuyPopular).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
