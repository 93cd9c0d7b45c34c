/*
 * The varargs are copied into a new ArrayList, so later writes to the passed array don't reach it;
 * with no extra arguments the list is empty. getDatas returns that list itself, not a copy.
 */
package oms.mmc.android.fast.framwork.widget.rv.base;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 带着任意数据的列表条目
 */
public class ItemDataWrapper extends BaseItemData {

    private ArrayList<Object> datas;

    public ItemDataWrapper(int viewType, Object... datas) {
        super(viewType);
        this.datas = new ArrayList<>(Arrays.asList(datas));
    }

    public ArrayList<Object> getDatas() {
        return datas;
    }
}
