/*
 * Wraps a LunarDateTimeView in a focusable, full-width PopupWindow that slides in from the bottom
 * and dims the host Activity while it is open. init builds the view, loads it with the given year
 * and today's month, day and hour, wraps the caller's date listener, and places the view over a
 * transparent full-screen backdrop. A tap on the backdrop first lets the view close an open
 * sub-selection and dismisses the popup only when there is none. When a date is set, the wrapper
 * dismisses the popup unless selection is locked, then forwards every argument unchanged.
 */
package oms.mmc.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.Calendar;

import oms.mmc.R;

public class LunarDataTimePopupWindow {
    LunarDateTimeView mTimeView;
    Context mContext;
    PopupWindow mPopupWindow;
    boolean isLockSelect = false;//是否锁定选择后的结果，如果为true,则选择日期的时候不关闭日期选择框，默认为false

    /**
     * Holds whichever listener subtype the caller passed; initOnDateSetListener picks the wrapper
     * by its runtime type.
     */
    LunarDateTimeView.onBaseDateSetListener mOnDateSetListener;

    public LunarDataTimePopupWindow(Context context, LunarDateTimeView.onBaseDateSetListener onDateSetListener) {
        mOnDateSetListener = onDateSetListener;
        // Only the year defaults to the current one; init always takes month, day and hour from
        // the clock.
        init(context, Calendar.getInstance().get(Calendar.YEAR));
    }

    public LunarDataTimePopupWindow(Context context, int initYear, LunarDateTimeView.onBaseDateSetListener onDateSetListener) {
        mOnDateSetListener = onDateSetListener;
        init(context, initYear);
    }

    public void setDateType(long dateType) {
        mTimeView.setDateType(dateType);
    }

    private void init(Context context, int initYear) {
        mContext = context;
        mTimeView = new LunarDateTimeView(context);

        Calendar cd = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so March reads as 2 and becomes 3 here.
        int month = cd.get(Calendar.MONTH) + 1;
        int dayOfMonth = cd.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = cd.get(Calendar.HOUR_OF_DAY);
        mTimeView.updateDate(0, initYear, month, dayOfMonth, hourOfDay);
        // Needs mTimeView to exist already, since it installs the wrapper on that view.
        initOnDateSetListener();

        // create a new PopupWindow with the created View.
        View contentView = createContainerView(context);
        // Passing true makes the popup focusable, so it takes key events such as Back while shown.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // You must specify a background drawable on the PopupWindow in order to make it dismiss when touching outside.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Sets the style to be used for the enter and exit animations of the popup window when it is shown and hidden.
        mPopupWindow.setAnimationStyle(R.style.OMSMMCPopupWindowAnimalStyle);

        // restore the window alpha when it is dismissed.
        mPopupWindow.setOnDismissListener(this::hideWindowAlphaWhenDismiss);

        //you can not dismiss the window by touching outside.
        mPopupWindow.setOutsideTouchable(false);
    }

    /**
     * 设置是否是精确时辰
     *
     * @param isAccurateHour 是否是精确时辰
     */
    public void setAccurateHour(boolean isAccurateHour) {
        mTimeView.setAccurateHour(isAccurateHour);
        Calendar cd = Calendar.getInstance();
        int year = cd.get(Calendar.YEAR);
        int month = cd.get(Calendar.MONTH) + 1;
        int dayOfMonth = cd.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = cd.get(Calendar.HOUR_OF_DAY);
        int timeInt = hourOfDay;
        // When the hour is not exact, 24 is passed in place of the hour, e.g. at 14:00 the view
        // gets 24 rather than 14.
        if (!isAccurateHour) {
            timeInt = 24;
        }
        // Resets the view to today's date, so a year given to the constructor is replaced by the
        // current one.
        mTimeView.updateDate(0, year, month, dayOfMonth, timeInt);
    }

    /**
     * 设置是否是精确时辰
     *
     * @param isAccurateHour 是否精确时辰
     * @param defaultHour    默认选择的时辰
     */
    public void setAccurateHour(boolean isAccurateHour, int defaultHour) {
        // Same as the one-argument form except that the default hour goes to the view; the hour
        // given to updateDate still comes from the clock or is 24.
        mTimeView.setAccurateHour(isAccurateHour, defaultHour);
        Calendar cd = Calendar.getInstance();
        int year = cd.get(Calendar.YEAR);
        int month = cd.get(Calendar.MONTH) + 1;
        int dayOfMonth = cd.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = cd.get(Calendar.HOUR_OF_DAY);
        int timeInt = hourOfDay;
        if (!isAccurateHour) {
            timeInt = 24;
        }
        mTimeView.updateDate(0, year, month, dayOfMonth, timeInt);
    }

    /**
     * 设置是否隐藏时辰-未知时辰
     *
     * @param isHideUnKnownTime 是否隐藏
     */
    public void setHideUnknownHour(boolean isHideUnKnownTime) {
        mTimeView.setHideUnknownHour(isHideUnKnownTime);
    }

