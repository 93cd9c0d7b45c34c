/*
 * Callback contract for an activity's six lifecycle events, one no-argument method per event.
 */
package oms.mmc.lifecycle.dispatch.listener;

/**
 * Activity 生命周期的监听器，由 ActivityLifecycleDispatcher 分发
 */
public interface ActivityLifecycleListener extends LifecycleListener {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
