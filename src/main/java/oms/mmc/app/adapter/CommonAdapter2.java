/*
 * Item count and items come straight from the list, and an item's id is its position. getView
 * reuses or inflates a row through ViewHolder before convert fills it. The list is kept by
 * reference, so callers change rows by editing it and calling notifyDataSetChanged.
 */
package oms.mmc.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：每行使用同一个布局，由convert绑定数据
 */
public abstract class CommonAdapter2<T> extends BaseAdapter {

    protected final Context context;
    protected final List<T> list;
    private final int layoutId;

    public CommonAdapter2(Context context, int layoutId) {
        // Starts from an empty ArrayList, so getCount returns 0 until items are added to list.
        this(context, new ArrayList<T>(), layoutId);
    }

    public CommonAdapter2(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item);
}
