/*
 * Fills in NameInputFamilyActivity's form and presses save. It checks either the result code 9
 * with the UserCaseBean extra the activity finishes with, or the toast shown when the surname is
 * refused. The last test writes a case into ArchiveManager's cache before the activity is built,
 * so the form starts from that stored case and is saved without edits.
 */
package com.talvavan.appqingmingjieming.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager;
import com.talvavan.appqingmingjieming.ui.activity.NameInputFamilyActivity;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * "添加姓名": the input form hands the new naming case back (result 9) only for a Chinese surname of
 * at most two characters with a birthday.
 */
@RunWith(RobolectricTestRunner.class)
public class NameInputTest {

    /**
     * Builds the activity and types the surname and a birthday as text. It then picks female,
     * presses save, and returns the activity so the caller can check whether it finished.
     */
    private static NameInputFamilyActivity fill(String surname) {
        NameInputFamilyActivity activity = Robolectric.buildActivity(NameInputFamilyActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.vFirstNameEdt)).setText(surname);
        ((TextView) activity.findViewById(R.id.vBirthdayEdt)).setText("2020年1月1日 12时");
        activity.findViewById(R.id.radio_btn_female).performClick();
        activity.findViewById(R.id.vSaveBtn).performClick();
        return activity;
    }

    @Test
    public void aValidFormReturnsTheNamingCase() {
        NameInputFamilyActivity activity = fill("欧阳");

        assertTrue(activity.isFinishing());
        assertEquals(9, shadowOf(activity).getResultCode());
        // The new case comes back as a Serializable UserCaseBean under the userCase key.
        Intent result = shadowOf(activity).getResultIntent();
        UserCaseBean userCase = (UserCaseBean) result.getSerializableExtra("userCase");
        assertEquals("欧阳", userCase.getName().getFamilyName());
        assertEquals(UserCaseBean.Gender.Female, userCase.getGender());
        assertEquals(UserCaseBean.Size.Double, userCase.getSize());
    }

    @Test
    public void aSurnameThatIsNotChineseIsRefused() {
        // Latin letters fail the Chinese-surname check. The activity stays open and toasts the
        // name_must_chinese string.
        NameInputFamilyActivity activity = fill("Li");

        assertFalse(activity.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.name_must_chinese),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRestoredFemaleCaseIsSavedAsFemale() {
        UserCaseBean cached = new UserCaseBean();
        cached.setFamilyName("林");
        cached.setGivenName("");
        cached.setSize(UserCaseBean.Size.Double);
        cached.setGender(UserCaseBean.Gender.Female);
        // The birthday is given as epoch milliseconds, marked as a solar date with a known hour.
        cached.setBirthday(1577851200000L, UserCaseBean.Birthday.DateType.Solar, UserCaseBean.Birthday.AccurateTime.Known);
        // The cache is written as JSON before the activity is built, so that setup can read it
        // into the form.
        ArchiveManager.getInstance().setUserCaseCache(GsonUtils.toJson(cached));

        NameInputFamilyActivity activity = Robolectric.buildActivity(NameInputFamilyActivity.class).setup().get();
        // Save is pressed with nothing typed, so the gender in the result can only come from the
        // cached case.
        activity.findViewById(R.id.vSaveBtn).performClick();

        assertEquals(9, shadowOf(activity).getResultCode());
        UserCaseBean userCase = (UserCaseBean) shadowOf(activity).getResultIntent().getSerializableExtra("userCase");
        assertEquals(UserCaseBean.Gender.Female, userCase.getGender());
    }
}
