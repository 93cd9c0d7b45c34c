/*
 * create runs the setup in a set order: it keeps the parent's context, builds the root through
 * onLayoutView, then lets onFindView look up children by id inside that root. setData then passes
 * each item to bindData. getContext and getRoot return null until create has run.
 */
package oms.mmc.android.fast.framwork.widget.rv.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.android.fast.framwork.util.IViewFinder;

/**
 * 列表条目模板：创建条目布局、查找控件并绑定数据
 */
public abstract class BaseItemTemplate<T> {

    private Context context;
    private View root;

    public abstract View onLayoutView(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bindData(T object);

    public void onFindView(IViewFinder holder) {
    }

    public void onAttach(View v, int position) {
    }

    public void onDetach(View v, int position) {
    }

    public void applyPadding() {
    }

    public void clearPadding() {
    }

    public View create(LayoutInflater inflater, ViewGroup parent) {
        context = parent.getContext();
        // root must be assigned before onFindView runs, because the finder looks children up in
        // it.
        root = onLayoutView(inflater, parent);
        onFindView(new IViewFinder() {
            @Override
            public <V extends View> V get(int id) {
                return root.findViewById(id);
            }
        });
        return root;
    }

    public void setData(T object) {
        bindData(object);
    }

    public Context getContext() {
        return context;
    }

    public View getRoot() {
        return root;
    }
}
