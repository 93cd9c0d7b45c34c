/*
 * Times each main-thread message through the Looper's logging calls, which arrive in pairs before
 * and after dispatch. The first call of a pair records the start times and starts stack sampling.
 * The second call stops sampling and checks the wall time. If the message took over 200 ms, it
 * builds an AnrRecord from the samples taken meanwhile and reports it to AnrHandler.
 */
package oms.mmc.performance.anr;

import android.os.SystemClock;
import android.util.Printer;

import java.util.ArrayList;

/**
 * 主线程 loop 监测, 实现系统的 {@link android.util.Printer} 接口, 用于监测主线程 Looper 的 Message 执行时间.
 */
class MessageLoopMonitor implements Printer {
    private long startWallTime = 0;
    private long startThreadTime = 0;
    private BlockMonitor blockMonitor;
    /**
     * Flips on every println and never reads x, so it depends on the calls arriving in strict
     * start/end pairs.
     */
    private boolean sampling = false;

    public MessageLoopMonitor() {
        blockMonitor = new BlockMonitor();
        blockMonitor.startThread();
    }

    private boolean isBlocked(long endWallTime) {
        long duration = endWallTime - startWallTime;
        // For example, start 1000 and end 1250 gives 250, which counts as blocked; exactly 200
        // does not.
        return duration > 200L;
    }

    @Override
    public void println(String x) {
        if (!sampling) {
            startWallTime = System.currentTimeMillis();
            startThreadTime = SystemClock.currentThreadTimeMillis();
            sampling = true;
            blockMonitor.startSampling();
        } else {
            final long endWallTime = System.currentTimeMillis();
            final long endThreadTime = SystemClock.currentThreadTimeMillis();
            sampling = false;
            //判断是否发生卡顿
            if (isBlocked(endWallTime)) {
                ArrayList<String> result = blockMonitor.getStacksBetween(startWallTime, endWallTime);
                // A block that ends before the first sample, taken 300 ms in, has no samples and
                // is not reported.
                if (result.size() > 0) {
                    AnrRecord anr = AnrRecord.create()
                            .setTimes(startWallTime, endWallTime, startThreadTime, endThreadTime)
                            .setStackTraces(result)
                            .build();
                    AnrHandler.getInstance().reportAnr(anr);
                }
            }
            blockMonitor.stopSampling();
        }
    }
}
