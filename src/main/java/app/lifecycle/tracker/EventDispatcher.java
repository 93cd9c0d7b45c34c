/*
 * Runs submitted tasks one at a time, in submission order, on a single background thread shared
 * through the one static instance.
 */
package app.lifecycle.tracker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 埋点记录在一个后台线程里依次生成
 */
class EventDispatcher {

    private static final EventDispatcher instance = new EventDispatcher();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    static EventDispatcher instance() {
        return instance;
    }

    void dispatch(Runnable task) {
        executor.execute(task);
    }
}
