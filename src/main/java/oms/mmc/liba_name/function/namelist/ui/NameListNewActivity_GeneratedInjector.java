/*
 * Declares the one method that injects dependencies into a NameListNewActivity.
 */
package oms.mmc.liba_name.function.namelist.ui;

public interface NameListNewActivity_GeneratedInjector {
  void injectNameListNewActivity(NameListNewActivity nameListNewActivity);
}
