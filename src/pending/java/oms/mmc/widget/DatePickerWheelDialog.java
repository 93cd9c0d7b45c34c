/*
 * Wraps a WheelDatePicker in an AlertDialog whose title shows the selected date in the locale's
 * full date format. The constructor sets the title from the initial date, inflates the layout and
 * adds a confirm button. It then calls init on the picker with this dialog as its wheel listener,
 * so every wheel change runs onChanged and refreshes the title. The confirm button passes the
 * picker's current year, month and day to the OnDateSetListener. Months are treated as 1-based,
 * since updateTitle subtracts one before setting Calendar.MONTH.
 */
package oms.mmc.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.text.DateFormat;
import java.util.Calendar;

import oms.mmc.R;

/**
 * 滚轮日期选择对话框
 */
public class DatePickerWheelDialog extends AlertDialog implements DialogInterface.OnClickListener, WheelView.OnWheelChangedListener {

    private final WheelDatePicker mDatePicker;
    private final OnDateSetListener mCallBack;

    /**
     * One Calendar is reused for every title. Only year, month and day are overwritten, so the
     * time of day from creation stays.
     */
    private final Calendar mCalendar;
    private final DateFormat mTitleDateFormat;

    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";

    /**
     * The callback used to indicate the user is done filling in the date.
     */
    public interface OnDateSetListener {

        /**
         * @param view        The view associated with this listener.
         * @param year        The year that was set.
         * @param monthOfYear The month that was set.
         * @param dayOfMonth  The day of the month that was set.
         */
        void onDateSet(WheelDatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private int mInitialYear;
    private int mInitialMonth;
    private int mInitialDay;

    public DatePickerWheelDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        this(context, android.R.style.Theme_Dialog, callBack, year, monthOfYear, dayOfMonth);
    }

    public DatePickerWheelDialog(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, theme);

        mCallBack = callBack;

        mInitialYear = year;
        mInitialMonth = monthOfYear;
        mInitialDay = dayOfMonth;

        mTitleDateFormat = DateFormat.getDateInstance(DateFormat.FULL);

        mCalendar = Calendar.getInstance();
        // The title is set before the view exists, so the dialog opens already showing the initial
        // date.
        updateTitle(mInitialYear, mInitialMonth, mInitialDay);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.oms_mmc_date_wheel_picker_dialog, null);
        setView(view);
        setButton(BUTTON_POSITIVE, context.getText(R.string.oms_mmc_confirm), this);

        mDatePicker = (WheelDatePicker) view.findViewById(R.id.datePicker);
        mDatePicker.init(mInitialYear, mInitialMonth, mInitialDay, this);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The confirm button hands the picker's current date to the caller.
        mCallBack.onDateSet(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
    }

    public void onDateChanged(WheelDatePicker view, int year, int month, int day) {
        updateTitle(year, month, day);
    }

    // month is 1-based here
    private void updateTitle(int year, int month, int day) {
        mCalendar.set(Calendar.YEAR, year);
        // Calendar months start at 0, so month 3 becomes 2, which is March. The default calendar
        // is lenient, so month 2 with day 30 rolls forward into March instead of failing.
        mCalendar.set(Calendar.MONTH, month - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, day);
        setTitle(mTitleDateFormat.format(mCalendar.getTime()));
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putInt(YEAR, mDatePicker.getYear());
        state.putInt(MONTH, mDatePicker.getMonth());
        state.putInt(DAY, mDatePicker.getDayOfMonth());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt gives 0 for a missing key, and all three values come back in the 1-based form
        // they were saved in.
        int year = savedInstanceState.getInt(YEAR);
        int month = savedInstanceState.getInt(MONTH);
        int day = savedInstanceState.getInt(DAY);
        // init is called again with this dialog as listener, then the title is rebuilt from the
        // restored values.
        mDatePicker.init(year, month, day, this);
        updateTitle(year, month, day);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // oldValue and newValue are ignored. The title is rebuilt from all three picker values,
        // since one wheel alone does not give the full date.
        onDateChanged(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
    }
}
