/*
 * Buffers JSON log entries in memory and copies each one into the cache log held by
 * LogCachePreManager, then sends them in batches to a remote endpoint. A batch is sent when ten
 * entries have built up or when the 60-second scheduler fires. Each send puts the pending text
 * from earlier failed sends in front of the new entries. On success both the pending text and the
 * cache log are cleared; on failure the whole payload becomes the new pending text. The lock
 * guards the entry list, which is touched from caller threads and from the scheduler thread.
 */
package com.velviria.lamandys.liba_datapick;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.lamandys.liba_datapick.setting.LogPickSetting;
import com.velviria.lamandys.liba_datapick.sp.LogCachePreManager;
import com.velviria.lamandys.liba_datapick.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import oms.mmc.util.MMCAES;

import org.json.JSONObject;

class LogUpload {
    private static final String TAG = "日志收集";
    /**
     * Entries not yet batched; every flush empties it. Copy-on-write iteration lets
     * buildLogBeforeUpload walk a snapshot, and the lock keeps adds and the clear from
     * interleaving with that walk.
     */
    private List<JSONObject> logEntries;            //存储日志实体的list


    private Context context;
    private ScheduledExecutorService executorService;
    private boolean isTestUrl;
    /**
     * Set once uploadCache runs and not reset in this class; from then on every flush also clears
     * the cache log before sending.
     */
    private boolean isUploadCache = false;
    /**
     * Must be reentrant, because addLogData still holds it when it calls buildLogBeforeUpload,
     * which takes it again.
     */
    private Lock lock = new ReentrantLock();

    /**
     * The periodic flush starts here, so each instance owns a scheduler thread until
     * cancelTimerUploadInfoTask shuts it down.
     */
    LogUpload(Context context) {
        this.context = context;
        logEntries = new CopyOnWriteArrayList<>();
        autoUploadWithFixedTime();
    }

    /**
     * Read again on each send, so a setTestUrl change takes effect on the next upload.
     */
    private String getURL() {
        return isTestUrl ? "https://sandbox-log.example/" : "https://log.example/";
    }


    public void setTestUrl(boolean testUrl) {
        isTestUrl = testUrl;
    }

    /**
     * 自动定时
     */
    private void autoUploadWithFixedTime() {
        // Creates an executor only when the field is null; resetTimerTask nulls it after a
        // shutdown so a fresh one is built.
        if (executorService == null) {
            executorService = Executors.newSingleThreadScheduledExecutor();
        }

        // The first run is 60 s after scheduling, then every 60 s after that. Passing true stops
        // upload from shutting down the scheduler that is running this task.
        executorService.scheduleAtFixedRate(new Runnable() {           //每60秒定时运行
            @Override
            public void run() {
                //调用日志上传
                LogUtil.i(TAG, "定时上传");

                buildLogBeforeUpload(true);
            }
        }, 60L, 60L, TimeUnit.SECONDS);
    }

    /**
     * 记录日志，将日志实体存入list
     *
     * @param logInfoMap map
     */
    void addLogData(JSONObject logInfoMap) {
        try {
            lock.lock();

            // The entry goes both to the list and to the cache log. The cache copy is kept after a
            // flush and is removed only by a successful send, uploadCache, a flush after
            // uploadCache, the size limit, or an exception here.
            logEntries.add(logInfoMap);
            String cacheLogString = LogCachePreManager.getManager().getCacheLog();
            int length = cacheLogString.length();
            //缓存数据超过5w个字节，清除缓存的数据
            if (length > 50000) {
                LogCachePreManager.getManager().cleanCacheLog();
                cacheLogString = "";
            }
            LogCachePreManager.getManager().saveCacheLog(cacheLogString + "\n" + logInfoMap.toString());
            LogUtil.d("测试:" + "线程" + Thread.currentThread().getName() + "----length:" + length + "---listSize:" + logEntries.size());
            // A count-triggered flush runs on the caller's thread with the lock held. It passes
            // false, so the 60-second timer restarts from this moment.
            if (checkTotalLogNumber()) {                                        //判断 list 数量是否达到10条
                buildLogBeforeUpload(false);
            }
        } catch (Exception e) {
            // A failure while reading or writing the cache drops the whole cache log; an entry
            // already added to the list stays there and goes out on the next flush.
            LogCachePreManager.getManager().cleanCacheLog();
            //出问题，清除缓存的日志
        } finally {
            lock.unlock();
        }

    }

    /**
     * 验证数据是否到达10条
     *
     * @return 是否到达10条
     */
    private boolean checkTotalLogNumber() {
        return logEntries.size() >= 10;
    }

    /**
     * 上传之前构建
     */
    public void buildLogBeforeUpload(boolean isTimer) {
        // Joins the buffered entries one per line, so two entries become "{a}\n{b}\n". The list is
        // emptied under the lock, so entries added during the network call start the next batch.
        // With no entries the text is empty, and only pending text, if any, is sent.
        StringBuilder stringBuilder = new StringBuilder();
        lock.lock();
        try {
            for (JSONObject info : logEntries) {
                stringBuilder.append(info.toString());
                stringBuilder.append("\n");
            }
            logEntries.clear();                                     //清除ArrayList中的所有元素, 以进行下一次统计
        } finally {
            lock.unlock();
        }

        if (isUploadCache) {
            LogCachePreManager.getManager().cleanCacheLog();
            LogUtil.d("测试:清除缓存");
        }

        upload(stringBuilder.toString(), isTimer);
    }

