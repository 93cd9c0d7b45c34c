package oms.mmc.app.eightcharacters.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
public class PaipanActvityTest {

    @After
    public void forgetThePerson() {
        ContactControl.getInstance(RuntimeEnvironment.getApplication()).deleteContact("c1");
        AppPrefs.getInstance().setDefaultContactId("");
    }

    /**
     * The chart opens on the view its "type" extra names. For a man's chart the label reads 乾造,
     * and the 十神 view, which is paid, shows its pay view while nothing was bought.
     */
    @Test
    public void chartOpensOnTheRequestedViewWithThePaidViewLocked() {
        Context context = RuntimeEnvironment.getApplication();
        ContactControl.getInstance(context).saveContact(ContactRequestBuilder.createContactWrapper("c1", "张三", 1,
                "solar", "19900515103000", 0L, "no", 8, false, "bzpp", ""));
        AppPrefs.getInstance().setDefaultContactId("c1");

        Intent intent = new Intent(context, PaipanActvity.class).putExtra("type", 3);
        PaipanActvity activity = Robolectric.buildActivity(PaipanActvity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        CustomViewPager pager = activity.findViewById(R.id.baZiPersonAnalyzeViewPager);
        assertEquals(3, pager.getCurrentItem());
        TextView label = activity.findViewById(R.id.qianzao_kunzao_textView_xiantian_mingpan_graphic);
        assertEquals(context.getString(R.string.eightcharacters_qianzao), label.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenFuFeiView).getVisibility());
    }
}
