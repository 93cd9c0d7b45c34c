/*
 * Holds one blocked main-thread message: its wall and thread durations, its start and end wall
 * times, and the sampled stacks. The monitor fills it through setTimes and setStackTraces. build()
 * then writes the header and joins the stacks into body, which AnrHandler logs.
 */
package oms.mmc.performance.anr;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AnrRecord {
  public long reportTime, startTime, endTime;
  public long wallTime;
  private long threadTime;
  public String processName;
  public ArrayList<String> stackTraces = new ArrayList<>();
  private static final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINESE);
  private StringBuilder header = new StringBuilder();
  public StringBuilder body = new StringBuilder();

  public static AnrRecord create() {
    return new AnrRecord();
  }

  /**
   * Call once, after the setters. header is appended to and never reset, so a second call would
   * repeat every line. body is replaced only when stacks exist; otherwise it stays an empty
   * builder.
   */
  public AnrRecord build() {
    header.append("time").append(" = ").append(wallTime).append("\n");
    header.append("thread-time").append(" = ").append(threadTime).append("\n");
    header.append("time-start").append(" = ").append(startTime).append("\n");
    header.append("time-end").append(" = ").append(endTime).append("\n");
    if (stackTraces != null && !stackTraces.isEmpty()) {
      StringBuilder builder = new StringBuilder();
      for (String stackTrace : stackTraces) {
        builder.append(stackTrace);
        builder.append("\n");
      }
      this.body = builder;
    }
    return this;
  }

  /**
   * Each duration is end minus start; for example, start 1000 and end 1450 gives a wallTime of
   * 450.
   */
  public AnrRecord setTimes(long startWallTime, long endWallTime, long startThreadTime, long endThreadTime) {
    this.wallTime = endWallTime - startWallTime;
    this.threadTime = endThreadTime - startThreadTime;
    this.startTime = startWallTime;
    this.endTime = endWallTime;
    return this;
  }

  public AnrRecord setStackTraces(ArrayList<String> stackTraces) {
    this.stackTraces = stackTraces;
    return this;
  }

  @Override
  public String toString() {
    return header.toString() + "\n" + body.toString();
  }
}
