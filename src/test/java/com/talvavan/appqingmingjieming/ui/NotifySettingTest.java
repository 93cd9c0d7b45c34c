/*
 * Checks through Robolectric that the message switch on the notify settings screen starts checked,
 * that one click stores off in UserPreferences, and that a newly built screen then shows the
 * switch off.
 */
package com.talvavan.appqingmingjieming.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.activity.NotifySettingActivity;
import com.talvavan.lib.base.utils.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Mine → message settings: the switch starts from the stored choice and saves each toggle.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifySettingTest {

    /**
     * Builds a new activity through setup() on each call, so the second call in the test reads the
     * switch state from stored preferences and not from the first activity's views.
     */
    private static SwitchCompat openSwitch() {
        NotifySettingActivity activity = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        return activity.findViewById(R.id.NotificationSetting_message);
    }

    @Test
    public void turningTheMessageSwitchOffIsSavedAndShownNextTime() {
        SwitchCompat messages = openSwitch();
        assertTrue(messages.isChecked());

        messages.performClick();

        assertFalse(UserPreferences.getInstance().isMessageSettingOpen());
        assertFalse(openSwitch().isChecked());
    }
}
