/*
 * Three-valued connection kind, handed to NetworkStateChangeListener beside an availability flag.
 */
package oms.mmc.network.bean;

/**
 * 网络状态：没有网络、WiFi、移动网络
 */
public enum NetworkState {
    NONE, WIFI, GPRS
}
