/*
 * Contract for saving state into a Bundle and restoring it from one.
 */
package oms.mmc.android.fast.framwork.base;

import android.os.Bundle;

/**
 * 实例化数据保存到 Bundle
 */
public interface IInstanceState {

    void onSaveState(Bundle outState);
    
    void onRestoreState(Bundle savedInstanceState);
}
