/*
 * Measures the time elapsed since construction, in the unit chosen at creation, as a fraction.
 */
package app.lifecycle.tracker.util;

import java.util.concurrent.TimeUnit;

/**
 * 页面浏览计时：从创建起经过的时长
 */
public class ScanTimer {

    /**
     * nanoTime is used because it only moves forward, so changes to the wall clock do not affect
     * the result.
     */
    private final long start = System.nanoTime();
    private final TimeUnit unit;

    public ScanTimer(TimeUnit unit) {
        this.unit = unit;
    }

    public Double elapsed() {
        // Elapsed nanoseconds divided by the nanoseconds in one unit. For example, 1.5e9 ns in
        // SECONDS gives 1.5, and in MILLISECONDS gives 1500.0.
        return (System.nanoTime() - start) / (double) unit.toNanos(1);
    }
}
