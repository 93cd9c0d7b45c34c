/*
 * Declares the single method that injects dependencies into a VerseListActivity.
 */
package oms.mmc.liba_name.function.analysis.ui;

public interface VerseListActivity_GeneratedInjector {
  void injectVerseListActivity(VerseListActivity verseListActivity);
}
