/*
 * A pager adapter backed by two parallel lists: fragments supplies the pages and the page count,
 * and fmTitles supplies tab titles at the same index. Fragments and titles are added and removed
 * separately, so callers must keep both lists in step; getPageTitle throws
 * IndexOutOfBoundsException for a position with no title. The pager reports the page it shows
 * through setPrimaryItem, and getCurrentFragment reads that back.
 */
package com.talvavan.lib.base.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    private List<String> fmTitles;

    private Fragment mCurrentFragment;

    public FragmentViewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        fmTitles = new ArrayList<>();
    }

    public List<String> getTitles() {
        return fmTitles;
    }

    public void setTitles(String[] titles) {
        // Copies the array into a resizable list, so addTitle, removeTitle and clearAllData
        // keep working after this call.
        this.fmTitles = new ArrayList<>(Arrays.asList(titles));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
    }

    public Fragment getFragment(int position) {
        // Positions past the end return null instead of throwing; with three fragments, position 3
        // gives null.
        if (position > (fragments.size() - 1)) {
            return null;
        }
        return fragments.get(position);
    }

    /**
     * Removes the first equal fragment only; titles are untouched, so call removeTitle too to keep
     * indexes aligned.
     */
    public void removeFragment(Fragment fragment) {
        this.fragments.remove(fragment);
    }

    public void addTitle(String title) {
        this.fmTitles.add(title);
    }

    public void removeTitle(String title) {
        this.fmTitles.remove(title);
    }

    public void clearAllData() {
        this.fragments.clear();
        this.fmTitles.clear();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fmTitles.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Cached before delegating, so getCurrentFragment returns the page the pager last made
        // primary; it stays null until the first call.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

}
