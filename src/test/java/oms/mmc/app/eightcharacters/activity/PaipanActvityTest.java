package oms.mmc.app.eightcharacters.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.slidingmenu.CustomViewPager;

@RunWith(RobolectricTestRunner.class)
public class PaipanActvityTest {

    /**
     * The chart of the sample person (a woman) opens on the view its "type" extra names, labelled
     * 坤造. The analysis texts' data file isn't shipped, yet every view opens: 命宫 is worked out
     * from the birthday, and the 十神 view, free for the sample, shows its content, not the pay view.
     */
    @Test
    public void theSamplePersonsChartOpensOnTheRequestedView() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, PaipanActvity.class).putExtra("type", 3);
        PaipanActvity activity = Robolectric.buildActivity(PaipanActvity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        CustomViewPager pager = activity.findViewById(R.id.baZiPersonAnalyzeViewPager);
        assertEquals(3, pager.getCurrentItem());
        TextView label = activity.findViewById(R.id.qianzao_kunzao_textView_xiantian_mingpan_graphic);
        assertEquals(context.getString(R.string.eightcharacters_kunzao), label.getText().toString());
        // the chart's texts scroll inside the view's NestedScrollView
        assertSame(activity.findViewById(R.id.baZiPersonAnalyzeProfessionXianTianNestedScrollView),
                label.getParent().getParent());
        TextView mingGongTip = activity.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongTip);
        // worked out off the main thread
        for (long deadline = System.currentTimeMillis() + 30_000;
                mingGongTip.getText().length() == 0 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        String mingGong = mingGongTip.getText().toString();
        assertTrue(mingGong, mingGong.contains("命宫："));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenContent).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenFuFeiView).getVisibility());
    }
}
