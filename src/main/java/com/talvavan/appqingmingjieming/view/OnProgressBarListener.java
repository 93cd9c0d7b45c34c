/*
 * Callback interface for reporting a progress value against its maximum.
 */
package com.talvavan.appqingmingjieming.view;

/**
 * 进度条监听
 */

public interface OnProgressBarListener {

    void onProgressChange(int current, int max);
}
