package com.talvavan.lib.base.widget.tablayout;

import android.view.View;

/**
 * Tab clicks of WeTabLayout: onPreTabSelected before the selection moves, onTabSelected after.
 */
public interface WeTabSelectedListener {

    void onPreTabSelected(View view, int position);

    void onTabSelected(View view, int position);
}
