/*
 * Declares the single method that injects dependencies into a NameAnalysisActivity.
 */
package oms.mmc.liba_name.function.analysis.ui;

public interface NameAnalysisActivity_GeneratedInjector {
  void injectNameAnalysisActivity(NameAnalysisActivity nameAnalysisActivity);
}
