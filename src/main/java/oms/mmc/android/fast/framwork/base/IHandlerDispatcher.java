/*
 * Contract for posting Runnables to the Handler from getUiHandler, right away or after a delay,
 * and for removing queued ones.
 */
package oms.mmc.android.fast.framwork.base;

import android.os.Handler;

/**
 * 处理 Handler
 */
public interface IHandlerDispatcher {
    Handler getUiHandler();
    Handler initUiHandler();
    void removeUiHandlerAllMessage();
    void removeUiHandlerMessage(Runnable runnable);
    void post(Runnable runnable);
    void postDelayed(Runnable runnable, long delayMillis);
}
