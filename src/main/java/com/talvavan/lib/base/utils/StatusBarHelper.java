/*
 * Makes an activity's status bar transparent, then fills the space under it with a colored or
 * drawable view and pads the content so it does not draw beneath the bar. A helper is made with
 * attach(activity), and apply() runs the steps in a fixed order: transparency, color, drawable,
 * fitsSystemWindows handling, then the action bar offset. Each step reads one of the private
 * fields statusBarColor, drawable, fitsSystemWindows, withActionBarOffset and targetViewId. A
 * color of -1 or a null drawable skips that step.
 */
package com.talvavan.lib.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public class StatusBarHelper {
    private int targetViewId;
    private boolean fitsSystemWindows;
    private boolean withActionBarOffset;
    private Drawable drawable;
    /**
     * -1 means no color, so apply() skips the color step. Because opaque white (0xFFFFFFFF) also
     * equals -1, it cannot be used as the bar color.
     */
    private int statusBarColor = -1;
    private Activity activity;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Resolves the theme's actionBarSize attribute and converts it to pixels with the current
     * display metrics; below API 14 it returns 0.
     */
    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,
                    context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    /**
     * Looks up the platform dimen "status_bar_height" by name; returns 0 when the identifier is
     * not found.
     */
    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        String log = result + "";
        return result;
    }

    public static StatusBarHelper attach(Activity activity) {
        return new StatusBarHelper(activity);
    }

    /**
     * Does nothing below API 19. In fits-system-windows mode, the content's first child must be a
     * DrawerLayout and targetViewId must name one of its children. That child is moved into a new
     * vertical LinearLayout under a colored view of status bar height. In the other mode, the
     * content is padded down by the bar height and the color is set on the window (API 21+) or on
     * a view added to the decor.
     */
    private void setStatusBarColor(Activity context, int statusColor) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (isFitsSystemWindows()) {
                ViewGroup mDecorView = (ViewGroup) context.findViewById(android.R.id.content);
                View desChild = mDecorView.getChildAt(0);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                View view = new View(context);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(context));
                view.setBackgroundColor(statusColor);
                linearLayout.addView(view, layoutParams);

                // The cast fails unless the content root is a DrawerLayout. Re-adding at index 0
                // keeps the wrapped content as the drawer layout's first child.
                DrawerLayout drawerLayout = (DrawerLayout) desChild;
                View actualContentView = context.findViewById(targetViewId);
                drawerLayout.removeView(actualContentView);

                // Reusing the original layout params keeps the content's sizing inside the new
                // LinearLayout.
                linearLayout.addView(actualContentView, actualContentView.getLayoutParams());
                drawerLayout.addView(linearLayout, 0);
            } else {
                ViewGroup mDecorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                // Top padding equal to the bar height keeps the content clear of the now
                // transparent bar.
                mDecorView.setPadding(0, getStatusBarHeight(activity), 0, 0);
                if (Build.VERSION.SDK_INT >= 21) {
                    context.getWindow().setStatusBarColor(statusColor);
                } else {
                    // Before API 21 the window has no status bar color, so a colored view of bar
                    // height is added to the decor instead.
                    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
                    View view = new View(context);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(context));
                    view.setBackgroundColor(statusColor);
                    decor.addView(view, layoutParams);
                }
            }
        }
    }

    /**
     * Follows the same layout paths as setStatusBarColor, but uses a view with the drawable as its
     * background. In the non-fits branch the view is added to the decor on every API level from 19
     * up.
     */
    private void setStatusBarDrawable(Activity context, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 19) {
            final View view = new View(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(context));
            if (Build.VERSION.SDK_INT >= 16) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
            if (isFitsSystemWindows()) {
                ViewGroup mDecorView = (ViewGroup) context.findViewById(android.R.id.content);
                View desChild = mDecorView.getChildAt(0);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                linearLayout.addView(view, layoutParams);

                DrawerLayout drawerLayout = (DrawerLayout) desChild;
                View actualContentView = context.findViewById(targetViewId);
                drawerLayout.removeView(actualContentView);

                linearLayout.addView(actualContentView, actualContentView.getLayoutParams());
                drawerLayout.addView(linearLayout, 0);
            } else {
                ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
                decor.addView(view, layoutParams);
                ViewGroup mDecorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                mDecorView.setPadding(0, getStatusBarHeight(activity), 0, 0);
            }
        }
    }

    /**
     * Sets fitsSystemWindows on the content's first child so it takes the system window insets as
     * padding. A DrawerLayout additionally stops clipping its children to that padding.
     */
    private void applyFitsSystemWindows(Activity context) {
        ViewGroup mDecorView = (ViewGroup) context.findViewById(android.R.id.content);
        View view = mDecorView.getChildAt(0);
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            view.setFitsSystemWindows(true);
            if (view instanceof DrawerLayout) {
                ((DrawerLayout) view).setClipToPadding(false);
            }
        }
    }

    /**
     * On API 21+ it clears the translucent flag, lays the content out behind the bar and has the
     * window draw a transparent bar background. On API 19–20 only the translucent status flag is
     * available, so that flag is set in the window attributes.
     */
    private void makeStatusBarTransparent(Activity context) {
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = context.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = window.getDecorView();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                WindowManager.LayoutParams winParams = window.getAttributes();
                final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                winParams.flags |= bits;
                window.setAttributes(winParams);
            }
        }
    }

    /**
     * Transparency must come first so the content extends under the bar before the later steps
     * fill that space. If both a color and a drawable are set, both steps run and each adds its
     * own view. The offset step runs last and overwrites any earlier top padding with status bar
     * height plus action bar height; for example, 24 + 56 gives 80 px.
     */
    public void apply() {
        makeStatusBarTransparent(activity);
        if (statusBarColor != -1) {
            setStatusBarColor(activity, statusBarColor);
        }
        if (drawable != null) {
            setStatusBarDrawable(activity, drawable);
        }
        if (isFitsSystemWindows()) {
            applyFitsSystemWindows(activity);
        }
        if (hasActionBarOffset() && Build.VERSION.SDK_INT >= 19) {
            ViewGroup mDecorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            mDecorView.setPadding(0, getStatusBarHeight(activity) + getActionBarHeight(activity), 0, 0);
        }
    }

    public boolean hasActionBarOffset() {
        return withActionBarOffset;
    }

    public boolean isFitsSystemWindows() {
        return fitsSystemWindows;
    }
}
