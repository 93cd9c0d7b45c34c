/*
 * Declares the one method that injects dependencies into a NameArchiveRecordFragment.
 */
package oms.mmc.liba_name.function.record.ui;

public interface NameArchiveRecordFragment_GeneratedInjector {
  void injectNameArchiveRecordFragment(NameArchiveRecordFragment nameArchiveRecordFragment);
}
