/*
 * Fills AiTestNameActivity with a birthday of 1 October 1995 at 09:00, a family name set through
 * the input layout and a given name typed into the name field, then clicks start. A Chinese given
 * name opens NameAnalysisActivity, flagged as coming from the AI test; a given name in Latin
 * letters starts nothing.
 */
package oms.mmc.liba_name.function.ceming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity;
import oms.mmc.liba_name.function.ceming.ui.AiTestNameActivity;
import oms.mmc.liba_name.view.InputUserInfoLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * AI name test: a family name, a given name and a birthday open the analysis in its AI-test form;
 * a given name in letters opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AiTestNameTest {

    /**
     * Builds, fills and confirms in one step, idling the main looper so any started activity is
     * recorded before the caller checks.
     */
    private static AiTestNameActivity screen(String family, String given) {
        AiTestNameActivity activity = Robolectric.buildActivity(AiTestNameActivity.class).setup().get();
        Calendar birth = Calendar.getInstance();
        birth.set(1995, Calendar.OCTOBER, 1, 9, 0);
        InputUserInfoLayout input = activity.findViewById(R.id.NameIndex_inputUserInfoLayout);
        // Unlike the analysis input screen, the family name goes in through setDefaultInfo and
        // only the given name through the name field.
        input.setDefaultInfo(family, birth.getTimeInMillis(), "1995-10-01 09:00");
        ((EditText) activity.findViewById(R.id.CommonUserInfo_etName)).setText(given);
        activity.findViewById(R.id.vAiTest_tvInputUserInfoConfirm).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * "王" plus "小明" reaches the analysis as the full name "王小明". The birthday is passed as
     * yyyyMMddHHmm, so 1995-10-01 09:00 becomes "199510010900". nameLength is 2, the length of the
     * given name, and the AI-test flag is set.
     */
    @Test
    public void theWholeNameGoesToTheAiTestAnalysis() {
        AiTestNameActivity activity = screen("王", "小明");
        Intent analysis = shadowOf(activity).getNextStartedActivity();
        assertEquals(NameAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("王小明", analysis.getStringExtra("fullName"));
        assertEquals("199510010900", analysis.getStringExtra("birthday"));
        assertEquals(2, analysis.getIntExtra("nameLength", -1));
        assertTrue(analysis.getBooleanExtra("isFromAiTest", false));
        // The fields and the button say what they are for.
        assertEquals("请输入名字", ((EditText) activity.findViewById(R.id.CommonUserInfo_etName)).getHint().toString());
        assertEquals("开始测名", ((TextView) activity.findViewById(R.id.vAiTest_tvInputUserInfoConfirm)).getText().toString());
    }

    /**
     * A letters-only given name is refused at confirm, so no intent is recorded.
     */
    @Test
    public void aGivenNameInLettersOpensNothing() {
        AiTestNameActivity activity = screen("王", "Ming");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
