/*
 * Callback for a single task that either finishes or times out.
 */
package oms.mmc.fast.base.util;

interface OnSingleTaskFinishListener {
    void onTaskFinish();

    void onTimeOut();
}
