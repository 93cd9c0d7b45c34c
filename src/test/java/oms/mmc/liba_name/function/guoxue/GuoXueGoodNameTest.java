/*
 * Drives the GuoXue name screen with only the male list unlocked, then checks both banner titles
 * and the start request a male banner tap produces. The unlock flags live on the shared
 * UnlockManager singleton, so the test sets them before building the activity and the after hook
 * clears them.
 */
package oms.mmc.liba_name.function.guoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.guoxue.ui.GuoXueGoodNameActivity;
import oms.mmc.liba_name.function.guoxue.ui.GuoXueGoodNameListActivity;
import oms.mmc.liba_pay.manager.UnlockManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * GuoXue names: each gender's banner says whether its list is bought, and a bought banner opens that
 * gender's list for the family name the screen was opened with.
 */
@RunWith(RobolectricTestRunner.class)
public class GuoXueGoodNameTest {

    @After
    public void resetUnlock() {
        // Clears every unlock flag so the male purchase set here does not carry into other tests
        // that read the same singleton.
        UnlockManager.Companion.getInstance().resetAllUnlockStatus();
    }

    @Test
    public void aBoughtBannerOpensItsListWithTheFamilyName() {
        // Only the male list is unlocked, so the male banner should read as bought and the female
        // one as for sale.
        UnlockManager.Companion.getInstance().setUnlockGuoXueMale(true);
        // The screen takes the family name from this extra and must hand it on unchanged to the
        // list.
        Intent start = new Intent().putExtra("familyName", "王");
        GuoXueGoodNameActivity activity = Robolectric.buildActivity(GuoXueGoodNameActivity.class, start)
                .setup().get();

        assertEquals(activity.getString(R.string.name_guoxue_payed_male),
                ((TextView) activity.findViewById(R.id.vGuoXueMaleTitleTv)).getText().toString());
        assertEquals(activity.getString(R.string.name_guoxue_buy_female),
                ((TextView) activity.findViewById(R.id.vGuoXueFeMaleTitleTv)).getText().toString());

        // The banner's tap area holds its title, so a user can reach it.
        assertTrue(activity.findViewById(R.id.vGuoXueMaleBannerLayout).getHeight() > 0);
        activity.findViewById(R.id.vGuoXueMaleBannerLayout).performClick();
        // Idling the main looper runs any work the click posted before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuoXueGoodNameListActivity.class.getName(), list.getComponent().getClassName());
        // With false as the default, a missing extra fails the check, so the list is shown to open
        // for males.
        assertTrue(list.getBooleanExtra("isMale", false));
        assertEquals("王", list.getStringExtra("familyName"));
    }
}
