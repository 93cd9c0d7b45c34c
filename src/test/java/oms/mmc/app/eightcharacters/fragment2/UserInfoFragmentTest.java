package oms.mmc.app.eightcharacters.fragment2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.MiangeActivity;
import oms.mmc.app.eightcharacters.tools.UserTools;

@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {

    /**
     * While only the example person exists, the analysis offers a form to add one's own; saving
     * it without a name asks for the missing details and keeps the example.
     */
    @Test
    public void addingAPersonWithoutANameIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, MiangeActivity.class).putExtra("type", 2);
        MiangeActivity activity = Robolectric.buildActivity(MiangeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ((EditText) activity.findViewById(R.id.baZiAddPersonBirthday)).setText("1990-05-15 10");
        activity.findViewById(R.id.baZiAddPersonSave).performClick();

        assertEquals(context.getString(R.string.eightcharacters_tishi_input_message), ShadowToast.getTextOfLatestToast());
        assertEquals(true, UserTools.isExample(context));
    }
}
