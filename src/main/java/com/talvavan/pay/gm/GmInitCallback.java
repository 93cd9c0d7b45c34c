/*
 * Callback pair that reports whether a connection attempt succeeded or failed.
 */
package com.talvavan.pay.gm;

public interface GmInitCallback {
    void onConnectSuccess();

    void onConnectFail();
}
