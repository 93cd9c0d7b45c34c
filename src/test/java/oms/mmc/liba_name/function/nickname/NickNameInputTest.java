/*
 * Exercises the nickname input screen's confirm button with nicknames unlocked. With a birthday
 * filled in, it must start the nickname list and pass a gender and the birthday cut to the hour;
 * with none, it must start nothing. Setup initialises the data-pick log and sets the unlock flag
 * on the shared UnlockManager, and the after hook clears that flag so other tests start locked.
 */
package oms.mmc.liba_name.function.nickname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.velviria.lamandys.liba_datapick.setting.LogPickSetting;

import java.util.Calendar;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.nickname.ui.NickNameInputActivity;
import oms.mmc.liba_name.function.nickname.ui.NickNameListActivity;
import oms.mmc.liba_name.view.InputUserInfoLayout;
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
 * Nickname input: once nicknames are unlocked, the birthday (to the hour) and gender go to the
 * nickname list; without a birthday nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NickNameInputTest {

    /** The click events go to the data-pick log, which the app's SDK set-up (SdkManager) starts. */
    @Before
    public void setUp() {
        LogPickSetting.getSetting().init(RuntimeEnvironment.getApplication(), "1001", "scqm");
        UnlockManager.Companion.getInstance().setUnlockNickName(true);
    }

    @After
    public void resetUnlock() {
        UnlockManager.Companion.getInstance().resetAllUnlockStatus();
    }

    /**
     * Clicks confirm and drains the main looper, so any activity start it posts is recorded before
     * the test reads it.
     */
    private static void confirm(NickNameInputActivity activity) {
        activity.findViewById(R.id.NickNameInput_tvConfirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theBirthHourAndGenderOpenTheNicknameList() {
        NickNameInputActivity activity = Robolectric.buildActivity(NickNameInputActivity.class).setup().get();
        Calendar birth = Calendar.getInstance();
        // Minutes and seconds are set on purpose: the expected extra 202303091400 shows both are
        // dropped, so 14:35:20 becomes hour 14 with the minutes written as 00.
        birth.set(2023, Calendar.MARCH, 9, 14, 35, 20);
        InputUserInfoLayout input = activity.findViewById(R.id.NickNameInput_inputLayout);
        input.setDefaultInfo("", birth.getTimeInMillis(), "2023-03-09 14:35");
        confirm(activity);

        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(NickNameListActivity.class.getName(), list.getComponent().getClassName());
        // The birthday travels as yyyyMMddHHmm text, not as the millisecond value the layout was
        // given.
        assertEquals("202303091400", list.getStringExtra("birthday"));
        assertEquals(1, list.getIntExtra("gender", -1));
        assertEquals("马上起名", ((TextView) activity.findViewById(R.id.NickNameInput_tvConfirm)).getText().toString());
    }

    @Test
    public void withoutABirthdayNothingOpens() {
        NickNameInputActivity activity = Robolectric.buildActivity(NickNameInputActivity.class).setup().get();
        confirm(activity);
        // A null next-started intent means the confirm click opened no screen at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
