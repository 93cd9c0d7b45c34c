// Stand-in for OkGo's model.Progress (company fork of OkGo 3, not served): the state of one upload
// or download.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize;
    public long currentSize;
    public transient long speed;
    public int status;
    public int priority;
    public long date;
    public Serializable extra1;
    public Serializable extra2;
    public Serializable extra3;
    public transient Throwable exception;

    private transient long lastRefreshTime;
    private transient long lastSize;

    public Progress() {
        lastRefreshTime = System.currentTimeMillis();
        totalSize = -1;
        priority = 0;
        date = System.currentTimeMillis();
    }

    public interface Action {
        void call(Progress progress);
    }

    /**
     * Adds writeSize bytes and calls action at most every 300 ms, and when the transfer is complete.
     */
    public static Progress changeProgress(Progress progress, long writeSize, long totalSize, Action action) {
        progress.totalSize = totalSize;
        progress.currentSize += writeSize;
        long now = System.currentTimeMillis();
        boolean done = progress.currentSize >= totalSize && totalSize > 0;
        if (now - progress.lastRefreshTime >= 300 || done) {
            long diffTime = now - progress.lastRefreshTime;
            if (diffTime == 0) {
                diffTime = 1;
            }
            progress.fraction = totalSize > 0 ? progress.currentSize * 1.0f / totalSize : 0;
            // Speed is the raw rate of the last interval in bytes per second: 60000 new bytes over
            // 300 ms gives 60000 * 1000 / 300 = 200000. OkGo 3 instead averages recent samples
            // before it stores speed.
            progress.speed = (progress.currentSize - progress.lastSize) * 1000 / diffTime;
            progress.lastRefreshTime = now;
            progress.lastSize = progress.currentSize;
            if (action != null) {
                action.call(progress);
            }
        }
        return progress;
    }

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize=" + currentSize
                + ", speed=" + speed + ", status=" + status + ", priority=" + priority + ", folder=" + folder
                + ", filePath=" + filePath + ", fileName=" + fileName + ", tag=" + tag + ", url=" + url + '}';
    }
}
