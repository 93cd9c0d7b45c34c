/*
 * Holds settings for a navigation bar. The layout, background and tab color resources can be set,
 * while gravity (bottom), orientation (horizontal), text size and padding keep their defaults
 * because this class has no setters for them.
 */
package oms.mmc.bcview.config;

import android.view.Gravity;
import android.widget.LinearLayout;

import oms.mmc.bcview.R;
import oms.mmc.fast.base.extensions.ResourcesKt;

public final class NavigationConfig {
    private int layoutRes = R.layout.view_bc_navigation;
    private int backgroundRes = R.drawable.bc_navigation_bg;
    private int gravity = Gravity.BOTTOM;
    private int orientation = LinearLayout.HORIZONTAL;
    /**
     * Converted from 11sp to pixels once, when the config is built, so the getter returns pixels
     * rather than sp.
     */
    private float textSize = ResourcesKt.spToPx(11.0F);
    /**
     * Stays 0, since nothing in this class assigns it.
     */
    private int navigationPadding;
    // 选中文字颜色资源
    private int tabColorRes = R.color.bc_navigation_tab_color_selector;

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getGravity() {
        return gravity;
    }

    public int getOrientation() {
        return orientation;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int getNavigationPadding() {
        return navigationPadding;
    }

    public int getTabColorRes() {
        return tabColorRes;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setTabColorRes(int tabColorRes) {
        this.tabColorRes = tabColorRes;
    }
}
