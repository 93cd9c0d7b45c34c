/*
 * Feeds a pager with fragments and titles kept in two separate lists, both indexed by page
 * position. The number of pages comes only from the fragment list, so the title list must have an
 * entry for every page. The adapter also remembers whichever fragment the pager last made primary.
 */
package com.velviria.lib.jieyizhuanqu.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments = new ArrayList<Fragment>();

	public List<String> getTitles() {
		return fmTitles;
	}

	private List<String> fmTitles = new ArrayList<String>();
	private Fragment mCurrentFragment;


	public TabFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		// Throws IndexOutOfBoundsException for a bad index; getFragment() returns null instead.
		return fragments.get(index);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	public void addFragment(Fragment fragment) {
		this.fragments.add(fragment);
	}

	public Fragment getFragment(int position){
		// Returns null only past the end; a negative position still throws.
		if (position > fragments.size() - 1) {
			return null;
		}
		return fragments.get(position);
	}

	public void removeFragment(Fragment fragment){
		// Removes the first equal fragment; the title list is left untouched.
		this.fragments.remove(fragment);
	}

	public void addTitle(String title){
		this.fmTitles.add(title);
	}

	public void removeTitle(String title){
		this.fmTitles.remove(title);
	}

	/**
	 * Copies the array into a resizable list, so addTitle and removeTitle keep working after this
	 * call.
	 */
	public void setTitles(String[] titles) {
		this.fmTitles = new ArrayList<String>(Arrays.asList(titles));
	}


	@Override
	public CharSequence getPageTitle(int position) {
		// Throws if there are fewer titles than fragments at this position.
		return fmTitles.get(position);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// 缓存fragment
		mCurrentFragment = (Fragment) object;
		super.setPrimaryItem(container, position, object);
	}

	public Fragment getCurrentFragment() {
		return mCurrentFragment;
	}
}
