/*
 * Supplies a ViewPager with fragments and tab titles that are kept in two parallel lists filled by
 * addFragment and addTitle or setTitles. The page count comes only from the fragment list, so each
 * fragment index needs a title at the same index before getPageTitle asks for it.
 */
package com.velviria.lib.jieyizhuanqu.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    private Fragment currentFragment;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * Appends to whichever list is current, including a list installed by setTitles.
     */
    public void addTitle(String title){
        mTitles.add(title);
    }

    public void setTitles(String[] titles){
        // Copies the array into a resizable list, so addTitle keeps working after this call.
        mTitles = new ArrayList<>(Arrays.asList(titles));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Records the fragment the pager reports as primary, then lets the superclass apply its
        // own primary-item handling.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
