package oms.mmc.android.fast.framwork.util;

import android.view.View;

/**
 * 按 id 查找布局里的控件
 */
public interface IViewFinder {

    <T extends View> T get(int id);
}
