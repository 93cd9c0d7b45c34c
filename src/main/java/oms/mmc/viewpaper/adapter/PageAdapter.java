/*
 * Keeps an ordered list of page views for a ViewPager. When the pager asks for a position it
 * attaches the stored view, and when the pager destroys that position it detaches the view. Every
 * add calls notifyDataSetChanged. Because getItemPosition answers POSITION_NONE, the pager then
 * rebuilds all pages. If the context implements onViewPagerCallback, it is told about each page as
 * it is instantiated, before the page is attached.
 */
package oms.mmc.viewpaper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.viewpaper.viewpager.onViewPagerCallback;

public class PageAdapter extends PagerAdapter {

    private Context context;

    private List<View> views = new ArrayList<>();

    /**
     * 构造器
     *
     * @param context
     */
    public PageAdapter(Context context) {
        this.context = context;
    }

    /**
     * 加一个视图
     *
     * @param view
     */
    public void addView(View view) {
        views.add(view);
        notifyDataSetChanged();
    }

    /**
     * 在指定的位置加一个视图
     * 注意：
     * 1. 视图管理的游标从0开始；
     * 2. 如果视图管理大小是4，游标是3，添加一个在原先游标为3的视图前（之后），那么游标值就为4，为最后一个视图。
     *
     * @param view
     * @param position 当前视图管理中的示图游标
     */
    public void addViewAt(View view, int position) {
        // Inserts before the view now at position and shifts that view right. Position must lie in
        // 0..size, or List.add throws. For example, with size 4 and position 3 the new view lands
        // at 3 and the old last view moves to 4.
        views.add(position, view);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-instantiate every item after a data change, so
        // inserted pages appear and the callback runs again for each page.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // This runs before container.addView, so the callback can set up the page while it is
        // still detached.
        if (context instanceof onViewPagerCallback) {
            ((onViewPagerCallback) context).onCreateItemView(view, position);
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
