/*
 * Samples the main thread's stack every 300 ms on a background HandlerThread while a message runs,
 * keeping at most 100 timestamped samples. startThread creates the sampler thread, whose Handler
 * exists only once its Looper is prepared; until then, startSampling and stopSampling do nothing.
 * getStacksBetween returns the samples taken inside a time window. stackSamples is the lock shared
 * between the sampler thread and its callers.
 */
package oms.mmc.performance.anr;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlockMonitor {
  private HandlerThread samplerThread;
  private Handler handler;
  private static final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINESE);
  /**
   * Keyed by capture time in insertion order, so the first key is always the oldest sample.
   */
  private LinkedHashMap<Long, String> stackSamples;//记录每次栈信息
  private AtomicBoolean running = new AtomicBoolean(false);//是否正在采样
  /**
   * Samples first and then reposts itself only while running is still true. A stopSampling that
   * arrives during a run therefore ends the chain.
   */
  private Runnable sampler = new Runnable() {
    @Override
    public void run() {
      sampleStack();
      if (running.get()) {
        handler.postDelayed(sampler, 300L);
      }
    }
  };
  /**
   * Text of the previous sample. stopSampling clears it, so the first sample taken for the next
   * message is always stored.
   */
  private String lastStack;

  public BlockMonitor() {
    stackSamples = new LinkedHashMap<Long, String>();
  }

  /**
   * 记录当前主线程的堆栈信息{@link #stackSamples}
   */
  private void sampleStack() {
    StringBuilder currentBuilder = new StringBuilder();
    StackTraceElement[] stackElements = Looper.getMainLooper().getThread().getStackTrace();
    for (StackTraceElement stackElement : stackElements) {
      currentBuilder.append(stackElement.toString());
      currentBuilder.append("\n");
    }
    synchronized (stackSamples) {
      // 如果map达到100条，删除最早的一条
      if (stackSamples.size() == 100)
      {
        // Evicts the oldest entry before adding, so the map never exceeds 100 entries. The
        // eviction happens even when the new sample is then skipped as a repeat.
        stackSamples.remove(stackSamples.keySet().iterator().next());
      }
      // A stack identical to the previous sample is not stored. A long block on one call therefore
      // leaves a single entry, stamped with the time of its first capture.
      if (!isSameAsLast(currentBuilder)) {
        stackSamples.put(System.currentTimeMillis(), currentBuilder.toString());
      }
    }
  }

  /**
   * 将当前堆栈与上一堆栈信息进行对比
   * @param currentBuilder 当前堆栈信息
   * @return 是否相同，相同返回true，不相同返回false
   */
  private boolean isSameAsLast(StringBuilder currentBuilder) {
    // Also updates lastStack as a side effect whenever the stack differs.
    if (TextUtils.equals(lastStack, currentBuilder.toString())) {
      return true;
    }
    lastStack = currentBuilder.toString();
    return false;
  }

  public ArrayList<String> getStacksBetween(long startTime, long endTime) {
    ArrayList<String> result = new ArrayList<String>();
    synchronized (stackSamples) {
      for (Long entryTime : stackSamples.keySet()) {
        // Both bounds are exclusive, so a sample stamped exactly at startTime or endTime is left
        // out.
        if (startTime < entryTime && entryTime < endTime) {
          result.add(stackSamples.get(entryTime));
        }
      }
    }
    return result;
  }

  public void startThread() {
    if (samplerThread == null) {
      samplerThread = new HandlerThread("BlockMonitor") {
        @Override
        protected void onLooperPrepared() {
          // Assigned on the new thread once its Looper exists, so handler stays null for a short
          // time after start().
          handler = new Handler(samplerThread.getLooper());
        }
      };
      samplerThread.start();
    }
  }

  public void startSampling() {
    if (handler == null) {
      return;
    }
    if (running.get()) {
      return;
    }
    running.set(true);
    // Drops any pending run before scheduling, so only one sampler chain is ever queued. The first
    // sample is taken 300 ms after the message starts.
    handler.removeCallbacks(sampler);
    handler.postDelayed(sampler, 300L);
  }

  public void stopSampling() {
    if (handler == null) {
      return;
    }
    if (!running.get()) {
      return;
    }
    running.set(false);
    synchronized (stackSamples) {
      lastStack = null;
    }
    handler.removeCallbacks(sampler);
  }
}
