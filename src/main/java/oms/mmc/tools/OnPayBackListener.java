/*
 * Callback telling the pay screen whether its back button may be used.
 */
package oms.mmc.tools;

/**
 * 支付返回按钮是否可用
 */
public interface OnPayBackListener {

    void onPayBack(boolean enable);
}
