/*
 * Exposes the platform's shared AsyncTask thread pool as a plain Executor.
 */
package oms.mmc.os;

import java.util.concurrent.Executor;

/**
 * 后台任务：共用平台 AsyncTask 的线程池
 */
public class AsyncTask {

    public static final Executor EXECUTOR = android.os.AsyncTask.THREAD_POOL_EXECUTOR;
}
