/*
 * Receives blocked-message records from the main-looper monitor and turns long ones into ANR log
 * entries. start() runs only once and takes its context from DeviceInfo. It then installs a single
 * MessageLoopMonitor as the main Looper's message logger. That monitor later calls reportAnr with
 * a built AnrRecord, which is filtered here and passed to PerformanceLogger.
 */
package oms.mmc.performance.anr;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import oms.mmc.performance.DeviceInfo;
import oms.mmc.performance.PerformanceLogger;
import oms.mmc.util.LogUtil;

import org.json.JSONObject;

/**
 * ANR 处理器
 */
public class AnrHandler {
  /**
   * Set only after a successful start(), so repeated calls do not install the logger again.
   */
  private boolean started;
  private Context context;
  private MessageLoopMonitor messageLoopMonitor;

  private static class SingletonHolder {
    private static AnrHandler instance = new AnrHandler();
  }

  private AnrHandler() {
  }

  public static AnrHandler getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * context is non-null here because the monitor is installed only after start() sets it. A record
   * is logged only if a location string was extracted and the wall time exceeds 5000 ms. For
   * example, a 6200 ms block with a matching stack is logged, while a 3000 ms block is dropped
   * even though the monitor reports from 200 ms.
   */
  void reportAnr(AnrRecord anr) {
    anr.processName = AnrStackExtractor.extractStackTrace(context, anr);
    anr.reportTime = System.currentTimeMillis();
    if (!TextUtils.isEmpty(anr.processName)&&anr.wallTime>5000) {
        JSONObject jsonObject = PerformanceLogger.getInstance()
                .buildAnrLog(anr.wallTime,anr.startTime,anr.endTime, anr.body.toString());
        PerformanceLogger.getInstance().addLog(jsonObject);
        String logs = "---"+PerformanceLogger.getInstance().getLogs();
    }
  }

  public void start() {
    if (started) {
      return;
    }
    if(DeviceInfo.getInstance().getContext()==null) {
        LogUtil.error("QPMAnrHandler", "start fail, context is null");
        return;
    }
    context = DeviceInfo.getInstance().getContext();
    if(messageLoopMonitor == null) {
      messageLoopMonitor = new MessageLoopMonitor();
    }
    started = true;
      Looper.getMainLooper().setMessageLogging(messageLoopMonitor);
  }
}
