/*
 * Builds a birth-date picker in code: a solar/lunar radio pair, year, month, day and hour
 * NumberPicker wheels in a row, and a confirm button. The field type says which calendar the date
 * wheels hold. Wheel rebuilds run in a chain: a new year rebuilds the months, which rebuild the
 * days, and each rebuild keeps the old choice where it still fits. Switching calendars converts
 * the chosen day through a solar Calendar with LunarCalendarConvert, so the same day stays
 * selected. On confirm the day is read back as a solar date and sent to whichever listener type
 * was set.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Calendar;

import oms.mmc.fast.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;

/**
 * 生日选择：公历或农历的年、月、日与时辰滚轮，确定后回调公历日期。
 * 回调中的 type 为 0 公历、1 农历（用户选择时所用的历法），年月日时总是公历，
 * 文字为所选历法下的日期，最后的布尔值表示时辰是否已知。
 */
public class LunarDateTimeView extends LinearLayout {

    /**
     * These are also the RadioButton ids, so typeGroup.check(TYPE_LUNAR) selects the lunar button
     * and switchType receives these values as checkedId.
     */
    public static final int TYPE_SOLAR = 0;
    public static final int TYPE_LUNAR = 1;

    /**
     * Year wheel range; updateDate clamps any year into it, e.g. 1880 becomes 1901.
     */
    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;

    /**
     * Shared marker type, so setOnDateSetListener takes any of the three callback shapes;
     * dispatchDateSet picks one with instanceof.
     */
    public interface onBaseDateSetListener {
    }

