/*
 * Wraps click listeners so that rapid repeated taps run the real handler at most once per
 * interval. Every public setter funnels into applyDebounce, which puts a DebouncedClickListener on
 * each non-null view. That listener either times clicks per view, using a timestamp kept in the
 * view's tag, or, when built with the global gate, blocks every gated listener until a delayed
 * runnable reopens a shared static flag.
 */
package oms.mmc.fast.base.util;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ViewClickUtils {

    /**
     * 设置点击防抖（单个控件）
     */
    public static void setDebounceClick(@Nullable View view, @NotNull View.OnClickListener click) {
        // Wraps the single view in an array; a null view is then skipped by applyDebounce.
        setDebounceClickArray(new View[]{view}, click);
    }

    /**
     * 点击防抖（可设置时间间隔)
     *
     * @param interval 时间间隔
     */
    public static void setDebounceClickWithInterval(@Nullable View[] views, long interval, @NotNull View.OnClickListener click) {
        // Passes false for the global gate, so each view is timed on its own tag timestamp.
        applyDebounce(views, false, interval, click);
    }

    /**
     * 设置点击防抖数组
     */
    public static void setDebounceClickArray(@Nullable View[] views, @NotNull View.OnClickListener click) {
        // Uses a 700 ms window between accepted clicks.
        setDebounceClickWithInterval(views, 700, click);
    }

    /**
     * 为每个控件设置包装过的防抖监听器
     */
    private static void applyDebounce(View[] views, boolean useGlobalGate, long interval, View.OnClickListener click) {
        // Nothing is installed when there are no views or no listener.
        if (views == null || views.length == 0 || click == null) {
            return;
        }

        for (View view : views) {
            if (view != null) {
                // Replaces any listener already set on the view.
                view.setOnClickListener(new DebouncedClickListener(useGlobalGate, interval) {
                    @Override
                    public void onDebouncedClick(View v) {
                        click.onClick(v);
                    }
                });
            }
        }
    }

    /**
     * 点击防抖监听器
     */
    public static abstract class DebouncedClickListener implements View.OnClickListener {
        private final boolean useGlobalGate;
        private final long intervalMillis;
        /**
         * Static, so a single flag is shared by every gated listener in the process: one gated
         * click blocks all of them.
         */
        private static boolean canClick = true;

        public DebouncedClickListener(boolean useGlobalGate, long interval) {
            this.useGlobalGate = useGlobalGate;
            this.intervalMillis = interval;
        }

        /**
         * Reopens the shared gate; the gated path schedules it intervalMillis after a click.
         */
        private static final Runnable enableRunnable = () -> canClick = true;

        private static boolean isIntervalElapsed(View v, long interval) {
            long now = System.currentTimeMillis();
            // Reads the time of the last accepted click, stored on the view under tag key -7.
            Object tag = v.getTag(-7);
            // Example with an interval of 700: a first click at t=1000 finds no Long, stores 1000
            // and fires. A click at 1500 gives 500, which is not over 700, so it is ignored and
            // the stored 1000 is kept. A click at 1701 gives 701, so it fires and stores 1701.
            if (!(tag instanceof Long) || now - ((Long) tag) > interval) {
                v.setTag(-7, now);
                return true;
            }
            return false;
        }

        @Override
        public final void onClick(View v) {
            if (useGlobalGate) {
                // When the gate is closed, the click is dropped; otherwise the gate closes now and
                // reopens after the interval.
                if (!canClick) return;
                canClick = false;
                v.postDelayed(enableRunnable, intervalMillis);
            } else {
                if (!isIntervalElapsed(v, intervalMillis)) return;
            }
            onDebouncedClick(v);
        }

        public abstract void onDebouncedClick(View v);
    }
}
