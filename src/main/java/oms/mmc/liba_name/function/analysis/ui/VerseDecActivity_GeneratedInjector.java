/*
 * Declares the single method that injects dependencies into a VerseDecActivity.
 */
package oms.mmc.liba_name.function.analysis.ui;

public interface VerseDecActivity_GeneratedInjector {
  void injectVerseDecActivity(VerseDecActivity verseDecActivity);
}
