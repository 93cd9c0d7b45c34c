/*
 * Implements press-back-twice-to-exit for an Activity. The first back press shows a hint toast and
 * starts a one-shot Timer; a second back press before the timer fires calls the listener, and
 * after it fires the next press starts over. hintShown and hintExpired are shared between the key
 * handler and the timer thread. Every key event returns false.
 */
package com.talvavan.lib.base.utils;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 双击退出
 */
public class DClickExit {

  private Activity activity;
  private Boolean hintExpired = false;
  private Boolean hintShown = false;
  private OnExitListener exitListener = null;

  public interface OnExitListener {
    void onExitUpon(int keyCode, KeyEvent event);
  }

  public DClickExit(Activity mainActivity, OnExitListener onExitListener) {
    super();
    activity = mainActivity;
    exitListener = onExitListener;
  }

  /**
   * Uses a fixed hint text and a 2000 ms window between the two presses.
   */
  public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    String doubleClickHint = "再按一次退出程序";
    int expiresInThisMS = 2000;
    return handleKeyEvent(keyCode, event, doubleClickHint, expiresInThisMS);
  }

  /**
   * 处理物理按键
   *
   * @param keyCode          keyCode
   * @param event            event
   * @param doubleClickHint  提示信息
   * @param expiresInThisMS  从第一次点击到多少毫秒以后结束计时
   * @return false
   */
  public boolean handleKeyEvent(final int keyCode, final KeyEvent event, String doubleClickHint, int expiresInThisMS) {
    // Keys other than back fall through to the final return and change no state.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (!hintShown) {
        hintShown = true;
        hintExpired = false;
        Toast.makeText(activity, doubleClickHint, Toast.LENGTH_SHORT).show();
        // The timer clears hintShown after expiresInThisMS. Each first press clears hintExpired,
        // so every shown hint gets its own timer.
        if (!hintExpired) {
          // Each Timer starts its own background thread, so run resets the flags off the main
          // thread.
          new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
              hintShown = false;
              hintExpired = true;
            }
          }, expiresInThisMS);
        }
      } else {
        if (exitListener != null) {
          exitListener.onExitUpon(keyCode, event);
        }
      }
      // Both branches return false, so the caller still treats the back key as unhandled.
      return false;
    }
    return false;
  }


}
