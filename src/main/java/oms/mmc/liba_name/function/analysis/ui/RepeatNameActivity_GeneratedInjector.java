/*
 * Declares the single method that injects dependencies into a RepeatNameActivity.
 */
package oms.mmc.liba_name.function.analysis.ui;

public interface RepeatNameActivity_GeneratedInjector {
  void injectRepeatNameActivity(RepeatNameActivity repeatNameActivity);
}
