package oms.mmc.liba_name.function.namelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.lib.base.core.AppInitializer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.NameListParamsBean;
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

        // 筛选 → the second character's 声母 → t → 确定, then the panel's 确定
        tap(shown(activity.getWindow().getDecorView(), "筛选"));
        View shengMu2 = activity.findViewById(R.id.NameParamsSelect_tvShengMu2);
        shengMu2.requestRectangleOnScreen(new Rect(0, 0, shengMu2.getWidth(), shengMu2.getHeight()), true);
        tap(shengMu2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "t", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        found.clear();
        dialog.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
        tap(shown(activity.getSupportFragmentManager().findFragmentByTag("NameParamsSelectFragment").requireView(), "确定"));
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

    /** The shown view whose text is the word. */
    private static View shown(View root, String word) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && word.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("no " + word + " shown");
    }

    /** A finger on the middle of the view, as the screen passes it to whatever takes the tap there. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
