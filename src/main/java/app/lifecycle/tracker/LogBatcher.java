/*
 * Batches log records in memory and persists them to LogCache, then uploads them as JSON POST
 * bodies. add appends a record to pendingLogs and to the cache under the lock, and flushes once
 * ten are pending. A single-thread scheduler also flushes every 60 seconds. A flush drains
 * pendingLogs and puts any earlier failed payload in front of them before posting. A failure saves
 * the whole payload back as failed. Success clears the failed payload and removes the records that
 * were already cached when the request started.
 */
package app.lifecycle.tracker;

import android.content.Context;
import android.text.TextUtils;

import app.lifecycle.tracker.env.NetworkState2;
import app.lifecycle.tracker.store.LogCache;
import app.lifecycle.tracker.util.SdkLogger;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

class LogBatcher {
    private Context context;
    private ScheduledExecutorService scheduler;
    private List<JSONObject> pendingLogs;
    private boolean useSandbox;
    /**
     * Guards pendingLogs-plus-cache updates in add against the cache trimming done in onSuccess;
     * it is reentrant because add can call flush while holding it.
     */
    private Lock lock = new ReentrantLock();

    LogBatcher(Context context) {
        this.context = context;
        // Copy-on-write lets flush snapshot and remove records without taking the lock.
        pendingLogs = new CopyOnWriteArrayList<>();
        startScheduler();
    }

    private void startScheduler() {

        if (null == scheduler) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        // The first tick comes 60 seconds after start; ticks pass schedule=true, so they do not
        // restart the scheduler themselves.
        scheduler.scheduleAtFixedRate(
                new Runnable() {
                    @Override
                    public void run() {
                        SdkLogger.log("日志收集","定时上传");
                        flush(true);
                    }
                }, 60, 60, TimeUnit.SECONDS);
    }

    private boolean isBufferFull() {
        return pendingLogs.size() >= 10;
    }

    private void upload(final String payload) {
        // When offline, this payload, which includes the earlier failed payload, is saved as
        // failed.
        if (!NetworkState2.instance().isAvailable()) {
            LogCache.shared().saveFailed(payload);
            return;
        }
        // Snapshot of the cache taken before the request, used on success to remove only what was
        // already stored at this point.
        final String sentCache = LogCache.shared().readCache();
        SdkLogger.log("日志收集", "数据采集: 请求上传接口:" + getServerUrl());
        OkGo.<String>post(getServerUrl())
                .upJson(payload)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        SdkLogger.log("日志收集", "数据采集: 上传失败！原因：" + response.getException().getMessage());
                        // Integer division means only payloads of 1,049,600 characters or more
                        // (1025 × 1024) are discarded; 1,049,599 gives 1024 and is saved as
                        // failed.
                        if (payload.length() / 1024 > 1024) {
                            SdkLogger.log("日志收集", "数据采集: 上传失败：--->清除");
                            LogCache.shared().saveFailed("");
                        } else {
                            SdkLogger.log("日志收集", "数据采集: 上传失败：--->" + payload.length());
                            LogCache.shared().saveFailed(payload);
                        }

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        SdkLogger.log("日志收集", "上传成功:\n" + payload);
                        // Success clears the failed payload and the cache as it stood when the
                        // request was made; records cached after that are kept.
                        LogCache.shared().clearFailed();
                        lock.lock();
                        try {
                            String current = LogCache.shared().readCache();
                            LogCache.shared().clearCache();
                            // If the cache was "\nA" when sent and is now "\nA\nB", only "\nB"
                            // remains; if it no longer starts with the snapshot, it is kept whole.
                            LogCache.shared().appendCache(current.startsWith(sentCache) ? current.substring(sentCache.length()) : current);
                        } finally {
                            lock.unlock();
                        }
                    }
                });
    }

    private String getServerUrl() {
        if (useSandbox) {
            return "https://sandbox-log.collector.example/";
        } else {
            return "https://log.collector.example/";
        }
    }

    /**
     * 取消定时任务，已终止时重新启动
     **/
    private void restartScheduler() {
        // Waits up to two seconds for a running tick before forcing shutdown.
        shutdownScheduler();
        SdkLogger.log("日志收集", "收到消息，定时任务取消");
        // shutdownScheduler has already waited up to 2 seconds. A shut-down scheduler is
        // replaced even if a tick is still running.
        if (scheduler != null && scheduler.isShutdown()) {
            SdkLogger.log("日志收集", "定时任务已经停止");
        }
        if (scheduler != null && scheduler.isShutdown()) {
            //中止状态....
            scheduler = null;
            startScheduler();
            SdkLogger.log("日志收集", "定时任务重新启动");
        }
    }

    /**
     * Flushes not started by the timer restart it, so the next timed upload comes a full 60
     * seconds later.
     */
    private void flushPayload(String buffer, boolean schedule) {
        if (!schedule) {
            //不是timer主动调用的，重启定时器，把失败的，缓存的日志都上传
            restartScheduler();
        }
        // Earlier failed text goes in front of the new records, so one request resends both.
        String payload = LogCache.shared().readFailed() + buffer;
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        upload(payload);
    }

    void add(JSONObject tracker) {
        try {
            lock.lock();
            pendingLogs.add(tracker);
            String cache=LogCache.shared().readCache();
            int length=cache.length();
            // Once the cache passes 50,000 characters it is emptied before the new record is
            // appended; each record is stored with a leading newline.
            if (length > 50000) {
                LogCache.shared().clearCache();
                cache = "";
            }
            LogCache.shared().appendCache(cache + "\n" + tracker.toString());
            SdkLogger.debug("测试:线程"+Thread.currentThread().getName()+"----length:"+length+"---listSize:"+pendingLogs.size());
            // Reaching ten pending records triggers an immediate flush while the lock is still
            // held.
            if (isBufferFull()) {
                flush(false);
            }
        } catch (Exception e) {
            // A failure is reported and the persisted cache is kept; the record stays in pendingLogs.
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    public void flush(boolean schedule) {
        StringBuilder builder = new StringBuilder();
        // Only the snapshot is removed, so records added by other threads after the copy stay
        // pending for the next flush.
        List<JSONObject> sent = new ArrayList<>(pendingLogs);
        for (JSONObject data : sent) {
            builder.append(data.toString());
            builder.append("\n");
        }
        pendingLogs.removeAll(sent);
        // The persisted cache keeps these records until the upload succeeds, which removes them.
        flushPayload(builder.toString(), schedule);
    }

    void shutdownScheduler() {
        try {
            if (null != scheduler) {
                scheduler.shutdown();
                try {
                    // shutdownNow is used if the scheduler does not stop within two seconds or if
                    // waiting is interrupted.
                    if (!scheduler.awaitTermination(2, TimeUnit.SECONDS)) {
                        scheduler.shutdownNow();
                    }
                } catch (Exception e) {
                    scheduler.shutdownNow();
                }
            }
        } catch (Exception e) {

        }
    }

    public void retryPending() {
        try {
            String failed = LogCache.shared().readFailed();
            String cache = LogCache.shared().readCache();
            // Memory and the cache are cleared before sending, so these records now survive only
            // as the payload, which upload saves as failed when offline or on error.
            pendingLogs.clear();
            LogCache.shared().clearCache();
            SdkLogger.log("日志收集", "上传失败日志:\n" + failed);
            SdkLogger.log("日志收集", "缓存日志:\n" + cache);
            String payload = failed + cache;
            if (TextUtils.isEmpty(payload)) {
                return;
            }
            upload(payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
