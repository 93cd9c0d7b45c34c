/*
 * Single-method callback that receives the new connection kind and a separate availability flag.
 */
package oms.mmc.network.impl;

import oms.mmc.network.bean.NetworkState;

/**
 * 网络状态变化的回调，在主线程调用
 */
public interface NetworkStateChangeListener {

    void onNetWorkStateChange(NetworkState state, boolean isAvailable);
}
