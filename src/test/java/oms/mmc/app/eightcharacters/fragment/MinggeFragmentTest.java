/*
 * Hosts MinggeFragment in a bare FragmentActivity after the app has been initialised as after
 * consent. It then checks that each tile starts the expected activity with the expected "type"
 * extra. Robolectric records started intents instead of launching them, and getNextStartedActivity
 * takes them off in order. So each check reads the intent produced by the click just before it.
 */
package oms.mmc.app.eightcharacters.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.talvavan.lib.base.core.AppInitializer;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.MiangeActivity;
import oms.mmc.app.eightcharacters.activity.PaipanActvity;
import oms.mmc.app.eightcharacters.activity.UpdatePersonActivity;

/** Runs after consent, as the program does (AppInitializer), in the sandbox of the other started-app tests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MinggeFragmentTest {

    /**
     * The bazi home shows the current person and each tile opens its analysis on the matching tab.
     */
    @Test
    public void tilesOpenTheAnalysisOnTheirTab() {
        // The app is initialised before the activity and fragment are built, so the fragment is
        // created in an already initialised app.
        AppInitializer.init(RuntimeEnvironment.getApplication(), false);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        MinggeFragment fragment = new MinggeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling runs the work the fragment posted while starting, including layout, before any
        // view is inspected.
        ShadowLooper.idleMainLooper();
        View root = fragment.getView();
        // the tiles and the 档案管理 link can be seen and tapped
        assertTrue(root.findViewById(R.id.bazi_mingge_caiyun).getHeight() > 0);
        assertEquals("档案管理", ((TextView) root.findViewById(R.id.bazi_user_file)).getText().toString());

        root.findViewById(R.id.bazi_mingge_caiyun).performClick();
        Intent wealth = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiangeActivity.class.getName(), wealth.getComponent().getClassName());
        // The wealth tile opens MiangeActivity on type 2. The -1 default would show up if the
        // extra were missing.
        assertEquals(2, wealth.getIntExtra("type", -1));

        root.findViewById(R.id.bazi_mingge_shinian).performClick();
        Intent shishen = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaipanActvity.class.getName(), shishen.getComponent().getClassName());
        // The 十神 tile opens the chart activity on type 3.
        assertEquals(3, shishen.getIntExtra("type", -1));

        root.findViewById(R.id.bazi_user_file).performClick();
        // The 档案管理 link only needs to open the person screen; it carries no type extra.
        assertEquals(UpdatePersonActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
