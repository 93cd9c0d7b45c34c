/*
 * Holds activity lifecycle listeners and passes each dispatch call on to every registered
 * listener, while keeping flags for create, destroy, start, resume and pause. addListener reads
 * these flags to replay past events to a listener that joins late. Each listener is held at most
 * once. Because the list is copy-on-write, a callback can add or remove listeners without
 * disturbing a loop in progress, which goes over the list as it was when the loop began.
 */
package oms.mmc.lifecycle.dispatch.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oms.mmc.lifecycle.dispatch.listener.ActivityLifecycleListener;

public class ActivityLifecycleDispatcher implements Lifecycle<ActivityLifecycleListener> {
    private final CopyOnWriteArrayList<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    private boolean created;
    private boolean destroyed;
    private boolean resumed;
    private boolean started;
    /**
     * running starts true and only dispatchPause clears it, so a listener added before any pause
     * gets no stop, resume or pause replay.
     */
    private boolean running = true;

    @Override
    public void addListener(ActivityLifecycleListener listener) {
        // A listener that is already present is neither added again nor replayed.
        if (listeners.contains(listener)) return;
        listeners.add(listener);

        // Replay for the new listener: onCreate once created, onDestroy once destroyed, neither
        // before the activity is created.
        if (created) {
            listener.onCreate();
        }

        if (!created && destroyed) {
            listener.onDestroy();
        }

        if (started) {
            listener.onStart();
        }

        // Example: after create, start, resume, pause and stop, created is true and started,
        // resumed and running are false, so a new listener gets onCreate, then onStop, then
        // onPause.
        if (!running) {
            if (!started) {
                listener.onStop();
            }

            if (resumed) {
                listener.onResume();
            }

            if (!resumed) {
                listener.onPause();
            }
        }

    }

    @Override
    public boolean containListener(ActivityLifecycleListener value) {
        if (listeners.size() <= 0) return false;

        return listeners.contains(value);
    }

    public void dispatchCreate() {
        created = true;

        for (ActivityLifecycleListener listener : listeners) {
            listener.onCreate();
        }
    }

    public void dispatchDestroy() {
        // Clearing created means later listeners get onDestroy instead of onCreate.
        created = false;
        destroyed = true;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onDestroy();
        }
    }

    public void dispatchPause() {
        resumed = false;
        running = false;

        for (ActivityLifecycleListener listener : listeners) {
            listener.onPause();
        }
    }

    public void dispatchResume() {
        resumed = true;
        running = true;

        for (ActivityLifecycleListener listener : listeners) {
            listener.onResume();
        }
    }

    public void dispatchStart() {
        started = true;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onStart();
        }
    }

    @Override
    public List<ActivityLifecycleListener> getAllListener() {
        return null;
    }

    public void dispatchStop() {
        started = false;
        for (ActivityLifecycleListener listener : listeners) {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(ActivityLifecycleListener listener) {
        if (listeners.size() <= 0) return;
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void removeAllListener() {
        if (listeners.size() <= 0) return;
        listeners.clear();
    }
}
