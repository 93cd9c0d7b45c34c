package oms.mmc.app.eightcharacters.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.talvavan.lib.base.utils.AppPrefs;
import com.velviria.talvavan.plugin.talvavan_database.control.impl.ContactControl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.slidingmenu.CustomViewPager;
import oms.mmc.app.eightcharacters.tools.ContactRequestBuilder;

@RunWith(RobolectricTestRunner.class)
public class MiangeActivityTest {

    @After
    public void forgetThePerson() {
        ContactControl.getInstance(RuntimeEnvironment.getApplication()).deleteContact("c1");
        AppPrefs.getInstance().setDefaultContactId("");
    }

    /**
     * The personal analysis opens on the tab its "type" extra names (2, wealth) and heads it with
     * the person being analysed, not the example.
     */
    @Test
    public void analysisOpensOnTheRequestedTabForTheCurrentPerson() {
        Context context = RuntimeEnvironment.getApplication();
        ContactControl.getInstance(context).saveContact(ContactRequestBuilder.createContactWrapper("c1", "张三", 1,
                "solar", "19900515103000", 0L, "no", 8, false, "bzpp", ""));
        AppPrefs.getInstance().setDefaultContactId("c1");

        Intent intent = new Intent(context, MiangeActivity.class).putExtra("type", 2);
        MiangeActivity activity = Robolectric.buildActivity(MiangeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
        CustomViewPager pager = activity.findViewById(R.id.baZiPersonAnalyzeViewPager);
        assertEquals(2, pager.getCurrentItem());
        // the person's card scrolls away above the tabs, so the pages get the screen below them
        assertTrue(pager.getHeight() > activity.getWindow().getDecorView().getHeight() / 2);
        assertEquals("性别：男", ((TextView) activity.findViewById(R.id.baZiUserInfoSex)).getText().toString());
        String birthday = ((TextView) activity.findViewById(R.id.baZiUserInfoBirthday)).getText().toString();
        assertTrue(birthday, birthday.startsWith("生日：1990年5月15日") && birthday.endsWith("10时"));
    }
}
