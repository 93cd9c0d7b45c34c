/*
 * Contract for switching the status bar between shown, hidden, black and translucent styles.
 */
package oms.mmc.android.fast.framwork.base;

/**
 * 是否显示隐藏状态
 */
public interface IStatusBarOperate {

    void setBlackStatusBar();

    void showStatusBar();

    void hideStatusBar();

    void setTranslucentStatusBar();

}