    public interface OnDateSetListener extends onBaseDateSetListener {
        void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String dateText);
    }

    public interface OnDateSetListener2 extends onBaseDateSetListener {
        void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String dateText, boolean hourKnown);
    }

    public interface OnDateSetListener3 extends onBaseDateSetListener {
        void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, int minute, String dateText, boolean hourKnown);
    }

    private final RadioGroup typeGroup;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;

    private onBaseDateSetListener listener;
    private int type = TYPE_SOLAR;
    private int originShowType = TYPE_SOLAR;
    private boolean accurateHour = true;
    private boolean hideUnknownHour;
    private boolean needSiZhuType;
    /**
     * This is 1 when the unknown slot heads the hour wheel, else 0. Only refreshHours sets it, and
     * selectedHour subtracts it to get back the slot.
     */
    private int hourOffset;
    /**
     * 农历时，月份下标对应的月份（闰月为 月份+12）
     */
    private int[] lunarMonths = new int[0];

    public LunarDateTimeView(Context context) {
        this(context, null);
    }

    public LunarDateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);

        typeGroup = new RadioGroup(context);
        typeGroup.setOrientation(HORIZONTAL);
        typeGroup.setGravity(Gravity.CENTER);
        typeGroup.addView(typeButton(context, TYPE_SOLAR, R.string.lunar_picker_solar));
        typeGroup.addView(typeButton(context, TYPE_LUNAR, R.string.lunar_picker_lunar));
        // This is checked before the listener is attached, so it does not call switchType while
        // the wheels do not exist yet.
        typeGroup.check(TYPE_SOLAR);
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> switchType(checkedId));
        addView(typeGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(HORIZONTAL);
        yearPicker = wheel(context, wheels);
        monthPicker = wheel(context, wheels);
        dayPicker = wheel(context, wheels);
        hourPicker = wheel(context, wheels);
        addView(wheels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Button confirm = new Button(context);
        confirm.setText(R.string.lunar_picker_confirm);
        confirm.setOnClickListener(v -> dispatchDateSet());
        addView(confirm, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // A new year may add or drop a leap month, so it rebuilds the months, and with them the
        // days; a new month only changes the day count.
        yearPicker.setOnValueChangedListener((p, oldVal, newVal) -> refreshMonths());
        monthPicker.setOnValueChangedListener((p, oldVal, newVal) -> refreshDays());
        Calendar now = Calendar.getInstance();
        // Starts on today's local date and hour in solar. This must come last, after every wheel
        // and listener exists.
        updateDate(TYPE_SOLAR, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY));
    }

    private RadioButton typeButton(Context context, int id, int text) {
        RadioButton button = new RadioButton(context);
        button.setId(id);
        button.setText(text);
        return button;
    }

    private NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        // Keeps focus off the picker's inner text field, so the value changes only by scrolling.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 shares the row equally among the four wheels.
        parent.addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnDateSetListener(onBaseDateSetListener listener) {
        this.listener = listener;
    }

    /**
     * 是否可切换到农历
     */
    public void setLunarEnabled(boolean enabled) {
        typeGroup.setVisibility(enabled ? VISIBLE : GONE);
        // If the buttons are hidden while the wheels hold a lunar date, the same day is first
        // converted back to solar.
        if (!enabled && type == TYPE_LUNAR) {
            switchType(TYPE_SOLAR);
        }
    }

    public void setDateType(long dateType) {
        updateType((int) dateType);
    }

    public void setOriginShowType(int type) {
        originShowType = type;
    }

    public int getOriginShowType() {
        return originShowType;
    }

    public void updateType(int type) {
        // Any value other than TYPE_LUNAR selects solar. Checking a different button fires the
        // group listener, which converts the wheels via switchType.
        typeGroup.check(type == TYPE_LUNAR ? TYPE_LUNAR : TYPE_SOLAR);
    }

    /**
     * 精确时辰：true 为 0 到 23 时，false 为十二时辰
     */
    public void setAccurateHour(boolean accurateHour) {
        // selectedHour() is evaluated before the mode changes, so it reads the wheel under the old
        // mode and offset. Example: accurate hour 14 then becomes period slot ((14 + 1) % 24) / 2
        // = 7.
        setAccurateHour(accurateHour, selectedHour());
    }

    public void setAccurateHour(boolean accurateHour, int defaultHour) {
        this.accurateHour = accurateHour;
        refreshHours(defaultHour);
    }

    /**
     * 隐藏“时辰未知”选项
     */
    public void setHideUnknownHour(boolean hide) {
        hideUnknownHour = hide;
        // hourOffset still holds its old value here, so the current hour is read correctly. An
        // unknown hour (-1) whose slot is now hidden is clamped onto the first hour slot.
        refreshHours(selectedHour());
    }

    public void setIsNeedSiZhuType(boolean needSiZhuType) {
        this.needSiZhuType = needSiZhuType;
    }

    /**
     * 关闭展开的干支（四柱）选择；四柱选择未展开时返回 false
     */
    public boolean closeGanZhiSelect() {
        return false;
    }

    /**
     * @param type  0 公历、1 农历，下面的日期即所给历法的日期（农历闰月为 月份+12）
     * @param month 1 到 12
     * @param hour  0 到 23，-1 为时辰未知
     */
    public void updateDate(int type, int year, int month, int day, int hour) {
        this.type = type == TYPE_LUNAR ? TYPE_LUNAR : TYPE_SOLAR;
        // Mirroring this.type onto the buttons must not run switchType, so the listener is
        // detached around the check and put back afterwards.
        typeGroup.setOnCheckedChangeListener(null);
        typeGroup.check(this.type);
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> switchType(checkedId));
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(MAX_YEAR);
        yearPicker.setValue(Math.max(MIN_YEAR, Math.min(MAX_YEAR, year)));
        // Order matters: the months depend on the year's leap month, and the days depend on year
        // and month. Example: solar 2023-02-31 gets a 28-day wheel and day 31 clamps to 28.
        refreshMonths();
        setMonth(month);
        refreshDays();
        dayPicker.setValue(Math.max(1, Math.min(dayPicker.getMaxValue(), day)));
        refreshHours(hour);
    }

    private void switchType(int newType) {
        if (newType == type) {
            return;
        }
        // The date on the wheels stays the same day, shown in the other calendar.
        Calendar solar = selectedSolar();
        if (newType == TYPE_LUNAR) {
            Lunar lunar = LunarCalendarConvert.solarToLundar(solar);
            updateDate(TYPE_LUNAR, lunar.getLunarYear(), lunar.getLunarMonth(), lunar.getLunarDay(), selectedHour());
        } else {
            updateDate(TYPE_SOLAR, solar.get(Calendar.YEAR), solar.get(Calendar.MONTH) + 1,
                    solar.get(Calendar.DAY_OF_MONTH), selectedHour());
        }
    }

    private void refreshMonths() {
        // This is read before the labels change, so the same month number is reselected
        // afterwards, not the same wheel position.
        int current = selectedMonth();
        if (type == TYPE_LUNAR) {
            // A leap value of 0 or less means no leap month, giving 12 entries; otherwise there
            // are 13.
            int leap = LunarCalendarConvert.getLunarLeapMonth(yearPicker.getValue());
            lunarMonths = new int[leap > 0 ? 13 : 12];
            String[] names = new String[lunarMonths.length];
            int index = 0;
            for (int m = 1; m <= 12; m++) {
                lunarMonths[index] = m;
                names[index++] = Lunar.getLunarMonthString(getContext(), m);
                // The leap month goes right after its ordinary month. Example: with leap 4,
                // lunarMonths is 1, 2, 3, 4, 16, 5, ..., 12.
                if (m == leap) {
                    lunarMonths[index] = m + 12;
                    names[index++] = Lunar.getLunarMonthString(getContext(), m + 12);
                }
            }
            // Lunar wheel values are indices into lunarMonths, while the solar wheel holds month
            // numbers 1 to 12; selectedMonth and setMonth follow the same split.
            setValues(monthPicker, 0, lunarMonths.length - 1, names);
        } else {
            String[] names = new String[12];
            for (int m = 1; m <= 12; m++) {
                names[m - 1] = getContext().getString(R.string.lunar_picker_month, m);
            }
            setValues(monthPicker, 1, 12, names);
        }
        // A leap month that the new year lacks falls back to the ordinary month of the same number
        // inside setMonth.
        setMonth(current);
        refreshDays();
    }

    private void refreshDays() {
        int current = dayPicker.getValue();
        int days;
        if (type == TYPE_LUNAR) {
            int month = selectedMonth();
            Calendar start = LunarCalendarConvert.lundarToSolar(yearPicker.getValue(), month, 1);
            Calendar next = LunarCalendarConvert.lundarToSolar(yearPicker.getValue(), month, 30);
            // A 29-day month has no 30th: the 30th then falls on the next month's first day.
            Lunar thirtieth = LunarCalendarConvert.solarToLundar(next);
            days = thirtieth.getLunarDay() == 30 ? 30 : 29;
            String[] names = new String[days];
            for (int d = 1; d <= days; d++) {
                // Each label comes from start plus d - 1 days, converted to lunar. The clone keeps
                // start unchanged.
                Calendar solar = (Calendar) start.clone();
                solar.add(Calendar.DAY_OF_MONTH, d - 1);
                names[d - 1] = Lunar.getLunarDayString(getContext(), LunarCalendarConvert.solarToLundar(solar));
            }
            setValues(dayPicker, 1, days, names);
        } else {
            Calendar calendar = Calendar.getInstance();
            // clear() drops the time fields, so only the date set below counts; Calendar months
            // are zero-based, hence - 1.
            calendar.clear();
            calendar.set(yearPicker.getValue(), selectedMonth() - 1, 1);
            days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            String[] names = new String[days];
            for (int d = 1; d <= days; d++) {
                names[d - 1] = getContext().getString(R.string.lunar_picker_day, d);
            }
            setValues(dayPicker, 1, days, names);
        }
        // Keeps the old day where it fits; a 30th becomes the 29th in a 29-day month.
        dayPicker.setValue(Math.max(1, Math.min(days, current)));
    }

    private void refreshHours(int hour) {
        int count = accurateHour ? 24 : 12;
        // Wheel values are slots shifted by hourOffset, so the "unknown" slot -1 sits at 0.
        hourOffset = hideUnknownHour ? 0 : 1;
        // Example: accurate hours with the unknown slot give 25 labels, where index 0 is unknown
        // and index h + 1 is hour h.
        String[] names = new String[count + hourOffset];
        for (int slot = -hourOffset; slot < count; slot++) {
            if (slot < 0) {
                names[0] = getContext().getString(R.string.lunar_picker_unknown_hour);
            } else if (accurateHour) {
                names[slot + hourOffset] = getContext().getString(R.string.lunar_picker_hour, slot);
            } else {
                names[slot + hourOffset] = Lunar.getLunarTimeString(getContext(), slot);
            }
        }
        setValues(hourPicker, 0, count + hourOffset - 1, names);
        // For periods, hour h maps to ((h + 1) % 24) / 2, so 23 and 0 give 0, and 1 and 2 give 1.
        // The value -1 maps to -hourOffset, the unknown slot.
        int slot = hour < 0 ? -hourOffset : (accurateHour ? hour : ((hour + 1) % 24) / 2);
        hourPicker.setValue(Math.max(0, Math.min(count + hourOffset - 1, slot + hourOffset)));
    }

    private static void setValues(NumberPicker picker, int min, int max, String[] names) {
        // The labels are cleared first so the old array is not used with the new range while min
        // and max change, e.g. when 28 day labels meet a range of 31.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(names);
    }

    private void setMonth(int month) {
        if (type == TYPE_LUNAR) {
            for (int i = 0; i < lunarMonths.length; i++) {
                if (lunarMonths[i] == month) {
                    monthPicker.setValue(i);
                    return;
                }
            }
            // A leap month missing from this year's table is retried as its ordinary month.
            if (month > 12) {
                setMonth(month - 12);
                return;
            }
            monthPicker.setValue(Math.min(monthPicker.getMaxValue(), Math.max(0, month - 1)));
        } else {
            // A leap value (month + 12) becomes its ordinary month, then is clamped to 1..12.
            monthPicker.setValue(Math.max(1, Math.min(12, month > 12 ? month - 12 : month)));
        }
    }

    private int selectedMonth() {
        if (type == TYPE_LUNAR) {
            int index = monthPicker.getValue();
            // A wheel value beyond the table, as when lunarMonths is still empty, is read as a
            // 1-based month.
            return index < lunarMonths.length ? lunarMonths[index] : index + 1;
        }
        return monthPicker.getValue();
    }

    /**
     * 0 到 23 时，-1 为未知；十二时辰取该时辰起始的钟点（子时为 23 时）
     */
    private int selectedHour() {
        int value = hourPicker.getValue() - hourOffset;
        if (value < 0) {
            return -1;
        }
        // This is the inverse of the period mapping and gives each period's first hour: slot 0
        // gives 23, slot 1 gives 1, slot 7 gives 13.
        return accurateHour ? value : (value == 0 ? 23 : value * 2 - 1);
    }

    private Calendar selectedSolar() {
        if (type == TYPE_LUNAR) {
            return LunarCalendarConvert.lundarToSolar(yearPicker.getValue(), selectedMonth(), dayPicker.getValue());
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        return calendar;
    }

    private void dispatchDateSet() {
        Calendar solar = selectedSolar();
        int hour = selectedHour();
        boolean hourKnown = hour >= 0;
        int year = solar.get(Calendar.YEAR);
        int month = solar.get(Calendar.MONTH) + 1;
        int day = solar.get(Calendar.DAY_OF_MONTH);
        // An unknown hour is sent as 0. OnDateSetListener gets no hourKnown flag, so it sees 0 for
        // both midnight and unknown.
        int reportedHour = hourKnown ? hour : 0;
        String text = dateText(solar, hour);
        // The checks run in this order, so a listener implementing several interfaces gets only
        // the first matching call. OnDateSetListener3 always gets minute 0.
        if (listener instanceof OnDateSetListener) {
            ((OnDateSetListener) listener).onDateSet(this, type, year, month, day, reportedHour, text);
        } else if (listener instanceof OnDateSetListener2) {
            ((OnDateSetListener2) listener).onDateSet(this, type, year, month, day, reportedHour, text, hourKnown);
        } else if (listener instanceof OnDateSetListener3) {
            ((OnDateSetListener3) listener).onDateSet(this, type, year, month, day, reportedHour, 0, text, hourKnown);
        }
    }

    private String dateText(Calendar solar, int hour) {
        Context context = getContext();
        String date;
        String time;
        if (type == TYPE_LUNAR) {
            date = context.getString(R.string.lunar_picker_lunar) + " "
                    + Lunar.getLunarDateString(context, LunarCalendarConvert.solarToLundar(solar));
        } else {
            date = context.getString(R.string.lunar_picker_solar) + " " + context.getString(R.string.lunar_picker_solar_date,
                    solar.get(Calendar.YEAR), solar.get(Calendar.MONTH) + 1, solar.get(Calendar.DAY_OF_MONTH));
        }
        if (hour < 0) {
            time = context.getString(R.string.lunar_picker_unknown_hour);
        } else if (accurateHour) {
            time = context.getString(R.string.lunar_picker_hour, hour);
        } else {
            time = Lunar.getLunarTimeString(context, ((hour + 1) % 24) / 2);
        }
        return date + " " + time;
    }
}
