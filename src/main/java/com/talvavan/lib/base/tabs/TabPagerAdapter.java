package com.talvavan.lib.base.tabs;

import androidx.fragment.app.FragmentManager;

import com.talvavan.lib.base.adapter.FragmentViewPagerAdapter;

/**
 * The tab pages adapter, under the name the bazi screens use.
 */
public class TabPagerAdapter extends FragmentViewPagerAdapter {

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