    /**
     * 上传日志
     *
     * @param info     上传的内容
     * @param isTimer 是否是定时任务
     */
    private void upload(String info, boolean isTimer) {
        // Only count-triggered sends restart the timer; sends from the timer leave it running.
        if (!isTimer) {
            resetTimerTask();
        }
        // 数据采集需要上传的数据
        String wantUploadInfo = LogCachePreManager.getManager().getWantToUploadLogString() + info;
        // Nothing is sent when both parts are empty, for example on a timer tick with no new
        // entries and no pending text.
        if (TextUtils.isEmpty(wantUploadInfo)) {
            return;
        }
        doUpload(wantUploadInfo);
    }

    /**
     * Sends the pending text plus the whole cache log in one request. The list is cleared without
     * being read because addLogData also appended each of its entries to the cache log, so
     * cacheStr already carries them.
     */
    public void uploadCache() {
        try {
            lock.lock();
            String wantUploadInfo = LogCachePreManager.getManager().getWantToUploadLogString();
            String cacheStr = LogCachePreManager.getManager().getCacheLog();
            isUploadCache = true;
            //清除内存中的日志和缓存，这些内容会在下面一并上传
            logEntries.clear();
            LogCachePreManager.getManager().cleanCacheLog();

            LogUtil.i(TAG, "上传失败日志:\n" + wantUploadInfo);
            LogUtil.i(TAG, "缓存日志:\n" + cacheStr);

            String total = wantUploadInfo + cacheStr;


            if (TextUtils.isEmpty(total)) {
                return;
            }
            doUpload(total);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }

    }

    /**
     * Stops the current scheduler, waiting up to 2 s and then forcing it. Once it has terminated,
     * a new one is built and started, so the next timer flush comes 60 s after this send.
     */
    private void resetTimerTask() {
        //如果定时器在运行，应该关闭，因为要上传了，不用再继续上传了
        cancelTimerUploadInfoTask();
        LogUtil.i(TAG, "收到消息，定时任务取消");

        if (executorService != null && executorService.isShutdown()) {
            LogUtil.i(TAG, "定时任务已经停止");
        }
        if (executorService != null && executorService.isTerminated()) {
            executorService = null;
            autoUploadWithFixedTime();
            LogUtil.i(TAG, "定时任务重新启动");
        }
    }

    /**
     * 关闭定时任务
     */
    void cancelTimerUploadInfoTask() {
        // Shutdown lets a running flush finish for up to 2 s. If it is still running after that,
        // or the wait is interrupted, shutdownNow interrupts it. Exceptions are swallowed, so
        // callers never see them.
        try {
            if (executorService != null) {
                executorService.shutdown();
                try {
                    if (!executorService.awaitTermination(2, TimeUnit.SECONDS)) {
                        executorService.shutdownNow();
                    }
                } catch (Exception e) {
                    executorService.shutdownNow();
                }
            }
        } catch (Exception e) {

        }
    }


    private void doUpload(final String uploadMsg) {
        // When uploading is switched off in LogPickSetting, the pending text is discarded and
        // nothing is sent; the cache log is left as it is.
        if (!LogPickSetting.getSetting().isUpload()) {
            LogCachePreManager.getManager().cleanLogString();
            return;
        }
        LogUtil.i(TAG, "数据采集: 请求上传接口:" + getURL());
        // Posts the payload after passing it through MMCAES.encrypt, with NO_CACHE so the HTTP
        // layer neither reads nor stores a cached response.
        MMCHttp.<String>post(getURL())
                .upString(MMCAES.encrypt(uploadMsg))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.i(TAG, "上传成功:\n" + uploadMsg);

                        //上传成功后清空失败日志和缓存日志
                        LogCachePreManager.getManager().cleanLogString();
                        LogCachePreManager.getManager().cleanCacheLog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtil.i(TAG, "数据采集: 上传失败！原因：" + response.getException().getMessage());


                        // A payload is dropped only when length / 1024 is more than 1024. So
                        // 1,049,600 characters (1025) is dropped, while 1,049,599 (1024) is saved.
                        // The saved payload replaces the pending text, and nothing earlier is lost
                        // because upload put that text at the start of this payload.
                        int length = uploadMsg.length();
                        int kiloChars = length / 1024;
                        if (kiloChars > 1024) {
                            LogUtil.i(TAG, "数据采集: 上传失败：--->清除");
                            LogCachePreManager.getManager().saveLogString("");
                            //清除失败日志
                        } else {
                            LogUtil.i(TAG, "数据采集: 上传失败：--->" + length);
                            //上传失败后把数据缓存起来
                            LogCachePreManager.getManager().saveLogString(uploadMsg);
                        }
                    }
                });
    }
}