    /**
     * 是否需要四柱类型
     *
     * @param isNeedSiZhuType 是否需要四柱
     */
    public void setIsNeedSiZhuType(boolean isNeedSiZhuType) {
        mTimeView.setIsNeedSiZhuType(isNeedSiZhuType);
    }

    /**
     * Every show method dims after showing, and the dismiss listener from init restores the alpha,
     * so each way of closing undoes the dim.
     */
    public void showAsDropDown(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
        setWindowAlphaWhenShow();
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
        setWindowAlphaWhenShow();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        setWindowAlphaWhenShow();
    }

    public void showAtLocation(View parent, int gravity, int x, int y, int type) {
        // The type is stored as the origin type and also applied now, before the popup appears.
        mTimeView.setOriginShowType(type);
        mTimeView.updateType(type);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        setWindowAlphaWhenShow();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public LunarDateTimeView getLunarDateTimeView() {
        return mTimeView;
    }

    /**
     * Exposes the inner PopupWindow; replacing its dismiss listener would stop the alpha from
     * being restored.
     */
    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /**
     * Read each time a date is set, so it can be changed while the popup is open.
     */
    public void setLockPopupWindow(boolean isLockSelect) {
        this.isLockSelect = isLockSelect;
    }

    private void setWindowAlphaWhenShow() {
        // Dimming applies only when the context is an Activity; any other context shows the popup
        // without it.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Halves the opacity of the whole Activity window behind the popup.
            lp.alpha = 0.5f;
            window.setAttributes(lp);
        }
    }

    private void hideWindowAlphaWhenDismiss() {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1.0f;
            window.setAttributes(lp);
        }
    }

    /**
     * create the background view of PopupWindow when it is shown.
     * click this view would dismiss the PopupWindow.
     */
    private View createContainerView(Context context) {
        // The backdrop fills the frame and catches taps; the date view is added after it, so it
        // draws on top and gets touches on its own area first.
        FrameLayout layout = new FrameLayout(context);
        View gv = new View(context);
        gv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gv.setBackgroundColor(0x00000000);
        gv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOutsideClick();
            }
        });
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.BOTTOM;

        layout.addView(gv);
        layout.addView(mTimeView, p);

        return layout;
    }

    private void handleOutsideClick() {
        if (null != mTimeView) {
            // A true result means the view used the tap to close its own sub-selection, so the
            // popup stays open this time.
            boolean handleOnce = mTimeView.closeGanZhiSelect();
            if (handleOnce) {
                return;
            }
        }
        dismiss();
    }

    /**
     * Called from init; calling it again installs a fresh wrapper around the same listener.
     */
    public void initOnDateSetListener() {
        if (mOnDateSetListener == null) return;
        // Checked in this order, so a listener of several of these types is wrapped as the first
        // match, and one matching none gets no wrapper.
        if (mOnDateSetListener instanceof LunarDateTimeView.OnDateSetListener) {
            LunarDateTimeView.OnDateSetListener onDateSetListener = (LunarDateTimeView.OnDateSetListener) mOnDateSetListener;
            mTimeView.setOnDateSetListener(new LunarDateTimeView.OnDateSetListener() {
                @Override
                public void onDateSet(LunarDateTimeView datetimeView, int type, int year, int month, int day, int hour, String dateText) {
                    // Dismissal comes before the caller's callback, so the callback runs with the
                    // popup already closing.
                    if (!isLockSelect)
                        dismiss();

                    onDateSetListener.onDateSet(datetimeView, type, year, month, day, hour, dateText);
                }
            });
        } else if (mOnDateSetListener instanceof LunarDateTimeView.OnDateSetListener2) {
            LunarDateTimeView.OnDateSetListener2 onDateSetListener = (LunarDateTimeView.OnDateSetListener2) mOnDateSetListener;
            mTimeView.setOnDateSetListener(new LunarDateTimeView.OnDateSetListener2() {
                @Override
                public void onDateSet(LunarDateTimeView datetimeView, int type, int year, int month, int day, int hour, String dateText, boolean hourKnown) {
                    if (!isLockSelect)
                        dismiss();

                    onDateSetListener.onDateSet(datetimeView, type, year, month, day, hour, dateText, hourKnown);
                }
            });
        } else if (mOnDateSetListener instanceof LunarDateTimeView.OnDateSetListener3) {
            LunarDateTimeView.OnDateSetListener3 onDateSetListener = (LunarDateTimeView.OnDateSetListener3) mOnDateSetListener;
            mTimeView.setOnDateSetListener(new LunarDateTimeView.OnDateSetListener3() {
                @Override
                public void onDateSet(LunarDateTimeView datetimeView, int type, int year, int month, int day, int hour, int minute, String dateText, boolean hourKnown) {
                    if (!isLockSelect)
                        dismiss();

                    onDateSetListener.onDateSet(datetimeView, type, year, month, day, hour, minute, dateText, hourKnown);
                }
            });
        }
    }

    private class OnDateChange implements LunarDateTimeView.OnDateSetListener2 {
        @Override
        public void onDateSet(LunarDateTimeView datetimeView, int type, int year, int month, int day, int hour, String dateText, boolean hourKnown) {

        }
    }
}
