/*
 * Declares the one method that injects dependencies into a NameListActivity.
 */
package oms.mmc.liba_name.function.namelist.ui;

public interface NameListActivity_GeneratedInjector {
  void injectNameListActivity(NameListActivity nameListActivity);
}
