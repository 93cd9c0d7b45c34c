/*
 * setViewPager rebuilds the tabs from the titles and selects the pager's current page.
 * setCurrentTab is where the selection changes: it marks the chosen view selected, gives it the
 * indicator background, clears the others' backgrounds, then moves the pager. The tab layout id
 * must be set before setViewPager, since each tab is inflated from it.
 */
package com.talvavan.lib.base.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, one per title, each inflated from the tab layout set with setTabLayoutIds. The
 * current tab is selected and carries the indicator drawable as its background; a click selects
 * the tab and tells the listener; selecting a tab moves the pager to it.
 */
public class WeTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final List<View> tabs = new ArrayList<>();
    private int tabLayoutId;
    private int indicatorResId;
    /**
     * This is -1 while no tab is selected, as before setViewPager or with no titles.
     */
    private int currentTab = -1;
    private WeTabSelectedListener tabSelectedListener;
    private ViewPager viewPager;

    public WeTabLayout(Context context) {
        this(context, null);
    }

    public WeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the container stretch to full width, so the weighted tabs
        // share that width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabLayoutIds(int layoutId) {
        this.tabLayoutId = layoutId;
    }

    public void setViewPager(ViewPager viewPager, List<String> titles) {
        this.viewPager = viewPager;
        tabsContainer.removeAllViews();
        tabs.clear();
        // Reset so the index of a removed tab does not survive into the new set.
        currentTab = -1;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.size(); i++) {
            View tab = inflater.inflate(tabLayoutId, tabsContainer, false);
            // Only a TextView root gets its title; any other layout is left as inflated.
            if (tab instanceof TextView) {
                ((TextView) tab).setText(titles.get(i));
            }
            final int position = i;
            tab.setOnClickListener(v -> {
                if (tabSelectedListener != null) {
                    tabSelectedListener.onPreTabSelected(v, position);
                }
                setCurrentTab(position);
                if (tabSelectedListener != null) {
                    tabSelectedListener.onTabSelected(v, position);
                }
            });
            // Width 0 with weight 1 splits the row equally among the tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        // Without a pager the first tab is selected. With no titles, index 0 is out of range and
        // nothing is selected.
        setCurrentTab(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public void setIndicatorResId(int indicatorResId) {
        this.indicatorResId = indicatorResId;
        // The indicator is applied to the current tab at once; the other tabs' backgrounds are not
        // touched here.
        if (currentTab >= 0 && currentTab < tabs.size()) {
            tabs.get(currentTab).setBackgroundResource(indicatorResId);
        }
    }

    public void setCurrentTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            View tab = tabs.get(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            // With no indicator set (0), the selected tab gets no background either.
            if (selected && indicatorResId != 0) {
                tab.setBackgroundResource(indicatorResId);
            } else {
                tab.setBackground(null);
            }
        }
        currentTab = position;
        // Skipped when the pager already shows this page, so a call that follows the pager does
        // not set the page again.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    public void setTabSelectedListener(WeTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }
}
