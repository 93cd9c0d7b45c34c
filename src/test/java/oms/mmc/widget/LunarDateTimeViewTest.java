/*
 * Drives LunarDateTimeView through updateDate, clicks its last child to confirm, and checks what
 * OnDateSetListener2 recorded. Each pick holds type, year, month, day, hour, text and hour-known,
 * in that order. Months are reported 1-based, and a leap lunar month is passed as its month plus
 * 12.
 */
package oms.mmc.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The birthday picker reports the solar date whichever calendar the user picked in.
 */
@RunWith(RobolectricTestRunner.class)
public class LunarDateTimeViewTest {

    /**
     * A fresh list for each test, since JUnit builds a new instance per test; index 0 is the type
     * and index 6 the hour-known flag.
     */
    private final List<Object[]> picks = new ArrayList<>();

    private LunarDateTimeView picker() {
        LunarDateTimeView view = new LunarDateTimeView(RuntimeEnvironment.getApplication());
        // The cast gives the lambda its target type.
        view.setOnDateSetListener((LunarDateTimeView.OnDateSetListener2) (v, type, year, month, day, hour, text, hourKnown) ->
                picks.add(new Object[]{type, year, month, day, hour, text, hourKnown}));
        return view;
    }

    private static void confirm(LunarDateTimeView view) {
        // Relies on the confirm control being the view's last child.
        view.getChildAt(view.getChildCount() - 1).performClick();
    }

    @Test
    public void aLunarPickIsReportedAsTheSolarDate() {
        LunarDateTimeView view = picker();
        // 2020 Spring Festival: the first day of the first lunar month is 25 January
        view.updateDate(LunarDateTimeView.TYPE_LUNAR, 2020, 1, 1, 8);
        confirm(view);

        Object[] pick = picks.get(0);
        assertEquals(LunarDateTimeView.TYPE_LUNAR, pick[0]);
        // The lunar pick is reported as (2020, 1, 25) with hour 8 kept. List.of compares the boxed
        // values, so these must be Integers.
        assertEquals(List.of(2020, 1, 25, 8), List.of(pick[1], pick[2], pick[3], pick[4]));
        assertTrue(((String) pick[5]).startsWith("农历"));
        assertEquals(true, pick[6]);
    }

    @Test
    public void aLeapMonthPickCountsFromTheLeapMonth() {
        LunarDateTimeView view = picker();
        // 2023 has a leap second month, which began on 22 March
        view.updateDate(LunarDateTimeView.TYPE_LUNAR, 2023, 2 + 12, 1, 10);
        confirm(view);
        // Month 2 + 12 = 14 is the leap second month, whose first day is solar 22 March.
        assertEquals(List.of(2023, 3, 22), List.of(picks.get(0)[1], picks.get(0)[2], picks.get(0)[3]));
    }

    @Test
    public void aLeapMonthKeepsItsMonthWhenTheYearIsTurnedToOneWithoutIt() {
        LunarDateTimeView view = picker();
        view.updateDate(LunarDateTimeView.TYPE_LUNAR, 2023, 2 + 12, 1, 10);
        // The user turns the year wheel from 2023 to 2024, which has no leap month
        NumberPicker year = (NumberPicker) ((ViewGroup) view.getChildAt(1)).getChildAt(0);
        // NumberPicker.setValue does not call the change listener, so the next line fires it by
        // hand through the shadow.
        year.setValue(2024);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, 2023, 2024);
        // Month 14 in 2024 is expected to give 10 March, the start of the ordinary second month.
        confirm(view);
        // The second lunar month of 2024 began on 10 March
        assertEquals(List.of(2024, 3, 10), List.of(picks.get(0)[1], picks.get(0)[2], picks.get(0)[3]));
    }

    @Test
    public void anUnknownHourIsReportedAsNotKnown() {
        LunarDateTimeView view = picker();
        // An hour of -1 is the unknown case; the solar date itself must come back unchanged.
        view.updateDate(LunarDateTimeView.TYPE_SOLAR, 1990, 5, 12, -1);
        confirm(view);

        Object[] pick = picks.get(0);
        assertEquals(LunarDateTimeView.TYPE_SOLAR, pick[0]);
        assertEquals(List.of(1990, 5, 12), List.of(pick[1], pick[2], pick[3]));
        assertFalse((Boolean) pick[6]);
        // The text must contain 时辰未知, "hour unknown".
        assertTrue(((String) pick[5]).contains("时辰未知"));
    }
}
