/*
 * Contract for showing and hiding a wait dialog, with an optional message and cancelable flag.
 */
package oms.mmc.android.fast.framwork.base;

/**
 *  loading 显示
 */
public interface IWaitViewHandler {
    /** 显示等待框 */
    void showWaitDialog();
    /** 显示等待框并设置提示语String */
    void showWaitDialog(String message);
    
    /**
     * Also sets whether the user can cancel the dialog.
     */
    void showWaitDialog(String message, boolean cancelable);
    /** 隐藏等待框 */
    void hideWaitDialog();
}
