/*
 * Declares the one method that injects dependencies into a NameParamsSelectFragment.
 */
package oms.mmc.liba_name.function.namelist.ui;

public interface NameParamsSelectFragment_GeneratedInjector {
  void injectNameParamsSelectFragment(NameParamsSelectFragment nameParamsSelectFragment);
}
