/*
 * Wraps a LunarDateTimeView in a full-width, focusable PopupWindow; the view's date callback goes
 * through an inner dispatcher that calls whichever kind of listener the caller passed and then
 * dismisses the popup. The view stays reachable through getLunarDateTimeView for further setup.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 从屏幕底部弹出的生日选择框，选定日期后回调并关闭
 */
public class LunarDatePicker extends PopupWindow {

    private final LunarDateTimeView dateTimeView;

    public LunarDatePicker(Context context, LunarDateTimeView.onBaseDateSetListener listener) {
        super(context);
        dateTimeView = new LunarDateTimeView(context);
        setContentView(dateTimeView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup gets a transparent background, so only the date view itself shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Being focusable lets the popup take key input, such as back, while it is shown.
        setFocusable(true);
        setOutsideTouchable(true);
        // The caller's listener is always wrapped, so the popup closes after any date is chosen,
        // even when no listener matches.
        dateTimeView.setOnDateSetListener(new Dispatcher(listener));
    }

    public LunarDateTimeView getLunarDateTimeView() {
        return dateTimeView;
    }

    /**
     * 是否可选农历
     */
    public void setLunarEnabled(boolean enabled) {
        dateTimeView.setLunarEnabled(enabled);
    }

    /**
     * false 时点击选择框外不会关闭
     */
    public void setCancelable(boolean cancelable) {
        // As with setOutsideTouchable, a change made while the popup is shown applies from the
        // next show or update() call.
        setOutsideTouchable(cancelable);
    }

    public void showAt(View parent, int gravity, int x, int y) {
        showAtLocation(parent, gravity, x, y);
    }

    /**
     * Passes the date on to the caller's listener, whichever of the three kinds it is, and closes
     * the picker.
     */
    private class Dispatcher implements LunarDateTimeView.OnDateSetListener3 {
        private final LunarDateTimeView.onBaseDateSetListener listener;

        Dispatcher(LunarDateTimeView.onBaseDateSetListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, int minute, String dateText, boolean hourKnown) {
            // Checked in order, and the first match wins: a listener implementing several kinds
            // hears only the first one; OnDateSetListener gets no minute or hourKnown, and
            // OnDateSetListener2 gets no minute.
            if (listener instanceof LunarDateTimeView.OnDateSetListener) {
                ((LunarDateTimeView.OnDateSetListener) listener).onDateSet(view, type, year, month, day, hour, dateText);
            } else if (listener instanceof LunarDateTimeView.OnDateSetListener2) {
                ((LunarDateTimeView.OnDateSetListener2) listener).onDateSet(view, type, year, month, day, hour, dateText, hourKnown);
            } else if (listener instanceof LunarDateTimeView.OnDateSetListener3) {
                ((LunarDateTimeView.OnDateSetListener3) listener).onDateSet(view, type, year, month, day, hour, minute, dateText, hourKnown);
            }
            // Runs even when listener is null or matches no kind.
            dismiss();
        }
    }
}
