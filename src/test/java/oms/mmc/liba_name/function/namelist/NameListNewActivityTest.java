package oms.mmc.liba_name.function.namelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.lib.base.core.AppInitializer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.NameListParamsBean;
import oms.mmc.liba_name.databinding.NameFragmentNameParamsSelectBinding;
import oms.mmc.liba_name.ext.ParamsExtKt;
import oms.mmc.liba_name.function.namelist.ui.NameListNewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/**
 * The name list of the name modules: its pages (the lists of names) take the room under the top bar, and a
 * choice confirmed in its filter's select dialog filters it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NameListNewActivityTest {

    /** The stand-in server stays up for the run; later tests' requests no longer go to it. */
    @After
    public void stopForwarding() {
        MMCHostManage.getInstance().saveHostData(null);
    }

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

    @Test
    public void aChoiceConfirmedInTheSelectDialogFiltersTheList() throws Exception {
        AppInitializer.init(RuntimeEnvironment.getApplication(), false);
        StandInServer.start(RuntimeEnvironment.getApplication());
        // as the analysis of 张雨桐 recommends 雨
        NameListParamsBean params = ParamsExtKt.defaultNameParams(this);
        params.setFamily_name("张");
        params.setBirthday("199510010900");
        params.setGender("1");
        params.setGiven_name_num(2);
        params.setType(1);
        params.setHan_zi("雨");
        NameListNewActivity activity = Robolectric.buildActivity(NameListNewActivity.class,
                NameListNewActivity.Companion.getNameListIntent(RuntimeEnvironment.getApplication(), params, 0))
                .setup().get();
        RecyclerView names = activity.findViewById(R.id.NameList_rlList);
        for (int i = 0; i < 100 && names.getAdapter().getItemCount() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        int before = names.getAdapter().getItemCount();

        // 筛选 → the second character's 声母 → t → 确定, then the panel's confirm
        activity.findViewById(R.id.NameList_tvResearch).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.NameParamsSelect_tvShengMu2).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "t", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        found.clear();
        dialog.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
        DataBindingUtil.<NameFragmentNameParamsSelectBinding>getBinding(activity.getSupportFragmentManager()
                .findFragmentByTag("NameParamsSelectFragment").requireView()).NameParamsSelectTvConfirm.performClick();
        for (int i = 0; i < 100 && names.getAdapter().getItemCount() == before; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        // of the names with 雨, only 张雨桐 has a second character that starts with t
        assertTrue(before > 1);
        assertEquals(1, names.getAdapter().getItemCount());
        found.clear();
        names.findViewsWithText(found, "桐", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
