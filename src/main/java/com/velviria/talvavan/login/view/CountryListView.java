/*
 * White ListView that shows a string array through a one-line ArrayAdapter and passes clicks to
 * the caller's listener.
 */
package com.velviria.talvavan.login.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * 国家/地区区号选择列表(放在弹窗中)
 */
public class CountryListView extends ListView {

    public CountryListView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    public void setItems(String[] items) {
        // Each call installs a new adapter, replacing the whole list.
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
    }

    public void setItemClick(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }
}
