/*
 * Shows a dialog around a LunarDatePicker that works in solar form (type 0) or lunar form and
 * reports the chosen date. Input dates are always solar: for a non-zero type, update converts them
 * to lunar before loading the picker. The title is redrawn from the picker after each update and
 * whenever a wheel stops scrolling. On confirm the dialog closes, and a lunar pick has its month
 * index, which gives a leap month its own slot, mapped back and converted to a solar date before
 * the listener receives it with a display string.
 */
package oms.mmc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.Calendar;

import oms.mmc.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;
import oms.mmc.util.DateUtil;

public class LunarDatePickerDialog extends Dialog implements View.OnClickListener, WheelView.OnWheelScrollListener {
	private LunarDatePicker mLundarDatePicker;
	private OnDateSetListener mOnDateSetListener;
	private int mInitType;
	private int mInitYear;
	private int mInitMonth;
	private int mInitDay;
	private Context mContext;

	public LunarDatePickerDialog(Context context, OnDateSetListener callBack, int type, int year, int monthOfYear, int dayOfMonth) {
		this(context, android.R.style.Theme_Dialog, callBack, type, year, monthOfYear, dayOfMonth);
	}

	public LunarDatePickerDialog(Context context, int theme, OnDateSetListener callBack, int type, int year, int monthOfYear, int dayOfMonth) {
		super(context, theme);
		mOnDateSetListener = callBack;
		mInitType = type;
		mInitYear = year;
		mInitMonth = monthOfYear;
		mInitDay = dayOfMonth;
		mContext = context;
	}

	/**
	 * Gets a solar year, month and day in both modes; baseCalendar is the formatted text of the
	 * pick in the picker's own calendar.
	 */
	public interface OnDateSetListener {
		public void onDateSet(LunarDatePicker lunarDatePicker, int type, int year, int monthOfYear, int dayOfMonth, String baseCalendar);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oms_mmc_lunar_date_picker_dialog);
		if (mContext instanceof Activity) {
			Activity activity = (Activity) mContext;
			Display display = activity.getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			// Width is the display width less 20dp, e.g. 1080 px at density 3: 1080 - 60.5 =
			// 1019.5, truncated to 1019.
			lp.width = (int) (display.getWidth() - (mContext.getResources().getDisplayMetrics().density * 20.0F + 0.5f));
			getWindow().setAttributes(lp);
		}
		mLundarDatePicker = (LunarDatePicker) findViewById(R.id.lundar_date_picker);

		update(mInitType, mInitYear, mInitMonth, mInitDay);

		mLundarDatePicker.addScrollingListener(this);
		findViewById(R.id.lunar_date_confirm_btn).setOnClickListener(this);
	}

	private void updateTitle(int type, int year, int month, int day) {
		if (type == 0) {
			setTitle(DateUtil.getFormatCalendarDateString(getContext(), year, month, day));
		} else {
			int leapMonth = LunarCalendarConvert.getLunarLeapMonth(year);
			setTitle(getFormatLunarDateStr(year, month, day, leapMonth));
		}
	}

	private void updateTitle() {
		updateTitle(mLundarDatePicker.getType(), mLundarDatePicker.getYear(), mLundarDatePicker.getMonthOfYear(), mLundarDatePicker.getDayOfMonth());
	}

	public void update(int type, int year, int monthOfYear, int dayOfMonth) {
		if (type == 0) {
			mLundarDatePicker.updateDate(type, year, monthOfYear, dayOfMonth);
		} else {
			Lunar lundar = LunarCalendarConvert.solarToLundar(year, monthOfYear, dayOfMonth);
			mLundarDatePicker.updateDate(type, lundar.getLunarYear(), lundar.getLunarMonth(), lundar.getLunarDay());
		}
		updateTitle();
	}

	/**
	 * Input the lunar date display switch
	 */
	public void setDateOpts(long dateOpts) {
		// The picker is made in onCreate: create() runs it now if show() has not yet.
		create();
		mLundarDatePicker.setDateOpts(dateOpts);
	}

	/**
	 * Input the lunar date display switch
	 */
	public void setDateType(int dateType) {
		// As with setDateOpts, create() builds the picker so this works before show().
		create();
		mLundarDatePicker.setDateType(dateType);
	}

	public void onScrollingStarted(WheelView wheel) {
	}

	public void onScrollingFinished(WheelView wheel) {
		updateTitle();
	}

	public void show() {
		super.show();
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.lunar_date_confirm_btn) {
			dismiss();
			String newDateStr = null;
			int type = mLundarDatePicker.getType();
			int year = mLundarDatePicker.getYear();
			int monthOfYear = mLundarDatePicker.getMonthOfYear();
			int dayOfMonth = mLundarDatePicker.getDayOfMonth();
			if (type == 0) {
				newDateStr = DateUtil.getFormatCalendarDateString(getContext(), year, monthOfYear, dayOfMonth);
			} else {
				int leapMonth = LunarCalendarConvert.getLunarLeapMonth(year);
				// With leapMonth 4, index 5 is the leap fourth month and index 6 the ordinary
				// fifth.
				boolean isLeapMonth = leapMonth > 0 && (monthOfYear == leapMonth + 1);
				newDateStr = getFormatLunarDateStr(year, monthOfYear, dayOfMonth, leapMonth);

				// Removes the leap slot, so indices 5 and 6 in that example become 4 and 5.
				if (leapMonth != 0 && monthOfYear > leapMonth) {
					monthOfYear = monthOfYear - 1;
				}

				Calendar calendar = null;
				if (isLeapMonth) {
					// The leap month goes to the converter as its month number plus 12, e.g. a
					// leap fourth month as 16.
					calendar = LunarCalendarConvert.lundarToSolar(year, monthOfYear + 12, dayOfMonth);
				} else {
					calendar = LunarCalendarConvert.lundarToSolar(year, monthOfYear, dayOfMonth);
				}
				year = calendar.get(Calendar.YEAR);
				// Calendar.MONTH is 0-based, so adding 1 reports months as 1 to 12.
				monthOfYear = calendar.get(Calendar.MONTH) + 1;
				dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
			}

			// Called without a null check, so a listener must be given before confirm is pressed.
			mOnDateSetListener.onDateSet(mLundarDatePicker, type, year, monthOfYear, dayOfMonth, newDateStr);
		}
	}

	/**
	 * Maps a picker month index in the same way as onClick, e.g. with leapMonth 4, index 5 formats
	 * as leap month 4; with leapMonth 0 the index is used unchanged.
	 */
	public String getFormatLunarDateStr(int year, int month0, int day, int leapMonth) {
		boolean isLeapMonth = leapMonth != 0 && (month0 == leapMonth + 1);

		if (leapMonth != 0 && month0 > leapMonth) {
			month0 = month0 - 1;
		}

		return DateUtil.getFormatLunarDateString(getContext(), year, month0, day, isLeapMonth);
	}
}
