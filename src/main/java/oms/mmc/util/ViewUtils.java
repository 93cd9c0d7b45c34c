/*
 * Static helpers for Android views: null-tolerant lookup of views and fragments by id or tag,
 * combined lookup-and-configure calls, setters for visibility, enabled state and text, HTML-aware
 * text, dp/px conversion and soft keyboard control. Most methods return null or do nothing when
 * the container or view is null. This lets a findView result go straight into the setters without
 * a check, which is how findViewAndClick combines findView and setOnClick.
 */
package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * View的通用管理类
 */
public class ViewUtils {

    // find view

    public static <T extends View> T findView(Activity activity, @IdRes Integer resid) {
        if (activity == null) {
            return null;
        }
        // The result type T is inferred from the caller's assignment, so a wrong T fails with a
        // ClassCastException at the call site, not here.
        return activity.findViewById(resid);
    }

    public static <T extends View> T findView(View contentView, @IdRes Integer resid) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(resid);
    }

    // find view and set click

    public static <T extends View> T findViewAndClick(Activity activity, @IdRes Integer resid, View.OnClickListener listener) {
        // When the activity or id lookup yields null, setOnClick ignores it and null is returned.
        T view = findView(activity, resid);
        setOnClick(view, listener);
        return view;
    }

    public static <T extends View> T findViewAndClick(View contentView, @IdRes Integer resid, View.OnClickListener listener) {
        T view = findView(contentView, resid);
        setOnClick(view, listener);
        return view;
    }

    public static <T extends TextView> T findTextViewAndSetText(View contentView, @IdRes Integer resid, String text) {
        View v = findView(contentView, resid);
        // The instanceof test also rejects a null lookup result, so both a missing view and a
        // non-TextView give null.
        if (!(v instanceof TextView)) {
            return null;
        }
        T textView = (T) v;
        textView.setText(text);
        return textView;
    }

    public static <T extends Fragment> T findFragment(FragmentManager manager, @IdRes Integer resid) {
        if (manager == null) {
            return null;
        }
        // Unchecked cast: a fragment of another class surfaces as a ClassCastException where the
        // caller uses T.
        return (T) manager.findFragmentById(resid);
    }

    public static <T extends Fragment> T findFragment(FragmentManager manager, String tag) {
        if (manager == null) {
            return null;
        }
        return (T) manager.findFragmentByTag(tag);
    }

    // set view
    public static void setGone(View view, boolean isGone) {
        if (view == null) {
            return;
        }
        int visibility = view.getVisibility();
        // Reading the current visibility first skips redundant setVisibility calls; passing false
        // also turns an INVISIBLE view VISIBLE.
        if (isGone) { // set gone
            if (visibility != View.GONE) {
                view.setVisibility(View.GONE);
            }
        } else { // set visible
            if (visibility != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setInvisible(View view, boolean isInvisible) {
        if (view == null) {
            return;
        }
        int visibility = view.getVisibility();
        // Passing false here also makes a GONE view VISIBLE.
        if (isInvisible) { // set invisible
            if (visibility != View.INVISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        } else { // set visible
            if (visibility != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(listener);
    }

    public static void setEnable(View view, boolean isEnable) {
        if (view == null) {
            return;
        }
        view.setEnabled(isEnable);
    }

    public static void setText(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text);
    }

    public static void setText(TextView view, @StringRes Integer resid) {
        // The Integer is checked for null because unboxing it to int for setText would throw a
        // NullPointerException.
        if (view == null || resid == null) {
            return;
        }
        view.setText(resid);
    }

    public static void setTextMaybeHtml(TextView textView, String text) {
        // Unlike the other setters, textView is not null-checked; null or empty text clears it.
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            return;
        }
        // Any text containing both '<' and '>' anywhere is parsed as HTML, so "a < b > c" goes
        // through Html.fromHtml; the movement method makes links clickable.
        if (text.contains("<") && text.contains(">")) {
            textView.setText(Html.fromHtml(text));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(text);
        }
    }

    /**
     * Converts a dip value to pixels using the display density of the context.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Converts a pixel value to dip using the display density of the context.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 28px at density 2.75 gives 10.18 + 0.5, truncated to 10dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 软键盘显示或隐藏
     */
    public static void toggleSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token selects the window whose keyboard is hidden, so the view must be
        // attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
