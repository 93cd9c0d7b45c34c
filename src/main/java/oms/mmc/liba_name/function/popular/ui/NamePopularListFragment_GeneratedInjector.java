/*
 * Declares the one method that injects dependencies into a NamePopularListFragment.
 */
package oms.mmc.liba_name.function.popular.ui;

public interface NamePopularListFragment_GeneratedInjector {
  void injectNamePopularListFragment(NamePopularListFragment namePopularListFragment);
}
