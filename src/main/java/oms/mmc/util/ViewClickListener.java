/*
 * Base click listener that passes every click straight to the abstract onViewClick, with no
 * filtering or delay.
 */
package oms.mmc.util;

import android.view.View;

/**
 * 点击监听: 点击交给 onViewClick
 */
public abstract class ViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    protected abstract void onViewClick(View v);
}
