/*
 * PagerAdapter over a list of ready-made Views: each page is the View itself, added to the
 * container when instantiated and removed when destroyed. The add and remove methods edit the list
 * and then notify. getItemPosition returns POSITION_NONE, so the pager drops and re-instantiates
 * its pages after each change.
 */
package oms.mmc.viewpaper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.viewpaper.viewpager.onViewPagerCallback;

public class ViewPagerAdapter extends PagerAdapter {
	private Context context;
	private List<View> list;
	
	public ViewPagerAdapter(Context context) {
		list = new ArrayList<View>();
		this.context = context;
	}
	
	/**
	 * 在末位插入,并且刷新适配器
	 */
	public void addView(View view){
		this.list.add(view);
		this.notifyDataSetChanged();
	}
	
	/**
	 * 在指定位置插入,并且刷新适配器
	 */
	public void addView(View view, int position){
		this.list.add(position, view);
		this.notifyDataSetChanged();
	}
	
	/**
	 * 将制定位置的view移除,并且刷新适配器
	 */
	public void removeView(int position){
		this.list.remove(position);
		this.notifyDataSetChanged();
	}
	
	public void setAdapterRes(List<View> list){
		// Stores the caller's list by reference and does not notify the pager.
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}


	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = list.get(position);
		// If the Context implements onViewPagerCallback, it gets a chance to fill the page view
		// before the view is attached.
		if (context instanceof onViewPagerCallback) {
			onViewPagerCallback callback = ((onViewPagerCallback)context);
			callback.onCreateItemView(view, position);
		}
		container.addView(view);
		return view;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
