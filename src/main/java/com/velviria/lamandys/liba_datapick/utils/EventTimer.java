/*
 * Measures elapsed time since construction, or since a start time set later, on the monotonic
 * elapsedRealtime clock. It reports the span as a three-decimal string in the unit chosen at
 * construction.
 */
package com.velviria.lamandys.liba_datapick.utils;

import android.os.SystemClock;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 计时类
 */

public class EventTimer {
    private TimeUnit timeUnit;

    private long startTime;

    public EventTimer(TimeUnit timeUnit) {
        this.startTime = SystemClock.elapsedRealtime();
        this.timeUnit = timeUnit;
    }

    public String duration() {
        long t = SystemClock.elapsedRealtime() - startTime;
        try {
            // 超出一天或为负数的时长视为无效
            if (t < 0 || t > 1000 * 60 * 60 * 24) {
                return "0";
            }
            // Any unit other than the four handled below, such as MICROSECONDS, keeps this
            // millisecond value.
            float result = t;
            if (timeUnit == TimeUnit.MILLISECONDS) {
                result = t;
            } else if (timeUnit == TimeUnit.SECONDS) {
                result = (float) t / 1000.0f;
            } else if (timeUnit == TimeUnit.MINUTES) {
                // For example, 90,000 ms becomes 1.5 minutes and is formatted as "1.500".
                result = (float) t / 1000.0f / 60.0f;
            } else if (timeUnit == TimeUnit.HOURS) {
                result = (float) t / 1000.0f / 60.0f / 60.0f;
            }
            if (result < 0) {
                return "0";
            }
            // A fixed locale keeps the decimal separator from changing with the device locale.
            return String.format(Locale.CHINA, "%.3f", result);
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Expects a value on the elapsedRealtime scale; a wall-clock millisecond value makes the span
     * negative, so duration() returns "0".
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
