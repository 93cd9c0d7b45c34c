/*
 * Binds every row of ShiChengAdapter and compares it with today's almanac data. Each row's text
 * has three lines: stem, branch, and 吉 or 凶. The stem comes from the day's cyclical index, the
 * branch from the row position, and the verdict from that hour's entry in shichenxiongji.
 */
package oms.mmc.app.eightcharacters.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.plug.widget.data.AlmanacData;
import oms.mmc.plug.widget.data.AlmanacDataSource;

@RunWith(RobolectricTestRunner.class)
public class ShiChengAdapterTest {

    /**
     * Stems and branches in cyclic order, so a row's characters are looked up by index.
     */
    private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";

    /**
     * 十二行从子时到亥时；子时的天干按日干起（甲己日甲子、乙庚日丙子……），吉凶为当日时辰的黄道黑道
     */
    @Test
    public void rowsRunFromZiToHaiWithTheDaysLuck() {
        Context context = RuntimeEnvironment.getApplication();
        final String[] current = new String[1];
        // The callback records the hour text the adapter reports. The final assertNotNull shows
        // that building and binding the rows reported one.
        ShiChengAdapter adapter = new ShiChengAdapter(context, shiCheng -> current[0] = shiCheng);
        AlmanacData today = AlmanacDataSource.getAlmanacData(context, Calendar.getInstance());
        // Index of the 子-hour stem. If cyclicalDay % 5 is 1, ziGan is 2 (丙); if it is 0, ziGan is
        // 0 (甲).
        int ziGan = (today.cyclicalDay % 5) * 2;

        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShiChengAdapter.ShiChengViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            TextView view = holder.itemView.findViewById(R.id.bazi_shicheng);
            String[] lines = view.getText().toString().split("\n");
            // The stem moves on by one each hour and wraps at ten. With ziGan 8 (壬), row 3 gets (8
            // + 3) % 10 = 1, which is 乙.
            assertEquals(String.valueOf(GAN.charAt((ziGan + i) % 10)), lines[0]);
            assertEquals(String.valueOf(ZHI.charAt(i)), lines[1]);
            // Only -1 means 凶; any other value is shown as 吉.
            assertEquals(today.shichenxiongji[i] == -1 ? "凶" : "吉", lines[2]);
        }
        assertNotNull(current[0]);
    }
}
