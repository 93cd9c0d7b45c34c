package oms.mmc.liba_name.function.namelist;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvavan.lib.base.core.AppInitializer;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.NameListParamsBean;
import oms.mmc.liba_name.function.namelist.ui.NameListNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The name list of the name modules: its pages (the lists of names) take the room under the top bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NameListNewActivityTest {

    @Test
    public void theNameListsSitUnderTheTopBar() {
        AppInitializer.init(RuntimeEnvironment.getApplication(), false);
        NameListParamsBean params = new NameListParamsBean();
        params.setFamily_name("王");
        params.setGender("1");
        params.setGiven_name_num(2);
        NameListNewActivity activity = Robolectric.buildActivity(NameListNewActivity.class,
                NameListNewActivity.Companion.getNameListIntent(RuntimeEnvironment.getApplication(), params, 0))
                .setup().get();
        ShadowLooper.idleMainLooper();

        // one tab (天降好名 is off online), so no tab row: the list starts under the top bar
        View bar = activity.findViewById(R.id.vNameListTopBar);
        View pages = activity.findViewById(R.id.vViewPager);
        int[] barAt = new int[2];
        int[] pagesAt = new int[2];
        bar.getLocationOnScreen(barAt);
        pages.getLocationOnScreen(pagesAt);
        assertTrue(bar.getHeight() > 0 && pagesAt[1] >= barAt[1] + bar.getHeight());
        assertTrue(pages.getHeight() > bar.getHeight());
    }
}
