/*
 * Declares the single injection entry point for AnalysisInputActivity instances.
 */
package oms.mmc.liba_name.function.analysis.ui;

public interface AnalysisInputActivity_GeneratedInjector {
  void injectAnalysisInputActivity(AnalysisInputActivity analysisInputActivity);
}
