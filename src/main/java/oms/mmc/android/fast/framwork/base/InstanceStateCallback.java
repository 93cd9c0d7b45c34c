/*
 * Activity-style save and restore callbacks that take a Bundle, with the same shape as
 * IInstanceState but under Activity method names.
 */
package oms.mmc.android.fast.framwork.base;

import android.os.Bundle;

/**
 * Activity 状态恢复设置
 */
public interface InstanceStateCallback {
    
    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);
}
