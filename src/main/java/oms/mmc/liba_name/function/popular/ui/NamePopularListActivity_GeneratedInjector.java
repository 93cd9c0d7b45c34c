/*
 * Declares the one method that injects dependencies into a NamePopularListActivity.
 */
package oms.mmc.liba_name.function.popular.ui;

public interface NamePopularListActivity_GeneratedInjector {
  void injectNamePopularListActivity(NamePopularListActivity namePopularListActivity);
}
