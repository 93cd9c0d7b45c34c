/*
 * Declares the one method that injects dependencies into a NameTianJiangListFragment.
 */
package oms.mmc.liba_name.function.namelist.ui;

public interface NameTianJiangListFragment_GeneratedInjector {
  void injectNameTianJiangListFragment(NameTianJiangListFragment nameTianJiangListFragment);
}
