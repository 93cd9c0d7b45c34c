/*
 * Runs tasks one at a time on one background thread, reached through a single static instance, so
 * tasks run in the order they are submitted.
 */
package com.velviria.lamandys.liba_datapick;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 生成与上传日志的单线程池, 日志按提交顺序处理
 */
public class LogDataThreadPool {

    private static final LogDataThreadPool INSTANCE = new LogDataThreadPool();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static LogDataThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
