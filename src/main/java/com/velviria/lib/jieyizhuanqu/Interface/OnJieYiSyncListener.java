/*
 * Reports only whether a sync succeeded or failed, carrying no details.
 */
package com.velviria.lib.jieyizhuanqu.Interface;

public interface OnJieYiSyncListener {
    void onSyncSuccess();

    void onSyncFailure();
}
