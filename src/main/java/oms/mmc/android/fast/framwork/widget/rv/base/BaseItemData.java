/*
 * The view type is fixed at construction and has no setter, so changing it needs a new object.
 */
package oms.mmc.android.fast.framwork.widget.rv.base;

/**
 * 列表条目数据，viewType 决定由哪个条目模板显示
 */
public class BaseItemData {

    private int viewType;

    public BaseItemData(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
