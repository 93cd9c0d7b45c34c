/*
 * Declares the one method that injects dependencies into a NameArchiveRecordActivity.
 */
package oms.mmc.liba_name.function.record.ui;

public interface NameArchiveRecordActivity_GeneratedInjector {
  void injectNameArchiveRecordActivity(NameArchiveRecordActivity nameArchiveRecordActivity);
}
