/*
 * Declares the one method that injects dependencies into a NameListFragment.
 */
package oms.mmc.liba_name.function.namelist.ui;

public interface NameListFragment_GeneratedInjector {
  void injectNameListFragment(NameListFragment nameListFragment);
}
